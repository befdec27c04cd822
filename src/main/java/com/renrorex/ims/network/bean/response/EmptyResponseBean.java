/*
 * An empty final class: it holds no fields or methods and cannot be subclassed.
 */
package com.renrorex.ims.network.bean.response;

public final class EmptyResponseBean {}
