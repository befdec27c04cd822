/*
 * Loads and shows router firmware upgrade state through UpgradeView. checkAppointUpgrade picks the
 * first request: an existing appointment, the live upgrade status, or the list of available
 * upgrades, and fetchNetworkUpgradeInfo can also hand off to the status fetch.
 * fetchUpgradingStatus polls itself every pollIntervalMillis through schedulePolling while an
 * upgrade runs or a fetch fails, and detachView disposes the pending poll. Callbacks touch the
 * view only after checking it is attached.
 */
package app.upgrade;

import app.network.ApiObserver;
import app.util.RxUtils;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.router.AppointUpgradeBean;
import com.renrorex.ims.network.bean.router.AppointUpgradeBody;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.bean.router.UpgradeDesBean;
import com.renrorex.ims.network.bean.router.UpgradingBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class UpgradePresenter extends BasePresenter<UpgradeView> {

    /**
     * Only the most recent poll timer is kept; schedulePolling overwrites it each time.
     */
    private Disposable pollingSubscription;
    private int pollIntervalMillis = 5000;

    public UpgradePresenter(UpgradeView view) {
        this.attachView(view);
    }

    private void schedulePolling() {
        // One-shot timer, observed on the main thread, that calls fetchUpgradingStatus again; the
        // loop goes on only while that call reschedules.
        pollingSubscription = Observable.timer(pollIntervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        fetchUpgradingStatus();
                    }
                });
    }

    public void checkAppointUpgrade(boolean isAppoint) {
        mRequestManager.getOrderUpgrade(new ApiObserver<AppointUpgradeBean>() {

            @Override
            public void onSuccess(AppointUpgradeBean data) {
                // Example: a non-empty device list with isAppoint false shows the appointment;
                // with isAppoint true the same data falls through to the upgrade checks.
                if (data != null && data.getDev_list() != null &&
                        !data.getDev_list().isEmpty() && !isAppoint) {
                    if (view != null) {
                        view.showAppointSuccess();
                    }
                } else if (data != null && data.getIs_upgrading() != 0) {

                    fetchUpgradingStatus();
                } else {
                    fetchNetworkUpgradeInfo();
                }
            }

            @Override
            public void onFailure(int errcode) {
                // A failed appointment lookup is not reported; it falls back to the upgrade list.
                if (view != null) {
                    fetchNetworkUpgradeInfo();
                }
            }
        });
    }

    public void fetchUpgradeDescription(String sn, String version, String str) {
        // Only sn and version are sent; str is handed back to the view unchanged.
        mRequestManager.getUpgradeDescription(sn, version, new ApiObserver<UpgradeDesBean>() {
            @Override
            public void onSuccess(UpgradeDesBean data) {
                if (view != null) {
                    view.showUpgradeDescription(data, str);
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (view != null) {
                    view.showError(errcode);
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing the stored timer cancels a poll that has not fired yet.
        RxUtils.dispose(pollingSubscription);
    }

    public void fetchNetworkUpgradeInfo() {
        mRequestManager.getNetworkUpgradeList(new ApiObserver<NetworkUpgradeInfoBean>() {
            @Override
            public void onSuccess(NetworkUpgradeInfoBean data) {
                if (view != null) {
                    if (data.getIs_upgrading() == 1) {
                        fetchUpgradingStatus();
                    } else {
                        view.showNetworkUpgradeInfo(data);
                    }
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (view != null) {
                    view.showError(errcode);
                }
            }
        });
    }

    public void fetchUpgradingStatus() {
        mRequestManager.getWholeUpgradingList(new ApiObserver<UpgradingBean>() {
            @Override
            public void onSuccess(UpgradingBean data) {
                if (view != null) {
                    view.showUpgradingStatus(data);
                    // Polling continues while the device reports 1 and stops on any other value.
                    if (data.getIs_upgrading() == 1) {
                        schedulePolling();
                    }
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (view != null) {
                    view.showError(errcode);
                    // A failed fetch also reschedules, so an error is shown once per interval
                    // until a fetch succeeds with a value other than 1.
                    schedulePolling();
                }
            }
        });
    }

    public void appointUpgrade(AppointUpgradeBody appointUpgradeBody) {
        mRequestManager.orderUpgrade(appointUpgradeBody, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int errcode) {
                if (view != null) {
                    view.showAppointError(errcode);
                }
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if(view!=null){
                    view.showAppointSuccess();
                }
            }
        });
    }

    public void upgradeBySns(List<String> sns) {
        List<RouterUpgradeBody.SnInfoBean> list = new ArrayList<>();
        for (String sn : sns) {
            // Each serial number is sent with a null second field.
            RouterUpgradeBody.SnInfoBean bean = new RouterUpgradeBody.SnInfoBean(sn, null);
            list.add(bean);
        }
        mRequestManager.upgradeDevices(list, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // Once the request is accepted the status fetch starts, which begins polling if an
                // upgrade is reported.
                fetchUpgradingStatus();
            }

            @Override
            public void onFailure(int errcode) {
                if (view != null) {
                    view.showSnUpgradeError(errcode);
                }

            }
        });
    }
}
