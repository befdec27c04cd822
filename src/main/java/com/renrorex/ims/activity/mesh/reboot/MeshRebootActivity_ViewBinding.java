/*
 * Wires MeshRebootActivity's fields and click handling to its layout. The constructor looks up the
 * title, menu button and node list, and routes clicks on the menu button and the back area to the
 * activity's onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * the listeners.
 */
package com.renrorex.ims.activity.mesh.reboot;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;

public class MeshRebootActivity_ViewBinding implements Unbinder {
  private MeshRebootActivity target;

  private View menuView;

  private View backView;

  public MeshRebootActivity_ViewBinding(final MeshRebootActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // tv_menu is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nodeList = Utils.findRequiredViewAsType(source, R.id.node_list, "field 'nodeList'", SlideRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.group_ll_back, "method 'onClick'");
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
    MeshRebootActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.nodeList = null;

    menuView.setOnClickListener(null);
    menuView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
