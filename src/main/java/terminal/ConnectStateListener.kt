/*
 * Callback through which a session reports each change in its connection state.
 */
package terminal

import com.renrorex.ims.activity.tool.cmd.ConnectState

interface ConnectStateListener {
    fun onConnectStateChanged(state: ConnectState)
}
