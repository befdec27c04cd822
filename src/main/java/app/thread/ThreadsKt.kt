/*
 * Builds a thread that runs block, applies only the options given, and starts it unless start is
 * false.
 */
package app.thread

fun createThread(
    start: Boolean = true,
    daemon: Boolean = false,
    loader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    return object : Thread() {
        override fun run() {
            block()
        }
    }.also {
        if (daemon) {
            it.isDaemon = true
        }
        // The default -1 keeps the inherited priority; values above 10 make setPriority throw.
        if (priority > 0) {
            it.priority = priority
        }
        if (name != null) {
            it.name = name
        }
        if (loader != null) {
            it.contextClassLoader = loader
        }
        if (start) {
            it.start()
        }
    }
}
