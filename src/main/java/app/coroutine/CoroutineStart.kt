/*
 * Starts a suspend lambda that takes a receiver, right away: it builds the coroutine
 * unintercepted, applies the context's interceptor, then resumes it with Unit.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

public inline fun <R, T> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: kotlin.coroutines.Continuation<T>
) {
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
