/*
 * Lets the user name a new plan, pick one scene from a server-loaded list, and submit it together
 * with the current inventory's products. initActivity inflates the binding, prefills the name,
 * attaches SceneAdapter, then wires listeners and starts loadScenes. The chosen scene is kept in
 * the adapter as an index into the shared scenes list. submitPlan reads the inventory from
 * ProductRepository and posts an AddPlanBody. On success it refreshes the inventory, closes this
 * screen and opens ProgrammeDetailActivity with the returned id.
 */
package com.renrorex.ims.activity.product.programme

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.network.ApiObserver
import app.ui.binding.TagEditorBinding
import app.util.ProductRepository
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.product.programme.detail.ProgrammeDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AddPlanBody
import com.renrorex.ims.network.bean.AddPlanResponse
import com.renrorex.ims.network.bean.PlanDetailResponse
import com.renrorex.ims.network.bean.ProductInfo
import com.renrorex.ims.network.bean.SceneListResponse
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.BaseTagAdapter
import com.renrorex.ims.widget.TagViewHolder
import java.util.Locale

class CreateProgrammeActivity : BaseActivity<BasePresenter<*>?>() {
    private lateinit var mBinding: TagEditorBinding
    /**
     * Shared by the activity and SceneAdapter; the adapter's getters index this list directly with
     * selectedPosition, so it must match the adapter's data.
     */
    private val scenes = mutableListOf<SceneListResponse.SceneInfo>()
    /**
     * Replaced on every submit with a snapshot of the repository's product map values, or an empty
     * list if the inventory has no value yet.
     */
    private var products = mutableListOf<ProductInfo>()

    private lateinit var textTitle : TextView

