/*
 * Shows the signed-in account name and whether a Facebook, Twitter or WeChat account is linked,
 * and lets the user link or unlink each one. Tapping a platform row first stores that platform in
 * bindingPlatform. If the matching has-flag is set, the tap opens a dialog that asks the presenter
 * to unbind; otherwise it starts that platform's login through the presenter. The presenter
 * replies through the ThirdBindListener callbacks, which read bindingPlatform to pick the row text
 * and flag to update, so that field must be set before any bind or unbind starts. Facebook and
 * Twitter login results reach their SDK clients through onActivityResult, routed by the
 * requestCode field.
 */
package com.renrorex.ims.activity.account.manage;

import bind.ThirdBindListener;

import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.gyf.immersionbar.ImmersionBar;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.changepwd.PasswordChangeActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.account.ThirdBean;
import com.renrorex.ims.network.bean.account.ThirdBindInfoBean;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import java.util.Collections;

import app.db.PrefsStore;

@SuppressLint("NonConstantResourceId")
public class AccountManageActivity extends BaseActivity<AccountManagePresenter> implements ThirdBindListener {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_wechat_nike)
    TextView textWechatNike;
    @BindView(R.id.tv_account_title)
    TextView mTvAccountTitle;
    @BindView(R.id.text_facebook)
    TextView textFacebook;
    @BindView(R.id.text_twitter)
    TextView textTwitter;
    @BindView(R.id.text_user_account)
    TextView textUserAccount;
    @BindView(R.id.cl_wx)
    ConstraintLayout mClWx;
    @BindView(R.id.cl_facebook)
    ConstraintLayout mClFacebook;
    @BindView(R.id.cl_twitter)
    ConstraintLayout mClTwitter;
    /**
     * One flag per platform for whether a linked account is known; a set flag makes a row tap
     * offer unbinding instead of starting a login.
     */
    private boolean hasWechatAccount;
    private boolean hasFacebookAccount;
    private boolean hasTwitterAccount;
    /**
     * Records which SDK login was started last, so onActivityResult can route the result; it is
     * compared instead of the requestCode parameter of onActivityResult.
     */
    public int requestCode;
    private CallbackManager facebookCallbackManager;
    private TwitterAuthClient twitterAuthClient;
    private String accountName;
    /**
     * Platform of the most recently tapped row, holding facebookType, twitterType or wechatType;
     * the bind and unbind callbacks read it to choose the row to update.
     */
    private int bindingPlatform;
    /**
     * Platform codes that unbindThirdAccount sends as the server's type parameter; the Facebook
     * and Twitter codes match the body type values the presenter uploads (0 and 1).
     */
    private final int facebookType = 0;
    private final int twitterType = 1;
    private final int wechatType = 2;
    /**
     * These are only compared with the requestCode field and are never handed to the SDKs.
     */
    private final int facebookRequestCode = 34;
    private final int twitterRequestCode = 35;


    /**
     * Asks the user to confirm replacing the existing link for the given platform; only the OK
     * button leads to presenter.unbindThirdAccount, and the result comes back later through
     * onBindStatus.
     */
    private void showBindDialog(int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(getString(R.string.mine_new_bind_account));
        TextView message = view.findViewById(R.id.message);
        // Any type other than facebookType or twitterType falls through to the WeChat message, so
        // wechatType needs no explicit check.
        String msgTemplate = type == facebookType ? getString(R.string.mine_bind_facebook_replace, accountName) :
                (type == twitterType ? getString(R.string.mine_bind_twitter_replace, accountName) :
                        getString(R.string.mine_bind_wechat_replace, accountName));
        SpannableString spannableString = new SpannableString(msgTemplate);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_6f83c2));
        // Colors the first occurrence of accountName in the message, from indexOf(accountName) for
        // accountName.length() characters; for example, name "amy" found at index 10 colors
        // characters 10 to 13. This relies on accountName being non-null and present in the
        // formatted text.
        spannableString.setSpan(span, spannableString.toString().indexOf(accountName),
                spannableString.toString().indexOf(accountName) + accountName.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        message.setText(spannableString);
        Button no = view.findViewById(R.id.bt_no);
        no.setText(R.string.mine_btn_cancel);
        Button ok = view.findViewById(R.id.bt_ok);
        ok.setText(R.string.mine_new_bind);
        PopupDialog dialog = PopupDialog.newDialog(mContext).setContentHolder(new DialogCustomView(view))
                .setCancelable(false).setGravity(Gravity.CENTER).setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(R.drawable.bg_default_sections_pressed)
                .setOnClickListener((dialog1, clickedView) -> {
                    switch (clickedView.getId()) {
                        case R.id.bt_ok:
                            dialog1.dismiss();
                            presenter.unbindThirdAccount(type);
                            break;
                        case R.id.bt_no:
                            dialog1.dismiss();
                            break;
                        default:
                            break;
                    }
                }).create();
        dialog.show();
    }

    /**
     * Makes visible the row of each platform that the response flags; rows are never hidden here,
     * so unflagged rows keep their layout visibility. The response's getData() must be non-null.
     */
    @Override
    public void onBindDate(ThirdBean bean) {
        if (bean.getData().isFacebook())
            mClFacebook.setVisibility(View.VISIBLE);
        if (bean.getData().isTwitter())
            mClTwitter.setVisibility(View.VISIBLE);
        if (bean.getData().isWechat())
            mClWx.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter calls this with the account name after a Facebook or Twitter upload succeeds.
     * An empty name clears the flag. WeChat results arrive through onBindError, so wechatType is
     * ignored here.
     */
    @Override
    public void onBindResult(String result) {
        if (bindingPlatform == facebookType) {
            hasFacebookAccount = !TextUtils.isEmpty(result);
            textFacebook.setText(result);
        }
        if (bindingPlatform == twitterType) {
            hasTwitterAccount = !TextUtils.isEmpty(result);
            textTwitter.setText(result);
        }

    }

    /**
     * The presenter calls this with the WeChat nickname after the WeChat upload succeeds; a
     * non-empty nickname marks WeChat as linked.
     */
    @Override
    public void onBindError(String error) {
        hasWechatAccount = !TextUtils.isEmpty(error);
        textWechatNike.setText(error);
    }

    /**
     * Only status 0, which the presenter sends on unbind success, resets the row of
     * bindingPlatform to the not-bound text and clears its flag; any failure code leaves the
     * screen unchanged.
     */
    @Override
    public void onBindStatus(int error) {  //解绑状态
        if (error == 0){
            if (bindingPlatform == facebookType) {
                textFacebook.setText(R.string.mine_not_bind);
                // Also ends the Facebook SDK session for the account just unlinked.
                LoginManager.getInstance().logOut();
                hasFacebookAccount = false;
            }
            if (bindingPlatform == twitterType) {
                textTwitter.setText(R.string.mine_not_bind);
                hasTwitterAccount = false;
            }
            if (bindingPlatform == wechatType) {
                textWechatNike.setText(R.string.mine_not_bind);
                hasWechatAccount = false;
            }
        }
    }

    /**
     * Restores the Facebook and Twitter link state from the server. A null response changes
     * nothing, and an empty account clears the flag but leaves the row text as it was. WeChat
     * state is not restored here, so hasWechatAccount stays false until a WeChat bind succeeds on
     * this screen.
     */
    @Override
    public void onBindInfo(ThirdBindInfoBean data) {
        if (data != null){
            hasFacebookAccount = !TextUtils.isEmpty(data.facebook_account.third_account);
            hasTwitterAccount = !TextUtils.isEmpty(data.twiter_account.third_account);
            if (hasFacebookAccount)
                textFacebook.setText(data.facebook_account.third_account);
            if (hasTwitterAccount)
                textTwitter.setText(data.twiter_account.third_account);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_account_manage;
    }

    /**
     * Fills the header texts and initializes the Facebook SDK before any Facebook login can run.
     * It then asks the presenter which platforms to offer; link details arrive separately through
     * onBindInfo.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.mine_third_account_bind);
        accountName = PrefsStore.getAccount();
        textUserAccount.setText(accountName);
        FacebookSdk.sdkInitialize(mContext);
        mTvAccountTitle.setText(R.string.mine_user_account);
        ImmersionBar.with(this).fitsSystemWindows(true).
                statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();

        presenter.getBindDate();
    }

    /**
     * Passes a RESULT_OK result to the SDK client of the most recently started login, chosen by
     * the requestCode field; results with any other resultCode are not passed on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (this.requestCode == facebookRequestCode) {
                if (facebookCallbackManager != null) {
                    facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
                }
            } else if (this.requestCode == twitterRequestCode) {
                if (twitterAuthClient != null) {
                    twitterAuthClient.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * For a platform row, the platform is stored before anything else so the later callbacks know
     * which row to update; a linked platform opens the unbind dialog, and an unlinked one starts a
     * login.
     */
    @OnClick({R.id.iv_back, R.id.cl_wx, R.id.cl_twitter, R.id.cl_facebook, R.id.bt_remove_info, R.id.bt_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.bt_remove_info:
                toNextActivity(AccountRemoveActivity.class);
                break;
            case R.id.cl_wx:
                bindingPlatform = wechatType;
                if (hasWechatAccount) {
                    showBindDialog(wechatType);
                } else
                    presenter.bindWeChat(mContext, this);
                break;
            case R.id.cl_facebook:
                bindingPlatform = facebookType;
                if (hasFacebookAccount) {
                    showBindDialog(facebookType);
                } else {
                    requestCode = facebookRequestCode;
                    // A fresh CallbackManager is made for each attempt. The presenter registers
                    // its login callback on it before logInWithReadPermissions starts the login,
                    // and onActivityResult feeds the result into it.
                    facebookCallbackManager = CallbackManager.Factory.create();
                    presenter.loginFacebook(facebookCallbackManager);
                    LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
                }
                break;
            case R.id.cl_twitter:
                bindingPlatform = twitterType;
                if (hasTwitterAccount) {
                    showBindDialog(twitterType);
                } else {
                    requestCode = twitterRequestCode;
                    // A new client is made for each attempt and kept in the field so
                    // onActivityResult can hand it the authorization result.
                    twitterAuthClient = new TwitterAuthClient();
                    presenter.loginTwitter(this, twitterAuthClient);
                }
                break;
            case R.id.bt_change_pwd:
                toNextActivity(PasswordChangeActivity.class);
                break;
        }
    }

    /**
     * The presenter receives this activity as its ThirdBindListener.
     */
    @Override
    public AccountManagePresenter createPresenter() {
        return new AccountManagePresenter(this);
    }
}
