/*
 * Binds PVIDChoiceActivity's title and list views from the inflated layout and forwards back
 * clicks to its onClick with a debounced listener; unbind nulls those fields and removes the
 * listener, and a second unbind throws.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PVIDChoiceActivity_ViewBinding implements Unbinder {
  private PVIDChoiceActivity target;

  /**
   * Kept so unbind can detach the back-button listener.
   */
  private View viewBack;

  public PVIDChoiceActivity_ViewBinding(final PVIDChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PVIDChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;

    // Removing the listener keeps later taps from calling into the unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
