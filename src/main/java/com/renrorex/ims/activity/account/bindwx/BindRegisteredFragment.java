/*
 * Shows the password step for a number that already has an account. The number arrives as the
 * "phoneNumber" argument and is shown in the field. Together with the password, it decides whether
 * the Done button is enabled. On Done the number is validated and passed with the password to
 * BindWechatActivity.registerAccount. Besides the generated binding, onCreateView binds the views
 * itself and keeps the Unbinder, and onDestroyView releases it after the superclass call.
 */
package com.renrorex.ims.activity.account.bindwx;

import app.util.ViewUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.PowerfulEditText;
import com.renrorex.ims.widget.ToastUtils;

public class BindRegisteredFragment extends BasePresenterFragment {

    private String phoneNumber;
    private String password;

    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.et_pwd)
    PowerfulEditText etPwd;
    @BindView(R.id.btn_done)
    Button btnDone;

    Unbinder unbinder2;

    private void updateDoneButton() {
        // Needs a non-empty number and at least six password characters, for example five gives
        // disabled and six gives enabled. afterTextChanged, the only caller, sets password just
        // before, so it is not null here.
        boolean enabled = !TextUtils.isEmpty(phoneNumber) && password.length() > 5;
        btnDone.setEnabled(enabled);
    }

    /**
     * The number goes into the arguments bundle, which the framework keeps across fragment
     * re-creation; loadData reads it back.
     */
    public static BindRegisteredFragment newInstance(String phoneNumber) {
        BindRegisteredFragment fragment = new BindRegisteredFragment();
        Bundle args = new Bundle();
        args.putString("phoneNumber", phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both fields share this handler, so a keystroke in either one re-reads both values before the
     * button is updated.
     */
    @OnTextChanged(value = {R.id.et_phone_number, R.id.et_pwd},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable e) {
        phoneNumber = etPhoneNumber.getText().toString();
        password = etPwd.getText().toString();
        updateDoneButton();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_register;
    }

    @Override
    public void loadData() {
        // The field is prepared and filled only when arguments exist.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phoneNumber");

            Drawable flagCn = ContextCompat.getDrawable(requireContext(), R.drawable.cn_code);
            if (flagCn != null) {
                flagCn.setBounds(0, 0, ViewUtils.dpToPx(requireContext(), 24.0F), ViewUtils.dpToPx(requireContext(), 24.0F));
            }

            etPhoneNumber.setCompoundDrawables(flagCn, null, null, null);
            etPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT);
            etPhoneNumber.setTextLen(-1);
            // setText fires the bound text watcher, which re-reads both fields and refreshes the
            // Done button.
            etPhoneNumber.setText(phoneNumber);
        }
    }

    @OnClick({R.id.btn_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:

                // An invalid number shows a toast and does not call registerAccount; the cast
                // assumes the host is BindWechatActivity.
                if (!DetectedDataValidation.isPhoneNumber(phoneNumber)) {
                    ToastUtils.showToast(R.string.login_tip_enter_mobilephone);
                    return;
                }
                ((BindWechatActivity) getActivity()).registerAccount(phoneNumber, password);

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release this binding.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and clears the view fields, so they must not be used
        // after this point.
        unbinder2.unbind();
    }
}
