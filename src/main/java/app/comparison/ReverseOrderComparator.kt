/*
 * Singleton comparator that swaps its arguments for descending order; reversed() returns
 * NaturalOrderComparator.
 */
package app.comparison

internal object ReverseOrderComparator : Comparator<Comparable<Any>> {
	@Suppress("NOTHING_TO_INLINE")
	override inline fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)
	override inline fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
