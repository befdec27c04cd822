/*
 * Shows the outcome of one wireless optimization run. A ResultLog passed in the launching intent
 * sets the header icon, the highlighted count and the timestamp, and decides whether the result
 * list or the error layout is shown. Device details are then requested from OptDetailViewModel by
 * the log id. They arrive through the snDetails observer, which stores them as the full list and
 * hands them to OptDevAdapter. Each device row builds two nested OptResultAdapter tables comparing
 * the g_2_4 and g_5 settings before and after. A search mode swaps the toolbar views and filters
 * the stored full list on every text change without altering it.
 */
package com.renrorex.ims.activity.router.wirelessopt

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.OptResult
import com.renrorex.ims.network.bean.ResultLog
import com.renrorex.ims.network.bean.SnDetail
import app.db.PrefsStore
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.hideView
import util.showView
import app.ui.binding.SearchBarBinding

class OptDetailActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * Inflated on first access, and that same access calls setContentView with its root, so the
     * first binding use in initActivity is what puts this layout on screen.
     */
    private val binding: SearchBarBinding by lazy { SearchBarBinding.inflate(layoutInflater).also { setContentView(it!!.root) } }
    private val viewModel: OptDetailViewModel by viewModels()
    private lateinit var mAdapter: OptDevAdapter
    /**
     * Full, unfiltered device list from the view model; filterDevices always reads from here, so
     * an earlier filter never narrows a later one.
     */
    private var devices: List<SnDetail> = ArrayList()
    /**
     * Set only from the "log_info" extra; the activity must be launched with it, because
     * initActivity reads it right after the extras check with no fallback.
     */
    private lateinit var mLogInfo: ResultLog

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getContentViewResId(): Int = R.layout.bridge_search_bar

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.sidebar_panel_header_background)
        intent.extras?.let {
            mLogInfo = it.getSerializable("log_info") as ResultLog
        }
        mAdapter = OptDevAdapter(devices)
        binding.textTitle.text = getString(R.string.lab_optimization_result)
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // The cnt > 1 test picks the whole result layout: for cnt 3 the success icon, red count,
        // list and search button appear; for cnt 1 the warning icon, main-colored count and error
        // layout appear instead.
        binding.iconTwo.setImageResource(if (mLogInfo.cnt > 1) R.drawable.ic_success else R.drawable.ic_warning)
        // The count's own string is passed as the target to color inside the formatted hint, so
        // for cnt 3 the "3" is the highlighted part.
        HighlightTextBuilder(mContext, color = if (mLogInfo.cnt > 1) R.color.red else R.color.color_main)
            .colorTargets(getString(R.string.opt_result_hint, mLogInfo.cnt), mLogInfo.cnt.toString())
            .applyTo(binding.hintOne, false)
        // timestamp is multiplied by 1000, treating it as seconds and handing formatTime
        // milliseconds, and is formatted in the stored timezone preference.
        binding.hintTwo.text = getString(R.string.opt_result_hint2, ViewUtils.formatTime(mLogInfo.timestamp * 1000, "yyyy-MM-dd HH:mm:ss", PrefsStore.getTimezone()))
        binding.resultList.isVisible = mLogInfo.cnt > 1
        binding.btnSearch.isVisible = mLogInfo.cnt > 1
        // The error layout is shown only when fewer than two results exist
        binding.layoutError.isVisible = mLogInfo.cnt < 2
        // Enters search mode by replacing the title, back and search buttons with the input and
        // cancel views.
        binding.btnSearch.setOnClickListener {
            // The keyboard is requested through timeFlow with 80 rather than at once, after the
            // lines below have made the input visible.
            lifecycleScope.timeFlow(80) {
                ViewUtils.showKeyboard(mContext, binding.searchInput)
            }
            binding.searchInput.showView()
            binding.textCancel.showView()
            binding.backButton.hideView()
            binding.textTitle.hideView()
            binding.btnSearch.hideView()
        }
        // Leaves search mode and restores the toolbar; rlTop is shown explicitly because
        // filterDevices hides it while the text is non-empty.
        binding.textCancel.setOnClickListener {
            ViewUtils.hideKeyboard(this)
            // Clearing the text makes the next search start empty; the full list comes back if the
            // change listener then runs filterDevices with empty text.
            binding.searchInput.setText("")
            binding.searchInput.hideView()
            binding.textCancel.hideView()
            binding.textTitle.showView()
            binding.btnSearch.showView()
            binding.backButton.showView()
            binding.rlTop.showView()
        }
        // Re-filters the full list on every text change.
        binding.searchInput.setTextChangeListener {
            filterDevices(binding.searchInput.text.toString())
        }
        // searchButton only navigates back, the same as backButton.
        binding.searchButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Attached while devices is still empty; rows appear once the observer delivers data.
        mAdapter.bindToRecyclerView(binding.resultList)
        observeDevices()

        // Started only after the observer is registered; the numeric log id is sent as a string.
        viewModel.loadOptimizedInfo(mLogInfo.log_id.toString())
    }
    /**
     * Empty text matches every device; otherwise contains is case sensitive, so "ab" does not
     * match "AB". The mac is matched as stored, not in the uppercased form shown in rows. For
     * example, "192.168" keeps only devices whose ip holds it.
     */
    private fun filterDevices(filterText: String) {
        // Match the search text against the device name, model, IP and MAC
        val devList = devices.filter { detail ->
            filterText.isEmpty()
                    || detail.dev.mark.contains(filterText)
                    || detail.dev.mode_type.contains(filterText)
                    || detail.dev.ip.contains(filterText)
                    || detail.dev.mac.contains(filterText)
        }.toMutableList()
        // Only the adapter gets the filtered copy, so devices stays whole.
        mAdapter.setNewData(devList)
        binding.resultList.isVisible = devList.size > 0
        // The empty view appears when nothing matches. Its icon and text tell a failed search
        // (non-empty text) apart from an empty device list (empty text).
        binding.llFilterEmpty.isVisible = devList.size <= 0
        binding.iconOne.setImageResource(if (filterText.length > 0) R.drawable.ic_error else R.drawable.ic_search)
        binding.labelThree.text = getString(if (filterText.length > 0) R.string.no_result_tips else R.string.not_connected_tips)
        // The summary header is hidden while a filter is typed.
        binding.rlTop.isVisible = filterText.isEmpty()
    }
    private fun observeDevices() {
        viewModel.snDetails.observe(this) {
            // Each emission replaces the full list and resets the adapter to it, so an active
            // filter is dropped until the next text change; a null value becomes an empty list.
            devices = it ?: ArrayList()
            mAdapter.setNewData(devices)
        }
    }

    /**
     * Binds one optimized device: its identity fields, its model image and two before/after
     * tables.
     */
    inner class OptDevAdapter(data: List<SnDetail>) : BaseQuickAdapter<SnDetail, BaseViewHolder>(R.layout.item_optimized_device, data) {

        override fun convert(helper: BaseViewHolder, item: SnDetail) {
            // Weights are set again on every bind because rows are recycled.
            val leftParams1 = helper.getView<TextView>(R.id.after2Ghz).layoutParams as LinearLayout.LayoutParams
            leftParams1.weight = 1.5f
            helper.getView<TextView>(R.id.after2Ghz).layoutParams = leftParams1
            val leftParams2 = helper.getView<TextView>(R.id.after5Ghz).layoutParams as LinearLayout.LayoutParams
            leftParams2.weight = 1.5f
            helper.getView<TextView>(R.id.after5Ghz).layoutParams = leftParams2

            helper.setText(R.id.deviceName, item.dev.mark)
                .setText(R.id.deviceModel, item.dev.mode_type)
                .setText(R.id.deviceIp, item.dev.ip)
                .setText(R.id.deviceMac, item.dev.mac.uppercase())
            // Loads the image for the model's URL, with the "ap" device icon for that model used
            // as placeholder and on load failure.
            Glide.with(mContext).load(mApp.modelImageUrl(item.dev.mode_type))
                .placeholder(ViewUtils.getDeviceIcon(item.dev.mode_type, "ap"))
                .error(ViewUtils.getDeviceIcon(item.dev.mode_type, "ap"))
                .into(helper.getView<ImageView>(R.id.deviceIcon))
            // g_2_4 table; a row is added only when both the before and after sides carry data.
            val before2g = item.before.g_2_4
            val after2g = item.after.g_2_4
            val data2g = mutableListOf<OptResult>()
            // Channel, power and bandwidth treat 0 as absent: channel 6 to 11 gives a row "6" |
            // "11", but 0 on either side skips it. Power and bandwidth get dBm and MHz suffixes.
            if (before2g.channel != 0 && after2g.channel != 0) {
                data2g.add(OptResult(getString(R.string.channel), before2g.channel.toString(), after2g.channel.toString()))
            }
            if (before2g.power != 0 && after2g.power != 0) {
                data2g.add(OptResult(getString(R.string.tx_power), "${before2g.power}dBm", "${after2g.power}dBm"))
            }
            if (before2g.bandwidth != 0 && after2g.bandwidth != 0) {
                data2g.add(OptResult(getString(R.string.bandwidth), "${before2g.bandwidth}MHz", "${after2g.bandwidth}MHz"))
            }
            // Interference counts are absent only when null, so a 0 count still yields a row.
            if (before2g.interference?.co_channel != null
                && after2g.interference?.co_channel != null) {
                data2g.add(OptResult(getString(R.string.co_channel_num), before2g.interference?.co_channel.toString(),
                        after2g.interference?.co_channel.toString()))
            }
            if (before2g.interference?.adjacent_channel != null
                && after2g.interference?.adjacent_channel != null) {
                data2g.add(OptResult(getString(R.string.adjacent_channel), before2g.interference?.adjacent_channel.toString(),
                        after2g.interference?.adjacent_channel.toString()))
            }
            if (before2g.interference?.total != null
                && after2g.interference?.total != null) {
                data2g.add(OptResult(getString(R.string.total), before2g.interference?.total.toString(),
                    after2g.interference?.total.toString()))
            }
            // A new nested adapter is created and set on each bind.
            helper.getView<RecyclerView>(R.id.rv2Ghz).adapter = OptResultAdapter(data2g)
            // g_5 table, built under the same rules as the g_2_4 one.
            val before5g = item.before.g_5
            val after5g = item.after.g_5
            val data5g = mutableListOf<OptResult>()
            if (before5g.channel != 0 && after5g.channel != 0) {
                data5g.add(OptResult(getString(R.string.channel), before5g.channel.toString(), after5g.channel.toString()))
            }
            if (before5g.power != 0 && after5g.power != 0) {
                data5g.add(OptResult(getString(R.string.tx_power), "${before5g.power}dBm", "${after5g.power}dBm"))
            }
            if (before5g.bandwidth != 0 && after5g.bandwidth != 0) {
                data5g.add(OptResult(getString(R.string.bandwidth), "${before5g.bandwidth}MHz", "${after5g.bandwidth}MHz"))
            }
            if (before5g.interference?.co_channel != null
                && after5g.interference?.co_channel != null) {
                data5g.add(OptResult(getString(R.string.co_channel_num), before5g.interference?.co_channel.toString(),
                    after5g.interference?.co_channel.toString()))
            }
            if (before5g.interference?.adjacent_channel != null
                && after5g.interference?.adjacent_channel != null) {
                data5g.add(OptResult(getString(R.string.adjacent_channel), before5g.interference?.adjacent_channel.toString(),
                    after5g.interference?.adjacent_channel.toString()))
            }
            if (before5g.interference?.total != null
                && after5g.interference?.total != null) {
                data5g.add(OptResult(getString(R.string.total), before5g.interference?.total.toString(),
                    after5g.interference?.total.toString()))
            }
            helper.getView<RecyclerView>(R.id.rv5Ghz).adapter = OptResultAdapter(data5g)
        }
    }
    /**
     * Renders one label/before/after row of a band table.
     */
    inner class OptResultAdapter(data: List<OptResult>) : BaseQuickAdapter<OptResult, BaseViewHolder>(R.layout.item_opt_result, data) {

        override fun convert(helper: BaseViewHolder, item: OptResult) {
            val leftParams = helper.getView<TextView>(R.id.lab_title).layoutParams as LinearLayout.LayoutParams
            leftParams.weight = 1.5f
            helper.getView<TextView>(R.id.lab_title).layoutParams = leftParams
            // Rows alternate grey at even layoutPosition and white otherwise. The after value
            // turns red when its string differs from before, e.g. "20dBm" to "17dBm", and stays
            // black when they are equal.
            helper.setText(R.id.lab_title, item.label)
                .setText(R.id.tv_before, item.before)
                .setText(R.id.tv_after, item.after)
                .setBackgroundRes(R.id.parent_content, if (helper.layoutPosition % 2 == 0) R.drawable.grey else R.drawable.white)
                .setTextColor(R.id.tv_after, ContextCompat.getColor(mContext,
                    if (item.before == item.after) R.color.black else R.color.red))
        }

    }
}
