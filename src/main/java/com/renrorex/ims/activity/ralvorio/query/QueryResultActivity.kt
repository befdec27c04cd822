/*
 * Shows the device summary for a ResultList passed in by ManualQueryActivity and routes the user
 * to the matching detail screen. initActivity copies the extra into fields, populateView renders
 * them, and the click handlers either open web pages or ask QueryPresenter for the project's
 * devices. The presenter replies through NodeListView: showNodes for mesh devices and
 * showMaintainList for all others. Each reply finds the device by mSn and starts the detail
 * activity for its type.
 */
package com.renrorex.ims.activity.ralvorio.query

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.CommonWebViewActivity
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.mesh.node.details.MeshNodeDetailsActivity
import com.renrorex.ims.activity.monitor.MonitorDetailActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.bridge.BridgeDetailActivity
import com.renrorex.ims.activity.router.gateway.GateWayActivity
import com.renrorex.ims.activity.router.microdetail.MicroDetailActivity
import com.renrorex.ims.activity.router.switchdetail.SwitchDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.ResultList
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.StatusPanelBinding
import app.db.PrefsStore
import app.util.ViewUtils

class QueryResultActivity : BaseActivity<QueryPresenter>(), NodeListView {

    /**
     * Serial number from the result. Because it is lateinit, the queryResult extra must be present
     * before showMaintainList or showNodes compare against it.
     */
    private lateinit var mSn: String
    private var mac: String? = null
    /**
     * Each of these fields is copied from the ResultList in initActivity and then read by
     * populateView and the click handlers.
     */
    private var isOnline = false
    private var isCloudManaged = false
    private var mode = ""
    private var deviceType = ""
    private var productUrl = ""
    private var projectName = ""
    private var projectId = 0
    private var typeFlag = 0
    private val binding: StatusPanelBinding by lazy {
        StatusPanelBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Fixed page opened by the count_text tap; unlike productUrl it is not checked for emptiness.
     */
    private val serviceUrl = "https://www.vendor.example/service/servicelocator.html"

    override fun getContentViewResId(): Int = R.layout.activity_query_result

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.includedRow.textTitle.setText(R.string.manual_select_scan_type_result)

        // Missing extras skip the whole block. The defaults stay in place (offline, not
        // cloud-managed, empty strings, zero ids) and mSn is left unset.
        intent.extras?.let { extras ->
            (extras.getSerializable("queryResult") as ResultList).apply {
                // Online means onlineStatus is 0, and cloud-managed means cloudManageStatus is 1.
                // Any other values give offline and not managed.
                isOnline = onlineStatus == 0
                // Inside apply, bare names resolve to ResultList's own properties, so same-named
                // activity fields need the this@QueryResultActivity qualifier. Without it the line
                // would assign the property to itself.
                this@QueryResultActivity.productUrl = productUrl
                isCloudManaged = cloudManageStatus == 1
                this@QueryResultActivity.mode = mode
                deviceType = type
                this@QueryResultActivity.projectName = projectName
                this@QueryResultActivity.projectId = projectId
                typeFlag = type_flag
                mSn = sn
                this@QueryResultActivity.mac = mac
                // Tells NetworkHelper the device is bound only when type_flag is 9.
                NetworkHelper.getInstance().setDeviceBound(typeFlag == 9)
            }
        }
        populateView()
        setupListeners()
    }

    private fun setupListeners() {
        setOnClickHandlers(
            binding.includedRow.btnBack,
            binding.contentLayout,
            binding.timeText,
            binding.countText
        ) { v ->
            when (v.id) {
                R.id.btn_back -> finish()
                // Only devices not under cloud management fetch the project's device list; for
                // cloud-managed ones the tap does nothing. The project id is stored in PrefsStore
                // before the request. Mesh devices load the topology, answered in showNodes, and
                // every other type loads the maintain list, answered in showMaintainList.
                R.id.content_layout_6 -> {
                    if (!isCloudManaged) {
                        PrefsStore.setCurManageProjectId(projectId)
                        if (TextUtils.equals(deviceType, "mesh")) {
                            presenter.loadMeshTopology()
                        } else {
                            presenter.loadMaintainList()
                        }
                    }
                }
                R.id.time_text -> {
                    // A null or empty product URL shows an error toast instead of opening the web
                    // view.
                    if (productUrl.isNullOrEmpty()) {
                        ToastUtils.showToast(R.string.get_url_error)
                    } else {
                        val bundle = Bundle().apply {
                            putString("webViewUrl", productUrl)
                        }
                        toNextActivity(CommonWebViewActivity::class.java, bundle)
                    }
                }
                R.id.count_text_2 -> {
                    val bundle = Bundle().apply {
                        putString("webViewUrl", serviceUrl)
                    }
                    toNextActivity(CommonWebViewActivity::class.java, bundle)
                }
            }
        }
    }

