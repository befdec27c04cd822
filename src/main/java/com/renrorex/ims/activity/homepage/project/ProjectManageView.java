/*
 * Callback contract that a project-management screen implements so its driving logic can report
 * results. It covers loading states inherited from LoadingView, plus the alarm overview, project
 * list, warnings, advertising and sort data on success. It also carries error codes on failure and
 * signals to refresh, show, hide, or mark the list changed.
 */
package com.renrorex.ims.activity.homepage.project;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.project.ProjectListBean;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.ProjectWarningBean;

public interface ProjectManageView extends LoadingView {

    void showAlarmOverview(AlarmLogsNum alarmLogsNum);

    void onLoadError();

    void onProjectListLoaded(ProjectListBean projectList);

    void onProjectsFailed(int code);

    void onDataRefresh();

    void onLoadFailed(int code);

    void onErrorCode(int code);

    void onActionSuccess();

    void deleteSuccess();

    void onAdvertiseFailed(int code);

    void onListRefreshDone();

    void onShow();

    void onCreateRemoved();

    void onWarningLoaded(ProjectWarningBean resp);

    void onAdvertiseLoaded(AdvertiseBean advertiseBean);

    void onHide();

    void onWarningFailed(int code);

    void onSortDataLoaded(ProjectSortData sortData);

    void onListChanged();
}
