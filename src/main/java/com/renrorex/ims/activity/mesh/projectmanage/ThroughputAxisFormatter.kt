/*
 * Formats axis labels as whole numbers, dividing values of 1024 or more by 1024 and truncating.
 * For example, 2560 shows as 2, while 1000 shows as 1000.
 */
package com.renrorex.ims.activity.mesh.projectmanage

import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.components.AxisBase

class ThroughputAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val sb = StringBuffer()
        if (value >= 1024) {
            sb.append((value / 1024).toInt())
        } else {
            sb.append(value.toInt())
        }
        return sb.toString()
    }
}
