/*
 * Sends wifi-related network requests and reports each outcome to a WirelessSetupView. The
 * constructor attaches the view and immediately fetches the wifi device list, so creating the
 * presenter starts a request. Every callback checks isAttachView before touching the view, so
 * results arriving after detachment are dropped. createWireless and clearLocal report only a
 * success flag, and failure code 5002 also raises a toast.
 */
package app.ralvorio

import app.network.ApiObserver
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.WifiDevBody
import com.renrorex.ims.network.bean.WifiDevList
import com.renrorex.ims.widget.ToastUtils

class WirelessSetupPresenter(private val view: WirelessSetupView) : BasePresenter<WirelessSetupView>(){

    init {
        attachView(view)
        loadWifiDevices()
    }

    private fun loadWifiDevices() {
        // The body uses guest_tag 0 and a radio list of three zeros. Both failure and a null data
        // field yield an empty list, so the view always receives a non-null list.
        mRequestManager.getWifiDevices(WifiDevBody(guest_tag = 0, radio = listOf(0, 0, 0)), object: ApiObserver<WifiDevList>(){
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    getView().showWifiDevices(arrayListOf())
                }
            }

            override fun onSuccess(result: WifiDevList) {
                if (isAttachView) {
                    getView().showWifiDevices(result.data ?: arrayListOf())
                }
            }
        })
    }

    /**
     * Returns the view passed to the constructor, not one looked up through the base class.
     */
    fun getView(): WirelessSetupView {
        return view
    }

    fun createWireless(body: NewWirelessCreate) {
        mRequestManager.createNewWireless(body, object: ApiObserver<BaseResponse>(){
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    getView().onWirelessCreateResult(false)
                }
                // This check sits outside the isAttachView test, so the toast appears even after
                // the view is detached. Other codes only report false.
                if (code == 5002) {
                    ToastUtils.showToast(R.string.share_thirdparty_expire)
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    getView().onWirelessCreateResult(true)
                }
            }

        })
    }

    fun clearLocal(snList: ClearLocalBean) {
        mRequestManager.clearLocalWifi(snList, object: ApiObserver<BaseResponse>(){
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    getView().onClearLocalResult(false)
                }
                if (code == 5002) {
                    ToastUtils.showToast(R.string.share_thirdparty_expire)
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    getView().onClearLocalResult(true)
                }
            }
        })
    }
}
