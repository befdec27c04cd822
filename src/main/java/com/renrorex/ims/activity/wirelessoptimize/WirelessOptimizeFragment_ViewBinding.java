/*
 * Looks up every bound view of the result page in the inflated layout and assigns it to the
 * fragment's field, failing if one is missing or of the wrong type, and routes back-home clicks to
 * the fragment's onClick. unbind reverses this: it nulls every field and detaches the click
 * listener, and it may run only once per binding.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class WirelessOptimizeFragment_ViewBinding implements Unbinder {
  private WirelessOptimizeFragment target;

  private View viewBtnBackHome;

  public WirelessOptimizeFragment_ViewBinding(final WirelessOptimizeFragment target,
      View source) {
    // The target is kept only so unbind can clear its fields.
    this.target = target;

    View view;
    target.textPowerPanelNum = Utils.findRequiredViewAsType(source, R.id.text_power_panel_num, "field 'textPowerPanelNum'", TextView.class);
    target.textPowerTopNum = Utils.findRequiredViewAsType(source, R.id.text_power_top_num, "field 'textPowerTopNum'", TextView.class);
    target.textRssiPanelNum = Utils.findRequiredViewAsType(source, R.id.text_rssi_panel_num, "field 'textRssiPanelNum'", TextView.class);
    target.textRssiTopNum = Utils.findRequiredViewAsType(source, R.id.text_rssi_top_num, "field 'textRssiTopNum'", TextView.class);
    target.listChannel = Utils.findRequiredViewAsType(source, R.id.list_channel, "field 'listChannel'", RecyclerView.class);
    // Looked up as a plain View first so the same reference can be cast for the field and kept for
    // detaching the listener.
    view = Utils.findRequiredView(source, R.id.btn_back_home, "field 'btnBackHome' and method 'onClick'");
    target.btnBackHome = Utils.castView(view, R.id.btn_back_home, "field 'btnBackHome'", Button.class);
    viewBtnBackHome = view;
    // Rapid repeated clicks are filtered before the fragment's onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewOptimize = Utils.findRequiredViewAsType(source, R.id.view_optimize, "field 'viewOptimize'", LinearLayout.class);
    target.powerTopLayout = Utils.findRequiredViewAsType(source, R.id.power_top_layout, "field 'powerTopLayout'", LinearLayout.class);
    target.tvPowerPanel = Utils.findRequiredViewAsType(source, R.id.tv_power_panel, "field 'tvPowerPanel'", TextView.class);
    target.tvPowerTop = Utils.findRequiredViewAsType(source, R.id.tv_power_top, "field 'tvPowerTop'", TextView.class);
    // Both the optimize block and the per-device list are required, so binding fails if either is
    // missing, whatever the device mode.
    target.optimizeList = Utils.findRequiredViewAsType(source, R.id.optimize_list, "field 'optimizeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WirelessOptimizeFragment target = this.target;
    // Throws on a second call, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPowerPanelNum = null;
    target.textPowerTopNum = null;
    target.textRssiPanelNum = null;
    target.textRssiTopNum = null;
    target.listChannel = null;
    target.btnBackHome = null;
    target.viewOptimize = null;
    target.powerTopLayout = null;
    target.tvPowerPanel = null;
    target.tvPowerTop = null;
    target.optimizeList = null;

    // Removing the listener drops the reference it holds to the fragment.
    viewBtnBackHome.setOnClickListener(null);
    viewBtnBackHome = null;
  }
}