    private lateinit var mAdapter: SceneAdapter

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return 2131492945
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)
        mBinding = TagEditorBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        textTitle = findViewById(R.id.tv_title)
        textTitle.text = getString(2131823364)

        // The default name is a formatted string resource filled with the current date in yyyyMMdd
        // form.
        mBinding.labelEditText.setText(
            getString(
                2131822879,
                ViewUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")
            )
        )

        mAdapter = SceneAdapter(scenes)

        mBinding.tagsFlowLayout.adapter = mAdapter

        // bindListeners registers on mAdapter, so it must run after the adapter is created above.
        bindListeners()
        loadScenes()
    }

    inner class SceneAdapter(data:MutableList<SceneListResponse.SceneInfo>?):BaseTagAdapter<SceneListResponse.SceneInfo>(2131493513, data){

        /**
         * -1 means no scene is chosen; both getters then return empty strings.
         */
        private var selectedPosition = -1

        override fun bindView(
            viewHolder: TagViewHolder,
            data: SceneListResponse.SceneInfo,
            position: Int
        ) {
            // Only the tag at selectedPosition gets the selected state, so at most one tag is
            // marked.
            val isSelected = selectedPosition == position
            viewHolder.findView<TextView>(R.id.tag_text).isSelected = isSelected
            viewHolder.setText(R.id.tag_text, data?.scene_name ?: "")
        }

        fun getSelectedSceneName(): String {
            // The bounds check guards against an index past the end of scenes, for example before
            // any scene has loaded.
            return if (selectedPosition != -1 && selectedPosition < scenes.size) {
                scenes[selectedPosition]?.scene_name ?: ""
            } else {
                "" // 未选中任何场景
            }
        }

        fun getSelectedSceneImage(): String {
            return if (selectedPosition != -1 && selectedPosition < scenes.size) {
                scenes[selectedPosition]?.scene_img ?: ""
            } else {
                "" // 未选中任何场景
            }
        }

        /**
         * Single selection: a new index replaces the old one, and notifyDataChanged rebinds every
         * tag so the previous one loses its selected state.
         */
        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataChanged() // 通知数据集更新以更新 UI
        }
    }

    private fun bindListeners() {
        findViewById<ImageButton>(R.id.iv_goback).setOnClickListener(this::handleBackClick)
        // Tapping a tag selects it; tapping it again keeps it selected.
        mAdapter.setOnItemClickListener { _, position -> mAdapter.setSelectedPosition(position) }
        mBinding.cancelButton.setOnClickListener(this::handleCloseClick)
        mBinding.labelEditText.setTextChangeListener { afterTextChanged() }
        mBinding.confirmButton.setOnClickListener(this::handleSubmitClick)
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    private fun handleCloseClick(view: View){
        onBackPressed()
    }

    private fun afterTextChanged() {
        // Whitespace-only names keep confirm disabled, because the text is trimmed first.
        mBinding.confirmButton.isEnabled = (mBinding.labelEditText.text.trim()
            .toString().isNotEmpty())
    }

    private fun handleSubmitClick(view: View) {
        submitPlan()
    }

    private fun submitPlan() {
        // Hidden again in both onSuccess and onFailure.
        showSavingConfigDialog()
        products =
            ProductRepository.instance.observeInventory().value?.productMap?.values?.toList()
                ?.toMutableList() ?: mutableListOf<ProductInfo>()
        var price: Double = 0.0
        val productList = mutableListOf<PlanDetailResponse.ProductInfo>()
        for (product in products) {
            // Only priced products whose belong is "user" in any case add to the total; for
            // example, a user item at 10.0 with count 3 adds 30.0.
            if (product.price > 0 && product.belong.lowercase(Locale.ROOT) == "user") {
                price += product.price * product.count
            }
            // Non-user products are sent with unit_price -1.0, and this value is written into the
            // ProductInfo objects taken from the repository.
            if (product.belong.lowercase(Locale.ROOT) != "user") {
                product.price = -1.0
            }
            productList.add(
                PlanDetailResponse.ProductInfo(
                    product_uuid = product.uuid, count = product.count,
                    unit_price = product.price, belong = product.belong,
                    cloud_support = product.cloud_support
                )
            )
        }
        // Arguments: cloud id, trimmed name, selected scene name and image (both empty if none is
        // chosen), the product list and the total price.
        val body = AddPlanBody(
            NetworkHelper.getInstance().cloudId,
            mBinding.labelEditText.text.trim().toString(),
            mAdapter.getSelectedSceneName(),
            mAdapter.getSelectedSceneImage(),
            productList,
            price,
        )
        RequestManager.getInstance().addPlan(body, object : ApiObserver<AddPlanResponse>() {
            override fun onSuccess(response: AddPlanResponse?) {
                hideConfigDialog()
                ProductRepository.instance.refreshInventory()
                // finish runs before the detail screen starts, so this screen does not stay on the
                // back stack.
                finish()
                toNextActivity(
                    ProgrammeDetailActivity::class.java,
                    Bundle().apply {
                        // data is passed as the new plan's uuid, and is null if the response is
                        // null.
                        putString(ProgrammeDetailActivity.EXTRA_KEYS.uuidKey, response?.data)
                        putBoolean(ProgrammeDetailActivity.EXTRA_KEYS.fromCreateKey, true)
                    })
            }

            override fun onFailure(code: Int) {
                hideConfigDialog()
            }
        })
    }

    private fun loadScenes() {
        RequestManager.getInstance().getSceneList(object: ApiObserver<SceneListResponse>(){
            override fun onSuccess(response: SceneListResponse?) {
                // addAll appends without clearing, so a repeated load would duplicate the scenes.
                response?.data?.let { scenes.addAll(it) }
                // Preselects the last scene; with an empty list this sets -1, meaning nothing is
                // selected.
                mAdapter.setSelectedPosition(scenes.size - 1)
                mAdapter.setData(scenes)
                // This ignores the name field; the text listener applies the name check again on
                // the next edit.
                mBinding.confirmButton.isEnabled = scenes.size > 0
            }
            override fun onFailure(code: Int) {
            }
        })
    }
}
