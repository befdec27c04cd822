/*
 * Shows the remote devices held by the hosting RemoteListActivity in two recycler views: a swipe
 * list for normal viewing and a checkbox list for managing, with setEditMode switching between
 * them. Both adapters start from the same device list. They share the fragment's checkedItems
 * array, keyed by adapter position, and its allSelected and hasSelection flags. The manage adapter
 * updates these and reports them through SelectionListener, which enables the remove button and
 * switches the select-all icon. updateData reloads both adapters and resets selection, and it
 * relies on initViews having set the lateinit binding and adapters. Removal, whether of checked
 * rows or of a single row, is passed to the activity's confirmNoActivation as NoActivation
 * entries.
 */
package com.renrorex.ims.activity.ralvorio.remotelist

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SlideListBinding2
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.NoActivation
import com.renrorex.ims.network.bean.RemoteDeviceBean
import java.util.Locale

class RemoteListFragment : Fragment() {
    companion object {
        /**
         * Stores the flag in the arguments under "activation"; onCreate reads it back, and
         * activation stays false when there are no arguments.
         */
        fun newInstance(activation: Boolean): RemoteListFragment {
            val fragment = RemoteListFragment()
            val bundle = Bundle()
            bundle.putBoolean("activation", activation)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var activation: Boolean = false
    private var initialized = false
    private var editMode = false
    private var allSelected = false
    private var hasSelection = false
    /**
     * Maps adapter position to checked state, and positions never written read as false. Because
     * keys are positions rather than devices, every reload of the data has to clear it, as
     * updateData does.
     */
    private lateinit var checkedItems: SparseBooleanArray

    private lateinit var adapterManage: ManageRemoteListAdapter
    private lateinit var adapterNormal: RemoteListAdapter

    private lateinit var binding: SlideListBinding2

    /**
     * Returns early when the fragment is detached, because it casts the activity to read
     * filteredDevices and overflow.
     */
    fun updateData() {
        if(activity == null) return
        val filteredDevices = (activity as RemoteListActivity).filteredDevices
        val isOverflow = (activity as RemoteListActivity).overflow
        // The overflow footer is shown only in the non-activation list, when the activity flags
        // overflow or the list reaches 10000 devices.
        if (!activation && (isOverflow || filteredDevices.size >= 10000)) {
            // Two separate footer views are inflated because a view can belong to only one parent,
            // and each adapter needs its own.
            val overflowFooterView =
                layoutInflater.inflate(R.layout.item_cloud_scan_overflow, null, false)
            val overflowFooterView2 =
                layoutInflater.inflate(R.layout.item_cloud_scan_overflow, null, false)
            adapterManage.setFooterView(overflowFooterView)
            adapterNormal.setFooterView(overflowFooterView2)
        }else {
            // Footers are always added and removed on both adapters together, so the manage
            // adapter's footer count stands for both.
            if (adapterManage.footerLayoutCount > 0) {
                adapterManage.removeAllFooterView()
                adapterNormal.removeAllFooterView()
            }
            // An empty list shows the swipe list and hides the manage panel and its list, whatever
            // editMode holds.
            if(filteredDevices.isEmpty()){
                binding.linearLayoutCompat2.visibility = View.GONE
                binding.moveChoiceRecyclerView.visibility = View.GONE
                binding.slideRecyclerView.visibility = View.VISIBLE

                binding.btnRemove.isEnabled = false
                binding.imageView.setImageResource(R.drawable.check_box_f)
                checkedItems.clear()
            }

            binding.textView.visibility = if (filteredDevices.isEmpty()) View.GONE else View.VISIBLE
        }

        // Selection is reset in both branches before setNewData, so the rebound rows read cleared
        // checkboxes and count matches the new list.
        checkedItems.clear()
        allSelected = false
        hasSelection = false
        binding.btnRemove.isEnabled = false
        binding.imageView.setImageResource(R.drawable.check_box_f)
        adapterManage.setNewData(filteredDevices)
        adapterNormal.setNewData(filteredDevices)

    }

    /**
     * Closes any open swipe menu; checks are cleared and the remove button disabled only while in
     * edit mode.
     */
    fun cancelEdit() {
        binding.slideRecyclerView.closeMenu()
        if (editMode) {
            checkedItems.clear()
            binding.btnRemove.isEnabled = false
            binding.imageView.setImageResource(R.drawable.check_box_f)
        }
    }

    /**
     * Entering edit mode closes an open swipe menu first. notifyDataSetChanged rebinds the
     * checkbox rows from the current checkedItems.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        if (editMode) {
            binding.slideRecyclerView.closeMenu()
        }
        binding.linearLayoutCompat2.visibility = if (this.editMode) View.VISIBLE else View.GONE
        binding.moveChoiceRecyclerView.visibility =
            if (this.editMode) View.VISIBLE else View.GONE
        binding.slideRecyclerView.visibility = if (this.editMode) View.GONE else View.VISIBLE

        adapterManage.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            activation = arguments.getBoolean("activation")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SlideListBinding2.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Both adapters are built from the same filteredDevices list, and each gets its own empty view
     * because one view cannot have two parents.
     */
    private fun initViews() {
        val filteredDevices = (activity as RemoteListActivity).filteredDevices

        val emptyView = layoutInflater.inflate(R.layout.empty_view, null)
        checkedItems = SparseBooleanArray()
        adapterManage = ManageRemoteListAdapter(filteredDevices)
        adapterManage.emptyView = emptyView
        binding.moveChoiceRecyclerView.setRight(true)
        binding.moveChoiceRecyclerView.adapter = adapterManage
        val layoutManager = LinearLayoutManager(activity)

        binding.moveChoiceRecyclerView.layoutManager = layoutManager

        val emptyView2 = layoutInflater.inflate(R.layout.empty_view, null)
        adapterNormal = RemoteListAdapter(filteredDevices)
        adapterNormal.emptyView = emptyView2
        binding.slideRecyclerView.adapter = adapterNormal
        val layoutManager2 = LinearLayoutManager(activity)

        binding.slideRecyclerView.layoutManager = layoutManager2
        // The hint text differs between the activation list and the other list.
        binding.textView.setText(if (activation) R.string.suggestion14 else R.string.suggestion15)
        bindListeners()
        initialized = true
    }

    private fun bindListeners() {
        // One handler serves both views and dispatches on the clicked view's id.
        setOnClickHandlers(binding.btnRemove, binding.boxAll) {
            when (it.id) {
                R.id.relativeLayout -> {
                    // 全选
                    adapterManage.toggleSelectAll()
                }

                R.id.button -> {
                    // 删除
                    val selectedItems = adapterManage.getSelectedItems()
                    // Each checked device becomes NoActivation(sn, mac, time). For example,
                    // checking positions 0 and 2 of five rows sends a two-entry list.
                    val noActivations = arrayListOf<NoActivation>()
                    selectedItems.forEach {
                        noActivations.add(NoActivation(it.sn, it.mac, it.time))
                    }
                    (activity as RemoteListActivity).confirmNoActivation(noActivations)
                }
            }
        }
        // Holds the fragment so the lambdas below can reach its activity.
        val self = this

        // textView2 is hidden in rows unless activation is set, so this single-device removal only
        // happens in the activation list.
        adapterNormal.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.textView2) {
                val item = adapterNormal.data[position]
                (self.activity as RemoteListActivity).confirmNoActivation(arrayListOf(NoActivation(item.sn, item.mac, item.time)))
            }
        }
        adapterManage.setOnItemClickListener {adapter, view, position ->
            adapterManage.toggleItem(position)
        }
        // The remove button stays enabled only while at least one row is checked, and the icon
        // shows the checked box only when all rows are checked.
        adapterManage.setSelectionListener(object : SelectionListener {
            override fun onSelectionChanged(allSelected: Boolean, hasSelection: Boolean) {
                binding.btnRemove.isEnabled = hasSelection
                binding.imageView.setImageResource(if (allSelected) R.drawable.check_box_t else R.drawable.check_box_f)
            }
        })
        // Drag events over the list's left area are forwarded with the row's adapter position.
        binding.moveChoiceRecyclerView.setmLeftAreaMoveListener { left, adapterPosition ->
            adapterManage.onLeftAreaMove(left, adapterPosition)
        }

        binding.slideRecyclerView.setMenuListener { _ ->

        }

    }
    /**
     * Binds rows for the swipe list. The MAC is upper-cased with Locale.ROOT so the result does
     * not depend on the device language. An empty project name is shown as a placeholder string in
     * a different colour. time is multiplied by 1000 before formatting as yyyy.MM.dd. item!!
     * throws if a null item is bound.
     */
    inner class RemoteListAdapter(data: List<RemoteDeviceBean>?) :
        BaseQuickAdapter<RemoteDeviceBean, BaseViewHolder>(R.layout.item_cloud_scan_delete_no_check, data) {
        override fun convert(helper: BaseViewHolder, item: RemoteDeviceBean?) {
            helper
                .setText(R.id.textView1, item?.mode)
                .setText(R.id.textView3, item?.mac?.uppercase(Locale.ROOT))
                .setText(R.id.textView4, if (item?.projectName.isNullOrEmpty()) getString(R.string.cloud_null_net_title) else item?.projectName)
                .setTextColor(R.id.textView4, resources.getColor(if (item?.projectName.isNullOrEmpty()) R.color.f2e3ff else R.color.white))
                .setText(
                    R.id.tvTime,
                    getString(if (activation) R.string.cloud_activation_time else R.string.suggestion13, ViewUtils.formatTime(item!!.time * 1000, "yyyy.MM.dd"))
                )
                .setGone(R.id.textView2, !activation)
                .addOnClickListener(R.id.textView2)

            // The model image comes from a URL. The local device icon is passed to both placeholder and error,
            // which take the device icon as their argument.
            Glide.with(mContext).load(RenrorexApplication.getInstance()?.getModelImageUrl(item.mode)).placeholder(ViewUtils.getDeviceIcon(item.mode, item.type)).error(
                ViewUtils.getDeviceIcon(
                    item.mode, item.type
                )
            ).
                into(helper.getView<ImageView>(R.id.imageView))
        }
    }

