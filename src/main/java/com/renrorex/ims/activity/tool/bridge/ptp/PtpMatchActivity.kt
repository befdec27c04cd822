/*
 * Shows the result of a point-to-point bridge match and lets the user share it as an image. The
 * result comes from one of two places: a saved PtpMatchBean passed in the extras (history), or a
 * server request sent 2 seconds after the screen opens. Either way it lands in matchResult and is
 * drawn by showResult, which in turn calls shareData. showResult fills the visible tabbed view,
 * and shareData fills a hidden share layout that holds both solutions. The share menu captures the
 * content and footer layouts as shareBitmap before any share action reads it. It then offers
 * gallery saving (after a permission grant), WxShareHelper and FaceShareHelper.
 */
package com.renrorex.ims.activity.tool.bridge.ptp

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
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

import app.db.LocalDbManager
import app.network.ApiObserver
import app.wechat.FaceShareHelper
import wechat.WxShareHelper
import app.ui.binding.DialogItemBinding
import app.ui.binding.PtpMatchBinding
import app.util.JsonSerializer
import app.util.ScreenshotUtil
import app.util.ViewUtils
import util.createBottomDialog

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.CallbackManager
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.bridge.BridgeChooseActivity
import com.renrorex.ims.activity.tool.bridge.BridgeDB
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.bridge.PtpMatchBean
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * createPresenter returns null, so the base class gets no presenter and this screen talks to
 * RequestManager directly.
 */
