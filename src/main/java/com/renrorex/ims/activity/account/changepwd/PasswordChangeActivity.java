/*
 * Multi-step password change screen whose step comes from the "stepKey" extra. Step 0 verifies a
 * code sent to the account, step 1 checks the typed old password against the stored hash, and both
 * lead to step 2, where the new password is entered twice and submitted. Steps 0 and 1 are
 * alternative routes, and switchStep toggles between them. Each advance starts a new instance of
 * this activity with the next step. Presenter callbacks close the loading dialog and move on. Text
 * watchers trim input and recompute which buttons are enabled, and an Rx interval counts down
 * before another code can be sent.
 */
package com.renrorex.ims.activity.account.changepwd;

import app.util.RxUtils;
import app.util.RegexInputFilter;
import app.util.ErrorCodeHandler;
import app.util.ViewUtils;

import passwordchange.PasswordChangePresenter;
import passwordchange.PasswordChangeView;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.google.gson.Gson;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.account.PasswordChangeBean;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.db.LocalDbManager;
import app.db.PrefsStore;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.ui.binding.FormScreenBinding;

public class PasswordChangeActivity extends BaseActivity<PasswordChangePresenter> implements PasswordChangeView {


    /**
     * Filled in by the generated view binding class; the screen's own listeners use the binding
     * object instead.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.back)
    ImageButton mButtonBack;
    /**
     * Selects which texts and layouts show (0, 1 or 2); it is read once from the intent in
     * initActivity.
     */
    private int step = 0;
    private final String stepKey = "stepKey";

    private String account;
    private static final String EDIT_OLD_PASS = "EDIT_OLD_PASS";
    private static final String EDIT_NEW_FIRST_PASS = "EDIT_NEW_FIRST_PASS";
    private static final String EDIT_NEW_SECOND_PASS = "EDIT_NEW_SECOND_PASS";
    private static final String EDIT_VER_CODE = "EDIT_VER_CODE";
    private Disposable countdownDisposable;
    /**
     * Seconds left before another code can be requested; each countdown tick decrements it.
     */
    private int countdown = 0;
    FormScreenBinding binding;

