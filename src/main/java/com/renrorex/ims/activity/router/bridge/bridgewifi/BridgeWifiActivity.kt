/*
 * Shows a bridge's Wi-Fi settings (SSID, password, encryption mode, cipher and hidden-SSID flag)
 * taken from the intent, and lets the user edit and save them through the presenter. The screen
 * opens read-only. Tapping the edit panel flips `locked`, which enables or dims the inputs, and
 * every click handler checks that flag before acting. The chosen encryption mode decides whether
 * the password and cipher rows are visible and which ciphers can be picked. Confirm validates the
 * fields and builds a BridgeWifiBody; for group devices it may first ask for confirmation. The
 * presenter then calls back `setSuccess` or `showError`, and both close the saving dialog.
 */
package com.renrorex.ims.activity.router.bridge.bridgewifi

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.BridgeWifi
import com.renrorex.ims.network.bean.BridgeWifiBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.LabelSelectionBinding
import app.ui.binding.TwoButtonBinding
import app.util.KeyboardWatcher
import app.util.ViewUtils
import util.addInputFilters
import util.authKeyFromLabel
import util.authLabel
import util.cipherKeyFromLabel
import util.cipherLabel
import util.createGravityDialog
import util.limitInputLength
import util.regexAcceptFilter
import util.setMarginsPx
import kotlin.LazyThreadSafetyMode

class BridgeWifiActivity : BaseActivity<BridgeWifiPresenter>(), BridgeWifiView {

    /**
     * Original settings from the intent. When they are null the fields stay blank and the group
     * comparison on confirm is skipped.
     */
    private var bridgeWifi: BridgeWifi? = null
    /**
     * Serial number sent in every save body. It is read from the intent once in initActivity.
     */
    private var sn: String = ""
    /**
     * The confirmation-dialog path on confirm runs only when this is true and bridgeWifi is
     * non-null.
     */
    private var isGroup: Boolean = false
    /**
     * The first access inflates the layout and installs it as the content view, so all later uses
     * of binding work on the same view tree.
     */
    private val binding: LabelSelectionBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelSelectionBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    override fun createPresenter(): BridgeWifiPresenter = BridgeWifiPresenter(this)
    /**
     * True means read-only. It is flipped only by the panelTwo click, and the input, selector and
     * switch click handlers read it.
     */
    private var locked = true

    // 状态选项
    private var encryptOptions: List<String> = ArrayList()
    /**
     * Rebuilt by updateSecurityOptions. It stays empty until an encryption mode other than none is
     * applied, so the cipher dialog has nothing to list before then.
     */
    private var securityOptions: List<String> = ArrayList()

    /**
     * Only the saving dialog is closed. The error code is not used, and the entered values stay in
     * place so the user can retry.
     */
    override fun showError(errCode: Int) {
        hideConfigDialog()
    }

