/*
 * Callbacks for the scan presenter: the device check result or failure code, remote add success or
 * failure code, and the supported product list.
 */
package com.renrorex.ims.activity.ralvorio

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.DeviceCheckResp

interface ScanResultView: LoadingView {

    /**
     * 请求所有产品型号接口返回
     */
    fun showAllSupport(response: AllSupportResponse?)

    /**
     * 展示添加设备检查结果
     */
    fun showCheckResult(data: DeviceCheckResp)

    /**
     * 添加设备成功
     */
    fun onAddSuccess()

    /**
     * 添加失败，传递失败码
     */
    fun onAddFailure(code: Int)

    /**
     * 请求接口失败
     */
    fun onCheckFailure(code: Int)
}
