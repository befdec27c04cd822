/*
 * Keeps one shared, in-memory picture of the product catalogue and the user's stock, and publishes
 * it to observers through LiveData. Category lists arrive through setProductTypes and
 * setSecondaryTypes, and product lists through putCategoryProducts and loadProductGroups. Stock
 * arrives through loadProducts, which rebuilds productInventory from scratch. Count changes go to
 * the server first through updateProductCount; only on success are the inventory and every type's
 * typeCount recomputed from productInventory.typeMap and posted. productInventory is lateinit, so
 * observeInventory, loadProducts, resetInventory or resetAndNotify must run before any method that
 * reads it. All publishing uses LiveData.setValue, which must be called on the main thread.
 */
package app.util

import androidx.lifecycle.MutableLiveData
import app.network.ApiObserver
import app.sort.ProductSorter
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.DeviceEditBody
import com.renrorex.ims.network.bean.ProductData
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.bean.ProductInventory
import com.renrorex.ims.network.bean.ProductType
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils

// 产品库存
class ProductRepository private constructor() {
    // 私有成员视图属性
    private //是否已加载标记
    /**
     * Set by the first loadProductGroups call, so the first type's all-products sum and the type
     * list are posted from there only once.
     */
    var initialized = false
    private //用户产品
        /**
         * Products the user picked, keyed by their category_pid; changed only through
         * updateUserProduct and clearUserProducts.
         */
        val userProductMap = mutableMapOf<String, MutableList<ProductInfo>>() //用户所有产品
    private //内置产品
        /**
         * Product lists keyed by category uuid; a blank key holds the merged list for the
         * all-products category built by loadProductGroups.
         */
        val categoryProductMap = mutableMapOf<String, MutableList<ProductInfo>>() // 所有产品明细-读库
    private val productTypes = mutableListOf<ProductType>() //类目集合-读库
    private val secondaryTypeList = mutableListOf<ProductType>() //二级类目集合-读库
    /**
     * Mirrors the blank-uuid list and is refilled each time loadProductGroups runs for the
     * all-products category.
     */
    private val displayedProducts = mutableListOf<ProductInfo>() // 当前页的产品集合-写
    private val typesLiveData = MutableLiveData<List<ProductType>>() // 一级类目集合视图-写库
    private val selectedProductsLiveData = MutableLiveData<List<ProductInfo>>() // 当前页的产品集合视图-写
    private val secondaryTypesLiveData = MutableLiveData<List<ProductType>>() // 二级类目集合视图-写
    private val categoryProductsLiveData = MutableLiveData<List<ProductInfo>>() //所有产品明细-视图-写
    private val inventoryLiveData = MutableLiveData<ProductInventory>() // 所有库存-读写
    private val userProductsLiveData = MutableLiveData<List<ProductInfo>>() // 所有用户选择的视图-写 ?

    // 全局库存
    private //所有产品库存
        /**
         * Replaced by a new object rather than cleared, so a reference taken earlier from
         * inventoryLiveData keeps the old counts until the new object is posted.
         */
        lateinit var productInventory: ProductInventory


    // 公有成员视图属性
    fun getCategoryProductMap(): Map<String, MutableList<ProductInfo>> {
        // Returns the live map, not a copy, so changes made by callers alter the repository's own
        // lists.
        return categoryProductMap
    }
    fun getUserProductsLiveData(): MutableLiveData<List<ProductInfo>> {
        return userProductsLiveData
    }
    fun getSelectedProductsLiveData(): MutableLiveData<List<ProductInfo>> {
        return selectedProductsLiveData
    }
    fun getTypesLiveData(): MutableLiveData<List<ProductType>> {
        return typesLiveData
    }
    fun getCategoryProductsLiveData(): MutableLiveData<List<ProductInfo>> {
        return categoryProductsLiveData
    }
    fun getSecondaryTypesLiveData(): MutableLiveData<List<ProductType>> {
        return secondaryTypesLiveData
    }
    fun getDisplayedProducts(): MutableList<ProductInfo> {
        return displayedProducts
    }


