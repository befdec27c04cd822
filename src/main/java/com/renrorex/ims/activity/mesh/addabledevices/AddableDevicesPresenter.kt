/*
 * Drives a screen that lists free mesh nodes and adds the chosen ones to the mesh. onResume reads
 * the current project id and calls loadTopology. Each success or failure of that load schedules
 * another load two seconds later through scheduleRefreshDelayed, so polling keeps going while
 * isActive stays true. Each topology result picks the root node, which stores its mesh id in
 * NetworkHelper and may switch the link to the cloud and reload; free nodes reach the view only
 * when that check passes. addNodes posts either a map-node or a free-node request, chosen by the
 * local connection state.
 */
package com.renrorex.ims.activity.mesh.addabledevices

import app.db.PrefsStore
import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.mesh.AddMapNode
import com.renrorex.ims.network.bean.mesh.AddMapNodeBody
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.request.AddFreeNodeBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AddableDevicesPresenter(mActivity: AddableActivity) : BasePresenter<AddableDevicesView>() {

    /**
     * Reloaded from PrefsStore on each onResume and compared with the root node's projectID to
     * spot a local device that belongs to another project.
     */
    private var projectId: Int = 0

    /**
     * The first node with node_type 0 from the latest topology, or null when none was found;
     * getRootNodeOnline reads it.
     */
    private var rootNode: NodeInfo? = null
    /**
     * Handle of the pending two-second timer; each new subscription disposes the previous one, so
     * only one timer waits at a time.
     */
    private var timerDisposable: Disposable? = null
    /**
     * When false, a firing timer skips the reload, and since only a load schedules the next timer,
     * polling stops.
     */
    var isActive = true

    init {
        attachView(mActivity)
    }

    /**
     * Link used by the latest load; starts as cloud and every loadTopology call rewrites it.
     */
    private var linkType = NetworkHelper.LinkType.CLOUD_LINK

    fun addNodes(list: List<AddMapNode>) {
        //本地连接且设备地址不为空时添加到本地，否则按自由节点添加
        if (NetworkHelper.getInstance().isConnected
            && NetworkHelper.getInstance().getDeviceHostUrl().isNotEmpty()
        ) {
            addMapNodes(list)
        } else {
            addFreeNodes(list)
        }
    }

    /**
     * Sends the chosen nodes as they are; the view hears the result only if it is still attached.
     */
    private fun addMapNodes(nodes: List<AddMapNode>) {
        val body = AddMapNodeBody()
        body.nodeBodyList = nodes

        mRequestManager.addMapNode(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.onAddSuccess()
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onAddFailed(code)
                }
            }
        })
    }

    /**
     * Cuts each node down to its serial number and tags the request with the mesh id that
     * selectRootNode stored in NetworkHelper.
     */
    private fun addFreeNodes(nodes: List<AddMapNode>) {
        val sns = mutableListOf<String>()
        nodes.forEach { sns.add(it.sn) }

        val body = AddFreeNodeBody()
        body.mesh_id = NetworkHelper.getInstance().localHostName
        body.sn = sns

        mRequestManager.addFreeNode(body, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(response: BaseResponse?) {
                if (isAttachView) {
                    view.onAddSuccess()
                }
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onAddFailed(code)
                }
            }
        })
    }

    /**
     * 定时刷新
     * @param isToCloud
     */

    private fun scheduleRefreshDelayed(isToCloud: Boolean) {

        // Fires once after 2000 ms on the main thread, then reloads with the given flag; a failed
        // local load passes true so the retry goes to the cloud.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                    timerDisposable?.dispose()
                    timerDisposable = d
                }

                override fun onNext(t: Any) {
                    // The timer emits a single Long, zero, which onTick ignores.
                    onTick((t as Number).toLong())
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Drops the handle so the next onSubscribe starts from a clean state.
                    if (timerDisposable != null && !timerDisposable!!.isDisposed) {
                        timerDisposable?.dispose()
                        timerDisposable = null
                    }
                }

                fun onTick(value: Long) {
                    if (isActive) loadTopology(isToCloud)
                }
            })
    }

    /**
     * 查找根节点
     * @param isToCloud
     * @param nodeInfos
     * @param projectId
     */

    private fun selectRootNode(
        isToCloud: Boolean,
        nodeInfos: List<NodeInfo>?,
        projectId: Int
    ): Boolean {
        // Returns false only when, on a local link, the root's projectID differs from projectId.
        // Example: LOCAL_LINK, projectId 5, root projectID 7 clears the host URL, sets cloud and
        // reloads, so this result is not shown. A null list or no root returns true with rootNode
        // null.
        rootNode = null

        if (nodeInfos != null) {
            for (i in 0 until nodeInfos.size) {
                // Only the first root found counts; the loop returns there.
                if (nodeInfos[i].node_type == 0) {
                    rootNode = nodeInfos[i]

                    NetworkHelper.getInstance().localHostName = rootNode!!.mesh_id
                    if (isToCloud) {
                        return true
                    }
                    //若使用本地地址调试，需要判断当前所在项目是否被子网络接入
                    if (NetworkHelper.getInstance().linkType == NetworkHelper.LinkType.LOCAL_LINK
                        && projectId != rootNode!!.projectID) {
                        //项目不一致时切换到云端重新加载
                        NetworkHelper.getInstance().deviceHostUrl = ""
                        NetworkHelper.getInstance().linkType = NetworkHelper.LinkType.CLOUD_LINK
                        loadTopology(true)
                        return false
                    }
                    return true
                }
            }
        }
        return true
    }

    /**
     * Local when NetworkHelper reports a connection, cloud when isToCloud is set (which wins),
     * otherwise the previous linkType; it is written to NetworkHelper before the request.
     */
    private fun loadTopology(isToCloud: Boolean) {

        if (NetworkHelper.getInstance().isConnected) {
            linkType = NetworkHelper.LinkType.LOCAL_LINK
        }

        if (isToCloud) {
            linkType = NetworkHelper.LinkType.CLOUD_LINK
        }
        NetworkHelper.getInstance().linkType = linkType
        mRequestManager.getMeshTopology(object : ApiObserver<MeshTopologyBean>(true) {
            override fun onSuccess(response: MeshTopologyBean?) {
                // Tells buildLocalFreeList whether the link is local before free_node_list is
                // read.
                response?.buildLocalFreeList(linkType == NetworkHelper.LinkType.LOCAL_LINK)

                if (selectRootNode(isToCloud, response?.node_list,projectId)) {
                    if (isAttachView) {
                        view.showFreeNodes(response?.free_node_list)
                    }
                }

                // Success always schedules the next load without forcing the cloud.
                scheduleRefreshDelayed(false)
            }

            override fun onFailure(code: Int) {
                if (isAttachView) {
                    view.onLoadFailed(code)
                }

                // After a local failure the retry is forced to the cloud; after a cloud failure
                // loadTopology picks the link again.
                scheduleRefreshDelayed(linkType == NetworkHelper.LinkType.LOCAL_LINK)
            }
        })
    }

    fun getLinkType(): NetworkHelper.LinkType {
        return linkType
    }

    fun getRootNodeOnline(): Boolean {
        // Online means status 1 on the root from the latest load; false when no root was found.
        return rootNode != null && rootNode!!.status == 1
    }

    override fun onResume() {
        super.onResume()
        // Read before loading so selectRootNode compares against the project being managed now.
        projectId = PrefsStore.getCurManageProjectId()
        loadTopology(false)
    }
}
