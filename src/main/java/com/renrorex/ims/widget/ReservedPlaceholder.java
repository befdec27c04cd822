/*
 * Declares an empty final class that holds no members or code.
 */
package com.renrorex.ims.widget;

public final class ReservedPlaceholder {
}
