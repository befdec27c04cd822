/*
 * Shows the final result of setup or device adding. The autoAdd extra picks the title, icon,
 * headline, button label and whether the detail group is visible. The other extras fill a summary
 * of MAC, SSID, password and admin name. Both buttons and the back key lead to RouterMainActivity
 * with a flag chosen by autoAdd.
 */
package com.renrorex.ims.activity.setup

import android.os.Bundle
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import app.ui.binding.ButtonPanelBinding
import app.util.ViewUtils
import util.setViewVisible

class SetupDoneActivity : BaseActivity<BasePresenter<*>>() {
    private val binding: ButtonPanelBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ButtonPanelBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Starts as true, but when extras exist, getBoolean("key_add") yields false if the key is
     * absent.
     */
    private var autoAdd = true
    private var mode = ""
    private var devType = ""
    private var ssid = ""

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_setup_done
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.ui_primary)
        // Stays empty when the intent has no extras, so priceText then shows an empty string.
        val buildInfo = StringBuffer()
        intent.extras?.let { bundle ->
            autoAdd = bundle.getBoolean("key_add")
            mode = bundle.getString("key_mode", "")
            devType = bundle.getString("key_dev_type", "")
            ssid = bundle.getString("key_ssid", "")
            // These may be null; StringBuffer.append writes a null String as the text "null".
            val mac = bundle.getString("key_mac")
            val pwd = bundle.getString("key_pwd")
            val admin = bundle.getString("key_admin")

            buildInfo.apply {
                append(mac).append('\n')
                append("${getString(R.string.common_details_wifissid)}: $ssid").append('\n')
                append("${getString(R.string.common_wan_wifi)}: $pwd").append('\n')
                append("${getString(R.string.rsetup_name)} $admin")
            }
        }

        // The title is one of two raw resource ids, chosen by autoAdd.
        binding.headerBinding.firstText.text = getString(if (autoAdd) 2131821075 else 2131821074)

        binding.dateText.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                0,
                if (autoAdd) R.drawable.wifi_success else R.drawable.common_tip_success,
                0,
                0
            )
            text = if (autoAdd) getString(R.string.rsetup_config_success) else getString(
                R.string.rsetup_add_success
            )
        }
        // The detail group is shown only for the non-auto case.
        binding.itemGroup.setViewVisible(!autoAdd)
        binding.subtitleText.text = getString(R.string.rsetup_manage, ssid)
        binding.actionButton.text = if (autoAdd) getString(R.string.rsetup_manage_now) else getString(
            R.string.ccommon_known
        )
        Glide.with(mContext)
            .load(mApp.getDeviceImage(mode))
            .placeholder(ViewUtils.getDeviceIcon(mode, devType))
            .error(ViewUtils.getDeviceIcon(mode, devType))
            .into(binding.badgeImage)
        binding.countText.text = mode
        binding.priceText.text = buildInfo.toString()
        initListeners()
    }

    private fun initListeners() {
        // Both buttons share one handler and do the same navigation.
        setOnClickHandlers(binding.headerBinding.firstButton, binding.actionButton) {
            when (it) {
                binding.headerBinding.firstButton, binding.actionButton -> {
                    val bundle = Bundle()
                    // Auto-add passes "AddDevice"; otherwise "key_pro_sta" goes to
                    // RouterMainActivity.
                    if (autoAdd) {
                        bundle.putBoolean("AddDevice", true)
                    } else {
                        bundle.putBoolean("key_pro_sta", true)
                    }
                    toNextActivity(RouterMainActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Back runs the action button's click, so it navigates onward instead of simply closing this
     * screen.
     */
    override fun onBackPressed() {
        binding.actionButton.performClick()
    }
}
