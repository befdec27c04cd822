/*
 * Walks the user through removing their account in two screen states. Picking a reason in the
 * radio group enables the agree menu, and agreeing swaps the reason list for the notice text and
 * starts a ten-second countdown on the read button. The read button then asks the server whether
 * removal may go on. A successful check opens a confirm dialog, and confirming requests a
 * verification code; when that succeeds, RemoveVercodeActivity opens with the chosen reason in its
 * bundle. countdownRunning and updateLayoutState together decide which state is shown, and back
 * first leaves the notice state before it leaves the activity.
 */
package com.renrorex.ims.activity.account.manage

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import app.db.PrefsStore
import app.network.ApiObserver
import app.util.DialogFactory
import app.util.ErrorCodeHandler
import app.util.RxUtils
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class AccountRemoveActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Length of the reading countdown in seconds; startCountdown copies it into a local counter,
     * so every restart begins at the full value.
     */
    private val countdownSeconds = 10
    /**
     * Subscription of the running countdown, disposed when the countdown restarts, ends, or is
     * left through the back button.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Text of the selected radio button, set by onReasonChecked and passed on as "reason"; the
     * agree menu stays disabled until a choice is made, so it is normally filled before use.
     */
    private var reason = ""
    lateinit var btnBack: ImageButton
    lateinit var textTitle: TextView
    lateinit var textMenu: TextView
    lateinit var textTip: TextView
    lateinit var mReasonGroup: RadioGroup
    lateinit var mScrollNotion: ScrollView
    lateinit var mBtnRead: Button
    /**
     * True while the notice state is shown; it drives updateLayoutState and the two-step behaviour
     * of the back button.
     */
    private var countdownRunning = false

    /**
     * There is no presenter; every request goes straight through RequestManager.
     */
    override fun createPresenter(): BasePresenter<*>? = null

