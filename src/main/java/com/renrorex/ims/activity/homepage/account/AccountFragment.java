/*
 * Shows the account tab, which has a logged-out layout with a five-item menu and a logged-in
 * layout with profile, member level, role, project counts and an eight-item menu; both layouts
 * also show an advertising banner. AccountPresenter fetches account info, member bind info, member
 * grade, project overview and adverts, then calls back into the show methods. Those methods store
 * the results in fields and redraw through refreshAccountInfo, refreshMemberLevel and
 * setupBanners. loadData has to run first, because it reads the cached account, builds the grids
 * and sets the loggedIn flag that onResume uses to choose which requests to send. Logging out
 * clears stored credentials, the local database and cached images, then restarts the home page.
 */
package com.renrorex.ims.activity.homepage.account;

import app.util.ErrorCodeHandler;
import app.util.ProductRepository;
import app.util.ScreenshotUtil;
import app.util.ViewUtils;

import log.Logger;

import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.CommonWebViewActivity;
import com.renrorex.ims.activity.account.about.AboutActivity;
import com.renrorex.ims.activity.account.appversion.APPVersionActivity;
import com.renrorex.ims.activity.account.feedback.FeedbackActivity;
import com.renrorex.ims.activity.account.login.LoginActivity;
import com.renrorex.ims.activity.account.manage.AccountManageActivity;
import com.renrorex.ims.activity.account.member.contractors.MemberCenterActivity;
import com.renrorex.ims.activity.account.member.normal.NormalUserActivity;
import com.renrorex.ims.activity.account.personal.PersonalCenterActivity;
import com.renrorex.ims.activity.account.warning.WarningInfoActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity;
import com.renrorex.ims.activity.tool.bridge.BridgeChooseActivity;
import com.renrorex.ims.activity.tool.poe.PoeChooseActivity;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.account.member.MemberBindInfoResponse;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.widget.BannerViewPager;
import com.renrorex.ims.widget.CircleImageView;
import com.renrorex.ims.widget.ToastUtils;

import io.realm.RealmChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.db.LocalDbManager;
import app.db.PrefsStore;

import app.lifecycle.ServiceLocator;
import app.util.FileUtils;

import app.config.AppConfig;

@SuppressLint("NonConstantResourceId")
public class AccountFragment extends BasePresenterFragment<AccountPresenter> implements RealmChangeListener<AccountInfoBean>, AccountView {

    /**
     * Cached image folder under the app storage path; logout deletes this whole directory.
     */
    private static final String imageDir = AppConfig.storagePath + "/image";

    /**
     * Cached account from the local database. It is null before loadData, after logout, or when
     * nothing is stored, and refreshAccountInfo then does nothing.
     */
    private AccountInfoBean accountInfo;

