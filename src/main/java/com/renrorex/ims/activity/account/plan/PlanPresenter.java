/*
 * Runs the plan screen's two server calls through mRequestManager and reports the results to the
 * attached PlanView. loadPlans hands the fetched list to showPlanList, or calls hideLoading on
 * failure. deletePlan reports onDeleteSuccess with the row position, or onRequestFailed with the
 * error code.
 */
package com.renrorex.ims.activity.account.plan;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.SGInfoListResponse;

import contract.PlanView;

public class PlanPresenter extends BasePresenter<PlanView> {

    PlanPresenter(PlanView view) {
        attachView(view);
    }

    /**
     * 删除预案
     *
     * @param sgid     预案ID
     * @param position item位置
     */
    public void deletePlan(int sgid, int position) {
        mRequestManager.deletePlanById(sgid, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The position passes through untouched so the view can remove the row that was
                // tapped; the response body is not read.
                view.onDeleteSuccess(position);
            }

            @Override
            public void onFailure(int code) {
                view.onRequestFailed(code);
            }
        });
    }

    /**
     * 加载预案列表
     */
    public void loadPlans() {
        mRequestManager.getSGInfo(new ApiObserver<SGInfoListResponse>() {
            @Override
            public void onSuccess(SGInfoListResponse response) {
                view.showPlanList(response.getPlanList());
            }

            @Override
            public void onFailure(int code) {
                view.hideLoading();
            }
        });
    }
}
