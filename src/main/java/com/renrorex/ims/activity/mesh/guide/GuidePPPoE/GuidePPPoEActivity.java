/*
 * Drives the setup-guide step that submits a WAN configuration with mode 2 plus an account and
 * password. Both inputs get a length watcher and a character filter, and Next is enabled only
 * while both are non-empty. On Next, the first entry of the serialized WanConfig list from the
 * intent is replaced by a new config holding the entered credentials and the original wan name.
 * The device's guide-done status then decides between opening MeshMainActivity and calling the
 * presenter's configureWan. The GuidePPPoEView callbacks move on to the Wi-Fi guide or the trouble
 * screen, and a retry flag shared with GuideIntentTroubleActivity resubmits on resume.
 */
package com.renrorex.ims.activity.mesh.guide.GuidePPPoE;

import app.util.PopupHelper;
import app.util.RegexInputFilter;
import app.util.ViewUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import pppoe.GuidePPPoEView;
import pppoe.GuidePPPoEPresenter;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideIntentTroubleActivity;
import com.renrorex.ims.activity.mesh.guide.GuideIntentTypeActivity;
import com.renrorex.ims.activity.mesh.guide.wifi.MeshGuideWifiActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.bean.response.AdslBean;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;
import app.network.ApiObserver;

import java.io.Serializable;
import java.util.List;

