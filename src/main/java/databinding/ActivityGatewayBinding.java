/*
 * Builds a typed holder for the views of the activity_gateway layout, either by inflating that
 * layout or by taking a root that is already inflated. Both inflate methods end in bind, which
 * looks up 69 views by id in a fixed order, stops at the first one it cannot find and throws with
 * that id's resource name. Only when every lookup succeeds does bind call the private constructor,
 * which stores each view in a public final field. The holder keeps no other state and its fields
 * never change after construction, so one instance stays tied to one inflated view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;
/** Views of the activity_gateway layout. */
public final class ActivityGatewayBinding implements ViewBinding {
    /**
     * The root passed to bind, already cast to LinearLayout; it is private and reached only
     * through getRoot, while every other view is a public field.
     */
    private final LinearLayout rootView;

    /**
     * Each field is assigned once in the constructor and is non-null, because bind returns only
     * after checking every lookup. Field names are the camel-case forms of the view ids, so
     * btn_back becomes btnBack and tv_wan_dns1 becomes tvWanDns1; renaming an id in the layout
     * means renaming the field, the lookup and the constructor argument together.
     */
    public final ImageView btnBack;
    public final ImageView ivEditName;
    public final ImageView ivExpand;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    public final ImageView ivMove;
    public final ImageView ivNewVer;
    public final ImageView ivPoeException;
    public final ImageView ivPoeHelp;
    public final ImageView ivPortHelp;
    public final ImageView ivRefresh;
    public final LinearLayout llMore;
    public final LinearLayout llMoreContent;
    public final LinearLayout llOnlineUser;
    public final LinearLayout llPoeCapacity;
    public final LinearLayout llPoeSet;
    public final LinearLayout llRebooting;
    public final LinearLayout llTerminal;
    public final LinearLayout llUpgrading;
    /**
     * Only the RecyclerView itself is bound; no adapter or layout manager is set here, so the
     * screen that owns the binding has to attach both before any rows can show.
     */
    public final RecyclerView recyclerPorts;
    /**
     * A SmartRefreshLayout from a third-party library; bind only finds it, and no refresh listener
     * or header is set up in this class.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlGatewayTop;
    public final RelativeLayout rlPortLanSet;
    public final RelativeLayout rlPortSet;
    public final TableLayout table1;
    public final TableLayout tbRaw;
    /**
     * Declared as CheckBox, so the generic lookup in bind casts its result to that type; if the
     * layout puts another widget class under toggle_dhcp, bind fails with a ClassCastException
     * instead of the missing-view exception.
     */
    public final CheckBox toggleDhcp;
    public final TextView tvBottomTip;
    public final TextView tvConnTime;
    public final TextView tvCpu;
    public final TextView tvDelete;
    public final TextView tvDhcp;
    public final TextView tvEweb;
    public final TextView tvExpandText;
    public final TextView tvGroup;
    public final TextView tvIp;
    public final TextView tvLocalSn;
    public final TextView tvMac;
    public final TextView tvMode;
    public final TextView tvName;
    public final TextView tvPoeLink;
    public final TextView tvPoePower;
    public final TextView tvPoeRestart;
    public final TextView tvPoeStatus;
    public final TextView tvPortAgg;
    public final TextView tvPortCount;
    public final TextView tvPortMapping;
    public final TextView tvPortName;
    public final TextView tvPortTip;
    public final TextView tvPowerTotal;
    public final TextView tvPowerUsed;
    public final TextView tvRestart;
    public final TextView tvRuntime;
    public final TextView tvSoftVer;
    public final TextView tvStaticRoute;
    public final TextView tvStatus;
    public final TextView tvUpgrade;
    public final TextView tvUser2g;
    public final TextView tvUser5g;
    public final TextView tvUserTotal;
    public final TextView tvVlan;
    public final TextView tvWanDns1;
    public final TextView tvWanDns2;
    public final TextView tvWanGw;
    public final TextView tvWanIp;
    public final TextView tvWanMask;
    public final TextView tvWanType;
    /**
     * These two are typed as plain View, so any widget under v_line_agg or v_line_poe satisfies
     * the lookup and no narrower cast can fail.
     */
    public final View vLineAgg;
    public final View vLinePoe;

