/*
 * Shows the recommended devices for one camera count and resolution in up to three tiers (primary,
 * medium, high), and lets the user share an image of every tier at once. Launch extras decide the
 * path. A history entry carries a finished PoeMatchBean and is shown at once. A fresh match waits
 * two seconds, calls selectSwitch with the camera and resolution values, saves the result locally
 * and then shows it. showResult fills the on-screen panel for one tier and then calls shareData,
 * which fills a hidden share layout with all tiers; getBitmap later measures and captures that
 * layout, and every share target in the dialog uses the same bitmap.
 */
package com.renrorex.ims.activity.tool.poe

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.CallbackManager
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.bridge.ptp.PtpMatchActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.poe.PoeMatchBean
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import app.ui.binding.ActivityPoeMatchBinding
import app.ui.binding.DialogItemBinding
import app.db.LocalDbManager
import app.network.ApiObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import app.wechat.FaceShareHelper
import wechat.WxShareHelper
import util.createBottomDialog
import app.util.JsonSerializer
import app.util.ScreenshotUtil
import app.util.ViewUtils

import java.util.concurrent.TimeUnit

class PoeMatchActivity : BaseActivity<BasePresenter<*>>() {
    var tvMenu: TextView? = null
    private var callback: CallbackManager? = null
    /**
     * Holds the delayed match subscription so onDestroy can dispose it before the timer fires.
     */
    private var matchDisposable: Disposable? = null
    var isHistory = false
    /**
     * Set by showResult to the skip_url of the tier on screen; btnDetail opens it in a viewer.
     */
    var url: String? = null
    /**
     * Captured again on each showShareLayout call and reused by WeChat, the CallbackManager share
     * and the gallery save, so those only work after the dialog has been opened.
     */
    var shareBitmap: Bitmap? = null
    var cameraValue: String? = null
    var resolveValue: String? = null
    /**
     * Starts as an empty bean, then is replaced by the history extra or by the network response,
     * which can be null.
     */
    var matchResult: PoeMatchBean? = PoeMatchBean()
    internal lateinit var mBinding: ActivityPoeMatchBinding
    /**
     * mAdapter lists the features of the tier on screen; the three share adapters below each hold
     * one tier's features in the share layout.
     */
    var mAdapter = PtpMatchActivity.Adapter()
    var mAdapterShare1 = PtpMatchActivity.Adapter()
    var mAdapterShare2 = PtpMatchActivity.Adapter()
    var mAdapterShare3 = PtpMatchActivity.Adapter()
    override fun getContentViewResId(): Int = R.layout.activity_poe_match

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    var textTitle: TextView? = null
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.ipc_white)
        // The binding is inflated and set as content before the findViewById calls, because title,
        // menu_btn and back_btn are looked up in that content.
        mBinding = ActivityPoeMatchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        textTitle = findViewById(R.id.title)
        tvMenu = findViewById(R.id.menu_btn)
        tvMenu?.setText(R.string.share)
        tvMenu?.setEnabled(true)
        textTitle?.setText(R.string.poe_match_result)
        initValue()
    }

    /**
     * Adapters are bound to their RecyclerViews before the branch at the end, because showResult
     * and shareData call setNewData on them.
     */
    fun initValue() {
        val bundle = intent.extras
        if (bundle != null) {
            isHistory = bundle.getBoolean("isHistory")
            if (isHistory) {
                // The cast is nullable, so a history launch without this extra leaves matchResult
                // null and the !! in showResult throws.
                matchResult = bundle.getSerializable("PoeMatchBean") as PoeMatchBean?
            }
            // Missing values default to an empty string, and they are passed to selectSwitch as
            // they are.
            cameraValue = bundle.getString("camera_value", "")
            resolveValue = bundle.getString("resolve_value", "")
        }
        // Primary starts selected to match the showResult(0) call that both the history and the
        // network paths make.
        mBinding.tvPrimary.setSelected(true)
        mBinding.tvMedium.setSelected(false)
        mBinding.tvHigh.setSelected(false)
        // Each tab marks itself selected, clears the other two and renders tier 0, 1 or 2.
        mBinding.tvPrimary.setOnClickListener(View.OnClickListener {
            mBinding.tvPrimary.setSelected(true)
            mBinding.tvMedium.setSelected(false)
            mBinding.tvHigh.setSelected(false)
            showResult(0)
        })
        mBinding.tvMedium.setOnClickListener(View.OnClickListener {
            mBinding.tvPrimary.setSelected(false)
            mBinding.tvMedium.setSelected(true)
            mBinding.tvHigh.setSelected(false)
            showResult(1)
        })
        mBinding.tvHigh.setOnClickListener(View.OnClickListener {
            mBinding.tvPrimary.setSelected(false)
            mBinding.tvMedium.setSelected(false)
            mBinding.tvHigh.setSelected(true)
            showResult(2)
        })
        findViewById<ImageButton>(R.id.back_btn).setOnClickListener { onBackPressed() }
        // A null or empty url does nothing; any exception from startActivity, such as no app to
        // handle the link, is swallowed.
        mBinding.btnDetail.setOnClickListener {
            if (!TextUtils.isEmpty(url)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                } catch (ignored: Exception) {
                }
            }
        }
        tvMenu?.setOnClickListener { v: View? -> showShareLayout() }
        mBinding.btnStep.setOnClickListener { toNextActivity(PoeStepActivity::class.java) }
        // finish() runs first, so this result screen is closed and replaced by the choose screen.
        mBinding.btnRematch.setOnClickListener({ view ->
            finish()
            toNextActivity(PoeChooseActivity::class.java)
        })
        mBinding.rvFeature.setLayoutManager(LinearLayoutManager(mContext))
        mAdapter.bindToRecyclerView(mBinding.rvFeature)
        mBinding.rvSharePrimary.setLayoutManager(LinearLayoutManager(mContext))
        mAdapterShare1.bindToRecyclerView(mBinding.rvSharePrimary)
        mBinding.rvShareMedium.setLayoutManager(LinearLayoutManager(mContext))
        mAdapterShare2.bindToRecyclerView(mBinding.rvShareMedium)
        mBinding.rvShareHigh.setLayoutManager(LinearLayoutManager(mContext))
        mAdapterShare3.bindToRecyclerView(mBinding.rvShareHigh)
        // History results are already saved and complete, so the step button and match tip are
        // hidden and the share menu is shown straight away. A fresh match sets the menu's
        // visibility only when the request returns.
        if (isHistory) {
            tvMenu?.setVisibility(View.VISIBLE)
            mBinding.btnStep.setVisibility(View.GONE)
            mBinding.layoutMatchTip.setVisibility(View.GONE)
            showResult(0)
        } else {
            mBinding.btnStep.setVisibility(View.VISIBLE)
            getMatch()
        }
    }

    /**
     * Disposing cancels a timer that is still pending; a request already sent is instead guarded
     * by the isDestroyed checks in its callbacks.
     */
    override fun onDestroy() {
        matchDisposable?.dispose()
        super.onDestroy()
    }

    fun getMatch() {
        // Fires once after 2000 ms and is observed on the main thread, so the request starts from
        // there.
        val observable: Observable<Long> = Observable.timer(2000, TimeUnit.MILLISECONDS)
        matchDisposable = observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                RequestManager.getInstance().selectSwitch(
                    cameraValue, resolveValue,
                    object : ApiObserver<PoeMatchBean?>() {
                        // On failure the share menu is hidden, because sharing needs matchResult,
                        // and the empty layout replaces the loading one.
                        override fun onFailure(errorCode: Int) {
                            if (isDestroyed) return
                            tvMenu?.visibility = View.GONE
                            mBinding.layoutEmpty.setVisibility(View.VISIBLE)
                            mBinding.layoutLoading.setVisibility(View.GONE)
                        }

                        override fun onSuccess(bean: PoeMatchBean?) {
                            if (isDestroyed) return
                            mBinding.layoutLoading.setVisibility(View.GONE)
                            // Stored even when null; in that case only the empty state is shown
                            // and nothing is saved.
                            matchResult = bean
                            if (bean == null) {
                                tvMenu?.visibility = View.GONE
                                mBinding.layoutEmpty.setVisibility(View.VISIBLE)
                            } else {
                                tvMenu?.visibility = View.VISIBLE
                                // Saved before it is shown, so the history entry exists even if
                                // showResult throws on a missing tier.
                                saveHistory()
                                showResult(0)
                            }
                        }
                    })
            }
    }

    /**
     * Stores the whole bean as Gson JSON, passed through JsonSerializer.serialize, plus the camera
     * count and resolution as separate fields; the title is a string resource formatted with the
     * camera count.
     */
    fun saveHistory() {
        val json = JsonSerializer().serialize(
            Gson()
                .toJson(matchResult)
        )
        val poeDB = PoeDB()
        poeDB.title = getString(R.string.port_match_result_title, matchResult?.camera_num)
        poeDB.camera = matchResult?.camera_num
        poeDB.resolve = matchResult?.px
        poeDB.matchResult = json
        LocalDbManager.getInstance().savePoe(poeDB)
    }

    /**
     * Fills the share layout from matchResult, which must be non-null; each tier with a null
     * solution has its section hidden, and nothing in this class makes it visible again.
     */
    fun shareData() {
        mBinding.tvShareCameraNum.setText(matchResult!!.camera_num)
        mBinding.tvShareResolution.setText(matchResult!!.px)
        if (matchResult!!.recommend_solution.primary_solution == null) {
            mBinding.layoutSharePrimary.setVisibility(View.GONE)
        } else {
            Glide.with(mContext)
                .load(matchResult!!.recommend_solution.primary_solution.pic_url)
                .into(mBinding.ivSharePrimary)
            mBinding.tvSharePrimaryModel.setText(matchResult!!.recommend_solution.primary_solution.model)
            mBinding.tvSharePrimaryProduct.setText(matchResult!!.recommend_solution.primary_solution.product)
            mAdapterShare1.setNewData(matchResult!!.recommend_solution.primary_solution.feature)
        }
        if (matchResult!!.recommend_solution.medium_solution == null) {
            mBinding.layoutShareMedium.visibility = View.GONE
        } else {
            Glide.with(mContext)
                .load(matchResult!!.recommend_solution.medium_solution.pic_url)
                .into(mBinding.ivShareMedium)
            mBinding.tvShareMediumModel.setText(matchResult!!.recommend_solution.medium_solution.model)
            mBinding.tvShareMediumProduct.setText(matchResult!!.recommend_solution.medium_solution.product)
            mAdapterShare2.setNewData(matchResult!!.recommend_solution.medium_solution.feature)
        }
        if (matchResult!!.recommend_solution.high_solution == null) {
            mBinding.layoutShareHigh.visibility = View.GONE
        } else {
            Glide.with(mContext)
                .load(matchResult!!.recommend_solution.high_solution.pic_url)
                .into(mBinding.ivShareHigh)
            mBinding.tvShareHighModel.setText(matchResult!!.recommend_solution.high_solution.model)
            mBinding.tvShareHighProduct.setText(matchResult!!.recommend_solution.high_solution.product)
            mAdapterShare3.setNewData(matchResult!!.recommend_solution.high_solution.feature)
        }
    }

    /**
     * Expects matchResult to be non-null. For the chosen position it also expects that solution to
     * be non-null, or the matching branch throws; position 0 without a primary solution shows the
     * medium one, or else the high one, instead. Tabs whose solution is null are hidden here, so
     * they cannot be clicked.
     */
    fun showResult(position: Int) {
        // Hides the empty and loading layouts, so this method can be called straight from the
        // network callback.
        mBinding.layoutEmpty.setVisibility(View.GONE)
        mBinding.layoutLoading.setVisibility(View.GONE)
        mBinding.layoutResult.setVisibility(View.VISIBLE)
        mBinding.tvCameraNum.setText(matchResult!!.camera_num)
        mBinding.tvResolution.setText(matchResult!!.px)
        if (matchResult!!.recommend_solution.primary_solution == null) {
            mBinding.tvPrimary.visibility = View.GONE
        }
        if (matchResult!!.recommend_solution.medium_solution == null) {
            mBinding.tvMedium.visibility = View.GONE
        }
        if (matchResult!!.recommend_solution.high_solution == null) {
            mBinding.tvHigh.visibility = View.GONE
        }
        // 只剩一个方案时改用单独样式
        if (matchResult!!.recommend_solution.medium_solution == null && matchResult!!.recommend_solution.high_solution == null) {
            // The three single-tier checks run in order, so when all three tiers are null the
            // first branch applies and only the primary tab is restyled. Example: primary and high
            // null with medium present falls through to the third branch and restyles the medium
            // tab.
            mBinding.tvPrimary.setBackgroundResource(R.drawable.shape_ipc_radius_outline_gray_4dp)
            mBinding.tvPrimary.gravity = Gravity.CENTER_VERTICAL
            mBinding.tvPrimary.setPadding(dp2px(20), 0, 0, 0)
        } else if (matchResult!!.recommend_solution.medium_solution == null && matchResult!!.recommend_solution.primary_solution == null) {
            mBinding.tvHigh.setBackgroundResource(R.drawable.shape_ipc_radius_outline_gray_4dp)
            mBinding.tvHigh.gravity = Gravity.CENTER_VERTICAL
            mBinding.tvHigh.setPadding(dp2px(20), 0, 0, 0)
        } else if (matchResult!!.recommend_solution.high_solution == null && matchResult!!.recommend_solution.primary_solution == null) {
            mBinding.tvMedium.setBackgroundResource(R.drawable.shape_ipc_radius_outline_gray_4dp)
            mBinding.tvMedium.gravity = Gravity.CENTER_VERTICAL
            mBinding.tvMedium.setPadding(dp2px(20), 0, 0, 0)
        }
        // Example: position 0 with primary null, medium null and high present gives shown = 2, and
        // the tab selection moves to high. With primary present, position 0 stays 0 and the
        // selection is left as the caller set it.
        var shown = position
        if (shown == 0 && matchResult!!.recommend_solution.primary_solution == null) {
            shown = if (matchResult!!.recommend_solution.medium_solution != null) 1 else 2
            mBinding.tvPrimary.setSelected(false)
            mBinding.tvMedium.setSelected(shown == 1)
            mBinding.tvHigh.setSelected(shown == 2)
        }
        // A position outside 0 to 2 matches no branch, so url and the panel keep their old values
        // while shareData still runs.
        when (shown) {
            0 -> {
                url = matchResult!!.recommend_solution.primary_solution.skip_url
                Glide.with(mContext)
                    .load(matchResult!!.recommend_solution.primary_solution.pic_url)
                    .into(mBinding.ivProduct)
                mBinding.tvModel.setText(matchResult!!.recommend_solution.primary_solution.model)
                mBinding.tvProduct.setText(matchResult!!.recommend_solution.primary_solution.product)
                mAdapter.setNewData(matchResult!!.recommend_solution.primary_solution.feature)
            }
            1 -> {
                url = matchResult!!.recommend_solution.medium_solution.skip_url
                Glide.with(mContext)
                    .load(matchResult!!.recommend_solution.medium_solution.pic_url)
                    .into(mBinding.ivProduct)
                mBinding.tvModel.setText(matchResult!!.recommend_solution.medium_solution.model)
                mBinding.tvProduct.setText(matchResult!!.recommend_solution.medium_solution.product)
                mAdapter.setNewData(matchResult!!.recommend_solution.medium_solution.feature)
            }
            2 -> {
                url = matchResult!!.recommend_solution.high_solution.skip_url
                Glide.with(mContext)
                    .load(matchResult!!.recommend_solution.high_solution.pic_url)
                    .into(mBinding.ivProduct)
                mBinding.tvModel.setText(matchResult!!.recommend_solution.high_solution.model)
                mBinding.tvProduct.setText(matchResult!!.recommend_solution.high_solution.product)
                mAdapter.setNewData(matchResult!!.recommend_solution.high_solution.feature)
            }
        }
        // The share layout is rebuilt on every tab change, although its content does not depend on
        // position.
        shareData()
    }

    private var shareDialogPlus: Dialog? = null
    fun showShareLayout() {
        // Captured before the dialog is built, so the preview shows the share layout as it is now.
        shareBitmap = getBitmap()
        shareDialogPlus = createBottomDialog(this) { dialog: Dialog ->
            val layoutBinding = DialogItemBinding.inflate(
                layoutInflater
            )
            layoutBinding.text1.visibility = View.VISIBLE

            //动态设置宽高
            val height = mContext.resources.displayMetrics.heightPixels
            val bitmapDrawable = BitmapDrawable(shareBitmap)
            val imageLayoutParams = layoutBinding.avatarImage1
                .layoutParams as LinearLayout.LayoutParams
            // Example: on a 2400 px screen with density 3, 321 dp is 963 px, so the preview is
            // 1437 px tall.
            imageLayoutParams.height = height - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 321f, mContext.resources.displayMetrics
            ).toInt()
            //xy轴比例一样
            val scale =
                shareBitmap!!.width * 1.0f / shareBitmap!!.height * 1.0f
            // Keeps the bitmap's aspect ratio. Example: a 1080 by 3000 bitmap gives a scale of
            // 0.36, so a 1437 px height becomes a 517 px width.
            imageLayoutParams.width = (scale * imageLayoutParams.height).toInt()
            layoutBinding.avatarImage1
                .layoutParams = imageLayoutParams
            layoutBinding.avatarImage1.setImageDrawable(bitmapDrawable)
            // Request code 100 is the one that permissionSuccess maps to the gallery save.
            layoutBinding.text5.setOnClickListener { requestPermission(permissions, 100) }
            // The type values 0 and 2 are passed unchanged to WxShareHelper.shareImage.
            layoutBinding.text3.setOnClickListener { wxShare(0) }
            layoutBinding.text2.setOnClickListener { wxShare(2) }
            layoutBinding.text1.setOnClickListener {
                // A new CallbackManager is stored on each tap so that onActivityResult can forward
                // results to it.
                callback = CallbackManager.Factory.create()
                faceShare(callback!!)
            }
            layoutBinding.button.setOnClickListener { dialog.dismiss() }
            layoutBinding.root
        }
        shareDialogPlus?.show()
    }

    /**
     * Renders the hidden share layout at screen width without drawing it on screen. It is measured
     * with an exact width and at most 4000 px of height, then laid out at its measured size, so
     * the captured image is never taller than 4000 px.
     */
    private fun getBitmap(): Bitmap {
        val displayMetrics = DisplayMetrics()
        this@PoeMatchActivity.windowManager
            .defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        mBinding.layoutShare.layout(0, 0, width, 4000)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        mBinding.layoutShare.measure(widthSpec, heightSpec)
        mBinding.layoutShare.layout(0, 0, mBinding.layoutShare.measuredWidth, mBinding.layoutShare.measuredHeight)
        return ScreenshotUtil.captureTwoViews(mBinding.layoutShare, mBinding.layoutShareFooter)
    }

    /**
     * The result is truncated toward zero. Example: 20 dp at density 2.75 gives 55 px.
     */
    private fun dp2px(dp_value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp_value.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * If WeChat is missing, a toast is shown and the share dialog stays open; otherwise the dialog
     * closes and a loading dialog wraps the share call.
     */
    fun wxShare(type: Int) {
        if (!WxShareHelper.getInstance(mContext).isInstalled) {
            ToastUtils.showToast(R.string.open_wechat_fail)
            return
        }
        shareDialogPlus?.dismiss()
        showCustomMsgDialog(R.string.load)
        WxShareHelper.getInstance(mContext).shareImage(shareBitmap, type)
        hideDialog()
    }

    /**
     * With no network, a toast is shown and the dialog stays open; otherwise the bitmap is handed
     * to FaceShareHelper with the given CallbackManager.
     */
    private fun faceShare(jChooser: CallbackManager) {
        if (!ViewUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(R.string.network_error)
            return
        }
        shareDialogPlus?.dismiss()
        FaceShareHelper.share(shareBitmap!!, jChooser, this)
    }

    /**
     * Results are forwarded only after a CallbackManager share has been started from the dialog.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callback != null) {
            callback!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * On API 33 and later only the media-images permission is requested; older versions request
     * read and write external storage.
     */
    val permissions: Array<String?>?
        get() {
            val permissions = ArrayList<String?>()
            if (Build.VERSION.SDK_INT >= 33) {
                permissions.add("android.permission.READ_MEDIA_IMAGES")
            } else {
                permissions.add("android.permission.READ_EXTERNAL_STORAGE")
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            return permissions.toTypedArray()
        }

    /**
     * Only request code 100, from the dialog's save button, triggers the gallery save.
     */
    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        if (requestCode == 100) {
            shareBitmapToLocalMedia()
        }
    }

    /**
     * Closes the share dialog, then saves the bitmap captured when the dialog opened, with a
     * loading dialog around the save.
     */
    fun shareBitmapToLocalMedia() {
        shareDialogPlus?.dismiss()
        showCustomMsgDialog(R.string.load)
        ScreenshotUtil.saveBitmapToGallery(mContext, shareBitmap)
        hideDialog()
    }

    /**
     * Binds each feature string, which may be null, to the text view of item_poe_support_recycler.
     */
    class Adapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_poe_support_recycler) {
        override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.text, item)
        }
    }
}
