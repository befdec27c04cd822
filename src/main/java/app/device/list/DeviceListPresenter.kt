/*
 * Loads and edits the device list for DeviceListView. Each method issues one request and forwards
 * the outcome to the view only while it is attached. Saving remarks and removing a node both
 * reload the maintenance list afterwards so the view refreshes. Project sort loading and record
 * saving ignore failures.
 */
package app.device.list

import app.network.ApiObserver
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.BatchRemarkBody
import com.renrorex.ims.network.bean.project.DeviceRecordResult
import com.renrorex.ims.network.bean.project.ProjectSortData
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.widget.ToastUtils

class DeviceListPresenter(private val listView: DeviceListView) : BasePresenter<DeviceListView>() {
    init {
        attachView(listView)
    }

    fun saveBatchRemark(body: BatchRemarkBody?) {
        mRequestManager.batchRemarks(body, object: ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                if (isAttachView) view.showRemarkResult(false)
            }

            override fun onSuccess(response: BaseResponse?) {
                // The reload is requested before the attached check, so it runs even if the view
                // has gone. loadMaintainList itself drops the result in that case.
                loadMaintainList()
                if (isAttachView) view.showRemarkResult(true)
            }
        })
    }

    fun removeNode(body: NodeRemoveBody?) {
        mRequestManager.removeDeviceNode(body, object: ApiObserver<BaseResponse>() {
            override fun onFailure(code: Int) {
                // Cloud errors get no toast here. Of the others, code 5002 gets its own message
                // and every other code gets the network-error message. onRemoveFailed fires in all
                // cases.
                if (!ErrorCode.isCloudError(code)) {
                    if (code == 5002) {
                        ToastUtils.showToast(R.string.node_is_masterdevice_hint)
                    } else {
                        ToastUtils.showError(R.string.network_error_info)
                    }
                }
                if (isAttachView) view.onRemoveFailed()
            }

            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.onNodeRemoved()
                    // Unlike saveBatchRemark, this reload only happens while the view is attached.
                    loadMaintainList()
                }
            }
        })
    }

    fun loadProjectSort() {
        mRequestManager.getSortProjects(object : ApiObserver<ProjectSortData>() {
            // Failures are dropped, and the view keeps whatever sort it had.
            override fun onFailure(code: Int) {}
            override fun onSuccess(data: ProjectSortData?) {
                if (isAttachView) view.showProjectSort(data)
            }
        })
    }

    fun loadMaintainList() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>() {
            override fun onSuccess(resp: MaintainListResp?) {
                // A null response with no failure leaves the view unchanged.
                if (isAttachView && resp != null) {
                    view.showMaintainList(resp)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) view.showFail()
            }
        })
    }

    fun saveDeviceRecord(result: DeviceRecordResult?) {
        mRequestManager.setDeviceListRecord(result, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) view.onRecordSaved()
            }

            override fun onFailure(code: Int) {}
        })
    }
}
