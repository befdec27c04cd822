/*
 * An inclusive step-1 range in which every empty range equals every other empty range.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package ranges

class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    val start get() = first
    val endInclusive get() = last

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean {
        if (other is IntRange) {
            // Any two empty ranges are equal whatever their bounds, so 5..2 equals 1..0.
            return isEmpty() && other.isEmpty() || first == other.first && last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, matching equals. For example, 2..4 hashes to 31*2+4 =
        // 66.
        return if (isEmpty()) -1 else (31 * first + last)
    }

    override fun toString(): String = "${first}..${last}"

    companion object {

        /**
         * Empty because first 1 exceeds last 0.
         */
        private val EMPTY: IntRange = IntRange(1, 0)

        val empty: IntRange get() = EMPTY
    }
}
