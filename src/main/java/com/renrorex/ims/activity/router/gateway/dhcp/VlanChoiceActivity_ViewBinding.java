/*
 * Binds VlanChoiceActivity's title, menu and list views from the inflated layout and routes taps
 * on the menu and back buttons to its onClick. Each id is looked up as a required view, so a
 * layout missing one of them fails while binding. unbind clears all of this and may run only once,
 * since a second call finds target null and throws.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class VlanChoiceActivity_ViewBinding implements Unbinder {
  private VlanChoiceActivity target;

  /**
   * This is kept only so unbind can detach the back button's listener, because the activity has no
   * field for that view.
   */
  private View backView;

  private View tvMenuView;

  public VlanChoiceActivity_ViewBinding(final VlanChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // The debouncing listener drops rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VlanChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw instead of touching the released
    // activity again.
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.rv = null;

    // Removing the listeners drops their captured reference to the activity.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
