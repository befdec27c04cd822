/*
 * Backs a list of option rows with a parallel 0/1 selection list in which index 0 acts as a
 * select-all flag. toggleItem and toggleAll keep that flag in step with the other entries, while
 * flipItem changes one entry alone. Every change calls notifyDataSetChanged, so getView redraws
 * rows from options and selected.
 */
package optionpicker

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renrorex.ims.R

class OptionSelectAdapter(
    context: Context?,
    optionList: List<Int>,
    selectList: MutableList<Int>,
) : BaseAdapter() {
    private var options: List<Int> = optionList
    @get:JvmName("selectedList") @set:JvmName("selectedList")
    var selected: MutableList<Int> = selectList
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var enabled = true
    /**
     * Index 0 ends as 1 only if every other entry is 1. For example, toggling position 2 in
     * [0,1,0] gives [0,1,1] and then [1,1,1]. Toggling position 0 itself is overwritten by this
     * recount.
     */
    fun toggleItem(position: Int) {
        selected[position] = if (selected[position] == 1) 0 else 1
        var check = 1
        for (i in 0 until selected.size) {
            if (0 != i && 0 == selected[i]) {
                check = 0
                break
            }
        }
        selected[0] = check
        notifyDataSetChanged()
    }

    val selectedCount: Int
        get() {
            // Index 0 is counted too, so [1,1,1] gives 3.
            var count = 0
            if (!selected.isEmpty()) {
                for (i in selected) {
                    if (1 == i) {
                        count++
                    }
                }
            }
            return count
        }

    fun getSelected(): List<Int> {
        return selected
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setSelected(selected: MutableList<Int>) {
        this.selected = selected
        notifyDataSetChanged()
    }

    fun flipItem(position: Int) {
        selected[position] =
            if (selected[position] == 1) 0 else 1
        notifyDataSetChanged()
    }

    fun toggleAll() {
        // Every entry, index 0 included, becomes the opposite of index 0, so [1,0,1] turns into
        // [0,0,0].
        val current = if (selected[0] == 1) 1 else 0
        // Loops to options.size, so selected needs at least that many entries.
        for (i in 0 until count) {
            selected[i] = if (0 == (current xor 1)) 0 else 1
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return options.size
    }

    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View {
        // A new row is inflated on every call without using convertView, and setText with an Int
        // treats each option as a string resource id.
        val mView = inflater.inflate(R.layout.item_option, null, false)
        val itemOptionText: TextView = mView.findViewById(R.id.itemOptionText)
        itemOptionText.setText(options[position])
        itemOptionText.isSelected = enabled && selected[position] == 1
        itemOptionText.isEnabled = enabled
        return mView
    }
}
