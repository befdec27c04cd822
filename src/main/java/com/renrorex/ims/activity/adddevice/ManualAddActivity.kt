/*
 * Lets the user type a device model and MAC, or prefills both from a devInfo string passed in the
 * intent, and checks the model against the supported list before searching the local network with
 * DeviceSearchTask. The first search sorts RouterBean replies into an online list and a
 * deduplicated other list, and its timeout picks the outcome: an already online device, a router
 * under mesh, a wrouter still in its setup wizard, or a device to check. Wireless capable devices
 * first have their Wi-Fi config read, which may lead to a clear-local dialog or the
 * WirelessSetupFragment editor. startDeviceCheck then runs a retried search aimed at the chosen
 * MAC. Most outcomes end by setting addResult and calling navigateByResult, which shows a toast or
 * opens the next screen.
 */
package com.renrorex.ims.activity.adddevice

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.router.GoingOnlineDB
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.activity.setup.SetupActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.widget.MaxLineLinearLayoutManager
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ButtonBarBinding
import app.ui.binding.CheckboxFormBinding
import app.util.ViewUtils
import app.lifecycle.ServiceLocator
import log.Logger
import app.db.LocalDbManager
import app.db.PrefsStore
import app.devicesearch.DeviceSearchTask
import app.util.HighlightTextBuilder
import app.util.PasswordToggleTransformation
import util.createGravityDialog
import util.setViewVisible
import util.showView
import app.ralvorio.WirelessSetupFragment
import java.text.Collator
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

/**
 * 手动添加设备：输入型号和 MAC，经 UDP 搜索匹配目标设备后添加。
 */
class ManualAddActivity : BaseActivity<BasePresenter<*>>(), CompoundButton.OnCheckedChangeListener {

    /**
     * The first access inflates the layout and makes it the content view, so no view may be
     * touched before initData reaches with(binding); SYNCHRONIZED makes the inflate run once.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CheckboxFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Read from the intent; it picks AddDeviceResultActivity over RouterMainActivity in
     * navigateByResult and is passed on to SetupActivity.
     */
    private var addProject = false
    /**
     * When true, the tenda groups are left out of modeList and are skipped by matchDevType.
     */
    private var tendaDisabled = false
    /**
     * Extra runs left for the device check search; startDeviceCheck sets it to 3, so the search
     * can run four times in all.
     */
    private var retryCount = 0
    /**
     * The startDeviceCheck task, which its own onTimeout restarts while retries remain.
     */
    private var socketThread: DeviceSearchTask? = null
    /**
     * Holds one of the companion codes and is read by navigateByResult. It starts as ADD_FAIL and
     * is never reset between submits.
     */
    private var addResult = ADD_FAIL
    /**
     * From NetworkHelper.isLinked; while true, a matched device of type "router" ends as
     * ADD_BUSY_DEV.
     */
    private var meshEnabled = false
    /**
     * Holds the first-stage search task started by beginUdpSearch.
     */
    private var searchThread: DeviceSearchTask? = null
    /**
     * Parsed once from the stored support-mode JSON; it feeds modeList and matchDevType.
     */
    private var supportList: AllSupportResponse? = null
    /**
     * Built on the first non-empty filter result and reused afterwards, together with
     * dropdownAdapter.
     */
    private var dropdownPopup: PopupWindow? = null
    private var dropdownAdapter: DevModeAdapter? = null
    /**
     * Set by dispatchRouter; it supplies the MAC that the device check searches for, the SN for
     * clear requests and the fields of the GoingOnlineDB record.
     */
    private var selectedRouter: RouterBean? = null
    /**
     * The multi-router dialog; startDeviceCheck dismisses it.
     */
    private var customDialog: Dialog? = null
    /**
     * Assigned only when the editor is shown. The remove branch of setFragmentVisible assumes an
     * earlier true call, and startDeviceCheck checks isInitialized before using it.
     */
    private lateinit var mFgtEdit: WirelessSetupFragment

    /**
     * Replies whose status equals this value go to matchedRouters, and all other replies go to
     * routerList.
     */
    private val statusOnline = 1

