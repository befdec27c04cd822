/*
 * Shows a pull-to-refresh list of notice and alarm messages loaded through NoticeAlarmPresenter,
 * and opens a per-type screen when an item's action is tapped. The type comes from each message's
 * numeric title code, not from its text. The presenter calls back showAlarm, which replaces
 * messageList and feeds it to the inner Adapter. The adapter's start_stop_rb button asks the
 * presenter for a single notice by log_id, and showAlarmDetail opens that notice in a bottom
 * sheet. The loadingInProgress flag allows only one such detail request at a time.
 * upgradeAvailable is read once at start: it disables the settings button and puts the adapter
 * into edit mode, and title 3 actions check the upgrade list over the network before navigating.
 */
package com.renrorex.ims.activity.newmessage

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrorex.ims.R
import com.renrorex.ims.activity.mesh.networkupgrade.MeshNetworkUpgradeActivity
import com.renrorex.ims.activity.newmessage.portchange.PortChangeActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.bridge.BridgeDetailActivity
import com.renrorex.ims.activity.router.loopprevention.LoopPreventionActivity
import com.renrorex.ims.activity.router.switchdetail.SwitchDetailActivity
import com.renrorex.ims.activity.router.switchdetail.port.PortConfigNewActivity
import com.renrorex.ims.activity.router.upgrade.RouterUpgradeActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.project.NoticeAlarmBean
import com.renrorex.ims.network.bean.router.NetworkUpgradeInfoBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils
import app.network.ApiObserver
import app.ui.binding.RefreshListBinding3
import app.ui.binding.ToolbarBinding
import app.util.ViewUtils
import util.defaultIfEmpty
import util.featureTitle
import dialog.DialogCustomView
import dialog.PopupDialog
import app.notice.NoticeAlarmPresenter
import app.notice.NoticeAlarmView
import java.util.Locale

class NewMessageActivity : BaseActivity<NoticeAlarmPresenter>(), NoticeAlarmView {

    /**
     * Inflated in initActivity; being lateinit, any access before initActivity throws.
     */
    private lateinit var mBinding: RefreshListBinding3

    private var titleView: TextView? = null
    private var rightButton: ImageButton? = null

    /**
     * Holds the whole last response from showAlarm, not one message; the title 0 action passes it
     * to OfflineCheckActivity.
     */
    private var offlineAlarm: NoticeAlarmBean? = null
    /**
     * Taken from the "IS_MESH" intent extra, default false; forwarded to PushSetActivity and
     * OfflineCheckActivity, and decides which upgrade screen checkUpgradeAndNavigate opens.
     */
    private var isMesh = false
    /**
     * Read once in initActivity and never refreshed, so onResume reloads do not re-check it.
     */
    private var upgradeAvailable = false
    /**
     * Set when a start_stop_rb detail request starts; cleared by showFail, by showAlarmDetail when
     * the id is missing, or when the detail sheet is dismissed.
     */
    private var loadingInProgress = false

    private var adapter = Adapter()
    /**
     * After showAlarm this is the same list object given to the adapter, which is why the click
     * handler can index it by adapter position.
     */
    private var messageList: MutableList<NoticeAlarmBean.MessageBody> = ArrayList()

    override fun createPresenter(): NoticeAlarmPresenter {
        return NoticeAlarmPresenter(this)
    }

