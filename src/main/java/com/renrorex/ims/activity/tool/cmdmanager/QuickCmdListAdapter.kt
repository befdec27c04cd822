/*
 * Binds each QuickCmdDB to a list row and keeps a running count of checked rows, which the list
 * screen reads to enforce its cap of 8. updateCheckedCount and decrementCheckedCount change the
 * count one step at a time, and recountChecked rebuilds it from the data after a reload. Any
 * change to a row's checked flag made outside must be paired with one of these calls, or the count
 * drifts.
 */
package com.renrorex.ims.activity.tool.cmdmanager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R

class QuickCmdListAdapter : BaseQuickAdapter<QuickCmdDB, BaseViewHolder>(R.layout.layout_quick_cmd_list_item) {

    // 已勾选数
    private var checkedCount = 0

    /**
     * A true argument adds one and a false argument removes one. No bounds are checked, so the
     * caller must keep calls matched with the real flag changes.
     */
    fun updateCheckedCount(addFlag: Boolean) {
        if (addFlag) ++checkedCount else --checkedCount
    }

    override fun convert(helper: BaseViewHolder?, item: QuickCmdDB?) {
        item?.apply {
            // Only rows with an id above 1 get child click listeners and a fully opaque check
            // icon. Rows with id 0 or 1 show the icon at 0.3 alpha and cannot be tapped.
            val isCommonCmd = id > 1
            helper?.setText(R.id.cmdName, this.cmdName)
                ?.setText(R.id.cmdText, this.cmd)
                ?.setGone(R.id.impEnterIcon, this.isImpEnter)
                ?.setGone(R.id.sysCmdFlag, !this.isCustomCmd())
                ?.setGone(R.id.forbiddenEdit, isCommonCmd)
                ?.setGone(R.id.checkedIcon, isChecked)
                ?.setAlpha(R.id.checkedIcon, if (isCommonCmd) 1f else 0.3f)
            if (isCommonCmd) {
                helper?.addOnClickListener(R.id.cmdCheckbox)
                    ?.addOnClickListener(R.id.cmdEdit)
                    ?.addOnClickListener(R.id.cmdMenu)
            }
        }
    }

    fun getCheckedCount() = checkedCount

    fun decrementCheckedCount() {
        --checkedCount
    }

    /**
     * 重新统计已勾选数
     */
    fun recountChecked() {
        // Resets to zero before counting, so repeated calls do not add on top of each other.
        checkedCount = 0
        for (data in data) {
            if (data.isChecked) ++checkedCount
        }
    }


}
