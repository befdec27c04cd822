/*
 * Gives the cpe_detail screen typed handles to every view the rest of the app reads. inflate
 * builds the tree from the layout and passes its root to bind. bind fetches each required child by
 * ID in a fixed order and leaves a labelled block at the first one not found. Only when all are
 * present does it call the private constructor with the LinearLayout root and every child. The
 * fields are public and final, so a binding keeps pointing at the views it was built over for its
 * whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.DashedLineView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.R;

/**
 * Typed handles to the views of the cpe_detail layout, with a LinearLayout as root.
 */
public final class CpeDetailBinding implements ViewBinding {
  /**
   * The root returned by getRoot. Every public field below refers to a view inside this tree, so
   * attaching or detaching the root moves all of them together.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvWorkModeTag;

  @NonNull
  public final TableLayout table1;

  /**
   * This TableRow and the TableLayout table1 are looked up from the root independently, so bind
   * does not check that the row sits inside the table.
   */
  @NonNull
  public final TableRow tbRaw;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvNewVer;

  @NonNull
  public final TextView tvUsage;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * Declared as plain View, so any view class carrying the card_topo ID satisfies the lookup. Code
   * needing more than View methods must cast it.
   */
  @NonNull
  public final View cardTopo;

  @NonNull
  public final LinearLayout llClientMode;

  @NonNull
  public final LinearLayout llApMode;

  @NonNull
  public final ImageView ivGroupDev;

  @NonNull
  public final ImageView ivChildDev;

  @NonNull
  public final LinearLayout llTopoLink;

  /**
   * DashedLineView is an app widget. bind only requires the link_line view to be of that class and
   * sets no state on it.
   */
  @NonNull
  public final DashedLineView linkLine;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvDevCount;

  @NonNull
  public final TextView tvTopoStatus;

  @NonNull
  public final TextView tvPortCount;

  @NonNull
  public final RecyclerView rvPorts;

  /**
   * Also typed as plain View, so the layout may change this view's class without a change to this
   * field.
   */
  @NonNull
  public final View scrollIndicator;

  @NonNull
  public final TextView tvPortHint;

  @NonNull
  public final LinearLayout llPortDetail;

  @NonNull
  public final TextView tvPortName;

  @NonNull
  public final TextView tvPortLinkStatus;

  @NonNull
  public final TextView tvPortRate;

  @NonNull
  public final TextView tvVlanTrunk;

  @NonNull
  public final TextView tvPvid;

  @NonNull
  public final TextView tvVlanId;

  @NonNull
  public final ConstraintLayout clRf;

  @NonNull
  public final TextView tvRf;

  @NonNull
  public final TextView tvRadioTitle;

  @NonNull
  public final TextView tvRadioTab;

  @NonNull
  public final TextView tvRadioOff;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvBandwidth;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final ConstraintLayout clBridgeWifi;

  @NonNull
  public final TextView tvBridgeSsid;

  @NonNull
  public final TextView tvBridgePwd;

  @NonNull
  public final ConstraintLayout clManageWifi;

  @NonNull
  public final TextView tvManageSsid;

  @NonNull
  public final TextView tvManagePwd;

  @NonNull
  public final TextView tvManageVlan;

  /**
   * The three CommonLabelSelectionView fields are found like any other child; bind sets nothing on
   * them, so they keep whatever the layout gave them.
   */
  @NonNull
  public final CommonLabelSelectionView csvWorkMode;

  @NonNull
  public final CommonLabelSelectionView csvLanIp;

  @NonNull
  public final CommonLabelSelectionView csvManageIp;

  @NonNull
  public final TextView tvDevPsw;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * pbUpgrading and pbRebooting are bound in their inflated state; bind changes neither visibility
   * nor progress.
   */
  @NonNull
  public final ProgressBar pbUpgrading;

  @NonNull
  public final TextView tvReboot;

  @NonNull
  public final ProgressBar pbRebooting;

  @NonNull
  public final TextView tvReset;

