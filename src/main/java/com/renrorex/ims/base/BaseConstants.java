/*
 * Empty final class with no constants or members.
 */
package com.renrorex.ims.base;

public final class BaseConstants {
}