    @BindView(R.id.fragment_account_vip_tvMemberCenter)
    TextView mTvMemberCenter;//会员中心
    @BindView(R.id.vip_layout)
    ConstraintLayout mVipLayout;//会员布局
    @BindView(R.id.vip_icon1)
    ImageView mImgMemberLevel;//会员级别图标
    @BindView(R.id.ic_vip_member)
    ImageView mIcVMember;
    @BindView(R.id.notify_num)
    TextView textNotifyNum;
    @BindView(R.id.account_unbind_layout)
    ConstraintLayout unLoginLayout;
    @BindView(R.id.account_bind_layout)
    ConstraintLayout accountLayout;
    @BindView(R.id.fragment_account_personal_ivHeader)
    CircleImageView imagePersonHeader;
    @BindView(R.id.fragment_account_personal_tv_intro)
    TextView textPersonName;
    @BindView(R.id.tv_point)
    TextView mTvCurrentPoints;//当前积分
    @BindView(R.id.message_notify)
    ImageView imageNotify;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.cl_login_banner)
    ConstraintLayout mClLoginBanner;
    @BindView(R.id.tv_project)
    TextView mTvProject;//项目概况
    @BindView(R.id.fragment_account_unbind_gvShortcutEntries)
    GridView mGvUnLogin;
    @BindView(R.id.fragment_account_bind_gvShortcutEntries)
    GridView mGvLogin;

    @BindView(R.id.fragment_account_personal_ivService)
    ImageView mImageCustomerService;
    @BindView(R.id.fragment_account_unbind_bag_icBackground)
    BannerViewPager mUnLoginBanner;//未绑定用户广告
    @BindView(R.id.fragment_account_icBackground)
    BannerViewPager mLoginBanner;//以绑定用户广告
    @BindView(R.id.fragment_account_personal_tvRoleNote)
    TextView mTvRole;
    private MemberGradeResponse memberGrade;
    private AdvertiseBean advertise;
    /**
     * Both flags are set from accountInfo by refreshAccountInfo, and updateFlag is also set by
     * onChange; if either is true, the member-center tap opens NormalUserActivity instead of
     * MemberCenterActivity.
     */
    private boolean normalRole;
    private boolean updateFlag;
    /**
     * Bundle keys under which the member-center tap passes updateFlag and memberBindInfo to the
     * activity it opens.
     */
    private final String updateKey = "isupdate";
    private final String memberInfoKey = "memberInfo";
    /**
     * Last bind info from the presenter; it stays null until showMemberBindInfo runs and is passed
     * on as null in that case.
     */
    private MemberBindInfoResponse memberBindInfo;
    /**
     * Login state as of the last loadData or setLoggedIn call; onResume and refreshMemberLevel
     * read this field rather than the stored preference.
     */
    private boolean loggedIn = false;
    /**
     * The unique-code dialog is kept here so dismissPopup can close it from outside the fragment.
     */
    private PopupDialog popup;
    private Dialog dialog;
    /**
     * Image URLs shown by both banners, in first, second, third order with empty ones left out, so
     * a banner index does not by itself tell which advert slot an image came from.
     */
    private ArrayList<Object> adUrls = new ArrayList<>();

    /**
     * Set while a screenshot share is in progress so repeated taps on the share item are ignored;
     * cleared one second after the chooser opens by resetSharing, or when setLoggedIn(false)
     * dismisses the dialog.
     */
    private boolean sharing = false;

    @Override
    public AccountPresenter createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public void showError(int errorCode) {
        // Logs the code and hands it to the shared error handler; no view state changes here.
        Logger.log(errorCode);
        ErrorCodeHandler.handleErrorCode(errorCode);
    }

    @Override
    public void showAdvertise(AdvertiseBean bean) {
        // The whole bean is kept so openAdvertise can map a tapped image URL back to its skip URL.
        this.advertise = bean;
        // A fresh list replaces the old one each time, keeping only non-empty URLs; for example,
        // with first and third set and second empty, the list becomes [first, third].
        adUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.app_advertise.getFirst_ad_url())) {
            adUrls.add(bean.app_advertise.getFirst_ad_url());
        }
        if (!TextUtils.isEmpty(bean.app_advertise.getSecond_ad_url())) {
            adUrls.add(bean.app_advertise.getSecond_ad_url());
        }
        if (!TextUtils.isEmpty(bean.app_advertise.getThird_ad_url())) {
            adUrls.add(bean.app_advertise.getThird_ad_url());
        }
        setupBanners();
    }

    @Override
    public void showAdvertiseFailure(int errorCode) {
        // Emptying the list makes setupBanners hide both banners and the login banner container.
        adUrls.clear();
        setupBanners();
        Logger.error("get Advertise Failed: " + errorCode);
    }

    @Override
    public void showMemberGrade(MemberGradeResponse grade) {
        memberGrade = grade;
        //显示当前积分
        mTvCurrentPoints.setText(String.format(getString(R.string.mine_points), Integer.parseInt(grade.getGrade_points())));
        // Redraws so the member block reflects the latest account data alongside the new points.
        refreshAccountInfo();
    }

    @Override
    public void showAccountInfo() {
        //刷新用户信息
        accountInfo = LocalDbManager.getInstance().getAccountInfo(this);
        // Reloads the cached account, passing this fragment as its change listener. It then asks
        // for adverts for the account role parsed to an int, using 0 when no account is cached,
        // and asks for fresh project counts.
        presenter.requestAdvertise((accountInfo == null) ? 0 : Integer.parseInt(accountInfo.getRole()));
        presenter.requestProjectOverview();
        refreshAccountInfo();
    }

    @Override
    public void showProjectOverview(int projectCount, int deviceCount) {
        // Builds the label, then a space, then the count, joining the two parts with " | "; for
        // example, (3, 12) gives the project label, " 3 | ", the device label, then " 12". It is
        // called with (0, 0) to clear the counts.
        String sb = getString(R.string.find_tab_project) +
                " " +
                projectCount +
                " | " +
                getString(R.string.other_device) +
                " " +
                deviceCount;
        mTvProject.setText(sb);
    }

    @Override
    public void showMemberBindInfo(MemberBindInfoResponse info) {
        // Only stored here; it is read when the member-center entry is tapped.
        this.memberBindInfo = info;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Requests are sent only once the view exists. On becoming visible while logged in, it
        // refreshes account, bind info, grade and project counts. When the tab is not visible, it
        // only refreshes adverts for the cached role, or for 0.
        if (isVisibleToUser && getView() != null) {
            // This local variable reads the stored preference directly and does not update the
            // loggedIn field.
            boolean loggedIn = PrefsStore.isLoggedIn();
            if (loggedIn) {
                presenter.requestAccountInfo();
                presenter.requestMemberBindInfo();
                presenter.requestMemberGrade();
                presenter.requestProjectOverview();
            }
        } else if (getView() != null) {
            //获取banner
            presenter.requestAdvertise((accountInfo == null) ? 0 : Integer.parseInt(accountInfo.getRole()));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // Logged-out users only get adverts for role 0; the early return skips the account
            // requests.
            if (!loggedIn) {
                presenter.requestAdvertise(0);
                return;
            }
            presenter.requestProjectOverview();
            presenter.requestAccountInfo();
            presenter.requestMemberBindInfo();
            presenter.requestMemberGrade();
        }
    }

    /**
     * Closes the unique-code dialog if one was created, and does nothing otherwise.
     */
    public void dismissPopup() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    @Override
    public void loadData() {
        //记录用户信息
        accountInfo = LocalDbManager.getInstance().getAccountInfo(this);
        //grid
        setupGrids();
        //refresh ui
        loggedIn = PrefsStore.isLoggedIn();
        // Order matters here: the account is loaded and the grids built before setLoggedIn
        // switches layouts and refreshAccountInfo draws the profile.
        setLoggedIn(loggedIn);
        refreshAccountInfo();
    }

    @OnClick({R.id.user_info_layout, R.id.vip_layout, R.id.message_layout, R.id.fragment_account_personal_tvLogin, R.id.fragment_account_personal_ivService})
    public void onClick(View view) {
        // Each id in the OnClick list has a case: the login text opens LoginActivity, the message
        // area opens MessageCenterActivity and the profile area opens PersonalCenterActivity.
        switch (view.getId()) {
            case R.id.vip_layout://会员注册
                presenter.trackEvent("my_all_staff_center");
                Bundle bundle = new Bundle();
                bundle.putBoolean(updateKey, updateFlag);
                bundle.putSerializable(memberInfoKey, memberBindInfo);
                // Normal-role or update-flagged accounts go to NormalUserActivity and all others
                // go to MemberCenterActivity; both receive the flag and bind info in the bundle.
                navigateTo((normalRole || updateFlag) ? NormalUserActivity.class : MemberCenterActivity.class, bundle);
                break;
            case R.id.fragment_account_personal_tvLogin:
                navigateTo(LoginActivity.class);
                break;
            case R.id.message_layout: //跳到消息页面
                navigateTo(MessageCenterActivity.class);
                break;
            case R.id.fragment_account_personal_ivService:
                //跳转客服
                presenter.trackEvent("customer_service");
                // The floating customer-service window is looked up by class name; if it is not
                // registered, the tap only records the event.
                FloatingWindowService service = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());

                if (service != null) {
                    service.openCustomerService();
                }
                break;
            case R.id.user_info_layout://个人信息
                navigateTo(PersonalCenterActivity.class);
                break;
        }
    }

    public void setLoggedIn(boolean isLoggedIn) {
        Logger.log(isLoggedIn);
        loggedIn = isLoggedIn;
        // Bound views are null before binding, so the layout swap is skipped then, while loggedIn
        // is still stored.
        if (unLoginLayout != null) {
            unLoginLayout.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
            accountLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        }
        // When logged out, the project counts are zeroed and any open dialog is closed, which also
        // releases the share guard.
        if (!isLoggedIn) {
            showProjectOverview(0, 0);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                sharing = false;
            }
        }
    }

    /**
     * 刷新vip图标
     */
    private void refreshMemberLevel() {
        // Does nothing when logged out. When logged in, accountInfo must be non-null, since grade
        // and role are read from it directly.
        if (loggedIn) {
            // A normal grade with role "0" gets the upgrade prompt, shown as smaller regular text
            // with no level icon and no points.
            if (accountInfo.getGrade().equals("normal") && accountInfo.getRole().equals("0")) {
                mVipLayout.setBackgroundResource(R.drawable.shap_member_level_item);
                mIcVMember.setImageResource(R.drawable.ic_member);
                mImgMemberLevel.setVisibility(View.GONE);
                mTvCurrentPoints.setVisibility(View.GONE);
                mTvMemberCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(context, 12.0f));
                mTvMemberCenter.setText(getString(R.string.mine_to_upgrade));
                mTvMemberCenter.setTypeface(Typeface.DEFAULT);
            } else {
                mTvMemberCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(context, 14.0f));
                mTvMemberCenter.setTypeface(Typeface.DEFAULT_BOLD);
                // Grades are matched by name or number: "silver" or "2", and "golden" or "1". Any
                // other grade keeps the previous background and icons, and only the text size and
                // weight change.
                switch (accountInfo.getGrade()) {
                    case "normal":
                        mVipLayout.setBackgroundResource(R.drawable.shap_member_level_item);
                        mImgMemberLevel.setVisibility(View.VISIBLE);
                        mImgMemberLevel.setImageResource(R.drawable.ic_vip);
                        mIcVMember.setImageResource(R.drawable.ic_member);
                        mTvCurrentPoints.setVisibility(View.VISIBLE);
                        mTvMemberCenter.setText(getString(R.string.set_dialog_project_nav_view));
                        break;
                    case "silver":
                    case "2":
                        mVipLayout.setBackgroundResource(R.drawable.shap_member_silver_level_item);
                        mImgMemberLevel.setVisibility(View.VISIBLE);
                        mImgMemberLevel.setImageResource(R.drawable.ic_vip_silver);
                        mIcVMember.setImageResource(R.drawable.ic_member_silver);
                        mTvCurrentPoints.setVisibility(View.VISIBLE);
                        mTvMemberCenter.setText(getString(R.string.set_dialog_project_nav_view));
                        break;
                    case "golden":
                    case "1":
                        mVipLayout.setBackgroundResource(R.drawable.shap_member_golden_level_item);
                        mImgMemberLevel.setVisibility(View.VISIBLE);
                        mImgMemberLevel.setImageResource(R.drawable.ic_vip_gold);
                        mIcVMember.setImageResource(R.drawable.ic_member_gold);
                        mTvCurrentPoints.setVisibility(View.VISIBLE);
                        mTvMemberCenter.setText(getString(R.string.set_dialog_project_nav_view));
                        break;
                }
            }
            // Role "0" hides the role label, "1" shows the administrator text and "2" shows the
            // template role text; other values leave the label as it was.
            switch (accountInfo.getRole()) {
                case "0":
                    mTvRole.setVisibility(View.GONE);
                    break;
                case "1":
                    mTvRole.setVisibility(View.VISIBLE);
                    mTvRole.setText(getString(R.string.role_administrator));
                    break;
                case "2":
                    mTvRole.setVisibility(View.VISIBLE);
                    mTvRole.setText(getString(R.string.role_template));
                    break;
            }
        }
    }

    private void setupBanners() {
        // With no adverts, all three banner views are hidden and no click listeners are attached.
        if (adUrls.isEmpty()) {
            mClLoginBanner.setVisibility(View.GONE);
            mLoginBanner.setVisibility(View.GONE);
            mUnLoginBanner.setVisibility(View.GONE);
            return;
        }
        // Both banners get the same list and a 6000 ms interval, so whichever layout is visible
        // shows the same adverts.
        mLoginBanner.setBannerTime(6000);
        mUnLoginBanner.setBannerTime(6000);
        mClLoginBanner.setVisibility(View.VISIBLE);
        mLoginBanner.setVisibility(View.VISIBLE);
        mUnLoginBanner.setVisibility(View.VISIBLE);
        mLoginBanner.setData(adUrls);
        mUnLoginBanner.setData(adUrls);
        // Banner positions passed to this listener are treated as 1-based by openAdvertise.
        mLoginBanner.setOnPicClickedListener(position -> {
            presenter.trackEvent("my_advertisements");
            openAdvertise(position);
        });
        mUnLoginBanner.setOnPicClickedListener(position -> {
            presenter.trackEvent("my_advertisements");
            openAdvertise(position);
        });
    }

    private void openAdvertise(int position) {
        // The position is 1-based, so entry position - 1 is read. For example, if adUrls is
        // [first, third] and position is 2, it reads the third image URL, which matches the third
        // ad and yields the third skip URL.
        if (adUrls.size() >= position) {
            // This is the fallback when the image URL matches no slot. Matching is by URL string,
            // so if two slots share an image URL, the earlier slot wins.
            String urlStr = "http://";
            if (adUrls.get(position - 1).equals(advertise.app_advertise.getFirst_ad_url())) {
                urlStr = advertise.app_advertise.getFirst_skip_url();
            } else if (adUrls.get(position - 1).equals(advertise.app_advertise.getSecond_ad_url())) {
                urlStr = advertise.app_advertise.getSecond_skip_url();
            } else if (adUrls.get(position - 1).equals(advertise.app_advertise.getThird_ad_url())) {
                urlStr = advertise.app_advertise.getThird_skip_url();
            }
            Logger.debug("debug ---------> postion = " + position + ", url = " + urlStr);

            // The skip values "poe" and "bridge" open in-app tools; anything else is opened as a
            // link through a view intent.
            if (urlStr.equals("poe")) {
                navigateTo(PoeChooseActivity.class);
            } else if (urlStr.equals("bridge")) {
                navigateTo(BridgeChooseActivity.class);
            } else {
                // Any exception from starting the view intent, such as no app handling the URI, is
                // caught and only its stack trace is printed.
                try {
                    // go to the url.
                    Intent mIntent = new Intent(Intent.ACTION_VIEW);
                    mIntent.setData(Uri.parse(urlStr));
                    startActivity(mIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setNotifyNum(int num) {
        // Counts from 1 to 99 are shown as the number, and counts above 99 show the explain_99
        // string, so 150 shows that string. A count of 0 hides the badge.
        if (num > 0 && num <= 99) {
            textNotifyNum.setText(String.valueOf(num));
        } else if (num > 99) {
            textNotifyNum.setText(getString(R.string.explain_99));
        }
        textNotifyNum.setVisibility(num != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onChange(AccountInfoBean bean) {
        // Updates are ignored while the tab is hidden or once the Realm object is no longer valid,
        // as happens after its rows are deleted.
        if (!isVisibleToUser() || !bean.isValid()) {
            return;
        }

        accountInfo = bean;
        updateFlag = bean.getUpdate_flag();
        refreshAccountInfo();
    }

    private void setupGrids() {
        // Resets the counts to 0 and clears the advert list until the presenter reloads them.
        showProjectOverview(0, 0);
        adUrls = new ArrayList<>();
        // Titles and icons are paired by index, and onLoginGridItemClick handles positions 0 to 7
        // in this same order.
        ArrayList<String> training = new ArrayList<>(Arrays.asList(getString(R.string.warn_title),
                getString(R.string.mine_account),
                getString(R.string.devices_Discover_device),
                getString(R.string.shared_device_list_about),
                getString(R.string.feedback_sugestion),
                getString(R.string.login_account_about),
                getString(R.string.logout_account_xiu),
                getString(R.string.share_app)));
        ArrayList<Integer> iconList = new ArrayList<>(Arrays.asList(R.drawable.ic_warning,
                R.drawable.ic_account,
                R.drawable.imaging_instructions_for_use,
                R.drawable.ic_update,
                R.drawable.ic_icon_feedback,
                R.drawable.ic_account_about,
                R.drawable.ic_logout,
                R.drawable.imaging_reminder));
        mGvLogin.setAdapter(new GridMenuAdapter(getContext(), training, iconList));
        mGvLogin.setOnItemClickListener(this::onLoginGridItemClick);
        // The logged-out menu has five entries, handled by position 0 to 4 in
        // onUnLoginGridItemClick.
        ArrayList<String> loginTraining = new ArrayList<>(Arrays.asList(
                getString(R.string.shared_device_list_about),
                getString(R.string.feedback_sugestion),
                getString(R.string.login_account_about),
                getString(R.string.service_cloud_manual_operation_manual),
                getString(R.string.share_app)));
        ArrayList<Integer> loginIconList = new ArrayList<>(Arrays.asList(R.drawable.ic_update,
                R.drawable.ic_icon_feedback, R.drawable.ic_account_about,
                R.drawable.ic_operation_manual,
                R.drawable.imaging_reminder));
        mGvUnLogin.setAdapter(new GridMenuAdapter(getContext(), loginTraining, loginIconList));
        mGvUnLogin.setOnItemClickListener(this::onUnLoginGridItemClick);
        // Draws the member block only if already logged in, then hides the customer-service icon.
        refreshMemberLevel();
        mImageCustomerService.setVisibility(View.GONE);
    }


    /**
     * Positions follow the title order built in setupGrids, so reordering that list changes which
     * screen each tile opens.
     */
    private void onLoginGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                presenter.trackEvent("my_alarm_msg");
                navigateTo(WarningInfoActivity.class);
                break;
            case 1:
                presenter.trackEvent("my_account");
                navigateTo(AccountManageActivity.class);
                break;
            case 2:
                presenter.trackEvent("my_unique_code");
                showUniqueCode();
                break;
            case 3:
                presenter.trackEvent("my_push_update");
                navigateTo(APPVersionActivity.class);
                break;
            case 4:
                presenter.trackEvent("my_feedback");
                navigateTo(FeedbackActivity.class);
                break;
            case 5:
                presenter.trackEvent("my_about_us");
                navigateTo(AboutActivity.class);
                break;

            case 6: { //退出登录
                showLogoutConfirm();
                break;
            }
            case 7://推荐给朋友
                // The sharing flag blocks a second screenshot share until it is reset.
                if (sharing) {
                    return;
                }
                sharing = true;
                // Captures the share image view as a compressed bitmap, which shareBitmap saves to
                // a file and offers through the chooser.
                Bitmap bitmap = ScreenshotUtil.captureViewCompressed(ivShare);
                shareBitmap(bitmap);
                break;

        }
    }
    private void onUnLoginGridItemClick(AdapterView<?> parent, View view, int position, long id){
        switch (position) {
            case 0:
                presenter.trackEvent("my_push_update");
                navigateTo(APPVersionActivity.class);
                break;
            case 1:
                presenter.trackEvent("my_feedback");
                navigateTo(FeedbackActivity.class);
                break;
            case 2:
                presenter.trackEvent("my_about_us");
                navigateTo(AboutActivity.class);
                break;
            case 3:
                Bundle bundle = new Bundle();
                // Opens the help pages under the configured base URL in the in-app web view, with
                // its title bar hidden.
                bundle.putString("webViewUrl", AppConfig.baseUrl + "/help-app/#/main?region=en-US");
                bundle.putBoolean(CommonWebViewActivity.showTitleExtra, false);
                Intent web_intent = new Intent(getContext(), CommonWebViewActivity.class);
                web_intent.putExtras(bundle);
                startActivity(web_intent);
                break;
            case 4:
                if (sharing) {
                    return;
                }
                sharing = true;
                Bitmap bitmap = ScreenshotUtil.captureViewCompressed(ivShare);
                shareBitmap(bitmap);
                break;
        }
    }

    /**
     * 重置分享按钮状态
     */
    private void resetSharing() {
        // Runs from the delayed handler posted in shareBitmap.
        sharing = false;
    }


    private void onPopupButtonClick(PopupDialog dialog, View view) {
        int viewId = view.getId();
        // Cancel only closes the dialog. Confirm sends the logout request and clears local state
        // at once, without waiting for the server reply, then closes the dialog.
        if (viewId == R.id.dialog_bottom_btnCancel) {
            // 取消
            dialog.dismiss();
        } else if (viewId == R.id.dialog_bottom_btnConfirm) {
            // 确定
            presenter.requestLogout();
            logout();
            dialog.dismiss();
        }
    }

    private void refreshAccountInfo() {
        // Needs a cached account; without one, nothing is redrawn.
        if (accountInfo == null) {
            return;
        }
        updateFlag = accountInfo.getUpdate_flag();
        normalRole = accountInfo.isNormalRole();
        String avatar = accountInfo.getIcon();
        String account = accountInfo.getId();
        String nick = accountInfo.getNick();
        // Shows the nickname, falling back to the account id when the nickname is empty.
        textPersonName.setText(TextUtils.isEmpty(nick) ? account : nick);
        refreshMemberLevel();
        // The avatar loads through Glide, with the default image shown as a placeholder while
        // loading.
        Glide.with(context).load(avatar).placeholder(R.drawable.ic_dv_default_avatar).into(imagePersonHeader);
    }

    private void shareBitmap(Bitmap bitmap) {
        // If no saved file exists afterwards, nothing is shared.
        File file = ViewUtils.saveBitmapToFile(bitmap);
        if (file != null && file.exists()) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read permission lets the receiving app open the content URI from the
            // FileProvider.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            // The authority is the package name plus ".fileprovider", which has to match the
            // provider declared for the app.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // 将应用分享的消息发送至别的第三方应用
            activity.startActivity(Intent.createChooser(shareIntent, "shareapp_en"));
            // The handler is created on the calling thread's looper, and its callback returns
            // false for every message; the posted runnable clears sharing after 1000 ms.
            Handler delayReset = new Handler(msg -> false);
            delayReset.postDelayed(this::resetSharing, 1000);
        }
    }

    private void showLogoutConfirm() {
        // Builds the confirmation view from dialog_bottom, fills in the title, message and button
        // texts, and shows it centred; button taps go to onPopupButtonClick.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);

        TextView dialogTitle = view.findViewById(R.id.dialog_bottom_title);
        dialogTitle.setText(getString(R.string.logout_account_xiu));

        TextView dialogText = view.findViewById(R.id.dialog_bottom_text);
        dialogText.setGravity(Gravity.CENTER);
        dialogText.setText(getString(R.string.bag_sure_to_logout));

        Button dialogBtnCancel = view.findViewById(R.id.dialog_bottom_btnCancel);
        dialogBtnCancel.setText(R.string.layout_cancel);

        Button dialogBtnConfirm = view.findViewById(R.id.dialog_bottom_btnConfirm);
        dialogBtnConfirm.setText(R.string.message_sure);

        PopupDialog.newDialog(requireContext())
                .setGravity(Gravity.CENTER).setCancelable(true)
                .setMargin(0, 0, 0, 0)
                .setContentHolder(new DialogCustomView(view))
                .setContentBackgroundResource(R.drawable.abc_dialog_bottom_bg)
                .setOnClickListener(this::onPopupButtonClick)
                .create()
                .show();
    }

    private void showUniqueCode() {
        final int layout = R.layout.dialog_unique_code;
        final int gravity = Gravity.BOTTOM;

        View view = LayoutInflater.from(getContext()).inflate(layout, null, false);
        // The network session key is shown as the unique code. The copy button copies it, shows a
        // toast and closes the dialog only when the key is non-empty.
        String sessionKey = NetworkHelper.getInstance().getSessionKey();

        TextView textCode = view.findViewById(R.id.uniqueCode_text);
        if (!TextUtils.isEmpty(sessionKey)) {
            textCode.setText(sessionKey);
        }

        // The dialog is stored in popup so dismissPopup can close it later.
        popup = PopupDialog.newDialog(requireContext())
                .setContentHolder(new DialogCustomView(view))
                .setCancelable(true)
                .setContentBackgroundResource(R.drawable.abc_dialog_custom_bg)
                .setGravity(gravity)
                .setOnClickListener((dialog1, view1) -> {
                    if (view1.getId() == R.id.uniqueCode_copy && !TextUtils.isEmpty(sessionKey)) {
                        ViewUtils.copyToClipboard(sessionKey);
                        ToastUtils.showToast(R.string.copy_clip_ok);
                        dialog1.dismiss();
                    }
                })
                .create();
        popup.show();
    }

    public void logout() {
        // Closes the floating customer-service window first, if one is registered.
        FloatingWindowService service = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
        if (service != null) {
            service.dismissFloat(true);
        }

        // Clears the in-memory account, then the stored token, account, open id and cloud id, then
        // the login flag.
        accountInfo = null;
        PrefsStore.clearToken();
        PrefsStore.setAccount("");
        PrefsStore.setOpenId("");
        PrefsStore.setCloudId("");
        PrefsStore.setLoggedIn(false);

        // Deletes all local database data and the cached image directory before resetting the
        // product repository.
        LocalDbManager.getInstance().deleteAll();
        FileUtils.INSTANCE.deleteDirectory(imageDir);

        ProductRepository.Companion.getInstance().resetAndNotify();

        // Starts the home page activity again so screens are rebuilt in the logged-out state.
        startActivity(new Intent(context, HomePageActivity.class));
    }

}
