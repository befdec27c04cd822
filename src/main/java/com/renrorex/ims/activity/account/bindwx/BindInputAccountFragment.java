/*
 * Collects a phone number as the first step of the binding flow and keeps the Next button enabled
 * only while the field is non-empty. On click it checks the number with DetectedDataValidation and
 * passes it to the hosting BindWechatActivity through checkAccount. Text changes reach
 * afterTextChanged through the generated view binding, which refreshes phoneNumber and then the
 * button state. loadData focuses the field, adds a 24dp flag icon at its start and opens the
 * keyboard.
 */
package com.renrorex.ims.activity.account.bindwx;

import app.util.ViewUtils;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

public class BindInputAccountFragment extends BasePresenterFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * newInstance sets no arguments, so when the fragment is created that way these two stay null.
     */
    private String argParam1;
    private String argParam2;

    @BindView(R.id.et_phone_number)
    ClearEditText etPhoneNumber;
    @BindView(R.id.btn_next)
    Button btnNext;
    private String phoneNumber;

    /**
     * Only emptiness is tested here, so a short or malformed number still enables the button; the
     * format check happens on click.
     */
    private void updateNextButton() {
        boolean enabled = !TextUtils.isEmpty(phoneNumber);
        btnNext.setEnabled(enabled);
    }

    public static BindInputAccountFragment newInstance() {
        return new BindInputAccountFragment();
    }

    @OnTextChanged(value = {R.id.et_phone_number},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable e) {
        // Reads the field instead of the Editable parameter, so the cached value matches what the
        // view shows.
        phoneNumber = etPhoneNumber.getText().toString();
        updateNextButton();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bind_input_account;
    }

    @Override
    public void loadData() {

        etPhoneNumber.setFocusable(true);
        etPhoneNumber.requestFocus();

        Drawable flagCn = ContextCompat.getDrawable(requireContext(), R.drawable.cn_code);
        if (flagCn != null) {
            // setCompoundDrawables draws nothing without explicit bounds, so a 24dp square is set
            // first; a null drawable is passed through and leaves no start icon.
            flagCn.setBounds(0, 0, ViewUtils.dpToPx(requireContext(), 24.0F), ViewUtils.dpToPx(requireContext(), 24.0F));
        }

        etPhoneNumber.setCompoundDrawables(flagCn, null, null, null);
        // Plain text input with setTextLen(-1) applied; the number's format is checked only when
        // Next is clicked.
        etPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT);
        etPhoneNumber.setTextLen(-1);

        ViewUtils.showKeyboard(etPhoneNumber);
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:

                // An invalid number shows a toast and stops here. The cast assumes the host is
                // BindWechatActivity; any other host throws ClassCastException.
                if (!DetectedDataValidation.isPhoneNumber(phoneNumber)) {
                    ToastUtils.showToast(R.string.login_tip_enter_mobilephone);
                    return;
                }
                ((BindWechatActivity) getActivity()).checkAccount(phoneNumber);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argParam1 = getArguments().getString(ARG_PARAM1);
            argParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

}
