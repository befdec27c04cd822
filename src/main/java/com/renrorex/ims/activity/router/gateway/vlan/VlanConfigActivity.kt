/*
 * Shows a device's VLAN list and lets the user enable, disable, delete or open a VLAN for editing.
 * LAN ports come from the intent, and a skeleton placeholder stays up until showVlanConfig
 * delivers the VlanConfigBean. That callback stores sn, vlanList and the limit that the click
 * handlers rely on. A long press reveals a row's delete panel, and dispatchTouchEvent closes it
 * again. Toggle and delete actions go through a confirmation popup that builds a VlanModifyBody
 * for presenter.saveConfig; showResult or showErrorMessage then closes the saving dialog.
 */
package com.renrorex.ims.activity.router.gateway.vlan

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.ToggleButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.ActivityVlanConfigBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.ViewUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnClickListeners
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.router.IfStatus
import com.renrorex.ims.network.bean.router.VlanBean
import com.renrorex.ims.network.bean.router.VlanConfigBean
import com.renrorex.ims.network.bean.router.VlanModifyBody
import com.renrorex.ims.widget.SkeletonBuilder
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter

import java.io.Serializable
import java.util.Locale

class VlanConfigActivity : BaseActivity<VlanConfigPresenter>(), VlanConfigView {
    /**
     * The first access inflates the layout and calls setContentView with it.
     */
    private val binding by lazy { ActivityVlanConfigBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private lateinit var mAdapter: ConfigAdapter
    private var vlanConfigBean: VlanConfigBean? = null
    private var vlanList: List<VlanBean>? = null
    private var sn: String? = null
    /**
     * Holds only the LAN ports kept in initActivity. Each row's LanAdapter draws them, and they
     * are forwarded to EditOrAddVlanActivity.
     */
    private val portList = mutableListOf<IfStatus.DevicePort>()
    private val portDataKey = "portData"
    /**
     * Starts from the "local" intent extra but is overwritten in showVlanConfig with whether the
     * manage mode is 2.
     */
    private var isLocal = false
    /**
     * True while a confirmation popup is open, so dispatchTouchEvent leaves the delete panel open
     * during that time.
     */
    private var popupShowing = false

    private var skeletonLayout: SkeletonBuilder? = null

    // 默认最多可配置的VLAN数量
    private val defaultMaxVlan = 15
    /**
     * Replaced by the server's limit in showVlanConfig and compared with vlanList's size before an
     * add.
     */
    private var maxVlanConfig = defaultMaxVlan
    private var devMode = ""

    override fun getContentViewResId() = R.layout.activity_vlan_config

    @SuppressLint("InflateParams")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        val extras = intent.extras!!
        val pds = extras.getSerializable(portDataKey) as MutableList<IfStatus.DevicePort>
        // Keeps a port only if its portName contains "LAN" and its portNameNum does not start with
        // "sfp", ignoring case. For example, "LAN4" with portNameNum "SFP4" is dropped.
        pds.forEach {
            if (it.portName.contains("LAN") && !it.portNameNum.startsWith("sfp", true)) {
                portList.add(it)
            }
        }
        isLocal = intent.getBooleanExtra("local", false)
        devMode = intent.getStringExtra("devMode") ?: ""
        binding.titleBar.tvTitle.setText(R.string.txt_vlan_config)

        // vlanList is still null here, so the list starts empty and gets its rows later through
        // setNewData.
        mAdapter = ConfigAdapter(vlanList).apply { bindToRecyclerView(binding.rvList) }
        binding.rvList.layoutManager = LinearLayoutManager(mContext)

        initListeners()
        showSkeletonView()
    }