    /**
     * Receives the selection summary after each change made by the manage adapter.
     */
    interface SelectionListener {
        fun onSelectionChanged(allSelected: Boolean, hasSelection: Boolean)
    }

    /**
     * Binds the checkbox rows and changes selection by tap, by select-all or by dragging. state
     * holds the left value of the current drag, or -1 when no drag is active. pressDeal is the
     * value written to every row touched during that drag.
     */
    inner class ManageRemoteListAdapter(data: List<RemoteDeviceBean>?) :
        BaseQuickAdapter<RemoteDeviceBean, BaseViewHolder>(R.layout.item_cloud_scan_delete, data) {


        private var listener: SelectionListener? = null
        private var state: Int = -1
        private var pressDeal: Boolean = false
        /**
         * The number of data rows that the selection scans cover. It is set from the constructor
         * data and refreshed by setNewData.
         */
        private var count: Int = data?.size ?: 0


        /**
         * Unlike the swipe list, the MAC is shown as given, and each checkbox is taken from
         * checkedItems at the row's adapter position.
         */
        override fun convert(helper: BaseViewHolder, item: RemoteDeviceBean?) {
            helper
                .setText(R.id.textView1, item?.mode)
                .setText(R.id.textView3, item?.mac)
                .setText(R.id.textView4, if (item?.projectName.isNullOrEmpty()) getString(R.string.cloud_null_net_title) else item?.projectName)
                .setTextColor(R.id.textView4, resources.getColor(if (item?.projectName.isNullOrEmpty()) R.color.f2e3ff else R.color.white))
                .setText(
                    R.id.tvTime,
                    getString(R.string.suggestion13, ViewUtils.formatTime(item!!.time * 1000, "yyyy.MM.dd"))
                )
                .setChecked(R.id.checkbox, checkedItems.get(helper.adapterPosition))

            Glide.with(mContext).load(RenrorexApplication.getInstance()?.getModelImageUrl(item.mode)).placeholder(ViewUtils.getDeviceIcon(item.mode, item.type)).error(
                ViewUtils.getDeviceIcon(
                    item.mode, item.type
                )
            ).
            into(helper.getView<ImageView>(R.id.imageView))
        }



        /**
         * Flips allSelected and writes it to every adapter position below itemCount, then sets
         * hasSelection to match. With three rows, the first call reports (true, true) and the
         * second reports (false, false).
         */
        fun toggleSelectAll() {
            allSelected = !allSelected
            for (i in 0 until itemCount) {
                checkedItems.put(i, allSelected)
            }
            hasSelection = allSelected
            listener?.onSelectionChanged(allSelected, hasSelection)
            notifyDataSetChanged()
        }

        fun getSelectedItems(): List<RemoteDeviceBean> {
            val selectedItems = mutableListOf<RemoteDeviceBean>()
            // Only the first count positions are scanned. count starts at the size of the
            // constructor data and is updated by setNewData.
            for (i in 0 until count) {
                if (checkedItems.get(i)) {
                    selectedItems.add(data[i])
                }
            }
            return selectedItems
        }

        // left: -1 ends the drag, 0 and 1 mark items while dragging over the left area
        fun onLeftAreaMove(left: Int, adapterPosition: Int) {
            when (left) {
                0, 1 -> {
                    if (this.state != left) {
                        this.state = left
                        this.pressDeal = !checkedItems.get(adapterPosition)
                    }
                    checkedItems.put(adapterPosition, this.pressDeal)
                    syncSelectAll()
                    listener?.onSelectionChanged(allSelected, hasSelection)
                    notifyDataSetChanged()
                }

                -1 -> this.state = -1

                else -> {}
            }
        }

        /**
         * Flips one row, then recomputes both flags from all count positions before notifying the
         * listener.
         */
        fun toggleItem(position: Int) {
            checkedItems.put(position, !checkedItems.get(position))
            syncSelectAll()
            listener?.onSelectionChanged(allSelected, hasSelection)
            notifyDataSetChanged()
        }

        /**
         * allSelected ends true only if every position below count is checked, and hasSelection
         * only if at least one is. With count 0 the loop does not run, so the result is
         * allSelected true and hasSelection false.
         */
        private fun syncSelectAll() {
            allSelected = true
            hasSelection = false
            for (i in 0 until count) {
                if (checkedItems.get(i)) {
                    hasSelection = true
                }
                if (!checkedItems.get(i)) {
                    allSelected = false
                }
            }
        }

        fun setSelectionListener(listener: SelectionListener) {
            this.listener = listener
        }

        /**
         * A null list leaves count at its previous value.
         */
        override fun setNewData(data: MutableList<RemoteDeviceBean>?) {
            super.setNewData(data)
            data?.let {
                count = it.size
            }
        }
    }
}
