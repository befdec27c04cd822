/*
 * Shows a chart marker for a two-line LineChart with the time and both lines' values at the
 * touched point, each with its own label and an up or down arrow. refreshContent finds the touched
 * entry's position in the highlighted data set. It reads that position from both sets and mTimeArr
 * and fills two label/value rows whose text depends on mMarkerType. draw places the marker beside
 * the point and moves it left near the chart's right edge.
 */
package com.renrorex.ims.widget

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import app.util.ViewUtils
import com.github.mikephil.charting.charts.LineChart
import com.renrorex.ims.R
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class SimpleMarkerView(mContext: Context, mChart: LineChart, mTimeArr: ArrayList<String>, mMarkerType: Int) : MarkerView(mContext, R.layout.simple_marker_layout) {
    var mChart: LineChart
    var mTimeArr: ArrayList<String>
    var mContext: Context
    var mMarkerType: Int
    val textTimer = findViewById<TextView>(R.id.textTimer)
    val imageIndicate = findViewById<ImageView>(R.id.imageIndicate)
    val imageIndicate2 = findViewById<ImageView>(R.id.imageIndicate2)
    val textLabelOne = findViewById<TextView>(R.id.textLabelOne)
    val textUp = findViewById<TextView>(R.id.textUp)
    val textLabelTwo = findViewById<TextView>(R.id.textLabelTwo)
    val textDown = findViewById<TextView>(R.id.textDown)

    /**
     * Drops the first two characters and inserts a slash, a space and a colon: "xx12345678" gives
     * "12/34 56:78". Input shorter than 8 characters makes an insert throw
     * StringIndexOutOfBoundsException.
     */
    private fun formatSlashTime (time:String): String {
        val strTime = StringBuffer(time.substring(2))
        strTime.insert(2, "/")
        strTime.insert(5, " ")
        strTime.insert(8, ":")
        return strTime.toString()
    }


    init {
        this.mContext = mContext
        this.mChart = mChart
        this.mTimeArr = mTimeArr
        this.mMarkerType = mMarkerType
    }

    /**
     * x is posX − 50 unless posX passes chart width minus (marker width − 60); then it is 50 +
     * posX − width. Example: with chart 800 and marker 200, posX 700 exceeds 660 and draws at 550,
     * while posX 300 draws at 250. The marker also moves down by a quarter of its height.
     */
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        val offsetX = getOffset().x + posX

        // 超过视图边界翻转
        val drawX = if (posX > mChart.width - (width - 60f)) {
            50f + (posX - width)
        } else {
            offsetX
        }
        val saveId = canvas!!.save()
        // translate to the correct position and draw
        canvas!!.translate(drawX, -(getOffset().y / 2))
        // This calls the one-argument View.draw, so there is no recursion; restoring to saveId
        // keeps the translate away from the chart.
        draw(canvas)
        canvas!!.restoreToCount(saveId)
    }

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
        super.refreshContent(e, highlight)

        // 获取折线图的 lineData
        val mLineData = mChart.lineData

        /**
         * 点击时 highlight 的 dataSetIndex 即为折线的索引，故直接通过该属性获取选中值
         */
        val mDataSetTotal = mLineData.getDataSetByIndex(0) as ILineDataSet
        val mDataSetActive = mLineData.getDataSetByIndex(1) as ILineDataSet
        // The same position is read from data sets 0 and 1 and from mTimeArr, so both sets and the
        // time list must line up entry for entry.
        val entryIndex = if (highlight!!.dataSetIndex == 0) mDataSetTotal.getEntryIndex(e) else mDataSetActive.getEntryIndex(e)
        val entryTotal = mDataSetTotal.getEntryForIndex(entryIndex)
        val entryActive = mDataSetActive.getEntryForIndex(entryIndex)
        val timer = mTimeArr[entryIndex]
        textTimer.setText(formatSlashTime(timer))
        // The arrows are fixed: up beside the first set's row, down beside the second's.
        imageIndicate.setImageResource(R.mipmap.arrow_up)
        imageIndicate2.setImageResource(R.mipmap.arrow_down)

        val firstValue = entryTotal.y
        val secondValue = entryActive.y

        // Type 0 formats both values as traffic with ViewUtils.formatTraffic. Types 1, 4 and all
        // others truncate to Int, so 7.8 shows 7. Each type sets its own pair of labels.
        when (mMarkerType) {
            0 -> {
                textLabelOne.setText(R.string.data_upload)
                textUp.setText(ViewUtils.formatTraffic(firstValue.toString()))
                textLabelTwo.setText(R.string.data_download)
                textDown.setText(ViewUtils.formatTraffic(secondValue.toString()))
            }


            1 -> {
                textLabelOne.setText(R.string._5g_terminal)
                textUp.setText(firstValue.toInt().toString())
                textLabelTwo.setText(R.string._24_5_5_terminal)
                textDown.setText(secondValue.toInt().toString())
            }

            4 -> {
                textLabelOne.setText(R.string.Upload_packet)
                textUp.setText(firstValue.toInt().toString())
                textLabelTwo.setText(R.string.Download_message)
                textDown.setText(secondValue.toInt().toString())
            }
            else -> {
                textLabelOne.setText(R.string.active_clients)
                textUp.setText(firstValue.toInt().toString())
                textLabelTwo.setText(R.string.inactive_clients)
                textDown.setText(secondValue.toInt().toString())
            }
        }
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): com.github.mikephil.charting.utils.MPPointF {
        return super.getOffsetForDrawingAtPoint(posX, posY)
    }


    /**
     * A fixed offset of 50 px left and half the view height up, used by draw for both axes.
     */
    override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
        return com.github.mikephil.charting.utils.MPPointF((-50).toFloat(), (-height / 2).toFloat())
    }

}
