/*
 * Holds one static method with an empty body and no state.
 */
package org.apache.commons.io;

public final class h1_2 {
    /**
     * Does nothing.
     */
    public static void a() {
    }
}
