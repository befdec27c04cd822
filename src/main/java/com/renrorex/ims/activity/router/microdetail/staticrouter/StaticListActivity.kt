/*
 * Shows a device's static routes in two tabs, system routes (creator 0) and custom routes (creator
 * 1), and lets the user add, open, switch or delete custom ones. initActivity wires the views,
 * asks the presenter for interfaces and shows a skeleton until onConfigLoaded delivers the gateway
 * config. That config fills allRoutes, and refreshRoutes filters it into displayRoutes for the
 * adapter. Row taps build request bodies from displayRoutes and pass them to the presenter, whose
 * callbacks close the waiting dialog. A long press marks one row through the adapter's delete
 * field, and dispatchTouchEvent clears the mark when a press lands outside that row's iv_curing
 * view.
 */
package com.renrorex.ims.activity.router.microdetail.staticrouter

import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.microdetail.staticrouter.edit.StaticAddEditActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.RouteSwitch
import com.renrorex.ims.network.bean.router.GatewayConfigBean
import com.renrorex.ims.network.bean.router.GatewayConfigBody
import com.renrorex.ims.network.bean.router.RouteConfig
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import contract.StaticListView
import app.db.PrefsStore
import app.ui.binding.ListScreenBinding3
import app.util.ViewUtils
import java.util.Collections

class StaticListActivity : BaseActivity<StaticRouterPresenter>(), StaticListView {

    private lateinit var mBinding: ListScreenBinding3

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    /**
     * Stays null until a non-null config arrives; it is sent as sn in every request and in every
     * bundle.
     */
    private var serialNumber: String? = null
    private var devMode: String? = null
    private var local = false
    /**
     * Keeps the chosen tab so onConfigLoaded redraws the same tab; false, the custom tab, is where
     * the screen starts.
     */
    private var showingSystem = false
    /**
     * Keys under which the ports, route list, limit and row position are put into the bundle for
     * StaticAddEditActivity.
     */
    private val portDataKey = "portData"
    private val configAllKey = "configAll"
    private val maxKey = "max"
    private val indexKey = "index"

    private val adapter = Adapter()
    /**
     * Replaced by the config's max_route_config only when it is positive, so a config value of 0
     * keeps 10.
     */
    private var maxRouteCount = 10
    /**
     * setPortList appends each received entry here, and the whole list goes to the edit screen.
     */
    private val portList = ArrayList<String>()
    /**
     * Replaced, not merged, on each non-null config, and sorted by RouteConfig's own ordering.
     */
    private var allRoutes = ArrayList<RouteConfig>()
    /**
     * Positions from the adapter's click callbacks index into this list, so it must hold exactly
     * what the adapter shows.
     */
    private var displayRoutes = ArrayList<RouteConfig>()

    class Adapter : BaseQuickAdapter<RouteConfig, BaseViewHolder>(R.layout.item_custom_list_layout) {

