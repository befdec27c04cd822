/*
 * Keeps a cart of ProductInfo keyed by uuid, and each changeProduct call rebuilds totalCount,
 * totalPrice and typeMap. typeMap counts items per category_pid, and its empty-string key counts
 * only products that ProductRepository currently displays. tempTypeSize and productSize hold
 * counts from an earlier request. changeProduct takes a product's earlier count out of them, then
 * adds the whole cart on top.
 */
package com.renrorex.ims.network.bean

import app.util.ProductRepository
import java.io.Serializable

class ProductInventory : Serializable {
    //购物车总数量
    var totalCount = 0

    //总计费用
    var totalPrice = 0.0

    //购物车产品列表 key=产品唯一标识
    val productMap = mutableMapOf<String, ProductInfo>()

    //产品组类型数量统计 key=category_pid
    var typeMap = mutableMapOf<String, Int>()

    //上次请求的产品组类型数量统计
    var tempTypeSize = mutableMapOf<String, Int>()

    //上次请求的产品单个产品数量统计 key=uuid
    var productSize = mutableMapOf<String, Int>()

    fun changeProduct(product: ProductInfo, addNum: Int) {
        val uuid = product.uuid
        val categoryPid = product.category_pid
        if (product.belong.equals("USER", true) && product.img.isEmpty() && product.img_url.isNotEmpty()) {
            product.img = product.img_url
        }
        // A zero addNum removes a product already in the map; otherwise the product is stored or
        // replaced, so a new product with zero addNum is still added.
        if (productMap.containsKey(uuid) && addNum == 0) {
            productMap.remove(uuid)
        } else {
            productMap[uuid] = product
        }
        totalCount = 0
        totalPrice = 0.0
        typeMap = mutableMapOf()
        val displayData = ProductRepository.instance.getDisplayedProducts()
        if (tempTypeSize.isNotEmpty()) {
            //减去上次统计的该产品数量
            val productNumTemp = productSize[uuid] ?: 0
            // Removing the uuid from productSize after subtracting means its earlier count leaves
            // tempTypeSize only once, e.g. A=5 with u1 at 2 becomes A=3.
            if (productSize.containsKey(uuid) && tempTypeSize.containsKey(categoryPid)) {
                tempTypeSize[categoryPid] = tempTypeSize[categoryPid]!! - productNumTemp
                //全部统计无继承关系统计数量
                if (displayData.any { it.uuid == uuid }) tempTypeSize[""] =
                    tempTypeSize[""]!! - productNumTemp
                productSize.remove(uuid)
            }
            //类型数量统计字典添加上次类型分页统计数量
            typeMap.putAll(tempTypeSize)
        }
        productMap.forEach {
            totalCount += it.value.count
            // Every product adds to totalCount, but only USER products with a positive price add
            // price times count to totalPrice.
            if (it.value.price > 0 && it.value.belong.equals("USER", true)) {
                totalPrice += it.value.price * it.value.count
            }
            //全部统计无继承关系统计数量
            if (displayData.any { data -> data.uuid == it.key }) {
                if (typeMap.containsKey("")) {
                    typeMap[""] = typeMap[""]!! + it.value.count
                } else {
                    typeMap[""] = it.value.count
                }
            }
            if (typeMap.containsKey(it.value.category_pid)) {
                typeMap[it.value.category_pid] =
                    typeMap[it.value.category_pid]!! + it.value.count
            } else {
                typeMap[it.value.category_pid] = it.value.count
            }
        }
    }
}
