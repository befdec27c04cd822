/*
 * Adds a remote device from a scan result or manual entry, with a form for device type, model and
 * MAC. The activity reads its starting values from the intent extras, fills the form, and enables
 * the confirm button only when all three fields are filled. Confirming checks the model against
 * the allowed list and checks the MAC, then asks the presenter to check the device. The presenter
 * answers through the view callbacks: showCheckResult ends the flow with a message, while
 * onCheckFailure builds the add request. That request leads to onAddSuccess or onAddFailure, which
 * navigate onward. The fields sn, mac, deviceType, deviceMode and timestamp are set before the
 * check and read again when the add request is built, so confirm must run first.
 */
package com.renrorex.ims.activity.ralvorio

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.adddevice.SupportDevActivity
import com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.DeviceCheckBean
import com.renrorex.ims.network.bean.DeviceCheckResp
import com.renrorex.ims.network.bean.RemoteAddBean
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.ScanAddBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.BottomPopupOption
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.DialogBottomList
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.LabelSelectionBinding3
import app.db.PrefsStore
import log.Logger
import app.util.DialogFactory
import app.util.ErrorCodeHandler
import app.util.PasswordToggleTransformation
import app.util.ViewUtils
import util.addInputFilters
import util.regexAcceptFilter
import util.regexRejectFilter
import util.setViewVisible
import java.text.Collator
import java.util.Locale

/**
 * Acts as the view for ScanPresenter: every network result comes back through the override methods
 * below, and each of them hides the loading dialog that the confirm click opened, except
 * onCheckFailure when it goes on to add the device.
 */
