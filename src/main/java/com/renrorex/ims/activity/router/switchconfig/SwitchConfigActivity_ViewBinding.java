/*
 * Wires the views of a SwitchConfigActivity layout into the activity's fields and sends clicks on
 * ten of them to its single onClick method, then undoes all of it. The constructor looks up each
 * view under the given source by resource id and casts it when the field needs a specific widget
 * type. It stores the view on the target, and for clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind may succeed only once after
 * construction: it nulls the target's view fields, detaches each stored listener and drops the
 * stored views, so the binder no longer links the activity to its views.
 */
package com.renrorex.ims.activity.router.switchconfig;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SwitchConfigActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value marks the bindings as already
   * cleared, so a second unbind call throws instead of clearing twice.
   */
  private SwitchConfigActivity target;

  /**
   * Each *ClickView field keeps the view that received a listener so unbind can detach it later.
   * Unbind must not go through the activity fields for this, because it nulls those fields before
   * it removes any listener.
   */
  private View btnLoopClickView;

  private View btnRouterClickView;

  private View tvCreateVlanIdClickView;

  private View tvPortChoiceClickView;

  private View textProChoiceClickView;

  private View btnDhcpRelayClickView;

  private View btnDhcpServiceClickView;

  private View backBtnClickView;

  private View tvReportClickView;

  private View btnEditNameClickView;

  /**
   * Every lookup is required: Utils.findRequiredView and findRequiredViewAsType throw if an id is
   * absent from source or the view has the wrong type. A layout lacking any of these ids fails
   * here rather than with a null later. A failure midway leaves the fields assigned before it
   * already set.
   */
  public SwitchConfigActivity_ViewBinding(SwitchConfigActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    View view;
    // The shared local view is found once, with a description naming both the field and onClick so
    // that a lookup error mentions both uses. It is then cast for the field and kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_loop, "field 'btnLoop' and method 'onClick'");
    target.btnLoop = Utils.castView(view, R.id.btn_loop, "field 'btnLoop'", ImageButton.class);
    btnLoopClickView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before calling doClick. Every
    // listener in this constructor forwards to the same target.onClick with the clicked view, so
    // onClick must tell the sources apart by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity captured from the constructor parameter, not this.target. Clicks
        // therefore stop reaching the activity only because unbind removes the listener, not
        // because the field is nulled.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_router, "field 'btnRouter' and method 'onClick'");
    target.btnRouter = Utils.castView(view, R.id.btn_router, "field 'btnRouter'", ImageButton.class);
    btnRouterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_vlan_id, "field 'tvCreateVlanId' and method 'onClick'");
    target.tvCreateVlanId = Utils.castView(view, R.id.tv_create_vlan_id, "field 'tvCreateVlanId'", TextView.class);
    tvCreateVlanIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_port_choice, "field 'tvPortChoice' and method 'onClick'");
    target.tvPortChoice = Utils.castView(view, R.id.tv_port_choice, "field 'tvPortChoice'", TextView.class);
    tvPortChoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so they have no ClickView field, and unbind only nulls
    // the activity field.
    target.tvSwitchVlanSet = Utils.findRequiredViewAsType(source, R.id.tv_switch_vlan_set, "field 'tvSwitchVlanSet'", TextView.class);
    target.tvSwitchVlanCreate = Utils.findRequiredViewAsType(source, R.id.tv_switch_vlan_create, "field 'tvSwitchVlanCreate'", TextView.class);
    target.tvSwitchRoutPort = Utils.findRequiredViewAsType(source, R.id.tv_switch_rout_port, "field 'tvSwitchRoutPort'", TextView.class);
    target.tvSwitchRout = Utils.findRequiredViewAsType(source, R.id.tv_switch_rout, "field 'tvSwitchRout'", TextView.class);
    target.tvSwitchLoop = Utils.findRequiredViewAsType(source, R.id.tv_switch_loop, "field 'tvSwitchLoop'", TextView.class);
    target.circleRoute = Utils.findRequiredViewAsType(source, R.id.circle_route, "field 'circleRoute'", LinearLayout.class);
    target.textPrivateRoute = Utils.findRequiredViewAsType(source, R.id.text_private_route, "field 'textPrivateRoute'", TextView.class);
    target.privateRouteLayout = Utils.findRequiredViewAsType(source, R.id.private_route_layout, "field 'privateRouteLayout'", LinearLayout.class);
    target.privatePortLayout = Utils.findRequiredViewAsType(source, R.id.private_port_layout, "field 'privatePortLayout'", LinearLayout.class);
    // The refresh container is typed as the SmartRefreshLayout library class, so the layout must
    // use that widget for the cast to succeed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.textDevNick = Utils.findRequiredViewAsType(source, R.id.text_dev_nick, "field 'textDevNick'", TextView.class);
    target.textDevMode = Utils.findRequiredViewAsType(source, R.id.text_dev_mode, "field 'textDevMode'", TextView.class);
    target.textDevStatus = Utils.findRequiredViewAsType(source, R.id.text_dev_status, "field 'textDevStatus'", TextView.class);
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
    target.textOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_online_time, "field 'textOnlineTime'", TextView.class);
    target.imageDevIcon = Utils.findRequiredViewAsType(source, R.id.image_dev_icon, "field 'imageDevIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.routerProLayout = Utils.findRequiredViewAsType(source, R.id.router_pro_layout, "field 'routerProLayout'", LinearLayout.class);
    target.dhcpServiceLayout = Utils.findRequiredViewAsType(source, R.id.dhcp_service_layout, "field 'dhcpServiceLayout'", LinearLayout.class);
    target.dhcpRelayLayout = Utils.findRequiredViewAsType(source, R.id.dhcp_relay_layout, "field 'dhcpRelayLayout'", LinearLayout.class);
    target.textRouterPro = Utils.findRequiredViewAsType(source, R.id.text_router_pro, "field 'textRouterPro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_pro_choice, "field 'textProChoice' and method 'onClick'");
    target.textProChoice = Utils.castView(view, R.id.text_pro_choice, "field 'textProChoice'", TextView.class);
    textProChoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDhcpService = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_service, "field 'tvDhcpService'", TextView.class);
    target.tvDhcpRelay = Utils.findRequiredViewAsType(source, R.id.tv_dhcp_relay, "field 'tvDhcpRelay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dhcp_relay, "field 'btnDhcpRelay' and method 'onClick'");
    target.btnDhcpRelay = Utils.castView(view, R.id.btn_dhcp_relay, "field 'btnDhcpRelay'", ImageButton.class);
    btnDhcpRelayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dhcp_service, "field 'btnDhcpService' and method 'onClick'");
    target.btnDhcpService = Utils.castView(view, R.id.btn_dhcp_service, "field 'btnDhcpService'", ImageButton.class);
    btnDhcpServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back, tv_vlan_advance_set and layout_dev_name get a listener but no activity field. The kept view
    // reference is the only handle to clear them later.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vlan_advance_set, "method 'onClick'");
    // tvReportClickView holds the view found by tv_vlan_advance_set. Unbind detaches it through
    // this field, so the field name and the id need not match.
    tvReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dev_name, "method 'onClick'");
    // btnEditNameClickView holds the layout_dev_name container, so a click anywhere in that layout
    // reaches onClick.
    btnEditNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field, so the rest of the method can still
    // clear the activity's views. A second call finds null and throws IllegalStateException.
    SwitchConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field the constructor assigned is nulled here. A field added to the
    // constructor must also be added to this list, or the activity keeps holding that view.
    target.textTitle = null;
    target.tvMenu = null;
    target.btnLoop = null;
    target.btnRouter = null;
    target.tvCreateVlanId = null;
    target.tvPortChoice = null;
    target.tvSwitchVlanSet = null;
    target.tvSwitchVlanCreate = null;
    target.tvSwitchRoutPort = null;
    target.tvSwitchRout = null;
    target.tvSwitchLoop = null;
    target.circleRoute = null;
    target.textPrivateRoute = null;
    target.privateRouteLayout = null;
    target.privatePortLayout = null;
    target.refreshLayout = null;
    target.textDevNick = null;
    target.textDevMode = null;
    target.textDevStatus = null;
    target.imageStatus = null;
    target.textOnlineTime = null;
    target.imageDevIcon = null;
    target.tvName = null;
    target.routerProLayout = null;
    target.dhcpServiceLayout = null;
    target.dhcpRelayLayout = null;
    target.textRouterPro = null;
    target.textProChoice = null;
    target.tvDhcpService = null;
    target.tvDhcpRelay = null;
    target.btnDhcpRelay = null;
    target.btnDhcpService = null;

    // Listeners are removed through the stored views because the activity fields are already null
    // at this point. The three views bound without an activity field can only be reached this way.
    btnLoopClickView.setOnClickListener(null);
    btnLoopClickView = null;
    btnRouterClickView.setOnClickListener(null);
    btnRouterClickView = null;
    tvCreateVlanIdClickView.setOnClickListener(null);
    tvCreateVlanIdClickView = null;
    tvPortChoiceClickView.setOnClickListener(null);
    tvPortChoiceClickView = null;
    textProChoiceClickView.setOnClickListener(null);
    textProChoiceClickView = null;
    btnDhcpRelayClickView.setOnClickListener(null);
    btnDhcpRelayClickView = null;
    btnDhcpServiceClickView.setOnClickListener(null);
    btnDhcpServiceClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    tvReportClickView.setOnClickListener(null);
    tvReportClickView = null;
    btnEditNameClickView.setOnClickListener(null);
    btnEditNameClickView = null;
  }
}
