package mvp

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.router.RouterInfoBean

/** What ProductView reports to the port VLAN screen. */
interface VlanSetView : BaseView {
    fun onRouterInfo(data: RouterInfoBean?)

    /** The port VLANs were saved. */
    fun setSuccess()

    fun showErr(code: Int)
}
