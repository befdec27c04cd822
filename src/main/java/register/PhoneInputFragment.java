/*
 * newInstance stores the page type in the fragment arguments, and loadData reads it to choose the
 * button text, then looks up the views and wires them. The fragment has no presenter of its own
 * and sends the trimmed number straight to its host activity.
 */
package register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.register.RegisterOrResetActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;

/**
 * First register or reset step: the phone number. Next asks the host screen to send the SMS code;
 * it is enabled only while a number is entered.
 */
public class PhoneInputFragment extends BasePresenterFragment {

    private EditText etPhone;
    private Button btnNext;

    public static PhoneInputFragment newInstance(int pageType) {
        PhoneInputFragment fragment = new PhoneInputFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_input;
    }

    @Override
    public void loadData() {
        View root = getView();
        // The views come from getView, so loadData must run after the layout view exists; this
        // method is where both fields are assigned.
        etPhone = root.findViewById(R.id.et_phone);
        btnNext = root.findViewById(R.id.btn_next);
        // Page type 0 labels the button for registering, and any other value labels it for
        // resetting the password; a missing value counts as 0.
        btnNext.setText(getArguments().getInt("pageType", 0) == 0 ? R.string.register_get_code : R.string.reset_pwd);
        btnNext.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace alone leaves the button disabled; for example, "  " trims to length
                // 0.
                btnNext.setEnabled(s.toString().trim().length() > 0);
            }
        });
        // The host must be a RegisterOrResetActivity, or the cast throws ClassCastException.
        btnNext.setOnClickListener(v ->
                ((RegisterOrResetActivity) getActivity()).requestSmsCode(etPhone.getText().toString().trim()));
    }
}
