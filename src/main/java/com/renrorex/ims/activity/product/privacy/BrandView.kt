/*
 * Lists what a brand screen offers beyond LoadingView: a title, brand lists delivered through
 * showBrandList or showMoreBrands, a selected index, the refresh animation, and toast and
 * error-dialog messages.
 */
package com.renrorex.ims.activity.product.privacy

import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.network.bean.BrandBean

interface BrandView : LoadingView {
    /**
     * 设置标题
     */
    fun showTitle(title: String)

    /**
     * 品牌列表数据刷新
     */
    fun showBrandList(brandBeans: List<BrandBean>)

    fun showMoreBrands(brandBeans: List<BrandBean>)

    /**
     * 设置选择的索引
     */
    fun setSelectedIndex(index: Int)

    /**
     * 停止或播放刷新动画
     */
    fun setRefreshing(isRefreshing: Boolean)

    /**
     * 展示Toast
     */
    fun showToast(msg: String)

    fun showErrorDialog(title: String, desc: String)
}
