/*
 * Collects a company name, location, contact name, phone and a 16-character invite code, and sends
 * them through NormalUserPresenter; the result comes back through the MemberBindView callbacks.
 * Launch extras pick the mode. With the update flag set, the stored member details are filled in
 * and locked so only the invite code stays editable, and a button to go straight to
 * MemberCenterActivity is shown. Every text change re-runs the form check, which enables save and
 * also caches the values that the save click sends.
 */
package com.renrorex.ims.activity.account.member.normal;

import app.util.RegexInputFilter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.member.contractors.MemberCenterActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.account.member.MemberBindInfoResponse;
import com.renrorex.ims.network.bean.project.LocationBean;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import contract.MemberBindView;

import java.util.ArrayList;
import java.util.List;

public class NormalUserActivity extends BaseActivity<NormalUserPresenter> implements MemberBindView {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.et_company_name)
    ClearEditText etCompanyName;
    @BindView(R.id.et_user_name)
    ClearEditText etUserName;
    @BindView(R.id.et_user_phone)
    ClearEditText etUserPhone;
    @BindView(R.id.et_invite_code)
    ClearEditText etInviteCode;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_location_choice)
    ClearEditText tvLocationChoice;

    private List<LocationBean> locations=new ArrayList<>();
    private ArrayList<ArrayList<String>> secondLevelNames=new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> thirdLevelNames=new ArrayList<>();

    private String companyName;
    private String inviteCode;
    private String userName;
    private String userPhone;
    private String location;

    private final String updateExtraKey = "isupdate";
    private final String memberInfoExtraKey = "memberInfo";

    private boolean isUpdate;
    private MemberBindInfoResponse memberInfo;
    private String locationId = "";

    @BindView(R.id.text_company_title)
    TextView textCompanyTitle;
    @BindView(R.id.text_location_title)
    TextView textLocationTitle;
    @BindView(R.id.text_name_title)
    TextView textNameTitle;
    @BindView(R.id.text_phone_title)
    TextView textPhoneTitle;
    @BindView(R.id.text_member_right)
    TextView textMemberRight;
    @BindView(R.id.member_right_layout)
    LinearLayout memberRightLayout;
    @BindView(R.id.btn_inter)
    Button btnInter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_normal_user;
    }

    /**
     * One handler serves all five fields, so editing any of them re-checks the whole form rather
     * than just the field that changed.
     */
    @OnTextChanged(value = {R.id.et_company_name,R.id.et_invite_code,R.id.et_user_phone,R.id.et_user_name,R.id.tv_location_choice}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
       updateSubmitState();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initViews();
    }

    private void initViews() {
        textTitle.setText(R.string.member_center_user_type_member);
        tvMenu.setText(R.string.app_save);
        tvMenu.setVisibility(View.VISIBLE);
        // Save starts disabled and only updateSubmitState turns it on; since that method also
        // assigns inviteCode, the save branch of onClick never reads a null code.
        tvMenu.setEnabled(false);

        RegexInputFilter.addFilters(etInviteCode,inviteCodeFilter);

        Bundle extras = getIntent().getExtras();
        // With no extras, neither the flag nor the member info is set, so the screen acts as a
        // fresh binding and btnInter keeps its layout visibility.
        if (extras != null) {
            isUpdate = extras.getBoolean(updateExtraKey);
            memberInfo = (MemberBindInfoResponse) extras.getSerializable(memberInfoExtraKey);
            if (isUpdate) {
                disableEditing();
                fillMemberInfo();
                btnInter.setVisibility(View.VISIBLE);
            }else {
                btnInter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dims the four locked fields and their titles to 30% opacity and makes them neither enabled
     * nor focusable. The invite code field is not touched, so it stays the only editable input in
     * update mode.
     */
    private void disableEditing() {
        textCompanyTitle.setAlpha((float)0.3);
        textLocationTitle.setAlpha((float)0.3);
        textNameTitle.setAlpha((float)0.3);
        textPhoneTitle.setAlpha((float)0.3);

        etCompanyName.setAlpha((float)0.3);
        etUserName.setAlpha((float)0.3);
        etUserPhone.setAlpha((float)0.3);
        tvLocationChoice.setAlpha((float)0.3);



        etCompanyName.setEnabled(false);
        etCompanyName.setFocusable(false);
        etUserName.setEnabled(false);
        etUserName.setFocusable(false);
        etUserPhone.setEnabled(false);
        etUserPhone.setFocusable(false);
        tvLocationChoice.setEnabled(false);
        tvLocationChoice.setFocusable(false);
        textMemberRight.setVisibility(View.GONE);
        memberRightLayout.setVisibility(View.GONE);

    }

    /**
     * Company, invite code, name and location are trimmed so blank input counts as empty, but the
     * phone is taken as typed, so a phone of only spaces still passes. Save needs every value
     * non-empty and at least 16 invite code characters.
     */
    private void updateSubmitState() {
        companyName = etCompanyName.getText().toString().trim();
        inviteCode = etInviteCode.getText().toString().trim();
        userName = etUserName.getText().toString().trim();
        location=tvLocationChoice.getText().toString().trim();
        userPhone=etUserPhone.getText().toString();

        boolean enableWholePassword = !TextUtils.isEmpty(companyName)
                && !TextUtils.isEmpty(userName)
                &&!TextUtils.isEmpty(location)
                && !TextUtils.isEmpty(userPhone)
                && inviteCode.length() >= 16;

        tvMenu.setEnabled(enableWholePassword);
    }
    /**
     * A missing memberInfo leaves the fields empty. location is assigned directly too, so it holds
     * the stored value before any form check runs.
     */
    private void fillMemberInfo() {
        if (memberInfo == null) {
            return;
        }
        etCompanyName.setText(memberInfo.getCompany_name());
        etUserName.setText(memberInfo.getName());
        etUserPhone.setText(memberInfo.getPhone());
        tvLocationChoice.setText(memberInfo.getCompany_location());
        location=memberInfo.getCompany_location();
    }

    @OnClick({R.id.btn_back, R.id.tv_menu, R.id.btn_inter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // Save is enabled from 16 characters up, but only exactly 16 are submitted: with
                // 17 the button is active, yet this branch shows the invite code warning and sends
                // nothing.
                if(inviteCode.length()==16){
                    showSavingDialog();
                    // The saving dialog stays up until onBindSuccess or onBindFailure hides it;
                    // the last argument is 1 in update mode and 0 otherwise.
                    presenter.bindMember(companyName, location,inviteCode, userName, userPhone, isUpdate ? 1 : 0);

                }else {
                    ToastUtils.showWarning(R.string.member_center_add_user_invite_code_tips);

                }

                break;
            // Goes to the member center without binding; finish removes this screen, so back does
            // not return to it.
            case R.id.btn_inter:
                toNextActivity(MemberCenterActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onBindSuccess() {
        hideDialog();
        toNextActivity(MemberCenterActivity.class);
        finish();
    }

    @Override
    public void onBindFailure(int errorCode) {
        hideDialog();
        if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showError(R.string.device_preset_invite_code_wrong_failed);
        }
    }


    @Override
    public NormalUserPresenter createPresenter() {
        return new NormalUserPresenter(this);
    }

    // Drops typed text that the invite code validation rejects
    private InputFilter inviteCodeFilter=new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // source is the replacement text, not the whole field, so each insertion or paste is
            // checked on its own; returning an empty string discards it, and null keeps it
            // unchanged.
            if(!DetectedDataValidation.isValidInviteCode(source.toString())){
                return "";
            }
            return null;
        }
    };

}
