/*
 * Loads product categories and their products over the network for a product picker, merges in
 * quantities the user has already chosen, and pushes the results to LiveData for the view.
 * getProductType and getPrivacyType fetch the cloud and user category lists, keep the current
 * selection if it still exists or else pick the first, then call getCloudProductList or
 * getCloudPrivacy for it. Those responses pass through updateCategoryProducts or
 * updateUserCategoryProducts, which set counts, sort, cache the list in productsByType under the
 * category uuid and publish it. Quantities live in two places, planProducts and productInventory;
 * changeProductCount writes both, and the update methods prefer the inventory count over the plan
 * count.
 */
package com.renrorex.ims.activity.product.programme.choice

import androidx.lifecycle.MutableLiveData

import app.network.CoroutineReqManager

import app.util.ProductRepository

import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.PlanDetailResponse
import com.renrorex.ims.network.bean.ProductData
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.bean.ProductInventory
import com.renrorex.ims.network.bean.ProductType
import com.renrorex.ims.network.bean.SearchBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils

import java.util.ArrayList
import java.util.LinkedHashMap

import app.sort.ProductSorter

class ProductChoicePresenter(mView: ProductChoiceView) : BasePresenter<ProductChoiceView>() {
    val view = mView
    var currentTypeUuid = ""      // 当前选中的一级分类 uuid
    var currentCategoryUuid = ""  // 当前选中的私有分类 uuid（用户产品）
    /**
     * Holds the counts set in this session; its productMap count wins over planProducts when
     * products are annotated, and computeTypeCounts overwrites its typeMap and tempTypeSize.
     */
    private val productInventory = ProductInventory()
    /**
     * Cloud category list; changeProductCount sets it again with the same list so observers redraw
     * with new counts.
     */
    val typeLiveData = MutableLiveData<List<ProductType>>()
    // 云端 tab 的品类列表数据
    val productListData = MutableLiveData<List<ProductInfo>>()
    /**
     * User category list, fed by updateTempTypeList and set again by changeProductCount in the
     * same way as typeLiveData.
     */
    val typeListData = MutableLiveData<List<ProductType>>()
    // 用户私有 tab 的产品列表数据
    val categoryProductsData = MutableLiveData<List<ProductInfo>>()
    // 搜索结果数据，由 doSearchProduct 写入
    val searchResultData = MutableLiveData<List<ProductInfo>>()
    /**
     * Flattened, sorted product list, written only by getSwitchPoe.
     */
    val allProductsData = MutableLiveData<List<ProductInfo>>()
    private val typeList = ArrayList<ProductType>()
    /**
     * Backing list for typeListData; it is only cleared and refilled in place, never replaced.
     */
    private val tempTypeList = ArrayList<ProductType>()
    // 键相同时后写入覆盖旧列表
    private val productsByType = LinkedHashMap<String, MutableList<ProductInfo>>()  // 分类 uuid → products（云端与用户分类共用）
    /**
     * Products of the plan being edited, matched to ProductInfo by product_uuid through linear
     * searches; new entries go to the front.
     */
    var planProducts: MutableList<PlanDetailResponse.ProductInfo> = ArrayList()

    init {
        // The view is attached at once; every request callback that touches view checks
        // isAttachView first.
        attachView(view)
    }

