/*
 * Sends a device query built from a scan and routes the outcome back to the view. A detail list
 * sends its first entry to showQueryResult, a missing list becomes showScanFailed, and a failure
 * passes its code to showQueryError. The view is attached in init, when the activity constructs
 * the presenter.
 */
package com.renrorex.ims.activity.ralvorio.query

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.QueryBody
import com.renrorex.ims.network.bean.QueryResult

class ScanQueryPresenter(iQueryDevice: ScanQueryView) : BasePresenter<ScanQueryView>() {

    fun queryDevice(queryBody: QueryBody) {
        mRequestManager.queryDevice(queryBody, object : ApiObserver<QueryResult>() {
            override fun onSuccess(result: QueryResult) {
                // A null detail list is reported as a failed scan. Like the other calls, this
                // one checks isAttachView first.
                if (result.resp_get_detail_list == null) {
                    if (isAttachView) view.showScanFailed()
                    return
                }
                if (isAttachView) {
                    // Only the first entry of the list is shown.
                    view.showQueryResult(result.resp_get_detail_list[0])
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.showQueryError(code)
                }
            }
        })
    }

    private val queryView: ScanQueryView = iQueryDevice

    init {
        attachView(iQueryDevice)
    }
}
