/*
 * Shows one scanned Wi-Fi network in a label table and lets the user choose its authentication
 * type, cipher and password before connecting in client mode. showWifiInfo fills the table and
 * remembers the network in selectedWifi, and loadData wires the buttons and pickers. The two
 * picker dialogs write their choice into filterTwo (authentication) and filterOne (cipher), and
 * picking an authentication type rebuilds the cipher list through updateSecurityOptions. The
 * confirm button turns the labels back into keys and checks them against the remembered network.
 * Only after that does it hand the password and network to ClientModeActivity.
 */
package app.clientmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LabelSelectionTableBinding
import app.util.ViewUtils
import util.addInputFilters
import app.util.authKeyFromLabel
import app.util.authLabel
import app.util.authLabelOrSelf
import app.util.cipherKeyFromLabel
import app.util.cipherLabel
import app.util.cipherLabelOrSelf
import util.defaultIfEmpty
import util.limitInputLength
import util.regexAcceptFilter
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.bridge.workmode.ClientModeActivity
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.SearchWifiResp
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils

class ClientWifiFragment : BasePresenterFragment<ViewAttachPresenter>(), ClientWifiView {

    private lateinit var binding: LabelSelectionTableBinding
    override fun getLayoutId(): Int = R.layout.fragment_client_wifi

    /**
     * Set by showWifiInfo; while it is null the confirm button only shows validation messages.
     */
    private var selectedWifi: SearchWifiResp.SearchWifiInfo? = null
    private var encryptionOptions: List<String> = emptyList()
    private var securityOptions: List<String> = emptyList()

