/*
 * Shows the rows of one device-tab page. Its parent must be the device tab, because each listing
 * reads that tab's devices, mode, keyword and edit state afresh. refreshList filters by kind, then
 * mode, then keyword, and hands the adapter a new list. While the tab edits remarks, each row's
 * EditText writes into the remarks map through a watcher. buildRemarkBody later turns that map
 * into the save request, and clearRemarks empties it.
 */
package com.renrorex.ims.activity.router

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.db.PrefsStore
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.monitor.MonitorDetailActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.bridge.BridgeDetailActivity
import com.renrorex.ims.activity.router.gateway.GateWayActivity
import com.renrorex.ims.activity.router.microdetail.MicroDetailActivity
import com.renrorex.ims.activity.router.microdetail.MicroNodeActivity
import com.renrorex.ims.activity.router.switchdetail.SwitchDetailActivity
import com.renrorex.ims.network.bean.BatchRemarkBody
import com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean
import com.renrorex.ims.widget.ToastUtils
import java.io.Serializable
import java.util.Locale

/**
 * One page of the device tab: the devices of one kind ("All" for every device), in the tab's list
 * mode (all, online, offline) and, while the tab searches, those whose name, model or SN hold the
 * keyword. A row opens the device's own screen; while the tab edits remarks, rows take new names.
 */
class FragmentDeviceList : Fragment() {

    companion object {
        /**
         * The kind goes into the arguments, so a page the system recreates keeps it.
         */
        fun newInstance(kind: String): FragmentDeviceList = FragmentDeviceList().apply {
            arguments = Bundle().apply { putString("kind", kind) }
        }
    }

    /**
     * Without the argument the page shows every kind.
     */
    private val kind get() = arguments?.getString("kind") ?: "All"
    /**
     * The adapter lives as long as the fragment, and each new view reattaches this same instance.
     */
    private val adapter = DeviceAdapter()
    private lateinit var emptyText: TextView

    /** Remarks typed while editing, by SN. */
    private val remarks = mutableMapOf<String, String>()

