/*
 * Shows the device list that the presenter reports, lets the user pick devices and moves the picks
 * toward a project. onResume reloads the list each time. showDeviceNotifyList marks support,
 * counts mesh and other devices, and sets the select-all header or the adapter filter. Pressing
 * back snapshots the adapter's selection into fields. In cloud-code mode it then submits, or asks
 * the presenter for wireless info. showWirelessInfo submits directly, shows a clear-local dialog
 * whose success submits, or opens the wireless setup fragment. After an add result, a visible
 * fragment submits its Wi-Fi config, otherwise goNextPage stores the project settings and routes
 * on.
 */
package com.renrorex.ims.activity.devicenotify

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.ui.binding.ButtonBarBinding
import app.ui.binding.MoveChoiceBinding
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.AddDevToProjectBody
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.DeviceNotifyBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import app.lifecycle.ActivityRegistry
import app.db.PrefsStore
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.createGravityDialog
import util.setViewVisible
import util.showView
import com.renrorex.ims.activity.ralvorio.viewBinding
import app.ralvorio.WirelessSetupFragment
import java.io.Serializable
import java.util.Locale

/**
 * Acts as the DeviceNotifyView callback target, so presenter results arrive here.
 */
class DeviceNotifyActivity : BaseActivity<DeviceNotifyPresenter>(), DeviceNotifyView {
  private val binding by viewBinding { MoveChoiceBinding.inflate(layoutInflater) }

  /**
   * Starts true so the empty header shows until the first list arrives, then tracks whether that
   * list is empty.
   */
  private var isNullDevice = true
  private var enterProject = false
  private var hasGate = false
  private var isAddProject = false
  private var cloudCode = false

  private var projectType = 0
  /**
   * Set from the adapter only when back is pressed; passed to the setup fragment, and more than
   * one skips the clear-local dialog.
   */
  private var routerCount = 0
  /**
   * Records the last add result so goNextPage can report how many devices were added.
   */
  private var hasAdded = false
  private var supportResponse: AllSupportResponse? = null
  private var renrorexSupported = false
  private lateinit var mAdapter: NotifyAdapter
  private var projectId = -1
  /**
   * Snapshot of the adapter's selection taken on back, reused by submit, clear and result bundles.
   */
  private var selectedSnList: List<AddDevToProjectBody.SnModelBean> = ArrayList()
  private var dialog: Dialog? = null
  /**
   * Created only by switchEditFragment(true); the add callbacks check isInitialized before using
   * it.
   */
  private lateinit var mFgtEdit: WirelessSetupFragment
  /**
   * Taken from the adapter at confirm time and OR-ed with hasGate when goNextPage sets the local
   * link.
   */
  private var hasSelectedGate = false

  override fun getContentViewResId() = R.layout.choice_move_layout

  override fun createPresenter() = DeviceNotifyPresenter(this)

  override fun initActivity(savedInstanceState: Bundle?) {
    setColor(R.color.light_white)
    // The stored project id replaces the -1 default before any add request uses it.
    projectId = PrefsStore.getCurManageProjectId()
    intent.extras?.let {
      isNullDevice = it.getBoolean("isNullDevice", true)
      enterProject = it.getBoolean("enter_project", false)
      hasGate = it.getBoolean("has_gate", false)
      isAddProject = it.getBoolean("isAddProject", false)
      cloudCode = it.getBoolean("cloud_code", false)

      // A missing extra gives -1, which later counts as neither router (0) nor mesh-only (1).
      projectType = it.getInt("project_type", -1)
    }
    // Clears the stored SSID and router name so later steps start without old wireless values.
    NetworkHelper.getInstance().wifiSsid = ""
    NetworkHelper.getInstance().routerName = ""
    with(binding) {
      relativeOne.secondText.text = getString(R.string.device_total_num, 0)
      recyclerView.setHasFixedSize(true)
      subTitle.text = getString(R.string.match_select_device_num, 0)
    }
    val data = PrefsStore.getAllSupportMode()
    supportResponse = Gson().fromJson(data, AllSupportResponse::class.java)
    renrorexSupported = PrefsStore.isModeInterflow()
    showEmptyView()
    mAdapter = NotifyAdapter(null)
    mAdapter.bindToRecyclerView(binding.recyclerView)
    // When entered from a project, the adapter works in manual mode; type 0 limits selection by
    // router, every other type by mesh.
    if (enterProject) {
      mAdapter.setManualMode(true, projectType)
      when (projectType) {
        0 -> mAdapter.setRouterSelectable(hasGate)
        else -> mAdapter.setMeshSelectable(hasGate)
      }
    }
    bindListeners()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so the list refreshes after returning from a later screen.
    showLoadDialog()
    presenter.loadDeviceNotifyList()
  }

