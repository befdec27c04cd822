/*
 * Wraps a list of integer ids in the single field ids.
 */
package com.renrorex.ims.network.bean

data class IdBean(var ids: List<Int>)
