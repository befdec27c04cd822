/*
 * Shows the AP devices from the maintenance list response and opens MaintenSetActivity with either
 * one tapped device or a multi-selected set. onResume asks the presenter for data, and showList or
 * errorResult renders the result and arms circleGet. circleGet asks again after 2 s, so the screen
 * polls until onPause disposes the timer. devList holds every loaded device and filterDevs hands
 * the adapter the subset matching the search text. The three counters are kept in step by clicks,
 * drags and filterDevs, and showResult turns them into the footer state. isChoose marks selection
 * mode, which blocks list refreshes and turns item taps into toggles.
 */
package com.renrorex.ims.activity.router.mainten

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.CheckableListBinding
import app.ui.binding.TripleTextBinding2
import app.util.FormatUtils
import util.createBottomDialog
import app.util.ViewUtils
import util.parseLongOrDefault
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apvlan.ApListAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.widget.SkeletonBuilder
import com.renrorex.ims.widget.ViewFilter
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit

class MaintenTimingActivity : BaseActivity<MaintenTimingPresenter>(), IMaintenTiming {
    companion object {
        /**
         * Bundle key under which the chosen devices travel as one Serializable list, used by both
         * the confirm button and a single-item tap.
         */
        val KEY_CHOOSE_DEVS = "chooseDevs"
    }

    private lateinit var mBinding: CheckableListBinding
    /**
     * Rebuilt from scratch by showList. The adapter only starts on this list; after the first
     * filterDevs it holds a separate filtered list.
     */
    private var devList = mutableListOf<DevInfo>()
    private var searchStr: String = ""
    private var isChoose: Boolean = false
    /**
     * Number of selected items among those currently shown.
     */
    private var showSelect: Int = 0
    /**
     * Number of selectable (type 0) items among those currently shown.
     */
    private var enableNum: Int = 0
    /**
     * Number of selected items across all of devList, including ones the search hides, so confirm
     * stays enabled for hidden selections.
     */
    private var selectNum: Int = 0
    private var mAdapter: MaintenAdapter? = null
    /**
     * Stops a second tip dialog from opening while one is shown; the dismiss listener clears it.
     */
    private var hasClickTip = false
    private var touchListener: ApListAdapter? = null
    /**
     * Pending 2-second refresh timer. It is replaced on each new subscription and disposed in
     * onPause.
     */
    private var disposable: Disposable? = null

    override fun getContentViewResId(): Int = R.layout.device_capability_item_layout2

