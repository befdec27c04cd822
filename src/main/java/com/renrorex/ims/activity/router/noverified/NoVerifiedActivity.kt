/*
 * Shows devices that have gone online but are not yet verified, merging a remote list from the
 * presenter with going-online records from the local database. initActivity wires the list, header
 * and footer, shows the local records at once and asks the presenter to load. onNoActivationLoaded
 * later combines the remote list with fresh local records and redraws. The maintain list from
 * onMaintainListLoaded decides which local records are hidden or deleted, so it only takes effect
 * on the next merge. The selecting flag, shared with the adapter, freezes list updates while a row
 * is selected, and router mode makes the screen read-only.
 */
package com.renrorex.ims.activity.router.noverified

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.db.LocalDbManager
import app.ui.binding.IndicatorPageBinding
import log.Logger
import app.util.ViewUtils
import util.hideView
import util.setViewVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.NoActivation
import com.renrorex.ims.network.bean.NoActivationBody
import com.renrorex.ims.network.bean.ProjectNoActivation
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class NoVerifiedActivity: BaseActivity<NoVerifiedPresenter>(), NoVerifiedView, RealmChangeListener<RealmResults<GoingOnlineDB>> {


    /**
     * Inflating also sets the content view, so the first access to binding, in initActivity, is
     * what installs the layout.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        IndicatorPageBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    private lateinit var mAdapter: NoVerifiedAdapter

    private lateinit var mNoVerifiedBean: ProjectNoActivation //未上线设备

    private var overflowShown = false //溢出提示是否已被关闭
    /**
     * Set by setSelectedPosition; while true, showDevices leaves the adapter data untouched so the
     * highlighted row keeps its place.
     */
    private var selecting = false //是否正在编辑当中
    private var isReadOnly = false //是否只读视图

    /**
     * Empty until onMaintainListLoaded; a merge run before then filters no local record by SN.
     */
    private var maintainList: MutableList<MaintainListResp.MaintainBean> = mutableListOf()

    //按时间倒序排列
    private val comparator =
        Comparator { old: RemoteDeviceBean, now: RemoteDeviceBean ->
            now.time.compareTo(old.time)
        }

    override fun getContentViewResId(): Int = R.layout.layout_sample_indicator

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)
        // In router mode the find button and long-press selection are ignored.
        isReadOnly = NetworkHelper.getInstance().isRouterMode
        mAdapter = NoVerifiedAdapter(null)
        binding.contentList.adapter = mAdapter
        binding.contentList.addOnScrollListener(ScrollResetListener(binding.contentList, this))

        binding.footerInclude.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.footerInclude.firstText.text = getString(R.string.go_online_been_manage_page_header)

        binding.headerInclude.indicatorLayout.borderRadiusTopStart =
            ViewUtils.dpToPx(
                this,
                24f
            ).toFloat()
        binding.headerInclude.indicatorLayout.borderRadiusTopEnd =
            ViewUtils.dpToPx(
                this,
                24f
            ).toFloat()

        val imageViewParams = binding.headerInclude.imageView.layoutParams as ViewGroup.MarginLayoutParams
        imageViewParams.topMargin = ViewUtils.dpToPx(mContext, 130f)
        binding.headerInclude.imageView.layoutParams = imageViewParams

        binding.headerInclude.btnAddDev.hideView()
        binding.headerInclude.textView.text = getString(R.string.go_online_has_been_identified)
        binding.firstIcon.setOnClickListener {
            // The overflow banner can be dismissed once; overflowShown then keeps showDevices from
            // showing it again.
            if (!overflowShown) {
                overflowShown = true
                binding.topIndicator.hideView()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reuses the presenter's load path, and onNoActivationLoaded ends the
            // refresh.
            presenter.onResume()
        }
        // Tapping the banner or the list clears the selection.
        binding.topIndicator.setOnClickListener { mAdapter.setSelectedPosition(-1) }
        binding.contentList.setOnClickListener { mAdapter.setSelectedPosition(-1) }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_find && !isReadOnly) {
                // Submits just this one device as a NoActivation and removes its local record
                // right away, so later merges will not show it from local data.
                val bean = mAdapter.data[position]
                val noActivation = NoActivation(bean.sn, bean.mac, bean.time)
                val list: ArrayList<NoActivation> = arrayListOf()
                list.add(noActivation)
                val noActivationBody = NoActivationBody(list)
                presenter.submitNoActivation(noActivationBody)
                LocalDbManager.getInstance()
                    .deleteGoingOnline(GoingOnlineDB(bean.mode, bean.sn, bean.mac))
            } else {
                // Any other child click, or any click in read-only mode, only clears the
                // selection.
                mAdapter.setSelectedPosition(-1)
            }
        }

        // Long-pressing a row selects it, which also sets selecting and pauses list updates.
        mAdapter.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.ll_item && !isReadOnly) mAdapter.setSelectedPosition(position)
            false
        }

        // Shows local records before any network result; with an empty maintain list none are
        // filtered by SN.
        showDevices(mergeDevices(mutableListOf()))

        presenter.onResume()
    }


    /**
     * Returns fresh local going-online records whose SN is not in the given maintain list,
     * converted to RemoteDeviceBean with isRemote false and an empty project name. It also deletes
     * expired records, and records whose SN appears in the list with status 1; SN comparisons
     * ignore case.
     */
    private fun mergeDevices(list: MutableList<MaintainListResp.MaintainBean>): MutableList<RemoteDeviceBean> {
        val localList = LocalDbManager.getInstance().queryGoingOnlineByProductLib(this)
        val mergeList: MutableList<RemoteDeviceBean> = mutableListOf()
        // Holds each maintain entry's sn, uppercased, for case-insensitive lookup.
        val maintainMac = mutableListOf<String>()
        list.forEach { maintainBean ->
            maintainMac.add(maintainBean.sn.uppercase())
        }
        localList.forEach { itemLocal ->
            val interval = System.currentTimeMillis() - itemLocal.timestamp
            val localSn = itemLocal.sn.toString().uppercase()
            // Only records absent from the maintain list can be shown; the age limit below is 100
            // * 60 * 60 = 360000 ms, so a record 5 minutes old is kept and one 7 minutes old is
            // deleted.
            if (!maintainMac.contains(localSn)) {
                //6分钟的有效期限
                if (interval < 100 * 60 * 60) {
                    val item = RemoteDeviceBean(
                        itemLocal.sn, itemLocal.mac, itemLocal.type, itemLocal.product,
                        itemLocal.projectId, "", itemLocal.timestamp, itemLocal.ver, false
                    )
                    mergeList.add(item)
                } else {
                    //超时删除
                    LocalDbManager.getInstance()
                        .deleteGoingOnline(GoingOnlineDB(itemLocal.product, itemLocal.sn, itemLocal.mac))
                }
            } else {

                // Records already in the maintain list are never shown; they are deleted only when
                // a matching entry has status 1, otherwise left in the database.
                list.forEach { maintainBean ->
                    if ((maintainBean.status == 1) && (maintainBean.sn.uppercase() == itemLocal.sn.uppercase()))
                        LocalDbManager.getInstance()
                            .deleteGoingOnline(GoingOnlineDB(itemLocal.product, itemLocal.sn, itemLocal.mac))
                }
            }

        }
        return mergeList
    }

    @SuppressLint("SetTextI18n")
    private fun showDevices(list: MutableList<RemoteDeviceBean>) {
        // For three devices the footer shows the header text followed by "(3)".
        binding.footerInclude.firstText.text = getString(R.string.go_online_been_manage_page_header) + "(" + list.size + ")"

        val emptyView = binding.root.findViewById<View>(R.id.empty_layout)
        emptyView.setViewVisible(list.isEmpty())

        // The overflow banner appears only above 10000 entries and only until dismissed.
        binding.topIndicator.setViewVisible(list.size > 10000 && !overflowShown)

        // Sorts in place, newest time first, because the comparator compares the second argument
        // against the first; times 100 and 300 end up as 300, 100.
        Collections.sort(list, comparator)

        // While a row is selected the new list is dropped, not queued; the next load after
        // deselection brings fresh data.
        if (!selecting) mAdapter.setNewData(list)

    }

    override fun createPresenter(): NoVerifiedPresenter {
        return NoVerifiedPresenter(this)
    }

    /**
     * Remote devices are flagged isRemote, then each fresh local record is appended only if no
     * remote device shares its sn or its mac once colons are stripped and case ignored; remote
     * AA:BB:CC:00:11:22 matches local aabbcc001122.
     */
    override fun onNoActivationLoaded(result: ProjectNoActivation) {
        mNoVerifiedBean = result
        val remoteList = result.devsList
        // Uses the maintain list as last delivered, which may still be empty on the first load.
        val localList = mergeDevices(maintainList)
        remoteList.forEach { item -> item.isRemote=true }
        localList.forEach { itemLocal ->
            if (remoteList.none { item -> item.sn == itemLocal.sn || item.mac.replace(":","").equals(itemLocal.mac,ignoreCase = true) }) {
                remoteList.add(itemLocal)
            }
        }
        showDevices(remoteList)
        binding.refreshLayout.finishRefresh(500)
    }

    override fun onNoActivationFailed(errorCode: Int) {
        Logger.e("doRemoteNoActivationFailed: $errorCode")
        // Cloud errors get no toast here, only the log entry.
        if (!ErrorCode.isCloudError(errorCode)) ToastUtils.showError(R.string.project_failed_to_query)
    }

    override fun onPause() {
        // Polling follows foreground state: on in onResume, off in onPause.
        presenter.polling = false
        super.onPause()
    }

    override fun onResume() {
        presenter.polling = true
        super.onResume()
    }

    override fun onChange(t: RealmResults<GoingOnlineDB>) {
    }

    override fun onStop() {
        presenter.updatePolling(true)
        super.onStop()
    }

    override fun onMaintainListLoaded(devList: MutableList<MaintainListResp.MaintainBean>) {
        // Only stored; it takes effect on the next mergeDevices call.
        maintainList = devList
    }

    override fun onActionCompleted() {
        ToastUtils.showSuccess(R.string.added_successfully)
        // Clearing the selection after a successful submit also lets list updates through again.
        mAdapter.setSelectedPosition(-1)
    }

    /**
     * Inner so it can write the activity's selecting flag and call getString.
     */
    inner class NoVerifiedAdapter(data: MutableList<RemoteDeviceBean>?) :
        BaseQuickAdapter<RemoteDeviceBean, BaseViewHolder>(R.layout.item_be_managed_device, data) {
        /**
         * -1 means no row is selected.
         */
        private var selectedPosition = -1

        @SuppressLint("NotifyDataSetChanged")
        fun setSelectedPosition(position: Int) {
            selecting = position != -1
            // Rows are redrawn only when the selection changes; the assignment after notify still
            // lands before rows rebind, as notifyDataSetChanged only schedules the redraw.
            if (selectedPosition != position) notifyDataSetChanged()
            selectedPosition = position
        }

        override fun convert(holder: BaseViewHolder, item: RemoteDeviceBean) {
            // Found by indexOf, so it relies on RemoteDeviceBean equality and takes the first
            // equal item.
            val oldPosition = mData.indexOf(item)
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            // Times below 1000000000000 are taken as seconds and converted to milliseconds in
            // place, e.g. 1500000000 becomes 1500000000000; later binds see the converted value.
            if (item.time < 1000000000000L) {
                item.time = item.time * 1000
            }
            val currentTime = System.currentTimeMillis()
            // Whole minutes since last seen: 0 or negative shows less than a minute, 1 to 59 shows
            // the minute count, 60 or more shows the yyyy/MM/dd HH:mm time.
            val subTime = (currentTime - item.time) / 1000 / 60
            val lastOnline: String = if (subTime in 1..59) {
                getString(R.string.not_online_recently, subTime.toInt())
            } else if (subTime >= 60) {
                sdf.format(Date(item.time))
            } else {
                getString(R.string.less_than_1_minute_ago)
            }


            // MAC without colons, or -- when empty; local rows also append the version, e.g.
            // aabbcc001122 | 1.0, or aabbcc001122 | -- with no version.
            var macSn = item.mac.replace(":", "")
            if (macSn.isEmpty()) macSn = "--"
            val versionNumber = item.ver
            var reversionSn = if (versionNumber.isNullOrEmpty()) "--" else versionNumber

            if (!item.isRemote) macSn="$macSn | $reversionSn"

            holder.setText(R.id.tv_device_title, item.mode)
            holder.setText(R.id.tv_device_device_sn,  macSn)
            // SNs starting with "RENROREX" are shown as "--", like empty ones.
            reversionSn = if (item.sn.isEmpty()||item.sn.startsWith("RENROREX")) "--" else item.sn
            holder.setText(R.id.tv_device_sn, "SN：$reversionSn")
            holder.setText(R.id.tv_lastOnline, lastOnline)
            // Needs this row to be the selected one and to have a project name; local rows get an
            // empty name, so they never qualify.
            val isSelected =
                oldPosition == selectedPosition && !item.projectName.isNullOrEmpty()
            holder.setGone(R.id.tv_manage_device, isSelected)
            // SN row visibility depends on whether the device came from the remote list.
            holder.setGone(R.id.tv_device_sn, item.isRemote)
            holder.addOnClickListener(R.id.btn_find)
            holder.addOnClickListener(R.id.tv_manage_device)
            holder.addOnLongClickListener(R.id.ll_item)
            val iv = holder.getView<ImageView>(R.id.iv_device_img)
            // The bundled icon serves as placeholder and as fallback when the remote image fails.
            val defaultImage = ViewUtils.getDeviceIcon(item.mode, item.type)
            Glide.with(mContext).load(mApp.deviceImageUrl(item.mode))
                .placeholder(defaultImage)
                .error(defaultImage)
                .into(iv)
        }
    }

    /**
     * Clears the selection on any scroll, posting through the list's handler so
     * notifyDataSetChanged runs after the scroll callback returns.
     */
    class ScrollResetListener(
        private val scrollView: RecyclerView,
        private val activity: NoVerifiedActivity
    ) : RecyclerView.OnScrollListener() {
        @SuppressLint("NotifyDataSetChanged")
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollView.handler.post { activity.mAdapter.setSelectedPosition(-1) }
        }
    }
}
