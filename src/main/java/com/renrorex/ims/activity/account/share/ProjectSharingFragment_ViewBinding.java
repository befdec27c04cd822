/*
 * Connects ProjectSharingFragment's view fields to the views in its inflated layout and routes
 * taps on the delete-all text to its onClick. The constructor looks each view up by id in source
 * and fails if the layout lacks one. unbind clears every binding and throws if called a second
 * time.
 */
package com.renrorex.ims.activity.account.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class ProjectSharingFragment_ViewBinding implements Unbinder {
  private ProjectSharingFragment target;

  private View delAllView;

  public ProjectSharingFragment_ViewBinding(final ProjectSharingFragment target, View source) {
    this.target = target;

    View view;
    target.rvProjectSharing = Utils.findRequiredViewAsType(source, R.id.rv_project_sharing, "field 'rvProjectSharing'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The delete-all view is looked up once, stored in the fragment's field, and also kept in
    // delAllView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_del_all, "field 'tvDelAll' and method 'onClick'");
    target.tvDelAll = Utils.castView(view, R.id.tv_del_all, "field 'tvDelAll'", TextView.class);
    delAllView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutRecordNum = Utils.findRequiredViewAsType(source, R.id.layout_record_num, "field 'layoutRecordNum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectSharingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProjectSharing = null;
    target.tvNum = null;
    target.tvDelAll = null;
    target.layoutRecordNum = null;

    delAllView.setOnClickListener(null);
    delAllView = null;
  }
}
