/*
 * Lets the user pick a device type and then an icon for one terminal, and sends that pick to the
 * presenter. initActivity reads the terminal's MAC, type and current icon id from the intent, sets
 * up a three-column type grid and a six-column icon grid, and asks the presenter for the type
 * list. onTypeListLoaded preselects the matching type and icon. Tapping a type swaps the icon grid
 * to that type's icons and clears the icon pick. Saving needs both picks, shows a dialog and calls
 * saveIcon; setSuccess or onSaveFailed closes the dialog.
 */
package com.renrorex.ims.activity.onlineuserlist.terminalDetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.DualListBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.TerminalIconBody
import com.renrorex.ims.network.bean.TerminalTypeResponse
import com.renrorex.ims.widget.ToastUtils
import mvp.BasePresenter
import mvp.OnlineUserIconView

class OnlineUserIconActivity : BaseActivity<BasePresenter>(), OnlineUserIconView {

    private var typeAdapter: TypeListAdapter? = null
    private var brandAdapter: BrandListAdapter? = null
    private var typeList = mutableListOf<TerminalTypeResponse.Type>()
    /**
     * Both lists are swapped by reference rather than copied: brandList always points at the
     * chosen type's device_icon_list, and onSaveClick indexes into it with the brand adapter's
     * selection.
     */
    private var brandList = mutableListOf<TerminalTypeResponse.Brand>()
    private lateinit var mBinding: DualListBinding
    private var userMac = ""
    private var userType: String? = ""
    /**
     * Stays -1 when the intent has no icon id; it is compared with device_type_icon_mapping_id to
     * preselect an icon.
     */
    private var userIconId = -1

    override fun getContentViewResId(): Int {
        return R.layout.dual_recycler_view
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.activity_close_bottom_in, R.anim.activity_close_bottom_out)

        setColor(R.color.white)

        mBinding = DualListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        userMac = intent.getStringExtra("userMac").toString()
        userType = intent.getStringExtra("userType")
        // A missing or empty type falls back to "other", which is also the type onTypeListLoaded
        // uses when nothing matches.
        if (userType == null || userType!!.isEmpty())
            userType = "other"
        userIconId = intent.getIntExtra("userIconId", -1)

        typeAdapter = TypeListAdapter(typeList)
        mBinding.secondList.adapter = typeAdapter
        mBinding.secondList.layoutManager = GridLayoutManager(this, 3)
        mBinding.secondList.isNestedScrollingEnabled = false

