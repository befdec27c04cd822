/*
 * Marks devices that cannot take cloud RF optimization.
 */
package com.renrorex.ims.activity.router.wirelessopt

import com.renrorex.ims.network.bean.response.MaintainListResp

object UnsupportedRfFilter : (MaintainListResp.MaintainBean) -> Boolean {
    override fun invoke(bean: MaintainListResp.MaintainBean): Boolean {
        // True when any check fails: management mode 2, status other than 1, ver_type below 4, or
        // a support flag of 0. A device with ver_type 3 is always filtered out.
        return !(bean.manageMode != 2 &&
                bean.status == 1 &&
                bean.ver_type >= 4 &&
                bean.cloud_rf_optimize_support != 0)
    }
}
