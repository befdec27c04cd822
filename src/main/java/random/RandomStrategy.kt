@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package random

import kotlin.random.Random
import suppression.ThrowableSuppressionStrategy

/**
 * Uses the alternate random implementation when the SDK level is 34 or higher, or unknown.
 */
internal open class RandomStrategy : ThrowableSuppressionStrategy() {

    private fun isSdkAtLeastOrUnknown(version: Int): Boolean {
        val sdkInt = RandomSdkVersion.sdkInt
        // A null level means SDK_INT could not be read, so that case takes kotlin.random.jdk8.PlatformThreadLocalRandom() just as level
        // 34 and above does.
        return sdkInt == null || sdkInt >= version
    }

    override fun defaultPlatformRandom(): Random {
        return if (isSdkAtLeastOrUnknown(34)) {
            kotlin.random.jdk8.PlatformThreadLocalRandom()
        } else {
            super.defaultPlatformRandom()
        }
    }

    /**
     * Reads Build.VERSION.SDK_INT reflectively.
     * Returns null when it is unavailable, not an Int or not greater than 0.
     */
    private object RandomSdkVersion {
        @JvmField
        val sdkInt: Int? = (try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            // Any reflection failure, including a missing android.os.Build class, yields null.
            null
        })?.takeIf { it > 0 }
    }

}
