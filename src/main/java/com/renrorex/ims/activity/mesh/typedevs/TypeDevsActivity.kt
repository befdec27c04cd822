/*
 * Shows the mesh nodes of one device mode as a list that can be filtered by online state and by a
 * search string, and lets the user open a node's details or remove it. A two-second polling
 * subscription and pull-to-refresh ask the presenter to load the topology, and onMeshDevsLoaded
 * stores the result in meshTopology. Every change of data, tab or search text goes through
 * filterNodes, which rebuilds the visible list. A long press marks one row so its remove control
 * shows; dispatchTouchEvent clears that mark when a press lands elsewhere, and a successful remove
 * clears it too. The dev_mode and is_mpp extras read in initActivity fix the mode and MPP flag for
 * the screen's lifetime.
 */
package com.renrorex.ims.activity.mesh.typedevs

import android.annotation.TargetApi
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchPanelBinding2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.mesh.node.details.MeshNodeDetailsActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import app.db.PrefsStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.Serializable
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.TimeUnit
import mvp.TypeDevsPresenter
import mvp.TypeDevsView
import app.util.RxUtils
import app.util.ViewUtils

class TypeDevsActivity : BaseActivity<TypeDevsPresenter>(), TypeDevsView {

    private lateinit var mBinding: SearchPanelBinding2

    private var meshTopology: MeshTopologyBean? = null
    /**
     * Counts nodes that pass the mode and MPP rule in filterNodes, before the tab and search
     * filters are applied.
     */
    private var matchCount = 0
    /**
     * Tab ids 0, 1 and 2 match the literals that selectTab compares against. tabAll is declared
     * above currentTab, so currentTab starts at 0.
     */
    private var tabAll = 0
    private var netStatus = false
    /**
     * Assigned only in startPolling, which initActivity calls, so onDestroy relies on initActivity
     * having run.
     */
    private lateinit var mDisposable: Disposable

    /**
     * Set by filterNodes to the last node in the list with node_type 0. Its serial is passed to
     * the details screen as mainSn.
     */
    private var mainNode: NodeInfo? = null

    private var transition: AutoTransition? = null
    private var searchWidth = 0
    private var isMpp = false
    /**
     * When true, long presses do not mark rows, so the remove control never shows.
     */
    private var deleteLocked = false
    /**
     * Polling keeps ticking while this is false but skips the load.
     */
    var resumed = true

    private var nodeAdapter = NodeAdapter()
    var searchText = ""
    private var devMode = ""

    private val tabOnline = 1
    private val tabOffline = 2
    private var currentTab = tabAll

    private var nodeComparator: Comparator<NodeInfo> =
        Comparator { o1, o2 -> compareNodes(o1, o2) }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun animateSearchOpen(view: ViewGroup) {
        transition = AutoTransition()
        transition?.duration = 200L
        TransitionManager.beginDelayedTransition(view, transition)
    }

    /**
     * Orders by dev_time ascending, falling back to serial order on a tie. For example, times 5
     * and 3 give 2, so the node with time 3 sorts first.
     */
    private fun compareNodes(o1: NodeInfo, o2: NodeInfo): Int {
        return if (o1.dev_time != o2.dev_time)
            (o1.dev_time - o2.dev_time).toInt()
        else
            o1.sn.compareTo(o2.sn)
    }

    /**
     * Rounds to the nearest pixel. At density 3.0, 48 dp gives 144.5, which truncates to 144.
     */
    private fun dpToPx(dp: Float): Int {
        val scale = resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    // Reloads the topology every 2 seconds while the screen is in the foreground
    private fun startPolling() {
        // The first tick fires at once, so a load starts as soon as initActivity runs.
        mDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                if (resumed)
                    presenter.loadMeshDevs()
            }
    }

