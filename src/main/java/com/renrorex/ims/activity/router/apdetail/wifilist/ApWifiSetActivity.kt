/*
 * Shows and changes one on/off setting of a device's Wi-Fi configuration. initActivity reads the
 * serial and the modeKey extra, sets up the back button and toggle, then asks
 * ApWifiConfigPresenter for the current value. showWifiCfg fills the toggle from
 * whole_net_config_switch. A toggle click sends a DevWifiSet and opens a saving dialog, which
 * setSuccess or onRequestFailed later closes.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist

import android.os.Bundle
import app.ui.binding.ToggleRowBinding
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.DevWifiCfg
import com.renrorex.ims.network.bean.DevWifiSet
import com.renrorex.ims.network.bean.WifiCfg
import com.renrorex.ims.widget.ToastUtils

class ApWifiSetActivity : BaseActivity<ApWifiConfigPresenter>(), ApWifiConfigView {

    /**
     * The first access inflates the layout and installs it as the content view, so binding must be
     * touched before its views are used; here that first happens in initActivity.
     */
    private val binding: ToggleRowBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ToggleRowBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private var sn = ""
    private var projectId = ""

    override fun createPresenter(): ApWifiConfigPresenter =
        ApWifiConfigPresenter(this)

    override fun onRequestFailed(code: Int) {
        // A failed save only closes the dialog and leaves the screen open without a message.
        hideConfigDialog()
    }

    override fun getContentViewResId(): Int =
        R.layout.toggle_row

    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.white)

        // Calling toString on a missing extra yields the text null instead of failing.
        sn = intent.getStringExtra(ApDetailActivity.KEY_HELPER.snKey).toString()
        intent.getStringExtra(ApDetailActivity.KEY_HELPER.modeKey)?.let { projectId = it }

        binding.includedInfo.apply {
            firstText.text = getString(R.string.lable_wifi_set)
            firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }

        binding.toggleButton.setOnClickListener {
            presenter.saveWifiCfg(
                DevWifiSet(
                    sn,
                    "",
                    "ap",
                    projectId,
                    WifiCfg(binding.toggleButton.isChecked)
                )
            )
            showSavingConfigDialog()
        }
        presenter.queryWifiCfg(sn)
    }

    override fun showWifiCfg(result: DevWifiCfg) {
        // Setting isChecked in code does not call the click listener, so showing the loaded value
        // sends no save.
        binding.toggleButton.isChecked = result.data.whole_net_config_switch
    }

    override fun setSuccess() {
        ToastUtils.showToast(R.string.str_save_seccessfully)
        hideConfigDialog()
        delayFinish(1500)
    }
}
