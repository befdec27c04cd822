/*
 * Connects PointListActivity's title and list fields and its back-button handler to the layout,
 * looking each view up by id in the constructor. unbind clears the fields, removes the click
 * listener and throws if it is called a second time.
 */
package com.renrorex.ims.activity.account.member;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PointListActivity_ViewBinding implements Unbinder {
  private PointListActivity target;

  private View viewBack;

  public PointListActivity_ViewBinding(final PointListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.rvPointList = Utils.findRequiredViewAsType(source, R.id.rv_point_list, "field 'rvPointList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Debounced taps on back call the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvPointList = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
