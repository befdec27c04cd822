/*
 * Final step of account removal. On start it reads the reason from the intent extras and starts a
 * 60-second resend countdown, because the previous screen has just sent a code. When CodeEditText
 * reports a full code, checkVerCode runs; on success removeAccount is sent with the reason, and
 * its success clears stored login data, the local database and the cached image directory before
 * AccountRemovedOkActivity opens. The resend button requests a new code and restarts the
 * countdown, while onPause stops the timer and onResume subtracts the time spent away.
 */
package com.renrorex.ims.activity.account.manage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.config.AppConfig
import app.db.LocalDbManager
import app.db.PrefsStore
import app.network.ApiObserver
import app.util.FileUtils
import app.util.RxUtils
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.CodeEditText
import com.renrorex.ims.widget.ToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

// 发送注销验证码
class RemoveVercodeActivity : BaseActivity<BasePresenter<*>>() {
    lateinit var btnBack: ImageButton
    lateinit var btnNext: Button
    lateinit var editCode: CodeEditText

    /**
     * Seconds left before resending is allowed; the countdown ticks and the onResume adjustment
     * both change it.
     */
    private var remainingSeconds: Int = 0
    /**
     * Epoch seconds at the last onPause; 0 means there is no pending adjustment, and onResume sets
     * it back to 0 after using it.
     */
    private var pausedAt = 0L
    private var countdownDisposable: Disposable? = null
    val totalSeconds = 60
    private var reason = ""
    override fun createPresenter(): BasePresenter<*>? = null
    override fun getContentViewResId(): Int = R.layout.act_verify_by_pwd
    override fun initActivity(savedInstanceState: Bundle?) {
        btnBack = findViewById(R.id.btn_back)
        btnNext = findViewById<Button>(R.id.btn_next)
        editCode = findViewById(R.id.edit_code)

        val tips = findViewById<TextView>(R.id.text_code_tip)
        val txt_tip =  getString(R.string.remove_msg_code_tip, PrefsStore.getAccount())
        tips.text = txt_tip

        btnBack.setOnClickListener { v -> this.onBackClicked(v) }
        btnNext.setOnClickListener { v -> this.onNextClicked(v) }
        editCode.setInputListener(object : CodeEditText.InputListener {
            override fun onInputChanged(code: String) {
            }

            override fun onInputComplete(code: String) {
                // Every complete entry sends a check at once; partial input is ignored.
                checkVerifyCode(PrefsStore.getAccount(), code)
            }
        })
        val bundle = intent.extras
        if (bundle != null){
            // Falls back to an empty reason when the key is missing.
            reason = bundle.getString("reason", "")
        }
        startCountdown(totalSeconds)
    }


    /**
     * 校验验证码
     */
    fun checkVerifyCode(account: String?, verifyCode: String?) {

        // Success goes on to the removal request; code 75 and codes 12 or 11 have their own
        // toasts, and other codes follow the same isCloudError rule as the send request.
        val callBack: ApiObserver<BaseResponse> = object : ApiObserver<BaseResponse>() {

            override fun onSuccess(result: BaseResponse) {
               // 表单提交
                onVerifySuccess()
            }

            override fun onFailure(msgCode: Int) {
                when (msgCode) {
                    75 -> {
                        ToastUtils.showError(R.string.verify_failed_mobile)
                    }
                    12, 11 -> {
                        ToastUtils.showWarning(R.string.msg_code_vercode_expired)
                    }
                    else -> {
                        if (!ErrorCode.isCloudError(msgCode)) {
                            ToastUtils.showError(R.string.act_send_vercode_fail)
                        }
                    }
                }
            }
        }
        RequestManager.getInstance().checkVerCode(
            account,
            verifyCode,
            callBack
        )
    }

    fun onVerifySuccess(){
        // onFailure is empty, so a failed removal leaves local data and this screen unchanged.
        RequestManager.getInstance().removeAccount(reason, object : ApiObserver<BaseResponse>(){
            override fun onSuccess(response: BaseResponse?) {
                // Token, account, open id and the logged-in flag are all reset, so the app no
                // longer holds a signed-in user.
                PrefsStore.clearToken()
                PrefsStore.setAccount("")
                PrefsStore.setOpenId("")
                PrefsStore.setLoggedIn(false)

                LocalDbManager.getInstance().deleteAll()
                // The cached image directory sits under AppConfig.baseUrl and is deleted along
                // with the database rows.
                val imagePath = AppConfig.baseUrl + "/image"
                FileUtils.deleteDirectory(imagePath)

                toNextActivity(AccountRemovedOkActivity::class.java)
            }

            override fun onFailure(msgCode: Int) {

            }
        })
    }

