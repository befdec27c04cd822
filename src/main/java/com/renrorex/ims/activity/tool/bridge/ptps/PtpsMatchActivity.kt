/*
 * Shows a recommended station and bridge equipment solution for a link, either fetched from the
 * server after a short delay or taken from a PtpsMatchBean passed in the intent extras when
 * opening from history. initValue reads the extras, wires the tab, menu and button listeners and
 * binds six list adapters, then either renders the stored result or calls getMatch. A successful
 * fetch is kept in matchResult, saved by saveHistory and drawn by showResult, which fills the
 * on-screen card for one tier and then calls shareData to fill a separate share layout with both
 * tiers. The share menu renders that layout to shareBitmap with getBitmap, previews it in a bottom
 * dialog, and hands the same bitmap to gallery saving, WxShareHelper or FaceShareHelper.
 * showResult needs matchResult set first, and every share action needs shareBitmap set by
 * showShareLayout.
 */
package com.renrorex.ims.activity.tool.bridge.ptps

import app.wechat.FaceShareHelper
import wechat.WxShareHelper

import app.db.LocalDbManager
import app.network.ApiObserver
import app.ui.binding.DialogItemBinding
import app.ui.binding.PtpsMatchBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.JsonSerializer
import app.util.ScreenshotUtil
import util.createBottomDialog
import app.util.ViewUtils.isNetworkAvailable

import androidx.recyclerview.widget.LinearLayoutManager

import android.Manifest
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
import com.renrorex.ims.network.bean.bridge.PtpsMatchBean
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * Runs without a presenter: createPresenter returns null, and all work happens in this activity's
 * own methods.
 */
class PtpsMatchActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Set in initActivity; because it is lateinit, any access before initActivity runs throws.
     */
    internal lateinit var mBinding: PtpsMatchBinding
    var textTitle: TextView? = null
    var tvMenu: TextView? = null
    /**
     * Kept at -1 only when the intent has no extras at all; with extras present, a missing key
     * reads as 0. Either value is passed unchanged to selectBridgePtps.
     */
    var startValue = -1
    var endValue = -1
    var cameraValue: String? = null
    var resolveValue: String? = null
    /**
     * Set by showResult from the skip_url of the tier being shown; the station and bridge click
     * handlers open it only when it is non-empty.
     */
    var urlStation: String? = null
    var urlBridge: String? = null
    var distanceValue: String? = null
    /**
     * Chooses the title, the network type text and the link and WAN icons, and its negation is the
     * first argument of selectBridgePtps.
     */
    var isDirect = false
    var isHistory = false
    /**
     * Filled from the extras on the history path or by a successful fetch; showResult and
     * shareData dereference it with !!, so it must be set before either runs.
     */
    var matchResult: PtpsMatchBean? = null
    /**
     * mAdapter feeds the station description list on screen and mAdapter2 the bridge list; both
     * are refilled each time showResult switches tier.
     */
    var mAdapter = Adapter()
    var mAdapter2 = Adapter()
    /**
     * The four share adapters hold the medium station, medium bridge, high station and high bridge
     * lists of the share layout, in that order.
     */
    var mAdapterShare = Adapter()
    var mAdapterShare2 = Adapter()
    var mAdapterShare3 = Adapter()
    var mAdapterShare4 = Adapter()
    private var shareDialogPlus: Dialog? = null
    /**
     * Created anew on each Facebook share tap; onActivityResult forwards results to it.
     */
    private var callback: CallbackManager? = null
    /**
     * Holds the delay timer from getMatch so onDestroy can cancel it before the request is sent.
     */
    private var matchDisposable: Disposable? = null
    /**
     * Set only by showShareLayout and reused by gallery saving, the WeChat shares and the Facebook
     * share.
     */
    var shareBitmap: Bitmap? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_ptps_match
    }
    /**
     * Renders the share layout off screen: it lays the view out at screen width, measures it with
     * an exact width and a height of at most 4000 px, and lays it out again at the measured size
     * so its children have real bounds before capture. ScreenshotUtil.captureTwoViews then builds
     * one bitmap from shareLayout and shareFooter. Example: on a 1080 px wide screen with content
     * 2600 px tall, the measured size is 1080 x 2600.
     */
    private fun getBitmap(): Bitmap {
        val windowManager = this.windowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val w = metrics.widthPixels

        //通过父布局使控件绘制完成
        mBinding.shareLayout.layout(0, 0, w, 4000)
        //指定控件的大小
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
        // AT_MOST lets the layout choose its own height, up to 4000 px.
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
        mBinding.shareLayout.measure(measuredWidth, measuredHeight);
        //指定控件的大小
        mBinding.shareLayout.layout(0, 0, mBinding.shareLayout.measuredWidth, mBinding.shareLayout.measuredHeight)
        return ScreenshotUtil.captureTwoViews(mBinding.shareLayout, mBinding.shareFooter)

    }
    /**
     * Disposing before super stops a pending timer from starting a request after the activity is
     * gone.
     */
    override fun onDestroy() {
        matchDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * callback stays null until a Facebook share is tapped, so before that tap results only reach
     * super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callback != null) callback!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The title and menu views are looked up after setContentView, so they must be part of the
     * binding's layout. initValue runs last because it uses them.
     */
    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.white_color)
        mBinding = PtpsMatchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        textTitle = findViewById(R.id.text_title)
        tvMenu = findViewById(R.id.tv_menu)
        tvMenu?.setText(R.string.share)
        tvMenu?.setEnabled(true)
        initValue()
    }

    /**
     * Reads the extras into fields, sets up listeners and the six lists, then takes one of two
     * paths. On the history path it renders matchResult at once; otherwise it starts getMatch.
     * With no extras, the defaults select the fetch path with isDirect false.
     */
    fun initValue() {
        findViewById<ImageButton>(R.id.back).setOnClickListener { onBackPressed() }
        val extras = intent.extras
        if (extras != null) {
            isHistory = extras.getBoolean("isHistory")
            if (isHistory) {
                // On the history path this bean must be present, because showResult below uses it
                // with !!.
                matchResult = extras.getSerializable("PtpsMatchBean") as PtpsMatchBean?
            }
            distanceValue = extras.getString("distance_value", "")
            cameraValue = extras.getString("camera_value")
            resolveValue = extras.getString("resolve_value", "")
            startValue = extras.getInt("start_value")
            endValue = extras.getInt("end_value")
            isDirect = extras.getBoolean("direct")
        }
        // Temporary title chosen by isDirect; showResult replaces it with the recommendation
        // title.
        textTitle?.setText(if (isDirect) 2131820893 else 2131820891)
        // The medium tab starts selected to match showResult(true), which both the history path
        // and a successful fetch call.
        mBinding.tabMedium.setSelected(true)
        mBinding.tabHigh.setSelected(false)
        // Each tab click switches the selected state and redraws the card for that tier;
        // showResult(true) asks for medium and false asks for high.
        mBinding.tabMedium.setOnClickListener {
            run {
                mBinding.tabMedium.setSelected(true)
                mBinding.tabHigh.setSelected(false)
                showResult(true)
            }
        }
        tvMenu?.setOnClickListener {
            showShareLayout()
        }
        // Finishes this screen before opening BridgeChooseActivity, so going back from there does
        // not return to this result.
        mBinding.btnRematch.setOnClickListener {
            finish()
            toNextActivity(BridgeChooseActivity::class.java)
        }
        // Opens the station page with ACTION_VIEW. Any exception from parsing the URL or starting
        // the activity is caught, and the tap then does nothing.
        mBinding.layoutStation.setOnClickListener {
            if (!TextUtils.isEmpty(urlStation)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(urlStation)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        // Same as the station handler, but for urlBridge.
        mBinding.layoutBridge.setOnClickListener {
            if (!TextUtils.isEmpty(urlBridge)) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(urlBridge)
                    startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        mBinding.tabHigh.setOnClickListener {
            run {
                mBinding.tabMedium.setSelected(false)
                mBinding.tabHigh.setSelected(true)
                showResult(false)
            }
        }
        mBinding.btnStep.setOnClickListener {
            toNextActivity(PtpsStepActivity::class.java)
        }
        // Each RecyclerView gets its own LinearLayoutManager and its own adapter, so later
        // setNewData calls go to exactly one list.
        mBinding.rvStation.setLayoutManager(LinearLayoutManager(mContext))
        mAdapter.bindToRecyclerView(mBinding.rvStation)
        mBinding.rvBridge.setLayoutManager(LinearLayoutManager(mContext))
        mAdapter2.bindToRecyclerView(mBinding.rvBridge)
        mBinding.rvShareMediumStation.setLayoutManager(LinearLayoutManager(mContext))
        mAdapterShare.bindToRecyclerView(mBinding.rvShareMediumStation)
        mBinding.rvShareMediumBridge.setLayoutManager(LinearLayoutManager(mContext))
        mAdapterShare2.bindToRecyclerView(mBinding.rvShareMediumBridge)
        mBinding.rvShareHighStation.setLayoutManager(LinearLayoutManager(mContext))
        mAdapterShare3.bindToRecyclerView(mBinding.rvShareHighStation)
        mBinding.rvShareHighBridge.setLayoutManager(LinearLayoutManager(mContext))
        mAdapterShare4.bindToRecyclerView(mBinding.rvShareHighBridge)
        // History results are complete, so the share menu shows at once and the step button and
        // new-match layout are hidden. A fresh match instead shows the step button and waits for
        // getMatch.
        if (isHistory) {
            tvMenu?.visibility = View.VISIBLE
            mBinding.btnStep.visibility = View.GONE
            showResult(true)
            mBinding.layoutNewMatch.visibility = View.GONE
        } else {
            mBinding.btnStep.visibility = View.VISIBLE
            getMatch()
        }

    }

    override fun createPresenter(): BasePresenter<*>? {
        return null;
    }

    /**
     * Waits 2000 ms on an Rx timer, switches to the main thread, and then sends the request
     * through RequestManager. The outcome arrives in onSuccess or onFailure. Only the timer is
     * held in matchDisposable, which is why both callbacks check isDestroyed.
     */
    public fun getMatch() {
        matchDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                RequestManager.getInstance().selectBridgePtps(
                    !isDirect,
                    distanceValue, startValue, endValue, cameraValue, resolveValue,
                    object : ApiObserver<PtpsMatchBean?>() {
                        override fun onSuccess(bean: PtpsMatchBean?) {
                            // The request can finish after the activity is destroyed; returning
                            // here keeps the callback away from its views.
                            if (isDestroyed) return
                            mBinding.layoutLoading.visibility = View.GONE
                            matchResult = bean
                            // A null bean is treated like a failure: the empty layout shows,
                            // sharing is hidden and nothing is saved to history.
                            if (bean == null) {
                                tvMenu?.visibility = View.GONE
                                mBinding.layoutEmpty.visibility = View.VISIBLE
                            } else {
                                tvMenu?.visibility = View.VISIBLE
                                // The result is stored in history first and then drawn with the
                                // medium tier selected.
                                saveHistory()
                                showResult(true)
                            }
                        }

                        // The failure code is not used; every failure gives the same empty state
                        // as a null bean.
                        override fun onFailure(code: Int) {
                            if (isDestroyed) return
                            tvMenu?.visibility = View.GONE
                            mBinding.layoutEmpty.visibility = View.VISIBLE
                            mBinding.layoutLoading.visibility = View.GONE
                        }
                    })
            };

    }

    /**
     * isLow true asks for the medium tier and false for the high tier. A missing tier's tab is
     * hidden first, and the remaining tab is restyled as a plain card with 20 dp left padding. The
     * method then fills the summary rows and the station and bridge cards of the chosen tier, and
     * finally refreshes the share layout. Example: with high_solution null, a call with false
     * still shows medium, and a call with true shows high when medium_solution is null.
     */
    fun showResult(isLow: Boolean) {
        if (matchResult!!.recommend_solution.medium_solution == null) {
            mBinding.tabMedium.visibility = View.GONE
            mBinding.tabHigh.setBackgroundResource(R.drawable.card_bg)
            mBinding.tabHigh.gravity = Gravity.CENTER_VERTICAL
            mBinding.tabHigh.setPadding(dp2px(20), 0, 0, 0)
        }
        if (matchResult!!.recommend_solution.high_solution == null) {
            mBinding.tabHigh.visibility = View.GONE
            mBinding.tabMedium.setBackgroundResource(R.drawable.card_bg)
            mBinding.tabMedium.gravity = Gravity.CENTER_VERTICAL
            mBinding.tabMedium.setPadding(dp2px(20), 0, 0, 0)
        }
        textTitle?.setText(R.string.recommendation)
        mBinding.layoutEmpty.visibility = View.GONE
        mBinding.layoutLoading.visibility = View.GONE
        mBinding.layoutResult.visibility = View.VISIBLE
        // Summary rows come straight from the bean; the bridge count text is the option field of
        // bridge_num.
        mBinding.tvDistance.text = matchResult?.distance
        mBinding.tvCameraNum.text = matchResult?.camera_num
        mBinding.tvResolution.text = matchResult?.px
        mBinding.tvBridgeNum.text = matchResult?.bridge_num?.option
        mBinding.tvNetworkType.setText(if (isDirect) 2131820871 else 2131820870)
        // Direct mode uses the selected variant of the link and WAN icons on both sides.
        mBinding.ivLinkLeft.setImageResource(if (isDirect) R.drawable.direc_selected else R.drawable.direct)
        mBinding.ivLinkRight.setImageResource(if (isDirect) R.drawable.direc_selected else R.drawable.direct)
        mBinding.ivWanLeft.setImageResource(if (isDirect) R.drawable.wan_selected else R.drawable.wan)
        mBinding.ivWanRight.setImageResource(if (isDirect) R.drawable.wan_selected else R.drawable.wan)
        // the medium solution is shown when asked for and present, or when there is no high one
        if ((isLow && matchResult!!.recommend_solution.medium_solution != null) || matchResult!!.recommend_solution.high_solution == null) {
            // Replacing urlStation here makes the station card open the page of the tier now on
            // screen.
            urlStation = matchResult!!.recommend_solution.medium_solution.station.skip_url
            Glide.with(mContext).load(matchResult!!.recommend_solution.medium_solution.station.pic_url)
                .into(mBinding.ivStation)
            mBinding.tvStationModel.text = matchResult!!.recommend_solution.medium_solution.station.model
            mBinding.tvStationProduct.text = matchResult!!.recommend_solution.medium_solution.station.product
            // Splits the description into one row per line and drops empty lines. Example:
            // "A\n\nB\n" splits into ["A", "", "B", ""] and ends as ["A", "B"].
            val desc: MutableList<String> =
                matchResult!!.recommend_solution.medium_solution.station.desc
                    .split("\n").toMutableList()
            val iter = desc.iterator()
            while (iter.hasNext()) {
                if (iter.next().isEmpty()) iter.remove()
            }
            mAdapter.setNewData(desc)
            // A tier may have no bridge. The bridge card is then hidden, and the bridge list and
            // image are not refilled.
            if (matchResult!!.recommend_solution.medium_solution.bridge != null) {
                urlBridge = matchResult!!.recommend_solution.medium_solution.bridge.skip_url
                mBinding.layoutBridgeInfo.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(matchResult!!.recommend_solution.medium_solution.bridge.pic_url)
                    .into(mBinding.ivBridge)
                mBinding.tvBridgeModel.text =
                    matchResult!!.recommend_solution.medium_solution.bridge.model
                mBinding.tvBridgeProduct.text =
                    matchResult!!.recommend_solution.medium_solution.bridge.product
                val desc2: MutableList<String> =
                    matchResult!!.recommend_solution.medium_solution.bridge.desc.split("\n")
                        .toMutableList()
                val iter2 = desc2.iterator()
                while (iter2.hasNext()) {
                    if (iter2.next().isEmpty()) iter2.remove()
                }
                mAdapter2.setNewData(desc2)
            } else mBinding.layoutBridgeInfo.visibility = View.GONE
        } else {
            urlStation = matchResult!!.recommend_solution.high_solution.station.skip_url
            Glide.with(mContext).load(matchResult!!.recommend_solution.high_solution.station.pic_url)
                .into(mBinding.ivStation)
            mBinding.tvStationModel.text = matchResult!!.recommend_solution.high_solution.station.model
            mBinding.tvStationProduct.text = matchResult!!.recommend_solution.high_solution.station.product
            val desc: MutableList<String> =
                matchResult!!.recommend_solution.high_solution.station.desc
                    .split("\n").toMutableList()
            val iter = desc.iterator()
            while (iter.hasNext()) {
                if (iter.next().isEmpty()) iter.remove()
            }
            mAdapter.setNewData(desc)
            if (matchResult!!.recommend_solution.high_solution.bridge != null) {
                urlBridge = matchResult!!.recommend_solution.high_solution.bridge.skip_url
                mBinding.layoutBridgeInfo.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(matchResult!!.recommend_solution.high_solution.bridge.pic_url)
                    .into(mBinding.ivBridge)
                mBinding.tvBridgeModel.text =
                    matchResult!!.recommend_solution.high_solution.bridge.model
                mBinding.tvBridgeProduct.text =
                    matchResult!!.recommend_solution.high_solution.bridge.product
                val desc2: MutableList<String> =
                    matchResult!!.recommend_solution.high_solution.bridge.desc.split("\n")
                        .toMutableList()
                val iter2 = desc2.iterator()
                while (iter2.hasNext()) {
                    if (iter2.next().isEmpty()) iter2.remove()
                }
                mAdapter2.setNewData(desc2)
            } else mBinding.layoutBridgeInfo.visibility = View.GONE
        }
        // The share layout is rebuilt on every render, with both tiers, whichever tab is selected.
        shareData()
    }

    /**
     * Turns matchResult into JSON with Gson and passes that string through
     * JsonSerializer.serialize before storing it as matchResult of a new BridgeDB row. The title
     * is the recommendation string, a dash and the distance, so a distance of "5km" gives
     * "<recommendation>-5km". isPtp is stored as false, and the summary fields are copied for the
     * history list.
     */
    fun saveHistory() {
        val s = JsonSerializer().serialize(Gson().toJson(matchResult))
        val bridgeDB = BridgeDB()
        bridgeDB.title=getString(R.string.recommendation)+"-"+matchResult?.distance
        bridgeDB.isPtp = false
        bridgeDB.isDirect= isDirect
        bridgeDB.distance=matchResult?.distance
        bridgeDB.camera=matchResult?.camera_num
        bridgeDB.resolve=matchResult?.px
        bridgeDB.matchResult=s
        LocalDbManager.getInstance().saveBridge(bridgeDB)
    }

    /**
     * Captures the bitmap before the dialog is built, so the preview and every share target use
     * the same image. The preview is as tall as the screen minus 321 dp, and its width keeps the
     * bitmap's aspect ratio. Example: a 2400 px screen at density 3 gives 2400 - 963 = 1437 px,
     * and a 1080 x 3000 bitmap then gets width 1080 / 3000 * 1437 = 517 px.
     */
    fun showShareLayout() {
        shareBitmap = getBitmap()
        shareDialogPlus = createBottomDialog(this) { dialog: Dialog ->
            val bindingItem = DialogItemBinding.inflate(layoutInflater)
            bindingItem.text1.visibility = View.VISIBLE
            val screenHeight = mContext.resources.displayMetrics.heightPixels
            val bitmapDrawable = BitmapDrawable(shareBitmap)
            val layoutParams:LinearLayout.LayoutParams = bindingItem.avatarImage1.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = screenHeight - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 321f, mContext.resources.displayMetrics
            ).toInt()
            layoutParams.width = (shareBitmap!!.width.toFloat()/shareBitmap!!.height*1f* layoutParams.height).toInt()
            bindingItem.avatarImage1.layoutParams = layoutParams
            bindingItem.avatarImage1.setImageDrawable(bitmapDrawable)
            // Saving needs storage or media permission. Request code 100 is what permissionSuccess
            // checks before it saves.
            bindingItem.text5.setOnClickListener {
                requestPermission(
                    getPermissions(),
                    100
                )
            }
            // The two options pass 0 and 2 unchanged to WxShareHelper.shareBitmap.
            bindingItem.text3.setOnClickListener { wxShare(0) }
            bindingItem.text2.setOnClickListener { wxShare(2) }
            // A fresh CallbackManager is stored in callback before sharing, so onActivityResult
            // can forward the Facebook result to it.
            bindingItem.text1.setOnClickListener {
                callback = CallbackManager.Factory.create()
                faceShare(
                    callback!!
                )
            }
            bindingItem.button.setOnClickListener { mV: View? ->
                dialog.dismiss()
            }
            // The inflated root is returned to createBottomDialog as the dialog content.
            bindingItem.root
        }
        shareDialogPlus?.show()
    }

    /**
     * Shows each string as one row, in text_content of the voltage_text layout; all six lists use
     * this adapter.
     */
    class Adapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.voltage_text) {
        protected override fun convert(helper: BaseViewHolder?, item: String?) {
            helper?.setText(R.id.text_content, item)
        }
    }

    /**
     * Converts with the screen's density and truncates toward zero. Example: 20 dp at density 2.75
     * gives 55 px.
     */
    private fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), this.resources.displayMetrics
        ).toInt()
    }

    /**
     * Fills the off-screen share layout with the summary and both tiers, so the captured image
     * holds medium and high side by side. A missing high tier hides the whole high block, and a
     * missing bridge hides only that tier's bridge block. When medium_solution is null, its block
     * is left as it is.
     */
    fun shareData() {
        mBinding.tvShareDistance.setText(matchResult?.distance)
        mBinding.tvShareCameraNum.setText(matchResult?.camera_num)
        mBinding.tvShareResolution.setText(matchResult?.px)
        mBinding.tvShareBridgeNum.text = matchResult?.bridge_num?.option
        mBinding.tvShareNetworkType.setText(if (isDirect) 2131820871 else 2131820870)
        if (matchResult!!.recommend_solution.medium_solution != null) {
            Glide.with(mContext)
                .load(matchResult!!.recommend_solution.medium_solution.station.pic_url)
                .into(mBinding.ivShareMediumStation)
            mBinding.tvShareMediumStationModel.text = matchResult!!.recommend_solution.medium_solution.station.model
            mBinding.tvShareMediumStationProduct.text  =
                matchResult!!.recommend_solution.medium_solution.station.product
            val desc2 = matchResult!!.recommend_solution.medium_solution.station.desc.split("\n").toMutableList()
            val iter2 = desc2.iterator()
            while (iter2.hasNext()) {
                if (iter2.next().isEmpty()) iter2.remove()
            }
            mAdapterShare.setNewData(desc2)
            if (matchResult!!.recommend_solution.medium_solution.bridge != null) {
                mBinding.layoutShareMediumBridge.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(matchResult!!.recommend_solution.medium_solution.bridge.pic_url)
                    .into(mBinding.ivShareMediumBridge)
                mBinding.tvShareMediumBridgeModel.text =
                    matchResult!!.recommend_solution.medium_solution.bridge.model
                mBinding.tvShareMediumBridgeProduct.text =
                    matchResult!!.recommend_solution.medium_solution.bridge.product
                val desc2: MutableList<String> =
                    matchResult!!.recommend_solution.medium_solution.bridge.desc.split("\n")
                        .toMutableList()
                val iter2 = desc2.iterator()
                while (iter2.hasNext()) {
                    if (iter2.next().isEmpty()) iter2.remove()
                }
                mAdapterShare2.setNewData(desc2)
            } else mBinding.layoutShareMediumBridge.visibility = View.GONE
        }
        if (matchResult!!.recommend_solution.high_solution != null) {
            Glide.with(mContext)
                .load(matchResult!!.recommend_solution.high_solution.station.pic_url)
                .into(mBinding.ivShareHighStation)
            mBinding.tvShareHighStationModel.text = matchResult!!.recommend_solution.high_solution.station.model
            mBinding.tvShareHighStationProduct.text =
                matchResult!!.recommend_solution.high_solution.station.product
            val desc2 = matchResult!!.recommend_solution.high_solution.station.desc.split("\n").toMutableList()
            val iter2 = desc2.iterator()
            while (iter2.hasNext()) {
                if (iter2.next().isEmpty()) iter2.remove()
            }
            mAdapterShare3.setNewData(desc2)
            if (matchResult!!.recommend_solution.high_solution.bridge != null) {
                mBinding.layoutShareHighBridge.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(matchResult!!.recommend_solution.high_solution.bridge.pic_url)
                    .into(mBinding.ivShareHighBridge)
                mBinding.tvShareHighBridgeModel.text = matchResult!!.recommend_solution.high_solution.bridge.model
                mBinding.tvShareHighBridgeProduct.text =
                    matchResult!!.recommend_solution.high_solution.bridge.product
                val desc2: MutableList<String> =
                    matchResult!!.recommend_solution.high_solution.bridge.desc.split("\n")
                        .toMutableList()
                val iter2 = desc2.iterator()
                while (iter2.hasNext()) {
                    if (iter2.next().isEmpty()) iter2.remove()
                }
                mAdapterShare4.setNewData(desc2)
            } else mBinding.layoutShareHighBridge.visibility = View.GONE
        } else {
            mBinding.layoutShareHigh.visibility = View.GONE
        }
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES is requested; older versions ask for both read
     * and write external storage.
     */
    fun getPermissions(): Array<String>? {
        val stringArrayList = java.util.ArrayList<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            stringArrayList.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            stringArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            stringArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return stringArrayList.toTypedArray()
    }
    /**
     * Only request code 100, the gallery save from the share dialog, leads to a save.
     */
    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        if (requestCode == 100) {
            shareBitmapToLocalMedia()
        }
    }

    /**
     * Closes the share dialog, shows the saving message, saves shareBitmap through ScreenshotUtil
     * and hides the message straight after the call. shareBitmap must already be set by
     * showShareLayout.
     */
    fun shareBitmapToLocalMedia() {
        if (shareDialogPlus != null) shareDialogPlus!!.dismiss()
        showCustomMsgDialog(R.string.saveing)
        ScreenshotUtil.saveBitmapToGallery(mContext, shareBitmap)
        hideDialog()
    }


    /**
     * When WxShareHelper reports WeChat is unavailable, a toast is shown and the share dialog
     * stays open; otherwise the dialog closes and the bitmap is passed on with the given type.
     */
    fun wxShare(i: Int) {
        if (!WxShareHelper.getInstance(mContext).isWxAvailable()) {
            ToastUtils.showToast(R.string.sever_error_wx)
        } else {
            if (shareDialogPlus != null) shareDialogPlus!!.dismiss()
            showCustomMsgDialog(R.string.saveing)
            WxShareHelper.getInstance(mContext).shareBitmap(shareBitmap, i)
            hideDialog()
        }
    }

    /**
     * Checks the network first; when offline, it shows a toast and leaves the dialog open. The
     * share result comes back through onActivityResult and the given CallbackManager.
     */
    private fun faceShare(shareCallback: CallbackManager) {
        if (!isNetworkAvailable(this)) {
            ToastUtils.showToast(R.string.networkError)
            return
        }
        if (shareDialogPlus != null) shareDialogPlus!!.dismiss()
        FaceShareHelper.share(shareBitmap!!, shareCallback, this)
    }
}
