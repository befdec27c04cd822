/*
 * Shows a switch's ports as a checkable list and saves the checked ones as the ntrust_port list of
 * a switch-setting request. initActivity reads the port list, the switch config and the previously
 * trusted ports from intent extras. It sorts the ports, gives them to the adapter and then marks
 * the trusted ones as checked. The user can toggle rows by tapping a row's checkbox or more-icon,
 * or by dragging through the list's left area. Confirming gathers the checked ports through
 * getCheckedPorts and sends the request through SwitchConfigPresenter; on success, onRefreshData
 * closes the screen.
 */
package com.renrorex.ims.activity.router.switchconfig;

import contract.SwitchConfigView;
import app.util.ViewUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.SwitchSettingBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PortListActivity extends BaseActivity<SwitchConfigPresenter> implements
        SwitchConfigView {

    /**
     * The ports as read from the intent and sorted; this same list is handed to the adapter and
     * scanned by restoreChecked.
     */
    private List<SwitchConfigBean.ReqData.PortInfo> portInfos;
    /**
     * Starts out as the trusted ports passed in, then is replaced by the adapter's checked ports
     * when the user confirms.
     */
    private List<String> trustPorts;

    private SwitchConfigBean switchConfig;
    private String deviceSn;

    private Adapter adapter;
    private boolean readOnly;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv)
    MoveChoiceRecyclerView rv;

    // 聚合端口（AGGn）按编号排序，其余视为相等
    Comparator<SwitchConfigBean.ReqData.PortInfo> portComparator = new Comparator<SwitchConfigBean.ReqData.PortInfo>() {

        @Override
        public int compare(SwitchConfigBean.ReqData.PortInfo portInfo1, SwitchConfigBean.ReqData.PortInfo portInfo2) {

            // Ports whose name contains "AGG" are ordered by the number left after removing "AGG",
            // so AGG2 comes before AGG10. Non-AGG ports come before AGG ports and compare equal
            // to each other. A bare
            // "AGG" leaves an empty string, and parseInt then throws NumberFormatException.
            if (portInfo1.port.contains("AGG") && portInfo2.port.contains("AGG")) {
                int n1 = Integer.parseInt(portInfo1.port.replace("AGG", ""));
                int n2 = Integer.parseInt(portInfo2.port.replace("AGG", ""));
                if (n1 == n2) {
                    return 0;
                } else if (n1 > n2) {
                    return 1;
                } else {
                    return -1;
                }
            } else {
                return Boolean.compare(portInfo1.port.contains("AGG"), portInfo2.port.contains("AGG"));
            }
        }
    };

    @Override
    public SwitchConfigPresenter createPresenter() {
        return new SwitchConfigPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_port_list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // In router mode rows are drawn read-only; see the readOnly check in convert.
        readOnly = NetworkHelper.getInstance().isRouterMode();
        trustPorts = (List<String>) getIntent().getSerializableExtra("trustPort");
        deviceSn = getIntent().getStringExtra("keySn");

        switchConfig = (SwitchConfigBean) getIntent().getSerializableExtra("switchSetting");
        // The port list is read and sorted only when a switch config was passed in; otherwise
        // portInfos stays null and restoreChecked returns at once.
        if (switchConfig != null) {
            portInfos = (List<SwitchConfigBean.ReqData.PortInfo>) getIntent().getSerializableExtra("vlanAdvanceSet");
            Collections.sort(portInfos, portComparator);
        }

        textTitle.setText(R.string.lkdj_trunk_port);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(R.string.sure);
        // The confirm menu is enabled only when there is at least one port to pick.
        tvMenu.setEnabled(!ViewUtils.isEmpty(portInfos));

        adapter = new Adapter(portInfos);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        setClickListener();
        // Runs after the adapter is built. It only sets isChecked on the port objects; convert
        // then reads those flags when each row is drawn.
        restoreChecked();
    }

    private void setClickListener() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Dragging through the left area calls selectRange with the area type first and the row
        // position second, which lets the user check or uncheck several rows in one motion.
        rv.setmLeftAreaMoveListener(new MoveChoiceRecyclerView.LeftAreaMoveListener() {
            @Override
            public void onLeftAreaMove(int i, int j) {
                adapter.selectRange(i, j);
            }
        });
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_more:
            case R.id.checkbox:
                // A tapped checkbox has already toggled itself, so its state is copied. For
                // iv_more, the row's flag is flipped, and the row is redrawn.
                if (view instanceof CheckBox) {
                    this.adapter.getData().get(position).isChecked = ((CheckBox) view).isChecked();
                } else {
                    SwitchConfigBean.ReqData.PortInfo item = this.adapter.getData().get(position);
                    item.isChecked = !item.isChecked;
                    this.adapter.notifyItemChanged(position);
                }
                break;
        }
    }

    /**
     * This callback, showSwitchConfig and onRequestDone are required by SwitchConfigView but do
     * nothing on this screen.
     */
    @Override
    public void showRouterInfo(RouterInfoBean info) {

    }

    @Override
    public void showSwitchConfig(SwitchConfigBean bean) {

    }

    @Override
    public void onRequestFailed() {
        hideDialog();
    }

    @Override
    public void onRequestDone() {

    }

    @Override
    public void onRefreshData() {
        hideDialog();
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_image_button:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // The checked ports must be collected before saveData runs, because saveData sends
                // trustPorts as ntrust_port.
                trustPorts = adapter.getCheckedPorts();
                saveData();
                break;
        }
    }

    private void saveData() {
        // The dialog shown here is closed by onRequestFailed or onRefreshData.
        showSavingDialog();

        SwitchSettingBody.ReqData reqData = new SwitchSettingBody.ReqData();
        SwitchSettingBody.ReqData.DefRouter defRouter = new SwitchSettingBody.ReqData.DefRouter();
        SwitchSettingBody.ReqData.VlanConfig vlanconfig = new SwitchSettingBody.ReqData.VlanConfig();

        // The add and delete VLAN fields and vlan_set are sent as empty values, not null. Only
        // ntrust_port takes new data; router_switch and loop are copied from the config passed
        // into the screen.
        vlanconfig.add_vlan = "";
        vlanconfig.del_vlan = "";

        reqData.def_router = defRouter;

        defRouter.router_switch = switchConfig.resp_data.def_router.router_switch;
        defRouter.ntrust_port = trustPorts;

        reqData.loop = switchConfig.resp_data.loop;
        reqData.vlan_config = vlanconfig;

        reqData.vlan_set = new ArrayList<>();

        SwitchSettingBody switchSettingBody = new SwitchSettingBody();
        // project_id comes from the current network type and sn comes from the "keySn" intent
        // extra.
        switchSettingBody.project_id = NetworkHelper.getInstance().getNetworkType();
        switchSettingBody.sn = deviceSn;
        switchSettingBody.req_data = reqData;

        presenter.saveSwitchSetting(switchSettingBody);
    }

    /**
     * Only sets flags to true and never clears one. A port matches by its port, group or
     * elect_light_num field.
     * Nothing happens if either list is null.
     */
    private void restoreChecked() {
        if (trustPorts == null || portInfos == null) {
            return;
        }
        for (int i = 0; i < portInfos.size(); i++) {
            SwitchConfigBean.ReqData.PortInfo info = portInfos.get(i);
            // Example: with trustPorts ["3", "AGG1"], a port whose port is "5" and whose group is
            // "AGG1" is checked, because it matches on group.
            if (trustPorts.contains(info.port)
                    || (!TextUtils.isEmpty(info.group) && trustPorts.contains(info.group))
                    || (!TextUtils.isEmpty(info.elect_light_num) && trustPorts.contains(info.elect_light_num))) {
                info.isChecked = true;
            }
        }
    }

    protected  class Adapter extends BaseQuickAdapter<SwitchConfigBean.ReqData.PortInfo, BaseViewHolder> {

        /**
         * selectedPosition actually holds the last area type passed to selectRange, with -1
         * meaning no drag in progress; selectionChecked is the value given to every row the drag
         * passes over.
         */
        private int selectedPosition = -1;// 上一次的区域类型
        private boolean selectionChecked = false;// 当前要设置的状态

        public Adapter(List<SwitchConfigBean.ReqData.PortInfo> list) {
            super(R.layout.item_port, list);
        }

        // 根据端口状态和连接速率选择端口图标
        private int getIconResId(SwitchConfigBean.ReqData.PortInfo port) {
            int link_speed = port.link_speed;
            int resourceId = R.drawable.port_gray_100;
            if (link_speed == 1) {
                resourceId = R.drawable.port_green_10;
            } else if (link_speed == 2 || link_speed == 3) {
                resourceId = R.drawable.port_green_100;
            }

            if (port.status == 2) {
                if (link_speed == 1) {
                    resourceId = R.drawable.port_gray_10;
                } else if (link_speed == 2 || link_speed == 3) {
                    resourceId = R.drawable.port_green_unplug;
                } else {
                    resourceId = R.drawable.port_gray_unplug;
                }
                return resourceId;
            }

            if (port.port_label == 4) {
                if (link_speed == 1) {
                    resourceId = R.drawable.upport_green_10;
                } else if (link_speed == 2 || link_speed == 3) {
                    resourceId = R.drawable.upport_green_100;
                } else {
                    resourceId = R.drawable.upport_gray_100;
                }
                return resourceId;
            }

            // Grouped ports get the same icons as the starting default, but returning here keeps
            // the PoE and port_type branches below from replacing them.
            if (!TextUtils.isEmpty(port.group)) {
                int ppSpeed = port.link_speed;
                if (ppSpeed == 1) {
                    resourceId = R.drawable.port_green_10;
                } else if (ppSpeed == 2 || ppSpeed == 3) {
                    resourceId = R.drawable.port_green_100;
                } else {
                    resourceId = R.drawable.port_gray_100;
                }
                return resourceId;
            }

            if (port.poe_status == 3) {

                if (link_speed == 1) {
                    resourceId = R.drawable.port_bule_10;
                } else if (link_speed == 2 || link_speed == 3) {
                    resourceId = R.drawable.port_bule_100;
                } else {
                    resourceId = R.drawable.port_bule_gray_100;
                }
                return resourceId;
            }

            if (port.poe_status == 2 ) {

                if (link_speed == 1) {
                    resourceId = R.drawable.port_yellow_10;
                } else if (link_speed == 2 || link_speed == 3) {
                    resourceId = R.drawable.port_yellow_100;
                } else {
                    resourceId = R.drawable.port_yellow_gray_100;
                }
                return resourceId;
            }

            if (port.port_type == 0) {

                if (link_speed == 1) {
                    resourceId = R.drawable.port_orange_10;
                } else if (link_speed == 2 || link_speed == 3) {
                    resourceId = R.drawable.port_orange_100;
                } else {
                    resourceId = R.drawable.port_orange_gray_100;
                }
                return resourceId;
            }
            return resourceId;
        }

        @Override
        protected void convert(BaseViewHolder helper, SwitchConfigBean.ReqData.PortInfo item) {
            String portDes = TextUtils.isEmpty(item.name) ? "" : "(" + item.name + ")";
            // An AGG port that is neither status 2 nor port_label 4 is labelled with its raw port
            // string only, with no name suffix. Example: "AGG1" is shown as just "AGG1".
            boolean isAgg = (item.status != 2) && (item.port_label != 4) && (item.port.contains("AGG"));
            // With no elect_light_num, the label is real_name, or the port word plus port when
            // real_name is empty too. Otherwise it is the port word plus elect_light_num, "/" and
            // real_name.
            String name = TextUtils.isEmpty(item.elect_light_num) ? TextUtils.isEmpty(item.real_name) ? getString(R.string.port) + item.port : item.real_name : getString(R.string.port) + item.elect_light_num + "/" + item.real_name;

            helper.setImageResource(R.id.iv_port, getIconResId(item))
                    .setText(R.id.tv_name, isAgg ? (item.port) : (name + portDes))
                    .setChecked(R.id.checkbox, item.isChecked);
            // In read-only mode the checkbox cannot be clicked and no child click listeners are
            // added, so onItemChildClick never runs.
            if (readOnly) {
                CheckBox checkBox = helper.getView(R.id.checkbox);
                checkBox.setClickable(false);
            } else {
                helper.addOnClickListener(R.id.iv_more)
                        .addOnClickListener(R.id.checkbox);
            }
        }

        /**
         * For each checked row it returns group first, then elect_light_num, then port, which are
         * the same three fields restoreChecked matches on. A group is added once for each checked
         * member, so two checked ports in group "AGG1" give "AGG1" twice.
         */
        public List<String> getCheckedPorts() {
            List<String> checkedList = new ArrayList<>();
            if (getData() != null) {
                for (int i = 0; i < getData().size(); i++) {
                    SwitchConfigBean.ReqData.PortInfo info = getData().get(i);
                    if (info.isChecked) {
                        if (!TextUtils.isEmpty(info.group)) {
                            checkedList.add(info.group);
                        } else {
                            checkedList.add(TextUtils.isEmpty(info.elect_light_num) ? info.port : info.elect_light_num);
                        }
                    }
                }
            }
            return checkedList;
        }

        /**
         * 移动区域改变
         *
         * @param type     -1 表示重置，0 或 1 时更新该项的选中状态
         * @param position 移进来的position
         */
        public void selectRange(int type, int position) {
            List<SwitchConfigBean.ReqData.PortInfo> items = getData();
            if (type == -1) {
                selectedPosition = type;
            } else {
                // Types other than -1, 0 or 1, and positions outside the list, are ignored.
                // Example: a drag with type 0 that starts on an unchecked row sets
                // selectionChecked to true, and every row passed over is then checked until a
                // reset or a different type arrives.
                if ((type == 0 || type == 1) && position < items.size() && position >= 0) {
                    SwitchConfigBean.ReqData.PortInfo tempBean = items.get(position);
                    if (selectedPosition != type) {
                        selectedPosition = type;
                        //区域类型改变时，选中状态取当前项相反的
                        selectionChecked = !tempBean.isChecked;
                    }
                    tempBean.isChecked = selectionChecked;
                    notifyItemChanged(position);
                }
            }
        }

    }

}
