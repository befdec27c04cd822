/*
 * Runs the third-party account binding flow as pages in a NoSmothViewPager. Each step adds a
 * fragment to the RegisterPagerAdapter and jumps to it without animation, and going back removes
 * the last page. The fragments call checkAccount, registerAccount, sendVerifyCode and
 * submitVerifyCode. These methods store phoneNumber and verifyCode in the activity and pass them
 * to BindWxPresenter. The presenter answers through the BindWxView callbacks, which advance
 * currentStep and show the next page or turn error codes into toasts. openId and thirdPartyType
 * come from the launching intent.
 */
package com.renrorex.ims.activity.account.bindwx;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import app.pager.RegisterPagerAdapter;
import app.db.PrefsStore;
import app.fragment.WechatBindFragment;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.NoSmothViewPager;

public class BindWechatActivity extends BaseActivity<BindWxPresenter> implements BindWxView {

    @BindView(R.id.contentView)
    NoSmothViewPager contentView;
    private RegisterPagerAdapter pagerAdapter;

    private String openId;
    private int thirdPartyType;
    private String countryCode = "1";

    /**
     * Shared across steps: set by the fragments' calls and reused by later presenter requests and
     * callbacks.
     */
    private String phoneNumber;
    private String verifyCode;

    private final int stepAccountInput = 0;
    private final int stepRegistered = 1;

    /**
     * Values of currentStep; each one selects the fragment that showCurrentStep adds.
     */
    private final int stepStart = 0;
    private final int stepLogin = 1;
    private final int stepVerifyCode = 2;
    private final int stepBindDone = 3;
    private int currentStep = 0;

    /**
     * Appends a fresh page for currentStep and then shows the last page, so the adapter holds the
     * visited steps as a stack.
     */
    private void showCurrentStep() {

        switch (currentStep) {
            case stepStart: {
                BindInputAccountFragment fragment = BindInputAccountFragment.newInstance();
                pagerAdapter.addFragment(fragment);
            }
            break;
            case stepLogin: {
                BindRegisteredFragment fragment = BindRegisteredFragment.newInstance(phoneNumber);
                pagerAdapter.addFragment(fragment);
            }
            break;
            case stepVerifyCode: {
                BindVerCodeFragment fragment = BindVerCodeFragment.newInstance(phoneNumber);
                pagerAdapter.addFragment(fragment);
            }
            break;
            case stepBindDone: {
                WechatBindFragment wechatFragment = WechatBindFragment.newInstance();
                pagerAdapter.addFragment(wechatFragment);
            }
            break;
        }

        // Example: with three pages the cursor is 2; passing false jumps there without the scroll
        // animation.
        int cursor = pagerAdapter.getCount() - 1;
        contentView.setCurrentItem(cursor, false);
    }