    override fun createPresenter(): ViewAttachPresenter = ViewAttachPresenter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = LabelSelectionTableBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun showWifiInfo(wifi: SearchWifiResp.SearchWifiInfo?) {
        if (wifi == null) return
        selectedWifi = wifi
        // 初始化基本信息显示
        with(binding) {
            // 网络名称
            cellEleven.text = "${getString(R.string.wifi_list_wifi_name_title)}："
            cellTen.text = wifi.ssid.defaultIfEmpty("--")
            // 频段
            cellFive.text = "${getString(
                if (wifi.radio == 0) R.string.g_title else R.string.a_title
            )}"
            // mac
            cellSeven.text = "${getString(R.string.mac_address_title)}："
            cellSix.text = wifi.mac.defaultIfEmpty("--")
            // 加密认证
            cellNine.text = "${getString(R.string.wireless_auth_type)}："
            cellEight.text =
                wifi.encrypt.authLabelOrSelf(mContext).defaultIfEmpty("--")
            // 加密算法
            cellFour.text = "${getString(R.string.wireless_cipher_type)}："
            cellThree.text =
                wifi.security.cipherLabelOrSelf(mContext).defaultIfEmpty("--")
            // 信道
            cellTwo.text = "${getString(R.string.channel_title)}："
            // A channel of 0 shows the automatic-channel label; any other number is shown as it
            // is.
            cellOne.text = when (val channelValue = wifi.channel) {
                0 -> getString(R.string.channel_auto_title)
                else -> channelValue.toString().defaultIfEmpty("--")
            }
            // 信号强度
            cellThirteen.text = "${getString(R.string.wireless_ap_sinal)}："
            cellTwelve.text = "${wifi.signal}dBm".defaultIfEmpty("--")
            // 如果是开放，都隐藏
            cellFour.visibility =
                if (wifi.encrypt == "NONE") View.GONE else View.VISIBLE
            // An open network (encrypt "NONE") hides the cipher row, the password field and the
            // cipher picker; any other encrypt value shows them.
            cellThree.visibility =
                if (wifi.encrypt == "NONE") View.GONE else View.VISIBLE
            filterThree.visibility =
                if (wifi.encrypt == "NONE") View.GONE else View.VISIBLE
            filterOne.visibility =
                if (wifi.encrypt == "NONE") View.GONE else View.VISIBLE
            // The pickers start from the scanned network's own authentication and cipher labels.
            filterTwo.setValueText(wifi.encrypt.authLabel(mContext))
            filterOne.setValueText(wifi.security.cipherLabel(mContext))
            // 密码
            filterThree.setPswVisible(true)
            // The password is cleared whenever a network is shown, so it never carries over from
            // one network to another.
            filterThree.setEtText("")
        }
        // Cipher choices are built only for an encrypted network; otherwise securityOptions keeps
        // its previous value.
        if (binding.filterTwo.valueText != getString(R.string.no_title)) {
            updateSecurityOptions(binding.filterTwo.valueText.toString())
        }
    }

    override fun loadData() {
        // 加密方式
        encryptionOptions = listOf(
            getString(R.string.no_title),
            getString(R.string.mixed_wpa_psk),
            getString(R.string.wpa_psk),
            getString(R.string.wpa2_psk)
        )
        binding.secondButton.setOnClickListener {
            (activity as ClientModeActivity).goToPreviousStep()
        }
        binding?.filterThree?.etInput?.apply {
            // 过滤非ASCII字符（如emoji）及空白字符
            addInputFilters(
                regexAcceptFilter("[^\\x00-\\x80]+"),
                regexAcceptFilter("\\s+")
            )
            // 限制输入长度为64
            limitInputLength(64)
        }
        binding.firstButton.setOnClickListener {
            var pwd = ""
            // The password is read only while its field is visible, so an open network is checked
            // with an empty password.
            if (binding?.filterThree?.visibility == View.VISIBLE) {
                pwd = binding?.filterThree?.etText.toString().trim()
            }
            // Labels become keys here, and the checks below compare keys, with "NONE" as the
            // open-network key.
            val auth = binding?.filterTwo?.valueText.toString().authKeyFromLabel(mContext)
            val cipher = binding?.filterOne?.valueText.toString().cipherKeyFromLabel(mContext)
            // Each failed check sets isCancel instead of returning, so all messages appear
            // together.
            var isCancel = false
            // An encrypted network needs a cipher and a password of 8 to 63 characters: 7 or 64
            // characters both show the length error, and the field already stops input at 64.
            if (auth != "NONE") {
                if (cipher.isEmpty()) {
                    ToastUtils.showToast(R.string.wireless_cipher_type_required_tips)
                    isCancel = true
                }

                if (pwd.isEmpty()) {
                    binding.filterThree.showErrorResId(R.string.pwd_is_empty_tips)
                    isCancel = true
                } else if (pwd.length < 8 || pwd.length == 64) {
                    binding.filterThree.showErrorResId(R.string.ip_pwd_length_error_tips)
                    isCancel = true
                }
            }
            if (auth.isEmpty()) {
                ToastUtils.showToast(R.string.wireless_auth_type_required_tips)
                isCancel = true
            }

            // Without an auth key the toast above is the only result; an encrypted network with no
            // cipher also stops here, after its toast.
            if (selectedWifi != null && auth.isNotEmpty()) {
                if (auth != "NONE") {
                    if (cipher.isEmpty()) {
                        return@setOnClickListener
                    }
                }

                // Changed means the auth key differs from the scanned encrypt value or, when
                // encrypted, the cipher key differs from the scanned security value; scanned
                // "NONE" with auth "NONE" is unchanged whatever the cipher.
                var changed: Boolean = (auth != selectedWifi?.encrypt) ||
                        (auth != "NONE" && cipher != selectedWifi?.security)
                // Only an unchanged, error-free selection stores the password on the activity and
                // passes the network on; a changed one shows the toast even if validation failed.
                if (!changed) {
                    if (!isCancel) {
                        (activity as ClientModeActivity).wifiPassword = pwd
                        (activity as ClientModeActivity).onWifiSelected(selectedWifi)
                    }
                } else {
                    ToastUtils.showToast(R.string.wireless_not_chang_title)
                }
            }
        }
        // 算法
        binding.filterOne.setOnClickListener {
            showSecurityDialog()
        }
        // 加密方式
        binding.filterTwo.setOnClickListener { v: View? ->
            showEncryptionDialog()
        }
    }

    /**
     * Maps an authentication label to cipher labels: none gives none, mixed WPA gives auto and
     * AES, and any other label gives auto, AES and TKIP.
     */
    private fun updateSecurityOptions(encryption: String) {
        securityOptions = when (encryption) {
            getString(R.string.no_title) -> emptyList()

            getString(R.string.mixed_wpa_psk) -> listOf(
                getString(R.string.auto_title),
                getString(R.string.aes_title)
            )

            else -> listOf(
                getString(R.string.auto_title),
                getString(R.string.aes_title),
                getString(R.string.tkip_title)
            )
        }

        // A picked cipher missing from the new list resets to the first entry, auto (for example
        // TKIP after switching to mixed WPA); an empty picker stays empty.
        if (securityOptions.isNotEmpty()) {
            if (binding.filterOne.valueText.isNotEmpty()) {
                if (!securityOptions.contains(binding.filterOne.valueText)) {
                    binding.filterOne.setValueText(securityOptions[0])
                }
            }
        }
    }

    private fun showSecurityDialog() {
        ViewUtils.hideKeyboard(activity)
        // indexOf returns -1 when the shown label is not in the list, and that value goes to the
        // dialog unchanged.
        val index = securityOptions.indexOf(binding.filterOne.valueText)
        val securityDialog = SelectDialog(
            mContext, securityOptions, true, index
        )
        securityDialog.setTitle(getString(R.string.wireless_cipher_type))
        securityDialog.setCancelable(false)
        securityDialog.setCancelable(false)
        // Picking an item writes its label into the cipher picker; closing only dismisses the
        // dialog.
        securityDialog.setChildItemClickListener { _, _, str ->
            binding.filterOne.setValueText(str)
            securityDialog.hideDialog()
        }
        securityDialog.setCloseClickListener {
            securityDialog.hideDialog()
        }
        securityDialog.showDialog()
    }

    private fun showEncryptionDialog() {
        ViewUtils.hideKeyboard(activity)
        val index = encryptionOptions.indexOf(binding.filterTwo.valueText)
        val encryptionDialog = SelectDialog(
            mContext, encryptionOptions, true, index
        )
        encryptionDialog.setTitle(getString(R.string.wireless_auth_type))
        encryptionDialog.setCancelable(false)
        encryptionDialog.setCancelable(false)
        encryptionDialog.setChildItemClickListener { _, _, str ->
            binding.filterTwo.setValueText(str)
            // Choosing no encryption hides the password field and cipher picker; any other choice
            // shows them again and rebuilds the cipher list for it.
            if (str == getString(R.string.no_title)) {
                binding.filterThree.visibility = View.GONE
                binding.filterOne.visibility = View.GONE
            } else {
                binding.filterThree.visibility = View.VISIBLE
                binding.filterOne.visibility = View.VISIBLE
                updateSecurityOptions(binding.filterTwo.valueText.toString())
            }
            encryptionDialog.hideDialog()
        }
        encryptionDialog.setCloseClickListener {
            encryptionDialog.hideDialog()
        }
        encryptionDialog.showDialog()
    }
}
