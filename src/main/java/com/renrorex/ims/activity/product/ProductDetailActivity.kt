package com.renrorex.ims.activity.product

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.network.ApiObserver
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.product.programme.detail.ProgrammeDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.ProductDetail
import com.renrorex.ims.network.bean.ProductDetailResponse
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils

/**
 * One catalogue product, opened from the product list with the product under
 * ProgrammeDetailActivity's product key: what the list row holds is shown at once, and the
 * cloud's detail (price, selling point, parameters) replaces it when it arrives. Its picture opens
 * full screen in ShowPicActivity.
 */
class ProductDetailActivity : BaseActivity<BasePresenter<*>>() {

    override fun getContentViewResId(): Int = R.layout.activity_product_detail

    override fun createPresenter(): BasePresenter<*>? = null

    override fun initActivity(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val product = intent.getSerializableExtra(ProgrammeDetailActivity.productKey) as ProductInfo? ?: return
        findViewById<TextView>(R.id.tv_title).text = product.model
        show(product.model, product.name, product.price, product.selling_point.ifEmpty { product.desc }, product.img, "")
        RequestManager.getInstance().getProductDetail(product.uuid, object : ApiObserver<ProductDetailResponse>() {
            override fun onSuccess(result: ProductDetailResponse?) {
                val detail: ProductDetail = result?.data ?: return
                val params = detail.product_param.orEmpty().joinToString("\n") { "${it.name}: ${it.value}" }
                show(detail.model, detail.name, detail.price, detail.selling_point.ifEmpty { detail.desc }, detail.img, params)
            }

            override fun onFailure(errorCode: Int) {
                ToastUtils.showError(R.string.net_refused)
            }
        })
    }

    private fun show(model: String, name: String, price: Double, point: String, img: String, params: String) {
        findViewById<TextView>(R.id.tv_model).text = model
        findViewById<TextView>(R.id.tv_name).text = name
        // A price of 0 or less is not published: it shows as "--", as in the product lists.
        findViewById<TextView>(R.id.tv_price).text =
            getString(R.string.rmb) + if (price > 0) String.format("%.2f", price) else "--"
        findViewById<TextView>(R.id.tv_selling_point).text = point
        findViewById<TextView>(R.id.tv_params).text = params
        Glide.with(mContext).load(img).placeholder(R.mipmap.shangpin).error(R.mipmap.shangpin)
            .into(findViewById(R.id.iv_product))
        // A product without a picture has nothing to enlarge.
        findViewById<ImageView>(R.id.iv_product).setOnClickListener {
            if (img.isNotEmpty()) {
                toNextActivity(ShowPicActivity::class.java, Bundle().apply {
                    putStringArrayList(ShowPicActivity.imgListKey, arrayListOf(img))
                })
            }
        }
    }
}