    /**
     * Private, so bind is the only way to get an instance. Parameters follow the field order and
     * the order of lookups in bind; adding a view needs a matching field, parameter, assignment,
     * lookup and argument in the final constructor call. Many neighbours share the TextView type,
     * so two swapped arguments would still compile and put views in the wrong fields.
     */
    private ActivityGatewayBinding(LinearLayout rootView, ImageView btnBack, ImageView ivEditName, ImageView ivExpand, ImageView ivIcon, ImageView ivMore, ImageView ivMove, ImageView ivNewVer, ImageView ivPoeException, ImageView ivPoeHelp, ImageView ivPortHelp, ImageView ivRefresh, LinearLayout llMore, LinearLayout llMoreContent, LinearLayout llOnlineUser, LinearLayout llPoeCapacity, LinearLayout llPoeSet, LinearLayout llRebooting, LinearLayout llTerminal, LinearLayout llUpgrading, RecyclerView recyclerPorts, SmartRefreshLayout refreshLayout, RelativeLayout rlGatewayTop, RelativeLayout rlPortLanSet, RelativeLayout rlPortSet, TableLayout table1, TableLayout tbRaw, CheckBox toggleDhcp, TextView tvBottomTip, TextView tvConnTime, TextView tvCpu, TextView tvDelete, TextView tvDhcp, TextView tvEweb, TextView tvExpandText, TextView tvGroup, TextView tvIp, TextView tvLocalSn, TextView tvMac, TextView tvMode, TextView tvName, TextView tvPoeLink, TextView tvPoePower, TextView tvPoeRestart, TextView tvPoeStatus, TextView tvPortAgg, TextView tvPortCount, TextView tvPortMapping, TextView tvPortName, TextView tvPortTip, TextView tvPowerTotal, TextView tvPowerUsed, TextView tvRestart, TextView tvRuntime, TextView tvSoftVer, TextView tvStaticRoute, TextView tvStatus, TextView tvUpgrade, TextView tvUser2g, TextView tvUser5g, TextView tvUserTotal, TextView tvVlan, TextView tvWanDns1, TextView tvWanDns2, TextView tvWanGw, TextView tvWanIp, TextView tvWanMask, TextView tvWanType, View vLineAgg, View vLinePoe) {
        // Plain assignments with no checks; the non-null guarantee rests on bind having checked
        // each view before calling.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivEditName = ivEditName;
        this.ivExpand = ivExpand;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.ivMove = ivMove;
        this.ivNewVer = ivNewVer;
        this.ivPoeException = ivPoeException;
        this.ivPoeHelp = ivPoeHelp;
        this.ivPortHelp = ivPortHelp;
        this.ivRefresh = ivRefresh;
        this.llMore = llMore;
        this.llMoreContent = llMoreContent;
        this.llOnlineUser = llOnlineUser;
        this.llPoeCapacity = llPoeCapacity;
        this.llPoeSet = llPoeSet;
        this.llRebooting = llRebooting;
        this.llTerminal = llTerminal;
        this.llUpgrading = llUpgrading;
        this.recyclerPorts = recyclerPorts;
        this.refreshLayout = refreshLayout;
        this.rlGatewayTop = rlGatewayTop;
        this.rlPortLanSet = rlPortLanSet;
        this.rlPortSet = rlPortSet;
        this.table1 = table1;
        this.tbRaw = tbRaw;
        this.toggleDhcp = toggleDhcp;
        this.tvBottomTip = tvBottomTip;
        this.tvConnTime = tvConnTime;
        this.tvCpu = tvCpu;
        this.tvDelete = tvDelete;
        this.tvDhcp = tvDhcp;
        this.tvEweb = tvEweb;
        this.tvExpandText = tvExpandText;
        this.tvGroup = tvGroup;
        this.tvIp = tvIp;
        this.tvLocalSn = tvLocalSn;
        this.tvMac = tvMac;
        this.tvMode = tvMode;
        this.tvName = tvName;
        this.tvPoeLink = tvPoeLink;
        this.tvPoePower = tvPoePower;
        this.tvPoeRestart = tvPoeRestart;
        this.tvPoeStatus = tvPoeStatus;
        this.tvPortAgg = tvPortAgg;
        this.tvPortCount = tvPortCount;
        this.tvPortMapping = tvPortMapping;
        this.tvPortName = tvPortName;
        this.tvPortTip = tvPortTip;
        this.tvPowerTotal = tvPowerTotal;
        this.tvPowerUsed = tvPowerUsed;
        this.tvRestart = tvRestart;
        this.tvRuntime = tvRuntime;
        this.tvSoftVer = tvSoftVer;
        this.tvStaticRoute = tvStaticRoute;
        this.tvStatus = tvStatus;
        this.tvUpgrade = tvUpgrade;
        this.tvUser2g = tvUser2g;
        this.tvUser5g = tvUser5g;
        this.tvUserTotal = tvUserTotal;
        this.tvVlan = tvVlan;
        this.tvWanDns1 = tvWanDns1;
        this.tvWanDns2 = tvWanDns2;
        this.tvWanGw = tvWanGw;
        this.tvWanIp = tvWanIp;
        this.tvWanMask = tvWanMask;
        this.tvWanType = tvWanType;
        this.vLineAgg = vLineAgg;
        this.vLinePoe = vLinePoe;
    }

