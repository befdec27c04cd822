/*
 * Connects MemberLevelActivity's eleven view fields and its click handler to the layout. The
 * constructor looks up each required view by id and stores it in the activity, then gives the back
 * button and the points-list link one debouncing listener each. Both listeners call the same
 * onClick, which switches on the view id. unbind clears every field and listener and may run only
 * once.
 */
package com.renrorex.ims.activity.account.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.NumberProgress;

public class MemberLevelActivity_ViewBinding implements Unbinder {
  private MemberLevelActivity target;

  /**
   * Kept only so unbind can remove the click listeners, since the activity has no fields for these
   * two views.
   */
  private View viewBack;

  private View viewPointList;

  public MemberLevelActivity_ViewBinding(final MemberLevelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has a different type.
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.tvMemberValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_member_validity_period, "field 'tvMemberValidityPeriod'", TextView.class);
    target.tvUpgradePoints = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_points, "field 'tvUpgradePoints'", TextView.class);
    target.tvMemberIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_member_introduction, "field 'tvMemberIntroduction'", TextView.class);
    target.tvMemberPointsDes = Utils.findRequiredViewAsType(source, R.id.tv_member_points_des, "field 'tvMemberPointsDes'", TextView.class);
    target.tvMemberGradeRule = Utils.findRequiredViewAsType(source, R.id.tv_member_grade_rule, "field 'tvMemberGradeRule'", TextView.class);
    target.tvProgressZero = Utils.findRequiredViewAsType(source, R.id.tv_progress_zero, "field 'tvProgressZero'", TextView.class);
    target.tvProgressMax = Utils.findRequiredViewAsType(source, R.id.tv_progress_max, "field 'tvProgressMax'", TextView.class);
    target.numberProgress = Utils.findRequiredViewAsType(source, R.id.number_progress, "field 'numberProgress'", NumberProgress.class);
    target.tvCurProgress = Utils.findRequiredViewAsType(source, R.id.tv_cur_progress, "field 'tvCurProgress'", TextView.class);
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.level_layout, "field 'levelLayout'", RelativeLayout.class);
    // view is reused: each clickable view is looked up, remembered for unbind and then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // Debounced, so quick repeat taps on back reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point_list, "method 'onClick'");
    viewPointList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberLevelActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberLevel = null;
    target.tvMemberValidityPeriod = null;
    target.tvUpgradePoints = null;
    target.tvMemberIntroduction = null;
    target.tvMemberPointsDes = null;
    target.tvMemberGradeRule = null;
    target.tvProgressZero = null;
    target.tvProgressMax = null;
    target.numberProgress = null;
    target.tvCurProgress = null;
    target.levelLayout = null;

    // Removing the listeners drops their references to the activity through target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPointList.setOnClickListener(null);
    viewPointList = null;
  }
}
