/*
 * Closes a nullable resource, attaching any close failure to an existing cause as suppressed.
 */
package ioutils

import java.io.Closeable

internal fun closeFinally(closeable: Closeable?, cause: Throwable?) = when {
    closeable == null -> {}
    cause == null -> closeable.close()
    else -> try {
        closeable.close()
    } catch (e: Throwable) {
        cause.addSuppressed(e)
    }
}
