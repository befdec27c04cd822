package app.crash

import android.util.Log
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.m_2
import com.facebook.n_2
import org.json.JSONArray
import org.json.JSONException
import r2.N_2
import t2.a_2
import t2.e_2
import kotlin.math.min

/**
 * Collects crashes to be uploaded to Facebook.
 */
class CrashReporter private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    /**
     * Records the crash only when e_2.f accepts the throwable, then passes it to the previously
     * installed handler if there is one, so the earlier crash handling still runs.
     */
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (e_2.f(throwable)) {
            a_2.b(throwable)
            InstrumentData.a_2.b(throwable, InstrumentData.Type.CrashReport).g()
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable)
        }
    }

    class SendCrashLogsCallback(private val list: List<InstrumentData>) : n_2.b_2 {
        override fun a(response: GraphResponse) {
            try {
                // a() is called on each report only when the response has no error and its JSON
                // says success is true. A JSONException leaves the reports untouched.
                if (null == response.b()) { // request was successful
                    val jsonObject = response.d()
                    if (null != jsonObject && jsonObject.getBoolean("success")) {
                        for (reportFile in list) {
                            reportFile.a()
                        }
                    }
                }
            } catch (e: JSONException) { // nothing to do
            }
        }

    }

    object CrashLogComparator : Comparator<InstrumentData> {
        override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
            return compareReports(o1, o2)
        }

        private fun compareReports(o1: InstrumentData, o2: InstrumentData) = o1.b(o2)
    }

    companion object {
        private var instance: CrashReporter? = null

        /**
         * Synchronized so that two callers can't both install a handler. Reports are sent on every
         * call while m_2.k() holds, even when the handler is already enabled.
         */
        @Synchronized
        fun enable() {
            if (m_2.k()) {
                sendCrashReports()
            }
            if (null != instance) {
                Log.w(TAG, "Already enabled!")
                return
            }
            // The earlier default handler is kept so it is chained, not replaced.
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            instance =
                CrashReporter(previous)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun sendCrashReports() {
            if (N_2.T()) {
                return
            }
            val files = e_2.j()
            val reports = files.map {
                InstrumentData.a_2.d(it)
            }
            // Only reports passing f() are kept, sorted with CrashLogComparator. At most the first
            // 5 go into the array, so with 8 valid reports indices 0..4 are sent.
            val validReports = reports.filter { it.f() }.sortedWith(CrashLogComparator)
            val jsonArray = JSONArray()
            for (i in 0 until min(validReports.size, 5)) {
                jsonArray.put(validReports[i])
            }
            e_2.l(
                "crash_reports", jsonArray,
                SendCrashLogsCallback(validReports)
            )
        }

        private val TAG = CrashReporter::class.java.canonicalName

    }
}
