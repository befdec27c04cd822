/*
 * Connects the static route list screen's layout to its fields and click handler: it looks up the
 * title, add button and route list in the source view and routes clicks on the add button and back
 * area to onClick. unbind undoes this once, clearing the fields and listeners.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;

public class StaticRouteActivity_ViewBinding implements Unbinder {
  private StaticRouteActivity target;

  private View menuView;

  private View backView;

  public StaticRouteActivity_ViewBinding(final StaticRouteActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.task_header_text, "field 'textTitle'", TextView.class);
    // The add button both fills tvMenu and gets the click handler, so the view is kept in menuView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.task_header_edit, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.task_header_edit, "field 'tvMenu'", TextView.class);
    menuView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.routeList = Utils.findRequiredViewAsType(source, R.id.list_route, "field 'routeList'", SlideRecyclerView.class);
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
    StaticRouteActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.routeList = null;

    // Removing the listeners stops the views referencing the activity through the anonymous
    // handlers.
    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
