/*
 * An empty final class with no fields, methods or behavior.
 */
package com.renrorex.ims.activity.tool.roaming;

public final class RoamingEmptyHolder {
}
