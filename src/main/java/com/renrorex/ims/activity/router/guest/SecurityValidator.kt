/*
 * Gates the security-mode selector. With filterOne's switch on and fromV7 false, it opens the
 * activity's security-mode dialog, passing the selector and filterSeven. With the switch off it
 * shows the password_needed toast, and when fromV7 is true it does nothing.
 */
package com.renrorex.ims.activity.router.guest

import com.renrorex.ims.R
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.IndicatorScrollBinding

internal class SecurityValidator(private val binding: IndicatorScrollBinding, private val activity: GuestNetworkActivity) :
    (CommonLabelSelectionView) -> Unit {
    override fun invoke(selector: CommonLabelSelectionView) {
        with(binding) {
            if (filterOne.switchBtn.isChecked&&!activity.fromV7) {
                //开关已打开
                activity.showSecurityModeDialog(selector,filterSeven)
                return
            }
        }
        if (!activity.fromV7) {
            ToastUtils.showToast(R.string.password_needed)
        }

    }
}
