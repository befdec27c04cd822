/*
 * Lets the user edit a plan's product list by changing counts and unit prices, removing rows,
 * picking a new set from a chooser screen, and then saving it. The plan id, the product list and
 * an editable flag come from the launching intent. DevAdapter shows the list, and updateTotalPrice
 * keeps the running total in text4. Row edits write straight into the ProductInfo objects in
 * products, so the adapter's watchers and focus listeners, the total and submitPlan all work on
 * the same items. The chooser result replaces the whole list, and saving sends each item's uuid,
 * count, price and belong through RequestManager.
 */
package com.renrorex.ims.activity.product.programme.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiObserver
import app.privacy.isValidVersion
import app.ui.binding.ScrollListBinding
import app.util.KeyboardWatcher
import app.util.parseDoubleOrDefault
import util.parseIntOrDefault
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.product.programme.choice.ProductChoiceActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.EditPlanProductBody
import com.renrorex.ims.network.bean.PlanDetailResponse
import com.renrorex.ims.network.bean.PlanDetailResponse.ProductInfo
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ClearEditText
import com.renrorex.ims.widget.CustomEditText
import com.renrorex.ims.widget.ToastUtils
import java.util.Locale

class EditDevsActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var binding: ScrollListBinding
    private lateinit var adapter: DevAdapter
    private var planId: String? = null
    /**
     * The list that rows are removed from, that the chooser result replaces, and that the total
     * and the save request are built from.
     */
    private var products = mutableListOf<ProductInfo>()
    /**
     * Taken from the showBrandKey extra and true when absent; in this class it only decides
     * whether brand info is shown in rows.
     */
    private var isEditable = true
    /**
     * Registered in setupListeners during initActivity, so it exists before openProductChoice can
     * launch it.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_window_bg)
        binding = ScrollListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        planId = intent.getStringExtra(ProgrammeDetailActivity.uuidKey)
        products =
            intent.getSerializableExtra(ProgrammeDetailActivity.devListKey) as MutableList<ProductInfo>
        isEditable = intent.getBooleanExtra(ProgrammeDetailActivity.showBrandKey, true)
        adapter = DevAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.bindToRecyclerView(binding.recyclerView)
        adapter.setNewData(products)
        // Computes the total once up front, because the watchers only recompute it after a row
        // changes.
        updateTotalPrice()

        // An empty list hides the RecyclerView and shows the text2 placeholder instead; the same
        // toggle is repeated after every list change.
        binding.recyclerView.visibility = if (products.size > 0) View.VISIBLE else View.GONE
        binding.text2.visibility = if (products.size < 1) View.VISIBLE else View.GONE
        setupListeners()
    }

    private fun setupListeners() {
        // AndroidX requires launchers to be registered before the activity starts, which holds
        // because this runs from initActivity.
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onProductsResult(it)
            }

        binding.imageButton.setOnClickListener { onBackClick(it) }
        // Child clicks only arrive for the views that convert registers with addOnClickListener:
        // button2, img_add and img_remove.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        binding.text3.setOnClickListener { openProductChoice(it) }
        binding.button.setOnClickListener { onSaveClick(it) }
        // The bottom bar is hidden while the soft keyboard is open
        KeyboardWatcher.attach(this, object : KeyboardWatcher.KeyboardListener {
            override fun keyBoardShow(height: Int) {
                binding.layoutB.visibility = View.GONE
            }

            override fun keyBoardHide(height: Int) {
                binding.layoutB.visibility = View.VISIBLE
            }
        })
    }

    private fun onProductsResult(it: ActivityResult) {
        // Only an OK result that carries data replaces the list; a cancel keeps the current edits.
        if (it.data != null && it.resultCode == Activity.RESULT_OK) {
            it.data?.let {
                val list =
                    it.getSerializableExtra("plan_dev") as MutableList<ProductInfo>
                products = list
                adapter.setNewData(products)
                updateTotalPrice()

                binding.recyclerView.visibility =
                    if (products.size > 0) View.VISIBLE else View.GONE
                binding.text2.visibility = if (products.size < 1) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // Removing a row rebinds the whole list so positions stay in step with products, then
            // updates the total and the empty-state views.
            R.id.button2 -> {
                products.removeAt(position)
                this.adapter.setNewData(products)
                updateTotalPrice()

                binding.recyclerView.visibility =
                    if (products.size > 0) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.text2.visibility =
                    if (products.size < 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            R.id.img_add -> {
                // The +/- buttons keep the count within 1..10000: at 9999, one tap gives 10000,
                // disables img_add and leaves img_remove enabled.
                val item = adapter.data[position] as PlanDetailResponse.ProductInfo
                item.count = item.count + 1
                view.isEnabled = item.count < 10000
                adapter.getViewByPosition(position, R.id.img_remove).run { isEnabled = item.count > 1 }
                // Setting the field text fires that row's CountTextWatcher, which re-parses the
                // count and updates the total, so this branch does not call updateTotalPrice
                // itself.
                adapter.getViewByPosition(position, R.id.text_num).run {
                    (this as CustomEditText).setText(item.count.toString())
                }
            }
            R.id.img_remove -> {
                val item = adapter.data[position] as PlanDetailResponse.ProductInfo
                item.count = item.count - 1
                // img_remove is disabled once the count reaches 1, so this path cannot take the
                // count below 1.
                view.isEnabled = item.count > 1
                adapter.getViewByPosition(position, R.id.img_add).run { isEnabled = item.count < 10000 }
                adapter.getViewByPosition(position, R.id.text_num).run {
                    (this as CustomEditText).setText(item.count.toString())
                }
            }
        }
    }

    private fun openProductChoice(view: View) {
        val intent = Intent(this, ProductChoiceActivity::class.java)
        intent.putExtra("plan_dev", products as ArrayList)
        activityLauncher.launch(intent)
    }

    private fun onSaveClick(view: View) {
        // Dropping focus fires the row focus listeners, which clamp the count and write the typed
        // price into the item before submitPlan reads them.
        currentFocus?.clearFocus()
        submitPlan()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.scroll_list
    }

    /**
     * Binds item_dev rows. Their views are recycled, so every listener is reattached for the item
     * currently bound.
     */
    inner class DevAdapter : BaseQuickAdapter<ProductInfo, BaseViewHolder>(R.layout.item_dev) {
        override fun convert(helper: BaseViewHolder, item: ProductInfo) {
            val activity = this@EditDevsActivity
            val countView = helper.getView<TextView>(R.id.text_num)
            (countView.getTag(R.id.text_num) as? TextWatcher)?.let {
                countView.removeTextChangedListener(it)
            }
            // Negative prices from the data are reset to 0 before they are shown or summed.
            if (item.unit_price < 0) item.unit_price = 0.0
            helper.getView<ImageView>(R.id.img_add).isEnabled = item.count < 10000
            helper.getView<ImageView>(R.id.img_remove).isEnabled = item.count > 1
            Glide.with(mContext).load(item.img).error(R.drawable.default_pic)
                .into(helper.getView(R.id.img))
            // Brand info is shown only for items whose belong is "user" (any case), when
            // isEditable is set and a brand name or image exists. text_brand's visibility is set
            // twice and the second call wins: it shows only without a brand image, with a
            // non-empty name that does not equal the Rapidel053 string.
            if (item.belong.lowercase(Locale.ROOT) == "user" && activity.isEditable &&
                (item.brand_name.isNotEmpty() || item.brand_img.isNotEmpty())
            ) {
                helper.setGone(R.id.img_brand, item.brand_img.isNotEmpty())
                    .setGone(R.id.text_brand, item.brand_img.isEmpty())
                    .setText(R.id.text_brand, item.brand_name)
                    .setGone(
                        R.id.text_brand,
                        item.brand_img.isEmpty() && item.brand_name.isNotEmpty()
                                && !mContext.getString(R.string.Rapidel053)
                            .equals(item.brand_name, ignoreCase = true)
                    )
                if (item.brand_img.isNotEmpty()) {
                    Glide.with(mContext).load(item.brand_img)
                        .into(helper.getView(R.id.img_brand))
                }
            } else {
                helper.setGone(R.id.img_brand, false).setGone(R.id.text_brand, false)
            }
            // The count text is set here before the new watcher is attached, so binding does not
            // change item.count. Prices of 0 or less show "0", and others show two decimals in US
            // format, so 12.5 shows as "12.50".
            helper.setText(R.id.text_model, item.model).setText(
                R.id.text,
                item.name.ifEmpty { "--" }
            ).setText(
                R.id.text_price,
                if (item.unit_price <= 0) "0" else String.format(Locale.US, "%.2f", item.unit_price)
            ).setText(R.id.text_num, item.count.toString())
                .setText(R.id.text_vers, item.version)
                .setGone(R.id.item_ivCloud, item.cloud_support)
                .setGone(R.id.text_vers, item.version.isValidVersion())
                .addOnClickListener(R.id.button2).addOnClickListener(R.id.img_add)
                .addOnClickListener(R.id.img_remove)
            // The watcher is stored as a tag under the text_num id so the next bind of this view
            // can find and remove it.
            val textWatcher = CountTextWatcher(item, helper, activity)
            helper.getView<TextView>(R.id.text_num).addTextChangedListener(textWatcher)
            helper.getView<TextView>(R.id.text_num).setTag(R.id.text_num, textWatcher)
            // Clamp the count to 1..10000 once the field loses focus
            helper.getView<CustomEditText>(R.id.text_num).onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        // The watcher accepts any typed count, so bounds are enforced here. Typing
                        // "0" gives count 0, and leaving the field resets it to 1 and shows a
                        // toast. The setText also runs the watcher again, which re-parses the 1.
                        if (item.count < 1) {
                            item.count = 1
                            helper.getView<CustomEditText>(R.id.text_num)
                                .setText(item.count.toString())
                            ToastUtils.showToast(mContext.getString(R.string.Rapidel052, 1))
                        } else if (item.count > 10000) {
                            item.count = 10000
                            helper.getView<CustomEditText>(R.id.text_num)
                                .setText(item.count.toString())
                            ToastUtils.showToast(mContext.getString(R.string.Ssl002, 10000))
                        }
                    }
                }
            // Clamp the unit price to 0..1000000 once the field loses focus
            helper.getView<ClearEditText>(R.id.text_price).setFocusChangeListener { hasFocus ->
                if (!hasFocus) {
                    // An empty price field is filled with "0" before parsing.
                    if (helper.getView<ClearEditText>(R.id.text_price).text.toString().isEmpty()) {
                        helper.getView<ClearEditText>(R.id.text_price).setText("0")
                    }

                    // Typing "2500000" gives mPrice 2.5e6, which is clamped to 1e6 with the field
                    // showing "1000000.00".
                    var mPrice = helper.getView<ClearEditText>(R.id.text_price)
                        .text.toString().parseDoubleOrDefault()
                    if (mPrice > 1e6) {
                        helper.getView<ClearEditText>(R.id.text_price)
                            .setText("1000000.00")
                        ToastUtils.showToast(
                            mContext.getString(
                                R.string.Rapidel051,
                                1000000
                            )
                        )
                        mPrice = 1e6
                    } else if (mPrice <= 0) {
                        helper.getView<ClearEditText>(R.id.text_price).setText("0")
                    }
                    // Unlike the count, which updates on every keystroke, the price reaches the
                    // item and the total only when the field loses focus.
                    item.unit_price = mPrice
                    activity.updateTotalPrice()
                }
            }
        }

        /**
         * Runs on every edit of the count field: it parses the text (unparseable text gives
         * parseIntOrDefault's default), refreshes both button states and the total.
         */
        inner class CountTextWatcher(
            private val item: ProductInfo,
            private val helper: BaseViewHolder,
            private val activity: EditDevsActivity
        ) :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                item.count = s.toString().parseIntOrDefault()
                helper.getView<ImageView>(R.id.img_add).isEnabled = item.count < 10000
                helper.getView<ImageView>(R.id.img_remove).isEnabled = item.count > 1
                activity.updateTotalPrice()
            }
        }
    }

    /**
     * Sums count times unit price and skips items whose price is 0 or less; for example, 2 × 10.00
     * plus 3 × 0 gives 20.00. This format call uses the default locale, unlike the adapter's
     * Locale.US.
     */
    fun updateTotalPrice() {
        var price = 0.0
        products.forEach {
            if (it.unit_price > 0) {
                price += it.count * it.unit_price
            }
        }
        binding.text4.text = "${getString(R.string.Rapidel045)}${String.format("%.2f", price)}"
    }

    private fun submitPlan() {
        // The request body is built from whatever the items hold at save time, one entry per
        // product, in list order.
        val list = mutableListOf<EditPlanProductBody.EditProductInfo>()
        products.forEach {
            list.add(
                EditPlanProductBody.EditProductInfo(
                    it.product_uuid,
                    it.count,
                    it.unit_price,
                    it.belong.toString()
                )
            )
        }

        val editPlanProductBody = EditPlanProductBody(planId.toString(), list)
        RequestManager.getInstance().editPlanProduct(editPlanProductBody,
            object : ApiObserver<BaseResponse>() {
                // On success a toast is shown, the dialog is hidden and the screen finishes after
                // 1500 ms. On failure only the dialog is hidden, so the edits stay on screen.
                override fun onSuccess(result: BaseResponse) {
                    ToastUtils.showToast(R.string.save_success)
                    hideConfigDialog()
                    delayFinish(1500)
                }

                override fun onFailure(code: Int) {
                    hideConfigDialog()
                }
            })
    }
}
