/*
 * Drives the wireless optimisation screen by loading the optimisation result, starting a run, and
 * polling the run's status to feed progress to the attached view. startOptimize and recoverStatus
 * both switch the view to the optimizing page and call queryStatus. queryStatus then books its
 * next call through delayStatusQuery and scheduleStatusQuery on a timer until the percent reaches
 * 100, the status leaves 1, or the view detaches. Callbacks check isAttachView before touching
 * view, because replies and timers can arrive after the screen has gone.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.response.OptimizeStatusBean;
import com.renrorex.ims.network.bean.response.WirelessOptimizeBean;
import app.util.ViewUtils;
import com.renrorex.ims.widget.ToastUtils;

import app.network.ApiObserver;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import contract.WirelessOptimizeView;

import java.util.concurrent.TimeUnit;

/**
 * Title:无线信号优化的主控制器
 **/
public class WirelessOptimizePresenter extends BasePresenter<WirelessOptimizeView> {
    //轮询时间1s
    private final int pollIntervalMs = 1000;
    //错误重试时间
    private final int retryIntervalMs = 5000;
    //完成
    private final int completePercent = 100;
    //优化中
    private final int optimizeState = 1;

    /**
     * Attaches the view immediately, so isAttachView holds from construction until the view is
     * detached.
     */
    public WirelessOptimizePresenter(WirelessOptimizeView view) {
        attachView(view);
    }

    /**
     * Waits delayMs, then runs queryStatus on the main thread; queryStatus's own attach check
     * makes a poll that fires after detach do nothing.
     */
    private void scheduleStatusQuery(int delayMs) {
        Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        queryStatus();
                    }
                });
    }

    /**
     * Runs one status poll, returning at once when no view is attached, which also ends the
     * polling loop.
     */
    protected void queryStatus() {
        if (!isAttachView()) {
            return;
        }
        mRequestManager.getOptimizeStatus(new ApiObserver<OptimizeStatusBean>() {
            @Override
            public void onSuccess(OptimizeStatusBean result) {
                if (!isAttachView()) {
                    return;
                }
                // Only status 1 counts as optimizing; any other status ends the run through
                // showOptimizeDialog.
                if (result.getStatus() == optimizeState) { //优化中
                    int percent = result.getPercent();
                    // Below 100 the next poll is booked 1 s later, before the view updates; at 100
                    // or above polling stops, e.g. 40 polls again and 100 is done.
                    if (percent < completePercent) {
                        delayStatusQuery(WirelessOptimizePresenter.this, pollIntervalMs);
                    }
                    view.updateProgress(percent);
                } else {
                    view.showOptimizeDialog();
                }

            }

            @Override
            public void onFailure(int code) {
                if (!isAttachView()) {
                    return;
                }
                // Code 34 is handled as a finished run: progress jumps to 100 and no further poll
                // is scheduled.
                if (code == 34) {
                    view.updateProgress(100);
                    return;
                }
                // Other failures keep polling, 5 s later when the device has no network and 1 s
                // otherwise, and the view gets -1 as its progress.
                if (!ViewUtils.isNetworkAvailable(mApp)) {
                    delayStatusQuery(WirelessOptimizePresenter.this, retryIntervalMs);
                } else {
                    delayStatusQuery(WirelessOptimizePresenter.this, pollIntervalMs);
                }
                view.updateProgress(-1);


            }
        });

    }

    /**
     * Resumes a run already in progress: if the server reports status 1 and a view is attached, it
     * shows the optimizing page and the last percent, then starts polling; any other status or a
     * failure leaves the view unchanged.
     */
    protected void recoverStatus() {
        mRequestManager.getOptimizeStatus(new ApiObserver<OptimizeStatusBean>() {
            @Override
            public void onSuccess(OptimizeStatusBean result) {
                if (result.getStatus() == optimizeState && isAttachView()) {//优化中
                    view.showPage(optimizeState);
                    view.updateProgress(result.getPercent());
                    queryStatus();
                }
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * Fetches the optimisation result and shows it, or shows the empty state on any failure, but
     * only while a view is attached.
     */
    protected void loadOptimizeInfo() {
        mRequestManager.getWirelessOptimize(new ApiObserver<WirelessOptimizeBean>() {
            @Override
            public void onSuccess(WirelessOptimizeBean result) {
                if (!isAttachView()) {
                    return;
                }
                view.showResult(result);
            }

            @Override
            public void onFailure(int code) {
                if (!isAttachView()) {
                    return;
                }
                view.showEmptyResult();
            }
        });
    }

    /**
     * 开始或重新开始优化
     */
    protected void startOptimize() {
        // On success the optimizing page opens and polling begins with an immediate query.
        mRequestManager.startWirelessOptimize(new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse result) {
                if (!isAttachView()) {
                    return;
                }
                view.showPage(optimizeState);
                queryStatus();
            }

            @Override
            public void onFailure(int code) {
                // Cloud errors end here with no toast or page change; code 27 is treated like
                // success and moves to polling, while other codes show a start-error toast even
                // when the view is gone.
                if (ErrorCode.isCloudError(code)) {
                    return;
                }
                if (code != 27) {
                    ToastUtils.showToast(R.string.optimization_start_error);
                } else {
                    if (!isAttachView()) {
                        return;
                    }
                    view.showPage(optimizeState);
                    queryStatus();
                }
            }
        });
    }

    /**
     * 延时后再次查询优化状态
     *
     * @param pollIntervalMs
     */
    static void delayStatusQuery(WirelessOptimizePresenter presenter, int pollIntervalMs) {
        // Forwards to scheduleStatusQuery on the given presenter; the parameter shadows the field
        // pollIntervalMs, so the caller's value (1000 or 5000 here) is the delay.
        presenter.scheduleStatusQuery(pollIntervalMs);
    }


}
