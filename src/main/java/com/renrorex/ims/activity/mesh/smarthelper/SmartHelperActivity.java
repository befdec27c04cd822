/*
 * Shows and turns on a mesh node's smart assistant through SmartHelperPresenter. initViews takes
 * the account id from preferences and the mesh id and serial number from a NodeInfo passed in the
 * extras. onResume asks for the current status each time, and the button sends an enable request.
 * Both results return through the view callbacks, which leave the button enabled only while the
 * assistant is off or the last request failed. The button is hidden in router mode.
 */
package com.renrorex.ims.activity.mesh.smarthelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.AssistantGetBody;
import com.renrorex.ims.network.bean.mesh.AssistantGetResp;
import com.renrorex.ims.network.bean.mesh.AssistantSetBody;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import contract.SmartHelperView;
import app.db.PrefsStore;

public class SmartHelperActivity extends BaseActivity<SmartHelperPresenter> implements SmartHelperView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_helper)
    Button btnHelper;
    private int accountId;
    private NodeInfo nodeInfo;
    private String meshId;
    private String sn;

    private void initViews() {
        textTitle.setText(R.string.device_details_smart_helper);

        accountId = PrefsStore.getAccountId();
        // meshId and sn are read from nodeInfo right after this, so the intent must carry a
        // nodeInfo extra.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            nodeInfo = (NodeInfo) mBundle.getSerializable("nodeInfo");
        }
        meshId = nodeInfo.getMesh_id();
        sn = nodeInfo.getSn();

        boolean isRouterMode = NetworkHelper.getInstance().isRouterMode();
        // Hidden in router mode, but onResume still queries the status.
        btnHelper.setVisibility(isRouterMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_smart_helper;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        initViews();

    }

    @Override
    public SmartHelperPresenter createPresenter() {
        return new SmartHelperPresenter(this);
    }

    @OnClick({R.id.back_btn, R.id.btn_helper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.btn_helper:
                //设置智能助手
                AssistantSetBody body = new AssistantSetBody(accountId, 1, meshId, sn);
                presenter.setHelper(body);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询智能助手开启状态
        AssistantGetBody getBody = new AssistantGetBody(accountId, meshId, sn);
        presenter.loadHelperStatus(getBody);
    }

    @Override
    public void onHelperStatus(AssistantGetResp getResp) {
        // null means the query failed, and the button keeps its current state.
        if (getResp == null) {
            return;
        }
        //0未开启，1开启
        btnHelper.setEnabled(getResp.status != 1);
    }

    @Override
    public void onSetHelperResult(int errcode) {
        // The presenter reports success as 0, so any nonzero code enables the button again for a
        // retry.
        if (errcode != 0) {
            btnHelper.setEnabled(true);
        } else {
            btnHelper.setEnabled(false);
        }
    }

}