    /**
     * Binds one message row; everything shown and hidden is chosen from item.title, and the
     * isEditMode flag only changes styling and enabling.
     */
    inner class Adapter : BaseQuickAdapter<NoticeAlarmBean.MessageBody, BaseViewHolder>(R.layout.item_message) {
        /**
         * Changed only through setEditMode; the setter does not notify the adapter, so a change
         * shows only on rows bound afterwards.
         */
        private var isEditMode = false

        override fun convert(
            helper: BaseViewHolder,
            item: NoticeAlarmBean.MessageBody
        ) {
            // when takes the first matching branch, so 21 falls in 20..21 and gets port_status.
            // For example, title 12 → port_status, 17 → loop_status, 3 → alarm_timeout_tips, and 2
            // → alarm.
            val titleSt =
                when (item.title) {
                    3 -> R.string.alarm_timeout_tips
                    9 -> R.string.lost_connect
                    in 10..15 -> R.string.port_status
                    in 20..21 -> R.string.port_status
                    in 16..19 -> R.string.loop_status
                    else -> R.string.alarm
                }
            // Title 3 gets the upgrade icon, titles 11, 13, 16 and 17 the cable icon, and every
            // other title the wiring icon.
            val titleIm =
                when (item.title) {
                    3 -> R.mipmap.upgrade_message
                    11, 13, 16, 17 -> R.mipmap.cable_message
                    else -> R.mipmap.wiring_message
                }
            // setGone's boolean means "visible", so rb_action and rb_delete show for every title
            // except 1, 5 and 6; device_layout and iv_select hide only for title 3; tv_content
            // shows only for title 7. time must be at least 16 characters, or substring throws.
            helper
                .setImageResource(
                    R.id.img,
                    titleIm
                )
                .setText(R.id.tv_title, featureTitle(item.title, mContext))
                .setText(R.id.tv_name, getMessageContent(item))
                .setText(R.id.tv_time, item.time.substring(0, 16))
                .setText(R.id.rb_action, titleSt)
                .setText(R.id.tv_content, item.content)
                .setGone(
                    R.id.rb_action,
                    !(item.title == 1 || item.title == 6 || item.title == 5)
                )
                .setGone(
                    R.id.rb_delete,
                    !(item.title == 1 || item.title == 6 || item.title == 5)
                )
                .setGone(R.id.device_layout, item.title != 3)
                .setGone(R.id.tv_content, item.title == 7)
                .setGone(R.id.iv_select, item.title != 3)
                .addOnClickListener(R.id.iv_select).addOnClickListener(R.id.rb_action)
            // Titles 10 through 20 draw a device pair (start device and optional end device); all
            // other titles take the single-device branch below.
            if (item.title in 10..20) {
                // By default the message itself is the main device and there is no second device.
                var mainDevice: NoticeAlarmBean.MessageBody = item
                var subDevice = null as NoticeAlarmBean.MessageBody?
                val devices = item.end_devices
                // Only loop titles 16–19 with a non-empty end_devices get a second device. If
                // work_mode is not 1, the first end device becomes main and the message becomes
                // the sub. Example: title 17, work_mode 2, end_devices [A] gives main A and sub
                // the message; with work_mode 1 it gives main the message and sub A.
                if (!devices.isNullOrEmpty() && (item.title == 18 || item.title == 16 || item.title == 19 || item.title == 17)) {
                    if (item.work_mode != 1) {
                        mainDevice = devices[0]
                        subDevice = item
                    } else {
                        subDevice = devices[0]
                    }
                }
                // An empty sn shows "unknown" and hides mode and model. tv_mac and tv_mid are
                // always shown here. start_stop_rb shows only when log_id is non-empty and the
                // title is 11, 13, 16 or 17.
                helper
                    .setText(
                        R.id.model_one,
                        if (mainDevice.sn.isNullOrEmpty()) getString(R.string.unknown) else defaultIfEmpty(
                            mainDevice.dev_name,
                            "--"
                        )
                    )
                    .setText(R.id.model_Mac, defaultIfEmpty(mainDevice.dev_mode, "--"))
                    .setText(
                        R.id.mode_one,
                        if (mainDevice.work_mode == 1) R.string.controller else R.string.bridge_mode_bridge
                    )
                    .setText(
                        R.id.tv_mac,
                        defaultIfEmpty(mainDevice.mac, "--").uppercase(Locale.ROOT)
                    )
                    .setText(R.id.tv_mid, defaultIfEmpty(mainDevice.ip, "--"))
                    .setGone(
                        R.id.mode_one,
                        !(mainDevice.sn == null || mainDevice.sn.isEmpty())
                    )
                    .setGone(
                        R.id.model_Mac,
                        !(mainDevice.sn == null || mainDevice.sn.isEmpty())
                    )
                    .setGone(R.id.tv_mac, true)
                    .setGone(R.id.tv_mid, true)
                    .setGone(
                        R.id.start_stop_rb, (item.log_id == null || item.log_id.isEmpty()) != true &&
                                (item.title == 11 || item.title == 13 || item.title == 16 || item.title == 17)
                    )
                    .addOnClickListener(R.id.start_stop_rb)
                // With no sn, a fixed placeholder image is used; otherwise Glide loads the model
                // image URL, falling back to a local icon chosen by mode and type.
                if (mainDevice.sn.isNullOrEmpty()) {
                    helper.getView<ImageView>(R.id.start_model_iv)
                        .setImageResource(R.mipmap.model_none)
                } else {
                    Glide.with(mContext)
                        .load(RenrorexApplication.getInstance()!!.getDeviceImageUrl(mainDevice.dev_mode))
                        .placeholder(ViewUtils.getDeviceIcon(mainDevice.dev_mode, mainDevice.dev_type))
                        .error(ViewUtils.getDeviceIcon(mainDevice.dev_mode, mainDevice.dev_type))
                        .into(helper.getView<ImageView>(R.id.start_model_iv))
                }
                // Copied to a val so the null check smart-casts; subDevice is a var and cannot be
                // smart-cast.
                val subs = subDevice
                if (subs != null) {
                    // Shows the end-device block and fills it with the same unknown/"--" rules as
                    // the main device.
                    helper.setGone(R.id.end_rl, true)
                        .setText(
                            R.id.model_two, if (subs.sn.isNullOrEmpty()) getString(R.string.unknown) else defaultIfEmpty(
                                subs.dev_name, "--"
                            )
                        )
                        .setText(R.id.model_Mac2, defaultIfEmpty(subs.dev_mode, "--"))
                        .setText(R.id.mode_two, if (subs.work_mode == 1) R.string.controller else R.string.bridge_mode_bridge)
                        .setGone(R.id.mode_two, !(subs.sn == null || subs.sn.isEmpty()))
                        .setGone(R.id.model_Mac2, !(subs.sn == null || subs.sn.isEmpty()))
                        .setText(
                            R.id.tv_mac2,
                            defaultIfEmpty(subs.mac, "--").uppercase(Locale.ROOT)
                        )
                        .setText(R.id.tv_mid2, defaultIfEmpty(subs.ip, "--"))
                    if (subs.sn.isNullOrEmpty()) {
                        helper.getView<ImageView>(R.id.end_model_iv)
                            .setImageResource(R.mipmap.model_none)
                    } else {
                        Glide.with(mContext)
                            .load(RenrorexApplication.getInstance()!!.getDeviceImageUrl(subs.dev_mode))
                            .placeholder(ViewUtils.getDeviceIcon(subs.dev_mode, subs.dev_type))
                            .error(ViewUtils.getDeviceIcon(subs.dev_mode, subs.dev_type))
                            .into(helper.getView<ImageView>(R.id.end_model_iv))
                    }
                } else {
                    // Rows are recycled, so the end block must be hidden explicitly or a previous
                    // pair row's device would stay visible.
                    helper.setGone(R.id.end_rl, false)
                }
            } else {
                // Title 1 is labelled by uppercase MAC, every other title by localSn; "--"
                // replaces an empty value.
                val deviceId =
                    if (item.title == 1) {
                        "MAC:" + if (TextUtils.isEmpty(item.mac)) "--" else item.mac.uppercase(Locale.ROOT)
                    } else {
                        "SN:" + if (TextUtils.isEmpty(item.localSn)) "--" else item.localSn
                    }
                // Resets the views the device-pair branch may have shown on this recycled holder:
                // the end block, start_stop_rb, MAC, IP and mode.
                helper
                    .setText(R.id.model_one, item.dev_name)
                    .setText(R.id.model_Mac, item.dev_mode + "    " + deviceId)
                    .setGone(R.id.model_Mac, true)
                    .setGone(R.id.end_rl, false)
                    .setGone(R.id.start_stop_rb, false)
                    .setGone(R.id.tv_mac, false)
                    .setGone(R.id.tv_mid, false)
                    .setGone(R.id.mode_one, false)
                // Unlike the pair branch, the image is loaded without checking sn.
                Glide.with(mContext)
                    .load(RenrorexApplication.getInstance()!!.getDeviceImageUrl(item.dev_mode))
                    .placeholder(ViewUtils.getDeviceIcon(item.dev_mode, item.dev_type))
                    .error(ViewUtils.getDeviceIcon(item.dev_mode, item.dev_type))
                    .into(helper.getView<ImageView>(R.id.start_model_iv))
            }
            // Runs for every row after the title-specific binding, so the edit-mode styling always
            // wins.
            helper.apply {
                // Select icon
                setImageResource(R.id.iv_select, if (isEditMode) R.mipmap.select else R.mipmap.unselect)

                // Text color
                val textColor = when {
                    // Normal color outside edit mode or for titles 10–20; other titles are dimmed
                    // while in edit mode.
                    !isEditMode -> mContext.resources.getColor(R.color.gray_4d4d4d)
                    item.title in 10..20 -> mContext.resources.getColor(R.color.gray_4d4d4d)
                    else -> mContext.resources.getColor(R.color.c00_trans_black_25)
                }
                setTextColor(R.id.rb_action, textColor)

                // Select icon is enabled only outside edit mode
                getView<ImageView>(R.id.iv_select).isEnabled = !isEditMode

                // Action is enabled outside edit mode; in edit mode only for titles 10..20
                val btn = getView<TextView>(R.id.rb_action)
                // In edit mode only titles 10–20 keep a working action button, matching the color
                // rule above.
                btn.isEnabled = if (isEditMode) (item.title in 10..20) else true
            }
        }

        /**
         * Call before data is bound; no refresh is triggered here.
         */
        fun setEditMode(editMode: Boolean) {
            isEditMode = editMode
        }
    }

