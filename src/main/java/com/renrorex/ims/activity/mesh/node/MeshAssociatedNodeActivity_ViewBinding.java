/*
 * Connects MeshAssociatedNodeActivity to its layout. The constructor looks up every annotated view
 * in the source view, stores it in the activity field and attaches click listeners that call the
 * activity's onClick. unbind reverses all of it. The four clickable views are also kept here,
 * because unbind needs them to detach listeners after the activity fields are cleared. After
 * unbind the binding holds no reference to the activity and cannot be used again.
 */
package com.renrorex.ims.activity.mesh.node;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class MeshAssociatedNodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as spent.
   */
  private MeshAssociatedNodeActivity target;

  /**
   * Held apart from target.btnDevA because unbind nulls the activity fields before it removes the
   * listeners.
   */
  private View btnDevAView;

  private View btnDevBView;

  private View btnDevCOrMoreView;

  private View backView;

  public MeshAssociatedNodeActivity_ViewBinding(final MeshAssociatedNodeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, naming
    // the quoted field in its error. A layout change therefore surfaces when the screen opens
    // rather than on first use.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDevMode = Utils.findRequiredViewAsType(source, R.id.tv_dev_mode, "field 'tvDevMode'", TextView.class);
    target.tvNodeType = Utils.findRequiredViewAsType(source, R.id.tv_node_type, "field 'tvNodeType'", TextView.class);
    target.tvManageIp = Utils.findRequiredViewAsType(source, R.id.tv_manage_ip, "field 'tvManageIp'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvSoftwareVersion = Utils.findRequiredViewAsType(source, R.id.tv_software_version, "field 'tvSoftwareVersion'", TextView.class);
    target.tvOnlineUserNum = Utils.findRequiredViewAsType(source, R.id.tv_online_user_num, "field 'tvOnlineUserNum'", TextView.class);
    target.tvSignalStrength = Utils.findRequiredViewAsType(source, R.id.tv_signal_strength, "field 'tvSignalStrength'", TextView.class);
    target.tvWirelessRate = Utils.findRequiredViewAsType(source, R.id.tv_wireless_rate, "field 'tvWirelessRate'", TextView.class);
    target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgLayout'", LinearLayout.class);
    // Clickable views are looked up once and reused: cast into the field, kept for unbind, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_dev_a, "field 'btnDevA' and method 'onClick'");
    target.btnDevA = Utils.castView(view, R.id.btn_dev_a, "field 'btnDevA'", RadioButton.class);
    btnDevAView = view;
    // The debouncing listener drops repeated taps in quick succession before they reach onClick,
    // so a double tap cannot, for example, open the list screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev_b, "field 'btnDevB' and method 'onClick'");
    target.btnDevB = Utils.castView(view, R.id.btn_dev_b, "field 'btnDevB'", RadioButton.class);
    btnDevBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dev_c_or_more, "field 'btnDevCOrMore' and method 'onClick'");
    target.btnDevCOrMore = Utils.castView(view, R.id.btn_dev_c_or_more, "field 'btnDevCOrMore'", RadioButton.class);
    btnDevCOrMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; it is looked up here only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeshAssociatedNodeActivity target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvName = null;
    target.tvDevMode = null;
    target.tvNodeType = null;
    target.tvManageIp = null;
    target.tvMac = null;
    target.tvSn = null;
    target.tvSoftwareVersion = null;
    target.tvOnlineUserNum = null;
    target.tvSignalStrength = null;
    target.tvWirelessRate = null;
    target.rgLayout = null;
    target.btnDevA = null;
    target.btnDevB = null;
    target.btnDevCOrMore = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    btnDevAView.setOnClickListener(null);
    btnDevAView = null;
    btnDevBView.setOnClickListener(null);
    btnDevBView = null;
    btnDevCOrMoreView.setOnClickListener(null);
    btnDevCOrMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
