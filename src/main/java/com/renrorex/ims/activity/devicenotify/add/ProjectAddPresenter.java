/*
 * Runs the network requests behind the project-add screen and reports each result to
 * ProjectAddView. Each method sends one request and passes the success or failure to a matching
 * view callback, after checking that a view is present. onResume reloads the common scenes and the
 * supported scenes. addProject stores the new project's id and mode, then refreshes the project
 * list with needRefresh set, which suppresses that refresh's onProjectListLoaded. Remote adds and
 * wireless lookups send error numbers 69 and 70 to ErrorCodeHandler.
 */
package com.renrorex.ims.activity.devicenotify.add;

import app.db.LocalDbManager;
import app.db.PrefsStore;
import app.network.ApiObserver;
import app.util.ErrorCodeHandler;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.AddDevToProjectBody;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.ClearLocalBean;
import com.renrorex.ims.network.bean.CommonSceneResponse;
import com.renrorex.ims.network.bean.NewWirelessCfg;
import com.renrorex.ims.network.bean.NewWirelessInfo;
import com.renrorex.ims.network.bean.RemoteAddBean;
import com.renrorex.ims.network.bean.RemoteAllResult;
import com.renrorex.ims.network.bean.TransferDevice;
import com.renrorex.ims.network.bean.project.AddProjectBean;
import com.renrorex.ims.network.bean.project.AddProjectResp;
import com.renrorex.ims.network.bean.project.ProjectListBean;
import com.renrorex.ims.network.bean.project.SceneBean;
import com.renrorex.ims.network.bean.project.TimezoneInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class ProjectAddPresenter extends BasePresenter<ProjectAddView> {

  /**
   * True only between a successful addProject and the next successful refreshProjectList. While it
   * is true, that refresh does not call onProjectListLoaded.
   */
  private boolean needRefresh = false;

  public ProjectAddPresenter(ProjectAddView view) {
    attachView(view);
  }

  @Override
  public void onResume() {
    super.onResume();
    loadScenes();
    loadSupportScenes();
  }


  /**
   * On failure the view gets an empty list, so it receives a call either way.
   */
  private void loadScenes() {// 获取所有场景列表
    RequestManager.getInstance().getCommonScenes(new ApiObserver<CommonSceneResponse>() {
      @Override
      public void onSuccess(CommonSceneResponse data) {
        if (isAttachView())
          view.onScenesLoaded(data.getScenes());
      }

      @Override
      public void onFailure(int errno) {
        if (isAttachView())
          view.onScenesLoaded(new ArrayList<>());
      }
    });
  }


  /**
   * On failure the view receives null instead of a list.
   */
  protected void loadTimezone() {
    mRequestManager.getProjectTimeZone(new ApiObserver<TimezoneInfo>() {
      @Override
      public void onSuccess(TimezoneInfo data) {
        if (isAttachView())
          view.onTimezoneLoaded(data.getTime_info());
      }

      @Override
      public void onFailure(int errno) {
        if (isAttachView())
          view.onTimezoneLoaded(null);
      }
    });
  }

  /**
   * Fetches the remote-add results; addRemoteDevices calls it after success and for some error
   * numbers.
   */
  private void loadRemoteAll() {
    mRequestManager.getRemoteAddResult(new ApiObserver<RemoteAllResult>() {
      @Override
      public void onSuccess(RemoteAllResult data) {
        if (isAttachView())
          view.onRemoteAllLoaded(data);
      }

      @Override
      public void onFailure(int errno) {
        if (isAttachView())
          view.showErrorCode(errno);
      }
    });
  }


  public void addDevicesToProject(int projectId, List<AddDevToProjectBody.SnModelBean> snModelBeans) {
    mRequestManager.addDeviceToProject(projectId, snModelBeans, new ApiObserver<BaseResponse>() {
      @Override
      public void onFailure(int errno) {
        if (view != null)
          view.onDevicesAddFailed(errno);
      }

      @Override
      public void onSuccess(BaseResponse data) {
        if (view != null)
          view.onDevicesAddSuccess();
      }
    });
  }

  public void addProject(AddProjectBean bean) {
    // The current project id and network type are reset to -1 before the request and stay -1 if it
    // fails.
    PrefsStore.setCurManageProjectId(-1);
    NetworkHelper.getInstance().setNetworkType(-1);
    mRequestManager.addProject(bean, new ApiObserver<AddProjectResp>() {
      @Override
      public void onSuccess(AddProjectResp data) {
        NetworkHelper.getInstance().setNetworkType(data.project_id);
        NetworkHelper.getInstance().setNetMode(bean.getNet_mode());
        PrefsStore.setCurManageProjectId(data.project_id);
        PrefsStore.setCurManageProjectMode(bean.getNet_mode());
        needRefresh = true;
        refreshProjectList();
        // onAddProjectSuccess is sent right after the refresh request starts, without waiting for
        // its result.
        if (view != null)
          view.onAddProjectSuccess();
      }

      @Override
      public void onFailure(int errno) {
        if (view != null)
          view.onAddProjectFailed();
      }
    });
  }

  /**
   * 添加远程设备
   */
  public void addRemoteDevices(RemoteAddBean bean) {
    mRequestManager.remoteAdd(bean, new ApiObserver<BaseResponse>(true) {
      @Override
      public void onSuccess(BaseResponse data) {
        if (isAttachView())
          loadRemoteAll();
      }

      @Override
      public void onFailure(int errno) {
        // With more than one device, 69 and 70 go to the handler, 167 reloads the results, and any
        // other error is shown as errno plus 10000 (149 becomes 10149). With one device, 167, 149,
        // 147 and 171 are shown plus 10000, and any other error reloads the results.
        if (bean.getDevs().size() > 1) {
          if (errno == 69 || errno == 70) {
            ErrorCodeHandler.handleErrorCode(errno);
          } else if (errno == 167) {
            loadRemoteAll();
          } else {
            if (isAttachView())
              view.showErrorCode(errno + 10000);
          }
        } else {
          if (errno == 69 || errno == 70) {
            ErrorCodeHandler.handleErrorCode(errno);
          } else if (isAttachView() && (errno == 167 || errno == 149 || errno == 147 || errno == 171)) {
            view.showErrorCode(errno + 10000);
          } else {
            loadRemoteAll();
          }
        }

      }
    });
  }

  /**
   * 转让设备给他人
   */
  public void transferDevice(TransferDevice bean) {
    mRequestManager.transferDevice(bean, new ApiObserver<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse data) {
        if (isAttachView())
          view.onTransferSuccess();
      }

      @Override
      public void onFailure(int errno) {
        if (isAttachView())
          view.onTransferFailed();
      }
    });
  }

  /**
   * Both outcomes are ignored; the view is never notified.
   */
  public void updateStatus(int projectId, int status) {
    mRequestManager.enterProject(projectId, status, new ApiObserver<BaseResponse>(true) {
      @Override
      public void onSuccess(BaseResponse data) {

      }

      @Override
      public void onFailure(int errno) {

      }
    });
  }

  /**
   * 获取无线名称
   */
  public void loadWirelessConfig() {
    mRequestManager.getNewWirelessList(new ApiObserver<NewWirelessCfg>(true) {
      @Override
      public void onSuccess(NewWirelessCfg data) {
        // Counts entries with tag 1 and guest_tag 0, and keeps the ssid of the last such entry.
        // Two matches give count 2 and the second ssid; no match gives 0 and "".
        int wirelessCount = 0;
        String ssid = "";
        for (NewWirelessInfo info : data.getData()) {
          if (info.getTag() == 1 && info.getGuest_tag() == 0) {// 主Wifi
            wirelessCount++;
            ssid = info.getSsid();
          }
        }
        if (isAttachView())
          view.onWirelessInfoLoaded(wirelessCount, ssid);
      }

      @Override
      public void onFailure(int errno) {
        if (errno == 69 || errno == 70) {
          ErrorCodeHandler.handleErrorCode(errno);
        } else {
          // Failures other than 69 and 70 report 0 networks and an empty ssid.
          if (isAttachView())
            view.onWirelessInfoLoaded(0, "");
        }
      }
    });
  }


  public void loadSupportScenes() {
    mRequestManager.getProjectScene(new ApiObserver<SceneBean>() {
      @Override
      public void onSuccess(SceneBean data) {
        if (view != null)
          view.onSupportScenesLoaded(data.support_sence);
      }

      // Failure is silent; the view gets no supported-scene callback.
      @Override
      public void onFailure(int errno) {

      }
    });
  }


  public void refreshProjectList() {
    mRequestManager.getProjectList(new ApiObserver<ProjectListBean>() {
      @Override
      public void onSuccess(ProjectListBean data) {
        // The server's project list is passed to LocalDbManager.deleteProjects before the view is
        // told.
        LocalDbManager.getInstance().deleteProjects(data.getProject_list());
        if (view != null && !needRefresh) {
          view.onProjectListLoaded();
        }
        needRefresh = false;
      }

      // Failure always notifies the view and leaves needRefresh unchanged.
      @Override
      public void onFailure(int errno) {
        if (view != null)
          view.onProjectListLoaded();
      }
    });
  }

  /**
   * The remove request is editProjectScene with first argument 0; renameDevice uses 1 with the
   * same id argument.
   */
  public void removeDevice(final String projectId) {
    RequestManager.getInstance().editProjectScene(0, projectId, new ApiObserver<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse data) {
        if (isAttachView())
          view.onRemoveSuccess(projectId);
      }

      @Override
      public void onFailure(int errno) {
        if (isAttachView())
          view.onRemoveFailed(errno);
      }
    });
  }


  /**
   * 重命名设备
   */
  public void renameDevice(final String scene_id) {
    mRequestManager.editProjectScene(1, scene_id, new ApiObserver<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse data) {
        if (view != null)
          view.onRenameSuccess(scene_id);
      }

      @Override
      public void onFailure(int errno) {
        if (view != null)
          view.onRenameFailed(errno);
      }
    });
  }

  public void clearLocalData(ClearLocalBean requestBody) {
    mRequestManager.clearLocalWifi(requestBody, new ApiObserver<BaseResponse>() {
      @Override
      public void onSuccess(BaseResponse data) {
        if (isAttachView())
          view.onClearLocalResult(true);
      }

      @Override
      public void onFailure(int errno) {
        if (isAttachView())
          view.onClearLocalResult(false);
      }
    });
  }


}
