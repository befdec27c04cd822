package com.renrorex.ims.activity.mesh.projectmanage

import b3.e_2
import Z2.a_2

class ThroughputAxisFormatter : e_2() {
    /**
     * Values of 1024 or more are divided by 1024 and truncated, so 1536 gives "1" and 1000 gives
     * "1000".
     */
    override fun a(value: Float, axis: a_2?): String {
        val sb = StringBuffer()
        if (value >= 1024) {
            sb.append((value / 1024).toInt())
        } else {
            sb.append(value.toInt())
        }
        return sb.toString()
    }
}
