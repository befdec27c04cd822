/*
 * Scans QR codes from the live camera view or from a picked image, cuts model, MAC, serial and
 * type out of the text, and asks the presenter to look the device up. Both sources take the same
 * path: detectCodeType classifies the text, isValidCode gates it, parseScanResult extracts the
 * fields into scanResult, and a QueryBody built from it goes to ScanQueryPresenter. The camera
 * preview is paused once a code is read. A bad code, a query error or a missing result resumes it
 * after a delay, while a found device opens QueryResultActivity.
 */
package com.renrorex.ims.activity.ralvorio.query

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.Toast
import app.ui.binding.QrCodePanelBinding
import app.util.ViewUtils
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.QueryBody
import com.renrorex.ims.network.bean.ResultList
import com.renrorex.ims.network.bean.ScanAddBean
import com.renrorex.ims.widget.ToastUtils
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class ScanQueryActivity : BaseActivity<ScanQueryPresenter>(), ScanQueryView {
    /**
     * Filled from the display metrics in initActivity and used as the full-screen bounding box for
     * scanning.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private lateinit var remoteView: RemoteView
    /**
     * Tag for the URL layout of code; it stays 0 and is compared against the values from
     * detectCodeType, where -1 means no known layout.
     */
    private var urlType = 0
    /**
     * Last parsed scan, written by both the camera callback and the image path just before the
     * query is sent.
     */
    private var scanResult: ScanAddBean? = null
    /**
     * First access inflates the layout and sets it as the content view, so the first read of
     * binding in initActivity is what installs this screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        QrCodePanelBinding.inflate(
            layoutInflater
        ).apply { setContentView(root) }
    }

    override fun setColor() {
    }

    override fun createPresenter(): ScanQueryPresenter {
        return ScanQueryPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_qrcode_sn
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        val rect = Rect()
        rect.left = 0
        rect.right = screenWidth
        rect.top = 0
        rect.bottom = screenHeight
        // The bounding box covers the whole screen, so a code anywhere in the preview can be read;
        // only QR codes are accepted.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect)
            .setFormat(HmsScanBase.QRCODE_SCAN_TYPE).build()
        // RemoteView is driven by the activity's lifecycle, starting here with onCreate; the
        // overrides further down forward start, resume, pause, stop and destroy.
        remoteView!!.onCreate(savedInstanceState)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        binding.frameLayout.addView(remoteView!!, layoutParams)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()
        binding.captionView.setText(R.string.hms_scanner_title)
        setScanCallback()
        setClickListeners()
    }

    private fun setScanCallback() {
        // Only the first decoded result is used. The preview is paused at once so no second code
        // is read while the query runs or the error toast shows.
        remoteView.setOnResultCallback { result ->
            vibrate3()
            remoteView.onPause()
            val originalValue = result[0].originalValue
            if (isValidCode(originalValue)) {
                scanResult = parseScanResult(originalValue)
                presenter.queryDevice(
                    QueryBody(
                        scanResult!!.mac,
                        scanResult!!.sn,
                        scanResult!!.type,
                        scanResult!!.deviceMode
                    )
                )
            } else {
                ToastUtils.showToast(R.string.label_code_fault)
                // After 2500 ms the toast is dismissed and the preview resumes; the task runs on
                // the Timer's own thread.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        ToastUtils.dismiss()
                        remoteView.onResume()
                    }
                }, 2500)
            }
        }
    }

    /**
     * True only for non-empty text that detectCodeType sorts into one of the three known layouts;
     * anything that yields -1 is rejected.
     */
    private fun isValidCode(originalValue: String): Boolean {
        if (originalValue.isNotEmpty()) {
            if (detectCodeType(originalValue) == urlType
                || detectCodeType(originalValue) == modelType
                || detectCodeType(originalValue) == wifiType
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Layouts are checked in a fixed order, URL first, then label text, then WIFI text, so text
     * matching several is classified by the first. A URL needs https plus &MD=, &MC=, &SN= and
     * &TYPE=. Label text needs Model:, MAC: and SN:. WIFI text needs WIFI:, S: and P:. Empty or
     * unmatched text returns -1.
     */
    private fun detectCodeType(originalValue: String): Int {
        if (originalValue.isNotEmpty()) {
            return if (originalValue.contains("https") && originalValue.contains(mdParam)
                && originalValue.contains(
                    macParam
                ) && originalValue.contains(snParam) && originalValue.contains(typeParam)
            ) {
                urlType
            } else if (originalValue.contains(modelLabel) && originalValue.contains(
                    macLabel
                ) && originalValue.contains(snLabel)
            ) {
                modelType
            } else if (originalValue.contains(wifiPrefix) && originalValue.contains(wifiSnLabel) && originalValue.contains(
                    pLabel
                )
            ) {
                wifiType
            } else {
                -1
            }
        }
        return -1
    }

    /**
     * Cuts each field out between the positions of its markers, expecting text accepted by
     * detectCodeType, whose checks make sure the markers used here are present. Example URL
     * ...&MD=M1&MC=AA:BB&SN=123&TYPE=Gw gives model M1, mac AABB, sn 123 and type gw.
     */
    private fun parseScanResult(scanString: String): ScanAddBean {
        // Current time in milliseconds, stored in the bean as its last argument.
        val duration = System.currentTimeMillis()
        var model = ""
        val mac: String
        var sn: String
        var type = ""
        val codeType = detectCodeType(scanString)
        if (codeType == urlType) {
            model = scanString.substring(
                scanString.indexOf(mdParam) + mdParam.length, scanString.indexOf(macParam)
            ).trim()
        } else if (codeType == modelType) {
            // The -1 drops the one separator character before MAC:, so Model:M1 MAC:... yields M1.
            model = scanString.substring(
                scanString.indexOf(modelLabel) + modelLabel.length, scanString.indexOf(macLabel) - 1
            ).trim()
        }
        if (codeType == modelType) {
            // Colons are removed, so MAC:AA:BB SN:123 gives AABB; the character before SN: is
            // again dropped.
            mac = scanString.substring(
                scanString.indexOf(macLabel) + macLabel.length, scanString.indexOf(snLabel) - 1
            ).replace(":", "").trim()
        } else if (codeType == urlType) {
            mac = scanString.substring(
                scanString.indexOf(macParam) + macParam.length, scanString.indexOf(
                    snParam
                )
            ).replace(":", "").trim()
        } else if (codeType == wifiType) {
            // WIFI text is split on semicolons, with the MAC taken from the second-to-last piece
            // and the serial from the last: WIFI:S:net;P:pw;AA:BB;123 gives mac AABB and sn 123.
            val strings = scanString.split(";")
            mac = strings.get(strings.size - 2).replace(":", "").trim()
        } else {
            mac = ""
        }
        if (codeType == urlType) {
            // An &SS= marker ends the serial; without it the serial runs to the end of the text
            // and is cut at the first & further down.
            if (scanString.contains(ssidParam)) {
                sn = scanString.substring(
                    scanString.indexOf(snParam) + snParam.length, scanString.indexOf(
                        ssidParam
                    )
                ).trim()
            } else {
                sn = scanString.substring(
                    scanString.indexOf(snParam) + snParam.length
                ).trim()
            }
        } else if (codeType == modelType) {
            // Label text works the same way, with SSID: ending the serial and the character before
            // it dropped.
            if (scanString.contains(ssidLabel)) {
                sn = scanString.substring(
                    scanString.indexOf(snLabel) + snLabel.length, scanString.indexOf(
                        ssidLabel
                    ) - 1
                ).trim()
            } else {
                sn = scanString.substring(
                    scanString.indexOf(snLabel) + snLabel.length
                ).trim()
            }
        } else if (codeType == wifiType) {
            val strings = scanString.split(";")
            sn = strings.get(strings.size - 1).trim()
        } else {
            sn = ""
        }
        // Type exists only for URL codes and is lower-cased with the root locale, so the device
        // language does not change it; other layouts leave it empty.
        if (codeType == urlType) {
            type = scanString.substring(
                scanString.indexOf(typeParam) + typeParam.length
            ).lowercase(Locale.ROOT).trim()
        }
        // Both values can run into later query parameters, so everything from the first & onward
        // is cut off: 123&TYPE=Gw becomes 123.
        if (sn.contains("&")) {
            sn = sn.substring(0, sn.indexOf("&"))
        }
        if (type.contains("&")) {
            type = type.substring(0, type.indexOf("&"))
        }
        return ScanAddBean(true, false, model, mac, sn, type, duration)
    }

    /**
     * The back icon closes the screen, the title opens manual entry, the footer opens the image
     * picker and the subtitle toggles the torch.
     */
    private fun setClickListeners() {
        setOnClickHandlers(
            binding.iconView, binding.titleView,
            binding.footerView, binding.subtitleView,
        ) { view ->
            when (view.id) {
                R.id.icon_view -> {
                    finish()
                }

                R.id.title_view -> {
                    val bundle = Bundle()
                    toNextActivity(ManualQueryActivity::class.java, bundle)
                }

                R.id.footer_view -> {
                    openAlbum()
                }

                R.id.subtitle_view -> {
                    // Devices without a flash leave the button inert. The icon is picked from the
                    // state before switchLight, so it shows the state after the toggle: a light
                    // that is on now gets the off icon.
                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        val drawable = if (remoteView.getLightStatus()) {
                            resources.getDrawable(R.mipmap.ic_flash_off)
                        } else resources.getDrawable(R.mipmap.ic_flash_on)
                        binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(
                            null, drawable, null, null
                        )
                        remoteView.switchLight()
                    }
                }
            }
        }
    }

    private fun openAlbum() {
        val action: String
        // From API 34 the photo picker action is used, and older versions use ACTION_PICK; both
        // ask for images from external media. The request code must match the one checked in
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            action = MediaStore.ACTION_PICK_IMAGES
        } else {
            action = Intent.ACTION_PICK
        }
        val intent = Intent(action)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityForResult(intent, 0X1113)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the picker started by openAlbum is handled; a cancelled
        // pick does nothing.
        if (requestCode == 0X1113 && resultCode == RESULT_OK) {
            // The try covers reading the URI and loading the bitmap on this thread; exceptions
            // raised inside the started thread do not reach it.
            try {
                val uri = data!!.data
                val bitmap = ViewUtils.getBitmapFromUri(this, uri)
                // Decoding runs off the main thread in photo mode, again limited to QR codes.
                Thread {
                    val zxingScan =
                        HmsScanAnalyzerOptions.Creator().setPhotoMode(true)
                            .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).create()
                    val result = ScanUtil.decodeWithBitmap(this, bitmap, zxingScan)
                    // No result, a null first entry or empty text counts as unreadable: the bitmap
                    // is freed and a short toast is shown.
                    if (result == null || result.isEmpty() || result.get(0) == null || TextUtils.isEmpty(
                            result[0].originalValue
                        )
                    ) {
                        bitmap.recycle()
                        // This worker thread has no Looper, so the toast is shown on the main
                        // thread.
                        runOnUiThread {
                            Toast.makeText(
                                applicationContext, R.string.label_code_invalid, Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        val scanVal = result[0].originalValue
                        // Valid text follows the same parse-and-query path as the camera callback.
                        // Invalid text pauses the preview and resumes it after 2000 ms, shorter
                        // than the camera path's 2500 ms.
                        if (isValidCode(scanVal)) {
                            scanResult = parseScanResult(scanVal)
                            presenter.queryDevice(
                                QueryBody(
                                    scanResult!!.mac,
                                    scanResult!!.sn,
                                    scanResult!!.type,
                                    scanResult!!.deviceMode
                                )
                            )
                        } else {
                            remoteView!!.onPause()
                            ToastUtils.showToast(R.string.label_code_fault)
                            Timer().schedule(object : TimerTask() {
                                override fun run() {
                                    ToastUtils.dismiss()
                                    remoteView!!.onResume()
                                }
                            }, 2000)
                        }
                        // The bitmap is recycled in both branches once decoding is done, since
                        // nothing reads it afterwards.
                        bitmap.recycle()
                    }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * These lifecycle overrides keep remoteView in step with the activity, each forwarding the
     * matching call after super.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
        // The torch icon is refreshed on return, this time showing the current state: a light that
        // is on gets the on icon.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            var drawable: Drawable
            if (remoteView.getLightStatus()) {
                drawable = resources.getDrawable(R.mipmap.ic_flash_on)
            } else drawable = resources.getDrawable(R.mipmap.ic_flash_off)
            binding.subtitleView.setCompoundDrawablesWithIntrinsicBounds(
                null, drawable, null, null
            )
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    /**
     * The result travels as a Serializable under the key queryResult, and scanning stays paused
     * here.
     */
    override fun showQueryResult(queryResult: ResultList) {
        val bundle = Bundle()
        bundle.putSerializable("queryResult", queryResult)
        toNextActivity(QueryResultActivity::class.java, bundle)
    }

    /**
     * Scanning resumes 2500 ms later whatever the code. Code 15002 gets its own message from
     * Shortdrop_whitelist, and all other codes get the generic data_empty toast.
     */
    override fun showQueryError(code: Int) {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                ToastUtils.dismiss()
                remoteView.onResume()
            }
        }, 2500)
        if (code == 15002) {
            ToastUtils.showError(getString(R.string.Shortdrop_whitelist))
        } else {
            ToastUtils.showToast(getString(R.string.data_empty))
        }
    }

    /**
     * Reached when the query succeeds without a detail list; it resumes scanning after the same
     * 2500 ms delay.
     */
    override fun showScanFailed() {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                ToastUtils.dismiss()
                remoteView.onResume()
            }
        }, 2500)
        ToastUtils.showToast(getString(R.string.data_empty))
    }

    /**
     * A single 200 ms pulse confirms that a code was read.
     */
    private fun vibrate3() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    /**
     * Markers searched for in scanned text: the &-prefixed ones belong to URL codes, and the colon
     * labels belong to label and WIFI codes. Each marker's length is skipped to reach the value
     * after it.
     */
    private val mdParam = "&MD="
    private val modelLabel = "Model:"
    private val macParam = "&MC="
    private val macLabel = "MAC:"
    private val snParam = "&SN="
    private val snLabel = "SN:"
    private val wifiSnLabel = "S:"
    private val ssidParam = "&SS="
    private val ssidLabel = "SSID:"
    private val typeParam = "&TYPE="
    private val wifiPrefix = "WIFI:"
    private val pLabel = "P:"

    /**
     * Layout tags returned by detectCodeType, alongside urlType (0) and -1 for unknown text.
     */
    private val modelType = 1
    private val wifiType = 2
}