class PtpMatchActivity : BaseActivity<BasePresenter<*>?>() {
    /**
     * Assigned in initActivity; every other method reads it, so none may run before initActivity.
     */
    lateinit var mBinding: PtpMatchBinding
    private var shareDialogPlus: Dialog? = null
    /**
     * True when the caller passes a saved result; then no request is sent and the next button and
     * hint are hidden.
     */
    var isHistory = false
    /**
     * The four values from here down are passed unchanged to selectBridgePtp; they default to ""
     * when extras exist but a key is missing, and stay null when there are no extras.
     */
    var distanceValue: String? = null
    var cameraValue: String? = null
    var resolveValue: String? = null
    var decodeValue: String? = null
    /**
     * Set by showResult to the skip URL of whichever solution is on screen; linkButton opens it.
     */
    var url: String? = null
    var textTitle: TextView? = null
    var tvMenu: TextView? = null
    /**
     * Starts as an empty bean, but is replaced by the extra or the server response, and either of
     * these can be null.
     */
    var matchResult: PtpMatchBean? = PtpMatchBean()
    /**
     * Drives the on-screen description list; the two share adapters fill the hidden medium and
     * high cards.
     */
    var mAdapter: Adapter = Adapter()
    var mAdapterShare1: Adapter = Adapter()
    var mAdapterShare2: Adapter = Adapter()
    /**
     * Captured each time the share menu opens; all share actions send this same image.
     */
    var shareBitmap: Bitmap? = null
    /**
     * Created only when the Facebook option is tapped; onActivityResult forwards to it only once
     * it exists.
     */
    private var callback: CallbackManager? = null
    /**
     * Holds only the 2-second timer, so disposing it stops a request that has not started yet, not
     * one in flight.
     */
    private var matchDisposable: Disposable? = null
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_bridge_match
    }

    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.white_FFFFFF)
        mBinding = PtpMatchBinding.inflate(layoutInflater)
        // The binding root becomes the content view, so the findViewById calls below look inside
        // it.
        setContentView(mBinding.root)
        textTitle = findViewById<TextView>(R.id.titleText)
        tvMenu = findViewById<TextView>(R.id.tvMenu)
        tvMenu?.setText(R.string.share)
        tvMenu?.setEnabled(true)
        textTitle?.setText(R.string.ptp_link)
        initValue()
    }

    fun initValue() {
        val bundle = intent.extras
        if (bundle != null) {
            isHistory = bundle.getBoolean("isHistory", false)
            if (isHistory) {
                // Read only for history entries; if the extra is absent, matchResult becomes null.
                matchResult = bundle.getSerializable("PtpMatchBean") as PtpMatchBean?
            }
            distanceValue = bundle.getString("distance_value", "")
            cameraValue = bundle.getString("camera_value", "")
            resolveValue = bundle.getString("resolve_value", "")
            decodeValue = bundle.getString("decode_value", "")
        }
        // The medium tab starts selected before any result is drawn; showResult sets the real
        // selection later.
        mBinding.mediumTab.setSelected(true)
        mBinding.highTab.setSelected(false)
        mBinding.mediumTab.setOnClickListener { showResult(true) }
        mBinding.highTab.setOnClickListener { showResult(false) }
        findViewById<ImageButton>(R.id.tvBack).setOnClickListener { onBackPressed() }
        tvMenu?.setOnClickListener { showShareLayout() }
        mBinding.nextButton.setOnClickListener { toNextActivity(PtpStepActivity::class.java) }
        mBinding.chooseButton.setOnClickListener {
            // Finishing first means the chooser replaces this screen instead of stacking on top of
            // it.
            finish()
            toNextActivity(BridgeChooseActivity::class.java)
        }
        mBinding.linkButton.setOnClickListener {
            // url stays null until showResult picks a solution, so taps before that do nothing;
            // any failure to start a viewer is swallowed.
            if (!TextUtils.isEmpty(url)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        // The three lists use the same Adapter class, and each instance is bound to exactly one
        // RecyclerView.
        mBinding.recyclerMain.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.recyclerShare1.setLayoutManager(LinearLayoutManager(mContext))
        mBinding.recyclerShare2.setLayoutManager(LinearLayoutManager(mContext))
        mAdapter.bindToRecyclerView(mBinding.recyclerMain)
        mAdapterShare1.bindToRecyclerView(mBinding.recyclerShare1)
        mAdapterShare2.bindToRecyclerView(mBinding.recyclerShare2)
        // A history entry is drawn at once; a fresh match shows the loading view until getMatch's
        // callback replaces it.
        if (isHistory) {
            tvMenu?.setVisibility(View.VISIBLE)
            mBinding.nextButton.setVisibility(View.GONE)
            mBinding.hintView.setVisibility(View.GONE)
            showResult(true)
        } else {
            mBinding.nextButton.setVisibility(View.VISIBLE)
            getMatch()
        }
    }

    // Requests the match result after a short delay, on the UI thread
    fun getMatch() {
        matchDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // This runs once, on the main thread, after 2000 ms.
                RequestManager.getInstance().selectBridgePtp(
                    distanceValue, cameraValue, resolveValue, decodeValue,
                    object : ApiObserver<PtpMatchBean?>() {
                        override fun onSuccess(bean: PtpMatchBean?) {
                            // The request itself is not tied to matchDisposable, so each callback
                            // checks isDestroyed before touching views.
                            if (isDestroyed) return
                            mBinding.loadingView.setVisibility(View.GONE)
                            matchResult = bean
                            // A null body counts as "no match": the empty view shows and sharing
                            // is hidden, just as on failure.
                            if (matchResult == null) {
                                mBinding.emptyView.setVisibility(View.VISIBLE)
                                tvMenu?.setVisibility(View.GONE)
                            } else {
                                tvMenu?.setVisibility(View.VISIBLE)
                                // Only fresh results are saved; the history path never calls
                                // saveHistory, so reopening an entry adds no duplicate.
                                saveHistory()
                                showResult(true)
                            }
                        }

                        override fun onFailure(code: Int) {
                            if (isDestroyed) return
                            tvMenu?.setVisibility(View.GONE)
                            mBinding.emptyView.setVisibility(View.VISIBLE)
                            mBinding.loadingView.setVisibility(View.GONE)
                        }
                    })
            }
    }

    /**
     * Each row shows one line of a solution's description in infoText.
     */
    class Adapter :
        BaseQuickAdapter<String?, BaseViewHolder>(R.layout.solution_item) {
        override fun convert(viewHolder: BaseViewHolder?, s: String?) {
            viewHolder?.setText(R.id.infoText, s)
        }
    }

    /**
     * Selection rule: show medium if isMedium is true and a medium solution exists, otherwise show
     * high if it exists. For example, showResult(true) with no medium solution draws the high one.
     * If both are null, neither branch runs, so url and the list keep their old values.
     */
    fun showResult(isMedium: Boolean) {
        val mediumSolution: PtpMatchBean.Solution? =
            matchResult!!.getRecommend_solution().getMedium_solution()
        // A missing solution hides its tab, and the remaining tab is restyled as a lone
        // left-aligned pill; this is never undone on later calls.
        if (mediumSolution == null) {
            mBinding.mediumTab.setVisibility(View.GONE)
            mBinding.highTab.setBackgroundResource(R.drawable.shape_1def31_r30_solid_bcdfff)
            mBinding.highTab.setGravity(Gravity.CENTER_VERTICAL)
            mBinding.highTab.setPadding(dp2px(20), 0, 0, 0)
        }
        val highSolution: PtpMatchBean.Solution? =
            matchResult!!.getRecommend_solution().getHigh_solution()
        if (highSolution == null) {
            mBinding.highTab.setVisibility(View.GONE)
            mBinding.mediumTab.setBackgroundResource(R.drawable.shape_1def31_r30_solid_bcdfff)
            mBinding.mediumTab.setGravity(Gravity.CENTER_VERTICAL)
            mBinding.mediumTab.setPadding(dp2px(20), 0, 0, 0)
        }

        mBinding.emptyView.setVisibility(View.GONE)
        mBinding.loadingView.setVisibility(View.GONE)
        mBinding.resultLayout.setVisibility(View.VISIBLE)
        // These summary fields do not depend on the tab, so they are rewritten on every call.
        mBinding.distanceText.setText(matchResult!!.getDistance())
        mBinding.cameraText.setText(matchResult!!.getCamera_num())
        mBinding.pxText.setText(matchResult!!.getPx())
        mBinding.baseCodeText.setText(matchResult!!.getBase_code())
        if (isMedium && matchResult!!.getRecommend_solution()
                .getMedium_solution() != null
        ) {
            mBinding.mediumTab.setSelected(true)
            mBinding.highTab.setSelected(false)
            url = matchResult!!.getRecommend_solution().getMedium_solution().getSkip_url()
            Glide.with(mContext)
                .load(matchResult!!.getRecommend_solution().getMedium_solution().getPic_url())
                .into(mBinding.resultImage)
            mBinding.resultModelText.setText(matchResult!!.getRecommend_solution().getMedium_solution().getModel())
            mBinding.resultProductText.setText(matchResult!!.getRecommend_solution().getMedium_solution().getProduct())
            val infoString =
                matchResult!!.getRecommend_solution().getMedium_solution().getDesc()
            // Splits the description on newlines and drops empty entries. For example, "A\n\nB\n"
            // gives ["A","","B",""], which becomes ["A","B"]. Lines holding only spaces are kept.
            val infoList: MutableList<String> = infoString.split("\n").toMutableList()
            val iterator = infoList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isEmpty()) {
                    iterator.remove()
                }
            }
            // setNewData replaces the whole list, so switching tabs leaves no rows from the other
            // solution.
            mAdapter.setNewData(infoList as MutableList<String?>)
        } else if (matchResult!!.getRecommend_solution().getHigh_solution() != null) {
            mBinding.mediumTab.setSelected(false)
            mBinding.highTab.setSelected(true)
            url = matchResult!!.getRecommend_solution().getHigh_solution().getSkip_url()
            Glide.with(mContext)
                .load(matchResult!!.getRecommend_solution().getHigh_solution().getPic_url())
                .into(mBinding.resultImage)
            mBinding.resultModelText.setText(matchResult!!.getRecommend_solution().getHigh_solution().getModel())
            mBinding.resultProductText.setText(matchResult!!.getRecommend_solution().getHigh_solution().getProduct())
            val infoString =
                matchResult!!.getRecommend_solution().getHigh_solution().getDesc()
            val infoList: MutableList<String> = infoString.split("\n").toMutableList()
            val iterator = infoList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isEmpty()) {
                    iterator.remove()
                }
            }
            mAdapter.setNewData(infoList as MutableList<String?>)
        }
        // The share layout is refilled every time a result is drawn, so the captured image matches
        // the current data.
        shareData()
    }

    /**
     * Converts dp to pixels using the display density and truncates the result. For example, 20 dp
     * at density 3.0 gives 60 px.
     */
    private fun dp2px(dpValue: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpValue.toFloat(),
            getResources().getDisplayMetrics()
        ).toInt()
    }

    fun showShareLayout() {
        // The capture happens before the dialog is built, so the preview and every share option
        // use the same bitmap.
        shareBitmap = bitmap
        shareDialogPlus = createBottomDialog(this) { dialog ->
            val holder: DialogItemBinding = DialogItemBinding.inflate(layoutInflater)
            holder.text1.setVisibility(View.VISIBLE)
            val density: DisplayMetrics =
                mContext.getResources().getDisplayMetrics()
            val params = holder.avatarImage1.getLayoutParams() as LinearLayout.LayoutParams
            // The preview height is the screen height minus 321 dp. For example, a 2400 px tall
            // screen at density 3.0 gives 2400 − 963 = 1437 px.
            params.height =
                density.heightPixels - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    321.0f,
                    mContext.getResources().getDisplayMetrics()
                ).toInt()
            val bitmapDrawable: Drawable = BitmapDrawable(shareBitmap)

            // The width keeps the bitmap's aspect ratio. For example, a 1080×3000 bitmap in a 1437
            // px tall preview gets a width of 0.36 × 1437 = 517 px.
            params.width = (shareBitmap!!.getWidth() * 1.0f / shareBitmap!!.getHeight() * 1.0f * params.height).toInt()
            holder.avatarImage1.setLayoutParams(params)
            holder.avatarImage1.setImageDrawable(bitmapDrawable)
            // Saving goes through a permission request with code 100; permissionSuccess performs
            // the save once it is granted.
            holder.text5.setOnClickListener { requestPermission(this.permissions, 100) }
            // The index values 0 and 2 are passed unchanged to WxShareHelper.shareImage.
            holder.text3.setOnClickListener { wxShare(0) }
            holder.text2.setOnClickListener { wxShare(2) }
            holder.text1.setOnClickListener {
                callback = CallbackManager.Factory.create()
                faceShare(callback!!)
            }
            holder.button.setOnClickListener { dialog.dismiss() }
            // The lambda returns the inflated root view as its result.
            holder.getRoot()
        }
        shareDialogPlus?.show()
    }

    // Lays out the content at screen width and renders it together with the footer into one image
    private val bitmap: Bitmap
        /**
         * The view is first forced to screen width by 4000 px, then measured at exactly screen
         * width with a height of at most 4000 px, then laid out at its measured size. This gives
         * the content real dimensions before it is drawn into the image.
         */
        private get() {
            val dm: DisplayMetrics = DisplayMetrics()
            getWindowManager().getDefaultDisplay().getMetrics(dm)
            val targetWidth: Int = dm.widthPixels
            val width: Int = targetWidth
            val height: Int = 4000
            mBinding.contentLayout.layout(0, 0, width, height)
            val widthSpec: Int =
                View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY)
            val heightSpec: Int =
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
            mBinding.contentLayout.measure(widthSpec, heightSpec)
            mBinding.contentLayout.layout(
                0,
                0,
                mBinding.contentLayout.getMeasuredWidth(),
                mBinding.contentLayout.getMeasuredHeight()
            )
            return ScreenshotUtil.captureTwoViews(
                mBinding.contentLayout,
                mBinding.footerLayout
            )
        }

    /**
     * If the app is not installed, the method shows a toast and leaves the dialog open; otherwise
     * the wait dialog is shown before the share call and hidden right after it returns.
     */
    fun wxShare(index: Int) {
        if (!WxShareHelper.getInstance(mContext).isWxInstalled()) {
            ToastUtils.showToast(R.string.wx_app_uninstalled_error)
            return
        }
        shareDialogPlus?.dismiss()
        showCustomMsgDialog(R.string.wait_seconds)
        WxShareHelper.getInstance(mContext).shareImage(shareBitmap, index)
        hideDialog()
    }

    /**
     * API 33 and above ask for READ_MEDIA_IMAGES only; older versions ask for both
     * external-storage permissions.
     */
    val permissions: Array<String?>?
        get() {
            val pmsList: ArrayList<String?> = ArrayList()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pmsList.add(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                pmsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                pmsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            return pmsList.toTypedArray<String?>()
        }

    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        // Only code 100, the code used by the share dialog's save option, triggers the gallery
        // save.
        if (requestCode == 100) {
            shareBitmapToLocalMedia()
        }
    }

    /**
     * Saves the bitmap captured when the share dialog opened, not a fresh capture.
     */
    fun shareBitmapToLocalMedia() {
        shareDialogPlus?.dismiss()
        showCustomMsgDialog(R.string.wait_seconds)
        ScreenshotUtil.saveBitmapToGallery(mContext, shareBitmap)
        hideDialog()
    }

    private fun faceShare(callback: CallbackManager) {
        // The network check runs before the dismiss, so the share dialog stays open when offline.
        if (!ViewUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(R.string.network_disconnected)
            return
        }
        shareDialogPlus?.dismiss()
        FaceShareHelper.share(shareBitmap!!, callback, this)
    }

    /**
     * Results are passed to the CallbackManager so the share started in faceShare can report back;
     * before the first Facebook tap there is nothing to forward to.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callback != null) {
            callback!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        // The pending timer is disposed before super.onDestroy, so a request that has not started
        // yet never starts.
        matchDisposable?.dispose()
        super.onDestroy()
    }

    fun saveHistory() {
        // matchResult is turned into JSON by Gson, passed through JsonSerializer.serialize, and
        // the result is stored as the entry's match result.
        val json = JsonSerializer().serialize(Gson().toJson(matchResult))
        val bean: BridgeDB = BridgeDB()
        // The title joins the ptp_link string, a hyphen and the distance. For example, a distance
        // of "10" gives the ptp_link text followed by "-10".
        bean.setTitle(getString(R.string.ptp_link) + "-" + matchResult?.getDistance())
        bean.setPtp(true)
        bean.setCamera(matchResult?.getCamera_num())
        bean.setResolve(matchResult!!.getPx())
        bean.setDistance(matchResult?.getDistance())
        bean.setMatchResult(json)
        LocalDbManager.getInstance().saveBridge(bean)
    }

    /**
     * Unlike showResult, this fills both solutions at once, so the shared image shows medium and
     * high side by side. A card is hidden when its solution is null, and descriptions use the same
     * newline split and empty-entry removal.
     */
    fun shareData() {
        mBinding.shareDistanceText.setText(matchResult!!.getDistance())
        mBinding.shareCameraText.setText(matchResult!!.getCamera_num())
        mBinding.sharePxText.setText(matchResult!!.getPx())
        mBinding.shareBaseCodeText.setText(matchResult!!.getBase_code())
        if (matchResult!!.getRecommend_solution().getMedium_solution() == null) {
            mBinding.shareMediumCard.setVisibility(View.GONE)
        } else {
            Glide.with(mContext)
                .load(matchResult!!.getRecommend_solution().getMedium_solution().getPic_url())
                .into(mBinding.shareMediumImage)
            mBinding.shareMediumModelText.setText(matchResult!!.getRecommend_solution().getMedium_solution().getModel())
            mBinding.shareMediumProductText.setText(matchResult!!.getRecommend_solution().getMedium_solution().getProduct())
            val infoString =
                matchResult!!.getRecommend_solution().getMedium_solution().getDesc()
            val infoList: MutableList<String> = infoString.split("\n").toMutableList()
            val iterator = infoList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isEmpty()) {
                    iterator.remove()
                }
            }
            mAdapterShare1.setNewData(infoList as MutableList<String?>)
        }
        if (matchResult!!.getRecommend_solution().getHigh_solution() == null) {
            mBinding.shareHighCard.setVisibility(View.GONE)
        } else {
            Glide.with(mContext)
                .load(matchResult!!.getRecommend_solution().getHigh_solution().getPic_url())
                .into(mBinding.shareHighImage)
            mBinding.shareHighModelText.setText(matchResult!!.getRecommend_solution().getHigh_solution().getModel())
            mBinding.shareHighProductText.setText(matchResult!!.getRecommend_solution().getHigh_solution().getProduct())
            val infoString =
                matchResult!!.getRecommend_solution().getHigh_solution().getDesc()
            val infoList: MutableList<String> = infoString.split("\n").toMutableList()
            val iterator = infoList.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.isEmpty()) {
                    iterator.remove()
                }
            }
            mAdapterShare2.setNewData(infoList as MutableList<String?>)
        }
    }
}
