/*
 * Lists the user's plans and lets each one be edited, shared or deleted. The list is fetched
 * through PlanPresenter on every onResume, so returning from the editor or share screen shows
 * current data. Results come back through PlanView: showPlanList replaces the rows,
 * onDeleteSuccess removes one row, and the failure callbacks close the loading dialog. Edit opens
 * PlanEditWebViewActivity with a URL built from the plan id and access token, and delete passes
 * through a confirmation dialog first.
 */
package com.renrorex.ims.activity.account.plan;

import app.util.ViewUtils;
import app.util.DialogFactory;
import log.Logger;
import app.db.PrefsStore;

import app.config.AppConfig;

import contract.PlanView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.plan.share.PlanShareActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.account.SGInfoListResponse;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanManagementActivity extends BaseActivity<PlanPresenter> implements PlanView {

    @BindView(R.id.text_title)
    TextView tvTitle;
    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;
    private PlanAdapter planAdapter;

    /**
     * Set from the "sgJump" extra. When true, back opens the home page at position 3 instead of
     * the normal back handling.
     */
    private boolean fromSgJump = false;

    @Override
    public PlanPresenter createPresenter() {
        return new PlanPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_plan_management;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvTitle.setText(R.string.plan_management);
        fromSgJump = getIntent().getBooleanExtra("sgJump", false);
        // The adapter starts empty; rows arrive only from loadPlans in onResume, and the empty
        // view shows while there are none.
        List<SGInfoListResponse.SGInfo> planList = new ArrayList<>();

        planAdapter = new PlanAdapter(planList);

        //无数据占位view
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_device, null);
        //配置列表
        rvPlan.setLayoutManager(new LinearLayoutManager(mContext));
        rvPlan.setAdapter(planAdapter);
        planAdapter.setEmptyView(emptyView);
        //设置item点击监听
        setItemChildClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This dialog is closed by showPlanList on success or by hideLoading on failure.
        showLoadDialog();
        presenter.loadPlans();
    }

    @Override
    public void showPlanList(List<SGInfoListResponse.SGInfo> sgInfoList) {
        hideDialog();
        // setNewData replaces every row rather than appending to the list.
        planAdapter.setNewData(sgInfoList);
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void onBackPressed() {
        if(fromSgJump){
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.putExtra("homePagePosition", 3);
            startActivity(intent);
            // Returning here skips super.onBackPressed, so back does not finish this screen in
            // that case.
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.backView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                onBackPressed();
                break;
        }
    }



    /**
     * 删除预案
     *
     * @param sgId 预案id
     * @param pos  item位置
     */
    private void deletePlan(int sgId, int pos) {
        // The dialog is closed by onDeleteSuccess or onRequestFailed.
        showCustomMsgDialog(R.string.loading2);
        presenter.deletePlan(sgId, pos);
    }

    private int getSceneIcon(int scene) {
        int resId;
        // Scene 1 and any unlisted value fall to the default mesh icon, the same icon as scene 2.
        switch (scene) {
            case 0:
                resId = R.mipmap.base_1;
                break;
            case 2:
                resId = R.mipmap.mesh_1;
                break;
            case 3:
                resId = R.mipmap.gateway_1;
                break;
            case 4:
                resId = R.mipmap.locally_1;
                break;
            case 5:
                resId = R.mipmap.remote_1;
                break;
            case 6:
                resId = R.mipmap.lift_1;
                break;
            case 7:
                resId = R.mipmap.home_1;
                break;
            case 8:
                resId = R.mipmap.cluster_1;
                break;
            default:
                resId = R.mipmap.mesh_1;
                break;
        }
        return resId;
    }

    /**
     * 点击方法
     */
    private void setItemChildClickListener() {
        planAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The null check skips positions that have no item.
            SGInfoListResponse.SGInfo item = (SGInfoListResponse.SGInfo) adapter.getItem(position);
            if (item != null) {
                int sgId = item.getSgid();
                switch (view.getId()) {
                    //编辑
                    case R.id.iv_plan_item_edit:
                        Bundle bundle = new Bundle();
                        // The arguments must match the placeholder order in PLAN_EDIT_URL: base
                        // URL, then plan id, then access token. The result becomes the
                        // "webViewUrl" extra that PlanEditWebViewActivity loads.
                        String s = String.format(
                                AppConfig.PLAN_EDIT_URL,
                                AppConfig.baseUrl, sgId, PrefsStore.getAccessToken()
                        );
                        bundle.putString("webViewUrl", s);
                        toNextActivity(PlanEditWebViewActivity.class, bundle);
                        break;
                    //分享
                    case R.id.iv_plan_item_share:
                        Logger.log("分享");
                        Bundle bundle2 = new Bundle();
                        // The share screen receives only the plan id, under "sharedPlanId".
                        bundle2.putInt("sharedPlanId", sgId);
                        toNextActivity(PlanShareActivity.class,bundle2);
                        break;
                    //删除
                    case R.id.iv_plan_item_delete:
                        Logger.log("删除");
                        // The position captured here is the one onDeleteSuccess later removes.
                        confirmDelete(sgId, position, item.getSgname());
                        break;
                }
            }
        });
    }

    private void confirmDelete(int planId, int position, String sgname) {
        View contextView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_message, null);
        ((TextView)contextView.findViewById(R.id.tvPlanName)).setText(sgname);
        // deletePlan runs only from the dialog's callback, so no request is sent unless that
        // callback fires.
        DialogFactory.createCustomDialogWithCallback(
                mContext,
                contextView,
                () -> deletePlan(planId, position)
        ).create().show();
    }

    /**
     * 删除预案回调结果
     */
    @Override
    public void onDeleteSuccess(int pos) {
        if (planAdapter != null) {
            // Removes the row at the adapter position recorded when the delete icon was tapped.
            planAdapter.remove(pos);
        }
        hideDialog();
        ToastUtils.showSuccess(R.string.delete_successfully);
    }

    @Override
    public void onRequestFailed(int errorCode) {
        hideDialog();
        // In the shown presenter this is reached only from a failed delete; cloud error codes get
        // no toast here.
        if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showError(R.string.delete_failed);
        }
    }

    public class PlanAdapter extends BaseQuickAdapter<SGInfoListResponse.SGInfo, BaseViewHolder> {
        PlanAdapter(List<SGInfoListResponse.SGInfo> data) {
            super(R.layout.item_plan_sg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SGInfoListResponse.SGInfo item) {
            // Builds "date (GMT zone)"; for example, a zone of "+8" gives "<date> (GMT+8)".
            StringBuffer sgInfoDate = new StringBuffer();
            String date = item.getDate();
            sgInfoDate.append(date);
            sgInfoDate.append(" (GMT");
            String zone = item.getTime_zone();
            sgInfoDate.append(zone);
            sgInfoDate.append(")");
            // The child ids must be registered here for setOnItemChildClickListener to receive
            // taps on them.
            helper.addOnClickListener(R.id.iv_plan_item_edit) // 编辑预案
                    .addOnClickListener(R.id.iv_plan_item_share) // 分享预案
                    .addOnClickListener(R.id.iv_plan_item_delete) // 删除预案
                    .setText(R.id.tvPlanName, item.getSgname()) // 预案名称
                    .setText(R.id.tvPlanTime,sgInfoDate.toString())
                    .setText(R.id.tvPlanCreator, item.getTime())
                    .setImageResource(R.id.ivPlanIcon,getSceneIcon(item.getScene()));
        }

    }


}
