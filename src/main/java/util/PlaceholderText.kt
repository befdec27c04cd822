package util

/** The text, or the "--" placeholder when there is none. */
fun String?.orPlaceholder(): String = if (isNullOrEmpty()) "--" else this
