/*
 * Wraps a single download_url string in data, next to the BaseResponse fields.
 */
package com.renrorex.ims.network.bean

data class PrivacyDownloadResponse(
    var data: UrlBody
) : BaseResponse() {

    data class UrlBody(
        var download_url: String
    )
}
