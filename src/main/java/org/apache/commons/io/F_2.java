/*
 * Defines a final class with no members, so it holds no state or behaviour.
 */
package org.apache.commons.io;

public final class F_2 {}