    //<editor-fold desc="云端产品 — 更新（getCloudProductList 结果）">
    private fun updateCategoryProducts(categoryUuid: String, products: List<ProductData>) {
        // Mutates each group's ProductInfo objects in place: each gets the group's category name
        // as subHeader and belong RENROREX. Its count comes from productInventory if that holds
        // the uuid (a null count becomes 0), otherwise from a matching plan entry, otherwise it is
        // left unchanged.
        val mProducts = ArrayList<ProductInfo>()
        for (pdt in products) {
            for (index in pdt.products.indices) {
                pdt.products[index].subHeader = pdt.category_name
                pdt.products[index].belong = "RENROREX"
                if (productInventory.productMap[pdt.products[index].uuid] == null) {
                    planProducts.find { it.product_uuid == pdt.products[index].uuid }?.let {
                        pdt.products[index].count = it.count
                    }
                } else {
                    pdt.products[index].count =
                        productInventory.productMap[pdt.products[index].uuid]?.count ?: 0
                }
            }

            // Each group is sorted on its own and then appended, so the group order from the
            // response is kept.
            val sortList = ProductSorter.sortPdtList(pdt.products)
            mProducts.addAll(sortList)
        }

        // 全部分类（uuid 为空）：按品类顺序排列，hot 产品放到最后
        if (categoryUuid.isBlank()) {
            // Example: typeList [A, B] and products a1 (hot), b1, a2 give default [a2, b1] and hot
            // [a1], so the result is [a2, b1, a1]. A product whose category_pid matches no entry
            // in typeList is dropped.
            val defaultList = arrayListOf<ProductInfo>()
            val hotList = arrayListOf<ProductInfo>()
            for (item in typeList) {
                for (pro in mProducts) {
                    if (pro.category_pid == item.uuid) {
                        if ("hot".equals(pro.tag, ignoreCase = true)) {
                            hotList.add(pro)
                        } else {
                            defaultList.add(pro)
                        }
                    }
                }
            }
            mProducts.clear()
            mProducts.addAll(defaultList)
            mProducts.addAll(hotList)
        }

        // 所有品类统一：首个 cloud_support=true 标记 helper，重复 subHeader 清空
        var tempSubHeader = ""
        var isShowHelper = false
        // Runs after the reorder, so the helper mark and header clearing follow the final order; a
        // subHeader survives only on the first product of each run, so headers X, X, Y become X,
        // blank, Y.
        for (product in mProducts) {
            if (product.cloud_support && !isShowHelper) {
                isShowHelper = true
                product.isHelper = true
            }
            if (tempSubHeader != product.subHeader) {
                tempSubHeader = product.subHeader
            } else {
                product.subHeader = ""
            }
        }

        // Replaces any earlier list cached for this uuid, then publishes it to productListData.
        productsByType[categoryUuid] = mProducts
        publishSortedProducts(categoryUuid)
    }

    /**
     * Refills typeList in place and sets that same instance on typeLiveData, so observers hold the
     * presenter's list and see later clear and addAll changes to it.
     */
    private fun updateTypeList(list: MutableList<ProductType>) {
        if (typeList.isNotEmpty()) {
            typeList.clear()
        }
        typeList.addAll(list)
        // 通知观察者分类列表已更新（即使为空也通知）
        typeLiveData.setValue(typeList)
    }

    /**
     * 更新临时品类列表
     *
     */
    fun updateTempTypeList(typeList: MutableList<ProductType>) {
        // Same in-place refill as updateTypeList, applied to the user category list.
        if (tempTypeList.isNotEmpty()) {
            tempTypeList.clear()
        }
        tempTypeList.addAll(typeList)
        // 通知观察者分类列表已更新（即使为空也通知）
        typeListData.setValue(tempTypeList)
    }
    //</editor-fold>

    //<editor-fold desc="用户私有产品 — 更新（getCloudPrivacy 结果）">
    fun updateUserCategoryProducts(
        uuid: String,
        pdtList: List<ProductInfo>
    ) {
        // Annotates the user products in place: category_pid is forced to the requested uuid and
        // belong to USER, and counts follow the same inventory-then-plan precedence as
        // updateCategoryProducts.
        val size = pdtList.size

        for (index in 0 until size) {
            pdtList[index].category_pid = uuid
            pdtList[index].belong = "USER"

            if (productInventory.productMap[pdtList[index].uuid] == null) {
                val matchPdt = planProducts.find { it.product_uuid == pdtList[index].uuid }
                matchPdt?.let {
                    pdtList[index].count = matchPdt.count
                }
            } else {
                pdtList[index].count = productInventory.productMap[pdtList[index].uuid]?.count ?: 0
            }
        }

        // sortPdtList returns a new mutable list, so the cast holds.
        productsByType[uuid] = ProductSorter.sortPdtList(pdtList) as MutableList<ProductInfo>
        // Publishes to categoryProductsData rather than productListData, which keeps the user tab
        // separate from the cloud tab.
        publishCategoryProducts(uuid)
    }
    //</editor-fold>

    //<editor-fold desc="发布 — 收集 map 数据推入 LD">
    /**
     * 将 productsByType 中指定分类的数据推入 categoryProductsData。
     */
    fun publishCategoryProducts(uuid: String): List<ProductInfo>? {
        // An uncached uuid pushes an empty list but returns null, so a caller can tell a category
        // that was never loaded from one that loaded empty.
        val products = productsByType[uuid]
        categoryProductsData.setValue(products ?: arrayListOf())
        return products
    }

