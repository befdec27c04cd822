/*
 * Pairs a destAccount string with a mutable ArrayList of MoveDevice entries.
 */
package com.renrorex.ims.network.bean

import java.util.ArrayList

data class MoveAccountBody(
    var destAccount: String,
    var devs: ArrayList<MoveDevice>
)
