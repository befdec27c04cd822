/*
 * Draws one cell per switch port, with icon, port name, aggregation group, feature badge and group
 * dividers. Cells are drawn from each port's data and from two pieces of adapter state: the
 * selected port names and the display mode. togglePort and setDisplayMode change that state and
 * rebind everything. A mode other than 1 puts that mode's badge on every selected port.
 */
package com.renrorex.ims.activity.router.switchdetail;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.router.RouterInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PortTerminalAdapter extends BaseQuickAdapter<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo, BaseViewHolder> {
    /**
     * Port names (item.getPort()) picked by the user; they are shown in bold with a highlight
     * colour and can override the badge.
     */
    private List<String> selectedPorts = new ArrayList<>();
    /**
     * Mode 1 adds no override. Modes 2, 3 and 5 to 12 match the port_label codes used in
     * getPortLabelRes.
     */
    private int displayMode = 1;
    private boolean showAllPorts;

    public PortTerminalAdapter(List<RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo> data, boolean showAllPorts) {
        super(R.layout.item_port_terminal, data);
        this.showAllPorts = showAllPorts;
    }

    /**
     * Six icons are chosen from connectStatus and portStatus, but portStatus is ignored when
     * port_type is 0.
     */
    private int getPortIconRes(RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo item, boolean portStatus, boolean connectStatus) {
        if (connectStatus) {
            if (item.getPort_type() == 0)
                return 2131624967;
            else
                return portStatus ? 2131624968 : 2131624966;
        } else {
            if (item.getPort_type() == 0)
                return 2131624963;
            else
                return portStatus ? 2131624964 : 2131624961;
        }
    }

    private int getPortLabelRes(RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo item) {
        // While a mode is active, a selected port shows that mode's badge. For example, in mode 6
        // a selected port gets ic_port_isolate even if its own port_label is 2.
        if (displayMode == 2 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_boot_loop_detection;
        else if (displayMode == 3 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_cable_diagnosis;
        else if (displayMode == 5 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_port_feature_qinq;
        else if (displayMode == 6 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_port_isolate;
        else if (displayMode == 7 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_broadcast_storm;
        else if (displayMode == 8 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_port_mirror;
        else if (displayMode == 9 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_port_separate;
        else if (displayMode == 10 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_broadcast_storm_unicast;
        else if (displayMode == 11 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_port_filtration;
        else if (displayMode == 12 && selectedPorts.contains(item.getPort()))
            return R.mipmap.ic_port_mirror_dst;

        // Otherwise the port's own port_label picks the badge with the same code mapping. Codes 1
        // and 4 and unknown codes return 0, which hides the badge view.
        if (item.getPort_label() == 2)
            return R.mipmap.ic_boot_loop_detection;
        else if (item.getPort_label() == 3)
            return R.mipmap.ic_cable_diagnosis;
        else if (item.getPort_label() == 5)
            return R.mipmap.ic_port_feature_qinq;
        else if (item.getPort_label() == 6)
            return R.mipmap.ic_port_isolate;
        else if (item.getPort_label() == 7)
            return R.mipmap.ic_broadcast_storm;
        else if (item.getPort_label() == 8)
            return R.mipmap.ic_port_mirror;
        else if (item.getPort_label() == 9)
            return R.mipmap.ic_port_separate;
        else if (item.getPort_label() == 10)
            return R.mipmap.ic_broadcast_storm_unicast;
        else if (item.getPort_label() == 11)
            return R.mipmap.ic_port_filtration;
        else if (item.getPort_label() == 12)
            return R.mipmap.ic_port_mirror_dst;
        else
            return 0;
    }

    private int getBackgroundRes(boolean connected) {
        if (connected)
            return R.drawable.shape_port_terminal_blue_shadow;
        else
            return R.drawable.shape_port_terminal_dark_blue_shadow;
    }

    @Override
    protected void convert(BaseViewHolder helper, RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo item) {
        // Ports of type 2 are hidden but keep their position, so the position-based rules below
        // still count them.
        helper.itemView.setVisibility(item.getPort_type() == 2 ? View.GONE : View.VISIBLE);

        boolean isLag = !TextUtils.isEmpty(item.getGroup());
        // The flag is true only for a port that is outside any aggregation group, has port_label
        // other than 4, and has no opposite info or a null op_mac in its first entry.
        boolean connected = !isLag && !(item.getPort_label() == 4) && (item.getOpposite_info().size() == 0 || item.getOpposite_info().get(0).getOp_mac() == null);
        // True on even positions, or on every row when all ports are shown. It selects which port
        // name view appears and is passed to the icon as portStatus.
        boolean integer = helper.getLayoutPosition() % 2 == 0 || showAllPorts;

        helper.setText(R.id.tv_port1, item.getPort())
                .setTextColor(R.id.tv_port1, mContext.getResources().getColor(selectedPorts.contains(item.getPort()) ? R.color.colorTextTraceable : R.color.C1))
                .setTypeface(R.id.tv_port1, selectedPorts.contains(item.getPort()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT)
                .setText(R.id.tv_port2, item.getPort())
                .setTextColor(R.id.tv_port2, mContext.getResources().getColor(selectedPorts.contains(item.getPort()) ? R.color.colorTextTraceable : R.color.C1))
                .setTypeface(R.id.tv_port2, selectedPorts.contains(item.getPort()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT)
                .setText(R.id.tv_lag, isLag ? item.getGroup().replace("AGG", "") : "")
                .setImageResource(R.id.iv_port, getPortIconRes(item, integer, connected))
                .setImageResource(R.id.iv_select, item.getPort_label() == 4 ? 2131624990 : 0)
                .setBackgroundRes(R.id.iv_label, getBackgroundRes(connected))
                .setImageResource(R.id.iv_label, getPortLabelRes(item))
                .setGone(R.id.iv_label, getPortLabelRes(item) != 0)
                .setGone(R.id.tv_lag, !TextUtils.isEmpty(item.getGroup()))
                .setGone(R.id.fl_port1, integer && item.getPort_type() != 0).setGone(R.id.tv_port1, !integer)
                .setGone(R.id.tv_port2, integer);

        if (!showAllPorts) {
            // In paired mode, a divider shows after positions where (position+1)%8 is 0 or 7
            // (positions 6, 7, 14, 15 and so on), except on the last two items. With 16 items,
            // positions 6 and 7 get one and 14 and 15 do not.
            helper.setGone(R.id.view_divider, (((helper.getLayoutPosition() + 1) % 8 == 0 || (helper.getLayoutPosition() + 1) % 8 == 7)) && helper.getLayoutPosition() + 2 != getItemCount() && helper.getLayoutPosition() + 1 != getItemCount());
        } else {
            // In full mode, a divider follows every fourth cell (positions 3, 7 and so on) except
            // the last item.
            helper.setGone(R.id.view_divider, (helper.getLayoutPosition() + 1) % 4 == 0 && helper.getLayoutPosition() + 1 != getItemCount());
        }

        helper.getView(2131298616).setSelected(selectedPorts.contains(item.getPort()));
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * This returns the live list, so changes made through it skip the rebind that togglePort
     * performs.
     */
    public List<String> getSelectedPorts() {
        return selectedPorts;
    }

    /**
     * Passing the active mode again turns it off and returns to mode 1.
     */
    public void setDisplayMode(int displayMode) {
        if (this.displayMode == displayMode)
            this.displayMode = 1;
        else
            this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    public void togglePort(String port) {
        if (selectedPorts.contains(port)) {
            selectedPorts.remove(port);
        } else {
            selectedPorts.add(port);
        }
        notifyDataSetChanged();
    }
}
