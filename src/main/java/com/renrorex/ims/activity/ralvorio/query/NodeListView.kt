/*
 * Declares the callbacks a loading-capable screen implements to receive a node list and an
 * optional maintain list.
 */
package com.renrorex.ims.activity.ralvorio.query

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.response.MaintainListResp

interface NodeListView : LoadingView {
    fun showNodes(list: ArrayList<NodeInfo>)

    fun showMaintainList(list: ArrayList<MaintainListResp.MaintainBean>?)
}