        brandAdapter = BrandListAdapter(brandList)
        mBinding.firstList.adapter = brandAdapter
        mBinding.firstList.layoutManager = GridLayoutManager(this, 6)
        mBinding.firstList.isNestedScrollingEnabled = false
        initEvent()
        presenter.loadTypeList()
    }

    fun initEvent() {
        mBinding.titleText.setOnClickListener { v -> onBackClick(v) }
        mBinding.confirmButton.setOnClickListener { v -> onSaveClick(v) }
        typeAdapter?.setOnItemClickListener { adapter, view, position -> onTypeItemClick(adapter, view, position) }
        brandAdapter?.setOnItemClickListener { adapter, view, position -> onBrandItemClick(adapter, view, position) }
    }

    private fun onTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // Tapping the type that is already selected returns early, so the icon pick under it is
        // kept.
        if (typeAdapter != null && typeAdapter!!.selectedPosition == position) {
            return
        }
        typeAdapter?.selectedPosition = position
        brandList = typeList[position].device_icon_list
        // The icon selection is cleared because its index belonged to the previous type's icon
        // list, so the user must pick again before saving.
        brandAdapter?.selectedPosition = -1
        brandAdapter?.setNewData(brandList)
    }

    private fun onBrandItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        brandAdapter?.selectedPosition = position
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        // Both picks are required; -1 is each adapter's value for no selection.
        if (typeAdapter!!.selectedPosition == -1) {
            ToastUtils.showWarning(R.string.device_select_empty_type)
            return
        }
        if (brandAdapter!!.selectedPosition == -1) {
            ToastUtils.showWarning(R.string.device_select_empty_brand)
            return
        }
        // The mapping id and icon URL come from the picked entry of brandList, which is the list
        // shown in the icon grid.
        val body = TerminalIconBody(
            brandList[brandAdapter!!.selectedPosition].device_type_icon_mapping_id,
            brandList[brandAdapter!!.selectedPosition].iconUrl,
            userMac
        )

        showSavingConfigDialog()
        presenter.saveIcon(body)
    }

    override fun onTypeListLoaded(typeResponse: TerminalTypeResponse?) {
        if (typeResponse != null) {
            typeList = typeResponse.data

            // The loop never breaks, so if several types equal userType the last one wins. Within
            // that type, the last icon whose id equals userIconId is selected; with no match the
            // icon pick is left as it was.
            for (i in typeList.indices) {//匹配设备类型
                if (typeList[i].device_type == userType) {
                    typeAdapter!!.selectedPosition = i
                    brandList = typeList[i].device_icon_list
                    for (k in typeList[i].device_icon_list.indices) {//匹配设备图标
                        if (userIconId == typeList[i].device_icon_list[k].device_type_icon_mapping_id) {
                            brandAdapter!!.selectedPosition = k
                        }
                    }
                }
            }
            //上述无法匹配设备type类型，则选中未知类型，但需要显示对应的型号数据
            if (typeAdapter!!.selectedPosition == -1) {
                // This runs only when no type matched. If userType names a type absent from the
                // list, "other" is selected and the icon id is still matched within its icons.
                for (i in typeList.indices) {
                    if (typeList[i].device_type == "other") {
                        typeAdapter!!.selectedPosition = i
                        brandList = typeList[i].device_icon_list
                        for (k in typeList[i].device_icon_list.indices) {//匹配设备图标
                            if (userIconId == typeList[i].device_icon_list[k].device_type_icon_mapping_id) {
                                brandAdapter!!.selectedPosition = k
                            }
                        }
                    }
                }
            }
            // The selections were set before the new data, so both refreshes bind rows against the
            // final picks.
            typeAdapter?.setNewData(typeList)
            brandAdapter?.setNewData(brandList)
        }
    }

    override fun setSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.setting_succeed)
        finish()
    }

    /**
     * Only the dialog is closed; the screen and both selections stay as they were.
     */
    override fun onSaveFailed(code: Int) {
        hideConfigDialog()
    }

    override fun createPresenter(): BasePresenter {
        return BasePresenter(this)
    }

    class BrandListAdapter(data: List<TerminalTypeResponse.Brand>?) :
        BaseQuickAdapter<TerminalTypeResponse.Brand, BaseViewHolder>(R.layout.item_device_brand, data) {

        /**
         * Holds the index of the picked icon, -1 for none. The setter redraws every row only when
         * the value actually changes.
         */
        var selectedPosition: Int = -1
            set(value) {
                if (field != value) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        override fun convert(helper: BaseViewHolder, item: TerminalTypeResponse.Brand) {
            Glide.with(mContext).load(item.iconUrl).into(helper.getView(R.id.ivIcon) as ImageView)
            // The selection is matched by layout position, so it refers to a row index in the
            // adapter's current data list.
            helper.getView<RelativeLayout>(R.id.rlContent).isSelected = helper.layoutPosition == selectedPosition
            helper.getView<ImageView>(R.id.checkBox).visibility = if (helper.layoutPosition == selectedPosition) View.VISIBLE else View.GONE
        }
    }

    class TypeListAdapter(data: List<TerminalTypeResponse.Type>?) :
        BaseQuickAdapter<TerminalTypeResponse.Type, BaseViewHolder>(R.layout.item_device_type, data) {

        //单选，存放被选中的position，-1表示未选中
        var selectedPosition: Int = -1
            set(value) {
                if (field != value) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        override fun convert(helper: BaseViewHolder, item: TerminalTypeResponse.Type) {
            helper.getView<TextView>(R.id.tvType).setText(item.device_type_desc_en)
            helper.getView<TextView>(R.id.tvType).isSelected = helper.layoutPosition == selectedPosition
            helper.getView<ImageView>(R.id.checkBox).visibility = if (helper.layoutPosition == selectedPosition) View.VISIBLE else View.GONE
        }
    }
}
