/*
 * Lists free mesh nodes, lets the user tick some or all of them, and submits the ticked ones
 * through AddableDevicesPresenter as AddMapNode entries. Load and add results come back into
 * showFreeNodes, onLoadFailed, onAddFailed and onAddSuccess, and showFreeNodes sorts the nodes by
 * sn before handing them to the inner adapter. Selection lives in selectedItems, keyed by row
 * position, while the adapter keeps only a check-all flag. While a selection exists, reloaded
 * lists are not shown, so those positions keep pointing at the same rows.
 */
package com.renrorex.ims.activity.mesh.addabledevices

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import util.SelectableItem
import app.util.ViewUtils
import util.removeItemsById
import app.ui.binding.IncludeBarBinding
import app.ui.binding.IndicatorListBinding3
import log.Logger
import com.renrorex.ims.R
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.mesh.AddMapNode
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import java.util.Collections

class AddableActivity : BaseActivity<AddableDevicesPresenter>(), AddableDevicesView {

    private var allChecked = false
    /**
     * Router mode at startup. When false, the row checkboxes are hidden and the progress bar and
     * overlay stay up.
     */
    private var isOnline : Boolean = false
    /**
     * Submit goes ahead only while this is true. It starts true unless the intent sets
     * isMainOnline to true, and each call to showFreeNodes replaces it with
     * presenter.getRootNodeOnline().
     */
    private var isOffline : Boolean = false
    private lateinit var adapter: AddableAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The first access inflates the layout and installs its root as the content view, which
     * happens on first use in initActivity.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IndicatorListBinding3.inflate(layoutInflater).apply { setContentView(root) }
    }
    private var freeNodes: MutableList<FreeNodeInfo> = mutableListOf()

    /**
     * Plain string order on sn, so for example A10 sorts before A9.
     */
    private val snComparator = Comparator<FreeNodeInfo> { lhs, rhs ->
        lhs.sn.compareTo(rhs.sn)
    }

    private val selectedItems: MutableList<SelectableItem> = mutableListOf()

    /**
     * Refreshes the select-all bar after any selection change. With 3 of 3 selected the box is
     * ticked and the text offers to cancel, while with 2 of 3 it is unticked. An empty list with
     * nothing selected also counts as all selected.
     */
    private val selectionListener: (selectedItems: List<SelectableItem>, totalItemSize: Int) -> IncludeBarBinding =
        { _selectedItems, _totalItemSize ->
            binding.statusBinding.apply {
                val isAllSelected = _selectedItems.size == _totalItemSize
                checkBox.isChecked = isAllSelected
                textView.text = getString(if (isAllSelected) R.string.common_cancel_selected_all else R.string.common_select_all)
                textView.setTextColor(ContextCompat.getColor(this@AddableActivity ,if (isAllSelected) R.color.colorPrimary else R.color.color_main_header_btn_bg))
                secondaryButton.apply {
                    isEnabled = selectedItems.size > 0
                    alpha = if (isEnabled) 1f else .4f
                }
            }
        }


    override fun createPresenter(): AddableDevicesPresenter {
        return AddableDevicesPresenter(this)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_addable
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        isOnline = NetworkHelper.getInstance().isRouterMode()
        isOffline = !this@AddableActivity.intent.getBooleanExtra("isMainOnline", false)
        this.setColor(R.color.color_mesh_bg)
        adapter = AddableAdapter(null)
        layoutManager = LinearLayoutManager(this)
        binding.recyclerView.apply {
            adapter = this@AddableActivity.adapter
            setLayoutManager(this@AddableActivity.layoutManager)
        }
        binding.headerBinding.apply {
            firstText.text = getString(R.string.mesh_main_header_title)
            firstButton.setOnClickListener { onBackPressed() }
        }
        binding.emptyBinding.apply {
            this.indicatorLayout.borderRadiusTopStart = ViewUtils.dpToPx(this@AddableActivity, 24f).toFloat()
            this.indicatorLayout.borderRadiusTopEnd = ViewUtils.dpToPx(this@AddableActivity, 24f).toFloat()
            this.button.visibility = View.GONE
            this.textView.text = getString(R.string.mesh_addable_device_empty_tips)
        }

        findViewById<View>(R.id.progressBar).isVisible = !isOnline
        binding.overlayView.isVisible = !isOnline

        binding.statusBinding.apply {
            this.primaryButton.visibility = View.GONE
            this.secondaryButton.apply {
                text = this@AddableActivity.getString(R.string.project_submit)
                isEnabled = selectedItems.size > 0
                alpha = if (isEnabled) {
                    1f
                } else {
                    0.4f
                }
                setOnClickListener {
                    // Blocked with a warning unless isOffline is true.
                    if (!isOffline){
                        ToastUtils.showWarning(R.string.project_connect_mesh_to_operate)
                        return@setOnClickListener
                    }
                    val nodes = mutableListOf<AddMapNode>()
                    selectedItems.forEach {
                        val addMapNode = AddMapNode()
                        // Every selected item was built from freeNodes, so the cast holds, and it
                        // also lets the next line read mac directly.
                        addMapNode.sn = (it.selectedObject as FreeNodeInfo).sn
                        addMapNode.mac = it.selectedObject.mac
                        nodes.add(addMapNode)
                    }
                    presenter.addNodes(nodes)
                }
            }
            // Taps on the label or the bar go through performClick, so the checkbox toggles first
            // and its listener sees the new state.
            this.textView.setOnClickListener {
                this.checkBox.performClick()
            }

            this.constraintLayout.setOnClickListener {
                this.checkBox.performClick()
            }

            this.checkBox.setOnClickListener {
                setCheckAll2(this.checkBox.isChecked)
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            presenter.onResume()
        }

        // Tracks ticks by position: a ticked checkbox adds that row's node, and an unticked one is
        // removed by its position id.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.checkbox){
                val checkBox = view as CheckBox
                if (checkBox.isChecked){
                    selectedItems.add(SelectableItem(position, freeNodes[position]))
                } else {
                    selectedItems.removeItemsById(position)
                }

                selectionListener(selectedItems, freeNodes.size)
            } else {
                // Other registered children forward to the row's checkbox, whose click comes back
                // here. A row that is not laid out yields null and is skipped.
                this@AddableActivity.adapter.getViewByPosition(binding.recyclerView,position,R.id.checkbox)?.apply {
                    if (this is CheckBox){
                        performClick()
                    }
                }
            }
        }
        showLoadingDialog()
    }

    override fun onPause() {
        // In both onPause and onResume the flag changes before the base lifecycle code runs.
        presenter.isActive = false
        super.onPause()
    }

    override fun onResume() {
        presenter.isActive = true
        super.onResume()
    }

    override fun onLoadFailed(code: Int) {
        findViewById<View>(R.id.failLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.progressBar).visibility = View.GONE
        binding.overlayView.isVisible = false
        Logger.e("getAddableFailed: $code")
    }

    override fun onAddFailed(code: Int) {
        Logger.e("addFailed: $code")
        // Cloud error codes are only logged, and other failures also show a toast.
        if (!ErrorCode.isCloudError(code)) ToastUtils.showFailure(R.string.common_handle_fail)
    }

    override fun onAddSuccess() {
        ToastUtils.showSuccess(R.string.common_handle_success)
        delayToNextActivity(MeshMainActivity::class.java,1500)
    }

    @SuppressLint("SetTextI18n")
    override fun showFreeNodes(nodes: List<FreeNodeInfo>?) {
        freeNodes = nodes as MutableList<FreeNodeInfo>
        isOffline = presenter.getRootNodeOnline()
        if (freeNodes.size > 0) {
            binding.headerBinding.firstText.text = getString(R.string.mesh_addable_devices_count,freeNodes.size)
            binding.footerText.text = getString(R.string.mesh_addable_devices_count_tips,freeNodes.size)
        } else {
            binding.headerBinding.firstText.text = getString(R.string.mesh_main_header_title)
        }
        val failLayout = findViewById<View>(R.id.failLayout)

        // While anything is selected, the fail layout keeps whatever visibility it had.
        if (selectedItems.size == 0) {
            failLayout.visibility = if (freeNodes.size > 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        val progressBar = findViewById<View>(R.id.progressBar)
        // Example with isOnline false: no nodes shows the fail layout and hides the progress bar
        // and overlay, while some nodes keep both visible.
        progressBar.visibility = if (failLayout.visibility == View.VISIBLE || isOnline) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.overlayView.isVisible = progressBar.isVisible && !isOnline
        // A cache as large as the list keeps scrolled-off rows instead of rebinding them, and a
        // rebind would reset the row's checkbox to the adapter's checkAll flag.
        binding.recyclerView.setItemViewCacheSize(freeNodes.size)
        Collections.sort(freeNodes, snComparator)
        // With a selection in place the new list is dropped and freeNodes goes back to the shown
        // data, so selectedItems positions still match their rows.
        if (selectedItems.size == 0) {
            adapter.replaceData(freeNodes)
        } else {
            freeNodes = adapter.data
        }
        binding.refreshLayout.finishRefresh(500)

        hideDialog()
    }


    /**
     * Applies the flag to every row by rebinding all data, then rebuilds selectedItems from
     * scratch. With 3 nodes and checkAll true it holds indices 0, 1 and 2, and with false it is
     * empty.
     */
    private fun setCheckAll2(checkAll: Boolean) {
        allChecked = checkAll
        adapter.setCheckAll(allChecked)
        adapter.replaceData(freeNodes)
        selectedItems.clear()
        if (allChecked) {
            freeNodes.forEachIndexed { index,  freeNodeInfo ->
                selectedItems.add(SelectableItem(index, freeNodeInfo))
            }
        }
        selectionListener(selectedItems, freeNodes.size)
    }

    private inner class AddableAdapter(list: MutableList<FreeNodeInfo>?) :
        BaseQuickAdapter<FreeNodeInfo, BaseViewHolder>(
            R.layout.recyclerview_item_addable, list
        ) {

        /**
         * The only check state kept here, and convert applies it to every row alike.
         */
        private var checkAll: Boolean = false

        override fun convert(helper: BaseViewHolder, item: FreeNodeInfo) {
            // Both lookup arguments are fixed, so every row gets the same icon.
            val feature = "mesh_unknown"
            val deviceType = ""
            helper.setImageResource(
                R.id.ivIcon,
                ViewUtils.getResourceIdByName(deviceType, feature)
            )
            helper.setGone(R.id.checkbox, !isOnline)
            helper.setChecked(R.id.checkbox, checkAll)
            helper.setText(R.id.tvSn, item.sn)
            helper.addOnClickListener(2131297573)
            helper.addOnClickListener(R.id.checkbox)
        }


        fun setCheckAll(checkAll: Boolean) {
            this.checkAll = checkAll
        }

    }

}
