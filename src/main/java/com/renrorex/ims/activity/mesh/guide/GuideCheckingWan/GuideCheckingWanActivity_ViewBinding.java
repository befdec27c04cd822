/*
 * Connects GuideCheckingWanActivity to its layout with ButterKnife. The constructor looks up each
 * view in source, stores it in the activity's field, and attaches debounced click listeners that
 * forward to the activity's onClick. The three clickable views are also kept here so unbind can
 * remove their listeners, and unbind then clears every field so the activity no longer holds the
 * layout's views.
 */
package com.renrorex.ims.activity.mesh.guide.GuideCheckingWan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.RotateImageView;

public class GuideCheckingWanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private GuideCheckingWanActivity target;

  private View viewBtnBack;

  private View viewBtnCheckAgain;

  private View viewTvOtherMode;

  public GuideCheckingWanActivity_ViewBinding(final GuideCheckingWanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the given description, if the layout lacks the id, so a
    // missing view fails at bind time instead of as a null later. The raw View is kept so the same
    // reference can have its listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one call, since no extra reference needs
    // keeping.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.mCheckWan = Utils.findRequiredViewAsType(source, R.id.iv_check_wan, "field 'mCheckWan'", ImageView.class);
    target.ivRotate = Utils.findRequiredViewAsType(source, R.id.iv_rotate, "field 'ivRotate'", RotateImageView.class);
    target.ivNetBreak = Utils.findRequiredViewAsType(source, R.id.iv_netbreak, "field 'ivNetBreak'", ImageView.class);
    target.textCheckingType = Utils.findRequiredViewAsType(source, R.id.text_checking_type, "field 'textCheckingType'", TextView.class);
    target.tvHelpTip = Utils.findRequiredViewAsType(source, R.id.tv_help_tip, "field 'tvHelpTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_again, "field 'btnCheckAgain' and method 'onClick'");
    target.btnCheckAgain = Utils.castView(view, R.id.btn_check_again, "field 'btnCheckAgain'", Button.class);
    viewBtnCheckAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_mode, "field 'tvOtherMode' and method 'onClick'");
    target.tvOtherMode = Utils.castView(view, R.id.tv_other_mode, "field 'tvOtherMode'", TextView.class);
    viewTvOtherMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuideCheckingWanActivity target = this.target;
    // A second unbind throws here instead of hitting the already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.mCheckWan = null;
    target.ivRotate = null;
    target.ivNetBreak = null;
    target.textCheckingType = null;
    target.tvHelpTip = null;
    target.btnCheckAgain = null;
    target.tvOtherMode = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnCheckAgain.setOnClickListener(null);
    viewBtnCheckAgain = null;
    viewTvOtherMode.setOnClickListener(null);
    viewTvOtherMode = null;
  }
}
