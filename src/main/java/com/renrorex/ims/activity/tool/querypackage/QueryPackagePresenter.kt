/*
 * On each onResume it fetches package info, then passes the list or the error code to the view.
 */
package com.renrorex.ims.activity.tool.querypackage

import com.renrorex.ims.base.BasePresenter
import app.network.CoroutineReqManager

class QueryPackagePresenter(view: QueryPackageView) : BasePresenter<QueryPackageView>() {

    init {
        attachView(view)
    }

    /**
     * Results are dropped if the view has detached meanwhile.
     */
    private fun fetchPackageInfo() {
        CoroutineReqManager.getInstance().requestDefault(
            apiRequest = { it.getPackageInfo() },
            onSuccess = {
                if (isAttachView)
                    this@QueryPackagePresenter.view.showPackages(it.info)
            },
            onFailure = {
                if (isAttachView)
                    this@QueryPackagePresenter.view.showError(it)
            })
    }

    override fun onResume() {
        super.onResume()
        fetchPackageInfo()
    }
}
