/*
 * Runs a full-screen QR camera preview that adds network devices from codes carrying &MD=, &MC=,
 * &SN= and &TYPE= markers. Each decoded code pauses the preview and is validated, checked against
 * the list of supported models, and parsed into a ScanAddBean. In single mode the bean is sent to
 * presenter.checkDevice, and showCheckResult or onCheckFailure later resumes scanning or opens the
 * result screen. In batch mode beans with distinct MACs are gathered, up to 1000 scans, and
 * forwarded together to the lot screen. Codes can also come from a picked photo, decoded on a
 * worker thread. The supported-model list comes from a saved copy first and is then fetched again
 * through the presenter.
 */
package com.renrorex.ims.activity.ralvorio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.QrCodeCardBinding
import app.ui.binding.ScanSupportDialogBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.SupportDevActivity
import com.renrorex.ims.activity.addproject.AddProjectActivity
import com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.DeviceCheckBean
import com.renrorex.ims.network.bean.DeviceCheckResp
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.ScanAddBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import kotlinx.coroutines.MainScope
import app.db.PrefsStore
import log.Logger
import app.util.DialogFactory
import app.util.ErrorCodeHandler
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.createBottomDialog
import util.hideView
import util.setViewVisible
import util.showView
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class RemoteScanActivity : BaseActivity<ScanPresenter>(), ScanResultView {
    private lateinit var remoteView: RemoteView
    private var screenWidth: Int = 0                          // 屏幕宽
    private var screenHeight: Int = 0                         // 屏幕高
    /**
     * Switched by macText. When true, scan results are gathered into scannedList instead of being
     * checked one by one.
     */
    private var batchMode: Boolean = false
    private var allSupportResponse: AllSupportResponse? = null
    /**
     * Assigned just before each presenter.checkDevice call. onCheckFailure reads it, so it relies
     * on a check having been started first.
     */
    private lateinit var scanAddBean: ScanAddBean
    /**
     * Read from the launch extras in initActivity and only forwarded to the screens this one
     * opens.
     */
    private var isAddProject = false
    private var intoMode = false
    /**
     * Read from the extras in initScanner and only passed on to RemoteScanLotActivity.
     */
    private var hasGaet = false
    /**
     * The first access inflates the layout and calls setContentView. In initActivity that first
     * access is binding.previewFrame, before any other view is used.
     */
    private val binding: QrCodeCardBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        QrCodeCardBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Counts every batch result, including invalid, unsupported and duplicate codes, against
     * maxScanCount. Nothing in this class resets it.
     */
    private var scanCount = 0
    /**
     * Newest scan first. Entries are unique by their parsed MAC text.
     */
    private var scannedList = mutableListOf<ScanAddBean>()
    /**
     * Markers in the scanned text, for example "&MD=G2205D&MC=aa:bb&SN=123&TYPE=switch". &SS= is
     * optional and only bounds the serial number.
     */
    private val modeKey = "&MD="
    private val macKey = "&MC="
    private val snKey = "&SN="
    private val ssKey = "&SS="
    private val typeKey = "&TYPE="
    /**
     * Comma-joined model names, forwarded as "remoteList". When rebuilt from a response it begins
     * with a comma.
     */
    private var supportedModesText: String = ""
    /**
     * Stays null until showAllSupport runs. While it is null, isSupportedModel rejects every code.
     */
    private var supportedModes: List<String>? = null
    private var projectType = -1
    private val maxScanCount = 1000
    /**
     * Read from PrefsStore.isModeInterflow(). When true, showAllSupport leaves out the second
     * group of the response.
     */
    private var skipTenda = false

    /**
     * Updates the batch-toggle label and icon and the status text for the current mode. The
     * indicator is hidden on entering batch mode and is not shown again here on leaving it.
     */
    private fun updateUi() {
        val textRes = if (batchMode) R.string.WorkGroup_0085 else R.string.Share_wifi_4
        if (batchMode) {
            binding.indicatorLayout.hideView()
        }
        binding.macText.apply {
            setText(textRes)
            val iconRes = if (batchMode) R.drawable.ic_serial_add else R.drawable.ic_capture_lot
            setCompoundDrawablesWithIntrinsicBounds(
                null, ResourcesCompat.getDrawable(resources, iconRes, null), null, null
            )
        }
        // Batch mode takes priority over intoMode. The default scan prompt is used only when
        // neither is set.
        val statusRes = if (batchMode) R.string.Search_browser else if (intoMode) R.string.Devices1_136 else R.string.Search_scan
        binding.statusText.setText(statusRes)
    }


    /**
     * Must run after remoteView is built, because setupScanCallback registers on it. initActivity
     * therefore calls it last.
     */
    private fun initScanner() {
        ImmersionBar.with(this).transparentStatusBar().init()
        intent.extras?.let {
            hasGaet = it.getBoolean("has_gaet", false)
            projectType = it.getInt("project_type", -1)
        }
        setupScanCallback()
        setupClickListeners()
        scannedList = mutableListOf()
        // The block passed to timeFlow with the 3000 value hides the indicator.
        timeFlow(MainScope(), 3000){ binding.indicatorLayout.hideView() }
    }

    @SuppressLint("MissingPermission")
    private fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * A code is valid only when it carries &MD=, &MC=, &SN= and &TYPE=, and the model, MAC and
     * type values are non-blank. The model is read between &MD= and &MC=, and the MAC between &MC=
     * and &SN=, so those keys must appear in that order. A code with them out of order is rejected.
     */
    private fun isValidScanCode(original: String): Boolean {
        // indexOf finds only the first occurrence of each marker. The serial-number value and the
        // optional &SS= marker are not checked, and the position of &TYPE= is not compared with
        // the other markers.
        if (original.isNotEmpty() && original.contains(modeKey) && original.contains(macKey) && original.contains(snKey) && original.contains(typeKey)
            && original.indexOf(modeKey) < original.indexOf(macKey) && original.indexOf(macKey) < original.indexOf(snKey)
            && original.substring(original.indexOf(modeKey) + modeKey.length, original.indexOf(macKey)).trim().isNotEmpty()
            && original.substring(original.indexOf(macKey) + macKey.length, original.indexOf(snKey)).trim().isNotEmpty()
            && original.substring(original.indexOf(typeKey) + typeKey.length).trim().isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Expects a code that isValidScanCode has accepted, so that &MD= and &MC= exist. The match is
     * a case-insensitive substring test: model "G2205D-EU" contains the entry "g2205d" and passes.
     * On a miss it shows a toast and schedules dismissal and a preview resume after 2500 ms, so
     * callers only need to return.
     */
    private fun isSupportedModel(original: String): Boolean {
        val model = original.substring(original.indexOf(modeKey) + modeKey.length, original.indexOf(macKey))
        supportedModes?.let { list ->
            for (mode in list) {
                if (model.lowercase(Locale.getDefault()).contains(mode.lowercase(Locale.getDefault()))) return true
            }
        }
        ToastUtils.showToast(R.string.Search_universal)
        Timer().schedule(object : TimerTask() {
            override fun run() {
                ToastUtils.dismiss()
                remoteView.onResume()
            }
        }, 2500)
        return false
    }

    /**
     * Example: "&MD=G2205D&MC=aa:bb&SN=123&SS=x&TYPE=Switch" gives mode "G2205D", MAC "aa:bb",
     * serial "123" and type "switch". Without &SS=, "&SN=123&TYPE=x" first yields "123&TYPE=x",
     * which is then cut at the first '&' to "123". scanTime is in milliseconds.
     */
    private fun parseScanResult(original: String): ScanAddBean {
        val scanTime = System.currentTimeMillis()

        val deviceMode = original.substring(original.indexOf(modeKey) + modeKey.length, original.indexOf(macKey)).trim()
        val mac = original.substring(original.indexOf(macKey) + macKey.length, original.indexOf(snKey)).trim()
        val sn = (if (original.contains(ssKey)) original.substring(original.indexOf(snKey) + snKey.length, original.indexOf(ssKey))
        else original.substring(original.indexOf(snKey) + snKey.length)).trim().let { sub ->
            if (sub.contains("&")) sub.substring(0, sub.indexOf("&")) else sub
        }
        // The type is lowercased with Locale.ROOT, and anything after a following '&' is dropped.
        val type = original.substring(original.indexOf(typeKey) + typeKey.length).lowercase(Locale.ROOT).trim().let { sub ->
            if (sub.contains("&")) sub.substring(0, sub.indexOf("&")) else sub
        }
        return ScanAddBean(true, false, deviceMode, mac, sn, type, scanTime)
    }



    /**
     * On API 34 and later this uses the system photo picker action. The chosen image comes back to
     * onActivityResult under REQUEST_CODE_IMAGE.
     */
    private fun openImagePicker() {
        val action = if (Build.VERSION.SDK_INT >= 34) MediaStore.ACTION_PICK_IMAGES else Intent.ACTION_PICK
        val intent = Intent(action).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        startActivityForResult(intent, REQUEST_CODE_IMAGE)
    }

    @SuppressLint("SetTextI18n")
    private fun setupScanCallback() {
        // Only the first decoded result is used. Pausing the preview right away stops further
        // results until one of the scheduled resumes or a lifecycle resume runs.
        remoteView.setOnResultCallback { result ->
            vibrate2()
            remoteView.onPause()
            val original = result[0].originalValue
            Logger.debug("nico --------->scanResult: $original")
            // Batch mode needs no network for each scan, because the network is checked when batch
            // mode is switched on.
            if (batchMode) {
                // Once the limit is reached, every further scan shows a toast and only resumes the
                // preview.
                if (scanCount >= maxScanCount) {
                    ToastUtils.showToast(R.string.ID_Gateway_8)
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            remoteView.onResume()
                        }
                    }, 1000)
                    return@setOnResultCallback
                }
                scanCount++
                if (isValidScanCode(original)) {
                    // isSupportedModel already schedules the resume of the preview
                    if (!isSupportedModel(original)) return@setOnResultCallback
                    val newItem = parseScanResult(original)
                    // Codes that repeat a MAC are skipped without a message. The comparison uses
                    // the raw parsed text, so a difference in letter case or separators counts as
                    // a different device.
                    if (scannedList.none { it.mac == newItem.mac }) {
                        scannedList.add(0, newItem)
                        Glide.with(mContext).load(mApp.getDeviceImageUrl(newItem.deviceMode))
                            .placeholder(ViewUtils.getDeviceIcon(newItem.deviceMode, newItem.type))
                            .error(ViewUtils.getDeviceIcon(newItem.deviceMode, newItem.type))
                            .into(binding.arrowView)
                        binding.shareText.text = newItem.deviceMode
                        binding.saveText.text = newItem.mac.uppercase()
                        // The counter shows the number of distinct devices, not scanCount.
                        binding.scanText.text = "${getString(R.string.Check)} +${scannedList.size}"
                    }
                    if (scannedList.isNotEmpty() && binding.detailLayout.visibility != View.VISIBLE) {
                        binding.detailLayout.showView()
                    }
                } else {
                    ToastUtils.showToast(R.string.Search_notdevice)
                }
                // Reached for invalid codes and for valid supported ones, new or duplicate.
                // Scanning resumes after 1000 ms.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        remoteView.onResume()
                    }
                }, 1000)
            } else {
                // Single mode checks each device through the presenter, so a scan without a
                // network only shows an error and resumes after 2500 ms.
                if (!isNetworkConnected(mContext)) {
                    ToastUtils.showError(R.string.Login_Network_error)
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            ToastUtils.dismiss()
                            remoteView.onResume()
                        }
                    }, 2500)
                } else {
                    if (!isValidScanCode(original)) {
                        ToastUtils.showToast(R.string.Search_notdevice)
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                ToastUtils.dismiss()
                                remoteView.onResume()
                            }
                        }, 2500)
                        return@setOnResultCallback
                    }
                    // On success the preview stays paused until showCheckResult or onCheckFailure
                    // resumes it or moves to another screen.
                    if (isSupportedModel(original)) {
                        val bean = parseScanResult(original)
                        scanAddBean = bean
                        presenter.checkDevice(
                            DeviceCheckBean(
                                bean.sn,
                                bean.mac,
                                bean.type,
                                bean.deviceMode
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Registers handlers for help, manual input, photo picking, the batch list hand-off and
     * closing, plus the flashlight and batch-mode toggles.
     */
    private fun setupClickListeners() {
        binding.run {
            setOnClickListeners(arrayOf(iconView, nameText, typeText, scanText, logoView)) { view ->
                when (view) {
                    iconView -> showHelpDialog()
                    nameText -> {
                        // Manual input opens the result screen with no scanned bean, passing the
                        // model list and the full response.
                        presenter.submitFeature("manual_input")
                        val bundle = Bundle().apply {
                            putBoolean("into", intoMode)
                            putBoolean("handle", true)
                            putBoolean("isAddProject", isAddProject)
                            putSerializable("remoteList", supportedModesText)
                            putSerializable("all_support", allSupportResponse)
                        }
                        toNextActivity(RemoteScanResultActivity::class.java, bundle)
                    }
                    logoView -> finish()
                    typeText -> {
                        presenter.submitFeature("img_identify")
                        openImagePicker()
                    }
                    scanText -> {
                        // Converts each gathered bean for the lot screen. Colons are removed from
                        // the MAC and it is uppercased, so "aa:bb:cc" becomes "AABBCC".
                        // Milliseconds become whole seconds, so 12345678 ms becomes 12345.
                        val addedList = scannedList.map { item ->
                            RemoteDeviceBean(
                                item.sn,
                                item.mac.replace(":", "").uppercase(Locale.ROOT),
                                item.type,
                                item.deviceMode,
                                0,
                                null,
                                item.scanTime / 1000
                            )
                        }
                        val bundle = Bundle().apply {
                            putBoolean("into", intoMode)
                            putBoolean("isAddProject", isAddProject)
                            putSerializable("lot_list", ArrayList(addedList))
                            putBoolean("has_gaet", hasGaet)
                            putInt("project_type", projectType)
                        }
                        toNextActivity(RemoteScanLotActivity::class.java, bundle)
                    }
                }
            }
        }
        setOnClickHandlers(binding.macText, binding.ipText) { view ->
            when (view) {
                binding.ipText -> {
                    // Does nothing on devices without a camera flash.
                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        presenter.submitFeature("click_flashlight")
                        // The icon is chosen from the light status read before switchLight toggles
                        // it.
                        binding.ipText.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            ResourcesCompat.getDrawable(
                                resources,
                                if (remoteView.getLightStatus()) R.drawable.ic_capture_lit else R.drawable.ic_capture_light,
                                null
                            ), null, null
                        )
                        remoteView.switchLight()
                    }
                }

                binding.macText -> {
                    presenter.submitFeature("batch_scan_code")
                    // Leaving batch mode hides the details panel but keeps scannedList and
                    // scanCount. Entering it requires a connected network.
                    if (batchMode) {
                        batchMode = false
                        binding.detailLayout.hideView()
                        updateUi()
                    } else if (isNetworkConnected(mContext)) {
                        batchMode = true
                        updateUi()
                    } else {
                        ToastUtils.showError(R.string.Login_Network_error)
                    }
                }
            }
        }
    }

    /**
     * Builds a bottom dialog with three highlighted link texts. The first two open
     * SupportDevActivity with lightManager=1 and into=true, and the third opens
     * AddProjectActivity. The binding's root is returned as the dialog content.
     */
    private fun showHelpDialog() {
        createBottomDialog(mContext) { dialog ->
            ScanSupportDialogBinding.inflate(layoutInflater).run {
                val s1 = getString(R.string.Share_wifi_46) + "\n" + getString(R.string.Help_3) + ">"
                textTitle.setText(2131822720)
                btnConfirm.setText(R.string.Add_createtask_name)
                btnWebLogin.visibility = View.GONE
                btnConfirm.setOnClickListener {
                    dialog.dismiss()
                }
                HighlightTextBuilder(mContext, false, R.color.blue14)
                    .clickTargets(getString(R.string.Topology_Mode14), getString(R.string.Topology_Mode15))
                    .applyTo(textNoteSupport, false).setListener(object : HighlightTextBuilder.TextClickListener {
                        override fun onClickText(index: Int) {
                            val bundle = Bundle().apply {
                                putInt("lightManager", 1)
                                putBoolean("into", true)
                            }
                            toNextActivity(SupportDevActivity::class.java, bundle)
                        }
                    })
                HighlightTextBuilder(mContext, false, 2131099716)
                    .clickTargets(s1, "${getString(R.string.Help_3)}>")
                    .applyTo(textSupport, false).setListener(object : HighlightTextBuilder.TextClickListener {
                        override fun onClickText(index: Int) {
                            val bundle = Bundle().apply {
                                putInt("lightManager", 1)
                                putBoolean("into", true)
                            }
                            toNextActivity(SupportDevActivity::class.java, bundle)
                        }
                    })
                HighlightTextBuilder(mContext, false, 2131099716)
                    .clickTargets(getString(R.string.Share_wifi_45), "${getString(R.string.Add_project_3)}>")
                    .applyTo(textNoteCreate, false).setListener(object : HighlightTextBuilder.TextClickListener {
                        override fun onClickText(index: Int) {
                            toNextActivity(AddProjectActivity::class.java)
                        }
                    })
                root
            }
        }.show()
    }

    /**
     * A single 200 ms vibration on each camera scan result.
     */
    @SuppressLint("MissingPermission")
    private fun vibrate2() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    override fun createPresenter(): ScanPresenter = ScanPresenter(this)

    /**
     * initActivity first calls this with the saved copy from PrefsStore. A null response installs
     * the built-in model list. Otherwise the text is rebuilt from scratch on each call.
     */
    override fun showAllSupport(response: AllSupportResponse?) {
        allSupportResponse = response
        if (allSupportResponse == null) {
            supportedModesText = "G2205D,G2208D,G3310F,G3310P-8-150W,G3318P-16-250W,G3326P-24-410W,G3328F,G3350F,G2210P-8-102W,G5310P-8-150W,G5312F,G5328P-24-410W,G5328F,G5328X,G5324-16F,G5328XP-24-410W,G2206P-4-63W,X5308F"
            supportedModes = supportedModesText.split(",")
            return
        }
        supportedModesText = ""
        allSupportResponse?.renrorex?.forEach { itemGroup ->
            itemGroup.dev_support_list.forEach {
                supportedModesText += ",${it.dev_mode}"
            }
        }
        if (!skipTenda) {
            allSupportResponse?.tenda?.forEach { itemGroup ->
                itemGroup.dev_support_list.forEach {
                    supportedModesText += ",${it.dev_mode}"
                }
            }
        }
        // The rebuilt text starts with a comma, so ",A,B" splits to "", "A", "B". Dropping empty
        // entries keeps "" from matching every model in isSupportedModel.
        supportedModesText.split(",").filter { it.isNotEmpty() }.let { supportedModes = it }
    }

    /**
     * Each listed code ends with the preview resumed: 147 when the dialog's callback runs, the
     * others after 2500 ms. Any other code leaves the preview paused.
     */
    override fun showCheckResult(resp: DeviceCheckResp) {
        Logger.error("----->showCheckBind: ${resp.resp_code}")
        when (resp.resp_code) {
            147 -> DialogFactory.createTitledDialog(mContext, getString(R.string.Topology_mode), getString(R.string.Devices1_77)) {
                    remoteView.onResume()
                }.show()
            166 -> {
                ToastUtils.showToast(getString(R.string.Log_21, resp.projectName))
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        ToastUtils.dismiss()
                        remoteView.onResume()
                    }
                }, 2500)
            }
            // Shows no message of its own and only dismisses a toast that may already be showing.
            5002 -> {
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        ToastUtils.dismiss()
                        remoteView.onResume()
                    }
                }, 2500)
            }
            174 -> {
                ToastUtils.showToast(R.string.Search_opt)
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        ToastUtils.dismiss()
                        remoteView.onResume()
                    }
                }, 2500)
            }
        }
    }

    override fun onAddSuccess() {}

    /**
     * Code 147 shows the same dialog as in showCheckResult, but with an empty callback, so the
     * preview is not resumed here.
     */
    override fun onAddFailure(code: Int) {
        when (code) {
            149 -> ToastUtils.showToast(getString(R.string.Share_wifi_18))
            147 -> DialogFactory.createTitledDialog(mContext, getString(R.string.Topology_mode), getString(R.string.Devices1_77)) {
            }.show()
            else -> ErrorCodeHandler.handleErrorCode(code)
        }
    }

    /**
     * Any code except 5002 opens the result screen with the last scanned bean, so it depends on
     * scanAddBean having been set by the scan that started the check.
     */
    override fun onCheckFailure(code: Int) {
        if (code == 5002) {
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    ToastUtils.dismiss()
                    remoteView.onResume()
                }
            }, 2500)
            return
        }
        val bundle = Bundle().apply {
            putBoolean("into", intoMode)
            putBoolean("isAddProject", isAddProject)
            putSerializable("input", scanAddBean)
            putSerializable("remoteList", supportedModesText)
            putSerializable("all_support", allSupportResponse)
        }
        toNextActivity(RemoteScanResultActivity::class.java, bundle)
    }

    /**
     * Request code matched in onActivityResult for the image picker.
     */
    companion object { const val REQUEST_CODE_IMAGE = 4371 }
    override fun getContentViewResId(): Int = R.layout.activity_remote_scan

    /**
     * Order matters here. The screen size defines the bounding box before RemoteView is built. The
     * RemoteView is built and attached before initScanner registers its callback. skipTenda is
     * read before showAllSupport uses it.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        // Clears the Wi-Fi SSID and router name held by NetworkHelper each time this screen
        // starts.
        NetworkHelper.getInstance().setWifiSsid("")
        NetworkHelper.getInstance().setRouterName("")
        // The bounding box covers the whole screen, so codes anywhere in the preview are decoded.
        val rect = Rect().apply {
            left = 0
            right = screenWidth
            top = 0
            bottom = screenHeight
        }
        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(rect)
            .setFormat(HmsScanBase.QRCODE_SCAN_TYPE)
            .build()
        remoteView.onCreate(savedInstanceState)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.previewFrame.addView(remoteView, params)
        intent.extras?.let { extras ->
            isAddProject = extras.getBoolean("isAddProject")
            intoMode = extras.getBoolean("into")
        }
        binding.statusText.setText(getString(if (intoMode) R.string.Devices1_136 else R.string.Search_scan))
        binding.iconView.setViewVisible(intoMode)
        skipTenda = PrefsStore.isModeInterflow()
        val saved = PrefsStore.getRemoteSupportMode()
        // The saved copy gives a model list right away, before presenter.fetchAllSupport is
        // called.
        showAllSupport(Gson().fromJson(saved, AllSupportResponse::class.java))
        presenter.fetchAllSupport()
        initScanner()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so a cancelled pick is ignored.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == -1) {
            try {
                // A result with no data Intent throws here and is caught below, so nothing is
                // decoded.
                val bitmap = ViewUtils.getBitmapFromUri(this, data!!.data)
                // Decoding runs on a worker thread. A decoded result is handled on the main thread,
                // where the presenter call and toasts run.
                Thread {
                    val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).create()
                    val result = ScanUtil.decodeWithBitmap(this, bitmap, options)
                    // Requires a non-empty first result with non-empty text. Anything else counts
                    // as "not a device".
                    if (result != null && result.isNotEmpty() && result[0] != null && !TextUtils.isEmpty(result[0].originalValue)) {
                        runOnUiThread {
                        remoteView.onPause()
                        val original = result[0].originalValue
                        if (isValidScanCode(original)) {
                            // An unsupported model is handled inside isSupportedModel, and a
                            // supported one follows the same check path as a camera scan.
                            if (isSupportedModel(original)) {
                                val bean = parseScanResult(original)
                                scanAddBean = bean
                                presenter.checkDevice(
                                    DeviceCheckBean(
                                        bean.sn,
                                        bean.mac,
                                        bean.type,
                                        bean.deviceMode
                                    )
                                )
                            }
                        } else {
                            ToastUtils.showToast(R.string.Search_notdevice)
                            Timer().schedule(object : TimerTask() {
                                override fun run() {
                                    ToastUtils.dismiss()
                                    remoteView.onResume()
                                }
                            }, 2500)
                        }
                        // The bitmap is recycled on both branches once decoding and handling are
                        // done.
                        bitmap.recycle()
                        }
                    } else {
                        bitmap.recycle()
                        // ToastUtils posts the toast to the main thread, so this worker thread
                        // needs no Looper and ends here.
                        ToastUtils.showToast(R.string.Search_notdevice)
                    }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setColor() {}

    /**
     * RemoteView is driven by the activity lifecycle, so each callback here is forwarded to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    /**
     * Resuming the preview here also restarts scanning when returning from another screen, and the
     * flash icon is refreshed on devices with a flash.
     */
    override fun onResume() {
        super.onResume()
        remoteView.onResume()
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            binding.ipText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ResourcesCompat.getDrawable(
                    resources,
                    if (remoteView.getLightStatus()) R.drawable.ic_capture_light else R.drawable.ic_capture_lit,
                    null
                ), null, null
            )
        }
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }
}
