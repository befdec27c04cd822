/*
 * Shows the devices passed in through the intent, sorted by MAC, lets the user pick them, then
 * runs the steps that add them. Picking is done by the inner adapter by tap, slide or select-all.
 * It records each row's state in the shared mCheckStates array, and the select-all callback copies
 * the result into mSelectRouter. Confirm checks the policy box, binding state and router limits,
 * then may run a guide check or an SSID query before the search. Presenter replies come back
 * through onGuideChecked, showWifiInfo, onSearchProgress and onClearLocalResult. Each ends in a
 * search, the wireless edit fragment, a clear dialog or the next screen.
 */
package com.renrorex.ims.activity.adddevice

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.activity.setup.SetupActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ButtonBarBinding
import app.ui.binding.MoveChoiceDialogBinding
import app.lifecycle.ServiceLocator
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.createGravityDialog
import util.setViewVisible
import util.showView
import app.ralvorio.WirelessSetupFragment

class AddDeviceActivity : BaseActivity<AddDeviceTipPresenter>(), AddDeviceTipView {

    /**
     * The first access inflates the binding and calls setContentView with its root, so the
     * screen's view is set the first time mBinding is touched.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MoveChoiceDialogBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
        }
    }

    /**
     * Created only when the edit fragment is shown, so a hide call must follow a show call.
     */
    private lateinit var mFgtEdit: WirelessSetupFragment

    /**
     * Read once at start. When true, unchecked routers cannot be picked, and addDevice rejects any
     * router in the selection.
     */
    private var mIsMesh = false

    private var mIsAddProject = false

    /**
     * Keyed by index in the sorted mDeviceList. Keys never written read as false, so rows start
     * unchecked.
     */
    private var mCheckStates: SparseBooleanArray? = null

    private var mDeviceList: MutableList<RouterBean> = ArrayList()

    private lateinit var mAdapter: FindDeviceAdapter

    /**
     * Device count from the search, or the selection size on the shortcut path. Zero makes
     * navigateNext show the failure toast.
     */
    private var mNum: Int = 0

    /**
     * Recounted as a side effect of every getSelectedDevices call, so it stays current with
     * mSelectRouter.
     */
    private var mNumWrouter = 0

    private var mMoveDeviceDialog: Dialog? = null

    /**
     * Replaced on each select-all callback and each policy-box change. The cast holds because
     * getSelectedDevices builds a mutableListOf.
     */
    private var mSelectRouter: MutableList<RouterBean> = ArrayList()

    companion object {}

