/*
 * Fills DhcpEditActivity's view fields by id and routes clicks on six views to the activity's
 * single onClick(View), which tells them apart by the view it receives. The constructor does every
 * lookup at once and fails with the quoted field or method name when a view is missing or has the
 * wrong type. unbind clears all fields and listeners and may run only once; a second call throws.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import android.view.View;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renrorex.ims.R;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.recyclerview.widget.RecyclerView;
import com.renrorex.ims.widget.LabelEditText;

/** The view lookups and click listeners that ButterKnife generates for DhcpEditActivity. */
public class DhcpEditActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private DhcpEditActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener; iv_back and btn_save have no
   * field on the activity and are kept only here.
   */
  private View viewiv_back;
  private View viewbtn_save;
  private View viewll_rent;
  private View viewll_vlan;
  private View viewbtn_menu;
  private View viewll_type;

  /**
   * The window's decor view is the search root, so the activity's layout must already be set when
   * this runs.
   */
  public DhcpEditActivity_ViewBinding(DhcpEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches under source; the quoted names appear only in the error raised for a
   * missing or mistyped view.
   */
  public DhcpEditActivity_ViewBinding(final DhcpEditActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'textTime'", TextView.class);
    target.editIp = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'editIp'", LabelEditText.class);
    target.editMask = Utils.findRequiredViewAsType(source, R.id.edit_mask, "field 'editMask'", LabelEditText.class);
    target.editStrategy = Utils.findRequiredViewAsType(source, R.id.edit_strategy, "field 'editStrategy'", LabelEditText.class);
    target.editIpstart = Utils.findRequiredViewAsType(source, R.id.edit_ip_start, "field 'editIpstart'", LabelEditText.class);
    target.editIpend = Utils.findRequiredViewAsType(source, R.id.edit_ip_end, "field 'editIpend'", LabelEditText.class);
    target.editDns1 = Utils.findRequiredViewAsType(source, R.id.edit_dns1, "field 'editDns1'", LabelEditText.class);
    target.editDns2 = Utils.findRequiredViewAsType(source, R.id.edit_dns2, "field 'editDns2'", LabelEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvVlanName = Utils.findRequiredViewAsType(source, R.id.tv_vlan_name, "field 'tvVlanName'", TextView.class);
    target.tvVlanId = Utils.findRequiredViewAsType(source, R.id.tv_vlan_id, "field 'tvVlanId'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvMask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tvMask'", TextView.class);
    target.tvVlanIdNew = Utils.findRequiredViewAsType(source, R.id.tv_vlan_id_new, "field 'tvVlanIdNew'", TextView.class);
    target.tvPortnew = Utils.findRequiredViewAsType(source, R.id.tv_portnew, "field 'tvPortnew'", TextView.class);
    // A clickable view is found once as a plain View, then the same reference is cast into the
    // field, kept for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", ImageButton.class);
    viewbtn_menu = view;
    // ButterKnife's debouncing listener ignores a click that arrives, on this or any other
    // debounced view, before the reset it posts to the main thread has run, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, passing the clicked view.
        target.onClick(p0);
      }
    });
    // The DHCP service toggle is bound without a click listener.
    target.btnDhcpService = Utils.findRequiredViewAsType(source, R.id.btn_dhcp_service, "field 'btnDhcpService'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.ll_vlan, "field 'llVlan'");
    target.llVlan = Utils.castView(view, R.id.ll_vlan, "field 'llVlan'", LinearLayout.class);
    viewll_vlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVlanDetail = Utils.findRequiredViewAsType(source, R.id.ll_vlan_detail, "field 'llVlanDetail'", LinearLayout.class);
    target.llVlanDetailNew = Utils.findRequiredViewAsType(source, R.id.ll_vlan_detail_new, "field 'llVlanDetailNew'", LinearLayout.class);
    target.ivVlan = Utils.findRequiredViewAsType(source, R.id.iv_vlan, "field 'ivVlan'", ImageView.class);
    target.ivRent = Utils.findRequiredViewAsType(source, R.id.iv_rent, "field 'ivRent'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_rent, "field 'llRent'");
    target.llRent = Utils.castView(view, R.id.ll_rent, "field 'llRent'", LinearLayout.class);
    viewll_rent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    viewll_type = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a listener and no activity field; its description names the method
    // instead of a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewiv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewbtn_save = view;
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
    DhcpEditActivity target = this.target;
    // A second unbind throws instead of failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer refers to these
    // views.
    target.textTitle = null;
    target.textTime = null;
    target.editIp = null;
    target.editMask = null;
    target.editStrategy = null;
    target.editIpstart = null;
    target.editIpend = null;
    target.editDns1 = null;
    target.editDns2 = null;
    target.rvList = null;
    target.tvVlanName = null;
    target.tvVlanId = null;
    target.tvIp = null;
    target.tvMask = null;
    target.tvVlanIdNew = null;
    target.tvPortnew = null;
    target.btnMenu = null;
    target.btnDhcpService = null;
    target.llVlan = null;
    target.llVlanDetail = null;
    target.llVlanDetailNew = null;
    target.ivVlan = null;
    target.ivRent = null;
    target.ivType = null;
    target.tvType = null;
    target.llBottom = null;
    target.llRent = null;
    target.llType = null;

    // The anonymous listeners capture target, so removing them drops the views' references back to
    // the activity.
    viewiv_back.setOnClickListener(null);
    viewiv_back = null;

    viewbtn_save.setOnClickListener(null);
    viewbtn_save = null;

    viewll_rent.setOnClickListener(null);
    viewll_rent = null;

    viewll_vlan.setOnClickListener(null);
    viewll_vlan = null;

    viewbtn_menu.setOnClickListener(null);
    viewbtn_menu = null;

    viewll_type.setOnClickListener(null);
    viewll_type = null;
  }
}
