/*
 * Lets the user tick switch ports from a list that arrives as a serializable extra under
 * "vlanAdvanceSet", then returns the adapter's list under the same key with RESULT_OK when Done is
 * pressed. Ports can be toggled by tapping a row or its checkbox, or by dragging across the left
 * area of MoveChoiceRecyclerView, which sets each row it reaches to one shared state. A port with
 * a non-empty group whose name lacks "AGG" is locked in all three paths. After every change,
 * updateMenuEnabled keeps Done enabled only while at least one port is checked.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import app.util.FormatUtils;

import common.Common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

import java.io.Serializable;
import java.util.List;

public class PortListChoiceActivity extends BaseActivity {

    @BindView(2131299346)
    TextView textTitle;
    @BindView(2131299871)
    TextView tvMenu;
    @BindView(2131298462)
    MoveChoiceRecyclerView portList;
    /**
     * Created in setupPortList; its data is the list read by updateMenuEnabled and returned by the
     * Done button.
     */
    private Adapter adapter;
    /**
     * Taps look up the port in this list but write isChecked through the adapter's data.
     */
    private List<SwitchConfigBean.ReqData.PortInfo> portInfoList;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_port_list_choice;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.base_port_choice);
        tvMenu.setText(R.string.base_done);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setEnabled(true);

        Intent intent = getIntent();
        portInfoList = (List<SwitchConfigBean.ReqData.PortInfo>) intent.getSerializableExtra("vlanAdvanceSet");

        // Must run before updateMenuEnabled, which reads the adapter's data and would fail while
        // adapter is still null.
        setupPortList();
        updateMenuEnabled();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    private void setupPortList() {
        adapter = new Adapter(portInfoList);
        portList.setAdapter(adapter);
        portList.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int oldValue = position;
                int viewId = view.getId();
                // Both ids are registered as clickable children in convert, so a tap on the row
                // and a tap on the checkbox both arrive here.
                if (viewId == R.id.switch_item_port || viewId == R.id.checkbox_select_port_item) {
                    SwitchConfigBean.ReqData.PortInfo portInfo = portInfoList.get(oldValue);
                    // Ports that belong to a group and are not themselves an aggregate cannot be
                    // toggled; convert and handleItemMove apply the same rule.
                    if (!TextUtils.isEmpty(portInfo.group) && !portInfo.port.contains("AGG")) {
                        return;
                    }
                    // A tapped CheckBox has already flipped itself, so its new state is copied; a
                    // row tap flips the state shown by the row's checkbox and needs
                    // notifyItemChanged to redraw it.
                    if (view instanceof CheckBox) {
                        PortListChoiceActivity.this.adapter.getData().get(oldValue).isChecked = ((CheckBox) view).isChecked();
                    } else {
                        CompoundButton sharedCheckBox = (CheckBox) view.findViewById(R.id.checkbox_select_port_item);
                        PortListChoiceActivity.this.adapter.getData().get(oldValue).isChecked = (!sharedCheckBox.isChecked());
                        PortListChoiceActivity.this.adapter.notifyItemChanged(oldValue);
                    }

                    updateMenuEnabled();
                }
            }
        });

        portList.setmLeftAreaMoveListener(new MoveChoiceRecyclerView.LeftAreaMoveListener() {
            @Override
            public void onLeftAreaMove(int from, int to) {
                // The boolean from handleItemMove is ignored; the menu is rechecked after every
                // move step.
                adapter.handleItemMove(from, to);
                updateMenuEnabled();
            }
        });


    }


    @OnClick({R.id.tv_cancel_bar, R.id.tv_menu_bar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_bar:
                onBackPressed();
                break;
            case R.id.tv_menu_bar:
                Intent intent = new Intent();
                // The list holds the same PortInfo objects that were changed in place, so the
                // caller receives the edited isChecked flags.
                intent.putExtra("vlanAdvanceSet", (Serializable) adapter.getData());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * 根据当前选中端口更新可用状态
     */
    private void updateMenuEnabled() {
        List<SwitchConfigBean.ReqData.PortInfo> data = adapter.getData();
        // Disabled first and enabled on the first checked port, so an empty list, or one with
        // nothing checked, leaves Done disabled.
        tvMenu.setEnabled(false);
        for (int i = 0; i < data.size(); i++) {
            SwitchConfigBean.ReqData.PortInfo item = data.get(i);
            if (item.isChecked) {
                tvMenu.setEnabled(true);
                break;
            }
        }
    }

    protected class Adapter extends BaseQuickAdapter<SwitchConfigBean.ReqData.PortInfo, BaseViewHolder> {

        /**
         * Start position of the current drag gesture; -1 means no gesture has begun, so the next
         * move picks a new targetChecked.
         */
        private int lastMoveStart = -1;
        /**
         * State painted onto every row reached during one gesture.
         */
        private boolean targetChecked = false;

        public Adapter(List<SwitchConfigBean.ReqData.PortInfo> data) {
            super(R.layout.item_port_frist_level, data);
        }

        /**
         * A later branch overrides the base icon chosen by link_speed, in priority order: status 2
         * (loop), port_label 4 (sensor), a non-empty group, poe_status 3, poe_status 2, then
         * port_type 0. Within each branch link_speed 1 picks the 100m icon, 2 or 3 the 1000m icon,
         * any other value the plain one. For example status 1, port_label 0, empty group,
         * poe_status 3 and link_speed 2 gives ic_brush_port_1000m_poe_using.
         */
        private int getIconResId(SwitchConfigBean.ReqData.PortInfo item) {
            int iconId;
            switch (item.link_speed) {
                case 1:
                    iconId = R.drawable.ic_brush_port_100m_disconnect;
                    break;
                case 2:
                case 3:
                    iconId = R.drawable.ic_brush_port_1000m_disconnect;
                    break;
                default:
                    iconId = R.drawable.ic_brush_port_disable;
                    break;
            }
            if (item.status == 2) {
                switch (item.link_speed) {
                    case 1:
                        iconId = R.drawable.ic_brush_port_100m_loop;
                        break;
                    case 2:
                    case 3:
                        iconId = R.drawable.ic_brush_port_1000m_loop;
                        break;
                    default:
                        iconId = R.drawable.ic_brush_port_loop;
                        break;
                }
            } else if (item.port_label == 4) {
                switch (item.link_speed) {
                    case 1:
                        iconId = R.drawable.ic_brush_port_100m_sensor;
                        break;
                    case 2:
                    case 3:
                        iconId = R.drawable.ic_brush_port_1000m_sensor;
                        break;
                    default:
                        iconId = R.drawable.ic_brush_port_sensor;
                        break;
                }
            } else if (!TextUtils.isEmpty(item.group)) {
                switch (item.link_speed) {
                    case 1:
                        iconId = R.drawable.ic_brush_port_100m_disconnect;
                        break;
                    case 2:
                    case 3:
                        iconId = R.drawable.ic_brush_port_1000m_disconnect;
                        break;
                    default:
                        iconId = R.drawable.ic_brush_port_disable;
                        break;
                }
            } else if (item.poe_status == 3) {
                switch (item.link_speed) {
                    case 1:
                        iconId = R.drawable.ic_brush_port_100m_poe_using;
                        break;
                    case 2:
                    case 3:
                        iconId = R.drawable.ic_brush_port_1000m_poe_using;
                        break;
                    default:
                        iconId = R.drawable.ic_poe_using;
                        break;
                }
            } else if (item.poe_status == 2) {
                switch (item.link_speed) {
                    case 1:
                        iconId = R.drawable.ic_brush_port_100m_poe_disable;
                        break;
                    case 2:
                    case 3:
                        iconId = R.drawable.ic_brush_port_1000m_poe_disable;
                        break;
                    default:
                        iconId = R.drawable.ic_brush_port_poe_disable;
                        break;
                }
            } else if (item.port_type == 0) {
                switch (item.link_speed) {
                    case 1:
                        iconId = R.drawable.ic_brush_port_100m_light;
                        break;
                    case 2:
                    case 3:
                        iconId = R.drawable.ic_brush_port_1000m_light;
                        break;
                    default:
                        iconId = R.drawable.ic_brush_port_light;
                        break;
                }
            }
            return iconId;
        }

        @Override
        protected void convert(BaseViewHolder helper, SwitchConfigBean.ReqData.PortInfo item) {
            // The group label follows the same priority as getIconResId: it shows only when
            // neither the loop nor the sensor case applies and the group is non-empty.
            boolean useGroupLabel = false;
            if (item.status != 2) {
                if (item.port_label != 4) {
                    if (!TextUtils.isEmpty(item.group)) {
                        useGroupLabel = true;
                    }
                }
            }

            // A name "uplink" becomes "(uplink)"; an empty name adds nothing.
            String multiPortName = TextUtils.isEmpty(item.name) ? "" : "(" + item.name + ")";

            boolean isLightPort = getString(2131823579).equalsIgnoreCase(item.if_type);
            String portPvidStr = item.vlan.pvid > 0 ? (getString(R.string.vlan_word) + item.vlan.pvid) : "";
            String secondDesc = "";

            // if_type is matched case-insensitively against string resources; the type that sets
            // isLightPort keeps secondDesc empty.
            if (!getString(2131823579).equalsIgnoreCase(item.if_type)) {
                if (getString(2131823580).equalsIgnoreCase(item.if_type)) {
                    if (!TextUtils.isEmpty(item.vlan.tagged)) {
                        // The tagged value is parsed into integers and rejoined with commas, so
                        // the text shows the parsed list rather than the raw string.
                        String taggedText = joinStrings(Common.toStringList(FormatUtils.parseIntList(item.vlan.tagged)));
                        // Fall back to the raw tagged value when nothing could be parsed
                        secondDesc = getString(R.string.tag_node_content) + (TextUtils.isEmpty(taggedText) ? item.vlan.tagged : taggedText);
                    }
                } else if (getString(2131822707).equalsIgnoreCase(item.if_type)) {
                    // Shows the tagged value as the previous setting and the untagged value as the
                    // current one, separated by three spaces; a missing value shows as empty.
                    StringBuffer levelPortsInfoStr = new StringBuffer(getString(R.string.trunk_node_content_priv) + (TextUtils.isEmpty(item.vlan.tagged) ? "" : item.vlan.tagged) + " " + " " + " " + getString(R.string.trunk_node_content_now) + (TextUtils.isEmpty(item.vlan.untagged) ? "" : item.vlan.untagged));
                    secondDesc = levelPortsInfoStr.toString();
                } else {
                    secondDesc = "";
                }
            }

            // With no elect_light_num, real_name is used if present, otherwise the base_port text
            // plus port, e.g. port "3" gives that text followed by "3"; with elect_light_num "1"
            // and real_name "GE2" it gives the base_port text plus "1/GE2".
            String realPortInfo = TextUtils.isEmpty(item.elect_light_num) ? (TextUtils.isEmpty(item.real_name) ? getString(R.string.base_port) + item.port
                    : item.real_name) :
                    getString(R.string.base_port) + item.elect_light_num + "/" + item.real_name;
            // Aggregate ports show their raw port name with no "(name)" suffix.
            String descText = item.port.contains("AGG") ? item.port : (realPortInfo + multiPortName);
            CheckBox checkBox = helper.getView(R.id.checkbox_select_port_item);
            // A locked port's checkbox is disabled so it cannot be ticked by hand.
            if (!TextUtils.isEmpty(item.group) && !item.port.contains("AGG")) {
                checkBox.setEnabled(false);
            } else {
                checkBox.setEnabled(true);
            }
            int iconId = getIconResId(item);
            // Names of ports with link_speed 0 are drawn in the disabled colour, and the group
            // label drops every "AGG" from the group text.
            helper.setImageResource(R.id.iv_port_logo, iconId)
                    .setChecked(R.id.checkbox_select_port_item, item.isChecked)
                    .setText(R.id.tv_port_name, descText)
                    .setText(R.id.tv_port_group, useGroupLabel ? item.group.replace("AGG", "") : "")
                    .setTextColor(R.id.tv_port_name, item.link_speed == 0 ? getResources().getColor(R.color.disableBgColor) : getResources().getColor(R.color.colorGreyTextDark))
                    .setText(R.id.tv_port_mode, item.if_type)
                    .setTextColor(R.id.tv_port_mode, isLightPort ? getResources().getColor(R.color.cyanBlue) :
                            getResources().getColor(R.color.greyDd))
                    .setText(R.id.tv_port_pvid_status, portPvidStr)
                    .setText(R.id.tv_tag_node_type, secondDesc)
                    .addOnClickListener(R.id.checkbox_select_port_item)
                    .addOnClickListener(R.id.switch_item_port);
        }

        /**
         * Joins with commas and no trailing separator: ["10", "20"] gives "10,20", while null or
         * an empty list gives "".
         */
        private String joinStrings(List<String> lists) {
            StringBuilder builder = new StringBuilder();
            if (lists != null) {
                for (int i = 0; i < lists.size(); i++) {
                    builder.append(lists.get(i));
                    if (i < lists.size() - 1) {
                        builder.append(",");
                    }
                }
            }
            return builder.toString();
        }

        /**
         * Always returns false. A start of -1 resets the gesture, and only starts 0 and 1 change
         * anything. The first call with a new start sets targetChecked to the opposite of the
         * reached item's state, and later calls copy that value. Example: from a reset, start 0
         * reaches unchecked row 3, so targetChecked becomes true and row 3 is checked; start 0
         * then reaching already checked row 4 leaves it checked.
         */
        public boolean handleItemMove(int start, int end) {
            List<SwitchConfigBean.ReqData.PortInfo> mData = getData();
            if (start == -1) {
                lastMoveStart = start;
                return false;
            }

            if (start == 0 || start == 1) {

                // An end outside the list is ignored instead of throwing on mData.get.
                if (end >= mData.size() || end < 0) return false;

                SwitchConfigBean.ReqData.PortInfo item = mData.get(end);
                // Locked ports are skipped without changing the gesture state, so the first
                // unlocked row reached decides targetChecked.
                if (!TextUtils.isEmpty(item.group) && !item.port.contains("AGG")) {
                    return false;
                }
                // A new move gesture takes the inverse of the first touched item's state
                if (lastMoveStart != start) {
                    lastMoveStart = start;
                    targetChecked = !item.isChecked;
                }
                item.isChecked = targetChecked;
                notifyItemChanged(end);
            }

            return false;
        }
    }

}