    override fun getContentViewResId(): Int {
        return R.layout.activity_add_device
    }

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_FFFFFF)
        mIsMesh = NetworkHelper.getInstance().isLinked()
        mCheckStates = SparseBooleanArray()
        
        intent.extras?.let { bundle ->
            bundle.getSerializable("addType")?.let {
                // If the extra is missing, the list stays empty and every count shown below is
                // zero.
                mDeviceList = it as MutableList<RouterBean>
            }
            mIsAddProject = bundle.getBoolean("isAddProject")
        }
        
        // Sorting must come before the adapter is built, because check-state keys are indexes into
        // this order. For example, MACs "B2" and "A1" put "A1" at index 0.
        mDeviceList.sortWith { routerBean, t1 -> routerBean.mac.compareTo(t1.mac) }
        mAdapter = FindDeviceAdapter(mDeviceList)
        
        // At this point nothing is checked and no router flag is set. Outside mesh any non-empty
        // list counts as selectable; in mesh mode only a non-router does.
        var hasSelectableDevice = false
        for (i in mDeviceList.indices) {
            if (mAdapter.isSelectable(mDeviceList[i], i)) {
                hasSelectableDevice = true
                break
            }
        }
        
        mBinding.run {
            // For example, three devices give the footer text "<title>(3)".
            includedFooter.secondText.text = "${getString(R.string.str_bottom_title)}(${mDeviceList.size})"
            choiceList.run {
                setHasFixedSize(true)
                adapter = mAdapter
            }
            
            // 根据是否有可选设备来设置全选控件的启用状态
            rightContainer.isEnabled = hasSelectableDevice
            titleText.isEnabled = hasSelectableDevice
            selectAllBox.isEnabled = hasSelectableDevice
        }
        
        initListeners()
        // Must run after initListeners, because selectAll calls the select listener with !!. With
        // every row unchecked, this first call checks every selectable row.
        mAdapter.selectAll()
    }

    /**
     * Maps the current selection to clear beans by serial number, one per selected device.
     */
    fun getClearDeviceList(): List<ClearDevBean> {
        val mClearList = mutableListOf<ClearDevBean>()
        for (mSelect in mSelectRouter) {
            mClearList.add(ClearDevBean(mSelect.sn))
        }
        return mClearList
    }

    override fun createPresenter(): AddDeviceTipPresenter {
        return AddDeviceTipPresenter(this)
    }

    override fun onGuideCheckFailed() {
        hideDialog()
    }

    /**
     * On failure, the pending MAC list of the floating window service is replaced by the selected
     * MACs. SetupActivity is then opened in non-auto mode with the returned router.
     */
    override fun onGuideChecked(isSuccess: Boolean, data: RouterBean?) {
        if (isSuccess) {
            checkAndAddRouter()
        } else {
            hideDialog()
            val macList = mutableListOf<String>()
            val wxService = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?
            mSelectRouter.forEach { macList.add(it.mac) }
            wxService?.let {
                it.getPendingMacs().clear()
                it.getPendingMacs().addAll(macList)
            }
            val bundle = Bundle().apply {
                putBoolean("key_is_auto", false)
                putSerializable("key_router", data)
                putBoolean("isAddProject", mIsAddProject)
            }
            toNextActivity(SetupActivity::class.java, bundle)
        }
    }

    /**
     * -1 goes straight to the search. 0 opens the wireless edit fragment. Any other code searches
     * when more than one wrouter or wrouter_child is selected; otherwise it shows the clear dialog
     * with that code.
     */
    override fun showWifiInfo(result: Int, mSsid: String) {
        if (result == -1) {
            startAddDevices()
            return
        }
        if (result == 0) {
            hideDialog()
            toggleEditFragment(true)
        } else {
            if (mNumWrouter > 1) {
                startAddDevices()
            } else {
                hideDialog()
                showClearDialog(mSsid, result)
            }
        }
    }

    /**
     * The result of searchDevices comes back through onSearchProgress. needEdit closes the edit
     * fragment first.
     */
    fun startAddDevices(needEdit: Boolean = false){
        if (needEdit) toggleEditFragment(false)
        showCustomMsgDialog(getString(R.string.str_setup_search_tip), 20L)
        presenter.searchDevices(mSelectRouter)
    }

    /**
     * key_add is true only when every selected device was added. For example, 3 of 3 gives true
     * and 2 of 3 gives false.
     */
    fun navigateNext() {
        hideDialog()
        mBinding.confirmButton.isEnabled = true

        // 如果编辑fragment显示，先隐藏它
        if (mBinding.leftContainer.visibility == View.VISIBLE) {
            toggleEditFragment(false)
        }

        if (mNum == 0) {
            ToastUtils.showToast(getString(R.string.str_main_page_router_add_defeat))
        } else if (mIsAddProject) {
            val bundle = Bundle().apply {
                putInt("add_num", mNum)
                putBoolean("key_add", mNum == mSelectRouter.size)
            }
            toNextActivity(AddDeviceResultActivity::class.java, bundle)
        } else {
            val bundle = Bundle().apply {
                putBoolean("key_pro_sta", true)
            }
            toNextActivity(RouterMainActivity::class.java, bundle)
        }
    }

    /**
     * Each show builds a new fragment with the current wrouter count. A hide removes the last
     * instance made.
     */
    fun toggleEditFragment(show: Boolean) {
        mBinding.leftContainer.setViewVisible(show)
        if (show) {
            mFgtEdit = WirelessSetupFragment.newInstance(false, mNumWrouter)
            supportFragmentManager.beginTransaction().replace(R.id.left_container, mFgtEdit).commit()
        } else {
            supportFragmentManager.beginTransaction().remove(mFgtEdit).commit()
        }
    }

    /**
     * While the edit fragment is visible, the count is stored and the fragment submits its config
     * instead of moving on.
     */
    override fun onSearchProgress(num: Int) {
        mNum = num
        if (mBinding.leftContainer.visibility == View.VISIBLE) {
            if (::mFgtEdit.isInitialized) {
                mFgtEdit.submitWifiConfig()
            }
        } else {
            navigateNext()
        }
    }

    /**
     * Callbacks are cleared only when the activity is finishing, so a stop caused by another
     * screen on top keeps them.
     */
    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            mApp.setRouterCallback(null)
            mApp.setSearchCallback(null)
        }
    }

    /**
     * A false result leaves the dialog open and does nothing else here.
     */
    override fun onClearLocalResult(isResend: Boolean) {
        if (isResend) {
            mMoveDeviceDialog?.dismiss()
            startAddDevices()
        }
    }

    /**
     * 监听
     */
    private fun initListeners() {
        mBinding.apply {
            hintText.setOnClickListener(object: DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    this@AddDeviceActivity.toNextActivity(SupportDevActivity::class.java)
                }
            })

            // One handler serves all six views, with debounced clicks supplied by
            // setOnClickHandlers.
            setOnClickHandlers(
                includedFooter.firstButton,
                rightContainer,
                cancelButton,
                confirmButton,
                contentLayout,
                descriptionText,
            ) { v ->
                when (v) {
                    includedFooter.firstButton, cancelButton -> {
                        onBackPressedDispatcher.onBackPressed()
                    }
                    // The gates run in order: policy box, then bound state, then an empty
                    // selection. Only the first two show a toast.
                    confirmButton -> {
                        if (!checkBox.isChecked) {
                            ToastUtils.showToast(R.string.toast_pls_policy)
                            return@setOnClickHandlers
                        }
                        if (NetworkHelper.getInstance().isDeviceBound()) {
                            ToastUtils.showToast(R.string.string_router_binded_tip)
                            return@setOnClickHandlers
                        }
                        if (mSelectRouter.isEmpty()) return@setOnClickHandlers

                        // 该网络类型下直接按已选数量进入下一步
                        if (NetworkHelper.getInstance().getNetworkType() == 500000){
                            // This path skips the search and counts every selected device as
                            // added.
                            mNum = mSelectRouter.size
                            navigateNext()
                        }else{
                            addDevice()
                        }
                    }
                    // selectAll acts as a toggle. It checks all when any selectable row is
                    // unchecked, and otherwise clears all.
                    rightContainer -> {
                        mAdapter.selectAll()
                    }
                    contentLayout, descriptionText -> {
                        // performClick is used so the checkbox's change listener runs and
                        // refreshes the selection.
                        checkBox.performClick()
                    }
                }
            }

            // The confirm button stays clickable at half alpha, because the real gating happens in
            // its click handler.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                mSelectRouter = mAdapter.getSelectedDevices() as MutableList<RouterBean>
                confirmButton.alpha = if (mSelectRouter.isNotEmpty() && isChecked) 1f else 0.5f
            }

            choiceList.setmLeftAreaMoveListener { outAction, area ->
                mAdapter.onSlideSelect(outAction, area)
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.onItemToggle(position)
        }
        // Besides updating the header, this is where mSelectRouter and the wrouter count are
        // refreshed after every change the adapter makes.
        mAdapter.setSelectListener(object: OnSelectAllListener{
            override fun onSelectAll(isSelect: Boolean) {
                mBinding.run {
                    titleText.setText(if (isSelect) R.string.unselect_all else R.string.select_all)
                    titleText.setTextColor(ContextCompat.getColor(mContext, if (isSelect) R.color.color_0971C8 else R.color.color_000000))
                    selectAllBox.isChecked = isSelect
                    mSelectRouter = mAdapter.getSelectedDevices() as MutableList<RouterBean>
                    confirmButton.alpha = if (mSelectRouter.isNotEmpty() && checkBox.isChecked) 1f else 0.5f
                }
            }
        })
    }

    /**
     * Counts routers in the selection and keeps the last one whose sub_type is wrouter. Since &&
     * binds before ||, the rejection fires when mesh is linked and one router is picked, or when
     * two routers are picked outside mesh.
     */
    private fun addDevice(){
        var wrouter: RouterBean? = null
        var routerCount = 0
        for (bean in mSelectRouter) {
            if (bean.type == "router") {
                if (TextUtils.equals(bean.sub_type, "wrouter")) {
                    wrouter = bean
                }
                routerCount++
            }
        }
        if (mIsMesh && routerCount > 0 || routerCount >= 2) {
            ToastUtils.showToast(R.string.dev_support_router_limit_tip)
            return
        }
        if (wrouter != null){
            presenter.checkGuideDone(wrouter)
        }else{
            checkAndAddRouter()
        }
    }

    /**
     * Selections holding an ap or one of the listed sub_types need the SSID query. Its reply
     * arrives in showWifiInfo.
     */
    private fun checkAndAddRouter() {
       val conflict = mSelectRouter.find { it.type == "ap" || it.sub_type == "wrouter" || it.sub_type == "wrouter_child" || it.sub_type == "v7" || it.sub_type == "v7_child" }
        if (conflict != null){
            showCustomMsgDialog(getString(R.string.str_setup_search_tip), 25L)
            presenter.queryWirelessSsid()
        }else{
            startAddDevices()
        }
    }

    private fun showClearDialog(ssid: String, retCode: Int) {
        // Copied once, so both buttons send the selection as it was when the dialog opened.
        val clearList = getClearDeviceList().toMutableList()
        mMoveDeviceDialog = createGravityDialog(mContext, gravity = Gravity.CENTER) {
            ButtonBarBinding.inflate(layoutInflater).apply {
                labelThree.setText(R.string.str_main_page_router_clear_dev_title)

                // Code 1 shows the password text with the SSID highlighted. Other codes show the
                // init text instead.
                if (retCode == 1) {
                    labelTwo.run {
                        val tip = HighlightTextBuilder(mContext, color = R.color.color_0781D9)
                            .clickTargets(
                                getString(R.string.str_main_page_router_wifi_password, ssid),
                                ssid
                            )
                        tip.applyTo(labelTwo, false)
                    }
                } else {
                    labelTwo.text = getString(R.string.str_main_page_router_wifi_init)
                }

                labelThree.apply {
                    showView()
                    text = StringBuffer()
                        .append(getString(R.string.STRING_INPUT_ORANGE_1))
                        .append("\n")
                        .append(getString(R.string.str_main_page_router_clear_dev_left))
                        .append("\n")
                        .append(getString(R.string.str_main_page_router_clear_dev_right))
                        .toString()
                }

                negativeButton.text = getString(R.string.str_main_page_router_clear_this)
                negativeButton.setOnClickListener {
                    // The result returns through onClearLocalResult. Code 1 here and code 2 on the
                    // other button tell the presenter which clear to run.
                    presenter.clearLocalData(ClearLocalBean(clearList, 1))
                }
                positiveButton.text = getString(R.string.str_main_page_router_clear_all)
                positiveButton.setOnClickListener {
                    presenter.clearLocalData(ClearLocalBean(clearList, 2))
                }

            }.root
        }?.also {
            it.show()
        }
    }

    /**
     * Inner, so it reads and writes the activity's device list, check states, mesh flag and
     * wrouter count directly.
     */
    inner class FindDeviceAdapter(list: List<RouterBean>?) : BaseQuickAdapter<RouterBean, BaseViewHolder>(R.layout.adapter_find_device_item, list){

        /**
         * Set while a router is checked. When it is set, other unchecked routers become
         * unselectable, so at most one router gets picked.
         */
        private var mTempCheckRouter = false
        /**
         * The last slide action seen. -1 marks a finished gesture, so the next slide picks a fresh
         * target state.
         */
        private var mSlideAction = -1
        /**
         * The state applied to every row a single slide gesture passes over.
         */
        private var mTempCheck = false

        private var selectListener: OnSelectAllListener? = null

        /**
         * isSelectable with -1 treats every router as unselectable whenever a router is checked or
         * mesh is linked. The checked-state test keeps a checked row enabled so it can still be
         * cleared.
         */
        override fun convert(helper: BaseViewHolder, item: RouterBean) {
            //已选中或当前可选时才允许勾选
            helper.getView<CheckBox>(R.id.cbCheck).isEnabled =
                mCheckStates!![helper.adapterPosition] || isSelectable(item, -1)
            // The device icon is used both while loading and when the product image fails.
            Glide.with(mContext)
                    .load(mApp.getProductUrl(item.product))
                    .placeholder(ViewUtils.getDeviceIcon(item.product, item.type))
                    .error(ViewUtils.getDeviceIcon(item.product, item.type))
                    .into(helper.getView<View>(R.id.fd_img) as ImageView)
            helper.setText(R.id.fd_product, item.product)
                    .setText(R.id.fd_mac, item.mac.uppercase())
                    .setChecked(R.id.cbCheck, mCheckStates!![helper.adapterPosition])
        }

        /**
         * 获取选中的设备列表
         */
        fun getSelectedDevices(): List<RouterBean> {
            // The count is reset here because it is rebuilt from scratch on every call.
            mNumWrouter = 0;
            val devices = mutableListOf<RouterBean>()
            for (i in mDeviceList.indices) {
                if (mCheckStates!![i]) {
                    val bean = mDeviceList[i]
                    if (bean.sub_type == "wrouter" || bean.sub_type == "wrouter_child") {
                        mNumWrouter++
                    }
                    devices.add(bean)
                }
            }
            return devices
        }

        /**
         * 设备是否可选
         */
        fun isSelectable(deviceData: RouterBean, position: Int): Boolean {
            // With no router checked and no mesh, every row can be picked. Otherwise a checked
            // router at a real position stays pickable so it can be unchecked. Every other router
            // is blocked, and non-routers stay open.
            if (!mTempCheckRouter && !mIsMesh) {
                return true
            }
            if (position != -1 && TextUtils.equals(deviceData.type, "router")) {
                if (mCheckStates!![position]) {
                    return true
                }
            }
            return !TextUtils.equals(deviceData.type, "router")
        }


        /**
         * 全选
         */
        fun selectAll() {
            // isAll is true when any selectable row is still unchecked. In that case all are
            // checked; if none is, all are cleared.
            var isAll = false
            for (i in mDeviceList.indices) {
                if (!mCheckStates!![i] && isSelectable(mDeviceList[i], -1)) {
                    isAll = true
                    break
                }
            }
            if (!isAll) {
                // Clearing the flag before deselecting makes routers selectable again, so they are
                // unchecked too. For example, a checked router plus a checked ap both become
                // unchecked.
                mTempCheckRouter = false
            }
            for (i in mDeviceList.indices) {
                val dev = mDeviceList[i]
                if (isSelectable(dev, -1)) {
                    mCheckStates!!.put(i, isAll)
                    if (!mIsMesh) {
                        // Once the first router is checked, later routers in this same loop fail
                        // isSelectable. With two routers, only the first is checked.
                        if (isAll && dev.type == "router") {
                            mTempCheckRouter = true
                        }
                    }
                }
            }
            selectListener!!.onSelectAll(isAll)
            notifyDataSetChanged()
        }

        /**
         * 滑动选中
         */
        fun onSlideSelect(outAction: Int, area: Int) {
            // The state is applied only for actions 0 and 1 and an area inside the list.
            if (outAction == -1) {
                mSlideAction = outAction
                return
            }
            if (outAction != 0 && outAction != 1) return
            if (area >= mDeviceList.size || area < 0) return
            var dev = mDeviceList[area]
            // A new or changed action sets the target to the inverse of the first row touched. For
            // example, starting on an unchecked row checks every selectable row passed over after
            // it.
            if (mSlideAction != outAction) {
                mSlideAction = outAction
                mTempCheck = !mCheckStates!![area]
            }
            if (isSelectable(dev, area)) {
                if (dev.type == "router") {
                    mTempCheckRouter = mTempCheck
                }
                mCheckStates!!.put(area, mTempCheck)
                refreshSelectAll()
                notifyDataSetChanged()
            }
        }

        /**
         * item点击选中
         */
        fun onItemToggle(position: Int) {
            // A selectable row flips its state. A router row also sets the flag to the new state,
            // which opens or blocks the other routers.
            val dev = mDeviceList[position]
            if (isSelectable(dev, position)) {
                val checked = mCheckStates!![position]
                if (dev.type == "router") {
                    mTempCheckRouter = !checked
                }
                mCheckStates!!.put(position, !checked)
                refreshSelectAll()
                notifyDataSetChanged()
            } else {
                // Both toasts can show when mesh is linked and a router is already checked.
                if (mIsMesh)
                    ToastUtils.showToast(R.string.mesh_add_bind_dev_toast_disable)
                if (mTempCheckRouter) ToastUtils.showToast(R.string.dev_support_dail_none_tip)
            }
        }

        /**
         * 全选状态刷新
         */
        private fun refreshSelectAll() {
            // Reports false at the first unchecked selectable row and true otherwise. Blocked
            // routers are skipped because of the -1 position.
            for (i in mDeviceList.indices) {
                val dev = mDeviceList[i]
                if (!mCheckStates!![i] && isSelectable(dev, -1)) {
                    selectListener!!.onSelectAll(false)
                    return
                }
            }
            selectListener!!.onSelectAll(true)
        }

        fun setSelectListener(selectListener: OnSelectAllListener?) {
            this.selectListener = selectListener
        }

    }


    /**
     * The activity implements this to sync its header and selection list whenever the adapter's
     * check states change.
     */
    interface OnSelectAllListener {
        fun onSelectAll(isAllSelect: Boolean)
    }

}
