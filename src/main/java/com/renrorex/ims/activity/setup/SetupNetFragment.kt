/*
 * Builds a WAN setup screen where the user picks a connection type (index 0, static IP or PPPoE),
 * fills in the matching fields and submits them through WanSetupPresenter. The chosen type is kept
 * in netType, which decides both which input panel is shown and which branch of applyWanConfig
 * builds the request. Config lists delivered through showWanConfigs are stored in mAllCfgWan and
 * edited in place at submit time. After the presenter reports a result, showNetworkStatus switches
 * the page into either a finished state or a retry state. loadData reads mBinding, so it relies on
 * onCreateView having already run.
 */
package com.renrorex.ims.activity.setup

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrorex.ims.R
import app.ui.binding.SelectionBinding
import app.util.KeyboardListener
import app.util.RegexInputFilter
import app.util.ViewUtils
import util.addInputFilters
import app.util.addKeyboardListener
import util.regexAcceptFilter
import util.setViewVisible
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.AdlsBean
import com.renrorex.ims.network.bean.StaticAccess
import com.renrorex.ims.network.bean.WanConfig
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.utils.DetectedDataValidation.IpError
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils

/**
 * Acts as the WanConfigView for its own presenter: showWanConfigs and showNetworkStatus are its
 * two incoming callbacks.
 */
class SetupNetFragment : BasePresenterFragment<WanSetupPresenter>(), WanConfigView {

    private lateinit var mBinding: SelectionBinding
    /**
     * Index into mNetList: 0 for the first entry, 1 for static IP, 2 for PPPoE. A value of -1 from
     * newInstance means "not set" and is replaced with 0 in loadData.
     */
    private var netType: Int = 0
    /**
     * Entry order must match the netType values, because the panel choice and the applyWanConfig
     * branch both key off the position.
     */
    private lateinit var mNetList: List<String>

