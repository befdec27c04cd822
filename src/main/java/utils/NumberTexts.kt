package utils

/** The number a price field holds; default when it holds none. */
fun CharSequence?.parseDoubleOrDefault(default: Double = 0.0): Double =
    this?.toString()?.trim()?.toDoubleOrNull() ?: default
