/*
 * Shows a form for adding a new static route (step 0) or editing or deleting an existing one (step
 * 1) on the device given by the "sn" extra. It takes its inputs, the route list and the WAN port
 * list from the launching intent. On save it checks the four text fields, rejects a name or
 * network that another route already uses, and sends a GatewayConfigBody to
 * StaticRouteEditPresenter. Adding first asks the presenter for the current route count, and the
 * save goes ahead only if onCustomRouteCount finds room. onRouteOperationResult closes the screen
 * after a successful save or delete.
 */
package com.renrorex.ims.activity.router.microdetail.staticrouter.edit

import micro.detail.MinuteGridAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.FormBinding
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.router.GatewayConfigBody
import com.renrorex.ims.network.bean.router.GatewayConfigBody.CONFIG
import com.renrorex.ims.network.bean.router.GatewayConfigBody.NewBean
import com.renrorex.ims.network.bean.router.GatewayConfigBody.Old
import com.renrorex.ims.network.bean.router.GatewayConfigBody.Option
import com.renrorex.ims.network.bean.router.RouteConfig
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import contract.StaticAddEditView
import app.db.PrefsStore
import app.util.ViewUtils

class StaticAddEditActivity : BaseActivity<StaticRouteEditPresenter>(), StaticAddEditView {
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null
    private lateinit var binding: FormBinding
    /**
     * 1 means edit mode; any other value means add mode, which changes the title, the save path,
     * the request type and whether the delete button shows.
     */
    private var step = 0
    private var maxCount = 0
    private var deviceSn: String? = null
    private var routeName: String? = null
    private var destWanSeg: String? = null
    private var mask: String? = null
    private var nextJump: String? = null
    private var outAddr: String? = null
    private var devMode: String? = null
    private var routeConfig: RouteConfig? = null
    /**
     * Position of the edited route in routeConfigs, or -1 when adding.
     */
    private var index = -1
    /**
     * Set when saveRoute finds a network overlap, so the first later edit to either address field
     * clears the other field's error.
     */
    private var duplicateFound = false
    /**
     * Tells onRouteOperationResult whether the pending request was a delete or a save.
     */
    private var deleting = false
    private lateinit var wanAdapter: MinuteGridAdapter
    private var portData = ArrayList<String>()
    private var routeConfigs = ArrayList<RouteConfig>()
    override fun getContentViewResId(): Int {
        return R.layout.form_activity
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_dark)
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleView = findViewById(R.id.title_label)
        backButton = findViewById(R.id.back_btn)

