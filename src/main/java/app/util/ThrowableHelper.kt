/*
 * Provides overridable hooks for attaching a suppressed exception and for creating a Random.
 * Suppression goes through Throwable methods that are found once, by reflection, when the nested
 * object first loads.
 */
package app.util

import rng.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // When the lookup found no matching method, the safe call makes this a no-op.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = DefaultRandom()

    // Throwable's suppression methods looked up by reflection; null when the runtime has none
    private object SuppressedMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            // Class.methods lists public methods, inherited ones included; addSuppressed must also
            // take exactly one Throwable.
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = throwableMethods.find { method ->
                method.name == "getSuppressed"
            }
        }
    }
}
