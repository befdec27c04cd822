/*
 * Holds the shared Logger, which starts as NoopLogger and is returned by getLogger.
 */
package logging

object LogManager {
    private var logger: Logger = NoopLogger

    @JvmStatic
    fun getLogger(): Logger = logger
}
