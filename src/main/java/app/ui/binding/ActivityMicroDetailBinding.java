/*
 * Finds every view with an id in the activity_micro_detail layout once and keeps it in a final
 * field, so a screen reaches its views without searching the tree again. inflate builds the layout
 * and hands the new root to bind. bind looks up each of the 85 ids in a fixed order and then
 * either constructs the holder from all the found views or throws, naming the first id it could
 * not find. The root must be a LinearLayout, because bind casts it to one before construction.
 * Nothing in an instance changes after it is built, so one holder serves the screen for as long as
 * the layout lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
/** Views of the activity_micro_detail layout. */
public final class ActivityMicroDetailBinding implements ViewBinding {
    /**
     * Kept apart from the public view fields and returned by getRoot. It is the same view that was
     * passed to bind, typed as LinearLayout after bind's cast.
     */
    private final LinearLayout rootView;

    /**
     * All 85 public view fields are final and are assigned only in the constructor. A holder built
     * through bind therefore has no null field, because bind throws before construction whenever a
     * lookup fails, and callers can use the fields without null checks.
     */
    public final ImageView btnBack;
    public final ImageView btnEditName;
    public final ImageView ivDevice;
    public final ImageView ivMore;
    /**
     * Each ImageView field is requested as ImageView. If the view under its id is some other
     * class, bind fails with a ClassCastException at the lookup rather than with the missing-id
     * error.
     */
    public final ImageView ivPortHelp;
    public final ImageView ivRefresh;
    /**
     * Nineteen LinearLayout fields follow, from ll24g to llWire, in the same alphabetical order as
     * every other group, which is also the order of the constructor parameters and of the lookups.
     */
    public final LinearLayout ll24g;
    public final LinearLayout ll5g;
    public final LinearLayout llConfig;
    public final LinearLayout llDhcp;
    public final LinearLayout llIndicator;
    public final LinearLayout llLan;
    public final LinearLayout llMore;
    public final LinearLayout llMoreInfo;
    public final LinearLayout llRadio;
    public final LinearLayout llRadio2gInfo;
    public final LinearLayout llRadio5gInfo;
    public final LinearLayout llUser;
    public final LinearLayout llUserTitle;
    public final LinearLayout llWanInfo;
    public final LinearLayout llWifi;
    public final LinearLayout llWifiEntry;
    public final LinearLayout llWifiMore;
    public final LinearLayout llWifiSet;
    public final LinearLayout llWire;
    /**
     * Declared as plain View, so any view class under the rebooting_view id satisfies the lookup,
     * and a caller needs a cast to use anything beyond View's own methods.
     */
    public final View rebootingView;
    /**
     * The refresh container class comes from the smart refresh library imported above, and it is
     * looked up by the refresh_layout id.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlTop;
    /**
     * Only the RecyclerView instance is held here. Nothing in this class sets an adapter or a
     * layout manager, so the screen using the binding has to attach them.
     */
    public final RecyclerView rvPort;
    /**
     * table1 and tbRaw are held as whole TableLayouts, and this class has no fields for the rows
     * inside them.
     */
    public final TableLayout table1;
    public final TableLayout tbRaw;
    /**
     * Fifty-two TextView fields follow, from tvChannel2g to tvWifiCount, still in alphabetical
     * order.
     */
    public final TextView tvChannel2g;
    public final TextView tvChannel5g;
    public final TextView tvConStatus;
    public final TextView tvConType;
    public final TextView tvCpuMem;
    public final TextView tvDhcpStatus;
    public final TextView tvDhcpTitle;
    public final TextView tvDownSpeed;
    public final TextView tvGateway;
    public final TextView tvLanIp;
    public final TextView tvLanIpTitle;
    public final TextView tvLocalSn;
    public final TextView tvMac;
    public final TextView tvManageIp;
    public final TextView tvModel;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvNegotiateRate;
    public final TextView tvNetworkMode;
    public final TextView tvNewVersion;
    public final TextView tvPortCount;
    public final TextView tvPortMapping;
    public final TextView tvPortSetting;
    public final TextView tvPortTip;
    public final TextView tvPortTitle;
    public final TextView tvPower2g;
    public final TextView tvPower5g;
    public final TextView tvRadioOff2g;
    public final TextView tvRadioOff5g;
    public final TextView tvRadioSet;
    public final TextView tvRate;
    public final TextView tvRemoteLink;
    public final TextView tvRemotePassword;
    public final TextView tvRemoveDevice;
    public final TextView tvRestart;
    public final TextView tvRunTime;
    public final TextView tvSoftVer;
    public final TextView tvSsid1;
    public final TextView tvSsid2;
    public final TextView tvSsid3;
    public final TextView tvStaticRoute;
    public final TextView tvStatus;
    public final TextView tvStatusTip;
    public final TextView tvUpSpeed;
    public final TextView tvUpgrade;
    public final TextView tvUpperNode;
    public final TextView tvUser24g;
    public final TextView tvUser5g;
    public final TextView tvUserWire;
    public final TextView tvWanIp;
    public final TextView tvWanSet;
    public final TextView tvWifiCount;
    /**
     * upgradingView and viewIndicator are plain View like rebootingView, so only a missing id can
     * make their lookups fail.
     */
    public final View upgradingView;
    public final View viewIndicator;

