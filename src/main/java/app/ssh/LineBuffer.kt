package app.ssh

/**
 * Collects the text that the SSH reader has decoded until the flush timer takes it.
 */
class LineBuffer {

    private val text = StringBuilder()

    // Appends count chars of chars from offset; bytes is the reader's scratch array.
    fun write(chars: CharArray?, bytes: ByteArray, offset: Int, count: Int) {
        if (chars == null || count <= 0) return
        text.append(chars, offset, count)
    }

    // Returns what was written since the last call, or null when nothing was.
    fun takeOutput(): String? {
        if (text.isEmpty()) return null
        val out = text.toString()
        text.setLength(0)
        return out
    }
}