  override fun onDeviceListFailed() {
    hideDialog()
  }

  /**
   * A failed clear keeps the dialog open and submits nothing.
   */
  override fun onClearLocalResult(success: Boolean) {
    if (success) {
      dialog?.dismiss()
      submitSelected()
    }
  }

  /**
   * Also resets isNullDevice and the empty header, so an empty list hides the list and shows the
   * tip.
   */
  override fun showDeviceNotifyList(infoList: List<DeviceNotifyBean.Info>) {
    hideDialog()
    isNullDevice = ViewUtils.isEmpty(infoList)
    binding.relativeOne.secondText.text =
      getString(R.string.device_total_num, infoList.size)
    showEmptyView()
    // onlySupport turns true once any supported device has a nonzero status; without one,
    // select-all is disabled.
    var onlySupport = false
    var meshCount = 0
    var onlyRouter = true
    // Local tally of non-mesh devices, separate from the routerCount field set on confirm.
    var routerCount = 0
    if (!isNullDevice) {
      infoList.forEach {
        it.isSupport = isSupported(it.model, it.devType)
        if (it.isSupport && it.status != 0) onlySupport = true
        if (TextUtils.equals(it.model, "mesh")) {
          meshCount += 1
        } else {
          // onlyRouter stays true only while every non-mesh model is exactly "router".
          if (!TextUtils.equals(it.model, "router")) onlyRouter = false
          routerCount += 1
        }
      }
    }
    if (!onlySupport) {
      binding.imgHeadIcon.setImageResource(R.drawable.ic_select_none)
      binding.headTitle.isEnabled = false
    }
    if (projectType == 0) {
      // Example: two "router" devices, no mesh and hasGate true disable select-all; a list of only
      // mesh devices (routerCount 0) does too.
      if ((meshCount == 0 && onlyRouter && hasGate) || routerCount == 0) {
        binding.imgHeadIcon.setImageResource(R.drawable.ic_select_none)
        binding.headTitle.isEnabled = false
      }
    } else if (projectType == 1) {
      if (hasGate || meshCount == 0) {
        binding.imgHeadIcon.setImageResource(R.drawable.ic_select_none)
        binding.headTitle.isEnabled = false
      }
    } else {
      if (meshCount == 0) {
        mAdapter.setFilterMode(0)
      } else if (routerCount == 0) {
        mAdapter.setFilterMode(1)
      }
    }
    // Cloud-code mode applies filter mode 0 last, overriding the branch above.
    if (cloudCode) {
      mAdapter.setFilterMode(0)
    }
    mAdapter.setData(infoList, cloudCode)
  }

  /**
   * cancelCloud hides the setup fragment first; the presenter answers through onAddDevicesSuccess
   * or onAddDevicesFailed.
   */
  fun submitSelected(cancelCloud: Boolean = false) {
    if (cancelCloud) switchEditFragment(false)
    showCustomMsgDialog(R.string.add_local_device)
    presenter.addDevicesToProject(projectId, selectedSnList)
  }

  /**
   * Maps each selected serial number to a ClearDevBean, keeping the selection order.
   */
  fun getClearDevList(): List<ClearDevBean> {
    val list = mutableListOf<ClearDevBean>()
    selectedSnList.forEach {
      list.add(ClearDevBean(it.sn))
    }
    return list
  }

