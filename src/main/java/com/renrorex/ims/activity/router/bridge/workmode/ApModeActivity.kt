/*
 * Lets the user set a bridge device's wireless name, password, work mode, encryption and channel,
 * then sends the result through ClientModePresenter. The device serial, MAC, RF rule and feature
 * flags come from intent extras in initActivity, which also asks the presenter for the radio
 * channel table; onRadioChannelSuccess turns that table into the channel picker's entries.
 * secondButton checks the form, stores a WorkModeBody and shows the summary panel, and thirdButton
 * sends that body. After setSuccess starts polling, onDeviceOnline or onTimeout shows the outcome
 * for two seconds, then closes this screen and ModeChooseActivity.
 */
package com.renrorex.ims.activity.router.bridge.workmode

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.clientmode.ClientModePresenter
import app.clientmode.ClientModeView
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.RadioChannelBean
import com.renrorex.ims.network.bean.RfRule
import com.renrorex.ims.network.bean.SupportFunRes
import com.renrorex.ims.network.bean.WorkModeBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.CommonLoadDialog
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ScrollFormBinding2
import io.reactivex.Observable
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.ViewUtils
import util.addInputFilters
import util.authKeyFromLabel
import util.cipherKeyFromLabel
import util.limitInputLength
import util.regexAcceptFilter
import util.toChannelNumber
import java.util.concurrent.TimeUnit

class ApModeActivity : BaseActivity<ClientModePresenter>(), ClientModeView {

    // ── 声明 ──────────────────────────────────────────────────────────
    private lateinit var mBinding: ScrollFormBinding2
    /**
     * Created in setSuccess; onDeviceOnline and onTimeout only act while this dialog is showing.
     */
    private var loadDialog: CommonLoadDialog? = null
    /**
     * Stays null until secondButton's checks pass, and thirdButton sends nothing while it is null.
     */
    private var workModeBody: WorkModeBody? = null
    /**
     * Read from the intent; without it onRadioChannelSuccess adds no channels.
     */
    private var rfRule: RfRule? = null
    private var supportFunRes: SupportFunRes? = null
    /**
     * Time of the last accepted thirdButton press, used for a 500 ms guard against double sends.
     */
    private var lastClickTime: Long = 0
    private var deviceSn = ""
    private var deviceMac = ""

    private var workModeOptions: List<String> = ArrayList()
    private var encryptionOptions: List<String> = ArrayList()
    /**
     * Index 0 is always the auto label, added in initActivity; numeric channels are appended after
     * it.
     */
    private val channelOptions: MutableList<String> = ArrayList()

    // ── 辅助方法 ──────────────────────────────────────────────────────

    private fun updateEncryptionOptions(mode: String) {
        // The work mode decides the cipher list: the digital_signature_51 mode gets none, the
        // withdraw_from_inner_network_58 mode gets WEP and WPA, and every other mode also gets
        // WPA2.
        encryptionOptions = when (mode) {
            getString(R.string.digital_signature_51) -> ArrayList()
            getString(R.string.withdraw_from_inner_network_58) -> listOf(
                getString(R.string.wep), getString(R.string.wpa)
            )
            else -> listOf(getString(R.string.wep), getString(R.string.wpa), getString(R.string.wpa2))
        }
        // Keeps a still-valid choice and leaves an empty choice empty. For example, WPA2 chosen
        // and the mode switched to the 58 mode gives WEP, the first entry.
        if (encryptionOptions.isNotEmpty() && mBinding.secondSelector.valueText.isNotEmpty() &&
            mBinding.secondSelector.valueText !in encryptionOptions
        ) {
            mBinding.secondSelector.valueText = encryptionOptions[0]
        }
    }

