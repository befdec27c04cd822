/*
 * Replaces the pie chart's marker each time a slice is selected, building a new marker view from
 * the fragment's current data for the chart slot set by index. Because the view is rebuilt on
 * every selection, it shows the fragment's data at that moment. requireContext throws if the
 * fragment is detached, and an index outside 0 to 3 keeps the old marker.
 */
package com.renrorex.ims.activity.mesh.projectmanage

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.charts.PieChart
import com.renrorex.ims.widget.ApLoadMarkerView
import com.renrorex.ims.widget.PieMarkerView
import com.renrorex.ims.widget.ThroughputMarkerView
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

// index: 0 = AP load, 1 = AP throughput, 2 = upstream flow top, 3 = downstream flow top
class ChartMarkerCallback(
    private val index: Int,
    private val pieChart: PieChart,
    private val fragment: MeshProjectChartFragment
) : OnChartValueSelectedListener {

    override fun onValueSelected(entry: Entry?, mh: Highlight?) {
        if (index == 0) {
            pieChart.marker =
                ApLoadMarkerView(fragment.requireContext(), pieChart, fragment.getTopLoad().apLoad)

        } else if (index == 1) {
            pieChart.marker = ThroughputMarkerView(
                fragment.requireContext(),
                pieChart,
                fragment.getTopThroughput().throughput
            )
        } else if (index == 2) {
            // Upstream and downstream flow both use PieMarkerView. They differ only in the data
            // list and the fourth argument, 0 versus 1.
            pieChart.marker = PieMarkerView(
                fragment.requireContext(),
                pieChart,
                fragment.getFlowTopUp(),
                0,
                true
            )
        } else if (index == 3) {
            pieChart.marker = PieMarkerView(
                fragment.requireContext(),
                pieChart,
                fragment.getFlowTopDown(),
                1,
                true
            )
        }
    }

    override fun onNothingSelected() {

    }

}
