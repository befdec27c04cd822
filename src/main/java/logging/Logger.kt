/*
 * Logging contract: check isLoggable for a tag, then log plain or argument-carrying messages.
 */
package logging

import app.model.ConfigEntry

interface Logger {
    fun isLoggable(tag: ConfigEntry): Boolean
    fun log(tag: ConfigEntry, message: String)
    fun logWithArgs(tag: ConfigEntry, message: String, vararg args: Any)
}
