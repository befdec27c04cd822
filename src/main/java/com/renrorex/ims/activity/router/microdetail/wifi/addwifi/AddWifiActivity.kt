/*
 * Edits one Wi-Fi network's name, password and hidden flag for a router. initActivity reads the
 * serial, the add and read flags and the existing entry from the intent. It fills the form from
 * that entry's first radio and locks the form in read mode. The save and delete handlers both send
 * a body from buildBody, which reads the current form. Success closes the screen, while failure
 * keeps it open with a toast.
 */
package com.renrorex.ims.activity.router.microdetail.wifi.addwifi

import android.os.Bundle
import android.view.View
import app.ui.binding.FormViewBinding
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.microdetail.wifi.WifiListActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.NewDevInfo
import com.renrorex.ims.network.bean.NewSingleWirelessBody
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.micro.WifiListBean
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import contract.WifiView

/**
 * Adds a Wi-Fi network to the micro router, or edits or deletes the one passed in (isAdd false,
 * wifiInfo). In read mode the fields are shown only. A save or delete closes the screen, and the
 * list reloads when it comes back.
 */
class AddWifiActivity : BaseActivity<AddWifiPresenter>(), WifiView {

    private lateinit var binding: FormViewBinding
    private var sn: String? = null
    private var isAdd = true
    private var readMode = false
    private var wifiInfo: WifiListBean.DataBody? = null

    override fun createPresenter(): AddWifiPresenter = AddWifiPresenter(this)

    override fun getContentViewResId(): Int = R.layout.activity_add_wifi

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_status_f7f7f7)
        // The form layout is inflated and set as the content view here, before any of its views
        // are touched.
        binding = FormViewBinding.inflate(layoutInflater).also { setContentView(it.root) }

        sn = intent.getStringExtra("sn")
        isAdd = intent.getBooleanExtra(WifiListActivity.IS_ADD_KEY, true)
        readMode = intent.getBooleanExtra("modeRead", false)
        // A missing extra, or one of another type, leaves wifiInfo null: the form starts empty,
        // and an edit then sends a null id and empty idx and radio lists.
        wifiInfo = intent.getSerializableExtra(WifiListActivity.WIFI_INFO_KEY) as? WifiListBean.DataBody

        binding.headerBinding.firstButton.setOnClickListener { onBackPressed() }
        binding.headerBinding.firstText.setText(if (isAdd) R.string.wifi_add else R.string.wifi_edit)
        binding.labelEdit1.etInput.setHint(R.string.wifi_ssid)
        binding.labelEdit2.etInput.setHint(R.string.wifi_password)
        binding.toggle1.text = getString(R.string.wifi_hide_ssid)
        binding.textView1.setText(R.string.delete)
        binding.button.setText(R.string.save)

        // Only the first radio fills the form; buildBody still sends every radio's idx on edit.
        wifiInfo?.radio?.firstOrNull()?.let {
            binding.labelEdit1.setText(it.ssid)
            binding.labelEdit2.setText(it.passwd)
            binding.toggle1.isChecked = it.isHide
        }
        // Delete is offered only for an existing network outside read mode.
        binding.textView1.visibility = if (isAdd || readMode) View.GONE else View.VISIBLE
        if (readMode) {
            binding.labelEdit1.disableInput()
            binding.labelEdit2.disableInput()
            binding.toggle1.isEnabled = false
            binding.button.visibility = View.GONE
        }

        binding.button.setOnClickListener { save() }
        // The delete body is built from the current form fields plus the stored radios.
        binding.textView1.setOnClickListener {
            showCustomMsgDialog(R.string.is_deleteing)
            presenter.deleteWifi(buildBody())
        }
    }

    /** The Wi-Fi editor's checks: a name of 1..32 bytes; no password of 1..7 characters or of 64. */
    private fun save() {
        // A null text counts as empty, so it fails the blank check.
        val ssid = binding.labelEdit1.text.orEmpty()
        val password = binding.labelEdit2.text.orEmpty()
        var valid = true
        if (ssid.isBlank()) {
            binding.labelEdit1.showError(R.string.common_input_empty)
            valid = false
        } else if (!DetectedDataValidation.isValidSsid(ssid)) {
            binding.labelEdit1.showError(R.string.check_format_wifi_name)
            valid = false
        }
        // For example, "abc" (3 characters) is rejected, 12 characters pass, and an empty password
        // passes, after which buildBody sends encrypt 0.
        if (password.length in 1..7 || password.length == 64) {
            binding.labelEdit2.showError(R.string.check_format_wifi_password)
            valid = false
        }
        // Both checks run before this return, so name and password errors can show together.
        if (!valid) return
        showSavingConfigDialog()
        if (isAdd) presenter.addWifi(buildBody()) else presenter.editWifi(buildBody())
    }

    /** The network as the single-network service takes it; an added one asks for new slots (-1). */
    private fun buildBody(): NewSingleWirelessBody {
        // Empty when adding without an entry.
        val radios = wifiInfo?.radio.orEmpty()
        val password = binding.labelEdit2.text.orEmpty()
        // Example: editing an entry whose radios have idx 3 and 7 sends idx [3, 7] and radio [0,
        // 1], and an add sends idx [-1, -1] with radio [0, 1]. An empty password gives encrypt 0,
        // any other gives 2.
        val info = NewWirelessInfo(
            ssid = binding.labelEdit1.text.orEmpty(),
            passwd = password,
            encrypt = if (password.isEmpty()) 0 else 2,
            hide = if (binding.toggle1.isChecked) 1 else 0,
            id = radios.firstOrNull()?.id,
            idx = if (isAdd) listOf(-1, -1) else radios.map { it.idx },
            radio = if (isAdd) listOf(0, 1) else radios.indices.toList()
        )
        // The device is given as type "router", with empty strings for the last two values.
        return NewSingleWirelessBody(NewDevInfo(sn.orEmpty(), "router", "", ""), listOf(info))
    }

    override fun setSuccess() {
        hideDialog()
        ToastUtils.showToast(R.string.save_success)
        finish()
    }

    override fun deleteWifiSuccess() {
        hideDialog()
        ToastUtils.showToast(R.string.delete_success)
        finish()
    }

    /**
     * The screen stays open with the form intact, so the user can try again.
     */
    override fun showFailure(status: Int) {
        hideDialog()
        ToastUtils.showToast(R.string.DEVDETAIL_FAIL)
    }
}
