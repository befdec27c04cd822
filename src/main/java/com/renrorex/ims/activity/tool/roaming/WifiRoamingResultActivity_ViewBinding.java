/*
 * Connects a WifiRoamingResultActivity to its layout. The constructor finds views under a root
 * view, stores twenty-four of them in the activity's fields, and routes clicks on six views to the
 * activity's single onClick handler. unbind reverses all of this: it nulls the fields, removes the
 * listeners and clears its own references. The binding is one-shot, since unbind clears the target
 * and a second call throws IllegalStateException.
 */
package com.renrorex.ims.activity.tool.roaming;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.widget.DotPollingView;

public class WifiRoamingResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being populated; unbind sets this to null, and that null is how a repeated unbind
   * is detected.
   */
  private WifiRoamingResultActivity target;

  /**
   * Views held only so unbind can detach their click listeners; tvMenuView and btnTypeChangeView
   * are also activity fields, while clickView1 to clickView4 exist only here.
   */
  private View tvMenuView;

  private View btnTypeChangeView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  /**
   * Roots every lookup at the window's decor view, so the activity's content view must be set
   * before this constructor runs.
   */
  public WifiRoamingResultActivity_ViewBinding(WifiRoamingResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException with the quoted
   * description, so the layout must contain all thirty listed ids.
   */
  public WifiRoamingResultActivity_ViewBinding(final WifiRoamingResultActivity target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, 2131299346, "field 'textTitle'", TextView.class);
    View view;
    // tvMenu is both a field and a click source, so the view is found once, cast with a type
    // check, and kept for listener removal.
    view = Utils.findRequiredView(source, 2131299871, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, 2131299871, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // Each listener debounces quick repeat taps and forwards the tapped view to onClick, which can
    // then branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pingAddress = Utils.findRequiredViewAsType(source, 2131299206, "field 'pingAddress'", TextView.class);
    target.tvTotalSendNum = Utils.findRequiredViewAsType(source, 2131299355, "field 'tvTotalSendNum'", TextView.class);
    target.tvTotalReceiverNum = Utils.findRequiredViewAsType(source, 2131299353, "field 'tvTotalReceiverNum'", TextView.class);
    target.tvLostRate = Utils.findRequiredViewAsType(source, 2131299352, "field 'tvLostRate'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, 2131299335, "field 'tvMin'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, 2131299334, "field 'tvMax'", TextView.class);
    target.tvTimeAvg = Utils.findRequiredViewAsType(source, 2131299333, "field 'tvTimeAvg'", TextView.class);
    target.tvPhoneIp = Utils.findRequiredViewAsType(source, 2131299967, "field 'tvPhoneIp'", TextView.class);
    view = Utils.findRequiredView(source, 2131296603, "field 'btnTypeChange' and method 'onClick'");
    // btnTypeChange is bound as a TextView, so the view in the layout must be a TextView or a
    // subclass of it, or castView throws.
    target.btnTypeChange = Utils.castView(view, 2131296603, "field 'btnTypeChange'", TextView.class);
    btnTypeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llProfessional = Utils.findRequiredViewAsType(source, 2131298483, "field 'llProfessional'", LinearLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, 2131297278, "field 'headerLayout'", LinearLayout.class);
    // The type check also covers the custom DotPollingView, so the layout must declare that
    // widget, or a subclass of it, under this id.
    target.dotView = Utils.findRequiredViewAsType(source, 2131297021, "field 'dotView'", DotPollingView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, 2131297478, "field 'rvImage'", RecyclerView.class);
    target.rvProfession = Utils.findRequiredViewAsType(source, 2131298682, "field 'rvProfession'", RecyclerView.class);
    target.llTopView = Utils.findRequiredViewAsType(source, 2131298227, "field 'llTopView'", LinearLayout.class);
    target.llChild = Utils.findRequiredViewAsType(source, 2131298088, "field 'llChild'", LinearLayout.class);
    target.llFixedView = Utils.findRequiredViewAsType(source, 2131298124, "field 'llFixedView'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, 2131298130, "field 'llImg'", LinearLayout.class);
    // headerImg is bound as a LinearLayout, and the lookup succeeds only if the layout's view with
    // this id has that type.
    target.headerImg = Utils.findRequiredViewAsType(source, 2131297277, "field 'headerImg'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, 2131299779, "field 'tvInfo'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, 2131298169, "field 'llParent'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, 2131298126, "field 'llHead'", LinearLayout.class);
    // These four views are click-only: no activity field receives them, and the clickView fields
    // are their only references for unbind.
    view = Utils.findRequiredView(source, 2131296463, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297796, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296604, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131297797, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes the target into a local and clears the field first, so a second unbind finds null and
    // throws.
    WifiRoamingResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing all twenty-four activity fields stops the activity from holding the view tree;
    // code that reads them after unbind gets null.
    target.textTitle = null;
    target.tvMenu = null;
    target.pingAddress = null;
    target.tvTotalSendNum = null;
    target.tvTotalReceiverNum = null;
    target.tvLostRate = null;
    target.tvMin = null;
    target.tvMax = null;
    target.tvTimeAvg = null;
    target.tvPhoneIp = null;
    target.btnTypeChange = null;
    target.llProfessional = null;
    target.headerLayout = null;
    target.dotView = null;
    target.rvImage = null;
    target.rvProfession = null;
    target.llTopView = null;
    target.llChild = null;
    target.llFixedView = null;
    target.llImg = null;
    target.headerImg = null;
    target.tvInfo = null;
    target.llParent = null;
    target.llHead = null;

    // The listeners capture the activity, so they are detached from all six views before those
    // references are dropped.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    btnTypeChangeView.setOnClickListener(null);
    btnTypeChangeView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
