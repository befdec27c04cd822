/*
 * Shows a summary of one mesh node whose details arrive as Intent extras, and leads to that node's
 * rename, radio and wireless settings pages. initActivity copies the extras into fields and fills
 * the header views. onClick then packs those same fields into Bundles for the next pages, so each
 * target page works on the same device identity. Renaming is the only flow that reports back: the
 * name page returns under the request code, and onActivityResult refreshes both name views.
 */
package com.renrorex.ims.activity.mesh.node;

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
import com.renrorex.ims.activity.mesh.node.wirelesscfg.NodeWirelessActivity;
import com.renrorex.ims.activity.radiocfg.RadioConfigActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

/**
 * 节点配置主页面
 */
public class NodeConfigActivity extends BaseActivity {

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
    @BindView(R.id.radio_config_layout)
    TextView radioConfigLayout;
    @BindView(R.id.wireless_list_layout)
    TextView wirelessListLayout;

    /**
     * Device identity copied from the launching Intent in initActivity; devName is also
     * overwritten when the rename page returns a new value.
     */
    private String devName;
    private String devSn;
    private String devMode;
    private long devTime;
    private String meshId;
    private String mainSn;
    private boolean local;
    private boolean nodeType;
    private boolean localLink;
    /**
     * Used both to launch the rename page and to recognise its result in onActivityResult; the two
     * uses must stay equal or a returned name is ignored.
     */
    private final int requestCode = 35;


    /**
     * The rename page receives the name and serial under the keys devName and devSn, not the name
     * and sn keys this activity itself reads.
     */
    private void openNameSetPage(){
        Bundle bundle = new Bundle();
        bundle.putString("devName",devName);
        bundle.putString("devSn",devSn);
        toNextActivityForResult(MeshNodeNameSetActivity.class, bundle,requestCode);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter: this page only shows Intent data and navigates.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_node_config;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.title_node_configuration);
        devName = getIntent().getStringExtra("name");
        devSn = getIntent().getStringExtra("sn");
        mainSn = getIntent().getStringExtra("mainSn");
        meshId = getIntent().getStringExtra("meshid");
        nodeType = getIntent().getBooleanExtra("node_type",false);
        local = getIntent().getBooleanExtra("local",false);
        localLink = getIntent().getBooleanExtra("local_link",false);
        devMode = getIntent().getStringExtra("devMode");
        // A missing devTime extra defaults to 0, and that value is formatted as the online
        // duration unless local_link is set.
        devTime = getIntent().getLongExtra("devTime",0);
        tvName.setText(devName);
        textDevNick.setText(devName);
        textDevMode.setText(devMode);

        // For a local link a fixed connected label replaces the formatted online duration.
        if (localLink){
            textOnlineTime.setText(R.string.tv_connected);
        }else {
            textOnlineTime.setText(FormatUtils.formatDurationShort(devTime));
        }


        // Loads the model image from the URL that mApp gives for devMode; the local mesh icon for
        // the same model is shown while loading and if loading fails.
        Glide.with(mContext)
                .load(mApp.getDevImageUrl(devMode))
                .placeholder(ViewUtils.getDeviceIcon(devMode,"mesh")) //占位图
                .error(ViewUtils.getDeviceIcon(devMode,"mesh")) //出错图
                .into(imageDevIcon);

    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // The parameter shadows the field, hence this.requestCode; on a match with RESULT_OK, the
        // devName extra from the returned Intent replaces the field and both name views.
        if (requestCode == this.requestCode && resultCode == RESULT_OK){
            devName = data.getStringExtra("devName");
            textDevNick.setText(devName);
            tvName.setText(devName);
        }
    }

    @OnClick({R.id.back_layout, R.id.radio_config_layout, R.id.wireless_list_layout, R.id.name_set_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.name_set_layout:
                openNameSetPage();
                break;
            // The radio page gets node_type but not mainSn or devMode, while the wireless page
            // below gets mainSn and devMode but not node_type.
            case R.id.radio_config_layout:
                Bundle radioBundle = new Bundle();
                radioBundle.putString("name", devName);
                radioBundle.putString("sn", devSn);
                radioBundle.putString("meshid",meshId);
                radioBundle.putBoolean("local",local);
                radioBundle.putBoolean("node_type",nodeType);
                toNextActivity(RadioConfigActivity.class,radioBundle);
                break;
            case R.id.wireless_list_layout:
                Bundle wirelessBundle = new Bundle();
                wirelessBundle.putString("name", devName);
                wirelessBundle.putString("sn", devSn);
                wirelessBundle.putString("mainSn",mainSn);
                wirelessBundle.putString("meshid",meshId);
                wirelessBundle.putBoolean("local",local);
                wirelessBundle.putString("devMode",devMode);
                toNextActivity(NodeWirelessActivity.class,wirelessBundle);
                break;
            default:
                break;

        }

    }

}
