/*
 * Wires RouterRebootActivity's annotated fields and click handler to views under a layout root and
 * undoes this in unbind. The constructor looks up each required view, assigns the title, menu and
 * list fields, and attaches a DebouncingOnClickListener to the menu and back views that forwards
 * to the activity's onClick. unbind nulls the fields and removes both listeners.
 */
package com.renrorex.ims.activity.routerreboot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;

public class RouterRebootActivity_ViewBinding implements Unbinder {
  private RouterRebootActivity target;

  private View tvMenuView;

  private View btnBackView;

  public RouterRebootActivity_ViewBinding(final RouterRebootActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nodeList = Utils.findRequiredViewAsType(source, R.id.node_list, "field 'nodeList'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RouterRebootActivity target = this.target;
    // The target field doubles as the bound flag, so a second unbind throws here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.nodeList = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
