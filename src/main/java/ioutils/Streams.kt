package ioutils

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

/**
 * Copies all characters from this reader to [out].
 *
 * @return the number of characters copied
 */
internal fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    // Long keeps the count from overflowing past Int.MAX_VALUE characters.
    var charsCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var chars = read(buffer)
    // read returns -1 only at end of stream. A read of 0 writes nothing, and the loop goes on.
    while (chars >= 0) {
        out.write(buffer, 0, chars)
        charsCopied += chars
        chars = read(buffer)
    }
    return charsCopied
}

/**
 * Read content from this reader as string.
 */
internal fun Reader.readText(): String {
    val buffer = StringWriter()
    copyTo(buffer)
    return buffer.toString()
}
