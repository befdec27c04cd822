/*
 * Lets the user view and change a mesh node's work mode, where 0 marks router mode and 1 marks AP
 * mode. The activity reads a NodeInfo from its intent extras and asks MeshWorkModePresenter to
 * load the current mode, which comes back through setWorkMode. Tapping a mode row only moves the
 * check icon, so the selection lives in the icons themselves. Save opens a confirm dialog whose
 * confirm button reads the icon state back into a mode and asks the presenter to switch it. On
 * success finishWithMode returns that mode to the caller.
 */
package com.renrorex.ims.activity.mesh.workmode;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;

import contract.MeshWorkModeView;

/**
 * Implements MeshWorkModeView so the presenter can push the loaded mode and close the screen after
 * a successful switch.
 */
public class MeshWorkModeActivity extends BaseActivity<MeshWorkModePresenter> implements MeshWorkModeView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvSave;
    @BindView(R.id.tv_ap_mode)
    TextView tvApMode;
    @BindView(R.id.tv_router_mode)
    TextView tvRouterMode;
    /**
     * Built on the first Save tap and reused for later taps.
     */
    private PopupDialog modeDialog;

    /**
     * Stays null when the intent carries no extras or no "nodeInfo" entry; then loading is skipped
     * and confirming a save shows an error toast.
     */
    private NodeInfo nodeInfo;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_workmode;
    }

    @Override
    public void initActivity(Bundle bundle) {
        textTitle.setText(R.string.mesh_work_mode_title);
        tvSave.setText(R.string.save);
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setEnabled(true);
        boolean isRouter = NetworkHelper.getInstance().isRouterMode();
        // Overrides the visibility set just above: the save menu is hidden whenever NetworkHelper
        // reports router mode.
        tvSave.setVisibility(isRouter ? View.GONE : View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            nodeInfo = (NodeInfo) extras.getSerializable("nodeInfo");
        }
        // Called even when nodeInfo is null; the presenter returns early in that case, so the
        // icons keep their layout defaults.
        presenter.loadWorkMode(nodeInfo);
    }

    @Override
    public MeshWorkModePresenter createPresenter() {
        return new MeshWorkModePresenter(this);
    }

    @Override
    public void setWorkMode(int mode) {
        updateModeIcons(mode);
    }

    @Override
    public void finishWithMode(int mode) {
        Intent intent = new Intent();
        intent.putExtra("switchMeshworkmode", mode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.tv_router_mode, R.id.tv_ap_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                showSaveDialog();
                break;
            // Row taps only move the check mark; nothing is sent until Save is confirmed.
            case R.id.tv_router_mode:
                updateModeIcons(0);
                break;
            case R.id.tv_ap_mode:
                updateModeIcons(1);
                break;
        }
    }

    /**
     * Any type other than 1 marks router mode, so a loaded value of 2 puts the check on the router
     * row. The icon goes in the right-hand slot, which is the slot the confirm handler inspects to
     * rebuild the mode.
     */
    private void updateModeIcons(int type) {
        Drawable ok = getResources().getDrawable(R.drawable.ic_complete_blue);
        if (type == 1) {
            tvRouterMode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvApMode.setCompoundDrawablesWithIntrinsicBounds(null, null, ok, null);
        } else {
            tvRouterMode.setCompoundDrawablesWithIntrinsicBounds(null, null, ok, null);
            tvApMode.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void showSaveDialog() {
        // The dialog is not cancelable, so it closes only through its confirm or cancel button.
        if (modeDialog == null) {
            int paddingSpace = ViewUtils.dpToPx(mContext, 30f);
            View itemAddPasswordPop = LayoutInflater.from(mContext).inflate(R.layout.dialog_workmode, null);
            modeDialog = PopupDialog.newDialog(mContext)
                    .setContentHolder(new DialogCustomView(itemAddPasswordPop))
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setMargin(paddingSpace, 0, paddingSpace, 0)
                    .setContentBackgroundResource(R.drawable.bg_tip)
                    .setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_confirm:
                                    dialog.dismiss();
                                    // The right-hand drawable marks the selected mode
                                    int mode = tvApMode.getCompoundDrawables()[2] != null ? 1 : 0;
                                    if (nodeInfo != null) {
                                        presenter.switchWorkMode(mode, nodeInfo);
                                    } else {
                                        ToastUtils.showError(R.string.node_list_cannot_null);
                                    }
                                    break;

                                case R.id.btn_cancel:
                                    dialog.dismiss();
                                    break;
                            }
                        }

                    })
                    .create();
        }
        // The isShowing check keeps a quick second tap from showing the same dialog twice.
        if (!modeDialog.isShowing()) {
            modeDialog.show();
        }
    }
}
