/*
 * Screen for editing a bridge's management IP address and subnet mask. initActivity reads lanIp,
 * sn and an optional ManageIp from the intent and prefills the two inputs. The debounced button
 * runs saveData, which validates both fields. If the IP equals lanIp it shows a warning; otherwise
 * it shows a saving dialog and sends a ManageIpBody through IpSetPresenter. The presenter's
 * setSuccess or showError then hides that dialog.
 */
package com.renrorex.ims.activity.router.bridge.ipset

import util.createGravityDialog
import util.setMarginsPx
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.ManageIp
import com.renrorex.ims.network.bean.ManageIpBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.DialogBinding
import app.ui.binding.LabelFormBinding6
import java.util.regex.Pattern

/**
 * desc : IP设置
 */
class IpSetActivity : BaseActivity<IpSetPresenter>(), IpSetView {

    /**
     * Inflated on first access, and that same access also sets it as the content view.
     */
    private val binding : LabelFormBinding6 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelFormBinding6.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var lanIp = ""
    private var sn = ""
    private val defaultIpRange = "10.0.0.1 - 10.255.255.254、172.16.0.1 - 172.31.255.254、192.168.0.1 - 192.168.255.254"
    /**
     * Time of the last accepted button tap, used to ignore taps that come less than 500 ms apart.
     */
    private var lastClickTime = 0L


    override fun getContentViewResId(): Int = R.layout.activity_bridge_ip_set

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_F5F5F5)
        binding.includedPanel.firstText.setText(R.string.dynamic_56)
        binding.includedPanel.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // A missing extra becomes the literal text "null" through toString, so it never equals an
        // empty string.
        lanIp = intent.getStringExtra("lanIp").toString()
        val manageIp = intent.getSerializableExtra("manageIp") as ManageIp?
        sn = intent.getStringExtra("sn").toString()
        if (manageIp != null) {
            binding.inputOne.setText(manageIp.ip)
            binding.inputTwo.setText(manageIp.mask)
        }

        binding.button.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if(currentTime - lastClickTime < 500)
                return@setOnClickListener
            lastClickTime = currentTime
            saveData()
        }
    }

    fun saveData() {
        // Both fields are checked even when the first fails, so every field's error shows at once.
        // Within a field only the first failing check is reported.
        var hasError = false
        if (TextUtils.isEmpty(binding.inputOne.text)) {
            binding.inputOne.showError(R.string.g_not_empty)
            hasError = true
        } else if (!DetectedDataValidation.isValidIp(binding.inputOne.text)) {
            binding.inputOne.showError(R.string.c_invalid_ip)
            hasError = true
        } else if (!isValidLanIp(binding.inputOne.text)) {
            binding.inputOne.showError(getString(R.string.z1_register2, defaultIpRange))
            hasError = true
        }
        if (TextUtils.isEmpty(binding.inputTwo.text)) {
            binding.inputTwo.showError(R.string.g_not_empty)
            hasError = true
        } else if (!DetectedDataValidation.isValidMask(binding.inputTwo.text)) {
            binding.inputTwo.showError(R.string.c_invalid_mask)
            hasError = true
        } else if (!isValidMask(binding.inputTwo.text)) {
            binding.inputTwo.showError(getString(R.string.z1_register5, "255.255.0.0", "255.255.255.252"))
            hasError = true
        }

        // An address equal to lanIp is never sent; the dialog explains the clash instead.
        if (!hasError && binding.inputOne.text == lanIp) {
            showConfirmDialog()
            return
        }

        if (!hasError) {
            val manageIp = ManageIp(binding.inputOne.text, binding.inputTwo.text)
            val manageIpBody = ManageIpBody(sn, manageIp)
            // The saving dialog stays up until setSuccess or showError hides it.
            showSavingConfigDialog()
            presenter.saveIpSet(manageIpBody)
        }
    }

    private fun isValidLanIp(input: String): Boolean {
        val ipPattern =
            Pattern.compile("(^10\\.(([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.){2}([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$)|(^172\\.(1[6-9]|2[0-9]|3[0-1])\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$)|(^192\\.168\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.([1-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-4])$)")
        return ipPattern.matcher(input).matches()
    }

    private fun isValidMask(mask: String): Boolean {
        val maskPattern =
            Pattern.compile("^255\\.255\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-5])\\.([0-9]|[1-9]\\d|1\\d\\d|2[0-4]\\d|25[0-2])$")
        return maskPattern.matcher(mask).matches()
    }

    private fun showConfirmDialog() {
        createGravityDialog(context = this, gravity = Gravity.CENTER) { dialog ->
            val binding = DialogBinding.inflate(layoutInflater)
            binding.contentLayout.setBackgroundResource(R.drawable.bg_select_0)
            // Each margin is 24 dp converted to pixels plus 0.5; at density 2.0 that gives 48.5.
            binding.contentLayout.setMarginsPx(
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                0f, 0f
            )
            binding.messageView.text = getString(R.string.z1_register7)
            binding.titleView.text =
                getString(R.string.z1_register6, this@IpSetActivity.binding.inputOne.text, lanIp)

            // The dialog's only button just closes it; nothing is saved.
            with(binding.confirmButton) {
                text = getString(R.string.close)
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            binding.root
        }.show()
    }

    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showToast(R.string.c_save_success)
        // Shows the toast first, then delayFinish is given 1500 ms before closing the screen.
        delayFinish(1500L)
    }

    /**
     * Only the dialog is hidden; the error code is not shown to the user.
     */
    override fun showError(errorCode: Int) {
        hideConfigDialog()
    }

    override fun createPresenter(): IpSetPresenter = IpSetPresenter(this)
}
