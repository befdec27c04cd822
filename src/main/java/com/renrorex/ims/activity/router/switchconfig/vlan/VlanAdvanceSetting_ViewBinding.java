/*
 * Binds VlanAdvanceSetting's views and clicks. It looks up four required views by id into the
 * activity's fields and routes clicks on tvMenu and ivLeft to its onClick through debouncing
 * listeners. unbind clears those fields and listeners and works only once.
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

public class VlanAdvanceSetting_ViewBinding implements Unbinder {
  private VlanAdvanceSetting target;

  private View tvMenuView;

  private View ivLeftView;

  public VlanAdvanceSetting_ViewBinding(final VlanAdvanceSetting target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is absent from
    // source.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
    // Kept so unbind can detach its listener.
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ivLeft is bound only to the click method and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VlanAdvanceSetting target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.rv = null;
    target.refreshLayout = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
