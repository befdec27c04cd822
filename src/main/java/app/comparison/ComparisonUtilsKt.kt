/*
 * compareNullable puts null before any value, and identical references compare as 0. naturalOrder
 * returns the shared NaturalOrderComparator, cast to the requested type.
 */
package app.comparison

public fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int
	= when {
	a === b -> 0
	a == null -> -1
	b == null -> 1
	else -> (a as Comparable<Any>).compareTo(b)
}

public fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
	return NaturalOrderComparator as Comparator<T>
}
