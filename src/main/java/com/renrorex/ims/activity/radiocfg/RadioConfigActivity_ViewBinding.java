/*
 * Binds RadioConfigActivity's views. It looks up the radio list, title and menu text in a root
 * view and stores them in the activity's fields, and sends clicks on the menu text and the finish
 * icon to the activity's single onClick through debounced listeners. unbind clears those fields
 * and listeners and may run only once.
 */
package com.renrorex.ims.activity.radiocfg;

import android.view.View;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renrorex.ims.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The view lookups and click listeners that ButterKnife generates for RadioConfigActivity. */
public class RadioConfigActivity_ViewBinding implements Unbinder {
  private RadioConfigActivity target;

  private View viewiv_finish;
  private View viewtv_menu;

  public RadioConfigActivity_ViewBinding(RadioConfigActivity target) {
    // The decor view holds the views only once the activity's content view is set; a missing
    // required id makes ButterKnife throw.
    this(target, target.getWindow().getDecorView());
  }

  public RadioConfigActivity_ViewBinding(final RadioConfigActivity target, View source) {
    this.target = target;

    View view;
    target.radioList = Utils.findRequiredViewAsType(source, R.id.rcl_radio_list, "field 'radioList'", RecyclerView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    // The view is kept so unbind can remove its listener.
    viewtv_menu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The finish icon has no field, so it is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    viewiv_finish = view;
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
    RadioConfigActivity target = this.target;
    // The target is nulled first, so a second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioList = null;
    target.textTitle = null;
    target.tvMenu = null;

    viewiv_finish.setOnClickListener(null);
    viewiv_finish = null;

    viewtv_menu.setOnClickListener(null);
    viewtv_menu = null;
  }
}
