package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.lifecycle.ServiceLocator
import app.network.ApiObserver
import com.renrorex.ims.network.bean.AddExperDev
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import app.network.CoroutineReqManager

/** Adds the devices found on the LAN to the experience project. */
class AddDeviceViewModel : ViewModel() {
    /** Devices whose old wireless settings were cleared; 0 when none could be. */
    val addCount = MutableLiveData<Int>()

    /** Whether the last add of devices succeeded. */
    val addSuccess = MutableLiveData<Boolean>()

    /** Clears the local Wi-Fi settings of the devices the floating service has found. */
    fun clearDevices() {
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?
        val devices = service?.getSnListForMacs()?.map { ClearDevBean(it) } ?: emptyList()
        RequestManager.getInstance().clearLocalWifi(ClearLocalBean(devices, 1), object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                addCount.value = devices.size
            }

            override fun onFailure(code: Int) {
                addCount.value = 0
            }
        })
    }

    fun addExperDevices(body: AddExperDev) {
        CoroutineReqManager.getInstance().request(
            { api -> api.addDevToExperience(body) },
            { addSuccess.value = true },
            { addSuccess.value = false }
        )
    }
}
