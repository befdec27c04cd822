package app.util

/** Number of characters in one dot-separated part of a version text. */
fun String.versionPartLength(): Int = length
