/*
 * Backs the add-project screen. It creates a project, loads the common and custom scene lists,
 * adds and deletes custom scenes, and fetches time zones. The constructor attaches the view and
 * starts both scene loads at once, so the view must be ready for callbacks as soon as it builds
 * this presenter. Every callback checks isAttachView, so replies that arrive after the view
 * detaches are dropped. Time zones load only when loadTimezones is called.
 */
package com.renrorex.ims.activity.addproject;

import app.db.PrefsStore;
import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.CommonSceneResponse;
import com.renrorex.ims.network.bean.project.AddProjectBean;
import com.renrorex.ims.network.bean.project.AddProjectResp;
import com.renrorex.ims.network.bean.project.SceneBean;
import com.renrorex.ims.network.bean.project.TimezoneInfo;

import java.util.ArrayList;

/** Creates a project and keeps the scene lists and time zones of the add-project screen. */
public class ActivityPresenter extends BasePresenter<RemoteScanPresenter> {

    /**
     * The view's type is RemoteScanPresenter, the callback interface in this package.
     */
    public ActivityPresenter(RemoteScanPresenter view) {
        // The view is attached before the loads start, so isAttachView holds when their replies
        // come back.
        attachView(view);
        loadCommonScenes();
        reloadCustomScenes();
    }

    public void addProject(AddProjectBean bean) {
        mRequestManager.addProject(bean, new ApiObserver<AddProjectResp>() {
            @Override
            public void onSuccess(AddProjectResp data) {
                // The new project is the one managed from now on.
                PrefsStore.setCurManageProjectId(data.project_id);
                // The new project id is stored above whether or not the view is still attached;
                // only the notice depends on the view.
                if (isAttachView()) {
                    view.onProjectAdded();
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.onProjectAddFailed(errorCode);
                }
            }
        });
    }

    private void loadCommonScenes() {
        mRequestManager.getCommonScenes(new ApiObserver<CommonSceneResponse>() {
            @Override
            public void onSuccess(CommonSceneResponse data) {
                if (isAttachView()) {
                    // The view receives a new ArrayList built from the response's scenes, not the
                    // response's own list.
                    view.onCommonScenesLoaded(new ArrayList<>(data.getScenes()));
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.onCommonScenesFailed(errorCode);
                }
            }
        });
    }

    /**
     * Public so that the view can fetch the custom scenes again, for example after it changes
     * them.
     */
    public void reloadCustomScenes() {
        mRequestManager.getProjectScene(new ApiObserver<SceneBean>() {
            @Override
            public void onSuccess(SceneBean data) {
                if (isAttachView()) {
                    // A null scene list becomes an empty one, so the view always gets a list.
                    view.onCustomScenesLoaded(data.support_sence == null ? new ArrayList<>() : new ArrayList<>(data.support_sence));
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.onCustomSceneFailed(errorCode);
                }
            }
        });
    }

    public void saveCustomScene(String sceneName) {
        // 0 adds a scene, 1 deletes one.
        mRequestManager.editProjectScene(0, sceneName, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    // The scene name goes back unchanged so the view knows which entry to add.
                    view.onSceneSaved(sceneName);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.onSaveSceneFailed(errorCode);
                }
            }
        });
    }

    public void deleteCustomScene(String sceneName) {
        // 1 is the delete action; on success the name comes back so the view can remove that
        // entry.
        mRequestManager.editProjectScene(1, sceneName, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) {
                    view.onSceneDeleted(sceneName);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) {
                    view.onDeleteSceneFailed(errorCode);
                }
            }
        });
    }

    public void loadTimezones() {
        mRequestManager.getProjectTimeZone(new ApiObserver<TimezoneInfo>() {
            @Override
            public void onSuccess(TimezoneInfo data) {
                // A null list sends no callback, and a failure is ignored, so in both cases the
                // view hears nothing.
                if (isAttachView() && data.getTime_info() != null) {
                    view.onTimezonesLoaded(data.getTime_info());
                }
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }
}
