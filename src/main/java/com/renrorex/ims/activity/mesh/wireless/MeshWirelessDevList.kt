/*
 * Lets the user pick, from a device list passed in by the caller, which wireless devices to move
 * into a mesh, and returns the whole list with each row's isChecked state. initActivity reads the
 * "devList" extra, sorts it, takes the work_mode 1 device as the mesh shown in the title, and
 * binds WifiDevAdapter. setupListeners then wires up search filtering, drag selection, row taps
 * and the save button. Filtering only replaces the adapter's data and never changes mDevlist. The
 * filtered rows are the same WifiDevInfo objects, so a check made while a search is active still
 * reaches the saved list.
 */
package com.renrorex.ims.activity.mesh.wireless

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.WifiDevInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ConfirmDialog
import app.ui.binding.MoveChoiceBinding4
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.setViewVisible
import util.showView
import java.io.Serializable
import java.util.Locale

class MeshWirelessDevList: BaseActivity<BasePresenter<*>?>() {
    /**
     * Reading binding for the first time inflates the layout and sets it as the content view, so
     * the first use in initActivity is what puts the screen on display.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MoveChoiceBinding4.inflate(layoutInflater).apply { setContentView(root) }
    }
    private val binding get() = bindingLazy.value

    /**
     * When true, saving is disabled and convert registers no row click listener.
     */
    private var isRouter = false
    /**
     * Changes which status texts convert shows.
     */
    private var isAddWireless = false
    /**
     * Taken from the work_mode 1 device's mesh_version, and decides whether the footer is added.
     */
    private var isMeshV1 = false
    /**
     * Set when any work_mode 2 device is bound, which makes save ask for confirmation first.
     */
    private var hasBoundDevice = false  

