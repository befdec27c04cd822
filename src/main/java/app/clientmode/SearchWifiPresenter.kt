/*
 * Runs a Wi-Fi scan for a device serial number and polls for its result. startSearch asks the
 * server to begin. On success it resets attemptCount and waits ten seconds before the first poll.
 * Each searchWifi poll counts one attempt. An empty list or a failed request triggers another poll
 * two seconds later through scheduleRetry. Polls run on java.util.Timer threads, and view
 * callbacks fire only while the view is attached.
 */
package app.clientmode

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.SearchWifiResp
import java.util.Timer
import java.util.TimerTask

class SearchWifiPresenter(private val searchView: WifiSearchView) : BasePresenter<WifiSearchView>() {

    private var attemptCount = 0

    init {
        attachView(searchView)
    }

    private fun searchWifi(sn:String) {
        attemptCount++
        mRequestManager.getSearchWifiResult(sn, object : ApiObserver<SearchWifiResp>(true) {
            override fun onSuccess(resp: SearchWifiResp?) {
                if (resp?.wifis.isNullOrEmpty()) {
                    // The tenth poll raises attemptCount to 10 and fails this test, so it reports
                    // null. At most ten polls run, spaced two seconds apart after the first.
                    if (attemptCount< 10) {
                        scheduleRetry(sn)
                    } else {
                        if (isAttachView) {
                            view.showWifiResult(null)
                        }
                    }

                }else{
                    // Any non-empty list ends polling at once.
                    if (isAttachView) {
                        view.showWifiResult(resp)
                    }
                }
            }

            override fun onFailure(code: Int) {
                if (attemptCount< 10) {
                    scheduleRetry(sn)
                } else {
                    if (isAttachView) {
                        view.showWifiResult(null)
                    }
                }
            }
        })
    }

    fun scheduleRetry(sn: String) {
        Timer().schedule(object : TimerTask() {
            override fun run() {
                searchWifi(sn)
            }
        },2000)
    }

    fun startSearch(sn: String){
        mRequestManager.searchWifi(sn,object : ApiObserver<BaseResponse>(){


            override fun onFailure(code: Int) {
                if (isAttachView){
                    view.onStartFailed(code)
                }
            }

            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    attemptCount = 0
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            searchWifi(sn)
                        }
                    },10*1000)
                }
            }
        })
    }

}