    // devInfo 的两种格式：Model:/;MAC:/;SN: 与 &MD=/&MC=/&SN=
    private val modelPrefix = "Model:"
    private val macPrefix = ";MAC:"
    private val snPrefix = ";SN:"
    private val modelParam = "&MD="
    private val macParam = "&MC="
    private val snParam = "&SN="

    /**
     * Replaced at submit by the canonical name from matchModelName.
     */
    private var deviceModel = ""
    /**
     * Holds the MAC as typed, colons included; every comparison strips ":" and ignores case.
     */
    private var deviceMac = ""
    /**
     * routerMac and routerBaseUrl come from the last "router" typed entry that matchTargetDevice
     * scans before it stops at the match. startDeviceCheck uses them when the target is that
     * router.
     */
    private var routerMac = ""
    private var devInfoText = ""
    private var appVersion = ""
    private var routerBaseUrl = ""
    /**
     * Fresh lists are made on every search, so replies from an earlier submit never carry over.
     */
    private var routerList: MutableList<RouterBean> = mutableListOf()
    private var matchedRouters: MutableList<RouterBean> = mutableListOf()
    private var modeList: MutableList<String> = mutableListOf()
    /**
     * False when a devInfo string was passed in; it picks the header text.
     */
    private var isManualInput = true

