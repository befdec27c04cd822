/*
 * Keeps a weakly held set of objects that have failed, which isShielded checks while they stay
 * reachable. Nothing is recorded until enable() is called. After that, report adds the object,
 * logs the throwable through the Facebook SDK instrumentation when automatic app event logging is
 * on, and passes it to reportOnMainThread.
 */
package crashshield

import android.os.Handler
import android.os.Looper
import com.facebook.internal.instrument.InstrumentData
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import java.util.Collections
import java.util.WeakHashMap

/** Records and prevents future usage of objects that have crashed previously.  */
object CrashShieldHandler {
    //是否使用该功能
    private var enabled = false
    /**
     * Backed by a WeakHashMap, so an entry disappears once its object is otherwise unreachable.
     */
    private val shieldedObjects: MutableSet<Any> =
        Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }
    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun report(t: Throwable?, context: Any) {
        if (!enabled) {
            return
        }
        shieldedObjects.add(context)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            // 上报错误日志埋点
            ExceptionAnalyzer.execute(t)
            InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield)
                .save()
        }
        reportOnMainThread(t)
    }

    @JvmStatic
    fun reportOnMainThread(t: Throwable?) {
        if (isEnabled()) {
            val mainHandler = Handler(Looper.getMainLooper())
            // When run, the Runnable wraps t in a RuntimeException and reports itself as the
            // context, so a later run of the same Runnable returns early.
            mainHandler.post(object : Runnable {
                override fun run() {
                    if (isShielded(this)) { // already threw once, no need to throw again
                        return
                    }
                    try {
                        throw RuntimeException(t)
                    } catch (t: Throwable) {
                        report(t, this)
                    }
                }
            })
        }
    }

    @JvmStatic
    fun isShielded(context: Any): Boolean {
        return shieldedObjects.contains(context)
    }
}
