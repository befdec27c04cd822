/*
 * Every public method passes its value through text() first and then writes it at a fixed level.
 * The single-argument debug and error forms go through the shared TagLogger. The verbose, info and
 * warn forms call android.util.Log directly under TAG. The tag-taking forms call Log with the
 * caller's tag. The several names at each level behave the same.
 */
package log;

import android.util.Log;

import java.util.Arrays;

/**
 * The app's debug log: static calls that write any value under one tag through {@link TagLogger};
 * the two-argument forms write under the caller's own tag.
 */
public class Logger {
    public static final String TAG = "IMS";
    /**
     * One instance, built with TAG, serves all the single-argument debug and error forms.
     */
    private static final TagLogger LOG = new TagLogger(TAG);

    private Logger() {
    }

    /**
     * Turns any value into log text. A Throwable becomes its full stack trace, and an object array
     * is printed element by element, nested arrays included. Anything else, null included, goes
     * through String.valueOf, so null logs as "null".
     */
    private static String text(Object value) {
        if (value instanceof Throwable) {
            return Log.getStackTraceString((Throwable) value);
        }
        // Primitive arrays such as int[] are not Object[], so they fall through to String.valueOf.
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        return String.valueOf(value);
    }

    public static void log(Object msg) {
        LOG.debug(text(msg));
    }

    public static void debug(Object msg) {
        LOG.debug(text(msg));
    }

    public static void d(Object msg) {
        LOG.debug(text(msg));
    }

    public static void v(Object msg) {
        Log.v(TAG, text(msg));
    }

    public static void info(Object msg) {
        Log.i(TAG, text(msg));
    }

    public static void i(Object msg) {
        Log.i(TAG, text(msg));
    }

    public static void warn(Object msg) {
        Log.w(TAG, text(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, text(msg));
    }

    public static void error(Object msg) {
        LOG.error(text(msg));
    }

    public static void e(Object msg) {
        LOG.error(text(msg));
    }

    public static void exception(Throwable t) {
        LOG.error(text(t));
    }

    public static void logThrowable(Throwable t) {
        LOG.error(text(t));
    }

    public static void logError(Object msg) {
        LOG.error(text(msg));
    }

    public static void dump(Object value) {
        LOG.debug(text(value));
    }

    public static void print(Object value) {
        LOG.debug(text(value));
    }

    public static void logValue(Object value) {
        LOG.debug(text(value));
    }

    public static void logObject(Object value) {
        LOG.debug(text(value));
    }

    public static void logList(Object value) {
        LOG.debug(text(value));
    }

    public static void logArray(Object value) {
        LOG.debug(text(value));
    }

    public static void logCode(Object code) {
        LOG.debug(text(code));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void debug(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    public static void error(String tag, Object msg) {
        Log.e(tag, text(msg));
    }
}
