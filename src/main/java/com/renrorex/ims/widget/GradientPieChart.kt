package com.renrorex.ims.widget

import a3.q_2
import a3.r_2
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

    override fun p() {
        super.p()
        // Runs after the base setup so the custom legend renderer replaces the default one.
        q = ChartLegendRenderer(t, l)
    }

    override fun setData(data: q_2) {
        data.run {
            for (set in g()) {
                set.u(false)
                set.j(false)
                // A size is never below zero, so only non-pie sets and sets whose list is null are
                // skipped here.
                if (set !is PieDataSet || set.b1() == null || set.b1().size < 0) {
                    continue
                }

                var isAllZero = true
                for (entry in set.b1()) {
                    if (entry.k() == 0.0f) {
                        continue
                    }
                    isAllZero = false
                }

                // A set whose values are all zero gets a grey placeholder slice
                if (isAllZero) {
                    // The placeholder entry and its colour are added as a pair so the entry and
                    // colour lists stay the same length. Calling setData again on the same set
                    // adds another pair.
                    set.b1().add(r_2(100f, "empty"))
                    set.getColors().add(Color.parseColor("#eeeeee"))
                }
            }
        }
        super.setData(data)
    }
}
