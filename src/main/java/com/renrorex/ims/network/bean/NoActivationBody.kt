/*
 * Wraps a mutable ArrayList of NoActivation entries in a single devs field.
 */
package com.renrorex.ims.network.bean

data class NoActivationBody(
    var devs: ArrayList<NoActivation>
)
