/*
 * Shows the confirm-login screen for a code scanned in WebLoginActivity and reports the user's
 * choice through LoginViewModel.submitAuthLogin. initActivity reads the code from the launch
 * extras and fills the title and subtitle. It then attaches the click handlers and the loginResult
 * observer. The action button sends code_status 2 and waits for loginResult. Either title-bar
 * button sends code_status 3 and goes straight to HomePageActivity.
 */
package com.renrorex.ims.activity.homepage.account

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ConfirmDialogBinding2
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.activity.homepage.HomePageActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AuthLogin
import util.isBrandedBuild

class WebLoginConfirmActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ConfirmDialogBinding2.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel: LoginViewModel by viewModels()
    private var loginCode = ""

    private fun observeLoginState() {
        // The emitted value is ignored, so success and failure both close the dialog and lead to
        // HomePageActivity through timeFlow with 1000L.
        viewModel.loginResult.observe(this) {
            hideDialog()
            timeFlow(lifecycleScope, 1000L) {
            toNextActivity(HomePageActivity::class.java)
        } }
    }

    private fun setupListeners() {
        with(binding) {
            setOnClickHandlers(
                titleBar.firstButton, actionButton, titleBar.secondButton
            ) {
                when (it) {
                    titleBar.firstButton, titleBar.secondButton -> {
                        viewModel.submitAuthLogin(
                            AuthLogin(
                            code_status = 3,
                            login_code = loginCode
                        )
                        )
                        toNextActivity(HomePageActivity::class.java)
                    }

                    actionButton -> {
                        showCustomMsgDialog(R.string.dialog_logining)
                        viewModel.submitAuthLogin(
                            AuthLogin(
                            code_status = 2,
                            login_code = loginCode
                        )
                        )
                    }
                }
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_web_login_confirm
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_color)
        intent.extras?.run {
            // loginCode stays empty when there are no extras, and getString falls back to empty
            // when login_code is missing.
            loginCode = getString("login_code", "")
        }
        binding.run {
            titleBar.firstText.setText(R.string.confirm_login)
            subtitleView.run {
                // The subtitle formats login_ipcloud with the app name. The top drawable is one of
                // two logos, depending on isBrandedBuild().
                text = getString(R.string.login_ipcloud, getString(R.string.app_name))
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    if (isBrandedBuild()) R.mipmap.img_logo else R.mipmap.img_logo_neutral,
                    0,
                    0
                )
        }
        }

        setupListeners()
        observeLoginState()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }
}
