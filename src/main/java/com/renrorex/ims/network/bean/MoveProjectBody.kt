/*
 * Like MoveAccountBody, except the destination is an Int destProject rather than a string.
 */
package com.renrorex.ims.network.bean

import java.util.ArrayList

data class MoveProjectBody(
    var destProject: Int,
    var devs: ArrayList<MoveDevice>
)
