package terminal

import com.renrorex.ims.activity.tool.cmd.HostBean
import app.ssh.SshSession
import telnet.TelnetSession

/**
 * Maps a host's protocol name to a session implementation.
 */
class SessionFactory {

    companion object {
        // Returns null when the host's protocol is neither ssh nor telnet
        fun createSession(hostBean: HostBean): TerminalSession? {
            // The match is exact and case-sensitive, so any other spelling yields no session.
            return when (hostBean.protocolName) {
                "ssh" -> SshSession(hostBean)
                "telnet" -> TelnetSession(hostBean)
                else -> null
            }
        }
    }
}
