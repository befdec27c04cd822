/*
 * The activity edits one wireless network record for the currently managed project and hands it to
 * SmartWiFiPresenter for saving. initActivity sets the input limits and seeds mSmartInfo with
 * defaults. showWirelessInfo may then replace that record with a stored one, and it also decides
 * whether the save is treated as a new configuration. The label shown in label5 acts as the
 * security-mode state: it decides whether the password field or the RADIUS host, port and secret
 * fields are visible. Confirm validates the visible fields, may show a warning dialog, copies the
 * fields into mSmartInfo and calls setSmartWiFi, and setSaveResult then closes the screen on
 * success.
 */
package com.renrorex.ims.activity.router.smartwifi

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.widget.CompoundButton
import androidx.core.view.isVisible
import com.renrorex.ims.R
import app.db.PrefsStore
import app.ui.binding.SelectionPanelBinding
import app.ui.binding.TwoButtonBinding
import app.util.ViewUtils
import util.addInputFilters
import util.createGravityDialog
import util.limitInputLength
import util.parseIntOrDefault
import util.regexAcceptFilter
import util.securityIndexFromLabel
import util.securityLabelFromIndex
import util.setMarginsPx
import util.setViewVisible
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnClickListeners
import com.renrorex.ims.activity.router.globalrf.GlobalRFActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.NewDevInfo
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.DialogBottomList
import com.renrorex.ims.widget.ToastUtils

class SmartWiFiActivity : BaseActivity<SmartWiFiPresenter>(), SmartWiFiView {
    /**
     * initActivity assigns defaults here and showWirelessInfo swaps in a stored record. Both save
     * paths mutate and send this same object, so any field the form does not touch keeps its
     * loaded or default value.
     */
    private lateinit var mSmartInfo: NewWirelessInfo
    /**
     * Holds the most recent security-mode bottom list from showSafeModeOptions.
     */
    private var configDialog: Dialog? = null
    /**
     * Copied from NetworkHelper's isSdkReady in initActivity. When it is false, the wireless
     * switch stays clickable only for a record that is already enabled.
     */
    private var canEditSwitch: Boolean = false
    /**
     * Read from NetworkHelper's isWanChecked. When it is false, the not_support_wpa3 text is
     * appended to the tips, and confirmAndSave skips the WPA3 personal authorization prompt.
     */
    private var isSafeModeSupported: Boolean = false// 是否支持安全模式
    /**
     * The first access inflates the layout and calls setContentView, so touching binding also
     * installs the content view.
     */
    private val binding: SelectionPanelBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SelectionPanelBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    //是否是新配置
    private var isNewConfig = true
    override fun createPresenter(): SmartWiFiPresenter {
        return SmartWiFiPresenter(this)
    }

    /**
     * Both outcomes hide the saving dialog. Only success shows a toast and finishes after 2000 ms,
     * so a failed save leaves the form open for another try.
     */
    override fun setSaveResult(result: Boolean) {
        if (result) {
            hideConfigDialog()
            ToastUtils.showToast(R.string.save_success)
            delayFinish(2000)
        } else {
            hideConfigDialog()
        }
    }

