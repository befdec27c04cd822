/*
 * Finds devices to add, either by a local network search through DeviceSearchTask or, when the
 * "exp_creating" extra is set, by asking the server for experience devices and checking the result
 * after a 5-second timer. Results open AddDeviceActivity (local search) or ReactAddDevActivity
 * (server list); otherwise an empty layout with a retry button is shown. onResume starts the
 * search and onPause stops the timer and the task. The flags searchActive, localSearchDone and
 * induceNotifyAfterPermission tie the search callbacks to the camera-permission flow behind the QR
 * scan button.
 */
package com.renrorex.ims.activity.adddevice

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.scan.QRScanActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AllSupportResponse
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.react.ReactAddDevActivity
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.MainPanelBinding
import kotlinx.coroutines.Job
import log.Logger
import app.lifecycle.ActivityRegistry
import app.network.CoroutineReqManager
import app.db.PrefsStore
import app.devicesearch.DeviceSearchTask
import app.util.HighlightTextBuilder
import util.hideView
import util.isEmptyCollection
import util.showView
import java.io.Serializable
import java.util.Locale

class AddDeviceSearchActivity : BaseActivity<BasePresenter<*>>() {

    /**
     * The first access inflates the layout and calls setContentView, so the first binding use in
     * initActivity also installs the content view.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MainPanelBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Devices found but not yet online, kept unique by mac. It stays null until a search starts or
     * the server replies, and is shared with mApp as it grows.
     */
    private var scannedDevices: MutableList<RouterBean>? = null
    private var addedDevices: MutableList<RouterBean>? = null
    /**
     * Cleared when the empty state is shown, so onResume and onPause skip the search until retry
     * sets it again.
     */
    private var searchActive = true
    /**
     * True while a camera permission request is pending. onTimeout does not navigate while it is
     * set.
     */
    private var induceNotifyAfterPermission = false
    private val requiredPermissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Compared with RouterBean.status to split online devices from new ones.
     */
    private val onlineStatus = 1
    /**
     * Set by onTimeout. permissionFail reads it to navigate if the search ended while the
     * permission dialog was open.
     */
    private var localSearchDone = false
    private var needShowExpList = false
    private var searchCallback: DeviceSearchTask? = null
    private var addProject = false
    private var preSearchJob: Job? = null
    private var allSupportResponse: AllSupportResponse? = null
    private var isFiltrate = false

    override fun getContentViewResId(): Int = R.layout.activity_add_device_search

