/*
 * Shows a router's name, model, icon and online time taken from the launching Intent, and works as
 * a menu that passes the same port list, model and local flag on to the VLAN, DHCP, static route
 * and port mapping screens. initActivity copies the extras into fields once, and onClick builds a
 * fresh Bundle from those fields on each tap. The node name entry instead opens a rename screen
 * for a result. onActivityResult writes the returned name into devName and both name labels, so
 * later rename launches carry the new name.
 */
package com.renrorex.ims.activity.router.detail;

import app.util.FormatUtils;
import app.util.ViewUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.node.setname.MeshNodeNameSetActivity;
import com.renrorex.ims.activity.router.gateway.dhcp.DhcpConfigActivity;
import com.renrorex.ims.activity.router.gateway.portmapping.PortMappingActivity;
import com.renrorex.ims.activity.router.gateway.staticrouter.StaticRouteActivity;
import com.renrorex.ims.activity.router.gateway.vlan.VlanConfigActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.router.IfStatus;

import java.io.Serializable;
import java.util.List;

public class RouterConfigActivity extends BaseActivity {

    /**
     * Request code for the rename screen; onActivityResult only accepts results that come back
     * with this value.
     */
    private final int requestCode = 35; //修改名称
    /**
     * Extra key used both to read the port list from the incoming Intent and to pass it on in
     * onClick, so both sides must use the same key.
     */
    private final String portDataKey = "portData";

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_dev_nick)
    TextView textDevNick;
    @BindView(R.id.text_dev_mode)
    TextView textDevMode;
    @BindView(R.id.text_dev_status)
    TextView textDevStatus;
    @BindView(R.id.text_online_time)
    TextView textOnlineTime;
    @BindView(R.id.image_dev_icon)
    ImageView imageDevIcon;
    @BindView(R.id.tv_name)
    TextView tvName;

    private List<IfStatus.DevicePort> portData;
    /**
     * Read with a default of false when the extra is absent, and passed unchanged to every config
     * screen.
     */
    private boolean local;
    private String devMode;
    private long devTime;
    private String devName;
    private String devSn;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.router_config_layout;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.router_config);

        // The port list arrives as a Serializable extra and is forwarded as the same object in
        // onClick; this class never changes it.
        portData = (List<IfStatus.DevicePort>) getIntent().getExtras().getSerializable(portDataKey);
        local = getIntent().getBooleanExtra("local", false);
        devName = getIntent().getStringExtra("devName");
        devSn = getIntent().getStringExtra("devSn");
        devMode = getIntent().getStringExtra("devMode");
        // Defaults to 0 when the extra is missing, and formatDuration turns it into the online
        // time text.
        devTime = getIntent().getLongExtra("devTime", 0L);

        tvName.setText(devName);
        textDevNick.setText(devName);
        textDevMode.setText(devMode);
        // The same ViewUtils icon for this model serves as the placeholder while loading and as
        // the fallback when the image URL fails, so a device icon is shown either way.
        Glide.with(mContext)
                .load(mApp.getDevImageUrl(devMode))
                .placeholder(ViewUtils.getDeviceIcon(devMode, "router"))
                .error(ViewUtils.getDeviceIcon(devMode, "router"))
                .into(imageDevIcon);
        textOnlineTime.setText(FormatUtils.formatDuration(devTime));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful rename result updates the name; a cancelled screen leaves the old name
        // on both labels.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            devName = data.getStringExtra("devName");
            textDevNick.setText(devName);
            tvName.setText(devName);
        }
    }

    /**
     * 打开修改节点名称页面
     */
    private void openNodeNameSetPage() {
        // The rename screen gets only the name and serial, not the port data the config screens
        // receive.
        Bundle bundle = new Bundle();
        bundle.putString("devName", devName);
        bundle.putString("devSn", devSn);
        toNextActivityForResult(MeshNodeNameSetActivity.class, bundle, requestCode);
    }

    @OnClick({R.id.image_back, R.id.layout_vlan, R.id.layout_dhcp, R.id.layout_static_route, R.id.layout_port_mapping, R.id.layout_node_name})
    public void onClick(View view) {
        // The Bundle is filled on every click, even for back and rename, which do not use it, so
        // config screens see the current field values.
        Bundle bundle = new Bundle();
        bundle.putSerializable(portDataKey, (Serializable) portData);
        bundle.putString("devMode", devMode);
        bundle.putBoolean("local", local);

        // The annotation above lists exactly these six ids, so each click reaches one of the
        // cases.
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.layout_vlan:
                toNextActivity(VlanConfigActivity.class, bundle);
                break;
            case R.id.layout_dhcp:
                toNextActivity(DhcpConfigActivity.class, bundle);
                break;
            case R.id.layout_static_route:
                toNextActivity(StaticRouteActivity.class, bundle);
                break;
            case R.id.layout_port_mapping:
                toNextActivity(PortMappingActivity.class, bundle);
                break;
            case R.id.layout_node_name:
                openNodeNameSetPage();
                break;
        }
    }
}
