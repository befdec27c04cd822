/*
 * Runs a trace route to the host given in the "address" intent extra, lists the results, and lets
 * the user share a screenshot of the list. initActivity builds the list, shows a progress dialog
 * and starts the TracertEngine. The engine calls back on its worker thread, and each callback
 * posts to the UI thread: onStart closes the dialog and adds a header row, onHop adds each hop,
 * and onFinished adds a closing row. Sharing captures the RecyclerView as a bitmap on a background
 * thread, then hands it to a share helper or saves it to the gallery.
 */
package com.renrorex.ims.activity.tool.tracert

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wechat.FaceShareHelper
import wechat.WxShareHelper
import dialog.DialogCustomView
import dialog.PopupDialog
import app.db.LocalDbManager
import app.util.ScreenshotUtil
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.widget.ToastUtils
import log.Logger
import tracert.TracertRecord
import tracert.TracertTestBean
import tracert.TracertTestHolder

/**
 * [路由追踪]
 */
class TracertTestActivity : BaseActivity<TracertTestHolder>(), LoadingView, TracertEngine.TracertListener {
    private var titleView: TextView? = null
    private var shareView: TextView? = null
    private var resultList: RecyclerView? = null
    private var adapter: TracertAdapter? = null
    /**
     * Created only when the Facebook option is chosen; onActivityResult forwards results to it.
     */
    private var facebookShare: CallbackManager? = null
    /**
     * initActivity overwrites this with the required address extra.
     */
    private var targetHost = "www.baidu.com"
    private val addressKey = "address"
    /**
     * One engine per screen. Stopping it on back press ends probing and detaches this listener.
     */
    private val tracer = TracertEngine()

    override fun createPresenter(): TracertTestHolder {
        return TracertTestHolder().apply { attachView(this@TracertTestActivity) }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_tracert_test
    }

    /**
     * Appends the closing row. finished is true when the trace ended before the hop limit.
     */
    override fun onFinished(finished: Boolean) {
        runOnUiThread {
            val builder = StringBuilder()
            builder.append("\n\n")

            if (finished) {
                builder.append(getString(R.string.tracert_finished))
            } else {
                builder.append(getString(R.string.tracert_exceed))
            }

            adapter?.addData(TracertAdapter.TracertItem(null, builder.toString()))
        }
    }

    /**
     * Runs on the engine thread, so the row is added on the UI thread.
     */
    override fun onHop(tracertBean: TracertTestBean) {
        runOnUiThread {
            adapter?.addData(TracertAdapter.TracertItem(tracertBean))
        }
    }

    /**
     * The first callback of a run. It closes the progress dialog opened in initActivity, and its
     * header names the requested host and, when resolved, its address.
     */
    override fun onStart(targetIp: String, resolved: Boolean) {
        runOnUiThread {
            hideDialog()
            val dataBuilder = StringBuilder()
            Logger.log("$targetIp$resolved")

            dataBuilder.append("${"tracert $targetHost"}\n")
                .append(getString(R.string.tracert_max_num))
                .append("\n")

            if (resolved) {
                dataBuilder.append(getString(R.string.has_right_tracert, targetHost, targetIp))
                dataBuilder.append("\n")
            } else {
                dataBuilder.append(getString(R.string.cant_resolve_host))
            }

            adapter?.addData(TracertAdapter.TracertItem(null, dataBuilder.toString()))
        }
    }

    /**
     * Android 13 and later need the media-images permission; older versions need read and write
     * external storage.
     */
    fun getPermissions() : Array<String> {
        val permissions = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(READ_MEDIA_IMAGES)
        } else {
            permissions.add(READ_EXTERNAL_STORAGE)
            permissions.add(WRITE_EXTERNAL_STORAGE)
        }

