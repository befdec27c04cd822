/*
 * Callback through which a session hands received text to its owner.
 */
package terminal

interface MsgListener {
    fun onMessage(msg: String)
}
