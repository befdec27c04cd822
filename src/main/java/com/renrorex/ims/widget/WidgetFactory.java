/*
 * Declares an empty final class with no members.
 */
package com.renrorex.ims.widget;

public final class WidgetFactory {
}
