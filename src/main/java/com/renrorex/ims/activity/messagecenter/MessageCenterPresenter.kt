/*
 * Fetches the device notice list and the alarm log totals each time the screen resumes and hands
 * the results to the attached view. The view hides a badge when its request fails.
 */
package com.renrorex.ims.activity.messagecenter

import app.db.PrefsStore
import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AlarmLogsNum
import com.renrorex.ims.network.bean.DeviceNotifyBean

class MessageCenterPresenter(messageCenterActivity: MessageCenterActivity) :
    BasePresenter<MessageCenterView>() {
    /**
     * Attaches the activity at construction, so a view is set before onResume triggers the first
     * load.
     */
    init {
        super.attachView(messageCenterActivity)
    }

    private fun loadAlarmLogs() {
        mRequestManager.getTotalAlarmLogsNum(PrefsStore.getAccount(), object : ApiObserver<AlarmLogsNum>(true) {
            override fun onSuccess(result: AlarmLogsNum) {
                if (isAttachView)
                    view.showAlarmOverview(result)
            }

            override fun onFailure(code: Int) {
                view?.hideAlarmBadge()
            }
        })
    }

    fun loadDeviceNotifies() {
        mRequestManager.getDeviceNotify(object : ApiObserver<DeviceNotifyBean>() {
            override fun onSuccess(bean: DeviceNotifyBean?) {
                // A null bean or null list becomes an empty list, so the badge is hidden rather
                // than left stale.
                view?.showDeviceNotifyBadge(bean?.deviceNotifyList ?: ArrayList())
            }

            override fun onFailure(code: Int) {
                view?.hideDeviceNotifyBadge()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        loadDeviceNotifies()
        loadAlarmLogs()
    }


}
