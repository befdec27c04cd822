/*
 * Shows the outcome of adding devices and steers the user back into the project. initActivity
 * reads the added count and flags from the intent extras, and the Wi-Fi name and password from the
 * NetworkHelper singleton. It then fills the panel and requests location permission when a network
 * name exists. Once permission is granted, permissionSuccess starts a polling job, and a matching
 * SSID clicks btnProject. That click handler is the single exit path: it opens the router or mesh
 * main screen, cancels the job and finishes. onDestroy clears the shared Wi-Fi fields and cancels
 * the job.
 */
package com.renrorex.ims.activity.adddevice

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.activity.OnBackPressedCallback

import app.ui.binding.ActionPanelBinding
import app.ui.binding.ButtonTextBinding
import app.db.PrefsStore
import app.util.HighlightTextBuilder
import app.util.WifiUtils
import util.createBottomDialog
import util.setViewInvisible
import util.setViewVisible

import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.timeFlowInterval
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.retrofit.NetworkHelper

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

class AddDeviceResultActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Taken from "add_num"; 0 selects the already-completed subtitle, and any other value is
     * formatted into the count string.
     */
    private var addNum: Int = 0

    /**
     * When false, which is also the default if the extra is absent, the "failed?" link is shown.
     */
    private var keyAdd: Boolean = false

    /**
     * The first access inflates the layout and also calls setContentView, so initActivity's first
     * use of binding sets the visible content.
     */
    private val binding: ActionPanelBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActionPanelBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * A non-empty wifiName drives the Wi-Fi panel, the permission request and the SSID polling; it
     * is blanked when leaving through the project button.
     */
    private var wifiName = ""
    private var wifiPwd = ""

    /**
     * This value and into are never read here; they are only forwarded to SupportDevActivity.
     */
    private var lightManager = 0

    private var into = false

    /**
     * The polling job from permissionSuccess; it is cancelled both on navigation and in onDestroy.
     */
    private var job : Job?= null


    override fun getContentViewResId(): Int {
        return R.layout.activity_add_device_result
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor( R.color.systemdefault)

        val pjName = mApp.getProjectName()
        wifiName = NetworkHelper.getInstance().wholeWifi
        wifiPwd = NetworkHelper.getInstance().wholePwd
        // If there are no extras, every field keeps its default of 0 or false.
        val bundle = intent.extras ?: null
        bundle?.let {
            addNum = it.getInt("add_num")
            keyAdd = it.getBoolean("key_add", false)
            into  = it.getBoolean("into")
            lightManager = it.getInt("lightManager")
        }

        binding.headerInclude.run {
            firstButton.setViewInvisible(true)
            firstText.setText(R.string.add_device_bind)

        }
        binding.apply {
            // Highlights the project name inside the formatted result string.
            HighlightTextBuilder(mContext, color = 2131099686)
                .clickTargets(getString(2131820701, pjName), pjName)
                .applyTo(textResult, false)
        }
        binding.subtitleText.text =
            if (addNum == 0) getString(R.string.add_already_completed) else getString(
                R.string.add_num,
                addNum
            )

        // The Wi-Fi panel appears when a network name exists, and btnProject appears only when
        // there is none.
        binding.layoutWifi.setViewVisible(wifiName.isNotEmpty())
        binding.footerText.text = "${getString(R.string.binding_devices_home_wifi)}:"
        binding.hintText.text = wifiName
        // An empty password shows a placeholder string instead.
        binding.labelText.text = wifiPwd.ifEmpty { getString(R.string.no_password_type) }
        binding.btnProject.setViewVisible(wifiName.isEmpty())
        binding.textSomeFailed.setViewVisible(keyAdd.not())
        binding.textSomeFailed.text = "${getString(R.string.add_device_failed)}?"

        setupClickListeners()
        // Permission is requested only when there is a network to watch, and polling starts only
        // after the grant.
        if (wifiName.isNotEmpty()) {
            requestPermission(
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                )
            )
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setupClickListeners() {

        // Back presses are ignored on this screen
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        binding.apply {
            // One lambda serves all four views and dispatches on view identity.
            setOnClickHandlers(btnProject, btnGo, btnSetting, textSomeFailed) { view ->
                when (view) {
                    btnProject, btnGo -> {
                        // A bound device sets isLocalFlag before leaving.
                        if (NetworkHelper.getInstance().isDeviceBound) {
                            NetworkHelper.getInstance().isLocalFlag = true
                        }
                        val bundle = Bundle().apply {
                            putString("project_name", mApp.getProjectName())
                            putBoolean("key_pro_sta", true)
                        }
                        // Project mode 0 opens RouterMainActivity and any other value opens
                        // MeshMainActivity; both receive the project name and key_pro_sta = true.
                        toNextActivity(
                            if (PrefsStore.getCurManageProjectMode() == 0) RouterMainActivity::class.java
                            else MeshMainActivity::class.java,
                            bundle
                        )
                        // Cancelling before finish stops a later poll tick from clicking
                        // btnProject again.
                        job?.cancel()
                        wifiName = ""
                        finish()
                    }

                    btnSetting -> {
                        // Once bound, this acts as the project button; otherwise it opens the
                        // system Wi-Fi settings so the user can join the network the poll is
                        // waiting for.
                        if (NetworkHelper.getInstance().isDeviceBound) {
                            btnProject.performClick()
                        } else {
                            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            startActivity(intent)
                        }

                    }

                    textSomeFailed -> {

                        // The builder lambda returns the view to show as the dialog body.
                        mContext.createBottomDialog { dialog ->
                            val contentBinding = ButtonTextBinding.inflate(layoutInflater, null, false)

                            val contentLayout = getString(R.string.add_fail_reasons) +" " + getString(R.string.plz_support_dev) + " >"

                            // Only the "support" suffix is clickable; tapping it opens
                            // SupportDevActivity with lightManager and into.
                            HighlightTextBuilder(mContext, color = 2131099716).clickTargets(
                                contentLayout,
                                getString(R.string.plz_support_dev) + " >"
                            ).applyTo(contentBinding.textReason2, true)
                                .setListener(object : HighlightTextBuilder.TextClickListener {
                                override fun onClickText(position: Int) {
                                    val bundle = Bundle().apply {
                                        putInt("lightManager", lightManager)
                                        putBoolean("into", into)
                                    }
                                    toNextActivity(SupportDevActivity::class.java, bundle)

                                }
                            })


                            // The button only dismisses the dialog and does not navigate.
                            contentBinding.actionButton.setOnClickListener { dialog.dismiss() }
                            contentBinding.root
                        }.show()
                    }
                }
            }
        }
    }
    override fun onDestroy() {
        // Clears the shared credentials so later screens reading NetworkHelper find no leftover
        // values.
        NetworkHelper.getInstance().wholeWifi = ""
        NetworkHelper.getInstance().wholePwd = ""
        job?.cancel()
        super.onDestroy()
    }

    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        if (wifiName.isNotEmpty()) {
            // Poll every 2 s and continue once the phone is connected to the configured Wi-Fi
            job = timeFlowInterval(MainScope(), 2000) {
                // Each tick compares against the live SSID; on a match, btnProject's handler
                // navigates, cancels this job and finishes.
                if (wifiName == WifiUtils.getCurrentSsid(mContext)) {
                    binding.btnProject.performClick()
                }
            }
        }
    }

}
