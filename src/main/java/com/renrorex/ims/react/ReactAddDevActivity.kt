/*
 * A React Native screen that lists discovered devices and submits them to the backend through
 * AddDeviceViewModel. start saves the device list in companion state and hands it to React as
 * launch options. JavaScript later calls validateRouters through IMSNative.addDevices. Two or more
 * routers are rejected. Lists that contain access-point or wireless-router types are cleared
 * first, and the addCount observer then either submits the list or opens a wireless setup
 * fragment. The addSuccess observer either sends that fragment's Wi-Fi config or shows the result
 * screen. loadingDialog and editMode carry state between these asynchronous steps.
 */
package com.renrorex.ims.react

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ralvorio.WirelessSetupFragment
import com.facebook.react.ReactActivityDelegate
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.ralvorio.createLoadingDialog
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseRNActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.AddExperDev
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ExperDevice
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import viewmodel.AddDeviceViewModel

class ReactAddDevActivity :BaseRNActivity() {
    companion object{
        /**
         * Companion state is shared by every instance, so the latest start call decides which
         * devices any open screen submits.
         */
        private var routerList: List<RouterBean> = mutableListOf()
        private var launchBundle: Bundle? = null
        fun start(mContext: Context, routerList: List<RouterBean>) {
            this.routerList = routerList
            val intent = Intent(mContext, ReactAddDevActivity::class.java)
            // Each device becomes a Bundle in the "devices" list. getLaunchOptions later returns
            // this same bundle, which makes it the React component's initial props.
            launchBundle = Bundle().apply { putParcelableArrayList("devices", routerList.toBundles()) }
            intent.putExtras(launchBundle!!)
            mContext.startActivity(intent)
        }
        private fun List<RouterBean>.toBundles():ArrayList<Bundle> {
            return map { d ->
                Bundle().apply {
                    putString("product", d.product)
                    putString("sn", d.sn)
                    putString("mac", d.mac)
                    putString("type", d.type)
                    // The icon is looked up from the product name for each device.
                    putString("icon", RenrorexApplication.instance!!.iconFor(d.product))
                    putString("sub_type", d.sub_type)
                }
            }.let { ArrayList(it) }
        }
    }
    private val viewModel: AddDeviceViewModel by viewModels()
    /**
     * editMode is true only while the wireless setup fragment is attached.
     */
    private var editMode = false
    /**
     * editFragment is assigned only in setEditMode(true).
     */
    private lateinit var editFragment:WirelessSetupFragment
    /**
     * addCount is the number shown on the result screen. It is set only by the addSuccess
     * observer.
     */
    private var addCount = 0
    private var loadingDialog:Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
    }

    override fun getMainComponentName(): String = "FoundDevicesNavigation"

    /**
     * sceneName is read once, when the activity is constructed.
     */
    private val sceneName: String = NetworkHelper.getInstance().sceneName

    override fun createReactActivityDelegate(): ReactActivityDelegate =
        object : ReactActivityDelegate(this, mainComponentName) {
            override fun getLaunchOptions(): Bundle? {
                return launchBundle
            }
        }

    fun validateRouters(){
        // The call arrives from the bridge, so the toast and dialog work is moved onto the UI
        // thread.
        runOnUiThread { checkRouterCount() }
    }

    private fun checkRouterCount() {
        // Example: two entries with type "router" give count 2, so the toast is shown and nothing
        // is submitted.
        val count = routerList.count { it.type == "router" }
        if (count >= 2) {
            ToastUtils.showToast(R.string.route_over_num)
        } else checkRouterSubTypes()
    }

    private fun checkRouterSubTypes(){
        routerList.filter {
            it.type == "ap" || it.sub_type == "wrouter" || it.sub_type == "wrouter_child" ||it.sub_type == "v7" || it.sub_type == "v7_child"
        }.apply {
            // When no device matches, the list is submitted at once. Otherwise the devices are
            // cleared first, and the outcome arrives through the addCount observer.
            if (count() == 0) submitDevices()
            else{
                loadingDialog = createLoadingDialog(this@ReactAddDevActivity, getString(R.string.exper_loading))
                viewModel.clearDevices()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.addCount.observe(this) {
            // A non-zero count continues straight to submission. Zero closes the dialog and opens
            // wireless setup, and that path comes back here later through submitDevices(true).
            if (it != 0) submitDevices() else {
                loadingDialog?.dismiss()
                setEditMode(true)
            }
        }
        viewModel.addSuccess.observe(this) {
            // The result is all or nothing: success counts every device in routerList and failure
            // counts 0. For example, three devices and success give addCount 3.
            addCount = if (it) routerList.size else 0
            if (editMode) {
                // In edit mode, the fragment's Wi-Fi config is sent instead of showing the result.
                // The isInitialized check guards the lateinit field.
                if (::editFragment.isInitialized) editFragment.submitWifiConfig()
            }else{showAddResult()}
        }
    }

    fun submitDevices(fromEdit:Boolean = false) {
        // When coming from the setup fragment, the fragment is removed before the request goes
        // out.
        if (fromEdit) setEditMode(false)
        // Any earlier dialog is dismissed before its reference is replaced, so showAddResult
        // dismisses the latest one.
        loadingDialog?.dismiss()
        loadingDialog = createLoadingDialog(this, getString(R.string.exper_loading))
        // The request carries sceneName, the current network type, and one ExperDevice per
        // RouterBean with sn, mac, product, type and sub_type copied across.
        viewModel.addExperDevices(
            AddExperDev(
                sceneName,
                NetworkHelper.getInstance().getNetworkType(),
                mutableListOf<ExperDevice>().apply {
                    routerList.forEach {
                        add(
                            ExperDevice(
                                sn = it.sn,
                                mac = it.mac,
                                model = it.product,
                                type = it.type,
                                sub_type = it.sub_type
                            )
                        )

                    }

                }
            )
        )

    }

    /**
     * Builds one ClearDevBean per device, keyed by its serial number.
     */
    fun toClearDevBeans():MutableList<ClearDevBean>{
        return mutableListOf<ClearDevBean>().apply {
            routerList.forEach {
                add(ClearDevBean(it.sn))
            }
        }
    }

    fun showAddResult() {
        loadingDialog?.dismiss()
        if (editMode) setEditMode(false)
        // A count of zero shows a failure toast and keeps the user on this screen.
        if (addCount == 0) {
            ToastUtils.showToast(getString(R.string.ip_add_fail_tip))
            return
        }
        val bundle = Bundle().apply {
            putInt("add_num", addCount)
            // key_add is true when addCount equals the size of the device list.
            putBoolean("key_add", addCount == routerList.size)
        }
        Intent(this@ReactAddDevActivity, AddDeviceResultActivity::class.java).apply { putExtras(bundle) }.apply {startActivity(this) }
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        if (edit) {
            // The fragment is added over android.R.id.content, so it covers the React view until
            // it is removed.
            editFragment = WirelessSetupFragment.FACTORY.newInstance(false,0)
            supportFragmentManager.beginTransaction().add(android.R.id.content,editFragment).commit()
        }else{
            // This branch must follow an earlier setEditMode(true), because editFragment is
            // lateinit and is assigned only there.
            supportFragmentManager.beginTransaction().remove(editFragment).commit()
        }
    }

}
