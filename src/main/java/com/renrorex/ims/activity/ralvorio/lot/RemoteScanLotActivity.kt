/*
 * Shows a batch of remote devices passed in through the intent, checks them through the presenter,
 * and lets the user add the usable ones. initActivity reads the extras and calls checkLot.
 * onLotCheckResult splits the result into normal devices, listed for selection, and abnormal
 * devices, shown in a bottom dialog. The inner adapter reads and writes the activity's selection
 * fields (selectedPositions, allChecked, hasSelected) and reports changes through
 * SelectionListener. The add button then goes applySelected → requestCloudCode →
 * onCloudCodeSuccess, which either hands the devices to the project screen or calls addLot, whose
 * outcome is shown in onAllResult.
 */
package com.renrorex.ims.activity.ralvorio.lot

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ui.binding.ButtonListBinding
import app.ui.binding.MoveChoiceBinding3
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.RemoteAddBean
import com.renrorex.ims.network.bean.RemoteAllResult
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.bean.RemoteLotCheckBean
import com.renrorex.ims.network.bean.RemoteLotCheckResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import app.db.PrefsStore
import app.util.DialogFactory
import app.util.ErrorCodeHandler
import app.util.ViewUtils
import util.createBottomDialog
import util.defaultIfEmpty
import util.setViewVisible
import util.showView
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class RemoteScanLotActivity : BaseActivity<RemoteLotPresenter>(), RemoteLotView {

    /**
     * The first access also installs the inflated view as the screen content, so whichever code
     * touches binding first sets the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        MoveChoiceBinding3.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private lateinit var mAdapter: UsefulDeviceAdapter


    /**
     * Devices as passed in under "lot_list". It must be non-null once initActivity has run,
     * because checkLot and copyTimes both dereference it with !!.
     */
    private var lotList: ArrayList<RemoteDeviceBean>? = null
    /**
     * Set by applySelected from getSelectedBeans, which builds an ArrayList, so the cast in
     * onCloudCodeSuccess holds as long as applySelected ran first.
     */
    private var selectedDevs: List<RemoteDeviceBean>? = null
    /**
     * Chooses the result screen in onAllResult: true opens AddDeviceResultActivity, false switches
     * to the project's main screen.
     */
    private var isAddProject = false
    /**
     * When true, onCloudCodeSuccess forwards the devices to AddDevToProjectActivity instead of
     * calling addLot, and the client-mode check on the add button is skipped.
     */
    private var into = false
    /**
     * When true, routers are never selectable in mode 0 and nothing is selectable in mode 1, just
     * like an active routerLocked.
     */
    private var hasGaet = false
    private var allChecked = false
    //是否有选中
    private var hasSelected = false
    private var projectType = -1
    private var normalDevs: List<RemoteDeviceBean> = ArrayList()
    private var abnormalDevs: List<RemoteDeviceBean> = ArrayList()
    /**
     * Maps an adapter position to its checked state. Positions never written read as false.
     */
    private val selectedPositions = SparseBooleanArray()

    override fun createPresenter(): RemoteLotPresenter {
        return RemoteLotPresenter(this)
    }


    /**
     * The dialog is hidden before any branch, so every error path closes the loading indicator.
     * Codes without a branch of their own go to the shared ErrorCodeHandler.
     */
    override fun onRequestError(code: Int) {
        hideDialog()
        when (code) {
            149 -> {
                ToastUtils.popupCenterToast(getString(R.string.ssid_invalid_prompt))
            }

            147 -> {
                val title = getString(R.string.unable_add_title)
                val message = getString(R.string.unable_add_err)
                DialogFactory.createTitledDialog(mContext, title, message) {}.show()
            }

            else -> {
                ErrorCodeHandler.handleErrorCode(code)
            }
        }

    }


    /**
     * Builds the add request from the stored account, the stored cloud id and the devices saved by
     * applySelected.
     */
    override fun onCloudCodeSuccess() {
        val account = PrefsStore.getAccount()
        val cloudId = PrefsStore.getCloudId()
        val remoteAddBean = RemoteAddBean(account, cloudId, selectedDevs as ArrayList<RemoteDeviceBean>)
        if (into) {
            val bundle = Bundle()
            bundle.putInt("lightManager", 1)
            bundle.putSerializable("input", remoteAddBean)
            toNextActivity(AddDevToProjectActivity::class.java, bundle)
        } else {
            // The loading dialog stays up until onAllResult or onRequestError hides it.
            showLoadingDialog()
            presenter.addLot(remoteAddBean)
        }
    }

    override fun onCloudCodeFailure() {
        ToastUtils.showError(R.string.cloud_forced_offline_tips)
    }


    /**
     * Times are copied from the original lot before display, so list items show the values from
     * the launching intent.
     */
    override fun onLotCheckResult(checkResp: RemoteLotCheckResp) {
        normalDevs = checkResp.normalDevs
        abnormalDevs = checkResp.abnormalDevs
        //设置时间
        copyTimes(normalDevs)
        copyTimes(abnormalDevs)
        binding.leftFrame.setViewVisible(normalDevs.isNotEmpty())
        if (abnormalDevs.isNotEmpty()) {
            // The right frame is only ever shown here, never hidden, so a second result without
            // abnormal devices leaves it visible.
            binding.rightFrame.showView()
            binding.titleText.text = getString(R.string.binded_more, abnormalDevs.size)
        }
        mAdapter.setNewData(normalDevs)
        if (normalDevs.isNotEmpty()) {
            // allChecked starts as false, so on the first result this flips it to true and selects
            // every selectable device by default.
            mAdapter.toggleAll()
        }
    }


    override fun onAllResult(allResult: RemoteAllResult) {
        hideDialog()
        if (isAddProject) {
            val bundle = Bundle()
            // key_add is true only when no device failed, and add_num counts the successes.
            bundle.putBoolean("key_add", allResult.failedDevs.isEmpty())
            bundle.putInt("add_num", allResult.successDevs.size)
            bundle.putInt("lightManager", 1)
            //标识是否添加到已有项目
            bundle.putBoolean("into", into)
            toNextActivity(AddDeviceResultActivity::class.java, bundle)
        } else {
            ToastUtils.showToast(R.string.add_remote_project)
            // Points the network helper at the current project as a remote, read-write connection
            // that is not locally linked before opening that project's main screen.
            NetworkHelper.getInstance()
                .setLocalHost(mApp.getProjectName())
                .setRouterMode("rw")
                .setLocalLinked(false)
                .reset()
            val bundle = Bundle()
            bundle.putString("project_name", mApp.getProjectName())
            // Mode 0 opens the router screen; any other mode opens the mesh screen.
            if (PrefsStore.getCurManageProjectMode() == 0) {
                toNextActivity(RouterMainActivity::class.java, bundle)
            } else {
                toNextActivity(MeshMainActivity::class.java, bundle)
            }
            presenter.fetchByIds(PrefsStore.getCurManageProjectId(), 0)
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_remote_scan_lot
    }

    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.base_pri)
        intent.extras?.let {
            // A missing "lot_list" extra leaves lotList null, and the !! on the next call then
            // throws.
            lotList = it.getSerializable("lot_list") as ArrayList<RemoteDeviceBean>
            isAddProject = it.getBoolean("isAddProject")//是否是添加到项目里
            into = it.getBoolean("into") //添加到已有项目
            hasGaet = it.getBoolean("has_gaet", false)
            projectType = it.getInt("project_type", -1) //项目类型
        }

        presenter.checkLot(RemoteLotCheckBean(lotList!!))

        // onLotCheckResult uses mAdapter, so it has to be assigned before the check result
        // arrives.
        mAdapter = UsefulDeviceAdapter(ArrayList())
        binding.choiceList.adapter = mAdapter
        val emptyView = layoutInflater.inflate(R.layout.empty_view, null, false)
        mAdapter.emptyView = emptyView
        binding.includedBar.firstText.setText(R.string.discover_new_tip)
        bindListeners()
    }

    //设备列表的适配器
    inner class UsefulDeviceAdapter(list: List<RemoteDeviceBean>?, private val singleSelect: Boolean = true) :
        BaseQuickAdapter<RemoteDeviceBean, BaseViewHolder>(R.layout.devices_layout, list) {
        private var selectionListener: SelectionListener? = null
        /**
         * Loop bound for all selection logic. Only setNewData updates it, so an adapter built from
         * a constructor list keeps 0 and its selection loops do nothing.
         */
        private var itemCount: Int = 0
        /**
         * State applied to every item touched during one drag, fixed when the drag begins.
         */
        private var targetChecked: Boolean = false
        /**
         * Set once a router (or, in toggleAll and drags, a mesh) is selected. It then blocks
         * unselected routers in mode 0 and everything unselected in mode 1.
         */
        private var routerLocked: Boolean = false
        /**
         * Never changed in the code shown, so mode 0 rules apply: mesh devices are never
         * selectable.
         */
        private var selectionMode: Int = 0


        //是否可选
        private fun isSelectable(bean: RemoteDeviceBean, pos: Int): Boolean {
            if (selectedPositions.get(pos)) {
                return true
            }
            when (selectionMode) {
                0 -> {
                    if ((routerLocked || hasGaet) && TextUtils.equals(bean.type, "router")) {
                        return false
                    }
                    return !TextUtils.equals(bean.type, "mesh")
                }

                1 -> {
                    if (routerLocked || hasGaet) {
                        return false
                    }
                    return TextUtils.equals(bean.type, "mesh")
                }

                2 -> {
                    return true
                }

                else -> {
                    return true
                }
            }
        }

        /**
         * routerLocked is set inside the loop, so later routers see the lock. Example in mode 0
         * with [router A, router B, switch]: A is checked and sets the lock, B is then skipped as
         * not selectable, and the switch is checked. Clearing resets the lock first, so every
         * checked item is cleared.
         */
        fun toggleAll() {
            allChecked = !allChecked
            if (!allChecked) {
                routerLocked = false
            }
            for (i in 0 until itemCount) {
                val bean = data[i]
                if (isSelectable(bean, i)) {
                    if (allChecked && selectionMode != -1 && (TextUtils.equals(bean.type, "router") || TextUtils.equals(bean.type, "mesh"))) {
                        routerLocked = true
                    }
                    selectedPositions.put(i, allChecked)
                }
            }
            // hasSelected follows the actual selection. If nothing ended up selected, all-checked
            // is not reported.
            hasSelected = (0 until itemCount).any { selectedPositions.get(it) }
            // Reporting false here means the next tap tries to select everything again.
            allChecked = allChecked && hasSelected
            selectionListener?.onSelectionChanged(allChecked, hasSelected)
            notifyDataSetChanged()
        }

        //根据选中状态刷新全选和是否有选中的状态
        private fun refreshSelectionState() {
            allChecked = true
            hasSelected = false
            for (i in 0 until itemCount) {
                val bean = data[i]
                if (selectedPositions.get(i)) {
                    hasSelected = true
                }
                when (selectionMode) {
                    0 -> {
                        if ((routerLocked || hasGaet) && (TextUtils.equals(bean.type, "router") && !selectedPositions.get(i))) {
                            continue
                        }
                        if (!selectedPositions.get(i) && !TextUtils.equals(bean.type, "mesh")) {
                            allChecked = false
                        }

                    }

                    1 -> {
                        if (!selectedPositions.get(i) && TextUtils.equals(bean.type, "mesh")) {
                            allChecked = false
                        }
                    }

                    else -> {
                        if (!selectedPositions.get(i)) {
                            allChecked = false
                        }
                    }
                }
            }
        }

        /**
         * Changes the selected beans in place: colons are removed from mac, an empty ver gets a
         * default, and isRemote is set. Beans come back in list order, in an ArrayList.
         */
        fun getSelectedBeans(): List<RemoteDeviceBean> {
            val selectedBeans: MutableList<RemoteDeviceBean> = ArrayList()
            for (i in 0 until itemCount) {
                if (selectedPositions.get(i)) {
                    val bean = data[i]
                    bean.mac = bean.mac.replace(":", "")
                    bean.ver = defaultIfEmpty(bean.ver, "")
                    bean.isRemote = true
                    selectedBeans.add(bean)
                }
            }
            return selectedBeans
        }

        /**
         * Mode of the drag in progress; -1 means no drag is active.
         */
        private var dragMode: Int = -1
        //左侧区域滑动时批量选中或取消，mode为-1时结束
        fun handleLeftAreaMove(mode: Int, index: Int) {
            if (mode == -1) {
                dragMode = mode
                return
            }
            if (mode == 0 || mode == 1) {
                val bean = data[index]
                if (dragMode != mode) {
                    dragMode = mode
                    targetChecked = !selectedPositions.get(index)
                }
                if (isSelectable(bean, index)) {
                    if (selectionMode != -1 &&
                        (TextUtils.equals(
                            bean.type,
                            "router"
                        ) || TextUtils.equals(bean.type, "mesh"))
                    ) {
                        // Touching a router or mesh during a drag sets the lock to the drag's
                        // target state, so unchecking one releases it.
                        routerLocked = targetChecked
                    }
                    selectedPositions.put(index, targetChecked)
                    refreshSelectionState()
                    selectionListener?.onSelectionChanged(allChecked, hasSelected)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Only routers change the lock here; mesh items do not. The flags are recomputed and the
         * listener notified even when the item was not selectable.
         */
        fun toggleItem(pos: Int) {
            val isChecked = selectedPositions.get(pos)
            val bean = data[pos]
            if (isSelectable(bean, pos)) {
                if (TextUtils.equals(bean.type, "router") && !isChecked) {
                    routerLocked = true
                } else if (TextUtils.equals(bean.type, "router") && isChecked) {
                    routerLocked = false
                }
                selectedPositions.put(pos, !isChecked)
            }
            refreshSelectionState()
            selectionListener?.onSelectionChanged(allChecked, hasSelected)
            notifyDataSetChanged()
        }

        fun setSelectionListener(listener: SelectionListener) {
            selectionListener = listener
        }

        override fun setNewData(list: List<RemoteDeviceBean>?) {
            super.setNewData(list)
            // A null list throws here after the base adapter has already taken it.
            itemCount = list!!.size
        }

        override fun convert(helper: BaseViewHolder, item: RemoteDeviceBean) {
            // Position -1 is never stored, so this checks type rules only. The checkbox is still
            // enabled for items that are already checked at their real position.
            val isYb = isSelectable(item, -1)
            helper.getView<CheckBox>(R.id.checkbox).isEnabled =
                selectedPositions.get(helper.adapterPosition) || isYb
            helper.setText(R.id.tv_device_name, item.mode)
                .setText(R.id.device_description, item.mac.uppercase())
                .setChecked(R.id.checkbox, selectedPositions.get(helper.adapterPosition))
                .setGone(R.id.checkbox, singleSelect)
            // Loads the image for the device's mode, using the local icon for mode and type as
            // placeholder and on error.
            Glide.with(mContext)
                .load(mApp.getDeviceImage(item.mode))
                .error(ViewUtils.getDeviceIcon(item.mode, item.type))
                .placeholder(ViewUtils.getDeviceIcon(item.mode, item.type))
                .into(helper.getView<View>(R.id.iv_device) as ImageView)
        }
    }


    private fun bindListeners() {
        // Changes only the label text and colour. The selection itself is driven through the
        // adapter and the listener.
        binding.checkBox.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            binding.subtitleText.setText(if (isChecked) R.string.cancel else R.string.add_all)
            binding.subtitleText.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    if (isChecked) R.color.all_msg else R.color.cancel_msg
                )
            )
        }
        setOnClickHandlers(
            binding.includedBar.firstButton,
            binding.subtitleText,
            binding.includedBar.secondText
        ) { view: View ->
            when (view) {
                binding.includedBar.firstButton -> {
                    onBackPressedDispatcher.onBackPressed()
                }

                binding.subtitleText -> {
                    mAdapter.toggleAll()
                }

                binding.includedBar.secondText -> { //添加新设备按钮
                    // In client mode, adding without the "into" flag is refused before any
                    // selection is read.
                    if (!into && NetworkHelper.getInstance().isClient) {
                        ToastUtils.showWarning(R.string.no_client_add_device)
                        return@setOnClickHandlers
                    }
                    mAdapter.getSelectedBeans().let { selectedDevs ->
                        applySelected(selectedDevs)
                    }
                }
            }
        }
        binding.titleText.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View) {
                showDeviceListDialog()
            }
        })
        // Drag events over the list's left area are forwarded to the adapter, with -1 ending the
        // drag.
        binding.choiceList.setmLeftAreaMoveListener { mode: Int, index: Int ->
            mAdapter.handleLeftAreaMove(mode, index)
        }
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            mAdapter.toggleItem(position)
        }
        // Keeps the header checkbox in line with the adapter and enables the add button only while
        // at least one device is selected.
        mAdapter.setSelectionListener(object : SelectionListener {
            override fun onSelectionChanged(_allChecked: Boolean, hasSelected: Boolean) {
                allChecked = _allChecked
                binding.checkBox.isChecked = allChecked
                binding.includedBar.secondText.isEnabled = hasSelected

            }
        })
    }


    /**
     * onCloudCodeSuccess reads selectedDevs, so it is stored before the cloud code request starts.
     */
    private fun applySelected(newSelectedDevs: List<RemoteDeviceBean>) {
        selectedDevs = newSelectedDevs
        presenter.requestCloudCode()
    }

    /**
     * Matches devices by exact mac string, and the last matching lot entry wins. This runs before
     * getSelectedBeans strips colons, so both sides still have the same format.
     */
    private fun copyTimes(list: List<RemoteDeviceBean>) {
        if (list.isNotEmpty()) {
            for (addBean in list) {
                for (addBean1 in lotList!!) {
                    if (TextUtils.equals(addBean.mac, addBean1.mac)) {
                        addBean.time = addBean1.time
                    }
                }
            }
        }
    }

    /**
     * The list area is sized to the screen height minus 235dp and shows the abnormal devices with
     * their checkboxes hidden.
     */
    private fun showDeviceListDialog() {
        createBottomDialog(mContext) { dialog ->
            val binding = ButtonListBinding.inflate(layoutInflater).apply {
                contentLayout.layoutParams =
                    (contentLayout.layoutParams as FrameLayout.LayoutParams).also { layoutParams ->
                        layoutParams.height =
                            resources.displayMetrics.heightPixels - ViewUtils.dpToPx(mContext, 235f)
                        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                    }
                labelSecond.text = getString(R.string.bind_device_not_find_title)
                labelFirst.text = getString(R.string.bind_device_not_find_desc, abnormalDevs.size)
                listView.adapter = UsefulDeviceAdapter(abnormalDevs, false)

                actionButton.setOnClickListener {
                    dialog.dismiss()
                }
            }
            binding.root
        }.show()
    }

    /**
     * Reported after every selection change, with the recomputed all-checked and any-selected
     * flags.
     */
    interface SelectionListener {
        fun onSelectionChanged(allSelected: Boolean, hasSelected: Boolean)
    }

    companion object

}
