/*
 * Scans a QR code with the HMS scan kit's RemoteView and, if the text carries the web-login
 * prefix, submits it through LoginViewModel and moves on to the confirmation screen. initActivity
 * builds a full-screen RemoteView and adds it to the binding's container. It then wires the scan
 * callback, the click handlers and the loginResult observer. Every scan pauses the scanner, and
 * timeFlow resumes it after an unrecognized code or a failed submit. remoteView is lateinit, so
 * the lifecycle overrides that forward to it throw if initActivity has not built it first.
 */
package com.renrorex.ims.activity.homepage.account

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.QrCodeDialogBinding
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AuthLogin
import com.renrorex.ims.widget.ToastUtils
import log.Logger

class WebLoginActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * The first access inflates the layout and calls setContentView with its root, so whichever
     * code touches binding first sets the screen content; here that is initActivity adding the
     * scanner to binding.container.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        QrCodeDialogBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Overwritten on each scan with the raw text, then passed to the confirmation screen under the
     * key login_code.
     */
    private var loginCode = ""
    private lateinit var remoteView: RemoteView

    companion object

    private fun observeLoginState() {
        // Both outcomes close the dialog opened in onScanResult. On failure the scanner, which was
        // paused at scan time, is handed back to remoteView.onResume through timeFlow with 1500L.
        viewModel.loginResult.observe(this) { success ->
            hideDialog()
            if (success) {
                toNextActivity(
                    WebLoginConfirmActivity::class.java,
                    Bundle().apply {
                        putString("login_code", loginCode)
                    })
            } else {
                timeFlow(lifecycleScope, 1500L) {
                    remoteView.onResume()
                }
            }
        }
    }

    private fun setupListeners() {
        remoteView.setOnResultCallback(::onScanResult)
        setOnClickHandlers(binding.backLayout, binding.footerLayout) {
            when (it) {
                binding.backLayout -> onBackPressedDispatcher.onBackPressed()
                binding.footerLayout -> {
                    // 判断设备是否支持闪光灯
                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        // The icon is chosen from lightStatus before switchLight toggles it, so it
                        // shows the state after the toggle: a light that was on gets icon_noflash.
                        // On devices without a flash, nothing changes.
                        binding.footerLayout.setCompoundDrawablesWithIntrinsicBounds(
                            null, ResourcesCompat.getDrawable(
                                resources,
                                if (remoteView.lightStatus) R.mipmap.icon_noflash else R.mipmap.icon_flash,
                                null
                            ),
                            null, null
                        )
                        remoteView.switchLight()
                    }
                }
            }
        }
    }

    /**
     * Only the first decoded code is used. The scanner is paused first so no further results
     * arrive while the code is checked or submitted.
     */
    private fun onScanResult(result: Array<HmsScan>) {
        vibrateDevice()
        remoteView.onPause()
        loginCode = result[0].originalValue
        Logger.d("devuser --------->scanResult: $loginCode")
        // Codes without the IMS_WEB_LOGIN_ substring are rejected here and never reach the view
        // model. Accepted codes are sent with code_status 1, and the reply comes back through the
        // loginResult observer.
        if (loginCode.contains("IMS_WEB_LOGIN_")) {
            showCustomMsgDialog("")
            viewModel.submitAuthLogin(
                AuthLogin(
                    code_status = 1,
                    login_code = loginCode
                )
            )
        } else {
            ToastUtils.showToast(R.string.invalid_qr_code)
            timeFlow(lifecycleScope, 1500L) {
                remoteView.onResume()
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun vibrateDevice() {
        (getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(200)
    }

    override fun setColor() {
        ImmersionBar.with(this).transparentStatusBar().init()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_web_login
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // The bounding box spans the whole display, for example 0,0 to 1080,2340 on a 1080 by 2340
        // pixel screen. The builder limits decoding to QR codes.
        val rect = Rect()
        rect.left = 0
        rect.right = resources.displayMetrics.widthPixels
        rect.top = 0
        rect.bottom = resources.displayMetrics.heightPixels

        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScanBase.QRCODE_SCAN_TYPE).build()
        // RemoteView gets its own onCreate with the saved state, and the lifecycle overrides below
        // forward each later stage the same way.
        remoteView.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.container.addView(remoteView, params)

        setupListeners()
        observeLoginState()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
        // This maps lightStatus directly: on shows icon_flash and off shows icon_noflash, which
        // matches the post-toggle choice in setupListeners.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.footerLayout.setCompoundDrawablesWithIntrinsicBounds(
                null, ResourcesCompat.getDrawable(
                    resources,
                    if (remoteView.lightStatus) R.mipmap.icon_flash else R.mipmap.icon_noflash,
                    null
                ),
                null, null
            )
        }
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

}
