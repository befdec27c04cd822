/*
 * Runs a device setup sequence: configureWan sends a WAN configuration list, checkNetwork then
 * polls connectivity, and a status of 4 leads requestMeshId to fetch the mesh id. Each step method
 * records itself in step before its request, so the single delayed timer in scheduleStep can rerun
 * whichever step is current. Four retry counters cap how often each step repeats, and
 * resetRetryCounters clears all of them when any step gives up. Results reach the screen through
 * GuideDhcpView callbacks.
 */
package app.guide.dhcp;

import app.network.ApiObserver;
import app.network.ErrorBodyObserver;
import app.util.RxUtils;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.MeshIdBean;
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.bean.response.WanDataRep;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import log.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

public class GuideDhcpPresenter extends BasePresenter<GuideDhcpView> {

    /**
     * Wait before each rerun; at 3000 ms, ten status retries add about 30 seconds of waiting.
     */
    private int delayMillis = 3000;

    /**
     * Each counter caps one kind of retry; statusRetryCount is shared by pending statuses 1 to 3
     * and by failed network checks, so both together stop at ten.
     */
    private int networkRetryCount;
    private int wanRetryCount;
    private int statusRetryCount;
    private int meshIdRetryCount;

    private final int STEP_WAN_CONFIG = 0;
    private final int STEP_NETWORK_CHECK = 1;
    private final int STEP_MESH_ID = 2;
    private final int UNKNOWN_STEP = -1;


    /**
     * Written at the start of each step method and read by the timer in scheduleStep, so a rerun
     * repeats the most recently started step.
     */
    private int step;
    /**
     * Kept so the WAN step can resend the same list on a rerun; scheduleStep skips that rerun
     * while this is null.
     */
    private List<WanConfig> wanConfigs;
    /**
     * Holds only the latest timer, because each scheduleStep call replaces it.
     */
    private Disposable timerSubscription;

    private final int MAX_STATUS_RETRIES = 10;
    private final int MAX_MESH_ID_RETRIES = 8;
    private final int MAX_NETWORK_RETRIES = 5;
    private final int MAX_WAN_RETRIES = 5;

    public GuideDhcpPresenter(GuideDhcpView view) {
        this.attachView(view);
    }

    private void requestMeshId() {
        step = STEP_MESH_ID;
        mRequestManager.getDeviceMeshId(new ApiObserver<MeshIdBean>() {
            @Override
            public void onSuccess(MeshIdBean data) {
                view.showMeshId(data.getMesh_id());
            }

            @Override
            public void onFailure(int errcode) {
                if (meshIdRetryCount < MAX_MESH_ID_RETRIES) {
                    meshIdRetryCount++;
                    scheduleStep();
                } else {
                    view.showError();
                    resetRetryCounters();
                }
            }
        });
    }

    private void checkNetwork() {
        step = STEP_NETWORK_CHECK;
        mRequestManager.checkNetwork(new ApiObserver<NetworkCheckBean>() {
            @Override
            public void onSuccess(NetworkCheckBean data) {
                int result = data.getStatus();
                String errcode = data.getErrcode();

                // An errcode of 2 or 3 is handled before the status and has its own limit: after
                // five reruns the view gets "2" with UNKNOWN_STEP.
                if ("2".equals(errcode) || "3".equals(errcode)) {
                    if (networkRetryCount < MAX_NETWORK_RETRIES) {
                        networkRetryCount++;
                        scheduleStep();
                        return;
                    }
                    resetRetryCounters();
                    view.showNetworkStatus("2", UNKNOWN_STEP);
                    return;
                }

                // A status outside 0 to 4 matches no case, so nothing is shown and no rerun is
                // scheduled.
                switch (result) {
                    case 0:
                        view.showNetworkStatus("0", 0);
                        break;
                    case 1:
                    case 2:
                    case 3:
                        // Example: the counter climbs from 0 to 10 over ten reruns; the eleventh
                        // pending result resets it and reports "0" with 3.
                        if (statusRetryCount < MAX_STATUS_RETRIES) {
                            statusRetryCount++;
                            scheduleStep();
                        } else {
                            resetRetryCounters();
                            view.showNetworkStatus("0", 3);
                        }
                        break;
                    case 4:
                        Logger.i("GuideDHCPPresenter", "检测到可以上网状态");
                        // Status 4 is the only path from the network check into the mesh id step.
                        requestMeshId();
                        break;
                }
            }

            @Override
            public void onFailure(int errcode) {
                if (statusRetryCount < MAX_STATUS_RETRIES) {
                    statusRetryCount++;
                    scheduleStep();
                } else {
                    view.showError();
                    resetRetryCounters();
                }
            }
        });
    }

    /**
     * Called only when a step gives up or the timer errors; successful paths leave the counts
     * where they were.
     */
    private void resetRetryCounters() {
        statusRetryCount = 0;
        networkRetryCount = 0;
        wanRetryCount = 0;
        meshIdRetryCount = 0;
    }

    // Re-runs the current step after the delay.
    private void scheduleStep() {
        // The timer fires once and is observed on the main thread, so the step methods and the
        // view calls run there.
        timerSubscription = Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   switch (step) {
                                       case STEP_WAN_CONFIG:
                                           if (wanConfigs != null) {
                                               configureWan(wanConfigs);
                                           }
                                           break;
                                       case STEP_NETWORK_CHECK:
                                           checkNetwork();
                                           break;
                                       case STEP_MESH_ID:
                                           requestMeshId();
                                           break;
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A timer error is reported like an exhausted status check, with "0" and
                        // 3.
                        resetRetryCounters();
                        view.showNetworkStatus("0", 3);
                    }
                }
                );
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing the stored timer keeps a queued rerun from firing after detaching.
        RxUtils.dispose(timerSubscription);
    }

    public void configureWan(List<WanConfig> wanConfigs) {
        this.wanConfigs = wanConfigs;
        step = STEP_WAN_CONFIG;


        mRequestManager.setLocalWanConfigList(wanConfigs, new ErrorBodyObserver<WanDataRep>() {
            @Override
            public void onSuccess(WanDataRep data) {
                // The success callback reruns this step up to five times and then shows an error;
                // only the failure callback moves on to checkNetwork.
                if (wanRetryCount < MAX_WAN_RETRIES) {
                    wanRetryCount++;
                    scheduleStep();
                    return;
                }
                view.showError();
                resetRetryCounters();
            }

            @Override
            public void onFailure(int errcode) {
                checkNetwork();
            }
        });
    }
}
