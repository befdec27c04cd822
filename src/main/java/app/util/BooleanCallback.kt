/*
 * Callback interface that passes a single boolean result back to whoever registered it.
 */
package app.util

interface BooleanCallback {
    fun onResult(result: Boolean)
}
