package com.renrorex.ims.activity.router.guest

import android.app.Dialog
import android.view.View
import com.renrorex.ims.R
import app.ui.binding.DetailItemBinding
import app.ui.binding.IndicatorScrollBinding
import util.highlightMatch
import util.highlightMatches
import util.setViewVisible

/**
 * 确认对话框布局工厂：
 * 根据绑定数据构建高亮文本和关闭点击处理
 */
internal class ConfirmDialogFactory(
    private val activity: GuestNetworkActivity,
    private val binding: IndicatorScrollBinding
) : (Dialog) -> View {
    override fun invoke(dialog: Dialog): View {
        val confirmBinding = DetailItemBinding.inflate(activity.layoutInflater)
        confirmBinding.apply {
            summaryText.text = activity.getString(R.string.confirmation_information)
            // All-devices text is highlighted in both the first line and the hint, so it must
            // match the wording inside those strings.
            with(activity.getString(R.string.all_devices)){
                val a = this
                val content = activity.getString(R.string.public_net)
                tvDevTip1.text = highlightMatches(activity.getString(R.string.confirmation_information_one),
                    a,
                    content,
                    activity.mContext)
                tvDevTip1.setViewVisible(true)
                tvDevTip2.text = "1、$this"
                tvDevTip2.setViewVisible(true)
                hintText.text = highlightMatch(
                    activity.getString(R.string.confirmation_information_two),
                    this,
                    activity.mContext)
            }
            // Public-net text must appear in confirmation_information_six for the highlight to
            // show.
            with(activity.getString(R.string.public_net)){
                val a = this
                tvDevTip3.text = "2、$a"
                tvDevTip4.text=highlightMatch(
                    activity.getString(R.string.confirmation_information_six),
                    a,
                    activity.mContext)
                tvDevTip3.setViewVisible(true)
                tvDevTip4.setViewVisible(true)
                messageText.text = buildString {
                    append("【")
                    append(
                        if(binding.filterSix.etText.toString().isEmpty()) {
                            activity.getString(R.string.current_password_default)
                        }
                        else{
                            binding.filterSix.etText.toString()
                        }
                    )
                    append("】")
                }
            }

            // Confirm and close both only dismiss; nothing is saved here.
            arrayOf(btnConfirm, ivClose).forEach { it.setOnClickListener { dialog.dismiss() } }
        }
        return confirmBinding.root
    }
}
