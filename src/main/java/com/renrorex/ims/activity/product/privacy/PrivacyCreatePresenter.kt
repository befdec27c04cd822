/*
 * Presenter that loads, adds and deletes brands and product types, and creates, edits, deletes and
 * uploads icons for products, all through CoroutineReqManager.requestDefault with three lambdas:
 * the service call, a handler for the response, and a handler whose argument goes to
 * setSelectedIndex. List loads and additions send the session key as userId, while deletions send
 * only the uuid. After an add or delete of a brand or type, the handler re-runs the matching list
 * load, so the view is refilled from the server. Each view call is guarded by isAttachView, so
 * responses arriving after detach never reach the view.
 */
package com.renrorex.ims.activity.product.privacy

import app.network.CoroutineReqManager
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.PriCreateBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PrivacyCreatePresenter constructor(mView: BrandView) : BasePresenter<BrandView>() {
    /**
     * Kept beside attachView because every handler calls this field directly, after checking
     * isAttachView.
     */
    val view: BrandView = mView

    init {
        attachView(mView)
        // Both lists are requested as soon as the presenter is built, so the view must already
        // accept showBrandList and showMoreBrands during construction.
        getPdtTypeList()
        getBranList()
    }

    private fun getBranList() {
        val params = mapOf("userId" to NetworkHelper.getInstance().sessionKey)
        CoroutineReqManager.getInstance().requestDefault(
            { it.getBrandList(params) },
            {
                // The brand list goes to showMoreBrands, while the type list goes to
                // showBrandList.
                if (this@PrivacyCreatePresenter.isAttachView()) {
                    view.showMoreBrands(it.data)
                }
            },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }

    private fun getPdtTypeList() {
        val params = mapOf("userId" to NetworkHelper.getInstance().sessionKey)
        CoroutineReqManager.getInstance().requestDefault(
            { it.getPrivacyType(params) },
            {
                if (this@PrivacyCreatePresenter.isAttachView()) {
                    view.showBrandList(it.getTypeList())
                }
            },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }

    fun addBrand(name: String) {
        val params =
            mapOf("userId" to NetworkHelper.getInstance().sessionKey, "name" to name)
        CoroutineReqManager.getInstance().requestDefault(
            { it.createPriBrand(params) },
            { getBranList() },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }

    fun addPriType(name: String) {
        val params = mapOf(
            "userId" to NetworkHelper.getInstance().sessionKey,
            "category_name" to name
        )
        CoroutineReqManager.getInstance().requestDefault(
            { it.createPriType(params) },
            { getPdtTypeList() },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }

    fun delBrand(uuid: String) {
        val params = mapOf("uuid" to uuid)
        CoroutineReqManager.getInstance().requestDefault(
            { it.delPriBrand(params) },
            {
                // The list reload is requested first, then showTitle receives the deleted uuid.
                getBranList()
                if (this@PrivacyCreatePresenter.isAttachView()) {
                    view.showTitle(uuid)
                }
            },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }

    fun delPriProduct(uuid: String) {
        val params = mapOf("uuid" to uuid)
        CoroutineReqManager.getInstance().requestDefault(
            { it.delPriProduct(params) },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setRefreshing(true) },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }

    fun delPriType(uuid: String) {
        val params = mapOf("uuid" to uuid)
        CoroutineReqManager.getInstance().requestDefault(
            { it.delPriType(params) },
            {
                getPdtTypeList()
                if (this@PrivacyCreatePresenter.isAttachView()) {
                    view.showToast(uuid)
                }
            },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }

    fun doOptionProduct(product: PriCreateBody) {
        CoroutineReqManager.getInstance().requestDefault({
                // A null or empty uuid, such as "", selects create; any other value, such as
                // "abc", selects edit of that product.
                if (product.uuid.isNullOrEmpty()) {
                    it.createPriProduct(product)
                } else {
                    it.editPriProduct(product)
                }
            }, { if (this@PrivacyCreatePresenter.isAttachView()) view.setRefreshing(false) },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) })
    }

    fun uploadProductIcon(fileUrl: String) {
        val file = File(fileUrl)
        val builder = MultipartBody.Builder()
        // The whole file becomes the part body, and the part name comes from the file name, so
        // "/sdcard/a.png" is sent as "a.png".
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        builder.addFormDataPart("file", file.name, requestBody)
        val build = builder.build()
        CoroutineReqManager.getInstance().requestDefault(
            { it.uploadPriIcon(build.part(0)) },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.showErrorDialog(it.data.url,it.data.name) },
            { if (this@PrivacyCreatePresenter.isAttachView()) view.setSelectedIndex(it) }
        )
    }
}
