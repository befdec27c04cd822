/*
 * Lists the camera channels of the device whose serial number arrives as the "sn" intent extra.
 * initActivity reads the serial, sets up the bottom button and the adapter, and registers the
 * LiveData observer. It then starts the first load behind a loading dialog, and pull-to-refresh
 * starts the same load. Each emission from CorridorViewModel hides the dialog and replaces the
 * adapter data, so an empty list shows the empty view. CorridorAdapter formats each channel's
 * name, hardware details, stream rate and status icons.
 */
package com.renrorex.ims.activity.monitor.corridor

import android.os.Bundle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.viewBinding
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.CameraManageInfo
import app.ui.binding.ItemIconTextBinding
import app.ui.binding.RefreshListBinding4
import util.orDefault
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * @文件描述: NVR走廊图
 */
class NVRCorridorActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by viewBinding(RefreshListBinding4::inflate)

    private val viewModel by viewModels<CorridorViewModel>()

    private lateinit var mAdapter: CorridorAdapter

    private var sn: String = ""

    override fun getContentViewResId(): Int {
        return R.layout.activity_nvr_corridor
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        intent.extras?.let {
            sn = it.getString("sn", "")
        }
        binding.bottomLayout.firstText.text = getString(R.string.app_selected_monitoring)
        binding.bottomLayout.firstButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        mAdapter = CorridorAdapter()
        mAdapter.setEmptyView(ItemIconTextBinding.inflate(layoutInflater).root)
        mAdapter.bindToRecyclerView(binding.recyclerView)

        binding.smartRefreshLayout.setOnRefreshListener {
            // The refresh indicator closes after a fixed two seconds, whenever the request
            // actually finishes.
            it.finishRefresh(2 * 1000)
            viewModel.loadCameraChannels(sn)
        }
        // The observer is registered before the first load because the loading dialog shown next
        // is hidden only inside this observer.
        observeChannels()
        showLoadingDialog()
        viewModel.loadCameraChannels(sn)
    }

    private fun observeChannels() {
        viewModel.cameraChannels.observe(this) {
            // Runs on every emission, including refreshes where no dialog was shown.
            hideDialog()
            mAdapter.setNewData(it)
        }
    }

    /**
     * The adapter is an inner class so convert can call the activity's getString for its labels.
     */
    inner class CorridorAdapter :
        BaseQuickAdapter<CameraManageInfo.CameraChannel, BaseViewHolder>(R.layout.item_corridor) {

        /**
         * The name falls back through orDefault, and the other fields are joined as they are.
         */
        override fun convert(helper: BaseViewHolder, item: CameraManageInfo.CameraChannel) {
            // A status of 1 replaces the stream value with "--". Each setGone call takes a boolean
            // computed from status: the offline and in-use icons test against 2, the monitored
            // icon against 1 and the used icon against 0.
            helper.setText(
                R.id.tv_name,
                getString(R.string.corridor_camera) + item.chan_id + ": " + item.name.orDefault()
            )
                .setText(R.id.tv_camera_info, getString(R.string.camera_info) + ": " + item.model)
                .setText(R.id.tv_ip_address, getString(R.string.ip_address) + ": " + item.ip)
                .setText(R.id.tv_camera_mac, getString(R.string.camera_mac) + ": " + item.mac)
                .setText(R.id.tv_resolution, getString(R.string.resolution) + ": " + item.resolution)
                .setText(
                    R.id.tv_stream,
                    getString(R.string.stream) + ": " + if (item.status == 1) {
                        "--"
                    } else {
                        // 码流以Kbps为单位，按大小换算成Mbps或Gbps
                        val stream = item.stream.toDouble()
                        val format = DecimalFormat("0.00")
                        // HALF_UP rounds ties upward instead of using DecimalFormat's default
                        // HALF_EVEN.
                        format.roundingMode = RoundingMode.HALF_UP
                        // The thresholds are 1024 and 1024*1024 Kbps. For example, 2048 gives
                        // "2.00Mbps", 1572864 gives "1.50Gbps" and 512 gives "512.00Kbps".
                        if (stream >= 1048576.0) {
                            format.format(stream / 1024.0 / 1024.0) + "Gbps"
                        } else if (stream >= 1024.0) {
                            format.format(stream / 1024.0) + "Mbps"
                        } else {
                            format.format(stream) + "Kbps"
                        }
                    }
                ).setGone(R.id.iv_offline, item.status != 2)
                .setGone(R.id.iv_in_use, item.status == 2)
                .setGone(R.id.iv_monitored, item.status == 1)
                .setGone(R.id.iv_used, item.status == 0)
        }
    }
}
