/*
 * Form for adding or editing a gateway static route, opened from the route list with all routes,
 * the limit, ports and an optional index. initActivity removes the edited route from that list and
 * fills the form; text changes enable apply and mark changed fields. Apply saves an edit directly,
 * while an add first asks the presenter for the user route count and continues in
 * showUserRouteCount. saveRoute validates the addresses, checks the remaining routes for a
 * duplicate name or segment, builds an INSERT or EDIT body for the presenter, and onSaveResult
 * closes the screen on result 0.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import app.util.ViewUtils;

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
import com.renrorex.ims.activity.router.gateway.PolySettingActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.GatewayConfigBody;
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.bean.router.RouteConfig;
import com.renrorex.ims.utils.DetectedDataValidation;
import com.renrorex.ims.widget.ClearEditText;
import com.renrorex.ims.widget.ToastUtils;

import java.io.Serializable;
import java.util.List;

import app.db.PrefsStore;

public class StaticRouteEditActivity extends BaseActivity<StaticRouteEditPresenter> implements StaticRouteEditView {

    @BindView(R.id.text_wan)
    TextView textWan;
    @BindView(R.id.task_header_text)
    TextView textTitle;
    @BindView(R.id.task_header_edit)
    TextView tvMenu;
    @BindView(R.id.edit_target)
    ClearEditText editTarget;
    @BindView(R.id.edit_mask)
    ClearEditText editMask;
    @BindView(R.id.edit_gate)
    ClearEditText editGate;
    @BindView(R.id.text_wan_label)
    TextView textWanLabel;
    @BindView(R.id.text_ploy_label)
    TextView textPloyLabel;
    @BindView(R.id.text_ploy)
    TextView textPloy;
    @BindView(R.id.text_target_label)
    TextView textTargetLabel;
    @BindView(R.id.text_mask_label)
    TextView textMaskLabel;
    @BindView(R.id.text_gate_label)
    TextView textGateLabel;

    /**
     * Routes received from the list screen; when editing, the edited route has already been
     * removed, so the duplicate checks in saveRoute skip it.
     */
    private List<RouteConfig> routeConfigs;
    private String serialNumber;
    /**
     * The route being edited, or null when adding; taken out of routeConfigs at the passed index.
     */
    private RouteConfig editingRoute;
    /**
     * Time of the last accepted apply click, used to ignore taps within one second of it.
     */
    private long lastClickTime;
    /**
     * 1 (stepEdit) means editing and any other value means adding; 0 when the Bundle has no step.
     */
    private int step;
    private int maxRoutes;
    /**
     * Route name chosen in PolySettingActivity; checked against every other route's name before
     * saving.
     */
    private String policyName;
    private String wanInterface;
    private String targetAddress;
    private String gateAddress;
    private boolean localMode;
    private String devMode;

    private final int stepEdit = 1;

    /**
     * Request codes for the interface and policy pickers, matched in onActivityResult.
     */
    private final int requestInterface = 101;
    private final int requestPolicy = 103;

    private final String portDataKey = "portData";
    private final String configAllKey = "configAll";
    private final String maxKey = "max";
    private final String indexKey = "index";
    private String maskAddress;
    private int index;
    private List<IfStatus.DevicePort> portList;

    @OnTextChanged(value = {R.id.text_ploy, R.id.edit_target, R.id.edit_mask, R.id.edit_gate, R.id.text_wan}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Apply is enabled only while the policy, target, mask, gateway and interface texts are
        // all non-empty.
        boolean enable = !TextUtils.isEmpty(textPloy.getText())
                && !TextUtils.isEmpty(editTarget.getText())
                && !TextUtils.isEmpty(editMask.getText())
                && !TextUtils.isEmpty(editGate.getText())
                && !TextUtils.isEmpty(textWan.getText());
        tvMenu.setEnabled(enable);
        // The current texts are cached on every change, so saveRoute works from these fields
        // rather than the views.
        targetAddress = editTarget.getText().toString();
        maskAddress = editMask.getText().toString();
        gateAddress = editGate.getText().toString();
        // When editing, each label turns warn red once its field differs from the original route
        // and returns to normal when it matches again.
        if (step == stepEdit) {
            textTargetLabel.setTextColor(getResources().getColor(TextUtils.equals(targetAddress, editingRoute.getDest_wan_seg()) ? R.color.eidt_text_color_nomal : R.color.warn_red));
            textMaskLabel.setTextColor(getResources().getColor(TextUtils.equals(maskAddress, editingRoute.getMask()) ? R.color.eidt_text_color_nomal : R.color.warn_red));
            textGateLabel.setTextColor(getResources().getColor(TextUtils.equals(gateAddress, editingRoute.getNext_jump()) ? R.color.eidt_text_color_nomal : R.color.warn_red));
        }
    }

    @OnClick({R.id.header_fl_back, R.id.task_header_edit, R.id.text_wan, R.id.text_ploy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_fl_back:
                onBackPressed();
                break;
            case R.id.task_header_edit:
                long currentTime = System.currentTimeMillis();
                // Applies are throttled to one per second, and lastClickTime moves only on an
                // accepted tap; e.g. after an accepted tap at T, a tap at T+800 ms is ignored and
                // one at T+1200 ms runs.
                if (currentTime - lastClickTime > 1000) {
                    if (step == stepEdit) {
                        saveRoute();
                    } else {
                        //逻辑检测
                        presenter.loadUserRouteCount();
                    }
                    lastClickTime = currentTime;
                }
                break;
            case R.id.text_ploy:
                Bundle ploy = new Bundle();
                ploy.putString("name", policyName);
                // The picker gets the current name, and its choice comes back in onActivityResult
                // under requestPolicy.
                toNextActivityForResult(PolySettingActivity.class, ploy, requestPolicy);
                break;
            case R.id.text_wan:
                Bundle inter = new Bundle();
                inter.putString("inter", wanInterface);
                // The port list from the list screen is forwarded so the picker offers the same
                // interfaces.
                inter.putSerializable(portDataKey, (Serializable) portList);
                toNextActivityForResult(StaticRouteInterActivity.class, inter, requestInterface);
                break;
            default:
                break;
        }
    }

    private void saveRoute() {
        // Checks run in the order destination, mask, gateway; the first invalid one shows its hint
        // and nothing is sent.
        if (!DetectedDataValidation.isValidDestination(targetAddress)) {
            ToastUtils.showToast(R.string.target_hint);
            return;
        }
        if (!DetectedDataValidation.isValidMask(maskAddress)) {
            ToastUtils.showToast(R.string.subnet_mask_hint);
            return;
        }
        if (!DetectedDataValidation.isValidGateway(gateAddress)) {
            ToastUtils.showToast(R.string.gate_hint);
            return;
        }
        // Rewrites the destination through ipToLong and longToIp so the stored text is in the form
        // those helpers produce.
        targetAddress = ViewUtils.longToIp(ViewUtils.ipToLong(targetAddress.split("\\.")));
        String segment = ViewUtils.longToIp(ViewUtils.ipToLong(targetAddress.split("\\.")) & ViewUtils.ipToLong(maskAddress.split("\\.")));

        if (!ViewUtils.isEmpty(routeConfigs)) {
            for (RouteConfig routeConfig : routeConfigs) {
                // Names must be unique among the other routes, built-in ones included.
                if (TextUtils.equals(routeConfig.getName(), policyName)) {
                    ToastUtils.showToast(R.string.name_exist);
                    return;
                }
                String segment_temp = ViewUtils.longToIp(ViewUtils.ipToLong(routeConfig.getDest_wan_seg().split("\\.")) & ViewUtils.ipToLong(routeConfig.getMask().split("\\.")));

                // A conflict needs both the same mask and the same masked segment; the same
                // segment under a different mask is accepted.
                if (TextUtils.equals(routeConfig.getMask(), maskAddress) && TextUtils.equals(segment_temp, segment)) {
                    ToastUtils.showToast(R.string.segment_conflict);
                    return;
                }
            }
        }

        RouteConfig config = new RouteConfig();

        GatewayConfigBody body = new GatewayConfigBody();
        config.setName(policyName);
        config.setDest_wan_seg(targetAddress);
        config.setMask(maskAddress);
        config.setNext_jump(gateAddress);
        config.setOut_addr(String.valueOf(wanInterface));
        // An edit keeps the original conf id and priority, and sends the new route in NewBean
        // alongside the original in Old.
        if (step == stepEdit) {
            body.setConf_id(editingRoute.getConf_id());
            config.setConf_id(editingRoute.getConf_id());
            config.setPriority(editingRoute.getPriority());

            GatewayConfigBody.NewBean newBean = new GatewayConfigBody.NewBean();
            newBean.setRoute_conf(config);
            body.setNewBean(newBean);

            GatewayConfigBody.Old old = new GatewayConfigBody.Old();
            old.setRoute_conf(editingRoute);
            body.setOld(old);
        } else {
            // A new route gets priority 60, below the 255 at which the list stops offering delete,
            // and is sent in Old.
            config.setPriority(60);
            GatewayConfigBody.Old old = new GatewayConfigBody.Old();
            old.setRoute_conf(config);
            body.setOld(old);
        }

        body.setProject_id(PrefsStore.getCurManageProjectId());
        body.setMode(GatewayConfigBody.CONFIG.ROUTE);
        body.setSn(serialNumber);
        body.setReq(step == stepEdit ? GatewayConfigBody.Option.EDIT : GatewayConfigBody.Option.INSERT);

        // The saving dialog goes up before the request; onSaveResult either leaves the screen or
        // hides the dialog.
        showSavingDialog();
        presenter.saveConfig(body);

    }

    @Override
    public void showUserRouteCount(int countValid) {
        // Reached only for adds; e.g. with maxRoutes 10 a count of 10 is refused while 9 goes on
        // to saveRoute.
        if (countValid >= maxRoutes) {
            ToastUtils.showToast(R.string.max_route);
        } else {
            saveRoute();
        }
    }

    @Override
    public void onSaveResult(int result) {
        if (result == 0) {
            // Result 0 closes the form; any other value keeps the entries so the user can retry.
            onBackPressed();
        } else {
            hideDialog();
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_static_route;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        localMode = bundle.getBoolean("local");
        step = bundle.getInt("step", 0);
        serialNumber = bundle.getString("sn");
        // Falls back to 10 when no limit is passed.
        maxRoutes = bundle.getInt(maxKey, 10);
        routeConfigs = (List<RouteConfig>) bundle.getSerializable(configAllKey);
        index = bundle.getInt(indexKey, -1);
        portList = (List<IfStatus.DevicePort>) bundle.getSerializable(portDataKey);
        devMode = bundle.getString("devMode");

        // Index -1 (no index passed) means adding; otherwise the route at that position is removed
        // from the list and becomes editingRoute.
        if (index != -1 && !ViewUtils.isEmpty(routeConfigs)) {//修改
            editingRoute = routeConfigs.remove(index);
        }
        tvMenu.setText(R.string.apply);
        // Enabled before fillFormFromRoute, whose setText calls fire afterTextChanged and settle
        // the final enabled state.
        tvMenu.setEnabled(true);
        fillFormFromRoute();
        // Applied after fillFormFromRoute because that method may switch localMode on for
        // read-only routes.
        tvMenu.setVisibility(localMode ? View.GONE : View.VISIBLE);
        textTitle.setText(step == stepEdit ? R.string.static_route_setting : R.string.static_route_add);

    }

    /**
     * 填装数据
     */
    private void fillFormFromRoute() {
        //默认wan口
        textWan.setText(ViewUtils.isEmpty(portList) ? "" : portList.get(0).portName);
        // Defaults to the first port name, or an empty string when no ports were passed.
        wanInterface = textWan.getText().toString();
        if (editingRoute == null) {
            return;
        }

        // Built-in routes and routes with priority 255 or above become read-only by switching on
        // local mode, which hides the apply button once the form is filled.
        localMode = localMode || editingRoute.getCreator() == 0 || editingRoute.getPriority() >= 255;
        policyName = TextUtils.isEmpty(editingRoute.getName()) ? "Default" : editingRoute.getName();
        textPloy.setText(policyName);

        editTarget.setText(editingRoute.getDest_wan_seg());
        editMask.setText(editingRoute.getMask());
        editGate.setText(editingRoute.getNext_jump());
        wanInterface = editingRoute.getOut_addr();
        textWan.setText(wanInterface);

        // The interface picker is disabled for built-in routes.
        textWan.setEnabled(editingRoute.getCreator() != 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == requestInterface) {
            wanInterface = data.getStringExtra("inter");
            textWan.setText(wanInterface);
            if (step == stepEdit) {
                // When editing, the interface label turns red if the picked interface differs from
                // the original.
                textWanLabel.setTextColor(getResources().getColor(TextUtils.equals(wanInterface, editingRoute.getOut_addr()) ? R.color.eidt_text_color_nomal : R.color.warn_red));

            }
        } else if (resultCode == RESULT_OK && requestCode == requestPolicy) {
            policyName = data.getStringExtra("name");
            textPloy.setText(policyName);
            if (step == stepEdit) {
                // An unnamed original is shown as Default, so picking Default counts as unchanged.
                if (TextUtils.isEmpty(editingRoute.getName())) {
                    //无名
                    textPloyLabel.setTextColor(getResources().getColor(TextUtils.equals(policyName, "Default") ? R.color.eidt_text_color_nomal : R.color.warn_red));
                } else {
                    textPloyLabel.setTextColor(getResources().getColor(TextUtils.equals(policyName, editingRoute.getName()) ? R.color.eidt_text_color_nomal : R.color.warn_red));
                }
            }

        }
    }

    @Override
    public StaticRouteEditPresenter createPresenter() {
        return new StaticRouteEditPresenter(this);
    }
}
