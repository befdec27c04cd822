/*
 * Wires VlanInterfaceListActivity to its layout. The constructor assigns textTitle, tvMenu and rv
 * from source and sends debounced taps on tv_menu and iv_back to the activity's onClick. The two
 * clicked views are kept here, so unbind can remove their listeners after nulling the activity's
 * fields; a second unbind throws IllegalStateException.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class VlanInterfaceListActivity_ViewBinding implements Unbinder {
  private VlanInterfaceListActivity target;

  private View backView;

  private View menuView;

  public VlanInterfaceListActivity_ViewBinding(final VlanInterfaceListActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rv gets no listeners here; item taps are handled through the activity's adapter.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    VlanInterfaceListActivity target = this.target;
    // Nulling target first makes a repeated unbind throw before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.rv = null;

    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
