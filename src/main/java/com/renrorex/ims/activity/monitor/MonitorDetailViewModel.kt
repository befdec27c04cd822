/*
 * Loads and publishes the status of the one device named by serialNumber: overview, ports and PoE
 * support, maintenance entry, disk storage, camera statistics and reboot schedule, each into its
 * own MutableLiveData, which is emptied or nulled when its request fails. startPolling sets the
 * shared polling flag and fires every load once. After that, a maintenance-list reply rebuilds the
 * refresh timer and every camera reply rebuilds the heartbeat timer, so each timer is restarted by
 * the response it feeds. Timer blocks skip their loads while polling is false, which stopTimers,
 * onCleared and removeNode depend on. The other public methods are one-shot commands that report
 * through their own LiveData.
 */
package com.renrorex.ims.activity.monitor

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiObserver
import app.network.CoroutineReqManager
import app.util.ErrorCodeHandler
import app.util.ViewUtils
import app.util.buildWeekMarks
import com.haibin.calendarview.Calendar
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.CameraManageInfo
import com.renrorex.ims.network.bean.CameraStoreInfo
import com.renrorex.ims.network.bean.DistributeBody
import com.renrorex.ims.network.bean.NVRDetail
import com.renrorex.ims.network.bean.NVRPoe
import com.renrorex.ims.network.bean.NVRSchedule
import com.renrorex.ims.network.bean.NVRScheduleResp
import com.renrorex.ims.network.bean.PoeReboot
import com.renrorex.ims.network.bean.PortEditBody
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean
import com.renrorex.ims.network.bean.router.RouterUpgradeBody
import com.renrorex.ims.network.bean.router.UpgradeDesBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MonitorDetailViewModel : ViewModel() {

    /**
     * Every request reads this at call time, so it must be set before startPolling or any command;
     * changing it mid-polling redirects the next timer ticks to the new device.
     */
    var serialNumber = ""


    /**
     * Shared gate checked inside both timer blocks and the nested maintenance-list block; a
     * cancelled or replaced job is not needed to stop loads, clearing this is enough.
     */
    private var polling = false


    val portNameLiveData = MutableLiveData<String>()
    /**
     * Replaced by startRefreshTimer each time the maintenance list answers, so only the most
     * recent refresh job is held and cancelled.
     */
    private var refreshJob: Job? = null
    val unbindSuccess = MutableLiveData<Boolean>()
    private var heartbeatJob: Job? = null//相机心跳检测
    val deviceDetail = MutableLiveData<NVRDetail?>()
    val kickedOutLiveData = MutableLiveData<Boolean>()//用户被踢出IM

    val meshErrorCode: MutableLiveData<Int> = MutableLiveData<Int>()
    val maintainBean: MutableLiveData<MaintainListResp.MaintainBean> =
        MutableLiveData<MaintainListResp.MaintainBean>()
    val nodeRemoveResult = MutableLiveData<Int>()
    val upgradeDescription = MutableLiveData<UpgradeDesBean>()
    val upgradeErrorCode = MutableLiveData<Int>()
    private var projectId: Int = NetworkHelper.getInstance().networkType
    val snListError: MutableLiveData<Int> = MutableLiveData<Int>()

    val cameraStoreList = MutableLiveData<List<CameraStoreInfo>>()//硬盘信息
    val recordDays = MutableLiveData<Int?>()//录像天数
    val dateMap = MutableLiveData<Map<String, Calendar>>()//日历标记集合
    val cameraStatistic = MutableLiveData<CameraManageInfo.StatisticInfo?>()//在线状态
    val rebootSchedule = MutableLiveData<NVRScheduleResp?>()//定时重启
    val scheduleSaved = MutableLiveData<Boolean>()//定时重启保存结果
    val bindToken = MutableLiveData<String>()//设备绑定令牌
    val nvrPorts = MutableLiveData<List<NVRPoe.NVRPort>>()//NVR端口列表
    val poeSupported = MutableLiveData<Boolean>()//是否支持PoE
    /**
     * Set to true after both success and failure of loadDeviceInfo, so observers can end a refresh
     * indicator in either case.
     */
    val refreshFinished = MutableLiveData<Boolean>()
    val portEditError = MutableLiveData<Int>()

    /** One round of every load, as [startPolling]; refreshFinished follows the device info. */
    fun refresh() = startPolling()

    private fun loadCameraStore() {
        CoroutineReqManager.getInstance().requestDefault({
            it.getCameraStore(serialNumber)
        }, {
            // A reply without disks publishes an empty list rather than null, so observers never
            // see a null disk list.
            cameraStoreList.value = it.disks ?: mutableListOf()
            recordDays.value = it.record_days

        }, {
            cameraStoreList.value = mutableListOf()
            recordDays.value = null
        })
    }


    /******************请求******************/
    private fun loadMaintainList() {

        // Both the success path with a non-null result and the failure path restart the refresh
        // timer; a null result leaves the current timer untouched.
        RequestManager.getInstance().getMaintainList(object :
            ApiObserver<MaintainListResp?>(true) {
            override fun onSuccess(result: MaintainListResp?) {
                if (result != null) {

                    // Null or empty result lists are skipped; otherwise the first entry whose sn
                    // equals serialNumber is published and the scan stops, so later duplicates are
                    // ignored.
                    if (!(result.result?.isEmpty() ?: true)) {
                        for (bean: MaintainListResp.MaintainBean in result.result!!) {
                            if (serialNumber == bean.sn) {
                                maintainBean.value = bean
                                break
                            }
                        }
                    }
                    startRefreshTimer()
                }

            }

            // Failures still restart the timer, so a failing maintenance request does not stop
            // periodic loading.
            override fun onFailure(code: Int) {
                startRefreshTimer()
            }
        })
    }


    private fun loadNvrPortList() {

        CoroutineReqManager.getInstance().requestDefault({
            it.getNvrPort(serialNumber)
        }, {
            nvrPorts.value = it.ports
            // Only a poe_support of 1 counts as supported; 0, 2 or any other value publishes
            // false.
            poeSupported.value = it.poe_support == 1
        }, {
            nvrPorts.value = mutableListOf()
            poeSupported.value = false
        })
    }

    private fun loadNvrRebootSchedule() {

        CoroutineReqManager.getInstance().requestDefault({
            it.getNvrRebootSchedule(serialNumber)
        }, {
            rebootSchedule.value = it
        }, {
            rebootSchedule.value = null
        })
    }

    /**
     * 获取升级描述
     */
    private fun loadUpgradeDescription() {
        RequestManager.getInstance().getUpgradeDescription(serialNumber, "",
            object : ApiObserver<UpgradeDesBean>() {
                override fun onSuccess(result: UpgradeDesBean) {
                    upgradeDescription.value = result
                }

                override fun onFailure(code: Int) {
                    upgradeErrorCode.value = code
                }
            })
    }

    private fun startHeartbeatTimer() {
        // Cancelling first keeps a single heartbeat job alive, since loadCameraChannel calls this
        // on every reply.
        heartbeatJob?.cancel()
        heartbeatJob =

            CoroutineScope(Dispatchers.Default + Job()).timeFlow(15_000) {
                // The camera request runs only while polling; its reply calls startHeartbeatTimer
                // again, which is what keeps the heartbeat going.
                if (polling) {
                    loadCameraChannel()
                }
            }
    }

    private fun startRefreshTimer() {
        // Cancelling first keeps one refresh job; the job is rebuilt whenever loadMaintainList
        // answers.
        refreshJob?.cancel()
        refreshJob =
            CoroutineScope(Dispatchers.Default + Job()).timeFlow(2_000) {
                if (polling) {
                    // Each tick loads overview and ports now, the maintenance list through a
                    // separate 1_000 timeFlow in its own scope, then disks and reboot schedule.
                    // The maintenance reply rebuilds this timer.
                    loadDeviceInfo()
                    loadNvrPortList()
                    //维护列表延时1秒请求
                    CoroutineScope(Dispatchers.Default + Job()).timeFlow(1_000) {
                        // Checked again because polling may have been cleared between the outer
                        // tick and this block.
                        if (polling) {
                            loadMaintainList()
                        }
                    }
                    //硬盘
                    loadCameraStore()
                    //定时重启
                    loadNvrRebootSchedule()
                }
            }
    }

    /**
     * Both outcomes restart the heartbeat timer, so a failed camera request does not end the
     * heartbeat chain.
     */
    private fun loadCameraChannel() {
        CoroutineReqManager.getInstance().requestDefault({
            it.getCameraManageInfo(serialNumber)
        }, {
            cameraStatistic.value = it.statistic
            startHeartbeatTimer()
        }, {
            cameraStatistic.value = null
            startHeartbeatTimer()
        })
    }


    /**
     * Public so unbindDevice and the view can reload it outside the refresh timer.
     */
    fun loadDeviceInfo() {
        CoroutineReqManager.getInstance().requestDefault({
            it.getNvrOverview(serialNumber)
        }, {
            deviceDetail.value = it.base
            refreshFinished.value = true
        }, {
            deviceDetail.value = null
            refreshFinished.value = true
            // Codes 69, 70, 73 and 74 go to ErrorCodeHandler and 410 sets kickedOutLiveData. For
            // example, a 410 publishes a null deviceDetail, refreshFinished true and
            // kickedOutLiveData true. Other codes only publish the null detail and
            // refreshFinished.
            when (it) {
                69, 70, 73, 74 -> {
                    ErrorCodeHandler.handleErrorCode(it)
                }
                410 -> {
                    kickedOutLiveData.value = true
                }
                else -> {

                }
            }

        })
    }

    /**
     * Copies dateList into a mutable list for the request body; on failure dateMap keeps its
     * previous value.
     */
    fun submitVideoDistribute(dateList: List<DistributeBody.DateBody>) {
        val body = DistributeBody(serialNumber, dateList.toMutableList())
        CoroutineReqManager.getInstance().requestDefault({
            it.getStoreDistribute(body)
        }, {
            val map = hashMapOf<String, Calendar>()
            // Marks from every statistic entry are merged into one HashMap, so a key built twice
            // keeps the value from the later entry. A null statistic publishes an empty map.
            it.statistic?.forEach { date ->
                map.putAll(
                    buildWeekMarks(date.year, date.month, date.days)
                )
            }

            dateMap.value = map
        }, {
        })
    }

    /**
     * Clearing polling stops loads already scheduled in the nested maintenance-list scope, which
     * the two cancels do not reach.
     */
    fun stopTimers() {
        polling = false
        refreshJob?.cancel()
        heartbeatJob?.cancel()
    }

    /**
     * Every load runs once at once, without waiting on the timers; loadMaintainList and
     * loadCameraChannel start the two timers when they answer.
     */
    fun startPolling() {
        polling = true
        loadDeviceInfo()
        loadNvrPortList()
        loadMaintainList()
        loadCameraStore()
        loadCameraChannel()
        loadNvrRebootSchedule()
    }

    /**
     * polling is cleared first, so late responses that restart a timer still skip their loads.
     */
    override fun onCleared() {
        super.onCleared()
        polling = false
        refreshJob?.cancel()
        heartbeatJob?.cancel()
    }


    fun checkFeature(feature: String) {
        RequestManager.getInstance().reportBury(feature, object : ApiObserver<BaseResponse?>(true) {
            override fun onSuccess(response: BaseResponse?) {
            }

            override fun onFailure(code: Int) {
            }
        })
    }

    /**
     * On success the schedule is reloaded before scheduleSaved is set, so rebootSchedule is
     * refreshed by a separate request.
     */
    fun saveRebootSchedule(body: NVRSchedule) {
        CoroutineReqManager.getInstance().requestDefault({
            it.setNvrRebootSchedule(body)
        }, {
            loadNvrRebootSchedule()
            scheduleSaved.value = true
        }, {

            scheduleSaved.value = false
        })
    }


    /**
     * Success publishes nothing; only failure codes reach portEditError.
     */
    fun setPortName(portEdit: PortEditBody) {
        CoroutineReqManager.getInstance().requestDefault({
            it.setPortName(portEdit)
        }, {

        }, {
            portEditError.value = it
        })
    }


    /**
     * Scans every result's devlist for an entry whose sn equals serialNumber and takes its
     * version. A non-empty version loads the upgrade description; otherwise upgradeErrorCode gets
     * 0.
     */
    fun checkUpgrade() {
        RequestManager.getInstance().getNetworkUpgradeList(object :
            ApiObserver<NetworkUpgradeInfoBean?>() {
            override fun onSuccess(bean: NetworkUpgradeInfoBean?) {
                var version = ""
                bean?.result?.let {
                    if (!ViewUtils.isEmpty(it)) {
                        out@ for (result in it) {
                            // listOfNotNull turns a nullable devlist into a list of zero or one
                            // lists, so a null devlist is skipped without a null check.
                            for (list in listOfNotNull(result.devlist)) {

                                if (!ViewUtils.isEmpty(list)) {

                                    for (netInfo in list) {

                                        if (serialNumber == netInfo.sn) {
                                            version = netInfo.version
                                            break@out
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A match whose version is empty is handled like no match and also publishes 0.
                if (!TextUtils.isEmpty(version)) {
                    loadUpgradeDescription()
                } else {
                    //无需升级
                    upgradeErrorCode.value = 0
                }
            }

            override fun onFailure(code: Int) {
                upgradeErrorCode.value = code
            }
        })
    }

    /**
     * Success publishes the new name and failure publishes an empty string, so renaming to an
     * empty name cannot be told apart from a failure.
     */
    fun renameDevice(name: String) {
        RequestManager.getInstance().setDevName(name, serialNumber, object :
            ApiObserver<BaseResponse?>() {

            override fun onFailure(code: Int) {
                portNameLiveData.value = ""
            }

            override fun onSuccess(response: BaseResponse?) {
                portNameLiveData.value = name
            }
        })
    }

    /**
     * Both callbacks are empty, so the outcome of the PoE reboot is not published.
     */
    fun rebootPoe(body: PoeReboot) {
        RequestManager.getInstance().setPoeReboot(body,
            object : ApiObserver<BaseResponse>() {
                override fun onSuccess(result: BaseResponse) {

                }

                override fun onFailure(code: Int) {

                }
            })
    }

    /**
     * The body carries the current networkType as projectid and a single entry for serialNumber
     * with null as its second argument; only failures reach meshErrorCode.
     */
    fun maintainMesh() {

        RequestManager.getInstance().rebootDeviceNode(
            MeshMaintainBody().apply {
                this.projectid = NetworkHelper.getInstance().networkType
                this.addSnInfoList(serialNumber, null)
            },
            object :
                ApiObserver<BaseResponse?>() {

                override fun onFailure(code: Int) {
                    meshErrorCode.value = code
                }

                override fun onSuccess(response: BaseResponse?) {
                }
            })
    }

    /**
     * On success, unbindSuccess is set and the device overview is reloaded; failures are ignored.
     */
    fun unbindDevice() {
        RequestManager.getInstance().refreshConfig("", serialNumber, object :
            ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {
                unbindSuccess.value = true
                loadDeviceInfo()
            }

            override fun onFailure(code: Int) {
            }

        })
    }


    /**
     * 删除Node
     */
    fun removeNode(body: NodeRemoveBody) {
        // Polling is cleared before the request so no timer load runs for the node while it is
        // removed; it stays cleared after success.
        polling = false
        RequestManager.getInstance().removeDeviceNode(body,
            object : ApiObserver<BaseResponse?>() {
                override fun onSuccess(response: BaseResponse?) {
                    nodeRemoveResult.value = 0
                }

                override fun onFailure(code: Int) {
                    // Polling is turned back on after a failure so that the timers resume loading.
                    // nodeRemoveResult uses 0 for success and the error code otherwise.
                    polling = true
                    nodeRemoveResult.value = code
                }
            })
    }


    /**
     * Sends the list through upgradeDevices; only failure codes are published to snListError.
     */
    fun deleteSnList(snList: List<RouterUpgradeBody.SnInfoBean?>) {
        RequestManager.getInstance().upgradeDevices(snList, object :
            ApiObserver<BaseResponse?>() {
            override fun onSuccess(response: BaseResponse?) {}
            override fun onFailure(code: Int) {
                snListError.value = code
            }
        })
    }

    /**
     * A failure publishes an empty token, so observers treat an empty string as no token.
     */
    fun loadBindToken() {
        CoroutineReqManager.getInstance().requestDefault({
            it.getNvrBindToken(serialNumber)
        }, {
            bindToken.value = it.word
        }, {
            bindToken.value = ""
        })
    }
}