    override fun createPresenter() = MaintenTimingPresenter(this)

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_f0f2f5)
        mBinding = CheckableListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        showSkeletonView()
        mAdapter = MaintenAdapter(devList)
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mAdapter!!.bindToRecyclerView(mBinding.listView)
        // Half the screen width; the drag slop is 10% of it, e.g. a 1080 px wide screen gives 540
        // and a slop of 54 px.
        val width: Float = (resources.displayMetrics.widthPixels / 2.toFloat())
        touchListener = ApListAdapter()
        touchListener!!.setDragWithoutCheckbox(true)
        touchListener!!.setTouchSlop((0.1 * width).toFloat())
        setClickListener()
    }

    /**
     * Wires the mode switch. cancelButton enters selection mode and includedBar.secondText leaves
     * it.
     */
    private fun setClickListener() = mBinding.run {
        includedBar.firstText.text = getString(R.string.common_ap_operate)
        includedBar.secondText.text = getString(R.string.common_choose)
        includedBar.secondText.isEnabled = true
        includedBar.secondButton.setImageResource(R.mipmap.navbar_ic_question)
        includedBar.secondButton.setOnClickListener { showTip() }
        includedBar.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Leaves selection mode. It clears every selection in devList, zeroes both selection
        // counters and rebinds so the checkboxes disappear. onResume fires this click to reset
        // state.
        includedBar.secondText.setOnClickListener {
            isChoose = false
            cancelButton.visibility = View.VISIBLE
            secondPanel.visibility = View.GONE
            includedBar.secondText.visibility = View.GONE
            includedBar.secondButton.visibility = View.VISIBLE
            // map is used only for its side effect; the returned list is thrown away.
            devList.map { it.isSelect = false }
            selectNum = 0
            showSelect = 0
            showResult()
            mAdapter?.notifyDataSetChanged()
        }
        listView.addOnItemTouchListener(touchListener!!)
        // Enters selection mode. notifyDataSetChanged is needed because convert reads isChoose to
        // show the checkboxes.
        cancelButton.setOnClickListener {
            isChoose = true
            mAdapter?.notifyDataSetChanged()
            cancelButton.visibility = View.GONE
            secondPanel.visibility = View.VISIBLE
            includedBar.secondText.visibility = View.VISIBLE
            includedBar.secondButton.visibility = View.GONE
        }
        // Each text change re-filters without changing any item's selection.
        searchInput.setTextChangeListener {
            searchStr = it.toString()
            filterDevs(false)
        }
        titleView.setOnClickListener { checkBox.performClick() }
        // checkUsed = true sets every shown type 0 item to the checkbox's new state. This selects
        // or unselects everything matching the search, and hidden items keep their state.
        checkBox.setOnClickListener { filterDevs(true) }
        // Collects selected items from devList rather than the shown list, so selections hidden by
        // the search are sent too.
        confirmButton.setOnClickListener {
            val devs = mutableListOf<DevInfo>()
            devList.forEach { if (it.isSelect) devs.add(it) }
            val extra = Bundle()
            extra.putSerializable(KEY_CHOOSE_DEVS, devs as Serializable)
            toNextActivity(MaintenSetActivity::class.java, extra)
            isChoose = false
        }
        // The touch listener reports a dragged start and end adapter position; it is ignored
        // outside selection mode.
        touchListener!!.setListener { startIndex, endIndex ->
            if (isChoose) {
                mAdapter?.selectRangeChange(startIndex, endIndex)
            }
        }
        // Only type 0 rows react. In selection mode a tap toggles the row and adjusts both
        // counters; otherwise it opens settings for that device alone.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as DevInfo
            if (item.type != 0) return@setOnItemClickListener
            if (isChoose) {
                item.isSelect = !item.isSelect
                mAdapter?.notifyItemChanged(position)
                if (item.isSelect) {
                    showSelect++
                    selectNum++
                } else {
                    showSelect--
                    selectNum--
                }
                showResult()
            } else {
                val devs = mutableListOf<DevInfo>()
                devs.add(item)
                val extra = Bundle()
                extra.putSerializable(KEY_CHOOSE_DEVS, devs as Serializable)
                toNextActivity(MaintenSetActivity::class.java, extra)
            }
        }
    }


    /**
     * Shows four placeholder rows until the first response. cancelButton stays disabled so
     * selection mode cannot start before data arrives; errorResult and showList enable it again.
     */
    private fun showSkeletonView() {
        skeletonAttach(mBinding.listView) {
            it.setLayoutId(R.layout.item_maintent_dev_info)
            it.setItemCount(4)
            it.setLayoutManager(LinearLayoutManager(mContext))
            it.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.switch_vlan, R.id.ll_vlan, R.id.ll_vlan_info)

        }.show()
        mBinding.cancelButton.isEnabled = false
    }

    private fun showTip() {
        if (hasClickTip) return
        hasClickTip = true
        // The builder block returns the view the bottom dialog shows, and its second text closes
        // the dialog.
        val dialog = createBottomDialog(mContext) { tipDialog ->
            val v = TripleTextBinding2.inflate(LayoutInflater.from(mContext))
            v.root.setBackgroundResource(R.drawable.bg_view_all_white)
            v.firstText.text = getString(R.string.maintain_set_notice)
            v.thirdText.text = getString(R.string.maintain_detail)
            v.secondText.setOnClickListener {
                tipDialog.dismiss()
            }
            v.root
        }
        dialog.show()
        dialog.setOnDismissListener {
            hasClickTip = false
        }
    }

    /**
     * Stops the pending refresh so polling only runs while the screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * When returning outside selection mode, the state is reset through the secondText click
     * before the list is requested again.
     */
    override fun onResume() {
        super.onResume()
        if (!isChoose) {
            mBinding.includedBar.secondText.performClick()
        }
        presenter.getMaintainInfo()
    }

    /**
     * One-shot 2 s timer that calls getMaintainInfo once. Because showList and errorResult both
     * call this again, it forms a polling loop.
     */
    private fun circleGet() {
        Observable.timer(
            2000,
            TimeUnit.MILLISECONDS
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Disposing the previous timer keeps at most one refresh pending when
                    // responses overlap.
                    disposable?.dispose()
                    disposable = d
                }

                override fun onNext(t: Long) {
                    presenter.getMaintainInfo()
                }

                override fun onError(e: Throwable) {
                    if (disposable != null && !disposable!!.isDisposed) {
                        disposable!!.dispose()
                        disposable = null
                    }
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Rebuilds the shown list from devList and recounts all three counters. An empty search shows
     * everything. Otherwise name, mode, ip and mac are matched case-insensitively, and type 0
     * items also match the maintenance label text their row displays. Example: one of two matching
     * type 0 items is selected and one hidden item is selected, which gives showSelect 1,
     * enableNum 2 and selectNum 2.
     */
    fun filterDevs(checkUsed: Boolean) {
        val showList = mutableListOf<DevInfo>()
        showSelect = 0
        selectNum = 0
        enableNum = 0
        for (item: DevInfo in devList) {
            val shouldAdd = if (searchStr.isEmpty() || item.name.contains(searchStr, true)
                || item.mode.contains(searchStr, true)
                || item.ip.contains(searchStr, true)
                || item.mac.contains(searchStr, true)
            ) {
                true
            } else if (item.type == 0 && item.maintain.isNotEmpty() && getString(R.string.common_maintain_set)
                    .contains(searchStr, true)
            ) {
                true
            } else if (item.type == 0 && item.maintain.isEmpty() && getString(R.string.common_not_set).contains(
                    searchStr, true
                )
            ) {
                true
            } else {
                false
            }
            if (shouldAdd) {
                if (checkUsed && item.type == 0) {
                    item.isSelect = mBinding.checkBox.isChecked
                }
                showList.add(item)
                if (item.isSelect) showSelect++
                if (item.type == 0) enableNum++
            }
            // Counted outside the match check so that selections hidden by the search still count.
            if (item.isSelect) selectNum++
        }
        mAdapter?.setNewData(showList)
        // When nothing matches, the list is hidden and the icon and subtitle show a
        // search-specific or general empty message.
        mBinding.listView.visibility = if (showList.size > 0) View.VISIBLE else View.GONE
        mBinding.iconView.setImageResource(if (searchStr.isNotEmpty()) R.mipmap.icon_page_search else R.mipmap.default_picture_search)
        mBinding.subtitleView.setText(if (searchStr.isNotEmpty()) R.string.common_search_empty_tip else R.string.common_search_empty)
        showResult()
    }

    /**
     * Keeps the last loaded list, shows the empty panel only if nothing was ever loaded, and
     * schedules another attempt.
     */
    override fun errorResult(type: Int) {
        mBinding.cancelButton.isEnabled = true
        mBinding.firstPanel.visibility = if (devList.size > 0) View.GONE else View.VISIBLE
        hideSkeleton()
        circleGet()
    }

    /**
     * The next poll is scheduled before the isChoose check. Refreshes keep arriving, but during
     * selection they are dropped so the list and selections stay put.
     */
    override fun showList(result: MaintainListResp?) {
        hideSkeleton()
        circleGet()
        if (isChoose) {
            return
        }
        mBinding.cancelButton.isEnabled = true
        devList.clear()
        result?.result?.forEach {
            if (it.devType == "ap") {
                // Status 1 with manageMode 2 becomes type 2, status 1 otherwise becomes type 0,
                // and any other status becomes type 1. Only "ap" devices are kept, and runTime
                // falls back to 0 when it does not parse.
                val uStatus = when (it.status) {
                    1 -> if (it.manageMode == 2) 2 else 0
                    else -> 1
                }
                val item = DevInfo(it.devName, it.sn, it.mode, it.manageIp, it.mac, it.runTime.parseLongOrDefault(0L), uStatus, it.maintain, false)
                devList.add(item)
            }
        }
        // Sorts by type ascending so selectable rows come first, then by sn. For example, (1,"A")
        // (0,"C") (0,"B") becomes (0,"B") (0,"C") (1,"A").
        devList.sortWith { o1, o2 ->
            if (o1.type == o2.type) {
                o1.sn.compareTo(o2.sn)
            } else {
                o1.type - o2.type
            }
        }
        filterDevs(false)
        mBinding.firstPanel.visibility = if (devList.size > 0) View.GONE else View.VISIBLE
    }

    /**
     * The checkbox is checked when every shown selectable item is selected. With enableNum 0 and
     * showSelect 0 it is checked but disabled, so the title reads select all in grey.
     */
    fun showResult() {
        mBinding.checkBox.isChecked = enableNum == showSelect
        mBinding.checkBox.isEnabled = enableNum > 0
        mBinding.valueView.text = getString(R.string.common_choose_device_num, showSelect)
        mBinding.confirmButton.isEnabled = selectNum > 0
        mBinding.titleView.setText(
            if (mBinding.checkBox.isChecked) {
                if (mBinding.checkBox.isEnabled) R.string.common_unselect_all else R.string.common_select_all
            } else {
                R.string.common_select_all
            }
        )
        mBinding.titleView.setTextColor(
            ContextCompat.getColor(
                mContext,

                        if (mBinding.checkBox.isChecked) {
                            if (mBinding.checkBox.isEnabled) R.color.color_333333 else R.color.color_cccccc
                        } else {
                            R.color.color_cccccc
                        }

            )
        )
    }

    inner class MaintenAdapter(devList: List<DevInfo>?) :
        BaseQuickAdapter<DevInfo, BaseViewHolder>(
            R.layout.item_maintent_dev_info, devList
        ) {
        /**
         * Ranges reaching outside the current adapter data are ignored, and a start past the end
         * gives an empty loop.
         */
        fun selectRangeChange(startIndex: Int, endIndex: Int) {
            if (startIndex < 0 || endIndex >= itemCount) {
                return
            }
            dataSelect(startIndex, endIndex)
        }

        /**
         * Each selectable row in the range is inverted rather than set, so a drag over mixed rows
         * flips each one. showResult runs per toggled row.
         */
        private fun dataSelect(startIndex: Int, endIndex: Int) {
            for (index in startIndex..endIndex) {
                val item = getItem(index)
                if (item != null && item.type == 0) {
                    item.isSelect = !item.isSelect
                    if (item.isSelect) {
                        showSelect++
                        selectNum++
                    } else {
                        showSelect--
                        selectNum--
                    }
                    showResult()
                    notifyItemChanged(index)
                }
            }
        }

        /**
         * Rows of type 1 or 2 are drawn disabled. Instead of the maintenance state and run time,
         * they show a tip label for their type.
         */
        override fun convert(helper: BaseViewHolder, info: DevInfo) {
            val cbChoose = helper.getView<CheckBox>(R.id.cb_choose)
            val showChoose = isChoose
            cbChoose.visibility = if (showChoose) View.VISIBLE else View.GONE
            cbChoose.isEnabled = info.type == 0
            cbChoose.isChecked = info.isSelect
            helper.getView<ImageView>(R.id.iv_arrow).isEnabled = info.type == 0
            helper.getView<TextView>(R.id.tv_name).isEnabled = info.type == 0
            helper.getView<TextView>(R.id.tv_model).isEnabled =info.type == 0
            helper.getView<TextView>(R.id.tv_ip).isEnabled =info.type == 0
            helper.getView<TextView>(R.id.tv_mac).isEnabled =info.type == 0
            val name = when (info.type) {
                1 -> getString(R.string.common_overduse_key)
                2 -> getString(R.string.common_challenge_key)
                else -> ""
            }
            helper
                .setGone(R.id.cb_choose, showChoose)
                .setText(R.id.tv_name, info.name)
                .setText(R.id.tv_model, info.mode)
                .setText(R.id.tv_ip, info.ip)
                .setText(R.id.tv_mac, info.mac)
                .setText(R.id.tv_run_time, FormatUtils.formatDuration(info.runTime))
                .setText(R.id.tv_r_tip, name)
                .setText(
                    R.id.tv_r_set,
                    getString(if (info.maintain.isNotEmpty()) R.string.common_maintain_set else R.string.common_not_set)
                )
                .setTextColor(
                    R.id.tv_r_set,
                    mContext.resources.getColor(if (info.maintain.isNotEmpty()) R.color.color_4284e7 else R.color.color_cccccc)
                )
                .setGone(R.id.tv_r_tip, info.type != 0)
                .setGone(R.id.tv_r_set, info.type == 0)
                .setGone(R.id.tv_run_time, info.type == 0)
            // Loads the model icon from its URL, using the local device icon while loading and on
            // failure.
            Glide.with(mContext)
                .load(mApp.getIconUrl(info.mode))
                .placeholder(ViewUtils.getDeviceIcon(info.mode, "ap"))
                .error(ViewUtils.getDeviceIcon(info.mode, "ap"))
                .into(helper.getView<ImageView>(R.id.iv))
        }
    }

    /**
     * Serializable so a list of these can go into the Bundle for MaintenSetActivity. isSelect
     * travels with it.
     */
    data class DevInfo(
        var name: String,
        var sn: String,
        var mode: String,
        var ip: String,
        var mac: String,
        var runTime: Long,
        var type: Int,// 0 selectable, 1 when status is not 1, 2 when manage mode is 2
        var maintain: String,
        var isSelect: Boolean = false
    ) : Serializable
}
