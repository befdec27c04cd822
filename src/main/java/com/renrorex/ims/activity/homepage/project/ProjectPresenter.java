/*
 * Loads and changes the project page's data through the request manager and passes the results to
 * an attached ProjectManageView. onResume loads the sort order, alarm count, project list,
 * warnings and adverts. Each finished project-list request schedules a six-second timer, and its
 * tick, while still resumed, reloads the list, alarm count and warnings, so the page polls until
 * onPause disposes the timer. The delete, rename, top and share actions update the local database
 * on success and notify the view. fetchCloudCode calls itself again on failure. Callbacks check
 * for a view because replies may come after it has detached.
 */
package com.renrorex.ims.activity.homepage.project;

import android.text.TextUtils;

import app.db.LocalDbManager;
import app.db.PrefsStore;
import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.account.CloudCodeResponse;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.network.bean.project.ProjectDeleteBody;
import com.renrorex.ims.network.bean.project.ProjectDeleteShareBody;
import com.renrorex.ims.network.bean.project.ProjectListBean;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.ProjectTopBody;
import com.renrorex.ims.network.bean.project.ProjectWarningBean;
import com.renrorex.ims.network.bean.project.ShareProjectBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class ProjectPresenter extends BasePresenter<ProjectManageView> {
    /**
     * Keeps at most one timer pending, because each new subscription disposes the previous one in
     * onSubscribe.
     */
    private Disposable timerDisposable;
    /**
     * Counts fetchCloudCode retries; only a successful reply resets it.
     */
    private int retryCount = 0;
    /**
     * Set in onResume and cleared in onPause; a timer tick reloads only while it is true, so
     * polling stops once the page pauses.
     */
    protected boolean resumed;
    private final int timeoutMs = 6000;

    public ProjectPresenter(ProjectManageView view) {
        attachView(view);
    }


    // Reloads the project data once after the timeout while the page is resumed
    private void startTimer() {
        Observable.timer(timeoutMs, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposing the older timer means repeated calls, such as a list reload
                        // started by setProjectTop, never run two polling loops at once.
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // loadProjectList starts this timer again when its reply comes, so each
                        // tick leads to the next: reload, wait 6000 ms after the reply, reload
                        // again.
                        if (resumed) {
                            loadProjectList();
                            loadAlarmNum();
                            loadWarnings();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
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

    private void loadAlarmNum() {
        // Fetches the total alarm count for the stored account; failures are ignored.
        mRequestManager.getTotalAlarmLogsNum(PrefsStore.getAccount(), new ApiObserver<AlarmLogsNum>(true) {

            @Override
            public void onSuccess(AlarmLogsNum alarmLogsNum) {
                if (isAttachView()) {
                    view.showAlarmOverview(alarmLogsNum);
                }
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    private void loadSortData() {
        mRequestManager.getSortProjects(new ApiObserver<ProjectSortData>() {

            @Override
            public void onSuccess(ProjectSortData projectSortData) {
                if (isAttachView()) {
                    view.onSortDataLoaded(projectSortData);
                }
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }

    /**
     * The project is removed from NetworkHelper before the request is sent, so it stays removed
     * there even if the server call fails. Both outcomes call onListChanged, but only success
     * deletes the local database row and shows the success toast.
     */
    public void deleteProject(final int projectId) {
        NetworkHelper.getInstance().removeProject(projectId);
        mRequestManager.deleteProjectShare(projectId, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onListChanged();
                }
                // The error toast appears only for codes where ErrorCode.isCloudError returns false.
                if (!ErrorCode.isCloudError(code)) {
                    ToastUtils.showError(2131821085);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LocalDbManager.getInstance().deleteProject(projectId);
                if (view != null) {
                    view.onListChanged();
                }
                ToastUtils.showSuccess(2131821087);
            }
        });
    }

    /**
     * Sends one request holding an id and net mode for each project; an empty list still sends a
     * request with an empty array. On success the same ids are deleted locally, the view gets
     * onCreateRemoved, and the alarm count is reloaded.
     */
    public void deleteProjects(final List<ProjectBean> projectBeans) {

        final ProjectDeleteBody projectDeleteBody = new ProjectDeleteBody();

        List<ProjectDeleteBody.DeleteProject> deleteProjectList = new ArrayList();
        for (ProjectBean projectBean : projectBeans) {
            deleteProjectList.add(new ProjectDeleteBody.DeleteProject(projectBean.getId(), projectBean.getNet_mode()));
        }
        projectDeleteBody.setProject_arr(deleteProjectList);
        mRequestManager.deleteProjects(projectDeleteBody, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onLoadFailed(code);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The ids are read again from projectBeans, so the caller must not change that
                // list while the request is in flight.
                Integer[] tmpProjectIds = new Integer[projectBeans.size()];

                for (int i = 0; i < projectBeans.size(); i++) {
                    tmpProjectIds[i] = projectBeans.get(i).getId();
                }
                LocalDbManager.getInstance().deleteProjectsByIds(tmpProjectIds);
                if (isAttachView()) {
                    view.onCreateRemoved();
                }
                loadAlarmNum();
            }
        });
    }

    /**
     * Unlike deleteProject, this sends the net mode, always shows the error toast on failure, and
     * on success also calls deleteSuccess and reloads the alarm count.
     */
    public void deleteProjectByMode(final int projectId, int netMode) {
        mRequestManager.deleteProject(projectId, netMode, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onListChanged();
                }
                ToastUtils.showError(2131821085);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LocalDbManager.getInstance().deleteProject(projectId);
                if (view != null) {
                    view.onListChanged();
                    view.deleteSuccess();
                }
                ToastUtils.showSuccess(2131821087);
                loadAlarmNum();
            }
        });
    }

    public void deleteShareProjects(final List<ProjectBean> projectBeans) {

        final ProjectDeleteShareBody projectDeleteBody = new ProjectDeleteShareBody();

        List<ProjectDeleteShareBody.DeleteShareProject> deleteShareProjectsList = new ArrayList();
        PrefsStore.getDefaultCountryCode();
        PrefsStore.getAccount();
        // Each entry pairs the project id with the account read from PrefsStore.
        for (ProjectBean projectBean : projectBeans) {
            deleteShareProjectsList.add(new ProjectDeleteShareBody.DeleteShareProject(projectBean.getId(), PrefsStore.getAccount()));
        }
        projectDeleteBody.setItem_arr(deleteShareProjectsList);
        mRequestManager.deleteSharedProjects(projectDeleteBody, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onProjectsFailed(code);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                Integer[] tmpProjectIds = new Integer[projectBeans.size()];

                for (int i = 0; i < projectBeans.size(); i++) {
                    tmpProjectIds[i] = projectBeans.get(i).getId();
                }
                LocalDbManager.getInstance().deleteProjectsByIds(tmpProjectIds);
                if (isAttachView()) {
                    view.onListRefreshDone();
                }
                loadAlarmNum();
            }
        });
    }

    public void loadAdvertise(int advertiseCount) {
        // advertiseCount is passed on unchanged; onResume asks with 0.
        mRequestManager.getAdvertise(advertiseCount, new ApiObserver<AdvertiseBean>() {

            @Override
            public void onSuccess(AdvertiseBean advertiseBean) {
                if (isAttachView()) {
                    view.onAdvertiseLoaded(advertiseBean);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onAdvertiseFailed(code);
                }
            }
        });
    }

    /**
     * Both outcomes start the timer, so polling goes on after errors too, but only while a view is
     * attached.
     */
    public void loadProjectList() {
        mRequestManager.getProjectList(new ApiObserver<ProjectListBean>() {

            @Override
            public void onSuccess(ProjectListBean projectListBean) {
                if (view != null) {
                    view.onProjectListLoaded(projectListBean);
                    startTimer();
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    startTimer();
                    view.onLoadError();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Disposing here ends the polling chain until onResume loads the list again.
        if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
            this.timerDisposable.dispose();
            this.timerDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Five separate requests whose replies may come in any order; each updates its own part of
        // the view.
        loadSortData();
        loadAlarmNum();
        loadProjectList();
        loadWarnings();
        loadAdvertise(0);
    }

    public void loadWarnings() {
        mRequestManager.getWarningMessages(1, 3, 2, false, new ApiObserver<ProjectWarningBean>() {

            @Override
            public void onSuccess(ProjectWarningBean projectWarningBean) {
                if (isAttachView()) {
                    view.onWarningLoaded(projectWarningBean);
                }
            }

            @Override
            public void onFailure(int code) {
                if (isAttachView()) {
                    view.onWarningFailed(code);
                }
            }
        });
    }

    /**
     * On success the local row is renamed first; the app-wide project name is updated only if a
     * view is still attached.
     */
    public void renameProject(final int projectId, final String newName) {
        mRequestManager.modifyProjectName(projectId, newName, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onLoadError();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                LocalDbManager.getInstance().renameProject(projectId, newName);
                if (view != null) {
                    view.onActionSuccess();
                    mApp.updateProjectName(newName);
                }
            }
        });
    }

    public void fetchCloudCode() {
        mRequestManager.getCloudCode(new ApiObserver<CloudCodeResponse>(true) {
            @Override
            public void onSuccess(CloudCodeResponse response) {
                // A reply with an empty or null code is still taken as success: nothing is stored,
                // but retryCount is reset and the view hidden.
                if (response != null && !TextUtils.isEmpty(response.getCode())) {
                    NetworkHelper.getInstance().setCloudCode(response.getCode());
                    PrefsStore.setCloudId(response.getCode());
                }
                retryCount = 0;
                if (view != null) {
                    view.onHide();
                }
            }

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    // Worked case: retryCount 0 fails, becomes 1 and retries; that fails, becomes
                    // 2 and retries; a third failure stops. For a cloud error or code 25 it stops
                    // silently, and for any other code it calls view.onShow. retryCount stays at 2
                    // until a later success resets it.
                    if (ErrorCode.isCloudError(code) || code == 25) {
                        if (retryCount < 2) {
                            retryCount++;
                            fetchCloudCode();
                        }
                    } else {
                        if (retryCount < 2) {
                            retryCount++;
                            fetchCloudCode();
                        } else {
                            view.onShow();
                        }
                    }
                }
            }
        });
    }

    public void sendToken(String token) {
        mRequestManager.sendToken(token, new ApiObserver<BaseResponse>(true) {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(int code) {

            }
        });
    }

    public void setProjectTop(ProjectTopBody projectTopBody) {
        // On success the sort data and project list are reloaded, and the list reload restarts the
        // polling timer; on failure the view only gets onListChanged.
        mRequestManager.setProjectTop(projectTopBody, new ApiObserver<BaseResponse>() {

            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onListChanged();
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                loadSortData();
                loadProjectList();
            }
        });
    }

    public void shareProject(ShareProjectBody body) {
        PrefsStore.getDefaultCountryCode();
        // Failure passes the raw code to onErrorCode; success asks the view to refresh its data.
        mRequestManager.shareProject(body, new ApiObserver<BaseResponse>() {
            @Override
            public void onFailure(int code) {
                if (view != null) {
                    view.onErrorCode(code);
                }
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                if (view != null) {
                    view.onDataRefresh();
                }
            }
        });
    }

    /** Reports that the user opened a feature; the answer is not used. */
    public void trackEvent(String feature) {
        mRequestManager.reportBury(feature, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
            }

            @Override
            public void onFailure(int code) {
            }
        });
    }
}
