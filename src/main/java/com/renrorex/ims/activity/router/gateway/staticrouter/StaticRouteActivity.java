/*
 * Lists a gateway's static routes and is the starting point for adding, editing and deleting them.
 * On start it asks the presenter for the config and the interface names; showConfig sorts the
 * routes into the swipe list and showInterfaces collects ports. Both the add button and row taps
 * pass the route list, serial number, route limit, ports and device mode in a Bundle to
 * StaticRouteEditActivity, which reads the same keys. Deletes go straight to the presenter as a
 * DELETE request, and onSaveSuccess closes the swipe menu and the saving dialog.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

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
import com.renrorex.ims.network.bean.router.RouteConfig;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.SlideRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.PrefsStore;

public class StaticRouteActivity extends BaseActivity<StaticRoutePresenter> implements StaticRouteView {

    @BindView(R.id.task_header_text)
    TextView textTitle;
    @BindView(R.id.task_header_edit)
    TextView tvMenu;
    @BindView(R.id.list_route)
    SlideRecyclerView routeList;

    /**
     * Routes as last received from the server, sorted; null until showConfig gets a non-null
     * result, and adapter row positions index into this list.
     */
    private List<RouteConfig> routeConfigs;
    private String serialNumber;
    /**
     * Limit on user-created routes; stays at 10 until the server reports a positive limit.
     */
    private int maxRoutes = 10;
    /**
     * Read from the launching intent; when true the add button and every row's delete icon are
     * hidden, and it is passed on to the edit screen on row taps.
     */
    private boolean localMode;
    private StaticAdapter adapter;
    /**
     * Interface entries built by showInterfaces and handed to the edit screen for picking the
     * outgoing interface.
     */
    private List<IfStatus.DevicePort> portList;
    private String devMode;

    /**
     * Bundle keys shared with StaticRouteEditActivity, which reads the same strings.
     */
    private final String portDataKey = "portData";
    private final String configAllKey = "configAll";
    private final String maxKey = "max";
    private final String indexKey = "index";

    @OnClick({R.id.header_fl_back, R.id.task_header_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_fl_back:
                onBackPressed();
                break;
            case R.id.task_header_edit:
                // Only routes with a non-zero creator count toward the limit, so built-in routes
                // never block adding; e.g. with maxRoutes 10, ten user routes plus three built-in
                // give size 10 and the add is refused.
                int size = 0;
                if (!ViewUtils.isEmpty(routeConfigs)) {
                    for (RouteConfig routeConfig : routeConfigs) {
                        if (routeConfig.getCreator() != 0) {
                            size++;
                        }
                    }
                }
                if (size >= maxRoutes) {
                    ToastUtils.showToast(R.string.max_route);
                    return;
                }
                // No step or local flag is sent, so the edit screen opens with its defaults: step
                // 0 (add) and local off.
                Bundle bundle = new Bundle();
                bundle.putString("sn", serialNumber);
                bundle.putInt(maxKey, maxRoutes);
                bundle.putSerializable(portDataKey, (Serializable) portList);
                bundle.putSerializable(configAllKey, (Serializable) routeConfigs);
                bundle.putString("devMode", devMode);
                toNextActivity(StaticRouteEditActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void showInterfaces(List<String> ids) {
        for (String id : ids) {
            IfStatus.DevicePort port = new IfStatus.DevicePort();
            // Each interface name becomes a port entry of type 0, appended to the list created in
            // initActivity.
            port.portType = 0;
            port.portName = id;
            portList.add(port);
        }
    }

    @Override
    public StaticRoutePresenter createPresenter() {
        return new StaticRoutePresenter(this);
    }

    @Override
    public void showConfig(GatewayConfigBean result) {
        routeList.setVisibility(View.VISIBLE);
        // The list is made visible even when the load failed; a null result leaves the previous
        // routes, serial number and limit in place.
        if (result == null) {
            return;
        }

        routeConfigs = result.getRoute_config();
        // Sorts in place by RouteConfig's own ordering; the same list object becomes the adapter
        // data, so click positions match indexes into routeConfigs.
        Collections.sort(routeConfigs);
        serialNumber = result.getSn();
        // A non-positive server limit falls back to 10, e.g. 0 gives 10 while 16 stays 16.
        maxRoutes = result.getMax_route_config() > 0 ? result.getMax_route_config() : 10;
        adapter.setNewData(routeConfigs);
    }

    @Override
    public void onSaveSuccess() {
        //关闭左滑状态
        routeList.closeMenu();
        hideDialog();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_task_list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.static_route);
        tvMenu.setText(R.string.iot_group_add);
        tvMenu.setEnabled(true);
        // Created before the presenter calls below so showInterfaces has a list to append to.
        portList = new ArrayList<>();
        localMode = getIntent().getBooleanExtra("local", false);
        devMode = getIntent().getStringExtra("devMode");
        tvMenu.setVisibility(localMode ? View.GONE : View.VISIBLE);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null);
        // routeConfigs is still null at this point; the real data arrives later through setNewData
        // in showConfig.
        adapter = new StaticAdapter(this.routeConfigs);
        adapter.setEmptyView(emptyView);
        routeList.setAdapter(adapter);
        //设置线性布局
        routeList.setLayoutManager(new LinearLayoutManager(mContext));

        bindListeners();

        // Both loads start only after the adapter and listeners are in place, so their results can
        // be shown and clicked right away.
        presenter.loadConfig();
        presenter.loadInterfaces();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RouteConfig routeConfig = routeConfigs.get(position);

                // Built-in routes (creator 0) can't be opened for editing.
                if (routeConfig.getCreator() == 0) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("sn", serialNumber);
                // Step 1 plus the index tell the edit screen to take this route out of the passed
                // list and edit it.
                bundle.putInt("step", 1);
                bundle.putSerializable(configAllKey, (Serializable) routeConfigs);
                bundle.putInt(indexKey, position);
                bundle.putString("devMode", devMode);
                bundle.putSerializable(portDataKey, (Serializable) portList);
                bundle.putBoolean("local", localMode);
                toNextActivity(StaticRouteEditActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_iv_del:
                        showDeleteDialog(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 删除静态路由
     */
    private void showDeleteDialog(final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ops_delet, null);
        TextView tips = view.findViewById(R.id.text_tips);
        tips.setText(R.string.sure_delete);
        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(view)).setCancelable(false).setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30.0F), 0, ViewUtils.dpToPx(mContext, 30.0F), 0)
                .setInAnimation(R.style.animate_dialog).setOnClickListener(new DialogClickListener() {
            @Override
            public void onClick(PopupDialog dialog, View widget) {
                switch (widget.getId()) {
                    case R.id.cancel_btn:
                        dialog.dismiss();
                        break;
                    case R.id.confirm_btn:
                        dialog.dismiss();
                        // The position captured when the dialog opened indexes the current list;
                        // the request carries both the conf id and the whole old route.
                        RouteConfig routeConfig = routeConfigs.get(position);

                        GatewayConfigBody body = new GatewayConfigBody();
                        body.setReq(GatewayConfigBody.Option.DELETE);
                        body.setMode(GatewayConfigBody.CONFIG.ROUTE);
                        body.setConf_id(routeConfig.getConf_id());
                        body.setSn(serialNumber);
                        body.setProject_id(PrefsStore.getCurManageProjectId());
                        GatewayConfigBody.Old old = new GatewayConfigBody.Old();
                        old.setRoute_conf(routeConfig);
                        body.setOld(old);

                        presenter.saveConfig(body);
                        // onSaveSuccess is what closes this saving dialog again.
                        showSavingDialog();
                        break;
                    default:
                        break;
                }

            }
        }).create().show();
    }


    protected class StaticAdapter extends BaseQuickAdapter<RouteConfig, BaseViewHolder> {
        public StaticAdapter(List<RouteConfig> data) {
            super(R.layout.item_static, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RouteConfig item) {
            // Unnamed routes are shown as Default, the same name the edit screen fills in for
            // them.
            String name = TextUtils.isEmpty(item.getName()) ? "Default" : item.getName();
            int creator = item.getCreator();
            int priority = item.getPriority();
            boolean showBuildIn = creator == 0;
            String target = getString(R.string.target_host_hint) + item.getOut_addr();
            // The second line shows the destination segment with the mask turned into a prefix
            // length by ViewUtils.maskToPrefixLength.
            String gate = getString(R.string.next_hop_hint) + item.getDest_wan_seg() + "/" + ViewUtils.maskToPrefixLength(item.getMask());

            // The second argument of setGone is the visible flag: the delete icon shows only for
            // creator 1, priority below 255 and local mode off, and the built-in label is always
            // shown; built-in rows get the lighter colours.
            helper.setGone(R.id.item_iv_del, creator == 1 && priority < 255 && !localMode)
                    .setGone(R.id.text_buildin, true)
                    .setText(R.id.text_name, name)
                    .setText(R.id.text_target, target)
                    .setText(R.id.text_gate, gate)
                    .setTextColor(R.id.text_target, getResources().getColor(showBuildIn ? R.color.textColor_cc : R.color.textColor_33))
                    .setTextColor(R.id.text_gate, getResources().getColor(showBuildIn ? R.color.textColor_cc : R.color.textColor_33))
                    .setTextColor(R.id.text_name, getResources().getColor(showBuildIn ? R.color.textColor_bc : R.color.eidt_text_color_nomal))
                    .addOnClickListener(R.id.item_iv_del);
        }
    }
}
