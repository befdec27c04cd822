/*
 * Runs the login screen: email and password sign-in plus Facebook, Twitter and WeChat sign-in, all
 * sent through LoginPresenter, which reports back through the LoginView callbacks implemented
 * here. initActivity sets up the screen, asks the presenter which third-party options to show, and
 * attaches the input listeners last. Typed text and the two checkboxes feed agreedToTerms, account
 * and password, which decide whether the submit button is enabled. pendingRequestType records
 * which third-party flow was started, so onActivityResult and onThirdLoginResult know where a
 * returning result belongs.
 */
package com.renrorex.ims.activity.account.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.db.PrefsStore
import app.lifecycle.ServiceLocator
import app.ui.binding.LoginFormBinding
import app.util.ActivityResultHelper
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.FacebookSdk
import com.renrorex.ims.R
import com.renrorex.ims.activity.CommonWebViewActivity
import com.renrorex.ims.activity.account.bindwx.BindWechatActivity
import com.renrorex.ims.activity.ralvorio.addTextChangedListeners
import com.renrorex.ims.activity.ralvorio.setOnClickListeners
import com.renrorex.ims.activity.homepage.HomePageActivity
import com.renrorex.ims.activity.account.register.RegisterOrResetActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.account.ThirdBean
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.utils.DetectedDataValidation
import log.Logger
import com.renrorex.ims.widget.ToastUtils
import com.twitter.sdk.android.core.identity.TwitterAuthClient

@SuppressLint("NonConstantResourceId")
class LoginActivity : BaseActivity<LoginPresenter>(), LoginView, CompoundButton.OnCheckedChangeListener {

    /**
     * Both are assigned together by the text listener on every edit of either field, so they stay
     * null until the user first types, even when the account field was prefilled.
     */
    private var account: String? = null
    private var password: String? = null

    /**
     * Set from the "sgJump" intent extra; when true, a successful login returns RESULT_OK to the
     * caller instead of opening the home page.
     */
    private var returnResult = false
    // true only while both agreement checkboxes are ticked
    private var agreedToTerms = false

    /**
     * Inflation and setContentView happen on first access, which is the agreeCheckBox call in
     * initActivity.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LoginFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }


    // which third-party login the next activity result belongs to
    private var pendingRequestType = 0
    /**
     * Only the Google code is compared with the incoming requestCode; the Facebook and Twitter
     * codes are stored in pendingRequestType to mark which flow is in progress.
     */
    private val googleRequestCode = 33
    private val facebookRequestCode = 34
    private val twitterRequestCode = 35
    /**
     * Both are created fresh on each Facebook or Twitter button click, and the results are
     * forwarded to them from onActivityResult.
     */
    private var facebookCallbackManager: CallbackManager? = null
    private var twitterAuthClient: TwitterAuthClient? = null


    private fun refreshLoginButton() {
        binding.submitButton.isEnabled = agreedToTerms && !TextUtils.isEmpty(account) && password!!.length >= 6
    }


    /**
     * Both fields share one listener, so a change in either field re-reads both texts before the
     * button state is refreshed.
     */
    private fun bindListeners() {
        addTextChangedListeners(arrayOf<EditText?>(binding.accountInput, binding.passwordInput)) {
            account = binding.accountInput.text.toString()
            password = binding.passwordInput.text.toString()
            refreshLoginButton()
        }
        setOnClickListeners(
            arrayOf<View>(
                binding.clearButton,
                binding.linkText,
                binding.noticeText,
                binding.submitButton,
                binding.helpButton,
                binding.passwordToggle,
                binding.backButton
            ),
            ClickHandler(binding, this)
        )
    }



    override fun createPresenter() = LoginPresenter(this)

    /**
     * Codes 4 and 6 show a long toast, 80 and 10 show their own messages, and any other non-cloud
     * code shows the network hint. Other cloud codes only close the dialog.
     */
    override fun showError(errorCode: Int) {
        hideDialog()
        when (errorCode) {
            4, 6 -> ToastUtils.showLongToast(R.string.wrong_username_or_password)
            80 -> ToastUtils.showToast(R.string.lba_csclaberr_023)
            10 -> ToastUtils.showToast(R.string.verify_code_error)
            else -> if (!ErrorCode.isCloudError(errorCode)) {
                ToastUtils.showToast(R.string.networkoff_hint)
            }
        }
    }

