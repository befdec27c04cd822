/*
 * Binds the personal center screen's views to PersonalCenterActivity fields and routes clicks on
 * four rows and the back button to the activity's single onClick(View). The constructor looks up
 * every view in the source hierarchy, and unbind() later reverses that by nulling the fields and
 * detaching the listeners. Each clickable view is also kept in a private field so that unbind()
 * can still reach it after the target fields are cleared.
 */
package com.renrorex.ims.activity.account.personal;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.CircleImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind(), which marks the binding as
   * spent.
   */
  private PersonalCenterActivity target;

  private View userIconLayoutView;

  private View nikeNameLayoutView;

  private View companyLayoutView;

  private View companyLocationLayoutView;

  private View backView;

  /**
   * Each findRequired call throws if its id is missing from source, so a layout lacking any of
   * these views fails here rather than later with a null field.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    // The same view is both stored as a typed field and given a listener, so it is looked up once
    // and then cast to ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.layout_user_icon, "field 'userIconLayout' and method 'onClick'");
    target.userIconLayout = Utils.castView(view, R.id.layout_user_icon, "field 'userIconLayout'", ConstraintLayout.class);
    userIconLayoutView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick, and every row
    // forwards to the one onClick, which has to tell the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textNick = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'textNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_nick_name, "field 'nikeNameLayout' and method 'onClick'");
    target.nikeNameLayout = Utils.castView(view, R.id.layout_nick_name, "field 'nikeNameLayout'", ConstraintLayout.class);
    nikeNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'textCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_company, "field 'companyLayout' and method 'onClick'");
    target.companyLayout = Utils.castView(view, R.id.layout_company, "field 'companyLayout'", ConstraintLayout.class);
    companyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textCompanyLocation = Utils.findRequiredViewAsType(source, R.id.tv_company_location, "field 'textCompanyLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_company_location, "field 'companyLocationLayout' and method 'onClick'");
    target.companyLocationLayout = Utils.castView(view, R.id.layout_company_location, "field 'companyLocationLayout'", ConstraintLayout.class);
    companyLocationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, because only View methods are needed on it.
    target.mDiverNickName = Utils.findRequiredView(source, R.id.diver_nick_name, "field 'mDiverNickName'");
    // The back button has no field on the activity; it is only looked up to attach a listener, and
    // backView keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    PersonalCenterActivity target = this.target;
    // A second unbind() call throws instead of silently doing nothing, because target was nulled
    // by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.ivUserIcon = null;
    target.userIconLayout = null;
    target.textNick = null;
    target.nikeNameLayout = null;
    target.textCompany = null;
    target.companyLayout = null;
    target.textCompanyLocation = null;
    target.companyLocationLayout = null;
    target.mDiverNickName = null;

    // Listeners are removed from the stored views so the anonymous listeners, which capture
    // target, no longer reach the activity.
    userIconLayoutView.setOnClickListener(null);
    userIconLayoutView = null;
    nikeNameLayoutView.setOnClickListener(null);
    nikeNameLayoutView = null;
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
    companyLocationLayoutView.setOnClickListener(null);
    companyLocationLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
