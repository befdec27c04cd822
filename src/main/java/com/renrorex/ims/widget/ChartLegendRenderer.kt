package com.renrorex.ims.widget

import a3.k_2
import a3.r_2
import com.github.mikephil.charting.components.Legend
import e3.a_2
import e3.d_2
import h3.i_2
import j3.j_2
import java.util.Arrays
import java.util.Collections

/**
 * A legend renderer that skips pie-chart entries labelled "empty", so placeholder slices do not
 * appear in the legend.
 */
class ChartLegendRenderer(viewPortHandler: j_2, legend: Legend) : i_2(viewPortHandler, legend) {
    /**
     * 计算图例条目，饼图中标签为 "empty" 的条目不加入图例
     *
     * @param data
     */
    override fun a(data: k_2<*>) {

        if (!d.F()) {

            // loop for building up the colors and labels used in the legend
            e.clear()
            val dataSetCount = data.f()

            for (i in 0 until dataSetCount) {
                val dataSet = data.e(i)
                val clrs = dataSet.colors
                val entryCount = dataSet.entryCount

                if (dataSet is a_2 && dataSet.O()) {
                    val stackLabels = dataSet.P()
                    var j = 0
                    // Stack colors are limited by both the color count and the data set's n().
                    // Labels wrap with a modulo when there are fewer labels than colors.
                    while (j < clrs.size && j < dataSet.n()) {
                        e.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        stackLabels[j % stackLabels.size],
                                        dataSet.form, dataSet.h(), dataSet.I(),
                                        dataSet.D(), clrs[j])
                        )
                        j++
                    }
                    if (dataSet.label != null) {
                        // add the legend description label
                        e.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        dataSet.label, Legend.LegendForm.NONE,
                                        java.lang.Float.NaN, java.lang.Float.NaN, null, 1122867))
                    }
                } else if (dataSet is e3.i_2) {
                    var j = 0
                    while (j < clrs.size && j < entryCount) {
                        //空图例
                        if ("empty" == (dataSet.g(j) as r_2).j()) {
                            j++
                            continue
                        }
                        e.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        (dataSet.g(j) as r_2).j(),
                                        dataSet.form,
                                        dataSet.h(),
                                        dataSet.I(),
                                        dataSet.D(),
                                        clrs[j]
                                )
                        )
                        j++
                    }
                    if (dataSet.label != null) {
                        // add the legend description label
                        e.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        dataSet.label, Legend.LegendForm.NONE,
                                        java.lang.Float.NaN, java.lang.Float.NaN, null, 1122867))
                    }
                } else if ((dataSet is d_2
                                && dataSet.U() != 1122867)) {
                    val color = dataSet.U()
                    val from = dataSet.t()
                    e.add(
                            com.github.mikephil.charting.components.LegendEntry(
                                    null, dataSet.form, dataSet.h(), dataSet.I(),
                                    dataSet.D(), color))
                    e.add(
                            com.github.mikephil.charting.components.LegendEntry(
                                    dataSet.label, dataSet.form, dataSet.h(), dataSet.I(),
                                    dataSet.D(), from))
                } else { // all others

                    var j = 0
                    while (j < clrs.size && j < entryCount) {

                        // if multiple colors are set for a DataSet, group them
                        val label: String? = if (j < clrs.size - 1 && j < entryCount - 1) {
                            null
                        } else {  // add label to the last entry
                            data.e(i).label
                        }

                        // add the legend entry
                        e.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        label, dataSet.form, dataSet.h(), dataSet.I(),
                                        dataSet.D(), clrs[j])
                        )
                        j++
                    }
                }
            }

            // Extra entries from the legend are appended after the computed ones. They are copied
            // first, so the original array stays unchanged.
            val legendArray = d.p()
            if (legendArray != null) {
                Collections.addAll(e, *Arrays.copyOf(legendArray, legendArray.size))
            }

            d.H(e)
        }

        val typeface = d.c()
        if (typeface != null)
            b.typeface = typeface
        b.textSize = d.b()
        b.color = d.a()
        val mome = a_5
        d.j(b, mome)
    }
}
