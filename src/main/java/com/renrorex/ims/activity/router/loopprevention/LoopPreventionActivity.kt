/*
 * Lets the user switch loop detection or private-router prevention for each switch of the project.
 * initActivity picks the page from the intent, gives it to the presenter and installs the matching
 * adapter. The presenter's show callbacks fill that adapter and close the loading dialog. Each
 * check box tap at once sends one LoopConfigBody for that serial, with -1 in the other numeric
 * fields. A failed save reloads through presenter.onResume() so the box returns to the stored
 * state.
 */
package com.renrorex.ims.activity.router.loopprevention

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.loopprevention.edittrustport.EditTrustPortActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.LoopConfigBody
import com.renrorex.ims.network.bean.LoopConfigResponse
import com.renrorex.ims.network.bean.PrivateConfigResponse
import com.renrorex.ims.widget.ToastUtils

/**
 * The project's switches on one of two pages, chosen by the "pageTypeKey" extra: loop detection
 * (LOOP_CONFIG) or private-router prevention (PRIVATE_CONFIG). Each row's check box turns the
 * function on or off for that switch; on the private-router page a row opens its trusted ports.
 */
class LoopPreventionActivity : BaseActivity<LoopPreventionPresenter>(), LoopPreventionView {

    /**
     * Sent as a Serializable extra under PAGE_TYPE_KEY.
     */
    enum class PageType { LOOP_CONFIG, PRIVATE_CONFIG }

    private var pageType = PageType.LOOP_CONFIG
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: TextView
    private val loopAdapter = LoopAdapter()
    private val privateAdapter = PrivateAdapter()

    override fun createPresenter() = LoopPreventionPresenter(this)

    override fun getContentViewResId(): Int = R.layout.activity_loop_prevention

    override fun initActivity(savedInstanceState: Bundle?) {
        // A missing extra, or one that is not a PageType, falls back to the loop page.
        pageType = intent.getSerializableExtra(PAGE_TYPE_KEY) as? PageType ?: PageType.LOOP_CONFIG
        presenter.pageType = pageType
        findViewById<TextView>(R.id.loop_title).setText(
            if (pageType == PageType.LOOP_CONFIG) R.string.p14_loop_prevention else R.string.p14_private_router_prevention
        )
        findViewById<View>(R.id.loop_back).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        emptyView = findViewById(R.id.loop_empty)
        listView = findViewById(R.id.loop_list)
        listView.layoutManager = LinearLayoutManager(this)
        if (pageType == PageType.LOOP_CONFIG) {
            listView.adapter = loopAdapter
            // The loop adapter registers only the check box as a clickable child, so every click
            // here is a toggle; isChecked already holds the new state.
            loopAdapter.setOnItemChildClickListener { _, view, position ->
                val info = loopAdapter.data[position]
                val loop = if ((view as CheckBox).isChecked) 1 else 0
                // Only the first field carries the value; the others are -1, the router config is
                // (-1, null), and config flag 0 marks a loop setting.
                save(info.sn, LoopConfigBody.LoopConfig(loop, -1, LoopConfigBody.LoopConfig.DefRouterConfig(-1, null), -1, -1, -1), 0)
            }
        } else {
            listView.adapter = privateAdapter
            // This adapter registers both the check box and the whole row, so the view id decides
            // between saving and opening the trusted ports.
            privateAdapter.setOnItemChildClickListener { _, view, position ->
                val info = privateAdapter.data[position]
                if (view.id == R.id.loop_item_switch) {
                    val on = if ((view as CheckBox).isChecked) 1 else 0
                    // Only the router config carries the value, and config flag 1 marks a
                    // private-router setting.
                    save(info.sn, LoopConfigBody.LoopConfig(-1, -1, LoopConfigBody.LoopConfig.DefRouterConfig(on, null), -1, -1, -1), 1)
                } else {
                    val bundle = Bundle()
                    // The edit screen receives the whole device entry under PAGE_TYPE_KEY.
                    bundle.putSerializable(PAGE_TYPE_KEY, info)
                    toNextActivity(EditTrustPortActivity::class.java, bundle)
                }
            }
        }
        // showList closes this dialog, and each load callback, success or error, calls showList.
        showLoadingDialog()
    }

    /**
     * Each save targets a single serial, wrapped in a one-element list.
     */
    private fun save(sn: String, config: LoopConfigBody.LoopConfig, configFlag: Int) {
        showSavingConfigDialog()
        presenter.saveLoopConfig(LoopConfigBody(listOf(sn), config, configFlag))
    }

    private fun showList(size: Int) {
        dismissLoadingDialog()
        emptyView.visibility = if (size == 0) View.VISIBLE else View.GONE
    }

    override fun showLoopConfig(loopResponse: LoopConfigResponse) {
        loopAdapter.setNewData(loopResponse.devs.toMutableList())
        showList(loopResponse.devs.size)
    }

    /**
     * The rows already shown stay. If the first load fails, the size is 0, so the empty text
     * appears.
     */
    override fun showLoopConfigError(code: Int) {
        showList(loopAdapter.data.size)
    }

    /**
     * Nothing is reloaded after a save, because the check box already shows the new value.
     */
    override fun showSaveSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.successfully_configure)
    }

    override fun showSaveError(code: Int) {
        hideConfigDialog()
        // The check box already moved: reload puts it back to the stored value.
        presenter.onResume()
    }

    override fun showPrivateConfig(response: PrivateConfigResponse) {
        privateAdapter.setNewData(response.devs.toMutableList())
        showList(response.devs.size)
    }

    override fun showPrivateConfigError(code: Int) {
        showList(privateAdapter.data.size)
    }

    /**
     * Both adapters use this shared binding, so both pages show name, mode and status the same
     * way.
     */
    private fun BaseViewHolder.bindDevice(name: String, mode: String, status: Int) {
        setText(R.id.loop_item_name, name)
        setText(R.id.loop_item_mode, mode)
        // Status 1 is online, anything else offline; an offline switch can't be set.
        setText(R.id.loop_item_status, if (status == 1) R.string.p14_online else R.string.p14_offline)
        // The check box is disabled for an offline switch, so it can't send a save.
        getView<View>(R.id.loop_item_switch).isEnabled = status == 1
        addOnClickListener(R.id.loop_item_switch)
    }

    inner class LoopAdapter : BaseQuickAdapter<LoopConfigResponse.LoopConfigInfo, BaseViewHolder>(R.layout.item_loop_prevention, null) {
        override fun convert(helper: BaseViewHolder, item: LoopConfigResponse.LoopConfigInfo) {
            helper.bindDevice(item.name, item.mode, item.status)
            // The loop page has no trusted ports, so that line is hidden.
            helper.setGone(R.id.loop_item_ports, false)
            helper.setChecked(R.id.loop_item_switch, item.loop == 1)
        }
    }

    inner class PrivateAdapter : BaseQuickAdapter<PrivateConfigResponse.PrivateConfigInfo, BaseViewHolder>(R.layout.item_loop_prevention, null) {
        override fun convert(helper: BaseViewHolder, item: PrivateConfigResponse.PrivateConfigInfo) {
            helper.bindDevice(item.name, item.mode, item.status)
            helper.setText(R.id.loop_item_ports, getString(R.string.p14_trust_ports, item.getTrustPortStr()))
            helper.setChecked(R.id.loop_item_switch, item.routerSwitch == 1)
            // The whole row is clickable only on the private-router page, where it opens the
            // trusted ports.
            helper.addOnClickListener(R.id.loop_item)
        }
    }

    companion object {
        const val PAGE_TYPE_KEY = "pageTypeKey"
    }
}
