/*
 * Last step of registration or password reset: the user types a new password twice. When both
 * entries match, the fragment hides the keyboard and passes the password to
 * RegisterOrResetActivity.register. The "pageType" argument, set through newInstance, picks the
 * button label: 0 for registering, anything else for reset. Every edit in either field re-checks
 * whether the button is enabled, and both fields carry the same character and length filters from
 * ViewUtils.
 */
package com.renrorex.ims.activity.account.register;

import app.util.RegexInputFilter;
import app.util.ViewUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.widget.PowerfulEditText;
import com.renrorex.ims.widget.ToastUtils;

public class InputConfirmPwdFragment extends BasePresenterFragment {


    /**
     * button
     */
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * 密码框
     */
    @BindView(R.id.et_pwd)
    PowerfulEditText etPwd;

    /**
     * 密码确认框
     */
    @BindView(R.id.et_confirm)
    PowerfulEditText etConfirm;

    private int pageType;

    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; the work is handed to the hosting activity.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_confirm_pwd;
    }

    @Override
    public void loadData() {
        Bundle extras = getArguments();
        // Needs the arguments set by newInstance. A missing key falls back to 0, which gives the
        // registration label.
        pageType = extras.getInt("pageType", 0);
        btnRegister.setText(pageType == 0 ? R.string.global_finish : R.string.reset_pwd);
        // Focus and the soft keyboard go to the first password field as soon as the data loads.
        etPwd.setFocusable(true);
        etPwd.setFocusableInTouchMode(true);
        etPwd.requestFocus();
        RegexInputFilter.addFilters(etPwd, ViewUtils.passwordFilter(), ViewUtils.pwdLengthFilter());
        RegexInputFilter.addFilters(etConfirm, ViewUtils.passwordFilter(), ViewUtils.pwdLengthFilter());
        ViewUtils.showKeyboard(etPwd);
    }



    public static InputConfirmPwdFragment newInstance(int pageType) {
        InputConfirmPwdFragment fragment = new InputConfirmPwdFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @OnClick({R.id.btn_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_register: {
                String pwd = etPwd.getText().toString().trim();
                String confirm = etConfirm.getText().toString().trim();
                // Both values are compared after trimming, so "secret1 " and "secret1" count as
                // equal, and the trimmed value is what gets registered.
                if (TextUtils.equals(pwd, confirm)) {
                    ViewUtils.hideKeyboard(getActivity());
                    ((RegisterOrResetActivity) activity).register(pwd);
                } else {
                    ToastUtils.showWarning(R.string.pwd_not_consistent);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 输入框变化
     */
    @OnTextChanged(value = {R.id.et_pwd, R.id.et_confirm}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Bound to the TEXT_CHANGED callback, so despite its name this runs on every change in
        // either field.
        updateRegisterButton();
    }

    /**
     * 按钮可用状态更新，两次输入均多于5个字符时可用
     */
    private void updateRegisterButton() {
        String account = etPwd.getText().toString().trim();
        String pwd = etConfirm.getText().toString().trim();
        // Each trimmed value needs at least 6 characters; "12345" with "123456" keeps the button
        // disabled.
        boolean loginEnable = account.length() > 5 && pwd.length() > 5;
        btnRegister.setEnabled(loginEnable);
    }
}