    private fun populateView() {
        // Unknown or empty types fall through to the wireless_apil label. The comparison is exact
        // and case-sensitive, so "AP" does not match "ap".
        binding.detailText.text = when {
            TextUtils.equals("router", deviceType) -> getString(R.string.router)
            TextUtils.equals("ap", deviceType) -> getString(R.string.ap)
            TextUtils.equals("switch", deviceType) -> getString(R.string.switch_device)
            TextUtils.equals("nvr", deviceType) -> getString(R.string.monitor)
            TextUtils.equals("cpe", deviceType) -> getString(R.string.bridge)
            else -> getString(R.string.wireless_apil)
        }
        binding.labelText.text = projectName
        // These three views are hidden for cloud-managed devices and shown otherwise.
        binding.panelLayout.visibility = if (isCloudManaged) View.GONE else View.VISIBLE
        binding.footerLayout.visibility = if (isCloudManaged) View.GONE else View.VISIBLE
        binding.statusText.visibility = if (isCloudManaged) View.GONE else View.VISIBLE
        binding.subtitleText.text = mode
        // Glide loads the remote image for the model, with the local icon from ViewUtils as both
        // placeholder and error image. The !! throws if getInstance() returns null.
        Glide.with(mContext)
            .load(RenrorexApplication.getInstance()!!.getDeviceImage(mode))
            .placeholder(ViewUtils.getDeviceIcon(mode, deviceType))
            .error(ViewUtils.getDeviceIcon(mode, deviceType))
            .into(binding.iconImage)
        binding.valueText.setText(if (isOnline) R.string.device_detail_device_online else R.string.device_detail_device_offline)
        binding.valueText.setTextColor(resources.getColor(if (isOnline) R.color.color_green_fe else R.color.color_FF8A2F))

        // The status line is a fixed prefix plus the management state, and only the state part is
        // coloured. For example, a 7-character prefix and a 5-character state give a span from 7
        // to 12. SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end take the colour too.
        SpannableString(
            getString(R.string.manual_select_scan_type_result_status) +
                    getString(if (isCloudManaged) R.string.under_management else R.string.unundermanaged)
        ).apply {
            setSpan(
                ForegroundColorSpan(
                    resources.getColor(
                        if (isCloudManaged) R.color.color_00AEFF else R.color.color_2DD9E3
                    )
                ),
                getString(R.string.manual_select_scan_type_result_status).length,
                this.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }.also { binding.titleText.text = it }

        // Both views are always hidden after rendering, including countText, whose tap handler
        // opens the service page.
        binding.actionText.visibility = View.GONE
        binding.countText.visibility = View.GONE
    }

    override fun createPresenter(): QueryPresenter {
        return QueryPresenter(this)
    }

    override fun showMaintainList(beans: ArrayList<MaintainListResp.MaintainBean>?) {
        // A null list ends without navigation, and so does a list with no matching serial.
        if (beans == null) return
        // The labelled break stops at the first navigation, so at most one detail screen opens per
        // call.
        loop@ for (bean in beans) {
            if (TextUtils.equals(bean.getSn(), mSn)) {
                val bundle = Bundle().apply {
                    putSerializable("info", bean)
                }
                when {
                    // Branch order decides the screen. A "switch" devType wins over any subType,
                    // the v7 and wrouter subTypes win over ap, nvr and cpe, and any other matching
                    // bean goes to GateWayActivity. For wrouter, nodeType 0 sends "wrouter" and
                    // any other value sends "wrouter_child".
                    bean.getDevType().equals("switch") -> {
                        toNextActivity(SwitchDetailActivity::class.java, bundle)
                        break@loop
                    }
                    bean.getSubType()?.equals("v7") == true -> {
                        bundle.putString("modeType", "v7")
                        toNextActivity(MicroDetailActivity::class.java, bundle)
                        break@loop
                    }
                    bean.getSubType()?.equals("wrouter") == true -> {
                        bundle.putString(
                            "modeType",
                            if (bean.getNodeType() == 0) "wrouter" else "wrouter_child"
                        )
                        toNextActivity(MicroDetailActivity::class.java, bundle)
                        break@loop
                    }
                    bean.getDevType().equals("ap") -> {
                        toNextActivity(ApDetailActivity::class.java, bundle)
                        break@loop
                    }
                    bean.getDevType().equals("nvr") -> {
                        toNextActivity(MonitorDetailActivity::class.java, bundle)
                        break@loop
                    }
                    bean.getDevType().equals("cpe") -> {
                        toNextActivity(BridgeDetailActivity::class.java, bundle)
                        break@loop
                    }
                    else -> {
                        toNextActivity(GateWayActivity::class.java, bundle)
                        break@loop
                    }
                }
            } else if (bean.getDevType().equals("cpe") && bean.getChild_nodes().isNotEmpty()) {
                for (child in bean.getChild_nodes()) {
                    if (TextUtils.equals(child.getSn(), mSn)) {
                        val bundle = Bundle().apply {
                            putSerializable("info", child)
                        }
                        toNextActivity(BridgeDetailActivity::class.java, bundle)
                        break@loop
                    }
                }
            }
        }
    }

    override fun showNodes(nodes: ArrayList<NodeInfo>) {
        var currentNode: NodeInfo? = null
        var masterNode: NodeInfo? = null
        // One pass picks both nodes, and if several nodes qualify, the last one wins for each. For
        // example, nodes [A with type 0, B with type 1 and serial mSn] give master A and current
        // B.
        nodes.forEach { node ->
            if (node.getNode_type() == 0) masterNode = node
            if (TextUtils.equals(node.getSn(), mSn)) currentNode = node
        }
        // If no node matches mSn, nodeInfo is null, and with no type-0 node, mainSn is an empty
        // string. net_status is always true from this screen, and the full list goes along as
        // nodeInfoAll.
        val bundle = Bundle().apply {
            putSerializable("nodeInfo", currentNode)
            putSerializable("nodeInfoAll", nodes)
            putBoolean("net_status", true)
            putString("mainSn", masterNode?.getSn() ?: "")
        }
        toNextActivity(MeshNodeDetailsActivity::class.java, bundle)
    }

    companion object
}
