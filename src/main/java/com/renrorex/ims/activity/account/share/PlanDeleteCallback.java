/*
 * Receives the reply to the delete-all-plan-shares request started by
 * PlanSharingFragment.deleteAll and shows the result in that fragment. The loading dialog is
 * dismissed on every outcome, and a failure toast appears only for errors that
 * ErrorCode.isCloudError does not flag.
 */
package com.renrorex.ims.activity.account.share;

import com.renrorex.ims.R;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.widget.ToastUtils;

import app.network.ApiObserver;

class PlanDeleteCallback extends ApiObserver<BaseResponse> {

    final PlanSharingFragment fragment;

    PlanDeleteCallback(PlanSharingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode) {
        fragment.dismissLoadingDialog2();
        if (!ErrorCode.isCloudError(errorCode)) {
            ToastUtils.showError(R.string.failed);
        }
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The list is touched only while the host activity is alive. setNewData(null) leaves the
        // adapter empty, so refreshCount hides the count row.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            ToastUtils.showSuccess(R.string.success);
            PlanSharingFragment.getRecords(fragment).clear();
            PlanSharingFragment.getAdapter(fragment).setNewData(null);
            PlanSharingFragment.refreshCount(fragment);
        }
        fragment.dismissLoadingDialog2();
    }
}