    /**
     * 将 productsByType 中指定分类的数据推入 productListData。
     */
    fun publishSortedProducts(uuid: String): List<ProductInfo>? {
        // Same contract as publishCategoryProducts, applied to the cloud list.
        val products = productsByType[uuid]
        productListData.setValue(products ?: arrayListOf())
        return products
    }

    fun doSearchProduct(keyword: String) {
        // Search results take counts only from planProducts, not from productInventory, unlike the
        // category loaders.
        CoroutineReqManager.getInstance().requestDefault(
            {
                val searchBody = SearchBody(keyword, NetworkHelper.getInstance().cloudId, false)
                it.searchProduct(searchBody)
            },
            ({ r ->
                val list = r.data
                for (product in list) {
                    val matchProduct =
                        planProducts.find { it.product_uuid == product.uuid }
                    matchProduct?.let {
                        product.count = matchProduct.count
                    }
                }
                searchResultData.setValue(ProductSorter.sortPdtList(r.data))
            }),
			({
                // On failure searchResultData keeps its previous value; only an attached view is
                // told to show an empty list.
                if (!isAttachView()) return@requestDefault
                view.showProducts(ArrayList())
            })
        )
    }
    //</editor-fold>

    //<editor-fold desc="网络加载">
    fun getCloudPrivacy(uuid: String) {
        // 记录当前选中的私有分类
        currentCategoryUuid = uuid

        // The selection is recorded before the request, so it tracks the latest call even while an
        // older response is still pending; each response is cached under its own uuid.
        val cloudId = NetworkHelper.getInstance().cloudId
        val data = mapOf("userId" to cloudId, "category_id" to uuid)
        // Failures are ignored, which leaves the previous categoryProductsData in place.
        CoroutineReqManager.getInstance().requestDefault(
            { it.getPrivacyList(data) },
            ({ r -> updateUserCategoryProducts(uuid, r.data) }),
            ({})
        )
    }

    fun getCloudProductList(uuid: String) {
        // 记录当前选中的云端分类
        currentTypeUuid = uuid

        // Follows the same flow as getCloudPrivacy, publishing to productListData; a blank uuid
        // takes the all-categories ordering in updateCategoryProducts.
        CoroutineReqManager.getInstance().requestDefault(
            {
                it.getProductList(mapOf("uuid" to uuid))
            },
            ({ r -> updateCategoryProducts(uuid, r.data) }),
            ({})
        )
    }

    fun getPrivacyType() {
        CoroutineReqManager.getInstance().requestDefault(
            { it.getPrivacyTypeAll(mapOf("userId" to NetworkHelper.getInstance().cloudId)) },
            ({ r ->
                updateTempTypeList(r.data.toMutableList())
                // Keeps the current user category if the new list still contains it, otherwise
                // falls back to the first entry, or to blank when the list is empty; for example,
                // a current c9 missing from [c1, c2] becomes c1.
                if (currentCategoryUuid.isEmpty() || r.data.none { it.uuid == currentCategoryUuid }) {
                    currentCategoryUuid = if (r.data.isNotEmpty()) r.data[0].uuid else ""
                }
                // Runs after updateTempTypeList, so the category list is published before its
                // products are requested.
                getCloudPrivacy(currentCategoryUuid)
                if (isAttachView()) view.showMessage(currentCategoryUuid)
            }),
            ({})
        )
    }

    /**
     * 加载产品类型列表，当前分类为空或不在列表中时选中第一个分类，并加载其产品
     */
    fun getProductType() {
        CoroutineReqManager.getInstance().requestDefault(
            { it.getProductType() },
            ({ r ->
                updateTypeList(r.data.toMutableList())
                // Same selection rule as getPrivacyType; an empty list leaves the uuid blank.
                if (currentTypeUuid.isEmpty() || r.data.none { it.uuid == currentTypeUuid }) {
                    currentTypeUuid = if (r.data.isNotEmpty()) r.data[0].uuid else ""
                }
                // updateTypeList has already run, so the all-categories reorder in
                // updateCategoryProducts sees the fresh typeList.
                getCloudProductList(currentTypeUuid)
                if (isAttachView()) view.showError(currentTypeUuid)
            }),
            ({})
        )
    }

