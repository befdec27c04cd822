/*
 * Waits for network access before device search. Every 2 seconds it checks for a Wi-Fi connection
 * or a local IP address. Once either is found, it opens the search screen with the isAddProject
 * flag and closes itself. A button opens the system Wi-Fi settings, and retryJob is cancelled on
 * success and in onDestroy so polling stops with the screen.
 */
package com.renrorex.ims.activity.adddevice

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.timeFlowInterval
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import app.ui.binding.ItemInfoBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlin.LazyThreadSafetyMode
import app.util.WifiUtils

/**
 * 添加设备-检测网络
 */
class AddDeviceCheckNetActivity : BaseActivity<BasePresenter<*>>() {
    private var isAddProject = false
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ItemInfoBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.device_detail_layout
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(com.renrorex.ims.R.color.white)
        intent.extras?.apply {
            // Unlike the previous screen, this read has no explicit default, so it falls back to
            // false when the extra is absent.
            isAddProject = getBoolean("isAddProject")
        }
        //设置标题
        binding.includedBar.firstText.setText(R.string.connect_ipcloud)
        binding.includedBar.firstButton.apply {
            setOnClickListener {
                onBackClicked(it)
            }
        }
        binding.actionButton.apply {
            setOnClickListener {
                onSettingsClicked(it)
            }
        }
        //跳转支持设备列表
        binding.titleView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                toNextActivity(SupportDevActivity::class.java)
            }
        })
        //定时检测网络，连接Wi-Fi或获取到本机IP后进入搜索设备页
        retryJob =
        timeFlowInterval(MainScope(), 2000L) {
            if (WifiUtils.isWifiConnected() || WifiUtils.getLocalIpAddress().isNotEmpty()) {
                toNextActivity(AddDeviceSearchActivity::class.java, Bundle().apply {
                    putBoolean("isAddProject", isAddProject)
                })
                // Cancelling before finish stops a later tick from opening the search screen a
                // second time.
                retryJob?.cancel()
                finish()
            }
        }

    }



    override fun onDestroy() {
        retryJob?.cancel()
        super.onDestroy()
    }

    /**
     * 连接Wi-Fi
     */
    private fun onSettingsClicked(view: View) {
        // This only opens system settings; the polling loop notices the new connection after the
        // user returns.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Assigned in initActivity from the polling job.
     */
    private var retryJob: Job? = null


}
