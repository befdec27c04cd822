/*
 * Binds UserIconActivity's crop view and sends clicks on confirm, cancel and back to the
 * activity's onClick(View), which then has to tell them apart by id. The constructor looks up each
 * view and keeps the clickable ones in fields. unbind() nulls the crop view, detaches the
 * listeners, and may be called only once.
 */
package com.renrorex.ims.activity.account.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CropView;

public class UserIconActivity_ViewBinding implements Unbinder {
  private UserIconActivity target;

  private View confirmModifyView;

  private View cancelView;

  private View backView;

  public UserIconActivity_ViewBinding(final UserIconActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or if that view is not a CropView.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    // The confirm, cancel and back buttons have no activity fields; they are kept here only so
    // unbind() can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_confirm_modify, "method 'onClick'");
    confirmModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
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
    UserIconActivity target = this.target;
    // target is nulled on the first unbind(), so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;

    confirmModifyView.setOnClickListener(null);
    confirmModifyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
