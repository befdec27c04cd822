package util

import kotlin.math.abs

/**
 * Moves a value from [from] to [to] on a worker thread: each step covers [factor] of the distance
 * left and waits [stepMillis] ms, and [onUpdate] gets every value, the last one being [to]. The
 * callback runs on the worker thread.
 */
fun animateScrollValue(from: Float, to: Float, stepMillis: Long, factor: Float, onUpdate: (Float) -> Unit) {
    Thread {
        var value = from
        while (abs(to - value) >= 1f) {
            value += (to - value) * factor
            onUpdate(value)
            Thread.sleep(stepMillis)
        }
        onUpdate(to)
    }.start()
}
