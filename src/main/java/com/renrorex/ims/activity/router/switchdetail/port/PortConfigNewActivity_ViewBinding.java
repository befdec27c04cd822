/*
 * Binds the port settings screen's views from the inflated layout onto the activity's fields, and
 * routes taps on the clickable ones to the activity's onClick. The constructor looks up every id
 * in source, casts each view to its field's type and attaches a DebouncingOnClickListener where
 * one is needed. It also keeps its own reference to each view that received a listener, so unbind
 * can detach them later. Call unbind exactly once after construction: it nulls every field it set
 * and every listener it attached, and a second call throws.
 */
package com.renrorex.ims.activity.router.switchdetail.port;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PortConfigNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays non-null from the constructor until unbind, and
   * a null value means the bindings were already cleared.
   */
  private PortConfigNewActivity target;

  /**
   * Each view* field holds the raw View that was given a click listener, so unbind can remove that
   * listener; viewBack has no matching activity field, so this binding holds the only reference to
   * the back view.
   */
  private View viewPortPoeLayout;

  private View viewLayoutPortStatus;

  private View viewBtnExtend;

  private View viewLlName;

  private View viewBtnSave;

  private View viewNonStandard;

  private View viewLlexportSpeed;

  private View viewLlInportSpeed;

  private View viewRlEee;

  private View viewBtnEEE;

  private View viewBack;

  /**
   * findRequiredView and findRequiredViewAsType fail with an exception naming the quoted field
   * text when an id is absent from source, and castView fails when the view is not of the
   * requested class, so the layout must contain every id below with a matching widget type.
   */
  public PortConfigNewActivity_ViewBinding(final PortConfigNewActivity target, View source) {
    this.target = target;

    // Reused slot for the view currently being wired, so one lookup serves both the field
    // assignment and the listener setup.
    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.portSpeedLayout = Utils.findRequiredViewAsType(source, R.id.port_speed_layout, "field 'portSpeedLayout'", LinearLayout.class);
    // The description names both a field and a method, so the view is first found as a plain View,
    // then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.port_poe_layout, "field 'portPoeLayout' and method 'onClick'");
    target.portPoeLayout = Utils.castView(view, R.id.port_poe_layout, "field 'portPoeLayout'", RelativeLayout.class);
    viewPortPoeLayout = view;
    // The debouncing listener suppresses rapid repeat taps before calling doClick, so a double tap
    // does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here forwards to the same onClick, so the activity has to tell them
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_port_status, "field 'layoutPortStatus' and method 'onClick'");
    target.layoutPortStatus = Utils.castView(view, R.id.layout_port_status, "field 'layoutPortStatus'", RelativeLayout.class);
    viewLayoutPortStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views fetched with findRequiredViewAsType are only assigned to fields; no listener is
    // attached to them here.
    target.textPortName = Utils.findRequiredViewAsType(source, R.id.text_port_name, "field 'textPortName'", TextView.class);
    target.textExtend = Utils.findRequiredViewAsType(source, R.id.text_extend, "field 'textExtend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_extend, "field 'btnExtend' and method 'onClick'");
    target.btnExtend = Utils.castView(view, R.id.btn_extend, "field 'btnExtend'", ToggleButton.class);
    viewBtnExtend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike btnExtend, btnPort gets no click listener in this binding.
    target.btnPort = Utils.findRequiredViewAsType(source, R.id.btn_port, "field 'btnPort'", ToggleButton.class);
    target.tvPortStatus = Utils.findRequiredViewAsType(source, R.id.tv_port_status, "field 'tvPortStatus'", TextView.class);
    target.extendLayout = Utils.findRequiredViewAsType(source, R.id.layout_extend, "field 'extendLayout'", RelativeLayout.class);
    target.extendTip = Utils.findRequiredViewAsType(source, R.id.extend_tip, "field 'extendTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onClick'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTerminal = Utils.findRequiredViewAsType(source, R.id.ll_terminal, "field 'llTerminal'", LinearLayout.class);
    target.tvTerminalTip = Utils.findRequiredViewAsType(source, R.id.tv_terminal_tip, "field 'tvTerminalTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPoeStatus = Utils.findRequiredViewAsType(source, R.id.tv_poe_status, "field 'tvPoeStatus'", TextView.class);
    // btnPoe is bound without a listener, while its surrounding portPoeLayout was given one above.
    target.btnPoe = Utils.findRequiredViewAsType(source, R.id.btn_poe, "field 'btnPoe'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.non_standard, "field 'nonStandard' and method 'onClick'");
    target.nonStandard = Utils.castView(view, R.id.non_standard, "field 'nonStandard'", RelativeLayout.class);
    viewNonStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnStandardStatus = Utils.findRequiredViewAsType(source, R.id.btn_standard_status, "field 'btnStandardStatus'", ToggleButton.class);
    target.tvStandardStatus = Utils.findRequiredViewAsType(source, R.id.tv_standard_status, "field 'tvStandardStatus'", TextView.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.gvTerminal = Utils.findRequiredViewAsType(source, R.id.gv_terminal, "field 'gvTerminal'", GridView.class);
    target.gvSpeed = Utils.findRequiredViewAsType(source, R.id.gv_speed, "field 'gvSpeed'", GridView.class);
    target.llPorts = Utils.findRequiredViewAsType(source, R.id.ll_ports, "field 'llPorts'", LinearLayout.class);
    target.tvPorts = Utils.findRequiredViewAsType(source, R.id.tv_ports, "field 'tvPorts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_export_speed, "field 'llexportSpeed' and method 'onClick'");
    target.llexportSpeed = Utils.castView(view, R.id.ll_export_speed, "field 'llexportSpeed'", LinearLayout.class);
    viewLlexportSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvexportSpeed = Utils.findRequiredViewAsType(source, R.id.tv_export_speed, "field 'tvexportSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_inport_speed, "field 'llInportSpeed' and method 'onClick'");
    target.llInportSpeed = Utils.castView(view, R.id.ll_inport_speed, "field 'llInportSpeed'", LinearLayout.class);
    viewLlInportSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInportSpeed = Utils.findRequiredViewAsType(source, R.id.tv_inport_speed, "field 'tvInportSpeed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_eee, "field 'rlEee' and method 'onClick'");
    target.rlEee = Utils.castView(view, R.id.rl_eee, "field 'rlEee'", RelativeLayout.class);
    viewRlEee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the EEE row and its toggle forward to onClick, so the handler can receive a tap from
    // either id.
    view = Utils.findRequiredView(source, R.id.btn_eee, "field 'btnEEE' and method 'onClick'");
    target.btnEEE = Utils.castView(view, R.id.btn_eee, "field 'btnEEE'", ToggleButton.class);
    viewBtnEEE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEeeStatus = Utils.findRequiredViewAsType(source, R.id.tv_eee_status, "field 'tvEeeStatus'", TextView.class);
    // The back view gets only a listener and no field, which is why the description mentions just
    // the method.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local and clears the field before anything else, so a repeated call fails
   * at the check instead of touching the views again.
   */
  @Override
  public void unbind() {
    PortConfigNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 34 view fields on the activity; after unbind the activity must not read them.
    target.textTitle = null;
    target.tvMenu = null;
    target.portSpeedLayout = null;
    target.portPoeLayout = null;
    target.layoutPortStatus = null;
    target.textPortName = null;
    target.textExtend = null;
    target.btnExtend = null;
    target.btnPort = null;
    target.tvPortStatus = null;
    target.extendLayout = null;
    target.extendTip = null;
    target.llName = null;
    target.llTerminal = null;
    target.tvTerminalTip = null;
    target.btnSave = null;
    target.tvPoeStatus = null;
    target.btnPoe = null;
    target.nonStandard = null;
    target.btnStandardStatus = null;
    target.tvStandardStatus = null;
    target.llSet = null;
    target.llSave = null;
    target.gvTerminal = null;
    target.gvSpeed = null;
    target.llPorts = null;
    target.tvPorts = null;
    target.llexportSpeed = null;
    target.tvexportSpeed = null;
    target.llInportSpeed = null;
    target.tvInportSpeed = null;
    target.rlEee = null;
    target.btnEEE = null;
    target.tvEeeStatus = null;

    // Each anonymous listener captures target, so removing all 11 listeners drops the views' hold
    // on the activity; it also stops late taps from reaching onClick.
    viewPortPoeLayout.setOnClickListener(null);
    viewPortPoeLayout = null;
    viewLayoutPortStatus.setOnClickListener(null);
    viewLayoutPortStatus = null;
    viewBtnExtend.setOnClickListener(null);
    viewBtnExtend = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewNonStandard.setOnClickListener(null);
    viewNonStandard = null;
    viewLlexportSpeed.setOnClickListener(null);
    viewLlexportSpeed = null;
    viewLlInportSpeed.setOnClickListener(null);
    viewLlInportSpeed = null;
    viewRlEee.setOnClickListener(null);
    viewRlEee = null;
    viewBtnEEE.setOnClickListener(null);
    viewBtnEEE = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
