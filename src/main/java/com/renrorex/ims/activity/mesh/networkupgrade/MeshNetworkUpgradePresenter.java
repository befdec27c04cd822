/*
 * Runs the upgrade screen's requests through the request manager and reports each result to the
 * attached view. checkAppointUpgrade picks the starting state: it shows a scheduled upgrade, loads
 * the upgrade list, or goes straight to progress. loadUpgradeInfo can also switch to progress.
 * queryUpgradingStatus polls itself: after a failure, or while still upgrading, it schedules
 * another query five seconds later. detachView disposes the pending timer. Callbacks that touch
 * the view check it for null first.
 */
package com.renrorex.ims.activity.mesh.networkupgrade;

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

import contract.MeshNetworkUpgradeView;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class MeshNetworkUpgradePresenter extends BasePresenter<MeshNetworkUpgradeView> {
    /**
     * Delay in milliseconds before the next progress query. It is passed to Observable.timer, so
     * each wait starts after the previous response rather than at a fixed rate.
     */
    private int pollIntervalMs = 5000;

    /**
     * Holds the most recently scheduled progress query. Disposing it in detachView cancels the
     * wait before that query fires.
     */
    private Disposable timerDisposable;

    MeshNetworkUpgradePresenter(MeshNetworkUpgradeView view) {
        attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.dispose(timerDisposable);
    }

    /**
     * 查询网络升级信息
     *
     * <p>
     * 根据网络升级状态，选择对应升级界面状态
     * </p>
     */
    public void loadUpgradeInfo() {
        mRequestManager.getNetworkUpgradeList(new ApiObserver<NetworkUpgradeInfoBean>() {
            @Override
            public void onSuccess(NetworkUpgradeInfoBean networkUpgradeInfoBean) {
                if (view != null) {
                    // An is_upgrading of 1 switches to progress polling, and any other value shows
                    // the upgrade list. For example, 0 leads to onUpgradeListSuccess.
                    if (networkUpgradeInfoBean.getIs_upgrading() == 1) {
                        queryUpgradingStatus();
                    } else {
                        view.onUpgradeListSuccess(networkUpgradeInfoBean);
                    }
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onUpgradeListFailed(code);
                }
            }
        });
    }

    /**
     * 查询当前升级进度
     *
     * <p>
     * 升级中轮询
     * </p>
     */
    public void queryUpgradingStatus() {
        mRequestManager.getWholeUpgradingList(new ApiObserver<UpgradingBean>() {
            @Override
            public void onSuccess(UpgradingBean upgradingBean) {
                if (view != null) {
                    view.onUpgradingStatus(upgradingBean);
                    // Rescheduling only while is_upgrading is 1 ends the polling once the server
                    // reports another value. The view has already received that final status.
                    if (upgradingBean.getIs_upgrading() == 1) {
                        scheduleUpgradeCheck();
                    }
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onUpgradeListFailed(code);
                    // A failure is reported like the other list failures and still reschedules, so
                    // a transient error does not stop the polling.
                    scheduleUpgradeCheck();
                }
            }
        });
    }

    private void scheduleUpgradeCheck() {
        // A one-shot timer, not an interval. Each firing issues a single query, and that query's
        // response decides whether another timer starts. Results are observed on the main thread.
        timerDisposable = Observable.timer(pollIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        queryUpgradingStatus();
                    }
                });
    }

    /**
     * 升级新版本
     *
     * @param body 预约升级参数
     */
    public void submitAppointUpgrade(AppointUpgradeBody body) {
        mRequestManager.orderUpgrade(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (view != null) {
                    view.onAppointUpgradeSuccess();
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onAppointUpgradeFailed(code);
                }
            }
        });
    }

    /**
     * 立即升级新版本
     *
     * @param list 指定升级参数
     */
    public void submitSnUpgrade(List<RouterUpgradeBody.SnInfoBean> list) {
        mRequestManager.upgradeDevices(list, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Success goes straight into progress polling instead of notifying the view. Only
                // a failure reaches onUpgradeResult.
                queryUpgradingStatus();
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onUpgradeResult(code);
                }
            }
        });
    }

    /**
     * 检查是否有预约升级
     *
     * <p>
     * 如果有预约升级且 judge 为 false，通知界面显示预约升级
     * </p>
     */
    public void checkAppointUpgrade(final boolean judge) {
        mRequestManager.getOrderUpgrade(new ApiObserver<AppointUpgradeBean>() {
            @Override
            public void onSuccess(AppointUpgradeBean appointUpgradeBean) {
                // This branch is taken when no scheduled devices exist (a null bean, or a null or
                // empty dev_list) or when judge is true. For example, judge false with two devices
                // in dev_list calls onAppointUpgradeSuccess, and judge true with is_upgrading 1
                // polls progress.
                if ((appointUpgradeBean == null || appointUpgradeBean.getDev_list() == null || appointUpgradeBean.getDev_list().isEmpty()) || judge) {
                    // Any nonzero is_upgrading counts here, unlike the check for 1 in
                    // loadUpgradeInfo. A null bean falls through to loadUpgradeInfo.
                    if (appointUpgradeBean != null && appointUpgradeBean.getIs_upgrading() != 0) {
                        queryUpgradingStatus();
                    } else {
                        loadUpgradeInfo();
                    }
                } else {
                    if (view != null) {
                        view.onAppointUpgradeSuccess();
                    }
                }
            }

            @Override
            public void onFailure(int code) {
                // On failure the list is loaded instead, but only while a view is attached.
                if (view != null) {
                    loadUpgradeInfo();
                }
            }
        });
    }

    /**
     * 获取最新固件版本描述
     */
    public void getUpgradeDescription(String fw_id, String dev_list, String isOffLineId) {
        mRequestManager.getUpgradeDescription(fw_id, dev_list, new ApiObserver<UpgradeDesBean>() {
            @Override
            public void onSuccess(UpgradeDesBean upgradeDesBean) {
                if (view != null) {
                    // isOffLineId is not sent with the request. It is handed back to the view
                    // together with the description.
                    view.onUpgradeDescSuccess(upgradeDesBean, isOffLineId);
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onUpgradeListFailed(code);
                }
            }
        });
    }
}
