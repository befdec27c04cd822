/*
 * Every call is ignored and isLoggable is false for every tag, so a caller that checks first skips
 * building messages.
 */
package logging

import app.model.ConfigEntry

/** 什么都不做。默认的 [Logger] 实现。 */
object NoopLogger : Logger {
    override fun isLoggable(tag: ConfigEntry): Boolean = false
    override fun log(tag: ConfigEntry, message: String) {}
    override fun logWithArgs(tag: ConfigEntry, message: String, vararg args: Any) {}
}
