/*
 * Pair of integer counts for the used and left amounts.
 */
package com.renrorex.ims.network.bean

data class BaseUseLeft(var used: Int, var left: Int) {
}