    @SuppressLint("SetTextI18n")
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding=FormScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        /* 获取上一个页面跳转过来传递的step int值，默认是0 */
        step = getIntent().getIntExtra(stepKey, 0);
        /* 获取当前用户的帐号 */
        account = PrefsStore.getAccount();
        /* 根据step的值设置当前页面所有显示内容 */
        updateStepViews();
        /* 给系列控件添加监听 */
        bindListeners();
        // Text watchers fire only on edits, so the initial enabled state of the buttons is
        // computed here.
        notifyButtonStates();
    }

    @Override
    public int getContentViewResId() {
        return 2131493036;
    }

    @Override
    public PasswordChangePresenter createPresenter() {
        return new PasswordChangePresenter(this);
    }


    private void onBackClick(View v){
        onBackPressed();
    }

    private void onNextClick(View v){
        handleNext();
    }

    private void onSubmitClick(View v){
        submitPasswordChange();
    }

    private void onSendCodeClick(View v){
        requestVerCode();
    }

    private void onSwitchStepClick(View v){
        switchStep();
    }

    private void onToggleOldPassVisibility(View v){
        togglePasswordVisibility(binding.sixthIconButton, binding.phoneInput);
    }

    private void onToggleNewPassVisibility(View v){
        togglePasswordVisibility(binding.fifthIconButton, binding.addressInput);
    }

    private void onToggleConfirmVisibility(View v){
        togglePasswordVisibility(binding.fourthIconButton, binding.nameInput);
    }

    private void clearOldPass(View v){
        binding.phoneInput.setText("");
    }

    private void clearNewPass(View v){
        binding.addressInput.setText("");
    }

    private void clearConfirmPass(View v){
        binding.nameInput.setText("");
    }

    /**
     * 在步骤0和步骤1之间切换
     */
    private void switchStep(){
        Bundle bundle = new Bundle();
        // Step 0 goes to 1 and any other step goes to 0; the current instance finishes so Back
        // does not return to the other mode.
        if (step == 0) {
            bundle.putInt(stepKey, 1);
        } else {
            bundle.putInt(stepKey, 0);
        }
        toNextActivity(PasswordChangeActivity.class, bundle);
        finish();
    }

    /**
     * 从服务器请求验证码
     */
    private void requestVerCode() {
        showLoadDialog();
        // The loading dialog is closed later by onCodeSent, onLoadingDismissed or an error
        // callback.
        presenter.sendVerCode("3", account);
    }

    /**
     * 提交新密码
     */
    private void submitPasswordChange() {
        String newPwd = binding.addressInput.getText().toString();
        // The confirmation must match the new password exactly, or a toast shows and nothing is
        // sent; the minimum length is enforced only by the submit button's enabled state.
        if (TextUtils.equals(newPwd, binding.nameInput.getText().toString())) {
            // The old password comes from the stored hash, not from typed input.
            String oldPwd = PrefsStore.getPasswordHash();
            long time = System.currentTimeMillis();
            PasswordChangeBean.Info info = new PasswordChangeBean.Info();
            info.setCountry_code(PrefsStore.getCountryCode());
            // The new password is sent only as its MD5 digest.
            info.setNew_pwd(ViewUtils.md5(newPwd));
            /* 签名：旧密码摘要 + 密钥 + 时间戳 + 信息JSON */
            String sig = ViewUtils.md5(oldPwd + "<PASSWORD_CHANGE_KEY>" + time + new Gson().toJson(info));
            // The same time value goes into both the signature and the bean, and info is
            // serialized for the signature before the bean is assembled.
            PasswordChangeBean bean = new PasswordChangeBean();
            bean.setSig(sig);
            bean.setTime(time);
            bean.setInfo(info);
            showCustomMsgDialog(2131821145);
            presenter.changePassword(bean);
            return;
        }
        /* 两次输入的新密码不一致 */
        ToastUtils.showError(getString(2131820638));
    }

    /**
     * 响应按钮点击事件
     */
    private void handleNext() {
        // Step 0 is checked by the server, step 1 is checked locally, and step 2 does nothing
        // here.
        if (step == 0) {
            showLoadDialog();
            /*
             * 验证账号和验证码的合法性
             */
            presenter.checkVerCode(account, binding.noteInput.getText().toString());
        } else if(step==1){
            /*
             * 验证旧密码
             */
            String oldPwd = ViewUtils.md5(binding.phoneInput.getText().toString());
            // For example, typed "abc123" is hashed with ViewUtils.md5 and compared with the
            // stored hash; a match opens step 2 without finishing this instance.
            if (TextUtils.equals(oldPwd, PrefsStore.getPasswordHash()) && step == 1) {
                /* 跳转到修改密码下一页面 */
                Bundle bundle = new Bundle();
                bundle.putInt(stepKey, 2);
                toNextActivity(PasswordChangeActivity.class, bundle);
            } else {
                /* 旧密码错误 */
                ToastUtils.showWarning(getString(2131820634));
            }
        }
    }

    /**
     * 验证码验证回调
     */
    @Override
    public void onCodeVerified() {
        /*
         * 验证码验证通过
         */
        hideDialog();
        // Acts only in step 0: a verified code jumps straight to step 2 and skips the old-password
        // step.
        if (step == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(stepKey, 2);
            toNextActivity(PasswordChangeActivity.class, bundle);
        }
    }


    @Override
    public void onVerifyCodeError(int code) {
        hideDialog();
        // Codes 12 and 75 show their own messages; any other code goes to ErrorCodeHandler and is
        // logged only when that returns false.
        switch (code){
            case 12:
                ToastUtils.showError(getString(2131820632));
                break;
            case 75:
                ToastUtils.showError(getString(2131822528));
                break;
            default:
                if (!ErrorCodeHandler.handleErrorCode(code)) {
                    Logger.e("checkVerCodeFailed: " + code);
                }
                break;


        }

    }
    @Override
    public void onPasswordError(int code){
        hideDialog();
        // Codes 51, 52 and 53 each show a message; other codes only close the dialog.
        switch (code){
            case 51:
                ToastUtils.showError(getString(2131821660));
                break;
            case 52:
                ToastUtils.showError(getString(2131821659));
                break;
            case 53:
                ToastUtils.showError(getString(2131821658));
                break;
            default:
                break;

        }
    }
    @Override
    public void onCodeSent() {
        hideDialog();
        /*
         * 验证码发送成功
         */
        ToastUtils.showSuccess(getString(2131820639));
        // The 60-second resend lock starts only after a successful send.
        startCountdown(60);
    }

    @Override
    public void onLoadingDismissed() {
        hideDialog();
    }


    @Override
    public void onPasswordChanged() {
        hideDialog();
        /* 修改密码成功 */
        PrefsStore.setSavedPassword("");
        PrefsStore.setLoggedIn(false);
        /* 清除本地帐号数据并返回首页 */
        LocalDbManager.getInstance().clearAccount();
        toNextActivity(HomePageActivity.class);
        finish();
    }



    @Override
    protected void onDestroy() {
        // Disposed before the binding is nulled, because ticks write to binding.titleText.
        RxUtils.dispose(countdownDisposable);
        binding=null;
        super.onDestroy();
    }

    /**
     * 更新页面的显示内容
     */
    @SuppressLint("SetTextI18n")
    private void updateStepViews() {

        // Steps 0 and 1 swap the footer and subtitle texts; subtitleText is the link that calls
        // switchStep.
        if (step == 0) {
            binding.footerText.setText(getString(2131820631));
            binding.statusText.setText(getString(2131820643) + " " + account);
            binding.subtitleText.setText(getString(2131821887));
            // Each of steps 0 and 1 empties the field of the other mode.
            binding.phoneInput.setText("");
            binding.contentLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.sideLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else if (step == 1) {
            binding.footerText.setText(getString(2131821887));
            binding.statusText.setText(getString(2131820637) + " " + account);
            binding.subtitleText.setText(getString(2131820631));
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.noteInput.setText("");
            binding.actionLayout.setVisibility(View.GONE);
            binding.sideLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else if (step == 2) {
            // Step 2 changes only these texts and two layouts; the others keep their state from
            // the inflated layout.
            binding.footerText.setText(getString(2131820641));
            binding.statusText.setText(getString(2131820640));
            binding.sideLayout.setVisibility(View.VISIBLE);
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定所有控件事件监听
     */
    private void bindListeners() {
        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.saveButton.setOnClickListener(this::onNextClick);
        binding.subtitleText.setOnClickListener(this::onSwitchStepClick);
        binding.titleText.setOnClickListener(this::onSendCodeClick);
        binding.resetButton.setOnClickListener(this::onSubmitClick);

        /* 设置输入框的监听器 */
        binding.noteInput.addTextChangedListener(new PasswordTextWatcher(EDIT_VER_CODE));

        binding.phoneInput.addTextChangedListener(new PasswordTextWatcher(binding.thirdIconButton, EDIT_OLD_PASS));
        // The filters restrict which characters are allowed, while the watcher limits the length.
        RegexInputFilter.addFilters(binding.phoneInput, ViewUtils.passwordFilter(), ViewUtils.emojiFilter());
        binding.addressInput.addTextChangedListener(new PasswordTextWatcher(binding.secondIconButton, EDIT_NEW_FIRST_PASS));
        RegexInputFilter.addFilters(binding.addressInput, ViewUtils.passwordFilter(), ViewUtils.emojiFilter());
        binding.nameInput.addTextChangedListener(new PasswordTextWatcher(binding.firstIconButton, EDIT_NEW_SECOND_PASS));
        RegexInputFilter.addFilters(binding.nameInput, ViewUtils.passwordFilter(), ViewUtils.emojiFilter());

        binding.sixthIconButton.setOnClickListener(this::onToggleOldPassVisibility);

        binding.fifthIconButton.setOnClickListener(this::onToggleNewPassVisibility);

        binding.fourthIconButton.setOnClickListener(this::onToggleConfirmVisibility);

        binding.thirdIconButton.setOnClickListener(this::clearOldPass);

        binding.secondIconButton.setOnClickListener(this::clearNewPass);

        binding.firstIconButton.setOnClickListener(this::clearConfirmPass);
    }

    /**
     * Trims the text to a limit chosen by key and shows its optional clear button only while the
     * field has text.
     */
    private class PasswordTextWatcher implements TextWatcher {

        private ImageButton clearButton;
        private String key;

        PasswordTextWatcher(String key) {
            this.key = key;
        }

        PasswordTextWatcher(ImageButton clear, String key) {
            this.clearButton = clear;
            this.key = key;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (clearButton != null) {
                if (s.toString().length() > 0)
                    clearButton.setVisibility(View.VISIBLE);
                else
                    clearButton.setVisibility(View.GONE);
            }
            int min;
            // The limit is 32 for the three password fields and 4 for the code; text after the
            // index returned by truncateIndex is deleted, and editing the Editable here calls this
            // watcher again.
            switch (key) {
                case EDIT_OLD_PASS:
                    min = ViewUtils.truncateIndex(32, s.toString());
                    s.delete(min, s.length());
                    break;
                case EDIT_NEW_FIRST_PASS:
                    min = ViewUtils.truncateIndex(32, s.toString());
                    s.delete(min, s.length());
                    break;
                case EDIT_NEW_SECOND_PASS:
                    min = ViewUtils.truncateIndex(32, s.toString());
                    s.delete(min, s.length());
                    break;
                case EDIT_VER_CODE:
                    min = ViewUtils.truncateIndex(4, s.toString());
                    s.delete(min, s.length());
                    break;
                default:
                    break;

            }
            // Runs after every edit so both buttons reflect all fields.
            notifyButtonStates();
        }
    }

    private void notifyButtonStates() {

        // For example, code "123" with an empty old password leaves Next disabled, and "1234"
        // enables it, as does any old password of six or more characters.
        binding.saveButton.setEnabled(binding.noteInput.getText().length() >= 4 || binding.phoneInput.getText().length() >= 6);

        // Submit needs at least six characters in both new-password fields; whether they match is
        // checked only on click.
        binding.resetButton.setEnabled(binding.addressInput.getText().length() >= 6 && binding.nameInput.getText().length() >= 6);
    }

    private void togglePasswordVisibility(ImageButton button, EditText edit) {
        // Requires an exact match with the hidden-password type; any other type, including plain
        // text, switches to hidden.
        if (edit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            button.setImageResource(2131624159);
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            button.setImageResource(2131624158);
            edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // The cursor is put back at the end after the type change, and the default typeface keeps
        // the font the same in both modes.
        edit.setSelection(edit.getText().length());
        edit.setTypeface(Typeface.DEFAULT);
    }

    /**
     * The tick value is unused and the countdown field drives the display. With
     * startCountdown(60), the tick at 0s shows 60 and lowers it to 59. The tick at 60s shows 0,
     * re-enables the text, restores its label and disposes the interval.
     */
    private void onCountdownTick(long time) throws Exception {
        String msg = getString(2131820635, countdown);
        binding.titleText.setText(msg);
        if (countdown == 0) {
            binding.titleText.setEnabled(true);
            binding.titleText.setTextColor(getResources().getColor(2131100566));
            binding.titleText.setText(2131823099);
            RxUtils.dispose(countdownDisposable);
        } else {
            countdown--;
        }
    }

    protected void startCountdown(int second) {
        countdown = second;
        binding.titleText.setEnabled(false);
        binding.titleText.setTextColor(getResources().getColor(2131100556));
        // Any running countdown is stopped first so that two intervals never decrement the same
        // counter.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }

        // Emits immediately, then every second, and is observed on the main thread because each
        // tick updates views.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onCountdownTick);
    }


}
