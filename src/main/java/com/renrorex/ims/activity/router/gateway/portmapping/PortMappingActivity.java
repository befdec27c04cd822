/*
 * Lists a gateway's port-forwarding rules and lets the user open, add or delete them. Device ports
 * and a local flag arrive in the launching intent. The presenter later delivers the gateway config
 * through onConfigLoaded, which replaces the rules, local flag, serial and rule limit. After a
 * save, onFinished closes any open swipe menu and hides the progress dialog. Opening or adding a
 * rule sends the serial, device ports and whole rule list to PortMappingEditActivity. Deleting
 * builds a DELETE request carrying the rule's conf id and its old contents. In local mode the add
 * button and the per-row delete are hidden.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.bean.router.PortConfig;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;

import app.db.PrefsStore;

import java.io.Serializable;
import java.util.List;

public class PortMappingActivity extends BaseActivity<PortMappingListPresenter> implements PortMappingListView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.port_map_list)
    SlideRecyclerView portMapList;

    /**
     * These are the bundle keys under which data is passed to PortMappingEditActivity.
     */
    private final String portDataKey = "portData";
    private final String configAllKey = "configAll";
    private final String maxKey = "max";
    private final String indexKey = "index";

    private MappingAdapter mappingAdapter;
    private List<PortConfig> portConfigs;
    private List<IfStatus.DevicePort> devicePorts;
    private boolean local;
    /**
     * The limit defaults to 20 until a config reports a positive maximum.
     */
    private int maxPortConfig = 20;
    /**
     * The serial comes only from the loaded config, so it is null in any bundle sent before that.
     */
    private String sn;

    @Override
    public PortMappingListPresenter createPresenter() {
        return new PortMappingListPresenter(this);
    }

    @Override
    public void onConfigLoaded(GatewayConfigBean data) {
        // The list becomes visible on any response; a null config keeps the previous rules and
        // settings.
        portMapList.setVisibility(View.VISIBLE);
        if (data != null) {
            this.portConfigs = data.getPort_config();
            // This overwrites the intent's local flag with true only when manage_mode equals 2,
            // and affects row delete buttons when the rows are redrawn.
            local = data.getManage_mode() == 2;
            sn = data.getSn();
            // Example: a reported maximum of 0 or less gives 20, while a maximum of 8 gives 8.
            maxPortConfig = data.getMax_port_config() > 0 ? data.getMax_port_config() : 20;
            this.mappingAdapter.setNewData(portConfigs);
        }
    }

    @Override
    public void onFinished() {
        portMapList.closeMenu();
        hideDialog();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.router_port_mapping;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.port_map);
        tvMenu.setText(R.string.add);
        tvMenu.setEnabled(true);


        // The launching intent must carry extras that hold the device port list under portDataKey.
        devicePorts = (List<IfStatus.DevicePort>) getIntent().getExtras().getSerializable(portDataKey);
        local = getIntent().getBooleanExtra("local", false);

        // The add button's visibility is set here from the intent flag only.
        tvMenu.setVisibility(local ? View.GONE : View.VISIBLE);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_textview, null);
        // portConfigs is still null here, so the list starts empty and shows the empty view until
        // the config loads.
        mappingAdapter = new MappingAdapter(portConfigs);
        mappingAdapter.setEmptyView(emptyView);
        portMapList.setAdapter(mappingAdapter);
        portMapList.setLayoutManager(new LinearLayoutManager(mContext));

        bindListeners();
    }

    private void bindListeners() {
        mappingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Editing sends step 1, the tapped position and the local flag in addition to the
                // data the add path sends.
                Bundle data = new Bundle();
                data.putString("sn", sn);
                data.putInt("step", 1);
                data.putSerializable(indexKey, position);
                // These casts assume the lists' runtime classes are Serializable.
                data.putSerializable(portDataKey, (Serializable) devicePorts);
                data.putSerializable(configAllKey, (Serializable) portConfigs);
                data.putBoolean("local", local);
                toNextActivity(PortMappingEditActivity.class, data);
            }
        });

        mappingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_mapping_delete:
                        // Delete arrives as a child click from the button registered in convert.
                        showDeleteDialog(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showDeleteDialog(final int dialogPosition) {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.delete_confirm, null);
        TextView text = (TextView) customView.findViewById(R.id.text_message);
        text.setText(R.string.delete_confirm);

        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(customView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.dialog_bg)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View clickView) {
                        switch (clickView.getId()) {
                            case R.id.dialog_right:
                                dialog.dismiss();
                                // The rule is looked up by position when the user confirms, so the
                                // list must not have changed since the dialog opened.
                                final PortConfig portConfig = portConfigs.get(dialogPosition);
                                GatewayConfigBody body = new GatewayConfigBody();
                                body.setReq(GatewayConfigBody.Option.DELETE);
                                body.setMode(GatewayConfigBody.CONFIG.PORT);
                                body.setConf_id(portConfig.getConf_id());
                                body.setSn(sn);
                                // The project id is read from stored preferences rather than from
                                // the loaded config.
                                body.setProject_id(PrefsStore.getCurManageProjectId());
                                GatewayConfigBody.Old old = new GatewayConfigBody.Old();
                                old.setPort_fwd(portConfig);
                                // The whole old rule goes with the request alongside its conf id.
                                body.setOld(old);
                                presenter.saveConfig(body);
                                // The saving dialog stays up until onFinished hides it.
                                showSavingDialog();
                                break;
                            case R.id.dialog_left:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }).create().show();
    }

    @OnClick({R.id.back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // Adding is allowed when the list is empty or below the limit; with a limit of 20,
                // 19 rules allow an add and 20 show the toast.
                if (ViewUtils.isEmpty(portConfigs) || !(portConfigs.size() >= maxPortConfig)) {
                    Bundle data = new Bundle();
                    data.putString("sn", sn);
                    data.putInt(maxKey, maxPortConfig);
                    data.putSerializable(portDataKey, (Serializable) devicePorts);
                    data.putSerializable(configAllKey, (Serializable) portConfigs);
                    toNextActivity(PortMappingEditActivity.class, data);
                } else {
                    ToastUtils.showToast(R.string.port_mapping_max);
                }
                break;
            default:
                break;
        }
    }

    /**
     * This is a non-static inner class so convert can read local and the activity's resources.
     */
    protected class MappingAdapter extends BaseQuickAdapter<PortConfig, BaseViewHolder> {


        public MappingAdapter(List<PortConfig> data) {
            super(R.layout.router_port_mapping_item, data);
        }

        /**
         * Implement this method and use the helper to adapt the view to the given item.
         *
         * @param helper A fully initialized helper.
         * @param item   The item that needs to be displayed.
         */
        @Override
        protected void convert(BaseViewHolder helper, PortConfig item) {
            // Status 0 marks the rule disabled, which greys its text.
            boolean disable = item.getStatus() == 0;
            // An empty or missing name is shown as "Default".
            String name = TextUtils.isEmpty(item.getName()) ? "Default" : item.getName();
            StringBuilder wan = new StringBuilder();
            wan.append(getString(R.string.port_map_wan));
            wan.append(getString(R.string.port_map_wan_n, item.getWan()));

            StringBuilder outPort = new StringBuilder();
            outPort.append(getString(R.string.port_map_out_port));
            outPort.append(item.getOut_port());

            // Delete is hidden in local mode, bt_more is always hidden, and the delete button is
            // registered for child clicks.
            helper.setGone(R.id.tv_mapping_delete, local ? false : true)
                    .setGone(R.id.bt_more, true)
                    .setText(R.id.tv_mapping_name, name)
                    .setText(R.id.tv_mapping_wan, wan.toString())
                    .setTextColor(R.id.tv_mapping_wan, getResources().getColor(disable ? R.color.device_offline : R.color.BlackLight))
                    .setTextColor(R.id.tv_mapping_in_port, getResources().getColor(disable ? R.color.device_offline : R.color.BlackLight))
                    .setTextColor(R.id.tv_mapping_name, getResources().getColor(disable ? R.color.white_translucent_60 : R.color.BlackDeep))
                    .setText(R.id.tv_mapping_in_port, outPort.toString())
                    .addOnClickListener(R.id.tv_mapping_delete);
        }

    }
}
