/*
 * Shows a bottom-anchored dialog listing strings, with a title, an optional search box and one
 * selected item. setData stores the full list and shows it, and typing in the search box replaces
 * the visible rows with the case-insensitive substring matches from that stored list. Tapping a
 * row records it as selected, redraws the rows in check mode and passes the item to the listener,
 * leaving the dialog open. Tapping outside the panel or the close icon dismisses it.
 */
package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import app.ui.binding.IconTextBinding
import app.ui.binding.SearchPageBinding
import util.hideView
import util.showView

/**
 * A height of 0 keeps the panel's own layout height; maxLines goes to the list's layout manager
 * when the dialog is built.
 */
class DialogBottomList(
    private var mContext: Context,
    private var title: String,
    private var height: Int = 0,
    private var maxLines: Int = 7,
    // CHECK_MODE redraws the rows on each tap, so the check follows the tapped item at once.
    private var mode: Int = 0
) : Dialog(mContext, R.style.app_widget_dialog_common_style) {
    private val binding = SearchPageBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Compared case-insensitively in convert, so every row equal to it ignoring case is drawn
     * checked.
     */
    private var selected = ""
    private var itemSelectedListener: ((String) -> Unit)? = null
    /**
     * Kept apart from the adapter's rows so each filter runs against the whole list, not the
     * previous result.
     */
    private var allData: List<String> = mutableListOf()
    private var adapter: BottomAdapter

    inner class BottomAdapter(private var items: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.app_ui_item_filter_list, items) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val selectedText = this@DialogBottomList.selected
            val isChecked = item.equals(selectedText, ignoreCase = true)

            helper.getView<CheckBox>(R.id.itemCheck).isClickable = false
            helper.setText(R.id.itemText, item)
                .setTextColor(
                    R.id.itemText,
                    ContextCompat.getColor(mContext, if (isChecked) R.color.common_main_color else R.color.common_drawer_content_text_normal_color)
                )
                .setChecked(R.id.itemCheck, isChecked)
                .setBackgroundColor(
                    R.id.itemLayout,
                    ContextCompat.getColor(mContext, if (isChecked) R.color.common_highlight_item_bg_color else R.color.common_main_background)
                )
        }
    }

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        // The window fills the screen and puts content at the bottom, so the root view covers the
        // area around the panel.
        window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setGravity(Gravity.BOTTOM)
        }

        if (height != 0) {
            binding.layout.layoutParams = binding.layout.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = this@DialogBottomList.height
            }
        }

        // Makes the panel consume its own taps so they don't fall through to the root listener,
        // which dismisses.
        binding.layout.setOnClickListener { doNothing(it) }

        binding.textView.text = title

        binding.recyclerView.apply {
            layoutManager = MaxLineLinearLayoutManager(mContext, maxLines)
            (itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        }

        binding.root.setOnClickListener { onRootClick(it) }

        adapter = BottomAdapter(mutableListOf()).apply {
            bindToRecyclerView(binding.recyclerView)
            setOnItemClickListener { baseQuickAdapter, view, position ->
                onItemClick(
                    this,
                    baseQuickAdapter,
                    view,
                    position
                )
            }
        }

        binding.imageView.setOnClickListener { onCloseClick(it) }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val filterStr = s.toString()
                this@DialogBottomList.adapter.apply {
                    setNewData(
                        allData.filter {//字符串过滤
                            // Empty text restores every row; otherwise "ap" keeps both "Apple" and
                            // "grape".
                            filterStr.isEmpty() || it.contains(filterStr, ignoreCase = true)
                        }.toMutableList()
                    )
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun onItemClick(adapter: BottomAdapter, baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current, possibly filtered, rows, so the item is the one
        // the user saw.
        val item = adapter.data[position]
        // The dialog is not dismissed, and the rows are redrawn only in check mode. The caller decides what
        // happens after a selection.
        this@DialogBottomList.selected = item
        if (mode == CHECK_MODE) adapter.notifyDataSetChanged()
        itemSelectedListener?.invoke(item)
    }

    private fun onRootClick(it: View) {
        dismiss()
    }

    private fun doNothing(it: View) {}

    private fun onCloseClick(it: View) {
        dismiss()
    }

    fun hideCloseButton() {
        binding.imageView.hideView()
    }

    fun setSelectedItem(checkedStr: String) {
        this@DialogBottomList.selected = checkedStr
        adapter?.notifyDataSetChanged()
    }

    /**
     * The view appears when the adapter has no rows, for example after a search that matches
     * nothing.
     */
    fun showEmptyView() {
        val emptyView = IconTextBinding.inflate(layoutInflater, null, false)
        emptyView.labelText.setText(R.string.no_set)
        adapter.setEmptyView(emptyView.root)
    }

    fun setData(datas: List<String>) {
        allData = datas //保存全量数据
        // Search text already typed is not reapplied; the rows show the whole list until the next
        // edit.
        adapter.setNewData(datas)
    }

    fun enableCheckMode() {
        // Affects only later taps, which then redraw all rows on selection.
        mode = CHECK_MODE
    }

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
    }

    fun setOnItemSelectedListener(listener: (String) -> Unit) {
        this.itemSelectedListener = listener
    }

    fun showSearchBox(placeHolder: String) {
        binding.frameLayout.showView()
        binding.searchEditText.hint = placeHolder
    }

    companion object {
        const val CHECK_MODE = 2
    }
}
