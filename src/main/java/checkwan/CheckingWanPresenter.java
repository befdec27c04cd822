/*
 * Polls the device's network check until it settles and reports the outcome to the attached view.
 * The constructor attaches the view and sends the first request at once. An online status goes on
 * to read the WAN settings, and an unsettled status or a failed request schedules another check
 * after a delay. retryCount is shared across these attempts and is reset whenever a final answer
 * is reached. detachView cancels a pending timer, and every callback first checks isAttachView so
 * a closed screen gets no callbacks.
 */
package checkwan;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean;
import com.renrorex.ims.network.bean.response.WanDataBean;

import java.util.concurrent.TimeUnit;

import app.network.ApiObserver;
import app.util.RxUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Asks the device for its network check until it settles: status 4 (online) reads the WAN
 * settings, status 0 or error "2"/"3" means no WAN link, 1 to 3 are polled again.
 */
public class CheckingWanPresenter extends BasePresenter<CheckingWanView> {

    /**
     * With 10 retries and 3000 ms between them, a device that never settles gets 11 requests and
     * about 30 s of waiting before onCheckFailed.
     */
    private final int MAX_RETRIES = 10;
    private final int DELAY_MILLIS = 3000;
    private int retryCount;
    private Disposable timerSubscription;

    public CheckingWanPresenter(CheckingWanView view) {
        attachView(view);
        checkWan();
    }

    public void checkWan() {
        mRequestManager.checkNetwork(new ApiObserver<NetworkCheckBean>() {
            @Override
            public void onSuccess(NetworkCheckBean data) {
                if (!isAttachView()) return;
                String errcode = data.getErrcode();
                // The error code is checked before the status, so errcode "2" or "3" reports no
                // WAN even when the status is 4.
                if ("2".equals(errcode) || "3".equals(errcode) || data.getStatus() == 0) {
                    retryCount = 0;
                    view.onNoWan();
                } else if (data.getStatus() == 4) {
                    retryCount = 0;
                    loadWanConfigs();
                } else {
                    // Any other status, including values other than 1 to 3, is polled again.
                    retry();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed request uses the same retry budget as an unsettled status.
                retry();
            }
        });
    }

    private void loadWanConfigs() {
        mRequestManager.getLocalWanConfig(new ApiObserver<WanDataBean>() {
            @Override
            public void onSuccess(WanDataBean data) {
                if (!isAttachView()) return;
                // An empty list of WAN settings counts as no WAN. Otherwise the access mode passed
                // to the view comes from the first entry.
                if (data.getWan_config() == null || data.getWan_config().isEmpty()) {
                    view.onNoWan();
                } else {
                    view.onWanConfigs(data.getWan_config().get(0).getMode(), data.getWan_config());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed settings read is not retried and ends the check at once.
                if (isAttachView()) view.onCheckFailed();
            }
        });
    }

    private void retry() {
        if (!isAttachView()) return;
        if (retryCount >= MAX_RETRIES) {
            // The counter is reset so that a later call to checkWan starts with the full retry
            // budget.
            retryCount = 0;
            view.onCheckFailed();
            return;
        }
        retryCount++;
        // The next checkWan starts on the main thread. The handle is kept so that detachView can
        // cancel a timer that has not yet fired.
        timerSubscription = Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> checkWan(), Throwable::printStackTrace);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing after detach keeps a pending timer from sending another request.
        RxUtils.dispose(timerSubscription);
    }
}
