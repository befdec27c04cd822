/*
 * Callbacks DeviceListPresenter uses to push maintenance list, project sort, remark, record and
 * node-removal results, plus a generic failure, to the screen.
 */
package app.device.list

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.project.ProjectSortData
import com.renrorex.ims.network.bean.response.MaintainListResp

interface DeviceListView : LoadingView {
    fun showMaintainList(resp: MaintainListResp)
    fun showProjectSort(data: ProjectSortData?)
    fun onRecordSaved()
    fun showRemarkResult(success: Boolean)
    fun onNodeRemoved()
    fun onRemoveFailed()
    fun showFail()
}
