/*
 * Shows the access points returned by the presenter's maintain-list load and lets the user pick
 * some of them for VLAN settings. The screen has grid and list layouts, three filter tabs, a
 * search box and an edit mode with checkboxes and drag-range selection. Each reload goes from
 * onResume through showList, which turns every "ap" entry into an ApInfo; filterDevs then builds
 * the visible subset and the counters, and showResult shows those counters on the select-all box,
 * footer and action button. The apInfos list, the counters and the editMode, listMode, filterMode
 * and searchText flags are shared by the activity and its inner adapter, which reads them in
 * convert.
 */
package com.renrorex.ims.activity.router.apvlan

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.apvlan.vlansetting.VlanSettingActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.widget.ViewFilter
import app.ui.binding.MainScreenBinding
import app.util.DeviceIconUtils
import app.util.ViewUtils
import maintenance.MaintainListPresenter
import maintenance.MaintainListView

class ApListActivity : BaseActivity<MaintainListPresenter>(), MaintainListView {
    private lateinit var binding: MainScreenBinding
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null
    private var adapter: VlanAdapter? = null
    private lateinit var apListAdapter: ApListAdapter
    /**
     * True shows a single-column list and false a two-column grid; the moreButton toggles it and
     * convert reads it to pick the list or grid layout.
     */
    private var listMode = false
    private var editMode = false
    /**
     * Counts selected items in all of apInfos, including items hidden by search or filter, so the
     * action button stays enabled for hidden selections.
     */
    private var selectedCount = 0
    /**
     * Counts selected items that are visible and have qvlan other than 1; compared with
     * selectableCount to decide the select-all state.
     */
    private var selectableSelectedCount = 0
    private var selectableCount = 0

    /**
     * filterEnabledMode keeps only items whose isOpen is true, and filterOpenMode keeps only items
     * whose isOpen is false.
     */
    private val filterAllMode = 0
    private val filterEnabledMode = 1
    private val filterOpenMode = 2

    /**
     * Holds every AP from the last load; the filtered list given to the adapter holds these same
     * objects, so isSelect changes made through adapter rows are seen when the action button scans
     * this list.
     */
    private var apInfos: MutableList<ApInfo> = mutableListOf()

    private var filterMode = filterAllMode
    private var searchText = ""


    override fun createPresenter(): MaintainListPresenter = MaintainListPresenter(this)

    override fun getContentViewResId(): Int = R.layout.main_screen

    /**
     * Binding is inflated before any view lookup, and the skeleton is shown last, so it covers the
     * list until showList or errorResult hides it.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)

        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        titleView = findViewById(R.id.tv_base_title)
        backButton = findViewById(R.id.iv_back)

        titleView?.text = getString(R.string.network_ap_vlan)

        adapter = VlanAdapter(apInfos)
        binding.itemList.layoutManager = GridLayoutManager(this, 2)
        adapter!!.bindToRecyclerView(binding.itemList)

        // Touch slop is 10% of half the screen width; for a 1080 px screen that is 540 * 0.1 = 54
        // px.
        val screenWidth = resources.displayMetrics.widthPixels / 2f
        apListAdapter = ApListAdapter().apply {
            setTouchSlop((screenWidth * 0.1).toFloat())
        }

        // Runs filterDevs on the still-empty list, which sets up the tab styling, the empty-state
        // views and zeroed counters.
        setFilterMode(filterAllMode)

        setClickListener()
        showSkeletonView()
    }

    override fun onResume() {
        super.onResume()
        // Running the exit-edit listener clears every selection and leaves edit mode before the
        // list is reloaded.
        binding.titleText.performClick()
        presenter.loadMaintainList()
    }

    /**
     * Only re-enables editing and hides the skeleton; apInfos and the shown list stay as they
     * were.
     */
    override fun errorResult(errorCode: Int) {
        binding.saveButton.isEnabled = true
        hideSkeleton()
    }