    private fun filterNodes() {
        // Does nothing until the first topology arrives, which includes the selectTab call at the
        // end of initActivity.
        val topology = meshTopology?:return
        matchCount = 0
        val list = ArrayList<NodeInfo>()
        for (node in topology.node_list) {
            if (node.node_type==0){
                mainNode = node
            }
            // MPP screens list only the main node, the others only the sub nodes
            if (node.mode.contains(devMode)
                && (!isMpp || node.node_type == 0)
                && (isMpp || node.node_type != 0)
            ) {
                matchCount++
                if (currentTab == tabOnline && node.status != 1) continue
                if (currentTab == tabOffline && node.status == 1) continue
                // The search is case-insensitive over name and serial. For example, "ab1" matches
                // a serial of "XAB12".
                if (TextUtils.isEmpty(searchText) ||
                    node.name.lowercase().contains(searchText.lowercase()) ||
                    node.sn.lowercase().contains(searchText.lowercase())
                ) {
                    list.add(node)
                }
            }
        }
        // A search with no hits gets its own empty-state icon and text, separate from a list that
        // is empty without a search.
        if (!TextUtils.isEmpty(searchText) && list.isEmpty()) {
            mBinding.container.visibility = View.VISIBLE
            // The adapter keeps its old rows here; they are only hidden while the empty view is
            // shown.
            mBinding.slideRecyclerView.visibility = View.GONE
            mBinding.iconView.setImageResource(2131624935)
            mBinding.labelFour.setText(2131821289)
        } else if (list.isEmpty()) {
            mBinding.container.visibility = View.VISIBLE
            mBinding.slideRecyclerView.visibility = View.GONE
            mBinding.iconView.setImageResource(2131624726)
            mBinding.labelFour.setText(2131821123)
        } else {
            mBinding.container.visibility = View.GONE
            mBinding.slideRecyclerView.visibility = View.VISIBLE
            // The list is sorted before it reaches the adapter, so row positions follow
            // nodeComparator.
            Collections.sort(list, nodeComparator)
            nodeAdapter.setNewData(list)
        }
        if (isMpp) {
            mBinding.labelTwo.text = "${getString(2131822095)}(${devMode})"
        }else{
            mBinding.labelTwo.text = "${getString(2131822094)}(${devMode})"
        }
    }

    private fun closeSearch() {
        // Setting the text to empty fires the watcher, which re-runs filterNodes with no search.
        // The box then shrinks back to 48 dp.
        ViewUtils.hideKeyboard(this)
        mBinding.listContainer.visibility = View.VISIBLE
        searchText = ""
        mBinding.searchInput.setText(searchText)
        mBinding.searchInput.setCursorVisible(true)
        val layoutParams2 = mBinding.searchLayout.layoutParams as RelativeLayout.LayoutParams
        layoutParams2.width = dpToPx(48f)
        mBinding.searchLayout.layoutParams = layoutParams2
    }

    private fun openSearchView() {
        mBinding.listContainer.visibility = View.GONE
        mBinding.searchInput.visibility = View.VISIBLE
        val layoutParams2 = mBinding.searchLayout.layoutParams as RelativeLayout.LayoutParams
        // searchWidth is the screen width captured in initActivity.
        layoutParams2.width = searchWidth
        mBinding.searchLayout.layoutParams = layoutParams2
        ViewUtils.showKeyboard(mBinding.searchInput)
        // Starts a 200 ms automatic transition on the search layout.
        animateSearchOpen(mBinding.searchLayout)
        // The handler is bound to the calling thread's looper, so the delayed clear runs on the
        // main thread. Clearing the input fires the watcher and refreshes the list.
        val handler = Handler { msg -> false }
        handler.postDelayed({
            mBinding.searchInput.setText("")
        }, 150L)
    }

    override fun createPresenter(): TypeDevsPresenter {
        return TypeDevsPresenter(this)
    }

