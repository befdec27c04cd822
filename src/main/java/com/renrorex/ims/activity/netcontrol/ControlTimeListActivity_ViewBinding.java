/*
 * Binds ControlTimeListActivity's views from the given root, which is the window's decor view when
 * only the activity is passed. Both the tv_menu and iv_back clicks go through
 * DebouncingOnClickListener to the activity's onClick. unbind clears the activity's fields and
 * detaches both listeners, and it may run only once.
 */
package com.renrorex.ims.activity.netcontrol;

import android.view.View;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renrorex.ims.R;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** The view lookups and click listeners that ButterKnife generates for ControlTimeListActivity. */
public class ControlTimeListActivity_ViewBinding implements Unbinder {
  private ControlTimeListActivity target;

  /**
   * Kept so unbind can remove the click listeners it attached.
   */
  private View viewiv_back;
  private View viewtv_menu;

  public ControlTimeListActivity_ViewBinding(ControlTimeListActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ControlTimeListActivity_ViewBinding(final ControlTimeListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if text_title is missing from the layout or is not a TextView.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    viewtv_menu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.controlTimeList = Utils.findRequiredViewAsType(source, R.id.control_time_list, "field 'controlTimeList'", RecyclerView.class);
    // iv_back is bound for its click only and is not stored in a field of the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewiv_back = view;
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
    ControlTimeListActivity target = this.target;
    // A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.controlTimeList = null;

    viewiv_back.setOnClickListener(null);
    viewiv_back = null;

    viewtv_menu.setOnClickListener(null);
    viewtv_menu = null;
  }
}
