/*
 * Shows a device's disks, lets the user select healthy ones and sends a format request for the
 * selected disk IDs, then tracks format progress. The disk list first comes from the intent and is
 * replaced by each cameraStores emission, with uninstalled disks filtered out both times. Progress
 * comes from repeated getFormatState calls: each formatStates emission is handed to the adapter,
 * may flip the formatting flag, and schedules the next call. The inner adapter owns the selection,
 * kept as disk IDs, and the latest format states. It reports back through one listener whether
 * anything is selected and whether every selectable disk is.
 */
package com.renrorex.ims.activity.monitor.disk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.CameraStoreInfo
import com.renrorex.ims.network.bean.DiskFormat
import com.renrorex.ims.network.bean.DiskFormatState
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.RotateImageView
import app.ui.binding.MoveChoiceBinding2
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import util.setViewVisible
import java.math.RoundingMode
import java.text.DecimalFormat

class DiskFormatActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * The first access, inside initActivity's binding.apply, inflates the layout and installs its
     * root as the content view.
     */
    private val binding: MoveChoiceBinding2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MoveChoiceBinding2.inflate(layoutInflater).apply { setContentView(root) } }

    companion object {

    }

    /**
     * Read from the "sn" extra, empty if missing, and passed to every view-model request and to
     * the format request.
     */
    private var sn: String = ""
    /**
     * Evaluated once when the activity is constructed, and sent with sn on every getFormatState
     * call.
     */
    private val ownerId: Int = NetworkHelper.getInstance().getNetworkType()
    private val viewModel: DiskFormatViewModel by viewModels()


    private lateinit var mAdapter: DiskAdapter
    private var autoRefreshJob: Job? = null
    /**
     * Set from the adapter's listener and flipped by textAll, so it drives the select-all text,
     * colour and checkbox.
     */
    private var allSelected: Boolean = false
    /**
     * Set when a format succeeds or a status-1 disk first appears, and cleared on the first state
     * list without status 1, which triggers a list reload.
     */
    private var formatting: Boolean = false
    override fun getContentViewResId(): Int {
        return R.layout.move_choice
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_window_bg)

        // Stays empty when the extras hold no disk_data, so the list starts blank until
        // cameraStores emits.
        var disks: List<CameraStoreInfo> = mutableListOf()

        intent.extras?.also { bundle ->
            sn = bundle.getString("sn", "")

            if (bundle.getSerializable("disk_data") != null) {
                disks = bundle.getSerializable("disk_data") as MutableList<CameraStoreInfo>
            }
        }

        binding.apply {
            actionRow.textTitle.setText(getString(R.string.user_account_disk_name))
            mAdapter = DiskAdapter().also { d ->
                d.bindToRecyclerView(recyclerView)
                // Uninstalled disks are dropped here and in the cameraStores observer, so rows
                // only show installed disks.
                d.setNewData(disks.filterNot { it.disk_status == CameraStoreInfo.DiskState.STATE_UNINSTALL.ordinal })
            }

            bindListeners()
            observeViewModel()

            // Starts the polling chain: each formatStates emission schedules the next
            // getFormatState call.
            viewModel.getFormatState(ownerId, sn)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the pending poll so no getFormatState call is scheduled after the activity is
        // gone.
        autoRefreshJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the foreground, including the first start, so the disk list is
        // refreshed each time.
        viewModel.getCameraStore(sn)
    }

    private fun MoveChoiceBinding2.bindListeners() {
        // enabled is true when any disk is selected, and all is true when every selectable disk
        // is. This keeps the button, checkbox and select-all label consistent with the real
        // selection.
        mAdapter.setSelectionListener { enabled, all ->
            allSelected = all
            btnFormat.isEnabled = enabled
            checkBox.isChecked = allSelected
            textAll.setText(getString(if(allSelected) R.string.product_selection_cancel else R.string.teleport_cloud_select_all))
            textAll.setTextColor(ContextCompat.getColor(mContext, if(allSelected) R.color.color_cancel_text else R.color.color_loading_text))
            textAll.isEnabled = true
        }
        // Forwards both drag values unchanged to the adapter, which decides which row to toggle.
        recyclerView.setmLeftAreaMoveListener { a, b ->
            onLeftAreaMove(a, b)
        }

        setOnClickHandlers(actionRow.btnBack, textAll, btnFormat) {
            when(it) {
                actionRow.btnBack -> onBackPressedDispatcher.onBackPressed()
                textAll -> {
                    // The flag flips at once, but selectAll then fires the listener, which
                    // recomputes it. With no selectable disk, selectAll(true) selects nothing, the
                    // listener gets (false, false) and the label reverts.
                    allSelected = !allSelected
                    textAll.setText(getString(if (allSelected) R.string.product_selection_cancel else R.string.teleport_cloud_select_all))
                    textAll.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            if (allSelected) R.color.color_cancel_text else R.color.color_loading_text
                        )
                    )
                    mAdapter.selectAll(allSelected)
                }
                btnFormat -> viewModel.doFormatDisk(DiskFormat(sn, mAdapter.getSelectedIds()))
            }
        }
    }

    private fun onLeftAreaMove(a: Int, b: Int) {
        mAdapter.apply {
            onLeftAreaMoveRange(a, b)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel.apply {
            cameraStores.observe(this@DiskFormatActivity) {
                mAdapter.setNewData(it.filterNot { t -> t.disk_status == CameraStoreInfo.DiskState.STATE_UNINSTALL.ordinal })
            }
            formatResult.observe(this@DiskFormatActivity) { result ->
                if(result) {
                    formatting = true
                    timeFlow(lifecycleScope,1000) {
                        mAdapter.selectAll(false)
                    }
                }
            }
            formatStates.observe(this@DiskFormatActivity) { list ->
                // A disk entered the formatting state: drop the current selection
                if(!formatting && list.any { it.status == 1 }) {
                    // The flag guard keeps the selection from being cleared again on every poll
                    // while formatting lasts.
                    formatting = true

                    mAdapter.selectAll(false)
                }

                // Formatting has finished: reload the disk list
                if(formatting && !list.any { it.status == 1 }) {
                    formatting = false

                    viewModel.getCameraStore(sn)
                }

                // States are stored before the hasSelectable calls below, because those calls read
                // them.
                mAdapter.setDiskStates(list)
                // Poll the format states again after two seconds
                autoRefreshJob?.cancel()
                // Cancelling first keeps at most one scheduled poll, even when emissions arrive
                // close together.
                autoRefreshJob = timeFlow(lifecycleScope,2000) {
                    viewModel.getFormatState(ownerId, sn)
                }

                // Both controls are disabled when no disk is normal and not formatting.
                binding.checkBox.isEnabled = mAdapter.hasSelectable()
                binding.textAll.isEnabled = mAdapter.hasSelectable()
            }
        }
    }

    /**
     * Rows come from the data list, while selection and format status are keyed by disk_id. A disk
     * is selectable only if its disk_status is STATE_NOR and its format status is not 1.
     */
    inner class DiskAdapter : BaseQuickAdapter<CameraStoreInfo, BaseViewHolder>(R.layout.disk_item_layout) {
        private var selectionListener: ((Boolean, Boolean) -> Unit)? = null

        init {
            this.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }

        private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            toggleSelection(position)
        }
        /**
         * Holds disk IDs rather than positions, so a selection is not tied to row order.
         */
        private val selectedIds = mutableListOf<Int>()
        /**
         * Matched to rows by disk_id, and a disk without an entry counts as status 0.
         */
        private var diskStates: List<DiskFormatState> = mutableListOf()
        /**
         * swipeStart and swipeEnd remember the last drag pair so that repeated events on the same
         * row do not toggle it again.
         */
        private var swipeStart = -1
        private var swipeEnd = -1
        @SuppressLint("NotifyDataSetChanged")
        private fun notifySelectionChanged() {
            notifyDataSetChanged()

            // Uses the same selectability rule as toggleSelection. With three normal disks, one of
            // them at status 1, the count is 2, and selecting both reports all as true.
            val checkableCount = data.count {
                it.disk_status == CameraStoreInfo.DiskState.STATE_NOR.ordinal &&
                        (diskStates.firstOrNull { s -> s.disk_id == it.disk_id }?.status ?: 0) != 1
            }
            selectionListener?.invoke(selectedIds.isNotEmpty(), checkableCount > 0 && selectedIds.size == checkableCount)
        }
        private fun toggleSelection(i: Int) {
            // Out-of-range positions, such as a drag past the last row, are ignored, and so are
            // disks that fail the selectability rule.
            if (i in data.indices) {
                val state = data[i]
                val status = diskStates.firstOrNull { it.disk_id == state.disk_id }?.status ?: 0
                if (status != 1 && state.disk_status == CameraStoreInfo.DiskState.STATE_NOR.ordinal) {
                    if (selectedIds.contains(state.disk_id)) {
                        selectedIds.remove(state.disk_id)
                    } else {
                        selectedIds.add(state.disk_id)
                    }
                    notifySelectionChanged()
                }
            }
        }

        override fun convert(helper: BaseViewHolder, item: CameraStoreInfo) {
            val enabled = item.disk_status != CameraStoreInfo.DiskState.STATE_UNINSTALL.ordinal
            val state = diskStates.firstOrNull { it.disk_id == item.disk_id }
            val status = state?.status ?: 0

            helper.getView<RotateImageView>(R.id.disk_status).apply {
                // The icon appears for any non-zero status and spins only at status 1. Otherwise
                // rotation is paused and reset to upright.
                setViewVisible(status != 0)
                if (status == 1) resumeRotation() else {
                    pauseRotation()

                    rotation = 0f
                }

                setImageResource(
                    when(status) {
                        1 -> R.mipmap.camera_loading
                        2 -> R.mipmap.camera_format
                        3 -> R.mipmap.camera_format_result
                        else -> R.mipmap.camera_loading
                    }
                )
            }
            helper.getView<AppCompatTextView>(R.id.disk_status_text2).also { text ->
                text.setViewVisible(status != 0)

                text.setText(
                    this@DiskFormatActivity.getString(
                        when(status) {
                            1 -> R.string.setting_device_formatting
                            2 -> R.string.product_formatting_failed_tips
                            3 -> R.string.product_formatting_success_tips
                            else -> R.string.setting_device_formatting
                        }
                    )
                )
                text.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        when(status) {
                            2 -> R.color.dsc_config_status_down_bg
                            3 -> R.color.colorRed_notice
                            else -> R.color.format_disable_text
                        }
                    )
                )
            }
            helper.getView<AppCompatCheckBox>(R.id.check_box).also {
                // Uses the same rule as toggleSelection, so a disabled box matches a row that
                // ignores taps.
                it.isEnabled = item.disk_status == CameraStoreInfo.DiskState.STATE_NOR.ordinal &&
                        (diskStates.firstOrNull { s -> s.disk_id == item.disk_id }?.status ?: 0) != 1
                it.isChecked = selectedIds.contains(item.disk_id)
            }
            // Uninstalled disks are dimmed to 0.4 alpha. Further down the chain, remaining
            // capacity turns red once left_capacity is at most a tenth of total_capacity.
            helper.setAlpha(R.id.disk_image, if(enabled) 1.0f else 0.4f)
                .setAlpha(R.id.disk_num, if(enabled) 1.0f else 0.4f)
                .setAlpha(R.id.disk_status_text1, if(enabled) 1.0f else 0.4f)
                .setAlpha(R.id.disk_total_size, if(enabled) 1.0f else 0.4f)
                .setAlpha(R.id.disk_capacity_bar, if(enabled) 1.0f else 0.4f)
                .setAlpha(R.id.disk_total_capacity, if(enabled) 1.0f else 0.4f)
                .setAlpha(R.id.disk_remain_capacity, if(enabled) 1.0f else 0.4f)
                .setText(R.id.disk_num, this@DiskFormatActivity.getString(R.string.disk_num_header) + item.disk_id)
                .apply {
                    // Capacity is scaled by 1024 per unit from MB. 2097152 shows as "2.00TB" and
                    // 1536 as "1.50GB", rounded half up to two decimals.
                    val size10 = item.total_capacity
                    val df10 = DecimalFormat("0.00")
                    df10.roundingMode = RoundingMode.HALF_UP
                    val total_size = when {
                        size10 >= 1048576.0 -> df10.format(size10 / 1024 / 1024) + "TB"
                        size10 >= 1024.0 -> df10.format(size10 / 1024) + "GB"
                        else -> df10.format(size10) + "MB"
                    }
                    setText(R.id.disk_total_size, total_size)
                }
                .apply {
                // Used space: total minus what is left
                val total_capacity = item.total_capacity - item.left_capacity
                // With total 2048 and left 512, the used value is 1536 and shows as "1.50GB".
                val df = DecimalFormat("0.00")
                df.roundingMode = RoundingMode.HALF_UP

                setText(R.id.disk_remain_capacity,
                    when {
                        total_capacity >= 1048576.0 -> df.format(total_capacity / 1024 / 1024) + "TB"
                        total_capacity >= 1024.0 -> df.format(total_capacity / 1024) + "GB"
                        else -> df.format(total_capacity) + "MB"
                    }
                )
            }
                .setTextColor(
                R.id.disk_remain_capacity,
                ContextCompat.getColor(
                    mContext,
                    if(item.total_capacity * 0.1 >= item.left_capacity) R.color.colorRed_notice else  R.color.color_tab_splash
                )
            )
                .setImageResource(
                R.id.disk_image,
                if(item.disk_status == CameraStoreInfo.DiskState.STATE_NOR.ordinal) R.mipmap.hard_disk_ic else R.mipmap.disk_f_no_ic
            )
                .setGone(R.id.disk_status_text2, status != 0)
        }

        fun hasSelectable(): Boolean {
            // Returns true only if at least one row passes the selectability rule used by
            // toggleSelection and selectAll.
            return data.any {
                it.disk_status == CameraStoreInfo.DiskState.STATE_NOR.ordinal &&
                        (diskStates.firstOrNull { s -> s.disk_id == it.disk_id }?.status ?: 0) != 1
            }
        }
        fun getSelectedIds(): List<Int> = selectedIds
        fun selectAll(all: Boolean) {
            // Clearing first means false empties the selection and true replaces it, rather than
            // adding to it, before the listener is told.
            selectedIds.clear()
            if(all) {
                selectedIds.addAll(data.filter {
                    it.disk_status == CameraStoreInfo.DiskState.STATE_NOR.ordinal &&
                            (diskStates.firstOrNull { s -> s.disk_id == it.disk_id }?.status ?: 0) != 1
                }.map { it.disk_id })
            }
            notifySelectionChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setDiskStates(stateList: List<DiskFormatState>) {
            // Only the states are replaced and all rows redrawn. Selected IDs are kept even if a
            // disk has started formatting.
            diskStates = stateList
            notifyDataSetChanged()
        }

        // Dragging over the left area toggles each newly reached row once
        fun onLeftAreaMoveRange(a: Int, b: Int) {
            // When a is -1, swipeStart is reset. When a is 0 or 1, row b is toggled only if the
            // pair differs from the last one, and any other a is ignored. The events (0,3), (0,3),
            // (0,4) toggle rows 3 and 4 once each, and after a -1 event a later (0,4) toggles row
            // 4 again.
            when (a) {
                -1-> swipeStart = a
                else -> {
                    when(a) {
                        0,1 -> {
                            if(swipeStart != a || swipeEnd != b) {
                                toggleSelection(b)
                                swipeStart = a
                                swipeEnd = b
                            }
                        }
                    }
                }
            }
        }
        fun setSelectionListener(listener: (Boolean, Boolean) -> Unit) {
            // Only one listener is kept, and a later call replaces the earlier one.
            this.selectionListener = listener
        }
    }
}
