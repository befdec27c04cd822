/*
 * Shows one button per QuickCmdDB, labelled with its cmdName, for CmdActivity's two-column grid.
 */
package com.renrorex.ims.activity.tool.cmd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdDB

/**
 * Desc 自定义命令的适配器
 */
class CmdBtnAdapter(private val cmdBtnBeans:List<QuickCmdDB>) :
    BaseQuickAdapter<QuickCmdDB, BaseViewHolder>(R.layout.layout_cmd_btn_item, cmdBtnBeans) {
    override fun convert(helper: BaseViewHolder?, item: QuickCmdDB?) {
        // addOnClickListener makes button taps reach CmdActivity's item-child click handler.
        helper?.setText(R.id.btnTerminalCmd, item?.cmdName)
            ?.addOnClickListener(R.id.btnTerminalCmd)
    }
}