    /**
     * A null record means none exists yet: isNewConfig stays true and the defaults from
     * initActivity remain in mSmartInfo.
     */
    override fun showWirelessInfo(smartWirelessInfo: NewWirelessInfo?) {
        isNewConfig = (smartWirelessInfo == null)

        if (!isNewConfig) {
            mSmartInfo = smartWirelessInfo!!
            binding.label7.setEtText(mSmartInfo.ssid)
            // encrypt is stored as an index and shown as a label. saveWirelessConfig turns the
            // label back into an index with securityIndexFromLabel, so the label strings are the
            // round-trip key.
            binding.label5.setValueText(mSmartInfo.encrypt.securityLabelFromIndex(mContext))

            binding.label1.setEtText(mSmartInfo.passwd)
            binding.label2.setEtText(mSmartInfo.radius_ip)
            binding.label3.setEtText(mSmartInfo.radius_port)
            binding.label4.setEtText(mSmartInfo.radius_pw)
            //无线开关的ui处理
            val hasSwitch = binding.label6.switchBtn
            // If bindListeners has already attached its checked-change listener and this changes
            // the state, field visibility updates as well.
            hasSwitch.isChecked = mSmartInfo.status == 1
            // 是否可以点击
            hasSwitch.isClickable = mSmartInfo.status == 1 || canEditSwitch
        } else {
            //无线开关的ui处理
            val noSwitch = binding.label6.switchBtn
            noSwitch.isClickable = canEditSwitch
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.selection_panel
    }

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        canEditSwitch = NetworkHelper.getInstance().isSdkReady
        isSafeModeSupported = NetworkHelper.getInstance().isWanChecked
        //title
        binding.view.firstText.text = getString(R.string.smart_wifi)
        binding.view.firstButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The tips text gains the not_support_wpa3 suffix only when isSafeModeSupported is false.
        binding.typeText.text = getString(R.string.batch_set_smart_wifi_tips) + if (!isSafeModeSupported) getString(R.string.not_support_wpa3) else ""
        binding.iconLeft.setImageResource(R.mipmap.icon_setting_smart_min)

        //无线名称
        binding.label7.etInput.apply {
            addInputFilters(ViewUtils.emojiFilter())//emoji限制
            // The SSID is capped at 32 characters after emoji filtering. Format is checked later
            // by DetectedDataValidation.isValidSsid on confirm.
            limitInputLength(32)// 限制最大为32位
        }
        binding.label1.etInput.apply {
            addInputFilters(
                regexAcceptFilter("[^\\x00-\\x80]+"),
                regexAcceptFilter("\\s+")
            )
            // The password is capped at 64 characters, which is also the length the confirm check
            // rejects.
            limitInputLength(64)// 限制最大长度
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Typing into the password while the mode reads "none" switches the mode to
                    // the wpa23psk label, so a non-empty password never sits under "none".
                    if (!s.isNullOrEmpty() && binding.label5.valueText == getString(R.string.none)) {
                        binding.label5.setValueText(getString(R.string.wpa23psk))
                    }
                }

            })

        }
        // The host field accepts only digits and dots. Whether the address is well formed is left
        // to isValidIp on confirm.
        binding.label2.etInput.keyListener = DigitsKeyListener.getInstance("0123456789.")
        //port
        binding.label3.etInput.apply {
            // Five digits is enough for any port. The 1025..65535 range is enforced on confirm.
            limitInputLength(5) // 限制最大长度
            addInputFilters(
                regexAcceptFilter("[^0-9]"),
            )
        }
        binding.label4.etInput.apply {
            addInputFilters(
                regexAcceptFilter("[^\\x00-\\x80]+"),
                regexAcceptFilter("\\s+")
            )
            limitInputLength(64) // 限制最大长度
        }

        val projectId = PrefsStore.getCurManageProjectId()
        // These defaults are what a new configuration saves with. project_id comes from the
        // currently managed project in PrefsStore.
        mSmartInfo = NewWirelessInfo(
            project_id = projectId,
            encrypt = 0,
            status = 1,
            hide = 0,
            max_client_num = 20,
            functionArray = listOf(1, 0, 0),
            band = 2
        )
        // bindListeners runs after mSmartInfo is assigned, because its listeners read mSmartInfo.
        bindListeners()
    }

    /**
     * 绑定点击事件
     */
    private fun bindListeners() {
        // When the record has a timer other than "[]", each click shows a warning naming the
        // direction of the switch. The switch itself is not blocked here.
        binding.label6.setSwitchClickListener { switcher ->
            if (!mSmartInfo.timer.isNullOrEmpty()) {//如果有定时开关就先toast去修改定时开关
                mSmartInfo.timer?.let {
                    if (it != "[]") {
                        val str = if (switcher.isChecked) {
                            R.string.switch_on_smart_wifi_tips
                        } else {
                            R.string.switch_off_smart_wifi_tips
                        }
                        ToastUtils.showWarning(str)
                    }
                }
            }
        }
        //开关切换时处理
        binding.label6.switchBtn.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            binding.label7.setViewVisible(isChecked)
            // Turning the switch off hides every field, and turning it on restores only the fields
            // the current mode needs.
            binding.label5.setViewVisible(isChecked)
            binding.listLayout.setViewVisible(isChecked)
            // The RADIUS host, port and secret appear only while the switch is on and label5 holds
            // one of the enterprise labels.
            listOf(binding.label2, binding.label3, binding.label4).forEach {
                it.setViewVisible(isChecked && isShowSafeModeTip(binding.label5.valueText.toString()))
            }
            // The password appears only while the switch is on, the mode is not enterprise and the
            // label is not "none". For example, an enterprise label hides it and shows the RADIUS
            // fields instead.
            binding.label1.setViewVisible(isChecked && !isShowSafeModeTip(binding.label5.valueText.toString()) && binding.label5.valueText.toString() != getString(R.string.none))
        }
        //点击事件监听
        setOnClickListeners(
            //安全模式
            binding.label5,
            //无线开关
            binding.label6,
            binding.confirmButton,
            binding.titleText
        ) {
            when (it) {
                binding.label5 -> {
                    showSafeModeOptions(binding.label5, binding.label1)
                }

                binding.label6 -> {
                    // The warning covers a blocked attempt to turn the switch on. Turning an
                    // enabled switch off needs no SDK readiness.
                    if (!canEditSwitch && !binding.label6.isSwitchChecked()) {
                        ToastUtils.showWarning(R.string.plugin_not_ready)
                    }
                }

                binding.titleText -> {
                    toNextActivity(GlobalRFActivity::class.java)
                }

                binding.confirmButton -> {
                    // A new configuration that stays switched off has nothing to store, so the
                    // screen reports success and closes without calling the presenter.
                    if (isNewConfig && !binding.label6.isSwitchChecked()) {
                        ToastUtils.showToast(R.string.save_success)
                        delayFinish(2000)
                        return@setOnClickListeners
                    }
                    var isErr = false
                    val isEnableAutoWifi: Boolean = binding.label6.isSwitchChecked()
                    if (isEnableAutoWifi) {
                        val name = binding.label7.etText.toString().trim()
                        val password = binding.label1.etText.toString().trim()
                        // The port falls back to 1812 when the text does not parse. Blank input is
                        // still reported by the blank check below, since that check reads the raw
                        // text.
                        val port = binding.label3.etText.toString().parseIntOrDefault(1812)
                        val ip = binding.label2.etText.toString()
                        val ipSecret = binding.label4.etText.toString()

                        // An empty visible password resets the mode to "none" before validation.
                        // Empty therefore passes the length check and saves with the "none" index.
                        if (password.isEmpty() && binding.label1.isVisible) {
                            binding.label5.setValueText(getString(R.string.none))
                        }
                        if (name.isEmpty()) {//wifi名验证
                            binding.label7.showErrorResId(R.string.error_ssid_empty)
                            isErr = true
                        } else if (!DetectedDataValidation.isValidSsid(name)) {
                            binding.label7.showErrorResId(R.string.error_ssid)
                            isErr = true
                        }
                        if (binding.label1.isVisible) {//密码验证
                            // Lengths 1 to 7 and exactly 64 are rejected, while 0 and 8 to 63
                            // pass. For example, "abc12" has length 5 and gets the error.
                            when (password.length) {
                                64 -> {
                                    binding.label1.showErrorResId(R.string.detection_wlan_password_empty_tips)
                                    isErr = true
                                }
                                in 1..7 -> {
                                    binding.label1.showErrorResId(R.string.detection_wlan_password_empty_tips)
                                    isErr = true
                                }
                            }
                        }
                        // Each RADIUS check runs only when its field is visible, so personal modes
                        // never fail on empty RADIUS input.
                        if (binding.label2.isVisible) {//主机地址验证
                            when {
                                binding.label2.etText.isBlank() -> {
                                    binding.label2.showErrorResId(R.string.error_ssid_empty)
                                    isErr = true
                                }

                                !DetectedDataValidation.isValidIp(ip) -> {
                                    binding.label2.showErrorResId(R.string.wireless_ssid_empty_tip)
                                    isErr = true
                                }
                            }
                        }
                        if (binding.label3.isVisible) {//主机端口
                            when {
                                binding.label3.etText.isBlank() -> {
                                    binding.label3.showErrorResId(R.string.error_ssid_empty)
                                    isErr = true
                                }

                                // For example, "80" parses to 80, which falls outside 1025..65535,
                                // so the message is formatted with 1025 and 65535. The fallback
                                // 1812 lies inside the range.
                                port !in 1025..65535 -> {
                                    binding.label3.showErrorText(
                                        getString(
                                            R.string.wireless_ssid_your_must_less_tip, 1025, 65535
                                        )
                                    )
                                    isErr = true
                                }
                            }
                        }
                        if (binding.label4.isVisible) {//主机密码
                            if (binding.label4.etText.isBlank()) {
                                binding.label4.showErrorResId(R.string.error_ssid_empty)
                                isErr = true
                            }
                        }

                        // Every check runs before this test, so all invalid fields show their
                        // errors together rather than one at a time.
                        if (!isErr) {//没有错误才去保存
                            confirmAndSave()
                        }
                    } else {//点击开关以后确认保存
                        // Switching off an existing record skips validation: status becomes 0 and
                        // the record is sent with its other fields as loaded, together with an
                        // empty device list.
                        showSavingConfigDialog()
                        val devEntityList = ArrayList<NewDevInfo>()
                        mSmartInfo.status = 0
                        presenter.setSmartWiFi(
                            NewWirelessCreate(devEntityList, listOf(mSmartInfo), 1), isNewConfig
                        )
                    }
                }
            }
        }
    }

    /**
     * The keyboard is hidden so the bottom list is not covered, and the current label is
     * preselected. The switch state is not checked here.
     */
    private fun showSafeModeOptions(selectView: CommonLabelSelectionView, inputView: CommonLabelSelectionView) {
        ViewUtils.hideKeyboard(mContext, inputView.etInput)
        // 协议版本
        val items = listOf(
            getString(R.string.open),
            getString(R.string.wpa23psk),
            getString(R.string.wpa3_personal),
            getString(R.string.wpa3_personal_tran),
            getString(R.string.wpa3_enterprise_radius),
            getString(R.string.wpa3_enterprise_suit_b),
            getString(R.string.wpa3_enterprise_radius_tran),
            getString(R.string.wpa3_enterprise_suit_b_tran)
        )
        val configDlg = DialogBottomList(mContext, getString(R.string.wireless_security_model_tip))
        configDlg.setSelectedItem(selectView.valueText.toString())
        configDlg.setData(items)
        configDlg.setOnItemSelectedListener { selectedItem ->
            if (selectedItem == getString(R.string.open)) {
                inputView.setEtText("")
            }
            selectView.setValueText(selectedItem)
            // The mode is re-read from the label just set, so the visibility rules match the ones
            // in the switch listener.
            val isEnterprise = isShowSafeModeTip(selectView.valueText.toString())
            inputView.setViewVisible(!isEnterprise && selectedItem != getString(R.string.open))
            listOf(binding.label2, binding.label3, binding.label4).forEach {
                it.setViewVisible(isEnterprise)
            }
            configDlg.dismiss()
        }
        this.configDialog = configDlg
        configDlg.show()
    }

    /**
     * 输入校验成功后保存
     */
    private fun confirmAndSave() {//保存之前需要验证
        // The enterprise test runs first. The WPA3 personal prompt applies only when
        // isSafeModeSupported is true, and any other mode saves at once.
        var warning = ""
        var needAuthorization = false
        when {
            // Enterprise modes only need acknowledgement: the cancel button stays
            // hidden, so the only way on is to save.
            isShowSafeModeTip(binding.label5.valueText.toString()) -> warning = getString(R.string.agree_wpa3_enterprise)

            isSafeModeSupported && binding.label5.valueText.toString() == getString(R.string.wpa3_personal) -> {
                warning = getString(R.string.msg_security_mode)
                needAuthorization = true
            }
        }
        if (warning.isNotBlank()) {
            createGravityDialog(mContext, Gravity.CENTER) { dialog ->
                TwoButtonBinding.inflate(layoutInflater).apply {
                    contentLayout.setBackgroundResource(R.drawable.r_card_8)
                    // 顶部左右两角使用 24dp
                    contentLayout.setMarginsPx(
                        RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                        RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                        0f,
                        0f
                    )
                    textView3.text = getString(R.string.security_prompt)
                    textView2.text = warning
                    button2.apply {
                        text = if (needAuthorization) {
                            getString(R.string.authorization)
                        } else {
                            getString(R.string.ok)
                        }
                        // Confirming dismisses the dialog before saving, so the saving dialog
                        // shown by saveWirelessConfig is not stacked under it.
                        setOnClickListener {
                            dialog.dismiss()
                            saveWirelessConfig()
                        }
                    }
                    button1.apply {
                        text = getString(R.string.cancel)
                        // Cancel is visible only for the WPA3 personal authorization prompt.
                        setViewVisible(needAuthorization)
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }.root
            }.show()
        } else {//正常保存
            saveWirelessConfig()
        }
    }

    /**
     * 保存智慧Wi-Fi配置
     */
    private fun saveWirelessConfig() {
        // The fields are read again rather than reusing the values checked on confirm, and every
        // field is written even when hidden. Hidden RADIUS text is therefore sent as well.
        val isEnableAutoWifi: Boolean = binding.label6.switchBtn.isChecked
        val status = if (isEnableAutoWifi) 1 else 0
        val name = binding.label7.etText.toString().trim()
        val password = binding.label1.etText.toString().trim()
        val port = binding.label3.etText.toString().parseIntOrDefault(onError = { })
        val ip = binding.label2.etText.toString()
        val ipSecret = binding.label4.etText.toString()
        mSmartInfo.apply {
            this.status = status
            this.ssid = name
            // The label is converted back to the index form that showWirelessInfo reads with
            // securityLabelFromIndex.
            this.encrypt = binding.label5.valueText.toString().securityIndexFromLabel(mContext)
            this.passwd = password
            this.radius_ip = ip
            // radius_port is stored as the text of whatever parseIntOrDefault returned, not the
            // raw input.
            this.radius_port = port.toString()
            this.radius_pw = ipSecret
        }
        showSavingConfigDialog()
        // The request carries an empty device list and a single record. isNewConfig tells the
        // presenter whether this is a first save.
        presenter.setSmartWiFi(NewWirelessCreate(arrayListOf(), listOf(mSmartInfo), 1), isNewConfig)
    }

    /**
     * The check compares against localized strings, so the displayed label text is the only mode
     * state. The switch listener, showSafeModeOptions and confirmAndSave all depend on it.
     */
    private fun isShowSafeModeTip(valueText: String): Boolean {
        // All four enterprise labels count as enterprise here, so the RADIUS fields show for
        // them and the password field stays hidden.
        return valueText == getString(R.string.wpa3_enterprise_radius_tran) || valueText == getString(R.string.wpa3_enterprise_suit_b_tran) ||
            valueText == getString(R.string.wpa3_enterprise_radius) || valueText == getString(R.string.wpa3_enterprise_suit_b)
    }


}
