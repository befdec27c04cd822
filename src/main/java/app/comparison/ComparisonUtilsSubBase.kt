/*
 * Empty open subclass of ComparisonUtilsBase, adding no members.
 */
package app.comparison

internal open class ComparisonUtilsSubBase : ComparisonUtilsBase()
