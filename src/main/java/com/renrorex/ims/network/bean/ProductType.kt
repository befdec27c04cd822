/*
 * Recursive product type node; each instance gets its own empty children list, a typeCount of zero
 * and isPrivacy false unless given.
 */
package com.renrorex.ims.network.bean

data class ProductType(var uuid: String,
                       var name: String,
                       var type: String,
                       var children: MutableList<ProductType> = mutableListOf(),
                       var typeCount: Int = 0,
                       var isPrivacy:Boolean = false
)
