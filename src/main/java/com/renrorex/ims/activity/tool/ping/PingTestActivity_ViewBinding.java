/*
 * Connects PingTestActivity to its layout: the constructor looks up required views by id, stores
 * them in the activity's fields, and routes clicks on five views to activity.onClick. unbind
 * reverses this. Views missing from the layout make the lookups throw, and calling unbind a second
 * time throws as well.
 */
package com.renrorex.ims.activity.tool.ping;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class PingTestActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state marks the bindings as already cleared.
   */
  private PingTestActivity activity;
  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvMenuView;
  private View btnNextView;
  private View backView;
  private View clearView;
  private View historyView;

  public PingTestActivity_ViewBinding(final PingTestActivity activity, View source) {
    this.activity = activity;

    activity.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    // tv_menu is both stored in a field and wired to onClick, hence the combined description used
    // in error messages.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    activity.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // The debouncing listener drops repeated clicks that arrive before the next frame, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.rvDomain = Utils.findRequiredViewAsType(source, R.id.rv_domain, "field 'rvDomain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    activity.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    // The iv_add view is held in clearView, and unbind detaches it through that field.
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PingTestActivity activity = this.activity;
    // Guards against a second call, which would otherwise touch views that are already released.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.textTitle = null;
    activity.tvMenu = null;
    activity.rvDomain = null;
    activity.btnNext = null;
    activity.tvTip = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
