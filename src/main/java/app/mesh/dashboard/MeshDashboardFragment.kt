/*
 * Drives a mesh-network dashboard panel hosted inside MeshMainActivity: it reads project and node
 * state from that activity and from global network singletons, enables or hides each action button
 * from that state, and routes each button tap to its settings screen. State loads only once the
 * view exists and the host has marked the fragment visible, so setUserVisible and onViewCreated
 * each check the other flag before calling loadProjectInfo. Work-mode changes come back through
 * onActivityResult, which re-gates two buttons and passes the new mode to the host. The upgrade
 * button first queries the server, then opens either the upgrade screen or a non-cancelable popup.
 */
package app.mesh.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renrorex.ims.R
import app.network.ApiObserver
import app.ui.binding.DetailPanelBinding5
import app.util.ViewUtils
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.startActivity
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.homepage.project.modify.ModifyProjectNameActivity
import com.renrorex.ims.activity.mesh.adddevice.AddDevTipsActivity
import com.renrorex.ims.activity.mesh.aiwireless.MeshMeshAiWirelessOptActivity
import com.renrorex.ims.activity.mesh.guest.MeshGuestConfigActivity
import com.renrorex.ims.activity.mesh.log.MeshLogCenterActivity
import com.renrorex.ims.activity.mesh.networkconfig.MeshWanConfigListActivity
import com.renrorex.ims.activity.mesh.networkupgrade.MeshNetworkUpgradeActivity
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.mesh.reboot.MeshRebootActivity
import com.renrorex.ims.activity.mesh.scan.MeshQRScanActivity
import com.renrorex.ims.activity.mesh.wireless.MeshWirelessListActivity
import com.renrorex.ims.activity.mesh.workmode.MeshWorkModeActivity
import com.renrorex.ims.activity.wirelessoptimize.WirelessOptimizeActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import java.io.Serializable
import dialog.DialogCustomView
import dialog.PopupDialog

/**
 * Every `activity as MeshMainActivity` cast here throws ClassCastException if the fragment is
 * hosted by any other activity, or if activity is null.
 */
class MeshDashboardFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which is why loadProjectInfo only runs once viewCreated is set.
     */
    private lateinit var mBinding: DetailPanelBinding5

    /**
     * Together with userVisible, gates loadProjectInfo so it runs only when both the view exists
     * and the host reports the page visible.
     */
    private var viewCreated = false
    private var userVisible = false

    /**
     * Set from isRouterMode; when true, most buttons stay visible but are disabled.
     */
    private var readOnly = false
    private var shared = false
    /**
     * Set from hasNodes; controls visibility rather than enabled state of most buttons and rows.
     */
    private var canManage = false

    private var projectId = 0
    private var nodeInfo: NodeInfo? = null
    private var advancedEnabled = false

    /**
     * Tags the work-mode request so onActivityResult can match the reply.
     */
    private val requestCode = 1
    /**
     * Stays true until loadProjectInfo reads hasLocalWifi from the host.
     */
    private var optimizeAllowed = true
    private var projectName = ""

    /**
     * Refreshes every cached field from the host and singletons, then reapplies button states.
     */
    private fun loadProjectInfo() {
        projectId = NetworkHelper.getInstance().getNetworkType()
        projectName = RenrorexApplication.getInstance()?.getProjectName() ?: ""
        canManage = (activity as MeshMainActivity).hasNodes()
        readOnly = NetworkHelper.getInstance().isRouterMode()
        nodeInfo = (activity as MeshMainActivity).getMeshNode()
        optimizeAllowed = (activity as MeshMainActivity).hasLocalWifi()

        // The node's work mode is 1-based; without a usable one the activity's mode is used
        var workMode = nodeInfo?.work_mode?.minus(1) ?: 0
        // Example: work_mode 3 gives 2; work_mode 0 gives -1, so the host's mode is used; a null
        // node or null work_mode gives 0 and skips the host fallback.
        if (workMode < 0) workMode = (activity as MeshMainActivity).getWorkMode()

        // Must run before updateWorkModeButtons, since both set isEnabled on tvNetConfig and
        // tvGuestManage and the later call decides the final value.
        updateViewStates()
        updateWorkModeButtons(workMode)
    }

    private fun checkUpgradeStatus() {
        RequestManager.getInstance().getNetworkUpgradeList(object : ApiObserver<NetworkUpgradeInfoBean>() {
            override fun onSuccess(bean: NetworkUpgradeInfoBean?) {
                val resultEmpty = bean?.result?.isEmpty() ?: true
                // A null bean or null result counts as an empty list; a non-empty result or an
                // upgrade in progress opens the upgrade screen, otherwise the popup is shown.
                if (resultEmpty && bean?.is_upgrading != 1) {
                    showUpgradePopup()
                } else {
                    this@MeshDashboardFragment.startActivity(MeshNetworkUpgradeActivity::class.java)
                }
            }

            // A failed request also shows the popup, so the upgrade screen opens only after a
            // successful response.
            override fun onFailure(code: Int) {
                showUpgradePopup()
            }
        })
    }

    /**
     * Two independent rules apply: readOnly disables buttons, canManage hides them. tvAddDevice
     * and tvModifyName keep their layout visibility because only their enabled state is set here.
     */
    private fun updateViewStates() {
        advancedEnabled = (activity as MeshMainActivity).isAllNodesOffline()
        with(mBinding) {
            tvWifiManage.isEnabled = !readOnly
            tvWifiManage.visibility = if (canManage) View.VISIBLE else View.GONE
            tvGuestManage.isEnabled = !readOnly
            tvGuestManage.visibility = if (canManage) View.VISIBLE else View.GONE
            tvOptimize.isEnabled = !readOnly
            tvOptimize.visibility = if (optimizeAllowed && canManage) View.VISIBLE else View.GONE
            tvRoamingOptimize.isEnabled = !readOnly
            tvRoamingOptimize.visibility = if (canManage) View.VISIBLE else View.GONE
            tvUpgrade.isEnabled = !readOnly
            tvUpgrade.visibility = if (canManage) View.VISIBLE else View.GONE
            tvReboot.isEnabled = !readOnly
            tvReboot.visibility = if (canManage) View.VISIBLE else View.GONE
            tvAddDevice.isEnabled = !readOnly
            tvLogCenter.isEnabled = !readOnly
            tvLogCenter.visibility = if (canManage) View.VISIBLE else View.GONE
            tvModifyName.isEnabled = !readOnly
            // The final enabled state of this button is overwritten by updateWorkModeButtons,
            // which runs right after in loadProjectInfo.
            tvNetConfig.isEnabled = optimizeAllowed && !readOnly
            tvNetConfig.visibility = if (canManage) View.VISIBLE else View.GONE
            tvWorkMode.isEnabled = !readOnly
            tvWorkMode.visibility = if (canManage) View.VISIBLE else View.GONE
            rowLayout5.visibility = if (canManage) View.VISIBLE else View.GONE
            rowLayout1.visibility = if (canManage) View.VISIBLE else View.GONE
            rowLayout2.visibility = if (canManage) View.VISIBLE else View.GONE
            // The inverse of the other rows: shown only when there are no nodes and the panel is
            // not read-only, e.g. canManage false and readOnly false.
            rowLayout3.visibility = if (!canManage && !readOnly) View.VISIBLE else View.GONE
        }
    }

    /**
     * One shared handler dispatches on view id, so each view passed here needs a matching branch
     * below to do anything.
     */
    private fun bindClickListeners() {
        setOnClickHandlers(
            mBinding.tvWifiManage, mBinding.tvGuestManage, mBinding.tvOptimize, mBinding.tvRoamingOptimize,
            mBinding.tvUpgrade, mBinding.tvReboot, mBinding.tvAddDevice, mBinding.tvLogCenter,
            mBinding.tvModifyName, mBinding.tvNetConfig, mBinding.tvWorkMode, mBinding.devListAdd
        ) { view ->
            when (view.id) {
                // Uses the cached nodeInfo without refetching; with no node, meshId becomes an
                // empty string and the QR scan screen opens instead of the add-device tips.
                R.id.dev_list_add -> {
                    (activity as MeshMainActivity).requestRenameProject("config_dev_add")
                    RenrorexApplication.getInstance()?.meshId = if (nodeInfo != null) nodeInfo!!.mesh_id else ""
                    if (nodeInfo != null) {
                        this@MeshDashboardFragment.startActivity(AddDevTipsActivity::class.java)
                    } else {
                        MeshQRScanActivity.launch(activity, true)
                    }
                }
                R.id.tv_add_device -> {
                    (activity as MeshMainActivity).requestRenameProject("config_dev_add")
                    // Unlike dev_list_add, this branch retries the host for a node before choosing
                    // between the tips screen and the QR scan.
                    if (nodeInfo == null) nodeInfo = (activity as MeshMainActivity).getMeshNode()
                    RenrorexApplication.getInstance()?.meshId = if (nodeInfo != null) nodeInfo!!.mesh_id else ""
                    if (nodeInfo != null) {
                        this@MeshDashboardFragment.startActivity(AddDevTipsActivity::class.java)
                    } else {
                        MeshQRScanActivity.launch(activity, true)
                    }
                }
                R.id.tv_reboot -> {  // 重启
                    (activity as MeshMainActivity).requestRenameProject("config_dev_restart")
                    this@MeshDashboardFragment.startActivity(MeshRebootActivity::class.java)
                }
                R.id.tv_log_center -> {  // 日志
                    (activity as MeshMainActivity).requestRenameProject("config_log")
                    this@MeshDashboardFragment.startActivity(MeshLogCenterActivity::class.java)
                }
                R.id.tv_work_mode -> {  // 工作模式
                    // The node is refetched if missing but may still be null when put into the
                    // bundle.
                    if (nodeInfo == null) nodeInfo = (activity as MeshMainActivity).getMeshNode()
                    val bundle = Bundle().apply { putSerializable("nodeInfo", nodeInfo) }
                    val intent = Intent(activity, MeshWorkModeActivity::class.java).apply { putExtras(bundle) }
                    // Launched for a result so the chosen work mode returns through
                    // onActivityResult.
                    startActivityForResult(intent, requestCode)
                }
                R.id.tv_roaming_optimize -> {  // 无线优化
                    if (nodeInfo == null) nodeInfo = (activity as MeshMainActivity).getMeshNode()
                    val bundle = Bundle().apply { putSerializable("nodeInfo", nodeInfo) }
                    this@MeshDashboardFragment.startActivityWithExtras(MeshMeshAiWirelessOptActivity::class.java, bundle)
                }
                R.id.tv_wifi_manage -> {  // Wi-Fi设置
                    (activity as MeshMainActivity).requestRenameProject("config_wifi")
                    // With no node, an empty serial number is passed.
                    val bundle = Bundle().apply { putString("mainSn", nodeInfo?.sn ?: "") }
                    this@MeshDashboardFragment.startActivityWithExtras(MeshWirelessListActivity::class.java, bundle)
                }
                R.id.tv_guest_manage -> {  // 访客网络
                    val nodeList = (activity as MeshMainActivity).getNodeList()
                    // The cast throws ClassCastException if the host's list type does not
                    // implement Serializable.
                    val bundle = Bundle().apply { putSerializable("nodeInfoList", nodeList as Serializable) }
                    this@MeshDashboardFragment.startActivityWithExtras(MeshGuestConfigActivity::class.java, bundle)
                }
                R.id.tv_net_config -> {  // 组网
                    (activity as MeshMainActivity).requestRenameProject("config_networking")
                    this@MeshDashboardFragment.startActivity(MeshWanConfigListActivity::class.java)
                }
                R.id.tv_optimize -> {  // 无线优化
                    (activity as MeshMainActivity).requestRenameProject("config_wire_optimize")
                    // Tells the shared optimize screen it is serving a mesh network.
                    val bundle = Bundle().apply { putString(WirelessOptimizeActivity.devTypeKey, "mesh") }
                    this@MeshDashboardFragment.startActivityWithExtras(WirelessOptimizeActivity::class.java, bundle)
                }
                R.id.tv_modify_name -> {  // 编辑项目名称
                    (activity as MeshMainActivity).requestRenameProject("config_edit_project_name")
                    val bundle = Bundle().apply {
                        // projectId holds the value loadProjectInfo read from getNetworkType.
                        putInt("projectId", projectId)
                        putString("projectName", projectName)
                    }
                    this@MeshDashboardFragment.startActivityWithExtras(ModifyProjectNameActivity::class.java, bundle)
                }
                R.id.tv_upgrade -> {  // 整网升级
                    (activity as MeshMainActivity).requestRenameProject("config_whole_network_upgrade")
                    // The upgrade decision is asynchronous; the screen or popup appears only when
                    // the request returns.
                    checkUpgradeStatus()
                }
            }
        }
    }

    /**
     * Work mode 1 disables both buttons regardless of readOnly; any other mode enables them unless
     * readOnly is true.
     */
    private fun updateWorkModeButtons(workMode: Int) {
        mBinding.tvNetConfig.isEnabled = workMode != 1 && !readOnly
        mBinding.tvGuestManage.isEnabled = workMode != 1 && !readOnly
    }

    /**
     * Only the tv_no_more view closes the dialog; taps on other views are ignored, and the dialog
     * is built non-cancelable.
     */
    private fun onPopupViewClick(popup: PopupDialog, view: View) {
        if (view.id == R.id.tv_no_more) popup.dismiss()
    }

    /**
     * Called by the host; if the view is not yet created, only the flag is stored and
     * onViewCreated performs the load.
     */
    fun setUserVisible(visible: Boolean) {
        userVisible = visible
        if (visible && viewCreated) loadProjectInfo()
    }

    @SuppressLint("InflateParams")
    fun showUpgradePopup() {
        // Inflated with a null parent, which the lint suppression above covers; the dialog
        // supplies the container.
        val dialogView = LayoutInflater.from(activity).inflate(R.layout.pop_upgrade_dialog, null)
        // Centered with 50 dp side margins converted to pixels for the current screen density.
        PopupDialog.newDialog(activity)
            .setContentHolder(DialogCustomView(dialogView))
            .setMargin(ViewUtils.dpToPx(activity, 50.0f), 0, ViewUtils.dpToPx(activity, 50.0f), 0)
            .setAnimStyle(R.color.transparent)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setOnClickListener { popup, view -> onPopupViewClick(popup, view) }
            .create()
            .show()
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // A cancelled screen or one returning no intent leaves the current button states
        // unchanged.
        if (data != null && resultCode == Activity.RESULT_OK && reqCode == requestCode) {
            // A missing extra defaults to 0, which enables both gated buttons unless readOnly is
            // true.
            val workMode = data.getIntExtra("switchMeshworkmode", 0)
            updateWorkModeButtons(workMode)
            (activity as MeshMainActivity).setWorkMode(workMode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, shared keeps its default of false.
        arguments?.let { shared = it.getBoolean("isShared") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mBinding = DetailPanelBinding5.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the check, so the check below reduces to whether the host already reported
        // visibility.
        viewCreated = true
        // Listeners are bound on every view creation, since each new view hierarchy has fresh
        // buttons.
        bindClickListeners()
        if (userVisible && viewCreated) {
            loadProjectInfo()
        }
    }

    companion object {
        /**
         * Storing isShared in arguments rather than a constructor lets it survive fragment
         * recreation, because the framework restores arguments and calls the no-arg constructor.
         */
        @JvmStatic
        fun newInstance(isShared: Boolean): MeshDashboardFragment {
            val fragment = MeshDashboardFragment()
            val args = Bundle().apply { putBoolean("isShared", isShared) }
            fragment.arguments = args
            return fragment
        }
    }
}
