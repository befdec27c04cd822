/*
 * Shows two tappable rows, one for device notices and one for alarm logs, each with a count badge.
 * The presenter fetches both counts and reports back through MessageCenterView, and the activity
 * keeps the latest numbers and sets the badges. Tapping the device row passes on the project
 * extras read from the launching intent, plus whether the last device count was zero.
 */
package com.renrorex.ims.activity.messagecenter

import android.os.Bundle
import android.view.View
import app.ui.binding.ProfileCardBinding
import com.gyf.immersionbar.ImmersionBar
import com.renrorex.ims.R
import com.renrorex.ims.activity.account.warning.WarningInfoActivity
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.devicenotify.DeviceNotifyActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.AlarmLogsNum
import com.renrorex.ims.network.bean.DeviceNotifyBean

class MessageCenterActivity : BaseActivity<MessageCenterPresenter>(), MessageCenterView {
    /**
     * The first access inflates the layout and installs it as the content view, which happens in
     * initActivity when the toolbar title is set.
     */
    private val binding by lazy {
        ProfileCardBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Latest device notice count. A failed fetch resets it to zero, so the next tap passes
     * isNullDevice as true.
     */
    private var count: Int = 0
    private var alarmCount = 0
    private var enterProject = false
    private var hasGate = false
    private var projectType = 0

    override fun getContentViewResId(): Int = R.layout.activity_message_center

    override fun createPresenter(): MessageCenterPresenter {
        return MessageCenterPresenter(this)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        enterProject = intent.getBooleanExtra("enter_project", false)
        hasGate = intent.getBooleanExtra("has_gate", false)
        projectType = intent.getIntExtra("project_type", -1)
        binding.toolbar.firstText.text = getString(R.string.warning)
        binding.toolbar.firstButton.setOnClickListener { onBackPressed() }
        binding.headerLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val bundle = Bundle()
                // Reads count at tap time, so it reflects whichever badge update arrived last.
                bundle.putBoolean("isNullDevice", count == 0)
                bundle.putBoolean("enter_project", enterProject)
                bundle.putInt("project_type", projectType)
                bundle.putBoolean("has_gate", hasGate)
                toNextActivity(DeviceNotifyActivity::class.java, bundle)
            }
        })
        binding.bodyLayout.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                toNextActivity(WarningInfoActivity::class.java)
            }
        })
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun showDeviceNotifyBadge(data: List<DeviceNotifyBean.Info>?) {
        count = data?.size ?: 0
        // From 1 to 99 the badge shows the number, so 42 shows "42". Above 99, as with 150, it
        // shows the more string, and zero hides it.
        if (count in 1..99) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = count.toString()
        } else if (count > 99) {
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.more)
        } else
            binding.titleText.visibility = View.GONE
    }

    override fun hideDeviceNotifyBadge() {
        count = 0
        binding.titleText.visibility = View.GONE
    }

    override fun showAlarmOverview(overview: AlarmLogsNum) {
        // Reset before summing so repeated onResume fetches do not pile up. For example, values 3,
        // 40 and 60 total 103 and show the more string.
        alarmCount = 0
        for (item in overview.resp.values) {
            alarmCount += item
        }
        if (alarmCount in 1..99) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = alarmCount.toString()
        } else if (alarmCount > 99) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.text = getString(R.string.more)
        } else
            binding.subtitleText.visibility = View.GONE
    }

    override fun hideAlarmBadge() {
        alarmCount = 0
        binding.subtitleText.visibility = View.GONE
    }

}
