/*
 * Wires NetworkDetailActivity's nine TextView fields and its back-button handler to views under a
 * given root view, and clears them again in unbind. The constructor looks up each view by id with
 * Utils.findRequiredViewAsType, which throws and names the quoted field if the layout lacks that
 * id or the view has another type. The back view is kept in backView so that unbind can remove its
 * listener.
 */
package com.renrorex.ims.activity.mesh.node.network;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class NetworkDetailActivity_ViewBinding implements Unbinder {
  private NetworkDetailActivity target;

  private View backView;

  public NetworkDetailActivity_ViewBinding(final NetworkDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.tvNetworkStatus = Utils.findRequiredViewAsType(source, R.id.tv_network_status, "field 'tvNetworkStatus'", TextView.class);
    target.tvNetworkType = Utils.findRequiredViewAsType(source, R.id.tv_network_type, "field 'tvNetworkType'", TextView.class);
    target.tvIP = Utils.findRequiredViewAsType(source, R.id.tv_network_ip, "field 'tvIP'", TextView.class);
    target.tvMask = Utils.findRequiredViewAsType(source, R.id.tv_network_mask, "field 'tvMask'", TextView.class);
    target.tvGateway = Utils.findRequiredViewAsType(source, R.id.tv_network_gateway, "field 'tvGateway'", TextView.class);
    target.tvPrimaryDNS = Utils.findRequiredViewAsType(source, R.id.tv_network_primary_dns, "field 'tvPrimaryDNS'", TextView.class);
    target.tvSecondDNS = Utils.findRequiredViewAsType(source, R.id.tv_network_second_dns, "field 'tvSecondDNS'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_network_connect_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    // Clicks go through the debouncing listener, so quick repeated taps on back do not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NetworkDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw, so the teardown below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds these views and must not use the fields.
    target.textTitle = null;
    target.tvNetworkStatus = null;
    target.tvNetworkType = null;
    target.tvIP = null;
    target.tvMask = null;
    target.tvGateway = null;
    target.tvPrimaryDNS = null;
    target.tvSecondDNS = null;
    target.tvTime = null;

    // backView cannot be null here, because the constructor always sets it before unbind can get
    // past the target check.
    backView.setOnClickListener(null);
    backView = null;
  }
}
