/*
 * Holds one product attachment as a url, type and name string.
 */
package com.renrorex.ims.network.bean

data class ProductAnnexes(
    var url: String,
    var type: String,
    var name: String
)