  // With interflow mode on, non-mesh devices must match a supported model by type name.
  private fun isSupported(model: String?, type: String): Boolean {
    return if (renrorexSupported && model != "mesh") {
      var pass = false
      supportResponse?.renrorex?.forEach { s ->
        s.dev_support_list.forEach {
          if (type.lowercase(Locale.getDefault()).contains(it.dev_mode.lowercase(Locale.getDefault()))) pass = true
        }
      }
      pass
    } else true
  }

  /**
   * Sets hasAdded false but still continues the flow, so a failed add does not stop the user.
   */
  override fun onAddDevicesFailed(code: Int) {
    hideDialog()
    hasAdded = false
    // With the setup fragment open, its Wi-Fi config is sent next; otherwise the flow goes
    // straight to the next screen.
    if (binding.fragmentView.visibility == View.VISIBLE) {
      if (::mFgtEdit.isInitialized) mFgtEdit.submitWifiConfig()
    } else {
      goNextPage()
    }
  }

  override fun onAddDevicesSuccess() {
    hideDialog()
    hasAdded = true
    if (binding.fragmentView.visibility == View.VISIBLE) {
      if (::mFgtEdit.isInitialized) mFgtEdit.submitWifiConfig()
    } else {
      goNextPage()
    }
  }

  /**
   * hasInfo above 0 means a wireless setup exists; 0 or less opens the setup fragment instead.
   */
  override fun showWirelessInfo(hasInfo: Int, ssid: String) {
    if (hasInfo > 0) {
      if (routerCount > 1) {
        submitSelected()
      } else {
        val clearDevList = mutableListOf<ClearDevBean>()
        selectedSnList.forEach {
          clearDevList.add(ClearDevBean(it.sn))
        }
        // Both buttons call clearLocal with the same device list, 1 for cancel and 2 for ok;
        // onClearLocalResult then submits.
        dialog = createGravityDialog(mContext, Gravity.CENTER) {
          ButtonBarBinding.inflate(layoutInflater).apply {
            labelThree.setText(R.string.tip)
            // Only hasInfo 1 shows the SSID tip with the SSID highlighted; larger values show the
            // delete tip.
            if (hasInfo == 1) {
              HighlightTextBuilder(mContext, color = R.color.green)
                .clickTargets(getString(R.string.wireless_config_tip, ssid), ssid)
                .applyTo(labelTwo, false)
            } else {
              labelTwo.text = getString(R.string.delete_tip)
            }
            labelThree.apply {
              showView()
              text = buildString {
                append(getString(R.string.onekey_repair))
                append("\n")
                append(getString(R.string.simple_net))
                append("\n")
                append(getString(R.string.full_net))
              }
            }
            negativeButton.apply {
              text = getString(R.string.onekey_cancel)
              setOnClickListener {
                presenter.clearLocal(ClearLocalBean(clearDevList, 1))
              }
            }
            positiveButton.apply {
              text = getString(R.string.onekey_ok)
              setOnClickListener {
                presenter.clearLocal(ClearLocalBean(clearDevList, 2))
              }
            }
          }.root
        }?.apply { show() }
      }
    } else {
      switchEditFragment(true)
    }
  }

  /**
   * Hiding calls remove(mFgtEdit), so a prior show call must have created the fragment.
   */
  fun switchEditFragment(show: Boolean) {
    binding.fragmentView.setViewVisible(show)
    if (show) {
      // Each show makes a new fragment with the current routerCount and replaces any earlier one
      // in the frame.
      mFgtEdit = WirelessSetupFragment.FACTORY.newInstance(false, routerCount)
      supportFragmentManager.beginTransaction().replace(R.id.frame_layout, mFgtEdit).commit()
    } else {
      supportFragmentManager.beginTransaction().remove(mFgtEdit).commit()
    }
  }

