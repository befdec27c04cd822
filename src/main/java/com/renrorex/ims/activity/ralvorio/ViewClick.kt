/*
 * Top-level Android UI helpers: attaching text and click listeners to groups of views, flying a
 * small dot along a curve between two views, binding a ViewPager2 to a fixed fragment list and
 * scrolling it by fake drag, showing a loading dialog, and running one-shot or repeating callbacks
 * in a caller's coroutine scope. The two ValueAnimator helpers start at once and clean up in their
 * end callbacks. The overloads at the end only forward to the main forms.
 */
package com.renrorex.ims.activity.ralvorio

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renrorex.ims.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import log.Logger
import util.dpToPx

/**
 * Null entries are skipped, and each field gets its own watcher. Every callback receives the whole
 * text after the change, but not which field changed.
 */
fun addTextChangedListeners(edits: Array<EditText?>, afterTextChanged: (String) -> Unit) {
    for (editText in edits) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                afterTextChanged.invoke(s.toString())
            }
        })
    }

}

fun playFlyAnimation(
    mContext: Context,
    parent: ConstraintLayout,
    startView: View,
    targetView: View
) {
    // The dot is 16dp square and is removed again when the animation ends.
    val goods = ImageView(mContext)
    goods.setImageDrawable(goods.resources.getDrawable(R.drawable.shape_round, null))
    parent.addView(goods, ConstraintLayout.LayoutParams(dpToPx(mContext, 16F), dpToPx(mContext, 16F)))
    val parentLocation = IntArray(2)
    parent.getLocationInWindow(parentLocation)

    val startLocation = IntArray(2)
    startView.getLocationInWindow(startLocation)  //获取起始控件的坐标

    val endLocation = IntArray(2)
    targetView.getLocationInWindow(endLocation) //获取目标进行控件的坐标


    //计算开始位置
    val startX = startLocation[0] - parentLocation[0] + goods.width / 2
    val startY = startLocation[1] - parentLocation[1] + goods.height / 2

    //计算结束位置
    val endX = endLocation[0] - parentLocation[0] + targetView.width / 5
    val endY = endLocation[1] - parentLocation[1]

    //开始绘制动画
    val pos = FloatArray(2)
    val path = Path()
    path.moveTo(startX.toFloat(), startY.toFloat())  //开始位置

    //二阶贝塞尔曲线
    val controllerX = (startX + endX) / 2
    val controllerY = startY
    path.quadTo(controllerX.toFloat(), controllerY.toFloat(), endX.toFloat(), endY.toFloat())

    //创建ValueAnimator
    val pathMeasure = PathMeasure(path, false)
    // The animator runs over the distance along the path rather than over time, so the linear
    // interpolator gives constant speed for the 500 ms. getPosTan turns each distance into x,y in
    // the parent's coordinates, which are used directly as translation.
    val valueAnimator = ValueAnimator.ofFloat(0F, pathMeasure.length)
    valueAnimator.duration = 500L
    valueAnimator.interpolator = LinearInterpolator()
    valueAnimator.addUpdateListener {
        val value = it.animatedValue as Float
        pathMeasure.getPosTan(value, pos, null)
        goods.translationX = pos[0]
        goods.translationY = pos[1]
    }

    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        // Android also calls onAnimationEnd after a cancel, so the dot is removed either way.
        override fun onAnimationEnd(animation: Animator) {
            parent.removeView(goods)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    valueAnimator.start()
}

fun ViewPager2.setFragments(fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>): ViewPager2 {
    // All other pages are kept alive, so 4 fragments give a limit of 3. With 0 or 1 fragment the
    // value would be 0 or less, so the default is used instead.
    offscreenPageLimit = if (fragments.size - 1 > 0) fragments.size - 1 else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    adapter = object : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        // The instance held in the list is returned rather than a new one being built.
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }
    return this
}

// Scrolls to the given page by a fake drag animated over the page width
fun ViewPager2.smoothScrollToPage(position: Int, duration: Long = 300, interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(), pageWidth: Int = width) {
    var previousValue = 0
    // The total drag is the page width times the page difference. For example, width 1080 from
    // page 1 to page 3 animates 0..2160, and going back gives a negative total.
    ValueAnimator.ofInt(0, pageWidth * (position - currentItem)).apply {
        addUpdateListener {
            val currentValue = it.animatedValue as Int
            // Only the change since the last frame is dragged. It is negated so that a positive
            // total moves toward later pages.
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }
            override fun onAnimationCancel(animation: Animator) {}
            // beginFakeDrag and endFakeDrag bracket the animation, and on end the pager settles on
            // a page.
            override fun onAnimationStart(animation: Animator) {
                beginFakeDrag()
            }
        })
        this.interpolator = interpolator
        this.duration = duration
        start()
    }
}