    inner class ConfigAdapter(vlanList: List<VlanBean>?) : BaseQuickAdapter<VlanBean, BaseViewHolder>(
        R.layout.item_rv_vlan_config_layout, vlanList
    ) {
        /**
         * Index of the row whose delete panel is shown, or -1 for none. setDelete redraws every
         * row so that only this one shows the panel.
         */
        private var deletePosition = -1
        fun getDelete() = deletePosition
        fun setDelete(deletePosition: Int) {
            this.deletePosition = deletePosition
            notifyDataSetChanged()
        }

        /**
         * A status of 0 shows the switch off, an empty name shows "VLAN_Default" and a vlan of -1
         * shows "-". Lan numbers become names such as [1, 3] → "LAN1", "LAN3", which LanAdapter
         * matches against port names.
         */
        override fun convert(helper: BaseViewHolder, t: VlanBean) {
            val disable = t.status == 0
            val name = if (TextUtils.isEmpty(t.name)) "VLAN_Default" else t.name
            val vlan = if (-1 == t.vlan) "-" else t.vlan.toString()
            val vlanId = getString(R.string.profil_userMgmt_tag) + vlan
            val ipMask = getString(R.string.internet_vlan_ip_mask) + t.ip
            val lans = mutableListOf<String>().apply { t.lan.forEach { add("LAN$it") } }
            val rv = helper.getView<RecyclerView>(R.id.rv_lan)
            // Clicks and long clicks on the nested port list are forwarded to the row's edit view,
            // so tapping the ports acts like tapping the row.
            LanAdapter(portList, lans).apply { rv.adapter = this }.run {
                rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                setOnItemLongClickListener { adapter, view, position ->
                    helper.getView<View>(R.id.edit).performLongClick()
                }
                setOnItemClickListener { adapter, view, position ->
                    helper.getView<View>(R.id.edit).performClick()
                }
            }
            // A VLAN with no LAN ports assigned gets a switch that can't be toggled.
            helper.getView<View>(R.id.tb_vlan_state).isClickable = lans.isNotEmpty()
            helper.getView<View>(R.id.tb_vlan_state).isEnabled = lans.isNotEmpty()
            helper.setText(R.id.tv_name, name)
                .setText(R.id.tv_vlan_id, vlanId)
                .setText(R.id.tv_ip_mask, ipMask)
                .setChecked(R.id.tb_vlan_state, !disable)
                .setGone(R.id.iv_arrow, t.type == 0)
                .setVisible(R.id.ll_delete, getData().indexOf(t) == deletePosition)
                .addOnClickListener(R.id.btn_delete).addOnClickListener(R.id.edit)
                .addOnClickListener(R.id.tb_vlan_state).addOnLongClickListener(R.id.edit)
        }
    }

    inner class LanAdapter(lanList: List<IfStatus.DevicePort>?, private val lans: List<String>) :
        BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder>(R.layout.item_mesh_port_layout, lanList) {
        /**
         * A port gets the "finish" icon when its name is one of this VLAN's "LAN<n>" strings, and
         * the normal icon otherwise.
         */
        override fun convert(helper: BaseViewHolder, item: IfStatus.DevicePort) {
            helper.setText(R.id.tv_port_name, item.portName)
                .setImageResource(
                    R.id.iv_port, if (lans.contains(item.portName)) R.drawable.icon_mesh_port_finish
                    else R.drawable.icon_mesh_port_normal
                )
        }
    }