    /**
     * Order matters: the binding's root must be set before findViewById, and upgradeAvailable must
     * be read before the toolbar button and adapter are configured from it.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.global_bar)
        mBinding = RefreshListBinding3.inflate(layoutInflater)
        setContentView(mBinding.root)
        upgradeAvailable = NetworkHelper.getInstance().isUpgradeAvailable()
        isMesh = intent.getBooleanExtra("IS_MESH", false)

        // Toolbar
        titleView = findViewById(R.id.toolbar_title)
        titleView?.setText(R.string.top_nav_bar_message)

        rightButton = findViewById(R.id.toolbar_right_view)
        rightButton?.visibility = View.VISIBLE
        // While an upgrade is available, the settings button shows its disabled icon and ignores
        // taps.
        rightButton?.setImageResource(if (upgradeAvailable) R.mipmap.nav_bar_setting_disable else R.mipmap.nav_bar_setting)
        rightButton?.isEnabled = !upgradeAvailable
        rightButton?.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("IS_MESH", isMesh)
            toNextActivity(PushSetActivity::class.java, bundle)
        }

        findViewById<ImageButton>(R.id.toolbar_back_view).setOnClickListener {
            onBackPressed()
        }

        // RecyclerView
        mBinding.contentList.layoutManager = LinearLayoutManager(mContext)
        // Binds to the list after its layout manager is set; the edit mode is then taken from
        // upgradeAvailable.
        adapter.bindToRecyclerView(mBinding.contentList)
        adapter.setEditMode(upgradeAvailable)
        // Looks up the message by adapter position in messageList, so messageList must be the
        // adapter's current data.
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = messageList[position]
            when (view.id) {
                // Asks the presenter to delete the notice with this message's id.
                R.id.iv_select -> presenter.deleteNotice(bean.id)

                // Dispatches on title; a title with no branch here does nothing on tap.
                R.id.rb_action -> {
                    when (bean.title) {
                        8 -> {
                            val bundle = Bundle().apply {
                                putString("keySn", bean.sn)
                                putString("keyPort", bean.port)
                                putBoolean("fromDetail", false)
                            }
                            toNextActivity(PortConfigNewActivity::class.java, bundle)
                        }

                        2 -> {
                            val bundle = Bundle().apply {
                                putSerializable("PORT_ALARM", bean)
                            }
                            toNextActivity(PortChangeActivity::class.java, bundle)
                        }

                        // Title 0 passes the whole last response, not just the tapped message.
                        0 -> {
                            val bundle = Bundle().apply {
                                putSerializable("OFFLINE_LIST", offlineAlarm)
                                putBoolean("IS_MESH", isMesh)
                            }
                            toNextActivity(OfflineCheckActivity::class.java, bundle)
                        }

                        // Title 3 makes a network call first, so navigation happens asynchronously
                        // or not at all.
                        3 -> {
                            checkUpgradeAndNavigate()
                        }

                        4 -> {
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "pageTypeKey",
                                LoopPreventionActivity.PageType.LOOP_CONFIG
                            )
                            toNextActivity(LoopPreventionActivity::class.java, bundle)
                        }

                        7 -> {
                            val bundle = Bundle()
                            bundle.putSerializable(
                                "pageTypeKey",
                                LoopPreventionActivity.PageType.PRIVATE_CONFIG
                            )
                            toNextActivity(LoopPreventionActivity::class.java, bundle)
                        }

                        in 10..20 -> {
                            val bundle = Bundle().apply {
                                putString("sn", bean.sn)
                                putString("key_mac", bean.mac)
                                putInt("currentMode", bean.work_mode)
                            }
                            toNextActivity(BridgeDetailActivity::class.java, bundle)
                        }

                        21 -> {
                            val bundle = Bundle().apply {
                                putString("keySn", bean.sn)
                                putString("key_mode", bean.dev_mode)
                            }
                            toNextActivity(SwitchDetailActivity::class.java, bundle)
                        }

                        // Title 9 sends localSn, not sn, under ApDetailActivity's key names.
                        9 -> {
                            val bundle = Bundle().apply {
                                putString(ApDetailActivity.snKey, bean.localSn)
                                putString(ApDetailActivity.modeKey, bean.dev_mode)
                            }
                            toNextActivity(PortTroubleActivity::class.java, bundle)
                        }
                    }
                }

                // Drops taps while a detail request is in flight; the flag is cleared on failure,
                // on a missing id, or when the sheet closes.
                R.id.start_stop_rb -> {
                    if (loadingInProgress) return@setOnItemChildClickListener
                    loadingInProgress = true
                    showLoadDialog()
                    // Passing log_id and id makes the presenter answer through showAlarmDetail,
                    // which looks the message up by this id.
                    presenter.loadNotice(bean.log_id, bean.id)
                }
            }
        }
        // finishRefresh(2000) ends the spinner after two seconds; showAlarm also ends it early if
        // it is still refreshing.
        mBinding.refreshLayout.setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh(2000)
            presenter.loadNotice()
        }
        // The first load shows a loading dialog; showAlarm, showAlarmDetail and showFail hide it.
        showLoadDialog()
        presenter.loadNotice()
    }

    override fun onResume() {
        super.onResume()

        // Reloads every time the screen returns to the foreground, without a loading dialog.
        presenter.loadNotice()
    }

    /**
     * Used by the anonymous observer in checkUpgradeAndNavigate, qualified with
     * this@NewMessageActivity.
     */
    fun isMesh(): Boolean {
        return isMesh
    }

