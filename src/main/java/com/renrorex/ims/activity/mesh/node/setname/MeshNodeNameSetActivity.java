/*
 * Lets the user edit a mesh node's device name and returns the saved name to the caller. Setup
 * fills the input from the devName extra and keeps devSn. Each edit toggles the save button, and
 * save hands the trimmed text and devSn to the presenter while a saving dialog shows. On success
 * the activity returns RESULT_OK with a devName extra and finishes; on failure it only closes the
 * dialog.
 */
package com.renrorex.ims.activity.mesh.node.setname;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.ClearEditText;

import nodename.MeshNodeNameSetView;

/**
 * @desc: 配置mesh下AP设备名称
 */
public class MeshNodeNameSetActivity extends BaseActivity<MeshNodeNameSetPresenter> implements MeshNodeNameSetView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_dev_name)
    ClearEditText etDevName;

    /**
     * Serial of the device being renamed, taken from the launching Intent and sent with every
     * save.
     */
    private String devSn;

    @OnTextChanged(value = R.id.et_dev_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable){
        // Blank and whitespace-only input disables save: "  " trims to empty and disables it,
        // while " ap1 " enables it.
        boolean isValidate = !TextUtils.isEmpty(etDevName.getText().toString().trim());
        tvSave.setEnabled(isValidate);
    }

    @OnClick({R.id.left_back, R.id.tv_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.left_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                showSavingDialog();
                // The same trim as in afterTextChanged is applied, so the stored name carries no
                // surrounding spaces.
                presenter.saveDeviceName(etDevName.getText().toString().trim(), devSn);
                break;
        }
    }

    @Override
    public void onNameSaved(String name) {
        hideDialog();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("devName", name);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onSaveFailed() {
        // The screen stays open with the user's text intact, so the save can be retried.
        hideDialog();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_node_name_setting;
    }

    @Override
    public void initActivity(Bundle bundle) {
        textTitle.setText(R.string.wireless_config_ap_name);
        tvSave.setText(R.string.action_save);
        tvSave.setVisibility(View.VISIBLE);

        Bundle bundleExtra = getIntent().getExtras();
        devSn = bundleExtra.getString("devSn");
        String devName = bundleExtra.getString("devName");

        etDevName.setText(devName);
    }

    @Override
    public MeshNodeNameSetPresenter createPresenter() {
        return new MeshNodeNameSetPresenter(this);
    }
}
