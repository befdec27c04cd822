package app.plan

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.PlanDetailResponse

/**
 * The programme (product bill) detail screen as PlanEditPresenter reports to it.
 */
interface ProgrammeDetailView : LoadingView {
    fun showPlanDetail(detail: PlanDetailResponse.PlanDetail)
    fun setSuccess()
    fun onRequestFailed(code: Int)
}
