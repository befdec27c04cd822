/*
 * Copies the layout's title, list and sidebar views into the activity's fields. It also routes
 * taps on the back view to the activity's onClick through a debounced listener. unbind clears
 * those fields and the listener.
 */
package com.renrorex.ims.activity.account.countrycode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.DLSideBar;

public class AreaCodeChoiceActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, so a second call to unbind throws.
   */
  private AreaCodeChoiceActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View viewBack;

  public AreaCodeChoiceActivity_ViewBinding(final AreaCodeChoiceActivity target, View source) {
    this.target = target;

    View view;
    // This ButterKnife helper throws if the view is missing or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.dlSideBar = Utils.findRequiredViewAsType(source, R.id.dl_sidebar, "field 'dlSideBar'", DLSideBar.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    viewBack = view;
    // DebouncingOnClickListener ignores a click that comes too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AreaCodeChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.dlSideBar = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
