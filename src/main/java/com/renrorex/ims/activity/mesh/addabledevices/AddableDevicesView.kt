/*
 * Callbacks the presenter uses to report add results, load failures with their code, and free
 * nodes.
 */
package com.renrorex.ims.activity.mesh.addabledevices

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo

interface AddableDevicesView : LoadingView {
    fun onAddSuccess()
    fun onAddFailed(code: Int)
    fun showFreeNodes(freeNodeList: List<FreeNodeInfo>?)
    fun onLoadFailed(code: Int)
}