    /**
     * The cast fails when the page is not a child of the device tab.
     */
    private val tab get() = parentFragment as FragmentRouterList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@FragmentDeviceList.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty view is inflated against the list for its layout params but not attached. The
        // adapter shows it in place of rows when the data is empty.
        val empty = layoutInflater.inflate(R.layout.empty_view, view as ViewGroup, false)
        emptyText = empty.findViewById(R.id.empty_text)
        adapter.emptyView = empty
        // Taps are ignored while editing, so the rows' EditTexts take the input.
        adapter.setOnItemClickListener { _, _, position ->
            if (!tab.isEditing) openDevice(adapter.data[position])
        }
        refreshList()
    }

    /** The devices of this page's kind. */
    private fun pageDevices(): List<MaintainBean> =
        tab.devices().filter { kind == "All" || FragmentRouterList.kindOf(it.devType) == kind }

    /**
     * Only status 1 counts as online, matching the mode filter in refreshList.
     */
    fun hasOnlineDevice(): Boolean = pageDevices().any { it.status == 1 }

    fun refreshList() {
        // The parent can call this before this page has a view. Returning here avoids touching
        // emptyText before onViewCreated sets it.
        if (view == null) return
        val mode = tab.mode
        // The keyword applies only while searching. It is trimmed and lowercased like the fields,
        // so " AbC " finds SN "xxabcx".
        val keyword = if (tab.isSearching) tab.searchKeyword.trim().lowercase(Locale.getDefault()) else ""
        val rows = pageDevices().filter {
            when (mode) {
                // The first mode keeps online devices. The second mode keeps every other status,
                // not just one offline code.
                FragmentRouterList.getFirstMode(tab) -> it.status == 1
                FragmentRouterList.getSecondMode(tab) -> it.status != 1
                else -> true
            }
        }.filter { dev ->
            keyword.isEmpty() || listOf(dev.devName, dev.mode, dev.sn).any { it.orEmpty().lowercase(Locale.getDefault()).contains(keyword) }
        }
        // The empty text is chosen by priority: keyword, then mode, then kind. An online AP page
        // whose search finds nothing shows the search text.
        emptyText.setText(
            when {
                keyword.isNotEmpty() -> R.string.dev_list_search_none_data
                mode == FragmentRouterList.getFirstMode(tab) -> R.string.dev_list_online_none_data
                mode == FragmentRouterList.getSecondMode(tab) -> R.string.dev_list_offline_none_data
                kind == "Gate" -> R.string.dev_list_rooter_none_data
                kind == "AP" -> R.string.dev_list_ap_none_data
                kind == "Switch" -> R.string.dev_list_switch_none_data
                kind == "Bridge" -> R.string.dev_list_bridge_none_data
                kind == "NVR" -> R.string.dev_list_nvr_none_data
                else -> R.string.common_no_data
            }
        )
        // A fresh mutable copy is handed over, because the adapter keeps the list it is given.
        adapter.setNewData(rows.toMutableList())
    }

    fun showEmpty() {
        // Only the rows go; the empty text keeps its last message.
        if (view != null) adapter.setNewData(mutableListOf())
    }

    /** Pull to refresh: the keyboard goes and the rows are listed again. */
    fun refresh() {
        ParentRefreshCallback(this).invoke(null)
        refreshList()
    }

    /**
     * Once the map is cleared, the next edit starts from the devices' names again.
     */
    fun clearRemarks() = remarks.clear()

    /**
     * The remarks typed on this page that differ from the devices' names, or null (with a tip) when
     * one of them is left blank.
     */
    fun buildRemarkBody(): BatchRemarkBody? {
        // One blank remark blocks the whole save, not just that device.
        if (remarks.values.any { it.isBlank() }) {
            ToastUtils.showToast(R.string.dev_list_mark_empty_tip)
            return null
        }
        // Only this page's devices count. A remark equal to the name after trimming is skipped:
        // for "Hall", " Hall " is dropped and "Lobby" is sent. When nothing changed, the body
        // still comes back with an empty list.
        val names = pageDevices().mapNotNull { dev ->
            remarks[dev.sn]?.trim()?.takeIf { it != dev.devName }?.let { BatchRemarkBody.RemarkBody(dev.sn, it) }
        }
        return BatchRemarkBody(PrefsStore.getCurManageProjectId(), names)
    }

    /** Opens the device's screen as the overview's topology does for its kind. */
    private fun openDevice(dev: MaintainBean) {
        val bundle = Bundle().apply { putSerializable("info", dev as Serializable) }
        when {
            // Switches are matched on devType before the subType checks. Any type left unmatched
            // below opens the gateway screen.
            dev.devType == "switch" -> startActivityWithExtras(SwitchDetailActivity::class.java, bundle)
            // A v7 device with nodeType 0 opens MicroDetailActivity with modeType "v7"; any other
            // v7 nodeType opens MicroNodeActivity.
            dev.subType == "v7" -> if (dev.nodeType == 0) {
                bundle.putString("modeType", "v7")
                startActivityWithExtras(MicroDetailActivity::class.java, bundle)
            } else {
                startActivityWithExtras(MicroNodeActivity::class.java, bundle)
            }
            dev.subType == "wrouter" -> {
                bundle.putString("modeType", if (dev.nodeType == 0) "wrouter" else "wrouter_child")
                startActivityWithExtras(MicroDetailActivity::class.java, bundle)
            }
            dev.devType == "ap" -> startActivityWithExtras(ApDetailActivity::class.java, bundle)
            dev.devType == "nvr" -> startActivityWithExtras(MonitorDetailActivity::class.java, bundle)
            dev.devType == "cpe" -> startActivityWithExtras(BridgeDetailActivity::class.java, bundle)
            else -> startActivityWithExtras(GateWayActivity::class.java, bundle)
        }
    }

    /**
     * The adapter is inner so it can read the tab's edit state and this page's remarks map.
     */
    private inner class DeviceAdapter : BaseQuickAdapter<MaintainBean, BaseViewHolder>(R.layout.item_device_tab) {
        override fun convert(helper: BaseViewHolder, item: MaintainBean) {
            val editing = tab.isEditing
            // An empty name falls back to the model.
            helper.setText(R.id.tv_device_name, item.devName.orEmpty().ifEmpty { item.mode.orEmpty() })
                .setText(R.id.tv_device_mode, item.mode.orEmpty())
                .setText(R.id.tv_device_sn, "SN: " + item.sn.orEmpty())
                .setText(R.id.tv_device_status, if (item.status == 1) R.string.device_detail_device_online else R.string.device_detail_device_offline)
                .setGone(R.id.tv_device_name, !editing)
                .setGone(R.id.et_device_remark, editing)
            // Rows are recycled. Without removing the watcher kept in the tag, the setText below
            // would write this item's text under the previous item's SN, and watchers would pile
            // up.
            val input = helper.getView<EditText>(R.id.et_device_remark)
            (input.tag as? TextWatcher)?.let { input.removeTextChangedListener(it) }
            // A typed remark wins over the name, so scrolling away and back keeps the edit.
            input.setText(remarks[item.sn] ?: item.devName.orEmpty())
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Every change is stored, even a return to the name; buildRemarkBody drops
                    // those.
                    remarks[item.sn] = s.toString()
                }
            }
            // The watcher is added after setText, so filling the row records nothing.
            input.addTextChangedListener(watcher)
            input.tag = watcher
        }
    }
}