    // 加载产品列表
    fun loadProducts(productList: List<ProductInfo>) {
        // Assigns a fresh ProductInventory, which sets the lateinit field and drops counts from
        // any earlier load; it also zeroes every typeCount and product count.
        resetInventory()
        productList.toList()
        for (product in productList) {
            // A product with belong equal to USER (any case) and a blank category_pid is filed
            // under its category_uuid instead.
            if ("USER".equals(product.belong, ignoreCase = true) && product.category_pid.isBlank()) {
                product.category_pid = product.category_uuid //cloud列表的分类默认显示在预存好的分类下
            }
            productInventory.changeProduct(product, product.count)
        }
        //设置类目数量
        if (!productTypes.isEmpty()) {
            for (type in productTypes) {
                type.typeCount = productInventory.typeMap.get(type.uuid) ?: 0
            }
            // Only the first type's product list gets its counts restored from productMap; lists
            // for other categories keep the zero that resetInventory gave them.
            val products = getCategoryProductMap().get(productTypes[0].uuid)
            if (products != null) {
                for (i in products.indices) {
                    products[i].count =
                        productInventory.productMap.get(products[i].uuid)?.count ?: 0
                }
            }
            // Types are posted only when some are loaded, so an empty productTypes posts nothing
            // here.
            typesLiveData.value = productTypes
        }
        if (!secondaryTypeList.isEmpty()) {
            for (type in secondaryTypeList) {
                type.typeCount = productInventory.typeMap.get(type.uuid) ?: 0
            }
            secondaryTypesLiveData.value = secondaryTypeList
        }
        // The inventory is posted last, after the type counts are already in place.
        inventoryLiveData.value = productInventory
    }

    fun setProductTypes(typeList: List<ProductType>) {
        if (!productTypes.isEmpty()) {
            productTypes.clear()
        }
        productTypes.addAll(typeList)
        // Counts are filled in only when the inventory already has type totals; otherwise the new
        // types keep whatever typeCount their objects carry.
        if (!productInventory.typeMap.isEmpty()) {
            for (type in productTypes) {
                // The type with an empty uuid stands for all products. When typeMap has no entry
                // for it yet, the counts of every product with a non-blank tag are added onto its
                // current typeCount. Example: tagged products with counts 2 and 3 plus an untagged
                // one with count 4 give 5 if typeCount started at 0.
                if (type.uuid.isEmpty() && !productInventory.typeMap.containsKey(type.uuid)) {
                    // 统计总和
                    val entries = productInventory.productMap.entries
                    val iterator = entries.iterator()
                    while (iterator.hasNext()) {
                        val (key, product) = iterator.next()
                        if (!product.tag.isBlank()
                        ) {
                            type.typeCount += product.count
                        }
                    }
                    // Storing the sum under the empty key makes later calls read it from typeMap
                    // through the else branch instead of summing again.
                    productInventory.typeMap.put("", type.typeCount)
                } else {
                    type.typeCount = productInventory.typeMap.get(type.uuid) ?: 0
                }
            }
        }
        typesLiveData.value = productTypes
    }

    fun setSecondaryTypes(typeList: List<ProductType>) {
        if (!secondaryTypeList.isEmpty()) {
            secondaryTypeList.clear()
        }
        secondaryTypeList.addAll(typeList)
        // Same guard as in setProductTypes: without type totals, the counts are left as they are.
        if (!productInventory.typeMap.isEmpty()) {
            for (type in secondaryTypeList) {
                type.typeCount = productInventory.typeMap.get(type.uuid) ?: 0
            }
        }
        secondaryTypesLiveData.value = secondaryTypeList
    }

    fun putCategoryProducts(uuid: String, pdtList: List<ProductInfo>) {
        // 填充类目标识
        for (product in pdtList) {
            // Every product passed in is relabelled as a USER product of this category,
            // overwriting the values it carried.
            product.category_pid = uuid
            product.belong = "USER"
            // Products already in the inventory take its count; the others keep their own.
            val productInfo = productInventory.productMap[product.uuid]
            if (productInfo != null) {
                product.count = productInfo.count
            }
        }
        // The sorter returns a new mutable list, so the cast holds.
        categoryProductMap[uuid] = ProductSorter.sortPdtList(pdtList) as MutableList<ProductInfo>

        // Posts through categoryProductsLiveData, whereas loadProductGroups posts through
        // selectedProductsLiveData.
        publishCategoryProducts(uuid)
    }

    // 用户类目的产品
    fun selectUserProducts(uuid: String) {
        val products = userProductMap[uuid]
        // An unknown uuid posts an empty list rather than null.
        userProductsLiveData.value = products ?: arrayListOf()
    }

