/*
 * Callbacks through which ActivityPresenter reports to the add-project screen, mostly as success
 * and failure pairs that run only while the view is attached.
 */
package com.renrorex.ims.activity.addproject;

import com.renrorex.ims.network.bean.CommonSceneResponse;
import com.renrorex.ims.network.bean.project.TimezoneInfo;

import java.util.List;

/** What the add-project screen hears back from {@link ActivityPresenter}. */
public interface RemoteScanPresenter {
    void onProjectAdded();

    void onProjectAddFailed(int errorCode);

    void onCustomScenesLoaded(List<String> scenes);

    void onCustomSceneFailed(int code);

    void onCommonScenesLoaded(List<CommonSceneResponse.CommonScene> scenes);

    void onCommonScenesFailed(int code);

    void onSceneSaved(String sceneName);

    void onSaveSceneFailed(int code);

    void onSceneDeleted(String sceneName);

    void onDeleteSceneFailed(int code);

    /**
     * Called only with a non-null list; time zones have no failure callback.
     */
    void onTimezonesLoaded(List<TimezoneInfo.TimeInfo> list);
}
