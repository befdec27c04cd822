/*
 * Fetches product types, per-type product groups and switch/PoE products through the coroutine
 * request manager, writing results to the shared product repository or the attached view.
 * selectedTypeUuid links the calls: loadProductList records it and loadProductTypes keeps it
 * pointing at an existing type. Each request shows a toast only for error code 5002.
 */
package app.privacy

import app.network.ApiObserver
import app.network.CoroutineReqManager
import app.sort.ProductSorter
import app.util.ProductRepository
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils

class ProductCloudPresenter(val mView: ProductListView) :
    BasePresenter<ProductListView>() {
    /**
     * Empty means no type is selected; loadProductTypes then falls back to the first returned
     * type.
     */
    var selectedTypeUuid = ""

    init {
        attachView(mView)
    }

    fun loadProductList(uuid: String) {
        // The uuid is stored before the request starts, so it is recorded even if the request
        // fails.
        selectedTypeUuid = uuid
        CoroutineReqManager.getInstance().requestDefault(
            { api -> api.getProductList(mapOf("uuid" to uuid)) },
            { response -> ProductRepository.instance.loadProductGroups(uuid, response.data) },
            { errorCode -> if (errorCode == 5002) ToastUtils.showToast(R.string.net_refused) }
        )
    }

    fun loadProductTypes() {
        CoroutineReqManager.getInstance().requestDefault(
            { api -> api.getProductType() },
            { response ->
                ProductRepository.instance.setProductTypes(response.data)
                // Fall back to the first type when nothing is selected or the selection no longer exists
                if (selectedTypeUuid.isEmpty()) {
                    selectedTypeUuid = if (response.data.isNotEmpty()) {
                        response.data[0].uuid
                    } else {
                        ""
                    }
                } else if (response.data.none { it.uuid == selectedTypeUuid }) {
                    // Example: if the selection is "b" and the new types are ["a","c"], it becomes
                    // "a"; with no types it becomes empty.
                    selectedTypeUuid = if (response.data.isNotEmpty()) {
                        response.data[0].uuid
                    } else {
                        ""
                    }
                }
                // The resolved uuid, possibly empty, goes to showErrorMessage only while a view is
                // attached; the repository is updated regardless.
                if (isAttachView) {
                    mView.showErrorMessage(selectedTypeUuid)
                }
            },
            { errorCode -> if (errorCode == 5002) ToastUtils.showToast(R.string.net_refused) }
        )
    }

    fun loadSwitchPoeProducts() {
        CoroutineReqManager.getInstance().requestDefault(
            { api -> api.getSwitchPoe() },
            { response ->
                var validData: MutableList<ProductInfo> = mutableListOf()
                if (response.data.isNotEmpty()) {
                    for (vendorGroup in response.data) {
                        for (product in vendorGroup.products) {
                            // Products found by uuid in the repository's current inventory take
                            // that count, keeping local counts across a reload; others keep the
                            // server count.
                            val existingInfo = ProductRepository.instance
                                .observeInventory().value?.productMap?.get(product.uuid)
                            if (existingInfo != null) {
                                product.count = existingInfo.count
                            }
                        }
                        validData.addAll(vendorGroup.products)
                    }
                }
                if (isAttachView) {
                    // Sorting and display happen only while a view is attached.
                    validData = ProductSorter.sortPdtList(validData).toMutableList()
                    mView.showProducts(validData)
                }
            },
            { errorCode -> if (errorCode == 5002) ToastUtils.showToast(R.string.net_refused) }
        )
    }

    class EmptyResponseCallback : ApiObserver<BaseResponse>(true) {
        override fun onSuccess(response: BaseResponse?) {}
        override fun onFailure(errorCode: Int) {}
    }

    fun reportBury(feild: String) {
        RequestManager.getInstance().reportBury(feild, EmptyResponseCallback())
    }
}
