/*
 * Loads mesh topology and maintenance state for MeshRebootView and sends reboot requests. onResume
 * sets resumed and fetches both at once. Each successful topology fetch then schedules a 2-second
 * timer whose tick fetches both again, forming a polling loop that runs while the screen is
 * resumed. onPause clears resumed and disposes the pending timer. Topology results are sorted
 * before reaching showNodes, and view calls are skipped when no view is attached.
 */
package com.renrorex.ims.activity.mesh.reboot;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody;
import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.NetworkHelper.LinkType;

import io.reactivex.Observable;
import io.reactivex.Observer;

import app.db.PrefsStore;
import app.network.ApiObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import app.sort.ProductSorter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class MeshRebootPresenter extends BasePresenter<MeshRebootView> {

    /**
     * Set by onResume and cleared by onPause; a timer tick does nothing while it is false.
     */
    private boolean resumed;
    /**
     * Starts as CLOUD_LINK and is changed only in fetchTopology; once the local flag switches it
     * to LOCAL_LINK, it stays there unless a cloud-required fetch is made.
     */
    LinkType linkType = LinkType.CLOUD_LINK;
    private final int intervalMs = 2*1000;
    private Disposable timerDisposable;
    public MeshRebootPresenter(MeshRebootView view) {
        super();
        attachView(view);
    }

    // Refreshes topology and maintain info again after a delay while resumed
    private void scheduleRefresh() {
        // The timer emits once, and only one timer is kept pending because onSubscribe disposes
        // the previous one. A failed topology fetch schedules nothing, so polling stops until the
        // next onResume.
        Observable.timer(intervalMs, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                                 @Override
                                 public void onSubscribe(Disposable d) {
                                     if(timerDisposable != null) {
                                         timerDisposable.dispose();
                                     }
                                     timerDisposable = d;
                                 }

                                 @Override
                                 public void onNext(Long unused) {
                                     // Guards against a tick that arrives after pause. Maintain
                                     // info is refetched here, but only a successful topology
                                     // fetch reschedules the timer.
                                     if (resumed) {
                                         fetchTopology(false);
                                         getMaintainInfo();
                                     }
                                 }

                                 @Override
                                 public void onError(Throwable e) {
                                     if(timerDisposable != null) {
                                         timerDisposable.dispose();
                                     }

                                 }

                                 @Override
                                 public void onComplete() {

                                 }
                             }
                );
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if(timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        fetchTopology(false);
        getMaintainInfo();
    }

    private void getMaintainInfo() {
        HashMap<String, Integer> map = new HashMap<>();
        // Maintain status uses the project id from NetworkHelper, while rebootNodes takes it from
        // PrefsStore.
        map.put("projectid", NetworkHelper.getInstance().getProjectId());
        mRequestManager.getMaintainStatus(map, new ApiObserver<MeshMaintainResp>() {

            @Override
            public void onSuccess(MeshMaintainResp data) {
                if (data != null) {
                    List<MeshMaintainResp.MaintainBean> result = data.getResult();
                    if (isAttachView()) {
                        view.showMaintainInfo(result);
                    }
                }
            }

            @Override
            public void onFailure(int code) {
                // The failure is dropped without telling the view; a later tick, if polling
                // continues, requests again.
                return;
            }
        });
    }

    private void fetchTopology(boolean isCloudRequired) {
        if (NetworkHelper.getInstance().isLocalFlag()) {
            linkType = LinkType.LOCAL_LINK;
        }
        if (isCloudRequired) {
            linkType = LinkType.CLOUD_LINK;
        }
        NetworkHelper.getInstance().setLinkType(linkType);
        mRequestManager.getMeshTopology(new ApiObserver<MeshTopologyBean>() {
            @Override
            public void onSuccess(MeshTopologyBean data) {
                // buildLocalFreeList is told whether this request went over the local link.
                data.buildLocalFreeList(linkType == LinkType.LOCAL_LINK);
                List<NodeInfo> nodes = data.getNode_list();
                // Three stable sorts, with the last key the most significant: the final order is
                // node_type ascending, then status descending, then ProductSorter order of
                // serials. For example, A(type 1, status 0), B(type 0, status 1) and C(type 1,
                // status 1) end up as B, C, A.
                Collections.sort(
                        nodes,
                        (lhs, rhs) -> ProductSorter.compare(lhs.getSn(), rhs.getSn())
                );

                Collections.sort(nodes, (node1, node2) -> node2.getStatus() - node1.getStatus());
                Collections.sort(
                        nodes,
                        (lhs, rhs) -> lhs.getNode_type() - rhs.getNode_type()
                );

                if (isAttachView()) {
                    view.showNodes(nodes);
                }
                // Rescheduling only on success means each completed fetch queues the next tick.
                scheduleRefresh();
            }

            @Override
            public void onFailure(int code) {
                return;
            }
        });
    }

    /**
     * Sends one request for all listed serials. On success only the slide menu is closed, and the
     * new reboot state appears when maintain info is next fetched.
     */
    protected void rebootNodes(List<MeshMaintainBody.SnInfo> sninfos) {
        MeshMaintainBody body = new MeshMaintainBody();
        body.projectid = PrefsStore.getCurManageProjectId();
        body.sn_info = sninfos;
        mRequestManager.rebootDeviceNode(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                return;
            }

            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    view.closeSlideMenu();
                }
            }
        });
    }
}
