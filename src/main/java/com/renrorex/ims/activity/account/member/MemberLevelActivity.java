/*
 * Shows the member's grade card from a MemberGradeResponse passed in the intent. initActivity
 * reads it, and bindGrade styles the card by grade, fills the texts and sets the points progress
 * bar. The screen makes no network call; it only offers back and a link to PointListActivity.
 */
package com.renrorex.ims.activity.account.member;

import app.util.ViewUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.member.MemberGradeResponse;
import com.renrorex.ims.widget.NumberProgress;

public class MemberLevelActivity extends BaseActivity {
    @BindView(R.id.tv_member_level)
    TextView tvMemberLevel;
    @BindView(R.id.tv_member_validity_period)
    TextView tvMemberValidityPeriod;
    @BindView(R.id.tv_upgrade_points)
    TextView tvUpgradePoints;
    @BindView(R.id.tv_member_introduction)
    TextView tvMemberIntroduction;
    @BindView(R.id.tv_member_points_des)
    TextView tvMemberPointsDes;
    @BindView(R.id.tv_member_grade_rule)
    TextView tvMemberGradeRule;
    @BindView(R.id.tv_progress_zero)
    TextView tvProgressZero;
    @BindView(R.id.tv_progress_max)
    TextView tvProgressMax;
    @BindView(R.id.number_progress)
    NumberProgress numberProgress;
    @BindView(R.id.tv_cur_progress)
    TextView tvCurProgress;
    @BindView(R.id.level_layout)
    RelativeLayout levelLayout;

    private MemberGradeResponse gradeResponse;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_member_level;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Read under the key "levelType"; if that extra is null nothing is bound and the layout
        // keeps its own default texts.
        gradeResponse = (MemberGradeResponse) getIntent().getExtras().getSerializable("levelType");
        if (gradeResponse != null) bindGrade(gradeResponse);

    }

    @OnClick({R.id.iv_back, R.id.tv_point_list})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_point_list:
                toNextActivity(PointListActivity.class);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * First picks colours per grade value, then fills the texts and progress that every grade
     * shares.
     */
    private void bindGrade(MemberGradeResponse gradeResponse) {
        String nextGrade = gradeResponse.getNext_grade();
        switch (gradeResponse.getGrade()) {
            case "golden": {
                levelLayout.setBackgroundResource(R.drawable.shape_golden);
                // Golden gives the bar a three-colour set instead of the reach/unreach pair the
                // other grades use.
                numberProgress.setColors(new String[]{"#FFD7A665", "#FFF5D9BF", "#FFCF9A4F"});
                // For golden the max label is replaced only when need_points exceeds 8000. For
                // example "12000" replaces it, while "6000" leaves the layout's own text even
                // though the bar's max below becomes 6000. need_points must be a decimal integer
                // string here and again for the bar's max.
                if (Integer.parseInt(gradeResponse.getNeed_points()) > 8000) {
                    tvProgressMax.setText(gradeResponse.getNeed_points());
                }
                break;
            }
            case "silver": {
                levelLayout.setBackgroundResource(R.drawable.shape_silver);
                numberProgress.setReachColor(getResources().getColor(R.color.color_ba_silver_level));
                numberProgress.setUnreachColor(getResources().getColor(R.color.color_progress_unreach_silver_level));

                tvMemberValidityPeriod.setTextColor(getResources().getColor(R.color.color_575758_silver_level));
                // Validity text is dimmed to 70% opacity on the silver and bronze cards.
                tvMemberValidityPeriod.setAlpha((float) 0.7);
                tvUpgradePoints.setTextColor(getResources().getColor(R.color.color_575758_silver_level));
                tvProgressZero.setTextColor(getResources().getColor(R.color.color_737373_silver_level));
                tvProgressMax.setTextColor(getResources().getColor(R.color.color_737373_silver_level));

                tvProgressMax.setText(gradeResponse.getNeed_points());
                break;
            }
            // Any grade other than "golden" or "silver", including unknown values, gets the bronze
            // styling.
            default: {
                levelLayout.setBackgroundResource(R.drawable.shape_bronze);
                numberProgress.setReachColor(getResources().getColor(R.color.color_ba7335_bronze_level));
                numberProgress.setUnreachColor(getResources().getColor(R.color.color_734716_bronze_level));

                tvMemberValidityPeriod.setTextColor(getResources().getColor(R.color.color_f9a865_bronze_level));
                tvMemberValidityPeriod.setAlpha((float) 0.7);
                tvUpgradePoints.setTextColor(getResources().getColor(R.color.color_f9a865_bronze_level));
                tvProgressZero.setTextColor(getResources().getColor(R.color.color_f9a865_bronze_level));
                tvProgressMax.setTextColor(getResources().getColor(R.color.color_f9a865_bronze_level));

                tvProgressMax.setText(gradeResponse.getNeed_points());
                break;
            }
        }

        tvMemberLevel.setText(ViewUtils.getGradeStringRes(gradeResponse.getGrade()));
        StringBuffer stringBuffer = new StringBuffer();
        // Joins the due time and zone, for example due_time "D" with time_zone "+8" gives "D (GMT
        // +8)", which is then placed into the Member_expired string.
        stringBuffer.append(gradeResponse.getDue_time())
                .append(" (GMT ")
                .append(gradeResponse.getTime_zone())
                .append(")");
        tvMemberValidityPeriod.setText(getString(R.string.Member_expired, stringBuffer.toString()));
        // When next_grade is "max" the highest-grade message is shown. Otherwise the
        // exchangeable-value string gets the difference value and the display name of the next
        // grade from ViewUtils.getGradeStringRes.
        tvUpgradePoints.setText("max".equals(nextGrade) ? getString(R.string.Member_highest_grade) : getString(R.string.Member_exchangeable_value, gradeResponse.getDifference_value(), (getString(ViewUtils.getGradeStringRes(nextGrade)))));
        tvMemberIntroduction.setText(gradeResponse.getMember_introduction());
        tvMemberPointsDes.setText(gradeResponse.getIntegral_description());
        tvMemberGradeRule.setText(gradeResponse.getHierarchy_rule());

        // Both point values arrive as strings and are parsed as ints for the bar, while the label
        // beside the bar shows the raw grade_points string.
        numberProgress.setMax(Integer.parseInt(gradeResponse.getNeed_points()));
        numberProgress.setProgress(Integer.parseInt(gradeResponse.getGrade_points()));
        tvCurProgress.setText(gradeResponse.getGrade_points());
    }
}