    /**
     * The constructor is private, so a holder can only come from bind, which has already checked
     * every argument. The parameter order must match the argument order of bind's final call
     * exactly. Two parameters of the same type that were swapped would still compile and would
     * bind each field to the other view.
     */
    private ActivityMicroDetailBinding(LinearLayout rootView, ImageView btnBack, ImageView btnEditName, ImageView ivDevice, ImageView ivMore, ImageView ivPortHelp, ImageView ivRefresh, LinearLayout ll24g, LinearLayout ll5g, LinearLayout llConfig, LinearLayout llDhcp, LinearLayout llIndicator, LinearLayout llLan, LinearLayout llMore, LinearLayout llMoreInfo, LinearLayout llRadio, LinearLayout llRadio2gInfo, LinearLayout llRadio5gInfo, LinearLayout llUser, LinearLayout llUserTitle, LinearLayout llWanInfo, LinearLayout llWifi, LinearLayout llWifiEntry, LinearLayout llWifiMore, LinearLayout llWifiSet, LinearLayout llWire, View rebootingView, SmartRefreshLayout refreshLayout, RelativeLayout rlTop, RecyclerView rvPort, TableLayout table1, TableLayout tbRaw, TextView tvChannel2g, TextView tvChannel5g, TextView tvConStatus, TextView tvConType, TextView tvCpuMem, TextView tvDhcpStatus, TextView tvDhcpTitle, TextView tvDownSpeed, TextView tvGateway, TextView tvLanIp, TextView tvLanIpTitle, TextView tvLocalSn, TextView tvMac, TextView tvManageIp, TextView tvModel, TextView tvMore, TextView tvName, TextView tvNegotiateRate, TextView tvNetworkMode, TextView tvNewVersion, TextView tvPortCount, TextView tvPortMapping, TextView tvPortSetting, TextView tvPortTip, TextView tvPortTitle, TextView tvPower2g, TextView tvPower5g, TextView tvRadioOff2g, TextView tvRadioOff5g, TextView tvRadioSet, TextView tvRate, TextView tvRemoteLink, TextView tvRemotePassword, TextView tvRemoveDevice, TextView tvRestart, TextView tvRunTime, TextView tvSoftVer, TextView tvSsid1, TextView tvSsid2, TextView tvSsid3, TextView tvStaticRoute, TextView tvStatus, TextView tvStatusTip, TextView tvUpSpeed, TextView tvUpgrade, TextView tvUpperNode, TextView tvUser24g, TextView tvUser5g, TextView tvUserWire, TextView tvWanIp, TextView tvWanSet, TextView tvWifiCount, View upgradingView, View viewIndicator) {
        // Plain assignments with no checks, since bind has already found and typed every view.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnEditName = btnEditName;
        this.ivDevice = ivDevice;
        this.ivMore = ivMore;
        this.ivPortHelp = ivPortHelp;
        this.ivRefresh = ivRefresh;
        this.ll24g = ll24g;
        this.ll5g = ll5g;
        this.llConfig = llConfig;
        this.llDhcp = llDhcp;
        this.llIndicator = llIndicator;
        this.llLan = llLan;
        this.llMore = llMore;
        this.llMoreInfo = llMoreInfo;
        this.llRadio = llRadio;
        this.llRadio2gInfo = llRadio2gInfo;
        this.llRadio5gInfo = llRadio5gInfo;
        this.llUser = llUser;
        this.llUserTitle = llUserTitle;
        this.llWanInfo = llWanInfo;
        this.llWifi = llWifi;
        this.llWifiEntry = llWifiEntry;
        this.llWifiMore = llWifiMore;
        this.llWifiSet = llWifiSet;
        this.llWire = llWire;
        this.rebootingView = rebootingView;
        this.refreshLayout = refreshLayout;
        this.rlTop = rlTop;
        this.rvPort = rvPort;
        this.table1 = table1;
        this.tbRaw = tbRaw;
        this.tvChannel2g = tvChannel2g;
        this.tvChannel5g = tvChannel5g;
        this.tvConStatus = tvConStatus;
        this.tvConType = tvConType;
        this.tvCpuMem = tvCpuMem;
        this.tvDhcpStatus = tvDhcpStatus;
        this.tvDhcpTitle = tvDhcpTitle;
        this.tvDownSpeed = tvDownSpeed;
        this.tvGateway = tvGateway;
        this.tvLanIp = tvLanIp;
        this.tvLanIpTitle = tvLanIpTitle;
        this.tvLocalSn = tvLocalSn;
        this.tvMac = tvMac;
        this.tvManageIp = tvManageIp;
        this.tvModel = tvModel;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvNegotiateRate = tvNegotiateRate;
        this.tvNetworkMode = tvNetworkMode;
        this.tvNewVersion = tvNewVersion;
        this.tvPortCount = tvPortCount;
        this.tvPortMapping = tvPortMapping;
        this.tvPortSetting = tvPortSetting;
        this.tvPortTip = tvPortTip;
        this.tvPortTitle = tvPortTitle;
        this.tvPower2g = tvPower2g;
        this.tvPower5g = tvPower5g;
        this.tvRadioOff2g = tvRadioOff2g;
        this.tvRadioOff5g = tvRadioOff5g;
        this.tvRadioSet = tvRadioSet;
        this.tvRate = tvRate;
        this.tvRemoteLink = tvRemoteLink;
        this.tvRemotePassword = tvRemotePassword;
        this.tvRemoveDevice = tvRemoveDevice;
        this.tvRestart = tvRestart;
        this.tvRunTime = tvRunTime;
        this.tvSoftVer = tvSoftVer;
        this.tvSsid1 = tvSsid1;
        this.tvSsid2 = tvSsid2;
        this.tvSsid3 = tvSsid3;
        this.tvStaticRoute = tvStaticRoute;
        this.tvStatus = tvStatus;
        this.tvStatusTip = tvStatusTip;
        this.tvUpSpeed = tvUpSpeed;
        this.tvUpgrade = tvUpgrade;
        this.tvUpperNode = tvUpperNode;
        this.tvUser24g = tvUser24g;
        this.tvUser5g = tvUser5g;
        this.tvUserWire = tvUserWire;
        this.tvWanIp = tvWanIp;
        this.tvWanSet = tvWanSet;
        this.tvWifiCount = tvWifiCount;
        this.upgradingView = upgradingView;
        this.viewIndicator = viewIndicator;
    }