    /**
     * Login and verify-code go back to the start step and bind-done goes back to verify-code, each
     * removing the last page. At the start step the activity's normal back handling runs instead.
     */
    private void goBack() {
        switch (currentStep) {
            case stepLogin:
            case stepVerifyCode: {
                currentStep = stepStart;
                pagerAdapter.removeLastFragment();
                break;
            }
            case stepBindDone: {
                currentStep = stepVerifyCode;
                pagerAdapter.removeLastFragment();
                break;
            }
            default: {
                onBackPressed();
                break;
            }
        }

        int cursor = pagerAdapter.getCount() - 1;
        contentView.setCurrentItem(cursor, false);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        pagerAdapter = new RegisterPagerAdapter(getSupportFragmentManager());
        contentView.setAdapter(pagerAdapter);

        // Both values come from the launching intent; thirdPartyType defaults to 0 when the
        // "third" extra is absent.
        openId = getIntent().getStringExtra("openid");
        thirdPartyType = getIntent().getIntExtra("third", 0);

        // currentStep is 0 here, so the first page is the account input fragment.
        showCurrentStep();
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                goBack();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consuming the back key routes it through goBack, so the system does not handle it
            // directly and back pops one step at a time.
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void checkAccount(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Stores the number first because onAccountChecked and sendVerifyCode later reuse the
        // field.
        presenter.checkAccountExists(phoneNumber, openId, thirdPartyType);
    }

    protected void registerAccount(String phoneNumber, String password) {
        this.phoneNumber = phoneNumber;
        // The presenter receives thirdPartyType plus one, for example 0 becomes 1.
        presenter.loginWx(phoneNumber, password, thirdPartyType + 1);
    }

    public void submitBind(String password) {
        showCustomMsgDialog(R.string.wait);
        // verifyCode is the value stored by submitVerifyCode, so that call must come first.
        presenter.bindAccount(countryCode, phoneNumber, password, verifyCode);
    }

    public void sendVerifyCode(String phoneNumber) {
        showLoadDialog();
        this.phoneNumber = phoneNumber;
        presenter.sendVerCode(countryCode, phoneNumber);
    }

    public void submitVerifyCode(String code) {
        showLoadDialog();
        this.verifyCode = code;
        // phoneNumber must already be set by checkAccount or sendVerifyCode, since the code is
        // checked against it.
        presenter.verifyCode(phoneNumber, code);
    }

    @Override
    public void onBindSuccess() {
        hideDialog();
        currentStep = stepLogin;
        showCurrentStep();
    }

    @Override
    public void onAccountInfoLoaded() {
        // Marks the session as logged in, stores the number as both the current and the last-used
        // account, saves, and then opens the home page.
        PrefsStore.setLoggedIn(true);
        PrefsStore.setAccount(phoneNumber);
        PrefsStore.setLastLoginAccount(phoneNumber);
        PrefsStore.save();
        toNextActivity(HomePageActivity.class);
    }

    @Override
    public void onVerifyCodeSuccess() {
        hideDialog();
        currentStep = stepBindDone;
        showCurrentStep();
    }

    @Override
    public void onAccountChecked(boolean registered) {
        // A registered number moves to the password page. A new number goes straight to sending a
        // code, and onSendCodeSuccess then shows the code page.
        if (registered) {
            currentStep = stepLogin;
            showCurrentStep();
        } else {
            sendVerifyCode(phoneNumber);
        }
    }

    @Override
    public void onVerifyCodeFailure(int errorCode) {
        hideDialog();

        // Known codes map to their own messages. Any other code shows the generic failure toast
        // only when ErrorCode.isCloudError rejects it, so cloud errors add no toast here.
        if (errorCode == 75) {
            ToastUtils.showToast(R.string.com_renrorex_iotc_login_too_frequently);
        } else if (errorCode == 12 || errorCode == 11) {
            ToastUtils.showWarning(R.string.login_tip_verify_code_error);
        } else if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showToast(R.string.smart_init_failed);
        }
    }

    @Override
    public void onSendCodeFailure(int errorCode) {
        hideDialog();
        // Each listed code has its own message. Any other code gets the generic toast only when
        // ErrorCode.isCloudError returns false.
        if (errorCode == 13) {
            ToastUtils.showToast(R.string.send_mail_failed);
        } else if (errorCode == 4) {
            ToastUtils.showToast(R.string.mac_error);
        } else if (errorCode == 1) {
            ToastUtils.showWarning(R.string.INVALID_PARAMETER);
        } else if (errorCode == 51) {
            ToastUtils.showToast(R.string.com_renrorex_iotc_account_mobilephone_fail_1);
        } else if (errorCode == 52) {
            ToastUtils.showToast(R.string.com_renrorex_iotc_account_mobilephone_fail_2);
        } else if (errorCode == 53) {
            ToastUtils.showToast(R.string.com_renrorex_iotc_account_mobilephone_fail_3);
        } else if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showToast(R.string.smart_init_failed);
        }
    }

    @Override
    public void onSendCodeSuccess() {
        hideDialog();
        currentStep = stepVerifyCode;
        showCurrentStep();
    }

    @Override
    public void showError(int errorCode) {
        // Unlike the other failure callbacks, this one does not hide the dialog. Unlisted cloud
        // errors show nothing.
        if (errorCode == 4 || errorCode == 6) {
            ToastUtils.showWarning(R.string.email_tip_invalid_email);
        } else if (errorCode == 80) {
            ToastUtils.showToast(R.string.com_renrorex_iotc_account_wechatband_fail_2);
        } else if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showToast(R.string.smart_init_failed);
        }
    }

    @Override
    public void onBindFailure(int errorCode) {
        hideDialog();
        // A single bind-failure warning covers every code that ErrorCode.isCloudError does not
        // accept.
        if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showWarning(R.string.com_renrorex_iotc_account_wechatband_fail_1);
        }
    }

    @Override
    public BindWxPresenter createPresenter() {
        // The presenter is given this activity as its BindWxView, so its results come back through
        // the callbacks above.
        return new BindWxPresenter(this);
    }
}
