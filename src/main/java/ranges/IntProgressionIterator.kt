/*
 * Iterates from start to end by step and stops after yielding end exactly.
 */
package ranges

import java.util.NoSuchElementException

internal class IntProgressionIterator(start: Int, end: Int, step: Int) : IntIterator() {
    private val finalElement: Int = end
    /**
     * A step pointing away from end makes the sequence empty from the start.
     */
    private var hasNext: Boolean = if (step > 0) start <= end else start >= end
    private val step: Int = step
    private var next: Int = if (hasNext) start else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Traced: start 1, end 5, step 2 yields 1, 3, 5. After 5 matches finalElement, hasNext
        // turns false, and a further call throws. The end must be reachable by whole steps.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
