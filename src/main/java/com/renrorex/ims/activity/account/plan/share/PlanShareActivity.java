/*
 * Lets the user enter a name and share a plan. The plan id arrives as the "sharedPlanId" intent
 * extra, and the name field decides whether the finish button is enabled. Tapping that button
 * shows a wait dialog and hands the name and id to PlanSharePresenter, which reports back through
 * onShareSuccess or onShareError; both close the dialog first. A country code is preloaded from
 * PrefsStore and can be replaced by picking one in AreaCodeChoiceActivity, whose result comes back
 * through onActivityResult.
 */
package com.renrorex.ims.activity.account.plan.share;

import planshare.PlanSharePresenter;
import planshare.PlanShareView;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.db.PrefsStore;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.countrycode.AreaCodeChoiceActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

/**
* Description 计划分享
*/
public class PlanShareActivity extends BaseActivity<PlanSharePresenter> implements PlanShareView {



    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * 保存计划
     */
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * 国家码选择
     */
    @BindView(R.id.tv_country_code_choice)
    TextView tvCountryCodeChoice;

    /**
     * 计划名称
     */
    @BindView(R.id.et_plan_name)
    ClearEditText etPlanName;



    private String planName; //输入的计划名称

    /**
     * Request code used to start the country picker and to match its result in onActivityResult.
     */
    private final int countryCodeRequestCode = 1103;

    private String countryCode;

    /**
     * Set to -1 when the intent carries no "sharedPlanId" extra.
     */
    private int sharedPlanId;

    @Override
    public PlanSharePresenter createPresenter() {
        return new PlanSharePresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_plan_share;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        countryCode = PrefsStore.getCountryCode();
        sharedPlanId = getIntent().getIntExtra("sharedPlanId", -1);
        tvTitle.setText(R.string.plan_share_details);
        tvSave.setText(R.string.global_finish);
        tvSave.setVisibility(View.VISIBLE);
        // Starts disabled. afterTextChanged enables it once the name field has text, so the save
        // click cannot fire before a name is entered.
        tvSave.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == countryCodeRequestCode && resultCode == RESULT_OK) {
            countryCode = data.getStringExtra("country_code");
            // Shown as a plus sign, the code and a trailing space; a picked code of "44" displays
            // as "+44 ".
            tvCountryCodeChoice.setText(new StringBuffer().append("+").append(countryCode).append(" ").toString());
        }
    }


    @OnClick({R.id.tv_save, R.id.ib_back, R.id.tv_country_code_choice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_country_code_choice: {//国家码选择
                Intent intent = new Intent(mContext, AreaCodeChoiceActivity.class);
                intent.putExtra("flag", 1);
                startActivityForResult(intent, countryCodeRequestCode);
                break;
            }

            case R.id.tv_save:
                showCustomMsgDialog(R.string.please_wait);
                // planName has been set by afterTextChanged, which is the only place this button
                // gets enabled.
                presenter.sharePlan(new StringBuffer().append(planName).toString(), sharedPlanId);
                break;
            default:
                break;
        }
    }


    @Override
    public void onShareSuccess() {
        hideDialog();
        ToastUtils.showSuccess(R.string.plan_share_success);
        // Waits for the given delay before finishing, so the success toast is seen before the
        // screen closes.
        delayFinish(1000);
    }

    @Override
    public void onShareError(int errorCode) {
        hideDialog();
        // Each listed code gets its own warning; any code not listed here falls through to a
        // generic retry error.
        if (21 == errorCode || 44 == errorCode) {
            ToastUtils.showWarning(R.string.wrong_email_format);
        } else if (22 == errorCode) {
            ToastUtils.showWarning(R.string.user_writed_off);
        } else if (28 == errorCode) {
            ToastUtils.showWarning(R.string.secondary_account_err2);
        } else {
            ToastUtils.showError(R.string.retry);
        }
    }

    @OnTextChanged(value = R.id.et_plan_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
            planName = etPlanName.getText().toString();
            // Enabled whenever the name is non-empty; a name of only spaces still counts as text
            // here.
            tvSave.setEnabled(!TextUtils.isEmpty(planName));
    }


}
