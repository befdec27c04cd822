package app.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ScreenUtil
import app.ui.binding.DashboardBinding2
import com.renrorex.ims.activity.adddevice.AddDevTypeActivity
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.network.bean.LoopConfigResponse
import com.renrorex.ims.network.bean.PrivateConfigResponse
import com.renrorex.ims.network.bean.mesh.ApClassifyBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import io.realm.RealmChangeListener
import io.realm.RealmResults

class ClientChartFragment : Fragment(), RealmChangeListener<RealmResults<GoingOnlineDB>> {
    private var param1: String? = null
    private var title3 = emptyList<String?>()
    private var pageIndex = 0
    private var devRangeHours = 0
    private var clientRangeHours = 0
// 流量统计
    private var flowRangeHours = 0

    private var downloadIndex = 0

    private lateinit var mBinding: DashboardBinding2
    private lateinit var mNetChartList: List<Int>
    /**
     * Set in onViewCreated; the update methods rely on it to know mBinding is ready.
     */
    private var bound = false
    private var pageActive = false
    private var screenWidth = 0  // 屏幕宽
    private var screenHeight = 0
    private var isCloudEnabled = false
    private var apClassify: ApClassifyBean? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bound = true
        pageActive = true

        title3 = listOf(
            getString(2131820761),
            getString(2131820762),
            getString(2131820760),
            getString(2131820768),
            getString(2131822244),
            getString(2131820765),
            getString(2131822231),
            getString(2131822235)
        )
        // Assumes the host is RouterMainActivity; any other host fails here with
        // ClassCastException.
        mNetChartList = (activity as RouterMainActivity).netChartOption
        screenWidth = ScreenUtil.getScreenWidth(requireContext())
        screenHeight = ScreenUtil.getScreenHeight(requireContext())
        isCloudEnabled = NetworkHelper.getInstance().isRouterMode()
        refreshProjectStatus()
        setupViews()
        setupLineChart(mBinding.chartWan)
        setupLineChart(mBinding.chartOnline)
        setupLineChart(mBinding.chartUser)
        setupLineChart(mBinding.chartUserWireless)
        setupPieChart(mBinding.throughChart, 1)
        setupPieChart(mBinding.upFlowChart, 2)
        setupPieChart(mBinding.downFlowChart, 3)
        setupPieChart(mBinding.barLoad, 0)

        // recyclerview
        mBinding.recyclerView2.apply {
            layoutManager = LinearLayoutManager(requireContext())
            apLoadAdapter.bindToRecyclerView(this@apply)
        }
        mBinding.recyclerView4.apply {
            layoutManager = LinearLayoutManager(requireContext())
            lanPieAdapter.bindToRecyclerView(this@apply)
        }
        mBinding.recyclerView1.apply {
            layoutManager = LinearLayoutManager(requireContext())
            apLoadNameAdapter.bindToRecyclerView(this@apply)
        }
        mBinding.recyclerView3.apply {
            layoutManager = LinearLayoutManager(requireContext())
            throughputAdapter.bindToRecyclerView(this@apply)
        }

        (this.activity as RouterMainActivity).requestTopLoad(pageIndex)
        (this.activity as RouterMainActivity).requestDeviceAction(devRangeHours)
        (this.activity as RouterMainActivity).refreshByIndex(clientRangeHours)
        (this.activity as RouterMainActivity).requestDeviceOnline(flowRangeHours)
        (this.activity as RouterMainActivity).requestDeviceHistory(downloadIndex)
        // Polling starts only after the initial requests for every chart section have been issued.
        startPolling()

        mBinding.refreshLayout.G { refreshLayout ->
            onRefresh(refreshLayout)
        }
        mBinding.eventLayout.setHandledHorizontal(false)
        // Coordinates this layout with the host pager: event 0 blocks pager swipes while the
        // gesture is handled here, 7 hands horizontal input back, and 1 re-enables the pager once
        // vertical handling is cleared.
        mBinding.eventLayout.setOnHandleEventListener { event, _, _, success ->
            when (event) {
                0 -> (activity as RouterMainActivity).setPagerInputEnabled(!success)
                7 -> {
                    mBinding.eventLayout.setHandledHorizontal(false)
                    (activity as RouterMainActivity).setPagerInputEnabled(true)
                }

                1 -> {
                    mBinding.eventLayout.setHandledVertical(false)
                    if (!mBinding.eventLayout.handledVertical) {
                        (activity as RouterMainActivity).setPagerInputEnabled(true)
                    }
                }
            }
        }
        mBinding.scrollView.setOnTouchListener { v, event -> onTouchNavigate(v, event) }
        // In router mode adding devices is disabled, though the listener stays attached.
        mBinding.button1.setEnabled(!isCloudEnabled)
        mBinding.button1.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                val bundle = Bundle().apply { putBoolean("has_gaet", isReady()) }
                startActivityWithExtras(this@ClientChartFragment, AddDevTypeActivity::class.java, bundle)
            }
        })
        // Starts with an empty list so the online device section renders before data arrives.
        loadOnlineDevices(ArrayList());
    }


    fun updatePrivateConfig(config: PrivateConfigResponse) {
        // Config responses can arrive before onViewCreated, when mBinding is still uninitialized
        // and touching it would throw.
        if (!bound) return
        // Enabled when at least one device has both routerSwitch and status equal to 1; an empty
        // device list shows the disabled text.
        val enabled = config.devs.any { it.routerSwitch == 1 && it.status == 1 }
        mBinding.textView28.text = getString(
            if (enabled) 2131823472 else 2131823477
        )
    }

    //设置环路检测
    fun updateLoopConfig(cfg: LoopConfigResponse) {
        // Same guard as updatePrivateConfig: mBinding is lateinit and only valid once the view
        // exists.
        if (!bound) return
        // True only if some device has both loop and status equal to 1; an empty list counts as
        // off.
        val enabled = cfg.devs.any { it.loop == 1 && it.status == 1 }
        mBinding.textView15.text = getString(
            if (enabled) 2131823472 else 2131823477
        )
    }

    // ---------------------- 上下线客户端相关 ----------------------
    override fun onChange(t: RealmResults<GoingOnlineDB>) = Unit

    // ---------------------- 公共方法 ----------------------
    //刷新项目状态
    fun refreshOnVisible(visible: Boolean) {
        // A visible call before the view exists leaves the page inactive, so no project data is
        // requested without a UI to show it.
        if (visible && view != null) {
            pageActive = true
            (activity as RouterMainActivity).requestProjectData()
        } else {
            pageActive = false
        }

    }

    //设置折线图数据
    fun setNetChartList(mCharList: List<Int>) {
        // The stored list is replaced first so later redraws use the same visibility options.
        mNetChartList = mCharList
        applyChartVisibility(mNetChartList)
    }

    //设置拓扑ap数据
    fun setClassifyBean(apClassifyBean: ApClassifyBean) {
        this.apClassify = apClassifyBean
    }

    companion object {
        fun newInstance(param1: String, param2: String): ClientChartFragment {
            val fragment = ClientChartFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.arguments = args
            return fragment
        }
    }
}
