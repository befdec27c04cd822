/*
 * Pie chart that hides slice values and icons and gives any data set whose entries are all zero a
 * placeholder slice, so such a chart still draws something.
 */
package com.renrorex.ims.widget

import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieEntry
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieDataSet

class GradientPieChart @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PieChart(mContext, attrs, defStyleAttr) {

    override fun init() {
        super.init()
        // The legend renderer is swapped after super.init() has set up the fields it takes.
        mLegendRenderer = ChartLegendRenderer(mViewPortHandler, mLegend)
    }

    override fun setData(data: PieData) {
        data.run {
            for (set in dataSets) {
                set.setDrawValues(false)
                set.setDrawIcons(false)
                if (set !is PieDataSet || set.entries == null || set.entries.size < 0) {
                    continue
                }

                // An empty entry list never clears this flag, so it also gets the placeholder;
                // after that, a second setData sees a value of 100 and adds nothing.
                var isAllZero = true
                for (entry in set.entries) {
                    if (entry.value == 0.0f) {
                        continue
                    }
                    isAllZero = false
                }

                // A set whose values are all zero gets a grey placeholder slice
                if (isAllZero) {
                    set.entries.add(PieEntry(100f, "empty"))
                    set.getColors().add(Color.parseColor("#eeeeee"))
                }
            }
        }
        super.setData(data)
    }
}