  private fun showEmptyView() {
    val headerView = binding.headerView.root
    headerView.findViewById<TextView>(R.id.neutral_button).setText(R.string.no_device_tip)
    headerView.setViewVisible(isNullDevice)
  }

  fun goNextPage() {
    // Closes the setup fragment before leaving so it is not left attached.
    if (binding.fragmentView.visibility == View.VISIBLE) switchEditFragment(false)
    PrefsStore.setCurManageProjectId(projectId)
    PrefsStore.setCurManageProjectMode(projectType)
    // Network mode follows the project type; the local link is on when a gate existed already or
    // was selected.
    NetworkHelper.getInstance().setNetworkType(projectId).setNetMode(projectType)
      .setLocalLinked(hasGate || hasSelectedGate)
      .setRouterMode("rw")
    // When entered from a project, the back stack returns to RouterMainActivity before the next
    // screen opens.
    if (enterProject) ActivityRegistry.backToActivity(RouterMainActivity::class.java.name)
    if (isAddProject) {
      val bundle = Bundle().apply {
        // Reports the selection size only if the last add succeeded, else 0.
        putInt("add_num", if (hasAdded) selectedSnList.size else 0)
        putBoolean("key_add", hasAdded)
      }
      toNextActivity(AddDeviceResultActivity::class.java, bundle)
    } else {
      // Any type other than 0, including the -1 default, goes to the mesh screen.
      val cls = if (projectType != 0) {
        MeshMainActivity::class.java
      } else {
        RouterMainActivity::class.java
      }
      val bundle = Bundle().apply {
        putString("project_name", mApp.getProjectName())
        putBoolean("has_dev", true)
      }
      toNextActivity(cls, bundle)
    }
  }

  private fun bindListeners() {
    binding.run {
      setOnClickHandlers(relativeOne.firstButton, back, headTitle) {
        when (it) {
          relativeOne.firstButton -> onBackPressedDispatcher.onBackPressed()
          headTitle -> mAdapter.toggleAll()
          back -> {
            // These reads must come before the branches below, which use the snapshot fields.
            selectedSnList = mAdapter.getSelectedSnModels()
            routerCount = mAdapter.getV20Count()
            hasSelectedGate = mAdapter.hasRouterOrMeshChecked()
            projectType = mAdapter.getMode()
            val hasVDevice = mAdapter.hasVDevices()
            if (cloudCode) {
              // A device that is already bound blocks a cloud-code edit and only shows a toast.
              if (NetworkHelper.getInstance().isDeviceBound) {
                ToastUtils.showToast(R.string.cloud_edit_fail_tip)
              } else {
                if (hasVDevice) {
                  presenter.loadWirelessConfig()
                } else {
                  submitSelected()
                }
              }
            } else {
              val bundle = Bundle().apply {
                putInt("project_type", projectType)
                // The list is cast to Serializable for the bundle, so its runtime type must
                // support that.
                putSerializable("choiceDevList", selectedSnList as Serializable)
                putBoolean("has_gate", hasSelectedGate)
                putBoolean("enter_project", enterProject)
                putBoolean("has_ap", hasVDevice)
                putInt("w_router", routerCount)
              }
              toNextActivity(AddDevToProjectActivity::class.java, bundle)
            }
          }
        }
      }
      mAdapter.setOnItemClickListener { _, _, position ->
        mAdapter.toggleItem(position)
      }
      mAdapter.setSelectionListener { selectedAll, noSelectable ->
        if (headTitle.isEnabled) {
          headTitle.apply { text = if (selectedAll) getString(R.string.unselect_all) else getString(R.string.select_all) }
          imgHeadIcon.apply { setImageResource(if (selectedAll) R.drawable.ic_black_select else R.drawable.bg_round_rect) }
          // The back button is disabled when the adapter reports nothing selectable.
          back.isEnabled = !noSelectable
          subTitle.text = getString(R.string.match_select_device_num, mAdapter.getSelectedSnModels().size)
        }
      }
    }
  }

  companion object
}
