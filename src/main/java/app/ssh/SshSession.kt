/*
 * Runs an interactive SSH shell over a password-authenticated trilead Connection and passes its
 * output to the message listener. connect starts a thread that opens the connection, requests an
 * xterm PTY and starts the shell, then launches a reader thread and a 500 ms flush timer. The
 * reader decodes stdout bytes as UTF-8 through lineBuffer into outputBuffer, and the timer drains
 * that buffer, so these two threads share it. Keys and commands go to the shell's stdin on
 * short-lived threads, and only while connected is true. disconnect and connectionLost close the
 * session and connection, and a remote end-of-file reaches disconnect.
 */
package app.ssh

import android.text.TextUtils
import log.Logger
import app.util.RxUtils
import com.renrorex.ims.activity.tool.cmd.ConnectState
import com.renrorex.ims.activity.tool.cmd.HostBean
import com.trilead.ssh2.Connection
import com.trilead.ssh2.ConnectionMonitor
import com.trilead.ssh2.Session
import io.reactivex.Observable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import terminal.TerminalSession
import io.reactivex.schedulers.Schedulers

class SshSession(hostBean: HostBean) : TerminalSession(hostBean), ConnectionMonitor {

    // 连接状态
    private var connected = false

    // Ssh连接
    private var sshConnection: Connection? = null

    // Ssh通道
    private var sshSession: Session? = null

    // 命令方式写到Session
    private var outputStream: OutputStream? = null

    // Session输出的内容
    private var inputStream: InputStream? = null

    // 字节缓冲区
    private var byteBuffer: ByteBuffer? = null

    // 转成字符缓冲区
    private var charBuffer: CharBuffer? = null

    // 每500毫秒执行一次的订阅
    private var subscription: Disposable? = null

    // 等待的通道条件
    private val timeout = 30

    // 缓冲区
    private var lineBuffer: LineBuffer = LineBuffer()

    // 缓存的buffer容量
    private val bufferSize = 4096

    /**
     * The reader thread appends to this text and the flush timer drains it; StringBuffer's
     * synchronized methods let both threads use it.
     */
    private val outputBuffer = StringBuffer()

    // 建立连接
    override fun connect() {
        if (!connected) {
            // Network work runs off the caller's thread, and doConnect reports its progress
            // through the connect-state listener.
            Thread(Runnable { doConnect() }).start()
        }
    }

    override fun disconnect() {
        RxUtils.dispose(subscription)
        // The flag is cleared before the close thread starts, so readLoop and the send methods
        // stop at once.
        if (connected) {
            this.connected = false
            Thread(Runnable { doDisconnect() }).start()
        }
    }

    override fun sendKey(code: Int) {
        if (connected && outputStream != null) {
            // The check runs on the caller's thread, and each key gets its own writer thread.
            Thread(Runnable { sendByte(code) }).start()
        }
    }

    override fun sendCommand(command: String) {
        if (connected && outputStream != null) {
            Thread(Runnable { sendLine(command) }).start()
        }
    }

    /**
     * trilead calls this when the transport drops, and the listener hears DIS_CONNECTED before the
     * channels close.
     */
    override fun connectionLost(e: Throwable?) {
        Logger.logThrowable(e)
        getConnectStateListener()?.onConnectStateChanged(ConnectState.DIS_CONNECTED)
        closeChannels()
        RxUtils.dispose(subscription)
    }