    fun loadProductGroups(uuid: String, pdtGroup: List<ProductData>) {
        val pdtList = mutableListOf<ProductInfo>()
        // 逐条填充类目名称并合并入普通的列表扁平结构
        for (group in pdtGroup) {
            for (product in group.products) {
                // 分组信息取所属列表的类目
                product.subHeader = group.category_name
                // 数量
                val productInfo = productInventory.productMap[product.uuid]
                if (productInfo != null) {
                    product.count = productInfo.count
                }
            }
            pdtList.addAll(ProductSorter.sortPdtList(group.products))
        }

        //首次进入加载产品类目
        if (!initialized) {
            // 首次加载全部
            initialized = true
            // Runs only on the first call. Its all-products sum goes onto
            // productTypes[0].typeCount but, unlike in setProductTypes, is not stored in typeMap.
            if (!productInventory.typeMap.isEmpty() && !productTypes.isEmpty()) {
                // 首个类目标识为空, 不存在库存映射时, 做第一次赋值, 后续重复拉取不需替换
                var firstTypeUuid = productTypes[0].uuid
                if (firstTypeUuid.isBlank() && !productInventory.typeMap.containsKey(
                        firstTypeUuid
                    )
                ) {
                    // 统计产品总和
                    val entries = productInventory.productMap.entries
                    val iterator = entries.iterator()
                    while (iterator.hasNext()) {
                        val (key, product) = iterator.next()
                        if (!product.tag.isBlank()
                        ) {
                            productTypes[0].typeCount += product.count
                        }
                    }
                }
            }
            typesLiveData.value = productTypes
        }

        // 全部类目: 按类目顺序重排, 热门产品置后
        if (uuid.isBlank()) {
            // For the blank uuid, the list is rebuilt by walking productTypes in order and taking
            // the products whose category_pid matches each type. Products tagged hot (any case)
            // are held back and appended at the end, and products that match no type are dropped.
            // Example: types A and B with products a1 (hot), b1 and a2 become a2, b1, a1.
            val newList: MutableList<ProductInfo> = ArrayList()
            val hotList: MutableList<ProductInfo> = ArrayList()
            // 归集热门
            for (productType in productTypes) {
                for (product in pdtList) {
                    if (product.category_pid == productType.uuid) { //对应全部类目后的子项
                        if ("hot".equals(product.tag, ignoreCase = true)) {
                            hotList.add(product)
                        } else {
                            newList.add(product)
                        }
                    }
                }
            }
            newList.addAll(hotList)
            pdtList.clear()
            pdtList.addAll(newList)

        }
        // Only the first product with cloud_support becomes the helper; flags already set on other
        // products are not cleared.
        var hasJoint = false
        var curHeader = ""
        for (pdt in pdtList) {
            // 仅第一条支持云的产品标记为 helper
            if (pdt.cloud_support && !hasJoint) {
                pdt.isHelper = true
                hasJoint = true
            }
            // 同组内仅显示第一条
            if (curHeader != pdt.subHeader) {
                // Only the first of a run of equal subHeaders keeps its text and the rest are
                // blanked, so X, X, Y becomes X, empty, Y. After the hot reordering, the same
                // header can appear again further down the list.
                curHeader = pdt.subHeader
            } else {
                pdt.subHeader = ""
            }
        }

        // Storing first lets selectCategoryProducts find the list and post it through
        // selectedProductsLiveData.
        categoryProductMap[uuid] = pdtList
        val categoryProducts = selectCategoryProducts(uuid)
        // 全部产品类目时, 保证另一个的列表也跟随该切换进行填充
        if (uuid.isBlank()) {
            // Cleared and refilled in place, so a list obtained earlier from getDisplayedProducts
            // sees the new contents.
            displayedProducts.clear()
            displayedProducts.addAll(categoryProducts ?: mutableListOf())
        }
    }

    fun clearUserProducts() {
        userProductMap.clear()
        userProductsLiveData.value = mutableListOf()
    }

    fun resetInventory() {
        // Same reset as resetAndNotify, but nothing is posted, because loadProducts posts after
        // refilling.
        productInventory = ProductInventory()
        for (type in productTypes) {
            type.typeCount = 0
        }
        for (type in secondaryTypeList) {
            type.typeCount = 0
        }
        for (products in categoryProductMap.values) {
            for (pdt in products) {
                pdt.count = 0
            }
        }
    }

    fun refreshInventory() {
        // Asks the server to clear devices and resets local state only when that succeeds; a
        // failure leaves local counts as they were.
        reloadInventory()
    }

