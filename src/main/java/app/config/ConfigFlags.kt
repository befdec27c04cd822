/*
 * Global enabled flag, false by default, writable only within ConfigFlags.
 */
package app.config

object ConfigFlags {
    @JvmStatic
    var enabled: Boolean = false
        private set
}
