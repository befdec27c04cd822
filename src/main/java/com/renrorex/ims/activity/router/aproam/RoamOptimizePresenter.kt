/*
 * Drives a roaming-optimization screen. Construction attaches the view and sends two roaming-info
 * requests. The one with flag 1 hands its data to onRoamConfigLoaded and then loads the scene list
 * and the current scene. The one with flag 2 goes to onRoamConfigSaved. Most results reach the
 * bound view only while isAttachView is true. Saving a roaming config reports the result, then
 * saves the project info remotely and, after that succeeds, locally.
 */
package com.renrorex.ims.activity.router.aproam

import app.db.LocalDbManager
import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.ModifyProjectInfo
import com.renrorex.ims.network.bean.RoamingBean
import com.renrorex.ims.network.bean.project.SceneBean
import com.renrorex.ims.network.retrofit.RequestManager

class RoamOptimizePresenter(mView: RoamConfigView) : BasePresenter<RoamConfigView>() {

    /**
     * Holds the constructor's view as a non-null reference so callbacks can use it directly once
     * isAttachView has been checked.
     */
    val boundView: RoamConfigView = mView
    init {
        // Must run before the requests below so isAttachView is true when their responses arrive.
        attachView(mView)
        getRoamConfig(true)
        getRoamConfig(false)
    }

    /*加载场景*/
    private fun loadScenes() {
        RequestManager.getInstance().getCommonScenes(object : ApiObserver<CommonSceneResponse>() {
            override fun onSuccess(result: CommonSceneResponse) {
                if (isAttachView) {
                    boundView.onCommonScenesLoaded(result.scenes)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    boundView.onRoamStatusLoaded(code)
                }
            }
        })
    }

    private fun getRoamConfig(update: Boolean) {
        // update true sends 1 and false sends 2. The third lambda runs on failure and loads scenes
        // without an attachment check, so if both requests fail, each load runs twice.
        CoroutineReqManager.getInstance().requestDefault({ it.getRoamingTestInfo(if (update) 1 else 2) }, {
            if (isAttachView) {
                if (update) {
                    boundView.onRoamConfigLoaded(it.data)
                    loadScenes()
                    loadCurrentScene()
                } else {
                    boundView.onRoamConfigSaved(it.data)
                }
            }
        }, {
            loadScenes()
            loadCurrentScene()
        })
    }

    private fun setProjectInfo(body: ModifyProjectInfo) {
        CoroutineReqManager.getInstance().requestDefault({ it.setProjectInfo(body) }, {
            // The local database copy is updated only after the remote call succeeds. A failure is
            // ignored and leaves it unchanged.
            LocalDbManager.getInstance().setProjectType(body.id, body.type, body.type_flag)
        }, { })
    }

    fun applyScene(scene: String) {
        // Passes 1 to editProjectScene, while addScene passes 0. Results go through the nullable
        // view rather than an isAttachView check.
        mRequestManager.editProjectScene(1, scene, (object : ApiObserver<BaseResponse>() {
            override fun onSuccess(result: BaseResponse) {
                view?.onSsidChanged(scene)
            }

            override fun onFailure(code: Int) {
                view?.onErrorCode(code)
            }
        }))
    }

    fun loadCurrentScene() {
        mRequestManager.getProjectScene(object : ApiObserver<SceneBean>() {
            override fun onSuccess(result: SceneBean) {
                if (isAttachView) {
                    boundView.onSceneSelected(result)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    boundView.onRoamSwitchChanged(code)
                }
            }
        })
    }

    fun addScene(sceneName: String) {
        RequestManager.getInstance().editProjectScene(0, sceneName, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(result: BaseResponse) {
                if (isAttachView) {
                    boundView.onPasswordChanged(sceneName)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    boundView.onChannelChanged(code)
                }
            }
        })
    }

    fun setRoamConfig(body: RoamingBean,project:ModifyProjectInfo) {
        CoroutineReqManager.getInstance().requestDefault({ it.setRoamingTest(body) }, {
            // On success the view gets optimize_num, and setProjectInfo then runs even if the view
            // has detached. On failure the view gets -1 instead of a count.
            if (isAttachView) {
                boundView.onRoamDelayChanged(it.data.optimize_num)
            }
            setProjectInfo(project)
        }, {
            if (isAttachView) {
                boundView.onRoamDelayChanged(-1)
            }
        })
    }
}
