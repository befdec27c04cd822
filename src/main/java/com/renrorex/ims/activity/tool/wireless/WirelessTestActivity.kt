/*
 * Screen for checking the current Wi-Fi link: it shows SSID, BSSID, signal and link speed, runs
 * download or upload speed tests through WirelessTestPresenter and plots each reported speed on a
 * SpeedRateView. The presenter is created with this activity attached as its view and calls back
 * into onWifiInfo, onDownloadSpeed, onUploadSpeed, showRouterInfo and onTestError. Between
 * onResume and onPause a WifiStateReceiver is registered that reloads the info when Wi-Fi comes on
 * and stops a running test when it goes off. The downloadRunning and uploadRunning flags track
 * which test is active and drive the button styles.
 */
package com.renrorex.ims.activity.tool.wireless

import android.content.IntentFilter
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.util.ViewUtils as NetworkUtils
import app.util.WifiUtils
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.axislinechart.SpeedRateView
import com.renrorex.speedtestlibrary.bean.RouterBean
import log.Logger
import wirelesstest.WirelessTestPresenter
import wirelesstest.WirelessTestView
import speedtest.SpeedTestListener

class WirelessTestActivity : BaseActivity<WirelessTestPresenter>(), WirelessTestView, SpeedTestListener {
    //top
    private var titleText: TextView? = null
    private var statusText: TextView? = null
    private var startText: TextView? = null

    //info
    private var ssidText: TextView? = null
    private var bssidText: TextView? = null
    private var linkSpeedText: TextView? = null
    private var rssiText: TextView? = null

    //rate
    private var downloadText: TextView? = null
    private var uploadText: TextView? = null
    private var downloadButton: AppCompatButton? = null
    private var uploadButton: AppCompatButton? = null
    private var downloadSpeedView: SpeedRateView? = null
    private var uploadSpeedView: SpeedRateView? = null

    //router
    var routerInfoLayout: LinearLayout? = null
        private set
    private var devTypeText: TextView? = null
    private var ipText: TextView? = null
    private var macText: TextView? = null

    //data
    private var downloadRunning = false
    private var uploadRunning = false

    //info
    private var currentBssid: String? = null
    private var currentSsid: String? = null


    override fun getContentViewResId(): Int {
        return 2131493147
    }

    override fun createPresenter(): WirelessTestPresenter {
        // The activity is attached before the presenter is returned, so it has its view from the
        // start.
        return WirelessTestPresenter().also { it.attachView(this) }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        titleText = findViewById(R.id.acDetailWlanNameTv)
        startText = findViewById(R.id.acClientDetail24SignalTip)
        ssidText = findViewById(2131300188)
        bssidText = findViewById(R.id.acApBase)
        linkSpeedText = findViewById(R.id.acClientDetailAcSw)
        rssiText = findViewById(R.id.acFeatureWifiName)
        statusText = findViewById(R.id.op_status_text)
        downloadSpeedView = findViewById(R.id.download_speed_rateView)
        uploadSpeedView = findViewById(R.id.upload_speed_rateView)
        downloadButton = findViewById(R.id.download_btn)
        uploadButton = findViewById(R.id.upload_btn)
        downloadText = findViewById(R.id.acFeatureOtaUpgrade)
        uploadText = findViewById(2131300187)
        devTypeText = findViewById(R.id.op_router_title)
        ipText = findViewById(R.id.op_router_ip)
        macText = findViewById(R.id.op_router_mac)
        routerInfoLayout = findViewById(R.id.op_router_top_layout)

        titleText?.setText(2131823847)

        viewClickListener()
        //网络监听
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(2131822651)
        }

