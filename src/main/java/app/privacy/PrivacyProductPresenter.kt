/*
 * Connects a PrivacyView to network calls that upload a file, fetch a download URL, load privacy
 * categories and per-category product lists, and delete products. The mutable categoryUuid holds
 * the selected category. getPrivacyInfo sets it, getPrivacyType checks it against the fetched
 * category list, and deleteProduct refreshes through one of those two methods. Fetched lists go
 * into ProductRepository, and other outcomes go to the view, but only while isAttachView is true.
 */
package app.privacy

import app.network.ApiObserver
import app.network.CoroutineReqManager
import app.util.ProductRepository
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.PrivacyDownloadResponse
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import java.io.File

class PrivacyProductPresenter(mView: PrivacyView) : BasePresenter<PrivacyView>() {

    /**
     * Direct reference to the constructor's view, used by the coroutine callbacks, while the
     * ApiObserver callbacks use the base class's view.
     */
    val privacyView: PrivacyView = mView
    /**
     * Empty means no category is selected yet; getPrivacyType then falls back to the first fetched
     * category.
     */
    var categoryUuid = ""

    init {
        this.attachView(mView)
    }

    fun uploadFile(file: File) {
        mRequestManager.uploadExcel(file, object : ApiObserver<BaseResponse?>(true) {
            override fun onSuccess(result: BaseResponse?) {
                if (isAttachView) {
                    // Success is reported with error code 0.
                    view.showUploadResult(true, 0)
                }
            }

            override fun onFailure(errorCode: Int) {
                if (isAttachView) {
                    view.showUploadResult(false, errorCode)
                }
            }
        })
    }

    fun loadDownloadUrl() {
        // Failures are ignored, and a null result is dropped, so the view hears only about
        // success.
        mRequestManager.getPrivacyDownload(object : ApiObserver<PrivacyDownloadResponse?>() {
            override fun onSuccess(result: PrivacyDownloadResponse?) {
                if (isAttachView && result != null) {
                    view.showDownloadUrl(result.data.download_url)
                }
            }

            override fun onFailure(errorCode: Int) {
            }
        })
    }

    fun getPrivacyType() {
        // Example: with categoryUuid "b", a fetched list [a, b] keeps "b", [a, c] resets it to
        // "a", and an empty list sets it to "".
        CoroutineReqManager.getInstance().requestDefault({
            val param = mapOf(
                "userId" to NetworkHelper.getInstance().sessionKey
            )
            it.getPrivacyTypeAll(param)
        }, {
            // The repository gets the full list before the selection is resolved.
            ProductRepository.instance.setSecondaryTypes(it.data)
            if (categoryUuid.isEmpty()) {
                categoryUuid = if (it.data.isNotEmpty()) it.data[0].uuid else ""
            } else {
                val contain = it.data.any { reg ->
                    reg.uuid == categoryUuid
                }
                if (!contain) {
                    categoryUuid = if (it.data.isNotEmpty()) it.data[0].uuid else ""
                }
            }
            if (isAttachView) {
                privacyView.showCategoryUuid(categoryUuid)
            }
        }, {
            // Only code 5002 shows a toast; other error codes are silent here.
            if (it == 5002) {
                ToastUtils.showToast(R.string.tip_device_outline)
            }
        })
    }

    fun getPrivacyInfo(uuid: String) {
        // Set before the request, so a later deleteProduct refresh targets this category even if
        // this load fails.
        categoryUuid = uuid
        val param = mapOf(
            "userId" to NetworkHelper.getInstance().sessionKey,
            "category_id" to uuid,
        )
        CoroutineReqManager.getInstance().requestDefault({
            it.getPrivacyList(param)
        }, {
            // Products are cached under the requested uuid, and the view is not notified from
            // here.
            ProductRepository.instance.putCategoryProducts(uuid, it.data)
        }, {
            if (it == 5002) {
                ToastUtils.showToast(R.string.tip_device_outline)
            }
        })
    }

    /**
     * all selects the refresh: true reloads the category list, false reloads only the current
     * category's products.
     */
    fun deleteProduct(uuid: String, all: Boolean) {
        val param = mapOf(
            "uuid" to uuid,
        )
        CoroutineReqManager.getInstance().requestDefault({
            it.delPriProduct(param)
        }, {
            if (all) {
                getPrivacyType()
            } else {
                getPrivacyInfo(categoryUuid)
            }
            if (isAttachView) {
                privacyView.showDeleteResult(true)
            }
        }, {
            // On failure the toast comes first, then the view is told the delete failed.
            if (it == 5002) {
                ToastUtils.showToast(R.string.tip_device_outline)
            }
            if (isAttachView) {
                privacyView.showDeleteResult(false)
            }
        })
    }
}
