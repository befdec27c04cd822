package app.util

/** The number a text holds; default when it holds none. */
fun String?.toDoubleOrDefault(default: Double = 0.0): Double = this?.trim()?.toDoubleOrNull() ?: default

/** The number a price field holds; default when it holds none. */
fun CharSequence?.parseDoubleOrDefault(default: Double = 0.0): Double =
    this?.toString()?.trim()?.toDoubleOrNull() ?: default
