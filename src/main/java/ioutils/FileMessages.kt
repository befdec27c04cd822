/*
 * Joins source, an optional " -> target" and an optional ": message" into one string, for example
 * "a -> b: failed".
 */
package ioutils

import java.io.File

private fun buildMessage(source: File, target: File?, message: String?): String {
    val builder = StringBuilder(source.toString())

    target?.also { builder.append(" -> $it") }

    message?.also { builder.append(": $it") }

    return builder.toString()
}
