@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import java.io.Serializable
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

/**
 * Read-only list over the given enum array. Membership and index lookups use the ordinal instead
 * of scanning.
 */
internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    // Serialization hook: writes a proxy in place of this list
    private fun writeReplace(): Any = EnumEntriesSerializationProxy<T>(entries)

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        // Throws for an index outside 0 until size before the array is read.
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    fun containsElement(element: T): Boolean {
        val ordinal = element.ordinal
        // getOrNull returns null for an out-of-range ordinal, and the identity check rejects a
        // constant of another enum type that shares the ordinal. For example, ordinal 1 matches
        // only if entries[1] is that same constant.
        return entries.getOrNull(ordinal) === element
    }

    override fun contains(element: T): Boolean {
        return element is Enum<*> && containsElement(element)
    }

    fun findOrdinalIndex(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    fun indexOfEntry(element: T): Int = indexOf(element)

    override fun indexOf(element: T): Int {
        return if (element is Enum<*>) findOrdinalIndex(element) else -1
    }

    override fun lastIndexOf(element: T): Int {
        return if (element is Enum<*>) indexOfEntry(element) else -1
    }
}
