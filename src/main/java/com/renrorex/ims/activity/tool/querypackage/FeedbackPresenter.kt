package com.renrorex.ims.activity.tool.querypackage

import android.text.TextUtils
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.account.FeedbackResponse
import app.db.PrefsStore
import log.Logger
import app.network.ApiObserver
import app.config.AppConfig
import java.net.URI
import java.net.InetAddress
import java.net.UnknownHostException

class FeedbackPresenter(view: FeedbackView) : BasePresenter<FeedbackView>() {
    /**
     * The feedback counts as successful only when the response error field equals this exact
     * string.
     */
    private val successCode = "成功"
    private var supportAddress: InetAddress? = null

    init {
        attachView(view)
    }

    fun submitFeedback(content: String, success: () -> Unit, failed: (Int) -> Unit) {
        mRequestManager.uploadFeedback(
            "-1", "",
            content, PrefsStore.getAccount(), ArrayList(),
            object : ApiObserver<FeedbackResponse>() {
                override fun onSuccess(result: FeedbackResponse) {
                    val error = result.error
                    Logger.log("feedBackSuccess:$error")
                    // Callbacks are skipped once the view is detached, so nothing reaches a closed
                    // screen. Any other error text means the feedback was not taken.
                    if (isAttachView) {
                        if (successCode == error) success() else failed(result.resp_code)
                    }
                }

                override fun onFailure(e: Int) {
                    if (isAttachView) failed(e)
                }
            }
        )
    }

    /**
     * A failed lookup leaves supportAddress unchanged, so no address gets stored.
     */
    private fun resolveSupportHost() {
        try {
            supportAddress =
                InetAddress.getByName(URI(AppConfig.SUPPORT_URL).host)
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }
    }

    // Resolves the support host on a background thread, waiting up to 3 s, and stores the address once
    fun detectDeviceAddress() {
        // Runs only while no feedback address is stored; once one is saved it is never looked up
        // again.
        if (TextUtils.isEmpty(PrefsStore.getFeedbackIp())) {
            val feedbackIp = Thread {
                resolveSupportHost()
            }
            feedbackIp.start()
            try {
                // Blocks the calling thread for up to 3000 ms; if the lookup is still running,
                // supportAddress may still be null and nothing is saved.
                feedbackIp.join(3000)
                if (supportAddress != null) {
                    // Stored as an http URL on the setting's port built from the resolved IP address.
                    val supportAddr = "http://${supportAddress!!.hostAddress}:${URI(AppConfig.SUPPORT_URL).port}/"
                    PrefsStore.setFeedbackIp(supportAddr)
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, but it returns immediately once an address has been saved.
        detectDeviceAddress()
    }
}
