/*
 * Links a terminal view to one session. connect builds the session for the host, wraps both
 * lambdas as listeners and then opens it. sendKey and sendCommand pass input through. detachView
 * disconnects and drops the listeners before the base detach.
 */
package terminal

import log.Logger
import com.renrorex.ims.activity.tool.cmd.ConnectState
import com.renrorex.ims.activity.tool.cmd.HostBean
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.LoadingView

class TerminalPresenter : BasePresenter<LoadingView>() {

    private var session: TerminalSession? = null

    fun connect(
        hostBean: HostBean,
        connectStateListener: (ConnectState) -> Unit,
        receiveCallback: (String) -> Unit
    ) {
        // An unknown protocol leaves session null, so every later call quietly does nothing.
        session = SessionFactory.createSession(hostBean)
        session?.setListeners(object : ConnectStateListener {
            override fun onConnectStateChanged(state: ConnectState) = connectStateListener(state)
        }, object : MsgListener {
            override fun onMessage(msg: String) = receiveCallback(msg)
        })
        session?.connect()
    }

    fun sendKey(key: Int) {
        Logger.log("sendCmd $key")
        session?.sendKey(key)
    }

    fun sendCommand(cmd: String) {
        Logger.log("sendCmd $cmd")
        session?.sendCommand(cmd)
    }

    override fun detachView() {
        session?.disconnect()
        session?.reset()
        super.detachView()
    }
}
