/*
 * Wires StaticRouteEditActivity's title, label and input views to its fields by resource id, and
 * sends their events to two handlers: onClick and afterTextChanged. The constructor looks up each
 * view in source and stores it on the activity. It also keeps the view and any listener it added
 * in this object's fields, so unbind can detach exactly those instances later. Clicks on the menu,
 * ploy, WAN and back views all reach the same onClick, so the activity has to tell them apart by
 * view id. Text changes in the ploy, target, mask, gate and WAN views all reach the same
 * afterTextChanged.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class StaticRouteEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which doubles as the marker that the binding is gone, so a second unbind
   * throws.
   */
  private StaticRouteEditActivity target;

  /**
   * Each saved view, and the watcher paired with it, is kept because removeTextChangedListener
   * needs the very instance that was added, and the view holding it.
   */
  private View tvMenuView;

  private TextWatcher ployWatcher;
  private View ployView;

  private TextWatcher targetWatcher;
  private View targetView;

  private TextWatcher maskWatcher;
  private View maskView;

  private TextWatcher gateWatcher;
  private View gateView;

  private TextWatcher wanWatcher;
  private View wanView;

  private View backView;

  public StaticRouteEditActivity_ViewBinding(StaticRouteEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type, naming
    // the quoted field in the message, so the layout must hold every id used here.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.task_header_text, "field 'textTitle'", TextView.class);
    View view;
    // One local view is reused for each view that gets listeners; it is copied into its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.task_header_edit, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.task_header_edit, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick,
    // which forwards the view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPloyLabel = Utils.findRequiredViewAsType(source, R.id.text_ploy_label, "field 'textPloyLabel'", TextView.class);
    // textPloy is a plain TextView but gets both a click handler and a text watcher, so taps and
    // text set on it in code both reach the activity.
    view = Utils.findRequiredView(source, R.id.text_ploy, "field 'textPloy', method 'onClick', and method 'afterTextChanged'");
    target.textPloy = Utils.castView(view, R.id.text_ploy, "field 'textPloy'", TextView.class);
    ployView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    ployWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The activity handler runs from onTextChanged, not afterTextChanged, so it sees each
        // change as it happens; castParam casts the CharSequence to the Editable that handler
        // takes.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      // Left empty; only onTextChanged forwards, here and in the other four watchers.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(ployWatcher);
    target.textTargetLabel = Utils.findRequiredViewAsType(source, R.id.text_target_label, "field 'textTargetLabel'", TextView.class);
    // The target, mask and gate inputs get only a watcher, no click handler, so unbind removes
    // just their watchers.
    view = Utils.findRequiredView(source, R.id.edit_target, "field 'editTarget' and method 'afterTextChanged'");
    // castView checks the view really is a ClearEditText before it is stored.
    target.editTarget = Utils.castView(view, R.id.edit_target, "field 'editTarget'", ClearEditText.class);
    targetView = view;
    targetWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(targetWatcher);
    target.textMaskLabel = Utils.findRequiredViewAsType(source, R.id.text_mask_label, "field 'textMaskLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_mask, "field 'editMask' and method 'afterTextChanged'");
    target.editMask = Utils.castView(view, R.id.edit_mask, "field 'editMask'", ClearEditText.class);
    maskView = view;
    maskWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(maskWatcher);
    target.textGateLabel = Utils.findRequiredViewAsType(source, R.id.text_gate_label, "field 'textGateLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_gate, "field 'editGate' and method 'afterTextChanged'");
    target.editGate = Utils.castView(view, R.id.edit_gate, "field 'editGate'", ClearEditText.class);
    gateView = view;
    gateWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(gateWatcher);
    target.textWanLabel = Utils.findRequiredViewAsType(source, R.id.text_wan_label, "field 'textWanLabel'", TextView.class);
    // Like textPloy, textWan is bound for both clicks and text changes.
    view = Utils.findRequiredView(source, R.id.text_wan, "field 'textWan', method 'onClick', and method 'afterTextChanged'");
    target.textWan = Utils.castView(view, R.id.text_wan, "field 'textWan'", TextView.class);
    wanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    wanWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(wanWatcher);
    // The back view is not stored on the activity; backView is the only reference to it, kept for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.header_fl_back, "method 'onClick'");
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
    StaticRouteEditActivity target = this.target;
    // Reading target into a local first lets the activity's fields still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field the constructor set on the activity is nulled, so it holds no views after
    // unbind.
    target.textTitle = null;
    target.tvMenu = null;
    target.textPloyLabel = null;
    target.textPloy = null;
    target.textTargetLabel = null;
    target.editTarget = null;
    target.textMaskLabel = null;
    target.editMask = null;
    target.textGateLabel = null;
    target.editGate = null;
    target.textWanLabel = null;
    target.textWan = null;

    // Each removal mirrors one attach in the constructor: click listeners for menu, ploy, WAN and
    // back, and watchers for all five text views.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ployView.setOnClickListener(null);
    ((TextView) ployView).removeTextChangedListener(ployWatcher);
    ployWatcher = null;
    ployView = null;
    ((TextView) targetView).removeTextChangedListener(targetWatcher);
    targetWatcher = null;
    targetView = null;
    ((TextView) maskView).removeTextChangedListener(maskWatcher);
    maskWatcher = null;
    maskView = null;
    ((TextView) gateView).removeTextChangedListener(gateWatcher);
    gateWatcher = null;
    gateView = null;
    wanView.setOnClickListener(null);
    ((TextView) wanView).removeTextChangedListener(wanWatcher);
    wanWatcher = null;
    wanView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
