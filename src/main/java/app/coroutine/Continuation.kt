/*
 * Declares a continuation whose resumeWith accepts any value rather than a Result.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

public interface Continuation<in T> {
    public val context: CoroutineContext

    public fun resumeWith(result: Any)
}
