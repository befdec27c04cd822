/*
 * Connects WirelessPrepareFragment to its layout: the constructor finds the start button and tip
 * text in the inflated view, stores them in the fragment's fields, and routes button clicks to
 * onClick, while unbind undoes all of it once.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class WirelessPrepareFragment_ViewBinding implements Unbinder {
  private WirelessPrepareFragment target;

  private View viewBtnStart;

  public WirelessPrepareFragment_ViewBinding(final WirelessPrepareFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.btn_wireless_prepare_start, "field 'btnStart' and method 'onClick'");
    target.btnStart = Utils.castView(view, R.id.btn_wireless_prepare_start, "field 'btnStart'", Button.class);
    viewBtnStart = view;
    // The debouncing listener drops clicks that follow another too closely, so rapid repeat taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textStartTip = Utils.findRequiredViewAsType(source, R.id.tv_wireless_start_tip, "field 'textStartTip'", TextView.class);
  }

  @Override
  public void unbind() {
    WirelessPrepareFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStart = null;
    target.textStartTip = null;

    // Removes the listener so the old button no longer calls into the fragment.
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
