/*
 * Connects MeshWorkModeActivity's fields and click handler to the views of its inflated layout and
 * later undoes that wiring. The constructor looks up each view by id, stores it into the activity
 * field, and sends clicks from the back button, the save menu and both mode rows to the activity's
 * single onClick, which tells them apart by id. It keeps its own references to the clicked views
 * so unbind can detach their listeners after clearing the activity fields.
 */
package com.renrorex.ims.activity.mesh.workmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class MeshWorkModeActivity_ViewBinding implements Unbinder {
  private MeshWorkModeActivity target;

  private View tvSaveView;

  private View tvApModeView;

  private View tvRouterModeView;

  private View backView;

  /**
   * Each required lookup throws if the id is missing from source; the quoted text names the field
   * or method for that error.
   */
  public MeshWorkModeActivity_ViewBinding(final MeshWorkModeActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_menu, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so a double tap on save does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ap_mode, "field 'tvApMode' and method 'onClick'");
    target.tvApMode = Utils.castView(view, R.id.tv_ap_mode, "field 'tvApMode'", TextView.class);
    tvApModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_router_mode, "field 'tvRouterMode' and method 'onClick'");
    target.tvRouterMode = Utils.castView(view, R.id.tv_router_mode, "field 'tvRouterMode'", TextView.class);
    tvRouterModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    MeshWorkModeActivity target = this.target;
    // A second unbind call fails here, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvSave = null;
    target.tvApMode = null;
    target.tvRouterMode = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous click
    // classes.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvApModeView.setOnClickListener(null);
    tvApModeView = null;
    tvRouterModeView.setOnClickListener(null);
    tvRouterModeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
