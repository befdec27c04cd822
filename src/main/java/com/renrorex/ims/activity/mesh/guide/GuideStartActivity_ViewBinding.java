/*
 * Wires GuideStartActivity's next and skip buttons to its onClick through debounced listeners. The
 * activity has no bound fields, so only the two views are kept here, and unbind just detaches
 * their listeners.
 */
package com.renrorex.ims.activity.mesh.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class GuideStartActivity_ViewBinding implements Unbinder {
  private GuideStartActivity target;

  private View viewBtnNext;

  private View viewBtnSkip;

  public GuideStartActivity_ViewBinding(final GuideStartActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "method 'onClick'");
    viewBtnSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw at the check above.
    target = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnSkip.setOnClickListener(null);
    viewBtnSkip = null;
  }
}
