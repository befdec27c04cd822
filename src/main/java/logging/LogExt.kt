/*
 * Kotlin shortcuts that hand any value, null included, to Logger's debug and error forms.
 */
package logging

fun logd(msg: Any?) = log.Logger.d(msg)

fun logE(msg: Any?) = log.Logger.e(msg)