//    评估是否可注销
    private fun checkRemovable() {

        // Success means removal may go on, so the confirm dialog opens; failure code 913 gets its
        // own dialog, and any other code goes to the shared ErrorCodeHandler.
        RequestManager.getInstance().checkAccountBindDevice(object :
            ApiObserver<BaseResponse>(true) {
            override fun onSuccess(response: BaseResponse?) {
                showRemoveConfirmDialog()
            }

            override fun onFailure(msgCode: Int) {
                // The return keeps ErrorCodeHandler from also reporting code 913 after the dialog
                // is shown.
                if (msgCode == 913) {
                    showCannotRemoveDialog()
                    return
                }
                ErrorCodeHandler.handleErrorCode(
                    msgCode
                )
            }
        })

    }

    /**
     * Requests a code for the stored account with the type argument "4" and moves to the next
     * screen only on success, carrying the reason; known failure codes each map to their own
     * toast.
     */
    private fun sendVerifyCode() {
        RequestManager.getInstance()
            .getVerCode(PrefsStore.getAccount(), "4", object : ApiObserver<BaseResponse>() {
                override fun onSuccess(response: BaseResponse?) {
                    val bundle = Bundle()
                    bundle.putString("reason", reason)
                    toNextActivity(RemoveVercodeActivity::class.java, bundle)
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
                            // A code not listed above shows the generic failure toast only when
                            // ErrorCode.isCloudError returns false.
                            if (!ErrorCode.isCloudError(msgCode)) {
                                ToastUtils.showError(R.string.act_send_vercode_fail)
                            }
                        }
                    }
                }
            })
    }

    //    启动倒计时
    private fun startCountdown() {
        // Worked trace: countdown starts at 10, the first tick fires at once and shows 10, each
        // later tick shows one less, and the eleventh tick, about ten seconds in, sees 0, restores
        // the read button and disposes the subscription.
        var countdown = countdownSeconds
        //如果之前该倒计时还在进行, 则先注销该倒计时
        if (countdownDisposable != null) {
            // Any earlier countdown is stopped first, so two timers never relabel the button at
            // the same time.
            if (!countdownDisposable!!.isDisposed) {
                RxUtils.dispose(countdownDisposable)
            }
        }

        // interval ticks off the main thread; observeOn moves each tick to the main thread because
        // the subscriber changes views.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it: Long? ->
                if (countdown == 0) {
                    mBtnRead.isEnabled = true
                    mBtnRead.alpha = 1.0f
                    mBtnRead.setText(R.string.notion_read)
                    // By the time the count reaches 0 the field holds this subscription, so
                    // disposing it here stops all further ticks.
                    RxUtils.dispose(countdownDisposable)
                    return@subscribe
                }
                // The label is formatted with the seconds still left before the button is
                // restored.
                val str = resources.getString(R.string.notion_tip, countdown)
                mBtnRead.text = str
                countdown--
            }

    }

    override fun getContentViewResId(): Int = R.layout.activity_account_remove

    override fun initActivity(savedInstanceState: Bundle?) {
        btnBack = findViewById(R.id.btn_back)
        textTitle = findViewById(R.id.text_title)
        textMenu = findViewById(R.id.text_menu)
        textTip = findViewById(R.id.text_tip)
        mReasonGroup = findViewById(R.id.reason)
        mScrollNotion = findViewById(R.id.scroll_notion)
        mBtnRead = findViewById<Button>(R.id.btn_read)

        setupViews()
        // The activity opens in the reason state because countdownRunning starts false.
        updateLayoutState(countdownRunning)

    }

    private fun setupViews() {
        textTitle.setText(R.string.account_remove)
        textMenu.setText(R.string.agree)
        textMenu.visibility = View.VISIBLE
        // Agree stays disabled until onReasonChecked enables it, so the notice cannot be reached
        // without a reason.
        textMenu.isEnabled = false
        btnBack.setOnClickListener { v -> this.onBackClicked(v) }
        textMenu.setOnClickListener { v -> this.onAgreeClicked(v) }
        mBtnRead.setOnClickListener { v -> this.onNextClicked(v) }
        mReasonGroup.setOnCheckedChangeListener { group, checkedId -> this.onReasonChecked(group, checkedId) }
    }

    private fun onBackClicked(view: View) {
        // In the notice state, back returns to the reason list: the timer stops and the read
        // button is dimmed and disabled, so the next agree starts from a locked button; the chosen
        // reason is kept.
        if (this.countdownRunning) {
            this.countdownRunning = false
            this.mBtnRead.isEnabled = false
            this.mBtnRead.alpha = 0.4f
            RxUtils.dispose(this.countdownDisposable)
            this.updateLayoutState(this.countdownRunning)
        } else {
            onBackPressed()
        }
    }

    private fun onAgreeClicked(view: View) {
        // The flag is set before updateLayoutState so the notice state is shown, and only then
        // does the countdown start.
        this.countdownRunning = true
        this.updateLayoutState(this.countdownRunning)
        this.startCountdown()
    }

    private fun onNextClicked(view: View) {
        this.checkRemovable()
    }

    private fun onReasonChecked(group: RadioGroup, checkedId: Int) {
        // Any checked change enables agree; reason changes only for the four listed ids and
        // otherwise keeps its previous value.
        this.textMenu.isEnabled = true
        when (checkedId) {
            R.id.r_other -> {
                this.reason = findViewById<RadioButton>(R.id.r_other).text.toString()
            }
            R.id.r_no_use -> {
                this.reason = findViewById<RadioButton>(R.id.r_no_use).text.toString()
            }
            R.id.r_not_like -> {
                this.reason = findViewById<RadioButton>(R.id.r_not_like).text.toString()
            }
            R.id.r_security -> {
                this.reason = findViewById<RadioButton>(R.id.r_security).text.toString()
            }
        }
    }

    /**
     * With reading true, the notice scroll and read button show while the tip, reason list and
     * agree menu hide; with false it is the reverse. Every view is set on each call, so the screen
     * never shows parts of both states.
     */
    private fun updateLayoutState(reading: Boolean) {
        this.mBtnRead.visibility = if (reading) View.VISIBLE else View.GONE
        this.mScrollNotion.visibility = if (reading) View.VISIBLE else View.GONE
        this.textTip.visibility = if (reading) View.GONE else View.VISIBLE
        this.mReasonGroup.visibility = if (reading) View.GONE else View.VISIBLE
        this.textMenu.visibility = if (reading) View.GONE else View.VISIBLE
    }

    private fun showRemoveConfirmDialog() {
        // The message is formatted with the stored account; the confirm callback runs
        // onRemoveConfirmed, which sends the verification code.
        val dialog = DialogFactory.createTwoButtonDialog(
            this,
            getString(R.string.remove_warning_info, PrefsStore.getAccount()),
            "",
            getString(R.string.remove_warning_title),
            { this.onRemoveConfirmed() })
        dialog.show()
    }

    private fun onRemoveConfirmed() {
        sendVerifyCode()

    }

    private fun showCannotRemoveDialog() {
        // Only an acknowledgement: its callback does nothing, and the user stays on this screen.
        val dialog = DialogFactory.createAlertDialog(
            this,
            getString(R.string.remove_cannot_info),
            "",
            { this.doNothing() })
        dialog.show()
    }

    private fun doNothing() {
    }
}
