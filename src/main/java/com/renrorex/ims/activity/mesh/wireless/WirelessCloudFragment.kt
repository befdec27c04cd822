/*
 * Shows the cloud wireless network list in a swipe-menu recycler view and sends its row actions to
 * the hosting MeshWirelessListActivity. The host pushes data in through setWirelessList, and the
 * fragment asks the host to reload from loadData and whenever it becomes visible to the user. Row
 * edit and delete buttons act on the entry at the tapped position in wirelessList.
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
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.retrofit.NetworkHelper

class WirelessCloudFragment : BasePresenterFragment<BasePresenter<*>>() {
    private lateinit var mBinding: SlideListBinding
    private lateinit var mAdapter: Adapter
    /**
     * Last list given by the host; it may still be null when loadData builds the adapter from it.
     */
    private var wirelessList: List<NewWirelessInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_mesh_wireless_list
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * The adapter and its click handlers are set up before asking the host to refresh; the host
     * must be a MeshWirelessListActivity or the cast fails.
     */
    override fun loadData() {
        mAdapter = Adapter(wirelessList)
        mAdapter.emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_no_data, null)
        mAdapter.bindToRecyclerView(mBinding.slideRecyclerView)
        bindItemClicks()
        (activity as MeshWirelessListActivity).refreshCloudWifiList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = SlideListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Refreshes only once the view exists, since a visibility hint can arrive before
        // onCreateView.
        if (isVisibleToUser && view != null) {
            activity?.let {
                (activity as MeshWirelessListActivity).refreshCloudWifiList()
            }
        }
    }

    /**
     * Closes any swipe menu left open on the list.
     */
    fun finishRefresh() {
        mBinding.slideRecyclerView.closeMenu()
    }

    /** Before loadData the list is kept for the adapter loadData builds. */
    fun setWirelessList(infoBeanList: List<NewWirelessInfo>) {
        wirelessList = infoBeanList
        // Once loadData has created the adapter, its data is replaced so the rows follow the new
        // list.
        if (::mAdapter.isInitialized) mAdapter.setNewData(wirelessList)
    }

    private fun bindItemClicks() {
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.slide_menu_edit -> {
                    activity?.let {
                        (activity as MeshWirelessListActivity).apply {
                            // Edit passes the tapped entry's id, which must be non-null, and no
                            // local device.
                            this.showDeviceMenu(wirelessList!![position].id!!, null)
                        }
                    }
                }
                R.id.slide_menu_del -> {
                    val bundle = Bundle()
                    // Delete opens MeshWirelessConfigActivity with the tapped entry and its
                    // position as extras.
                    bundle.putSerializable("wifiBean", wirelessList!![position])
                    bundle.putInt("index", position)
                    navigateTo(MeshWirelessConfigActivity::class.java, bundle)
                }
            }
        }
    }

    inner class Adapter(list: List<NewWirelessInfo>?) :
        BaseQuickAdapter<NewWirelessInfo, BaseViewHolder>(R.layout.item_mesh_wireless_list, list) {
        /**
         * The password text fills the name field; an empty password marks the network as open in
         * gray, otherwise as password-protected in blue, and the edit button's visibility follows
         * router mode.
         */
        override fun convert(helper: BaseViewHolder, item: NewWirelessInfo) {
            helper.setText(R.id.wireless_ssid, item.ssid)
                .setText(R.id.local_wireless_name, item.passwd)
                .setText(R.id.local_wireless_status,
                    if (item.passwd.isEmpty()) R.string.mesh_wireless_open else R.string.mesh_wireless_password)
                .setTextColor(R.id.local_wireless_status,
                    if (item.passwd.isEmpty()) mContext.resources.getColor(R.color.colorGray)
                    else  mContext.resources.getColor(R.color.wireless_blue))
                .setGone(R.id.slide_menu_edit, !NetworkHelper.getInstance().isRouterMode)
                .addOnClickListener(R.id.slide_menu_edit)
                .addOnClickListener(R.id.slide_menu_del)

        }
    }


}
