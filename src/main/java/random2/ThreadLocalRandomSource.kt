package random2

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.JavaRandomBase

class ThreadLocalRandomSource : JavaRandomBase() {

    /**
     * A new lookup on every access gives each thread its own generator, so never cache the
     * returned instance across threads.
     */
    override val random: Random get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
}
