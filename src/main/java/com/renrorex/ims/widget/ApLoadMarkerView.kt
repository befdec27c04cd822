/*
 * Shows a popup for a highlighted pie-chart slice, filling the access point's icon, name, type,
 * IP, client count and share of the pie from the list entry whose position equals the highlight's
 * x. The chart library calls refreshContent to fill the views before it calls draw, which then
 * renders the layout shifted by offsets taken from the view's own width and height.
 */
package com.renrorex.ims.widget

import app.util.DeviceIconUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.utils.MPPointF
import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.project.APLoad
import java.text.DecimalFormat

class ApLoadMarkerView(
        var mContext: Context, var mChart: PieChart, var mAp: List<APLoad>
) : MarkerView(mContext, R.layout.layout_ap_marker) {

    val ivIcon = findViewById<android.widget.ImageView>(R.id.iv_icon)
    val textName = findViewById<android.widget.TextView>(R.id.text_name)
    val textMode = findViewById<android.widget.TextView>(R.id.text_mode)
    val textIp = findViewById<android.widget.TextView>(R.id.text_ip)
    val textUp = findViewById<android.widget.TextView>(R.id.text_up)
    val textDown = findViewById<android.widget.TextView>(R.id.text_down)
    val textLable1 = findViewById<android.widget.TextView>(R.id.text_label1)
    val textLable2 = findViewById<android.widget.TextView>(R.id.text_label2)

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        //偏移调整
        val offsetX = width / 2f - 30
        val offsetY = height / 8f
        // Saving and restoring the canvas keeps this translation from carrying over into whatever
        // the chart draws after the marker.
        val saveState = canvas!!.save()
        canvas.translate(offsetX, offsetY)
        draw(canvas)
        canvas.restoreToCount(saveState)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        super.refreshContent(e, highlight)
        // The highlight's x is used as the slice index into both mAp and the chart's drawAngles.
        // If the index is not below mAp.size, only the two labels are set, and the other views
        // keep their previous content.
        val index = highlight!!.x.toInt()
        textLable1.text = mContext.getString(R.string.current_client)
        textLable2.text = mContext.getString(R.string.project_client_scale)
        if (mAp.size > index) {
            val load = mAp[index]
            // The local icon for the device type is both the placeholder and the error image, so
            // it shows while the remote icon loads and stays if that load fails.
            Glide.with(mContext).load(RenrorexApplication.instance()?.getIconUrl(load.devType)).placeholder(DeviceIconUtils.getIconRes(load.devType, "ap")).error(DeviceIconUtils.getIconRes(load.devType, "ap")).into(ivIcon)
            textName.text = load.devName
            textMode.text = load.devType
            textIp.text = load.ip
            textUp.text = "${load.num}"
            // The slice's sweep angle is turned into a percent of the full circle. For example, 90
            // degrees gives 90 / 360 * 100 = 25, which is shown as "25%". The "#" pattern drops
            // the decimals by rounding.
            val value = mChart.drawAngles[index] / 360 * 100
            val formatPercent = DecimalFormat("#").format(value)
            textDown.text = "$formatPercent%"
        }
    }


    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return super.getOffsetForDrawingAtPoint(posX, posY)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker 20 pixels left and up by half its height, so its vertical middle lines
        // up with the point.
        return MPPointF(-20f, (-height / 2).toFloat())
    }
}