    inner class NodeAdapter : BaseQuickAdapter<NodeInfo, BaseViewHolder>(2131493509) {

        /**
         * -1 means no row is marked. Otherwise it holds the adapter position chosen by a long
         * press.
         */
        private var selectedPosition = -1

        override fun convert(helper: BaseViewHolder, item: NodeInfo) {
            // Status 1 counts as online. Online rows show label_one and hide label_two and
            // label_one_info; other rows show label_two and label_one_info.
            val hasStatus = item.status == 1
            helper.setText(R.id.trigger_title, item.name)
                .setText(R.id.trigger_subtitle, "SN:${item.sn}")
                .setText(R.id.label_one, mContext.getString(2131823911, item.user_num))
                .setText(R.id.label_two, item.manage_ip)
                .setText(R.id.label_one_info, this@TypeDevsActivity.getText(2131821298))
                .setTextColor(R.id.label_one_info, this@TypeDevsActivity.resources.getColor(2131100567))
                .setGone(R.id.label_one_info, !hasStatus)
                .setVisible(R.id.label_one, hasStatus)
                .setGone(R.id.label_two, hasStatus)
                .setGone(R.id.icon_fw, item.is_new_ver == 1)
                .setVisible(2131298585, helper.layoutPosition == selectedPosition)
                .addOnClickListener(R.id.label_three)
                .addOnClickListener(R.id.node_action)
                .addOnLongClickListener(R.id.node_action)

            // The same local icon, chosen by mode, is used while the remote icon loads and if it
            // fails.
            Glide.with(mContext).load(mApp.getIconUrl(item.mode))
                .placeholder(ViewUtils.getDeviceIcon(item.mode, "mesh"))
                .error(ViewUtils.getDeviceIcon(item.mode, "mesh"))
                .into(helper.getView<View>(R.id.trigger_icon) as ImageView)
        }

        fun getDelete(): Int {
            return selectedPosition
        }

        fun setDelete(pos: Int) {
            // Refreshes every row so only the newly marked row shows its remove control.
            selectedPosition = pos
            notifyDataSetChanged()
        }
    }

    override fun getContentViewResId(): Int {
        return 2131493125
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)
        mBinding = SearchPanelBinding2.inflate(layoutInflater)
        setContentView(mBinding.root)

        deleteLocked = NetworkHelper.getInstance().isRouterMode
        // The string template turns a missing extra into the text "null" rather than a null value.
        devMode = "${intent.getStringExtra("dev_mode")}"
        isMpp = intent.getBooleanExtra("is_mpp", false)
        netStatus = intent.getBooleanExtra("net_status", false)

        mBinding.slideRecyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter is created with the activity, so it exists before it is bound here.
        nodeAdapter.bindToRecyclerView(mBinding.slideRecyclerView)

        findViewById<ImageButton>(R.id.blue_back).setOnClickListener { onBackPressed() }
        mBinding.iconView.setImageResource(2131624726)

