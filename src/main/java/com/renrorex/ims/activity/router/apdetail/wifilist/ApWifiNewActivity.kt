/*
 * Lists the wireless networks of one device and sends add, edit and delete actions from them.
 * initActivity reads the serial, mode and the read-only and old flags from the intent, then wires
 * the list. Each onResume asks the presenter for the supported functions and for the wireless
 * config. showWirelessCfg fills the adapter and keeps radio_enable. openEditor packs these values
 * into a bundle for WifiEditNewActivity. A successful delete queries the config again so the list
 * reloads.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListScreenBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.wifimanage.WifiEditNewActivity
import com.renrorex.ims.activity.router.wifimanage.WifiNewAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.NewDevInfo
import com.renrorex.ims.network.bean.NewDevWirelessCfg
import com.renrorex.ims.network.bean.NewSingleWirelessBody
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.SupportFunRes
import com.renrorex.ims.widget.ToastUtils

/**
 * The SSIDs of one AP or router, opened from its detail screen: the project-wide ones it carries
 * (tag 1) and its own. A row opens the editor; a long press shows its delete button. Project-wide
 * entries are deleted in the cloud, the device's own on the device.
 */
class ApWifiNewActivity : BaseActivity<ApWifiListPresenter>(), ApWifiListView {

    /**
     * The first access inflates the layout and sets it as the content view, so it has to come
     * before any of its views are used; the with block in initActivity is that first access.
     */
    private val mBinding: ListScreenBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Starts empty and showWirelessCfg replaces its rows; deletePos marks the row whose delete
     * button is shown, and deleteWifi resets it to -1.
     */
    private val mAdapter = WifiNewAdapter(mutableListOf(), false)

    private var sn = ""
    private var mode = ""
    /**
     * readOnly and isOld both hide the add button and stop a long press from arming delete, and
     * both are passed on to the editor.
     */
    private var readOnly = false
    private var isOld = false
    /**
     * Stays null until showSupportFun runs; while null, openEditor puts neither the client
     * quarantine flag nor the speed limit flag in the bundle.
     */
    private var support: SupportFunRes? = null
    /**
     * Empty until the first showWirelessCfg; then getOrNull returns null, which is not 0, so
     * openEditor reports both radios as enabled.
     */
    private var radioEnable: List<Int> = emptyList()

    override fun createPresenter(): ApWifiListPresenter = ApWifiListPresenter(this)

