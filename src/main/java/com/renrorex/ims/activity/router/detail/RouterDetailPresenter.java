/*
 * Keeps a router detail screen in step with the server for one device, identified by the serial
 * number stored through loadDeviceInfo. While the screen is resumed it polls: getMaintainInfo
 * pushes reboot and upgrade flags to the view and then arms a two-second timer. Each tick of that
 * timer calls getMaintainInfo again, along with getProjectInfo and, when the PoE flag is set,
 * fetchPoeStatus, so every tick starts the next cycle. The resumed flag and the single
 * timerDisposable are the shared state that starts and stops this loop, and onPause clears both.
 * The other methods send one-off requests and report their outcome through the attached view,
 * mostly after checking isAttachView.
 */
package com.renrorex.ims.activity.router.detail;

import android.text.TextUtils;

import contract.RouterDetailView;
import app.db.PrefsStore;
import app.network.ApiObserver;
import app.util.ErrorCodeHandler;
import app.util.ViewUtils;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ProjectInfoBody;
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody;
import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean;
import com.renrorex.ims.network.bean.router.PoeRebootBean;
import com.renrorex.ims.network.bean.router.PoeRebootBody;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RouterDetailPresenter extends BasePresenter<RouterDetailView> {
    /**
     * Holds the pending poll timer. schedulePolling replaces it and onPause disposes it, so
     * repeated scheduling keeps at most one timer alive.
     */
    private Disposable timerDisposable;

    /**
     * Serial number of the device on screen, and null until loadDeviceInfo runs. The matching in
     * getMaintainInfo and checkVersion uses it, as do the requests started from polling.
     */
    private String sn;
    /**
     * When true, each resume and each poll tick also requests PoE reboot status. Only
     * loadDeviceInfo sets it.
     */
    private boolean pendingPoeReboot;
    /**
     * Gate for the poll loop, since timer ticks do nothing while it is false. removeDevice also
     * clears it so that no refresh runs during a removal.
     */
    private boolean resumed;

    public RouterDetailPresenter(RouterDetailView view) {
        attachView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        getMaintainInfo();
        if (pendingPoeReboot) {
            fetchPoeStatus(sn);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Disposing here stops a timer that has not fired yet. Clearing resumed above covers a
        // tick that is already being delivered.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    private void getMaintainInfo() {
        HashMap<String, Integer> map = new HashMap<>();
        // The value sent under the projectid key comes from getNetworkType() on NetworkHelper.
        map.put("projectid", NetworkHelper.getInstance().getNetworkType());

        mRequestManager.getMaintainStatus(map, new ApiObserver<MeshMaintainResp>() {
            @Override
            public void onSuccess(MeshMaintainResp meshMaintainResp) {
                if (null != meshMaintainResp) {
                    List<MeshMaintainResp.MaintainBean> list = meshMaintainResp.getResult();

                    if (!ViewUtils.isEmpty(list)) {
                        boolean isUpgrading = false;
                        boolean isRebooting = false;
                        boolean isUpgrade = false;
                        boolean isManage = false;

                        // There is no break, so if several entries share the serial number the
                        // last one decides all four flags, and with no match every flag stays
                        // false. For example, status 2, is_rebooting 0, upgrade_status 1 and
                        // manage_mode 2 give upgrading true, rebooting false, upgrade true and
                        // manage true.
                        for (MeshMaintainResp.MaintainBean bean : list) {
                            if (TextUtils.equals(sn, bean.getSn())) {
                                isUpgrading = bean.getStatus() != 0;
                                isRebooting = (bean.getIs_rebooting() == 1);
                                isUpgrade = (bean.getUpgrade_status() == 1);
                                isManage = (bean.getManage_mode() == 2);
                            }
                        }

                        // The flags reach the view only when the list has entries. An empty list
                        // skips the view update but still reschedules below.
                        if (isAttachView())
                            view.updateRebootState(isUpgrading, isRebooting, isUpgrade, isManage);
                    }

                    // Rescheduling from the callback means the next poll starts two seconds after
                    // this response arrives, rather than on a fixed clock.
                    schedulePolling();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                // A failed request still reschedules, so polling carries on through request
                // errors.
                schedulePolling();
            }
        });
    }

    // Refreshes maintenance, router and PoE state again after two seconds while the screen is resumed.
    private void schedulePolling() {
        // The timer runs on the io scheduler and delivers its tick on the Android main thread,
        // where onNext touches the view and presenter fields.
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Disposing the previous subscription first leaves a single timer pending
                        // when polling is rescheduled before the old timer fired.
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                        timerDisposable = disposable;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Ticks that arrive after onPause or during removeDevice are dropped.
                        // Since nothing reschedules them, the loop stays stopped until the next
                        // onResume or a failed removal.
                        if (resumed) {
                            getMaintainInfo();
                            // Router info is requested with the device serial and the currently
                            // managed project id from PrefsStore.
                            ProjectInfoBody infoBody = new ProjectInfoBody(sn, null);
                            infoBody.setId(PrefsStore.getCurManageProjectId());
                            getProjectInfo(infoBody);
                            if (pendingPoeReboot) {
                                fetchPoeStatus(sn);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the handle is also nulled, so onPause has nothing left to
                        // dispose.
                        if (timerDisposable != null && !timerDisposable.isDisposed()) {
                            timerDisposable.dispose();
                            timerDisposable = null;
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Looks up this device's firmware version in the network upgrade list and shows it. An empty
     * string reaches the view when no entry matches.
     */
    protected void checkVersion() {
        mRequestManager.getNetworkUpgradeList(new ApiObserver<NetworkUpgradeInfoBean>() {
            @Override
            public void onSuccess(NetworkUpgradeInfoBean infoBean) {
                List<NetworkUpgradeInfoBean.UpgradeInfoList> list = infoBean.getResult();
                String version = "";

                if (!ViewUtils.isEmpty(list)) {
                    // The first device with a matching serial number wins.
                    outer:
                    for (NetworkUpgradeInfoBean.UpgradeInfoList lists : list) {
                        List<NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo> devList = lists.getDevlist();
                        if (!ViewUtils.isEmpty(devList)) {
                            for (NetworkUpgradeInfoBean.UpgradeInfoList.UpgradeInfo info : devList) {
                                if (TextUtils.equals(info.getSn(), sn)) {
                                    // The break outer statement leaves both loops at once, so
                                    // later groups are not searched.
                                    version = info.getVersion();
                                    break outer;
                                }
                            }
                        }
                    }
                }

                if (isAttachView())
                    view.showVersionInfo(version);
            }

            @Override
            public void onFailure(int errorCode) {
                // Error code 5002 gets the login_fail_code_5002 message. Every failure, whatever
                // its code, falls back to the default version display.
                if (errorCode == 5002) {
                    ToastUtils.showError(R.string.login_fail_code_5002);
                }

                if (isAttachView())
                    view.showVersionDefault();
            }
        });
    }

    /**
     * Sends a PoE reboot and hides the loading indicator whether the request succeeds or fails.
     * New PoE status arrives only through fetchPoeStatus.
     */
    protected void rebootPoe(PoeRebootBody body) {
        mRequestManager.rebootPoe(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView())
                    view.dismissLoading();

            }

            @Override
            public void onFailure(int errorCode) {
                if (errorCode == 5002) {
                    ToastUtils.showError(R.string.login_fail_code_5002);
                }
                if (isAttachView())
                    view.dismissLoading();
            }
        });
    }

    /**
     * Sends one serial number and action under the currently managed project. On success it
     * refreshes the maintenance flags at once, which also re-arms the poll timer.
     */
    protected void rebootDevice(String sn, String action) {
        MeshMaintainBody body = new MeshMaintainBody();
        body.projectid = PrefsStore.getCurManageProjectId();
        body.addSnInfoList(sn, action);

        mRequestManager.rebootDeviceNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                getMaintainInfo();
            }

            @Override
            public void onFailure(int errorCode) {
                if (errorCode == 5002) {
                    ToastUtils.showError(R.string.login_fail_code_5002);
                }
            }
        });
    }

    protected void refreshDeviceInfo() {
        // The first argument is an empty string and the device is given by the stored serial.
        // onRefresh runs only on success, and failures are silent.
        mRequestManager.refreshConfig("", sn, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (isAttachView())
                    view.onRefresh();
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    protected void removeDevice(NodeRemoveBody body) {
        // Polling is switched off before the request so that ticks do not refresh a device that is
        // being removed. On success it stays off.
        resumed = false;
        mRequestManager.removeDeviceNode(body, new ApiObserver<BaseResponse>(true) {
            @Override
            public void onSuccess(BaseResponse resp) {
                if (isAttachView())
                    view.onRemoveSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                // A failure restores polling and starts a new cycle straight away.
                resumed = true;
                schedulePolling();
                // Code 5002 has its own message. Other codes go to ErrorCodeHandler first, and the
                // generic delete-failed toast appears only when the handler returns false.
                if (errorCode == 5002) {
                    ToastUtils.showError(R.string.login_fail_code_5002);
                } else if (!ErrorCodeHandler.handleErrorCode(errorCode)) {
                    ToastUtils.showToast(R.string.toastDeleteFail);
                }

                if (isAttachView()) {
                    view.dismissProgress();
                }

            }
        });
    }

    /**
     * Starts an upgrade for the given serial entries. Success does nothing here, and only code
     * 5002 shows an error.
     */
    protected void upgradeDevice(List<RouterUpgradeBody.SnInfoBean> list) {
        mRequestManager.upgradeDevices(list, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse resp) {

            }

            @Override
            public void onFailure(int errorCode) {
                if (errorCode == 5002) {
                    ToastUtils.showError(R.string.login_fail_code_5002);
                }
            }
        });
    }

    protected void saveGlobalConfig(String name) {
        mRequestManager.saveGlobalConfig(name, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse resp) {
                if (isAttachView()) {
                    // The view receives one code per outcome, with 0 for success and the raw error
                    // code for failure.
                    view.onOperationResult(0);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onOperationResult(code);
                }
            }
        });
    }

    /**
     * Loads router info for the given body and hands it to the view. Each poll tick calls this.
     */
    protected void getProjectInfo(ProjectInfoBody body) {
        mRequestManager.getRouterInfo(body, new ApiObserver<RouterInfoBean>() {

            @Override
            public void onSuccess(RouterInfoBean meshResponse) {
                if (isAttachView()) {
                    view.showRouterInfo(meshResponse);
                }
            }

            @Override
            public void onFailure(int code) {
                if (code == 5002) {
                    ToastUtils.showError(R.string.login_fail_code_5002);
                }
            }
        });
    }

    /**
     * Failures are ignored. While pendingPoeReboot is set, the next resume or poll tick asks
     * again.
     */
    protected void fetchPoeStatus(String sn) {
        mRequestManager.getPoeRebootStatus(sn, new ApiObserver<PoeRebootBean>() {
            @Override
            public void onSuccess(PoeRebootBean poeRebootBean) {
                if (isAttachView())
                    view.showPoeRebootInfo(poeRebootBean);
            }

            @Override
            public void onFailure(int errorCode) {

            }
        });
    }

    /**
     * Must run before polling starts, because onResume and the timer read sn and pendingPoeReboot.
     */
    protected void loadDeviceInfo(String sn, boolean status) {
        this.sn = sn;
        this.pendingPoeReboot = status;
    }
}
