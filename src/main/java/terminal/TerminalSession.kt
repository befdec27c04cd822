/*
 * Base for protocol sessions. It keeps the host and two listeners, which subclasses read through
 * protected getters to report state and messages. Each protocol supplies its own connect, input
 * and disconnect.
 */
package terminal

import com.renrorex.ims.activity.tool.cmd.HostBean

abstract class TerminalSession(protected val hostBean: HostBean) {

    private var connectStateListener: ConnectStateListener? = null

    private var msgListener: MsgListener? = null

    /**
     * Null before setListeners and after reset, so subclasses must check for null.
     */
    protected fun getConnectStateListener(): ConnectStateListener? = connectStateListener

    protected fun getMsgListener(): MsgListener? = msgListener

    fun setListeners(connectStateListener: ConnectStateListener, msgListener: MsgListener) {
        this.connectStateListener = connectStateListener
        this.msgListener = msgListener
    }

    // Drops both listeners so the session no longer calls back into the view
    fun reset() {
        msgListener = null
        connectStateListener = null
    }

    abstract fun connect()

    abstract fun sendKey(key: Int)

    abstract fun sendCommand(command: String)

    abstract fun disconnect()
}
