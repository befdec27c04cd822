/*
 * Hosts the multi-step flow for registering an account or resetting a password in a view pager:
 * step 0 collects the phone number, step 1 the SMS code and step 2 the new password. The step
 * fragments call requestSmsCode, submitVerifyCode and register, which show a dialog and forward to
 * RegisterOrResetPresenter. The presenter's callbacks hide the dialog and then either advance
 * currentStep and add the next page or show a message. The "pageType" extra picks registration (0)
 * or reset and fixes the business type sent with each request. Back, from the toolbar button or
 * the hardware key, steps back one page before leaving the screen.
 */
package com.renrorex.ims.activity.account.register;

import register.PhoneInputFragment;
import register.RegisterOrResetPresenter;
import register.RegisterOrResetView;
import app.pager.RegisterPagerAdapter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.db.PrefsStore;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.login.LoginActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.NoSmothViewPager;

import java.util.ArrayList;
import java.util.List;

public class RegisterOrResetActivity extends BaseActivity<RegisterOrResetPresenter> implements RegisterOrResetView {

    /**
     * 内容页面
     */
    @BindView(R.id.fragment_content)
    NoSmothViewPager contentView;


    /**
     * Used only to record that the pager has been set up; the pages themselves live in
     * pagerAdapter.
     */
    private List<Fragment> fragments;
    private RegisterPagerAdapter pagerAdapter;

    /**
     * 页面类型，0为注册，其他为重置密码
     */
    private int pageType;
    /**
     * 当前步骤，0输入手机号，1输入验证码，2输入密码
     */
    private int currentStep = 0;

    /**
     * 是否返回首页
     */
    private boolean isBackHomePage;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * BusinessType 1 表示注册业务  3 表示重置密码
     */
    private String businessType;


    /**
     * 验证码
     */
    private String verifyCode;


    @Override
    public RegisterOrResetPresenter createPresenter() {
        return new RegisterOrResetPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_register_account;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        parseIntentAndInit();
    }


    /**
     * 根据步骤显示Fragment
     */
    private void showCurrentStep() {
        Fragment fragment;
        switch (currentStep) {
            case 0:
                fragment = PhoneInputFragment.newInstance(pageType);
                pagerAdapter.addFragment(fragment);
                break;
            case 1:
                fragment = InputSMSVerCodeFragment.newInstance(phoneNumber);
                pagerAdapter.addFragment(fragment);
                break;
            case 2:
                fragment = InputConfirmPwdFragment.newInstance(pageType);
                pagerAdapter.addFragment(fragment);
                break;
            default:
                break;
        }
        // The pager holds one page per step reached so far, so the page just added sits at index
        // currentStep. The jump happens without smooth scrolling.
        contentView.setCurrentItem(currentStep, false);
    }


