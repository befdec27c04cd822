/*
 * Binds ControlDetailActivity's title and list fields by id and routes the back button's clicks to
 * its onClick; unbind clears those fields, detaches the back listener and fails if called a second
 * time.
 */
package com.renrorex.ims.activity.netcontrol;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class ControlDetailActivity_ViewBinding implements Unbinder {
  private ControlDetailActivity target;

  /**
   * Only the back button gets a listener here, so it is the one view kept for unbind.
   */
  private View backView;

  public ControlDetailActivity_ViewBinding(final ControlDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'detailList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    ControlDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.detailList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