    override fun showList(resp: MaintainListResp?) {
        hideSkeleton()

        binding.saveButton.isEnabled = true

        // Cleared before refilling, so a null response or null result ends with an empty list and
        // the empty state.
        apInfos.clear()

        if (resp != null && resp.result != null) {
            for (result in resp.result!!) {
                if (result.devType == "ap") {
                    // 0/1: online AP with VLAN support, 2: offline, 3: being managed, 4: version without VLAN support
                    val type: Int = when {
                        // The checks run in order, so offline wins over managing: status 0 gives
                        // 2; status 1 with manageMode 2 gives 3; status 1, ver_type 4, vlanStatus
                        // 0 gives 1, and vlanStatus 1 gives 0; status 1 with ver_type 3 gives 4.
                        result.status != 1 -> 2
                        result.manageMode == 2 -> 3
                        result.ver_type >= 4 -> if (result.vlanStatus == 0) 1 else 0
                        else -> 4
                    }

                    // isOpen is true only for vlanStatus 1, and isEnable only for types 0 and 1,
                    // so only online APs with VLAN support can be opened or selected.
                    val apInfo = ApInfo(
                        result.devName,
                        result.sn,
                        result.mode,
                        result.manageIp,
                        result.mac,
                        type,
                        result.vlanStatus == 1,
                        type <= 1,
                        result.qvlan
                    )

                    apInfos.add(apInfo)
                }
            }
        }

        // Sorts ascending by type so selectable APs come first, then offline, managing and
        // unsupported; the sort is stable, so response order is kept within each type.
        apInfos.sortWith { o1, o2 -> o1.type - o2.type }

        filterDevs(false)
        // The action panel acts as the empty state and shows only when no AP was loaded; the
        // layout toggle shows only when at least one was.
        binding.actionPanel.visibility = if (apInfos.size > 0) View.GONE else View.VISIBLE
        binding.moreButton.visibility = if (apInfos.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds the visible list and all three counters from apInfos; with isAllSelect true it
     * first sets every visible enabled item whose qvlan is not 1 to the select box's current
     * checked state.
     */
    fun filterDevs(isAllSelect: Boolean) {
        val filterList = mutableListOf<ApInfo>()

        selectableSelectedCount = 0
        selectedCount = 0
        selectableCount = 0

        for (apInfo in apInfos) {
            // Search is case-insensitive on name, model and IP only; an empty search text matches
            // everything.
            if (searchText.isEmpty() || apInfo.name.contains(searchText, true) || apInfo.mode.contains(
                    searchText,
                    true
                )
                || apInfo.ip.contains(searchText, true)
            ) {
                if (filterMode == filterAllMode || (filterMode == filterOpenMode && !apInfo.isOpen) || (filterMode == filterEnabledMode && apInfo.isOpen)) {
                    if (isAllSelect && apInfo.isEnable && apInfo.qvlan != 1) {
                        apInfo.isSelect = binding.selectBox.isChecked
                    }

                    filterList.add(apInfo)

                    if (apInfo.isSelect && apInfo.qvlan != 1) {
                        selectableSelectedCount++
                    }

                    if (apInfo.isEnable && apInfo.qvlan != 1) {
                        selectableCount++
                    }
                }
            }

            // Counted outside the filter checks, so selections hidden by search or filter still
            // count.
            if (apInfo.isSelect) {
                selectedCount++
            }
        }

        adapter?.setNewData(filterList)

        binding.itemList.visibility = if (filterList.size > 0) View.VISIBLE else View.GONE
        // With search text the empty view shows the no-search-result icon and text; otherwise it
        // shows the no-device ones.
        binding.iconImage.setImageResource(if (searchText.isNotEmpty()) R.mipmap.gateway_logo_no_search else R.drawable.icon_zhandianchaxunwushebei)
        binding.priceText.setText(if (searchText.isNotEmpty()) R.string.no_result_search else R.string.device_no_device_desc)

        showResult()
    }

    /**
     * Highlights and bolds the chosen tab, then refilters with isAllSelect false so existing
     * selections are kept.
     */
    fun setFilterMode(filterMode: Int) {
        this.filterMode = filterMode

        binding.countText.isSelected = (filterMode == filterAllMode)
        binding.noteText.isSelected = (filterMode == filterEnabledMode)
        binding.statusText.isSelected = (filterMode == filterOpenMode)

        binding.countText.setTypeface(if (filterMode == filterAllMode) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        binding.noteText.setTypeface(if (filterMode == filterEnabledMode) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        binding.statusText.setTypeface(if (filterMode == filterOpenMode) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

        filterDevs(false)
    }

    /**
     * With no selectable item, 0 == 0 checks the box but it is disabled, so the label still reads
     * select all because both flags are required for deselect all.
     */
    fun showResult() {
        binding.selectBox.isChecked = (selectableCount == selectableSelectedCount)
        binding.selectBox.isEnabled = (selectableCount > 0)
        binding.footerText.text = getString(R.string.selected_devices, selectableSelectedCount)
        binding.deleteButton.isEnabled = (selectedCount > 0)

        val titleRes =
            if (binding.selectBox.isChecked && binding.selectBox.isEnabled) R.string.deselect_all else R.string.select_all
        binding.timeText.setText(titleRes)

        val colorInt = if (binding.selectBox.isChecked && binding.selectBox.isEnabled) R.color.secondary else R.color.primary
        binding.timeText.setTextColor(ContextCompat.getColor(mContext, colorInt))
    }

    private fun setClickListener() {
        backButton?.setOnClickListener { onBackPressed() }

        binding.itemList.addOnItemTouchListener(apListAdapter)
        // Drag ranges are ignored outside edit mode.
        apListAdapter.setListener { startIndex, endIndex ->
            if (editMode) {
                adapter?.selectRangeChange(startIndex, endIndex)
            }
        }

        // Enters edit mode; notifyDataSetChanged makes convert show the checkboxes. This button
        // stays disabled until the first load finishes.
        binding.saveButton.setOnClickListener {
            editMode = true

            adapter?.notifyDataSetChanged()

            binding.saveButton.visibility = View.GONE
            binding.sortPanel.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.moreButton.visibility = View.GONE
        }

        // Leaves edit mode and clears isSelect on every AP, including hidden ones; selectableCount
        // is unchanged because the visible set does not change.
        binding.titleText.setOnClickListener {
            editMode = false

            binding.saveButton.visibility = View.VISIBLE
            binding.sortPanel.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.moreButton.visibility = View.VISIBLE

            for (apInfo in apInfos) {
                apInfo.isSelect = false
            }

            selectedCount = 0
            selectableSelectedCount = 0

            showResult()

            adapter?.notifyDataSetChanged()
        }

        // Only enabled items react. In edit mode, items with qvlan 1 cannot be toggled, and the
        // counters are adjusted by one instead of rerunning filterDevs. Outside edit mode the item
        // opens VLAN settings for just that serial number and its qvlan.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val apInfo = adapter.data[position] as ApInfo

            if (apInfo.isEnable) {
                if (editMode) {
                    if (apInfo.qvlan != 1) {
                        apInfo.isSelect = !apInfo.isSelect
                        this.adapter?.notifyItemChanged(position)

                        if (apInfo.isSelect) {
                            selectableSelectedCount++
                            selectedCount++
                        } else {
                            selectableSelectedCount--
                            selectedCount--
                        }

                        showResult()
                    }
                } else {
                    val snList: ArrayList<String> = arrayListOf()
                    snList.add(apInfo.sn)

                    val bundle = Bundle()
                    bundle.putSerializable(ApDetailActivity.snListKey, snList)
                    bundle.putInt(ApDetailActivity.qvlanKey, apInfo.qvlan)

                     toNextActivity(VlanSettingActivity::class.java, bundle)
                }
            }
        }

        binding.countText.setOnClickListener { setFilterMode(filterAllMode) }
        binding.noteText.setOnClickListener { setFilterMode(filterEnabledMode) }
        binding.statusText.setOnClickListener { setFilterMode(filterOpenMode) }

        // Swapping the layout manager and rebinding all rows makes convert switch each row between
        // its list and grid views.
        binding.moreButton.setOnClickListener {
            listMode = !listMode
            binding.moreButton.setImageResource(if (listMode) R.mipmap.iconly_liner_grid else R.mipmap.iconly_liner_category
            )
            apListAdapter.setDragWithoutCheckbox(listMode)
            binding.itemList.layoutManager = (if (listMode) LinearLayoutManager(this) else GridLayoutManager(this, 2))
            adapter?.notifyDataSetChanged()
        }

        // Each text change refilters without changing any selection.
        binding.searchInput.setTextChangeListener { keyword ->
            searchText = keyword.toString()
            filterDevs(false)
        }

        // performClick toggles the box first, so filterDevs(true) applies the new checked state.
        binding.timeText.setOnClickListener { binding.selectBox.performClick() }
        binding.selectBox.setOnClickListener { filterDevs(true) }
        // Collects serial numbers of every selected AP, even those hidden by the current filter.
        // Its qvlan is passed only when exactly one is selected, and 0 otherwise.
        binding.deleteButton.setOnClickListener {
            val snList: ArrayList<String> = arrayListOf()
            var vlan = 0

            for (apInfo in apInfos) {
                if (apInfo.isSelect) {
                    snList.add(apInfo.sn)
                    vlan = apInfo.qvlan
                }
            }

            val bundle = Bundle()
            bundle.putSerializable(ApDetailActivity.snListKey, snList)

            if (snList.size == 1) {
                bundle.putInt(ApDetailActivity.qvlanKey, vlan)
            } else {
                bundle.putInt(ApDetailActivity.qvlanKey, 0)
            }

             toNextActivity(VlanSettingActivity::class.java, bundle)
        }
    }

    /**
     * Draws six placeholder grid cells from the item layout. It disables the edit button so edit
     * mode cannot start before data arrives.
     */
    private fun showSkeletonView() {
         skeletonAttach(binding.itemList) { builder->
            builder.setLayoutId(R.layout.main_item_ap_vlan)
            builder.setItemCount(6)
            builder.setLayoutManager(GridLayoutManager(mContext, 2))
            builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.cl_item_root, R.id.cl_grid_id)
         }.show()
        binding.saveButton.isEnabled = false
    }

    /**
     * Inner class so convert can read the activity's editMode and listMode and the click handlers
     * can update its counters.
     */
    inner class VlanAdapter(data: MutableList<ApInfo>?) :
        BaseQuickAdapter<ApInfo, BaseViewHolder>(R.layout.main_item_ap_vlan, data) {
        /**
         * Each row holds both list and grid views; setGone shows a view when its flag is true, so
         * only the views for the current layout and mode are visible.
         */
        override fun convert(helper: BaseViewHolder, item: ApInfo) {
            val checkBox = helper.getView<CheckBox>(R.id.cb_id)
            checkBox.visibility = if (editMode) View.VISIBLE else View.GONE
            checkBox.isChecked = item.isSelect

            val gridSelectBox = helper.getView<CheckBox>(R.id.select_box)
            gridSelectBox.visibility = if (editMode) View.VISIBLE else View.GONE
            gridSelectBox.isChecked = item.isSelect

            // Status text for types 2, 3 and 4; for types 0 and 1 it is empty unless qvlan is 1,
            // which shows the cancelled label.
            var typeText: String
            typeText = if (item.type == 2) {
                getString(R.string.offline)
            } else if (item.type == 3) {
                getString(R.string.net_ap_manage_state_managing)
            } else if (item.type == 4) {
                getString(R.string.vlan_unsupport)
            } else {
                if (item.qvlan == 1) getString(R.string.vlan_already_cancelled) else ""
            }

            helper.setGone(R.id.cl_grid_id, !listMode)
                .setGone(R.id.cl_list_id, listMode)
                .setGone(R.id.cb_id, editMode)
                .setGone(R.id.select_box, editMode)
                .setGone(R.id.iv_more_list, !editMode && item.isEnable)
                .setGone(R.id.iv_more_grid, !editMode && item.isEnable)

                .setText(R.id.list_name, item.name)
                .setText(R.id.ap_name, item.name)
                .setText(R.id.list_model, item.mode)
                .setText(R.id.product_model, item.mode)
                .setText(R.id.list_ip, item.ip)
                .setText(R.id.ip_txt, item.ip)
                .setText(R.id.list_mac, item.mac)
                .setText(R.id.mac_txt, item.mac)

                .setText(R.id.tv_price_id_list, typeText)
                .setText(R.id.tv_price_id_grid, typeText)

                .setText(
                    R.id.tv_status_id_list,
                    getString(if (item.isOpen) R.string.vlan_yes else R.string.vlan_no)
                )
                .setText(
                    R.id.tv_status_id_grid,
                    getString(if (item.isOpen) R.string.vlan_yes else R.string.vlan_no)
                )
                .setGone(R.id.tv_status_id_list, item.isEnable)
                .setGone(R.id.tv_status_id_grid, item.isEnable)
                .setGone(R.id.tv_price_id_list, !item.isEnable)
                .setGone(R.id.tv_price_id_grid, !item.isEnable)

            // Loads the model's image into the list icon, falling back to the local AP icon while
            // loading or on error; the next call does the same for the grid icon.
            Glide.with(mContext)
                .load(mApp.getDeviceImageUrl(item.mode))
                .placeholder(DeviceIconUtils.getIconRes(item.mode, "ap"))
                .error(DeviceIconUtils.getIconRes(item.mode, "ap"))
                .into(helper.getView<ImageView>(R.id.iv_list))

            Glide.with(mContext)
                .load(mApp.getDeviceImageUrl(item.mode))
                .placeholder(DeviceIconUtils.getIconRes(item.mode, "ap"))
                .error(DeviceIconUtils.getIconRes(item.mode, "ap"))
                .into(helper.getView<ImageView>(R.id.iv_grid))

            // In edit mode, items with qvlan 1 show the cancelled status text instead of the VLAN
            // yes/no text, and their texts and checkboxes are disabled to match the click rule.
            var isOpen = item.isEnable
            if (editMode) {
                if (item.qvlan == 1) {
                    helper.setGone(R.id.tv_status_id_list, false)
                        .setGone(R.id.tv_status_id_grid, false)
                        .setGone(R.id.tv_price_id_list, true)
                        .setGone(R.id.tv_price_id_grid, true)
                    isOpen = false
                }
            }
            helper.getView<TextView>(R.id.list_name).isEnabled = isOpen
            helper.getView<CheckBox>(R.id.cb_id).isEnabled = isOpen
            helper.getView<TextView>(R.id.list_model).isEnabled = isOpen
            helper.getView<TextView>(R.id.list_ip).isEnabled = isOpen
            helper.getView<TextView>(R.id.list_mac).isEnabled = isOpen

            helper.getView<TextView>(R.id.ap_name).isEnabled = isOpen
            helper.getView<CheckBox>(R.id.select_box).isEnabled = isOpen
            helper.getView<TextView>(R.id.product_model).isEnabled = isOpen
            helper.getView<TextView>(R.id.ip_txt).isEnabled = isOpen
            helper.getView<TextView>(R.id.mac_txt).isEnabled = isOpen
            // The VLAN status text is enabled by the VLAN state, not by selectability, so its
            // styling shows on or off.
            helper.getView<TextView>(R.id.tv_status_id_list).isEnabled =
                item.isOpen
            helper.getView<TextView>(R.id.tv_status_id_grid).isEnabled =
                item.isOpen
        }

        /**
         * Both indexes are inclusive adapter positions; a range reaching outside the current data
         * is ignored as a whole.
         */
        fun selectRangeChange(startIndex: Int, endIndex: Int) {
            if (startIndex >= 0 && endIndex < itemCount) {
                dataSelect(startIndex, endIndex)
            }
        }

        /**
         * Toggles rather than sets, so dragging over already-selected items deselects them. Only
         * items with qvlan 0 are touched, which is stricter than the qvlan not 1 rule used
         * elsewhere.
         */
        private fun dataSelect(startIndex: Int, endIndex: Int) {
            for (i in startIndex..endIndex) {
                val apInfo = getItem(i)
                if (apInfo != null && apInfo.isEnable && apInfo.qvlan == 0) {
                    apInfo.isSelect = !apInfo.isSelect

                    if (apInfo.isSelect) {
                        selectableSelectedCount++
                        selectedCount++
                    } else {
                        selectableSelectedCount--
                        selectedCount--
                    }

                    showResult()

                    notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * type holds the codes set in showList, isOpen is the VLAN-on flag, isEnable marks types 0 and
     * 1, and isSelect is the only mutable field.
     */
    data class ApInfo(
        val name: String,
        val sn: String,
        val mode: String,
        val ip: String,
        val mac: String,
        val type: Int,
        val isOpen: Boolean,
        val isEnable: Boolean,
        val qvlan: Int,
        var isSelect: Boolean = false
    )
}
