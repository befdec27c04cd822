/*
 * Shows a chart marker for a two-line MPAndroidChart LineChart with the time label and one line's
 * value at the touched point, chosen by mShowFirst. refreshContent finds the touched entry's
 * position in whichever data set was highlighted. It reads that position from both sets and from
 * mTimeArr, then fills the views, with mMarkerType picking the label text and the number format.
 * draw places the marker beside the point and moves it left when it would pass the chart's right
 * edge.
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

/**
 * 自定义标记视图
 * 支持两条曲线数据，按 mShowFirst 展示第一条或第二条曲线信息
 */
class ClientMarkerView(mContext: Context, mChart: LineChart, 
    mTimeArr: ArrayList<String>,
    mMarkerType: Int,
    mShowFirst: Boolean) : MarkerView(mContext, R.layout.client_marker_layout) {
    var mTimeArr: ArrayList<String>
    var mContext: Context
    var mChart: LineChart
    var mMarkerType: Int
    
    var mShowFirst: Boolean
    val textTimer = findViewById<TextView>(R.id.textTimer)
    val imageIndicate = findViewById<ImageView>(R.id.imageIndicate)
    val textLabelOne = findViewById<TextView>(R.id.textLabelOne)
    val textUp = findViewById<TextView>(R.id.textUp)
    
    /**
     * Drops the first two characters, then inserts separators: "xx12345678" becomes "12345678",
     * then "12-34 56:78". Input shorter than 8 characters makes an insert throw
     * StringIndexOutOfBoundsException.
     */
    private fun formatTime(time: String): String {
        val strTime = StringBuffer(time.substring(2))
        strTime.insert(2, "-")
        strTime.insert(5, " ")
        strTime.insert(8, ":")
        return strTime.toString()
    }
    
    
    init {
        this.mContext = mContext
        this.mChart = mChart
        this.mTimeArr = mTimeArr
        this.mMarkerType = mMarkerType
        this.mShowFirst = mShowFirst
    }
    
    
    /**
     * Normally draws 50 px left of posX. Past chart width minus (marker width − 60), it draws at
     * 50 + posX − width instead. Example: with chart 1000 and marker 300, posX 800 exceeds 760 and
     * draws at 550, while posX 500 draws at 450. Vertically the marker moves down by a quarter of
     * its height.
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
        canvas.translate(drawX, -(getOffset().y / 2))
        // This is the one-argument View.draw, not a recursive call; save and restoreToCount undo
        // the translate for the rest of the chart.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
    
    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: com.github.mikephil.charting.highlight.Highlight?) {
        super.refreshContent(e, highlight)
        
        // 获取折线图的 lineData
        val mLineData = mChart.lineData
        val mDataSetTotal = mLineData.getDataSetByIndex(0) as ILineDataSet
        val mDataSetActive = mLineData.getDataSetByIndex(1) as ILineDataSet
        
        // The index comes from the highlighted set and is then read from data sets 0 and 1 and
        // from mTimeArr, so all three need an entry at that position.
        val entryIndex = if (highlight!!.dataSetIndex == 0) {
            mDataSetTotal.getEntryIndex(e)
        } else {
            mDataSetActive.getEntryIndex(e)
        }
        
        val entryTotal = mDataSetTotal.getEntryForIndex(entryIndex)
        val entryActive = mDataSetActive.getEntryForIndex(entryIndex)
        val timer = mTimeArr[entryIndex]
        
        textTimer.text = (formatTime(timer))
        imageIndicate.setImageResource(if (mShowFirst) R.mipmap.arrow_up else R.mipmap.arrow_down)
        val firstValue = entryTotal.y
        val secondValue = entryActive.y
        // Type 0 shows traffic through ViewUtils.formatTraffic. Types 1, 4 and all others truncate
        // to an Int, so 12.9 shows 12. mShowFirst picks the first set's value and label, otherwise
        // the second's.
        when (mMarkerType) {
            0 -> {
                textLabelOne.setText(if (mShowFirst) R.string.data_upload else R.string.data_download)
                textUp.setText(if (mShowFirst){ ViewUtils.formatTraffic(firstValue.toString()) }else{ ViewUtils.formatTraffic(secondValue.toString())})
            }
            1 -> {
                textLabelOne.setText(if (mShowFirst) R.string._5g_terminal else R.string._24_5_5_terminal)
                textUp.text = (if (mShowFirst) firstValue.toInt().toString() else secondValue.toInt().toString())
            }
            4 -> {
                textLabelOne.setText(if (mShowFirst) R.string.Upload_packet else R.string.Download_message)
                textUp.text = (if (mShowFirst) firstValue.toInt().toString() else secondValue.toInt().toString())
            }
            else -> {
                textLabelOne.setText(if (mShowFirst) R.string.active_clients else R.string.inactive_clients)
                textUp.text = (if (mShowFirst) firstValue.toInt().toString() else secondValue.toInt().toString())
            }
        }
    }
    
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): com.github.mikephil.charting.utils.MPPointF {
        return super.getOffsetForDrawingAtPoint(posX, posY)
    }
    
    
    override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
        // A fixed offset of 50 px left and half the view height up; draw uses it for the normal x
        // position and the vertical shift.
        return com.github.mikephil.charting.utils.MPPointF((-50).toFloat(), (-height / 2).toFloat())
    }
    
    
}
