/*
 * Finds the progress bar and step list in the inflated view, failing if either is missing or of
 * the wrong type, and assigns them to the fragment; unbind nulls them again.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.FloatNumberProgress;

public class WirelessCheckingFragment_ViewBinding implements Unbinder {
  private WirelessCheckingFragment target;

  public WirelessCheckingFragment_ViewBinding(WirelessCheckingFragment target, View source) {
    this.target = target;

    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FloatNumberProgress.class);
    target.listOptimize = Utils.findRequiredViewAsType(source, R.id.list_optimize, "field 'listOptimize'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WirelessCheckingFragment target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.listOptimize = null;
  }
}
