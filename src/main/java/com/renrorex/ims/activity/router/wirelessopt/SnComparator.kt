/*
 * Orders maintenance beans by their sn in ascending order, giving 0 for equal serials.
 */
package com.renrorex.ims.activity.router.wirelessopt

import com.renrorex.ims.network.bean.response.MaintainListResp

object SnComparator : (MaintainListResp.MaintainBean, MaintainListResp.MaintainBean) -> Int {
    override fun invoke(bean: MaintainListResp.MaintainBean, bean2: MaintainListResp.MaintainBean): Int {
        return bean.sn.compareTo(bean2.sn)
    }
}
