/*
 * Holds one non-null integer list named graphs, with no behaviour of its own.
 */
package com.renrorex.ims.network.bean.project

import java.util.ArrayList

data class NetChartRecord(
    var graphs: ArrayList<Int>
)
