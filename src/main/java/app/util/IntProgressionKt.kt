/*
 * Computes the last value an Int progression actually reaches going from first toward last with a
 * nonzero step, using floor-mod distances so that negative numbers work.
 */
package app.util

private fun progressionDistance(a: Int, b: Int, step: Int): Int =
    floorMod(floorMod(a, step) - floorMod(b, step), step)

fun progressionLastElement(first: Int, last: Int, step: Int): Int =
    when {
        step > 0 -> {
            if (first >= last) {
                last
            } else {
                // For example, first 1, last 9, step 3: the distance is floorMod(0 - 1, 3) = 2,
                // which gives 7.
                last - progressionDistance(last, first, step)
            }
        }
        step < 0 -> {
            if (first <= last) {
                last
            } else {
                last + progressionDistance(first, last, -step)
            }
        }
        else -> throw IllegalArgumentException("Step is zero.")
    }

// Remainder of x / y moved into the range [0, y) for a positive y
private fun floorMod(x: Int, y: Int): Int {
    val remainder = x % y
    return if (remainder >= 0) remainder else remainder + y
}