    override fun getContentViewResId(): Int = R.layout.mt_checkbox_layout

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        initData()
    }

    override fun createPresenter(): BasePresenter<*>? = null

    /**
     * Only the agreement checkbox is wired here, and it just re-evaluates the submit button.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.agreeCheckBox -> updateConfirmButton()
        }
    }

    /**
     * Reads the flags and intent data, prefills the inputs, wires the listeners and builds the
     * sorted modeList for matching and the dropdown.
     */
    private fun initData() {
        meshEnabled = NetworkHelper.getInstance().isLinked
        tendaDisabled = PrefsStore.isModeInterflow()

        intent.extras?.let { bundle ->
            addProject = bundle.getBoolean("isAddProject")
            devInfoText = bundle.getString("devInfo", "")
            // If a later marker appears before an earlier one, substring gets start > end and
            // throws. The catch then keeps whatever was already parsed, so deviceModel may be set
            // while deviceMac stays empty.
            try {
                if (!TextUtils.isEmpty(devInfoText)) {
                    isManualInput = false
                    // The &MD= form is checked first and wins when both forms are present. Each
                    // field runs from the end of its marker to the first occurrence of the next
                    // marker, so "&MD= G53 &MC=AA:BB:CC:DD:EE:FF&SN=1" gives "G53" and
                    // "AABBCCDDEEFF".
                    when {
                        devInfoText.contains(modelParam)
                                && devInfoText.contains(macParam)
                                && devInfoText.contains(snParam) -> {
                            deviceModel = devInfoText.substring(
                                devInfoText.indexOf(modelParam) + modelParam.length,
                                devInfoText.indexOf(macParam)
                            ).trim()
                            deviceMac = devInfoText.substring(
                                devInfoText.indexOf(macParam) + macParam.length,
                                devInfoText.indexOf(snParam)
                            ).trim()
                            // Only colons are removed; other separators such as "-" stay in the
                            // prefilled MAC.
                            deviceMac = deviceMac.replace(":".toRegex(), "")
                        }
                        devInfoText.contains(modelPrefix)
                                && devInfoText.contains(macPrefix)
                                && devInfoText.contains(snPrefix) -> {
                            deviceModel = devInfoText.substring(
                                devInfoText.indexOf(modelPrefix) + modelPrefix.length,
                                devInfoText.indexOf(macPrefix)
                            ).trim()
                            deviceMac = devInfoText.substring(
                                devInfoText.indexOf(macPrefix) + macPrefix.length,
                                devInfoText.indexOf(snPrefix)
                            ).trim()
                            deviceMac = deviceMac.replace(":".toRegex(), "")
                        }
                    }
                }
            } catch (_: StringIndexOutOfBoundsException) {
            }
        }

        with(binding) {
            statusBar.firstText.setText(if (isManualInput) R.string.input_info else R.string.find_failed)
            nameInput.etInput.transformationMethod = PasswordToggleTransformation(true)
            emailInput.etInput.transformationMethod = PasswordToggleTransformation(true)
            nameInput.setText(deviceModel)
            emailInput.setText(deviceMac)

            agreeCheckBox.setOnCheckedChangeListener(this@ManualAddActivity)
            // Every edit of the model re-checks the button and refilters the dropdown.
            nameInput.setTextChangeListener {
                updateConfirmButton()
                filterModes(binding.nameInput.text)
            }
            emailInput.setTextChangeListener { updateConfirmButton() }
        }

        val modeJson = PrefsStore.getAllSupportMode()
        // If the stored JSON is null or empty, Gson returns null, supportList stays null and
        // modeList stays empty, so every typed model except the three hard-coded prefixes fails to
        // match.
        supportList = Gson().fromJson(modeJson, AllSupportResponse::class.java)
        supportList?.let { list ->
            modeList.clear()
            // renrorex groups are added before tenda groups. Duplicate names are kept here, and
            // filterModes drops them only for display.
            list.renrorex?.takeIf { it.size > 0 }?.forEach { group ->
                group.dev_support_list.forEach { mode -> modeList.add(mode.dev_mode) }
            }
            if (!tendaDisabled) {
                list.tenda?.takeIf { it.size > 0 }?.forEach { group ->
                    group.dev_support_list.forEach { mode -> modeList.add(mode.dev_mode) }
                }
            }
        }

        // Collator ordering groups names without regard to case, so "g33" sorts beside "G33" and
        // not after every upper-case name. matchModelName depends on this order.
        val collator = Collator.getInstance(Locale.ENGLISH)
        Collections.sort(modeList) { a, b -> collator.compare(a, b) }
        // The button state is computed after wiring, so prefilled text from devInfo is already
        // counted.
        initButtons()
        updateConfirmButton()
    }

    /**
     * The button is enabled only when both fields have text, the model is not all spaces and the
     * agreement is checked. A MAC made only of spaces still passes, and a disabled button is drawn
     * at half alpha.
     */
    private fun updateConfirmButton() {
        val enabled = binding.run {
            !TextUtils.isEmpty(nameInput.text) &&
                    !TextUtils.isEmpty(emailInput.text) &&
                    !isAllSpaces(nameInput.text) &&
                    agreeCheckBox.isChecked
        }
        binding.submitButton.run {
            isEnabled = enabled
            alpha = if (enabled) 1.0f else 0.5f
        }
    }

    // 为 null 或只含空格时返回 true
    private fun isAllSpaces(sequence: CharSequence?): Boolean {
        if (sequence != null) {
            for (i in 0 until sequence.length) {
                if (sequence[i] != ' ') return false
            }
        }
        return true
    }

    private fun initButtons() {
        with(binding) {
            // One handler serves the two status-bar buttons and the submit button, compared by
            // view identity.
            setOnClickHandlers(statusBar.firstButton, statusBar.secondButton, submitButton) { v ->
                when (v) {
                    statusBar.firstButton -> onBackPressedDispatcher.onBackPressed()
                    statusBar.secondButton -> showHelpPopup()
                    submitButton -> {
                        // Checked in order: agreement, an already bound device, then non-empty
                        // fields. The first failing check shows a toast and nothing is searched.
                        when {
                            !agreeCheckBox.isChecked -> ToastUtils.showToast(R.string.add_hint)
                            NetworkHelper.getInstance().isDeviceBound ->
                                ToastUtils.showToast(R.string.device_already_managed)
                            emailInput.text.isNotEmpty() && nameInput.text.isNotEmpty() -> {
                                deviceMac = emailInput.text.toString()
                                // An unsupported model skips the search and reports
                                // ADD_NOT_FIND_DEV straight away.
                                deviceModel = matchModelName(nameInput.text.toString())
                                if (TextUtils.isEmpty(deviceModel)) {
                                    addResult = ADD_NOT_FIND_DEV
                                    navigateByResult()
                                } else {
                                    showCustomMsgDialog(getString(R.string.connecting_txt), 60)
                                    // For this networkType value the search is skipped and
                                    // ADD_SUCCESS is reported at once.
                                    if (NetworkHelper.getInstance().networkType == 500000) {
                                        addResult = ADD_SUCCESS
                                        navigateByResult()
                                    } else {
                                        beginUdpSearch()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            captionText.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    toNextActivity(SupportDevActivity::class.java)
                }
            })
        }
    }

    /**
     * Starts the first-stage search. Each reply goes through parseUdpRouter, and the timeout
     * decides from the two lists the replies filled.
     */
    private fun beginUdpSearch() {
        routerList = ArrayList()
        matchedRouters = ArrayList()
        val task = object : DeviceSearchTask() {
            override fun onDeviceFound(addr: String, json: String) {
                parseUdpRouter(addr, json)
            }

            override fun onTimeout() {
                // Online devices are checked first. One whose MAC equals deviceMac after removing
                // colons and ignoring case, and whose product contains the model, gives
                // ADD_IN_FIND_DEV. For example, mac "AA:BB:CC:DD:EE:FF" with product "X-G53-V2"
                // matches input "aabbccddeeff" with model "G53".
                if (matchedRouters.isNotEmpty()) {
                    for (router in matchedRouters) {
                        if (router.mac.replace(":", "").equals(deviceMac.replace(":", ""), ignoreCase = true)) {
                            val productInfo = router.product.lowercase(Locale.getDefault())
                            val model = deviceModel.lowercase(Locale.getDefault())
                            if (productInfo.contains(model)) {
                                addResult = ADD_IN_FIND_DEV
                                navigateByResult()
                                return
                            }
                        }
                    }
                }
                // With no online match, a non-empty routerList goes on to matchTargetDevice; an
                // empty one means ADD_NOT_FIND_DEV.
                if (routerList.isNotEmpty()) {
                    matchTargetDevice()
                } else {
                    addResult = ADD_NOT_FIND_DEV
                    navigateByResult()
                }
            }
        }
        searchThread = task
        task.start3()
    }

    /**
     * The input must start with a mode name, the reverse of matchDevType. Three prefixes are
     * checked before modeList, and after that the first name in sorted order wins: with modes "M1"
     * and "M12", input "M12X" returns "M1". An empty result means unsupported.
     */
    private fun matchModelName(input: String): String {
        if (input.lowercase(Locale.getDefault()).startsWith("ac3000")) return "AC3000"
        if (input.lowercase(Locale.getDefault()).startsWith("g53")) return "G53"
        if (input.lowercase(Locale.getDefault()).startsWith("g33")) return "G33"
        modeList.let { names ->
            for (name in names) {
                if (input.lowercase(Locale.getDefault()).startsWith(name.lowercase(Locale.getDefault()))) return name
            }
        }
        return ""
    }

    /**
     * The first entry in arrival order that matches both MAC and model decides the path, and the
     * method returns there. If no entry matches, the result is ADD_NOT_FIND_DEV.
     */
    private fun matchTargetDevice() {
        for (router in routerList) {
            if (router.type == "router") {
                routerMac = router.mac
                routerBaseUrl = router.deviceBaseUrl
            }
            if (router.mac.replace(":", "").equals(deviceMac.replace(":", ""), ignoreCase = true)) {
                val product = router.product.lowercase(Locale.getDefault())
                val model = deviceModel.lowercase(Locale.getDefault())
                if (product.contains(model)) {
                    // A "router" match while mesh is linked is reported busy. A wrouter must pass
                    // the wizard check, and every other match goes to dispatchRouter.
                    if (meshEnabled && router.type == "router") {
                        addResult = ADD_BUSY_DEV
                        navigateByResult()
                    } else if (TextUtils.equals(router.sub_type, "wrouter")) {
                        checkGuideDone(router)
                    } else {
                        dispatchRouter(router)
                    }
                    return
                }
            }
        }
        addResult = ADD_NOT_FIND_DEV
        navigateByResult()
        Logger.log("-----> not matching target device")
    }

    private fun checkGuideDone(router: RouterBean) {
        // The host is switched to the device before the request, so getWizardStatus goes to that
        // device.
        NetworkHelper.getInstance().setDeviceHostUrl(router.deviceBaseUrl)
        RequestManager.getInstance().getWizardStatus(object : ApiObserver<GuideDoneStatusBean>(true) {
            override fun onSuccess(data: GuideDoneStatusBean) {
                // When has_guide_done is 0, the flow leaves for SetupActivity without calling
                // navigateByResult. The pending MAC list is reset to hold only this device.
                if (data.has_guide_done == 0) {
                    hideDialog()
                    val router1 = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
                    router1.getPendingMacs().clear()
                    router1.getPendingMacs().add(router.mac)
                    val bundle = Bundle().apply {
                        putBoolean("key_is_auto", false)
                        putSerializable("key_router", router)
                        putBoolean("isAddProject", addProject)
                    }
                    toNextActivity(SetupActivity::class.java, bundle)
                } else {
                    dispatchRouter(router)
                }
            }

            // A failure only hides the dialog and shows a toast; addResult is unchanged and
            // nothing navigates.
            override fun onFailure(errorCode: Int) {
                hideDialog()
                ToastUtils.showToast(R.string.net_busy)
            }
        })
    }

    private fun dispatchRouter(router: RouterBean) {
        selectedRouter = router
        // ap devices and wrouter or wrouter_child sub types need their Wi-Fi config looked at
        // first; any other type goes straight to the targeted check.
        if (router.type == "ap" || router.sub_type == "wrouter" || router.sub_type == "wrouter_child") {
            checkWirelessCfg()
        } else {
            startDeviceCheck()
        }
    }

    private fun checkWirelessCfg() {
        RequestManager.getInstance().getNewWirelessList(object : ApiObserver<NewWirelessCfg>(true) {
            // Counts entries with tag 1 and guest_tag 0, keeping the ssid of the last one. None
            // opens the editor fragment, one shows the dialog naming that ssid, and more show the
            // stop message.
            override fun onSuccess(cfg: NewWirelessCfg) {
                hideDialog()
                var ssid = ""
                var mainCount = 0
                for (wifi in cfg.data) {
                    if (wifi.tag == 1 && wifi.guest_tag == 0) {
                        ssid = wifi.ssid
                        mainCount++
                    }
                }
                if (mainCount == 0) setFragmentVisible(true)
                else showMultiRouterDialog(ssid, mainCount)
            }

            // If the config cannot be read, the device check still runs.
            override fun onFailure(errorCode: Int) {
                startDeviceCheck()
            }
        })
    }

    /**
     * Success moves on to the device check. On failure nothing happens, so the dialog stays open
     * and can be tapped again.
     */
    private fun sendClearLocal(bean: ClearLocalBean) {
        RequestManager.getInstance().clearLocalWifi(bean, object : ApiObserver<BaseResponse?>() {
            override fun onSuccess(data: BaseResponse?) {
                startDeviceCheck()
            }

            override fun onFailure(errorCode: Int) {}
        })
    }

    /**
     * Both buttons send the selected device's SN and differ only in the second ClearLocalBean
     * argument, 1 or 2. startDeviceCheck later dismisses this dialog.
     */
    private fun showMultiRouterDialog(ssid: String, count: Int) {
        customDialog = createGravityDialog(mContext, Gravity.CENTER) {
            val btnBind = ButtonBarBinding.inflate(layoutInflater)
            with(btnBind) {
                labelOne.setText(R.string.prompt)
                if (count == 1) {
                    // The ssid inside the one-network message is styled in violet by
                    // HighlightTextBuilder.
                    val builder = HighlightTextBuilder(mContext, color = R.color.violet)
                    builder.clickTargets(
                        getString(R.string.multi_bind_msg, ssid), ssid
                    ).applyTo(labelTwo, false)
                } else {
                    labelTwo.text = getString(R.string.multi_bind_stop_msg)
                }
                showView(labelThree)
                labelThree.text = StringBuffer()
                    .append(getString(R.string.multi_bind_tips)).append("\n")
                    .append(getString(R.string.multi_bind_tips0)).append("\n")
                    .append(getString(R.string.multi_bind_tips1))
                    .toString()
                positiveButton.text = getString(R.string.one_clear_related)
                positiveButton.setOnClickListener { sendClearLocal(ClearLocalBean(getClearDevices(), 1)) }
                negativeButton.text = getString(R.string.one_clear_all)
                negativeButton.setOnClickListener { sendClearLocal(ClearLocalBean(getClearDevices(), 2)) }
            }
            btnBind.root
        }
        customDialog?.show()
    }

    /**
     * Always a one-element list. Its SN is empty when no device has been selected.
     */
    fun getClearDevices(): List<ClearDevBean> {
        val sn = selectedRouter?.sn ?: ""
        val list = mutableListOf<ClearDevBean>()
        list.add(ClearDevBean(sn))
        return list
    }

    /**
     * Showing builds a new fragment each time and puts it into flEdit, and hiding removes the
     * latest one. Only call it with false after a true call has assigned mFgtEdit.
     */
    fun setFragmentVisible(visible: Boolean) {
        binding.fragmentView.setViewVisible(visible)
        if (visible) {
            mFgtEdit = WirelessSetupFragment.newInstance(false)
            supportFragmentManager.beginTransaction()
                .replace(R.id.flEdit, mFgtEdit)
                .commit()
        } else {
            supportFragmentManager.beginTransaction()
                .remove(mFgtEdit)
                .commit()
        }
    }

    /**
     * Called with showFragment true to close the editor first. It dismisses the clear dialog,
     * shows the connecting dialog and starts a search aimed only at selectedRouter's MAC, up to
     * four runs.
     */
    fun startDeviceCheck(showFragment: Boolean = false) {
        customDialog?.dismiss()
        if (showFragment) setFragmentVisible(false)
        showCustomMsgDialog(getString(R.string.connecting_txt), 60)

        retryCount = 3
        val task = object : DeviceSearchTask(arrayOf(selectedRouter?.mac)) {
            override fun onDeviceFound(addr: String, json: String) {
                try {
                    // A reply with resp_code 0 gives ADD_SUCCESS and any other code gives
                    // ADD_BUSY_DEV. A reply without resp_code throws JSONException and leaves
                    // addResult as it was.
                    addResult = if (JSONObject(json).getInt("resp_code") == 0) {
                        // When the target is the router recorded in matchTargetDevice, that router
                        // is marked ready and its base URL becomes the host.
                        if (deviceMac.replace(":", "").equals(routerMac.replace(":", ""), ignoreCase = true)) {
                            NetworkHelper.getInstance().setRouterReady(true)
                            NetworkHelper.getInstance().setDeviceHostUrl(routerBaseUrl)
                        }
                        ADD_SUCCESS
                    } else {
                        ADD_BUSY_DEV
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Does nothing once the activity is finishing, because the callback can arrive after
            // the screen is closing.
            override fun onTimeout() {
                if (isFinishing) return
                // Any result but success, busy included, uses up a retry and reruns the same task.
                // After the last run, a busy result becomes ADD_FAIL. Any other result is recorded
                // as success, even if no reply ever came, since addResult then still holds
                // ADD_FAIL.
                if (addResult != ADD_SUCCESS && retryCount > 0) {
                    retryCount--
                    socketThread!!.start3()
                } else if (addResult != ADD_BUSY_DEV) {
                    // The record holds the selected device's product, SN, address and version, the
                    // typed MAC, the type from matchDevType and the current project id, and it is
                    // saved as a one-item list.
                    val db = GoingOnlineDB(
                        selectedRouter?.product,
                        selectedRouter?.sn,
                        deviceMac,
                        matchDevType(deviceModel),
                        selectedRouter?.addr,
                        PrefsStore.getCurManageProjectId(),
                        selectedRouter?.ver
                    )
                    val goingList = mutableListOf(db)
                    LocalDbManager.getInstance().saveGoingOnlineList(goingList)
                    addResult = ADD_SUCCESS
                    // While the editor is visible, its submitWifiConfig is called instead of
                    // navigateByResult.
                    if (binding.fragmentView.isVisible) {
                        if (this@ManualAddActivity::mFgtEdit.isInitialized) mFgtEdit.submitWifiConfig()
                    } else navigateByResult()
                } else {
                    addResult = ADD_FAIL
                    if (binding.fragmentView.isVisible) {
                        if (this@ManualAddActivity::mFgtEdit.isInitialized) mFgtEdit.submitWifiConfig()
                    } else navigateByResult()
                }
                Logger.log("------> add device cancel:$addResult")
            }
        }
        socketThread = task
        task.start3()
    }

    /**
     * The direction is the reverse of matchModelName: dev_mode must start with deviceName. RENROREX
     * groups are searched before Tenda groups. An empty deviceName matches the first mode listed.
     */
    private fun matchDevType(deviceName: String): String {
        // Without a parsed support list there is no type to give, so the result is "".
        val list = supportList ?: return ""
        list.renrorex?.let { modes ->
            if (modes.isNotEmpty()) {
                for (mode in modes) {
                    for (support in mode.dev_support_list) {
                        if (support.dev_mode.lowercase(Locale.getDefault())
                                .startsWith(deviceName.lowercase(Locale.getDefault()))
                        ) {
                            return mode.dev_type
                        }
                    }
                }
            }
        }
        // Uses the same tendaDisabled filter as modeList, so a tenda model can only yield a type
        // when it could also have been typed in.
        if (!tendaDisabled) {
            list.tenda?.let { modes ->
                if (modes.isNotEmpty()) {
                    for (mode in modes) {
                        for (support in mode.dev_support_list) {
                            if (support.dev_mode.lowercase(Locale.getDefault())
                                    .startsWith(deviceName.lowercase(Locale.getDefault()))
                            ) {
                                return mode.dev_type
                            }
                        }
                    }
                }
            }
        }
        return ""
    }

    /**
     * Replies containing "resp_code" are skipped, so only device descriptions are parsed here.
     */
    private fun parseUdpRouter(addr: String, json: String) {
        Logger.log("-----> json:$json")
        if (json.contains("resp_code")) return
        val router = Gson().fromJson(json, RouterBean::class.java)
        // Entries of type mesh or v7_child never become candidates.
        if (TextUtils.equals("mesh", router.type) || router.type == "v7_child") return
        router.addr = addr
        // Online replies are kept with duplicates. The rest are deduplicated by exact mac string,
        // so the same MAC in another case or format is added twice.
        if (router.status == statusOnline) {
            matchedRouters.add(router)
        } else {
            var exists = false
            for (existing in routerList) {
                if (existing.mac == router.mac) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                routerList.add(router)
            }
        }
    }

    private fun showHelpPopup() {
        val popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_cloud_manage_help, null)
        val tvClose = popupView.findViewById<TextView>(R.id.tvClose)
        // A full-screen popup over the decor view. Disabling clipping lets it extend past the
        // screen edges.
        val popup = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popup.contentView = popupView
        popup.setBackgroundDrawable(BitmapDrawable())
        popup.setOutsideTouchable(false)
        popup.isClippingEnabled = false
        popup.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)

        // 只有点击“关闭”按钮时才关闭弹窗
        tvClose.setOnClickListener {
            popup.dismiss()
        }
    }

    /**
     * Shows matching names under the model field. Empty input returns early and leaves any open
     * popup as it is.
     */
    private fun filterModes(input: String) {
        if (TextUtils.isEmpty(input)) return
        val filtered = mutableListOf<String>()
        for (mode in modeList) {
            // Case-insensitive substring match, unlike the prefix rule of matchModelName: "g5"
            // matches both "G53" and "XG50". Duplicates from modeList are dropped.
            if (mode.lowercase(Locale.getDefault()).contains(input.lowercase(Locale.getDefault()))
                && !filtered.contains(mode)
            ) {
                filtered.add(mode)
            }
        }
        if (filtered.isEmpty()) {
            if (dropdownPopup != null && dropdownPopup!!.isShowing) {
                dropdownPopup!!.dismiss()
            }
        } else {
            if (dropdownPopup == null) {
                val view = View.inflate(this, R.layout.item_dropdown_list, null)
                val recyclerView = view.findViewById<RecyclerView>(R.id.dropdown_recyclerview)
                recyclerView.layoutManager = MaxLineLinearLayoutManager(
                    mContext,
                    5
                )
                dropdownAdapter = DevModeAdapter(modeList)
                recyclerView.adapter = dropdownAdapter
                // The popup is 160dp wide and sits below the model field, aligned to its end.
                dropdownPopup = PopupWindow(view, ViewUtils.dpToPx(mContext, 160f), ViewGroup.LayoutParams.WRAP_CONTENT)
                dropdownPopup!!.contentView.measure(0, 0)
                dropdownPopup!!.isOutsideTouchable = true
                dropdownPopup!!.showAsDropDown(binding.nameInput, 0, 0, Gravity.END)
                dropdownAdapter!!.setOnItemClickListener { adapter, view1, position -> onDropdownItemClick(adapter, view1, position) }
            } else if (!dropdownPopup!!.isShowing) {
                dropdownPopup!!.showAsDropDown(binding.nameInput, 0, 0, Gravity.END)
            }
            // The adapter starts with all of modeList, but every call replaces its rows with the
            // current filtered list.
            dropdownAdapter!!.setNewData(filtered)
        }
    }

    private fun onDropdownItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // setText fires the text listener, which refilters while the popup is still showing and so
        // only swaps the rows. Dismissing after that keeps the popup from reopening.
        binding.nameInput.setText(dropdownAdapter!!.getItem(position))
        // Puts the cursor after the chosen name.
        binding.nameInput.etInput.setSelection(binding.nameInput.text.length)
        dropdownPopup!!.dismiss()
    }

    /**
     * 型号匹配结束后根据 addResult 进行页面跳转
     */
    fun navigateByResult() {
        hideDialog()
        binding.submitButton.isEnabled = true // 恢复按钮可点击
        if (binding.fragmentView.isVisible) {
            setFragmentVisible(false) // 收起编辑器
        }

        // Negative codes only show a toast and leave the user on this screen. Only ADD_SUCCESS or
        // ADD_FAIL reach the else branch.
        when (addResult) {
            ADD_NOT_FIND_DEV -> ToastUtils.showToast(R.string.search_tips)

            ADD_IN_FIND_DEV -> {
                appVersion = mApp.getAppVersion()
                ToastUtils.showToast(getString(R.string.job_pro_tips, appVersion))
            }

            ADD_BUSY_DEV -> ToastUtils.showToast(R.string.add_fail)

            else -> {
                // isAddProject 为 true 时跳转到 AddDeviceResultActivity
                if (addProject) {
                    val bundle = Bundle().apply {
                        // add_num carries the raw code, so 1 or 0, and key_add is true only for
                        // success.
                        putInt("add_num", addResult)
                        putBoolean("key_add", addResult == ADD_SUCCESS)
                    }
                    toNextActivity(AddDeviceResultActivity::class.java, bundle)
                } else {
                    // RouterMainActivity opens after a failure as well, with a warning toast shown
                    // first.
                    if (addResult == ADD_FAIL) ToastUtils.showWarning(R.string.add_device_fail)
                    val bundle = Bundle().apply { putBoolean("key_pro_sta", true) }
                    toNextActivity(RouterMainActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * Draws each mode name with the text now in the model field highlighted.
     */
    private inner class DevModeAdapter(list: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dropdown_content) {
        override fun convert(helper: BaseViewHolder, item: String) {
            val devLabel = helper.getView<TextView>(R.id.dropdown_text)
            devLabel.setText(highlightMatch(item), TextView.BufferType.SPANNABLE)
        }

        private fun highlightMatch(content: String): SpannableString {
            val displayText = SpannableString(content)
            // Quoting makes the typed text match literally, so "." or "+" are not treated as
            // regex. Every case-insensitive occurrence is coloured: "g5" colours two ranges in
            // "G53-G5".
            val matcher = Pattern.compile(
                Pattern.quote(binding.nameInput.text.toString()),
                Pattern.CASE_INSENSITIVE
            ).matcher(displayText)
            while (matcher.find()) {
                displayText.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.matching)),
                    matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return displayText
        }
    }

    /**
     * navigateByResult turns negative codes into toasts, while 1 and 0 lead to the next screen.
     */
    companion object {
        const val ADD_IN_FIND_DEV = -2
        const val ADD_NOT_FIND_DEV = -3
        const val ADD_BUSY_DEV = -1
        const val ADD_SUCCESS = 1
        const val ADD_FAIL = 0
    }
}
