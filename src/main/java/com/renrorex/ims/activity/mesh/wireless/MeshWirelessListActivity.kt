/*
 * Shows a two-tab screen of wireless networks. Tab 0 lists networks kept in the cloud
 * configuration, and tab 1 lists SSIDs reported by local devices. The title menu button adds a
 * network or clears local entries, depending on the selected tab. The activity asks
 * LocalWifiPresenter to load or delete data, and the presenter answers through the LocalWifiView
 * callbacks. These callbacks reshape the data, hand it to the matching fragment and end that
 * fragment's refresh. mCurrentFrag tracks the selected tab and decides which fragment each action
 * and callback targets, so initActivity must set it before any callback or click arrives.
 */
package com.renrorex.ims.activity.mesh.wireless

import adapter.TabPagerAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.DelLocalWifiBean
import com.renrorex.ims.network.bean.DevSnList
import com.renrorex.ims.network.bean.IdBean
import com.renrorex.ims.network.bean.LocalDevInfo
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.response.MeshWirelessBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.TwoButtonConfirmDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ViewPagerTabsBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import com.flyco.tablayout.listener.OnTabSelectListener
import app.util.ViewUtils
import util.showView
import java.util.Collections

/**
 * The fields below are shared with the companion extension functions, which take the activity as
 * receiver and read its state directly.
 */
class MeshWirelessListActivity : BaseActivity<LocalWifiPresenter>(),LocalWifiView{

    private var infoList: List<MeshWirelessBean.InfoBean>? = null
    private var wifiBean: MeshWirelessBean? = null
    private lateinit var mCurrentFrag: Fragment
    /**
     * Set by showLocalWifiList when a local entry's sn differs from mainSn, or when there is any
     * entry while mainSn is empty; it adds an extra tip to the clear dialog.
     */
    private var hasMatchingSn = false
    /**
     * Inflating the binding also sets it as the content view, so the first access to binding
     * installs this layout as the screen content.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewPagerTabsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val fragments = mutableListOf<Fragment>()
    private var wirelessInfos: List<NewWirelessInfo> = mutableListOf()
    /**
     * Cloud entries shown on tab 0; its size is checked against the 32-network limit before a new
     * network can be added.
     */
    private var filteredWirelessInfos: MutableList<NewWirelessInfo> = mutableListOf()
    /**
     * Holds one entry per SSID per radio and is rebuilt on every local list load; the clear dialog
     * and the device menu read it.
     */
    private var localDevices: MutableList<LocalDevInfo> = mutableListOf()
    /**
     * Serial number taken from the "mainSn" extra, or empty when absent; local entries can only be
     * deleted when their sn equals it.
     */
    private var mainSn: String = ""

