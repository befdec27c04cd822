/*
 * Binds AccountFragment's views. The constructor finds each view by id in the source layout and
 * stores it in a field of the fragment. Five views get debounced click listeners that all forward
 * to the fragment's single onClick. unbind undoes all of this: it nulls the fields and removes the
 * listeners. It must run exactly once, because a second call throws.
 */
package com.renrorex.ims.activity.homepage.account;

import android.view.View;
import androidx.annotation.CallSuper;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.renrorex.ims.R;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renrorex.ims.widget.BannerViewPager;
import com.renrorex.ims.widget.CircleImageView;

/** The view lookups and click listeners that ButterKnife generates for AccountFragment. */
public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already cleared".
   */
  private AccountFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. Three of them (user info,
   * messages, login text) are clickable only and have no field in the fragment.
   */
  private View viewuser_info_layout;
  private View viewvip_layout;
  private View viewmessage_layout;
  private View viewfragment_account_personal_tvLogin;
  private View viewfragment_account_personal_ivService;

  /**
   * source is the root view to search in. Each findRequired call throws if its id is missing,
   * naming the field or method in the message.
   */
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    // This variable is reused for every clickable view in turn.
    View view;
    target.mTvMemberCenter = Utils.findRequiredViewAsType(source, R.id.fragment_account_vip_tvMemberCenter, "field 'mTvMemberCenter'", TextView.class);
    // The view is found and cast in two steps because it is needed both as a fragment field and as
    // the holder of a click listener.
    view = Utils.findRequiredView(source, R.id.vip_layout, "field 'mVipLayout'");
    target.mVipLayout = Utils.castView(view, R.id.vip_layout, "field 'mVipLayout'", ConstraintLayout.class);
    viewvip_layout = view;
    // The debouncing listener drops extra taps that come in quick succession, across all views
    // bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to the same onClick, which tells views apart by id.
        target.onClick(p0);
      }
    });
    target.mImgMemberLevel = Utils.findRequiredViewAsType(source, R.id.vip_icon1, "field 'mImgMemberLevel'", ImageView.class);
    target.mIcVMember = Utils.findRequiredViewAsType(source, R.id.ic_vip_member, "field 'mIcVMember'", ImageView.class);
    target.textNotifyNum = Utils.findRequiredViewAsType(source, R.id.notify_num, "field 'textNotifyNum'", TextView.class);
    target.unLoginLayout = Utils.findRequiredViewAsType(source, R.id.account_unbind_layout, "field 'unLoginLayout'", ConstraintLayout.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_bind_layout, "field 'accountLayout'", ConstraintLayout.class);
    target.imagePersonHeader = Utils.findRequiredViewAsType(source, R.id.fragment_account_personal_ivHeader, "field 'imagePersonHeader'", CircleImageView.class);
    target.textPersonName = Utils.findRequiredViewAsType(source, R.id.fragment_account_personal_tv_intro, "field 'textPersonName'", TextView.class);
    target.mTvCurrentPoints = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvCurrentPoints'", TextView.class);
    target.imageNotify = Utils.findRequiredViewAsType(source, R.id.message_notify, "field 'imageNotify'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.mClLoginBanner = Utils.findRequiredViewAsType(source, R.id.cl_login_banner, "field 'mClLoginBanner'", ConstraintLayout.class);
    target.mTvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'mTvProject'", TextView.class);
    target.mGvUnLogin = Utils.findRequiredViewAsType(source, R.id.fragment_account_unbind_gvShortcutEntries, "field 'mGvUnLogin'", GridView.class);
    target.mGvLogin = Utils.findRequiredViewAsType(source, R.id.fragment_account_bind_gvShortcutEntries, "field 'mGvLogin'", GridView.class);
    // The customer service icon is both a field and clickable, so it follows the same two steps as
    // the member layout.
    view = Utils.findRequiredView(source, R.id.fragment_account_personal_ivService, "field 'mImageCustomerService'");
    target.mImageCustomerService = Utils.castView(view, R.id.fragment_account_personal_ivService, "field 'mImageCustomerService'", ImageView.class);
    viewfragment_account_personal_ivService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mUnLoginBanner = Utils.findRequiredViewAsType(source, R.id.fragment_account_unbind_bag_icBackground, "field 'mUnLoginBanner'", BannerViewPager.class);
    target.mLoginBanner = Utils.findRequiredViewAsType(source, R.id.fragment_account_icBackground, "field 'mLoginBanner'", BannerViewPager.class);
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.fragment_account_personal_tvRoleNote, "field 'mTvRole'", TextView.class);
    // "method 'onClick'" only labels the error message; this view gets a click listener but no
    // field.
    view = Utils.findRequiredView(source, R.id.user_info_layout, "method 'onClick'");
    viewuser_info_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
    viewmessage_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_account_personal_tvLogin, "method 'onClick'");
    viewfragment_account_personal_tvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared before the rest of the
    // teardown runs.
    AccountFragment target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds the views of a layout that has been
    // torn down.
    target.mTvMemberCenter = null;
    target.mVipLayout = null;
    target.mImgMemberLevel = null;
    target.mIcVMember = null;
    target.textNotifyNum = null;
    target.unLoginLayout = null;
    target.accountLayout = null;
    target.imagePersonHeader = null;
    target.textPersonName = null;
    target.mTvCurrentPoints = null;
    target.imageNotify = null;
    target.ivShare = null;
    target.mClLoginBanner = null;
    target.mTvProject = null;
    target.mGvUnLogin = null;
    target.mGvLogin = null;
    target.mImageCustomerService = null;
    target.mUnLoginBanner = null;
    target.mLoginBanner = null;
    target.mTvRole = null;

    // Listeners are removed first so these views no longer call back into the fragment; then the
    // references are dropped.
    viewuser_info_layout.setOnClickListener(null);
    viewuser_info_layout = null;

    viewvip_layout.setOnClickListener(null);
    viewvip_layout = null;

    viewmessage_layout.setOnClickListener(null);
    viewmessage_layout = null;

    viewfragment_account_personal_tvLogin.setOnClickListener(null);
    viewfragment_account_personal_tvLogin = null;

    viewfragment_account_personal_ivService.setOnClickListener(null);
    viewfragment_account_personal_ivService = null;
  }
}
