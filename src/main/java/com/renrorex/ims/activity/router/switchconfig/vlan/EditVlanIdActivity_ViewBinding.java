/*
 * Wires EditVlanIdActivity's title, sliding list and refresh layout from the inflated view, and
 * sends back and add clicks to its onClick through debounced listeners. unbind clears those
 * fields, detaches both listeners and can run only once.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EditVlanIdActivity_ViewBinding implements Unbinder {
  private EditVlanIdActivity target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View viewBack;

  private View viewAdd;

  public EditVlanIdActivity_ViewBinding(final EditVlanIdActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.slideRecyclerView = Utils.findRequiredViewAsType(source, R.id.slide_recycler_view, "field 'slideRecyclerView'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditVlanIdActivity target = this.target;
    // Throws on a second call because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.slideRecyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners stops later clicks from reaching the unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