    private lateinit var mDevlist: MutableList<WifiDevInfo>
    private lateinit var mAdapter: WifiDevAdapter
    private var emptyImage: ImageView? = null
    /**
     * Read from the "key_ssid" extra and shown in the confirmation dialog.
     */
    private var ssid = ""       
    /**
     * Built as dev_name(dev_mode) from the work_mode 1 device and used in both the title and the
     * dialog.
     */
    private var meshName = ""   

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.move_choice
    }

    override fun initActivity(bundle: Bundle?) {
        isRouter = NetworkHelper.getInstance().isRouterMode
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            val serializable = extras.getSerializable("devList")
            // If the extra is missing, the screen starts with an empty list and shows the empty
            // view.
            mDevlist = if (serializable != null) {
                serializable as MutableList<WifiDevInfo>
            } else {
                ArrayList()
            }
            isAddWireless = extras.getBoolean("isAddWireless", false)
            ssid = extras.getString("key_ssid", "")

            // Order by work mode, then by serial number
            mDevlist.sortWith { a, b ->
                if (a.work_mode != b.work_mode) {
                    // Subtraction orders lower modes first, for example 1 - 2 = -1, so the
                    // work_mode 1 row comes before the work_mode 2 rows.
                    a.work_mode - b.work_mode
                } else {
                    // Serial numbers compare as strings, so "A10" sorts before "A9".
                    a.sn.compareTo(b.sn)
                }
            }

            for (t in mDevlist) {
                // If several devices have work_mode 1, the last one after sorting sets isMeshV1,
                // meshName and the title.
                if (t.work_mode == 1) {
                    isMeshV1 = t.mesh_version == 1
                    meshName = t.dev_name + "(" + t.dev_mode + ")"
                    val fullText = getString(R.string.mesh_mw_list_top_highlight, meshName)
                    HighlightTextBuilder(mContext, color = R.color.text_accent)
                        .colorTargets(fullText, meshName)
                        .applyTo(binding.titleView, false)

                }
                if (t.work_mode == 2 && t.bind_status) {
                    hasBoundDevice = true
                }
            }
        }

        binding.apply {
            titleBar.tvTitle.setText(R.string.mesh_mw_list_title)
            titleBar.tvMenu.setText(R.string.common_hotpot_save)
            titleBar.tvMenu.isEnabled = !isRouter
            titleBar.tvMenu.showView()
            // When the list is empty, the title and subtitle are hidden and only the adapter's
            // empty view shows.
            titleView.setViewVisible(mDevlist.isNotEmpty())

            subtitleView.setViewVisible(mDevlist.isNotEmpty())
            mAdapter = WifiDevAdapter(mDevlist)
            mAdapter.bindToRecyclerView(recyclerView)

            val inflate = LayoutInflater.from(mContext).inflate(R.layout.view_empty_mw_dev, null)
            // Keeps a reference to the image so that updateEmptyImage can swap its drawable after
            // each search.
            emptyImage = inflate.findViewById(R.id.emptyImage)
            mAdapter.emptyView = inflate

            if (isMeshV1) {
                val footView =
                    LayoutInflater.from(mContext).inflate(R.layout.view_mesh_mw_dev_list_footer, null, false)
                mAdapter.addFooterView(footView)
            }

            // Must run after mAdapter is assigned, because the listeners use it.
            setupListeners()
        }
    }

    private fun setupListeners() {
        binding.apply {
            searchView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
                override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    val searchText = editable.toString()
                    // Each search filters the full mDevlist rather than the rows on display, so
                    // deleting characters widens the result again.
                    mAdapter.setNewData(filterDevices(mDevlist, searchText))
                }
            })

            titleBar.btnBack.let { btn ->
                titleBar.tvMenu.let { tv ->
                    setOnClickHandlers(btn, tv) { v ->
                        when (v) {
                            btn -> onBackPressedDispatcher.onBackPressed()
                            tv -> {
                                // Both paths return the full device list, so a search that is
                                // still active does not limit which devices go back to the
                                // caller.
                                if (hasBoundDevice) {
                                    val confirmDialog = ConfirmDialog(
                                        mContext,
                                        getString(R.string.common_tip),
                                        getString(R.string.mesh_move_ap_confirm, ssid, meshName),
                                        getString(R.string.common_ok)
                                    )
                                    confirmDialog.highlightContent(ssid, meshName)
                                    confirmDialog.setOnConfirmListener {
                                        it.dismiss()
                                        val intent = Intent()
                                        intent.putExtra("devList",  mDevlist as Serializable)
                                        setResult(RESULT_OK, intent)
                                        finish()
                                    }
                                    confirmDialog.show()
                                } else {
                                    val intent = Intent()
                                    intent.putExtra("devList", mDevlist as Serializable)
                                    setResult(RESULT_OK, intent)
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            // Drag events go to setCheckedState, which uses key to tell one drag from the next.
            recyclerView.setmLeftAreaMoveListener { key, pos -> mAdapter.setCheckedState(key, pos) }

            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.checkEnable) {
                    val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
                    // position indexes the adapter's current data, which may be a filtered list,
                    // not mDevlist.
                    val d: WifiDevInfo = mAdapter.data[position]
                    // The new state is the opposite of what the box shows, and notifyItemChanged
                    // redraws the row from isChecked.
                    d.isChecked = !checkBox.isChecked
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    private fun filterDevices(list: List<WifiDevInfo>, filterStr: String): List<WifiDevInfo> {
        val filteredList = ArrayList<WifiDevInfo>()
        // An empty filter returns the input list itself, and the empty image is not updated on
        // this path.
        if (filterStr.isEmpty()) {
            binding.titleView.setViewVisible(list.isNotEmpty())
            binding.subtitleView.setViewVisible(list.isNotEmpty())
            return list
        }

        // Name and mode are lowercased to match, while the IP is compared as it is.
        val lowerCaseFilter = filterStr.lowercase(Locale.getDefault())

        for (t in list) {
            val name = t.dev_name.lowercase(Locale.getDefault())
            val modeName = t.dev_mode.lowercase(Locale.getDefault())
            val ip = t.dev_ip
            // Builds the same kind of status label as the list rows, but passes the negated is_use
            // value.
            val status = statusText(!t.is_use, t.bind_status)
            val statusText = devStatusText(t.dev_status)

            if (name.contains(lowerCaseFilter) ||
                modeName.contains(lowerCaseFilter) ||
                ip.contains(lowerCaseFilter) ||
                statusText.contains(lowerCaseFilter) ||
                status.contains(lowerCaseFilter)) {
                // A device is kept if any one of the five fields contains the filter text.
                filteredList.add(t)
            }
        }
        binding.titleView.setViewVisible(filteredList.isNotEmpty())
        binding.subtitleView.setViewVisible(filteredList.isNotEmpty())
        // Switches the empty-state drawable to match whether a search is now active.
        updateEmptyImage()
        return filteredList
    }

    private fun statusText(status: Boolean, bind: Boolean): String {
        // Bound takes priority over the status flag, so a bound device never shows the neighbour
        // label.
        return if (bind) getString(R.string.mesh_mw_list_status_bound)
        else if (status) getString(R.string.mesh_mw_list_status_neighbor)
        else getString(R.string.mesh_mw_list_status_unassigned)
    }

    private fun devStatusText(status: Int): String {
        // Only dev_status 0 counts as online, and every other value reads as offline.
        return if (status == 0) getString(R.string.common_online) else getString(R.string.common_offline)
    }

    
    fun updateEmptyImage() {
        // Shows bg_no_content when the search box is empty and bg_no_device when a search found
        // nothing.
        val searchEmpty = TextUtils.isEmpty(binding.searchView.text.toString())
        val emptyImg = if (searchEmpty) R.drawable.bg_no_content else R.drawable.bg_no_device
        emptyImage?.setImageResource(emptyImg)
    }

    private inner class WifiDevAdapter(data: List<WifiDevInfo>): BaseQuickAdapter<WifiDevInfo, BaseViewHolder>(R.layout.item_ap_dev, data) {
        /**
         * The checked value that a drag applies to every in-use row it passes over.
         */
        private var checkValue = false
        /**
         * Key of the drag in progress, where -1 means no drag is active.
         */
        private var lastKey = -1

        override fun convert(helper: BaseViewHolder, t: WifiDevInfo) {
            val status_use = t.is_use
            val status_bind = t.bind_status

            val checkBox = helper.getView<CheckBox>(R.id.checkBox)
            // Rows that are not in use get no click listener, so tapping them does nothing.
            if (!isRouter && status_use) helper.addOnClickListener(R.id.checkEnable) 

            // Forms the label "mode(name)", or just the mode when the name is empty, for example
            // "X1(Office)".
            val name = StringBuffer()  
            name.append(t.dev_mode)
            if (!TextUtils.isEmpty(t.dev_name)) {
                name.append("(")
                name.append(t.dev_name)
                name.append(")")
            }

            // In add mode an in-use row shows no status text. Otherwise the label order is bound,
            // then neighbour, then unassigned.
            val status = if (isAddWireless) {
                if (status_use) "" else getString(R.string.mesh_mw_list_status_unassigned)
            } else {
                if (status_bind) getString(R.string.mesh_mw_list_status_bound)
                else if (status_use) getString(R.string.mesh_mw_list_status_neighbor)
                else getString(R.string.mesh_mw_list_status_unassigned)
            }

            // A bound device that is not in use counts as already added, which hides its checkbox
            // and drives the devAdded view instead.
            var isAdded = status_bind && !status_use
            Glide.with(mContext).load(t.dev_pic).placeholder(ViewUtils.getDeviceIcon(t.dev_mode, "mesh"))
                .into(helper.getView<View>(R.id.devImage) as ImageView)
            helper.setText(R.id.devModel, name.toString()) 
                .setText(R.id.devState, if (t.dev_status ==0) R.string.common_online else R.string.common_offline)
                .setTextColor(R.id.devState, if (t.dev_status ==0) resources.getColor(R.color.appColorTextGreen1) else resources.getColor(R.color.appColorTextDeepGrey3))
                .setText(R.id.devIp, t.dev_ip)      
                .setText(R.id.devSSID, status) 
                .setTextColor(R.id.devSSID, when {
                    status_bind -> resources.getColor(R.color.appColorTextDeepGrey3)
                    status_use -> resources.getColor(R.color.appColorTextBlue1)
                    else -> resources.getColor(R.color.appColorTextLightGrey2)
                })
                .setChecked(R.id.checkBox, t.isChecked && status_use)
                .setVisible(R.id.checkBox, !isAdded)
                .setGone(R.id.devAdded, isAdded)
            // Disabling the box matches the missing click listener for rows that are not in use.
            checkBox.isEnabled = status_use
        }

        fun currentData(): List<WifiDevInfo> {
            return data
        }

        fun setCheckedState(key: Int, pos: Int) {
            // Works on the adapter's current rows, so pos follows any filter that is active.
            val data = data
            if (key != -1) {
                // Any key other than 0, 1 or -1 is ignored.
                if (key == 1 || key == 0) {
                    // A position outside the rows, such as one reported while dragging past the
                    // end, is ignored.
                    if (pos < data.size && pos >= 0) {
                        val o: WifiDevInfo = data[pos]
                        // Only rows that are in use respond to a drag; any row not in use keeps
                        // its state.
                        if (o.is_use) {
                            // The first row of a new drag decides the value for the whole drag.
                            // For example, starting on a checked row sets checkValue to false, and
                            // rows dragged over after it are unchecked too.
                            if (lastKey != key) {
                                lastKey = key
                                checkValue = !o.isChecked
                            }
                            o.isChecked = checkValue
                            notifyItemChanged(pos)
                        }
                    }
                }
            } else {
                // Resetting to -1 makes the next drag choose its value again, even if it uses the
                // same key as the last one.
                lastKey = key
            }
        }
    }

    companion object
}
