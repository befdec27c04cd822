/*
 * Screen callbacks for notice alarm results: the alarm list, one alarm's detail, or failure.
 */
package app.notice

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.project.NoticeAlarmBean

interface NoticeAlarmView : LoadingView {
    fun showAlarm(bean: NoticeAlarmBean)
    fun showAlarmDetail(bean: NoticeAlarmBean, id: String)
    fun showFail()
}
