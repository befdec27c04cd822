/*
 * Finds the checking fragment's list and progress-point views by id in the inflated layout and
 * assigns them to its fields, and unbind sets those fields to null again. Because unbind also
 * clears the stored target, a second call throws IllegalStateException.
 */
package com.renrorex.ims.activity.networkexamination;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LittlePointScaleView;

public class NetworkCheckingFragment_ViewBinding implements Unbinder {
  private NetworkCheckingFragment target;

  @UiThread
  public NetworkCheckingFragment_ViewBinding(NetworkCheckingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is of another
    // type.
    target.checkList = Utils.findRequiredViewAsType(source, R.id.check_list, "field 'checkList'", RecyclerView.class);
    target.littlePoint = Utils.findRequiredViewAsType(source, R.id.little_point, "field 'littlePoint'", LittlePointScaleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkCheckingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkList = null;
    target.littlePoint = null;
  }
}
