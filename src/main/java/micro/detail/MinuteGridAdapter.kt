/*
 * Grid adapter that shows one text cell per option, marks the cell at selectedIndex as selected
 * and dims every cell when disabled. Setting selectedIndex or the enabled flag re-renders only
 * when the value changes.
 */
package micro.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renrorex.ims.R

class MinuteGridAdapter(context: Context?, private var optionList: List<String>, initialIndex: Int) :
    BaseAdapter() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var enabled: Boolean = true

    var selectedIndex: Int = initialIndex
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    fun setEnabled(enabled: Boolean) {
        if (this.enabled != enabled) {
            this.enabled = enabled
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return optionList.size
    }

    /**
     * Returns the position itself rather than the option string.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Ignores convertView and inflates a new cell on every call.
        val itemView = inflater.inflate(R.layout.minute_grid_item, null, false)

        val tvOption = itemView.findViewById<TextView>(R.id.tv_option)
        tvOption.text = optionList[position]
        // Only the cell whose position equals selectedIndex is selected; an index outside the list
        // selects none.
        tvOption.isSelected = position == selectedIndex
        tvOption.alpha = if (enabled) 1.0f else 0.4f
        return itemView
    }
}