    /**
     * Returns the same LinearLayout that bind received, typed more narrowly than the View the
     * ViewBinding interface declares, so callers can use it as a LinearLayout without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching; with a null parent the inflater creates no layout
     * params for the layout's root element, so the root's layout_ attributes from the XML are not
     * applied.
     */
    public static ActivityGatewayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, even when attachToParent is true: with attach
     * set, inflate would return the parent instead of the new root, and bind would then search the
     * parent and cast it to LinearLayout. Passing parent still lets the inflater build layout
     * params that fit it. The view is then added by hand, so a true attachToParent with a null
     * parent throws a NullPointerException at addView, after inflation but before bind.
     */
    public static ActivityGatewayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_gateway, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // In both branches bind is handed the layout's own root, never the parent, which is what
        // its final cast to LinearLayout expects.
        return bind(root);
    }

    /**
     * Looks up every view in declaration order and builds the binding only if all are found. The
     * block labelled missingId holds the lookups; any null breaks out of it, skipping the
     * remaining lookups and the constructor, and falls through to the throw. For example, if
     * btn_back and iv_edit_name are found but iv_expand is not, id still holds R.id.iv_expand when
     * the break happens, so the exception names that id and none of the 66 lookups after it are
     * attempted.
     */
    public static ActivityGatewayBinding bind(View rootView) {
        // Declared before the block so it outlives the break and holds the id of the lookup that
        // was being tried last.
        int id;
        // The label and the String local of the same name after the block do not clash, since Java
        // keeps statement labels apart from variable names.
        missingId: {
            id = R.id.btn_back;
            // androidx ViewBindings.findChildViewById returns null when rootView is not a
            // ViewGroup, so a non-group root fails here and is reported as a missing btn_back.
            // Otherwise it calls findViewById on each direct child in turn and returns the first
            // hit, which means the root view's own id is never matched and, if two subtrees use
            // the same id, the earlier child wins.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.iv_edit_name;
            ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
            if (ivEditName == null) {
                break missingId;
            }
            id = R.id.iv_expand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_move;
            ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
            if (ivMove == null) {
                break missingId;
            }
            id = R.id.iv_new_ver;
            ImageView ivNewVer = ViewBindings.findChildViewById(rootView, id);
            if (ivNewVer == null) {
                break missingId;
            }
            id = R.id.iv_poe_exception;
            ImageView ivPoeException = ViewBindings.findChildViewById(rootView, id);
            if (ivPoeException == null) {
                break missingId;
            }
            id = R.id.iv_poe_help;
            ImageView ivPoeHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivPoeHelp == null) {
                break missingId;
            }
            id = R.id.iv_port_help;
            ImageView ivPortHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivPortHelp == null) {
                break missingId;
            }
            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }
            // findViewById searches the whole subtree of each child, so ll_more_content is found
            // whether or not it sits inside ll_more; bind checks only that a view exists, never
            // where in the tree it is.
            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }
            id = R.id.ll_more_content;
            LinearLayout llMoreContent = ViewBindings.findChildViewById(rootView, id);
            if (llMoreContent == null) {
                break missingId;
            }
            id = R.id.ll_online_user;
            LinearLayout llOnlineUser = ViewBindings.findChildViewById(rootView, id);
            if (llOnlineUser == null) {
                break missingId;
            }
            id = R.id.ll_poe_capacity;
            LinearLayout llPoeCapacity = ViewBindings.findChildViewById(rootView, id);
            if (llPoeCapacity == null) {
                break missingId;
            }
            id = R.id.ll_poe_set;
            LinearLayout llPoeSet = ViewBindings.findChildViewById(rootView, id);
            if (llPoeSet == null) {
                break missingId;
            }
            id = R.id.ll_rebooting;
            LinearLayout llRebooting = ViewBindings.findChildViewById(rootView, id);
            if (llRebooting == null) {
                break missingId;
            }
            id = R.id.ll_terminal;
            LinearLayout llTerminal = ViewBindings.findChildViewById(rootView, id);
            if (llTerminal == null) {
                break missingId;
            }
            id = R.id.ll_upgrading;
            LinearLayout llUpgrading = ViewBindings.findChildViewById(rootView, id);
            if (llUpgrading == null) {
                break missingId;
            }
            // The RecyclerView is looked up like any other view; rows it shows later are not part
            // of this lookup list, so views inside its rows are never bound here.
            id = R.id.recycler_ports;
            RecyclerView recyclerPorts = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPorts == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_gateway_top;
            RelativeLayout rlGatewayTop = ViewBindings.findChildViewById(rootView, id);
            if (rlGatewayTop == null) {
                break missingId;
            }
            id = R.id.rl_port_lan_set;
            RelativeLayout rlPortLanSet = ViewBindings.findChildViewById(rootView, id);
            if (rlPortLanSet == null) {
                break missingId;
            }
            id = R.id.rl_port_set;
            RelativeLayout rlPortSet = ViewBindings.findChildViewById(rootView, id);
            if (rlPortSet == null) {
                break missingId;
            }
            id = R.id.table1;
            TableLayout table1 = ViewBindings.findChildViewById(rootView, id);
            if (table1 == null) {
                break missingId;
            }
            id = R.id.tb_raw;
            TableLayout tbRaw = ViewBindings.findChildViewById(rootView, id);
            if (tbRaw == null) {
                break missingId;
            }
            id = R.id.toggle_dhcp;
            CheckBox toggleDhcp = ViewBindings.findChildViewById(rootView, id);
            if (toggleDhcp == null) {
                break missingId;
            }
            id = R.id.tv_bottom_tip;
            TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTip == null) {
                break missingId;
            }
            id = R.id.tv_conn_time;
            TextView tvConnTime = ViewBindings.findChildViewById(rootView, id);
            if (tvConnTime == null) {
                break missingId;
            }
            id = R.id.tv_cpu;
            TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
            if (tvCpu == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }
            id = R.id.tv_dhcp;
            TextView tvDhcp = ViewBindings.findChildViewById(rootView, id);
            if (tvDhcp == null) {
                break missingId;
            }
            id = R.id.tv_eweb;
            TextView tvEweb = ViewBindings.findChildViewById(rootView, id);
            if (tvEweb == null) {
                break missingId;
            }
            id = R.id.tv_expand_text;
            TextView tvExpandText = ViewBindings.findChildViewById(rootView, id);
            if (tvExpandText == null) {
                break missingId;
            }
            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }
            id = R.id.tv_ip;
            TextView tvIp = ViewBindings.findChildViewById(rootView, id);
            if (tvIp == null) {
                break missingId;
            }
            id = R.id.tv_local_sn;
            TextView tvLocalSn = ViewBindings.findChildViewById(rootView, id);
            if (tvLocalSn == null) {
                break missingId;
            }
            id = R.id.tv_mac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }
            id = R.id.tv_mode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_poe_link;
            TextView tvPoeLink = ViewBindings.findChildViewById(rootView, id);
            if (tvPoeLink == null) {
                break missingId;
            }
            id = R.id.tv_poe_power;
            TextView tvPoePower = ViewBindings.findChildViewById(rootView, id);
            if (tvPoePower == null) {
                break missingId;
            }
            id = R.id.tv_poe_restart;
            TextView tvPoeRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvPoeRestart == null) {
                break missingId;
            }
            id = R.id.tv_poe_status;
            TextView tvPoeStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPoeStatus == null) {
                break missingId;
            }
            id = R.id.tv_port_agg;
            TextView tvPortAgg = ViewBindings.findChildViewById(rootView, id);
            if (tvPortAgg == null) {
                break missingId;
            }
            id = R.id.tv_port_count;
            TextView tvPortCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPortCount == null) {
                break missingId;
            }
            id = R.id.tv_port_mapping;
            TextView tvPortMapping = ViewBindings.findChildViewById(rootView, id);
            if (tvPortMapping == null) {
                break missingId;
            }
            id = R.id.tv_port_name;
            TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
            if (tvPortName == null) {
                break missingId;
            }
            id = R.id.tv_port_tip;
            TextView tvPortTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPortTip == null) {
                break missingId;
            }
            id = R.id.tv_power_total;
            TextView tvPowerTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerTotal == null) {
                break missingId;
            }
            id = R.id.tv_power_used;
            TextView tvPowerUsed = ViewBindings.findChildViewById(rootView, id);
            if (tvPowerUsed == null) {
                break missingId;
            }
            id = R.id.tv_restart;
            TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvRestart == null) {
                break missingId;
            }
            id = R.id.tv_runtime;
            TextView tvRuntime = ViewBindings.findChildViewById(rootView, id);
            if (tvRuntime == null) {
                break missingId;
            }
            id = R.id.tv_soft_ver;
            TextView tvSoftVer = ViewBindings.findChildViewById(rootView, id);
            if (tvSoftVer == null) {
                break missingId;
            }
            id = R.id.tv_static_route;
            TextView tvStaticRoute = ViewBindings.findChildViewById(rootView, id);
            if (tvStaticRoute == null) {
                break missingId;
            }
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }
            id = R.id.tv_upgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }
            id = R.id.tv_user2g;
            TextView tvUser2g = ViewBindings.findChildViewById(rootView, id);
            if (tvUser2g == null) {
                break missingId;
            }
            id = R.id.tv_user5g;
            TextView tvUser5g = ViewBindings.findChildViewById(rootView, id);
            if (tvUser5g == null) {
                break missingId;
            }
            id = R.id.tv_user_total;
            TextView tvUserTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvUserTotal == null) {
                break missingId;
            }
            id = R.id.tv_vlan;
            TextView tvVlan = ViewBindings.findChildViewById(rootView, id);
            if (tvVlan == null) {
                break missingId;
            }
            id = R.id.tv_wan_dns1;
            TextView tvWanDns1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWanDns1 == null) {
                break missingId;
            }
            id = R.id.tv_wan_dns2;
            TextView tvWanDns2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWanDns2 == null) {
                break missingId;
            }
            id = R.id.tv_wan_gw;
            TextView tvWanGw = ViewBindings.findChildViewById(rootView, id);
            if (tvWanGw == null) {
                break missingId;
            }
            id = R.id.tv_wan_ip;
            TextView tvWanIp = ViewBindings.findChildViewById(rootView, id);
            if (tvWanIp == null) {
                break missingId;
            }
            id = R.id.tv_wan_mask;
            TextView tvWanMask = ViewBindings.findChildViewById(rootView, id);
            if (tvWanMask == null) {
                break missingId;
            }
            id = R.id.tv_wan_type;
            TextView tvWanType = ViewBindings.findChildViewById(rootView, id);
            if (tvWanType == null) {
                break missingId;
            }
            // v_line_agg and v_line_poe are checked like every other view even though they are
            // typed as plain View, so a layout without them still fails bind.
            id = R.id.v_line_agg;
            View vLineAgg = ViewBindings.findChildViewById(rootView, id);
            if (vLineAgg == null) {
                break missingId;
            }
            // The last of the 69 lookups; reaching the line after this check means every field of
            // the new binding will be non-null.
            id = R.id.v_line_poe;
            View vLinePoe = ViewBindings.findChildViewById(rootView, id);
            if (vLinePoe == null) {
                break missingId;
            }
            // The cast comes only after all lookups have passed, so a layout that holds every id
            // but whose root is not a LinearLayout fails here with a ClassCastException, not with
            // the missing-view message.
            return new ActivityGatewayBinding((LinearLayout) rootView, btnBack, ivEditName, ivExpand, ivIcon, ivMore, ivMove, ivNewVer, ivPoeException, ivPoeHelp, ivPortHelp, ivRefresh, llMore, llMoreContent, llOnlineUser, llPoeCapacity, llPoeSet, llRebooting, llTerminal, llUpgrading, recyclerPorts, refreshLayout, rlGatewayTop, rlPortLanSet, rlPortSet, table1, tbRaw, toggleDhcp, tvBottomTip, tvConnTime, tvCpu, tvDelete, tvDhcp, tvEweb, tvExpandText, tvGroup, tvIp, tvLocalSn, tvMac, tvMode, tvName, tvPoeLink, tvPoePower, tvPoeRestart, tvPoeStatus, tvPortAgg, tvPortCount, tvPortMapping, tvPortName, tvPortTip, tvPowerTotal, tvPowerUsed, tvRestart, tvRuntime, tvSoftVer, tvStaticRoute, tvStatus, tvUpgrade, tvUser2g, tvUser5g, tvUserTotal, tvVlan, tvWanDns1, tvWanDns2, tvWanGw, tvWanIp, tvWanMask, tvWanType, vLineAgg, vLinePoe);
        }
        // getResourceName turns the int id into its full name in package:type/entry form, so a
        // missing tv_wan_type is reported ending in id/tv_wan_type, which is easier to match to
        // the layout than the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an absent
        // view; the exception type is NullPointerException whichever view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
