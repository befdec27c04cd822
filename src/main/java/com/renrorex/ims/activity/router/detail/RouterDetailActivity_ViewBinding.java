/*
 * Connects RouterDetailActivity to its layout: the constructor looks up sixty views by id and
 * stores them in the activity's fields, and attaches a listener to thirteen views that forwards
 * each click to the activity's single onClick. Twelve of those clickable views are also fields;
 * they are found once with findRequiredView and then cast, so the same View object is both stored
 * and listened to. unbind reverses this work: it clears every field and removes every listener,
 * and a second call throws because target is already null.
 */
package com.renrorex.ims.activity.router.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RouterDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; unbind uses null here to detect a repeated
     * call.
     */
    private RouterDetailActivity target;

    /**
     * Each of these thirteen fields keeps one click source so unbind can remove its listener; only
     * the last one has no matching field on the activity.
     */
    private View view2131299871;
    private View view2131297985;
    private View view2131297919;
    private View view2131298397;
    private View view2131300497;
    private View view2131298522;
    private View view2131298523;
    private View view2131298547;
    private View view2131299254;
    private View view2131299225;
    private View view2131299087;
    private View view2131298328;
    private View view2131296463;

    public RouterDetailActivity_ViewBinding(RouterDetailActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        // castView checks that the found view is a TextView and fails with the field name when it
        // is not.
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view2131299871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view is passed through unchanged so onClick can tell the thirteen click
                // sources apart by id.
                target.onClick(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step and
        // attaches no listener.
        target.tvManageIp = Utils.findRequiredViewAsType(source, R.id.tv_manage_ip, "field 'tvManageIp'", TextView.class);
        target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_software_version, "field 'tvSoftwareVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_remote_web, "field 'layoutRemoteWeb' and method 'onClick'");
        // Cast to TextView despite the layout-like name, so the layout must declare this id as a
        // TextView or a subclass.
        target.layoutRemoteWeb = Utils.castView(view, R.id.layout_remote_web, "field 'layoutRemoteWeb'", TextView.class);
        view2131297985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_dhcp_status, "field 'layoutDhcpStatus' and method 'onClick'");
        // Also cast to TextView, so the same rule on the declared view type applies to this id.
        target.layoutDhcpStatus = Utils.castView(view, R.id.layout_dhcp_status, "field 'layoutDhcpStatus'", TextView.class);
        view2131297919 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.online_dev_layout, "field 'onlineDevLayout' and method 'onClick'");
        // Cast to RelativeLayout, so the layout must use that class or a subclass for this id.
        target.onlineDevLayout = Utils.castView(view, R.id.online_dev_layout, "field 'onlineDevLayout'", RelativeLayout.class);
        view2131298397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvOnlineUserNum = Utils.findRequiredViewAsType(source, R.id.tv_online_user_num, "field 'tvOnlineUserNum'", TextView.class);
        target.tvPoePower = Utils.findRequiredViewAsType(source, R.id.tv_poe_power, "field 'tvPoePower'", TextView.class);
        target.tvPowerTitle = Utils.findRequiredViewAsType(source, R.id.tv_power_title, "field 'tvPowerTitle'", TextView.class);
        // Display-only container; only the view is bound here, and nothing in this class changes
        // its visibility.
        target.poePowerLayout = Utils.findRequiredViewAsType(source, R.id.poe_power_layout, "field 'poePowerLayout'", RelativeLayout.class);
        target.tvCupUsed = Utils.findRequiredViewAsType(source, R.id.tv_cup_used, "field 'tvCupUsed'", TextView.class);
        target.cpuUsedLayout = Utils.findRequiredViewAsType(source, R.id.cup_used_layout, "field 'cpuUsedLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.version_layout, "field 'versionLayout' and method 'onClick'");
        // From here on, the clickable rows version, reboot, reboot PoE and remove follow one
        // pattern: find once, cast into the field, keep the view for unbind, then attach a
        // listener.
        target.versionLayout = Utils.castView(view, R.id.version_layout, "field 'versionLayout'", TextView.class);
        view2131300497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reboot_layout, "field 'rebootLayout' and method 'onClick'");
        target.rebootLayout = Utils.castView(view, R.id.reboot_layout, "field 'rebootLayout'", TextView.class);
        view2131298522 = view;
        // Each listener is a separate anonymous class, but all call the same onClick, so the
        // activity, not this class, decides what a click does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reboot_poe_layout, "field 'rebootPoeLayout' and method 'onClick'");
        target.rebootPoeLayout = Utils.castView(view, R.id.reboot_poe_layout, "field 'rebootPoeLayout'", TextView.class);
        view2131298523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_layout, "field 'removeLayout' and method 'onClick'");
        // The removal row has the same binding pattern as the others; any confirmation or guard on
        // the action is left to the activity's onClick.
        target.removeLayout = Utils.castView(view, R.id.remove_layout, "field 'removeLayout'", TextView.class);
        view2131298547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.gatePortLayout = Utils.findRequiredViewAsType(source, R.id.gate_port_layout, "field 'gatePortLayout'", LinearLayout.class);
        // Only the RecyclerView itself is bound; this class sets no adapter or layout manager on
        // it.
        target.portList = Utils.findRequiredViewAsType(source, R.id.port_list, "field 'portList'", RecyclerView.class);
        target.textWanSpeed = Utils.findRequiredViewAsType(source, R.id.text_wan_speed, "field 'textWanSpeed'", TextView.class);
        target.textVlanSpeed = Utils.findRequiredViewAsType(source, R.id.text_vlan_speed, "field 'textVlanSpeed'", TextView.class);
        target.switchDevLayout = Utils.findRequiredViewAsType(source, R.id.switch_dev_layout, "field 'switchDevLayout'", RelativeLayout.class);
        target.textPoeDetail = Utils.findRequiredViewAsType(source, R.id.text_poe_detail, "field 'textPoeDetail'", TextView.class);
        target.textPortDisable = Utils.findRequiredViewAsType(source, R.id.text_port_disable, "field 'textPortDisable'", TextView.class);
        target.textPortDisconnect = Utils.findRequiredViewAsType(source, R.id.text_port_disconnect, "field 'textPortDisconnect'", TextView.class);
        target.gateIconLayout = Utils.findRequiredViewAsType(source, R.id.gate_icon_layout, "field 'gateIconLayout'", RelativeLayout.class);
        target.lanExpLayout = Utils.findRequiredViewAsType(source, R.id.lan_exp_layout, "field 'lanExpLayout'", LinearLayout.class);
        target.wanExpLayout = Utils.findRequiredViewAsType(source, R.id.wan_exp_layout, "field 'wanExpLayout'", LinearLayout.class);
        // Field and id share the upper-case spelling text_SFP, so a rename must change both the
        // layout id and this lookup.
        target.textSFP = Utils.findRequiredViewAsType(source, R.id.text_SFP, "field 'textSFP'", TextView.class);
        target.textPoeDisable = Utils.findRequiredViewAsType(source, R.id.text_poe_disable, "field 'textPoeDisable'", TextView.class);
        target.textUpport = Utils.findRequiredViewAsType(source, R.id.text_upport, "field 'textUpport'", TextView.class);
        // This view is clickable and is not a row, and it shares onClick with the rows, so its id
        // must have its own case there.
        view = Utils.findRequiredView(source, R.id.text_reboot_poe, "field 'textRebootPoe' and method 'onClick'");
        target.textRebootPoe = Utils.castView(view, R.id.text_reboot_poe, "field 'textRebootPoe'", TextView.class);
        view2131299254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Another clickable text view bound as both a field and a click source, like the one
        // above.
        view = Utils.findRequiredView(source, R.id.text_port_set, "field 'textPortSet' and method 'onClick'");
        target.textPortSet = Utils.castView(view, R.id.text_port_set, "field 'textPortSet'", TextView.class);
        view2131299225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textPortCustom = Utils.findRequiredViewAsType(source, R.id.text_port_custom, "field 'textPortCustom'", TextView.class);
        target.textCustomDetail = Utils.findRequiredViewAsType(source, R.id.text_custom_detail, "field 'textCustomDetail'", TextView.class);
        target.textPoePower = Utils.findRequiredViewAsType(source, R.id.text_poe_power, "field 'textPoePower'", TextView.class);
        target.textWarningTipsSwitch = Utils.findRequiredViewAsType(source, R.id.text_warning_tips_switch, "field 'textWarningTipsSwitch'", TextView.class);
        // The cast needs the layout to use SmartRefreshLayout from the scwang library for this id,
        // or binding fails at startup.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.textLabelIp = Utils.findRequiredViewAsType(source, R.id.text_label_ip, "field 'textLabelIp'", TextView.class);
        target.textLabelMac = Utils.findRequiredViewAsType(source, R.id.text_label_mac, "field 'textLabelMac'", TextView.class);
        target.textLabelSn = Utils.findRequiredViewAsType(source, R.id.text_label_sn, "field 'textLabelSn'", TextView.class);
        target.textLabelVersion = Utils.findRequiredViewAsType(source, R.id.text_label_version, "field 'textLabelVersion'", TextView.class);
        target.textLabelOnline = Utils.findRequiredViewAsType(source, R.id.text_label_online, "field 'textLabelOnline'", TextView.class);
        target.textUnKnowSpeed = Utils.findRequiredViewAsType(source, R.id.text_un_know_speed, "field 'textUnKnowSpeed'", TextView.class);
        target.textPortDisconnect2 = Utils.findRequiredViewAsType(source, R.id.text_port_disconnect2, "field 'textPortDisconnect2'", TextView.class);
        target.textLabelCup = Utils.findRequiredViewAsType(source, R.id.text_label_cup, "field 'textLabelCup'", TextView.class);
        // This container and the next are display-only; the save action inside them is bound
        // separately just below.
        target.allRebootLayout = Utils.findRequiredViewAsType(source, R.id.all_reboot_layout, "field 'allRebootLayout'", RelativeLayout.class);
        target.globalSaveLayout = Utils.findRequiredViewAsType(source, R.id.global_save_layout, "field 'globalSaveLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.text_global_save, "field 'textGlobalSave' and method 'onClick'");
        // The save text view, not its container, receives the click, so taps on the container
        // outside the text do not reach onClick.
        target.textGlobalSave = Utils.castView(view, R.id.text_global_save, "field 'textGlobalSave'", TextView.class);
        view2131299087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These header ids also appear in RouterConfigActivity's binding; each binding searches
        // only its own source view, so the shared ids do not clash.
        target.textDevNick = Utils.findRequiredViewAsType(source, R.id.text_dev_nick, "field 'textDevNick'", TextView.class);
        target.textDevMode = Utils.findRequiredViewAsType(source, R.id.text_dev_mode, "field 'textDevMode'", TextView.class);
        target.textDevStatus = Utils.findRequiredViewAsType(source, R.id.text_dev_status, "field 'textDevStatus'", TextView.class);
        target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
        target.textOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_online_time, "field 'textOnlineTime'", TextView.class);
        target.imageDevIcon = Utils.findRequiredViewAsType(source, R.id.image_dev_icon, "field 'imageDevIcon'", ImageView.class);
        target.imagePoeBlue = Utils.findRequiredViewAsType(source, R.id.image_poe_blue, "field 'imagePoeBlue'", ImageView.class);
        target.textAggPort = Utils.findRequiredViewAsType(source, R.id.text_agg_port, "field 'textAggPort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.move_layout, "field 'moveLayout' and method 'onClick'");
        // Last of the field-plus-click views; its listener is the twelfth one that also has an
        // activity field.
        target.moveLayout = Utils.castView(view, R.id.move_layout, "field 'moveLayout'", TextView.class);
        view2131298328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound last and click-only: the back button has no activity field, so this binding holds
        // the only reference to it.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy lets target be nulled first, so a repeated call reaches the
        // exception and does not touch views again.
        RouterDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixty fields set in the constructor are nulled here, in the same order they were
        // bound; any field added there must also be cleared here.
        target.textTitle = null;
        target.tvMenu = null;
        target.tvManageIp = null;
        target.tvMac = null;
        target.tvSn = null;
        target.tvSoftwareVersion = null;
        target.layoutRemoteWeb = null;
        target.layoutDhcpStatus = null;
        target.onlineDevLayout = null;
        target.tvOnlineUserNum = null;
        target.tvPoePower = null;
        target.tvPowerTitle = null;
        target.poePowerLayout = null;
        target.tvCupUsed = null;
        target.cpuUsedLayout = null;
        target.versionLayout = null;
        target.rebootLayout = null;
        target.rebootPoeLayout = null;
        target.removeLayout = null;
        target.gatePortLayout = null;
        target.portList = null;
        target.textWanSpeed = null;
        target.textVlanSpeed = null;
        target.switchDevLayout = null;
        target.textPoeDetail = null;
        target.textPortDisable = null;
        target.textPortDisconnect = null;
        target.gateIconLayout = null;
        target.lanExpLayout = null;
        target.wanExpLayout = null;
        target.textSFP = null;
        target.textPoeDisable = null;
        target.textUpport = null;
        target.textRebootPoe = null;
        target.textPortSet = null;
        target.textPortCustom = null;
        target.textCustomDetail = null;
        target.textPoePower = null;
        target.textWarningTipsSwitch = null;
        target.refreshLayout = null;
        target.textLabelIp = null;
        target.textLabelMac = null;
        target.textLabelSn = null;
        target.textLabelVersion = null;
        target.textLabelOnline = null;
        target.textUnKnowSpeed = null;
        target.textPortDisconnect2 = null;
        target.textLabelCup = null;
        target.allRebootLayout = null;
        target.globalSaveLayout = null;
        target.textGlobalSave = null;
        target.textDevNick = null;
        target.textDevMode = null;
        target.textDevStatus = null;
        target.imageStatus = null;
        target.textOnlineTime = null;
        target.imageDevIcon = null;
        target.imagePoeBlue = null;
        target.textAggPort = null;
        target.moveLayout = null;

        // Listeners are removed in the order the fields are declared; each listener captures the
        // activity, so leaving one in place would keep it reachable from the view.
        view2131299871.setOnClickListener(null);
        view2131299871 = null;
        view2131297985.setOnClickListener(null);
        view2131297985 = null;
        view2131297919.setOnClickListener(null);
        view2131297919 = null;
        view2131298397.setOnClickListener(null);
        view2131298397 = null;
        view2131300497.setOnClickListener(null);
        view2131300497 = null;
        view2131298522.setOnClickListener(null);
        view2131298522 = null;
        view2131298523.setOnClickListener(null);
        view2131298523 = null;
        view2131298547.setOnClickListener(null);
        view2131298547 = null;
        view2131299254.setOnClickListener(null);
        view2131299254 = null;
        view2131299225.setOnClickListener(null);
        view2131299225 = null;
        view2131299087.setOnClickListener(null);
        view2131299087 = null;
        view2131298328.setOnClickListener(null);
        view2131298328 = null;
        // The back button's view is released last; since the activity has no field for it, this is
        // its only reference to clear.
        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
