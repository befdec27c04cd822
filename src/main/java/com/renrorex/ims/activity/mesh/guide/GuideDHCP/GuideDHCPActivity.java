/*
 * Drives one step of a setup guide that submits a WAN configuration with mode 0 and no account
 * data. It reads a hand-mode flag and a serialized WanConfig list from the launching intent. On
 * Next, it replaces the list's first entry with a fresh config that keeps the original entry's wan
 * name. It then asks the device whether the guide is already done: if so it opens
 * MeshMainActivity, otherwise the list goes to the presenter's configureWan and this class's
 * GuideDhcpView callbacks handle the outcome. The canProceed flag blocks a second submit, and the
 * static retryRequested flag on GuideIntentTroubleActivity triggers a resubmission on resume.
 */
package com.renrorex.ims.activity.mesh.guide.GuideDHCP;

import app.util.PopupHelper;
import app.util.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.guide.dhcp.GuideDhcpView;
import app.guide.dhcp.GuideDhcpPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideIntentTroubleActivity;
import com.renrorex.ims.activity.mesh.guide.GuideIntentTypeActivity;
import com.renrorex.ims.activity.mesh.guide.wifi.MeshGuideWifiActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.widget.ToastUtils;
import app.network.ApiObserver;

import java.io.Serializable;
import java.util.List;

public class GuideDHCPActivity extends BaseActivity<GuideDhcpPresenter> implements GuideDhcpView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.other_mode_layout)
    LinearLayout otherModeLayout;
    @BindView(R.id.tv_link)
    TextView tvLink;

    /**
     * Set from the "hand" extra. When true, the back button shows, the other-mode link hides and
     * back navigation is allowed.
     */
    private boolean handMode;
    /**
     * Blocks double submission of Next. It is cleared when a submit starts and set again only by
     * initData, showNetworkStatus and showError.
     */
    private boolean canProceed;
    private List<WanConfig> wanConfigs;
    /**
     * First entry of the incoming list, kept so that repeated submits still copy its wan name
     * after index 0 has been replaced.
     */
    private WanConfig originalConfig;
    /**
     * Config built by the last submit. Non-null means a submit has happened, which onResume
     * requires before retrying.
     */
    private WanConfig pendingConfig;
    private final String handModeKey = "hand";
    private final String errorCodeKey = "ERROR_CODE";
    private final String connCodeKey = "CONN_CODE";
    private final String modeKey = "mode";
    private final String meshIdKey = "MESH_ID";


    @Override
    public GuideDhcpPresenter createPresenter() {
        return new GuideDhcpPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guide_of_pppoe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        // Next starts enabled because this step has no input to validate.
        btnNext.setEnabled(true);
        canProceed = true;
        if (getIntent().getExtras() != null) {
            handMode = getIntent().getExtras().getBoolean(handModeKey, false);
            // The "data" extra is cast unchecked to List. An empty or absent list leaves
            // originalConfig null, so submit falls back to a default wan name.
            wanConfigs = (List) getIntent().getSerializableExtra("data");
            if (!ViewUtils.isEmpty(wanConfigs)) {
                originalConfig = wanConfigs.get(0);
            }
        }
        textTitle.setText(R.string.auto_get_ip);
        otherModeLayout.setVisibility(handMode ? View.GONE : View.VISIBLE);
        btnBack.setVisibility(handMode ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.tv_link})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                if (canProceed) {
                    canProceed = false;
                    submitDhcpConfig();
                }
                break;
            case R.id.tv_link:
                Bundle bundle = new Bundle();
                // Passes on the current list, so after a submit its first entry is already the
                // pending config rather than the original.
                bundle.putSerializable("data", (Serializable) wanConfigs);
                toNextActivity(GuideIntentTypeActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the loading popup, then queries the local guide-done status. A has_guide_done of 0
     * sends the list to configureWan with the popup still up. Any other value dismisses the popup,
     * opens MeshMainActivity and finishes this screen. A failed query goes through showError,
     * which re-enables Next.
     */
    private void checkGuideDone(List<WanConfig> wanConfigs) {
        PopupHelper.show(this, R.string.loading);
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
                showError();
            }
        });
    }

    private void submitDhcpConfig() {
        // Example: an incoming list [A] with wan name 1.0 becomes [P], where P has wan name 1.0
        // and mode 0. With no incoming entry, P gets wan name 2.0F. No other fields of A are
        // copied.
        pendingConfig = new WanConfig();
        if (originalConfig != null) {
            pendingConfig.setWan_name(originalConfig.getWan_name());
        } else {
            pendingConfig.setWan_name(2.0F);
        }
        pendingConfig.setMode(0);
        wanConfigs.set(0, pendingConfig);
        checkGuideDone(wanConfigs);
    }

    @Override
    public void onBackPressed() {
        // Outside hand mode, back navigation is refused with a toast, so this step can't be left
        // by going back.
        if (handMode) {
            super.onBackPressed();
        } else {
            ToastUtils.showToast(R.string.operation_prohibited_mode1);
        }
    }


    @Override
    public void showMeshId(String meshId) {
        // Turns the loading popup into a success message and opens the Wi-Fi guide with the mesh
        // id under "MESH_ID". canProceed stays false here.
        PopupHelper.updateMessage(true, R.string.common_configuration_succeed);
        Bundle bundle = new Bundle();
        bundle.putString(meshIdKey, meshId);
        toNextActivity(MeshGuideWifiActivity.class, bundle);
    }

    @Override
    public void showNetworkStatus(String msg, int finishStatus) {
        // Skipped once the activity is finishing, so neither the popup nor navigation is touched
        // from a closing screen.
        if (!isFinishing()) {
            canProceed = true;
            PopupHelper.dismissAnimation();
            Bundle bundle = new Bundle();
            bundle.putString(errorCodeKey, msg);
            bundle.putInt(connCodeKey, finishStatus);
            // Mode 0 matches the mode set in submitDhcpConfig. The trouble screen then opens
            // through delayToNextActivity with a delay of 1200.
            bundle.putInt(modeKey, 0);
            delayToNextActivity(GuideIntentTroubleActivity.class, bundle, 1200);
        }
    }

    @Override
    public void showError() {
        if (!isFinishing()) {
            canProceed = true;
            PopupHelper.dismissAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resubmit the pending config when returning from the trouble screen with a retry request
        if (GuideIntentTroubleActivity.retryRequested) {
            // Without a prior submit there is nothing to resend. Otherwise the whole list, whose
            // first entry is pendingConfig, goes through checkGuideDone again.
            if (pendingConfig != null) {
                checkGuideDone(wanConfigs);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the shared flag here means a retry request set before this pause does not
        // resubmit on later resumes of this or the PPPoE screen.
        GuideIntentTroubleActivity.retryRequested = false;
    }
}