    companion object {
        /**
         * 通知当前Fragment刷新数据
         */
        private fun MeshWirelessListActivity.notifyFragmentRefresh() {
            // Only the two known fragment types are told to stop refreshing; mCurrentFrag is
            // lateinit, so it must already be set.
            when (val fragment = mCurrentFrag) {
                is WirelessLocalFragment -> fragment.finishRefresh()
                is WirelessCloudFragment -> fragment.finishRefresh()
            }
        }

        /**
         * 设置点击事件监听器
         */
        private fun MeshWirelessListActivity.setupClickListeners() {
            binding.includedTitle.run {
                setOnClickHandlers(btnBack, tvMenu) { clickedView ->
                    when (clickedView) {
                        btnBack -> {
                            // 关闭当前无线配置页面并回到上一个页面
                            onBackPressedDispatcher.onBackPressed()
                        }

                        tvMenu -> {
                            when (mCurrentFrag) {
                                is WirelessCloudFragment -> {
                                    // 检查存在Mesh Wi-Fi数
                                    if (filteredWirelessInfos.size >= 32) {
                                        ToastUtils.showToast(R.string.operation_beyond)
                                        return@setOnClickHandlers
                                    }

                                    // SSID少于32条，跳转到配置页面， 并传递wifiBean参数
                                    val bundle = Bundle()
                                    bundle.putSerializable("wifiBean", wifiBean)
                                    toNextActivity(MeshWirelessConfigActivity::class.java, bundle)
                                }

                                is WirelessLocalFragment -> {
                                    // 显示删除设备确认对话框
                                    this@setupClickListeners.showDeleteConfirmDialog()
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * 显示删除设备确认对话框
         */
        private fun MeshWirelessListActivity.showDeleteConfirmDialog() {
            val title = this.getString(R.string.prompt)
            val message = this.getString(R.string.delete_dev_cfg)
            val positiveButtonText = this.getString(R.string.del)
            val negativeButtonText = this.getString(R.string.cancel)

            TwoButtonConfirmDialog(this.mContext, title, message, positiveButtonText, negativeButtonText).apply {
                // Example: with mainSn "A" and entries from devices "A" and "B" the tip is shown,
                // while entries from "A" alone do not show it.
                if (hasMatchingSn) {
                    setTips(this@showDeleteConfirmDialog.getString(R.string.all_del_tip))
                }

                setOnCancelListener { it.dismiss() }
                setOnConfirmListener { dialog ->
                    dialog.dismiss()
                    val list =
                        this@showDeleteConfirmDialog.localDevices.filter { it.sn == this@showDeleteConfirmDialog.mainSn } as MutableList<LocalDevInfo>
                    if (list.isNotEmpty()) {
                        presenter.deleteLocalWifi(DelLocalWifiBean(list))
                    }
                }
                show()
            }
        }

        /**
         * 处理菜单项点击事件
         */
        private fun MeshWirelessListActivity.handleItemClick(
            index: Int,
            infoBean: LocalDevInfo?,
            dialog: PopupDialog,
            clickedView: View
        ) {
            when (clickedView.id) {
                R.id.tv_delete -> {
                    dialog.dismiss()
                    val localDevInfo = infoBean
                    when (mCurrentFrag) {
                        is WirelessCloudFragment -> {
                            // On the cloud tab the index argument is sent as the id to delete,
                            // wrapped in a one-element list.
                            val idBean = IdBean(arrayListOf(index))
                            presenter.deleteWifiById(idBean)
                        }

                        else -> {
                            // On the local tab only the single selected SSID entry is deleted; the
                            // result returns through deleteSuccess.
                            presenter.deleteLocalWifi(DelLocalWifiBean(mutableListOf(localDevInfo!!)))
                        }
                    }
                }

                R.id.tv_cancel -> {
                    dialog.dismiss()
                }
            }
        }
    }

    override fun createPresenter(): LocalWifiPresenter {
        return LocalWifiPresenter(this)
    }

    fun refreshCloudWifiList() {
        presenter.loadWirelessCfg()
    }

    fun refreshLocalWifiList() {
        // Sends an empty serial list; the response arrives in showLocalWifiList.
        presenter.loadLocalWifiList(DevSnList(mutableListOf()))
    }

    /**
     * Opens a centered delete/cancel menu for one list item; handleItemClick routes the choice
     * according to the current tab.
     */
    fun showDeviceMenu(index: Int, infoBean: LocalDevInfo?) {
        when (mCurrentFrag) {
            is WirelessLocalFragment -> {
                // On the local tab only entries of the main device get the menu; with an empty
                // mainSn every entry is refused with a toast.
                if (mainSn.isEmpty() || mainSn != infoBean?.sn) {
                    ToastUtils.showToast(R.string.all_del_tip)
                    return
                }
            }

            else -> {}
        }
        val customView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_list_menu_view, null)
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(customView))
            .setPadding(ViewUtils.dpToPx(mContext, 30f), 0, ViewUtils.dpToPx(mContext, 30f), 0)
            .setGravity(Gravity.CENTER)
            .setCancelable(true)
            .setContentBackgroundResource(R.drawable.alert_dialog_background)
            .setOnClickListener { dialog, clickedView -> handleItemClick(index, infoBean, dialog, clickedView) }
            .create().show()
    }

    /**
     * Reloads only the list of the tab selected now, so that tab shows the data again after a
     * delete.
     */
    override fun deleteSuccess() {
        hideDialog()
        when (mCurrentFrag) {
            is WirelessLocalFragment -> refreshLocalWifiList()
            is WirelessCloudFragment -> refreshCloudWifiList()
        }
    }

    /**
     * Flattens the device report into one LocalDevInfo per SSID. Devices are sorted by sn, and
     * within each device the radio1, then radio2, then radio3 entries follow, each radio sorted by
     * ssididx. The three-element list marks the radio one-hot. Example: device "B" with radio1
     * SSIDs at ssididx 2 and 0 and one radio3 SSID gives idx 0 [1,0,0], then idx 2 [1,0,0], then
     * [0,0,1].
     */
    override fun showLocalWifiList(localWifiList: LocalWifiList) {
        localDevices = mutableListOf()
        // These sorts reorder the response's own lists in place.
        Collections.sort(localWifiList.data) { o1, o2 -> o1.sn.compareTo(o2.sn) }
        localWifiList.data.forEach { localWifiInfo ->
            Collections.sort(localWifiInfo.info.radio1) { o1, o2 -> o1.ssididx - o2.ssididx }
            Collections.sort(localWifiInfo.info.radio2) { o1, o2 -> o1.ssididx - o2.ssididx }
            Collections.sort(localWifiInfo.info.radio3) { o1, o2 -> o1.ssididx - o2.ssididx }
            for (radio1Ssid in localWifiInfo.info.radio1) {
                localDevices.add(
                    LocalDevInfo(
                        localWifiInfo.sn,
                        localWifiInfo.type,
                        localWifiInfo.model,
                        localWifiInfo.mesh_id,
                        radio1Ssid.ssid,
                        mutableListOf(1, 0, 0),
                        localWifiInfo.name
                    )
                )
            }

            for (radio2Ssid in localWifiInfo.info.radio2) {
                localDevices.add(
                    LocalDevInfo(
                        localWifiInfo.sn,
                        localWifiInfo.type,
                        localWifiInfo.model,
                        localWifiInfo.mesh_id,
                        radio2Ssid.ssid,
                        mutableListOf(0, 1, 0),
                        localWifiInfo.name
                    )
                )
            }

            for (radio3Ssid in localWifiInfo.info.radio3) {
                localDevices.add(
                    LocalDevInfo(
                        localWifiInfo.sn,
                        localWifiInfo.type,
                        localWifiInfo.model,
                        localWifiInfo.mesh_id,
                        radio3Ssid.ssid,
                        mutableListOf(0, 0, 1),
                        localWifiInfo.name
                    )
                )
            }
        }

        // The loop skips entries of the main device and stops at the first other one; with an
        // empty mainSn, the first entry sets the flag.
        hasMatchingSn = false
        if (localDevices.isNotEmpty()) {
            for (localDevInfo in localDevices) {
                if (mainSn.isNotEmpty() && mainSn == localDevInfo.sn) {
                    continue
                } else {
                    hasMatchingSn = true
                    break
                }
            }
        }
        // The title button is shared by both tabs; this turns it into the clear action whichever
        // tab is showing, and showWirelessCfg sets it back to add.
        binding.includedTitle.tvMenu.run {
            this.text = if (localDevices.isNotEmpty()) getString(R.string.clear) else ""
            this.isEnabled = localDevices.isNotEmpty()
        }

        // Only the first local fragment in the list receives the data.
        fragments.filterIsInstance<WirelessLocalFragment>().firstOrNull()?.setLocalDevList(localDevices)
        notifyFragmentRefresh()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_viewpager_tabs
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        val tabNames = arrayOf(
            getString(R.string.wireless_setting_default_network_title),
            getString(R.string.wireless_setting_local_wifi_title)
        )
        this.mainSn = intent.extras?.getString("mainSn", "") ?: ""
        binding.includedTitle.run {
            tvTitle.setText(R.string.uu_wis_wireless)
            tvMenu.run {
                this.setText(R.string.add_new)
                // The add action starts disabled in router mode. showWirelessCfg keeps it disabled
                // in router mode.
                this.isEnabled =
                    !NetworkHelper.getInstance().isRouterMode
                this.showView()
            }
        }

        // 添加Fragment
        fragments.add(WirelessCloudFragment())
        // The order must match tabNames: position 0 is the cloud tab and position 1 the local tab,
        // and onTabSelect indexes this list by position.
        fragments.add(WirelessLocalFragment())

        // 设置Adapter并关联到Tab
        binding.pager.adapter = TabPagerAdapter(supportFragmentManager, fragments, tabNames)
        binding.tabLayout.setViewPager(binding.pager, tabNames)

        // 设置Tab监听器
        binding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs retargets the title button, the delete menu and the refresh
                // callbacks to the new fragment.
                mCurrentFrag = fragments[position]
                updateTabStyles(position)
                notifyFragmentRefresh()
            }

            override fun onTabReselect(position: Int) {}
        })

        // 设置默认选中
        mCurrentFrag = fragments[0]
        updateTabStyles(0)

        setupClickListeners()

    }

    /**
     * The selected tab title uses size 16 in bold and the others size 14 in regular; the value
     * from ViewUtils.sp is applied with COMPLEX_UNIT_PX, so it is used as raw pixels.
     */
    private fun updateTabStyles(selectedPosition: Int) {
        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tabView = binding.tabLayout.getTitleView(i)

            if (i == selectedPosition) {
                // 选中状态：加大字体并加粗
                tabView.run {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp(mContext, 16f).toFloat())
                    this.typeface = Typeface.DEFAULT_BOLD
                }
            } else {
                // 未选中状态：正常字体
                tabView.run {
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.sp(mContext, 14f).toFloat())
                    this.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun showWirelessCfg(wirelessCfg: NewWirelessCfg) {
        wirelessInfos = wirelessCfg.data
        // Keeps entries with type 1 that are not marked as guest (guest_tag 1); the 32-network
        // limit counts only these.
        filteredWirelessInfos =
            wirelessInfos.filter { wirelessInfo -> wirelessInfo.type == 1 && !(wirelessInfo.guest_tag == 1) }
                .toMutableList()
        binding.includedTitle.tvMenu.run {
            this.text = getString(R.string.add_new)
            this.isEnabled = !NetworkHelper.getInstance().isRouterMode
        }
        // Example: ids 3, null, 7 are ordered 7, 3, null, because a null id counts as 0.
        filteredWirelessInfos.sortWith { obj1, obj2 -> InfoIdComparator(obj1, obj2) }
        fragments.filterIsInstance<WirelessCloudFragment>().firstOrNull()?.setWirelessList(filteredWirelessInfos)
        notifyFragmentRefresh()
    }
}

/**
 * The companion object is itself a comparison function, so InfoIdComparator(a, b) calls invoke and
 * no instance is created.
 */
private class InfoIdComparator {

    companion object : (NewWirelessInfo, NewWirelessInfo) -> Int {
        override fun invoke(o1: NewWirelessInfo, o2: NewWirelessInfo): Int {
            // The arguments are swapped so that larger ids come first; a missing id compares as 0,
            // and ties keep their order under the stable sortWith.
            return (o2.id ?: 0).compareTo(o1.id ?: 0)
        }
    }
}
