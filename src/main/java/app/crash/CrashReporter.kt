/*
 * Installs a process-wide uncaught exception handler. The handler saves crashes judged SDK-related
 * as crash-report records, then passes every crash to the handler that was installed before it.
 * enable() first uploads stored reports when automatic event logging is on, and then installs the
 * handler once. An upload loads the stored reports, keeps the valid ones in CrashLogComparator
 * order and sends up to five. SendCrashLogsCallback clears the stored records only after a
 * successful answer.
 */
package app.crash

import android.util.Log
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentUtility
import kotlin.math.min

/**
 * Collects crashes to be uploaded to Facebook.
 */
class CrashReporter private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    /**
     * The record is saved before delegating, so it exists whatever the previous handler then does;
     * exceptions not judged SDK-related are only passed on.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(throwable)) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save()
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable)
        }
    }

    class SendCrashLogsCallback(private val list: List<InstrumentData>) : GraphRequest.Callback {
        /**
         * Reports are cleared only when there is no error and the JSON body holds success true. A
         * missing or non-boolean success key makes getBoolean throw JSONException, which is
         * swallowed, so the records stay for a later upload.
         */
        override fun onCompleted(response: GraphResponse) {
            try {
                if (null == response.error) { // request was successful
                    val jsonObject = response.getJSONObject()
                    if (null != jsonObject && jsonObject.getBoolean("success")) {
                        for (reportFile in list) {
                            reportFile.clear()
                        }
                    }
                }
            } catch (e: JSONException) { // nothing to do
            }
        }

    }

    /**
     * Uses InstrumentData's own compareTo, so that ordering decides which five reports get sent.
     */
    object CrashLogComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return compareReports(o1, o2)
        }

        private fun compareReports(o1: InstrumentData, o2: InstrumentData) = o1.compareTo(o2)
    }

    companion object {
        /**
         * Set by enable() and never reset, so the handler is installed at most once per process.
         */
        private var instance: CrashReporter? = null

        /**
         * Synchronized so that two callers can't both install a handler. Reports are sent on every
         * call while FacebookSdk.getAutoLogAppEventsEnabled() holds, even when the handler is already enabled.
         */
        @Synchronized
        fun enable() {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCrashReports()
            }
            if (null != instance) {
                Log.w(TAG, "Already enabled!")
                return
            }
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            instance =
                CrashReporter(previous)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCrashReports() {
            if (Utility.isDataProcessingRestricted) {
                return
            }
            val files = InstrumentUtility.listExceptionReportFiles()
            val reports = files.map {
                InstrumentData.Builder.load(it)
            }
            // Example: ten files of which eight are valid give eight sorted reports, and the loop
            // below sends the first five.
            val validReports = reports.filter { it.isValid }.sortedWith(CrashLogComparator)
            val jsonArray = JSONArray()
            for (i in 0 until min(validReports.size, 5)) {
                jsonArray.put(validReports[i])
            }
            InstrumentUtility.sendReports(
                "crash_reports", jsonArray,
                SendCrashLogsCallback(validReports)
            )
        }

        private val TAG = CrashReporter::class.java.canonicalName

    }
}
