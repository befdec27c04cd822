/*
 * Fetches the node list and the per-node maintenance status for the reboot screen and keeps them
 * fresh by polling while the screen is resumed. onResume starts both requests. Each successful
 * list response is delivered to the view and then schedules a single 2-second timer whose tick
 * fires both requests again, so the list request drives the polling loop. onPause clears the
 * resumed flag and disposes the pending timer. rebootNodes sends the selected serial numbers and
 * asks the view to close its slide menu on success.
 */
package com.renrorex.ims.activity.routerreboot;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody;
import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import mvp.RouterRebootView;

import app.db.PrefsStore;
import app.network.ApiObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class RouterRebootPresenter extends BasePresenter<RouterRebootView> {

    /**
     * Holds the one pending refresh timer; scheduleRefresh disposes the previous one before
     * storing a new one, so at most one tick is pending.
     */
    private Disposable timerDisposable;
    /**
     * Guards the timer tick, so a list response that arrives after onPause and still schedules a
     * timer triggers no further requests.
     */
    private boolean isResumed;
    private final int refreshIntervalMs = 2000;


    public RouterRebootPresenter(RouterRebootView view){
        attachView(view);
        // Only the status is requested here; the list is first fetched in onResume.
        getMaintainInfo();
    }

    private void scheduleRefresh(){
        Observable<Long> observable = Observable
                .timer(refreshIntervalMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
                timerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                if (isResumed) {
                    loadMaintainList();
                    getMaintainInfo();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (timerDisposable != null) {
                    timerDisposable.dispose();
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void getMaintainInfo(){
        HashMap<String, Integer> maps = new HashMap<>();
        maps.put("projectid", NetworkHelper.getInstance().getNetworkType());
        mRequestManager.getMaintainStatus(maps, new ApiObserver<MeshMaintainResp>() {
            @Override
            public void onSuccess(MeshMaintainResp response) {
                // A null response, a failure or a detached view drops the result; this request
                // never schedules the next poll.
                if(response != null){
                    List<MeshMaintainResp.MaintainBean> result = response.getResult();
                    if(isAttachView()){
                        view.onMeshMaintainLoaded(result);
                    }
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }
    private void loadMaintainList(){
        mRequestManager.getMaintainList(new ApiObserver<MaintainListResp>() {
            @Override
            public void onSuccess(MaintainListResp response) {
                if(isAttachView()){
                    view.onMaintainListLoaded(response.getResult());
                    // Rescheduling only after a successful list response means a failed list
                    // request stops polling until the next onResume.
                    scheduleRefresh();
                }
            }

            @Override
            public void onFailure(int errcode) {

            }
        });
    }

    protected void rebootNodes(List<MeshMaintainBody.SnInfo> list){
        MeshMaintainBody body = new MeshMaintainBody();
        // The project id comes from PrefsStore here, unlike getMaintainInfo, which sends
        // NetworkHelper's value.
        body.projectid = PrefsStore.getCurManageProjectId();
        body.sn_info = list;
        mRequestManager.rebootDeviceNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if(isAttachView()){
                    // Failures are ignored and leave the menu open; on success the rebooting state
                    // reaches the view with the next status poll.
                    view.closeSlideMenu();
                }
            }

            @Override
            public void onFailure(int errcode) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        getMaintainInfo();
        loadMaintainList();
    }
}
