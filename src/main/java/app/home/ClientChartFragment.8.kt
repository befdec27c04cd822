package app.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.PieListAdapter
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.ProjectDevResponse
import com.renrorex.ims.network.bean.ProjectNoActivation
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.mesh.ApClassifyBean
import com.renrorex.ims.network.bean.project.FlowTopBean
import com.renrorex.ims.network.bean.project.HistoryClientNum
import com.renrorex.ims.network.bean.project.NoticeAlarmBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import app.ui.binding.DashboardBinding2
import io.reactivex.disposables.Disposable
import io.realm.RealmChangeListener
import io.realm.RealmResults
import app.util.RxUtils
import util.featureTitle
import util.hideView
import util.showView

// This file shows part of the ClientChartFragment class: its chart and device-list
// state and the handlers that refresh the home screen from project, notice and
// wireless data. The other members it relies on are declared elsewhere in the class:
//   fun applyChartVisibility(chartList: List<Int>)
//   fun setShowingChart(fragment: ClientChartFragment, showing: Boolean)
//   fun loadOnlineDevices(list: List<RemoteDeviceBean>)
//   fun compareIntResult(comparator: Function2<Any?, Any?, Int>, o1: Any?, o2: Any?): Int
//   fun updateSelectorItems()
//   fun onNoticeClicked(fragment: ClientChartFragment, view: View)
//   fun onDeviceSelected(mAllDevice: List<MaintainListResp.MaintainBean>, fragment: ClientChartFragment, view: View, dId: String, sn: String, model: String, receUserMac: List<Any?>, receSn: List<Any?>)
class ClientChartFragment : Fragment(), RealmChangeListener<RealmResults<GoingOnlineDB>> {

    private var mTitle: String? = null

    private lateinit var mBinding: DashboardBinding2
    private lateinit var mNetChartList: MutableList<Int>

    private lateinit var mClientHistory: HistoryClientNum

    private lateinit var mDownFlowTop: FlowTopBean

    private var hasRouter = false
    private var hasWrouter = false
    private var hasNvr = false
    private var hasSwitch = false
    private var hasAp = false

    private lateinit var mDisposable: Disposable

    private var mApClassify: ApClassifyBean? = null

    private var fiveGOnly: Boolean = false
    private var allNvr = false
    private var allCpe = false

    private var bound = false

    private lateinit var mChartTimeList: MutableList<Int>

    private lateinit var mBarIndexes: List<Int>

    private lateinit var mLanPieAdapter: PieListAdapter

    private var title = ""
    private var mRemoteDevice: List<RemoteDeviceBean> = ArrayList()

    // when set, the wifi entry and its texts cannot be clicked
    private var wifiDisabled = false
    private var isPageResumed = false

    fun updateDeviceSummary(projectDevResponse: ProjectDevResponse){
        if (!bound) return
        // Only 5 GHz radios are counted with no 2.4 GHz radios at all; a project with zero radios
        // of either band leaves this false.
        fiveGOnly = (projectDevResponse.fifth_g_num > 0 && projectDevResponse.two_four_g_num == 0)
        mBinding.run {
            if(projectDevResponse.user_num>0){
                llTerminalAll.hideView()
                vLine1.showView()
                textView9.text = projectDevResponse.wired_num.toString()
                textView10.text = projectDevResponse.wireless_num.toString()
            }else{
                // This branch runs only when user_num is zero or negative, so both conditionals
                // here always pick their second choice: the "no data" text and the offline icon.
                textView7.text =
                    if(projectDevResponse.user_num>0) getString(2131821877) else getString(R.string.gw_list_data_nsa_xp)
                llTerminalAll.showView()
                vLine1.hideView()
                val res =
                    if(projectDevResponse.user_num>0) R.drawable.ic_online_client else R.drawable.lzb_lxsj
                textView8.setCompoundDrawablesWithIntrinsicBounds(res,0,0,0)
                textView8.text = projectDevResponse.user_num.toString()
            }
        }
    }

    fun updateInactiveDevices(result: ProjectNoActivation){
        mRemoteDevice = result.devsList
        loadOnlineDevices(mRemoteDevice)
    }

