package util;

import app.util.RxUtils;
import app.util.ViewUtils;

import io.reactivex.disposables.Disposable;

/**
 * The speed-test module's helpers: disposing a subscription and signing a device request.
 */
public final class RxUtil {
    private RxUtil() {
    }

    public static void dispose(Disposable disposable) {
        RxUtils.dispose(disposable);
    }

    /**
     * The signature a device checks on a speed-test command: the lower-case MD5 hex of the
     * '+'-joined fields, ending with the brand.
     */
    public static String sign(String text) {
        return ViewUtils.digest("MD5", text);
    }
}
