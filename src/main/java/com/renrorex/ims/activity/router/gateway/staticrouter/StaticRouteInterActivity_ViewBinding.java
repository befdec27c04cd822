/*
 * Binds StaticRouteInterActivity's title and list views by id and forwards back-view clicks to its
 * onClick. unbind detaches that listener and clears the fields, and may run only once.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class StaticRouteInterActivity_ViewBinding implements Unbinder {
  private StaticRouteInterActivity target;

  /**
   * Kept so unbind can remove the click listener without looking the view up again.
   */
  private View backView;

  public StaticRouteInterActivity_ViewBinding(StaticRouteInterActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.interList = Utils.findRequiredViewAsType(source, R.id.inter_list, "field 'interList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onClick'");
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
    StaticRouteInterActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.interList = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
