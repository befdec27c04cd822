/*
 * Adds nothing to Handler; both constructors pass the looper, and optionally a callback, straight
 * through.
 */
package app.telemetry;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler
{
    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