    private fun selectCategoryProducts(uuid: String): MutableList<ProductInfo>? {
        val products = categoryProductMap[uuid]
        // An unknown uuid posts an empty list but returns null.
        selectedProductsLiveData.value = products ?: arrayListOf()
        return products
    }

    fun publishCategoryProducts(uuid: String): List<ProductInfo>? {
        val pdtList = categoryProductMap[uuid]
        // As in selectCategoryProducts, an unknown uuid posts an empty list and returns null.
        categoryProductsLiveData.value = pdtList ?: arrayListOf()
        return pdtList
    }

    private fun reloadInventory() {
        RequestManager.getInstance().clearDevices(object: ApiObserver<BaseResponse>(){
            override fun onFailure(code: Int) {
                // 忽略 ?
            }
            override fun onSuccess(response: BaseResponse?) {
                resetAndNotify()
            }
        })
    }

    fun resetAndNotify() {
        productInventory = ProductInventory()
        for (type in productTypes) {
            type.typeCount = 0
        }
        for (types in secondaryTypeList) {
            types.typeCount = 0
        }
        for (products in categoryProductMap.values) {
            for (pdt in products) {
                pdt.count = 0
            }
        }
        // Unlike resetInventory, this posts the zeroed types, the secondary types and the new
        // empty inventory.
        typesLiveData.value = productTypes
        secondaryTypesLiveData.value = secondaryTypeList
        inventoryLiveData.value = productInventory
    }

    fun updateProductCount(product: ProductInfo, count: Int) {
        // The request carries the cloud id, the product's uuid and belong, and the requested
        // count; local state waits for the server's answer.
        val cloudId = NetworkHelper.getInstance().cloudId
        val uuid = product.uuid
        val belong = product.belong
        val deviceEditBody = DeviceEditBody(cloudId, uuid, count, belong)
        sendProductCountChange(deviceEditBody ,product, count)
    }

    private fun sendProductCountChange(
        deviceEditBody: DeviceEditBody,
        product: ProductInfo,
        count: Int
    ) {
        RequestManager.getInstance().editDevice(
            deviceEditBody,
            object : ApiObserver<BaseResponse?>() {
                override fun onFailure(code: Int) {
                    // Only code 5002 shows a message; any other failure is silent and local state
                    // is unchanged.
                    if (code == 5002) {
                        ToastUtils.showToast(R.string.error_development)
                    }
                }

                override fun onSuccess(data: BaseResponse?) {
                    // The inventory changes only after the server accepts the edit. Then every
                    // type count is recomputed from typeMap, with missing types set to 0.
                    productInventory.changeProduct(product, count)
                    for (type in productTypes) {
                        type.typeCount = productInventory.typeMap.get(type.uuid) ?:0
                    }
                    for (type in secondaryTypeList) {
                        type.typeCount = productInventory.typeMap.get(type.uuid) ?:0
                    }
                    typesLiveData.value = productTypes
                    secondaryTypesLiveData.value = secondaryTypeList
                    inventoryLiveData.value = productInventory
                }
            })
    }

    fun observeInventory(): MutableLiveData<ProductInventory> {
        // 在第一次被观察时初始化 productInventory
        if (!::productInventory.isInitialized) {
            productInventory = ProductInventory()
        }
        return inventoryLiveData
    }

    fun updateUserProduct(product: ProductInfo, isAdd: Boolean) {
        // User products are filed by category_pid, so the product must carry it before this call.
        val uuid = product.category_pid
        var userProducts = userProductMap.get(uuid)
        if (null == userProducts) {
            // A new list is made for an unseen category and stored below.
            userProducts = mutableListOf()
        }
        if (isAdd) {
            // Adding does not look for an existing entry with the same uuid, while removing drops
            // every entry with that uuid.
            userProducts.add(product)
        } else {
            if (!userProducts.isEmpty()) {
                val iterator = userProducts.iterator()
                while (iterator.hasNext()) {
                    val userPdt = iterator.next()
                    if (userPdt.uuid == product.uuid) {
                        iterator.remove()
                    }
                }
            }
        }
        userProductMap[uuid] = userProducts
        // Posts only this category's list, replacing whatever category was shown before.
        this.userProductsLiveData.value = userProducts
    }

    companion object {
        // 使用 lazy 来延迟初始化单例实例
        private val lazyInstance: Lazy<ProductRepository> = lazy { ProductRepository() }
        val instance: ProductRepository
            // 延迟初始化单例实例
            @Synchronized get() = lazyInstance.value
    }
}
