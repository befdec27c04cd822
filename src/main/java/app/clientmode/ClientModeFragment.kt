/*
 * Client mode form screen. It shows the connected SSID and key MAC and validates a static IP and
 * subnet mask. After validation it fills a summary of the host activity's selected Wi‑Fi and can
 * save a work mode request built from these values. All data except the view binding and a shared
 * click timestamp is read from ClientModeActivity, which the fragment casts its activity to on
 * every use, so it only works when hosted there. Connect must pass validation before the summary
 * is filled; submit does nothing while the activity has no selected Wi‑Fi.
 */
package app.clientmode

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.ui.binding.DialogBinding
import app.ui.binding.TableFormBinding
import app.util.authLabelOrSelf
import app.util.cipherLabelOrSelf
import util.createGravityDialog
import util.defaultIfEmpty
import util.setMarginsPx
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.bridge.workmode.ClientModeActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.ManageIp
import com.renrorex.ims.network.bean.WorkModeBody
import com.renrorex.ims.utils.DetectedDataValidation

/**
 * 客户端模式界面
 */
class ClientModeFragment : BasePresenterFragment<BasePresenter<*>>() {
    /**
     * Timestamp of the last accepted connect or submit click. Both buttons share it, so a click on
     * either within 500 ms of the other is ignored.
     */
    private var lastClickTime = 0L
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TableFormBinding

    /**
     * No presenter; this screen works through ClientModeActivity instead.
     */
    override fun createPresenter(): BasePresenter<*>? = null

    override fun getLayoutId() = R.layout.table_form

