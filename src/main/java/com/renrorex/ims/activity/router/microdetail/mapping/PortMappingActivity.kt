/*
 * Lists the gateway's port mapping entries and lets the user edit one, add one or delete one. The
 * presenter loads the configuration on resume. onLoadSuccess stores the sn, the manage mode, the
 * entry limit and the entries, and each of these travels in a Bundle to EditPortMappingActivity.
 * Deleting relies on a selection held in PortMappingAdapter. A long press on the delete area
 * selects a row and shows its delete button, and a tap on that button sends the request. Taps
 * elsewhere and scrolling reset the selection to -1.
 */
package com.renrorex.ims.activity.router.microdetail.mapping

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.router.GatewayConfigBean
import com.renrorex.ims.network.bean.router.GatewayConfigBody
import com.renrorex.ims.network.bean.router.IfStatus
import com.renrorex.ims.network.bean.router.PortConfig
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import app.ui.binding.ContentPanelBinding
import app.db.PrefsStore
import logging.logE
import java.io.Serializable
import kotlin.LazyThreadSafetyMode

class PortMappingActivity : BaseActivity<PortMappingPresenter>(), PortMappingView {

    companion object

    /**
     * The first access inflates ContentPanelBinding and sets its root as the content view, so the
     * first access in initActivity builds the screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ContentPanelBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val adapter = PortMappingAdapter(null)

    /**
     * This is the upper limit on entries that the add action allows. It is replaced by the
     * server's max_port_config when that value is positive.
     */
    private var maxPortCount = 20

    private var localManage = false

    /**
     * This is the gateway serial number from the last successful load. It stays empty until then
     * and is passed to the editor and put into delete requests.
     */
    private var sn = ""

    private val portConfigs = mutableListOf<PortConfig>()

    private var devicePorts: MutableList<IfStatus.DevicePort> = mutableListOf()

    override fun createPresenter() = PortMappingPresenter(this)

    override fun getContentViewResId() = R.layout.activity_micro_port_mapping