    override fun getContentViewResId(): Int = R.layout.list_screen

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.windowBackground)
        // Missing extras fall back to an empty serial and mode and to false for the flags.
        sn = intent.getStringExtra(ApDetailActivity.KEY_HELPER.snKey) ?: ""
        mode = intent.getStringExtra(ApDetailActivity.KEY_HELPER.modeKey) ?: ""
        readOnly = intent.getBooleanExtra("modeRead", false)
        isOld = intent.getBooleanExtra(ApDetailActivity.KEY_HELPER.key_is_old, false)
        with(mBinding) {
            includedItemBinding.firstText.text =
                intent.getStringExtra(ApDetailActivity.KEY_HELPER.nameKey) ?: getString(R.string.lable_wifi_list)
            includedItemBinding.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            recyclerView.layoutManager = LinearLayoutManager(this@ApWifiNewActivity)
            recyclerView.adapter = mAdapter
            primaryButton.visibility = if (readOnly || isOld) View.GONE else View.VISIBLE
            primaryButton.setOnClickListener { openEditor(WifiEditNewActivity.OP_ADD, NewWirelessInfo()) }
        }
        // Clicks are told apart by the child view's id: the delete icon deletes that row's entry,
        // and the row body opens it in the editor.
        mAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val info = mAdapter.data[position]
            when (view!!.id) {
                R.id.iv_delete -> deleteWifi(info)
                R.id.layout_wifi_item -> openEditor(WifiEditNewActivity.OP_EDIT, info)
            }
        }
        // Returning true consumes the long press even in read-only or old mode, where it changes
        // nothing.
        mAdapter.setOnItemChildLongClickListener { _, _, position ->
            if (!readOnly && !isOld) mAdapter.deletePos = position
            true
        }
    }

    /**
     * This runs on every return to the screen, including after the editor closes, so changes made
     * there show up here. Only showWirelessCfg or onWirelessCfgFailed close the loading dialog, so
     * an editor opened before the support reply arrives gets no support flags.
     */
    override fun onResume() {
        super.onResume()
        showLoadingDialog()
        presenter.querySupportFun(sn)
        presenter.queryWirelessCfg(sn, mode, "ap")
    }

    private fun openEditor(op: Int, info: NewWirelessInfo) {
        val bundle = Bundle()
        bundle.putString(ApDetailActivity.KEY_HELPER.snKey, sn)
        bundle.putString(ApDetailActivity.KEY_HELPER.modeKey, mode)
        bundle.putInt(WifiEditNewActivity.KEY_WIFI_OP, op)
        bundle.putSerializable(WifiEditNewActivity.KEY_WIFI_INFO, info)
        bundle.putBoolean("modeRead", readOnly)
        bundle.putBoolean(WifiEditNewActivity.KEY_WIFI_OLD_VER, isOld)
        bundle.putBoolean(WifiEditNewActivity.KEY_DEV_WIFI, true)
        bundle.putBoolean(WifiEditNewActivity.KEY_WIFI_FROM_DETAIL, true)
        // radio_enable holds one flag per radio: 2.4G first, then 5G.
        bundle.putBoolean(WifiEditNewActivity.KEY_WIFI_ENABLE24G, radioEnable.getOrNull(0) != 0)
        // With radio_enable [1, 0], the 2.4G flag is true and this one is false. With [1], both
        // are true, because the missing second entry is null rather than 0.
        bundle.putBoolean(WifiEditNewActivity.KEY_WIFI_ENABLE5G, radioEnable.getOrNull(1) != 0)
        // A value of 1 means the device supports the function; any other value passes false.
        support?.let {
            bundle.putBoolean(WifiEditNewActivity.KEY_CLIENT_QUARANTINE, it.client_quarantine == 1)
            bundle.putBoolean(WifiEditNewActivity.KEY_WIFI_LIMIT, it.wifi_speed_limit == 1)
        }
        toNextActivity(WifiEditNewActivity::class.java, bundle)
    }

    /**
     * Any shown delete button is hidden first. Entries with tag 1 are deleted by cloud id, sending
     * 0 when the id is null. All others go to the device as a single-network body for this serial
     * and mode.
     */
    private fun deleteWifi(info: NewWirelessInfo) {
        mAdapter.deletePos = -1
        showSavingConfigDialog()
        if (info.tag == 1) {
            presenter.deleteCloudWifi(info.id ?: 0)
        } else {
            presenter.devWifiDelNew(NewSingleWirelessBody(NewDevInfo(sn, "ap", mode, null), listOf(info), 1))
        }
    }

    override fun showSupportFun(res: SupportFunRes) {
        support = res
    }

    override fun showWirelessCfg(cfg: NewDevWirelessCfg) {
        dismissLoadingDialog()
        radioEnable = cfg.data.dev_info.radio_enable
        mAdapter.setNewData(cfg.data.list)
        // The footer text is shown only when the device returned no networks.
        mBinding.footerText.visibility = if (cfg.data.list.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Only the dialog closes; the list keeps whatever rows it already had.
     */
    override fun onWirelessCfgFailed(code: Int) {
        dismissLoadingDialog()
    }

    override fun deleteWifiSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.successfully_configure)
        // The reload shows no loading dialog, and the deleted row stays until the new config
        // arrives.
        presenter.queryWirelessCfg(sn, mode, "ap")
    }

    /**
     * A failed delete only closes the dialog; the row and the list stay as they were.
     */
    override fun deleteFailed(code: Int) {
        hideConfigDialog()
    }
}