/**
 * Each view gets its own DebouncedClickListener, and onClick runs from its onSafeClick.
 */
fun setOnClickListeners(views: Array<out View>, onClick: (view: View?) -> Unit) {
    for (view in views) {
        view.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                onClick.invoke(v)
            }
        })
    }
}

/**
 * Plain listeners with no debounce, so every click is forwarded.
 */
fun setOnClickHandlers(views: Array<out View>, onClick: (view: View) -> Unit) {
    for (view in views) {
        view.setOnClickListener{
            onClick.invoke(it)
        }
    }
}

/** The same, for views listed one by one. */
@JvmName("setOnClickHandlersOf")
fun setOnClickHandlers(vararg views: View, onClick: (view: View) -> Unit) = setOnClickHandlers(views, onClick)

/**
 * The dialog is shown before it is returned, and the caller must dismiss it.
 */
fun createLoadingDialog(mContext: Context, loadingStr: String): Dialog {
    // 创建自定义样式dialog
    val loadingDialog = Dialog(mContext, R.style.loading_dialog)
    loadingDialog.setContentView(R.layout.dialog_loading_layout)
    loadingDialog.setCancelable(false) // 不可以用“返回键”取消
    val imgView: ImageView = loadingDialog.findViewById(R.id.ivLoading)
    val loadingTv: TextView = loadingDialog.findViewById(R.id.tvLoadingText)
    // The ivLoading background in the layout must be an AnimationDrawable, or this cast throws.
    val animation = imgView.background as AnimationDrawable
    loadingTv.text = loadingStr
    loadingDialog.setOnDismissListener{
        imgView.post { animation.stop() }
    }
    // Both listeners are set before show(), so the start is not missed. The start and stop are
    // posted to the image view's queue.
    loadingDialog.setOnShowListener{
        imgView.post { animation.start() }
    }
    loadingDialog.show()
    return loadingDialog
}

// Runs command once after delayTime, unless the flow ended with an error
fun timeFlow(scope: CoroutineScope, delayTime: Long, command: () -> Unit): Job = flow {
    delay(delayTime)
    emit(0)
}.flowOn(Dispatchers.Main)
    .onCompletion {
        if (it == null) {
            command.invoke()
        }
    }.launchIn(scope)

// Runs command right away and then every delayTime until the scope is cancelled
fun timeFlowInterval(scope: CoroutineScope, delayTime: Long, command: () -> Unit): Job = flow {
    // Emitting before the delay makes command run at once and then once per delayTime.
    while (true) {
        emit(0)
        delay(delayTime)
    }
}.flowOn(Dispatchers.Main)
    .onEach{
        // onEach is upstream of catch, so an exception from command is logged and ends the loop
        // for good.
        command.invoke()
    }
    .catch {
        Logger.d(it)
    }
    .launchIn(scope)

fun Fragment.startActivity(activity: Class<*>) {
    startActivityWithExtras(activity, null)
}

fun Fragment.startActivityWithExtras(activity: Class<*>, extras: Bundle?) {
    // The intent is built from the fragment's host activity, and extras are added only when given.
    val intentJump = Intent(getActivity(), activity)
    if (extras != null) {
        intentJump.putExtras(extras)
    }
    startActivity(intentJump)
}


// The same, called on the scope
@JvmName("timeFlowIntervalIn")
fun CoroutineScope.timeFlowInterval(delayTime: Long, command: () -> Unit): Job = timeFlowInterval(this, delayTime, command)


// The form with the pager first.
@JvmName("setFragmentsOf")
fun setFragments(pager: ViewPager2, fm: FragmentManager, lifecycle: Lifecycle, fragments: List<Fragment>): ViewPager2 =
    pager.setFragments(fm, lifecycle, fragments)

// The debounced form with the views listed one by one.
fun setOnClickListeners(first: View, vararg more: View, onClick: (view: View?) -> Unit) =
    setOnClickListeners(arrayOf(first, *more), onClick)
