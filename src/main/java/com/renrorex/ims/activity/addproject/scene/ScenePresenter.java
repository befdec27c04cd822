/*
 * Fetches the available scenes and deletes scenes on the server, passing each result to the
 * attached SceneView. The list is reloaded on every onResume. deleteScene reports either
 * onSceneDeleted or onRequestError. Each callback first checks that a view is still attached,
 * because a reply can arrive after the screen has gone.
 */
package com.renrorex.ims.activity.addproject.scene;

import app.network.ApiObserver;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.project.SceneBean;

import contract.SceneView;

public class ScenePresenter extends BasePresenter<SceneView> {

    public ScenePresenter(SceneView view) {
        attachView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载可以获取的场景
        loadSceneList();
    }

    private void loadSceneList() {
        mRequestManager.getProjectScene(new ApiObserver<SceneBean>() {
            @Override
            public void onSuccess(SceneBean data) {
                if (view != null) {
                    view.onSceneListLoaded(data.support_sence);
                }
            }

            @Override
            public void onFailure(int errorCode) {
            }
        });
    }

    protected void deleteScene(String sceneName) {
        // CustomSceneActivity sends this same request with 0 when adding a scene; here the first
        // argument is 1.
        mRequestManager.editProjectScene(1, sceneName, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (view != null) {
                    // Reports back the name it was asked to delete, not anything read from the
                    // response.
                    view.onSceneDeleted(sceneName);
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (view != null) {
                    view.onRequestError(errorCode);
                }
            }
        });
    }
}
