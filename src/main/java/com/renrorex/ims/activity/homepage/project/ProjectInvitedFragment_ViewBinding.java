/*
 * Connects the fragment's ten annotated view fields to the views inside a given root, and later
 * detaches them. The constructor looks up each id in source and casts the view, failing with the
 * quoted field name when a view is missing or of another type. unbind nulls the same fields and
 * refuses a second call.
 */
package com.renrorex.ims.activity.homepage.project;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.VerticalRecyclerView;

public class ProjectInvitedFragment_ViewBinding implements Unbinder {
  private ProjectInvitedFragment target;

  /**
   * The target is kept only so unbind can reach it. Every lookup is a required view, so a layout
   * lacking any of these ids fails here rather than later.
   */
  public ProjectInvitedFragment_ViewBinding(ProjectInvitedFragment target, View source) {
    this.target = target;

    target.listProject = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'listProject'", VerticalRecyclerView.class);
    target.mSearchEmpty = Utils.findRequiredViewAsType(source, R.id.mSearchEmpty, "field 'mSearchEmpty'", ConstraintLayout.class);
    target.mPrjNetErr = Utils.findRequiredViewAsType(source, R.id.mPrjNetErr, "field 'mPrjNetErr'", ConstraintLayout.class);
    target.mFilterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'mFilterLayout'", ConstraintLayout.class);
    target.cbAllPrj = Utils.findRequiredViewAsType(source, R.id.cb_all_prj, "field 'cbAllPrj'", CheckBox.class);
    target.cbNormalPrj = Utils.findRequiredViewAsType(source, R.id.cb_normal_prj, "field 'cbNormalPrj'", CheckBox.class);
    target.cbExceptionPrj = Utils.findRequiredViewAsType(source, R.id.cb_exception_prj, "field 'cbExceptionPrj'", CheckBox.class);
    target.tvAllPrj = Utils.findRequiredViewAsType(source, R.id.tv_all_prj, "field 'tvAllPrj'", TextView.class);
    target.tvNormalPrj = Utils.findRequiredViewAsType(source, R.id.tv_normal_prj, "field 'tvNormalPrj'", TextView.class);
    target.tvExceptionPrj = Utils.findRequiredViewAsType(source, R.id.tv_exception_prj, "field 'tvExceptionPrj'", TextView.class);
  }

  @Override
  public void unbind() {
    ProjectInvitedFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listProject = null;
    target.mSearchEmpty = null;
    target.mPrjNetErr = null;
    target.mFilterLayout = null;
    target.cbAllPrj = null;
    target.cbNormalPrj = null;
    target.cbExceptionPrj = null;
    target.tvAllPrj = null;
    target.tvNormalPrj = null;
    target.tvExceptionPrj = null;
  }
}
