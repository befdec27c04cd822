/*
 * Styles one placeholder row view by its id: it sets the name text, sizes the second LED icon in
 * pixels and sets the indicator color to 0; other ids are left unchanged.
 */
package com.renrorex.ims.activity.router.led

import android.view.View
import android.widget.TextView
import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.widget.IndicatorConstraintLayout

object ItemStyler : (View) -> Unit {
    override fun invoke(view: View) {
        when(view.id) {
            R.id.tv_indicator_deviceName -> {
                (view as TextView).text = "根据viewId获取并设置item的名称"
            }
            // 指示灯图标固定为 24dp
            R.id.btn_indicator_device_led_1 -> {
                view.layoutParams.apply {
                    // Converts 24dp to pixels with rounding, e.g. density 2.75 gives 24 × 2.75 +
                    // 0.5 = 66.5, so 66 px.
                    val dp = 24f
                    width = (RenrorexApplication.context!!.resources.displayMetrics.density * dp + 0.5F).toInt()
                    height = (dp * RenrorexApplication.context!!.resources.displayMetrics.density + 0.5F).toInt()
                }
            }
            R.id.csl_indicator_device -> {
                (view as IndicatorConstraintLayout).indicatorColor = 0
            }
        }
    }
}
