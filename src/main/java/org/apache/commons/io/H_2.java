/*
 * Holds only an empty final class declaration, with no state or logic.
 */
package org.apache.commons.io;

public final class H_2 {}
