/*
 * Shows the verification-code step. On load it starts a 60-second lock on the Next button, and it
 * sends each completed code from CodeEditText to BindWechatActivity.submitVerifyCode. When the
 * countdown ends, the button re-enables as a resend control. The countdown is an RxJava interval
 * delivered on the main thread, with its state in countdownSeconds and countdownDisposable.
 * onPause stops it and records the time, onResume subtracts the paused seconds and restarts or
 * finishes it, and onDestroyView disposes it.
 */
package com.renrorex.ims.activity.account.bindwx;

import app.util.RxUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.widget.CodeEditText;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class BindVerCodeFragment extends BasePresenterFragment {

    @BindView(R.id.page_title)
    TextView pageTitle;
    @BindView(R.id.text_tip)
    TextView textTip;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edit_code)
    CodeEditText editCode;

    private String phoneNumber;
    private String verifyCode;

    /**
     * Seconds still to show; each tick decrements it until it reaches zero.
     */
    private int countdownSeconds = 0;
    private Disposable countdownDisposable;
    /**
     * Time of the last pause in whole epoch seconds; zero means no pause is pending, so onResume
     * adjusts only after a recorded onPause.
     */
    private long lastPauseTime;

    /**
     * Runs once at subscribe time and then every second. It writes the current count, then
     * finishes at zero or decrements. Example: startCountdown(3) shows 3, 2 and 1 at about 0, 1
     * and 2 seconds. At about 3 seconds it writes 0, then replaces it with the resend text,
     * enables the button and disposes the interval.
     */
    private void onCountdownTick(Long i) throws Exception {
        if (btnNext != null) {
            String nextText = getString(R.string.resend_tip, Integer.valueOf(countdownSeconds));
            btnNext.setText(nextText);
        }
        if (countdownSeconds == 0) {
            btnNext.setEnabled(true);
            btnNext.setText(R.string.resend);
            RxUtils.dispose(countdownDisposable);
        } else {
            countdownSeconds--;
        }
    }

    public static BindVerCodeFragment newInstance(String phoneNumber) {
        BindVerCodeFragment fragment = new BindVerCodeFragment();
        Bundle args = new Bundle();
        args.putString("phoneNumber", phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ver_code;
    }

    @Override
    public void loadData() {

        pageTitle.setText(R.string.RENROREXVeri);
        textTip.setVisibility(View.VISIBLE);

        // newInstance always puts this argument in, so the bundle is present when created that
        // way.
        phoneNumber = getArguments().getString("phoneNumber");

        editCode.setInputListener(new CodeEditText.InputListener() {
            @Override
            public void onInputChanged(String msg) {

            }

            @Override
            public void onInputComplete(String number) {
                verifyCode = number;
                ((BindWechatActivity) getActivity()).submitVerifyCode(verifyCode);
            }
        });
        // The button stays disabled for 60 seconds after the page first loads.
        startCountdown(60);

    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                ((BindWechatActivity) getActivity()).sendVerifyCode(phoneNumber);
                startCountdown(60);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the interval so no ticks run against the destroyed view.
        RxUtils.dispose(countdownDisposable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The interval is disposed here, so no ticks run while paused; the elapsed time is
        // recovered in onResume instead.
        lastPauseTime = System.currentTimeMillis() / 1000;
        RxUtils.dispose(countdownDisposable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subtract the time spent paused from the remaining countdown
        if (lastPauseTime > 0) {
            // Example: 40 seconds left and a 15-second pause gives 25 and a restart; a 50-second
            // pause gives -10, so the button is re-enabled directly.
            int seconds = (int) (System.currentTimeMillis() / 1000 - lastPauseTime);
            countdownSeconds -= seconds;
            if (countdownSeconds > 0) {
                startCountdown(countdownSeconds);
            } else {
                btnNext.setEnabled(true);
                btnNext.setText(R.string.resend);
                RxUtils.dispose(countdownDisposable);
            }
            // Resetting to zero keeps a later onResume without a pause from subtracting again.
            lastPauseTime = 0;
        }
    }

    protected void startCountdown(int duration) {
        // Setting the count first means the immediate first tick shows the new duration.
        countdownSeconds = duration;
        btnNext.setEnabled(false);
        // Any running interval is disposed before a new one starts, so two intervals never
        // decrement the same counter.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        // interval(0, 1, SECONDS) emits at once and then every second on a background scheduler;
        // observeOn moves the ticks to the main thread so they can touch the button.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCountdownTick);
    }
}
