/*
 * Traces the route to a host by running the system ping command on a background thread and
 * reporting to a TracertListener. start2 pings the target once and keeps its address in lastIp. It
 * then calls probeHop for TTL 1, 2, 3 and onward until running is cleared or maxHops is reached.
 * Each probe parses the hop that replied and pings it again for latency samples. generation lets a
 * newer run silence an older worker thread.
 */
package com.renrorex.ims.activity.tool.tracert

import android.text.TextUtils
import log.Logger
import tracert.TracertTestBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

class TracertEngine {

    /**
     * Condition of the hop loop. stop() clears it, and so does probeHop when a hop matches the
     * destination; start2 refuses to begin a second run while it is set.
     */
    private var running: Boolean = false
    /**
     * Set by pingOnce. probeHop compares each hop against it to detect the destination.
     */
    private var lastIp: String? = null
    private var targetIp: String? = null
    private val emptyHop: String = "*"
    private val timeoutSeconds = 4
    private val retryCount = 3
    private val maxHops = 30
    /**
     * start2 resets this to 0 and it is incremented before each probe, so the first TTL sent is 1.
     */
    private var currentHop = 1
    private val pingTag = "PING"
    private val fromKeyword = "From"
    private val fromLowerKeyword = "from"
    private val unreachableMessage = "Destination Host Unreachable"
    private val openParen = "("
    private val closeParen = ")"

    private var listener: TracertListener? = null

    /**
     * Each start2 bumps this value. The worker keeps its own copy and stops calling back once the
     * two differ, so a restarted trace never receives hops from the earlier thread.
     */
    @Volatile
    private var generation = 0

    private fun parseFromHost(str: String): String {
        var start = -1
        var end = -1

        if (str.contains(fromKeyword)) {
            start = str.indexOf(fromKeyword) + 4 + 1
        } else if (str.contains(fromLowerKeyword)) {
            start = str.indexOf(fromLowerKeyword) + 4 + 1
        }

        if (start < 0) return ""

        if (str.contains(":")) {
            end = str.indexOf(":")
        }

        if (end < 0) return ""

        val result = str.substring(start, end)
        Logger.log(result)

        return result
    }

    private fun extractIp(str: String): String {
        var ipStart = -1
        var ipEnd = -1

        if (str.contains(openParen)) {
            ipStart = str.indexOf(openParen) + 1
        }
        if (str.contains(closeParen)) {
            ipEnd = str.indexOf(closeParen)
        }

        if (ipStart < 0 || ipEnd < 0) {
            // 没有括号时用正则匹配 IP 地址
            val latencyPattern = Pattern.compile("\\b\\d+.\\d+.\\d+.\\d+\\b")
            val matcher = latencyPattern.matcher(str)

            // 查找匹配的 IP 地址
            while (matcher.find()) {
                // 返回第一个匹配到的地址
                return matcher.group()
            }

            return ""
        }

        if (ipStart >= ipEnd) {
            return ""
        } else {
            return str.substring(ipStart, ipEnd)
        }
    }

    /**
     * Drops everything from the first dot of the match, so "time=12.7 ms" becomes "12 ms"
     * (truncated, not rounded). A match without a dot is returned unchanged, and no match gives
     * "*".
     */
    private fun parseLatency(str: String): String {
        // 创建正则表达式模式来匹配数字后面跟着 "ms" 的部分
        val latencyPattern = Pattern.compile("\\b\\d+.\\d+\\s*ms\\b")
        // 创建匹配器
        val matcher = latencyPattern.matcher(str)

        // 查找匹配的部分
        if (matcher.find()) {
            // 获取匹配到的部分（即数字后面跟着 "ms"）
            val latency = matcher.group()

            if (latency.contains(".")) {
                val point = latency.indexOf(".")
                return latency.substring(0, point) + " ms"
            }

            return latency
        }

        return emptyHop
    }

