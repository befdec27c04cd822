/*
 * Declares an empty final class that has no fields or methods of its own.
 */
package com.renrorex.ims.activity.router.guest;

public final class GuestRouterHelper {}
