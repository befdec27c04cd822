/*
 * Connects the activity's five view fields to views found in the given layout, and sends clicks on
 * llAdd, back and ll_add_dhcp to its onClick. unbind removes those listeners and nulls the fields,
 * and it may run only once.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class DhcpConfigActivity_ViewBinding implements Unbinder {
  private DhcpConfigActivity target;

  private View view2131296463;
  private View view2131298069;
  private View view2131298070;

  public DhcpConfigActivity_ViewBinding(final DhcpConfigActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.dhcpConfigList = Utils.findRequiredViewAsType(source, R.id.dhcpConfigList, "field 'dhcpConfigList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // llAdd is both a field and a click target, so one lookup fills the field and is kept in
    // view2131298069 for unbind.
    view = Utils.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onClick'");
    target.llAdd = Utils.castView(view, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    view2131298069 = view;
    // The listener passes each click to doClick and filters rapid repeats before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_dhcp, "method 'onClick'");
    view2131298070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DhcpConfigActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.dhcpConfigList = null;
    target.llEmpty = null;
    target.llBottom = null;
    target.llAdd = null;

    // Removing the listeners leaves the views with no reference back to the activity.
    view2131298069.setOnClickListener(null);
    view2131298069 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131298070.setOnClickListener(null);
    view2131298070 = null;
  }
}