    /**
     * Sets the static labels, using "--" when the activity has no key MAC, and wires the four
     * buttons. The help and Wi‑Fi detail buttons both step back.
     */
    override fun loadData() {
        binding.labelText19.text = getString(R.string.ssid_label_status, getString(R.string.indicator_connected))
        binding.labelText3.text = getString(R.string.mac_label_status, defaultIfEmpty((activity as ClientModeActivity).keyMac, "--"))

        val v = binding

        binding.buttonThree.setOnClickListener { onHelpClick(it) }
        binding.buttonTwo.setOnClickListener { onConnectClick(v, it) }
        binding.buttonFour.setOnClickListener { onSubmitClick(v, it) }
        binding.buttonOne.setOnClickListener { onWifiDetailClick(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TableFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onHelpClick(v: View) {
        (activity as ClientModeActivity).goToPreviousStep()
    }

    private fun onConnectClick(binding: TableFormBinding, v: View) {
        val now = System.currentTimeMillis()
        var errorCode = 1
        if (now - lastClickTime >= 500L) {
            lastClickTime = now
            // 0 means the IP input is valid and differs from the LAN IP
            val ipError: Int
            if (TextUtils.isEmpty(binding.inputOne.text)) {
                binding.inputOne.showError(R.string.empty_tip_reminder)
                ipError = 1
            } else if (!DetectedDataValidation.isValidIp(binding.inputOne.text)) {
                binding.inputOne.showError(R.string.input_error_ip)
                ipError = 1
            } else if (binding.inputOne.text != (activity as ClientModeActivity).lanIp) {
                ipError = 0
            } else {
                showPasswordDialog()
                ipError = 1
            }

            if (TextUtils.isEmpty(binding.inputTwo.text)) {
                binding.inputTwo.showError(R.string.empty_tip_reminder)
            } else if (!DetectedDataValidation.isValidMask(binding.inputTwo.text)) {
                binding.inputTwo.showError(R.string.input_error_mask)
            } else {
                errorCode = ipError
            }

            // On success the timestamp is cleared, so an immediate submit click is not swallowed
            // by the debounce.
            if (errorCode == 0) {
                lastClickTime = 0
                bindWifiInfo()
            }
        }
    }

    /**
     * Uses the same 500 ms debounce. If the activity has no selected Wi‑Fi, nothing happens; a
     * selected Wi‑Fi whose ssid is null throws at the !! below.
     */
    private fun onSubmitClick(binding: TableFormBinding, v: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 500L) {
            lastClickTime = now
            (activity as ClientModeActivity).wifiInfo?.let {
                val wifiBean = WorkModeBody.WorkModeBean(
                    it.ssid!!,
                    2,
                    it.radio,
                    (activity as ClientModeActivity).keyMac,
                    it.signal,
                    (activity as ClientModeActivity).wifiPassword,
                    it.encrypt,
                    it.security,
                    it.channel,
                    binding.inputOne.text,
                    binding.inputTwo.text
                )
                (activity as ClientModeActivity).saveWorkMode(WorkModeBody(
                    (activity as ClientModeActivity).sn, wifiBean))
            }
        }
    }

    private fun onWifiDetailClick(v: View) {
        (activity as ClientModeActivity).goToPreviousStep()
    }

    /**
     * Notifies the activity even when wifiInfo is null, but fills the summary labels only for a
     * non-null Wi‑Fi. Each caption ends with a full-width colon, and each value shows "--" when
     * empty.
     */
    private fun bindWifiInfo() {
        (activity as ClientModeActivity).wifiInfo.let { wifi ->
            (activity as ClientModeActivity).onWifiSelected(wifi)
            if (wifi != null) {
                binding.labelText16.text = getString(R.string.wireless_label_status) + "："
                binding.labelText15.text = defaultIfEmpty(wifi.ssid, "--")

                // Any nonzero radio shows the 5G label; 0 shows 2G.
                binding.labelText6.text =
                    getString(if (wifi.radio != 0) R.string.indicator_5g else R.string.indicator_2g)

                binding.labelText12.text = getString(R.string.bssid_label_status) + "："
                binding.labelText9.text = defaultIfEmpty(wifi.mac, "--")

                binding.labelText14.text = getString(R.string.security_label_status) + "："
                binding.labelText13.text = defaultIfEmpty(wifi.encrypt.authLabelOrSelf(mContext), "--")

                binding.labelText5.text = getString(R.string.cipher_label_status) + "："
                binding.labelText4.text = defaultIfEmpty(wifi.security.cipherLabelOrSelf(mContext), "--")

                binding.labelText2.text = getString(R.string.channel_label_status) + "："
                // Channel 0 shows the auto label; any other channel shows its number, so 6 shows
                // "6".
                binding.labelText1.text = if (wifi.channel == 0) getString(R.string.indicator_auto) else defaultIfEmpty(wifi.channel.toString(), "--")

                binding.labelText18.text = getString(R.string.signal_label_status) + "："
                binding.labelText17.text = defaultIfEmpty(wifi.signal.toString() + "dBm", "--")

                // The cipher caption and value are hidden only when encrypt is exactly "NONE"; any
                // other string, including other casing, keeps them visible.
                binding.labelText5.visibility =
                    if (wifi.encrypt != "NONE") View.VISIBLE else View.GONE
                binding.labelText4.visibility =
                    if (wifi.encrypt != "NONE") View.VISIBLE else View.GONE

                binding.labelText8.text = getString(R.string.lock_ip_label_status) + "："
                binding.labelText7.text = binding.inputOne.text

                binding.labelText11.text = getString(R.string.lock_mac_label_status) + "："
                binding.labelText10.text = defaultIfEmpty((activity as ClientModeActivity).keyMac, "--")
            }
        }
    }

    /**
     * Shown when the entered IP equals the LAN IP, with both addresses in the title. The confirm
     * button only dismisses it.
     */
    private fun showPasswordDialog() {
        createGravityDialog(mContext, Gravity.CENTER) { dialog ->
            val dialogBinding = DialogBinding.inflate(layoutInflater)
            dialogBinding.contentLayout.setBackgroundResource(R.drawable.shape_dialog_background)
            // Converts 24 dp to pixels with +0.5 rounding for the first two margins; at density
            // 2.0 that is 48.5.
            dialogBinding.contentLayout.setMarginsPx(
                24f * RenrorexApplication.getInstance()!!.resources.displayMetrics.density + 0.5f,
                24f * RenrorexApplication.getInstance()!!.resources.displayMetrics.density + 0.5f,
                0f,
                0f
            )
            dialogBinding.messageView.text = getString(R.string.l_password_tip)
            dialogBinding.titleView.text = getString(
                R.string.w_cannot_ping_w1,
                binding.inputOne.text,
                (activity as ClientModeActivity).lanIp
            )

            dialogBinding.confirmButton.run {
                text = getString(R.string.confirm_label_status)
                setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialogBinding.root
        }.show()
    }

    // 此处处理IP信息
    fun bindIpInfo(manageIp: ManageIp?) {
        // A null ManageIp is ignored, and the inputs keep their current text.
        manageIp?.let {
            binding.inputOne.setText(it.ip)
            binding.inputOne.refreshState()
            binding.inputTwo.setText(it.mask)
            binding.inputTwo.refreshState()
        }
    }

    /**
     * Setting isVisible to false makes the view GONE, so layoutTwo also gives up its layout space.
     */
    fun setSectionVisible(visible: Boolean) {
        binding.layoutTwo.isVisible = visible
    }
}
