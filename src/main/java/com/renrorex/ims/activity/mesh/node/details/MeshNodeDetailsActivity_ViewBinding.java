/*
 * Binds the node details screen's views into the activity's fields and routes clicks on nine views
 * to the activity's single onClick, where the view's id tells them apart. The one-argument
 * constructor binds against the window's decor view, so it must run after the content view is set.
 * Each clickable view is also kept in a field here. unbind nulls the activity's fields and
 * detaches those listeners. It can run once, because a second call throws.
 */
package com.renrorex.ims.activity.mesh.node.details;

import android.view.View;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renrorex.ims.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** The view lookups and click listeners that ButterKnife generates for MeshNodeDetailsActivity. */
public class MeshNodeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; a null target marks the binding as already released.
   */
  private MeshNodeDetailsActivity target;

  /**
   * These view fields are kept only so unbind can remove the click listeners; the activity's own
   * fields are nulled separately.
   */
  private View viewiv_back;
  private View viewtv_menu;
  private View viewrl_nodedetails_remote_web;
  private View viewrl_remove;
  private View viewrl_associated_node;
  private View viewrl_version;
  private View viewrl_reboot;
  private View viewrl_online_user;
  private View viewrl_move_node;

  public MeshNodeDetailsActivity_ViewBinding(MeshNodeDetailsActivity target) {
    // The decor view holds the whole window, so ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MeshNodeDetailsActivity_ViewBinding(final MeshNodeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is absent from
    // the layout. castView throws in the same way when the view is not of the given class.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    viewtv_menu = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
    // handled click, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which finds and casts in one step and
    // sets no listener.
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'imageStatus'", ImageView.class);
    target.tvNodeType = Utils.findRequiredViewAsType(source, R.id.tv_node_type, "field 'tvNodeType'", TextView.class);
    target.tvManageIp = Utils.findRequiredViewAsType(source, R.id.tv_manage_ip, "field 'tvManageIp'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_software_version, "field 'tvSoftwareVersion'", TextView.class);
    target.tvOnlineUserNum = Utils.findRequiredViewAsType(source, R.id.tv_online_user_num, "field 'tvOnlineUserNum'", TextView.class);
    target.imageDevIcon = Utils.findRequiredViewAsType(source, R.id.iv_nodedetails_dev_icon, "field 'imageDevIcon'", ImageView.class);
    target.textDevNick = Utils.findRequiredViewAsType(source, R.id.tv_nodedetails_dev_nick, "field 'textDevNick'", TextView.class);
    target.textDevStatus = Utils.findRequiredViewAsType(source, R.id.tv_nodedetails_dev_status, "field 'textDevStatus'", TextView.class);
    target.textOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_nodedetails_dev_online_time, "field 'textOnlineTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nodedetails_remote_web, "field 'layoutRemoteWeb'");
    // These rl_ views are cast to TextView, so the layout must declare each of them as a TextView
    // or a subclass for binding to succeed.
    target.layoutRemoteWeb = Utils.castView(view, R.id.rl_nodedetails_remote_web, "field 'layoutRemoteWeb'", TextView.class);
    viewrl_nodedetails_remote_web = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'versionLayout'");
    target.versionLayout = Utils.castView(view, R.id.rl_version, "field 'versionLayout'", TextView.class);
    viewrl_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_associated_node, "field 'layoutAssociatedNode'");
    target.layoutAssociatedNode = Utils.castView(view, R.id.rl_associated_node, "field 'layoutAssociatedNode'", TextView.class);
    viewrl_associated_node = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reboot, "field 'rebootLayout'");
    target.rebootLayout = Utils.castView(view, R.id.rl_reboot, "field 'rebootLayout'", TextView.class);
    viewrl_reboot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remove, "field 'removeLayout'");
    target.removeLayout = Utils.castView(view, R.id.rl_remove, "field 'removeLayout'", TextView.class);
    viewrl_remove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout takes no click listener and is only stored on the activity.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_node_details, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_move_node, "field 'moveLayout'");
    target.moveLayout = Utils.castView(view, R.id.rl_move_node, "field 'moveLayout'", TextView.class);
    viewrl_move_node = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_node_type_tag, "field 'textTypeLabel'", TextView.class);
    target.textAddrLabel = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'textAddrLabel'", TextView.class);
    target.textMacLabel = Utils.findRequiredViewAsType(source, R.id.tv_mac_tag, "field 'textMacLabel'", TextView.class);
    target.textSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_device_sn, "field 'textSnLabel'", TextView.class);
    target.textVersionLabel = Utils.findRequiredViewAsType(source, R.id.tv_version_tag, "field 'textVersionLabel'", TextView.class);
    target.textUserLabel = Utils.findRequiredViewAsType(source, R.id.tv_online_user_num_tag, "field 'textUserLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_online_user, "field 'onlineUserLayout'");
    // Unlike the other clickable rows, this one is cast to RelativeLayout.
    target.onlineUserLayout = Utils.castView(view, R.id.rl_online_user, "field 'onlineUserLayout'", RelativeLayout.class);
    viewrl_online_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'textWarning'", TextView.class);
    target.textDevMode = Utils.findRequiredViewAsType(source, R.id.tv_dev_mode, "field 'textDevMode'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    // The back arrow has no field on the activity and is looked up only for its click, so the
    // description names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the null check and the clearing below work on the
    // same reference.
    MeshNodeDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even though the local
    // copy is still used below.
    this.target = null;

    // Once these fields are nulled, code that runs after unbind must not use them.
    target.tvMenu = null;
    target.imageStatus = null;
    target.tvNodeType = null;
    target.tvManageIp = null;
    target.tvMac = null;
    target.tvSn = null;
    target.tvSoftwareVersion = null;
    target.tvOnlineUserNum = null;
    target.imageDevIcon = null;
    target.textDevNick = null;
    target.textDevStatus = null;
    target.textOnlineTime = null;
    target.layoutRemoteWeb = null;
    target.versionLayout = null;
    target.layoutAssociatedNode = null;
    target.rebootLayout = null;
    target.removeLayout = null;
    target.refreshLayout = null;
    target.moveLayout = null;
    target.textTypeLabel = null;
    target.textAddrLabel = null;
    target.textMacLabel = null;
    target.textSnLabel = null;
    target.textVersionLabel = null;
    target.textUserLabel = null;
    target.onlineUserLayout = null;
    target.textWarning = null;
    target.textDevMode = null;
    target.textTitle = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity, from
    // the views.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;

    viewtv_menu.setOnClickListener(null);
    viewtv_menu = null;

    viewrl_nodedetails_remote_web.setOnClickListener(null);
    viewrl_nodedetails_remote_web = null;

    viewrl_remove.setOnClickListener(null);
    viewrl_remove = null;

    viewrl_associated_node.setOnClickListener(null);
    viewrl_associated_node = null;

    viewrl_version.setOnClickListener(null);
    viewrl_version = null;

    viewrl_reboot.setOnClickListener(null);
    viewrl_reboot = null;

    viewrl_online_user.setOnClickListener(null);
    viewrl_online_user = null;

    viewrl_move_node.setOnClickListener(null);
    viewrl_move_node = null;
  }
}
