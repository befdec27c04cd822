/*
 * Connects PlanManagementActivity to its layout. The constructor finds the title text and plan
 * list by id, stores them in the activity's fields, and wires the back view to the activity's
 * onClick through a listener that suppresses rapid repeat taps. unbind clears those fields and
 * detaches the listener.
 */
package com.renrorex.ims.activity.account.plan;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PlanManagementActivity_ViewBinding implements Unbinder {
  private PlanManagementActivity target;

  private View backView;

  public PlanManagementActivity_ViewBinding(final PlanManagementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.rvPlan = Utils.findRequiredViewAsType(source, R.id.rv_plan, "field 'rvPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backView, "method 'onClick'");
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
    PlanManagementActivity target = this.target;
    // Because target is nulled on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPlan = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