        //WiFi未连接
        if (!WifiUtils.isWifiConnected()) {
            ToastUtils.show(2131823417)
        }
    }

    override fun onResume() {
        super.onResume()
        // The receiver is registered here and unregistered in onPause. resetButtons clears both
        // running flags, because stopping a test in onPause leaves them as they were.
        initWiFiBroadCast()
        resetButtons()
        presenter?.loadWifiInfo()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopTest()
        unregisterReceiver(wifiStateReceiver)
    }

    /**
     * Each listed code picks its own message and any other code uses the fallback. Afterwards the
     * dialog is hidden, the presenter's test state is reset and both buttons are restored, so a
     * new test can be started.
     */
    override fun onTestError(type: Int) {
        when (type) {
            -3 -> {
                ToastUtils.show(2131824305)
            }

            100 -> {
                ToastUtils.show(2131824307)
            }

            12 -> {
                ToastUtils.show(2131824309)
            }

            13 -> {
                ToastUtils.show(2131823417)
            }

            else -> {
                ToastUtils.show(2131824306)
            }
        }

        hideDialog()
        presenter.resetTest()
        resetButtons()
    }

    override fun onWifiInfo(wifiInfo: WifiInfo) {

        // Re-enables the start control that onStartTestClick disabled.
        startText?.isEnabled = true
        startText?.setTextColor(resources.getColor(2131099708))

        //BSSID
        currentBssid = wifiInfo.getBSSID()

        //SSID
        currentSsid = wifiInfo.getSSID()

        //\"wifi name\"
        if (!TextUtils.isEmpty(currentSsid)) {
            if (currentSsid?.substring(0, 1).toString() == "\"") {
                currentSsid = currentSsid?.substring(1, currentSsid?.length!!);
            }
            if (currentSsid?.substring(currentSsid?.length!! - 1).toString() == "\"") {
                currentSsid = currentSsid?.substring(0, currentSsid?.length!! - 1);
            }
        }

        ssidText?.setText(currentSsid)
        bssidText?.setText(currentBssid?.uppercase())

        val signal = "${wifiInfo.getRssi()}dBm"
        rssiText?.setText(signal)
        // From API 29 separate transmit and receive speeds are shown, such as two labelled values
        // like 300Mbps/150Mbps. Older releases show the single link speed, such as 72Mbps.
        val speed = if (Build.VERSION.SDK_INT >= 29) {
            getString(2131824311) + wifiInfo.getTxLinkSpeedMbps() + "Mbps" + "/" + getString(2131824308) + wifiInfo.getRxLinkSpeedMbps() + "Mbps"
        } else {
            "${wifiInfo.getLinkSpeed()}Mbps"
        }

        linkSpeedText?.setText(speed)
    }

    /**
     * Puts placeholders in the info fields and re-enables the start control; speed texts and
     * charts keep their values.
     */
    override fun clearSpeedValues() {
        startText?.isEnabled = true
        startText?.setTextColor(resources.getColor(2131099708))
        ssidText?.setText("--");
        bssidText?.setText("--");
        rssiText?.setText("--");
        linkSpeedText?.setText("--");
    }

    /**
     * speed must parse as a float for the chart, so "94.5" shows as 94.5 Mbps and adds the point
     * 94.5; a non-numeric string makes toFloat throw NumberFormatException.
     */
    override fun onDownloadSpeed(speed: String) {
        Logger.debug(speed)
        hideDialog()
        val speedStr = "$speed Mbps"
        downloadText?.setText(speedStr)
        //画图表
        downloadSpeedView?.addSpeedTestResult(speed.toFloat())
    }

    /**
     * Works like onDownloadSpeed, but for the upload text and chart.
     */
    override fun onUploadSpeed(speed: String) {
        Logger.debug(speed)
        hideDialog()
        var speedStr = "$speed Mbps"
        uploadText?.setText(speedStr);
        //画图表
        uploadSpeedView?.addSpeedTestResult(speed.toFloat())
    }


    override fun showRouterInfo(routerBean: RouterBean) {

        if (routerBean.isConnectedCurPhone) {
            //main路由器
            routerInfoLayout?.visibility = View.GONE
        } else {
            macText?.setText(routerBean.mac)
            ipText?.setText(routerBean.ip)
            // devType is lowercased before the lookup, so "AP" and "ap" get the same label; an
            // unknown type is shown as its lowercased raw value.
            devTypeText?.setText(devTypeLabel(routerBean.devType.lowercase()))
            routerInfoLayout?.visibility = View.VISIBLE
        }
    }


    override fun hideRouterInfo() {
        if (routerInfoLayout == null) return
        routerInfoLayout?.visibility = View.GONE
    }

    private fun devTypeLabel(t: String) = when (t) {
        "router", "ac" -> getString(2131821236)
        "ap" -> getString(2131821234)
        else -> t
    }

    /**
     * Every state change first hides the router panel. true reloads the Wi-Fi info; false stops
     * the test and shows a message only if one is running.
     */
    private val wifiStateReceiver = WifiStateReceiver(WifiStateReceiver.ChangedListener { state ->
        routerInfoLayout?.visibility = View.GONE
        if (state) {
            presenter?.loadWifiInfo()
        } else {
            if (presenter.isTesting()) {
                presenter.stopTest()
                ToastUtils.show(2131824312)
            }
        }
    })

    private fun initWiFiBroadCast() {
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        // From Android 13 a runtime receiver must state its export flag; RECEIVER_NOT_EXPORTED
        // limits it to system and same-app broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wifiStateReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(wifiStateReceiver, filter)
        }
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.base_back_image).setOnClickListener { onBackClick(it) }
        startText?.setOnClickListener { onStartTestClick(it) }
        downloadButton?.setOnClickListener { onDownloadClick(it) }
        uploadButton?.setOnClickListener { onUploadClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The start control stays disabled until onWifiInfo or clearSpeedValues enables it again.
     */
    private fun onStartTestClick(view: View) {
        startText?.isEnabled = false
        startText?.setTextColor(resources.getColor(2131099854))
        presenter?.loadWifiInfo()
    }

    /**
     * Trace: from idle with Wi-Fi connected, startDownloadTest runs, downloadRunning becomes true,
     * uploadRunning becomes false and the upload button is disabled. A second click calls
     * stopTest, the flag returns to false and both buttons are reset. With Wi-Fi down the method
     * returns before any flag changes.
     */
    private fun onDownloadClick(view: View) {
        if (downloadRunning) {
            presenter.stopTest()
        } else {
            if (!WifiUtils.isWifiConnected()) {
                ToastUtils.show(2131823417)
                return
            }
            presenter.startDownloadTest(currentBssid, this)
        }
        downloadRunning = !downloadRunning
        uploadRunning = false

        updateButtonStates()
    }

    /**
     * Same toggle as onDownloadClick, with the two roles swapped.
     */
    private fun onUploadClick(view: View) {
        if (uploadRunning) {
            presenter.stopTest()
        } else {
            if (!WifiUtils.isWifiConnected()) {
                ToastUtils.show(2131823417)
                return
            }
            presenter.startUploadTest(currentBssid, this)
        }
        uploadRunning = !uploadRunning
        downloadRunning = false

        updateButtonStates()
    }

    /**
     * 禁用按钮并更新其外观
     */
    private fun disableButton(button: AppCompatButton?) {
        button?.isEnabled = false
        button?.setTextColor(this.resources.getColor(2131099856))
    }

    /**
     * 更新正在测试的按钮的文字和颜色
     */
    private fun enableButtonStyle(button: AppCompatButton?) {
        button?.setText(2131823852)
        button?.setTextColor(this.resources.getColor(2131100523))
    }

    /**
     * 根据测试状态更新按钮
     */
    private fun updateButtonStates() {
        // Upload is checked first. Both flags can't be true from the click handlers, because each
        // one clears the other flag.
        if (uploadRunning) {
            disableButton(downloadButton)
            enableButtonStyle(uploadButton)
        } else if (downloadRunning) {
            disableButton(uploadButton)
            enableButtonStyle(downloadButton)
        } else {
            resetButtons()
        }
    }

    /**
     * 重置下载按钮的文字和样式
     */
    private fun resetDownloadButton() {
        // Clearing the flag here means resetting a button also ends its running state.
        downloadRunning = false;
        downloadButton?.isEnabled = true
        downloadButton?.setText(2131823849)
        downloadButton?.setTextColor(this.resources.getColor(2131099709))
    }

    private fun resetUploadButton() {
        uploadRunning = false
        uploadButton?.isEnabled = true
        uploadButton?.setText(2131823851)
        uploadButton?.setTextColor(this.resources.getColor(2131099888))
    }

    private fun resetButtons() {
        resetUploadButton()
        resetDownloadButton()
    }

}
