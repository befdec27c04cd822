/*
 * Shows the user's plans from the server in a RecyclerView and lets a row be deleted after
 * confirmation. initActivity builds the views, shows a skeleton, and calls loadPlans. Each load
 * goes through updatePlans, which replaces the plans list and hands it to the adapter. A
 * long-press stores the row's position in the adapter, which reveals that row's delete control;
 * tapping it opens a dialog whose confirm button deletes plans[adapter.deletePos] and reloads on
 * success. dispatchTouchEvent clears the stored position on a matching ACTION_DOWN.
 */
package com.renrorex.ims.activity.product.programme

import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiObserver
import app.ui.binding.RecyclerListBinding2
import app.ui.binding.TwoButtonBinding
import app.util.ViewUtils
import util.createGravityDialog
import util.setMarginsPx
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.product.programme.detail.ProgrammeDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.PlanListResponse
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter

class ProgrammeListActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var binding: RecyclerListBinding2
    private lateinit var textTitle: TextView

    /**
     * Kept in step with the adapter's data, because the click handlers and the delete dialog index
     * it by adapter position.
     */
    private var plans: MutableList<PlanListResponse.PlanInfo> = mutableListOf()
    private val adapter = ProgrammeAdapter()

    override fun getContentViewResId(): Int = R.layout.activity_recycle_layout2
    override fun createPresenter(): BasePresenter<*>? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)

        binding = RecyclerListBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        textTitle = findViewById(R.id.tv_title_back)
        textTitle.text = getString(R.string.my_project)

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        adapter.bindToRecyclerView(binding.recyclerView)

        bindListeners()
        showSkeletonView()
        // On a first start onResume runs after this, so the list is requested here and again
        // there.
        loadPlans()
    }

    /**
     * Reloads every time the screen comes back to the front, for example after returning from the
     * detail screen.
     */
    override fun onResume() {
        super.onResume()
        // 可以在这里刷新数据
        loadPlans()
    }

    private fun bindListeners() {
        // The position i indexes plans directly, which only holds while plans is the list last
        // given to setNewData.
        adapter.setOnItemChildClickListener { baseAdapter, view, i ->

            when (view.id) {
                R.id.cl_bgitem -> {
                    // 点击跳转详情
                    val bundle = Bundle().apply {
                        putString(
                            ProgrammeDetailActivity.EXTRA_KEYS.uuidKey, plans[i].uuid
                        )
                    }
                    toNextActivity(ProgrammeDetailActivity::class.java, bundle)
                }
                R.id.bottom_del_fl_item -> {
                    showDeleteConfirmDialog()
                }
            }
        }

        // Setting delete calls notifyDataSetChanged, so every row is rebound and only row i shows
        // layout_delete.
        adapter.setOnItemChildLongClickListener { baseAdapter, view, i ->
            // 长按显示删除icon
            adapter.delete = i
            // The long click is reported as consumed.
            true
        }

        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { onBackPressed() }

    }

    private fun showDeleteConfirmDialog() {
        val dlg = createGravityDialog(Gravity.CENTER) { dialog ->
            val dialogBinding = TwoButtonBinding.inflate(layoutInflater)
            dialogBinding.contentLayout.setBackgroundResource(R.drawable.dialogbg_telint)
            // Converts 24 dp to pixels: at density 2.0 this gives 24 × 2.0 + 0.5 = 48.5.
            val left: Float = (24f * RenrorexApplication.getContext()!!.resources.displayMetrics.density + 0.5f)
            val top: Float =  (24f * RenrorexApplication.getContext()!!.resources.displayMetrics.density + 0.5f)
            dialogBinding.contentLayout.setMarginsPx(left, top, 0f, 0f)
            dialogBinding.textView1.text = getString(R.string.delete)
            dialogBinding.textView2.text = getString(R.string.confirm_delete_programme)
            dialogBinding.button1.text = getString(R.string.cancel)
            dialogBinding.button1.setOnClickListener { dialog.dismiss() }
            dialogBinding.button2.text = getString(R.string.confirm)
            dialogBinding.button2.setOnClickListener {
                // The progress dialog opened here is hidden in both deletePlan callbacks.
                showSavingConfigDialog()
                // The target comes from the position stored by the last long-press, not from the
                // row whose button was tapped.
                deletePlan(plans[adapter.deletePos].uuid)
                dialog.dismiss()
            }
            dialogBinding.root
        }
        dlg.show()
    }

    /**
     * 更新方案列表
     */
    private fun updatePlans(newPlans: List<PlanListResponse.PlanInfo>?) {
        hideSkeleton()
        // Null covers the failure path from loadPlans, so a failed load also empties the list and
        // shows the empty page.
        if (newPlans.isNullOrEmpty()) {
            plans.clear()
        } else {
            // Keeps a reference to the server's list rather than copying it into the old one.
            plans = newPlans as MutableList<PlanListResponse.PlanInfo>
        }

        adapter.setNewData(plans)
        // 列表为空时显示空白页
        binding.titleText.visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun deletePlan(id: String) {
        RequestManager.getInstance().deletePlan(id,
            object : ApiObserver<BaseResponse>() {
                // On failure the marked position is kept, so the delete control stays visible.
                override fun onFailure(errorCode: Int) {
                    hideConfigDialog()
                }

                override fun onSuccess(result: BaseResponse) {
                    hideConfigDialog()
                    // Sets deletePos rather than delete, so no redraw happens here; loadPlans then
                    // rebinds the rows through setNewData.
                    adapter.deletePos = -1
                    ToastUtils.showToast(R.string.succ)
                    loadPlans()  // 强制刷新列表
                }
            })
    }

    private fun loadPlans() {
        RequestManager.getInstance().getPlanList(object :
            ApiObserver<PlanListResponse>() {
            override fun onSuccess(result: PlanListResponse) {
                updatePlans(result.data)

            }

            override fun onFailure(errorCode: Int) {
                updatePlans(null)
            }
        })
    }

    /**
     * Adapter - 项目列表适配器
     * BaseQuickAdapter<数据类型, ViewHolder>
     * 数据类型：PlanListResponse.PlanInfo（方案数据）
     */
    inner class ProgrammeAdapter : BaseQuickAdapter<PlanListResponse.PlanInfo, BaseViewHolder>(R.layout.listitem_programme_2) {

        // 声明一个变量来存储需要删除的项的位置，默认值为 -1 表示没有项被标记为删除
        private var deletePosition: Int = -1

        // 定义一个公共的 setter 方法，用于设置 deletePosition，并刷新适配器
        var delete: Int
            get() = deletePosition
            set(value) {
                // Redraws every row so the delete layout moves to the newly marked one.
                deletePosition = value
                notifyDataSetChanged()
            }
        /**
         * Stores the position without redrawing, for cases where a refresh follows anyway.
         */
        var deletePos: Int
            get() = deletePosition
            set(value) {
                deletePosition = value
            }

        /**
         * Finds the row's index with mData.indexOf(item) and shows layout_delete only when it
         * equals deletePosition. The total is formatted with two decimals, so 12.5 is shown as
         * 12.50.
         */
        override fun convert(helper: BaseViewHolder, item: PlanListResponse.PlanInfo) {
            // 加载场景图
            Glide.with(mContext)
                .load(item.scene_url)
                .into(helper.getView<ImageView>(R.id.img_count))

            // Keeps the text before the first "T", and keeps the whole string when there is no
            // "T".
            val createdDate = item.created_at.substringBefore("T") // 只取日期部分
            val countInfo = "${item.count}${getString(R.string.count)} 丨 $createdDate"

            // 设置数据
            helper.setText(R.id.title, item.name)
                .setText(R.id.tv_total_money, getString(R.string.total_amount_2) + "%.2f".format(item.total_price))
                .setText(R.id.tv_count_date_info, countInfo)
                .setVisible(R.id.layout_delete, mData.indexOf(item) == this.deletePosition)  // 删除按钮
                .addOnLongClickListener(R.id.cl_bgitem) // 点击长按事件
                .addOnClickListener(R.id.bottom_del_fl_item)
                .addOnClickListener(R.id.cl_bgitem)

        }
    }


    /**
     * Runs before any child view sees the touch. On ACTION_DOWN, while a row is marked and
     * ViewUtils.isKeyboardShown returns true for that row's bottom_del_fl_item view and the event,
     * it clears the mark and redraws. Returning false then stops the press from reaching the list.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && adapter.delete != -1 && ViewUtils.isKeyboardShown(adapter.getViewByPosition(adapter.delete, R.id.bottom_del_fl_item), ev)) {
            adapter.delete = -1
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 骨架屏配置
     */
    private fun showSkeletonView() {
        // Overlays five placeholder rows built from the item layout, leaving the listed ids out of
        // the placeholder. It passes 10000 ms, and the hideSkeleton call in updatePlans can end it
        // sooner.
        skeletonAttach(binding.recyclerView) {
            it.setLayout(R.layout.listitem_programme_2)
            it.setItemCount(5)
            it.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.del_cl, R.id.cl_bgitem, R.id.vEmptySwipe)
        }.showForDuration(10000)
    }
}