    /**
     * 上一个步骤
     */
    private void onBackStep() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.commitAllowingStateLoss();
        // Step 0 clears the code-sent flag and leaves the screen. Steps 1 and 2 drop the last page
        // and show the one before it; from step 2, for example, the password page is removed and
        // the code page shows again.
        switch (currentStep) {
            case 0:
                PrefsStore.resetCodeSent();
                onBackPressed();
                break;
            case 1:
                currentStep = 0;
                pagerAdapter.removeFragment(1);
                break;
            case 2:
                currentStep = 1;
                pagerAdapter.removeFragment(2);
                break;
            default:
                break;
        }
        contentView.setCurrentItem(currentStep, false);
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Guarded so that the adapter is created and attached only once.
        if (fragments == null) {
            fragments = new ArrayList<>();
            pagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager());
            contentView.setAdapter(pagerAdapter);
        }
    }


    /**
     * 解析意图并初始化
     */
    private void parseIntentAndInit() {
        pageType = getIntent().getIntExtra("pageType", 0);
        isBackHomePage = getIntent().getBooleanExtra("isBackHomePage", false);
        // pageType 0 maps to business type "1"; any other value maps to "3".
        businessType = pageType == 0 ? "1" : "3";
        initViewPager();
        showCurrentStep();
    }


    /**
     * 请求验证码
     *
     * @param phoneNumber 手机号
     */
    public void requestSmsCode(String phoneNumber) {
        showLoadDialog();
        // Stored so that the verification and the final register call use the number the code was
        // sent to.
        this.phoneNumber = phoneNumber;
        presenter.sendSmsCode(businessType, phoneNumber);
    }

    /**
     * 提交验证码验证
     *
     * @param verifyCode 验证码
     */
    public void submitVerifyCode(String verifyCode) {
        showLoadDialog();
        // Kept for register, which sends the verified code along with the password.
        this.verifyCode = verifyCode;
        presenter.checkVerifyCode(phoneNumber, verifyCode);
    }

    /**
     * 注册
     *
     * @param pwd 密码
     */
    public void register(String pwd) {
        showCustomMsgDialog(pageType == 0 ? R.string.registering : R.string.submitting);
        // Relies on phoneNumber and verifyCode stored during the earlier steps.
        presenter.registerOrReset(businessType, phoneNumber, pwd, verifyCode);
    }

    /**
     * 注册成功
     */
    @Override
    public void onRegisterSuccess() {
        hideDialog();
        //1秒后跳转至登录页面
        ToastUtils.showSuccess(pageType == 0 ? R.string.register_success : R.string.reset_pwd_success);
        delayToNextActivity(LoginActivity.class, 1000);
    }

    @Override
    public void onPhoneVerified() {
        hideDialog();
        // A successful verification is the only path that reaches step 2.
        currentStep = 2;
        showCurrentStep();
    }

    /**
     * 注册失败
     *
     * @param errorCode 错误码
     */
    @Override
    public void onRegisterError(int errorCode) {
        hideDialog();
        // Listed codes get specific messages. Codes for which ErrorCode.isCloudError is true show
        // nothing here, and all other codes get a generic tip.
        if (errorCode == 75) {
            ToastUtils.showWarning(R.string.email_registered);
        } else if (errorCode == 12 || errorCode == 11) {
            ToastUtils.showError(R.string.vcode_error);
        }else if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showWarning(R.string.error_code_tip);
        }

    }

    /**
     * @param errorCode 错误码
     */
    @Override
    public void onSmsCodeError(int errorCode) {
        // Follows the same pattern as onRegisterError, except that the dialog is hidden after the
        // message is chosen.
        if (errorCode == 13) {
            ToastUtils.showWarning(R.string.register_phone_already_exist);
        } else if (errorCode == 4) {
            ToastUtils.showWarning(R.string.phone_number_not_register);
        } else if (errorCode == 1) {
            ToastUtils.showError(R.string.account_register_error_10);
        } else if (errorCode == 51) {
            ToastUtils.showWarning(R.string.invalid_mobile_fromat_err);
        } else if (errorCode == 52) {
            ToastUtils.showWarning(R.string.register_mobile_numing_limit_err);
        } else if (errorCode == 53) {
            ToastUtils.showWarning(R.string.register_mobile_bind_account_count_over);
        } else if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showWarning(R.string.error_code_tip);
        }
        hideDialog();
    }

    @Override
    public void onCodeSent() {
        // On step 1 a resend only shows a toast naming the number. From step 0, the first
        // successful send advances to the code page.
        if (currentStep == 1) {
            ToastUtils.showToast(getString(R.string.send_code_toast_hint, phoneNumber));
            InputSMSVerCodeFragment fragment = (InputSMSVerCodeFragment) pagerAdapter.getItem(currentStep);
        } else {
            currentStep = 1;
            showCurrentStep();
        }
        // Marks the sent state in PrefsStore after every successful send; onBackStep clears it
        // when leaving from step 0.
        PrefsStore.markCodeSent();
        hideDialog();
    }

    /**
     * 获取验证码错误
     * @param errorCode 错误码
     */
    @Override
    public void onSendError(int errorCode) {
        // Cloud errors get no toast; other failures show a hint chosen by page type.
        if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showError(pageType == 0 ? R.string.send_code_error_hint : R.string.send_code_reset_password_error_hint);
        }
        hideDialog();
    }


    @OnClick({R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackStep();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with "isBackHomePage", leaving goes to HomePageActivity
        // instead of the previous screen.
        if (isBackHomePage) {
            toNextActivity(HomePageActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The hardware back key is consumed and routed through onBackStep, so it steps back
            // one page rather than closing the screen.
            case KeyEvent.KEYCODE_BACK:
                onBackStep();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
