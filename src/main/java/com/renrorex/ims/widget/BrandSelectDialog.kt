/*
 * Shows a bottom-anchored, full-screen brand picker that splits one list into built-in brands
 * (empty user_id) and user-added brands, and appends an add tile to the user-added brands. In
 * single-select mode the built-in brands appear in tagsFlow through TypeAdapter. In multi-select
 * mode they appear in the secondaryList grid through a BrandAdapter, and primaryList holds the
 * user-added grid in both modes. Every adapter compares item uuids with the shared selectedUuid
 * while binding, so selectUuid moves the highlight by setting that value and refreshing. Callers
 * register callbacks with setListeners and push new lists through updateData, which splits them
 * again.
 */
package com.renrorex.ims.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.TagsPanelBinding
import app.util.ViewUtils
import util.setViewVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.product.privacy.GridSpacingItemDecoration
import com.renrorex.ims.network.bean.BrandBean

class BrandSelectDialog(
    private val mContext: Context,
    val isMultiSelect: Boolean,
    private var title: String,
    private var subTitle: String,
    private var mAllList: List<BrandBean>
) : Dialog(mContext, R.style.BottomDialog) {

    private val binding = TagsPanelBinding.inflate(layoutInflater)
    /**
     * The click handlers of TypeAdapter and of the default BrandAdapter index this list by
     * position, so it must match the data those adapters show.
     */
    var typeBrands = listOf<BrandBean>()
        private set
    /**
     * User-added brands followed by the add tile, which is always last; the click and bind code
     * recognise the tile by its position.
     */
    private var customBrands = listOf<BrandBean>()
    var selectedUuid:String = ""
        private set

    private var onClickListener: ((brand: BrandBean) -> Unit)? = null
    private var onAddListener: ((canAdd:Boolean) -> Unit)? = null
    private var onDelListener: ((brand: BrandBean) -> Unit)? = null
    private lateinit var mTypeAdapter: TypeAdapter
    private lateinit var mDefaultAdapter: BrandAdapter
    private lateinit var mCustomAdapter: BrandAdapter

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            // -1 is MATCH_PARENT for both sides, so the root covers the screen and catches taps
            // outside the panel.
            setLayout(-1, -1)
            setGravity(Gravity.BOTTOM)
        }

        splitBrands()

        mTypeAdapter = TypeAdapter(typeBrands)
        mDefaultAdapter = BrandAdapter(typeBrands, false)
        mCustomAdapter = BrandAdapter(customBrands, true)

        binding.run {
            labelTwo.text = title
            labelOne.text = subTitle

            tagsFlow.run {
                setViewVisible(!isMultiSelect)
                adapter = mTypeAdapter
            }
            secondaryList.run {
                setViewVisible(isMultiSelect)
                layoutManager = GridLayoutManager(mContext, 3)
                addItemDecoration(GridSpacingItemDecoration(3, ViewUtils.dpToPx(mContext, 8f), false))
                adapter = mDefaultAdapter
            }
            primaryList.run {
                layoutManager = GridLayoutManager(mContext, 3)
                addItemDecoration(GridSpacingItemDecoration(3, ViewUtils.dpToPx(mContext, 8f), false))
                adapter = mCustomAdapter
            }
        }

        bindListeners()
    }

    private fun splitBrands(){
        typeBrands = mAllList.filter { it.user_id.isEmpty() }
        // The tile is added after filtering, so with no user-added brands the list still holds one
        // element and the tile shows alone.
        customBrands = mAllList.filter { it.user_id.isNotEmpty() }.let { list ->
            list.toMutableList().apply {
                add(
                    BrandBean("-1", "+", "", "+")
                )
            }
        }
    }

    private fun bindListeners(){
        binding.run {
            root.setOnClickListener {
                dismiss()
            }
            topLayout.setOnClickListener {  } //拦截点击事件
        }

        mTypeAdapter.setOnItemClickListener{_,position->
            selectUuid(typeBrands[position].uuid)
            onClickListener?.invoke(typeBrands[position])
        }
        mDefaultAdapter.setOnItemClickListener { _, _, position ->
            selectUuid(typeBrands[position].uuid)
            onClickListener?.invoke(typeBrands[position])
        }
        mCustomAdapter.setOnItemClickListener { _, _, position ->
            if(position == customBrands.size - 1) {
                onAddListener?.invoke(if(isMultiSelect) customBrands.size < 6 else customBrands.size < 5)
            } else {
                selectUuid(customBrands[position].uuid)
                onClickListener?.invoke(customBrands[position])
            }
        }
        // The dialog removes nothing itself; the grid changes only when updateData is called.
        mCustomAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.del_wrap) {
                onDelListener?.invoke(customBrands[position])
            }
        }
    }

    fun setListeners(
        onClick: (brand: BrandBean) -> Unit,
        onAdd: (canAdd:Boolean) -> Unit,
        onDel: (brand: BrandBean) -> Unit
    ):BrandSelectDialog {
        onClickListener = onClick
        onAddListener = onAdd
        onDelListener = onDel
        return this
    }

    /**
     * Adapters keep no selection of their own, so a full refresh makes each one re-derive its
     * highlight; a uuid matching no item clears every highlight.
     */
    fun selectUuid(value:String){
        selectedUuid = value
        if (::mTypeAdapter.isInitialized) mTypeAdapter.notifyDataChanged()
        if (::mDefaultAdapter.isInitialized) mDefaultAdapter.notifyDataSetChanged()
        if (::mCustomAdapter.isInitialized) mCustomAdapter.notifyDataSetChanged()
    }

    fun updateData(data:List<BrandBean>){
        mAllList = data
        splitBrands()
        // Only the adapter visible in this mode gets the new built-in list; the hidden one keeps
        // its old data.
        if(isMultiSelect){
            mDefaultAdapter.updateData(typeBrands)
        } else {
            mTypeAdapter.setData(typeBrands)
        }
        mCustomAdapter.updateData(customBrands)
    }

    /**
     * Copies the list it is given, so later changes reach it only through setData.
     */
    private inner class TypeAdapter(data: List<BrandBean>) : BaseTagAdapter<BrandBean>(data.toMutableList()) {

        override fun bindView(viewHolder: TagViewHolder, item: BrandBean, pos: Int) {
            viewHolder.run{
                findView<ConstraintLayout>(R.id.rl_container).isSelected = item.uuid == selectedUuid
                findView<AppCompatTextView>(R.id.brand_name).run {
                    isSelected = item.uuid == selectedUuid
                    text = item.name
                }
                addClickableView(R.id.rl_container)
            }

        }
    }

    private inner class BrandAdapter(
        data: List<BrandBean>, private val isCustom:Boolean=false
    ) : BaseQuickAdapter<BrandBean, BaseViewHolder>(R.layout.brand_listitem) {

        private var items = listOf<BrandBean>()

        init {
            updateData(data)
        }

        /**
         * Disables only the add tile once the limit is reached, using the same limits as the add
         * click. In multi-select, 5 user brands plus the tile make items.size 6, so the tile is
         * disabled; every other item stays enabled.
         */
        private fun canSelect(holder: BaseViewHolder):Boolean{
            if(holder.adapterPosition==items.size-1){
                return if(isCustom) {
                    if(isMultiSelect) items.size < 6 else items.size < 5
                } else true
            } else return true
        }

        override fun convert(helper: BaseViewHolder, item: BrandBean) {
            helper.getView<ConstraintLayout>(R.id.item_container).run {
                isEnabled = canSelect(helper)
                isSelected = item.uuid==selectedUuid
            }
            helper.getView<AppCompatTextView>(R.id.brand_name).run {
                isEnabled = canSelect(helper)
                isSelected = item.uuid==selectedUuid
            }
            helper.getView<AppCompatTextView>(R.id.label).run {
                isEnabled = canSelect(helper)
                isSelected = item.uuid==selectedUuid
            }
            val image = helper.getView<AppCompatImageView>(R.id.image)
            Glide.with(mContext).load(item.img).into(image)

            helper.setText(R.id.brand_name, item.name)
                .setText(R.id.label, item.name)
                .setGone(R.id.image, !isCustom && isMultiSelect && item.img.isNotEmpty())
                .setGone(R.id.brand_name, !isMultiSelect||isCustom||item.img.isNotEmpty())
                .setGone(R.id.label, !isCustom && isMultiSelect && item.img.isEmpty())
                .setVisible(R.id.del_wrap, item.user_id.isNotEmpty() && helper.adapterPosition != items.size-1)
                .addOnClickListener(R.id.del_wrap)
        }

        fun updateData(value: List<BrandBean>) {
            items = value
            setNewData(items)
        }
    }

}
