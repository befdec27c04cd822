/*
 * Binds a list of string-keyed maps to rows of a selectable list and highlights the row whose
 * index equals pos. Callers load the data, the starting selection and the tip flag together
 * through setDataNew, then move the highlight with setSelect. Both methods call
 * notifyDataSetChanged, so getView redraws the visible rows from the current pos and hasTip.
 */
package com.renrorex.ims.activity.tool.bridge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrorex.ims.R

class ChoiceAdapter(private val context: Context) : BaseAdapter() {
    /**
     * Index of the highlighted row; a value that matches no index leaves every row unselected.
     */
    var pos = 0
    /**
     * When false, every row hides its tip text and the "tip" key is never read.
     */
    var hasTip: Boolean = true

    /**
     * 数据源
     */
    var mChoiceList: List<HashMap<*, *>>? = null

    override fun getCount(): Int {
        // A null list yields zero rows, so the list stays empty until data is set.
        return if (mChoiceList == null) {
            0
        } else mChoiceList!!.size
    }

    override fun getItem(position: Int): Any {
        return mChoiceList!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(i: Int, view: View?, group: ViewGroup?): View {
        var view = view
        val isSelected = i == this.pos
        val holder: ViewHolder
        // Recycled rows reuse the ViewHolder stored in the tag, so findViewById runs only when a
        // row is first inflated.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_exchange, null)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        // Each map must hold a String under "title", and also under "tip" when hasTip is true, or
        // the casts throw.
        holder.tvTitle.text = mChoiceList!![i]["title"] as String
        if (hasTip) {
            holder.tvTip.visibility = View.VISIBLE
            holder.tvTip.text = mChoiceList!![i]["tip"] as String
        } else {
            holder.tvTip.visibility = View.GONE
        }
        holder.rlItem.isSelected = isSelected

        // Both branches set the color and the check icon because a recycled view may carry the
        // other state; with pos 2, row 2 gets white text and a visible check, while rows 0 and 1
        // get the main text color and no check.
        if (isSelected) {
            holder.tvTitle.setTextColor(context.resources.getColor(R.color.colorWhite))
            holder.ivChoose.visibility = View.VISIBLE
        } else {
            holder.tvTitle.setTextColor(context.resources.getColor(R.color.text_main_color))
            holder.ivChoose.visibility = View.GONE
        }

        return view!!
    }

    /**
     * list数据源
     */
    fun setDataNew(mChoiceList: List<HashMap<*, *>>?, pos: Int, hasTip: Boolean) {
        this.hasTip = hasTip
        this.pos = pos
        this.mChoiceList = mChoiceList
        notifyDataSetChanged()
    }

    /**
     * 选中项
     */
    fun setSelect(pos: Int) {
        this.pos = pos
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) {
        var tvTitle: TextView = view.findViewById(R.id.tv_title)
        var tvTip: TextView = view.findViewById(R.id.tv_tip)
        var ivChoose: ImageView = view.findViewById(R.id.iv_choose)
        var rlItem: RelativeLayout = view.findViewById(R.id.rl_item)

    }
}
