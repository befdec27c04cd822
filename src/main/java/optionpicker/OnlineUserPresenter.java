/*
 * Loads the online user list into the view and reloads it every 4 seconds while the polling flag
 * is true. It also reloads after a successful blacklist or time-rule save. startMonitoring stores
 * the request body that polling, onResume and the save callbacks reuse. Without it, they pass a
 * null body. Every view call is guarded by isAttachView.
 */
package optionpicker;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.request.BlackListBody;
import com.renrorex.ims.network.bean.request.TimeRuleBody;
import com.renrorex.ims.network.bean.router.OnlineUserBody;
import com.renrorex.ims.network.bean.router.OnlineUserListBean;
import com.renrorex.ims.widget.ToastUtils;

import app.network.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OnlineUserPresenter extends BasePresenter<OnlineUserView> {

    /**
     * Set only by startMonitoring; reused by refresh, onResume and the two save callbacks.
     */
    private OnlineUserBody userBody;
    /**
     * Subscription to the polling interval, checked by setPollingEnabled and onResume before
     * restarting.
     */
    private Disposable disposable;

    /**
     * Read by takeWhile on each tick; once a tick sees false, the stream completes and its
     * subscription ends up disposed, which is the state the restart checks look for.
     */
    private boolean polling = true;

    public OnlineUserPresenter(OnlineUserView view) {
        attachView(view);
    }

    public void fetchSummary() {
        // Failures are ignored here; only a success reaches the view, as showRefreshed.
        mRequestManager.refreshConfig("", "", new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (isAttachView()) {
                    view.showRefreshed();
                }
            }
        });
    }

    /**
     * 请求设备在线信息列表接口
     */
    public void loadOnlineUsers(OnlineUserBody userBody) {
        mRequestManager.getOnlineUserList(userBody, new ApiObserver<OnlineUserListBean>() {
            @Override
            public void onSuccess(OnlineUserListBean data) {
                if (isAttachView()) {
                    view.showOnlineUsers(data);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.errorResult(errorCode);
                }
            }
        });
    }

    /**
     * The tick count is ignored; only the current flag matters.
     */
    private boolean shouldPoll(Long aLong) throws Exception {
        return polling;
    }

    private void refresh(Long aLong) throws Exception {
        loadOnlineUsers(userBody);
    }

    public void startPolling() {
        // The first tick comes 4 seconds after subscribing, which is why startMonitoring loads
        // once directly; ticks are delivered on the main thread.
        disposable = Observable.interval(4, TimeUnit.SECONDS)
                .takeWhile(this::shouldPoll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refresh, Throwable::printStackTrace);
    }

    /**
     * 添加设备到黑名单
     */
    public void addToBlackList(BlackListBody body) {
        mRequestManager.setBlackList(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // The toast is shown even when the view is detached; only the view callback is
                // guarded.
                ToastUtils.showToast(2131822616);
                if (isAttachView()) {
                    view.setSuccess();
                }
                loadOnlineUsers(userBody);
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.errorResult(errorCode);
                }
            }
        });
    }

    public void startMonitoring(OnlineUserBody userBody) {
        this.userBody = userBody;

        loadOnlineUsers(userBody);
        startPolling();
    }


    public void setPollingEnabled(boolean pollingEnabled) {
        this.polling = pollingEnabled;
        if (pollingEnabled) {
            // Restarts only when an earlier stream has ended; if polling never started, disposable
            // is null and nothing happens.
            if (disposable != null && disposable.isDisposed()) {
                startPolling();
            }
        }
    }

    /**
     * 保存时间规则，提示文字取决于 enable
     */
    public void saveTimeRule(TimeRuleBody body, final boolean enable) {
        mRequestManager.setTimeRule(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.errorResult(code);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                // The toast text depends on enable; the reload afterwards uses the stored
                // userBody, not the saved body.
                ToastUtils.showToast(enable ? 2131822637 : 2131821143);
                if (isAttachView()) {
                    view.setSuccess();
                }
                loadOnlineUsers(userBody);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops at the next tick rather than at once; if onResume comes first, the same
        // stream simply keeps running.
        polling = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        polling = true;
        // Reloads right away on resume, then restarts polling only if the previous stream has
        // already completed.
        loadOnlineUsers(userBody);
        if (disposable != null && disposable.isDisposed()) {
            startPolling();
        }
    }
}