    /**
     * Fills and shows the bottom summary panel from the current form values.
     */
    private fun refreshSummary() {
        mBinding.bottomLayout.visibility = View.VISIBLE
        // With the digital_signature_51 mode or an empty password, the encryption rows are hidden.
        // The mode selector itself is also set to digital_signature_51, so an empty password
        // changes the chosen mode.
        if (mBinding.thirdSelector.valueText == getString(R.string.digital_signature_51) ||
            mBinding.fifthSelector.etText.isEmpty()
        ) {
            mBinding.fourthLabel.visibility = View.GONE
            mBinding.thirdLabel.visibility = View.GONE
            mBinding.eighthLabel.visibility = View.GONE
            mBinding.seventhLabel.visibility = View.GONE
            mBinding.ninthLabel.text = getString(R.string.digital_signature_51)
            mBinding.thirdSelector.valueText = getString(R.string.digital_signature_51)
            mBinding.secondSelector.visibility = View.GONE
            mBinding.fifthSelector.visibility = View.GONE
        } else {
            mBinding.fourthLabel.visibility = View.VISIBLE
            mBinding.thirdLabel.visibility = View.VISIBLE
            mBinding.eighthLabel.visibility = View.VISIBLE
            mBinding.seventhLabel.visibility = View.VISIBLE
            mBinding.seventhLabel.text = mBinding.fifthSelector.etText
            mBinding.thirdLabel.text = mBinding.secondSelector.valueText
            mBinding.ninthLabel.text = mBinding.thirdSelector.valueText
        }
        // The SSID and channel rows are filled in both branches.
        mBinding.fifthLabel.text = mBinding.fourthSelector.etText.toString().trim()
        mBinding.firstLabel.text = mBinding.firstSelector.valueText
    }

    private fun bindClickListeners() {
        mBinding.thirdSelector.setOnClickListener { showWorkModeDialog() }
        mBinding.secondSelector.setOnClickListener { showEncryptionDialog() }
        mBinding.firstSelector.setOnClickListener { showChannelDialog() }
        // Closes the summary panel; onBackPressed reuses this listener.
        mBinding.firstButton.setOnClickListener { mBinding.bottomLayout.visibility = View.GONE }

        mBinding.thirdButton.setOnClickListener {
            // Example: presses at 1000 ms and 1300 ms give a 300 ms gap, so the second press is
            // ignored. A press at 1500 ms or later is accepted.
            val now = System.currentTimeMillis()
            if (now - lastClickTime >= 500) {
                lastClickTime = now
                workModeBody?.let {
                    showSavingConfigDialog()
                    presenter.saveWorkMode(it)
                }
            }
        }

        // Checks the form and, only if every check passes, replaces workModeBody and opens the
        // summary.
        mBinding.secondButton.setOnClickListener {
            var hasError = false
            val ssid = mBinding.fourthSelector.etText.toString().trim()
            // A hidden password field counts as empty. Encryption then becomes "NONE" and the
            // cipher becomes "", whatever the selectors show.
            val password = if (mBinding.fifthSelector.visibility == View.VISIBLE)
                mBinding.fifthSelector.etText.toString().trim() else ""
            val encryption = if (password.isEmpty()) "NONE"
            else authKeyFromLabel(mBinding.thirdSelector.valueText.toString(), mContext)
            val maca = if (password.isEmpty()) ""
            else cipherKeyFromLabel(mBinding.secondSelector.valueText.toString(), mContext)
            // The auto label maps to channel 0; any other label goes through toChannelNumber.
            val channel = if (mBinding.firstSelector.valueText == getString(R.string.auto)) 0
            else toChannelNumber(mBinding.firstSelector.valueText.toString())

            when {
                // An SSID that is blank after trimming clears the field before the error is shown.
                ssid.isEmpty() -> { mBinding.fourthSelector.etText = ""; mBinding.fourthSelector.showErrorResId(R.string.error_please_enter_ssid); hasError = true }
                !DetectedDataValidation.isValidSsid(ssid) -> { mBinding.fourthSelector.showErrorResId(R.string.error_wrong_ssid); hasError = true }
            }
            // Only checked when encryption is set. A visible password with 1 to 7 characters or
            // exactly 64 characters gets the same error; lengths 8 to 63 pass.
            if (encryption != "NONE") {
                if (maca.isEmpty()) { ToastUtils.showToast(R.string.toast_please_select_maca); hasError = true }
                if (mBinding.fifthSelector.visibility == View.VISIBLE) {
                    if (password.length == 64) { mBinding.fifthSelector.showErrorResId(R.string.enter_8character_password); hasError = true }
                    else if (password.length in 1..7) { mBinding.fifthSelector.showErrorResId(R.string.enter_8character_password); hasError = true }
                }
            }
            // This catches an empty result from authKeyFromLabel for the chosen mode label.
            if (encryption.isEmpty()) { ToastUtils.showToast(R.string.please_select_encryption); hasError = true }

            if (!hasError) {
                // Fields are passed by position in this order: SSID, the constant 1, null, device
                // MAC, null, password, encryption, cipher, channel, null, null.
                workModeBody = WorkModeBody(deviceSn, WorkModeBody.WorkModeBean(
                    ssid,
                    1,
                    null,
                    deviceMac,
                    null,
                    password,
                    encryption,
                    maca,
                    channel,
                    null,
                    null
                ))
                refreshSummary()
            }
        }
    }

