/*
 * Connects a WifiRoamingActivity to its layout. The constructor looks up views under a root view,
 * stores nine of them in the activity's fields, and sends clicks on six views to the activity's
 * onClick; unbind undoes both. The six clickable views are also kept in this object so unbind can
 * detach their listeners. Each instance binds once and may be unbound once, because unbind clears
 * the target and a second call throws.
 */
package com.renrorex.ims.activity.tool.roaming;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import com.renrorex.ims.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WifiRoamingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which also marks the binding
   * as cleared.
   */
  private WifiRoamingActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them; clickView1 to clickView3
   * have no matching field in the activity.
   */
  private View tvMenuView;

  private View btnNextView;

  private View btnConnectView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  /**
   * Uses the window's decor view as root, so every lookup searches the whole activity window, and
   * the activity's content view must already be set when this runs.
   */
  public WifiRoamingActivity_ViewBinding(WifiRoamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException, naming the field or method, when an id is absent
   * under source, so a layout that drops one of these ids fails here instead of leaving a null
   * field.
   */
  public WifiRoamingActivity_ViewBinding(final WifiRoamingActivity target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, 2131299346, "field 'textTitle'", TextView.class);
    View view;
    // One view serves both as the tvMenu field and as a click source, so it is found once and then
    // cast; castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, 2131299871, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, 2131299871, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every listener here passes the clicked
    // view to the same onClick, so onClick receives the view and can tell the sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvDomain = Utils.findRequiredViewAsType(source, 2131298704, "field 'rvDomain'", RecyclerView.class);
    target.tvSsid = Utils.findRequiredViewAsType(source, 2131300188, "field 'tvSsid'", TextView.class);
    target.tvBssid = Utils.findRequiredViewAsType(source, 2131299525, "field 'tvBssid'", TextView.class);
    view = Utils.findRequiredView(source, 2131296543, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, 2131296543, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llUnconnect = Utils.findRequiredViewAsType(source, 2131298232, "field 'llUnconnect'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131296482, "field 'btnConnect' and method 'onClick'");
    target.btnConnect = Utils.castView(view, 2131296482, "field 'btnConnect'", Button.class);
    btnConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, 2131298780, "field 'nestedScrollView'", NestedScrollView.class);
    // The views from here on are click sources only: no activity field holds them, and only the
    // clickView fields keep them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plus, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target and then clears it, so a second unbind sees null and throws instead of
    // clearing twice.
    WifiRoamingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; any later use of these
    // fields in the activity will throw NullPointerException.
    target.textTitle = null;
    target.tvMenu = null;
    target.rvDomain = null;
    target.tvSsid = null;
    target.tvBssid = null;
    target.btnNext = null;
    target.llUnconnect = null;
    target.btnConnect = null;
    target.nestedScrollView = null;

    // Each anonymous listener captures the activity, so removing the listeners means the views
    // stop holding a reference to it.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
  }
}