public class GuidePPPoEActivity extends BaseActivity<GuidePPPoEPresenter> implements GuidePPPoEView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.et_account)
    ClearEditText etAccount;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.other_mode_layout)
    LinearLayout otherModeLayout;

    /**
     * Set from the "hand" extra. When true, the back button shows, the other-mode link hides and
     * back navigation is allowed.
     */
    private boolean handMode;
    private WanConfig originalConfig;
    /**
     * Non-null once a submit has built a config; onResume resends only then.
     */
    private WanConfig pendingConfig;
    private List<WanConfig> wanConfigs;
    private final String handModeKey = "hand";
    private final String errorCodeKey = "ERROR_CODE";
    private final String connCodeKey = "CONN_CODE";
    private final String meshIdKey = "MESH_ID";
    private final String modeKey = "mode";
    private final int defaultMode = 127;


    @Override
    public GuidePPPoEPresenter createPresenter() {
        return new GuidePPPoEPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guide_of_adsl;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.auto_get_ip);
        // Both fields get an InputLimitWatcher built with 127 and a RegexInputFilter for the
        // character class of ampersand, double quote and single quote, so account and password
        // follow the same input rules.
        etPassword.addTextChangedListener(new ViewUtils.InputLimitWatcher(defaultMode));
        etPassword.setTypeface(Typeface.DEFAULT);
        etAccount.addTextChangedListener(new ViewUtils.InputLimitWatcher(defaultMode));
        etAccount.setTypeface(Typeface.DEFAULT);
        RegexInputFilter.addFilters(etAccount, new RegexInputFilter("[&\"']"));
        RegexInputFilter.addFilters(etPassword, new RegexInputFilter("[&\"']"));

        // Without extras, handMode stays false, wanConfigs stays null and originalConfig stays
        // null, so the wan name falls back to 2.0F.
        if (getIntent().getExtras() != null) {
            handMode = getIntent().getExtras().getBoolean(handModeKey, false);
            wanConfigs = (List) getIntent().getSerializableExtra("data");
            if (!ViewUtils.isEmpty(wanConfigs)) {
                originalConfig = wanConfigs.get(0);
            }
        }
        otherModeLayout.setVisibility(handMode ? View.GONE : View.VISIBLE);
        btnBack.setVisibility(handMode ? View.VISIBLE : View.GONE);
        // Next starts disabled; afterTextChanged enables it once both fields hold text.
        btnNext.setEnabled(false);
    }

    @OnTextChanged(value = {R.id.et_account, R.id.et_password}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        boolean isComplete = etAccount.getText().toString().length() > 0 &&
                etPassword.getText().toString().length() > 0;
        btnNext.setEnabled(isComplete);
    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.tv_link})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                submitPppoeConfig();
                break;
            case R.id.tv_link:
                Bundle bundle = new Bundle();
                // Hands the current list to the connection-type screen; after a submit, its first
                // entry is already the PPPoE config.
                bundle.putSerializable("data", (Serializable) wanConfigs);
                toNextActivity(GuideIntentTypeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Example: account "u" and password "p" over an incoming entry with wan name 1.0 yield a
     * config with wan name 1.0, mode 2 and an AdslBean holding "u" and "p". With no incoming
     * entry, the wan name is 2.0F. Text is read as typed, without trimming.
     */
    private void submitPppoeConfig() {
        String account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        pendingConfig = new WanConfig();
        if (originalConfig != null) {
            pendingConfig.setWan_name(originalConfig.getWan_name());
        } else {
            pendingConfig.setWan_name(2.0F);
        }
        AdslBean adslBean = new AdslBean();
        adslBean.setAccount(account);
        adslBean.setPasswd(password);
        pendingConfig.setAdsl(adslBean);
        pendingConfig.setMode(2);
        wanConfigs.set(0, pendingConfig);
        checkGuideDone(wanConfigs);
    }

    /**
     * A has_guide_done of 0 keeps the loading popup and calls configureWan. Any other value
     * dismisses it, opens MeshMainActivity and finishes. A failed query only dismisses the popup
     * via onRequestFailed.
     */
    private void checkGuideDone(List<WanConfig> wanConfigs) {
        PopupHelper.show(mContext, R.string.loading);
        RequestManager.getInstance().getLocalGuideDoneStatus(new ApiObserver<GuideDoneStatusBean>() {
            @Override
            public void onSuccess(GuideDoneStatusBean data) {
                if (data.getHas_guide_done() == 0) {
                    presenter.configureWan(wanConfigs);
                } else {
                    PopupHelper.dismissAnimation();
                    toNextActivity(MeshMainActivity.class);
                    finish();

                }
            }

            @Override
            public void onFailure(int failCode) {
                onRequestFailed();
            }
        });
    }

    @Override
    public void goToWifiGuide(String meshId) {
        PopupHelper.updateMessage(true, R.string.common_configuration_succeed);
        Bundle bundle = new Bundle();
        bundle.putString(meshIdKey, meshId);
        toNextActivity(MeshGuideWifiActivity.class, bundle);
    }

    @Override
    public void showConnectError(String msg, int finishStatus) {
        // Skipped once the activity is finishing, so no popup or navigation is touched on a
        // closing screen.
        if (!isFinishing()) {
            PopupHelper.dismissAnimation();
            Bundle bundle = new Bundle();
            bundle.putString(errorCodeKey, msg);
            bundle.putInt(connCodeKey, finishStatus);
            // Mode 2 matches the mode set in submitPppoeConfig. The trouble screen opens after a
            // delay of 1200 through delayToNextActivity.
            bundle.putInt(modeKey, 2);
            delayToNextActivity(GuideIntentTroubleActivity.class, bundle, 1200);
        }
    }

    @Override
    public void onRequestFailed() {
        PopupHelper.dismissAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resubmit the pending config when returning from the trouble screen with a retry request
        if (GuideIntentTroubleActivity.retryRequested) {
            // Resends the whole list, whose first entry is the pending PPPoE config, through the
            // guide-done check.
            if (pendingConfig != null) {
                checkGuideDone(wanConfigs);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared flag so a retry request set before this pause does not resubmit on
        // later resumes of this or the DHCP screen.
        GuideIntentTroubleActivity.retryRequested = false;
    }

    @Override
    public void onBackPressed() {
        // Outside hand mode, back navigation is refused with a toast.
        if (handMode) {
            super.onBackPressed();
        } else {
            ToastUtils.showToast(R.string.operation_prohibited_mode1);
        }
    }
}
