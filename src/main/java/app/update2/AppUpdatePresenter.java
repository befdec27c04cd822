/*
 * Drives an update view through request-manager calls and guards each view call against a detached
 * view. Some calls chain into others. A failed cloud upgrade query falls back to the app version
 * check, and a successful device notification fetch schedules the next one six seconds later while
 * resumed. A failed version statistic report retries after a delay. Both timers share one
 * disposable, which detachView releases, and resuming reloads a feature map from a remote key.
 */
package app.update2;

import app.db.PrefsStore;
import app.network.ApiObserver;
import app.util.RxUtils;

import com.google.gson.Gson;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.DevIconResponse;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.account.AppNewVersionInfo;
import com.renrorex.ims.network.bean.response.CloudUpgradeBean;
import com.renrorex.ims.network.bean.response.SingleKeyBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class AppUpdatePresenter extends BasePresenter<AppUpdateView> {
    /**
     * Delay before retrying the version statistic report.
     */
    private int delayMillis = 1000;
    /**
     * Holds whichever timer subscribed last; detachView disposes it so no timer callback runs
     * after detach.
     */
    private Disposable timerDisposable;
    /**
     * Set by checkFirmwareUpdate; the retry timer re-runs the check only while it is true.
     */
    private boolean needsUpgrade = false;
    /**
     * Gates notification polling; pausing stops the chain, and only another
     * fetchDeviceNotifications call starts it again.
     */
    private boolean resumed;

    public AppUpdatePresenter(AppUpdateView view) {
        attachView(view);
    }

    private void scheduleVersionCheck() {
        timerDisposable = Observable.timer(delayMillis, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long l) throws Exception {
                if (needsUpgrade) {
                    checkFirmwareUpdate();
                }
            }
        });
    }

    /**
     * One-shot timer on the main thread; onSubscribe disposes any earlier timer first, so only one
     * poll is pending at a time.
     */
    private void scheduleRetryTimer() {
        Observable.timer(6000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
                timerDisposable = disposable;
            }

            @Override
            public void onNext(Long l) {
                if (resumed) {
                    fetchDeviceNotifications();
                }
            }

            @Override
            public void onError(Throwable th) {
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                    timerDisposable = null;
                }
            }
        });
    }

    /**
     * Only a value of type json is parsed, into a map for the network helper's speed map; failures
     * leave the map untouched.
     */
    private void fetchExperienceFlags() {
        this.mRequestManager.getSingleKey("experience_func_support", new ApiObserver<SingleKeyBean>() {
            @Override
            public void onSuccess(SingleKeyBean singleKeyBean) {
                if (singleKeyBean.getData().getField_type().equals("json")) {
                    String str = (String) singleKeyBean.getData().getField_value();
                    Gson jsonObject = new Gson();
                    NetworkHelper.getInstance().setSpeedMap(jsonObject.fromJson(str, HashMap.class));
                }
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.dispose(this.timerDisposable);
    }

    /**
     * The view receives null when the request fails.
     */
    public void fetchAppVersion() {
        this.mRequestManager.checkAppVersion(new ApiObserver<AppNewVersionInfo>(true) {
            @Override
            public void onSuccess(AppNewVersionInfo appNewVersionInfo) {
                if (isAttachView()) {
                    view.showAppVersion(appNewVersionInfo);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.showAppVersion(null);
                }
            }
        });
    }
    public void fetchCloudUpgrade() {
        this.mRequestManager.getCloudUpgradeInfo(new ApiObserver<CloudUpgradeBean>(true) {
            @Override
            public void onSuccess(CloudUpgradeBean cloudUpgradeBean) {
                if (isAttachView()) {
                    view.showCloudUpgrade(cloudUpgradeBean);
                }
            }

            // Falls back to the app version check, so the view still gets a version callback.
            @Override
            public void onFailure(int errorCode) {
                fetchAppVersion();
            }
        });
    }
    /**
     * Compares the stored version with a fixed version string and, if they differ, reports the
     * stored one. Success stores the fixed string, so the report happens once; failure retries
     * after delayMillis.
     */
    public void checkFirmwareUpdate() {
        String version = PrefsStore.getVersion();
        boolean equals = version.equals("1.8.50");
        this.needsUpgrade = !equals;
        if (!equals) {
            this.mRequestManager.downloadStatistic(version, new ApiObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    PrefsStore.setVersion("1.8.50");
                }

                @Override
                public void onFailure(int errorCode) {
                    scheduleVersionCheck();
                }
            });
        }
    }

    public void fetchDevIcons() {
        this.mRequestManager.getDevImages(new ApiObserver<DevIconResponse>(true) {
            @Override
            public void onSuccess(DevIconResponse devIconResponse) {
                if (view != null) {
                    view.showDevIcons(devIconResponse);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (view != null) {
                    view.showDevIcons(null);
                }
            }
        });
    }

    /**
     * Success shows the list and schedules the next poll; failure reports to the view and ends
     * polling.
     */
    public void fetchDeviceNotifications() {
        this.mRequestManager.getDeviceNotify(new ApiObserver<DeviceNotifyBean>() {
            @Override
            public void onSuccess(DeviceNotifyBean deviceNotifyBean) {
                if (view != null) {
                    view.showDeviceNotifications(deviceNotifyBean.getDeviceNotifyList());
                    scheduleRetryTimer();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (view != null) {
                    view.onDeviceNotifyFailed();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        fetchExperienceFlags();
    }
}
