/*
 * Wires NetworkConnectStatusActivity's bound fields and its back-button click to views found under
 * a given root view, and undoes that wiring on unbind. The constructor fails at once if a required
 * view is absent or has the wrong type. unbind clears the fields and the listener, and may run
 * only once.
 */
package com.renrorex.ims.activity.mesh.node.network;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class NetworkConnectStatusActivity_ViewBinding implements Unbinder {
  private NetworkConnectStatusActivity target;

  private View backView;

  public NetworkConnectStatusActivity_ViewBinding(final NetworkConnectStatusActivity target,
      View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkConnectStatusActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.rv = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
