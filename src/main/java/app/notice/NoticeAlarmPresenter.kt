/*
 * Requests notice alarms through the request manager and passes the results to the NoticeAlarmView
 * attached at construction; deleting a notice reloads the list afterwards.
 */
package app.notice

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.project.NoticeAlarmBean

class NoticeAlarmPresenter(iDevTypeList: NoticeAlarmView) : BasePresenter<NoticeAlarmView>() {
    private var noticeAlarmView: NoticeAlarmView

    init {
        noticeAlarmView = iDevTypeList
        attachView(iDevTypeList)
    }

    /**
     * An empty logId asks for the list and shows it with showAlarm; a non-empty logId shows the
     * result as the detail for id. A null bean or a failed request calls showFail, and nothing is
     * shown once the view is detached.
     */
    fun loadNotice(logId: String = "", id: String = "") {
        mRequestManager.getNoticeAlarm(
            0,
            logId,
            object : ApiObserver<NoticeAlarmBean>() {
                override fun onSuccess(bean: NoticeAlarmBean?) {
                    if (isAttachView()) {
                        if (bean != null) {
                            if (logId.isEmpty()) {
                                view.showAlarm(bean)
                            } else {
                                view.showAlarmDetail(bean, id)
                            }
                        } else {
                            view.showFail()
                        }

                    }
                }

                override fun onFailure(code: Int) {
                    if (isAttachView()) {
                        view.showFail()
                    }
                }
            })
    }

    fun deleteNotice(id: String) {
        mRequestManager.deleteNoticeAlarm(id, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(bean: BaseResponse?) {
                // Reloads with default arguments, so the list is refreshed rather than a detail.
                loadNotice()
            }

            override fun onFailure(code: Int) {
                if (isAttachView()) {
                    view.showFail()
                }
            }
        })
    }
}
