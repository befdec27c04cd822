/*
 * Second step of registration or reset: shows a code entry box and a resend button that stays
 * disabled during a countdown. When the code box reports a complete code, the code is forwarded to
 * RegisterOrResetActivity.submitVerifyCode. Tapping the button asks the activity to send a new SMS
 * to the phone number from the arguments and restarts a 60-second countdown. The countdown is an
 * RxJava interval whose ticks update the button label on the main thread; it is stopped on pause
 * and, on resume, restarted with the paused time subtracted.
 */
package com.renrorex.ims.activity.account.register;

import app.util.RxUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.widget.CodeEditText;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class InputSMSVerCodeFragment extends BasePresenterFragment {

    /**
     * 倒计时剩余秒数
     */
    private int remainingSeconds = 0;

    /**
     * 验证码输入框
     */
    @BindView(R.id.edit_code)
    CodeEditText editCode;

    /**
     * button
     */
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * 手机号
     */
    private String phoneNumber;

    /**
     * The current countdown. startCountdown replaces it, and the tick handler and lifecycle
     * methods dispose it.
     */
    private Disposable countdownSubscription;
    /**
     * Whole seconds since the epoch at the last onPause; 0 means no pause is waiting to be
     * accounted for in onResume.
     */
    private long pauseTimestamp;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_input_sms_vercode;
    }

    @Override
    public void loadData() {
        Bundle extras = getArguments();
        phoneNumber = extras.getString("phoneNumber");
        editCode.setInputListener(new CodeEditText.InputListener() {
            @Override
            public void onInputComplete(String code) {
                verifiedCode = code;
                ((RegisterOrResetActivity) getActivity()).submitVerifyCode(verifiedCode);
            }

            @Override
            public void onInputChanged(String code) {

            }
        });
        // The countdown starts at once because the activity moves to this step only from
        // onCodeSent, after a code has gone out.
        startCountdown(60);
    }

    public static InputSMSVerCodeFragment newInstance(String phoneNumber) {
        InputSMSVerCodeFragment fragment = new InputSMSVerCodeFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("phoneNumber", phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String verifiedCode;


    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next: {
                ((RegisterOrResetActivity) getActivity()).requestSmsCode(phoneNumber);
                // Restarts the countdown right away, without waiting for the result of the send.
                startCountdown(60);
                break;
            }
            default:
                break;
        }
    }


    /**
     * 验证码倒计时
     *
     * @param seconds 剩余时间
     */
    protected void startCountdown(int seconds) {
        remainingSeconds = seconds;
        btnNext.setEnabled(false);
        // Any running countdown is disposed first so that two intervals never decrement the same
        // counter.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
        // interval(0, 1, SECONDS) emits at once and then every second. Starting from 60, the label
        // runs from 60 down to 0 over 61 ticks before the button is re-enabled.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onCountdownTick(aLong));
    }

    private void onCountdownTick(Long aLong) throws Exception {
        if (btnNext != null) {
            String nextStr = getString(R.string.send_code_count_down, remainingSeconds);
            btnNext.setText(nextStr);
        }
        // At zero, the label set just above is replaced with the send text and the interval stops;
        // otherwise the counter drops by one for the next tick.
        if (remainingSeconds == 0) {
            btnNext.setEnabled(true);
            btnNext.setText(R.string.send_code);
            RxUtils.dispose(countdownSubscription);
        } else {
            remainingSeconds--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxUtils.dispose(countdownSubscription);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stored in whole seconds so onResume can subtract the time spent paused.
        pauseTimestamp = System.currentTimeMillis() / 1000;
        RxUtils.dispose(countdownSubscription);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pauseTimestamp > 0) {
            // Example: paused with 40 seconds left and resumed 15 seconds later gives 40 - 15 =
            // 25, and the countdown restarts from 25.
            int pauseDuration = (int) (System.currentTimeMillis() / 1000 - pauseTimestamp);
            remainingSeconds -= pauseDuration;
            if (remainingSeconds > 0) {
                startCountdown(remainingSeconds);
            } else {
                btnNext.setEnabled(true);
                btnNext.setText(R.string.send_code);
                RxUtils.dispose(countdownSubscription);
            }
            // Reset so the same pause is not subtracted twice.
            pauseTimestamp = 0;
        }
    }

}
