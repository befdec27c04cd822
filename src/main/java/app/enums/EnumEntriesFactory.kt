/*
 * Wraps an enum's constants array in an ordinal-indexed EnumEntriesList.
 */
package app.enums

import kotlin.enums.EnumEntries

public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
