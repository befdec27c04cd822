/*
 * Declares the three callbacks through which a query result, an error code or a failed scan
 * reaches the screen.
 */
package com.renrorex.ims.activity.ralvorio.query

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.ResultList

interface ScanQueryView : LoadingView {

    fun showQueryResult(queryResult: ResultList)

    fun showQueryError(queryResult: Int)

    fun showScanFailed()

}
