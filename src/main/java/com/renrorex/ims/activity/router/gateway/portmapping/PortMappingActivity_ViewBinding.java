/*
 * Binds PortMappingActivity's title, menu and swipeable rule list from its layout and sends taps
 * on the menu and back buttons to the activity's onClick. Every id is required, so binding fails
 * at once if the layout lacks one. unbind releases the fields and listeners, and throws if it is
 * called again after the bindings are cleared.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;

public class PortMappingActivity_ViewBinding implements Unbinder {
  private PortMappingActivity target;

  private View backView;

  /**
   * This keeps the menu view so unbind can remove its listener even after the activity field is
   * nulled.
   */
  private View tvMenuView;

  public PortMappingActivity_ViewBinding(final PortMappingActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // Debouncing filters out rapid double taps, so add does not launch the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.portMapList = Utils.findRequiredViewAsType(source, R.id.port_map_list, "field 'portMapList'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // The back button has no activity field; only its listener is bound and tracked through
    // backView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PortMappingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the other steps is what makes a second unbind throw.
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.portMapList = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
