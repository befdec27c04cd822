/*
 * Handles the setup-guide screen that appears when no WAN link is found. The back button returns
 * to the previous screen. The next button shows a loading dialog and calls
 * `RequestManager.setGuideDone(0, …)`. On success it opens `MeshMainActivity` and closes this
 * screen; on failure it only drops the dialog, so the user can tap next again. The presenter made
 * in `createPresenter` receives this view and can call `goToCheckingWan` to open the WAN checking
 * screen.
 */
package com.renrorex.ims.activity.mesh.guide.nowan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.network.ApiObserver;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.guide.GuideCheckingWan.GuideCheckingWanActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.retrofit.RequestManager;

import guidenowan.NoWanPresenter;
import guidenowan.NoWanView;

public class NoWanActivity extends BaseActivity<NoWanPresenter> implements NoWanView {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.tv_anim)
    TextView tvAnim;
    @BindView(R.id.tv_sn)
    TextView tvSn;

    private final int mode = 0;
    private String defaultSn = "N/A";
    private String defaultPassword = "0000000";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_no_wan;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Only the title is set here; the views are already bound, since `BaseActivity` loads
        // `getContentViewResId()` first.
        textTitle.setText(R.string.wan_check);
    }

    @OnClick({R.id.btn_back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_next:
                completeGuide();
                break;
        }
    }

    @Override
    public NoWanPresenter createPresenter() {
        return new NoWanPresenter(this);
    }

    /**
     * Nothing blocks repeated taps while the request runs, apart from the loading dialog shown
     * first.
     */
    private void completeGuide() {
        showLoadingDialog();
        RequestManager.getInstance().setGuideDone(0, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                dismissLoadingDialog();
                toNextActivity(MeshMainActivity.class);
                // Finishing after the start of `MeshMainActivity` keeps the back button from
                // returning to this guide step.
                finish();
            }

            @Override
            public void onFailure(int stateCode) {
                // The screen stays as it is, so a failed request can be retried with the next
                // button.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void goToCheckingWan() {
        toNextActivity(GuideCheckingWanActivity.class);
    }
}