    private fun startOutputFlush() {
        subscription = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Only the snapshot's length is deleted, so text appended after toString stays for
                // the next tick; a buffer holding "ls\n" becomes one onMessage("ls\n") call.
                val content = outputBuffer.toString()
                if (!TextUtils.isEmpty(content)) {
                    outputBuffer.delete(0, content.length)
                    getMsgListener()?.onMessage(content)
                }
            }
    }

    private fun sendLine(line: String) {
        // The newline makes the shell run the line as if it had been typed and entered.
        writeString(line + "\n")
    }

    private fun writeString(line: String) {
        try {
            outputStream?.let {
                // toByteArray encodes the string as UTF-8, and no flush follows here, unlike in
                // sendByte.
                it.write(line.toByteArray())
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun sendByte(data: Int) {
        try {
            // write(Int) sends only the low 8 bits of data, so each key is one byte, and the flush
            // pushes it out at once.
            outputStream?.write(data)
            outputStream?.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun doConnect() {
        try {
            getConnectStateListener()?.onConnectStateChanged(ConnectState.CONNECTING)
            sshConnection = Connection(hostBean.ip, hostBean.port)
            sshConnection?.also {
                it.addConnectionMonitor(this)
            }
            // The arguments are a null verifier, a 6000 ms connect timeout and 0 for the
            // key-exchange timeout.
            sshConnection?.connect(null, 6000, 0)
            val authenticated = sshConnection?.authenticateWithPassword(hostBean.userName, hostBean.pwd)
            if (authenticated == true) {
                sshSession = sshConnection?.openSession()
                // The PTY is xterm-256color, 80 columns by 24 rows, 640 by 480 pixels, with no
                // terminal modes.
                sshSession?.requestPTY("xterm-256color", 80, 24, 640, 480, null)
                sshSession?.startShell()
                // The streams are set before connected turns true, so the send methods find stdin
                // once the flag reads true.
                outputStream = sshSession?.stdin
                inputStream = sshSession?.stdout
                connected = true
                getConnectStateListener()?.onConnectStateChanged(ConnectState.CONNECTED)
                // Both started workers rely on connected already being true, because readLoop
                // exits as soon as the flag reads false.
                startReader()
                startOutputFlush()
            } else {
                getConnectStateListener()?.onConnectStateChanged(ConnectState.CONNECT_FAIL)
            }
        } catch (e: IOException) {
            connected = false
            e.printStackTrace()
            // An IOException from connect, authentication or session setup is reported as
            // CONNECT_FAIL.
            getConnectStateListener()?.onConnectStateChanged(ConnectState.CONNECT_FAIL)
        }
    }

    private fun doDisconnect() {
        closeChannels()
    }

    private fun closeChannels() {
        connected = false
        // Each handle is nulled after it is closed, so a second call finds nothing to close.
        sshSession?.also {
            it.close()
            sshSession = null
        }
        sshConnection?.also {
            it.close()
            sshConnection = null
        }
    }

    private fun startReader() {
        Thread(Runnable { readLoop() }).start()
    }

    private fun readLoop() {
        byteBuffer = ByteBuffer.allocate(bufferSize)
        charBuffer = CharBuffer.allocate(bufferSize)
        val tempBuffer = ByteArray(bufferSize)
        val bytes = byteBuffer?.array()
        val chars = charBuffer?.run {
            array()
        }
        byteBuffer?.also {
            // A limit of 0 makes the readable window empty, so the first read fills the array from
            // offset 0.
            it.limit(0)
        }
        val encoder = StandardCharsets.UTF_8.newDecoder()
        // Malformed or unmappable bytes become replacement characters instead of throwing.
        encoder.onUnmappableCharacter(CodingErrorAction.REPLACE)
        encoder.onMalformedInput(CodingErrorAction.REPLACE)
        try {
            while (connected) {
                // This is the free room after the window: with limit 100 in a 4096-byte buffer, up
                // to 3996 bytes are read at offset 100.
                val count = byteBuffer!!.capacity() - byteBuffer!!.limit()
                val read = readAvailable(
                    bytes,
                    byteBuffer!!.arrayOffset() + byteBuffer!!.limit(),
                    count
                )
                if (read > 0) {
                    byteBuffer!!.limit(byteBuffer!!.limit() + read)
                    val coderResult = synchronized(this) {
                        // Passing false keeps an incomplete trailing UTF-8 sequence in byteBuffer
                        // for the next read.
                        encoder.decode(byteBuffer, charBuffer, false)
                    }
                    // 缓冲区已满时把未解码的字节移到开头
                    if (coderResult.isUnderflow && byteBuffer!!.limit() == byteBuffer!!.capacity()) {
                        // compact moves the unconsumed bytes to the front and sets position to
                        // their count; setting limit to that count and position to 0 makes them
                        // the new window, so 2 leftover bytes give limit 2.
                        byteBuffer!!.compact()
                        byteBuffer!!.limit(byteBuffer!!.position())
                        byteBuffer!!.position(0)
                    }
                    synchronized(this) {
                        lineBuffer.run {
                            write(
                                chars, tempBuffer, 0, charBuffer!!.position()
                            )
                        }
                    }
                    val line = lineBuffer.takeOutput()
                    line?.apply {
                        outputBuffer.append(this)
                    }
                    // Clearing lets the next decode write from index 0 of chars again.
                    charBuffer!!.clear()
                }
            }
        } catch (e: IOException) {
            // The loop also ends here after readAvailable throws on a remote close.
            Logger.log("Problem while handling incoming data in relay thread $e")
        }
    }

    @Throws(IOException::class)
    fun readAvailable(bs: ByteArray?, off: Int, len: Int): Int {
        return sshSession?.run {
            var bytesRead = 0
            // timeout is passed as the condition set and 0 as the wait limit, so this call blocks
            // until one of those conditions holds.
            val newConditions = waitForCondition(timeout, 0)
            // 有标准输出数据
            if (newConditions and 4 != 0) {
                bytesRead = inputStream!!.read(bs, off, len)
            }
            // 远端已结束
            if (newConditions and 0x10 != 0) {
                // disconnect clears connected and closes the channels on another thread, and the
                // exception then ends readLoop.
                disconnect()
                throw IOException("Remote end closed connection")
            }
            bytesRead
        } ?: 0
    }


}
