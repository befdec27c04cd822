/*
 * Binds ProductInfo rows of a product list: model, name and description with the current keyword
 * colored, price, brand badge, tag label, image, and either a quantity stepper or a checkbox. The
 * setters of selectMode, selectedUuids and products, and updateServerState, rebind rows so a
 * change shows at once. Count changes from ShopNumberView are written into the bound item and then
 * passed to the callback given through setCallbacks. The callback fields are read when a click
 * happens, so setCallbacks may be called after rows are bound.
 */
package com.renrorex.ims.activity.product

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.widget.CollapseTextView
import com.renrorex.ims.widget.ShopNumberView
import app.util.HighlightTextBuilder
import util.setViewVisible
import util.isValidVersion

/**
 * 产品列表
 */

class ShopProductAdapter(
    val context: Context,
    list: MutableList<ProductInfo>?,
    private val hideSubHeader: Boolean = false,
) : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_shop_product, list) {

    /**
     * 0: 显示购物数量
     * 1: 显示选择框
     */
    var selectMode = 0
        set(value) {
            // Rebinds every row, because the mode picks between the ShopNumberView (0) and the
            // checkbox (1); any other value shows neither.
            field = value
            notifyDataSetChanged()
        }

    var readOnly = false
    /**
     * Compared case-insensitively with each item's category_type to decide whether its checkbox is
     * enabled; blank means no filter.
     */
    var categoryFilter = ""
    /**
     * Handed to each CollapseTextView as mViewWidth before its text is set.
     */
    var viewWidth = 558
    /**
     * Rows whose uuid is in this list are bound checked; assigning a new list rebinds all rows,
     * but changing the list in place does not.
     */
    var selectedUuids = mutableListOf<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var products = mutableListOf<ProductInfo>()
        set(value) {
            field = value
            // Replaces the adapter's data with the new list and rebinds.
            setNewData(field)
        }

    /**
     * When non-empty, matches in model, name and description are colored; changing it does not
     * rebind rows by itself.
     */
    var keyword = ""
    private var onCountChanged: ((ProductInfo, Int) -> Unit)? = null
    private var decreaseCallback: ((View) -> Unit)? = null
    private var increaseCallback: ((View) -> Unit)? = null

    init {
        // Goes through the products setter so the adapter data starts from the constructor list;
        // null becomes an empty list.
        products = list ?: mutableListOf()
    }

    private fun formatPrice(
        price: Double?,
        belong: String?
    ): String {
        // RENROREX items never show a price, so the price field stays empty for them.
        if ("RENROREX".equals(belong ?: "", true)) {
            return ""
        }

        // Example: 12.5 gives the rmb string followed by 12.50, while a null or negative price
        // gives the rmb string followed by --.
        return if (price != null && price >= 0) {
            val rmb = context.getString(R.string.rmb)

            rmb + String.format("%.2f", price)
        } else "${context.getString(R.string.rmb)}--"
    }

    fun setCallbacks(
        onCountChanged: ((ProductInfo, Int) -> Unit)? = null,
        decreaseCallback: ((View) -> Unit)? = null,
        increaseCallback: ((View) -> Unit)? = null
    ) {
        this.onCountChanged = onCountChanged
        this.decreaseCallback = decreaseCallback
        this.increaseCallback = increaseCallback
    }

    /**
     * Passed to every ShopNumberView on bind and changed only through updateServerState.
     */
    private var serverState = true

    override fun convert(helper: BaseViewHolder, item: ProductInfo) {
        // 设置产品型号
        val tvModelView: TextView = helper.getView<AppCompatTextView>(R.id.tvModel)
        val model = item.model
        if (keyword.isNotEmpty()) {
            HighlightTextBuilder(
                context,
                color = R.color.color_177BF8
            )
                .colorTargets(model, keyword)
                .applyTo(tvModelView, false)
        } else {
            tvModelView.text = model
        }

        // 设置名称
        val tvBrandName: TextView = helper.getView<AppCompatTextView>(R.id.tvName)
        val brandName = item.name
        if (keyword.isNotEmpty()) {
            HighlightTextBuilder(
                context,
                color = R.color.color_177BF8
            )
                .colorTargets(brandName, keyword)
                .applyTo(tvBrandName, false)
        } else {
            tvBrandName.text = brandName
        }
        // Visibility is decided on the raw name, so an empty name hides the row even when a
        // keyword is set.
        tvBrandName.setViewVisible(brandName.isNotEmpty())

        // 设置卖点文字
        val tvDesc: CollapseTextView = helper.getView(R.id.tvDesc)
        // RENROREX items show their selling point and all others show their description.
        val desc =
            if ("RENROREX".equals(item.belong, true)) item.selling_point else item.desc
        tvDesc.mViewWidth = viewWidth
        tvDesc.highlightText(desc, keyword)
        tvDesc.setViewVisible(desc.isNotEmpty())

        // 设置购物数量
        val shopNumberView: ShopNumberView = helper.getView(R.id.shopNumberView)
        shopNumberView.setServerState(serverState)
        shopNumberView.setShopNum(item.count)
        // A new listener is set on each bind, so a recycled view acts on the item it currently
        // shows rather than an earlier one.
        shopNumberView.setShopChange(object : ShopNumberView.ShopNumberChangeListener {
            override fun onAddClicked(mView: View) {
                decreaseCallback?.invoke(mView)
            }

            override fun onMinusClicked(mView: View) {
                increaseCallback?.invoke(mView)
            }

            override fun onNumChanged(num: Int) {
                item.count = num // 实时更新数据模型
                onCountChanged?.invoke(item, num) // 通知外部
            }
        })

        // 设置产品图片
        val aivProduct: AppCompatImageView = helper.getView(R.id.aivProduct)
        Glide.with(context)
            .load(item.img)
            .centerCrop()
            .placeholder(R.mipmap.shangpin)
            .error(R.mipmap.shangpin)
            .into(aivProduct)

        val checkBox: CheckBox = helper.getView(R.id.checkBox)
        // Example: with categoryFilter "A", category_type "a" is enabled and "B" is disabled; a
        // blank filter or blank category_type enables it; readOnly disables every checkbox.
        checkBox.isEnabled =
            !readOnly && (item.category_type.isBlank() || categoryFilter.isBlank() || categoryFilter.equals(
                item.category_type,
                true
            ))
        checkBox.isChecked = selectedUuids.contains(item.uuid)

        // For USER items the brand image is shown when brand_img is set; the brand name text is
        // shown only when there is no image, the name is non-empty and it is not the dont_know
        // string, compared case-insensitively.
        if ("USER".equals(item.belong, true)) {
            val aivBrandImg: AppCompatImageView = helper.getView(R.id.aivBrandImg)
            Glide.with(context)
                .load(item.brand_img)
                .into(aivBrandImg)
            helper
                .setText(R.id.tvBrandName, item.brand_name)
                .setGone(R.id.aivBrandImg, item.brand_img.isNotEmpty())
                .setGone(
                    R.id.tvBrandName,
                    item.brand_img.isEmpty() && item.brand_name.isNotEmpty() && !context.getString(
                        R.string.dont_know
                    ).equals(item.brand_name, true)
                )
        } else {
            helper.setGone(R.id.aivBrandImg, false)
                .setGone(R.id.tvBrandName, false)
        }

        // The label uses the hot text and background only when tag is exactly hot, and the
        // important ones for any other non-empty tag; a null or empty tag hides it.
        helper
            .setText(R.id.tvPrice, formatPrice(item.price, item.belong))
            .setText(R.id.tvSubHeader, item.subHeader)
            .setText(R.id.tvVersion, item.version)
            .setText(
                R.id.tvLabel,
                context.getString(
                    if (item.tag == "hot") {
                        R.string.hot
                    } else {
                        R.string.important
                    }
                )
            )
            .setBackgroundRes(
                R.id.tvLabel, if (item.tag == "hot") {
                    R.drawable.bg_hot_label
                } else {
                    R.drawable.bg_important_label
                }
            )
            .setGone(R.id.tvOnLine, item.cloud_support)
            .setGone(R.id.tvSubHeader, !item.subHeader.isNullOrEmpty() && !hideSubHeader)
            .setGone(R.id.shopNumberView, selectMode == 0)
            .setGone(R.id.tvLabel, item.tag.isNullOrEmpty().not())
            .setGone(R.id.aivBrandLogo, item.isHelper && !hideSubHeader)
            .setGone(R.id.tvVersion, item.version.isValidVersion())
            .setVisible(R.id.checkBox, selectMode == 1)
            .addOnClickListener(R.id.aivBrandLogo)
            .addOnClickListener(R.id.tvModel)
            .addOnClickListener(R.id.tvName)
            .addOnClickListener(R.id.llAddShop)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateServerState(newState: Boolean) {
        // The change is applied only while the list is idle and not in layout; otherwise the call
        // does nothing and the new state is not kept for later.
        if (recyclerView != null && recyclerView.scrollState == SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) { // 检查 RecyclerView 的滚动状态
            if (serverState != newState) {
                serverState = newState
                notifyDataSetChanged()
            }
        }
    }
}
