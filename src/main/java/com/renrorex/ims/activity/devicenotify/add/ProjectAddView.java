/*
 * Lists the callbacks ProjectAddPresenter uses to report each request's outcome. Each request has
 * either a success and failure pair or a single loaded-data method.
 */
package com.renrorex.ims.activity.devicenotify.add;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.CommonSceneResponse;
import com.renrorex.ims.network.bean.RemoteAllResult;
import com.renrorex.ims.network.bean.project.TimezoneInfo;

import java.util.List;

/**
 * mvp-->v
 */

public interface ProjectAddView extends LoadingView {

  void onProjectListLoaded();

  /**
   * Receives null when the timezone request fails.
   */
  void onTimezoneLoaded(List<TimezoneInfo.TimeInfo> info);

  void onRemoteAllLoaded(RemoteAllResult result);

  /**
   * Receives an empty list when the scene request fails.
   */
  void onScenesLoaded(List<CommonSceneResponse.CommonScene> data);

  void onDevicesAddSuccess();

  void onDevicesAddFailed(int errno);

  void onAddProjectSuccess();

  void onClearLocalResult(boolean success);

  void onAddProjectFailed();

  void onRemoveSuccess(String scene_id);

  void onRemoveFailed(int errno);

  void onRenameSuccess(String scene_id);

  void onRenameFailed(int errno);

  void onTransferSuccess();

  void onTransferFailed();

  /**
   * Receives 0 and "" when the wireless request fails with an error other than 69 or 70.
   */
  void onWirelessInfoLoaded(int wirelessCount, String ssid);

  void onSupportScenesLoaded(List<String> supportScene);

  /**
   * Receives either the raw error number or, from remote device adds, the error number plus 10000.
   */
  void showErrorCode(int errno);

}