    /**
     * While a delete panel is open, an ACTION_DOWN outside its delete button closes the panel.
     * Returning false keeps that touch from reaching any view, so the tap only dismisses the
     * panel.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && mAdapter.getDelete() != -1) {
            val view = mAdapter.getViewByPosition(mAdapter.getDelete(), R.id.btn_delete)
            if (!popupShowing && ViewUtils.isTouchOutside(view, ev)) {
                mAdapter.setDelete(-1)
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("InflateParams")
    private fun initListeners() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.edit -> {
                    val bundle = Bundle().apply {
                        putInt("index", position)
                        putBoolean("local", isLocal)
                        putString("devMode", devMode)
                        putSerializable("vlanConfigBean", vlanConfigBean)
                        putSerializable(portDataKey, portList as Serializable)
                    }
                    toNextActivity(EditOrAddVlanActivity::class.java, bundle)
                }
                R.id.tb_vlan_state -> {
                    // The ToggleButton has already flipped, so isChecked is the state the user
                    // asked for. It is flipped back at once, and the bean's status changes only
                    // when OK is pressed.
                    val stateCk = mAdapter.getViewByPosition(position, R.id.tb_vlan_state) as ToggleButton
                    showOperationDialog(position, false, stateCk.isChecked)
                    stateCk.isChecked = !stateCk.isChecked
                }
                R.id.btn_delete -> {
                    showOperationDialog(position, true, false)
                }
            }
        }
        // Only rows whose type is not 1 open the delete panel. The returned flag tells the adapter
        // whether the long click was consumed.
        mAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            if (vlanList!![position].type != 1) mAdapter.setDelete(position)
            vlanList!![position].type != 1
        }
        this.binding.apply {
            setOnClickListeners(this.titleBar.btnBack, this.llAdd, this.llAddEmpty) { v ->
                when (v) {
                    this.titleBar.btnBack -> {
                        onBackPressedDispatcher.onBackPressed()
                    }

                    this.llAdd, this.llAddEmpty -> {
                        // With the default limit of 15 and 15 VLANs, this shows a warning and does
                        // not open the add screen.
                        if ((vlanList?.size ?: 0) >= maxVlanConfig) {
                            ToastUtils.showWarning(R.string.txt_exceed_max_vlan)
                            return@setOnClickListeners
                        }
                        // Unlike the edit branch, this bundle carries no "index" or "local".
                        val bundle = Bundle().apply {
                            putString("devMode", devMode)
                            putSerializable("vlanConfigBean", vlanConfigBean)
                            putSerializable(portDataKey, portList as Serializable)
                        }
                        toNextActivity(EditOrAddVlanActivity::class.java, bundle)
                    }
                }
            }
        }
    }

    private fun showSkeletonView() {
        // Shows three placeholder rows shaped like the real item layout.
        skeletonLayout = skeletonAttach(binding.rvList) {
            it.apply {
                setLayoutId(R.layout.item_rv_vlan_config_layout)
                setItemCount(3)
            }
            // 列表项中的端口列表单独显示骨架
            it.setOnChildListener { view ->
                if (view.id == R.id.rv_lan) {
                    // The nested port list gets its own horizontal skeleton of three port items.
                    SkeletonBuilder(mContext, view).apply {
                        setLayoutId(R.layout.item_mesh_port_layout)
                    }.apply {
                        setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false))
                        setItemCount(3)
                        setLayout(R.layout.item_rv_vlan_config_layout)
                    }.show()
                }
            }
            // These row views are listed with IGNORE_SELF in the skeleton's id filter.
            it.addIdFilter(
                ViewFilter.FilterType.IGNORE_SELF,
                R.id.iv_vlan_icon, R.id.edit, R.id.ll_switch, R.id.rv_lan, R.id.ll_info, R.id.iv_arrow
            )
        }
        skeletonLayout!!.show()
        // The add button stays disabled until showVlanConfig re-enables it.
        this.binding.llAdd.isEnabled = false
    }

    private fun showOperationDialog(position: Int, del: Boolean, stateChecked: Boolean) {
        popupShowing = true
        // Lowercased devMode containing "m20", or equal to "m30v2.0", selects the "2" variants of
        // the tip texts.
        val v24 = devMode.lowercase(Locale.getDefault()).contains("m20") ||
                devMode.lowercase(Locale.getDefault()) in listOf("m30v2.0")
        val popUpView: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_bpd_modify_wan2port_layout, null)
        val tvTitle = popUpView.findViewById<TextView>(R.id.title)
        val tvDescription = popUpView.findViewById<TextView>(R.id.description)
        val btnOk = popUpView.findViewById<Button>(R.id.ok)
        // Delete takes priority. Otherwise stateChecked chooses between the enable and disable
        // wording.
        when {
            del -> {
                tvTitle.setText(R.string.txt_delete_vlan)
                tvDescription.setText(if (v24) R.string.txt_delete_vlan_config_tip2 else R.string.txt_delete_vlan_config_tip)
                btnOk.setText(R.string.deleted)
            }

            stateChecked -> {
                tvTitle.setText(R.string.txt_enable_vlan)
                tvDescription.setText(if (v24) R.string.txt_enable_vlan_tip2 else R.string.txt_enable_vlan_tip)
                btnOk.setText(R.string.Ensure)
            }

            else -> {
                tvTitle.setText(R.string.txt_disable_vlan)
                tvDescription.setText(if (v24) R.string.txt_disable_vlan_tip2 else R.string.txt_disable_vlan_tip)
                btnOk.setText(R.string.disabled)
            }
        }
        // The popup can't be cancelled by tapping outside it, and dismissing it clears
        // popupShowing.
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(popUpView)).setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.alert_bg).setOnDismissListener { dialog ->
                popupShowing = false
            }.setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.ok -> {
                        dialog.dismiss()
                        // sn is the value stored by showVlanConfig.
                        val body = VlanModifyBody()
                        val vlanArr = mutableListOf<VlanBean>()
                        body.setSn(sn)
                        if (del) {
                            // Op 2 sends just the selected VLAN for deletion.
                            body.setOp(2)
                            vlanArr.add(vlanList!![position])
                            body.setVlanArr(vlanArr)
                        } else {
                            // Op 3 writes the new status (1 on, 0 off) into the same VlanBean the
                            // adapter displays, then sends it.
                            body.setOp(3)
                            vlanList!![position].apply {
                                status = if (stateChecked) 1 else 0
                                vlanArr.add(this)
                            }
                            body.setVlanArr(vlanArr)
                        }
                        showSavingConfigDialog()
                        presenter!!.saveConfig(body)
                    }

                    R.id.cancel -> dialog.dismiss()
                }
            }.create().show()
    }

    /**
     * A failure only closes the saving dialog; no message is shown here.
     */
    override fun showErrorMessage(code: Int) {
        hideConfigDialog()
    }

