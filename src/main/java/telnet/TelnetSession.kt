/*
 * connect opens the socket on a new thread, which then stays in readLoop until the stream ends, a
 * read fails or the flag drops. The volatile connected flag is shared by that thread, the send
 * threads and disconnect. The flag also decides which side reports the end: readLoop reports
 * DIS_CONNECTED only when disconnect has not already cleared it.
 */
package telnet

import com.renrorex.ims.activity.tool.cmd.ConnectState
import com.renrorex.ims.activity.tool.cmd.HostBean
import log.Logger
import terminal.TerminalSession
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * A telnet connection on a plain socket: refuses every option the server offers, passes the rest
 * of the stream to the message listener as text.
 */
class TelnetSession(hostBean: HostBean) : TerminalSession(hostBean) {

    @Volatile
    private var connected = false

    private var socket: Socket? = null

    private var outputStream: OutputStream? = null

    override fun connect() {
        if (!connected) {
            Thread(Runnable { doConnect() }).start()
        }
    }

    override fun disconnect() {
        if (connected) {
            // Clearing the flag before closing stops readLoop's loop and keeps it from reporting a
            // disconnect of its own. Closing the socket ends a blocked read with an exception.
            connected = false
            Thread(Runnable { closeSocket() }).start()
        }
    }

    override fun sendKey(key: Int) {
        if (connected && outputStream != null) {
            // Only the low byte of key is sent; for example, 3 becomes 0x03 and 256 becomes 0.
            Thread(Runnable { write(byteArrayOf(key.toByte())) }).start()
        }
    }

    override fun sendCommand(command: String) {
        if (connected && outputStream != null) {
            // Each command ends with CR LF; for example, "ls" is sent as the four bytes l, s, CR,
            // LF.
            Thread(Runnable { write((command + "\r\n").toByteArray()) }).start()
        }
    }

    private fun doConnect() {
        getConnectStateListener()?.onConnectStateChanged(ConnectState.CONNECTING)
        try {
            val s = Socket()
            s.connect(InetSocketAddress(hostBean.ip, hostBean.port), 6000)
            socket = s
            outputStream = s.getOutputStream()
            // The socket and stream are stored before the flag is set, so a send that sees
            // connected also finds a stream.
            connected = true
            getConnectStateListener()?.onConnectStateChanged(ConnectState.CONNECTED)
            // The connect thread reads here until the session ends. Read errors are handled inside
            // readLoop, so CONNECT_FAIL follows only failures that happen before reading starts.
            readLoop(s.getInputStream())
        } catch (e: IOException) {
            Logger.log("telnet connect failed $e")
            closeSocket()
            getConnectStateListener()?.onConnectStateChanged(ConnectState.CONNECT_FAIL)
        }
    }

    private fun readLoop(input: InputStream) {
        val buffer = ByteArray(4096)
        try {
            while (connected) {
                val read = input.read(buffer)
                if (read < 0) break
                val text = filterCommands(buffer, read)
                if (text.isNotEmpty()) {
                    getMsgListener()?.onMessage(text)
                }
            }
        } catch (e: IOException) {
            Logger.log("telnet read ended $e")
        }
        if (connected) {
            connected = false
            closeSocket()
            getConnectStateListener()?.onConnectStateChanged(ConnectState.DIS_CONNECTED)
        }
    }

    // Answers DO with WONT and WILL with DONT, drops the command bytes and returns the text.
    private fun filterCommands(data: ByteArray, length: Int): String {
        val text = ByteArrayOutputStream()
        var i = 0
        while (i < length) {
            val b = data[i].toInt() and 0xFF
            if (b == IAC && i + 1 < length) {
                val cmd = data[i + 1].toInt() and 0xFF
                if ((cmd == DO || cmd == WILL) && i + 2 < length) {
                    val reply = if (cmd == DO) WONT else DONT
                    // For example, IAC DO 1 gets the reply IAC WONT 1, and IAC WILL 3 gets IAC
                    // DONT 3, so every option is refused. The option byte is echoed back as
                    // received.
                    write(byteArrayOf(IAC.toByte(), reply.toByte(), data[i + 2]))
                    i += 3
                } else if (cmd == DONT || cmd == WONT) {
                    i += 3
                } else if (cmd == IAC) {
                    // IAC IAC is an escaped data byte 255, so it is kept as text.
                    text.write(IAC)
                    i += 2
                } else {
                    i += 2
                }
            } else {
                text.write(b)
                i++
            }
        }
        return String(text.toByteArray())
    }

    @Synchronized
    private fun write(bytes: ByteArray) {
        try {
            outputStream?.write(bytes)
            outputStream?.flush()
        } catch (e: IOException) {
            Logger.log("telnet write failed $e")
        }
    }

    private fun closeSocket() {
        try {
            socket?.close()
        } catch (e: IOException) {
            Logger.log(e)
        }
        // Clearing both fields turns later writes into nothing, since write reaches the stream
        // only through ?. calls.
        socket = null
        outputStream = null
    }

    companion object {
        private const val IAC = 255
        private const val DONT = 254
        private const val DO = 253
        private const val WONT = 252
        private const val WILL = 251
    }
}