    /**
     * Fetches the network upgrade list and, if there is something to do, opens the mesh or router
     * upgrade screen by isMesh; otherwise, or on failure, it shows the warning popup.
     */
    private fun checkUpgradeAndNavigate() {
        RequestManager.getInstance().getNetworkUpgradeList(object :
            ApiObserver<NetworkUpgradeInfoBean>() {
            override fun onSuccess(bean: NetworkUpgradeInfoBean?) {
                val resultEmpty = bean?.result?.isEmpty()
                // resultEmpty is null when bean or result is null, and null != false, so it counts
                // as empty. Example: result [] and is_upgrading 0 → popup; result [] and
                // is_upgrading 1 → navigate; non-empty result → navigate.
                if (resultEmpty != false && bean?.is_upgrading != 1) {
                    showUpgradePopup()
                    return
                }
                if (this@NewMessageActivity.isMesh()) {
                    toNextActivity(MeshNetworkUpgradeActivity::class.java)
                } else {
                    toNextActivity(RouterUpgradeActivity::class.java)
                }
            }

            // Any request failure shows the same popup as an empty result.
            override fun onFailure(code: Int) {
                showUpgradePopup()
            }
        })
    }

    /**
     * Builds the body text for a message; convert and the detail sheet both use it.
     */
    fun getMessageContent(item: NoticeAlarmBean.MessageBody): String {
        return when (item.title) {
            // Title 3 gives three lines: an upgrade line with dev_mode, a version line with
            // new_version, then the upgrade-log label, a full-width colon and the content.
            3 -> "${
                mContext.resources.getString(
                    R.string.upgrade_detail1,
                    item.dev_mode
                )
            }\n${mContext.resources.getString(R.string.alarm_upgrade_version, item.new_version)}\n" +
                    "${mContext.resources.getString(R.string.upgrade_log)}：\n${item.content}"

            // Title 21 shows "--" when content is empty; the default branch passes content
            // unchanged.
            21 -> mContext.resources.getString(
                R.string.view_detail__content,
                defaultIfEmpty(item.content, "--")
            )

            // Title 7 ignores content and always shows the removal text.
            7 -> mContext.resources.getString(
                R.string.view_detail__content,
                mContext.resources.getString(R.string.successfully_remove)
            )

            0 -> mContext.resources.getString(R.string.notice_control_loop)
            else -> mContext.resources.getString(R.string.view_detail__content, item.content)
        }
    }

    /**
     * Replaces the whole list with the presenter's result and switches between the list and the
     * empty header.
     */
    override fun showAlarm(noticeAlarmBean: NoticeAlarmBean) {
        hideDialog()
        if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.finishRefresh()
        // Empties the list the adapter currently holds before the reference is replaced.
        messageList.clear()
        offlineAlarm = noticeAlarmBean
        // If the response has no list, messageList stays the cleared old list, its size is 0, and
        // the empty header shows.
        noticeAlarmBean.notice_alarm_list?.let { messageList = it }
        if (messageList.size > 0) {
            mBinding.headerLayout.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            // setNewData receives the same object as messageList, keeping position lookups in the
            // click handler in sync.
            adapter.setNewData(messageList)
        } else {
            mBinding.headerLayout.visibility = View.VISIBLE
            mBinding.refreshLayout.visibility = View.GONE
        }
    }

    /**
     * Finds the requested message by id in the returned list and shows it in a bottom sheet; a
     * missing id shows a toast and clears the loading flag.
     */
    override fun showAlarmDetail(notice: NoticeAlarmBean, id: String) {
        hideDialog()
        val bean = notice.notice_alarm_list?.firstOrNull { it.id == id }
        if (bean == null) {
            ToastUtils.showToast(R.string.not_exist)
            loadingInProgress = false
            return
        }
        // Uses the same main/sub device choice as convert, so the sheet matches the row it was
        // opened from.
        BottomSheetDialog(mContext, R.style.BottomSheetDialog).apply {
            val holder = ToolbarBinding.inflate(LayoutInflater.from(mContext))
            var mainDevice: NoticeAlarmBean.MessageBody = bean
            var subDevice = null as NoticeAlarmBean.MessageBody?
            val devices = bean.end_devices
            if (!devices.isNullOrEmpty() && (bean.title == 18 || bean.title == 16 || bean.title == 19 || bean.title == 17)) {
                if (bean.work_mode != 1) {
                    mainDevice = devices[0]
                    subDevice = bean
                } else {
                    subDevice = devices[0]
                }
            }

            // Title's Date and Icon
            holder.timeText.text = bean.time.substring(0, 16)
            // Uses the same cable-icon titles as the row (11, 13, 16 and 17); other titles get the
            // wiring icon.
            holder.iconImage3.setImageResource(
                if (bean.title == 11 || bean.title == 13 || bean.title == 16 || bean.title == 17)
                    R.mipmap.cable_message
                else
                    R.mipmap.wiring_message
            )
            holder.titleText.text = featureTitle(bean.title, mContext)

            // SN and Work Mode
            holder.statusText.visibility = if (mainDevice.sn.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Text is set for every message; the line above only hides it when the main device has
            // no sn.
            holder.statusText.text = getString(if (mainDevice.work_mode == 1) R.string.controller else R.string.bridge_mode_bridge)

            // Device image when SN is present
            if (mainDevice.sn.isNullOrEmpty()) {
                holder.iconImage1.setImageResource(R.mipmap.model_none)
            } else {
                Glide.with(mContext)
                    .load(RenrorexApplication.getInstance()!!.getDeviceImageUrl(mainDevice.dev_mode))
                    .placeholder(ViewUtils.getDeviceIcon(mainDevice.dev_mode, mainDevice.dev_type))
                    .error(ViewUtils.getDeviceIcon(mainDevice.dev_mode, mainDevice.dev_type))
                    .into(holder.iconImage1)
            }

            // An empty sn gives "unknown" and hides the model subtitle, as in the row.
            holder.labelText.text = if (mainDevice.sn.isNullOrEmpty()) getString(R.string.unknown) else defaultIfEmpty(mainDevice.dev_name, "--")
            holder.subtitleText.text = defaultIfEmpty(mainDevice.dev_mode, "--")
            holder.subtitleText.visibility = if (mainDevice.sn.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Unlike the row, MAC and IP are always written, with "--" for empty values.
            holder.valueText.text = defaultIfEmpty(mainDevice.mac, "--").uppercase(Locale.ROOT)
            holder.unitText.text = defaultIfEmpty(mainDevice.ip, "--")

            // The right-hand block shows only when a second device was chosen; the let lambda ends
            // in an assignment and returns Unit, so the run branch runs only when subDevice is
            // null.
            subDevice?.let { sub ->
                holder.rightLayout.visibility = View.VISIBLE
                holder.footerText.visibility = if (sub.sn.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.footerText.text = getString(if (sub.work_mode == 1) R.string.controller else R.string.bridge_mode_bridge)
                if (sub.sn.isNullOrEmpty()) {
                    holder.iconImage2.setImageResource(R.mipmap.model_none)
                } else {
                    Glide.with(mContext)
                        .load(RenrorexApplication.getInstance()!!.getDeviceImageUrl(sub.dev_mode))
                        .placeholder(ViewUtils.getDeviceIcon(sub.dev_mode, sub.dev_type))
                        .error(ViewUtils.getDeviceIcon(sub.dev_mode, sub.dev_type))
                        .into(holder.iconImage2)
                }
                holder.noteText.text = if (sub.sn.isNullOrEmpty()) getString(R.string.unknown) else defaultIfEmpty(sub.dev_name, "--")
                holder.hintText.text = defaultIfEmpty(sub.dev_mode, "--")
                holder.hintText.visibility = if (sub.sn.isNullOrEmpty()) View.GONE else View.VISIBLE

                holder.counterText.text = defaultIfEmpty(sub.mac, "--").uppercase(Locale.ROOT)
                holder.dateText.text = defaultIfEmpty(sub.ip, "--")
            } ?: kotlin.run {
                // Hides the right-hand block when the message has no second device.
                holder.rightLayout.visibility = View.GONE
            }

            // Shares the body text with the list row through getMessageContent.
            holder.descriptionText.text = getMessageContent(bean)

            // Button Click Listener
            holder.closeButton.setOnClickListener { dismiss() }

            setContentView(holder.root)
            // Closing the sheet in any way clears the flag, so the next start_stop_rb tap is
            // accepted.
            setOnDismissListener { loadingInProgress = false }
            show()
        }
    }

    /**
     * Clears the loading flag so start_stop_rb works again after a failed request.
     */
    override fun showFail() {
        hideDialog()
        loadingInProgress = false
    }

    override fun getContentViewResId(): Int {
        return R.layout.refresh_list_layout3
    }

    /**
     * Shows a centered, non-cancelable warning with 50dp side margins over a half-transparent
     * overlay; only the got_it button closes it.
     */
    @SuppressLint("InflateParams")
    fun showUpgradePopup() {
        val customView = LayoutInflater.from(this)
            .inflate(R.layout.update_warning_popup_msg, null, false)
        PopupDialog.newDialog(this)
            .setContentHolder(
                DialogCustomView(customView)
            )
            .setMargin(
                ViewUtils.dpToPx(
                    this,
                    50f
                ), 0, ViewUtils.dpToPx(
                    this,
                    50f
                ), 0
            )
            .setOverlayBackgroundResource(R.color.black_transparent_50)
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    // Any other click inside the popup is ignored.
                    R.id.got_it -> dialog.dismiss()
                }
            }
            .create().show()
    }
}
