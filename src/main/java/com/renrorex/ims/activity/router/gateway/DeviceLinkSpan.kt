/*
 * Clickable text span that opens the detail screen of the device linked to a PoE port. On a tap it
 * reads the linked device's serial and type, passes the serial under "keySn" and picks the target
 * activity by type. Drawing keeps the parent's paint settings but uses the admin color and no
 * underline.
 */
package com.renrorex.ims.activity.router.gateway

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.microdetail.MicroDetailActivity
import com.renrorex.ims.activity.router.switchdetail.SwitchDetailActivity
import com.renrorex.ims.network.bean.router.RouterInfoBean
import kotlin.jvm.internal.Ref

/**
 * The ref's element is read at tap time, not at construction, so it must be non-null by then or
 * the !! throws.
 */
class DeviceLinkSpan(
    private val routePoeRef: Ref.ObjectRef<RouterInfoBean.ManageConfig.RoutePoe>,
    private val activity: GateWayActivity
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val bundle = Bundle()
        bundle.putString("keySn", routePoeRef.element!!.dlink.sn)
        if (routePoeRef.element!!.dlink.dev_type.equals("switch")) {
            activity.toNextActivity(SwitchDetailActivity::class.java, bundle)
        } else if (routePoeRef.element!!.dlink.dev_type.equals("v7")) {
            // v7 and wrouter both open MicroDetailActivity, and the extra "modeType" value tells
            // them apart.
            bundle.putString("modeType", "v7")
            activity.toNextActivity(MicroDetailActivity::class.java, bundle)
        } else if (routePoeRef.element!!.dlink.dev_type.equals("wrouter")) {
            bundle.putString("modeType", "wrouter")
            activity.toNextActivity(MicroDetailActivity::class.java, bundle)
        } else if (routePoeRef.element!!.dlink.dev_type.equals("ap")) {
            activity.toNextActivity(ApDetailActivity::class.java, bundle)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(activity, R.color.admin_color)
        ds.isUnderlineText = false
    }

}
