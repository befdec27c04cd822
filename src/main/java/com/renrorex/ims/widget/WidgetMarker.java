/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.renrorex.ims.widget;

public final class WidgetMarker {
}
