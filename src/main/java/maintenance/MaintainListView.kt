package maintenance

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.response.MaintainListResp

/** What MaintainListPresenter reports to the AP list: the maintained devices, or the failure code. */
interface MaintainListView : BaseView {
    fun errorResult(errorCode: Int)
    fun showList(resp: MaintainListResp?)
}
