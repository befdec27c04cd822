/*
 * Fetches product details for a list of UUIDs and passes them to the contrast view, or shows a
 * network toast on failure.
 */
package com.renrorex.ims.activity.product.contrast

import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.UuidBody
import com.renrorex.ims.widget.ToastUtils
import app.network.CoroutineReqManager

class ContrastPresenter(var mView: ContrastView) : BasePresenter<ContrastView>() {

    /**
     * The view is attached when the presenter is built, so the success callback's attach check
     * passes right away.
     */
    init {
        attachView(mView)
    }

    fun getProductDetail(uuids: List<String>) {
        CoroutineReqManager.instance.requestDefault({
            it.getProductInfo(UuidBody(uuids))
        }, {
            if (isAttachView()) {
                mView.showProductDetails(it.data)
            }
        }, {
            ToastUtils.showToast(R.string.wifi_hint_1)
        })
    }

}
