/*
 * Draws a chart marker over a PieChart that shows details of the ThroughputBean matching the
 * highlighted slice. MPAndroidChart calls refreshContent with the highlight, which picks a bean by
 * index and fills the views found in the marker layout. It then positions the marker with
 * getOffset and draws it.
 */
package com.renrorex.ims.widget

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.highlight.Highlight
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.PieChart
import com.renrorex.ims.R
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.project.ThroughputBean
import app.util.ViewUtils

class ThroughputMarkerView(mContext: Context, mChart: PieChart, mAp: List<ThroughputBean>) :
    MarkerView(mContext, R.layout.marker_view_label) {
    
    /**
     * These views are looked up once from marker_view_label, which the MarkerView constructor has
     * already inflated.
     */
    val ivIcon = findViewById<ImageView>(R.id.ivIcon)
    
    val textName = findViewById<TextView>(R.id.textName)
    val textMode = findViewById<TextView>(R.id.textMode)
    val textIp = findViewById<TextView>(R.id.textIp)
    val textUp = findViewById<TextView>(R.id.textUp)
    val textDown = findViewById<TextView>(R.id.textDown)
    
    var mChart: PieChart = mChart
    var mContext: Context = mContext
    var mAp: List<ThroughputBean> = mAp

    /**
     * posX and posY are ignored, and the shift depends only on the marker's own size, so the
     * marker lands at the same canvas spot wherever the touch was; a 200 by 160 marker is
     * translated by (70, 20).
     */
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        val saveId = canvas!!.save()
        // translate to the correct position and draw
        canvas.translate(width / 2.0f - 30.0f, height / 8.0f)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        super.refreshContent(entry, highlight)
        // The highlight's x is used directly as the list index; an index at or beyond the end of
        // the list leaves the previous content showing.
        val index = highlight!!.x.toInt()
        if(mAp.size > index){
            val ap = mAp[index]
            // If the device image is still loading or fails to load, the local icon for the device
            // type is shown instead.
            Glide.with(mContext).load(RenrorexApplication.getInstance()?.getDeviceImage(ap.devType))
                .placeholder(ViewUtils.getDeviceIcon(ap.devType, "ap"))
                .error(ViewUtils.getDeviceIcon(ap.devType, "ap"))
                .into(ivIcon)
            textName.text = ap.devName
            textMode.text = ap.devType
            textIp.text = ap.ip
            textUp.text = ViewUtils.formatFlow(ap.upFlow.toString())
            textDown.text = ViewUtils.formatFlow(ap.downFlow.toString())
        }
        
    }

    override fun getOffsetForDrawingAtPoint(posX: Float,
        posY: Float
    ): com.github.mikephil.charting.utils.MPPointF {
        return super.getOffsetForDrawingAtPoint(posX, posY)
    }
    
    override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
        // height / 2 is integer division done before the conversion, so a height of 161 gives an
        // offset of -80, not -80.5.
        return com.github.mikephil.charting.utils.MPPointF(-20.0f, (-height / 2).toFloat())
    }
    
}