        maxCount = intent.getIntExtra("max", 10)
        step = intent.getIntExtra("step", 0)
        deviceSn = intent.getStringExtra("sn")
        routeConfigs = intent.getSerializableExtra("configAll") as ArrayList<RouteConfig>
        index = intent.getIntExtra("index", -1)
        portData = intent.getSerializableExtra("portData") as ArrayList<String>
        devMode = intent.getStringExtra("devMode")
        // Takes the edited route out of the list, so the name and overlap checks in saveRoute
        // compare against other routes only; routeConfig keeps the original for the request.
        if (index != -1 && !ViewUtils.isEmpty(routeConfigs)) {
            routeConfig = routeConfigs.removeAt(index)
        }
        // Runs before the adapter is built, so outAddr already holds the port to preselect;
        // indexOf gives -1 if it is not in portData.
        fillForm()
        backButton?.setOnClickListener { onBackPressed() }
        binding.submitButton.setOnClickListener { onSaveClick() }
        if (step == 1) {
            binding.sectionBinding.secondButton.let {
                it.visibility = View.VISIBLE
                it.setImageResource(R.drawable.ic_blackist_delete_x)
                it.setOnClickListener { onDeleteClick() }
            }
        }
        wanAdapter = MinuteGridAdapter(mContext, portData, portData.indexOf(outAddr))
        binding.gridView.adapter = wanAdapter
        binding.gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> onWanItemClick(parent, view, position, id) }
    }

    private fun onWanItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        outAddr = portData[position]
        wanAdapter.selectedIndex = position
    }

    private fun saveRoute() {
        val configBody = GatewayConfigBody()
        routeName = binding.addressInput.text.toString().trim()
        destWanSeg = binding.remarkInput.text.toString()
        mask = binding.phoneInput.text.toString()
        nextJump = binding.nameInput.text.toString()
        // Errors are collected rather than returned on, so every invalid field shows its message
        // in one pass.
        var hasError = 0
        if (routeName.isNullOrEmpty()) {
            hasError = 1
            binding.addressInput.showError(R.string.tip_can_no_be_empty)
        }
        if (destWanSeg.isNullOrEmpty()) {
            hasError = 1
            binding.remarkInput.showError(R.string.tip_can_no_be_empty)
        } else if (!DetectedDataValidation.isValidNetworkAddress(destWanSeg)) {
            hasError = 1
            binding.remarkInput.showError(R.string.tip_dest_wan_seg_invalid)
        }
        if (mask.isNullOrEmpty()) {
            hasError = 1
            binding.phoneInput.showError(R.string.tip_can_no_be_empty)
        } else if (!DetectedDataValidation.isValidMask(mask)) {
            hasError = 1
            binding.phoneInput.showError(R.string.tip_mask_invalid)
        }
        if (nextJump.isNullOrEmpty()) {
            hasError = 1
            binding.nameInput.showError(R.string.tip_can_no_be_empty)
        } else if (!DetectedDataValidation.isValidIp(nextJump)) {
            hasError = 1
            binding.nameInput.showError(R.string.tip_next_jump_invalid)
        }
        // The overlap check runs only when the name is present and both the destination and the
        // mask are valid, since both are parsed below.
        if (!routeName.isNullOrEmpty() && DetectedDataValidation.isValidMask(mask) && DetectedDataValidation.isValidNetworkAddress(destWanSeg)) {
            // Converts the destination to a number and back, so the value that is compared and
            // saved is in the form longToIp produces.
            destWanSeg = ViewUtils.longToIp(ViewUtils.ipToLong(destWanSeg!!.split("\\.".toRegex()).toTypedArray())).also { destWanSeg = it }
            // The bitwise AND of the destination and the mask gives the network part that is
            // compared with each existing route.
            val network = ViewUtils.longToIp(ViewUtils.ipToLong(destWanSeg!!.split("\\.".toRegex()).toTypedArray()) and ViewUtils.ipToLong(mask!!.split("\\.".toRegex()).toTypedArray()))
            if (!ViewUtils.isEmpty(routeConfigs)) {
                for (configExist in routeConfigs) {
                    // && binds tighter than ||, so a clash is either an equal name, or a new name
                    // containing the default route name while an existing route has an empty name,
                    // which fillForm would show as that default name.
                    if (TextUtils.equals(configExist.name, routeName) || routeName!!.contains(getString(R.string.static_route_name)) && configExist.name.isEmpty()) {
                        hasError = 1
                        binding.addressInput.showError(R.string.str_sg_name_already_exist)
                    }
                    // Same mask and same network address means the routes overlap
                    val existDest = ViewUtils.ipToLong(configExist.getDest_wan_seg().split("\\.".toRegex()).toTypedArray())
                    val existNetwork = ViewUtils.longToIp(existDest and ViewUtils.ipToLong(configExist.getMask().split("\\.".toRegex()).toTypedArray()))
                    // Only an identical mask string together with the same network counts as a
                    // conflict; the same network under a different mask is not flagged.
                    if (TextUtils.equals(configExist.getMask(), mask) && TextUtils.equals(existNetwork, network)) {
                        ToastUtils.showToast(R.string.wan_segment_in_conflict)
                        binding.phoneInput.showError("")
                        binding.remarkInput.showError("")
                        duplicateFound = true
                        hasError = 1
                    }
                }
            }
        }
        // On any error no request is sent, and the user stays on the form to correct it.
        if (hasError != 0) {
            return
        }
        val updatedConfig = RouteConfig()
        updatedConfig.status = 1
        updatedConfig.name = routeName
        updatedConfig.dest_wan_seg = destWanSeg
        updatedConfig.mask = mask
        updatedConfig.next_jump = nextJump
        updatedConfig.out_addr = outAddr.toString()
        // An edit keeps the original conf_id, priority and status and sends both the new and the
        // old route; an insert uses priority 60 and carries the route only in the old slot.
        if (step == 1) {
            configBody.conf_id = routeConfig!!.conf_id
            updatedConfig.conf_id = routeConfig!!.conf_id
            updatedConfig.priority = routeConfig!!.priority
            updatedConfig.status = routeConfig!!.status
            val newBean = NewBean()
            newBean.route_conf = updatedConfig
            configBody.newBean = newBean
            val old = Old()
            old.route_conf = routeConfig
            configBody.old = old
        } else {
            updatedConfig.priority = 60
            val old = Old()
            old.route_conf = updatedConfig
            configBody.old = old
        }
        configBody.project_id = PrefsStore.getCurManageProjectId()
        configBody.setMode(CONFIG.ROUTE)
        configBody.sn = deviceSn
        configBody.setReq(if (step == 1) Option.EDIT else Option.INSERT)
        showSavingConfigDialog()
        // Cleared so a result from an earlier delete attempt cannot make this save report a
        // deletion.
        deleting = false
        presenter.saveRouteConfig(configBody)
    }

    override fun createPresenter(): StaticRouteEditPresenter {
        return StaticRouteEditPresenter(this)
    }

    private fun onSaveClick() {
        if (step == 1) {
            saveRoute()
        } else {
            // Adding waits for the route count; saveRoute runs later from onCustomRouteCount.
            presenter.loadCustomRouteCount()
        }
    }

    private fun onDeleteClick() {
        deleteRoute()
    }

    /**
     * The delete button exists only in edit mode; routeConfig must have been taken from the list
     * by a valid index, or the !! below throws.
     */
    private fun deleteRoute() {
        // The request is sent straight after the message dialog is shown, without waiting for a
        // reply from it.
        showCustomConfigMsgDialog(R.string.str_delete_route_msg)
        val configBody = GatewayConfigBody()
        configBody.setReq(Option.DELETE)
        configBody.setMode(CONFIG.ROUTE)
        configBody.setConf_id(routeConfig!!.conf_id)
        configBody.setSn(deviceSn)
        configBody.setProject_id(PrefsStore.getCurManageProjectId())
        val old = Old()
        old.setRoute_conf(routeConfig)
        configBody.setOld(old)
        deleting = true
        presenter.saveRouteConfig(configBody)
    }

    /**
     * A result of 0 means success; any other value only hides the progress dialog and leaves the
     * form open for another try.
     */
    override fun onRouteOperationResult(result: Int) {
        hideConfigDialog()
        if (result == 0) {
            if (deleting) {
                ToastUtils.showSuccess(R.string.str_delete_route_success)
            } else {
                ToastUtils.showSuccess(R.string.reset_succeeded)
            }
            // The 1500 ms delay leaves time for the success message to be read before the screen
            // closes.
            delayFinish(1500)
        }
    }

    /**
     * With the default maxCount of 10, a count of 10 is refused with a toast, and a count of 9
     * lets the save go ahead.
     */
    override fun onCustomRouteCount(count: Int) {
        if (count >= maxCount) {
            ToastUtils.showToast(R.string.static_route_limit)
        } else {
            saveRoute()
        }
    }

    private fun fillForm() {
        titleView?.setText(getString(if (step == 1) R.string.str_static_route_detail else R.string.str_static_route_add))
        // Defaults the outgoing port to the first entry; in edit mode the route's own port
        // replaces it below.
        if (portData.isNotEmpty()) {
            outAddr = portData[0]
        }
        // In add mode there is no route to load, so the fields stay empty and no change listeners
        // are attached.
        val config = routeConfig ?: return
        routeName = if (TextUtils.isEmpty(config.name)) getString(R.string.static_route_name) else config.name
        binding.addressInput.setText(routeName)
        binding.remarkInput.setText(config.dest_wan_seg)
        binding.phoneInput.setText(config.mask)
        binding.nameInput.setText(config.next_jump)
        outAddr = config.out_addr
        // Each listener clears the other field's conflict mark, since a conflict flags both fields
        // at once.
        binding.remarkInput.setTextChangeListener { onDestWanSegChanged() }
        binding.phoneInput.setTextChangeListener { onMaskChanged() }
    }

    private fun onDestWanSegChanged() {
        if (duplicateFound) {
            duplicateFound = false
            binding.phoneInput.clearError()
        }
    }

    private fun onMaskChanged() {
        if (duplicateFound) {
            duplicateFound = false
            binding.remarkInput.clearError()
        }
    }

    companion object
}
