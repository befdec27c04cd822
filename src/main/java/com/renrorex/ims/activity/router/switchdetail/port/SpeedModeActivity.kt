/*
 * Shows a switch's port groups with their current speed mode and lets the user change and submit
 * them. initActivity reads the router info and serial number from the intent, collects the
 * available mode names and hands the port-group list to SpeedAdapter. Tapping a row opens a
 * SelectDialog over those names, and the choice is written straight into that row's bean. Submit
 * then reads every group's current mode from the router info, wraps them with the serial number
 * and sends them through RequestManager.
 */
package com.renrorex.ims.activity.router.switchdetail.port

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiObserver
import app.ui.binding.RecyclerDialogBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.router.RouterInfoBean
import com.renrorex.ims.network.bean.router.SpeedModeBean
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.SelectDialog

/**
 * There is no presenter, so the save request is made directly from this activity.
 */
class SpeedModeActivity : BaseActivity<BasePresenter<*>>() {

    private lateinit var binding: RecyclerDialogBinding

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null
    private lateinit var routerInfoBean: RouterInfoBean
    private var serialNumber: String = ""

    private var speedAdapter: SpeedAdapter = SpeedAdapter()
    /**
     * Dialog positions index into this list, so its order is the order of port_rate_mode_config.
     */
    private var rateModeNames: ArrayList<String> = arrayListOf()

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getContentViewResId(): Int = R.layout.local_space_recycler_dialog

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_0BA66E)
        binding = RecyclerDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        routerInfoBean = intent.getSerializableExtra("ROUTER_INFO") as RouterInfoBean
        serialNumber = intent.getStringExtra("keySn").toString()

        titleView = findViewById(R.id.layar_title)
        titleView?.text = getString(R.string.port_rate)
        backButton = findViewById(R.id.btn_back)

        for (item in routerInfoBean.manage_config.switch_config.port_rate_mode_config) {
            rateModeNames.add(item.rate_mode)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = speedAdapter
        // The adapter shows the same group list that onSubmitClick later reads. Edits made through
        // the dialog are therefore what gets sent.
        speedAdapter.setNewData(routerInfoBean.manage_config.switch_config.port_rate_mode_group)

        backButton?.setOnClickListener { view -> onBackClick(view) }

        binding.confirmButton.setOnClickListener { view -> onSubmitClick(view) }

        speedAdapter.setOnItemClickListener { adapter, view, position ->
            onRateItemClick(adapter, view, position)
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onSubmitClick(view: View) {
        // Builds one request entry per port group, in list order, using each group's current mode.
        // Groups the user never touched are sent with their existing mode.
        val portRateModeGroup = arrayListOf<SpeedModeBean.RateGroup>()
        routerInfoBean.manage_config.switch_config.port_rate_mode_group.forEach {
            val rateGroup = SpeedModeBean.RateGroup()
            rateGroup.port_group = it.port_group
            rateGroup.port_mode = it.curr_rate_mode
            portRateModeGroup.add(rateGroup)
        }

        val speedModeBean = SpeedModeBean()
        speedModeBean.sn = serialNumber
        speedModeBean.conf = portRateModeGroup
        sendSpeedMode(speedModeBean)
    }

    private fun onRateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        speedAdapter.getItem(position)?.let { showRateDialog(it) }
    }

    private fun showRateDialog(bean: RouterInfoBean.ManageConfig.SwitchConfig.RateGroup) {
        // The current mode is preselected. If it is not among the names, indexOf passes -1.
        val dialog = SelectDialog(this, rateModeNames, false, rateModeNames.indexOf(bean.curr_rate_mode))
        dialog.setTitle(getString(R.string.port_mode))
        dialog.setChildItemClickListener { _, _, _ ->
            bean.curr_rate_mode = rateModeNames[dialog.getCheckedPosition()!!]
            speedAdapter.notifyDataSetChanged()
            dialog.hideDialog()
        }
        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    /**
     * Renders one row per port group: the port numbers and the group's current rate mode.
     */
    class SpeedAdapter : BaseQuickAdapter<RouterInfoBean.ManageConfig.SwitchConfig.RateGroup, BaseViewHolder>(
        R.layout.item_speed_mode
    ) {
        override fun convert(helper: BaseViewHolder, item: RouterInfoBean.ManageConfig.SwitchConfig.RateGroup) {
            var port = ""
            // Joins the port numbers with "&", so ["1","2","3"] becomes "1&2&3". An empty group
            // leaves just the label prefix.
            for (portNum in item.port_group) {
                if (TextUtils.isEmpty(port)) {
                    port = portNum
                } else {
                    port = "$port&$portNum"
                }
            }

            helper.setText(R.id.port_name, mContext.getString(R.string.port_01) + port)
                .setText(R.id.rate_mode, item.curr_rate_mode)
        }
    }

    /**
     * Returns the live adapter and name list, not copies, so changes made by callers show up in
     * this screen.
     */
    fun getSpeedAdapter(): SpeedAdapter = speedAdapter

    fun getRateModeNames(): ArrayList<String> = rateModeNames

    /**
     * Shows a loading dialog, then either the failure dialog or the success dialog. After success
     * the base class is asked to finish the screen with a delay of 2000.
     */
    fun sendSpeedMode(body: SpeedModeBean) {
        showCustomConfigMsgDialog(R.string.router_setting_loading)
        RequestManager.getInstance().setSpeedModeConfig(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(errorCode: Int) {
                showConfigFailedDialog()
            }

            override fun onSuccess(result: BaseResponse?) {
                showConfigSuccessDialog()
                delayFinish(2000)
            }
        })
    }
}
