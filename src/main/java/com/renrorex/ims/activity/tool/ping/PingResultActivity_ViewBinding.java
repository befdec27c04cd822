/*
 * Connects PingResultActivity's view fields to views in the layout passed as source and sends
 * clicks on four views to activity.onClick. The constructor looks up each required view by
 * resource id, checks its type and assigns it to the activity. The four clickable views are also
 * kept in this binder's own fields so that unbind can detach their listeners. unbind clears every
 * activity field and listener and may run only once after construction; a second call throws
 * IllegalStateException.
 */
package com.renrorex.ims.activity.tool.ping;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.DotPollingView;
import com.renrorex.ims.widget.PingBarChartView;
import com.renrorex.ims.widget.PingYCoordinate;

public class PingResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the bindings as cleared.
   */
  private PingResultActivity activity;

  /**
   * The four clickable views are kept here because unbind must reach them after the activity's
   * fields are nulled, and the last one has no activity field at all.
   */
  private View tvMenuView;

  private View btnTypeChangeView;

  private View btnControlView;

  private View clickView;

  /**
   * Each Utils lookup throws if the id is missing from source or the view has the wrong type. The
   * quoted string names the field or method so that the exception message points at the broken
   * binding.
   */
  public PingResultActivity_ViewBinding(final PingResultActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Looked up and cast in two steps because the same untyped view is also needed below for the
    // listener and for tvMenuView.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    activity.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // A debouncing listener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler calls the same onClick with the tapped view, so the activity must
        // tell the sources apart by view id.
        activity.onClick(p0);
      }
    });
    activity.pingHeader = Utils.findRequiredViewAsType(source, R.id.ping_header, "field 'pingHeader'", LinearLayout.class);
    activity.textPingAddress = Utils.findRequiredViewAsType(source, R.id.text_ping_address, "field 'textPingAddress'", TextView.class);
    activity.textTotalSend = Utils.findRequiredViewAsType(source, R.id.text_total_send, "field 'textTotalSend'", TextView.class);
    activity.textTotalReceiver = Utils.findRequiredViewAsType(source, R.id.text_total_receiver, "field 'textTotalReceiver'", TextView.class);
    activity.textTotalLost = Utils.findRequiredViewAsType(source, R.id.text_total_lost, "field 'textTotalLost'", TextView.class);
    activity.textTimeMin = Utils.findRequiredViewAsType(source, R.id.text_time_min, "field 'textTimeMin'", TextView.class);
    activity.textTimeMax = Utils.findRequiredViewAsType(source, R.id.text_time_max, "field 'textTimeMax'", TextView.class);
    activity.textTimeAvg = Utils.findRequiredViewAsType(source, R.id.text_time_avg, "field 'textTimeAvg'", TextView.class);
    // Same lookup, cast, store and listener sequence as tvMenu, for the display-type switch
    // button.
    view = Utils.findRequiredView(source, R.id.btn_type_change, "field 'btnTypeChange' and method 'onClick'");
    activity.btnTypeChange = Utils.castView(view, R.id.btn_type_change, "field 'btnTypeChange'", TextView.class);
    btnTypeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Same sequence again for btnControl, whose click also ends in onClick.
    view = Utils.findRequiredView(source, R.id.btn_control, "field 'btnControl' and method 'onClick'");
    activity.btnControl = Utils.castView(view, R.id.btn_control, "field 'btnControl'", TextView.class);
    btnControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The views from here to the share block are only assigned and get no listeners.
    activity.dotView = Utils.findRequiredViewAsType(source, R.id.dot_view, "field 'dotView'", DotPollingView.class);
    activity.pingResultList = Utils.findRequiredViewAsType(source, R.id.ping_result_list, "field 'pingResultList'", RecyclerView.class);
    activity.pingImageLayout = Utils.findRequiredViewAsType(source, R.id.ping_image_layout, "field 'pingImageLayout'", LinearLayout.class);
    activity.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    activity.coordinateView = Utils.findRequiredViewAsType(source, R.id.coordinate_view, "field 'coordinateView'", PingYCoordinate.class);
    activity.pingBarView = Utils.findRequiredViewAsType(source, R.id.barView, "field 'pingBarView'", PingBarChartView.class);
    activity.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    activity.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    activity.llBar = Utils.findRequiredViewAsType(source, R.id.ll_bar, "field 'llBar'", LinearLayout.class);
    activity.llBarChild = Utils.findRequiredViewAsType(source, R.id.ll_bar_child, "field 'llBarChild'", LinearLayout.class);
    activity.llFixedView = Utils.findRequiredViewAsType(source, R.id.ll_fixed_view, "field 'llFixedView'", LinearLayout.class);
    activity.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    activity.parentRL = Utils.findRequiredViewAsType(source, R.id.parent_rl, "field 'parentRL'", RelativeLayout.class);
    activity.tvPhoneIp = Utils.findRequiredViewAsType(source, R.id.tv_phone_ip, "field 'tvPhoneIp'", TextView.class);
    activity.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    // A second coordinate view and bar chart, bound separately from coordinateView and
    // pingBarView, sit inside shareLayout.
    activity.pingImageLayoutShare = Utils.findRequiredViewAsType(source, R.id.ping_image_layout_share, "field 'pingImageLayoutShare'", LinearLayout.class);
    activity.coordinateViewShare = Utils.findRequiredViewAsType(source, R.id.coordinate_view_share, "field 'coordinateViewShare'", PingYCoordinate.class);
    activity.pingBarViewShare = Utils.findRequiredViewAsType(source, R.id.barView_share, "field 'pingBarViewShare'", PingBarChartView.class);
    // The activity's root layout is bound only for its click method, with no field, so taps on the
    // container itself also reach onClick.
    view = Utils.findRequiredView(source, R.id.activity_ping_result, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once; the view references must be released before the activity is torn
   * down.
   */
  @Override
  public void unbind() {
    PingResultActivity activity = this.activity;
    // Rejects a second call, since the first one already nulled the activity and the four view
    // fields.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields below are nulled, so any later call hits the guard above even if
    // this one fails partway.
    this.activity = null;

    // After this point the activity must not read any bound field, because each one is null.
    activity.textTitle = null;
    activity.tvMenu = null;
    activity.pingHeader = null;
    activity.textPingAddress = null;
    activity.textTotalSend = null;
    activity.textTotalReceiver = null;
    activity.textTotalLost = null;
    activity.textTimeMin = null;
    activity.textTimeMax = null;
    activity.textTimeAvg = null;
    activity.btnTypeChange = null;
    activity.btnControl = null;
    activity.dotView = null;
    activity.pingResultList = null;
    activity.pingImageLayout = null;
    activity.frameLayout = null;
    activity.coordinateView = null;
    activity.pingBarView = null;
    activity.llTopView = null;
    activity.llChild = null;
    activity.llBar = null;
    activity.llBarChild = null;
    activity.llFixedView = null;
    activity.headerLayout = null;
    activity.parentRL = null;
    activity.tvPhoneIp = null;
    activity.shareLayout = null;
    activity.pingImageLayoutShare = null;
    activity.coordinateViewShare = null;
    activity.pingBarViewShare = null;

    // Each anonymous listener captures the activity, so removing it from its view drops that
    // reference along with the binder's own reference to the view.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    btnTypeChangeView.setOnClickListener(null);
    btnTypeChangeView = null;
    btnControlView.setOnClickListener(null);
    btnControlView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
