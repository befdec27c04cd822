/*
 * Works out once, at class load, which extra PendingIntent flag the running platform needs and
 * exposes it as PENDING_INTENT_FLAGS. It also offers a thin wrapper for activity pending intents.
 */
package app.telemetry;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class PendingIntentCompat
{
    public static final int PENDING_INTENT_FLAGS;

    public static PendingIntent getActivityPendingIntent(Context context, int requestCode, Intent intent, int flags) {
        // Passes flags unchanged; callers wanting PENDING_INTENT_FLAGS must OR it in themselves.
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    static {
        final int sdkInt = Build.VERSION.SDK_INT;
        // FLAG_MUTABLE on API 31+ and on single-letter preview codenames from S on; otherwise no flag.
        int pendingIntentFlags = 33554432;
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                final String codename = Build.VERSION.CODENAME;
                // For example, SDK 30 with codename "T" keeps the flag, while "REL" (length 3)
                // clears it to 0.
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    pendingIntentFlags = 0;
                }
            }
            else {
                pendingIntentFlags = 0;
            }
        }
        PENDING_INTENT_FLAGS = pendingIntentFlags;
    }
}
