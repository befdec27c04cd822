/*
 * Receives the reply to the delete-all-project-shares request started by
 * ProjectSharingFragment.deleteAll. On failure it dismisses the loading dialog and shows a failure
 * toast only for errors that ErrorCode.isCloudError does not flag.
 */
package com.renrorex.ims.activity.account.share;

import com.renrorex.ims.R;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.widget.ToastUtils;

import app.network.ApiObserver;

class ProjectDeleteCallback extends ApiObserver<BaseResponse> {

    final ProjectSharingFragment fragment;

    ProjectDeleteCallback(ProjectSharingFragment fragment) {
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
        // Dismissing the dialog and resetting the list both happen only while the host activity is
        // alive. records becomes null and the adapter empty, so refreshCountOf hides the count
        // row.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.dismissLoadingDialog2();
            ToastUtils.showSuccess(R.string.success);
            ProjectSharingFragment.setRecords(fragment, null);
            ProjectSharingFragment.getAdapter(fragment).setNewData(null);
            ProjectSharingFragment.refreshCountOf(fragment);
        }
    }
}
