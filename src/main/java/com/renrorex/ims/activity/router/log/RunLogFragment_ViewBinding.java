/*
 * Connects RunLogFragment's fields and clicks to its layout. The constructor finds each required
 * view in source, assigns the fragment's fields, and sends clicks on clear-all, the filter toggle,
 * the popup background and each filter option to RunLogFragment.onClick. It keeps references to
 * the clickable views so unbind can detach their listeners. unbind clears the fragment's view
 * fields and may be called only once.
 */
package com.renrorex.ims.activity.router.log;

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
  /**
   * Set to null by unbind and then used as the already-unbound marker.
   */
  private RunLogFragment target;

  private View clearAllView;
  private View filterTypeView;
  private View filterWindowsView;
  private View filterAllView;
  private View filterOptionFourView;
  private View filterOptionThreeView;
  private View filterOptionTwoView;
  private View filterOptionOneView;
  private View filterOptionCpeView;

  public RunLogFragment_ViewBinding(RunLogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or has the wrong type, with a message naming the field.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The view is looked up once and then serves both as the tvDelAll field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_clear_all, "field 'tvDelAll' and method 'onClick'");
    target.tvDelAll = Utils.castView(view, R.id.tv_clear_all, "field 'tvDelAll'", TextView.class);
    clearAllView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_type, "field 'tvFilterType' and method 'onClick'");
    target.tvFilterType = Utils.castView(view, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    filterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRecordNum = Utils.findRequiredViewAsType(source, R.id.layout_record_num, "field 'layoutRecordNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_windows, "field 'filterWindows' and method 'onClick'");
    target.filterWindows = Utils.castView(view, R.id.filter_windows, "field 'filterWindows'", LinearLayout.class);
    filterWindowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The "all" option and the numbered and CPE options are bound only for clicks and get no
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    filterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_four, "method 'onClick'");
    filterOptionFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_three, "method 'onClick'");
    filterOptionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_two, "method 'onClick'");
    filterOptionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_one, "method 'onClick'");
    filterOptionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_cpe, "method 'onClick'");
    filterOptionCpeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RunLogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views that have been destroyed.
    target.rv = null;
    target.tvNum = null;
    target.tvDelAll = null;
    target.tvFilterType = null;
    target.layoutRecordNum = null;
    target.filterWindows = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous listener's reference to the fragment before the
    // stored view is released.
    clearAllView.setOnClickListener(null);
    clearAllView = null;
    filterTypeView.setOnClickListener(null);
    filterTypeView = null;
    filterWindowsView.setOnClickListener(null);
    filterWindowsView = null;
    filterAllView.setOnClickListener(null);
    filterAllView = null;
    filterOptionFourView.setOnClickListener(null);
    filterOptionFourView = null;
    filterOptionThreeView.setOnClickListener(null);
    filterOptionThreeView = null;
    filterOptionTwoView.setOnClickListener(null);
    filterOptionTwoView = null;
    filterOptionOneView.setOnClickListener(null);
    filterOptionOneView = null;
    filterOptionCpeView.setOnClickListener(null);
    filterOptionCpeView = null;
  }
}
