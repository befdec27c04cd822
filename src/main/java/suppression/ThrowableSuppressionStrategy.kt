@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package suppression

/**
 * Calls Throwable.addSuppressed directly when the SDK level is 19 or higher, or unknown.
 */
internal open class ThrowableSuppressionStrategy : kotlin.internal.PlatformImplementations() {

    private fun isSdkAtLeastOrUnknown(version: Int): Boolean {
        val sdkInt = SuppressionSdkVersion.sdkInt
        // A null level means SDK_INT could not be read, so that case also calls addSuppressed
        // directly instead of the superclass fallback.
        return sdkInt == null || sdkInt >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeastOrUnknown(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Reads Build.VERSION.SDK_INT reflectively.
     * Returns null when it is unavailable, not an Int or not greater than 0.
     */
    private object SuppressionSdkVersion {
        @JvmField
        val sdkInt: Int? = (try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            // Any reflection failure, including a missing android.os.Build class, leaves the level
            // null.
            null
        })?.takeIf { it > 0 }
    }

}
