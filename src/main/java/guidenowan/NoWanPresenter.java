/*
 * A one-shot timer loop: the constructor attaches the view and arms the first timer, and each
 * firing, delivered on the main thread, sends one network check. No link or a failed request arms
 * the next timer, so only one timer or request is pending at a time. The loop stops when a link
 * appears or the view detaches.
 */
package guidenowan;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean;

import java.util.concurrent.TimeUnit;

import app.network.ApiObserver;
import app.util.RxUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Polls the device's network check every 3 s while the no-WAN page is shown; once the status is
 * past 0 (a WAN link is there), the page goes back to the WAN check.
 */
public class NoWanPresenter extends BasePresenter<NoWanView> {

    private final int DELAY_MILLIS = 3000;
    /**
     * Only the latest timer is kept, which is the one detachView must cancel.
     */
    private Disposable timerSubscription;

    public NoWanPresenter(NoWanView view) {
        attachView(view);
        scheduleCheck();
    }

    private void scheduleCheck() {
        timerSubscription = Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> checkWanLink(), Throwable::printStackTrace);
    }

    private void checkWanLink() {
        mRequestManager.checkNetwork(new ApiObserver<NetworkCheckBean>() {
            @Override
            public void onSuccess(NetworkCheckBean data) {
                // A reply after detach neither navigates nor re-arms the timer, which ends the
                // loop.
                if (!isAttachView()) return;
                if (data.getStatus() > 0) {
                    view.goToCheckingWan();
                } else {
                    scheduleCheck();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) scheduleCheck();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.dispose(timerSubscription);
    }
}