    companion object {
        // The key written here has to match the one read in onCreate, or netType silently stays 0.
        fun newInstance(netType: Int): SetupNetFragment {
            val fragment = SetupNetFragment()
            val args = Bundle()
            args.putInt("key_net_type", netType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays uninitialized until showWanConfigs runs, which is why applyWanConfig checks
     * isInitialized before reading it.
     */
    private lateinit var mAllCfgWan: List<WanConfig>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate rather than at field init, because getString needs the fragment to be
        // attached to a context.
        mNetList = listOf(getString(R.string.set_wan_connect), getString(R.string.static_ip), getString(R.string.pppoe))
        arguments?.let {
            netType = it.getInt("key_net_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before the superclass call, and its root is what gets returned.
        mBinding = SelectionBinding.inflate(inflater, container, false)
        super.onCreateView(inflater, container, savedInstanceState)
        return mBinding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.selection_activity
    }

    override fun createPresenter(): WanSetupPresenter {
        return WanSetupPresenter(this)
    }

    override fun loadData() {
        // For -1 the summary shows not_set and netType is reset to 0, so the later mNetList
        // lookups get a valid index. For example, newInstance(-1) hides both panels and labels
        // option2 with mNetList[0].
        mBinding.summaryText.text = if (netType == -1) {
            netType = 0
            getString(R.string.not_set)
        } else {
            getString(R.string.net_summary, mNetList[netType])
        }
        val etIpEditTexts = arrayOf(
            mBinding.option5,
            mBinding.option7,
            mBinding.option3,
            mBinding.option4,
        )
        // Together with the array below, this limits the five address fields (option6, option5,
        // option7, option3, option4) to digits and dots.
        mBinding.option6.etInput.keyListener = DigitsKeyListener.getInstance("0123456789.")
        etIpEditTexts.forEach {
            it.etInput.keyListener = DigitsKeyListener.getInstance("0123456789.")
        }

        val etTextViews = arrayOf(
            mBinding.option8
        )
        // The two PPPoE text fields, option1 and option8, get the same pair of input filters.
        mBinding.option1.etInput.addInputFilters(
            regexAcceptFilter("[^\\x00-\\x80]+"),
            RegexInputFilter("[&\"']")
        )

        etTextViews.forEach {
            it.etInput.addInputFilters(
                regexAcceptFilter("[^\\x00-\\x80]+"),
                RegexInputFilter("[&\"']")
            )
        }
        initClickListeners()
        // Runs after the listeners are attached, so the initial panel and the option2 label
        // reflect netType when the view first appears.
        applyNetTypeLayout(netType)
    }

    private fun initClickListeners() {
        mBinding.apply {
            // One lambda serves all three views and dispatches on which view was clicked.
            setOnClickHandlers(resetButton, saveButton, option2) {
                when (it) {
                    // Assumes the host activity is SetupActivity; the cast throws if it is not.
                    resetButton -> {
                        (activity as SetupActivity).showCloudPage(false)
                    }
                    saveButton -> {
                        ViewUtils.hideKeyboard(requireActivity())
                        applyWanConfig()
                    }
                    option2 -> {
                        ViewUtils.hideKeyboard(requireActivity())
                        showNetTypeDialog(option2)
                    }
                }
            }

            addKeyboardListener(
                activity as SetupActivity,
                object : KeyboardListener {
                    override fun onResult(show: Boolean) {
                        // The divider shows only while the keyboard is up and a form panel is
                        // present, which means netType is 1 or 2.
                        footerDivider.setViewVisible(show && netType != 0)
                    }
                }
            )
        }
    }

    private fun showNetTypeDialog(option: CommonLabelSelectionView) {
        // The preselected index comes from matching option2's current label against mNetList. If
        // the label matches no entry, indexOf returns -1.
        val displayOfSelection = SelectDialog(
            requireContext(),
            mNetList, true, mNetList.indexOf(option.valueText)
        ).also {
            it.setTitle(getString(R.string.select_network_type))
            it.setCancelable(false)
            it.setCancelable(false)
            // netType is updated before the layout is redrawn, so a later save uses the newly
            // picked type.
            it.setChildItemClickListener { position ,_ , _->
                netType = position
                applyNetTypeLayout(position)
                it.hideDialog()
            }
            it.setCloseClickListener { _ ->
                it.hideDialog()
            }
        }
        displayOfSelection.showDialog()
    }

    /**
     * The parameter shadows the field. Type 2 shows panel1, type 1 shows panel2, and type 0 shows
     * neither. The bounds check skips the label update for an index past the list.
     */
    private fun applyNetTypeLayout(netType: Int) {
        mBinding.panel1.setViewVisible(netType == 2)
        mBinding.panel2.setViewVisible(netType == 1)
        if (netType < mNetList.size) {
            mBinding.option2.setValueText(mNetList[netType])
        }
    }

    private fun applyWanConfig() {
        // Every branch yields either an empty list, meaning validation failed, or mAllCfgWan. The
        // empty case is caught by the check after this when.
        val newCfg: List<WanConfig> = when (netType) {
            1 -> {
                val ip = mBinding.option6.etText.toString()
                val mask = mBinding.option7.etText.toString()
                val gateway = mBinding.option5.etText.toString()
                val primaryDNS = mBinding.option3.etText.toString()
                val secondaryDNS = mBinding.option4.etText.toString()
                // 验证 IP 地址
                val validIpError = when {
                    ip.isBlank() -> {
                        mBinding.option6.showErrorResId(R.string.required_field)
                        true
                    }

                    !DetectedDataValidation.isValidIp(ip) -> {
                        mBinding.option6.showErrorResId(R.string.valid_ip)
                        true
                    }

                    else -> false
                }

                // 验证 Netmask
                val validMaskError = when {
                    mask.isBlank() -> {
                        mBinding.option7.showErrorResId(R.string.required_field)
                        true
                    }

                    !DetectedDataValidation.isValidMask(mask) -> {
                        mBinding.option7.showErrorResId(R.string.valid_netmask)
                        true
                    }

                    else -> false
                }

                // 验证 Gateway
                val validGatewayError = when {
                    gateway.isBlank() -> {
                        mBinding.option5.showErrorResId(R.string.required_field)
                        true
                    }

                    !DetectedDataValidation.isValidIp(gateway) -> {
                        mBinding.option5.showErrorResId(R.string.gateway_ip_validate)
                        true
                    }

                    // A gateway equal to the device IP passes the format check, so it is caught
                    // separately and both fields are flagged.
                    gateway == ip -> {
                        ToastUtils.showToast(R.string.err_source_ip_valid)
                        mBinding.option6.showErrorRecursive()
                        mBinding.option5.showErrorRecursive()
                        true
                    }
                    else -> false
                }

                // 如果 ip、mask 和 gateway 格式校验通过，再进一步校验 IP 与 Gateway
                val ipConflictError = if (
                    DetectedDataValidation.isValidIp(ip) &&
                    DetectedDataValidation.isValidMask(mask) &&
                    DetectedDataValidation.isValidIp(gateway)
                ) {
                    // Runs only when all three values are well-formed; otherwise their format
                    // errors were already shown. Any IpError other than the three handled here
                    // counts as no conflict.
                    when (DetectedDataValidation.checkIpError(ip, gateway, mask)) {
                        IpError.IP_GATEWAY_NOT_MATCH -> {
                            ToastUtils.showToast(R.string.err_ip_conflict)
                            mBinding.option6.showErrorRecursive()
                            mBinding.option7.showErrorRecursive()
                            mBinding.option5.showErrorRecursive()
                            true
                        }

                        IpError.NETWORK_ADDRESS -> {
                            ToastUtils.showToast(R.string.err_netadd_ip_valid)
                            mBinding.option6.showErrorRecursive()
                            mBinding.option7.showErrorRecursive()
                            mBinding.option5.showErrorRecursive()
                            true
                        }

                        IpError.BROADCAST_ADDRESS -> {
                            ToastUtils.showToast(R.string.err_broadaddr_ip_valid)
                            mBinding.option6.showErrorRecursive()
                            mBinding.option7.showErrorRecursive()
                            mBinding.option5.showErrorRecursive()
                            true
                        }
                        else -> false
                    }
                } else {
                    false
                }

                // 验证 Primary DNS
                val validPrimaryDNSError = when {
                    // The primary DNS is required, while the secondary DNS below may be left
                    // blank.
                    primaryDNS.isBlank() -> {
                        mBinding.option3.showErrorResId(R.string.required_field)
                        true
                    }

                    !DetectedDataValidation.isValidDns(primaryDNS) -> {
                        mBinding.option3.showErrorResId(R.string.primary_dns_invalid)
                        true
                    }

                    primaryDNS == ip -> {
                        ToastUtils.showToast(R.string.err_source_ip_valid)
                        mBinding.option6.showErrorRecursive()
                        mBinding.option3.showErrorRecursive()
                        true
                    }

                    else -> false
                }

                // 验证 Secondary DNS
                val validSecondaryDNSError = when {
                    // A blank secondary DNS passes and is still passed on to StaticAccess as an
                    // empty string.
                    secondaryDNS.isBlank() -> {
                        false
                    }
                    !DetectedDataValidation.isValidDns(secondaryDNS) -> {
                        mBinding.option4.showErrorResId(R.string.secondary_dns_invalid)
                        true
                    }
                    secondaryDNS == ip -> {
                        ToastUtils.showToast(R.string.err_source_ip_valid)
                        mBinding.option6.showErrorRecursive()
                        mBinding.option4.showErrorRecursive()
                        true
                    }
                    else -> false
                }

                // 验证 Primary DNS 和 Secondary DNS 是否相同
                val validDNSSameError = when {
                    // The blank check keeps an empty secondary DNS from ever being compared
                    // against the primary.
                    secondaryDNS.isNotBlank() && (secondaryDNS == primaryDNS) -> {
                        ToastUtils.showToast(R.string.err_dns_valid)
                        true
                    }
                    else -> false
                }

                // 汇总验证错误
                if (
                    validIpError ||
                    validMaskError ||
                    validGatewayError ||
                    ipConflictError ||
                    validPrimaryDNSError ||
                    validSecondaryDNSError ||
                    validDNSSameError
                ) {
                    // An empty list stops applyWanConfig before any dialog or presenter call.
                    arrayListOf()
                } else {
                    // 如果验证都通过，构建 StaticAccess 并应用
                    val access = StaticAccess(ip, mask, gateway, primaryDNS, secondaryDNS)
                    // When a config list has already arrived through showWanConfigs, only its
                    // first entry is edited in place, so the other fields and entries it holds are
                    // kept; otherwise a single primary WAN entry with wan_name 1 is built.
                    if (::mAllCfgWan.isInitialized && mAllCfgWan.isNotEmpty()) {
                        val config = mAllCfgWan[0]
                        config.static_access = access
                        // The mode written in each branch equals that branch's netType (1 here, 2
                        // for PPPoE, 0 otherwise).
                        config.mode = 1
                    } else {
                        mAllCfgWan = arrayListOf(
                            WanConfig(
                                wan_name = 1,
                                mode = 1,
                                static_access = access
                            )
                        )
                    }
                    mAllCfgWan
                }
            }
            2 -> {
                val account = mBinding.option1.etText.toString()
                val cred = mBinding.option8.etText.toString()
                val accountError = if (account.isBlank()) {
                    mBinding.option1.showErrorResId(R.string.required_field)
                    true
                } else false
                val credError = if (cred.isBlank()) {
                    mBinding.option8.showErrorResId(R.string.required_field)
                    true
                } else false

                // Both flags are computed before this test, so both empty fields get marked
                // together.
                if (accountError or credError) {
                    arrayListOf()
                } else {
                    val adsl = AdlsBean(account, cred)
                    if (::mAllCfgWan.isInitialized && mAllCfgWan.isNotEmpty()) {
                        val config = mAllCfgWan[0]
                        config.adsl = adsl
                        config.mode = 2
                    } else {
                        mAllCfgWan = arrayListOf(
                            WanConfig(
                                wan_name = 1,
                                mode = 2,
                                adsl = adsl
                            )
                        )
                    }
                    mAllCfgWan
                }
            }
            else -> {
                // Covers netType 0 and any other value. Nothing is validated; only the first
                // entry's mode is set to 0, and its other fields are left as they were.
                if (::mAllCfgWan.isInitialized && mAllCfgWan.isNotEmpty()) {
                    mAllCfgWan[0].mode = 0
                } else {
                    mAllCfgWan = arrayListOf(WanConfig(wan_name = 1, mode = 0))
                }
                mAllCfgWan
            }
        }
        // The dialog is shown before the presenter call, and showNetworkStatus later either moves
        // on or dismisses it.
        if (newCfg.isEmpty()) return
        (activity as SetupActivity).showConfigMsgDialog()
        presenter.applyWanConfig(newCfg)
    }

    override fun showWanConfigs(wanAllCfg: List<WanConfig>) {
        // Replaces the stored reference. A later submit edits the first element of this list
        // rather than building a new one.
        mAllCfgWan = wanAllCfg
    }

    /**
     * True starts the finish flow, swaps the indicators, hides reset and relabels save as next.
     * False dismisses the config dialog and restores the apply label.
     */
    override fun showNetworkStatus(status: Boolean) {
        if (status) {
            (activity as SetupActivity).startFinishFlow()
        } else {
            (activity as SetupActivity).dismissConfigDialog()
        }
        mBinding.indicator1.setViewVisible(!status)
        mBinding.indicator2.setViewVisible(status)
        mBinding.resetButton.setViewVisible(!status)
        mBinding.saveButton.text = if (status) {
            getString(R.string.next)
        } else {
            getString(R.string.titleApply)
        }
    }
}
