/*
 * Declares an empty final class with no fields or methods of its own.
 */
package org.apache.commons.io;

public final class L0_2 {}
