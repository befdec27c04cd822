/*
 * Callbacks the privacy presenter uses to report download, upload, delete and category results.
 */
package app.privacy

import com.renrorex.ims.base.LoadingView

interface PrivacyView : LoadingView {

    fun showDownloadUrl(downloadUrl: String)

    fun showUploadResult(success: Boolean, errorCode: Int)

    fun showDeleteResult(success: Boolean)

    fun showCategoryUuid(uuid: String)

}