    fun setRequestType(i: Int) {
        pendingRequestType = i
    }

    /**
     * Each flag set in the response reveals its own button and the shared form layout, so the
     * layout stays hidden when no flag is set.
     */
    override fun showThirdInfo(thirdBean: ThirdBean) {
        if (thirdBean.data.isFacebook) {
            binding.passwordToggle.visibility = View.VISIBLE
            binding.formLayout.visibility = View.VISIBLE
        }
        if (thirdBean.data.isTwitter) {
            binding.backButton.visibility = View.VISIBLE
            binding.formLayout.visibility = View.VISIBLE
        }
        if (thirdBean.data.isWechat) {
            binding.helpButton.visibility = View.VISIBLE
            binding.formLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Saves the login state and the account before leaving, so the next launch can prefill the
     * account field.
     */
    override fun onLoginSuccess() {
        hideDialog()
        PrefsStore.setLoggedIn(true)
        PrefsStore.setLastLoginAccount(account)
        PrefsStore.resetCountryCode()
        if (returnResult) {
            setResult(RESULT_OK)
            finish()
        } else {
            toNextActivity(HomePageActivity::class.java)
        }
    }

    override fun getContentViewResId() = R.layout.activity_login

    /**
     * The order matters: FacebookSdk is initialised before any Facebook button can be tapped, and
     * the click and text listeners are attached only after the prefill and presenter request.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        PrefsStore.resetCurCountryCode()
        returnResult = intent.getBooleanExtra("sgJump", false)
        val lastAccount = PrefsStore.getLastLoginAccount()
        binding.agreeCheckBox.setOnCheckedChangeListener(this)
        binding.rememberCheckBox.setOnCheckedChangeListener(this)


        // The icon needs explicit bounds, 24dp square, because setCompoundDrawables does not
        // measure it.
        val accountcontentImage = ContextCompat.getDrawable(mContext, R.mipmap.login_accountcontent)
        accountcontentImage?.setBounds(0, 0, ViewUtils.dpToPx(mContext, 24f), ViewUtils.dpToPx(mContext, 24f))

        binding.accountInput.run {
            setTextLen(-1)
            setCompoundDrawables(accountcontentImage, null, null, null)
            inputType = InputType.TYPE_CLASS_TEXT
            // The input listeners are not attached yet, so this prefill leaves account null.
            setText(lastAccount)
        }
        // Tapping the highlighted span opens the user protocol page in CommonWebViewActivity, with
        // the protocol string as the title.
        HighlightTextBuilder(mContext, false, R.color.blue_1)
            .clickTargets(getString(R.string.login_terms_hint), getString(R.string.Nios_P_About_UserProtocol))
            .applyTo(binding.footerText, true)
            .setListener(object : HighlightTextBuilder.TextClickListener {
                override fun onClickText(index: Int) {
                    toNextActivity(CommonWebViewActivity::class.java, Bundle().apply {
                        putString("webViewUrl", "http://api.cloud.example/userTermsProtocal.html")
                        putString("webViewTitle", this@LoginActivity.getString(R.string.Nios_P_About_UserProtocol))
                    })
                }
            })

        // Uses the same pattern as above, applied to errorText, but opens the privacy policy page.
        HighlightTextBuilder(mContext, false, R.color.blue_1)
            .clickTargets(getString(R.string.Nios_MyDevice_WANS_InStatic_LbPrivacyInfo), getString(R.string.Nios_About_PrivacyPolicy))
            .applyTo(binding.errorText, true)
            .setListener(object : HighlightTextBuilder.TextClickListener {
                override fun onClickText(index: Int) {
                    toNextActivity(CommonWebViewActivity::class.java, Bundle().apply {
                        putString("webViewUrl", "http://api.cloud.example/userPrivacyPolicy.html")
                        putString("webViewTitle", this@LoginActivity.getString(R.string.Nios_About_PrivacyPolicy))
                    })
                }
            })
        // The activity is registered only when the service is found in ServiceLocator.
        val serviceInfo = ServiceLocator.getService(FloatingWindowService::class.java.getName()) as FloatingWindowService?
        if (serviceInfo != null) {
            serviceInfo.addActivity(this)
        }
        FacebookSdk.sdkInitialize(mContext)
        presenter!!.fetchThirdInfo()
        bindListeners()
    }

    /**
     * Results are handled only on RESULT_OK. Google is matched by request code, while Facebook and
     * Twitter are matched by the last recorded pendingRequestType and handed to their SDK objects.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == googleRequestCode) {
                ActivityResultHelper.handleResult(requestCode, data, googleRequestCode) { result ->
                    logGoogleResult(result)
                }
            } else if (pendingRequestType == facebookRequestCode) {
                facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
            } else if (pendingRequestType == twitterRequestCode) {
                twitterAuthClient?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Back always goes to the home page, even when this screen was opened with sgJump.
     */
    override fun onBackPressed() {
        toNextActivity(HomePageActivity::class.java)
    }

    /**
     * Both checkboxes share this callback, so agreement is true only when both are ticked,
     * whichever one changed.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        agreedToTerms = binding.agreeCheckBox.isChecked && binding.rememberCheckBox.isChecked
        refreshLoginButton()
    }

    /**
     * Only failure moves on, opening BindWechatActivity with the openid. "third" is 0 for Facebook
     * and 1 for anything else, including the initial value 0.
     */
    override fun onThirdLoginResult(success: Boolean, openId: String) {
        if (success) {
            return
        }
        val bundle = Bundle()
        bundle.putString("openid", openId)
        bundle.putInt("third",
            if (pendingRequestType == facebookRequestCode) 0 else 1
        )
        toNextActivity(BindWechatActivity::class.java, bundle)
    }


    /**
     * Matches the clicked view by identity against the binding's views. A view not listed here is
     * ignored.
     */
    private class ClickHandler(private val binding: LoginFormBinding, private val activity: LoginActivity) : (View?) -> Unit {
        override fun invoke(view: View?) {
            when {
                view === binding.clearButton -> {
                    activity.onBackPressedDispatcher.onBackPressed()
                }

                view === binding.linkText -> {
                    activity.toNextActivity(RegisterOrResetActivity::class.java, Bundle().apply {
                        putInt("pageType", 0)
                    })
                }

                view === binding.noticeText -> {
                    activity.toNextActivity(RegisterOrResetActivity::class.java, Bundle().apply {
                        putInt("pageType", 1)
                    })
                }

                // The email format is checked before the wait dialog appears; the dialog is later
                // closed by onLoginSuccess or showError.
                view === binding.submitButton -> {
                    ViewUtils.hideKeyboard(activity)
                    if (DetectedDataValidation.isEmailValid(activity.account)) {
                        activity.showCustomMsgDialog(R.string.net_please_wait)
                        activity.presenter!!
                            .loginWithAccount(activity.account, activity.password)
                    } else {
                        ToastUtils.showToast(R.string.user_name_must_be_email)
                    }
                }

                // WeChat login checks agreement here because this button is not disabled by
                // refreshLoginButton.
                view === binding.helpButton -> {
                    if (activity.agreedToTerms.not()) {
                        ToastUtils.showToast(R.string.login_agreement_error)
                    } else {
                        activity.presenter!!
                            .loginWithWeChat(activity.mContext, activity)
                    }
                }

                // The request type and callback manager must be set before
                // logInWithReadPermissions, because onActivityResult uses both to route the
                // result.
                view === binding.passwordToggle -> {
                    activity.setRequestType(activity.facebookRequestCode)
                    activity.facebookCallbackManager = CallbackManager.Factory.create()
                    activity.presenter!!
                        .loginWithFacebook(activity.facebookCallbackManager)
                    LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
                }

                // The Twitter client is kept on the activity so onActivityResult can forward the
                // result to it.
                view === binding.backButton -> {
                    activity.setRequestType(activity.twitterRequestCode)
                    activity.twitterAuthClient = TwitterAuthClient()
                    activity.presenter!!
                        .loginWithTwitter(activity, activity.twitterAuthClient)
                }
            }
        }
    }

    companion object {
        /**
         * Only logs the Google result. No login step follows from it here.
         */
        private fun logGoogleResult(result: String) {
            Logger.info("-------------> google = $result")
        }
    }
}
