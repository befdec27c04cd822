/*
 * Holds one shared ThrowableHelper, a RandomStrategy instance, exposed to Java as a static field.
 */
package app.util

import random.RandomStrategy

object ThrowableHelperHolder {
    @JvmField
    val throwableHelper: ThrowableHelper = RandomStrategy()
}