        return permissions.toTypedArray()
    }

    /**
     * The address extra must be present, or the !! throws. Each call also stores a TracertRecord
     * with the current time.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        targetHost = intent.getStringExtra(addressKey)!!

        titleView = findViewById(R.id.tv_title)
        titleView?.setText(R.string.tracert_msg)
        shareView = findViewById(R.id.tv_share)
        resultList = findViewById(R.id.rv_tracert)

        shareView?.setText(R.string.s_share)
        shareView?.visibility = View.VISIBLE
        shareView?.isEnabled = true
        adapter = TracertAdapter()

        resultList?.adapter = adapter
        resultList?.layoutManager = LinearLayoutManager(mContext)

        viewClickListener()
        showCustomMsgDialog(R.string.processing)
        startTracert()

        val normalDao = LocalDbManager.getInstance()
        val addressRecord = TracertRecord(targetHost, System.currentTimeMillis())
        normalDao.saveAddressRecord(addressRecord)

        FacebookSdk.sdkInitialize(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        facebookShare?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Stopping first ends the hop loop after the current probe and drops this listener, so later
     * rows are not added.
     */
    override fun onBackPressed() {
        tracer.stop()
        super.onBackPressed()
    }

    /**
     * Code 100 is the one the gallery option requests in showShareLayout, so only that grant saves
     * the screenshot.
     */
    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        if (requestCode == 100) {
            shareBitmapToLocalMedia()
        }
    }

    private fun startTracert() {
        tracer.start2(targetHost, this)
    }

    /**
     * Captures off the UI thread; the bitmap must be non-null, or the !! throws.
     */
    private fun faceShare(facebookShare: CallbackManager) {
        showCustomMsgDialog(R.string.waiting_for_generation)

        Thread {
            val bitmap = ScreenshotUtil.captureRecyclerView(resultList)

            hideDialog()

            FaceShareHelper.share(bitmap!!, facebookShare, this)
        }.start()
    }

    /**
     * Captures in the background, then hides the dialog and saves on the UI thread.
     */
    private fun shareBitmapToLocalMedia() {
        showCustomMsgDialog(R.string.waiting_for_generation)

        Thread {
            val bitmap = ScreenshotUtil.captureRecyclerView(resultList)

            runOnUiThread {
                hideDialog()
                ScreenshotUtil.saveBitmapToGallery(mContext, bitmap)
            }
        }.start()
    }

    /**
     * A bottom sheet of share targets. Each option dismisses it after starting its action, and the
     * gallery option first requests getPermissions() under code 100.
     */
    private fun showShareLayout() {
        val popupView = LayoutInflater.from(mContext).inflate(com.renrorex.ims.R.layout.dialog_ping_result_share, null)
        val facebook = popupView.findViewById<TextView>(com.renrorex.ims.R.id.dialog_ping_result_share_tv_facebook)
        facebook.visibility = View.VISIBLE

        PopupDialog
            .newDialog(mContext)
            .setContentHolder(DialogCustomView(popupView))
            .setGravity(Gravity.BOTTOM)
            .setCancelable(true)
            .setOnClickListener { dialog, v ->
                when (v.id) {
                    com.renrorex.ims.R.id.dialog_ping_result_share_tv_we_chat -> {
                        wxShare(0)
                        dialog.dismiss()
                    }

                    com.renrorex.ims.R.id.dialog_ping_result_share_tv_wechat_circle -> {
                        wxShare(2)
                        dialog.dismiss()
                    }

                    com.renrorex.ims.R.id.dialog_ping_result_share_tv_facebook -> {
                        // A fresh CallbackManager replaces the one onActivityResult reports to.
                        facebookShare = CallbackManager.Factory.create()
                        faceShare(facebookShare!!)

                        dialog.dismiss()
                    }

                    com.renrorex.ims.R.id.dialog_ping_result_share_tv_local -> {
                        requestPermission(getPermissions(), 100)

                        dialog.dismiss()
                    }

                    com.renrorex.ims.R.id.dialog_ping_result_share_tv_cancel -> {
                        dialog.dismiss()
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * The toolbar back button goes through onBackPressed, so the engine is stopped on that path
     * too.
     */
    private fun viewClickListener() {
        findViewById<ImageButton>(com.renrorex.ims.R.id.left_button).setOnClickListener {
            onBackPressed()
        }
        shareView?.setOnClickListener {
            showShareLayout()
        }
    }

    /**
     * Returns with a toast, before any dialog or capture, when the helper reports the app as not
     * installed. scene is passed straight to shareBitmap.
     */
    private fun wxShare(scene: Int) {
        if (!WxShareHelper.getInstance(mContext).isInstalled) {
            ToastUtils.showToast(R.string.wechat_is_not_installed)
            return
        }

        showCustomMsgDialog(R.string.waiting_for_generation)

        Thread {
            val bitmap = ScreenshotUtil.captureRecyclerView(resultList)

            hideDialog()
            WxShareHelper.getInstance(mContext).shareBitmap(bitmap, scene)
        }.start()
    }
}