    /**
     * Same request, type argument and failure mapping as in AccountRemoveActivity, except that
     * success here shows a toast and restarts the countdown instead of navigating.
     */
    private fun sendVerifyCode(){
        RequestManager.getInstance()
            .getVerCode(PrefsStore.getAccount(), "4", object : ApiObserver<BaseResponse>() {
                override fun onSuccess(response: BaseResponse?) {
                    ToastUtils.showSuccess(R.string.reg_send_success)
                    startCountdown(totalSeconds)
                }

                override fun onFailure(msgCode: Int) {
                    when (msgCode) {
                        13 -> {
                            ToastUtils.showError(R.string.login_invalid)
                        }
                        4 -> {
                            ToastUtils.showError(R.string.params_not_valid)
                        }
                        1 -> {
                            ToastUtils.showWarning(R.string.msg_code_send_times_little)
                        }
                        51 -> {
                            ToastUtils.showError(R.string.deactivated_user_account)
                        }
                        52 -> {
                            ToastUtils.showError(R.string.nulled_user_account)
                        }
                        53 -> {
                            ToastUtils.showError(R.string.cancellation_user_account)
                        }
                        else -> {
                            if (!ErrorCode.isCloudError(msgCode)) {
                                ToastUtils.showError(R.string.act_send_vercode_fail)
                            }
                        }
                    }
                }
            })
    }


    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onNextClicked(v: View){
        sendVerifyCode()
    }


    /**
     * 启动倒计时
     *
     * @param seconds
     */
    private fun startCountdown(seconds: Int) {
        // Worked trace with 60: the first tick shows 60 at once and each tick lowers the count by
        // one; the 61st tick, about sixty seconds in, shows 0, re-enables the button as send and
        // disposes the timer.
        remainingSeconds = seconds

        // 按钮禁用
        btnNext.isEnabled = false
        btnNext.alpha = 0.4f

        // 取消订阅
        if (countdownDisposable != null) {
            if (!countdownDisposable!!.isDisposed) {
                countdownDisposable!!.dispose()
                countdownDisposable = null
            }
        }

        // 阻止该函数 onDestroy OR onPause
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 倒计时更新
                if (btnNext != null) {
                    // The label shows the value before it is decremented, so it runs from the
                    // starting value down to 0.
                    val nextText = getString(R.string.validate_code_countdown, remainingSeconds)
                    btnNext.text = nextText
                }

                // 是否允许重发
                if (remainingSeconds == 0) {
                    btnNext.isEnabled = true
                    btnNext.alpha = 1.0f
                    btnNext.setText(R.string.send_mobile_verify_code)

                    // Stops further ticks; remainingSeconds stays at 0.
                    RxUtils.dispose(countdownDisposable)
                } else {
                    remainingSeconds--
                }
            }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops ticks from touching views after the activity is gone.
        RxUtils.dispose(countdownDisposable)
    }

    override fun onPause() {
        super.onPause()
        // The pause time is stored and the timer stopped, so onResume can work out the time spent
        // away.
        pausedAt = System.currentTimeMillis() / 1000

        RxUtils.dispose(countdownDisposable)
    }

    override fun onResume() {
        super.onResume()

        // Skipped until a pause has happened, because pausedAt starts at 0.
        if (pausedAt > 0L) {
            // Example: 45 seconds left, away for 20, gives 25 and the countdown resumes from 25;
            // away for 50 gives -5, so the button is re-enabled at once.
            val skips = (System.currentTimeMillis() / 1000 - pausedAt).toInt()
            remainingSeconds -= skips

            if (remainingSeconds > 0) {
                startCountdown(remainingSeconds)
            } else {
                btnNext.isEnabled = true
                btnNext.alpha = 1.0f
                btnNext.setText(R.string.send_mobile_verify_code)
                RxUtils.dispose(countdownDisposable)
            }

            // Cleared so a later resume without a pause makes no adjustment.
            pausedAt = 0L
        }
    }
}
