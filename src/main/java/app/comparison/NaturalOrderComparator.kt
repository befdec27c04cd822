/*
 * Singleton comparator that orders by compareTo; reversed() returns ReverseOrderComparator.
 */
package app.comparison

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
	@Suppress("NOTHING_TO_INLINE")
	override inline fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
	override inline fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
