/*
 * Drives the wireless optimization screen by loading scenes, devices, scheduled rules,
 * optimization status and result logs, and passing each outcome to the view. Requests take two
 * forms: callback observers from RequestManager, and CoroutineReqManager.requestDefault, which
 * takes a request lambda, a success lambda and a failure lambda. onResume fetches the scheduled
 * rule and starts polling the status every 5 seconds, and onPause cancels that polling. Devices
 * load in two steps: the device list first, then the support flags, which are written into the
 * same response object before the view gets it.
 */
package com.renrorex.ims.activity.router.wirelessopt

import app.db.LocalDbManager
import app.network.ApiObserver
import app.network.CoroutineReqManager
import com.renrorex.ims.activity.ralvorio.timeFlowInterval
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseNewResp
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.ModifyProjectInfo
import com.renrorex.ims.network.bean.MultSupportResp
import com.renrorex.ims.network.bean.OptimizeBody
import com.renrorex.ims.network.bean.ResultLogsResp
import com.renrorex.ims.network.bean.TimeRuleResp
import com.renrorex.ims.network.bean.project.SceneBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.ICloudApi
import com.renrorex.ims.network.retrofit.RequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class WirelessOptPresenter(val mView: WirelessOptView) : BasePresenter<WirelessOptView>() {

    init {
        // Attaching in the constructor lets the isAttachView checks below pass as soon as the
        // presenter exists.
        attachView(mView)
    }

    /**
     * Holds the running status poll. It is replaced on every onResume, and cancelled in onPause or
     * by a poll callback that finds the view detached.
     */
    private var job: Job? = null

    /**
     * 每5秒轮询优化状态，界面已分离时停止轮询
     */
    private fun getOptimizeStatus() {
        // Each call builds a new scope with its own Job, so cancelling this job stops only the
        // poll started here.
        job = CoroutineScope(Dispatchers.Default + Job())
            .timeFlowInterval(5000) {
                CoroutineReqManager.getInstance().requestDefault(
                    {
                        it.getOptimizeStatus()
                    },
                    {
                        if (isAttachView) {
                            mView.onOptStatus(it.status)
                        } else {
                            // A callback that finds the view gone ends the poll, so polling does
                            // not run on after the screen is detached.
                            job?.cancel()
                        }
                    },
                    {
                        if (isAttachView) {
                            // A failed poll is reported as status 0, so the view cannot tell a
                            // failed request from that status.
                            mView.onOptStatus(0)
                        } else {
                            job?.cancel()
                        }
                    }
                )
            }
    }

    /**
     *查看定时规则
     */
    private fun getTimeRule() {
        CoroutineReqManager.getInstance().requestDefault(
            {
                it.getRadioTimeRule()
            },
            {
                mView.onTimeRule(it)

            }, {
                // The view receives null on failure and must handle a missing rule.
                mView.onTimeRule(null)
            })
    }

    /**
     *    修改项目信息
     */
    private fun setProjectInfo(info: ModifyProjectInfo) {
        CoroutineReqManager.getInstance().requestDefault(
            {
                it.setProjectInfo(info)
            },
            {
                // On success the project type is also stored locally under the same id, type and
                // type_flag. A failure is ignored.
                LocalDbManager.getInstance().setProjectType(info.id, info.type, info.type_flag)
            },
            {

            })
    }

    fun deleteScene(scene:String) {
        mRequestManager.editProjectScene(1, scene,
                object : ApiObserver<BaseResponse>() {
                    override fun onFailure(code: Int) {
                        // Here the view is notified only if it is non-null, not through
                        // isAttachView.
                        view?.run {
                            view.onDeleteSceneFailed(code)
                        }
                    }

                    override fun onSuccess(result: BaseResponse) {
                        view?.run {
                            view.onDeleteSceneSuccess(scene)
                        }
                    }

                })
    }

    /**
     * 执行无线优化，成功后修改项目信息
     */
    fun doWirelessOptimized(body: OptimizeBody, project: ModifyProjectInfo) {
        CoroutineReqManager.getInstance().requestDefault(
            {
                it.doRadioOptimize(body)
            },
            {
                mView.onStartOptResult(true)
                // The project info is changed only after the optimization request succeeds. A
                // failed start leaves it untouched.
                setProjectInfo(project)
            },
            {
                mView.onStartOptResult(false)
            })
    }

    /**
     * 获取常用场景列表
     */
    fun getCommonScenes() {
        RequestManager.getInstance().getCommonScenes(object : ApiObserver<CommonSceneResponse>() {
            override fun onSuccess(result: CommonSceneResponse) {
                if (isAttachView) {
                    mView.onCommonScenes(result.scenes)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    mView.onCommonScenesFailed(code)
                }
            }

        })
    }


    /**
    查询项目场景模式
     */
    fun getSceneInfo() {
        mRequestManager.getProjectScene(object : ApiObserver<SceneBean>() {
            override fun onSuccess(result: SceneBean) {
                if (isAttachView) {
                    mView.onSceneInfo(result)
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    mView.onSceneInfoFailed(code)
                }
            }

        })
    }

    /**
     * 获取设备列表
     */
    fun getMaintainList() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp>() {
            override fun onFailure(code: Int) {
                if (isAttachView) {
                    mView.onDeviceList(null)
                }
            }

            override fun onSuccess(resp: MaintainListResp?) {
                if (isAttachView) {
                    if (resp != null) {
                        val result = resp.result
                        // Serial numbers are joined with commas. For example, devices "A1" and
                        // "B2" give "A1,B2", and an empty list gives an empty string that is still
                        // sent.
                        val sns = if (result.isNotEmpty()) result.joinToString(",") { it.sn } else ""
                        // 再请求设备是否支持优化
                        getMultSupport(sns, resp)
                    } else {
                        mView.onDeviceList(null)
                    }
                }

            }

        })
    }

    /**
     * Changes resp in place, so the object the view receives holds the merged support flags.
     */
    private fun getMultSupport(sns: String, resp: MaintainListResp) {
        CoroutineReqManager.getInstance().requestDefault({
            it.getMultSupport(sns)
        }, { supportResp: MultSupportResp ->
            resp.result.forEach { info: MaintainListResp.MaintainBean ->
                val bean =
                    supportResp.supports.firstOrNull { r -> info.sn == r.sn }
                // Each device takes the flag from the support entry with the same sn. If there is
                // no match, or the entry has no support data, the flag is 0. For example, if only
                // A1 is returned with value 1, A1 gets 1 and B2 gets 0.
                info.cloud_rf_optimize_support =
                    bean?.support?.cloud_rf_optimize_support ?: 0
            }
            if (isAttachView) {
                mView.onDeviceList(resp)
            }
        }, {
            // If the support request fails, the view still gets the device list, but without the
            // merged flags.
            if (isAttachView) {
                mView.onDeviceList(resp)
            }
        })
    }

    /**
     * 查看优化结果
     */
    fun getOptimizedResult() {
        CoroutineReqManager.getInstance().requestDefault(
            { cloudApi: ICloudApi ->
                cloudApi.getOptimizeResult()
            },
            { r ->
                mView.onOptLogs(r.logs)
            },
            {
                // A failure passes an empty list, not null, so the view shows no logs.
                mView.onOptLogs(ArrayList())
            })
    }

    fun addScene(sceneName: String) {
        // Passes 0 as the first argument, where deleteScene passes 1. The scene name goes back to
        // the view on success.
        RequestManager.getInstance().editProjectScene(0, sceneName,
                object : ApiObserver<BaseResponse>() {
                    override fun onFailure(code: Int) {
                        if (isAttachView) {
                            mView.onAddSceneFailed(code)
                        }
                    }

                    override fun onSuccess(result: BaseResponse) {
                        if (isAttachView) {
                            mView.onAddSceneSuccess(sceneName)
                        }
                    }

                })
    }

    override fun onPause() {
        super.onPause()
        // Polling stops while paused, and onResume starts a fresh poll.
        job?.cancel()
    }

    override fun onResume() {
        super.onResume()
        getTimeRule()
        getOptimizeStatus()
    }
}
