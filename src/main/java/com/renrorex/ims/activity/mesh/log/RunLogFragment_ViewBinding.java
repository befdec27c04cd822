/*
 * Looks up the RunLogFragment's list, count label, delete-all label, count row and refresh layout
 * in a source view and stores them in its fields. Clicks on the delete-all label are passed to the
 * fragment's onClick. Calling unbind clears those fields and the listener, and it can succeed only
 * once.
 */
package com.renrorex.ims.activity.mesh.log;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RunLogFragment_ViewBinding implements Unbinder {
  private RunLogFragment target;

  /**
   * The delete-all view is held here so unbind can still remove its click listener after the
   * fragment's own tvDelAll field has been set to null.
   */
  private View delAllView;

  public RunLogFragment_ViewBinding(final RunLogFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del_all, "field 'tvDelAll' and method 'onClick'");
    target.tvDelAll = Utils.castView(view, R.id.tv_del_all, "field 'tvDelAll'", TextView.class);
    delAllView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated taps that arrive in quick
    // succession, so one burst of taps opens the clear dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRecordNum = Utils.findRequiredViewAsType(source, R.id.layout_record_num, "field 'layoutRecordNum'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RunLogFragment target = this.target;
    // Because target is set to null first, a second unbind throws here instead of acting on
    // bindings that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvNum = null;
    target.tvDelAll = null;
    target.layoutRecordNum = null;
    target.refreshLayout = null;

    delAllView.setOnClickListener(null);
    delAllView = null;
  }
}
