/*
 * Declares an empty final class with no fields or methods.
 */
package com.renrorex.ims.activity.router.mainten;

public final class MaintenMenu {}
