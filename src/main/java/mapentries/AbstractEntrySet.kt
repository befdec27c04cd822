/*
 * Base for mutable entry sets: contains and remove are final and delegate to matchesEntry and
 * removeEntry, which subclasses implement.
 */
package mapentries

internal abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> internal constructor() : AbstractMutableSet<E>() {
    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

    final override fun contains(element: E): Boolean {
        return matchesEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
