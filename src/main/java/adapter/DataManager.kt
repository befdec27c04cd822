package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Grid adapter of the chart chooser: one item per option, each checked or not. The binder draws an
 * item from its view, its text, its checked state and its position.
 */
class DataManager(
    private val options: List<String>,
    private var checks: MutableList<Boolean>,
    private val context: Context,
    private val layoutRes: Int
) : BaseAdapter() {

    private var binder: ((View, String, Boolean, Int) -> Unit)? = null

    /** The choice as one flag per option, 1 for checked. */
    fun checkedFlags(): MutableList<Int> = checks.map { if (it) 1 else 0 }.toMutableList()

    /** How many options are checked. */
    fun checkedCount(): Int = checks.count { it }

    fun isChecked(position: Int): Boolean = checks[position]

    fun setChecks(newChecks: MutableList<Boolean>) {
        checks = newChecks
        notifyDataSetChanged()
    }

    fun toggle(position: Int) {
        checks[position] = !checks[position]
        notifyDataSetChanged()
    }

    fun setItemBinder(binder: (View, String, Boolean, Int) -> Unit) {
        this.binder = binder
        notifyDataSetChanged()
    }

    override fun getCount(): Int = options.size

    override fun getItem(position: Int): Any = options[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
        binder?.invoke(view, options[position], checks[position], position)
        return view
    }
}