    /**
     * indexOf gives -1 when the current value is not in the list.
     */
    private fun showChannelDialog() {
        ViewUtils.hideKeyboard(this)
        val dialog = SelectDialog(this, channelOptions, channelOptions.indexOf(mBinding.firstSelector.valueText))
        dialog.setTitle(getString(R.string.channel_lower))
        // Picking an entry writes it to the channel selector and closes the dialog.
        dialog.setChildItemClickListener { _, _, item -> mBinding.firstSelector.valueText = item; dialog.hideDialog() }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.setCancelable(false)
        dialog.showDialog()
    }

    private fun showEncryptionDialog() {
        ViewUtils.hideKeyboard(this)
        val dialog = SelectDialog(this, encryptionOptions, true, encryptionOptions.indexOf(mBinding.secondSelector.valueText))
        dialog.setTitle(getString(R.string.encrypted))
        dialog.setSearchVisible(false)
        dialog.setCancelable(false)
        dialog.setChildItemClickListener { _, _, item -> mBinding.secondSelector.valueText = item; dialog.hideDialog() }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    /**
     * Besides setting the mode, a pick here shows or hides the password and cipher fields and
     * rebuilds the cipher list.
     */
    private fun showWorkModeDialog() {
        ViewUtils.hideKeyboard(this)
        val dialog = SelectDialog(this, workModeOptions, true, workModeOptions.indexOf(mBinding.thirdSelector.valueText))
        dialog.setTitle(getString(R.string.work_mode))
        dialog.setSearchVisible(false)
        dialog.setCancelable(false)
        dialog.setChildItemClickListener { _, _, item ->
            mBinding.thirdSelector.valueText = item
            // The digital_signature_51 mode needs no password or cipher, so both fields are
            // hidden. The cipher list is left as it was until another mode is picked.
            if (item == getString(R.string.digital_signature_51)) {
                mBinding.fifthSelector.visibility = View.GONE
                mBinding.secondSelector.visibility = View.GONE
            } else {
                mBinding.fifthSelector.visibility = View.VISIBLE
                mBinding.secondSelector.visibility = View.VISIBLE
                updateEncryptionOptions(mBinding.thirdSelector.valueText.toString())
            }
            dialog.hideDialog()
        }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    override fun createPresenter(): ClientModePresenter = ClientModePresenter(this)

    /**
     * Does nothing unless the load dialog is showing. Otherwise it shows success, and 2000 ms
     * later on the main thread it dismisses the dialog and finishes ModeChooseActivity, if
     * present, and this screen.
     */
    override fun onDeviceOnline() {
        if (loadDialog != null && loadDialog!!.isShowing) {
            loadDialog!!.showResult(true, R.string.toast_config_success_1)
            Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadDialog!!.dismiss(); ModeChooseActivity.getActivity()?.finish(); finish() }
        }
    }

    // ── View 回调 ──────────────────────────────────────────────────────
    override fun onRadioChannelSuccess(bean: RadioChannelBean?) {
        // If the RF rule or the bean is missing, the channel picker keeps only the auto entry.
        if (rfRule != null && bean != null) {
            val netMode = rfRule!!.net_mode_str
            val countryCode = rfRule!!.country_code

            // 1. 收集当前国家码下频道表中的所有频宽（用于过滤可用频宽）
            val allChannelNumbers = ArrayList<Int>()
            // A cpe_wifi_radio value of 1 selects radio1 and channel_map_1. Any other value, or no
            // feature flags at all, selects radio2 and channel_map_2, both here and in the loops
            // below.
            val netBandMap = if (supportFunRes != null && supportFunRes!!.cpe_wifi_radio == 1)
                bean.radio_net_band_map.radio1 else bean.radio_net_band_map.radio2
            // Only the first entry whose country code matches is used, because of the break.
            for (item in bean.bandwidth_channel_list) {
                if (item.country_code != countryCode) continue
                if (supportFunRes != null && supportFunRes!!.cpe_wifi_radio == 1)
                    allChannelNumbers.addAll(item.channel_map_1.keys)
                else
                    allChannelNumbers.addAll(item.channel_map_2.keys)
                break
            }

            // 2. 有效频宽 = 设备支持的频宽 ∩ 当前国家码下实际可用频道对应的频宽
            val allBandWidthNum = netBandMap?.get(netMode) ?: ArrayList()
            // Example: device bandwidths [20, 40, 80] and country keys {20, 40} give [20, 40].
            // With no country keys, the device list is kept as it is.
            val validBandWidthNum: List<Int> =
                if (allChannelNumbers.isNotEmpty()) allBandWidthNum.intersect(allChannelNumbers.toSet()).toList()
                else allBandWidthNum

            // 3. 频宽兜底：若当前默认频宽不在有效集合内，取有效集合第一项
            val defaultBandWidth = rfRule!!.bandwidth
            // Example: default 80 with valid [20, 40] gives 20. An empty valid list keeps the
            // default.
            val realCurrentBandWidth =
                if (validBandWidthNum.isNotEmpty() && defaultBandWidth !in validBandWidthNum)
                    validBandWidthNum[0]
                else defaultBandWidth

            // 4. 用有效频宽生成频道列表，并按升序排列
            var channelNumbers: MutableList<Int> = ArrayList()
            // Builds the channels for the chosen bandwidth from the same country entry. DFS
            // channels are appended only when both rfRule.dfs and dfs_support equal 1.
            for (item in bean.bandwidth_channel_list) {
                if (item.country_code != countryCode) continue
                if (supportFunRes != null && supportFunRes!!.cpe_wifi_radio == 1) {
                    channelNumbers = item.channel_map_1[realCurrentBandWidth]?.map { toChannelNumber(it) }?.toMutableList() ?: ArrayList()
                    if (rfRule!!.dfs == 1 && supportFunRes != null && supportFunRes!!.dfs_support == 1)
                        item.dfs_channel_map_1[realCurrentBandWidth]?.let { channelNumbers.addAll(it.map { ch -> toChannelNumber(ch) }) }
                } else {
                    channelNumbers = item.channel_map_2[realCurrentBandWidth]?.map { toChannelNumber(it) }?.toMutableList() ?: ArrayList()
                    if (rfRule!!.dfs == 1 && supportFunRes != null && supportFunRes!!.dfs_support == 1)
                        item.dfs_channel_map_2[realCurrentBandWidth]?.let { channelNumbers.addAll(it.map { ch -> toChannelNumber(ch) }) }
                }
                break
            }
            // Sorts in ascending order, so [149, 36, 44] becomes [36, 44, 149].
            channelNumbers.sortWith { o1, o2 -> o1 - o2 }
            // Zero is skipped because the auto entry already stands for channel 0.
            for (num in channelNumbers) if (num != 0) channelOptions.add(num.toString())
        }
    }

    /**
     * Only logs the error, so the channel picker keeps just the auto entry.
     */
    override fun onRadioChannelFailure(errorCode: Int) {
        Logger.e("getDeviceChannelFailed:" + errorCode)
    }

    /**
     * No retry is made; the user can press thirdButton again.
     */
    override fun onWorkModeFailure(errorCode: Int) {
        hideConfigDialog()
    }

    // ── BaseActivity 钩子 ─────────────────────────────────────────────
    override fun getContentViewResId(): Int = R.layout.layout_scroll_form_2

    /**
     * mBinding must be inflated first, because every later step and listener uses it. The query is
     * sent last, after the extras and listeners are set.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_title)
        mBinding = ScrollFormBinding2.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A missing extra becomes the text "null", since Kotlin's toString on a null String?
        // returns that text.
        deviceSn = intent.getStringExtra("sn").toString()
        deviceMac = intent.getStringExtra("key_mac").toString()
        rfRule = intent.getSerializableExtra("bridgeRf") as RfRule?
        supportFunRes = intent.getSerializableExtra("bridgeSupport") as SupportFunRes?

        workModeOptions = listOf(getString(R.string.digital_signature_51), getString(R.string.withdraw_from_inner_network_58),
            getString(R.string.apcli_52), getString(R.string.client_53))
        // Added before any numeric channel, so auto stays first in the picker.
        channelOptions.add(getString(R.string.auto))

        mBinding.eleventhLabel.text = getString(R.string.eng_down_tips, getString(R.string.default_settings))
        mBinding.sixthLabel.text = getString(R.string.wireless_name) + "："
        mBinding.eighthLabel.text = getString(R.string.encryption_mode) + "："
        mBinding.tenthLabel.text = getString(R.string.work_mode) + "："
        mBinding.fourthLabel.text = getString(R.string.encrypted) + "："
        mBinding.secondLabel.text = getString(R.string.press) + "："
        // Limits the SSID to 32 characters and runs the emoji filter on it; the password field
        // below is limited to 64.
        mBinding.fourthSelector.etInput.apply {
            this.addInputFilters(ViewUtils.emojiFilter())
            this.limitInputLength(32)
        }
        mBinding.fifthSelector.etInput.apply {
            addInputFilters(regexAcceptFilter("[^\\x00-\\x80]+"), regexAcceptFilter("\\s+"))
            limitInputLength(64)
        }
        mBinding.includedBinding.apply {
            firstButton.setOnClickListener { onBackPressed() }
            firstText.text = getString(R.string.wireless_client_mode)
        }
        bindClickListeners()
        presenter.queryRadioChannel(deviceSn)
    }

    /**
     * While the summary panel is open, Back closes the panel instead of leaving the screen.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (mBinding.bottomLayout.visibility == View.VISIBLE) {
            mBinding.firstButton.performClick()
            return  // 早退，不执行 super
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Wrapped in runOnUiThread so the dialog is only touched on the main thread. It shows failure,
     * then closes both screens after 2000 ms, the same way as onDeviceOnline.
     */
    override fun onTimeout() {
        runOnUiThread {
            if (loadDialog != null && loadDialog!!.isShowing) {
                loadDialog!!.showResult(false, R.string.toast_config_fail)
                Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe { loadDialog!!.dismiss(); ModeChooseActivity.getActivity()?.finish(); finish() }
            }
        }
    }

    override fun setSuccess() {
        hideConfigDialog()
        // A new dialog is built on every success; its complete listener closes both screens.
        loadDialog = CommonLoadDialog(mContext)
        loadDialog!!.setOnCompleteListener { ModeChooseActivity.getActivity()?.finish(); finish() }
        loadDialog!!.showMessage(R.string.toast_config_apply_1)
        // Polling of the device result starts from here. The outcome arrives through
        // onDeviceOnline or onTimeout.
        presenter.scheduleQuery(deviceSn)
    }
}
