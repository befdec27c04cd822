package logging

import android.util.Log
import app.model.ConfigEntry

/** A [Logger] that writes every entry to the Android log under one tag, prefixed by the entry's title. */
class TaggedLogger(private val tag: String) : Logger {
    override fun isLoggable(tag: ConfigEntry): Boolean = Log.isLoggable(this.tag, Log.DEBUG)

    override fun log(tag: ConfigEntry, message: String) {
        Log.d(this.tag, "${tag.title}: $message")
    }

    override fun logWithArgs(tag: ConfigEntry, message: String, vararg args: Any) {
        log(tag, String.format(message, *args))
    }
}
