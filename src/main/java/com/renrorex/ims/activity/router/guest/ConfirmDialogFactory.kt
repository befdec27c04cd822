/*
 * Builds the confirmation dialog's view: a summary, two numbered items whose template strings
 * highlight the all-devices and public-network phrases, and the current password in 【】 brackets.
 * The password is read from binding.filterSix when the view is built, so later edits only show
 * once it is built again. Both close controls just dismiss the dialog.
 */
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
            with(activity.getString(R.string.all_devices)){
                val a = this
                val content = activity.getString(R.string.public_net)
                // highlightMatches marks both the all-devices phrase and the public-network phrase
                // inside the first template, while the hint below marks only the all-devices
                // phrase.
                labelText.text = highlightMatches(activity.getString(R.string.confirmation_information_one),
                    a,
                    content,
                    context = activity)
                labelText.setViewVisible(true)
                valueText.text = "1、$this"
                valueText.setViewVisible(true)
                hintText.text = highlightMatch(
                    activity.getString(R.string.confirmation_information_two),
                    this,
                    activity)
            }
            with(activity.getString(R.string.public_net)){
                val a = this
                detailText.text = "2、$a"
                statusText.text=highlightMatch(
                    activity.getString(R.string.confirmation_information_six),
                    a,
                    activity)
                detailText.setViewVisible(true)
                statusText.setViewVisible(true)
                // An empty password field shows the current_password_default string instead. For
                // example, "" gives 【current_password_default text】 and "abc123" gives 【abc123】.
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

            // The action button and the close icon behave the same; neither does anything beyond
            // dismissing.
            arrayOf(actionButton, iconImageView).forEach { it.setOnClickListener { dialog.dismiss() } }
        }
        return confirmBinding.root
    }
}