    /**
     * Waits for the process to exit before reading, logs any buffered stderr, and returns stdout
     * with a newline after each line. An IOException or interruption yields "".
     */
    private fun runCommand(cmd: String): String {
        Logger.log(cmd)
        val sbPing = StringBuilder()

        try {
            // 执行命令并获取输出
            val process = Runtime.getRuntime().exec(cmd)

            process.waitFor()

            val errorBytesAvailable = process.errorStream.available()

            if (errorBytesAvailable > 0) {
                val buffer = ByteArray(errorBytesAvailable)
                process.errorStream.read(buffer)
                Logger.log("Command error ${String(buffer)}")
            }

            // 创建一个 BufferedReader 来读取命令的输出
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String?
            // 逐行读取命令的输出
            while (reader.readLine().also { line = it } != null) {
                sbPing.append(line).append("\n")
            }

            process.destroy()

            if (TextUtils.isEmpty(sbPing.toString())) {
                Logger.warn("ping: sbResult == null")
            }

            Logger.log("$sbPing")

            return sbPing.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Returns null on empty output or an unreachable report. Otherwise it stores the parsed
     * address in lastIp.
     */
    private fun pingOnce(domain: String): String? {
        val pingCmd = "ping -c 2 -W $timeoutSeconds $domain"
        val result = runCommand(pingCmd)

        if (TextUtils.isEmpty(result) || result.contains(unreachableMessage)) {
            return null
        }

        val ipaddress = extractIp(result)

        lastIp = ipaddress

        Logger.log(ipaddress)

        return ipaddress
    }

    private fun probeHop(ttl: Int): TracertTestBean {
        val gen = generation
        var ipaddress: String
        // 区间内的数据先用变量保存成对应的
        var index1 = emptyHop
        var index2 = emptyHop
        var index3 = emptyHop

        var result = TracertTestBean(ttl, emptyHop, emptyHop, emptyHop, emptyHop)
        // 通过 -t 设置 TTL 作为当前跳数
        val cmd = "ping -c 1 -W $timeoutSeconds -t $ttl $targetIp"
        val output = runCommand(cmd)

        if (TextUtils.isEmpty(output)) {
            return result
        }

        // 解析 From host
        ipaddress = parseFromHost(output)

        if (TextUtils.isEmpty(ipaddress)) {
            return result
        }

        var hopIp = ipaddress
        if (ipaddress.contains(openParen) && ipaddress.contains(closeParen)) {
            hopIp = ipaddress.substring(ipaddress.indexOf(openParen) + 1, ipaddress.indexOf(closeParen))
        }

        // 对该跳点发送四次请求，取前三次的响应时间
        val pingCmd = "ping -c 1 -W $timeoutSeconds $hopIp"

        // The range 0..retryCount is inclusive, so four pings are sent but only the first three
        // fill columns. An empty output leaves its column at "*".
        for (i in 0 .. retryCount) {
            val result = runCommand(pingCmd)

            if (result.isNotEmpty()) {
                when (i) {
                    0 -> index1 = parseLatency(result)
                    1 -> index2 = parseLatency(result)
                    2 -> index3 = parseLatency(result)
                }
            }
        }

        // A hop counts as the destination when it equals the resolved target or the first address
        // in its own output. In that case the loop ends, but only if this run is still current,
        // and lastIp is shown as the hop address.
        val host = extractIp(output)

        if (ipaddress == lastIp || host == ipaddress || hopIp == host) {
            if (gen == generation) running = false
            ipaddress = lastIp!!
        }

        result = TracertTestBean(result.ttl, ipaddress, index1, index2, index3)

        return result
    }

    /**
     * Ignored while a run is active. It resets the hop state and starts a new generation before
     * spawning the worker.
     */
    fun start2(targetIp: String, listener: TracertListener) {
        if (running) return

        this.listener = listener
        currentHop = 0
        running = true
        this.targetIp = targetIp
        val gen = ++generation

        Thread {
            // 1. 测试域名能不能访问通
            val ipAddress = pingOnce(targetIp)
            if (gen != generation) return@Thread

            if (ipAddress.isNullOrEmpty()) {
                this.listener?.onStart("", false)
            } else {
                this.listener?.onStart(ipAddress, true)

                // 2. 开始 Trace 的过程
                while (currentHop < maxHops && running) {
                    currentHop ++
                    val result = probeHop(currentHop)
                    if (gen != generation) return@Thread
                    this.listener?.onHop(result)
                }

                // 3. 结束后通知调用方是否在最大跳数内结束
                this.listener?.onFinished(currentHop < maxHops)
            }

            stop()
        }.start()
    }

    /**
     * The worker calls this when it finishes, and the activity calls it on back press. Once the
     * listener is null, later callbacks are dropped.
     */
    fun stop() {
        running = false
        listener = null
    }

    interface TracertListener {
        // 这个方法要包含成功获取目标端地址或者失败
        fun onStart(targetIp: String, resolved: Boolean)
        // 这个方法需要传递对象的两种状态，超时（* * *）或者正常返回
        fun onHop(tracertBean: TracertTestBean)
        // 追踪结束时回调，参数表示是否在最大跳数内结束
        fun onFinished(finished: Boolean)
    }
}
