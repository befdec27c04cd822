/*
 * Shows one page of mesh nodes in a RecyclerView, taking the node list from the hosting
 * MeshMainActivity and the search text from the parent MeshProjectFragment. refreshNodeList runs
 * on each resume and can also be called from outside. It sorts the nodes, keeps in filteredNodes
 * those that match this page's type and the keyword, feeds them to the adapter and sets up the
 * empty view. In edit mode, checked rows are kept as SelectableItem entries whose indexes point
 * into filteredNodes, and they are reported to the selection listener together with the row count.
 * Outside edit mode, a row's details button opens MeshNodeDetailsActivity for a result, and a
 * returned name is written back into that row.
 */
package app.mesh.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmptyStateBinding
import app.ui.binding.VerticalListBinding2
import util.SelectableItem
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.mesh.adddevice.AddDevTipsActivity
import com.renrorex.ims.activity.mesh.node.MeshMoreNodeListAdapter
import com.renrorex.ims.activity.mesh.node.details.MeshNodeDetailsActivity
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.mesh.scan.MeshQRScanActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.mesh.NodeInfo
import java.io.Serializable
import java.util.Collections
import java.util.Locale

/**
 * The host activity must be a MeshMainActivity and the parent fragment a MeshProjectFragment,
 * because several methods cast to them and would throw a ClassCastException otherwise.
 */
class MeshNodeListFragment : Fragment() {

    private lateinit var binding: VerticalListBinding2
    /**
     * Read from the arguments in onCreate; it disables the empty-view button and is passed on to
     * the adapter.
     */
    private var isRead = false

    /**
     * Set in onViewCreated; until then binding and adapter are uninitialised, so refreshNodeList
     * returns early.
     */
    private var viewCreated = false
    private lateinit var adapter: MeshMoreNodeListAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var footerView: View
    private lateinit var headerView: View
    private lateinit var emptyLayoutBinding: EmptyStateBinding

    /**
     * Captured once in initViews; onEmptyClick uses it to choose between adding a device and
     * scanning a code.
     */
    private var mainNodeInfo: NodeInfo? = null

    private var onRvScrollListener: ((dy: Int) -> Unit)? = null
    private var onSelectedItemChangeListener: ((List<SelectableItem>, Int) -> Unit)? = null

    private var editMode = false
    private var selectAll = false

    private val allType = "All"

    private val mainType = "Main"

    private val childType = "Child"
    /**
     * Any value other than the three type constants makes refreshNodeList keep no nodes at all.
     */
    private var pageType = allType
    private var searchKeyword = ""

    /**
     * Checked again in onActivityResult, so that only results from the details screen are handled.
     */
    private val requestCode = 35
    /**
     * -1 means no row has been opened yet; onActivityResult ignores results while it is negative.
     */
    private var selectedPosition = -1
    private var nodeList: List<NodeInfo> = ArrayList()
    private var filteredNodes: MutableList<NodeInfo> = ArrayList()
    /**
     * Each entry pairs an index into filteredNodes (the same as the adapter position) with its
     * node.
     */
    private val selectedItems: MutableList<SelectableItem> = ArrayList()
    private val comparator = Comparator<NodeInfo> { node1, node2 -> compareNodes(node1, node2) }