    override fun initActivity(savedInstanceState: Bundle?) {
        // If the caller passed no port list, the screen closes and returns before any view is set
        // up.
        devicePorts = intent.getSerializableExtra("portData") as MutableList<IfStatus.DevicePort>? ?: run {
            onBackPressed()
            logE("device ports must supported!")
            return
        }
        setColor(R.color.color_white)
        binding.headerBinding.firstText.setText(getString(R.string.portMapping))
        binding.headerBinding.firstButton.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ScrollDismissListener(binding.recyclerView, this))
        binding.recyclerView.setOnClickListener { adapter.setSelectedPosition(-1) }
        initEvent()
        showSkeletonView()
    }

    private fun initEvent(){
        // With no row selected, a tap opens the editor for that position. With another row
        // selected, the tap only clears the selection. Tapping the selected row itself does
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.getSelectedPosition() == -1) {
                toNextActivity(EditPortMappingActivity::class.java, Bundle().apply {
                    putString("snKey", sn)
                    putBoolean("editMappingKey", true)
                    putBoolean("localManageKey", localManage)
                    putInt("portMappingKey", position)
                    putSerializable("allMappingKey", portConfigs as Serializable)
                    putSerializable("devPortsKey", devicePorts as Serializable)
                })
            }
            if (position != adapter.getSelectedPosition()) {
                adapter.setSelectedPosition(-1)
            }
        }
        adapter.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.rl_img_delete) {
                adapter.setSelectedPosition(position)
            }
            false
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_delete) {
                showCustomConfigMsgDialog(R.string.deleting)
                // The request names the entry by conf_id and also carries the full entry as old.
                // The list itself is refreshed by the presenter's reload after a successful
                // delete.
                presenter.deleteConfig(GatewayConfigBody().apply {
                    setReq(GatewayConfigBody.Option.DELETE)
                    setMode(GatewayConfigBody.CONFIG.PORT)
                    conf_id = portConfigs[position].conf_id
                    sn = this@PortMappingActivity.sn
                    project_id = PrefsStore.getCurManageProjectId()
                    old = GatewayConfigBody.Old().apply { port_fwd = portConfigs[position] }
                })
            }
            // Any child click, delete or not, hides the delete button again.
            adapter.setSelectedPosition(-1)
        }

        binding.run {
            topLayout.setOnClickListener {
                // With the default limit of 20, a list that already holds 20 entries blocks a 21st
                // and shows the limit in a toast.
                if (portConfigs.size >= maxPortCount) {
                    ToastUtils.showToast(getString(R.string.sysMaxPortCount, maxPortCount))
                    return@setOnClickListener
                }
                toNextActivity(EditPortMappingActivity::class.java, Bundle().apply {
                    putString("snKey", sn)
                    putBoolean("editMappingKey", false)
                    putBoolean("localManageKey", localManage)
                    putSerializable("allMappingKey", portConfigs as Serializable)
                    putSerializable("devPortsKey", devicePorts as Serializable)
                })
            }
            middleLayout.setOnClickListener { topLayout.performClick() }
            leftLayout.setOnClickListener { adapter.setSelectedPosition(-1) }
        }
    }

    /**
     * 骨架屏
     */
    private fun showSkeletonView() {
        // Three placeholder rows show for at most 10 seconds. The add action stays disabled until
        // onLoadSuccess or onLoadFailed enables it.
        binding.recyclerView.skeletonAttach {
            setLayoutId(R.layout.recycler_port_mapping_item)
            setItemCount(3)
            addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.rl_img_delete)
        }.showForDuration(10_000)

        binding.topLayout.isEnabled = false
    }

    override fun onLoadFailed(code: Int) {
        hideSkeleton()
        binding.topLayout.isEnabled = true
        // The empty state is shown even if entries from an earlier load are still held in
        // portConfigs.
        binding.leftLayout.visibility = View.GONE
        binding.bottomLayout.visibility = View.VISIBLE
        logE("getPortMappingConfigFailed:$code")
    }

    override fun onLoadSuccess(result: GatewayConfigBean) {
        hideSkeleton()
        binding.topLayout.isEnabled = true
        // Manage mode 2 counts as local management, and under it the adapter attaches no delete
        // listeners.
        localManage = result.manage_mode == 2
        sn = result.sn

        // A value of 0 or less keeps the current limit, for example 20 before any positive value
        // has arrived.
        maxPortCount = if (result.max_port_config > 0) result.max_port_config else maxPortCount

        portConfigs.clear()
        portConfigs.addAll(result.port_config)

        var isEmpty = portConfigs.isEmpty()
        binding.run {
            leftLayout.visibility = if (isEmpty) View.GONE else View.VISIBLE
            bottomLayout.visibility = if (!isEmpty) View.GONE else View.VISIBLE
            recyclerView.setItemViewCacheSize(portConfigs.size)
            adapter.replaceData(portConfigs)
        }
    }

    override fun onDeleteSuccess() {
        hideConfigDialog()
        // The list refresh comes from the presenter's reload, not from this callback.
        ToastUtils.showToast(R.string.deleteSuccess)
    }

    /**
     * The deleting dialog opened before the request is closed here.
     */
    override fun onDeleteFailed(code: Int) {
        hideConfigDialog()
        logE("deleteMappingFailed:${code}")
    }

    private class ScrollDismissListener(
        private val view: RecyclerView,
        private val activity: PortMappingActivity
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Posting defers the adapter refresh until after the scroll callback, because
            // RecyclerView rejects data change notifications made during that callback.
            view.handler.post {
                activity.adapter.setSelectedPosition(-1)
            }
        }
    }

    inner class PortMappingAdapter(list: List<PortConfig>?) : BaseQuickAdapter<PortConfig, BaseViewHolder>(
        R.layout.recycler_port_mapping_item, list
    ) {

        // Position of the item whose delete button is shown, -1 for none
        private var selectedPosition = -1

        fun getSelectedPosition() = selectedPosition

        /**
         * Rows are rebound only on a change: going from 2 to -1 hides the button, while going from
         * -1 to -1 does nothing. The refresh binds rows on a later layout pass, so they already
         * see the new selectedPosition.
         */
        fun setSelectedPosition(position: Int) {
            if (selectedPosition != position)
                replaceData(mData)
            selectedPosition = position
        }

        override fun convert(holder: BaseViewHolder, item: PortConfig) {
            // The delete button shows only on the row whose index in mData equals
            // selectedPosition. Status 1 shows as open in green, and any other value shows as
            // closed in gray.
            holder.setText(R.id.tv_mapping_name, if (item.name.isNullOrEmpty()) getString(R.string.unknown) else item.name)
                .setText(R.id.tv_wan_port, "${getString(R.string.wanPort)} ${getString(R.string.globalWan, item.wan)}")
                .setText(R.id.tv_out_port,  "${getString(R.string.outPort)} ${item.out_port}")
                .setText(R.id.tv_status, if (item.status == 1) R.string.open else R.string.close)
                .setTextColor(R.id.tv_status, ContextCompat.getColor(mContext, if(item.status == 1) R.color.color_green else R.color.color_gray))
                .setBackgroundColor(R.id.tv_status, ContextCompat.getColor(mContext, if(item.status == 1) R.color.color_green_bg else R.color.color_white))
                .setGone(R.id.tv_delete, mData.indexOf(item) == selectedPosition)
            // Under local management neither the long press nor the delete button is wired, so
            // entries cannot be deleted from this list.
            if (!localManage) {
                holder.addOnLongClickListener(R.id.rl_img_delete)
                        .addOnClickListener(R.id.tv_delete)
            }
        }
    }
}