     fun getSwitchPoe() {
        // Flattens every group's products into one list, copying counts from productInventory
        // only, then publishes the sorted result; an empty response publishes an empty list.
        CoroutineReqManager.getInstance().requestDefault(
            { it.getSwitchPoe() },
            ({ r ->
                val poeSwitchList        = ArrayList<ProductInfo>()
                if (r.data.isNotEmpty()) {
                    r.data.forEach { data ->
                        data.products.forEach() {
                            productInventory.productMap[it.uuid]?.let { pdt ->
                                it.count = pdt.count
                            }
                        }
                        poeSwitchList.addAll(data.products)
                    }
                }
                 allProductsData.setValue(ProductSorter.sortPdtList(poeSwitchList))
            }),
            ({resultCode ->
                if(resultCode == 5002){
                    // Only result code 5002 shows this toast; every other failure is silent.
                    ToastUtils.showToast(R.string.loginStateHasExpired)
                }
            })
        )
    }
    //</editor-fold>

    /**
     * 改变产品组合数量
     */
    fun changeProductCount(product: ProductInfo, number: Int) {
        // A product not yet in the plan is inserted at index 0 with the given number. For one
        // already present, every entry with its uuid is set to number, or removed when number is
        // 0.
        val matchProduct =
            planProducts.find { it.product_uuid == product.uuid }
        matchProduct ?: let {
            // For RENROREX products the price is stored as -1.0 and the image is taken from img;
            // other products keep their price and use img_url.
            planProducts.add(
                0,
                PlanDetailResponse.ProductInfo(
                    product.uuid,
                    product.model,
                    product.brand,
                    number,
                    if ("RENROREX".equals(product.belong ?: "", ignoreCase = true)) -1.0 else product.price,
                    if ("RENROREX".equals(product.belong, ignoreCase = true)) product.img else product.img_url,
                    "",
                    product.selling_point,
                    product.belong,
                    product.version,
                    product.category_uuid,
                    product.category_pid,
                    product.brand_name,
                    product.name,
                    product.brand_img
                )
            )
        }
        if (matchProduct != null) {
            // The iterator allows removal inside the loop without a
            // ConcurrentModificationException.
            val iterator = planProducts.iterator()
            while (iterator.hasNext()) {
                val ite = iterator.next()
                if (product.uuid == ite.product_uuid) {
                    if (number == 0) {
                        iterator.remove()
                    } else {
                        ite.count = number
                    }
                }
            }
        }

        // 同步到 productInventory
        productInventory.changeProduct(product, number)

        // Setting the unchanged lists again still notifies observers, which lets them redraw with
        // the new counts.
        typeLiveData.setValue(typeList) // LiveData 通知界面更新
        typeListData.setValue(tempTypeList) // LiveData 通知界面更新
    }

    /**
     * 根据已有方案计算产品分类数量
     */
    fun computeTypeCounts() {
        // Builds a fresh map. Key blank totals the plan products currently displayed, and each
        // category_pid key totals every plan product in that category. For example, p1 in A with
        // count 2 and displayed, plus p2 in B with count 3 and not displayed, gives {blank: 2, A:
        // 2, B: 3}.
        val typeSize = mutableMapOf<String, Int>() // 统计每个分类的产品数量
        val frontProductList = ProductRepository.instance.getDisplayedProducts()
         // productSize is written per uuid, so a uuid that appears twice in the plan keeps the
         // last count.
         planProducts.forEach { product ->
            //统计 全部 的数量
            if (frontProductList.any { it.uuid == product.product_uuid }) {
                if (typeSize.containsKey("")) {
                    val value = typeSize[""]!!
                    typeSize[""] = value + product.count
                } else {
                    typeSize[""] = product.count
                }
            }

            //分类型统计含有相同产品数量
            if (typeSize.containsKey(product.category_pid)) {
                typeSize[product.category_pid] =
                    typeSize[product.category_pid]!! + product.count
            } else {
                typeSize[product.category_pid] = product.count
            }

            //产品uuid数量
            productInventory.productSize[product.product_uuid] = product.count
        }
        //更新分类和产品数据
        productInventory.typeMap = typeSize
        // typeMap and tempTypeSize receive the same map instance, so a later change made through
        // either one is seen by both.
        productInventory.tempTypeSize = typeSize
    }

}
