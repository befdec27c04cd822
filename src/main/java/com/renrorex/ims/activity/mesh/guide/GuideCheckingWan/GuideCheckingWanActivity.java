/*
 * Drives the WAN-check step of the setup guide. It switches the screen between a checking state
 * and a failed state, and it routes to the next guide screen based on the result the presenter
 * reports. The presenter made in createPresenter calls back into onWanConfigs, onNoWan or
 * onCheckFailed. onWanConfigs picks a connection-type screen, hands it the config list and closes
 * this one, while onCheckFailed puts the layout into the failed state. Check again restores the
 * checking state before asking the presenter to check once more, and the other-mode link opens
 * manual type selection.
 */
package com.renrorex.ims.activity.mesh.guide.GuideCheckingWan;

import checkwan.CheckingWanPresenter;
import checkwan.CheckingWanView;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideDHCP.GuideDHCPActivity;
import com.renrorex.ims.activity.mesh.guide.GuideIntentTypeActivity;
import com.renrorex.ims.activity.mesh.guide.GuidePPPoE.GuidePPPoEActivity;
import com.renrorex.ims.activity.mesh.guide.GuideStatic.GuideStaticActivity;
import com.renrorex.ims.activity.mesh.guide.nowan.NoWanActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.widget.RotateImageView;

import java.io.Serializable;
import java.util.List;

public class GuideCheckingWanActivity extends BaseActivity<CheckingWanPresenter> implements CheckingWanView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.iv_check_wan)
    ImageView mCheckWan;
    @BindView(R.id.iv_rotate)
    RotateImageView ivRotate;
    @BindView(R.id.iv_netbreak)
    ImageView ivNetBreak;
    @BindView(R.id.text_checking_type)
    TextView textCheckingType;
    @BindView(R.id.tv_help_tip)
    TextView tvHelpTip;
    @BindView(R.id.btn_check_again)
    Button btnCheckAgain;
    @BindView(R.id.tv_other_mode)
    TextView tvOtherMode;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_guide_checking_wan;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initTitle();
    }

    @Override
    public void onWanConfigs(int connectType, List<WanConfig> wanConfigs) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) wanConfigs);

        Class<?> targetActivity;
        switch (connectType) {
            case 0:
                targetActivity = GuideDHCPActivity.class;
                break;
            case 2:
                targetActivity = GuidePPPoEActivity.class;
                break;
            default:
                targetActivity = GuideStaticActivity.class;
                break;
        }

        toNextActivity(targetActivity, bundle);
        finish();
    }

    @Override
    public void onNoWan() {
        toNextActivity(NoWanActivity.class);
    }


    @Override
    public void onCheckFailed() {
        updateCheckingState(false);
    }

    @Override
    public CheckingWanPresenter createPresenter() {
        return new CheckingWanPresenter(this);
    }

    /**
     * Sets all status views in one place. With true, the rotating and WAN images show and the
     * retry button, other-mode link and break image hide; false does the reverse and swaps both
     * texts to the failure strings. It returns early when the activity is finishing, so a late
     * presenter callback does not update a screen being torn down.
     */
    private void updateCheckingState(boolean isChecking) {
        if (isFinishing()) return;

        tvHelpTip.setText(isChecking ? R.string.offline_waiting_next_30S : R.string.network_problem);
        textCheckingType.setText(isChecking ? R.string.checking : R.string.check_failed);
        btnCheckAgain.setVisibility(isChecking ? View.GONE : View.VISIBLE);
        tvOtherMode.setVisibility(isChecking ? View.GONE : View.VISIBLE);
        ivNetBreak.setVisibility(isChecking ? View.GONE : View.VISIBLE);
        ivRotate.setVisibility(isChecking ? View.VISIBLE : View.GONE);
        mCheckWan.setVisibility(isChecking ? View.VISIBLE : View.GONE);
    }

    private void initTitle() {
        textTitle.setText(R.string.check_network_conn);
    }

    @OnClick({R.id.btn_back, R.id.btn_check_again, R.id.tv_other_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_check_again:
                // The UI switches to checking before the request starts, so a failure reported at
                // once by the presenter lands afterwards and leaves the failed state showing.
                updateCheckingState(true);
                presenter.checkWan();
                break;
            case R.id.tv_other_mode:
                toNextActivity(GuideIntentTypeActivity.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