        // Position of the row whose rl_delete is visible, or -1 for none; the setter redraws every
        // row so a previously marked row hides its view again.
        var delete = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder?, item: RouteConfig?) {
            val ipText = mContext.getString(R.string.text_ip) + " " + item!!.out_addr
            val networkText = mContext.getString(R.string.text_network_address) + " " + item.dest_wan_seg + "/" + ViewUtils.maskToPrefixLength(item.mask)
            val gatewayText = mContext.getString(R.string.text_gateway) + " " + item.next_jump
            // A custom route with an empty name shows text_static, any other route with an empty
            // name shows text_no_name.
            val title = if (item.creator == 1) {
                if (item.name.isEmpty()) mContext.getString(R.string.text_static) else item.name
            } else {
                if (item.name.isEmpty()) mContext.getString(R.string.text_no_name) else item.name
            }
            // The toggle is checked only for status 1, shang_text stays hidden on the first row
            // only, and rl_delete shows only on the row equal to delete.
            helper
                ?.setText(R.id.tv_title, title)
                ?.setText(R.id.tv_item_ip_text, ipText)
                ?.setText(R.id.tv_item_subnet_text, networkText)
                ?.setText(R.id.tv_item_gateway_text, gatewayText)
                ?.setGone(R.id.tv_my, item.creator == 1)
                ?.setGone(R.id.tv_my, item.creator == 1)
                ?.setGone(R.id.swicth_button, item.creator == 1)
                ?.setChecked(R.id.toggle_button, item.status == 1)
                ?.addOnClickListener(R.id.rl)
                ?.setVisible(R.id.shang_text, helper.layoutPosition != 0)
                ?.setVisible(R.id.rl_delete, helper.layoutPosition == delete)
                ?.addOnClickListener(R.id.iv_curing)
                ?.addOnClickListener(R.id.toggle_button)
                ?.addOnLongClickListener(R.id.rl)
        }
    }

    override fun getContentViewResId(): Int = R.layout.activity_static_router

    /**
     * The binding is set as content before findViewById runs, so the title and back views exist
     * when they are looked up.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.pageBacColor)
        mBinding = ListScreenBinding3.inflate(layoutInflater)
        local = intent.getBooleanExtra("local", false)
        devMode = intent.getStringExtra("devMode")
        setContentView(mBinding.root)
        titleView = findViewById(R.id.uni_title_text)
        backButton = findViewById(R.id.uni_back_button)
        titleView?.text = getString(R.string.text_routing)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // Binding to the RecyclerView also lets getViewByPosition in dispatchTouchEvent find row
        // views.
        adapter.bindToRecyclerView(mBinding.recyclerView)
        bindListeners()
        presenter.loadInterfaces()
        showSkeletonView()
    }

    /**
     * Shows three placeholder rows for up to ten seconds and disables the add header until
     * onConfigLoaded enables it again.
     */
    private fun showSkeletonView() {
        skeletonAttach(mBinding.recyclerView) { builder ->
            builder.setLayoutId(R.layout.item_custom_list_layout)
            builder.setItemCount(3)
            builder.addIdFilter(
                ViewFilter.FilterType.IGNORE_SELF,
                R.id.root_toggle_button, R.id.rl
            )
        }.showForDuration(10000)
        mBinding.headerLayout.isEnabled = false
    }

    override fun setPortList(list: List<String>?) {
        list?.forEach { portList.add(it) }
    }

    override fun createPresenter(): StaticRouterPresenter = StaticRouterPresenter(this)

    /**
     * The skeleton is hidden and the header enabled even for a null config; then the earlier
     * routes, sn and limit stay and only the current tab is redrawn.
     */
    override fun onConfigLoaded(config: GatewayConfigBean?) {
        hideSkeleton()
        mBinding.headerLayout.isEnabled = true
        if (config != null) {
            // The cast needs route_config to be an ArrayList at run time, or a ClassCastException
            // is thrown.
            allRoutes = config.route_config as ArrayList<RouteConfig>
            Collections.sort(allRoutes)
            serialNumber = config.sn
            maxRouteCount = if (config.max_route_config > 0) config.max_route_config else 10
        }
        refreshRoutes(showingSystem)
    }

    /**
     * Tapping titleText selects the system tab and actionText the custom tab; headerLayout and
     * bodyLayout both start adding a route.
     */
    fun bindListeners() {
        findViewById<ImageButton>(R.id.uni_back_button).setOnClickListener { onBackClick(it) }
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i -> onItemChildClick(baseQuickAdapter, view, i) }
        adapter.setOnItemChildLongClickListener { baseQuickAdapter, view, i -> onItemChildLongClick(baseQuickAdapter, view, i) }
        mBinding.titleText.setOnClickListener { onSystemTabClick(it) }
        mBinding.actionText.setOnClickListener { onCustomTabClick(it) }
        mBinding.headerLayout.setOnClickListener { onAddClick(it) }
        mBinding.bodyLayout.setOnClickListener { onAddFabClick(it) }
    }

    /**
     * Styles the chosen tab bold, refills displayRoutes and sets the empty or list layout; with
     * creators [0, 1, 1] and systemTab false, two routes show along with the footer and divider.
     */
    fun refreshRoutes(systemTab: Boolean) {
        mBinding.actionText.isSelected = !systemTab
        mBinding.actionText.typeface = if (!systemTab) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        mBinding.titleText.isSelected = systemTab
        mBinding.titleText.typeface = if (systemTab) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        displayRoutes.clear()
        // creator 0 marks system routes, 1 custom ones
        for (route in allRoutes) {
            if (systemTab) {
                if (route.creator == 0) {
                    displayRoutes.add(route)
                }
            } else if (route.creator == 1) {
                displayRoutes.add(route)
            }
        }
        // With no routes the toolbar shows a message, and bodyLayout, the add entry, appears only
        // on the custom tab.
        if (displayRoutes.isEmpty()) {
            mBinding.footerLayout.visibility = View.GONE
            mBinding.divider.visibility = View.GONE
            mBinding.toolbarLayout.visibility = View.VISIBLE
            mBinding.bodyLayout.visibility = if (systemTab) View.GONE else View.VISIBLE
            mBinding.subtitleText.text = getString(if (systemTab) R.string.text_no_router else R.string.text_no_custom_router)
        } else {
            mBinding.toolbarLayout.visibility = View.GONE
            mBinding.footerLayout.visibility = if (!systemTab) View.VISIBLE else View.GONE
            mBinding.divider.visibility = if (systemTab) View.GONE else View.VISIBLE
        }
        adapter.setNewData(displayRoutes)
    }

    private fun onBackClick(v: View) = onBackPressed()

    private fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            // Builds a DELETE request carrying the route's conf_id, sn, project id and the route
            // itself as old; the outcome arrives in onDeleteResult.
            R.id.iv_curing -> {
                showCustomConfigMsgDialog(R.string.text_config_waiting)
                val bean = displayRoutes[i]
                val body = GatewayConfigBody()
                body.setReq(GatewayConfigBody.Option.DELETE)
                body.setMode(GatewayConfigBody.CONFIG.ROUTE)
                body.conf_id = bean.conf_id
                body.sn = serialNumber
                body.project_id = PrefsStore.getCurManageProjectId()
                val old = GatewayConfigBody.Old()
                old.route_conf = bean
                body.old = old
                presenter.saveGatewayConfig(body)
            }
            // Only non-system rows open the editor, in step 1 with the whole displayed list and
            // the row index i.
            R.id.rl -> {
                if (displayRoutes[i].creator != 0) {
                    val bundle = Bundle()
                    bundle.putString("sn", serialNumber)
                    bundle.putInt("step", 1)
                    bundle.putSerializable(configAllKey, displayRoutes)
                    bundle.putInt(indexKey, i)
                    bundle.putString("devMode", devMode)
                    bundle.putSerializable(portDataKey, portList)
                    bundle.putBoolean("local", local)
                    toNextActivity(StaticAddEditActivity::class.java, bundle)
                }
            }
            R.id.toggle_button -> {
                val bean = displayRoutes[i]
                // Show the current state until the change is saved
                (view as ToggleButton).isChecked = bean.status == 1
                showSavingConfigDialog()
                val list: MutableList<RouteSwitch.RouteBody> = ArrayList()
                // The request carries the flipped status: 0 becomes 1, and any other value becomes
                // 0.
                list.add(
                    RouteSwitch.RouteBody(
                        bean.dest_wan_seg,
                        bean.next_jump,
                        bean.out_addr,
                        bean.name,
                        bean.conf_id,
                        bean.mask,
                        bean.creator,
                        bean.priority,
                        if (bean.status == 0) 1 else 0
                    )
                )
                val routeSwitch = RouteSwitch(3, list, serialNumber, "")
                // The outcome arrives in onSaveDone, which only closes the dialog, so the toggle
                // keeps the old state until the list is loaded again.
                presenter.saveRouteSwitch(routeSwitch)
            }
        }
    }

    /**
     * Marks only non-system rows for deletion; returning false leaves the long press unconsumed.
     */
    private fun onItemChildLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        if (displayRoutes[i].creator != 0) {
            adapter.delete = i
        }
        return false
    }

    private fun onSystemTabClick(view: View) {
        showingSystem = true
        refreshRoutes(true)
    }

    private fun onCustomTabClick(view: View) {
        showingSystem = false
        refreshRoutes(false)
    }

    /**
     * Counts every non-system route in allRoutes, whatever the tab; with a limit of 10 and ten
     * custom routes it shows a toast, otherwise it opens the editor without a row index.
     */
    private fun onAddClick(view: View) {
        var customCount = 0
        if (!ViewUtils.isEmpty(allRoutes)) {
            for (route in allRoutes) {
                if (route.creator != 0) {
                    customCount++
                }
            }
        }
        if (customCount >= maxRouteCount) {
            ToastUtils.showToast(getString(R.string.text_custom_routing_max, maxRouteCount))
        } else {
            val bundle = Bundle()
            bundle.putString("sn", serialNumber)
            bundle.putInt(maxKey, maxRouteCount)
            bundle.putSerializable(portDataKey, portList)
            bundle.putSerializable(configAllKey, displayRoutes)
            bundle.putString("devMode", devMode)
            toNextActivity(StaticAddEditActivity::class.java, bundle)
        }
    }

    /**
     * Applies the same limit check and bundle as onAddClick, for the bodyLayout entry shown in the
     * empty custom tab.
     */
    private fun onAddFabClick(view: View) {
        var customCount = 0
        if (!ViewUtils.isEmpty(allRoutes)) {
            for (route in allRoutes) {
                if (route.creator != 0) {
                    customCount++
                }
            }
        }
        if (customCount >= maxRouteCount) {
            ToastUtils.showToast(getString(R.string.text_custom_routing_max, maxRouteCount))
        } else {
            val bundle = Bundle()
            bundle.putString("sn", serialNumber)
            bundle.putInt(maxKey, maxRouteCount)
            bundle.putSerializable(portDataKey, portList)
            bundle.putSerializable(configAllKey, displayRoutes)
            bundle.putString("devMode", devMode)
            toNextActivity(StaticAddEditActivity::class.java, bundle)
        }
    }

    /**
     * Success clears the delete mark; on failure the row stays marked so the user can try again.
     */
    override fun onDeleteResult(success: Boolean) {
        hideConfigDialog()
        if (success) {
            ToastUtils.showSuccess(R.string.text_delete_success)
            adapter.delete = -1
        } else {
            ToastUtils.showFailure(R.string.text_delete_fail)
        }
    }

    /**
     * The result code is not read.
     */
    override fun onSaveDone(result: Int) {
        hideConfigDialog()
    }

    /**
     * Action 0 is ACTION_DOWN; while a row is marked, a press outside its iv_curing view clears
     * the mark and returns false without passing the event on, so that press reaches no view.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == 0 && adapter.delete != -1) {
            // The lookup uses the marked position, which is only valid while displayRoutes still
            // matches the adapter.
            val deleteView = adapter.getViewByPosition(adapter.delete, R.id.iv_curing)
            return if (ViewUtils.isTouchOutside(deleteView, ev)) {
                adapter.delete = -1
                false
            } else {
                super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
