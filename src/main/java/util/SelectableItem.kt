package util

/** One chosen row of a list: its position and the object shown there. */
class SelectableItem(val index: Int, val selectedObject: Any?)

/** Drops every chosen row at position [index]. */
fun MutableList<SelectableItem>.removeItemsById(index: Int) = removeAll { it.index == index }
