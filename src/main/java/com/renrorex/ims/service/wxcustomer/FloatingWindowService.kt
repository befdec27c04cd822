/*
 * Runs a service that overlays two draggable floating cards, a customer-service card and a
 * device-connect card, on the content FrameLayout of the foreground activity. It attaches and
 * detaches them as activity lifecycle callbacks arrive, and holds only a weak reference to the
 * current container. startSearch scans the network with DeviceSearchTask. Each found router is
 * kept only if it is a supported model and is neither already listed nor in a Realm-backed
 * going-online list whose entries expire after six minutes. Listeners then decide whether to show
 * a dialog. onCreate must run first: it records the screen size and layout params that onBind uses
 * to measure, position and drag the cards.
 */
package com.renrorex.ims.service.wxcustomer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.ui.binding.CardImageBinding
import binding.DevFloatBinding
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.CommonWebViewActivity
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.base.BaseService
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.network.bean.WechatInviteResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.InviteDialog
import com.renrorex.ims.widget.ToastUtils
import app.lifecycle.ActivityLifeCycle
import app.lifecycle.ActivityRegistry
import app.lifecycle.ServiceLocator
import app.db.LocalDbManager
import app.db.PrefsStore
import io.realm.RealmResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import log.Logger
import app.network.ApiObserver
import org.json.JSONObject
import app.devicesearch.DeviceSearchTask
import app.util.AesUtil
import app.util.ViewUtils
import app.util.ViewUtils.dpToPx
import app.util.WifiUtils
import util.hideView
import util.setViewVisible
import util.showView
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.abs

open class FloatingWindowService : BaseService() {
    /**
     * Plain flag set by setEnabled and read by isEnabled; nothing else in this class reads it.
     */
    private var enabled = false
    /**
     * Created by the first addListener call. Methods that check isInitialized are safe before
     * that. The Wi-Fi callback, the device-card tap and the invite timer use the list without that
     * check.
     */
    private lateinit var mListenerList: MutableList<Listener>

    /** 是否显示设备 */
    private var updateFind: Boolean = true

    /** 是否开始搜索 */
    private var searching = false

    /** 是否正在显示弹窗等状态 */
    private var showing = false

    /** 标识是否显示了发起人、比邻 dialog */
    private var dialogShown = false

    /**
     * Cleared by startSearchAndRegister and otherwise set only through setInitialized.
     */
    private var initialized = true

    /**
     * Share/customer-service card. Inflated in onBind, so any method that touches it must run
     * after binding.
     */
    private lateinit var mBinding: CardImageBinding
    /**
     * Device-connect card, also inflated in onBind. Its visibility follows floatShown through
     * attach and detach.
     */
    private lateinit var mDevBinding: DevFloatBinding

    /**
     * Built once in onCreate and passed to every addView call for both cards.
     */
    private lateinit var layoutParams: WindowManager.LayoutParams

    private lateinit var currentActivity: Activity
    /**
     * Evaluated when the service object is constructed, so it starts with whatever activity
     * ActivityRegistry reports on top at that moment. attach later replaces it.
     */
    private var containerRef: WeakReference<FrameLayout?> = WeakReference(findContentLayout(ActivityRegistry.top()))
    /**
     * Collects the activities passed to addActivity that isIgnoredActivity lets through.
     */
    private val activityList = mutableListOf<Activity>()

    /**
     * Filled by initPageUrls under the keys "default", "homePageActivity" and "testPage".
     */
    private val pageUrls: MutableMap<String, String> = HashMap()
    /**
     * Screen size in pixels from onCreate. Drag clamping and snapping are computed from these
     * values.
     */
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    /**
     * Natural size of the share card, measured in onBind. Used to allow at most half of the card
     * off-screen.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Natural size of the device card, measured in onBind.
     */
    private var devWidth: Int = 0
    private var devHeight: Int = 0

    /**
     * Last raw pointer position. Both touch listeners share it to compute per-move deltas.
     */
    private var touchLastX = 0
    private var touchLastY = 0

    /**
     * Raw position at ACTION_DOWN. ACTION_UP compares against it to tell a tap (at most 2 px of
     * movement on each axis) from a drag.
     */
    private var touchDownX = 0
    private var touchDownY = 0

    /**
     * True while the share card should sit in the current container. updateFloatView adds the
     * share card only when this is set.
     */
    private var attached = false
    /**
     * Set when the user closes the share card or the service is destroyed. It stops the
     * resume/pause handlers from re-attaching the share card.
     */
    private var suppressed = false

    /**
     * The most recent scan task started by startSearch.
     */
    private var searchCallback: DeviceSearchTask? = null
    /**
     * Receives the mac-sorted router list at the end of each scan.
     */
    private var onSearchFinished: ((ArrayList<RouterBean>) -> Unit)? = null

    /**
     * Parsed from PrefsStore on every startSearch. isSupportedRouter matches product names against
     * it.
     */
    private var supportInfo: AllSupportResponse? = null
    /**
     * When false, isSupportedRouter accepts every router.
     */
    private var supportFiltering = false

    /** 是否显示了 挂件 */
    private var floatShown = false

    /** 是否处于已准备状态 */
    private var ready = false

    /** 标识是否有分享 */
    private var noShare = false

    /**
     * Macs whose add request got a non-zero resp_code in addDevicesByMac.
     */
    private val addedMacs = mutableListOf<String>()
    /**
     * Macs still pending when an add run timed out. removeIgnoredRouters drops them from routers.
     */
    private val ignoredMacs = mutableListOf<String>()
    /**
     * Macs to add. Callers fill this live list through getPendingMacs, and addDevicesByMac removes
     * the ones that succeed.
     */
    private val pendingMacs = mutableListOf<String>()
    /**
     * Routers found by the latest scan, unique by mac.
     */
    private val routers = mutableListOf<RouterBean>()
    /**
     * Devices recently submitted for adding, mirrored in Realm. A router whose mac is here is
     * hidden from scan results until its entry expires.
     */
    private var goingOnline: MutableList<GoingOnlineDB> = mutableListOf()

