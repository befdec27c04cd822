/*
 * Sends plan edit and plan detail requests through mRequestManager and passes the results to the
 * attached view. Every callback checks isAttachView first, so a response that arrives after the
 * view detaches is dropped.
 */
package app.plan

import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.EditPlanBody
import com.renrorex.ims.network.bean.PlanDetailResponse

import app.network.ApiObserver

class PlanEditPresenter : BasePresenter<ProgrammeDetailView> {

    constructor(iProgrammeDetail: ProgrammeDetailView) {
        attachView(iProgrammeDetail)
    }

    fun editPlan(body: EditPlanBody) {
        mRequestManager.editPlan(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(result: BaseResponse) {
                // The reload is only started here; its detail reaches the view later through
                // loadPlanDetail's callback, after setSuccess.
                loadPlanDetail(body.uuid)
                if (isAttachView)
                    view.setSuccess()
            }

            override fun onFailure(code: Int) {
                if (isAttachView)
                    view.onRequestFailed(code)
            }
        })
    }

    fun loadPlanDetail(uuid: String) {
        mRequestManager.getPlanDetail(uuid, object : ApiObserver<PlanDetailResponse>() {
            override fun onSuccess(result: PlanDetailResponse?) {
                // A null detail response is ignored and no failure is reported.
                if (isAttachView && result != null)
                    view.showPlanDetail(result.data)
            }

            override fun onFailure(code: Int) {
                if (isAttachView)
                    view.onRequestFailed(code)
            }
        })
    }
}