  private CpeDetailBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTop, @NonNull ImageView ivBack, @NonNull ImageView ivRefresh, @NonNull ImageView ivHelp, @NonNull ImageView ivEdit, @NonNull ImageView ivDevice, @NonNull TextView tvName, @NonNull TextView tvModel, @NonNull TextView tvSn, @NonNull TextView tvStatus, @NonNull TextView tvStatusTip, @NonNull TextView tvDuration, @NonNull TextView tvWorkModeTag, @NonNull TableLayout table1, @NonNull TableRow tbRaw, @NonNull TextView tvIp, @NonNull TextView tvMac, @NonNull TextView tvVersion, @NonNull TextView tvNewVer, @NonNull TextView tvUsage, @NonNull ConstraintLayout clBaseInfo, @NonNull LinearLayout llMore, @NonNull TextView tvMore, @NonNull ImageView ivMoreArrow, @NonNull LinearLayout llDetail, @NonNull View cardTopo, @NonNull LinearLayout llClientMode, @NonNull LinearLayout llApMode, @NonNull ImageView ivGroupDev, @NonNull ImageView ivChildDev, @NonNull LinearLayout llTopoLink, @NonNull DashedLineView linkLine, @NonNull ImageView ivLink, @NonNull ImageView ivSignal, @NonNull TextView tvSignal, @NonNull TextView tvDevCount, @NonNull TextView tvTopoStatus, @NonNull TextView tvPortCount, @NonNull RecyclerView rvPorts, @NonNull View scrollIndicator, @NonNull TextView tvPortHint, @NonNull LinearLayout llPortDetail, @NonNull TextView tvPortName, @NonNull TextView tvPortLinkStatus, @NonNull TextView tvPortRate, @NonNull TextView tvVlanTrunk, @NonNull TextView tvPvid, @NonNull TextView tvVlanId, @NonNull ConstraintLayout clRf, @NonNull TextView tvRf, @NonNull TextView tvRadioTitle, @NonNull TextView tvRadioTab, @NonNull TextView tvRadioOff, @NonNull TextView tvChannel, @NonNull TextView tvBandwidth, @NonNull TextView tvPower, @NonNull ConstraintLayout clBridgeWifi, @NonNull TextView tvBridgeSsid, @NonNull TextView tvBridgePwd, @NonNull ConstraintLayout clManageWifi, @NonNull TextView tvManageSsid, @NonNull TextView tvManagePwd, @NonNull TextView tvManageVlan, @NonNull CommonLabelSelectionView csvWorkMode, @NonNull CommonLabelSelectionView csvLanIp, @NonNull CommonLabelSelectionView csvManageIp, @NonNull TextView tvDevPsw, @NonNull TextView tvUpgrade, @NonNull ProgressBar pbUpgrading, @NonNull TextView tvReboot, @NonNull ProgressBar pbRebooting, @NonNull TextView tvReset) {
    // Plain stores into final fields; no view is read or changed, so building the binding has no
    // effect on layout, text or listeners.
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.ivBack = ivBack;
    this.ivRefresh = ivRefresh;
    this.ivHelp = ivHelp;
    this.ivEdit = ivEdit;
    this.ivDevice = ivDevice;
    this.tvName = tvName;
    this.tvModel = tvModel;
    this.tvSn = tvSn;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
    this.tvDuration = tvDuration;
    this.tvWorkModeTag = tvWorkModeTag;
    this.table1 = table1;
    this.tbRaw = tbRaw;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvVersion = tvVersion;
    this.tvNewVer = tvNewVer;
    this.tvUsage = tvUsage;
    this.clBaseInfo = clBaseInfo;
    this.llMore = llMore;
    this.tvMore = tvMore;
    this.ivMoreArrow = ivMoreArrow;
    this.llDetail = llDetail;
    this.cardTopo = cardTopo;
    this.llClientMode = llClientMode;
    this.llApMode = llApMode;
    this.ivGroupDev = ivGroupDev;
    this.ivChildDev = ivChildDev;
    this.llTopoLink = llTopoLink;
    this.linkLine = linkLine;
    this.ivLink = ivLink;
    this.ivSignal = ivSignal;
    this.tvSignal = tvSignal;
    this.tvDevCount = tvDevCount;
    this.tvTopoStatus = tvTopoStatus;
    this.tvPortCount = tvPortCount;
    this.rvPorts = rvPorts;
    this.scrollIndicator = scrollIndicator;
    this.tvPortHint = tvPortHint;
    this.llPortDetail = llPortDetail;
    this.tvPortName = tvPortName;
    this.tvPortLinkStatus = tvPortLinkStatus;
    this.tvPortRate = tvPortRate;
    this.tvVlanTrunk = tvVlanTrunk;
    this.tvPvid = tvPvid;
    this.tvVlanId = tvVlanId;
    this.clRf = clRf;
    this.tvRf = tvRf;
    this.tvRadioTitle = tvRadioTitle;
    this.tvRadioTab = tvRadioTab;
    this.tvRadioOff = tvRadioOff;
    this.tvChannel = tvChannel;
    this.tvBandwidth = tvBandwidth;
    this.tvPower = tvPower;
    this.clBridgeWifi = clBridgeWifi;
    this.tvBridgeSsid = tvBridgeSsid;
    this.tvBridgePwd = tvBridgePwd;
    this.clManageWifi = clManageWifi;
    this.tvManageSsid = tvManageSsid;
    this.tvManagePwd = tvManagePwd;
    this.tvManageVlan = tvManageVlan;
    this.csvWorkMode = csvWorkMode;
    this.csvLanIp = csvLanIp;
    this.csvManageIp = csvManageIp;
    this.tvDevPsw = tvDevPsw;
    this.tvUpgrade = tvUpgrade;
    this.pbUpgrading = pbUpgrading;
    this.tvReboot = tvReboot;
    this.pbRebooting = pbRebooting;
    this.tvReset = tvReset;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes are not turned into LayoutParams at
   * inflation time.
   */
  @NonNull
  public static CpeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies LayoutParams built from the root's layout_*
    // attributes.
    View root = inflater.inflate(R.layout.cpe_detail, parent, false);
    // Attachment is done here by hand. attachToParent true with a null parent throws
    // NullPointerException on addView, so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws while the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Wraps an existing tree, for example one inflated elsewhere, and creates no views. Calling it
   * twice on the same root yields two bindings that share the same view objects.
   */
  @NonNull
  public static CpeDetailBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when the block is left by break, it still holds the ID
    // that was not found.
    int id;
    // Every failed check breaks out to the throw below. Only the path on which all lookups succeed
    // reaches the return inside the block, so the two statements after it run only on failure.
    missingId: {
      id = R.id.refresh_layout;
      // findChildViewById searches the subtree of each direct child of rootView in child order and
      // never matches rootView itself. If rootView is not a ViewGroup it returns null, so this
      // first check breaks and the message names refresh_layout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      // If an ID occurs more than once in the tree, the first match in that child-order search is
      // bound and later copies are ignored. A second tv_sn deeper in the layout would never reach
      // this field.
      TextView tvSn = ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_work_mode_tag;
      TextView tvWorkModeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkModeTag == null) {
        break missingId;
      }

      id = R.id.table1;
      TableLayout table1 = ViewBindings.findChildViewById(rootView, id);
      if (table1 == null) {
        break missingId;
      }

      id = R.id.tb_raw;
      TableRow tbRaw = ViewBindings.findChildViewById(rootView, id);
      if (tbRaw == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_ver;
      TextView tvNewVer = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVer == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      id = R.id.cl_base_info;
      // Example of the stop-at-first rule: with every view up to tv_usage present but cl_base_info
      // absent, id equals R.id.cl_base_info at the break. The message then ends in cl_base_info,
      // and ll_more and every later ID are never looked up.
      ConstraintLayout clBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clBaseInfo == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.iv_more_arrow;
      ImageView ivMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreArrow == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.card_topo;
      // With a View-typed target the lookup cannot fail on class, only on absence, so card_topo is
      // checked for presence alone.
      View cardTopo = ViewBindings.findChildViewById(rootView, id);
      if (cardTopo == null) {
        break missingId;
      }

      id = R.id.ll_client_mode;
      LinearLayout llClientMode = ViewBindings.findChildViewById(rootView, id);
      if (llClientMode == null) {
        break missingId;
      }

      id = R.id.ll_ap_mode;
      LinearLayout llApMode = ViewBindings.findChildViewById(rootView, id);
      if (llApMode == null) {
        break missingId;
      }

      id = R.id.iv_group_dev;
      ImageView ivGroupDev = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupDev == null) {
        break missingId;
      }

      id = R.id.iv_child_dev;
      ImageView ivChildDev = ViewBindings.findChildViewById(rootView, id);
      if (ivChildDev == null) {
        break missingId;
      }

      id = R.id.ll_topo_link;
      LinearLayout llTopoLink = ViewBindings.findChildViewById(rootView, id);
      if (llTopoLink == null) {
        break missingId;
      }

      id = R.id.link_line;
      // findChildViewById is generic, and the cast to DashedLineView happens at this assignment. A
      // view of another class with the link_line ID raises ClassCastException here, before the
      // null check, instead of the missing-view message.
      DashedLineView linkLine = ViewBindings.findChildViewById(rootView, id);
      if (linkLine == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_dev_count;
      TextView tvDevCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDevCount == null) {
        break missingId;
      }

      id = R.id.tv_topo_status;
      TextView tvTopoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTopoStatus == null) {
        break missingId;
      }

      id = R.id.tv_port_count;
      TextView tvPortCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPortCount == null) {
        break missingId;
      }

      id = R.id.rv_ports;
      // Bound without an adapter or layout manager. bind sets neither, so the list lays out no
      // items until they are supplied.
      RecyclerView rvPorts = ViewBindings.findChildViewById(rootView, id);
      if (rvPorts == null) {
        break missingId;
      }

      id = R.id.scroll_indicator;
      // Typed as View like card_topo, so only the view's presence is checked.
      View scrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      id = R.id.tv_port_hint;
      TextView tvPortHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPortHint == null) {
        break missingId;
      }

      id = R.id.ll_port_detail;
      LinearLayout llPortDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPortDetail == null) {
        break missingId;
      }

      id = R.id.tv_port_name;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      id = R.id.tv_port_link_status;
      TextView tvPortLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPortLinkStatus == null) {
        break missingId;
      }

      id = R.id.tv_port_rate;
      TextView tvPortRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPortRate == null) {
        break missingId;
      }

      id = R.id.tv_vlan_trunk;
      TextView tvVlanTrunk = ViewBindings.findChildViewById(rootView, id);
      if (tvVlanTrunk == null) {
        break missingId;
      }

      id = R.id.tv_pvid;
      TextView tvPvid = ViewBindings.findChildViewById(rootView, id);
      if (tvPvid == null) {
        break missingId;
      }

      id = R.id.tv_vlan_id;
      TextView tvVlanId = ViewBindings.findChildViewById(rootView, id);
      if (tvVlanId == null) {
        break missingId;
      }

      id = R.id.cl_rf;
      ConstraintLayout clRf = ViewBindings.findChildViewById(rootView, id);
      if (clRf == null) {
        break missingId;
      }

      id = R.id.tv_rf;
      TextView tvRf = ViewBindings.findChildViewById(rootView, id);
      if (tvRf == null) {
        break missingId;
      }

      id = R.id.tv_radio_title;
      TextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle == null) {
        break missingId;
      }

      id = R.id.tv_radio_tab;
      TextView tvRadioTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTab == null) {
        break missingId;
      }

      id = R.id.tv_radio_off;
      TextView tvRadioOff = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioOff == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_bandwidth;
      TextView tvBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (tvBandwidth == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.cl_bridge_wifi;
      ConstraintLayout clBridgeWifi = ViewBindings.findChildViewById(rootView, id);
      if (clBridgeWifi == null) {
        break missingId;
      }

      id = R.id.tv_bridge_ssid;
      TextView tvBridgeSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvBridgeSsid == null) {
        break missingId;
      }

      id = R.id.tv_bridge_pwd;
      TextView tvBridgePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvBridgePwd == null) {
        break missingId;
      }

      id = R.id.cl_manage_wifi;
      ConstraintLayout clManageWifi = ViewBindings.findChildViewById(rootView, id);
      if (clManageWifi == null) {
        break missingId;
      }

      id = R.id.tv_manage_ssid;
      TextView tvManageSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvManageSsid == null) {
        break missingId;
      }

      id = R.id.tv_manage_pwd;
      TextView tvManagePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvManagePwd == null) {
        break missingId;
      }

      id = R.id.tv_manage_vlan;
      TextView tvManageVlan = ViewBindings.findChildViewById(rootView, id);
      if (tvManageVlan == null) {
        break missingId;
      }

      id = R.id.csv_work_mode;
      // The view with ID csv_work_mode must be a CommonLabelSelectionView or a subclass; otherwise
      // the cast at this assignment throws, as for link_line.
      CommonLabelSelectionView csvWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (csvWorkMode == null) {
        break missingId;
      }

      id = R.id.csv_lan_ip;
      CommonLabelSelectionView csvLanIp = ViewBindings.findChildViewById(rootView, id);
      if (csvLanIp == null) {
        break missingId;
      }

      id = R.id.csv_manage_ip;
      CommonLabelSelectionView csvManageIp = ViewBindings.findChildViewById(rootView, id);
      if (csvManageIp == null) {
        break missingId;
      }

      id = R.id.tv_dev_psw;
      TextView tvDevPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvDevPsw == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.pb_upgrading;
      // pb_upgrading must be a ProgressBar or a subclass. A different widget class here fails by
      // cast, not by the null check.
      ProgressBar pbUpgrading = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgrading == null) {
        break missingId;
      }

      id = R.id.tv_reboot;
      TextView tvReboot = ViewBindings.findChildViewById(rootView, id);
      if (tvReboot == null) {
        break missingId;
      }

      id = R.id.pb_rebooting;
      ProgressBar pbRebooting = ViewBindings.findChildViewById(rootView, id);
      if (pbRebooting == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      // tv_reset is the last lookup, so reaching the return below means every earlier one
      // succeeded.
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. The lookups never test the root's own class,
      // so another root class passes all of them and then throws ClassCastException here.
      return new CpeDetailBinding((LinearLayout) rootView, refreshLayout, rlTop, ivBack, ivRefresh, ivHelp, ivEdit, ivDevice, tvName, tvModel, tvSn, tvStatus, tvStatusTip, tvDuration, tvWorkModeTag, table1, tbRaw, tvIp, tvMac, tvVersion, tvNewVer, tvUsage, clBaseInfo, llMore, tvMore, ivMoreArrow, llDetail, cardTopo, llClientMode, llApMode, ivGroupDev, ivChildDev, llTopoLink, linkLine, ivLink, ivSignal, tvSignal, tvDevCount, tvTopoStatus, tvPortCount, rvPorts, scrollIndicator, tvPortHint, llPortDetail, tvPortName, tvPortLinkStatus, tvPortRate, tvVlanTrunk, tvPvid, tvVlanId, clRf, tvRf, tvRadioTitle, tvRadioTab, tvRadioOff, tvChannel, tvBandwidth, tvPower, clBridgeWifi, tvBridgeSsid, tvBridgePwd, clManageWifi, tvManageSsid, tvManagePwd, tvManageVlan, csvWorkMode, csvLanIp, csvManageIp, tvDevPsw, tvUpgrade, pbUpgrading, tvReboot, pbRebooting, tvReset);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_reset yields a message
    // ending in id/tv_reset. A null rootView makes every lookup return null and then throws
    // NullPointerException here, without that message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. A mismatch between layout and
    // binding shows up at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
