/*
 * Marker for a highlighted pie slice that shows the matching entry of the bean's up-flow list.
 * refreshContent() maps the slice index to that entry and fills the text views, the slice's share
 * from the chart's draw angles, and a wireless or wired label; draw() and getOffset() then place
 * the marker at fixed offsets.
 */
package com.renrorex.ims.widget

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.widget.TextView
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.charts.PieChart
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.project.FlowTopBean
import java.text.DecimalFormat
import app.util.ViewUtils

class PieMarkerView : MarkerView {
    var mContext: Context
    var mChart: PieChart
    var mFlowBody: FlowTopBean
    var mMarkerType = 0
    var mesh = false
    val textName: TextView
    val textMac: TextView
    val textDev: TextView
    val textSn: TextView
    val textType: TextView
    val textSpeed: TextView
    val textOccupy: TextView

    constructor(
        mContext: Context, mChart: PieChart, mFlowBody: FlowTopBean,
        markerType: Int, mesh: Boolean
    ) : super(mContext, R.layout.view_pie_marker_view) {
        textName = findViewById(R.id.textName)
        textMac = findViewById(R.id.textMac)
        textDev = findViewById(R.id.textDev)
        textSn = findViewById(R.id.textSn)
        textType = findViewById(R.id.textType)
        textSpeed = findViewById(R.id.textSpeed)
        textOccupy = findViewById(R.id.textOccupy)
        this.mContext = mContext
        this.mChart = mChart
        this.mFlowBody = mFlowBody
        this.mMarkerType = markerType
        this.mesh = mesh
    }

    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        // posX and posY are not used: the marker is drawn at a fixed shift from the canvas's
        // current origin, and save/restore keeps that shift from carrying into later chart
        // drawing.
        val checkPoint = canvas!!.save()
        canvas.translate(width / 2.0f - 30f, -20f)
        draw(canvas)
        canvas.restoreToCount(checkPoint)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        super.refreshContent(entry, highlight)
        // The highlight's x indexes both the flow list and the draw angles; an index past the list
        // leaves the previous texts shown.
        val x = highlight!!.x.toInt()
        if (mFlowBody.getGet_up_flow_list().size > x) {
            val item = mFlowBody.getGet_up_flow_list()[x]
            textName.text = item.getName()
            textMac.text = mContext.getString(R.string.base_flow_mac, item.getMac())
            textDev.text = mContext.getString(R.string.base_flow_dev_name, item.getRelated_dev_name())
            // Mesh mode shows the related device SN, otherwise the local SN, and either falls back
            // to "--" when empty.
            if (mesh) {
                textSn.text = mContext.getString(R.string.base_flow_SN, if (!TextUtils.isEmpty(item.getRelated_dev_sn())) item.getRelated_dev_sn() else "--")
            } else {
                textSn.text = mContext.getString(R.string.base_flow_SN, if (!TextUtils.isEmpty(item.getRelatedDevLocalSn())) item.getRelatedDevLocalSn() else "--")
            }
            textSpeed.text = ViewUtils.formatFlow(item.getFlow().toString())
            // Angle over 360 as a whole percent: a 90° slice gives 25%, and 45.5° gives 12.64,
            // printed as 13%.
            val percent = DecimalFormat("#").format(mChart.getDrawAngles()[x] / 360 * 100)
            textOccupy.text = "$percent%"
            // Types other than 0 and 1 leave the type text as it was.
            if (mMarkerType == 0) {
                textType.setText(R.string.base_wireless)
            } else if (mMarkerType == 1) {
                textType.setText(R.string.base_wired)
            }
        }
    }

    override fun getOffsetForDrawingAtPoint(xpos: Float, ypos: Float): com.github.mikephil.charting.utils.MPPointF {
        return super.getOffsetForDrawingAtPoint(xpos, ypos)
    }

    override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
        // height / 2 is integer division, so a 101 px view shifts up by 50.
        return com.github.mikephil.charting.utils.MPPointF(-20f, (-height / 2).toFloat())
    }
}
