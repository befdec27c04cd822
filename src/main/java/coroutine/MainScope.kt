package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** A new scope on the main thread with a supervisor job, for work the caller cancels itself. */
fun mainScope(): CoroutineScope = MainScope()