    override fun getContentViewResId(): Int = R.layout.bridge_label_selection

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.colorPrimary)
        // Reads the extras first, because the population block further down depends on bridgeWifi.
        bridgeWifi = intent.getSerializableExtra("bridgeWifi") as BridgeWifi?
        sn = intent.getStringExtra("sn").toString()
        isGroup = intent.getBooleanExtra("isGroup", false)
        // These display labels are what the encryption dialog lists and what selectionThree shows.
        // Stored values are converted to and from these labels with authLabel and
        // authKeyFromLabel.
        encryptOptions = listOf(
            getString(R.string.none),
            getString(R.string.wpa_or_wpa2_psk),
            getString(R.string.advanced_wpa_or_wpa2_psk),
            getString(R.string.radio_wpa3_sae)
        )
        with(binding) {
            selectionFour.etInput.addInputFilters(ViewUtils.emojiFilter())
            // SSID input is capped at 32 characters.
            selectionFour.etInput.limitInputLength(32)
            // 密码
            selectionFive.etInput.addInputFilters(
                "[^\\x00-\\x80]+".regexAcceptFilter(),
                "\\s+".regexAcceptFilter(),
            )
            // Password input is capped at 64 characters.
            selectionFive.etInput.limitInputLength(64)
            bridgeWifi?.let { bridgeWifi ->
                selectionFour.etText = bridgeWifi.ssid.toString()
                selectionFive.etText = bridgeWifi.passwd.toString()
                // 转换为显示文本
                selectionThree.valueText = authLabel(bridgeWifi.encrypt, mContext)
                selectionOne.valueText = cipherLabel(bridgeWifi.security, mContext)
                // Only a stored value of 1 turns the switch on. Confirm writes back 1 or 0.
                selectionTwo.switchBtn.isChecked = bridgeWifi.hide == 1
                // The check compares display labels. When the mode is none, the password and
                // cipher rows are hidden, and confirm then treats the password as empty.
                if (selectionThree.valueText == getString(R.string.none)) {
                    selectionFive.visibility = View.GONE
                    selectionOne.visibility = View.GONE
                } else {
                    selectionFive.visibility = View.VISIBLE
                    selectionOne.visibility = View.VISIBLE
                    // Builds the cipher list for the loaded mode. A stored cipher label that is
                    // not in that list is replaced by the list's first entry.
                    updateSecurityOptions(selectionThree.valueText.toString())
                }
            }
        }
        // The screen always starts locked, whatever data was loaded.
        setInputsEnabled(false)
        with(binding.section) {
            firstButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
            firstText.setText(R.string.bridge_wifi_changed)
        }
        binding.panelTwo.setOnClickListener {
            ViewUtils.hideKeyboard(this)
            // For example, the first tap turns locked from true to false, so the title becomes
            // "cancel editing" and the inputs are enabled. A second tap restores the read-only
            // state.
            locked = !locked
            binding.titleText.text = getString(if (locked) R.string.edit else R.string.cancel_editing)
            binding.titleText.setTextColor(ContextCompat.getColor(mContext, if (locked) R.color.black_rectangle else R.color.color_000_100))
            binding.iconView.setImageResource(if (locked) R.drawable.general_launch_edit else R.drawable.cancel_)
            setInputsEnabled(!locked)
        }
        initEvent()
    }

    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.saved_successfully)
        delayFinish(1500L)
    }

    /**
     * Both lists get the same focus and alpha treatment; 0.4 alpha marks a disabled input. The
     * switch is only dimmed, so its lock depends on its click handler. The confirm button is
     * disabled while locked.
     */
    private fun setInputsEnabled(enabled: Boolean) {
        with(binding) {
            // 输入框可编辑/禁用
            val inputs = listOf(
                selectionFour.etInput,
            )
            val inputs2 = listOf(
                selectionThree.tvValue,
                selectionThree.ivNext,
                selectionOne.tvValue,
                selectionOne.ivNext,
                selectionFive.etInput,
                selectionFive.ivEnd,
            )
            inputs.forEach {
                it.isFocusable = enabled
                it.isFocusableInTouchMode = enabled
                it.alpha = if (enabled) 1.0f else 0.4f
            }
            inputs2.forEach {
                it.isFocusable = enabled
                it.isFocusableInTouchMode = enabled
                it.alpha = if (enabled) 1.0f else 0.4f
            }
            selectionTwo.switchBtn.alpha = if (enabled) 1.0f else 0.4f
            confirmButton.isEnabled = enabled
        }
    }

    /**
     * Maps an encryption label to the allowed cipher labels. For example, WPA/WPA2-PSK gives auto
     * and AES, and every other non-none label also adds GCMP-256.
     */
    private fun updateSecurityOptions(encryptValue: String) {
        // 根据加密方式选择Security类型
        securityOptions = when (encryptValue) {
            getString(R.string.none) -> ArrayList<String>()
            getString(R.string.wpa_or_wpa2_psk) -> listOf(
                getString(R.string.radio_auto),
                getString(R.string.aes)
            )

            else -> listOf(
                getString(R.string.radio_auto),
                getString(R.string.aes),
                getString(R.string.gcmp_256),
            )
        }
        // 若当前Security不在新列表中，重置为第一个
        if (securityOptions.isNotEmpty() && binding.selectionOne.valueText.isNotEmpty() && binding.selectionOne.valueText !in securityOptions) {
            // For example, switching from the advanced mode to WPA/WPA2-PSK while GCMP-256 is
            // selected resets the cipher to auto. A blank current value is left blank.
            binding.selectionOne.valueText = securityOptions[0]
        }
    }

    /**
     * Preselects the current cipher by its index in the list. The index is -1 when the label is
     * not in the list.
     */
    private fun showSecurityDialog() {
        ViewUtils.hideKeyboard(this)
        val dialog = SelectDialog(
            this,
            securityOptions, true,
            securityOptions.indexOf(binding.selectionOne.valueText)
        )
        dialog.setTitle(getString(R.string.encryption_algorithm))
        // With the confirm button hidden, tapping an item both commits it and closes the dialog.
        // Because the dialog is not cancelable, only an item tap or the close button dismisses it.
        dialog.setConfirmVisible(false)
        dialog.setCancelable(false)
        dialog.setChildItemClickListener { _, _, value ->
            binding.selectionOne.valueText = value
            dialog.hideDialog()
        }
        dialog.setCloseClickListener {
            dialog.hideDialog()
        }
        dialog.showDialog()
    }

    /**
     * Works like the cipher picker. A choice also updates row visibility and, for any mode other
     * than none, rebuilds the cipher list.
     */
    private fun showEncryptDialog() {
        ViewUtils.hideKeyboard(this)
        val dialog = SelectDialog(
            this,
            encryptOptions, true,
            encryptOptions.indexOf(binding.selectionThree.valueText)
        )
        dialog.setTitle(getString(R.string.dialog_mode))
        dialog.setConfirmVisible(false)
        dialog.setCancelable(false)
        dialog.setChildItemClickListener { _, _, value ->
            binding.selectionThree.valueText = value
            if (value == getString(R.string.none)) {
                binding.selectionFive.visibility = View.GONE
                binding.selectionOne.visibility = View.GONE
            } else {
                binding.selectionFive.visibility = View.VISIBLE
                binding.selectionOne.visibility = View.VISIBLE
                updateSecurityOptions(binding.selectionThree.valueText.toString())
            }
            dialog.hideDialog()
        }
        dialog.setCloseClickListener {
            dialog.hideDialog()
        }
        dialog.showDialog()
    }

    /**
     * Asks the user to confirm a group change. The body is built beforehand, so Confirm sends
     * exactly the values that were validated.
     */
    private fun showConfirmDialog(info: SpannableStringBuilder, body: BridgeWifiBody) {
        createGravityDialog(this, Gravity.CENTER) { dialog ->
            val dialogBinding = TwoButtonBinding.inflate(layoutInflater).apply {
                contentLayout.setBackgroundResource(R.drawable.shape_corner_white)
                // Left and top margins are 24dp converted to pixels with +0.5 for rounding. For
                // example, density 3 gives 72.5.
                setMarginsPx(
                    contentLayout,
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    0f,
                    0f
                )
                textView3.text = getString(R.string.bridge_wifi_manage_change_title)
                textView2.text = info
                button2.apply {
                    text = getString(R.string.confirm)
                    setOnClickListener {
                        showSavingConfigDialog()
                        // The saving dialog is shown before the request, and setSuccess or
                        // showError hides it.
                        presenter.saveWifi(body)
                    }
                }
                button1.apply {
                    text = getString(R.string.dialog_cancel)
                    setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
            dialogBinding.root
        }.show()
    }

    /**
     * Time of the last accepted confirm tap, used for the 500ms debounce.
     */
    private var lastClickTime = 0L
    private fun initEvent() {
        with(binding) {
            // 未编辑状态下点击 SSID 输入给出提示
            val blockedInputs = listOf(
                selectionFour.etInput,
                selectionFive,
                selectionFive.etInput,
                selectionTwo
            )
            selectionFour.setOnClickListener {
                if (locked) {
                    ToastUtils.showToast(R.string.msg_enb_edit)
                }
            }

            // 统一处理非编辑状态下输入控件的点击提示
            blockedInputs.forEach {
                it.setOnClickListener {
                    if (locked) {
                        ToastUtils.showToast(R.string.msg_enb_edit)
                    }
                }
            }

            // While locked, the switch's own toggle is reversed by setting the opposite of its
            // current state, and then the toast is shown.
            selectionTwo.switchBtn.setOnClickListener {
                if (locked) {
                    selectionTwo.setChecked(!selectionTwo.isSwitchChecked())
                    ToastUtils.showToast(R.string.msg_enb_edit)
                }
            }

            // Encryption 选择框
            selectionThree.setOnClickListener {
                if (locked) {
                    ToastUtils.showToast(R.string.msg_enb_edit)
                } else {
                    showEncryptDialog()
                }
            }

            // Security 选择框
            selectionOne.setOnClickListener {
                if (locked) {
                    ToastUtils.showToast(R.string.msg_enb_edit)
                } else {
                    showSecurityDialog()
                }
            }

            // 确认按钮点击逻辑
            confirmButton.setOnClickListener {
                // For example, taps at 1000ms and 1300ms send only the first, because 300 is less
                // than 500.
                val currentTime = System.currentTimeMillis()
                // 500ms 防抖间隔
                if (currentTime - lastClickTime < 500) {
                    return@setOnClickListener
                }
                lastClickTime = currentTime

                val ssid = binding.selectionFour.etText.toString().trim()
                // A hidden password row always counts as an empty password, even if its field
                // holds text.
                val password = if (binding.selectionFive.visibility == View.VISIBLE) {
                    binding.selectionFive.etText.toString().trim()
                } else ""
                // An empty password forces "NONE" whatever mode is selected. For example,
                // WPA/WPA2-PSK with a blank password is saved as NONE, and the cipher then becomes
                // an empty string in the else branch below.
                val encryptValue =
                    if (password.isEmpty()) "NONE" else authKeyFromLabel(binding.selectionThree.valueText.toString(), mContext)
                var securityValue: String? =
                    if (password.isEmpty()) bridgeWifi?.security else cipherKeyFromLabel(
                        binding.selectionOne.valueText.toString(),
                        mContext
                    )
                var passwordValue = ""
                // 校验逻辑
                var hasError = false
                val hideSSIDValue = if (binding.selectionTwo.isSwitchChecked()) 1 else 0
                // A whitespace-only SSID is trimmed to empty, so the field is cleared before the
                // error is shown.
                if (ssid.isEmpty()) {
                    binding.selectionFour.etText = ""
                    binding.selectionFour.showErrorResId(R.string.msg_err_ssid_empty)
                    hasError = true
                } else if (!DetectedDataValidation.isValidSsid(ssid)) {
                    binding.selectionFour.showErrorResId(R.string.msg_err_ssid)
                    hasError = true
                }

                // 密码和安全类型校验
                if (encryptValue != "NONE") {
                    if (securityValue.isNullOrEmpty()) {
                        ToastUtils.showToast(R.string.msg_err_select_encrypt_tip)
                        hasError = true
                    }
                    if (binding.selectionFive.visibility == View.VISIBLE) {
                        if (password.length != 64) {
                            if (password.length in 1..7) {
                                binding.selectionFive.showErrorResId(R.string.msg_err_pwd_short)
                                hasError = true
                            }
                        } else {
                            // 长度为 64 的密码同样不被接受
                            binding.selectionFive.showErrorResId(R.string.msg_err_pwd_short)
                            hasError = true
                        }
                    }
                    passwordValue = password
                } else {
                    securityValue = ""
                }

                // Encryption 校验
                if (encryptValue.isEmpty()) {
                    ToastUtils.showToast(R.string.msg_select_sec_mode)
                    hasError = true
                }
                // All checks run before this return, so every error is shown in one pass.
                if (hasError) {
                    return@setOnClickListener
                }
                // Channel and radio are copied unchanged from the original settings, and are null
                // when there were none.
                val body = BridgeWifiBody(
                    sn, BridgeWifi(
                        ssid, passwordValue, encryptValue, securityValue, hideSSIDValue,
                        bridgeWifi?.channel, bridgeWifi?.radio
                    )
                )

                bridgeWifi?.also {
                    if (isGroup) {
                        val changeBuffer = StringBuffer()

                        // When SSID, password and cipher are unchanged, only a change of
                        // encryption mode brings up the shared-network hint; with no change at all
                        // the save goes straight out.
                        if (it.ssid == ssid && it.passwd == passwordValue && it.security == securityValue) {
                            // 添加修改提示信息
                            if (it.encrypt != encryptValue) {
                                changeBuffer.append(getString(R.string.network_shared_hint))
                                showConfirmDialog(SpannableStringBuilder(changeBuffer.toString()), body)
                                return@setOnClickListener
                            }
                            // 无变化，直接保存
                            showSavingConfigDialog()
                            presenter.saveWifi(body)
                            return@setOnClickListener
                        }
                        // Any change to SSID, password or cipher gets the change message with the
                        // new SSID highlighted.
                        changeBuffer.append(getString(R.string.bridge_wifi_manage_change_message, ssid))
                        showConfirmDialog(SpannableStringBuilder(changeBuffer.toString()).apply {
                            // The highlight starts at the first place the SSID appears in the
                            // message. For example, "Home" found at index 10 colours characters 10
                            // to 14.
                            setSpan(
                                ForegroundColorSpan(resources.getColor(R.color.color_000_100)),
                                changeBuffer.indexOf(ssid),
                                changeBuffer.indexOf(ssid) + ssid.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }, body)
                        return@setOnClickListener
                    }
                }
                // 发起保存请求
                showSavingConfigDialog()
                presenter.saveWifi(body)

            }

            // The indicator layout is hidden while the soft keyboard is shown and restored when it
            // closes.
            KeyboardWatcher.attach(this@BridgeWifiActivity, object :
                KeyboardWatcher.KeyboardListener {
                override fun keyBoardShow(height: Int) {
                    indicatorLayout.visibility = View.GONE
                }

                override fun keyBoardHide(height: Int) {
                    indicatorLayout.visibility = View.VISIBLE
                }
            })
        }
    }
}
