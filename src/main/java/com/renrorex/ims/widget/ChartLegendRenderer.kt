/*
 * Builds the chart legend's entries from the chart data, then sizes the legend; pie slices
 * labelled "empty" are left out. computeLegend walks each data set once and picks one of four
 * branches by data set type. Each branch appends to the inherited computedEntries list, the
 * legend's extra entries go last, and the list is handed to the legend. The paint then takes the
 * legend's typeface, text size and color before the legend measures itself with it, whether the
 * legend is custom or not.
 */
package com.renrorex.ims.widget

import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet
import com.github.mikephil.charting.renderer.LegendRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import java.util.Arrays
import java.util.Collections

/**
 * Uses the inherited mLegend, mLegendLabelPaint and mViewPortHandler from the base renderer.
 */
class ChartLegendRenderer(viewPortHandler: ViewPortHandler, legend: Legend) : LegendRenderer(viewPortHandler, legend) {
    /**
     * 计算图例条目，饼图中标签为 "empty" 的条目不加入图例
     *
     * @param data
     */
    override fun computeLegend(data: ChartData<*>) {

        // A custom legend keeps the entries it was given and only the paint and dimensions below
        // are refreshed; otherwise computedEntries is cleared so entries from earlier calls don't
        // pile up.
        if (!mLegend.isLegendCustom) {

            // loop for building up the colors and labels used in the legend
            computedEntries.clear()
            val dataSetCount = data.dataSetCount

            for (i in 0 until dataSetCount) {
                val dataSet = data.getDataSetByIndex(i)
                val clrs = dataSet.colors
                val entryCount = dataSet.entryCount

                if (dataSet is IBarDataSet && dataSet.isStacked) {
                    val stackLabels = dataSet.stackLabels
                    var j = 0
                    // One entry per stack slot, bounded by both the color count and stackSize;
                    // labels wrap by modulo, so 3 slots with 2 stack labels get labels 0, 1, 0,
                    // and stackLabels must not be empty.
                    while (j < clrs.size && j < dataSet.stackSize) {
                        computedEntries.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        stackLabels[j % stackLabels.size],
                                        dataSet.form, dataSet.formSize, dataSet.formLineWidth,
                                        dataSet.formLineDashEffect, clrs[j])
                        )
                        j++
                    }
                    // The trailing entry has form NONE, NaN sizes and the fixed color value
                    // 1122867, and carries only the data set's label as a caption for the group.
                    if (dataSet.label != null) {
                        // add the legend description label
                        computedEntries.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        dataSet.label, Legend.LegendForm.NONE,
                                        java.lang.Float.NaN, java.lang.Float.NaN, null, 1122867))
                    }
                } else if (dataSet is com.github.mikephil.charting.interfaces.datasets.IPieDataSet) {
                    var j = 0
                    // Colors are indexed by entry position, not by the count of added entries, so
                    // skipping keeps slices and colors aligned: entries A, "empty", B with colors
                    // r, g, b give A in r and B in b. The cast assumes every entry of a pie data
                    // set is a PieEntry.
                    while (j < clrs.size && j < entryCount) {
                        //空图例
                        if ("empty" == (dataSet.getEntryForIndex(j) as PieEntry).label) {
                            j++
                            continue
                        }
                        computedEntries.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        (dataSet.getEntryForIndex(j) as PieEntry).label,
                                        dataSet.form,
                                        dataSet.formSize,
                                        dataSet.formLineWidth,
                                        dataSet.formLineDashEffect,
                                        clrs[j]
                                )
                        )
                        j++
                    }
                    if (dataSet.label != null) {
                        // add the legend description label
                        computedEntries.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        dataSet.label, Legend.LegendForm.NONE,
                                        java.lang.Float.NaN, java.lang.Float.NaN, null, 1122867))
                    }
                } else if ((dataSet is ICandleDataSet
                                && dataSet.decreasingColor != 1122867)) {
                    val color = dataSet.decreasingColor
                    val from = dataSet.increasingColor
                    // Two entries per candle set: an unlabelled swatch in the decreasing color,
                    // then one carrying the set's label in the increasing color.
                    computedEntries.add(
                            com.github.mikephil.charting.components.LegendEntry(
                                    null, dataSet.form, dataSet.formSize, dataSet.formLineWidth,
                                    dataSet.formLineDashEffect, color))
                    computedEntries.add(
                            com.github.mikephil.charting.components.LegendEntry(
                                    dataSet.label, dataSet.form, dataSet.formSize, dataSet.formLineWidth,
                                    dataSet.formLineDashEffect, from))
                } else { // all others

                    var j = 0
                    while (j < clrs.size && j < entryCount) {

                        // if multiple colors are set for a DataSet, group them
                        val label: String? = if (j < clrs.size - 1 && j < entryCount - 1) {
                            null
                        } else {  // add label to the last entry
                            data.getDataSetByIndex(i).label
                        }

                        // add the legend entry
                        computedEntries.add(
                                com.github.mikephil.charting.components.LegendEntry(
                                        label, dataSet.form, dataSet.formSize, dataSet.formLineWidth,
                                        dataSet.formLineDashEffect, clrs[j])
                        )
                        j++
                    }
                }
            }

            val legendArray = mLegend.extraEntries
            // Extra entries come after all computed ones, taken from a copy of the legend's array.
            if (legendArray != null) {
                Collections.addAll(computedEntries, *Arrays.copyOf(legendArray, legendArray.size))
            }

            mLegend.setEntries(computedEntries)
        }

        val typeface = mLegend.typeface
        // With no typeface on the legend, the paint keeps the one it already has.
        if (typeface != null)
            mLegendLabelPaint.typeface = typeface
        mLegendLabelPaint.textSize = mLegend.textSize
        mLegendLabelPaint.color = mLegend.textColor
        val mome = mViewPortHandler
        // Must follow the paint setup, since the legend measures its labels with this paint's
        // typeface and text size.
        mLegend.calculateDimensions(mLegendLabelPaint, mome)
    }
}
