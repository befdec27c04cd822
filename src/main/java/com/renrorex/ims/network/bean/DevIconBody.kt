/*
 * Realm-stored record of a device model, type, brand, two image strings, created_at, id and
 * port_format; the class is open so Realm can subclass it.
 */
package com.renrorex.ims.network.bean

import io.realm.RealmObject

open class DevIconBody : RealmObject {

    var device_model: String = ""
    var device_type: String = ""
    var device_brand: String = ""
    var vector_img: String = ""
    var physical_img: String = ""
    var created_at: Int = 0
    var id: Int = 0
    var port_format: Int = 2 // 默认2

    /**
     * Realm builds instances through this no-argument constructor, leaving every field at its
     * default.
     */
    constructor()

    /**
     * Sets every field at once, port_format included, replacing all defaults.
     */
    constructor(
        device_model: String,
        device_type: String,
        device_brand: String,
        vector_img: String,
        physical_img: String,
        created_at: Int,
        id: Int,
        port_format: Int
    ) {
        this.device_model = device_model
        this.device_type = device_type
        this.device_brand = device_brand
        this.vector_img = vector_img
        this.physical_img = physical_img
        this.created_at = created_at
        this.id = id
        this.port_format = port_format
    }
}
