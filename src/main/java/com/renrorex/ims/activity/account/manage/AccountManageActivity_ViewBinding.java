/*
 * Connects the activity's annotated view fields and its click handler to views in the inflated
 * layout, and undoes the connection on unbind. The constructor looks up each required view by id
 * and casts it to the field's type. It also installs a debouncing listener on each of the six
 * clickable views, and every listener forwards to the activity's single onClick, which dispatches
 * on the view id. The clickable views are kept so unbind can remove their listeners. Unbind can
 * run only once, because it throws when target is already null.
 */
package com.renrorex.ims.activity.account.manage;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class AccountManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null then marks the bindings as released.
   */
  private AccountManageActivity target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View viewClWx;

  private View viewClFacebook;

  private View viewClTwitter;

  private View viewBack;

  private View viewRemoveInfo;

  private View viewChangePwd;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is absent from source, with the
   * description string naming the field or method, so the layout must contain every id used here.
   */
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textWechatNike = Utils.findRequiredViewAsType(source, R.id.text_wechat_nike, "field 'textWechatNike'", TextView.class);
    target.mTvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'mTvAccountTitle'", TextView.class);
    target.textFacebook = Utils.findRequiredViewAsType(source, R.id.text_facebook, "field 'textFacebook'", TextView.class);
    target.textTwitter = Utils.findRequiredViewAsType(source, R.id.text_twitter, "field 'textTwitter'", TextView.class);
    target.textUserAccount = Utils.findRequiredViewAsType(source, R.id.text_user_account, "field 'textUserAccount'", TextView.class);
    // The three platform rows are both fields and click targets, so one lookup serves both: the
    // view is cast into the field and also receives a listener.
    view = Utils.findRequiredView(source, R.id.cl_wx, "field 'mClWx' and method 'onClick'");
    target.mClWx = Utils.castView(view, R.id.cl_wx, "field 'mClWx'", ConstraintLayout.class);
    viewClWx = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_facebook, "field 'mClFacebook' and method 'onClick'");
    target.mClFacebook = Utils.castView(view, R.id.cl_facebook, "field 'mClFacebook'", ConstraintLayout.class);
    viewClFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_twitter, "field 'mClTwitter' and method 'onClick'");
    target.mClTwitter = Utils.castView(view, R.id.cl_twitter, "field 'mClTwitter'", ConstraintLayout.class);
    viewClTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back, remove-info and change-password buttons have no fields; only a listener is
    // attached to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_remove_info, "method 'onClick'");
    viewRemoveInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_pwd, "method 'onClick'");
    viewChangePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target's view fields and every listener so the views no longer reference the
   * activity; the early throw makes a second call fail at once instead of dereferencing the nulled
   * view fields.
   */
  @Override
  public void unbind() {
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textWechatNike = null;
    target.mTvAccountTitle = null;
    target.textFacebook = null;
    target.textTwitter = null;
    target.textUserAccount = null;
    target.mClWx = null;
    target.mClFacebook = null;
    target.mClTwitter = null;

    viewClWx.setOnClickListener(null);
    viewClWx = null;
    viewClFacebook.setOnClickListener(null);
    viewClFacebook = null;
    viewClTwitter.setOnClickListener(null);
    viewClTwitter = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRemoveInfo.setOnClickListener(null);
    viewRemoveInfo = null;
    viewChangePwd.setOnClickListener(null);
    viewChangePwd = null;
  }
}
