/*
 * Fetches the maintenance list and the mesh topology through the shared request manager and passes
 * each result to the NodeListView. The view is attached once, at construction. Each success
 * callback checks that the view is still attached before touching it, and failure callbacks do
 * nothing.
 */
package com.renrorex.ims.activity.ralvorio.query

import app.network.ApiObserver
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.response.MaintainListResp

class QueryPresenter(iQueryResult: NodeListView) : BasePresenter<NodeListView>() {
    init {
        attachView(iQueryResult)
    }

    fun loadMaintainList() {
        mRequestManager.getMaintainList(object : ApiObserver<MaintainListResp?>() {

            override fun onFailure(code: Int) {
            }

            override fun onSuccess(resp: MaintainListResp?) {
                if (isAttachView()) {
                    // The result is cast to ArrayList, so it must arrive as an ArrayList or null; failures
                    // are ignored and leave the view unchanged.
                    view.showMaintainList(resp?.result as ArrayList<MaintainListResp.MaintainBean>?)
                }
            }
        })
    }

    fun loadMeshTopology() {
        mRequestManager.getMeshTopology(object : ApiObserver<MeshTopologyBean>() {
            override fun onSuccess(bean: MeshTopologyBean?) {
                if (isAttachView()) {
                    // node_list is cast, not copied, so the view receives the bean's own list
                    // object, and the cast requires it to be an ArrayList at runtime.
                    view.showNodes(bean!!.node_list as ArrayList<NodeInfo>)
                }
            }

            override fun onFailure(code: Int) {
            }
        })
    }
}
