/*
 * Tips screen shown before adding a mesh gateway. It sets the title and offers two actions:
 * opening the QR scanner through MeshQRScanActivity.launch, or going back. It has no presenter, so
 * createPresenter returns null.
 */
package com.renrorex.ims.activity.mesh.adddevice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.scan.MeshQRScanActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

public class AddDevTipsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_add_dev_tips;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvTitle.setText(R.string.NM1902_L8);
    }

    @OnClick({R.id.btn_add_mesh_gateway, R.id.img_back})
    public void onClick(View view) {
        // Ids other than these two fall through the switch with no action.
        switch (view.getId()) {
            case R.id.btn_add_mesh_gateway:
                MeshQRScanActivity.launch(this, false);
                break;
            case R.id.img_back:
                onBackPressed();
                break;
        }
    }
}
