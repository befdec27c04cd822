/*
 * Asks the inherited request manager for the device list and loads the result into the shared
 * product repository; failures are ignored.
 */
package app.privacy

import app.network.ApiObserver
import app.util.ProductRepository
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.DevListResponse

class DeviceListPresenter(private val mView: PrivacyBaseView) :
    BasePresenter<PrivacyBaseView>() {

    init {
        attachView(mView)
    }

    fun loadDeviceList() {
        mRequestManager.getDevList(DeviceListCallback())
    }

    class DeviceListCallback : ApiObserver<DevListResponse>() {
        override fun onSuccess(response: DevListResponse?) {
            // A null response or null data loads an empty list instead of skipping the call.
            ProductRepository.instance.loadProducts(response?.data ?: ArrayList())
        }

        override fun onFailure(errorCode: Int) {
        }
    }
}
