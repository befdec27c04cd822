/*
 * Shows the local devices' wireless entries in the same swipe-menu list layout as the cloud tab,
 * describing each row from the device's radio flags. loadData reads the network mode, builds the
 * adapter and asks the hosting MeshWirelessListActivity to refresh, which it also does each time
 * the fragment becomes visible. The host feeds results back through setLocalDevList, and the edit
 * button opens the host's device menu for the tapped device.
 */
package com.renrorex.ims.activity.mesh.wireless

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SlideListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.LocalDevInfo
import com.renrorex.ims.network.retrofit.NetworkHelper

class WirelessLocalFragment : BasePresenterFragment<BasePresenter<*>>() {
    private lateinit var mBinding: SlideListBinding
    private lateinit var mAdapter: LocalWirelessAdapter
    /**
     * Set in loadData from netMode == 1, before the adapter exists, and read by
     * getRadioDescription to pick the session wording.
     */
    private var isMeshMode: Boolean = false
    /**
     * Starts as an empty list, so the adapter built in loadData has data even before the host
     * responds.
     */
    private var localDevList: List<LocalDevInfo> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_mesh_wireless_list
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun loadData() {
        isMeshMode = NetworkHelper.getInstance().netMode == 1
        mAdapter = LocalWirelessAdapter(localDevList)
        mAdapter.emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data, null)
        mAdapter.bindToRecyclerView(mBinding.slideRecyclerView)
        bindItemClicks()
        (activity as MeshWirelessListActivity).refreshLocalWifiList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = SlideListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && view != null) {
            activity?.let {
                (activity as MeshWirelessListActivity).refreshLocalWifiList()
            }
        }
    }

    fun finishRefresh() {
        mBinding.slideRecyclerView.closeMenu()
    }

    /**
     * Must be called after loadData: unlike the cloud tab it does not check that mAdapter is
     * initialized, so an earlier call throws.
     */
    fun setLocalDevList(mLocalWireInfo: List<LocalDevInfo>) {
        localDevList = mLocalWireInfo
        mAdapter.setNewData(localDevList)
    }

    private fun bindItemClicks() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.slide_menu_edit -> {
                    // Edit passes 0 as the id and the tapped device taken from the adapter's own
                    // data.
                    activity?.let {
                        (activity as MeshWirelessListActivity).showDeviceMenu(0, mAdapter.data[position])
                    }
                }
            }
        }
    }

    private inner class LocalWirelessAdapter(data: List<LocalDevInfo>) :
        BaseQuickAdapter<LocalDevInfo, BaseViewHolder>(R.layout.item_mesh_wireless_list, data) {
        override fun convert(helper: BaseViewHolder, item: LocalDevInfo) {
            // The device name goes in the status field, whose visibility depends on whether the
            // name is empty; the lock icon is set gone on every row, and the radio flags become
            // the subtitle.
            helper.setText(R.id.wireless_ssid, item.ssid)
                .setText(R.id.local_wireless_status, item.name ?: "")
                .setText(R.id.local_wireless_name, getRadioDescription(item.radio))
                .setGone(R.id.local_wireless_status, !item.name.isNullOrEmpty())
                .setGone(R.id.wireless_lock_icon, false)
                .setGone(R.id.slide_menu_edit, !NetworkHelper.getInstance().isRouterMode)
                .addOnClickListener(R.id.slide_menu_edit)
                .addOnClickListener(R.id.slide_menu_del)
        }

        /**
         * Starts from the dual-radio text and appends one phrase per flag equal to 1: index 1 adds
         * the mesh or cloud session text by isMeshMode, index 2 the guest text, and index 0 or any
         * index past 2 the five-radio text. For [1, 1, 0] in mesh mode the result is dual-radio,
         * then five-radio, then mesh session text; an empty list yields only the dual-radio text.
         */
        private fun getRadioDescription(list: List<Int>): String {
            var str = getString(R.string.dual_radio_description)
            for (i in list.indices) {
                when (i) {
                    1 -> {
                        if (list[i] == 1) {
                            str += if (isMeshMode)
                                getString(R.string.mesh_session_description)
                            else
                                getString(R.string.cloud_session_description)
                        }
                    }
                    2 -> {
                        if (list[i] == 1) {
                                str += getString(R.string.guest_session_description)
                        }
                    }
                    else -> {
                        if (list[i] == 1) {
                            str += getString(R.string.five_radio_description)
                        }
                    }
                }
            }
            return str
        }
    }

}
