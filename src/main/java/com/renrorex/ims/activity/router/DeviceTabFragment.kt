package com.renrorex.ims.activity.router

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.devlist.DevTypeListActivity
import com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean

/**
 * The project's devices: every device of the router project on the main screen, or the devices of
 * one type when a device-type list hosts it. The host holds the maintain list; this tab shows it.
 */
class DeviceTabFragment : Fragment() {

    companion object FACTORY {
        @JvmStatic
        fun newInstance(isMain: Boolean, devType: String): DeviceTabFragment = DeviceTabFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isMain", isMain)
                putString("devType", devType)
            }
        }
    }

    private var typeName = ""
    private var userVisible = false
    private val adapter = DeviceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        typeName = arguments?.getString("devType").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@DeviceTabFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.emptyView = layoutInflater.inflate(R.layout.empty_view, view as ViewGroup, false)
        refreshList()
    }

    /** Lists again only while the tab is the one shown. */
    fun onVisibilityChanged(visible: Boolean) {
        userVisible = visible
        if (visible) refreshList()
    }

    fun refreshList() {
        if (view == null) return
        adapter.setNewData(devices().toMutableList())
    }

    /** A failed load leaves the list empty rather than showing stale rows. */
    fun resizeList(hasData: Boolean) {
        if (!hasData && view != null) adapter.setNewData(mutableListOf())
    }

    fun reloadRule() = refreshList()

    fun resetTab() {
        typeName = arguments?.getString("devType").orEmpty()
        refreshList()
    }

    fun applyRecordResult() = refreshList()

    fun deleteSuccess() = refreshList()

    fun selectTypeByName(name: String) {
        typeName = name
        refreshList()
    }

    private fun devices(): List<MaintainBean> = when (val host = activity) {
        // The device-type list has already filtered its devices by type.
        is DevTypeListActivity -> host.routers
        is RouterMainActivity -> host.getMaintainList()?.result.orEmpty()
            .filter { typeName.isEmpty() || it.devType == typeName }
        else -> emptyList()
    }

    private class DeviceAdapter : BaseQuickAdapter<MaintainBean, BaseViewHolder>(R.layout.item_device_tab) {
        override fun convert(helper: BaseViewHolder, item: MaintainBean) {
            helper.setText(R.id.tv_device_name, item.devName.orEmpty().ifEmpty { item.mode.orEmpty() })
                .setText(R.id.tv_device_mode, item.mode.orEmpty())
                .setText(R.id.tv_device_sn, "SN: " + item.sn.orEmpty())
                .setText(R.id.tv_device_status, if (item.status == 1) R.string.device_detail_device_online else R.string.device_detail_device_offline)
        }
    }
}
