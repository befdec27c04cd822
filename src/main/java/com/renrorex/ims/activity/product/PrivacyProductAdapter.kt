/*
 * Binds product rows with search-keyword highlighting, a price, a brand badge, a quantity stepper
 * and a selection tick. The host sets keyword, viewWidth and serverState, registers stepper
 * callbacks through setClickListeners, and replaces data through products. convert reads these
 * fields on every bind, so a change to keyword or viewWidth only shows on the next bind. A long
 * press on a row's productCl area selects that row, and ShopNumberCallbacks carries each row's
 * stepper events back to the registered listeners.
 */
package com.renrorex.ims.activity.product

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.widget.CollapseTextView
import com.renrorex.ims.widget.ShopNumberView
import app.util.HighlightTextBuilder
import util.setViewVisible

class PrivacyProductAdapter(
    private val context: Context, list: List<ProductInfo>?,
    private val enableLongClick: Boolean = true
) : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_privacy_product, list) {


    init {
        if (enableLongClick) {
            // This listener is registered only when enableLongClick is true; productCl is
            // registered for child long clicks in convert. Returning false leaves the long press
            // unconsumed.
            this.setOnItemChildLongClickListener { _, view, position ->
                if (view.id == R.id.productCl) selectedPosition = position
                false
            }
        }
    }

    private var countChangeListener: ((ProductInfo, Int) -> Unit)? = null
    private var minusClickListener: ((View) -> Unit)? = null
    private var plusClickListener: ((View) -> Unit)? = null


    /**
     * Null or negative prices show the currency string followed by "--". Other prices get two
     * decimals, so 12.5 becomes the currency string plus "12.50", formatted in the default locale.
     */
    private fun formatPrice(price: Double?): String {
        return if (price == null || price < 0) {
            context.getString(R.string.rmb) + "--"
        } else {
            val formattedNumber = String.format("%.2f", price)
            context.getString(R.string.rmb) + formattedNumber
        }
    }

    // 设置搜索关键词
    fun setKeyword(keyword: String) {
        // The new keyword takes effect at the next bind, because the adapter is not refreshed
        // here.
        this.keyword = keyword
    }

    // 存储当前搜索关键词
    private var keyword: String = ""

    // 描述文本的显示宽度
    var viewWidth: Int = 558

    /**
     * Passed to every row's ShopNumberView; the setter redraws all rows only when the value
     * changes.
     */
    var serverState: Boolean = true
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }


    /**
     * Each call replaces all three listeners, so any argument left out clears the one set before.
     */
    fun setClickListeners(
        countChangeListener: ((ProductInfo, Int) -> Unit)? = null,
        minusClickListener: ((View) -> Unit)? = null,
        plusClickListener: ((View) -> Unit)? = null
    ) {
        this.countChangeListener = countChangeListener
        this.minusClickListener = minusClickListener
        this.plusClickListener = plusClickListener
    }

    /**
     * Assigning this list passes it to setNewData, which reloads the adapter's rows.
     */
    var products: List<ProductInfo> = ArrayList()
        set(value) {
            field = value
            setNewData(value)
        }

    /**
     * Runs after the first init block and the initializers above it; a null constructor list
     * becomes an empty list.
     */
    init {
        products = list ?: ArrayList()
    }

    /**
     * Unlike serverState, this setter redraws all rows even when the value is unchanged. -1 means
     * no row shows the tick.
     */
    public var selectedPosition = -1
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ShopNumberCallbacks(
        private val info: ProductInfo?,
        private val adapter: PrivacyProductAdapter
    ) :
        ShopNumberView.ShopNumberChangeListener {

        /**
         * Writes the new count into the item itself so that a rebind shows it, then reports the
         * item and count.
         */
        override fun onNumChanged(num: Int) {
            info?.count = num
            adapter.countChangeListener?.invoke(info!!, num)
        }

        override fun onAddClicked(mView: View) {
            adapter.plusClickListener?.invoke(mView)
        }

        override fun onMinusClicked(mView: View) {
            adapter.minusClickListener?.invoke(mView)
        }

    }

    override fun convert(helper: BaseViewHolder, info: ProductInfo?) {
        // 高亮显示搜索关键词
        val productNameView = helper.getView<AppCompatTextView>(R.id.tvProductName)
        val productName = info?.model ?: ""
        if (keyword.isNotEmpty()) {
            HighlightTextBuilder(context, color = R.color.blue).colorTargets(productName, keyword).applyTo(productNameView)
        } else {
            productNameView.text = productName
        }
        val tvKw = helper.getView<AppCompatTextView>(R.id.tvKw)
        val kw = info?.name ?: ""
        if (keyword.isNotEmpty()) {
            HighlightTextBuilder(context, color = R.color.blue).colorTargets(kw, keyword).applyTo(tvKw)
        } else {
            tvKw.text = kw
        }
        setViewVisible(tvKw, kw.isNotEmpty())

        /**
         * 自有品牌显示亮点，其它品牌显示 备注描述内容
         */

        val describeView = helper.getView<CollapseTextView>(R.id.tvProductQuote)
        val belong = info?.belong ?: ""
        // For belong "RENROREX" (any case) the selling point is shown; for others the description is
        // shown.
        val des = if ("RENROREX".equals(belong, true)) info?.selling_point ?: "" else info?.desc ?: ""
        // The width is assigned before highlightText is called on every bind.
        describeView.mViewWidth = viewWidth
        describeView.highlightText(
            des,
            keyword
        )
        setViewVisible(describeView, des.isNotEmpty())



        // 设置商品数量
        val shopNumberView = helper.getView<ShopNumberView>(R.id.shopNum)
        // 设置在线状态
        shopNumberView.setServerState(serverState)
        shopNumberView.setShopNum(info?.count ?: 0)
        // A new callback object is attached on each bind, so a recycled view reports events for
        // the item it now shows.
        shopNumberView.setShopChange(ShopNumberCallbacks(info, this))

        val productImgView = helper.getView<AppCompatImageView>(R.id.ivProductImg)
        Glide.with(context).load(info?.img_url).centerCrop().placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder)
            .into(productImgView)
        val productBrandImgView = helper.getView<AppCompatImageView>(R.id.ivBrandLogo)
        Glide.with(context).load(info?.brand_img).into(productBrandImgView)
        // Here setGone's second argument true makes a view visible. The logo shows when brand_img
        // is set. The brand-name text shows only when there is no brand_img and the name is
        // non-empty and differs, ignoring case, from the "available" string. The tick shows on the
        // selected row.
        helper.setText(R.id.tvProductPrice, formatPrice(info?.price))
            .setText(R.id.tvProductBuyBlip, info?.brand_name ?: "")
            .setGone(R.id.ivBrandLogo, !info?.brand_img.isNullOrEmpty()).setGone(
                R.id.tvProductBuyBlip, info?.brand_img.isNullOrEmpty()
                        && (!info?.brand_name.isNullOrEmpty() && !context.getString(R.string.available).equals(
                    info?.brand_name,
                    true
                ))
            ).setGone(R.id.ivProductChecked, selectedPosition == helper.adapterPosition)
            .addOnClickListener(R.id.itemProductLl)
            .addOnClickListener(R.id.ivProductCart)
            .addOnClickListener(R.id.productCl)
            .addOnLongClickListener(R.id.productCl)
            .addOnClickListener(R.id.imgEdit)
            .addOnClickListener(R.id.imgDel)
    }
}