    override fun createPresenter() = VlanConfigPresenter(this)

    override fun showVlanConfig(vlanConfigBean: VlanConfigBean?) {
        // The skeleton and the disabled add button from showSkeletonView are undone first,
        // whatever the result.
        skeletonLayout!!.hide()
        this.binding.llAdd.isEnabled = true
        if (vlanConfigBean != null) {
            this.vlanConfigBean = vlanConfigBean
            sn = vlanConfigBean.getSn()
            vlanList = vlanConfigBean.getVlan()
            maxVlanConfig = vlanConfigBean.getMaxVlanConfig()
            isLocal = vlanConfigBean.getManageMode() == 2
            // A null bean or an empty list shows the empty layout and hides the list and bottom
            // bar.
            if (vlanList.isNullOrEmpty()) {
                this.binding.llEmpty.visibility = View.VISIBLE
                this.binding.llBottom.visibility = View.GONE
                this.binding.rvList.visibility = View.GONE
            } else {
                this.binding.llEmpty.visibility = View.GONE
                this.binding.llBottom.visibility = View.VISIBLE
                this.binding.rvList.visibility = View.VISIBLE
                // setNewData hands over the same list that the dialogs and long-click handler
                // index by position.
                mAdapter.setNewData(vlanList)
            }
        } else {
            this.binding.llEmpty.visibility = View.VISIBLE
            this.binding.llBottom.visibility = View.GONE
            this.binding.rvList.visibility = View.GONE
        }
    }

    override fun showResult(result: Boolean) {
        hideConfigDialog()
        // On success, clearing the delete panel also redraws every row, so a status written by the
        // dialog becomes visible.
        if (result) mAdapter.setDelete(-1)
        ToastUtils.showToast(if (result) R.string.txt_save_done else R.string.notSave)
    }
}
