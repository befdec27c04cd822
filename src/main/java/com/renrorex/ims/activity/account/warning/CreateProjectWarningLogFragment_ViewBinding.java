/*
 * Connects CreateProjectWarningLogFragment to its layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and attaches a debouncing click listener
 * that forwards to the fragment's onClick for the ten clickable views. unbind undoes all of this:
 * it nulls the fragment fields, detaches every listener and drops the stored views, and it throws
 * if called a second time.
 */
package com.renrorex.ims.activity.account.warning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CreateProjectWarningLogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CreateProjectWarningLogFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners, including those for views
   * that have no fragment field.
   */
  private View tvDelAllView;
  private View tvFilterTypeView;
  private View filterWindowsView;
  private View filterAllView;
  private View filterOption23View;
  private View filterOption26View;
  private View filterOption25View;
  private View filterOption21View;
  private View filterOption24View;
  private View filterOption22View;

  public CreateProjectWarningLogFragment_ViewBinding(final CreateProjectWarningLogFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong class, makes Butter Knife throw; the quoted description
    // names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SlideRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // These views fill a fragment field and also route clicks to onClick, so each is looked up
    // once and reused for both.
    view = Utils.findRequiredView(source, R.id.tv_del_all, "field 'tvDelAll' and method 'onClick'");
    target.tvDelAll = Utils.castView(view, R.id.tv_del_all, "field 'tvDelAll'", TextView.class);
    tvDelAllView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot open the
    // delete-all dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_type, "field 'tvFilterType' and method 'onClick'");
    target.tvFilterType = Utils.castView(view, R.id.tv_filter_type, "field 'tvFilterType'", TextView.class);
    tvFilterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutRecordNum = Utils.findRequiredViewAsType(source, R.id.layout_record_num, "field 'layoutRecordNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.filter_windows, "field 'filterWindows' and method 'onClick'");
    target.filterWindows = Utils.castView(view, R.id.filter_windows, "field 'filterWindows'", LinearLayout.class);
    filterWindowsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The filter options from here on only route clicks and are not stored on the fragment; they
    // still must exist in the layout.
    view = Utils.findRequiredView(source, R.id.filter_all, "method 'onClick'");
    filterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_option23, "method 'onClick'");
    filterOption23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_option26, "method 'onClick'");
    filterOption26View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_option25, "method 'onClick'");
    filterOption25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_option21, "method 'onClick'");
    filterOption21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_option24, "method 'onClick'");
    filterOption24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_option22, "method 'onClick'");
    filterOption22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateProjectWarningLogFragment target = this.target;
    // Guards against a double unbind, which would otherwise hit null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvNum = null;
    target.tvDelAll = null;
    target.tvFilterType = null;
    target.layoutRecordNum = null;
    target.filterWindows = null;
    target.refreshLayout = null;

    // Listeners are removed before the views are dropped, so the removed views no longer hold a
    // reference back to the fragment through the click callback.
    tvDelAllView.setOnClickListener(null);
    tvDelAllView = null;
    tvFilterTypeView.setOnClickListener(null);
    tvFilterTypeView = null;
    filterWindowsView.setOnClickListener(null);
    filterWindowsView = null;
    filterAllView.setOnClickListener(null);
    filterAllView = null;
    filterOption23View.setOnClickListener(null);
    filterOption23View = null;
    filterOption26View.setOnClickListener(null);
    filterOption26View = null;
    filterOption25View.setOnClickListener(null);
    filterOption25View = null;
    filterOption21View.setOnClickListener(null);
    filterOption21View = null;
    filterOption24View.setOnClickListener(null);
    filterOption24View = null;
    filterOption22View.setOnClickListener(null);
    filterOption22View = null;
  }
}
