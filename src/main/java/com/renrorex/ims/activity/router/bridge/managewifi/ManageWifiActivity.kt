/*
 * Lets the user edit the Wi-Fi switch, SSID and password passed in through the intent, then saves
 * them through ManageWifiPresenter. initActivity fills the fields and wires the input limits.
 * onSaveClick validates the fields, picks an encryption, shows a saving dialog and calls the
 * presenter. The presenter answers through setSuccess or onSaveFailure, and both hide that dialog.
 */
package com.renrorex.ims.activity.router.bridge.managewifi

import android.os.Bundle
import android.view.View
import app.ui.binding.LabelSelectionBinding2
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ManageWifi
import com.renrorex.ims.network.bean.ManageWifiBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import app.util.KeyboardWatcher
import app.util.ViewUtils
import util.addInputFilters
import util.limitInputLength
import util.regexAcceptFilter

class ManageWifiActivity : BaseActivity<ManageWifiPresenter>(), ManageWifiView {

    /**
     * This is null when the extra is absent, so the fields start empty and the
     * unchanged-configuration check in onSaveClick never matches.
     */
    private var manageWifi: ManageWifi? = null

    /**
     * This is the device serial sent with every save; a missing extra becomes the text "null"
     * through toString.
     */
    private var sn = ""

    /**
     * The first access inflates the layout and installs it as the content view; that first access
     * happens in initActivity.
     */
    private val binding: LabelSelectionBinding2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelSelectionBinding2.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getContentViewResId() = R.layout.activity_manage_wifi

    override fun createPresenter() = ManageWifiPresenter(this)

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.page_bg)

        with(binding.includedBar) {

            firstText.setText(R.string.manage_rfset)
            firstButton.setOnClickListener(::onBackClick)
        }
        manageWifi = intent.getSerializableExtra("manageWifi") as ManageWifi?
        sn = intent.getStringExtra("sn").toString()
        manageWifi?.let {
            with(binding) {
                firstSelector.setChecked(it.status == 1)
                secondSelector.setEtText(manageWifi!!.ssid)
                thirdSelector.setEtText(manageWifi!!.passwd)
            }
        }

        initEvent()
    }

    private fun initEvent() {
        with(binding) {
            secondSelector.etInput.apply {
                addInputFilters(ViewUtils.emojiFilter())
                limitInputLength(32)
            }
            thirdSelector.etInput.apply {
                addInputFilters(
                    regexAcceptFilter("[^\\x00-\\x80]+"),
                    regexAcceptFilter(
                        "\\s+"
                    )
                )
                // The field takes up to 64 characters, one more than onSaveClick accepts, so a
                // 64-character entry reaches the length error.
                limitInputLength(64)
            }
            actionButton.setOnClickListener(::onSaveClick)
            // The indicator row is hidden while the soft keyboard is up.
            KeyboardWatcher.attach(this@ManageWifiActivity, object :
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

    /**
     * Every field is checked before deciding, so SSID and password errors can show together, and
     * the request is built only when none failed.
     */
    private fun onSaveClick(v: View) = with(binding) {
        var isWrong = false
        val ssid = secondSelector.etText.toString().trim()
        val passwd = thirdSelector.etText.toString().trim()
        if (ssid.isEmpty()) {
            // Whitespace-only input is cleared as well as flagged.
            secondSelector.setEtText("")
            secondSelector.showErrorResId(R.string.ssid_is_empty)
            isWrong = true
        } else if (!DetectedDataValidation.isValidSsid(ssid)) {
            secondSelector.showErrorResId(R.string.renrorex_ssid_contain_illegal_character)
            isWrong = true
        }
        // Length 0 (an open network) and lengths 8 to 63 pass; for example, 5 or 64 characters set
        // the password error.
        when (passwd.length) {
            in 1..7, 64 -> {
                thirdSelector.showErrorResId(R.string.ipauth_password_length_error)
                isWrong = true
            }
        }
        // For example, with a loaded ssid "Home", passwd "abcd1234" and status 1, leaving the
        // switch on keeps the loaded encrypt. Changing the password to "abcd5678" sends
        // "WPA2-PSK", and clearing it sends "NONE".
        if (!isWrong) {
            // An unchanged configuration keeps its current encryption
            val encrypt = if (passwd.isEmpty()) {
                "NONE"
            } else if (manageWifi?.ssid == ssid && manageWifi?.passwd == passwd && manageWifi?.status == if (firstSelector.isSwitchChecked()) 1 else 0) {
                manageWifi!!.encrypt
            } else "WPA2-PSK"

            val manageWifibody =
                ManageWifiBody(
                    sn, ManageWifi(
                        ssid,
                        passwd,
                        if (firstSelector.isSwitchChecked()) 1 else 0,
                        encrypt
                    )
                )
            showSavingConfigDialog()
            presenter.saveConfig(manageWifibody)
        }
    }


    private fun onBackClick(v: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(R.string.renrorex_config_successful_reboot_later)
        delayFinish(1500)
    }

    /**
     * This only dismisses the dialog, and the code is not shown, so the user can edit and save
     * again.
     */
    override fun onSaveFailure(errorCode: Int) {
        hideConfigDialog()
    }
}
