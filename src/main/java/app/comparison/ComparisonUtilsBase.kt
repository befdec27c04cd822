/*
 * Empty open base class with no members, extended by ComparisonUtilsSubBase.
 */
package app.comparison

internal open class ComparisonUtilsBase
