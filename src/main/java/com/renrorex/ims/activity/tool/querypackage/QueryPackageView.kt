/*
 * Lets the package presenter deliver fetched packages or a failure code.
 */
package com.renrorex.ims.activity.tool.querypackage

import com.renrorex.ims.base.BaseView
import com.renrorex.ims.network.bean.PackageInfoResponse

interface QueryPackageView : BaseView {
    fun showPackages(result: List<PackageInfoResponse.PackageInfo>)
    fun showError(code: Int)
}
