/*
 * Wires the activity's back button, title and pager from the inflated layout and routes
 * back-button clicks to the activity's onClick; unbind nulls those fields and detaches the
 * listener.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.NoSmothViewPager;

public class WirelessOptimizeActivity_ViewBinding implements Unbinder {
  private WirelessOptimizeActivity target;

  private View viewBtnBack;

  public WirelessOptimizeActivity_ViewBinding(final WirelessOptimizeActivity target, View source) {
    this.target = target;

    View view;
    // The button view is kept in viewBtnBack so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.pagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pagerContent'", NoSmothViewPager.class);
  }

  @Override
  public void unbind() {
    WirelessOptimizeActivity target = this.target;
    // A second unbind throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.pagerContent = null;

    // Removing the listener releases the reference it holds to the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
