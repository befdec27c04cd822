/*
 * Loads the device notification list on every resume and hands it to the view. The view is
 * attached at construction, so it exists before the first load. queryDevices calls enterProject
 * with the page values and ignores the result.
 */
package com.renrorex.ims.activity.adddevice

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DeviceNotifyBean
import com.renrorex.ims.network.retrofit.RequestManager

/**
 * 设备通知
 */
class DeviceNotifyPresenter(view: DeviceNotifyView): BasePresenter<DeviceNotifyView>() {

    init {
        attachView(view)
    }

    private fun loadData() {
        mRequestManager.getDeviceNotify(object: ApiObserver<DeviceNotifyBean>(){
            override fun onSuccess(result: DeviceNotifyBean) {
                view?.showDeviceNotifyList(result.deviceNotifyList)
            }

            override fun onFailure(code: Int) {
                // Failure passes null rather than an empty list, so the view must treat null as a
                // failed load.
                view?.showDeviceNotifyList(null)
            }
        })
    }

    fun queryDevices(page: Int, pageSize: Int) {
        RequestManager.getInstance().enterProject(page, pageSize, object : ApiObserver<BaseResponse>(true) {
            override fun onFailure(code: Int) {
            }

            override fun onSuccess(result: BaseResponse) {
            }
        })
    }

    override fun onResume() {
        super.onResume()
        loadData()
    }

}
