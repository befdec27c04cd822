package com.renrorex.ims.activity.homepage.project;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.project.ProjectListBean;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.ProjectWarningBean;

/**
 * Callbacks from the presenter to the project management screen, on top of LoadingView's loading
 * hooks.
 */
public interface ProjectManageView extends LoadingView {

    void showAlarmLogsNum(AlarmLogsNum alarmLogsNum);

    void onProjectListLoadFailed();

    void showProjectList(ProjectListBean projectList);

    void onProjectDeleted(int position);

    void onProjectListRefreshed();

    void onStatusChanged(int flag);

    void onProjectStatusUpdated(int position);

    void onModifyFailed();

    void onModifySuccess();

    void deleteSuccess();

    void onSharedStateChanged(int position);

    void onSortFailed();

    void onWarningLoadFailed();

    void onAdvertiseLoadFailed();

    void showWarningInfo(ProjectWarningBean resp);

    void showAdvertise(AdvertiseBean advertiseBean);

    void onCreateProjectSuccess();

    void onProjectCountUpdated(int projectCount);

    void showSortData(ProjectSortData sortData);

    void onLoadFinished();
}
