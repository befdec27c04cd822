/*
 * Connects `NoWanActivity` to its layout in the Butter Knife style. The constructor finds each
 * view by id inside the given root view, stores the typed views into the activity's
 * package-visible fields, and routes clicks on the back and next buttons to the activity's
 * `onClick`. `unbind` reverses all of this and may run only once per binding.
 */
package com.renrorex.ims.activity.mesh.guide.nowan;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class NoWanActivity_ViewBinding implements Unbinder {
  private NoWanActivity target;

  /**
   * Clickable views are kept here, not only in the activity, so `unbind` can detach their
   * listeners.
   */
  private View btnBackView;
  private View btnNextView;

  public NoWanActivity_ViewBinding(final NoWanActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an exception if the layout lacks this id, so a layout change
    // that drops a bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // A debouncing listener ignores a second click that arrives right after the first, which
    // limits double calls to `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.tvAnim = Utils.findRequiredViewAsType(source, R.id.tv_anim, "field 'tvAnim'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    // The next button has no activity field, so this binding holds the only reference used to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoWanActivity target = this.target;
    // Clearing `target` first makes a second call fail here, not with a null dereference further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.tvAnim = null;
    target.tvSn = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