    companion object {

        /**
         * The keys written here are the ones onCreate reads back.
         */
        fun newInstance(isRead: Boolean, pageType: String): MeshNodeListFragment {
            val args = Bundle()
            args.putBoolean("isRead", isRead)
            args.putString("pageType", pageType)
            val fragment = MeshNodeListFragment()
            fragment.arguments = args
            return fragment
        }

        // Orders by node type, then by status, then by serial number
        private fun compareNodes(node1: NodeInfo, node2: NodeInfo): Int {
            return if (node1.node_type != node2.node_type) {
                node1.node_type - node2.node_type
            } else {
                if (node1.status == node2.status) {
                    node1.sn.compareTo(node2.sn)
                } else {
                    // When both statuses are below 3, the higher status sorts first; otherwise the
                    // lower status sorts first. For example, statuses 1 and 2 give 2 before 1, but
                    // statuses 2 and 5 give 2 before 5.
                    if (node1.status < 3 && node2.status < 3) {
                        node2.status - node1.status
                    } else {
                        node1.status - node2.status
                    }
                }
            }
        }

        private fun onEmptyClick(fragment: MeshNodeListFragment, view: View) {
            // The application meshId is set before either screen opens, and it is set to an empty
            // string when there is no main node.
            RenrorexApplication.getInstance()?.meshId =
                if (fragment.mainNodeInfo == null) "" else fragment.mainNodeInfo!!.mesh_id
            if (fragment.mainNodeInfo != null) {
                fragment.startActivity(AddDevTipsActivity::class.java)
            } else {
                MeshQRScanActivity.launch(fragment.activity, true)
            }
        }

        private fun onItemChildClick(
            fragment: MeshNodeListFragment,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.data[position] as NodeInfo
            when (view.id) {
                R.id.cb_node_editing -> {
                    // Checking the box adds an entry. Unchecking it removes every entry with that
                    // position, so any duplicates added earlier are also dropped.
                    if ((view as CheckBox).isChecked) {
                        fragment.selectedItems.add(SelectableItem(position, item))
                    } else {
                        val selectedItemsIterator = fragment.selectedItems.iterator()
                        while (selectedItemsIterator.hasNext()) {
                            val target = selectedItemsIterator.next()
                            if (target.index == position) {
                                selectedItemsIterator.remove()
                            }
                        }
                    }
                    // The listener receives the live selection list and the total row count, for
                    // example 2 of 5 selected.
                    fragment.onSelectedItemChangeListener?.invoke(
                        fragment.selectedItems,
                        fragment.filteredNodes.size
                    )
                }

                R.id.iv_details -> {
                    // In edit mode, tapping details toggles the row's checkbox instead. If the row
                    // has no laid-out view, getViewByPosition gives null and nothing happens.
                    if (fragment.editMode) {
                        val checkBox =
                            fragment.adapter.getViewByPosition(
                                fragment.binding.recyclerView,
                                position,
                                R.id.cb_node_editing
                            ) as? CheckBox
                        checkBox?.performClick()
                    } else {
                        // Remembered so that onActivityResult knows which row to rename.
                        fragment.selectedPosition = position
                        val bundle = Bundle()
                        bundle.putSerializable("nodeInfo", fragment.filteredNodes[position])
                        bundle.putSerializable(
                            "nodeInfoAll",
                            fragment.filteredNodes as Serializable
                        )
                        bundle.putBoolean(
                            "net_status",
                            (fragment.activity as MeshMainActivity).hasLocalWifi()
                        )
                        bundle.putString(
                            "mainSn",
                            (fragment.activity as MeshMainActivity).meshNode.sn
                        )
                        val intent =
                            Intent(fragment.requireContext(), MeshNodeDetailsActivity::class.java)
                        intent.putExtras(bundle)
                        fragment.startActivityForResult(intent, fragment.requestCode)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds filteredNodes from scratch on each call. Outside edit mode it also replaces the
     * adapter data.
     */
    fun refreshNodeList() {
        if (!viewCreated) {
            return
        }
        nodeList = (activity as MeshMainActivity).nodeList
        searchKeyword = (parentFragment as MeshProjectFragment).searchText
        // Worked out from the whole list before filtering, so "no nodes at all" can be told apart
        // from "nothing matches this page or search".
        val isEmptyList = nodeList.isEmpty()
        filteredNodes = ArrayList<NodeInfo>()
        // Sorts nodeList in place, so filteredNodes comes out in comparator order.
        Collections.sort(nodeList, comparator)
        for (nodeInfo in nodeList) {
            if (pageType == allType) {
                if (matchesKeyword(nodeInfo)) {
                    filteredNodes.add(nodeInfo)
                }
            } else if (pageType == mainType) {
                if (nodeInfo.node_type == 0 && matchesKeyword(nodeInfo)) {
                    filteredNodes.add(nodeInfo)
                }
            } else if (pageType == childType) {
                if (nodeInfo.node_type == 1 && matchesKeyword(nodeInfo)) {
                    filteredNodes.add(nodeInfo)
                }
            }
        }

        // The button and the zero top margin apply only when there are no nodes at all; when nodes
        // exist but none match, the indicator is pushed down by 40dp.
        emptyLayoutBinding.button.visibility = if (isEmptyList) View.VISIBLE else View.GONE
        val framelayoutParams =
            emptyLayoutBinding.indicatorLayout.layoutParams as FrameLayout.LayoutParams
        framelayoutParams.setMargins(
            0,
            if (isEmptyList) 0 else ViewUtils.dpToPx(requireContext(), 40f),
            0,
            0
        )
        emptyLayoutBinding.indicatorLayout.layoutParams = framelayoutParams
        emptyLayoutBinding.imageView.setImageResource(if (!TextUtils.isEmpty(searchKeyword)) R.drawable.empty_search else R.drawable.ic_empty)
        emptyLayoutBinding.textView.setText(
            if (!TextUtils.isEmpty(searchKeyword)) R.string.common_no_result else {
                if (pageType == childType) {
                    R.string.mesh_child_node_empty
                } else {
                    R.string.mesh_node_empty
                }
            }
        )
        (parentFragment as MeshProjectFragment).setEditLocked(!isEmptyList && filteredNodes.isEmpty())

        // Just above, the edit lock is set to true only when nodes exist but none pass this page's
        // filter. Here the cache size equals the row count, so every row view can stay cached off
        // screen.
        binding.recyclerView.setItemViewCacheSize(filteredNodes.size)
        // In edit mode the shown data is left untouched while it still lists the same nodes in the
        // same order, so selected indexes keep pointing at the same rows; otherwise the selection
        // is cleared and replaced. Each topology poll brings new node objects, so nodes are
        // compared by serial.
        if (editMode) {
            // setSelectAll(false) both clears the selection and rebinds the rows with the new
            // filteredNodes. The return also skips removing the footer, so the footer added by
            // setEditMode stays.
            if (adapter.data.map { it.sn } != filteredNodes.map { it.sn }) {
                setSelectAll(false)
            }
            return
        }
        // Outside edit mode no footer should be shown, so any footer is dropped before the new
        // data goes in.
        adapter.removeAllFooterView()
        adapter.replaceData(filteredNodes)
    }

    private fun matchesKeyword(node: NodeInfo): Boolean {
        // An empty keyword matches every node. Otherwise, for example, the keyword "AP" matches a
        // name or mode containing "ap" in any case.
        return if (TextUtils.isEmpty(searchKeyword)) {
            true
        } else node.name.lowercase(Locale.ROOT)
            .contains(searchKeyword.lowercase(Locale.ROOT)) || node.mode.lowercase(
            Locale.ROOT
        ).contains(searchKeyword.lowercase(Locale.ROOT))
    }

    fun removeSelected() {
        // Removal runs from the highest selected position down so earlier removals do not shift
        // indexes still to be removed.
        for (index in selectedItems.map { it.index }.sortedDescending()) {
            filteredNodes.removeAt(index)
        }
        // Only filteredNodes and the adapter change here. selectedItems keeps its entries and
        // nodeList is not touched, so the next refreshNodeList builds the full list again.
        adapter.replaceData(filteredNodes)
    }

    /**
     * Returns the live list, so callers see later changes and can change it.
     */
    fun getSelectedItems() = selectedItems

    fun smoothScrollToTop() {
        // SnapScroller lines item 0 up with the top edge rather than stopping once it is just
        // visible.
        val smoothScroller = SnapScroller(requireContext())
        smoothScroller.setTargetPosition(0)
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    fun setSelectAll(selectAll: Boolean) {
        this.selectAll = selectAll
        // The adapter flag is set before replaceData so that the rebound rows show the new checked
        // state.
        adapter.checked = selectAll
        adapter.replaceData(filteredNodes)
        selectedItems.clear()
        // Outside edit mode the selection stays empty even when selectAll is true. With 3 rows in
        // edit mode, indexes 0, 1 and 2 are added.
        if (selectAll && editMode) {
            var i = 0
            for (item in filteredNodes) {
                selectedItems.add(SelectableItem(i, item))
                i++
            }
        }
        onSelectedItemChangeListener?.invoke(selectedItems, filteredNodes.size)
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        selectedItems.clear()
        // Resets the checked state and notifies the listener while the old checkable flag is still
        // set.
        setSelectAll(false)
        if (editMode) {
            adapter.addFooterView(footerView)
        } else {
            adapter.removeFooterView(footerView)
        }
        // Changed after setSelectAll has already rebound the rows, which is why the replaceData
        // below is needed to show or hide the checkboxes.
        adapter.checkable = editMode
        if (this.editMode != editMode) {
            refreshNodeList()
        }
        adapter.replaceData(filteredNodes)
        onSelectedItemChangeListener?.invoke(selectedItems, filteredNodes.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The size check keeps the index valid; for example, selectedPosition 2 needs at least 3
        // rows.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK
            && selectedPosition >= 0 && filteredNodes.size >= selectedPosition + 1
        ) {
            val devName = data!!.getStringExtra("devName")
            filteredNodes[selectedPosition].name = devName
            // The rename can change a node's place only through the serial-number tie-break, so
            // the list is re-sorted before it is handed to the adapter.
            Collections.sort(filteredNodes, comparator)
            adapter.setNewData(filteredNodes)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            isRead = args.getBoolean("isRead")
            // A missing pageType turns into the text "null", which matches no page type, so the
            // list stays empty.
            pageType = "${args.getString("pageType")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept for later use by refreshNodeList, the click handlers and
        // smoothScrollToTop.
        binding = VerticalListBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume pulls fresh nodes and search text from the hosts.
        refreshNodeList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the views are built. initViews must run before setupListeners, because the
        // listeners use emptyLayoutBinding and the adapter.
        viewCreated = true
        initViews()
        setupListeners()
    }

    fun setOnRvScrollListener(onRvScrollListener: (Int) -> Unit) {
        this.onRvScrollListener = onRvScrollListener
    }

    fun setOnSelectedItemChangeListener(onSelectedItemChangeListener: (List<SelectableItem>, Int) -> Unit) {
        this.onSelectedItemChangeListener = onSelectedItemChangeListener
    }

    private fun setupListeners() {
        // 事件监听
        emptyLayoutBinding.button.isEnabled = !isRead
        emptyLayoutBinding.button.setOnClickListener { onEmptyClick(this, it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Forwards only the vertical change in pixels, which is positive when scrolling
                // towards the end of the list.
                onRvScrollListener?.invoke(dy)
            }
        })
        setupItemClickListener()
    }

    @SuppressLint("InflateParams")
    private fun initViews() {
        // 初始化视图控件
        emptyLayoutBinding = EmptyStateBinding.inflate(layoutInflater, null, false)
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_mesh_footer, null)
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_mesh_header, null)
        // 创建适配器
        adapter = MeshMoreNodeListAdapter(activity, null, isRead)
        adapter.setEmptyView(emptyLayoutBinding.getRoot())
        binding.recyclerView.adapter = adapter
        layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        mainNodeInfo = (activity as MeshMainActivity).getMeshNode()
    }

    @SuppressLint("CheckResult")
    private fun setupItemClickListener() {
        // Child clicks go to the companion's onItemChildClick, which handles the checkbox and the
        // details button.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(this, adapter, view, position)
        }
    }

    /**
     * Snapping to the start puts the target row at the top of the list, not merely somewhere on
     * screen.
     */
    private class SnapScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

}
