/*
 * Gives typed, non-null access to the child views of the activity_ap_detail layout, built on the
 * ViewBinding and ViewBindings types from BindingHelpers. inflate builds that layout, attaches it
 * to a parent only on request, and hands the tree to bind; bind can also take a tree that was
 * built elsewhere. bind looks up each child by id in the same order as the field declarations,
 * which are sorted by field name, and throws on the first lookup that returns null. Otherwise it
 * hands every result to the private constructor. The finished object holds fixed final references
 * and never looks anything up again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;
import com.renrorex.ims.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of one inflated layout. Each public field is a non-null view found under the
 * root by id.
 */
public final class ApDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the incoming view to LinearLayout, so a
   * tree with any other root class fails with a ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivRf;

  /**
   * layoutPort, layoutPortInfo, table1 and tbRaw are held as plain View, unlike the rest, so
   * callers get only the View API for them and need their own cast for anything narrower.
   */
  @NonNull
  public final View layoutPort;

  @NonNull
  public final View layoutPortInfo;

  /**
   * ll24g and ll5g begin the pairs of fields that differ only by a 24 or 5 suffix, as do rlClose24
   * and rlClose5, tvBand24 and tvBand5, or tvUser24 and tvUser5. Each side has its own id and
   * view, so nothing here keeps a pair in step.
   */
  @NonNull
  public final LinearLayout ll24g;

  @NonNull
  public final LinearLayout ll5g;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llUserTitle;

  @NonNull
  public final LinearLayout llVlan;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final LinearLayout llWifiSet;

  @NonNull
  public final LinearLayout llWire;

  /**
   * A SmartRefreshLayout from that refresh library rather than a platform view. bind requires it
   * like every other child, so the layout cannot bind without it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlApTop;

  @NonNull
  public final RelativeLayout rlClose24;

  @NonNull
  public final RelativeLayout rlClose5;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlRf;

  /**
   * Only the RecyclerView is held; the binding attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final View table1;

  @NonNull
  public final View tbRaw;

  @NonNull
  public final TextView tvApName;

  @NonNull
  public final TextView tvBand24;

  @NonNull
  public final TextView tvBand24Label;

  @NonNull
  public final TextView tvBand5;

  @NonNull
  public final TextView tvBand5Label;

  @NonNull
  public final TextView tvChannel24;

  @NonNull
  public final TextView tvChannel5;

  @NonNull
  public final TextView tvCpuMem;

  @NonNull
  public final TextView tvCpuTip;

  @NonNull
  public final TextView tvEweb;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvIpManage;

  @NonNull
  public final TextView tvIpSet;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvMarquee24;

  @NonNull
  public final TextView tvMarquee5;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvPortName;

  @NonNull
  public final TextView tvPortNum;

  @NonNull
  public final TextView tvPortRate;

  @NonNull
  public final TextView tvPortStatus;

  @NonNull
  public final TextView tvPortTip;

  @NonNull
  public final TextView tvPower24;

  @NonNull
  public final TextView tvPower5;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvRebooting;

  @NonNull
  public final TextView tvRf;

  @NonNull
  public final TextView tvRfTitle;

  @NonNull
  public final TextView tvRoamTest;

  @NonNull
  public final TextView tvSn;

  /**
   * tvSsid1 to tvSsid3 are three fixed text views. Showing a fourth needs a new id, field,
   * constructor parameter, lookup and argument in bind, all kept in the same position.
   */
  @NonNull
  public final TextView tvSsid1;

  @NonNull
  public final TextView tvSsid2;

  @NonNull
  public final TextView tvSsid3;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToolDelete;

  @NonNull
  public final TextView tvToolReboot;

  @NonNull
  public final TextView tvToolUpgrade;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTuning;

  @NonNull
  public final TextView tvUpgradeNew;

  @NonNull
  public final TextView tvUpgrading;

  @NonNull
  public final TextView tvUser24;

  @NonNull
  public final TextView tvUser5;

  @NonNull
  public final TextView tvUserWire;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVlan;

  @NonNull
  public final TextView tvVlanStatus;

  @NonNull
  public final TextView tvWifiNum;

  /**
   * Private, so bind is the only caller and every argument has passed its null check. Arguments
   * are positional and dozens share the TextView type, so the call in bind must follow this
   * parameter list exactly; a swap between two TextViews compiles and silently wires each field to
   * the other view.
   */
  private ApDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow, @NonNull ImageView ivBack, @NonNull ImageView ivDevice, @NonNull ImageView ivEditName, @NonNull ImageView ivMoreArrow, @NonNull ImageView ivRefresh, @NonNull ImageView ivRf, @NonNull View layoutPort, @NonNull View layoutPortInfo, @NonNull LinearLayout ll24g, @NonNull LinearLayout ll5g, @NonNull LinearLayout llMore, @NonNull LinearLayout llUser, @NonNull LinearLayout llUserTitle, @NonNull LinearLayout llVlan, @NonNull LinearLayout llWifi, @NonNull LinearLayout llWifiSet, @NonNull LinearLayout llWire, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlApTop, @NonNull RelativeLayout rlClose24, @NonNull RelativeLayout rlClose5, @NonNull RelativeLayout rlDetail, @NonNull RelativeLayout rlRf, @NonNull RecyclerView rvPort, @NonNull View table1, @NonNull View tbRaw, @NonNull TextView tvApName, @NonNull TextView tvBand24, @NonNull TextView tvBand24Label, @NonNull TextView tvBand5, @NonNull TextView tvBand5Label, @NonNull TextView tvChannel24, @NonNull TextView tvChannel5, @NonNull TextView tvCpuMem, @NonNull TextView tvCpuTip, @NonNull TextView tvEweb, @NonNull TextView tvIp, @NonNull TextView tvIpManage, @NonNull TextView tvIpSet, @NonNull TextView tvLight, @NonNull TextView tvMac, @NonNull TextView tvMarquee24, @NonNull TextView tvMarquee5, @NonNull TextView tvMode, @NonNull TextView tvMore, @NonNull TextView tvOnline, @NonNull TextView tvOnlineTime, @NonNull TextView tvPortName, @NonNull TextView tvPortNum, @NonNull TextView tvPortRate, @NonNull TextView tvPortStatus, @NonNull TextView tvPortTip, @NonNull TextView tvPower24, @NonNull TextView tvPower5, @NonNull TextView tvPwd, @NonNull TextView tvRebooting, @NonNull TextView tvRf, @NonNull TextView tvRfTitle, @NonNull TextView tvRoamTest, @NonNull TextView tvSn, @NonNull TextView tvSsid1, @NonNull TextView tvSsid2, @NonNull TextView tvSsid3, @NonNull TextView tvTip, @NonNull TextView tvToolDelete, @NonNull TextView tvToolReboot, @NonNull TextView tvToolUpgrade, @NonNull TextView tvTransfer, @NonNull TextView tvTuning, @NonNull TextView tvUpgradeNew, @NonNull TextView tvUpgrading, @NonNull TextView tvUser24, @NonNull TextView tvUser5, @NonNull TextView tvUserWire, @NonNull TextView tvVersion, @NonNull TextView tvVlan, @NonNull TextView tvVlanStatus, @NonNull TextView tvWifiNum) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivDevice = ivDevice;
    this.ivEditName = ivEditName;
    this.ivMoreArrow = ivMoreArrow;
    this.ivRefresh = ivRefresh;
    this.ivRf = ivRf;
    this.layoutPort = layoutPort;
    this.layoutPortInfo = layoutPortInfo;
    this.ll24g = ll24g;
    this.ll5g = ll5g;
    this.llMore = llMore;
    this.llUser = llUser;
    this.llUserTitle = llUserTitle;
    this.llVlan = llVlan;
    this.llWifi = llWifi;
    this.llWifiSet = llWifiSet;
    this.llWire = llWire;
    this.refreshLayout = refreshLayout;
    this.rlApTop = rlApTop;
    this.rlClose24 = rlClose24;
    this.rlClose5 = rlClose5;
    this.rlDetail = rlDetail;
    this.rlRf = rlRf;
    this.rvPort = rvPort;
    this.table1 = table1;
    this.tbRaw = tbRaw;
    this.tvApName = tvApName;
    this.tvBand24 = tvBand24;
    this.tvBand24Label = tvBand24Label;
    this.tvBand5 = tvBand5;
    this.tvBand5Label = tvBand5Label;
    this.tvChannel24 = tvChannel24;
    this.tvChannel5 = tvChannel5;
    this.tvCpuMem = tvCpuMem;
    this.tvCpuTip = tvCpuTip;
    this.tvEweb = tvEweb;
    this.tvIp = tvIp;
    this.tvIpManage = tvIpManage;
    this.tvIpSet = tvIpSet;
    this.tvLight = tvLight;
    this.tvMac = tvMac;
    this.tvMarquee24 = tvMarquee24;
    this.tvMarquee5 = tvMarquee5;
    this.tvMode = tvMode;
    this.tvMore = tvMore;
    this.tvOnline = tvOnline;
    this.tvOnlineTime = tvOnlineTime;
    this.tvPortName = tvPortName;
    this.tvPortNum = tvPortNum;
    this.tvPortRate = tvPortRate;
    this.tvPortStatus = tvPortStatus;
    this.tvPortTip = tvPortTip;
    this.tvPower24 = tvPower24;
    this.tvPower5 = tvPower5;
    this.tvPwd = tvPwd;
    this.tvRebooting = tvRebooting;
    this.tvRf = tvRf;
    this.tvRfTitle = tvRfTitle;
    this.tvRoamTest = tvRoamTest;
    this.tvSn = tvSn;
    this.tvSsid1 = tvSsid1;
    this.tvSsid2 = tvSsid2;
    this.tvSsid3 = tvSsid3;
    this.tvTip = tvTip;
    this.tvToolDelete = tvToolDelete;
    this.tvToolReboot = tvToolReboot;
    this.tvToolUpgrade = tvToolUpgrade;
    this.tvTransfer = tvTransfer;
    this.tvTuning = tvTuning;
    this.tvUpgradeNew = tvUpgradeNew;
    this.tvUpgrading = tvUpgrading;
    this.tvUser24 = tvUser24;
    this.tvUser5 = tvUser5;
    this.tvUserWire = tvUserWire;
    this.tvVersion = tvVersion;
    this.tvVlan = tvVlan;
    this.tvVlanStatus = tvVlanStatus;
    this.tvWifiNum = tvWifiNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the instance bind received, already typed as LinearLayout by the cast there; the
    // override implements getRoot from the BindingHelpers ViewBinding type.
    return rootView;
  }

  @NonNull
  public static ApDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no container layout
    // parameters and the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name is activity_ap_detail, not ap_detail like the class name, so look for that
    // layout resource when the ids change. The parent is passed only so the inflater can build
    // fitting layout parameters. Attaching is always left off here and done by hand below, since
    // attaching through the inflater would make it return the parent instead of the inflated
    // layout.
    View root = inflater.inflate(R.layout.activity_ap_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent here throws a NullPointerException
      // before bind is reached.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static ApDetailBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that after a break it still names the lookup that failed;
    // the error path below reads only this value.
    int id;
    // Labeled block used as a forward jump: each failed check breaks out to the throw after the
    // block, and a full pass returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.iv_arrow;
      // A null from the BindingHelpers lookup is the only failure signal checked. Each result is
      // stored in a local of the field's type and kept until the constructor call.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      // For example, if iv_arrow resolves but iv_back does not, this check breaks with id still
      // equal to R.id.iv_back. iv_device and every later id are never looked up, so only the first
      // missing view is reported even when several are absent.
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_rf;
      ImageView ivRf = ViewBindings.findChildViewById(rootView, id);
      if (ivRf == null) {
        break missingId;
      }

      id = R.id.layout_port;
      // Stored as a plain View, so the binding demands nothing of this child's class beyond
      // carrying the id; the same holds for layout_port_info, table_1 and tb_raw.
      View layoutPort = ViewBindings.findChildViewById(rootView, id);
      if (layoutPort == null) {
        break missingId;
      }

      id = R.id.layout_port_info;
      View layoutPortInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortInfo == null) {
        break missingId;
      }

      id = R.id.ll_24g;
      LinearLayout ll24g = ViewBindings.findChildViewById(rootView, id);
      if (ll24g == null) {
        break missingId;
      }

      // ll_5g follows ll_24g because the field names sort by character code, '2' before '5', and
      // both come before ll_more because digits sort ahead of uppercase letters.
      id = R.id.ll_5g;
      LinearLayout ll5g = ViewBindings.findChildViewById(rootView, id);
      if (ll5g == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // ll_user and ll_user_title are separate required containers, so a layout that keeps only
      // one of them fails bind.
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

      id = R.id.ll_vlan;
      LinearLayout llVlan = ViewBindings.findChildViewById(rootView, id);
      if (llVlan == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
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

      id = R.id.refresh_layout;
      // Gets the same null check as every other child; there is no fallback when the refresh
      // container is left out of a layout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The five rl containers follow refresh_layout in sorted field order: rlApTop, rlClose24,
      // rlClose5, rlDetail, rlRf.
      id = R.id.rl_ap_top;
      RelativeLayout rlApTop = ViewBindings.findChildViewById(rootView, id);
      if (rlApTop == null) {
        break missingId;
      }

      // rl_close_24 and rl_close_5 are looked up separately, so removing one side from the layout
      // fails bind even if the other side is present.
      id = R.id.rl_close_24;
      RelativeLayout rlClose24 = ViewBindings.findChildViewById(rootView, id);
      if (rlClose24 == null) {
        break missingId;
      }

      id = R.id.rl_close_5;
      RelativeLayout rlClose5 = ViewBindings.findChildViewById(rootView, id);
      if (rlClose5 == null) {
        break missingId;
      }

      id = R.id.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rl_rf;
      RelativeLayout rlRf = ViewBindings.findChildViewById(rootView, id);
      if (rlRf == null) {
        break missingId;
      }

      id = R.id.rv_port;
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.table_1;
      // The id is table_1 while the field is table1, so a text search for the field name does not
      // find the id; trace this view by R.id.table_1.
      View table1 = ViewBindings.findChildViewById(rootView, id);
      if (table1 == null) {
        break missingId;
      }

      id = R.id.tb_raw;
      View tbRaw = ViewBindings.findChildViewById(rootView, id);
      if (tbRaw == null) {
        break missingId;
      }

      id = R.id.tv_ap_name;
      TextView tvApName = ViewBindings.findChildViewById(rootView, id);
      if (tvApName == null) {
        break missingId;
      }

      id = R.id.tv_band_24;
      TextView tvBand24 = ViewBindings.findChildViewById(rootView, id);
      if (tvBand24 == null) {
        break missingId;
      }

      id = R.id.tv_band_24label;
      // The id tv_band_24label has no underscore before label, although the field is
      // tvBand24Label. tv_band_5label below follows the same spelling, so a renamed id must match
      // it exactly.
      TextView tvBand24Label = ViewBindings.findChildViewById(rootView, id);
      if (tvBand24Label == null) {
        break missingId;
      }

      id = R.id.tv_band_5;
      TextView tvBand5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBand5 == null) {
        break missingId;
      }

      id = R.id.tv_band_5label;
      TextView tvBand5Label = ViewBindings.findChildViewById(rootView, id);
      if (tvBand5Label == null) {
        break missingId;
      }

      id = R.id.tv_channel_24;
      TextView tvChannel24 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel24 == null) {
        break missingId;
      }

      id = R.id.tv_channel_5;
      TextView tvChannel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel5 == null) {
        break missingId;
      }

      id = R.id.tv_cpu_mem;
      TextView tvCpuMem = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuMem == null) {
        break missingId;
      }

      id = R.id.tv_cpu_tip;
      TextView tvCpuTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuTip == null) {
        break missingId;
      }

      id = R.id.tv_eweb;
      TextView tvEweb = ViewBindings.findChildViewById(rootView, id);
      if (tvEweb == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_ip_manage;
      TextView tvIpManage = ViewBindings.findChildViewById(rootView, id);
      if (tvIpManage == null) {
        break missingId;
      }

      id = R.id.tv_ip_set;
      TextView tvIpSet = ViewBindings.findChildViewById(rootView, id);
      if (tvIpSet == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      // The marquee text views are looked up as plain TextViews; the binding sets no scrolling or
      // selection state on them.
      id = R.id.tv_marquee_24;
      TextView tvMarquee24 = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee24 == null) {
        break missingId;
      }

      id = R.id.tv_marquee_5;
      TextView tvMarquee5 = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee5 == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_online_time;
      TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_port_name;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      id = R.id.tv_port_num;
      TextView tvPortNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNum == null) {
        break missingId;
      }

      id = R.id.tv_port_rate;
      TextView tvPortRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPortRate == null) {
        break missingId;
      }

      id = R.id.tv_port_status;
      TextView tvPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPortStatus == null) {
        break missingId;
      }

      id = R.id.tv_port_tip;
      TextView tvPortTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPortTip == null) {
        break missingId;
      }

      id = R.id.tv_power_24;
      TextView tvPower24 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower24 == null) {
        break missingId;
      }

      id = R.id.tv_power_5;
      TextView tvPower5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPower5 == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // tv_rebooting is an ordinary required text view. The binding holds no device state, so
      // showing or hiding it is up to the caller, as it is for tv_upgrading.
      id = R.id.tv_rebooting;
      TextView tvRebooting = ViewBindings.findChildViewById(rootView, id);
      if (tvRebooting == null) {
        break missingId;
      }

      id = R.id.tv_rf;
      TextView tvRf = ViewBindings.findChildViewById(rootView, id);
      if (tvRf == null) {
        break missingId;
      }

      id = R.id.tv_rf_title;
      TextView tvRfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRfTitle == null) {
        break missingId;
      }

      id = R.id.tv_roam_test;
      TextView tvRoamTest = ViewBindings.findChildViewById(rootView, id);
      if (tvRoamTest == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_ssid_1;
      TextView tvSsid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid1 == null) {
        break missingId;
      }

      id = R.id.tv_ssid_2;
      // The three SSID lookups run one after another. If tv_ssid_2 is missing, tv_ssid_1 has
      // already been found, but the whole bind still fails.
      TextView tvSsid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid2 == null) {
        break missingId;
      }

      id = R.id.tv_ssid_3;
      TextView tvSsid3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid3 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The three tool text views are fetched as TextView only; any click handling they need is
      // attached by the caller, not here.
      id = R.id.tv_tool_delete;
      TextView tvToolDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDelete == null) {
        break missingId;
      }

      id = R.id.tv_tool_reboot;
      TextView tvToolReboot = ViewBindings.findChildViewById(rootView, id);
      if (tvToolReboot == null) {
        break missingId;
      }

      id = R.id.tv_tool_upgrade;
      TextView tvToolUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvToolUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_tuning;
      TextView tvTuning = ViewBindings.findChildViewById(rootView, id);
      if (tvTuning == null) {
        break missingId;
      }

      // tv_upgrade_new is looked up before tv_upgrading because the order follows field names, and
      // tvUpgradeN sorts before tvUpgradi.
      id = R.id.tv_upgrade_new;
      TextView tvUpgradeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeNew == null) {
        break missingId;
      }

      id = R.id.tv_upgrading;
      TextView tvUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrading == null) {
        break missingId;
      }

      id = R.id.tv_user_24;
      TextView tvUser24 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser24 == null) {
        break missingId;
      }

      id = R.id.tv_user_5;
      TextView tvUser5 = ViewBindings.findChildViewById(rootView, id);
      if (tvUser5 == null) {
        break missingId;
      }

      // tv_user_wire completes the 24, 5 and wire set of user text views, and each of the three is
      // required on its own.
      id = R.id.tv_user_wire;
      TextView tvUserWire = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWire == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_vlan;
      TextView tvVlan = ViewBindings.findChildViewById(rootView, id);
      if (tvVlan == null) {
        break missingId;
      }

      id = R.id.tv_vlan_status;
      TextView tvVlanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVlanStatus == null) {
        break missingId;
      }

      id = R.id.tv_wifi_num;
      // This is the last lookup; reaching the return below means every id resolved.
      TextView tvWifiNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNum == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and passes the locals in the constructor's parameter order,
      // which follows the sorted field order.
      return new ApDetailBinding((LinearLayout) rootView, ivArrow, ivBack, ivDevice, ivEditName, ivMoreArrow, ivRefresh, ivRf, layoutPort, layoutPortInfo, ll24g, ll5g, llMore, llUser, llUserTitle, llVlan, llWifi, llWifiSet, llWire, refreshLayout, rlApTop, rlClose24, rlClose5, rlDetail, rlRf, rvPort, table1, tbRaw, tvApName, tvBand24, tvBand24Label, tvBand5, tvBand5Label, tvChannel24, tvChannel5, tvCpuMem, tvCpuTip, tvEweb, tvIp, tvIpManage, tvIpSet, tvLight, tvMac, tvMarquee24, tvMarquee5, tvMode, tvMore, tvOnline, tvOnlineTime, tvPortName, tvPortNum, tvPortRate, tvPortStatus, tvPortTip, tvPower24, tvPower5, tvPwd, tvRebooting, tvRf, tvRfTitle, tvRoamTest, tvSn, tvSsid1, tvSsid2, tvSsid3, tvTip, tvToolDelete, tvToolReboot, tvToolUpgrade, tvTransfer, tvTuning, tvUpgradeNew, tvUpgrading, tvUser24, tvUser5, tvUserWire, tvVersion, tvVlan, tvVlanStatus, tvWifiNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, for example ending in id/iv_back, so the message names the missing view
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code catching that type also catches a missing view
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