    /**
     * Implements ViewBinding's getRoot, narrowing the return type to LinearLayout so callers can
     * use it without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The layout_ attributes on the layout's root element are then not
     * applied, because LayoutInflater has no container to build layout params from.
     */
    public static ActivityMicroDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on null
     * and throws a NullPointerException.
     */
    public static ActivityMicroDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterwards. LayoutInflater
        // returns the parent instead of the layout root when it attaches, and bind needs the
        // layout root itself.
        View root = inflater.inflate(R.layout.activity_micro_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because the lookups happen in bind, inflate fails the same way bind does when the layout
        // lacks an id.
        return bind(root);
    }

    /**
     * Can also be called on a view inflated elsewhere, such as one already set as an activity's
     * content, as long as its root is a LinearLayout and all 85 ids are present beneath it.
     */
    public static ActivityMicroDetailBinding bind(View rootView) {
        // Set to each id just before it is searched for, so when a lookup fails it still holds
        // that id for the message built after the block.
        int id;
        // A labelled block: any break missingId jumps past the return statement to the throw
        // below, so the first absent view stops the whole bind.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById searches rootView's descendants for the id and returns null when
            // nothing matches. The result is cast to the declared type at this assignment.
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                // Leaves the block with id still set to R.id.btn_back, so the exception names that
                // resource.
                break missingId;
            }
            id = R.id.btn_edit_name;
            ImageView btnEditName = ViewBindings.findChildViewById(rootView, id);
            if (btnEditName == null) {
                break missingId;
            }
            id = R.id.iv_device;
            ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivDevice == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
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
            // The id is ll24g in the layout with no underscore, and the field name repeats it as
            // it stands.
            id = R.id.ll24g;
            LinearLayout ll24g = ViewBindings.findChildViewById(rootView, id);
            if (ll24g == null) {
                break missingId;
            }
            id = R.id.ll5g;
            LinearLayout ll5g = ViewBindings.findChildViewById(rootView, id);
            if (ll5g == null) {
                break missingId;
            }
            id = R.id.ll_config;
            LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
            if (llConfig == null) {
                break missingId;
            }
            id = R.id.ll_dhcp;
            LinearLayout llDhcp = ViewBindings.findChildViewById(rootView, id);
            if (llDhcp == null) {
                break missingId;
            }
            id = R.id.ll_indicator;
            LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }
            id = R.id.ll_lan;
            LinearLayout llLan = ViewBindings.findChildViewById(rootView, id);
            if (llLan == null) {
                break missingId;
            }
            id = R.id.ll_more;
            LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
            if (llMore == null) {
                break missingId;
            }
            id = R.id.ll_more_info;
            LinearLayout llMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (llMoreInfo == null) {
                break missingId;
            }
            id = R.id.ll_radio;
            LinearLayout llRadio = ViewBindings.findChildViewById(rootView, id);
            if (llRadio == null) {
                break missingId;
            }
            // The lookups between here and the end follow the same pattern. Their order decides
            // which id is reported when several are absent, because only the first failure is ever
            // reached.
            id = R.id.ll_radio2g_info;
            LinearLayout llRadio2gInfo = ViewBindings.findChildViewById(rootView, id);
            if (llRadio2gInfo == null) {
                break missingId;
            }
            id = R.id.ll_radio5g_info;
            LinearLayout llRadio5gInfo = ViewBindings.findChildViewById(rootView, id);
            if (llRadio5gInfo == null) {
                break missingId;
            }
            id = R.id.ll_user;
            LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }
            id = R.id.ll_user_title;
            LinearLayout llUserTitle = ViewBindings.findChildViewById(rootView, id);
            if (llUserTitle == null) {
                break missingId;
            }
            id = R.id.ll_wan_info;
            LinearLayout llWanInfo = ViewBindings.findChildViewById(rootView, id);
            if (llWanInfo == null) {
                break missingId;
            }
            id = R.id.ll_wifi;
            LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
            if (llWifi == null) {
                break missingId;
            }
            id = R.id.ll_wifi_entry;
            LinearLayout llWifiEntry = ViewBindings.findChildViewById(rootView, id);
            if (llWifiEntry == null) {
                break missingId;
            }
            id = R.id.ll_wifi_more;
            LinearLayout llWifiMore = ViewBindings.findChildViewById(rootView, id);
            if (llWifiMore == null) {
                break missingId;
            }
            id = R.id.ll_wifi_set;
            LinearLayout llWifiSet = ViewBindings.findChildViewById(rootView, id);
            if (llWifiSet == null) {
                break missingId;
            }
            id = R.id.ll_wire;
            LinearLayout llWire = ViewBindings.findChildViewById(rootView, id);
            if (llWire == null) {
                break missingId;
            }
            // Requested as View, so a class mismatch cannot fail here; only an absent id stops
            // bind at this lookup.
            id = R.id.rebooting_view;
            View rebootingView = ViewBindings.findChildViewById(rootView, id);
            if (rebootingView == null) {
                break missingId;
            }
            id = R.id.refresh_layout;
            // Requested as the refresh layout class, so a view of another class under
            // refresh_layout fails the cast rather than the null check.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }
            id = R.id.rv_port;
            // Only the list view itself is found; its items are not looked up here.
            RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
            if (rvPort == null) {
                break missingId;
            }
            id = R.id.table1;
            // The table's own id is searched for, and no lookup here reaches the rows inside it.
            TableLayout table1 = ViewBindings.findChildViewById(rootView, id);
            if (table1 == null) {
                break missingId;
            }
            id = R.id.tb_raw;
            TableLayout tbRaw = ViewBindings.findChildViewById(rootView, id);
            if (tbRaw == null) {
                break missingId;
            }
            // The 52 TextView lookups start here and run in the same order as the TextView fields.
            id = R.id.tv_channel2g;
            TextView tvChannel2g = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel2g == null) {
                break missingId;
            }
            id = R.id.tv_channel5g;
            TextView tvChannel5g = ViewBindings.findChildViewById(rootView, id);
            if (tvChannel5g == null) {
                break missingId;
            }
            id = R.id.tv_con_status;
            TextView tvConStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvConStatus == null) {
                break missingId;
            }
            id = R.id.tv_con_type;
            TextView tvConType = ViewBindings.findChildViewById(rootView, id);
            if (tvConType == null) {
                break missingId;
            }
            id = R.id.tv_cpu_mem;
            TextView tvCpuMem = ViewBindings.findChildViewById(rootView, id);
            if (tvCpuMem == null) {
                break missingId;
            }
            id = R.id.tv_dhcp_status;
            TextView tvDhcpStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvDhcpStatus == null) {
                break missingId;
            }
            id = R.id.tv_dhcp_title;
            TextView tvDhcpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDhcpTitle == null) {
                break missingId;
            }
            id = R.id.tv_down_speed;
            TextView tvDownSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvDownSpeed == null) {
                break missingId;
            }
            id = R.id.tv_gateway;
            TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
            if (tvGateway == null) {
                break missingId;
            }
            id = R.id.tv_lan_ip;
            TextView tvLanIp = ViewBindings.findChildViewById(rootView, id);
            if (tvLanIp == null) {
                break missingId;
            }
            // tv_lan_ip_title is a separate id from tv_lan_ip, so each one has its own lookup and
            // both must exist for bind to succeed.
            id = R.id.tv_lan_ip_title;
            TextView tvLanIpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLanIpTitle == null) {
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
            id = R.id.tv_manage_ip;
            TextView tvManageIp = ViewBindings.findChildViewById(rootView, id);
            if (tvManageIp == null) {
                break missingId;
            }
            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }
            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_negotiate_rate;
            TextView tvNegotiateRate = ViewBindings.findChildViewById(rootView, id);
            if (tvNegotiateRate == null) {
                break missingId;
            }
            id = R.id.tv_network_mode;
            TextView tvNetworkMode = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkMode == null) {
                break missingId;
            }
            id = R.id.tv_new_version;
            TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvNewVersion == null) {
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
            id = R.id.tv_port_setting;
            TextView tvPortSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvPortSetting == null) {
                break missingId;
            }
            id = R.id.tv_port_tip;
            TextView tvPortTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPortTip == null) {
                break missingId;
            }
            id = R.id.tv_port_title;
            TextView tvPortTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPortTitle == null) {
                break missingId;
            }
            // The 2g and 5g views are separate ids, so a layout that lacks either band's view
            // fails bind completely rather than binding a partial set.
            id = R.id.tv_power2g;
            TextView tvPower2g = ViewBindings.findChildViewById(rootView, id);
            if (tvPower2g == null) {
                break missingId;
            }
            id = R.id.tv_power5g;
            TextView tvPower5g = ViewBindings.findChildViewById(rootView, id);
            if (tvPower5g == null) {
                break missingId;
            }
            id = R.id.tv_radio_off2g;
            TextView tvRadioOff2g = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioOff2g == null) {
                break missingId;
            }
            id = R.id.tv_radio_off5g;
            TextView tvRadioOff5g = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioOff5g == null) {
                break missingId;
            }
            id = R.id.tv_radio_set;
            TextView tvRadioSet = ViewBindings.findChildViewById(rootView, id);
            if (tvRadioSet == null) {
                break missingId;
            }
            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }
            id = R.id.tv_remote_link;
            TextView tvRemoteLink = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoteLink == null) {
                break missingId;
            }
            id = R.id.tv_remote_password;
            TextView tvRemotePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvRemotePassword == null) {
                break missingId;
            }
            id = R.id.tv_remove_device;
            TextView tvRemoveDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvRemoveDevice == null) {
                break missingId;
            }
            id = R.id.tv_restart;
            TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
            if (tvRestart == null) {
                break missingId;
            }
            id = R.id.tv_run_time;
            TextView tvRunTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRunTime == null) {
                break missingId;
            }
            id = R.id.tv_soft_ver;
            TextView tvSoftVer = ViewBindings.findChildViewById(rootView, id);
            if (tvSoftVer == null) {
                break missingId;
            }
            // Three ssid views, tv_ssid1 to tv_ssid3, are found one by one. A layout with fewer of
            // them fails at the first one that is absent.
            id = R.id.tv_ssid1;
            TextView tvSsid1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid1 == null) {
                break missingId;
            }
            id = R.id.tv_ssid2;
            TextView tvSsid2 = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid2 == null) {
                break missingId;
            }
            id = R.id.tv_ssid3;
            TextView tvSsid3 = ViewBindings.findChildViewById(rootView, id);
            if (tvSsid3 == null) {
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
            id = R.id.tv_status_tip;
            TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTip == null) {
                break missingId;
            }
            id = R.id.tv_up_speed;
            TextView tvUpSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvUpSpeed == null) {
                break missingId;
            }
            // Control reaches this lookup only if every earlier one succeeded. An early failure
            // skips all later lookups, so none of the later ids is checked in that run.
            id = R.id.tv_upgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }
            id = R.id.tv_upper_node;
            TextView tvUpperNode = ViewBindings.findChildViewById(rootView, id);
            if (tvUpperNode == null) {
                break missingId;
            }
            id = R.id.tv_user24g;
            TextView tvUser24g = ViewBindings.findChildViewById(rootView, id);
            if (tvUser24g == null) {
                break missingId;
            }
            id = R.id.tv_user5g;
            TextView tvUser5g = ViewBindings.findChildViewById(rootView, id);
            if (tvUser5g == null) {
                break missingId;
            }
            id = R.id.tv_user_wire;
            TextView tvUserWire = ViewBindings.findChildViewById(rootView, id);
            if (tvUserWire == null) {
                break missingId;
            }
            id = R.id.tv_wan_ip;
            TextView tvWanIp = ViewBindings.findChildViewById(rootView, id);
            if (tvWanIp == null) {
                break missingId;
            }
            id = R.id.tv_wan_set;
            TextView tvWanSet = ViewBindings.findChildViewById(rootView, id);
            if (tvWanSet == null) {
                break missingId;
            }
            id = R.id.tv_wifi_count;
            TextView tvWifiCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiCount == null) {
                break missingId;
            }
            // Plain View like rebooting_view, so any view class with this id passes.
            id = R.id.upgrading_view;
            View upgradingView = ViewBindings.findChildViewById(rootView, id);
            if (upgradingView == null) {
                break missingId;
            }
            // This is the last lookup, and once it succeeds every local holds a non-null view.
            id = R.id.view_indicator;
            View viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }
            // Reached only when all 85 lookups found their views. The root is cast to LinearLayout
            // here, so a root of another class throws ClassCastException even after every id was
            // found.
            return new ActivityMicroDetailBinding((LinearLayout) rootView, btnBack, btnEditName, ivDevice, ivMore, ivPortHelp, ivRefresh, ll24g, ll5g, llConfig, llDhcp, llIndicator, llLan, llMore, llMoreInfo, llRadio, llRadio2gInfo, llRadio5gInfo, llUser, llUserTitle, llWanInfo, llWifi, llWifiEntry, llWifiMore, llWifiSet, llWire, rebootingView, refreshLayout, rlTop, rvPort, table1, tbRaw, tvChannel2g, tvChannel5g, tvConStatus, tvConType, tvCpuMem, tvDhcpStatus, tvDhcpTitle, tvDownSpeed, tvGateway, tvLanIp, tvLanIpTitle, tvLocalSn, tvMac, tvManageIp, tvModel, tvMore, tvName, tvNegotiateRate, tvNetworkMode, tvNewVersion, tvPortCount, tvPortMapping, tvPortSetting, tvPortTip, tvPortTitle, tvPower2g, tvPower5g, tvRadioOff2g, tvRadioOff5g, tvRadioSet, tvRate, tvRemoteLink, tvRemotePassword, tvRemoveDevice, tvRestart, tvRunTime, tvSoftVer, tvSsid1, tvSsid2, tvSsid3, tvStaticRoute, tvStatus, tvStatusTip, tvUpSpeed, tvUpgrade, tvUpperNode, tvUser24g, tvUser5g, tvUserWire, tvWanIp, tvWanSet, tvWifiCount, upgradingView, viewIndicator);
        }
        // id still holds the failed lookup's id. getResourceName turns it into the full resource
        // name, in the form package:id/tv_mac, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException rather than by returning null, so
        // callers never receive a partly filled holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