    fun updateNoticeAlarm(noticeAlarmBean: NoticeAlarmBean) {
        if (!bound) return
        mBinding.run {
            if (noticeAlarmBean.notice_alarm_list.isNullOrEmpty()) {
                textView16.visibility = View.VISIBLE
                imageView7.visibility = View.VISIBLE
                linearLayout4.visibility = View.GONE
                linearLayout10.visibility = View.GONE
                imageView6.visibility = View.GONE
            } else {
                textView16.visibility = View.GONE
                imageView7.visibility = View.GONE
                imageView6.visibility = View.VISIBLE
                //通知个数 告警个数
                var t1 = 0
                var t2 = 0
                //设置通知和告警信息
                noticeAlarmBean.notice_alarm_list.forEach {
                    // Only title 3 counts as a notice; every other title value, including unknown
                    // ones, is counted as an alarm.
                    if (it.title == 3) {
                        //通知消息
                        t1++
                        if (t1 == 1) {
                            val notice = it.title.featureTitle(requireContext())
                            textView22.text = notice
                            // substring(0, 10) throws if time is shorter than ten characters, and
                            // it keeps only the leading ten characters of the timestamp.
                            textView21.text = it.time.substring(0, 10)
                        }
                    } else {
                        //告警消息
                        t2++
                        if (t2 == 1) {
                            val notice = it.title.featureTitle(requireContext())
                            textView39.text = notice
                            textView38.text = it.time.substring(0, 10)
                        }
                    }
                }

                if (t1 == 0) {
                    //无通知信息 隐藏
                    linearLayout4.visibility = View.GONE
                } else {
                    linearLayout4.visibility = View.VISIBLE

                }
                if (t2 == 0) {
                    //无告警信息 隐藏
                    linearLayout10.visibility = View.GONE
                } else {
                    linearLayout10.visibility = View.VISIBLE
                }

                //告警
                if (t2 > 9) {
                    textView37.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_num
                    )
                } else {
                    textView37.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_num1
                        )
                }
                // Counts above 99 show a fixed overflow string instead of the number, so the badge
                // never needs more than two digits of width.
                if (t2 > 99) {
                    textView37.text = getString(2131822138)
                } else {
                    textView37.text = t2.toString()
                }
                //通知
                if (t1 > 9) {
                    textView20.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_num
                        )
                } else {
                    textView20.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_num1
                        )
                }
                if (t1 > 99) {
                    textView20.text = getString(2131822138)
                } else {
                    textView20.text = t1.toString()
                }
            }
        }
    }

    fun getCloudWifiSuccess(result: NewWirelessCfg) {
        val ssidInfoList = result.data
        // The list is sorted in place by info.id, ascending, so the two SSIDs shown are the two
        // lowest ids whatever order the server sent; equal ids keep no promised order.
        ssidInfoList.sortWith { o1, o2 ->
            if (o1.info.id < o2.info.id) -1 else if (o1.info.id == o2.info.id) 0 else 1
        }
        if (ssidInfoList.isNotEmpty()) {
            mBinding.run {
                tvWifi1.text = ssidInfoList[0].ssid
                tvWifi2.visibility =
                    if (ssidInfoList.size > 1) View.VISIBLE else View.GONE
                // tvWifi2 is hidden when there is only one SSID, so its old text is left as it is
                // rather than cleared.
                if (ssidInfoList.size > 1)
                    tvWifi2.text = ssidInfoList[1].ssid
            }
        } else {
            mBinding.run {
                tvWifi1.text = getString(2131822252)
                tvWifi2.visibility = View.GONE
            }
        }
    }

    fun getLocalWifiSuccess(result: LocalWifiList) {
        var ssidNum = 0
        // Every entry on both radios adds one, so the count is the total SSIDs over all devices;
        // for example two devices with 2 + 1 and 1 + 0 give 4.
        result.data.forEach {
            it.info.radio1.forEach {
                ssidNum++
            }
            it.info.radio2.forEach { radio2 ->
                ssidNum++
            }
        }
        if (ssidNum > 0) {
            mBinding.run {
                tvWifi1.text = getString(R.string.csc_4_1_radio_incorrect_b22, ssidNum)
                tvWifi2.visibility = View.GONE
            }
        } else {
            mBinding.run {
                tvWifi1.text = getString(2131822252)
                tvWifi2.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshProjectStatus() {
        if (!bound) return

        // When the activity has no maintain list yet, the empty-project view is shown and the next
        // line returns, so none of the state below is touched.
        if ((activity as RouterMainActivity).maintainList == null) {
            mBinding.run {
                clNoDev.showView()
                llProjectStatus.hideView()
            }
        }

        val resp = (activity as RouterMainActivity).maintainList ?: return
        val mAllDevice = mutableListOf<MaintainListResp.MaintainBean>()
        // Entries with a null or empty sn are dropped; for a cpe, child nodes with an sn are added
        // as devices in their own right, so a cpe with two children can add three entries.
        for (bean in resp.result) {
            if (!bean.sn.isNullOrEmpty()) mAllDevice += bean
            if (bean.devType == "cpe" && !bean.child_nodes.isNullOrEmpty()) {
                for (sub in bean.child_nodes) {
                    if (!sub.sn.isNullOrEmpty()) mAllDevice += sub
                }
            }
        }

        // The flags are reset on every refresh so that a device type removed from the project no
        // longer keeps its views visible.
        hasRouter = false
        hasWrouter = false
        hasNvr = false
        hasSwitch = false
        hasAp = false
        var online = 0
        var offline = 0
        var nvrDevices = 0
        var cpeDevices = 0
        for (bean in mAllDevice) {
            // Any status other than 1, null included, is counted as offline, so online + offline
            // always equals mAllDevice.size.
            if (bean.status == 1)
                online++
            else
                offline++
            if (TextUtils.equals("router", bean.devType))
                hasRouter = true
            if (bean.subType != null &&
                (TextUtils.equals("v7", bean.subType) || TextUtils.equals("wrouter", bean.subType))
            )
                hasWrouter = true
            if (bean.devType == "nvr") {
                nvrDevices++
                hasNvr = true
            }
            if (bean.devType == "switch")
                hasSwitch = true
            if (bean.devType == "ap")
                hasAp = true
            if (bean.devType == "cpe")
                cpeDevices++
        }

        // With an empty list both flags become true, since 0 == 0.
        allNvr = nvrDevices == mAllDevice.size
        allCpe = cpeDevices == mAllDevice.size
        mBinding.run {
            llProjectStatus.visibility =
                if (mAllDevice.isNotEmpty()) View.VISIBLE else View.GONE
            clNoDev.visibility =
                if (mAllDevice.isEmpty()) View.VISIBLE else View.GONE
            relativeLayout3.setOnClickListener {
                onNoticeClicked(this@ClientChartFragment,it)
            }
            textView26.text = online.toString()
            textView24.text = offline.toString()
            // setData is skipped when the list is empty, so the topology view keeps whatever data
            // it last had; the empty-project view covers it because llProjectStatus is hidden.
            if (mAllDevice.isNotEmpty()) {
                topologyRouter.setData(mAllDevice, mApClassify)
            }
            // The listener captures this refresh's mAllDevice, and each refresh replaces the
            // listener, so a click always looks up the latest list.
            topologyRouter.setOnItemClickListener { view, dId, sn, model, receUserMac, receSn ->
                onDeviceSelected(mAllDevice, this@ClientChartFragment, view, dId, sn, model, receUserMac, receSn)
            }
            clConfig.visibility = if (hasSwitch) View.VISIBLE else View.GONE
            llWifi.visibility = if ((hasAp || hasWrouter)) View.VISIBLE else View.GONE
            // The wifi terminal block is hidden when every device is an nvr or a cpe, and also
            // when there are no devices at all (0 + 0 == 0).
            layoutWifiTerminal.visibility = if ((nvrDevices + cpeDevices == mAllDevice.size )) View.GONE else View.VISIBLE

            // This runs on every refresh, so a later change to wifiDisabled takes effect on the
            // next refresh.
            arrayOf(llWifi, tvWifi1, tvWifi2, ivWifiArrow).forEach { v -> v.isEnabled = !wifiDisabled }

            updateSelectorItems()
            // The charts are applied last, after the has* flags above have been reset and set
            // again for this device list.
            applyChartVisibility(mNetChartList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_PARAM1, "")
            //当前的用户项目id报存到全局
            RenrorexApplication.getInstance()?.setUserProjectId(title)
            mTitle = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DashboardBinding2.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // mDisposable is lateinit; if it was never assigned before the fragment is destroyed,
        // reading it here throws.
        RxUtils.dispose(mDisposable)
    }

    override fun onPause() {
        super.onPause()
        isPageResumed = false
    }

    override fun onResume() {
        super.onResume()
        isPageResumed = true
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
