/*
 * Shows the member dashboard. On start it opens a loading dialog and asks the presenter for the
 * invite code, the member info and the member grade, and the presenter's callbacks fill the views.
 * The member info sets appSwitchOn, which decides whether tapping one of the four count layouts
 * requests an engineer list. That tap stores selectedType, which is later put into the intent when
 * the list arrives. The grade picks the card style and progress bar and is kept for the level
 * screen. Each loaded invite code disables the refresh button for three minutes using an Rx timer.
 */
package com.renrorex.ims.activity.account.member.contractors;

import app.util.RxUtils;
import app.util.ViewUtils;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.member.EngineerInfoActivity;
import com.renrorex.ims.activity.account.member.MemberLevelActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.account.member.MemberEngineerListResponse;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;
import com.renrorex.ims.network.bean.account.member.MemberInfoResponse;
import com.renrorex.ims.widget.CircleImageView;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.NumberProgress;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import app.db.PrefsStore;

import contract.MemberCenterView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bumptech.glide.Glide;

public class MemberCenterActivity extends BaseActivity<MemberCenterPresenter> implements MemberCenterView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.ivUserIcon)
    CircleImageView ivUserIcon;//用户图标
    @BindView(R.id.text_vip_score)
    TextView textVipScore;//累计积分
    @BindView(R.id.tvValidDate)
    TextView tvValidDate;//有效期
    @BindView(R.id.layout_vip_level)
    RelativeLayout layoutVipLevel;//会员等级信息
    @BindView(R.id.tvEngineerNum)
    TextView tvEngineerNum;//工程商数量
    @BindView(R.id.tvOnlineDevNum)
    TextView tvOnlineDevNum;//在线设备数量
    @BindView(R.id.tvEngineerLately)
    TextView tvEngineerLately;//近期工程商数量
    @BindView(R.id.tvOnlineDevLately)
    TextView tvOnlineDevLately;//近期在线设备数量
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;//邀请码
    @BindView(R.id.tvRefreshCode)
    TextView tvRefreshCode;//刷新邀请码
    @BindView(R.id.text_vip_num)
    TextView textVipNum;//账号
    @BindView(R.id.text_vip_level)
    ImageView textVipLevel;//会员等级
    @BindView(R.id.vipLevelLayout)
    RelativeLayout vipLevelLayout;//会员等级布局
    @BindView(R.id.levelProgress)
    NumberProgress levelProgress;//进度
    @BindView(R.id.text_progress_score)
    TextView textProgressScore;//进度分数
    @BindView(R.id.text_upgrade)
    TextView textUpgrade;// 升级要求
    @BindView(R.id.tvScoreTimes)
    TextView tvScoreTimes;//等级规则
    /**
     * Holds the running three-minute cooldown timer so that onDestroy can cancel it.
     */
    private Disposable timerDisposable;
    /**
     * Stays null until onMemberGradeLoaded runs; it is passed unchanged to MemberLevelActivity.
     */
    private MemberGradeResponse gradeResponse;
    /**
     * True only when member info reported app_switch == 1; it is false until member info arrives,
     * so the count layouts do nothing before then.
     */
    private boolean appSwitchOn;
    /**
     * Set by every count-layout tap, even when the request is skipped, and read later in
     * onEngineerListLoaded.
     */
    private int selectedType;
    /**
     * typeZero and typeOne fill the request's type key; codeZero and codeOne fill its time key,
     * with codeZero used by the "all" layouts and codeOne by the "lately" layouts.
     */
    private final int typeZero = 0;
    private final int typeOne = 1;
    private final int codeZero = 0;
    private final int codeOne = 1;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        loadMemberData();
    }

    /**
     * The three requests run independently; hideDialog is called by the invite code and member
     * info callbacks, whichever comes back first, and never by the grade callbacks.
     */
    private void loadMemberData() {
        showLoadDialog();
        presenter.requestInviteCode();
        presenter.requestMemberInfo();
        presenter.requestMemberGrade();
    }

    @Override
    public void onMemberInfoLoaded(MemberInfoResponse response) {
        hideDialog();
        // The default engineer icon shows while the avatar loads and stays if loading fails.
        Glide.with(mContext).load(response.getHead_loc())
                .placeholder(R.drawable.ic_engineer_default_icon)
                .error(R.drawable.ic_engineer_default_icon)
                .into(ivUserIcon);
        // TextUtils.isEmpty is true for both null and "", so either case shows the stored account
        // instead of the nickname.
        StringBuffer account = new StringBuffer().append(PrefsStore.getAccount());
        textVipNum.setText(TextUtils.isEmpty(response.getNickname()) ? account.toString() : response.getNickname());
        // For example, a time zone of "+8" appends " (GMT +8)" after the expiry time, and the
        // result is inserted into the valid_data string.
        StringBuffer validData = new StringBuffer().append(response.getExpire_time()).append(" (GMT ").
                append(response.getTime_zone()).append(")");
        // Any value other than 1 turns the engineer and device list taps off.
        appSwitchOn = response.getApp_switch() == 1;
        tvValidDate.setText(getString(R.string.valid_data, validData.toString()));
        textVipScore.setText(String.valueOf(response.getCustom_point()));
        tvEngineerNum.setText(String.valueOf(response.getInvite_number()));
        tvOnlineDevNum.setText(String.valueOf(response.getBind_device()));
        tvEngineerLately.setText(String.valueOf(response.getInvite_number_recent()));
        tvOnlineDevLately.setText(String.valueOf(response.getBind_device_recent()));
    }

    @Override
    public void onMemberInfoFailed() {
        hideDialog();
    }


    @Override
    public void onMemberGradeLoaded(MemberGradeResponse response) {
        this.gradeResponse = response;
        // Only "golden" and "silver" match exactly; any other grade string gets the bronze
        // styling, and a null grade throws NullPointerException at the switch.
        switch (response.getGrade()){
            // Golden is the top card: the progress views keep their layout visibility, and only
            // the icon and rule text are set.
            case "golden":
                //设置金色会员卡
                vipLevelLayout.setBackgroundResource(R.drawable.bg_vip_level_golden);
                textVipLevel.setImageResource(R.drawable.ic_golden_icon);
                tvScoreTimes.setText(R.string.member_level_text4);
                Drawable drawable = getResources().getDrawable(R.drawable.ic_up_logo);
                tvScoreTimes.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                break;
            case "silver":
                //设置银色会员卡
                vipLevelLayout.setBackgroundResource(R.drawable.bg_vip_level_middle);
                textVipLevel.setImageResource(R.drawable.ic_vip_level_silver);
                //显示需求积分布局
                levelProgress.setVisibility(View.VISIBLE);
                textProgressScore.setVisibility(View.VISIBLE);
                textUpgrade.setVisibility(View.VISIBLE);
                levelProgress.setReachColor(getResources().getColor(R.color.progress_middle_reachColor));
                levelProgress.setUnreachColor(getResources().getColor(R.color.progress_middle_unreach_color));
                // The raw strings are shown as they are; for example, grade_points "120" and
                // need_points "500" show "120/500" and give the bar max 500 and progress 120.
                // Integer.valueOf throws NumberFormatException if either is not a whole number.
                textProgressScore.setText(response.getGrade_points() + "/" + response.getNeed_points());
                levelProgress.setMax(Integer.valueOf(response.getNeed_points()));
                levelProgress.setProgress(Integer.valueOf(response.getGrade_points()));
                tvScoreTimes.setText(R.string.member_level_text3);
                Drawable drawable2 = getResources().getDrawable(R.drawable.ic_extra_logo);
                tvScoreTimes.setCompoundDrawablesWithIntrinsicBounds(null, drawable2, null, null);
                break;
            // Same steps as silver but with the low-tier colours, text and icon.
            default:
                //设置铜色会员卡
                vipLevelLayout.setBackgroundResource(R.drawable.bg_vip_level_bottom);
                textVipLevel.setImageResource(R.drawable.ic_vip_level_low);
                //显示需求积分布局
                levelProgress.setVisibility(View.VISIBLE);
                textProgressScore.setVisibility(View.VISIBLE);
                textUpgrade.setVisibility(View.VISIBLE);
                levelProgress.setReachColor(getResources().getColor(R.color.progress_low_reachColor));
                levelProgress.setUnreachColor(getResources().getColor(R.color.progress_low_unreach_color));
                textProgressScore.setText(response.getGrade_points() + "/" + response.getNeed_points());
                levelProgress.setMax(Integer.valueOf(response.getNeed_points()));
                levelProgress.setProgress(Integer.valueOf(response.getGrade_points()));
                tvScoreTimes.setText(R.string.member_level_text2);
                Drawable drawable3 = getResources().getDrawable(R.drawable.ic_basic_logo);
                tvScoreTimes.setCompoundDrawablesWithIntrinsicBounds(null, drawable3, null, null);
                break;
        }

    }

    @Override
    public void onMemberGradeFailed() {

    }

    @OnClick({R.id.btn_back, R.id.layout_vip_level, R.id.tvCopyCode, R.id.tvRefreshCode,
            R.id.layout_all_engineer, R.id.layout_all_device, R.id.layout_lately_engineer, R.id.layout_lately_device})
    public void onClick(View view) {
        // The four count layouts follow one pattern: set selectedType first, then send the request
        // only when appSwitchOn is true.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.layout_vip_level:
                //进入会员等级信息页面
                Bundle bundle = new Bundle();
                // Sent under the key "levelType"; it is null if no grade has loaded yet.
                bundle.putSerializable("levelType", gradeResponse);
                toNextActivity(MemberLevelActivity.class, bundle);
                break;
            case R.id.tvCopyCode:
                // Copies the text shown now, which is the last invite code that loaded.
                ViewUtils.copyToClipboard(tvInviteCode.getText().toString());
                ToastUtils.showToast(R.string.copy_success);
                break;
            case R.id.tvRefreshCode:
                // A disabled view receives no clicks, so this runs only after the cooldown has
                // re-enabled the refresh view.
                presenter.requestInviteCode();
                showLoadDialog();
                break;
            case R.id.layout_all_engineer:
                selectedType = typeZero;
                if (!appSwitchOn) {
                    break;
                }
                presenter.requestEngineerList(codeZero, selectedType);
                break;
            case R.id.layout_all_device:
                selectedType = typeOne;
                if (!appSwitchOn) {
                    break;
                }
                presenter.requestEngineerList(codeZero, selectedType);
                break;
            case R.id.layout_lately_engineer:
                selectedType = typeZero;
                if (!appSwitchOn) {
                    break;
                }
                presenter.requestEngineerList(codeOne, selectedType);
                break;
            case R.id.layout_lately_device:
                selectedType = typeOne;
                if (!appSwitchOn) {
                    break;
                }
                presenter.requestEngineerList(codeOne, selectedType);
                break;
        }
    }



    /**
     * Disables refresh and re-enables it after three minutes on the main thread; the callback then
     * disposes its own timer. It runs on every loaded code, so the cooldown restarts each time.
     */
    private void startCodeCooldown() {
        tvRefreshCode.setEnabled(false);
        timerDisposable = Observable.timer(3, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    tvRefreshCode.setEnabled(true);
                    RxUtils.dispose(timerDisposable);
                });
    }

    @Override
    public void onInviteCodeLoaded(String inviteCode) {
        // Only a success starts the cooldown; a failure leaves the refresh view as it was.
        startCodeCooldown();
        hideDialog();
        tvInviteCode.setText(inviteCode);

    }

    @Override
    public void onInviteCodeFailed() {
        hideDialog();
    }

    @Override
    public void onEngineerListLoaded(List<MemberEngineerListResponse.EngineerInfo> list) {
        //跳转列表页面进行展示
        Intent intent = new Intent(mContext, EngineerInfoActivity.class);
        // Passes the type recorded by the tap that sent the request: 0 for engineer layouts, 1 for
        // device layouts.
        intent.putExtra(EngineerInfoActivity.EXTRA_TYPE, selectedType);
        // The cast requires the list object handed over by the presenter to be Serializable;
        // otherwise it throws ClassCastException.
        intent.putExtra(EngineerInfoActivity.EXTRA_ENGINEER, (Serializable) list);
        startActivity(intent);
    }

    @Override
    public MemberCenterPresenter createPresenter() {
        return new MemberCenterPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers to this activity after the base class has
        // set up.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending cooldown so that its callback does not touch views after the activity
        // is gone.
        RxUtils.dispose(timerDisposable);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requests a new invite code on every resume, in addition to the request in
        // loadMemberData; each success restarts the cooldown.
        presenter.requestInviteCode();
    }
}
