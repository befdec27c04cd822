package com.renrorex.ims.activity.ralvorio.move

import com.renrorex.ims.base.BaseView

/**
 * desc   :  移动设备接口
 *
 */

interface MoveDeviceView : BaseView {
    /**
     * 移动组成功
     */
    fun showMoveProjectSuccess()

    /**
     * 移动空间成功
     */
    fun showMoveAccountSuccess()
}
