/*
 * Shows a remote-access URL for a device and lets the user copy it or open it in another app. On
 * setup the screen reads the device serial and mesh id from the launching Intent, shows a loading
 * dialog and asks the presenter for the URL. The presenter answers through onUrlLoaded or
 * onLoadFailed; each closes the dialog and enables or disables the jump button. The loaded URL is
 * kept in a field that the click handler reads later.
 */
package com.renrorex.ims.activity.mesh.node.remote;

import app.util.ViewUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.widget.ToastUtils;

import remoteweb.MeshRemoteWebView;

/**
 * @desc: 远程远程
 */
public class MeshRemoteWebActivity extends BaseActivity<MeshRemoteWebPresenter> implements MeshRemoteWebView {

    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvJump;
    @BindView(R.id.tv_hostname)
    TextView tvHostName;
    @BindView(R.id.text_copy)
    TextView textCopy;

    /**
     * Set only by onUrlLoaded; both the copy and the jump actions read it.
     */
    private String url;

    @OnClick({R.id.left_back, R.id.text_copy, R.id.tv_save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Opens the URL with an app that handles a VIEW intent for that URI.
                intent.setData(Uri.parse(url));
                startActivity(intent);
                break;
            case R.id.text_copy:
                // Copy does nothing until a URL has loaded, so the success toast only appears when
                // something was copied.
                if (!TextUtils.isEmpty(url)){
                    ViewUtils.copyToClipboard(url);
                    ToastUtils.showSuccess(R.string.mesh_remote_web_copy);
                }
                break;
        }
    }

    @Override
    public void onLoadFailed(int code) {
        if (code == 32) {
            ToastUtils.showToast(R.string.cloud_device_not_bound);
        }
        // A failed load leaves the jump button disabled, so no open is attempted without a URL.
        tvJump.setEnabled(false);
        hideDialog();
    }

    @Override
    public void onUrlLoaded(String url) {
        hideDialog();
        tvJump.setEnabled(true);
        this.url = url;
        tvHostName.setText(url);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_remote_web;
    }

    @Override
    public void initActivity(Bundle bundle) {
        tvTitle.setText(R.string.remote_web_title);
        tvJump.setVisibility(View.VISIBLE);
        tvJump.setText(R.string.mine_jump);
        Bundle bundleExtra = getIntent().getExtras();
        String devSn = bundleExtra.getString("devSn");
        String meshId = bundleExtra.getString("mesh_id");

        showLoadDialog();
        // The mesh flag is 0 when the mesh_id extra is missing or empty and 1 otherwise, so any
        // present id sends 1.
        presenter.loadRemoteUrl(devSn, TextUtils.isEmpty(meshId) ? 0 : 1);
    }

    @Override
    public MeshRemoteWebPresenter createPresenter() {
        return new MeshRemoteWebPresenter(this);
    }
}
