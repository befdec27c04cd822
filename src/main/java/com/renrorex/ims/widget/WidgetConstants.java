/*
 * Declares an empty final holder class with no members.
 */
package com.renrorex.ims.widget;

public final class WidgetConstants {
}