        mBinding.buttonRight.setOnClickListener { openSearchView() }
        mBinding.labelOne.setOnClickListener { closeSearch() }

        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                searchText = s.toString()
                // Each keystroke re-filters the cached topology without a new network load.
                filterNodes()
            }
        })

        nodeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as NodeInfo
            when (view.id) {
                R.id.label_three -> {
                    // Clears the mark before the dialog opens, so the remove control is hidden
                    // while the user confirms.
                    nodeAdapter.setDelete(-1)
                    showNodeDialog(item)
                }
                R.id.node_action -> {
                    val bundle = Bundle()
                    bundle.putSerializable("nodeInfo", item)
                    // Passes the whole unfiltered node list, or null if no topology has loaded
                    // yet.
                    bundle.putSerializable("nodeInfoAll", meshTopology?.node_list as Serializable?)
                    bundle.putBoolean("net_status", netStatus)
                    bundle.putString("mainSn",mainNode?.sn)
                    toNextActivity(MeshNodeDetailsActivity::class.java, bundle)
                }
            }
        }

        nodeAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (!deleteLocked) nodeAdapter.setDelete(position)
            // Returning true consumes the long press.
            true
        }

        mBinding.labelThree.setOnClickListener { selectTab(tabAll) }
        mBinding.labelSix.setOnClickListener { selectTab(tabOnline) }
        mBinding.labelFive.setOnClickListener { selectTab(tabOffline) }

        mBinding.refreshLayout.setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh(2000)
            presenter.loadMeshDevs()
        }

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Used by openSearchView as the expanded width of the search box.
        searchWidth = dm.widthPixels

        startPolling()
        // Runs after the binding and listeners are set up, because filterNodes reads the binding
        // and currentTab.
        selectTab(tabAll)
    }

    fun selectTab(tabId: Int) {
        mBinding.labelThree.isSelected = tabId == 0
        mBinding.labelSix.isSelected = tabId == 1
        mBinding.labelFive.isSelected = tabId == 2
        mBinding.labelThree.typeface = if (tabId == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBinding.labelSix.typeface = if (tabId == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBinding.labelFive.typeface = if (tabId == 2) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        currentTab = tabId
        filterNodes()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling subscription so ticks stop reaching the presenter after the screen is
        // gone.
        RxUtils.dispose(mDisposable)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    override fun onLoadFinished() {
        hideDialog()
    }

    override fun showFail() {
    }

    override fun onMeshDevsLoaded(meshDevs: MeshTopologyBean) {
        meshTopology = meshDevs
        // A load started by polling may finish while a pull-to-refresh is still showing, so the
        // spinner is ended here as well.
        if (mBinding.refreshLayout.isRefreshing)
            mBinding.refreshLayout.finishRefresh()
        filterNodes()
    }

    override fun onNetworkLost() {
        // Sets the flag that the next details screen receives as net_status.
        netStatus = true
    }

    override fun onNetworkRestored() {
        netStatus = false
    }

    override fun onDeleteSuccess() {
        if (isMpp) {
            // In MPP mode the stored host URL is blanked after a remove. The list itself updates
            // on the next poll, because nothing reloads here.
            NetworkHelper.getInstance().deviceHostUrl = ""
        }
        nodeAdapter.setDelete(-1)
        // Dismisses the progress message that showNodeDialog opened when the request was sent.
        hideDialog()
    }

    fun showNodeDialog(node: NodeInfo) {
        val view = LayoutInflater.from(mContext).inflate(2131493257, null)
        val label_two = view.findViewById<TextView>(2131300255)
        val label_three = view.findViewById<TextView>(2131300246)
        val positiveButton = view.findViewById<Button>(R.id.btn_confirm)
        val negativeButton = view.findViewById<Button>(R.id.btn_cancel)

        positiveButton.setText(2131821364)
        negativeButton.setText(2131821276)
        label_two.setText(2131822931)
        label_three.setText(if (isMpp) 2131821363 else 2131821362)

        // Not cancelable, so only the two buttons close the dialog.
        DialogPlus.newDialog(mContext)
            .setContentHolder(ViewHolder(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(2131231020)
            .setOnClickListener { dialog, v ->
                when (v.id) {
                    R.id.btn_confirm -> {
                        dialog.dismiss()
                        // The request carries the current project id and one entry with type
                        // "mesh", the node's serial and its mesh_id.
                        val req = NodeRemoveBody()
                        req.id = PrefsStore.getCurManageProjectId()
                        val snBean = NodeRemoveBody.SnListBean()
                        snBean.dev_type = "mesh"
                        snBean.sn = node.sn
                        snBean.mesh_id = node.mesh_id
                        req.setSnBean(snBean)
                        presenter.deleteNode(req)

                        // Shown right after the request is sent; onDeleteSuccess and
                        // onLoadFinished both call hideDialog.
                        showCustomMsgDialog(2131821086)
                    }
                    R.id.btn_cancel -> {
                        dialog.dismiss()
                    }
                }
            }
            .create()
            .show()
    }

    // A touch down while a delete button is shown may hide it and swallow the event
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked. Later events of the same gesture always go through super.
        if (ev.action == MotionEvent.ACTION_DOWN && nodeAdapter.getDelete() != -1) {
            // A touch that lands outside the marked row's label_three clears the mark and returns
            // false, so the press is not passed on to any view. A touch on label_three keeps the
            // mark and is dispatched as usual.
            if (!ViewUtils.isTouchInside(nodeAdapter.getViewByPosition(nodeAdapter.getDelete(), R.id.label_three), ev)) {
                nodeAdapter.setDelete(-1)
            } else {
                return super.dispatchTouchEvent(ev)
            }
            return false
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }
}