class RemoteScanResultActivity : BaseActivity<ScanPresenter>(),
    ScanResultView {

    companion object

    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * the first time the binding is touched.
     */
    private val binding: LabelSelectionBinding3 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelSelectionBinding3.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * The order of these labels must match the positions 0, 1 and 2 that showTypePopup maps to
     * "switch", "cpe" and "nvr".
     */
    private lateinit var mOption: Array<String>
    private var scanBean: ScanAddBean? = null
    private var addProject = false

    private var deviceMode: String = ""

    private var mac: String = ""

    private var timestamp: Long = 0

    private var sn: String = ""

    /**
     * This is stored in lowercase and used as the key for the hint texts and for the support-list
     * lookups; any value other than "nvr" or "cpe" is treated as a switch.
     */
    private var deviceType = "switch"
    private var allSupport: AllSupportResponse? = null

    private var intoFlag = false

    private var handleMode = false
    /**
     * This is a comma-separated list of allowed model names that isRemoteValid checks against;
     * when it is empty, every confirm is rejected.
     */
    private var remoteList = ""

    override fun getContentViewResId(): Int = R.layout.mt_manage_label_layout

    override fun createPresenter(): ScanPresenter {
        return ScanPresenter(this)
    }

    override fun initActivity(savedInstanceState: Bundle?) {


        setColor(R.color.color_FFFFFF)

        intent.extras?.let {
            // All extras are optional; when the "input" bean is missing, the fields keep their
            // defaults, so the type shows as switch and the model and MAC are empty.
            scanBean = it.getSerializable("input") as ScanAddBean?
            addProject = it.getBoolean("isAddProject", false)
            intoFlag = it.getBoolean("into", false)
            handleMode = it.getBoolean("handle", false)
            remoteList = it.getString("remoteList", "")
            it.getSerializable("all_support")?.let { support ->
                allSupport = support as AllSupportResponse
            }
            scanBean?.let { bean ->
                deviceMode = bean.deviceMode
                // Colons are removed so the MAC matches the 12-character form that isRemoteValid
                // requires, e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
                mac = bean.mac.replace(":", "")
                deviceType = bean.type.lowercase(Locale.ROOT)
                sn = bean.sn
            }
        }

        mOption = arrayOf(
            getString(R.string.switch_text),
            getString(R.string.router_text),
            getString(R.string.nvr_text)
        )
        binding.apply {

            statusBar.firstText.setText(if (handleMode) R.string.hand_add else R.string.remote_device)

            secondSelector.setValueText(getString(
                when {
                    deviceType == "nvr" -> R.string.nvr_text
                    deviceType == "cpe" -> R.string.router_text
                    else -> R.string.switch_text
                }
            ))
            firstSelector.apply {
                setEtText(deviceMode)
                etInput.transformationMethod = PasswordToggleTransformation(true)
                etInput.addInputFilters(regexAcceptFilter(pattern = "[^\\x00-\\x80]+"))
                // In manual mode the model comes from the picker's value text rather than from the
                // edit box, so the edit box is hidden and the value label and arrow are shown.
                etInput.setViewVisible(!handleMode)
                tvValue.setViewVisible(handleMode)
                ivNext.setViewVisible(handleMode)
                setEditHint(getString(
                    when {
                        deviceType == "nvr" -> R.string.add_remote_device_nvr_pwd
                        deviceType == "cpe" -> R.string.add_remote_device_router_pwd
                        else -> R.string.add_remote_device_switch_pwd
                    }
                ))
            }


            // The model picker is only wired in manual mode; in scan mode the model is typed or
            // prefilled from the scan bean.
            if (handleMode) {
                firstSelector.setOnClickListener(object : DebouncedClickListener() {
                    override fun onSafeClick(widget: View) {
                        showModePicker(binding.firstSelector)
                    }
                })
            }

            thirdSelector.apply {
                setEtText(mac)
                etInput.transformationMethod = PasswordToggleTransformation(true)
                etInput.addInputFilters(regexRejectFilter(pattern = "^[0-9a-fA-F]+$"))
            }

            updateConfirmEnabled()

            bindListeners()
        }
    }


    /**
     * 根据输入条件启用或禁用确认按钮
     */
    private fun updateConfirmEnabled() {
        binding.apply {
            val typeFilled = secondSelector.valueText.isNotEmpty()
            // Manual mode reads the picked value and scan mode reads the typed text. A blank value
            // such as "  " counts as empty only in scan mode.
            val pwdFilled  = if (handleMode) firstSelector.valueText.isNotEmpty() else !firstSelector.etText.isBlank()
            val macFilled  = thirdSelector.etText.isNotEmpty()

            actionButton.isEnabled = typeFilled && pwdFilled && macFilled
        }
    }
    /**
     * 注册不同点击事件
     */
    private fun bindListeners() {
        binding.apply {
            setOnClickListeners(arrayOf(statusBar.firstButton, secondSelector, actionButton, titleText)) {
                when (it) {
                    // 返回
                    statusBar.firstButton -> onBackPressedDispatcher.onBackPressed()
                    // 选择远程设备类型
                    secondSelector -> {
                        ViewUtils.hideKeyboard(this@RemoteScanResultActivity)
                        showTypePopup(secondSelector)
                    }
                    // 确认
                    actionButton -> {
                        // The model and MAC are uppercased before validation and before being
                        // stored for the add request, e.g. "aabbccddeeff" becomes "AABBCCDDEEFF";
                        // the model match itself ignores case.
                        deviceMode = (if (handleMode) binding.firstSelector.valueText
                                              else binding.firstSelector.etText).
                                    toString().
                                    uppercase(Locale.ROOT)

                        mac = thirdSelector.etText.toString().uppercase(Locale.ROOT)
                        // The timestamp is in seconds, e.g. 1700000000123 ms becomes 1700000000.
                        // It is stored here and later passed into RemoteDeviceBean in
                        // onCheckFailure.
                        timestamp = System.currentTimeMillis() / 1000
                        if (isRemoteValid(deviceMode, mac)) {
                            // When the activity was not opened with "into" and NetworkHelper
                            // reports a bound device, the flow stops before the loading dialog
                            // opens, so no dialog is left showing.
                            if (!intoFlag && NetworkHelper.getInstance().isDeviceBound) {
                                ToastUtils.showToast(R.string.device_exist)
                                return@setOnClickListeners
                            }
                            showLoadingDialog()
                            presenter.checkDevice(
                                DeviceCheckBean(sn, mac, deviceType, deviceMode)
                            )
                        }
                    }
                    // 跳转远程设备支持型号
                    titleText -> {
                        toNextActivity(SupportDevActivity::class.java, Bundle().apply {
                            putInt("lightManager", 1)
                            putBoolean("into", intoFlag)
                        })
                    }
                }
            }

            // 输入框变化统一处理
            addTextChangedListeners(arrayOf<EditText?>(
               firstSelector.etInput,
                thirdSelector.etInput,
            )) { updateConfirmEnabled() }
        }
    }
    /**
     * 校验远程设备 MAC 和型号
     */
    private fun isRemoteValid(deviceMode: String, mac: String): Boolean {
        // Empty entries are dropped, so "A,,B," gives ["A","B"]. The MAC checks do not depend on
        // the entry, so the result is true only when the model matches some entry and the MAC is
        // 12 characters and passes isValidMac; otherwise one error toast is shown.
        val list = remoteList.split(",").filter { it.isNotEmpty() }
        for (str in list) {
            if (deviceMode.equals(str, ignoreCase = true) && mac.length == 12 && DetectedDataValidation.isValidMac(mac)) {
                return true
            }
        }
        ToastUtils.showToast(R.string.common_error_toast)
        return false
    }
    /**
     * 显示设备类型选择弹窗
     */
    private fun showTypePopup(labelView: CommonLabelSelectionView) {
        BottomPopupOption(mContext).apply {
            setOptions(mOption.toList())
            show()
            setItemClickListener { _, position ->
                labelView.setValueText(mOption[position])
                // Positions outside 0 to 2 keep the current type, so an unexpected position
                // changes the label but not deviceType.
                val newType = when (position) {
                    0 -> "switch"
                    1 -> "cpe"
                    2 -> "nvr"
                    else -> deviceType
                }
                // Changing the type clears the model and MAC, because a model typed for one type
                // is not valid in another type's support list; picking the same type again keeps
                // both inputs.
                if (newType != deviceType) {
                    // 类型变化时清空型号和 MAC 输入
                    binding.firstSelector.apply {
                        setValueText("")
                        // Setting the text to empty fires the text watcher, which disables the
                        // confirm button again.
                        etInput.setText("")
                        setEditHint(getString(
                            when (newType) {
                                "nvr" -> R.string.add_remote_device_nvr_pwd
                                "cpe" -> R.string.add_remote_device_router_pwd
                                else -> R.string.add_remote_device_switch_pwd
                            }
                        ))
                    }
                    binding.thirdSelector.etInput.setText("")
                }
                deviceType = newType
                dismiss()
            }
        }
    }
    /** 弹出底部列表选择当前类型支持的型号（仅手动输入模式下使用） */
    private fun showModePicker(labelView: CommonLabelSelectionView) {
        // In interflow mode only the renrorex list is offered. Otherwise the tenda models for the
        // same type are merged in.
        val isSame =  PrefsStore.isModeInterflow()
        val modes = mutableListOf<String>()

        // The list stays empty when no support data came in the intent, since showAllSupport
        // ignores presenter results; the dialog then shows its empty view.
        allSupport?.let { resp ->
            if (isSame) {
                // Only the first entry whose dev_type equals deviceType is used; models repeated
                // within it are added once.
                resp.renrorex?.firstOrNull { it.dev_type == deviceType }?.let { type ->
                    modes.clear()
                    type.dev_support_list.forEach { dev ->
                        if (!modes.contains(dev.dev_mode)) {
                            modes.add(dev.dev_mode)
                        }
                    }
                }
            } else {
                // 非互通模式：合并两个品牌列表中的型号
                resp.renrorex?.firstOrNull { it.dev_type == deviceType }?.let { type ->
                    modes.clear()
                    type.dev_support_list.forEach { dev ->
                        if (!modes.contains(dev.dev_mode)) {
                            modes.add(dev.dev_mode)
                        }
                    }
                }

                // Models from the second list are appended after the first and skipped if already
                // present, so a model found in both lists appears once.
                allSupport?.tenda?.firstOrNull { it.dev_type == deviceType }?.let { type ->
                    type.dev_support_list.forEach { dev ->
                        if (!modes.contains(dev.dev_mode)) {
                            modes.add(dev.dev_mode)
                        }
                    }
                }
            }
        }

        // Sorting uses English collation rather than raw character codes, so "a10" comes before
        // "B2", while plain code order would put "B2" first because 'B' is 66 and 'a' is 97.
        val collator = Collator.getInstance(Locale.ENGLISH)
        modes.sortWith { a, b -> collator.compare(a, b) }

        DialogBottomList(this, getString(R.string.select_model), maxLines = 10 ).apply {

            // The current label value is passed in as the checked item, so reopening the picker
            // marks the model picked before.
            setSelectedItem(checkedStr = labelView.valueText.toString())

            setData(datas = modes)

            showSearchBox(placeHolder = getString(R.string.key_name))

            showEmptyView()

            setOnItemSelectedListener {item ->
                labelView.setValueText(item)
                updateConfirmEnabled()
                dismiss()
            }

        }.show()
    }
    /**
     * Support data is taken only from the "all_support" intent extra, so a presenter response here
     * leaves allSupport unchanged.
     */
    override fun showAllSupport(response: AllSupportResponse?) {
        // 不处理
    }
    /**
     * Each code handled here ends the flow with a message and no add request; the codes 147, 166,
     * 174 and 5002 each get their own dialog or toast, and all other codes go to ErrorCodeHandler.
     */
    override fun showCheckResult(resp: DeviceCheckResp) {
        Logger.error("----->showCheckBind: ${resp.resp_code}")
        hideDialog()
        when (resp.resp_code) {
            147 -> {
                DialogFactory.createTitledDialog(
                    mContext,
                    getString(R.string.switch_device_used),
                    getString(R.string.switch_online_used1),
                    {  }
                ).show()
            }
            166 -> {
                // The project name from the response fills the format argument of the message.
                val text = getString(R.string.device_exist_error, resp.projectName)
                ToastUtils.showToast(text)
            }
            174 -> {
                ToastUtils.showToast(R.string.giso_factory_string)
            }
            5002 -> {
                ToastUtils.showWarning(R.string.device_offline_toast)
            }
            else -> {
                ErrorCodeHandler.handleErrorCode(resp.resp_code)
            }
        }
    }

    /**
     * With addProject set, the result screen gets key_add true and add_num 1. Otherwise
     * NetworkHelper is reset for the current project and the app routes to the router screen when
     * the project mode is 0, or to the mesh screen otherwise. The scan list is queried after that
     * navigation.
     */
    override fun onAddSuccess() {
        hideDialog()
        if (addProject) {
            val bundle = Bundle().apply {
                putBoolean("key_add", true)
                putInt("add_num", 1)
                putInt("lightManager", 1)
            }
            toNextActivity(AddDeviceResultActivity::class.java, bundle)
        } else {
            ToastUtils.showToast(R.string.device_add_success)
            NetworkHelper.getInstance().setLocalHost(mApp.projectName)
            .setRouterMode("rw")
            .setLocalLinked(false)
            .reset()
            val bundle = Bundle().apply { putString("project_name", mApp.projectName) }
            val target = if (PrefsStore.getCurManageProjectMode() == 0)
                RouterMainActivity::class.java else MeshMainActivity::class.java
            toNextActivity(target, bundle)
            presenter.queryScanList(PrefsStore.getCurManageProjectId(), 0)
        }

    }


    override fun onAddFailure(resCode: Int) {
        hideDialog()
        when (resCode) {
            167 -> {
                // Confirming this dialog calls navigateToNext, which moves on as if the add had
                // ended, but reports zero devices added.
                DialogFactory.createTitledDialog(
                    mContext,
                    getString(R.string.key_device_added),
                    getString(R.string.device_exist1),
                    { navigateToNext() }
                ).show()
            }

            67 -> {
                ToastUtils.showToast(R.string.driver_invalid_mac)
            }

            else -> {
                ErrorCodeHandler.handleErrorCode(resCode)
            }
        }
    }


    /**
     * When ErrorCode.isCloudError reports a cloud code, 10000 is subtracted, so for example 15002
     * becomes 5002 and takes the offline branch. Any other code goes on to build the add request.
     */
    override fun onCheckFailure(resCode: Int) {
        val code = when {
            ErrorCode.isCloudError(resCode) -> resCode - 10000
            else -> resCode
        }
        if (code == 5002) {
            hideDialog()
            ToastUtils.showWarning(R.string.device_offline_toast)
            return
        }
        // This uses the values stored when confirm was clicked, including the timestamp in
        // seconds.
        val deviceBean = RemoteDeviceBean(sn, mac, deviceType, deviceMode, 0, null, timestamp)
        val addBean = RemoteAddBean(
            PrefsStore.getAccount(),
            PrefsStore.getCloudId(),
            arrayListOf(deviceBean)
        )
        // With "into" set, the request is passed to AddDevToProjectActivity instead of being sent
        // here, so the dialog is hidden first.
        if (intoFlag) {
            hideDialog()
            toNextActivity(AddDevToProjectActivity::class.java, Bundle().apply {
                putInt("lightManager", 1)
                putSerializable("input", addBean)
            })
            return
        }
        // The loading dialog stays open; onAddSuccess or onAddFailure hides it.
        presenter.addRemoteDevice(addBean)
    }
    /**
     * 确认添加后统一导航处理
     */
    private fun navigateToNext() {
        // This mirrors onAddSuccess, but the result screen gets key_add false and add_num 0, and
        // no success toast is shown.
        if (addProject) {
            val bundle = Bundle().apply {
                putBoolean("key_add", false)
                putInt("add_num", 0)
                putInt("lightManager", 1)
            }
            toNextActivity(AddDeviceResultActivity::class.java, bundle)
        } else {
            NetworkHelper.getInstance().setLocalHost(mApp.projectName)
            .setRouterMode("rw")
            .setLocalLinked(false)
            .reset()
            val bundle = Bundle().apply { putString("project_name", mApp.projectName) }
            val target = if (PrefsStore.getCurManageProjectMode() == 0)
                RouterMainActivity::class.java else MeshMainActivity::class.java
            toNextActivity(target, bundle)
            presenter.queryScanList(PrefsStore.getCurManageProjectId(), 0)
        }
    }
}
