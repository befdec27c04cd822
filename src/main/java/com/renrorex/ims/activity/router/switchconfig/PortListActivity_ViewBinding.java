/*
 * Connects a PortListActivity to the views inside a source view and later disconnects it. The
 * constructor fills the title, menu and list fields, and sends clicks on the menu and back views
 * to the activity's onClick. unbind clears those fields and detaches both click listeners, and a
 * second unbind call throws IllegalStateException.
 */
package com.renrorex.ims.activity.router.switchconfig;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.widget.MoveChoiceRecyclerView;

public class PortListActivity_ViewBinding implements Unbinder {
  private PortListActivity target;

  private View ivBackView;

  private View tvMenuView;

  public PortListActivity_ViewBinding(PortListActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, 2131299346, "field 'textTitle'", TextView.class);
    // The menu view is stored both on the activity and here; the copy kept here is what unbind
    // uses to remove the listener.
    view = Utils.findRequiredView(source, 2131299871, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, 2131299871, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list is only assigned to the activity, with no listener, so unbind just sets the field
    // to null.
    target.rv = Utils.findRequiredViewAsType(source, 2131298462, "field 'rv'", MoveChoiceRecyclerView.class);
    // The back view is kept only in this class, so that its click listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, 2131296463, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    final PortListActivity target = this.target;
    // The check comes before any field is cleared, so a repeated unbind call fails at once and
    // changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.rv = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
