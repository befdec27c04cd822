/*
 * Declares an empty final class with no fields or methods.
 */
package com.renrorex.ims.activity.monitor;

public final class MonitorPlaceholder {
}
