/*
 * Lists the devices of one type, chosen by the dev_type, dev_mode, ap_list and title intent
 * extras, and hosts a DeviceTabFragment that displays them. While the screen is resumed, the
 * maintain list is polled every 2 seconds. Each response is filtered into routers and matchCount,
 * the header is updated, and then the fragment is refreshed. The project rule is first taken from
 * the app's cached projects, then replaced when loadProjectSort returns. Node removal and batch
 * remarks are sent through the presenter, and progress dialogs are closed in the matching result
 * callbacks.
 */
package com.renrorex.ims.activity.router.devlist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.ui.binding.ContainerBinding
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.DeviceTabFragment
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.BatchRemarkBody
import com.renrorex.ims.network.bean.project.DeviceRecordResult
import com.renrorex.ims.network.bean.project.ProjectAllRule
import com.renrorex.ims.network.bean.project.ProjectSortData
import com.renrorex.ims.network.bean.request.NodeRemoveBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean
import com.renrorex.ims.network.bean.response.NetworkRateBean.RouterDevice
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import dialog.DialogCustomView
import dialog.PopupDialog
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.db.PrefsStore
import app.device.list.DeviceListPresenter
import app.device.list.DeviceListView
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.RxUtils
import app.util.ViewUtils

class DevTypeListActivity : BaseActivity<DeviceListPresenter>(), DeviceListView {

    companion object

    private lateinit var mBinding: ContainerBinding

    /**
     * Latest polled response. It is null until the first showMaintainList, and filterRouters does
     * nothing while it is null.
     */
    var maintainList: MaintainListResp? = null
        private set

    /**
     * 匹配的设备数量
     */
    private var matchCount = 0

    private lateinit var mDisposable: Disposable

    private var isNetworkSupported = false

    private lateinit var mRouterList: DeviceTabFragment

    private var projectRule: ProjectAllRule? = null

    fun getProjectRule(): ProjectAllRule? {
        return projectRule
    }

    /**
     * 保存路由器列表信息
     */
    val routers = mutableListOf<MaintainBean>()

    /**
     * 设备类型
     */
    private var devType: String = ""

    /**
     * AP型号
     */
    private var devMode: String = ""

    /**
     * AP列表
     */
    private var apList = ArrayList<String>()

    /**
     * 设备型号标题
     */
    private var title: String = ""

    /**
     * Set true in onResume and false in onPause. The polling timer keeps ticking, but no request
     * is made while this is false.
     */
    var screenResumed = true
        private set

    override fun getContentViewResId(): Int {
        return R.layout.activity_dev_type_list
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_ebf0f1)
        mBinding = ContainerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        isNetworkSupported = NetworkHelper.getInstance().isRouterMode

        // A missing extra becomes the text "null" here, not null.
        devType = intent.getStringExtra("dev_type").toString()
        devMode = intent.getStringExtra("dev_mode").toString()
        apList = intent.getStringArrayListExtra("ap_list") as ArrayList<String>
        title = intent.getStringExtra("title").toString()

        // 路由器和交换机使用固定标题
        if (devType == "router") {
            title = getString(R.string.router)
        } else if(devType == "switch") {
            title = getString(R.string.tab_switch)
        }

        // Initial header before any data arrives. It is the same text filterRouters shows when
        // nothing matches.
        mBinding.includedItemBinding.firstText.text = "$title ${getString(R.string.device_property_record_tip1)}"
        mBinding.includedItemBinding.firstButton.setOnClickListener(this::onBackClick)

        // 初始化路由器列表显示
        mRouterList = DeviceTabFragment.FACTORY.newInstance(false, devType)

        supportFragmentManager.beginTransaction()
            .replace(R.id.content_layout_11, mRouterList)
            .commit()

        // 首次获取项目规则
        projectRule = findProjectRule(mApp.projects)
        // The result arrives in showProjectSort, which replaces the rule taken from the cache
        // above.
        presenter.loadProjectSort()
        mRouterList.onVisibilityChanged(true)