    /**
     * Handle for the running expiry tick. It is cancelled before goingOnline is replaced, so only
     * one tick loop runs at a time.
     */
    private var expiryJob: Job? = null
    /**
     * Handle for the invite check, so a repeated startSearchAndRegister cancels the earlier one.
     */
    private var inviteJob: Job? = null

    /**
     * Callbacks for the UI that hosts the cards. Most paths notify only the first registered
     * listener; the Wi-Fi-off path notifies all of them.
     */
    interface Listener {
        fun onDialogShow(showIndicator: Boolean = false)
        fun onFloatDismiss()
    }

    open inner class LocalBinder : Binder()

    /**
     * Orders routers by mac with String.compareTo. A null bean or null mac compares as the empty
     * string.
     */
    private object RouterMacComparator : Function2<RouterBean?, RouterBean?, Int> {
        override fun invoke(
            first: RouterBean?,
            second: RouterBean?,
        ): Int {
            return (first?.mac ?: "").compareTo(second?.mac ?: "")
        }
    }

    /**
     * 发送比邻邀请
     */
    private fun sendWechatInvite(recommendCode: String) {
        // Sends the recommend code as an invite request. On success it overwrites the clipboard
        // and shows a success toast.
        val wechatInviteResp = WechatInviteResp(recommendCode)
        RequestManager.getInstance().sendWechatInvite(wechatInviteResp, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(result: BaseResponse) {
                ViewUtils.copyToClipboard("")
                ToastUtils.showSuccess(R.string.cloud_apply_neighbour_success)
            }

            override fun onFailure(code: Int) {
                // Four specific codes get their own error toast. Any other code gets the generic
                // failure toast only when ErrorCode does not class it as a cloud error; cloud
                // errors show nothing here.
                if (code == 28) {
                    ToastUtils.showError(R.string.cloud_already_neighbor)
                } else if (code == 22) {
                    ToastUtils.showError(R.string.cloud_invite_failed_not)
                } else if (code == 62) {
                    ToastUtils.showError(R.string.cloud_neighbor_full_cannot_share)
                } else if (code == 61) {
                    ToastUtils.showError(R.string.cloud_relation_full_cannot_share)
                } else if (!ErrorCode.isCloudError(code)) {
                    ToastUtils.showError(R.string.cloud_apply_neighbour_fail)
                }
            }
        })
    }

    private fun initPageUrls() {
        pageUrls["default"] = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
        pageUrls["homePageActivity"] = "主页"
        pageUrls["testPage"] = "测试"
    }

    /** Rounds the card's corners, in pixels: left-top, right-top, left-bottom, right-bottom. */
    private fun View.setCornerRadii(leftTop: Int, rightTop: Int, leftBottom: Int, rightBottom: Int) {
        // mutate() gives this view its own drawable state, so changing the radii does not affect
        // other views that share the same drawable. A background that is not a GradientDrawable is
        // replaced by a new white one.
        val shape = (background as? GradientDrawable)?.mutate() as? GradientDrawable
            ?: GradientDrawable().apply { setColor(Color.WHITE) }
        // GradientDrawable takes eight values as x/y pairs in the order top-left, top-right,
        // bottom-right, bottom-left. That is why rightBottom comes before leftBottom here.
        shape.cornerRadii = floatArrayOf(
            leftTop.toFloat(), leftTop.toFloat(), rightTop.toFloat(), rightTop.toFloat(),
            rightBottom.toFloat(), rightBottom.toFloat(), leftBottom.toFloat(), leftBottom.toFloat()
        )
        background = shape
    }

    /**
     * Returns the activity's android.R.id.content view. Any failure, including a cast error if
     * that view is not a FrameLayout, is printed and turned into null.
     */
    private fun findContentLayout(activity: Activity?): FrameLayout? {
        if (activity == null) return null
        return try {
            activity.window.decorView.findViewById<View?>(android.R.id.content) as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Matches on the activity's localClassName, so a subclass or a different package path that
     * still contains this text also counts.
     */
    private fun isRouterMainActivity(activity: Activity?): Boolean {
        return activity?.localClassName?.contains("activity.router.RouterMainActivity") ?: false
    }

    /**
     * Called for resume events and from onBind and showFloatWindow. It moves the card or cards
     * into the newly resumed activity's content layout.
     */
    private fun handleActivityResumed(activity: Activity?) {
        // The share card is re-attached only when isIgnoredActivity returns false and the user has
        // not closed the card.
        if (!isIgnoredActivity(activity) && !suppressed) {
            val layout = findContentLayout(activity)
            layout?.let {
                attached = true
                attach(it)
            }
        }
        // The device card follows only RouterMainActivity, and only while floatShown is set.
        if (floatShown && isRouterMainActivity(activity)) {
            val layout = findContentLayout(activity)
            layout?.let {
                attach(it, true)
            }
        }
    }

    /**
     * Returns true for every activity. Callers attach, detach or record only the activities for
     * which this returns false.
     */
    private fun isIgnoredActivity(activity: Activity?): Boolean {
        return true
    }

    /**
     * Mirror of handleActivityResumed. It takes the cards out of the paused activity's layout so
     * they can be re-added to the next one.
     */
    private fun handleActivityPaused(activity: Activity?) {
        if (!isIgnoredActivity(activity) && !suppressed) {
            val layout = findContentLayout(activity)
            layout?.let {
                detach(it)
                attached = false
            }
        }
        if (floatShown && isRouterMainActivity(activity)) {
            val layout = findContentLayout(activity)
            layout?.let {
                detach(it, true)
            }
        }
    }

    /**
     * May return null once the referenced layout has been garbage-collected. Callers check for
     * that before adding views.
     */
    private fun getContainer(): FrameLayout? {
        return containerRef.get()
    }

    /**
     * Re-parents one card into the current container. devCard selects the device card (gated by
     * floatShown); otherwise the share card is used (gated by attached).
     */
    private fun updateFloatView(devCard: Boolean) {
        if (getContainer() != null) {
            if (devCard) {
                // A view can have only one parent, so it is removed from any old activity's layout
                // before addView. Without this, addView would throw.
                if (mDevBinding.root.parent != null) {
                    (mDevBinding.root.parent as ViewGroup).removeView(mDevBinding.root)
                }
                // isAttachedToWindow is false after the removal above, so this check mainly guards
                // against adding the card twice.
                if (floatShown) {
                    if (!ViewCompat.isAttachedToWindow(mDevBinding.root)) {
                        getContainer()!!.addView(mDevBinding.root, layoutParams)
                    }
                }
            } else {
                // Same re-parenting for the share card.
                if (mBinding.root.parent != null) {
                    (mBinding.root.parent as ViewGroup).removeView(mBinding.root)
                }
                // When attached is false the share card is only removed, not re-added.
                if (attached) {
                    if (!ViewCompat.isAttachedToWindow(mBinding.root)) {
                        getContainer()!!.addView(mBinding.root, layoutParams)
                    }
                }
            }
        }
    }

    /**
     * Swaps the weak container reference to the given layout, then lets updateFloatView move the
     * chosen card there.
     */
    private fun attach(layout: FrameLayout, devCard: Boolean = false) {
        // The previous reference is cleared before it is replaced, so it no longer keeps any
        // referent.
        if (getContainer() != null) {
            containerRef.clear()
        }
        containerRef = WeakReference(layout)
        updateFloatView(devCard)
    }

    /**
     * Removes a card only when its parent is exactly the given layout. Detaching against another
     * activity's layout leaves the card where it is. A null layout does nothing.
     */
    private fun detach(
        layout: FrameLayout?,
        devCard: Boolean = false,
    ) {
        if (devCard) {
            if (layout != null) {
                if (mDevBinding.root.parent == layout) {
                    if (mDevBinding.root.parent != null) {
                        layout.removeView(mDevBinding.root)
                    }
                }
            }
        } else {
            if (layout != null) {
                if (mBinding.root.parent == layout) {
                    if (mBinding.root.parent != null) {
                        layout.removeView(mBinding.root)
                    }
                }
            }
        }
    }

    /**
     * With filtering on, a router is supported when its lowercased product name contains any
     * lowercased dev_mode from supportInfo. For example, product "AX3000-Pro" matches dev_mode
     * "ax3000".
     */
    private fun isSupportedRouter(routerBean: RouterBean): Boolean {
        if (!supportFiltering) return true
        // With filtering on but no parsed support list, every router is rejected.
        val supportBeanList = supportInfo?.renrorex ?: return false

        for (pairSupport in supportBeanList) {
            for (pair in pairSupport.dev_support_list) {
                val deviceModel = routerBean.product.lowercase(Locale.getDefault())
                val supportModel = pair.dev_mode.lowercase(Locale.getDefault())
                if (deviceModel.contains(supportModel)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Synchronized so that the concurrent callers, saveGoingOnlineToRealm,
     * loadGoingOnlineFromRealm and its own re-arm, assign expiryJob one at a time.
     */
    @Synchronized
    private fun startExpiryTimer() {
        // An empty list starts no tick, so the loop stops by itself once every entry has expired.
        if (goingOnline.isNotEmpty()) {
            expiryJob =
                timeFlow(CoroutineScope(Dispatchers.Main + Job()), 1000L) {
                    // Each tick removes expired entries through the iterator, which avoids a
                    // ConcurrentModificationException while walking the list.
                    val iterator = goingOnline.iterator()
                    val currentTime = System.currentTimeMillis()
                    while (iterator.hasNext()) {
                        val router = iterator.next()
                        // Entries whose Realm object is no longer valid are dropped from memory
                        // only; there is nothing left to delete from Realm.
                        if (router.isValid) {
                            // 6 * 60 * 1000 = 360000 ms. An entry stamped 400000 ms ago is deleted
                            // from Realm and from the list; one stamped 300000 ms ago stays until
                            // a later tick.
                            if (currentTime - router.timestamp >= 6 * 60 * 1000) {
                                LocalDbManager.getInstance().deleteGoingOnline(GoingOnlineDB(router.product, router.sn, router.mac))
                                iterator.remove()
                            }
                        } else {
                            iterator.remove()
                        }
                    }
                    // Re-arms the timer while entries remain, giving roughly one check per second.
                    if (goingOnline.isNotEmpty()) {
                        startExpiryTimer()
                    }
                }
        }
    }

    /**
     * Drops from routers every router whose mac is in ignoredMacs, so devices that failed to add
     * vanish from the scan results.
     */
    private fun removeIgnoredRouters() {
        val iterator = routers.iterator()
        while (iterator.hasNext()) {
            val router = iterator.next()
            if (ignoredMacs.contains(router.mac)) {
                iterator.remove()
            }
        }
    }

    /**
     * Stops the old tick, replaces the in-memory list, persists the new entries, then restarts the
     * tick on the new list.
     */
    private fun saveGoingOnlineToRealm(onlineList: List<GoingOnlineDB>) {
        Logger.d("saveGoingOnlineToRealm: $onlineList")
        expiryJob?.cancel()
        goingOnline = onlineList.toMutableList()
        LocalDbManager.getInstance().saveGoingOnlineList(onlineList)
        startExpiryTimer()
    }

    /**
     * Realm change callback registered by loadGoingOnlineFromRealm. Changes are deliberately
     * ignored, so goingOnline changes only through this class.
     */
    private fun ignoreRealmChange(results: RealmResults<GoingOnlineDB>?) {
        // 变更回调无需处理
    }

    /**
     * true marks a dialog as showing, which also blocks startSearch, and tells the first listener
     * to show without the indicator. false only clears dialogShown.
     */
    private fun updateDialogShown(updateIndicator: Boolean) {
        dialogShown = updateIndicator
        if (updateIndicator) {
            showing = true
            if (this::mListenerList.isInitialized && mListenerList.isNotEmpty()) {
                mListenerList.first().onDialogShow(false)
            }
        }
    }

    /**
     * Stores the flag read back by isEnabled.
     */
    fun setEnabled(v: Boolean) {
        enabled = v
    }

    // 尝试显示分享邀请
    fun startSearchAndRegister() {
        // noShare is reset so that ready, set by a scan that finishes first, waits for this check
        // to decide. If no share is found, the pending ready state becomes an onDialogShow(false)
        // call.
        initialized = false
        noShare = false
        // This timer fires once, a second later, and may open an InviteDialog while the pending
        // code is still stored; sendWechatInvite clears the code only on success.
        inviteJob?.cancel()
        inviteJob = timeFlow(CoroutineScope(Dispatchers.Main + Job()), 1000L) {
            // All three marker characters must be present. Anything else counts as "no share" and
            // releases a deferred ready state.
            val pendingCode = ViewUtils.readPendingCode()
            // The same three-step "no share" handling appears here, after a failed decrypt, and in
            // the dialog's cancel action. Each one consumes ready only once.
            if (pendingCode.isEmpty() || !pendingCode.contains(":") || !pendingCode.contains("】") || !pendingCode.contains("#")) {
                noShare = true
                if (ready && mListenerList.isNotEmpty()) {
                    ready = false
                    mListenerList.first().onDialogShow(false)
                }
                return@timeFlow
            }
            // Only the text after the first '#' is decrypted.
            val substring = pendingCode.substring(pendingCode.indexOf("#") + 1)
            val decrypt = AesUtil.decrypt(substring, "AES_KEY_PLACEHOLDER")
            if (decrypt.isEmpty()) {
                noShare = true
                if (ready && mListenerList.isNotEmpty()) {
                    ready = false
                    mListenerList.first().onDialogShow(false)
                }
                return@timeFlow
            }
            // The regex escapes '*', so the split is on the literal "*#@". Trailing empty pieces
            // are dropped.
            val infoArray = decrypt.split("\\*#@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val len = infoArray.size
            val token = infoArray[0]
            val nickname = infoArray[1]
            // With more than three parts and a non-empty third part, the name becomes
            // "nickname(third)". For example, "t*#@nick*#@alias*#@c1" gives name "nick(alias)" and
            // code "c1", while "t*#@nick*#@c1" gives "nick" and "c1".
            val name = if ((len > 3 && !android.text.TextUtils.isEmpty(infoArray[2]))) nickname + "(" + infoArray[2] + ")" else nickname
            // The code sent with the invite is always the last part, whatever the count.
            val code = infoArray[(len - 1)]
            // The dialog needs a live container's context. If the weak reference is gone, no
            // dialog appears and noShare stays false.
            if (getContainer() != null) {
                InviteDialog(
                    getContainer()!!.context,
                    name,
                    token,
                    { sendWechatInvite(code) },
                    {
                        noShare = true
                        if (ready && mListenerList.isNotEmpty()) {
                            ready = false
                            mListenerList.first().onDialogShow(false)
                        }
                    }).show()
            }
        }
    }

    /**
     * Registers this service for Wi-Fi state. setUpdateFind(false) unregisters it again.
     */
    fun registerCallbacksForWifi() {
        val wifiUtils = WifiUtils.getInstance()
        wifiUtils.registerStateReceiver(this)
        wifiUtils.addListener { enabled ->
            if (!enabled) {
                routers.clear()
                showing = false
                dismissFloat()
                mListenerList.forEach {
                    it.onFloatDismiss()
                }
            }
        }
    }

    /**
     * 打开客服
     */
    open fun openCustomerService() {
        // Needs a top activity to start from; with none, nothing happens.
        val activity = ActivityRegistry.top() ?: return
        Logger.d(activity.javaClass.name)
        // The web page URL ends with the cloud id as its "u" parameter, so each user opens the
        // page under their own id.
        val bundle =
            Bundle().apply {
                putString(
                    "webViewUrl",
                    "https://kefu.example/client?k=APP_KEY_PLACEHOLDER&wp=1&robotShuntSwitch=1&robotId=ROBOT_ID_PLACEHOLDER&gid=GROUP_ID_PLACEHOLDER&language=zh-cn&templateId=TEMPLATE_ID_PLACEHOLDER&u=" + PrefsStore.getCloudId(),
                )
                putString("webViewTitle", this@FloatingWindowService.getString(R.string.cloud_help_fdl_customer_service))
            }
        // Launched from the top activity's context rather than the service's own context.
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * Inflates and measures both cards, wires their click and drag handlers, sets their start
     * positions, and then attaches to the current top activity. screenWidth and screenHeight come
     * from onCreate, which the platform runs before onBind.
     */
    @SuppressLint("ClickableViewAccessibility")
    public override fun onBind(intent: Intent?): IBinder? {
        // 分享 UI
        mBinding =
            CardImageBinding.inflate(LayoutInflater.from(application), null, false)

        // 设备快捷连接 UI
        mDevBinding = DevFloatBinding.inflate(LayoutInflater.from(application), null, false)

        // 计算视图尺寸，(1 shl 30) - 1 为 MeasureSpec 可表示的最大尺寸
        val measureSpecWidth = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        // AT_MOST with the largest size a MeasureSpec can hold lets each card measure to its
        // natural wrap size.
        val measureSpecHeight = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)

        // These measured sizes drive the drag limits and the edge snapping.
        mBinding.root.measure(measureSpecWidth, measureSpecHeight)
        viewWidth = mBinding.root.measuredWidth
        viewHeight = mBinding.root.measuredHeight

        // The device card starts at the left edge, 154 dp above the bottom of its card.
        mDevBinding.root.run {
            measure(measureSpecWidth, measureSpecHeight)
            devWidth = measuredWidth
            devHeight = measuredHeight
            x = 0f
            y = ((screenHeight - (devHeight + dpToPx(this@FloatingWindowService, 154f))).toFloat())
            // Rounding only the right corners matches the left-snapped state. Only the left close
            // button is shown, as ACTION_UP does for the left side.
            setCornerRadii(0, dpToPx(this@FloatingWindowService, 25f), 0, dpToPx(this@FloatingWindowService, 25f))
        }

        // 设备挂件关闭按钮
        var focusView: View = mDevBinding.imageCloseEnd
        // The end close button and the left close button both dismiss the card and turn off device
        // discovery, which stops later scans and unregisters the Wi-Fi receiver.
        hideView(focusView)

        focusView.setOnClickListener {
            dismissFloat()
            setUpdateFind(false)
        }

        // The same variable is reused for the second close button.
        focusView = mDevBinding.imageCloseLeft
        showView(focusView)

        focusView.setOnClickListener {
            dismissFloat()
            setUpdateFind(false)
        }

        // Returning true consumes every event, so the card handles its own taps rather than
        // through a click listener.
        mDevBinding.imageDev.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchLastX = event.rawX.toInt()
                    touchLastY = event.rawY.toInt()

                    touchDownX = event.rawX.toInt()
                    touchDownY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    val dx = x - touchLastX
                    val dy = y - touchLastY
                    touchLastX = x
                    touchLastY = y
                    // y is clamped to 3%..90% of screen height. For example, with screenHeight
                    // 2000 the card stays between 60 and 1800 px.
                    if (mDevBinding.root.y + dy <= (screenHeight * 0.03)) { // 限制在屏幕顶部
                        mDevBinding.root.y = (screenHeight * 0.03).toFloat()
                    } else if ((mDevBinding.root.y + dy >= (screenHeight * 0.9))) { // 限制在屏幕底部
                        mDevBinding.root.y = (screenHeight * 0.9).toFloat()
                    } else {
                        mDevBinding.root.y += dy
                    }

                    // x may go up to half the card width past either edge before it is clamped.
                    if (mDevBinding.root.x + dx <= 0 - (devWidth / 2)) { // 限制在屏幕左边
                        mDevBinding.root.x = (0 - (devWidth / 2)).toFloat()
                    } else if ((mDevBinding.root.x + dx >= (screenWidth - (devWidth / 2)))) { // 限制在屏幕右边
                        mDevBinding.root.x = (screenWidth - (devWidth / 2)).toFloat()
                    } else {
                        mDevBinding.root.x += dx
                    }

                    // While dragging, both close buttons are hidden and all four corners are
                    // rounded. ACTION_UP restores the side-specific look.
                    hideView(mDevBinding.imageCloseEnd)
                    hideView(mDevBinding.imageCloseLeft)
                    mDevBinding.root.setCornerRadii(
                        dpToPx(this@FloatingWindowService, 25f),
                        dpToPx(this@FloatingWindowService, 25f),
                        dpToPx(this@FloatingWindowService, 25f),
                        dpToPx(this@FloatingWindowService, 25f),
                    )
                }

                MotionEvent.ACTION_UP -> {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    // A movement of at most 2 px on each axis counts as a tap. The tap opens the
                    // dialog through the first listener and detaches the card, yet the snap below
                    // still runs.
                    if (abs(x - touchDownX) <= 2 && abs(y - touchDownY) <= 2) {
                        showing = true
                        mListenerList.first().onDialogShow(true)
                        dismissFloat()

                    }
                    // Snaps to whichever half holds the card. For example, with screenWidth 1080
                    // and devWidth 200, the threshold is 440, so x = 500 snaps to 880.
                    val isRightSide = mDevBinding.root.x > (screenWidth - devWidth) / 2
                    if (isRightSide) {
                        // When snapped right, the right corners are squared, because setCornerRadii takes the
                        // corner radii in the order left-top, right-top, left-bottom, right-bottom
                        // as used here, and the close button moves to the inner side.
                        mDevBinding.root.x = (screenWidth - devWidth).toFloat()
                        mDevBinding.root.setCornerRadii(
                            dpToPx(this@FloatingWindowService, 25f),
                            0,
                            dpToPx(this@FloatingWindowService, 25f),
                            0,
                        ) // 更新圆角
                    } else {
                        mDevBinding.root.x = 0f
                        mDevBinding.root.setCornerRadii(
                            0,
                            dpToPx(this@FloatingWindowService, 25f),
                            0,
                            dpToPx(this@FloatingWindowService, 25f),
                        ) // 更新圆角
                    }
                    // Exactly one close button is visible: the end button on the right side, the
                    // left button on the left side.
                    mDevBinding.imageCloseEnd.setViewVisible(isRightSide)
                    mDevBinding.imageCloseLeft.setViewVisible(!isRightSide)
                }
            }
            return@setOnTouchListener true
        }

        // 添加 关闭分享挂件 事件
        mBinding.imgFirst.setOnClickListener {
            // Closing the share card sets suppressed, so later resume and pause events no longer
            // re-attach it.
            detach(getContainer())
            suppressed = true
        }

        // 给分享图添加拖动事件
        mBinding.contentLayout.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchLastX = event.rawX.toInt()
                    touchLastY = event.rawY.toInt()

                    touchDownX = event.rawX.toInt()
                    touchDownY = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()
                    val dx = x - touchLastX
                    val dy = y - touchLastY
                    touchLastX = x
                    touchLastY = y
                    // The share card uses the same 3%..90% vertical clamp as the device card.
                    if (mBinding.root.y + dy <= (screenHeight * 0.03)) { // 限制在屏幕顶部
                        mBinding.root.y = (screenHeight * 0.03).toFloat()
                    } else if ((mBinding.root.y + dy >= (screenHeight * 0.9))) { // 限制在屏幕底部
                        mBinding.root.y = (screenHeight * 0.9).toFloat()
                    } else {
                        mBinding.root.y += dy
                    }

                    // Horizontal clamp uses the share card's own width.
                    if (mBinding.root.x + dx <= 0 - (viewWidth / 2)) { // 限制在屏幕左边
                        mBinding.root.x = (0 - (viewWidth / 2)).toFloat()
                    } else if ((mBinding.root.x + dx >= (screenWidth - (viewWidth / 2)))) { // 限制在屏幕右边
                        mBinding.root.x = (screenWidth - (viewWidth / 2)).toFloat()
                    } else {
                        mBinding.root.x += dx
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val x = event.rawX.toInt()
                    val y = event.rawY.toInt()

                    // A tap sends a fire-and-forget "customer_service" report whose result is
                    // ignored, then opens the customer-service page. A drag does neither.
                    if (abs(x - touchDownX) <= 2 && abs(y - touchDownY) <= 2) {
                        // 埋点统计
                        RequestManager.getInstance().reportBury("customer_service", object : ApiObserver<BaseResponse>(true) {
                            override fun onSuccess(response: BaseResponse?) {
                            }

                            override fun onFailure(code: Int) {
                            }
                        })
                        // 处理点击
                        openCustomerService()
                    }

                    // 自动吸附到最近的边缘
                    if (mBinding.root.x > (screenWidth - viewWidth) / 2) {
                        // The share card snaps to fixed fractions of the screen width, not to a
                        // flush edge. With 1080 px that is x = 885.6 on the right or 21.6 on the
                        // left.
                        mBinding.root.x = (screenWidth * 0.82).toFloat()
                    } else {
                        mBinding.root.x = (screenWidth * 0.02).toFloat()
                    }
                }
            }
            return@setOnTouchListener true
        }

        // 初始化布局
        mBinding.root.run {
            // The share card starts 7 dp in from the right edge and 154 dp above the bottom.
            this.x = (screenWidth - (viewWidth + dpToPx(this@FloatingWindowService, 7f))).toFloat()
            this.y = ((screenHeight - (viewHeight + dpToPx(this@FloatingWindowService, 154f))).toFloat())
        }

        // Without a top activity the binder is returned with currentActivity unset. Cards attach
        // on the next resume event instead.
        val activity = ActivityRegistry.top() ?: return LocalBinder()
        currentActivity = activity
        val layout = findContentLayout(currentActivity)
        // Points the container at the top activity even when isIgnoredActivity later skips the
        // attach.
        containerRef = WeakReference(layout)
        if (!isIgnoredActivity(currentActivity)) {
            handleActivityResumed(currentActivity)
        }
        return LocalBinder()
    }

    // region Service 生命周期

    override fun onCreate() {
        (ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?)?.onDestroy()
        super.onCreate()


        // Before this, onCreate calls onDestroy on any instance ServiceLocator returns under this
        // class name. The callback then routes type 2 to handleActivityResumed and type 3 to
        // handleActivityPaused.
        ActivityLifeCycle.getInstance().addCallback { type, activity ->
            when (type) {
                2 -> this.handleActivityResumed(activity)
                3 -> this.handleActivityPaused(activity)
                8 -> this.isInitialized()
            }
        }
        initPageUrls()
        // Screen size is read once here. Drag limits and snap points therefore reflect the metrics
        // at creation.
        val metrics = resources.displayMetrics
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        // Top-start gravity with wrap-content size. Both cards are positioned only through their x
        // and y properties.
        layoutParams = WindowManager.LayoutParams()
        layoutParams.run {
            format = PixelFormat.RGBA_8888
            gravity = Gravity.START or Gravity.TOP
            flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Removes the share card only if it was attached, and blocks re-attaching by setting
     * suppressed and clearing floatShown. Both timers are cancelled so their coroutines stop.
     */
    public override fun onDestroy() {
        if (attached) {
            detach(getContainer())
            attached = false
            suppressed = true
            floatShown = false
        }
        expiryJob?.cancel()
        inviteJob?.cancel()
        super.onDestroy()
    }

    /**
     * 显示浮窗
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showFloatWindow() {
        // showing is cleared so the next startSearch is not blocked.
        floatShown = true
        showing = false

        // Requires a top activity; the !! throws when ActivityRegistry has none.
        val activity = ActivityRegistry.top()!!
        currentActivity = activity
        handleActivityResumed(currentActivity)
    }

    /**
     * 关闭设备浮窗
     */
    fun dismissFloat(notify: Boolean = false) {
        // Clearing floatShown before the detach keeps resume events from re-adding the device
        // card.
        floatShown = false
        detach(getContainer(), true)
        // Only with notify does the first listener hear about the dismissal, and showing is
        // cleared. The default call is silent.
        if (notify) {
            showing = false
            if (this::mListenerList.isInitialized && mListenerList.isNotEmpty()) {
                mListenerList.first().onFloatDismiss()
            }
        }
    }

    // endregion

    // region 扩展

    /**
     * 隐藏浮窗
     */
    open fun hideFloatWindow() {
        // Hides the share card without detaching it, so it comes back only when the visibility is
        // set again.
        mBinding.root.visibility = View.GONE
    }

    /**
     * 隐藏浮窗
     */
    open fun hideFloat() {
        mBinding.root.visibility = View.GONE
    }

    /**
     * Reloads the support list and the filter switch on every call, even when the guard below then
     * returns.
     */
    fun startSearch() {
        val s1 = PrefsStore.getAllSupportMode()
        supportInfo = Gson().fromJson(s1, AllSupportResponse::class.java)
        supportFiltering = PrefsStore.isModeInterflow()
        Logger.d("floatwin ----------> isSearching = " + searching + ", isShowing = " + showing + ", isUpdateFind = " + updateFind)
        // A scan starts only when none is running, no dialog is showing, discovery is on and the
        // user is logged in.
        if (searching || showing || !updateFind || !PrefsStore.isLoggedIn()) return
        // Results always start from an empty list, so getRouters reflects only the current scan.
        routers.clear()
        searching = true
        Logger.d("floatwin -----------> service search start")

        val searchTask =
            object : DeviceSearchTask() {
                override fun onDeviceFound(addr: String, json: String) {
                    // Replies that contain "resp_code" belong to add requests, which
                    // addDevicesByMac handles. They are skipped here.
                    if (json.contains("resp_code")) return
                    Logger.d("floatwin -----------> service search json = $json")
                    val router = Gson().fromJson(json, RouterBean::class.java)
                    // Mesh devices and devices reporting status 1 are never listed.
                    if (router.type == "mesh" || router.status == 1) return
                    // De-duplicates by mac within this scan.
                    val manageContains =
                        routers.any { r ->
                            r.mac == router.mac
                        }
                    var goingOnlineContains = false
                    if (!manageContains) {
                        // A mac found in the going-online list is hidden until its entry expires.
                        // Meeting an invalid entry first ends the callback for this device.
                        for (d in goingOnline) {
                            if (!d.isValid) return
                            if (d.mac == router.mac) {
                                goingOnlineContains = true
                                break
                            }
                        }
                    }
                    // 判断是否为 支持设备
                    if (isSupportedRouter(router) && !manageContains && !goingOnlineContains) {
                        // The responder address is stored on the bean for later add requests.
                        router.addr = addr
                        routers.add(router)
                    }
                }

                // Runs when the scan window ends. It releases the searching lock before delivering
                // results, so the callback may start a new scan.
                override fun onTimeout() {
                    Logger.d("floatwin -----------> service search end")
                    Logger.d("floatwin ----------> isNoShare = " + noShare + ", isShowFloat = " + isFloatShown() + ", isUpdateFind = " + isUpdateFind())
                    setSearching(false)
                    onSearchFinished?.invoke(getSortedRouters())
                    // Dialog decisions apply only while discovery is on and the device card is not
                    // already shown.
                    if (isUpdateFind() && !isFloatShown()) {
                        // With routers found and a share possibly pending, the dialog is deferred
                        // by setting ready. startSearchAndRegister later releases it if no share
                        // turns up.
                        if (routers.isNotEmpty() && !noShare) {
                            ready = true
                        } else {
                            // Otherwise the dialog shows when routers were found. With none, only
                            // dialogShown is cleared.
                            updateDialogShown(routers.isNotEmpty())
                        }
                    }
                }
            }

        searchCallback = searchTask
        searchTask.start3()
    }

    /**
     * Returns the live list, so callers' changes affect removeIgnoredRouters.
     */
    fun getIgnoredMacs(): MutableList<String> {
        return ignoredMacs
    }

    /**
     * Maps each pending mac to its router's serial number. Macs not found in routers, or whose sn
     * is null, are left out.
     */
    fun getSnListForMacs(): List<String> {
        return pendingMacs.mapNotNull { mac ->
            routers.firstOrNull { it.mac == mac }?.sn
        }
    }

    /**
     * Keeps the routers order and includes only routers whose mac was added successfully.
     */
    fun getAddedRouters(): ArrayList<RouterBean> {
        return ArrayList<RouterBean>().apply {
            routers.forEach {
                if (addedMacs.contains(it.mac)) {
                    add(it)
                }
            }
        }
    }

    /**
     * Replaces the in-memory list with what Realm holds and starts the expiry tick when that list
     * is not empty. The query must return non-null, or the !! throws.
     */
    fun loadGoingOnlineFromRealm() {
        expiryJob?.cancel()
        goingOnline =
            LocalDbManager.getInstance().queryGoingOnline(
                {
                    ignoreRealmChange(it)
                })!!.toMutableList()
        if (goingOnline.isNotEmpty()) {
            startExpiryTimer()
        }
    }

    /**
     * Sorts a copy, so the order of routers itself is unchanged.
     */
    fun getSortedRouters(): ArrayList<RouterBean> {
        return routers.toMutableList().apply {
            sortWith(Comparator(RouterMacComparator))
        }.let {
            ArrayList(it)
        }
    }

    // endregion

    // region 基本方法
    fun isInitialized(): Boolean {
        return initialized
    }

    fun setInitialized(w: Boolean) {
        initialized = w
    }

    fun setSearchCallback(callback: ((ArrayList<RouterBean>) -> Unit)?) {
        onSearchFinished = callback
    }

    /**
     * Appends, so the listener registered first stays the one most notifications reach.
     */
    fun addListener(listener: Listener) {
        if (this::mListenerList.isInitialized) {
            mListenerList.add(listener)
            return
        }
        mListenerList = mutableListOf(listener)
    }

    /**
     * Removes the most recently added listener; does nothing when there are none.
     */
    fun removeLastListener() {
        if (this::mListenerList.isInitialized && mListenerList.isNotEmpty()) {
            mListenerList.removeAt(mListenerList.size - 1)
        }
    }

    fun isFloatShown(): Boolean {
        return floatShown
    }

    fun getRouters(): List<RouterBean> {
        return routers
    }

    /**
     * Counts pending macs whose router sub_type is "wrouter" or "wrouter_child". Macs missing from
     * routers are not counted.
     */
    fun countWRouters(): Int {
        var count = 0
        for (mac in pendingMacs) {
            val router = routers.find { it.mac == mac }
            if (router?.sub_type == "wrouter" || router?.sub_type == "wrouter_child") {
                count++
            }
        }
        return count
    }

    /**
     * Counts pending macs whose router has type "ap" or one of four sub_types. These include the
     * two counted by countWRouters, so this count is never lower.
     */
    fun countApLikeDevices(): Int {
        var count = 0
        for (mac in pendingMacs) {
            val router = routers.find { it.mac == mac }
            if (router != null && (router.type == "ap" || router.sub_type == "v7" || router.sub_type == "v7_child" || router.sub_type == "wrouter" || router.sub_type == "wrouter_child")) {
                count++
            }
        }
        return count
    }

    /**
     * Null activities and those accepted by isIgnoredActivity are not recorded.
     */
    fun addActivity(activity: Activity?) {
        if (!isIgnoredActivity(activity) && activity != null) {
            activityList.add(activity)
        }
    }

    /**
     * Turning discovery off also unregisters the Wi-Fi receiver that registerCallbacksForWifi set
     * up. Turning it back on does not re-register it.
     */
    fun setUpdateFind(b: Boolean) {
        updateFind = b
        if (!updateFind) {
            WifiUtils.getInstance().unregisterStateReceiver(this)
        }
    }

    fun setSearching(b: Boolean) {
        searching = b
    }

    /**
     * The flag is inverted: true hides the device card and false shows it.
     */
    fun updateLayoutVisibility(dev: Boolean) {
        mDevBinding.root.setViewVisible(!dev)
    }

    fun setFloatShown(b: Boolean) {
        floatShown = b
    }

    fun isUpdateFind(): Boolean {
        return updateFind
    }

    fun setShowing(b: Boolean) {
        showing = b
    }

    /**
     * Returns the live list that addDevicesByMac targets and trims.
     */
    fun getPendingMacs(): MutableList<String> {
        return pendingMacs
    }

    fun isSearching(): Boolean {
        return searching
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun getIgnoredCount(): Int {
        return ignoredMacs.size
    }

    /**
     * Sends add requests to every pending mac and sorts each mac into added (non-zero resp_code)
     * or ignored (still pending at timeout). action then receives the number left pending.
     */
    fun addDevicesByMac(action: ((Int) -> Unit)?) {
        ignoredMacs.clear()
        addedMacs.clear()
        Logger.d("floatwin -----------> service add start mac = $pendingMacs")

        // The task gets a snapshot array of the macs, while onDeviceFound trims the live
        // pendingMacs list.
        val addTask =
            object : DeviceSearchTask(pendingMacs.toTypedArray()) {

                override fun onDeviceFound(addr: String?, json: String?) {
                    // Only add replies, which carry resp_code, are handled; scan-style replies are
                    // skipped.
                    if (json.isNullOrBlank() || !json.contains("resp_code")) return

                    try {
                        val jsonObject = JSONObject(json)
                        val mac = jsonObject.getString("mac")

                        // A reply whose resp_code is 0 leaves the mac pending. Any other value
                        // moves it to addedMacs, once only.
                        if (jsonObject.getInt("resp_code") == 0) return

                        // A bad JSON reply is logged and leaves its mac pending.
                        pendingMacs.remove(mac)
                        if (mac !in addedMacs) {
                            addedMacs.add(mac)
                        }
                    } catch (e: Exception) {
                        Logger.error("add error : $e")
                    }
                }

                override fun onTimeout() {
                    Logger.d("floatwin -----------> service add end mac = $pendingMacs")
                    // For example, with pending [A, B, C] and a non-zero reply only for A: added
                    // is [A], pending and ignored become [B, C], and action receives 2.
                    ignoredMacs.addAll(pendingMacs)
                    if (pendingMacs.isNotEmpty()) {
                        // Each leftover mac found in routers becomes a going-online record stamped
                        // with the current network type. Persisting them hides those devices from
                        // scans for six minutes.
                        val goingOnlineList = pendingMacs.mapNotNull { mac ->
                            routers.firstOrNull { it.mac == mac }?.let { b ->
                                com.renrorex.ims.activity.router.GoingOnlineDB(
                                    b.product,
                                    b.sn,
                                    b.mac,
                                    b.type,
                                    b.addr,
                                    NetworkHelper.getInstance().networkType,
                                    b.ver,
                                )
                            }
                        }
                        saveGoingOnlineToRealm(goingOnlineList.toMutableList())
                        // Leftover devices are then removed from the current scan results.
                        removeIgnoredRouters()
                    }

                    // Runs even when nothing was left, passing 0.
                    action?.invoke(pendingMacs.size)
                }
            }
        // A single mac gets a 3000 ms window; more macs keep the task's own default timeout.
        if (pendingMacs.size == 1) {
            addTask.setTimeoutMillis(3000)
        }

        addTask.start3()
    }

    // endregion
}
