/*
 * Lets the user confirm the bridge work mode reported for a device and then opens that mode's
 * setup screen. initActivity reads the device data from the intent extras and shows the client
 * rows or the AP rows depending on the current mode. The matching checkbox enables the action
 * button. The action button passes on only the extras that the chosen screen needs. The activity
 * also stores itself in a companion field so that other code can reach it.
 */
package com.renrorex.ims.activity.router.bridge.workmode

import android.os.Bundle
import android.view.View
import app.ui.binding.SettingsRowBinding
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.ManageIp
import com.renrorex.ims.network.bean.RfRule
import com.renrorex.ims.network.bean.SupportFunRes

class ModeChooseActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var mBinding: SettingsRowBinding
    /**
     * Filled from intent extras in initActivity and passed on to the next screen by the action
     * button.
     */
    private var serialNumber = ""
    private var macAddress = ""
    private var isClientMode = true
    private var manageIp: ManageIp? = null
    private var rfRule: RfRule? = null
    private var supportFun: SupportFunRes? = null
    private var lanIp: String = ""

    override fun getContentViewResId(): Int {
        return R.layout.settings_row
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_123456)
        mBinding = SettingsRowBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // If an extra is missing, toString on null stores the text "null", not an empty string.
        serialNumber = intent.getStringExtra("sn").toString()
        macAddress = intent.getStringExtra("key_mac").toString()
        // Missing extras stay null here and are forwarded as null by the action button.
        manageIp = intent.getSerializableExtra("manageIp") as ManageIp?
        rfRule = intent.getSerializableExtra("bridgeRf") as RfRule?
        lanIp = intent.getStringExtra("lanIp").toString()
        supportFun = intent.getSerializableExtra("bridgeSupport") as SupportFunRes?
        isClientMode = intent.getIntExtra("currentMode", 1) == 1
        // After this, instance refers to the most recently initialized screen.
        instance = this
        mBinding.includedInfo.firstButton.setOnClickListener { view ->
            onBackPressedDispatcher.onBackPressed()
        }
        mBinding.includedInfo.firstText.text = getString(R.string.manual_config)
        // Client mode shows firstCheckBox and hides the AP rows; the AP branch below does the
        // opposite with secondCheckBox.
        if (isClientMode) {
            mBinding.twelfthLabel.visibility = View.VISIBLE
            mBinding.firstLabel.visibility = View.GONE
            mBinding.secondIcon.visibility = View.GONE
            mBinding.eleventhLabel.visibility = View.GONE
            mBinding.secondRow.visibility = View.GONE
            mBinding.firstCheckBox.visibility = View.VISIBLE
            mBinding.seventhLabel.text = getString(R.string.bridge_work_mode, getString(R.string.wireless_client))
            // The action button is enabled only while the checkbox is checked.
            mBinding.firstCheckBox.setOnClickListener { view ->
                mBinding.actionButton.isEnabled = mBinding.firstCheckBox.isChecked
            }
            // performClick toggles the checkbox and runs its listener, so tapping the row also
            // updates the button.
            mBinding.thirdRow.setOnClickListener { view ->
                mBinding.firstCheckBox.performClick()
            }
        } else {
            mBinding.firstRow.visibility = View.GONE
            mBinding.twelfthLabel.visibility = View.GONE
            mBinding.firstLabel.visibility = View.VISIBLE
            mBinding.secondIcon.visibility = View.VISIBLE
            mBinding.eleventhLabel.visibility = View.VISIBLE
            mBinding.secondRow.visibility = View.VISIBLE
            mBinding.firstCheckBox.visibility = View.GONE
            mBinding.seventhLabel.text = getString(R.string.wireless_client)
            mBinding.ninthLabel.text = getString(R.string.bridge_work_mode, getString(R.string.wireless_ap))
            mBinding.secondCheckBox.setOnClickListener { view ->
                mBinding.actionButton.isEnabled = mBinding.secondCheckBox.isChecked
            }
            // Same forwarding as in the client branch, for the AP checkbox.
            mBinding.secondRow.setOnClickListener { view ->
                mBinding.secondCheckBox.performClick()
            }
        }
        // sn is always passed. Client mode adds manageIp, key_mac and lanIp for
        // ClientModeActivity; AP mode adds key_mac, bridgeRf and bridgeSupport for ApModeActivity.
        mBinding.actionButton.setOnClickListener { view ->
            val bundle = Bundle()
            bundle.putString("sn", serialNumber)
            if (isClientMode) {
                bundle.putSerializable("manageIp", manageIp)
                bundle.putString("key_mac", macAddress)
                bundle.putString("lanIp", lanIp)
                toNextActivity(ClientModeActivity::class.java, bundle)
            } else {
                bundle.putString("key_mac", macAddress)
                bundle.putSerializable("bridgeRf", rfRule)
                bundle.putSerializable("bridgeSupport", supportFun)
                toNextActivity(ApModeActivity::class.java, bundle)
            }
        }
    }

    override fun createPresenter(): BasePresenter<*>? {
        // This screen has no presenter.
        return null
    }

    companion object {
        /**
         * The setter is private, so only this class assigns it; currentActivity and getActivity
         * both return it.
         */
        var instance: ModeChooseActivity? = null
            private set

        fun currentActivity() = instance

        fun getActivity() = instance
    }
}