        // 开始循环任务
        startPolling()
    }

    override fun createPresenter(): DeviceListPresenter {
        return DeviceListPresenter(this)
    }

    /**
     * 每2秒轮询设备列表
     */
    private fun startPolling() {
        // The first tick fires immediately, then one every 2 seconds. Ticks are observed on the
        // main thread, so the presenter is called from the UI thread.
        mDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 界面可视才请求
                if (screenResumed) {
                    presenter.loadMaintainList()
                }
            }
    }

    /**
     * 按设备类型筛选设备并更新标题
     */
    @SuppressLint("SetTextI18n")
    private fun filterRouters() {
        // With no response yet, the previous routers and matchCount are kept.
        if (maintainList == null) return
        // The list and count are rebuilt from scratch on every response, so repeated polls never
        // duplicate entries.
        matchCount = 0
        routers.clear()

        for (router in maintainList?.result!!) {

            // 自定义的AP项需要过滤
            if (devType == "ap") {
                // With no dev_mode, a device matches any apList model by base model. With a
                // dev_mode, the raw mode only has to contain it.
                if (devMode.isEmpty()) {
                    // 是否属于当前设备
                    var isSelf = false

                    val mode = normalizeMode(router.mode)
                    for (model in apList) {
                        val higher: String
                        val short: String

                        // Containment is tested in either direction, the longer string holding the
                        // shorter. For example, mode "AP3000" and model "AP3000-X" match. An empty
                        // string on either side matches everything, since contains("") is true.
                        if (mode.length >= model.length) {
                            higher = mode
                            short = model
                        } else {
                            higher = model
                            short = mode
                        }

                        // 含有子串
                        if (higher.contains(short)) {
                            isSelf = true
                            break
                        }
                    }
                    if (isSelf) {
                        matchCount++
                    } else {
                        continue
                    }
                } else {
                    // This branch checks the unnormalized mode, so a version suffix does not stop
                    // the match.
                    if (router.mode.contains(devMode)) {
                        matchCount++
                    } else {
                        continue
                    }
                }
            } else if (devType == "v7_child" ||
                       devType == "wrouter_child") {
                // Child types keep only router entries whose nodeType is 1.
                if (router.devType == "router" &&
                    router.nodeType == 1) {
                    matchCount++
                } else {
                    continue
                }
            }
            // 其它设备
            else {
                // Other types use a substring match on devType and exclude nodeType 1, so child
                // nodes never appear here.
                if (router.devType.contains(devType) &&
                    router.nodeType != 1) {
                    matchCount++
                } else {
                    continue
                }
            }
            // Only reached by matching devices; every non-match leaves through continue above.
            routers.add(router)
        }

        if (matchCount == 0) {
            mBinding.includedItemBinding.firstText.text =
                title + " " + getString(R.string.device_property_record_tip1)
        } else {
            mBinding.includedItemBinding.firstText.text =
                title + " " + getString(R.string.device_property_record_count, matchCount)
        }
    }

    /**
     * 获取基础型号
     */
    private fun normalizeMode(mode: String): String {
        // Cuts the mode at the first 'v' in either case. For example, "AP3000v2" has 'v' at index
        // 6 and becomes "AP3000". "V100", with 'v' at 0, and a mode with no 'v' are both returned
        // unchanged.
        val index = mode.lowercase(Locale.getDefault()).indexOf("v")
        return if (index == -1 || index == 0) {
            mode
        } else {
            mode.substring(0, index)
        }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    /**
     * Filtering runs before refreshList, so routers and the header are already updated when the
     * fragment is told to refresh.
     */
    override fun showMaintainList(maintainListResp: MaintainListResp) {
        this.maintainList = maintainListResp
        filterRouters()
        mRouterList.refreshList()
    }

    override fun showFail() {
        mRouterList.resizeList(false)
    }

    /**
     * Null data leaves the current rule and the cached projects untouched.
     */
    override fun showProjectSort(data: ProjectSortData?) {
        if (data != null) {
            projectRule = findProjectRule(data.projectInternal)
            // 保存最新的项目信息
            mApp.setProjects(data.projectInternal)
            mRouterList.reloadRule()
        }
    }

    /**
     * 解析当前管理的项目规则
     */
    protected fun findProjectRule(data: List<ProjectAllRule?>?): ProjectAllRule? {
        // Linear scan over the list. If several items share the project id, the last one wins. The
        // result is null for an empty or null list or when no id matches.
        val projectId = PrefsStore.getCurManageProjectId()
        var rule: ProjectAllRule? = null
        if (!ViewUtils.isEmpty(data)) {
            for (item in data!!) {
                if (item!!.projectId == projectId)
                    rule = item
            }
        }
        return rule
    }

    /**
     * Closes the deleting dialog opened in onRemoveDialogClick.
     */
    override fun onRemoveFailed() {
        hideDialog()
    }

    override fun onResume() {
        super.onResume()
        screenResumed = true
    }

    override fun onPause() {
        super.onPause()
        screenResumed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        RxUtils.dispose(mDisposable)
    }

    override fun showRemarkResult(isSuccessful: Boolean) {
        // Closes the saving dialog opened in saveBatchRemark, whether or not the save succeeded.
        hideConfigDialog()
        if (isSuccessful) {
            ToastUtils.showToast(R.string.save_success)
            mRouterList.resetTab()
        }
    }

    override fun onRecordSaved() {
        mRouterList.applyRecordResult()
    }


    /**
     * 加载路由器信息
     */
    fun loadRouters() {
        // An extra load outside the polling timer. Its result also arrives in showMaintainList.
        presenter.loadMaintainList()
    }

    // 处理设备记录结果
    fun handleDeviceRecord(result: DeviceRecordResult?) {
        presenter.saveDeviceRecord(result)
    }

    override fun onNodeRemoved() {
        hideDialog()
        mRouterList.deleteSuccess()
    }

    private val deviceComparator: Comparator<RouterDevice> = Comparator { deviceA, deviceB ->
        if (deviceA.devTime != deviceB.devTime) deviceA.devTime - deviceB.devTime else deviceA.dev_sn.compareTo(deviceB.dev_sn)
    }

    /**
     * 删除项目节点对话框的回调函数处理
     * @param routers 当前节点集合
     * @param context 上下文对象
     * @param dialog 删除对话框
     * @param v 当前选中视图
     */
    private fun onRemoveDialogClick(
        routers: List<MaintainBean>,
        context: DevTypeListActivity,
        dialog: PopupDialog, v: View
    ) {
        // Confirm builds one SnListBean per node, stamped with this screen's devType and a null
        // mesh id, under the current project id. It then starts removeNode and shows a deleting
        // dialog, which is closed in onNodeRemoved or onRemoveFailed. Cancel only dismisses, and
        // other view ids are ignored.
        when (v.id) {
            R.id.btnConfirm -> {
                // 确认删除节点
                dialog.dismiss()
                val body = NodeRemoveBody()
                body.setId(PrefsStore.getCurManageProjectId())
                val snList: MutableList<NodeRemoveBody.SnListBean> =
                    ArrayList()
                for (node in routers) {
                    val info = NodeRemoveBody.SnListBean()
                    info.setDev_type(context.devType)
                    info.setSn(node.sn)
                    info.setMesh_id(null)
                    snList.add(info)
                }
                body.setSn_list(snList)
                context.presenter.removeNode(body)
                context.showCustomMsgDialog(R.string.deleting)
            }

            R.id.btnCancel -> dialog.dismiss()
        }
    }

    /**
     * 显示删除路由器对话框
     */
    fun showRouterDialog(routers: List<MaintainBean>) {
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ap_remove, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        val btnCancel = view.findViewById<Button>(R.id.btnCancel)

        // 设置文本
        btnConfirm.setText(R.string.remove)
        btnCancel.setText(R.string.cancel)
        tvTitle.setText(R.string.remove_router)
        tvContent.setText(R.string.tip_remove_router)

        val context: DevTypeListActivity = this
        // Button clicks are passed to onRemoveDialogClick together with the list of nodes to
        // remove.
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(view))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setPadding(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.bg_alert_dialog)
            .setOnClickListener { dialog, v -> onRemoveDialogClick(routers, context, dialog, v) }
            .create()
            .show()
    }

    fun saveBatchRemark(body: BatchRemarkBody) {
        // With no names to save, no request is sent, and the same success toast and tab reset as a
        // successful showRemarkResult are shown directly.
        if (body.dev_names.size == 0) {
            ToastUtils.showToast(R.string.save_success)
            mRouterList.resetTab()
        } else {
            showSavingConfigDialog()
            presenter.saveBatchRemark(body)
        }
    }
}
