package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

/**
 * Weekday choices of a grid: item 0 is "every day", items 1..7 the weekdays. [selected] holds a
 * 1 or 0 per label and is changed in place, so the caller reads the choice from its own list.
 */
class WeekSelectAdapter(
    private val context: Context,
    private val labels: List<Int>,
    private val selected: MutableList<Int>
) : BaseAdapter() {

    private var selectEnabled = true

    fun setSelectEnabled(enabled: Boolean) {
        selectEnabled = enabled
        notifyDataSetChanged()
    }

    fun isSelectEnabled() = selectEnabled

    /** "Every day" selects all days, or clears all when it was already selected. */
    fun toggleAll() {
        val value = if (selected[0] == 1) 0 else 1
        for (i in selected.indices) selected[i] = value
        notifyDataSetChanged()
    }

    /** Flips one weekday; "every day" follows whether all seven are now selected. */
    fun toggle(position: Int) {
        selected[position] = if (selected[position] == 1) 0 else 1
        selected[0] = if ((1 until selected.size).all { selected[it] == 1 }) 1 else 0
        notifyDataSetChanged()
    }

    override fun getCount() = labels.size

    override fun getItem(position: Int) = labels[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView as? TextView ?: TextView(context).apply { setPadding(16, 16, 16, 16) }
        view.setText(labels[position])
        view.isSelected = selected[position] == 1
        view.isEnabled = selectEnabled
        return view
    }
}
