/*
 * Callbacks through which RemoteListPresenter delivers the loaded device set and the success of
 * clear and no-activation requests.
 */
package com.renrorex.ims.activity.ralvorio.remotelist

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.RemoteAllDevice

interface RemoteListView : LoadingView {
    fun onNoActivationSucceeded()

    fun onDevicesLoaded(device: RemoteAllDevice)

    fun onClearSucceeded()
}