    override fun createPresenter(): BasePresenter<*>? = null

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.main_bg)
        // Clears the shared lists so results from an earlier visit are not reused.
        mApp.setAddedDevices(null)
        mApp.setSearchedDevices(null)
        intent.extras?.let {
            addProject = it.getBoolean("isAddProject")
            needShowExpList = it.getBoolean("exp_creating")
        }
        // Configure top navigation bar
        binding.includedBar.firstText.setText(R.string.ipc_cloud_common_back)
        binding.includedBar.firstButton.setOnClickListener(::onBackClicked)
        binding.cancelButton.setOnClickListener(::onSearchRetryClicked)
        binding.confirmButton.setOnClickListener(::onScanClicked)
        binding.subtitleText.setOnClickListener(::onWifiSettingsClicked)
        // The first string is the full text and the second is its clickable part. A tap on that
        // part opens SupportDevActivity.
        HighlightTextBuilder(mContext, color = R.color.sub_title_color)
            .clickTargets("${getString(R.string.ap_search_not_find)} ${getString(R.string.ap_search_supported_devices)} >", "${getString(R.string.ap_search_supported_devices)} >")
            .apply {
                applyTo(binding.textStep2, true).setListener(object : HighlightTextBuilder.TextClickListener {
                    override fun onClickText(index: Int) {
                        toNextActivity(SupportDevActivity::class.java)
                    }
                })
            }
        val allSupportMode = PrefsStore.getAllSupportMode()
        // If the stored JSON gives null here while filtering is on, setSupportedDevice rejects
        // every device.
        allSupportResponse = Gson().fromJson(allSupportMode, AllSupportResponse::class.java)
        isFiltrate = PrefsStore.isModeInterflow()
    }

    /**
     * Returns true for every device when filtering is off. Otherwise it checks whether the product
     * starts with any dev_mode in any group, ignoring case: product "AB12-X" matches dev_mode
     * "ab12". A missing or empty support list rejects the device.
     */
    private fun setSupportedDevice(routerBean: RouterBean): Boolean {
        if (!isFiltrate) return true
        val allSupport = allSupportResponse ?: return false
        val lists = allSupport.renrorex
        if (lists != null && lists.size > 0) {
            for (typeDev in lists) {
                val supportList = typeDev.dev_support_list
                for (dev in supportList) {
                    val product = routerBean.product.lowercase(Locale.getDefault())
                    val devMode = dev.dev_mode.lowercase(Locale.getDefault())
                    if (product.startsWith(devMode)) {
                        return true
                    }
                }
            }
            return false
        }
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        if (searchActive) {
            binding.loadingAnimation.playAnimation()
            if (needShowExpList) {
                // The timer only reads scannedDevices when it fires. Whatever the request has
                // stored by then decides the outcome, and a reply that arrives later is not acted
                // on.
                preSearchJob = timeFlow(lifecycleScope, 5000L) {
                    // If still nothing found after 5 seconds, show the empty state
                    if (!scannedDevices.isNullOrEmpty()) {
                        ReactAddDevActivity.start(mContext, scannedDevices!!)
                    } else {
                        searchActive = false
                        binding.apply {
                            searchEmptyLayout.showView()
                            radarLayout.hideView()
                            binding.loadingAnimation.cancelAnimation()
                            includedBar.firstText.text = "${getString(R.string.ap_scaning)}(0)"
                        }
                    }
                }
                // Each server item becomes a RouterBean, with model mapped into product. A failure
                // stores an empty list so the timer shows the empty state.
                CoroutineReqManager.getInstance().requestDefault({ it.getExperienceDevs(NetworkHelper.getInstance().sceneName) }, {
                    val arr = arrayListOf<RouterBean>()
                    it.data.forEach { item ->
                        val routerBean = RouterBean().apply {
                            sn = item.sn
                            mac = item.mac
                            product = item.model
                            type = item.type
                            sub_type = item.sub_type
                        }
                        arr.add(routerBean)
                    }
                    scannedDevices = arr
                }, {
                    scannedDevices = arrayListOf()
                })
            } else {
                startLocalSearch()
            }
        }
    }

    /**
     * Stops the timer and the task while the screen is hidden. The next onResume starts over,
     * because startLocalSearch resets the lists.
     */
    override fun onPause() {
        super.onPause()
        if (searchActive) {
            preSearchJob?.cancel()
            searchCallback?.stopSearch()
            binding.loadingAnimation.cancelAnimation()
        }
    }

    override fun permissionSuccess(i: Int) {
        super.permissionSuccess(i)
        induceNotifyAfterPermission = false
        when (i) {
            // 1010 is the request code passed by onScanClicked.
            1010 -> {
                val bundle = Bundle()
                bundle.putBoolean("isAddProject", addProject)
                toNextActivity(QRScanActivity::class.java, bundle)
                // The search is stopped after navigating so no results arrive behind the scanner.
                searchCallback?.stopSearch()
            }
        }
    }

    override fun permissionFail(i: Int) {
        super.permissionFail(i)
        induceNotifyAfterPermission = false
        // The onTimeout call during the permission dialog skipped navigation, so it is done here
        // once the user has denied permission.
        if (localSearchDone && !scannedDevices.isEmptyCollection()) {
            val bundle = Bundle()
            bundle.putSerializable("addType", scannedDevices as Serializable)
            bundle.putBoolean("isAddProject", addProject)
            toNextActivity(AddDeviceActivity::class.java, bundle)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Restores the searching UI before searching again.
     */
    private fun onSearchRetryClicked(view: View) {
        searchActive = true
        binding.includedBar.firstText.setText(R.string.ipc_cloud_common_back)
        binding.searchEmptyLayout.hideView()
        binding.radarLayout.showView()
        binding.loadingAnimation.playAnimation()
        if (needShowExpList) {
            // Trigger the expert group search again
            onResume()
        } else {
            startLocalSearch()
        }
    }

    private fun onScanClicked(view: View) {
        // The QR scan is not offered in the server-list mode.
        if (needShowExpList) {
            ToastUtils.showToast(R.string.ap_transit_coordinate)
            return
        }
        if (checkPermissions(requiredPermissions)) {
            val bundle = Bundle()
            bundle.putBoolean("isAddProject", addProject)
            toNextActivity(QRScanActivity::class.java, bundle)
            searchCallback?.stopSearch()
        } else {
            // Set before the request so that a search ending while the dialog is open does not
            // leave the screen.
            induceNotifyAfterPermission = true
            requestPermission(requiredPermissions, 1010)
        }
    }

    private fun onWifiSettingsClicked(view: View) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }

    /**
     * Each call resets both lists and localSearchDone and creates a new task, so a retry starts
     * from empty.
     */
    private fun startLocalSearch() {
        scannedDevices = arrayListOf()
        addedDevices = arrayListOf()
        localSearchDone = false
        searchCallback = object : DeviceSearchTask() {
            override fun onDeviceFound(addr: String, json: String) {
                Logger.v("-----> json:$json")
                // Replies containing "resp_code" and devices of type "mesh" are ignored.
                if (!json.contains("resp_code")) {
                    val routerBean = Gson().fromJson(json, RouterBean::class.java)
                    if (!TextUtils.equals("mesh", routerBean.type)) {
                        routerBean.addr = addr
                        // Configured devices
                        if (routerBean.status == onlineStatus) {
                            addedDevices!!.add(routerBean)
                            mApp.setAddedDevices(addedDevices)
                        } else {
                            var bool = false
                            // The labelled run gives the forEach an early exit once a device with
                            // the same mac is already listed.
                            run breaking@{
                                scannedDevices!!.forEach {
                                    if (it.mac == routerBean.mac) {
                                        bool = true
                                        return@breaking
                                    }
                                }
                            }
                            val setSupportedDevice = setSupportedDevice(routerBean)
                            // A device is added only if it passes the support filter and its mac
                            // is new.
                            if (setSupportedDevice && !bool) {
                                scannedDevices!!.add(routerBean)
                                mApp.setSearchedDevices(scannedDevices)
                            }
                        }
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onTimeout() {
                Logger.d("search local device done")
                localSearchDone = true
                // Navigation happens only when this activity is on top and no permission prompt is
                // pending. Otherwise the results stay for permissionFail or a later retry.
                if (!induceNotifyAfterPermission && ActivityRegistry.top() is AddDeviceSearchActivity) {
                    if (!scannedDevices.isEmptyCollection()) {
                        val bundle = Bundle()
                        bundle.putSerializable("addType", scannedDevices as Serializable)
                        bundle.putBoolean("isAddProject", addProject)
                        toNextActivity(AddDeviceActivity::class.java, bundle)
                    } else {
                        searchActive = false
                        binding.apply {
                            searchEmptyLayout.showView()
                            radarLayout.hideView()
                            binding.loadingAnimation.cancelAnimation()
                            binding.includedBar.firstText.text = "${getString(R.string.ap_scaning)}(0)"
                        }
                    }
                }
            }
        }
        (searchCallback as DeviceSearchTask).start3()
    }
}
