/*
 * Setup form that collects the Wi-Fi SSID, an encryption choice with a Wi-Fi password, and an
 * admin password. It validates these and hands them to WlanSetupPresenter.markGuideDone. The
 * presenter calls back onSetupStateChanged. When it reports ready, pending devices are added
 * through FloatingWindowService, and the SSID and password are stored in NetworkHelper. The
 * fragment then opens a result or done screen, or enables the service in auto mode, prefetches
 * data and finishes the host SetupActivity. The host must be a SetupActivity, since it is cast
 * throughout. passwordEnabled, set from the encryption dialog, decides whether the Wi-Fi password
 * is checked and sent.
 */
package com.renrorex.ims.activity.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lifecycle.ServiceLocator
import app.ui.binding.SettingsItemBinding2
import app.util.KeyboardListener
import app.util.ViewUtils
import util.addInputFilters
import app.util.addKeyboardListener
import util.regexAcceptFilter
import util.setViewVisible
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog

class WifiSetupFragment : BasePresenterFragment<WlanSetupPresenter>(), WifiSetupView {
    private lateinit var mBinding: SettingsItemBinding2
    /**
     * Stays true when no arguments are set; newInstance always supplies the key.
     */
    private var netConnected = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but lack the key, getBoolean yields false.
            netConnected = it.getBoolean("key_net_cnct")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated before calling super, so mBinding is already set for anything that super call
        // triggers.
        mBinding = SettingsItemBinding2.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        return mBinding.root
    }

    private fun initListeners() {
        mBinding.apply {
            setOnClickHandlers(optionTwo, actionButton) { view ->
                when (view) {
                    optionTwo -> {
                        ViewUtils.hideKeyboard(requireActivity())
                        showEncryptDialog(optionTwo)
                    }

                    actionButton -> {
                        val wifiSsid = optionFour.etText.toString().trim()
                        val wifiPwd = optionThree.etText.toString()
                        val adminPwd = optionOne.etText.toString()
                        // Every field is checked before deciding, so each invalid field shows its
                        // own error at once instead of only the first.
                        var error = false
                        if (wifiSsid.isBlank()) {
                            error = true
                            optionFour.showErrorResId(R.string.common_empty_tips)
                        } else if (!DetectedDataValidation.isValidSsid(wifiSsid)) {
                            error = true
                            optionFour.showErrorResId(R.string.check_ssid_format_tips)
                        }
                        // Blank and short checks apply only while encryption is on: with it on, a
                        // 7-character password fails and an 8-character one passes; with it off,
                        // an empty password passes.
                        if (wifiPwd.isBlank() && passwordEnabled) {
                            error = true
                            optionThree.showErrorResId(R.string.common_empty_tips)
                        } else if ((wifiPwd.length < 8 && passwordEnabled) || wifiPwd.length == 64) {
                            error = true
                            optionThree.showErrorResId(R.string.check_password_format_tips)
                        }
                        // Example: "1234" gets login_pwd_tips, "12345" passes.
                        if (adminPwd.isEmpty()) {
                            error = true
                            optionOne.showErrorResId(R.string.common_empty_tips)
                        } else if (adminPwd.length < 5) {
                            error = true
                            optionOne.showErrorResId(R.string.login_pwd_tips)
                        }
                        if (!error) {
                            (activity as SetupActivity).showSavingDialog()
                            // Order is SSID, Wi-Fi password (empty when encryption is off), admin
                            // password.
                            presenter.markGuideDone(
                                arrayOf(
                                    wifiSsid,
                                    if (passwordEnabled) wifiPwd else "",
                                    adminPwd
                                )
                            )
                        }
                    }
                }
            }
            addKeyboardListener(activity as SetupActivity, object : KeyboardListener {
                override fun onResult(hidden: Boolean) {
                    // The divider shows only while the keyboard is hidden.
                    divider.setViewVisible(hidden)
                }
            })
        }
    }


    // ready 为 false 时仅关闭配置弹窗
    override fun onSetupStateChanged(ready: Boolean) {
        if (!ready) {
            (activity as SetupActivity).dismissConfigDialog()
            return
        }
        // 向floatingService添加待添加设备
        val floatingWindowService =
            ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?
        val totalSize = floatingWindowService?.getPendingMacs()?.size ?: 0
        // With no registered service, the callback never runs, so nothing below happens and the
        // activity stays open.
        floatingWindowService?.addDevicesByMac {
            val addNum = it
            (activity as SetupActivity).dismissConfigDialog()
            // NetworkHelper gets the trimmed SSID and, in routerName, the Wi-Fi password or an
            // empty string when encryption is off.
            NetworkHelper.getInstance().wifiSsid = mBinding.optionFour.etText.toString().trim()
            NetworkHelper.getInstance().routerName =
                if (passwordEnabled) mBinding.optionThree.etText.toString() else ""
            if (!(activity as SetupActivity).isAutoMode) {
                if ((activity as SetupActivity).isAddProject) {
                    val bundle = Bundle()
                    bundle.putInt("add_num", addNum)
                    // True only when the callback's count equals the earlier pending count: 3 of 3
                    // gives true, 2 of 3 gives false.
                    bundle.putBoolean("key_add", addNum == totalSize)
                    navigateTo(AddDeviceResultActivity::class.java, bundle)
                } else {
                    val bundle = Bundle()
                    // Here key_add instead reflects whether the router's MAC is in the service's
                    // ignored list.
                    bundle.putBoolean("key_add", floatingWindowService.getIgnoredMacs().contains((activity as SetupActivity).routerMac))
                    bundle.putString("key_mode", (activity as SetupActivity).routerProduct)
                    bundle.putString("key_mac", (activity as SetupActivity).routerMac)
                    bundle.putString("key_dev_type", (activity as SetupActivity).routerType)
                    bundle.putString("key_ssid", mBinding.optionFour.etText.toString().trim())
                    // Without encryption the done screen shows the str_none text, whereas
                    // NetworkHelper above stored an empty string.
                    bundle.putString("key_pwd", if (passwordEnabled) mBinding.optionThree.etText.toString() else getString(R.string.str_none))
                    bundle.putString("key_admin", mBinding.optionOne.etText.toString())
                    navigateTo(SetupDoneActivity::class.java, bundle)
                }
            } else {
                // In auto mode there is no navigation; the service is enabled instead.
                floatingWindowService.setEnabled(true)
            }
            // Runs in every branch, after navigation is started.
            presenter.prefetchData()
            (activity as SetupActivity).finish()
        }
    }

    /**
     * Only the SSID field is filled; wifiPwd is not used.
     */
    override fun fillWifiInfo(ssid: String, wifiPwd: String) {
        mBinding.optionFour.setEtText(ssid)
    }

    /**
     * Set in loadData before initListeners, so the encryption dialog always has its options.
     */
    private lateinit var mEncryptList: List<String>
    /**
     * Encryption counts as on until the user picks a different option in the dialog.
     */
    private var passwordEnabled = true
    override fun loadData() {
        mEncryptList = listOf(
            getString(R.string.encrypt_method_wap_cap),
            getString(R.string.encrypt_method_close_encrypt_cap)
        )
        // netConnected picks which of the two panels is visible.
        mBinding.panelOne.setViewVisible(netConnected)
        mBinding.panelTwo.setViewVisible(!netConnected)
        mBinding.optionFour.etInput.addInputFilters(ViewUtils.emojiFilter())
        // The Wi-Fi and admin password fields get filters built from the non-ASCII range pattern,
        // and the Wi-Fi field also gets one from the whitespace pattern.
        mBinding.optionThree.etInput.addInputFilters(regexAcceptFilter("[^\\x00-\\x80]+"), regexAcceptFilter("\\s+"))
        mBinding.optionOne.etInput.addInputFilters(regexAcceptFilter("[^\\x00-\\x80]+"))
        // Listeners are installed last, after mEncryptList and the filters exist.
        initListeners()
    }

    private fun showEncryptDialog(optionOne: CommonLabelSelectionView) {
        // indexOf gives -1 when the shown text matches no option, and that index goes to
        // SelectDialog as is.
        val selectIndex = mEncryptList.indexOf(optionOne.valueText)
        val dialog = SelectDialog(requireContext(), mEncryptList, true, selectIndex).apply {
            setTitle(getString(R.string.setup_auth_pswd))
            setCancelable(false)
            setCancelable(false)
            setChildItemClickListener { _, _, str ->
                passwordEnabled = str == getString(R.string.encrypt_method_wap_cap)
                optionOne.setValueText(str)
                mBinding.optionThree.setViewVisible(passwordEnabled)
                hideDialog()
            }
            setCloseClickListener { hideDialog() }
            showDialog()
        }
    }

    override fun createPresenter(): WlanSetupPresenter {
        return WlanSetupPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wireless_config
    }

    companion object Factory {
        /**
         * Stores netConnected under key_net_cnct, which onCreate reads back.
         */
        fun newInstance(netConnected: Boolean) =
            WifiSetupFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("key_net_cnct", netConnected)
                }
            }
    }
}
