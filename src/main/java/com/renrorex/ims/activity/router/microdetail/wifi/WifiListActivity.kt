/*
 * Shows the Wi-Fi entries of the device named by the "sn" extra and reloads them through the
 * presenter every time the screen resumes. The presenter answers through showWifiList,
 * onDeleteSuccess and showDelayedResult, and each of these ends in a redraw or a new load.
 * showWifiList sorts the entries into one shared list, which the inner adapter also holds. The
 * adapter draws each row and keeps the one row that is in delete mode, which a long press sets and
 * a tap elsewhere clears. Row taps open AddWifiActivity or GuestNetworkActivity, and deletions go
 * out as a DelUnbindWifiBody.
 */
package com.renrorex.ims.activity.router.microdetail.wifi

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ImsListBinding
import app.ui.binding.TwoButtonBinding
import app.util.ViewUtils
import util.createGravityDialog
import util.setMarginsPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.guest.GuestNetworkActivity
import com.renrorex.ims.activity.router.microdetail.wifi.addwifi.AddWifiActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.WifiInfo
import com.renrorex.ims.network.bean.micro.DelUnbindWifiBody
import com.renrorex.ims.network.bean.micro.WifiListBean
import com.renrorex.ims.widget.ToastUtils
import io.reactivex.Observable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import contract.WifiView

class WifiListActivity : BaseActivity<WifiPresenter>(), WifiView {

    companion object {

        private val SN_KEY = "sn"
        val IS_ADD_KEY = "isAdd"
        val WIFI_INFO_KEY = "wifiInfo"
        private val WIFI_LIST_KEY = "wifiList"
    }

    private lateinit var mBinding: ImsListBinding
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    /**
     * Number of non-guest entries whose isSame is false, counted again on every showWifiList call;
     * when it is above 1, the adapter adds a running number to each unsynced title.
     */
    var unsyncedCount = 0
        private set
    private var sn: String? = null
    private var adapter: NodeWirelessAdapter? = null
    /**
     * The same list object is handed to the adapter and to setNewData, so showWifiList refills it
     * in place rather than replacing it.
     */
    private var wifiList: MutableList<WifiListBean.DataBody> = mutableListOf()
    /**
     * Taken from the "modeRead" extra; when true, row2 and row3 are hidden, long press never
     * enters delete mode, and the flag is passed on to AddWifiActivity.
     */
    private var readMode = false
    private var isV20 = false

    override fun createPresenter(): WifiPresenter = WifiPresenter(this)

    override fun getContentViewResId(): Int = R.layout.ims_list

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_status_f7f7f7)
        mBinding = ImsListBinding.inflate(layoutInflater).also { setContentView(it.root) }

        titleView = findViewById(R.id.titleView)
        backButton = findViewById(R.id.backButton)

        titleView?.text = getString(R.string.wifi_list)
        // The literal keys read here match the ones the click handlers write, so the values carry
        // over unchanged to the next screens.
        sn = intent.getStringExtra("sn")
        isV20 = intent.getBooleanExtra("isV20", false)
        readMode = intent.getBooleanExtra("modeRead", false)

        // The adapter is built before setClickListener runs, because that method registers the
        // child click listeners on it.
        adapter = NodeWirelessAdapter(wifiList).also { adapter ->
            mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
            adapter.bindToRecyclerView(mBinding.recyclerView)
        }

        setClickListener()

        if (readMode) mBinding.row2.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initActivity means the list is refreshed after coming back
        // from the add, edit or guest screens.
        presenter.loadWifiList(sn)
    }

    fun setClickListener() {
        findViewById<ImageButton>(R.id.backButton).setOnClickListener { onBackPressed() }
        // row1 and row2 send the same bundle with no IS_ADD_KEY, unlike the row edit path, which
        // sets it to false.
        mBinding.row1.setOnClickListener {
            Bundle().apply {
                putString(SN_KEY, sn)
                putSerializable(WIFI_LIST_KEY, wifiList as Serializable)
                putBoolean("isV20", isV20)
            }.also {
                toNextActivity(AddWifiActivity::class.java, it)
            }
        }
        mBinding.row2.setOnClickListener {
            Bundle().apply {
                putString(SN_KEY, sn)
                putSerializable(WIFI_LIST_KEY, wifiList as Serializable)
                putBoolean("isV20", isV20)
            }.also {
                toNextActivity(AddWifiActivity::class.java, it)
            }
        }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val wifi = adapter.getItem(position) as WifiListBean.DataBody
            when (view.id) {
                // Index 3 is the guest network and is never deleted; an entry with a second radio
                // marked isFirst_nw asks for confirmation first, and every other entry is deleted
                // at once, which also leaves delete mode.
                R.id.deleteIcon -> {
                    when {
                        wifi.index == 3 -> {
                            return@setOnItemChildClickListener //访客网络无法删除
                        }
                        wifi.radio.size > 1 && wifi.radio[1].isFirst_nw -> showDeleteConfirm(wifi)
                        else -> {
                            deleteWifi(wifi)
                            this@WifiListActivity.adapter!!.setDelete(-1)
                        }
                    }
                }
                R.id.contentLayout -> {
                    when {
                        // Entries that are not index 3 and whose first radio is not in guest mode
                        // are edited in AddWifiActivity; all others open the guest screen.
                        wifi.index != 3 && !wifi.radio[0].isGuest_mode -> {
                            Bundle().apply {
                                putBoolean(IS_ADD_KEY, false)
                                putSerializable(WIFI_INFO_KEY, wifi)
                                putString(SN_KEY, sn)
                                putSerializable(WIFI_LIST_KEY, wifiList as Serializable)
                                putBoolean("modeRead", readMode)
                                putBoolean("isV20", isV20)
                            }.also {
                                toNextActivity(AddWifiActivity::class.java, it)
                            }
                        }
                        else -> {
                            Bundle().apply {
                                putSerializable("guest_info", WifiInfo(
                                    wifi.index,
                                    wifi.isSame,
                                    wifi.isStatus,
                                    wifi.radio[0]
                                ).apply {
                                    // Turns the radios into three 0/1 status flags, with missing
                                    // radios counted as 0; for example, radios with status [true,
                                    // false] give [1, 0, 0].
                                    radio = listOf(
                                        if (wifi.radio.size >= 1 && wifi.radio[0].isStatus) 1 else 0,
                                        if (wifi.radio.size >= 2 && wifi.radio[1].isStatus) 1 else 0,
                                        if (wifi.radio.size >= 3 && wifi.radio[2].isStatus) 1 else 0
                                    )
                                })
                            }.also {
                                toNextActivity(GuestNetworkActivity::class.java, it)
                            }
                        }
                    }
                }
            }
            return@setOnItemChildClickListener
        }
        adapter?.setOnItemChildLongClickListener { adapter, view, position ->
            val isGuest = (adapter.getItem(position) as WifiListBean.DataBody).index == 3
            // Only non-guest rows outside read mode enter delete mode, and setDelete redraws every
            // row so the overlay moves to the pressed row.
            if (!isGuest && !readMode) this@WifiListActivity.adapter!!.setDelete(position)
            false
        }
    }

    /**
     * Opens a centred two-button dialog; confirming dismisses it, starts the deletion and clears
     * delete mode, and cancelling only dismisses it.
     */
    fun showDeleteConfirm(info: WifiListBean.DataBody) {
        createGravityDialog(this@WifiListActivity, Gravity.CENTER) { dialog ->
            TwoButtonBinding.inflate(layoutInflater).run {
                contentLayout.setBackgroundResource(R.drawable.bg_rectangle_solid_white_corner8)
                // The side margins are 24 dp turned into pixels, plus 0.5 for rounding; at density
                // 2.0 this gives 48.5.
                contentLayout.setMarginsPx(
                    RenrorexApplication.appContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    RenrorexApplication.appContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    0f,
                    0f
                )
                textView3.setText(R.string.wifi_delete1)
                textView2.text = getString(R.string.wifi_delete2)
                button1.text = getString(R.string.cancel)
                button1.setOnClickListener { dialog.dismiss() }
                button2.text = getString(R.string.delete)
                button2.setOnClickListener {
                    dialog.dismiss()
                    deleteWifi(info)
                    adapter!!.setDelete(-1)
                }
                root
            }
        }.show()
    }

    inner class NodeWirelessAdapter : BaseQuickAdapter<WifiListBean.DataBody, BaseViewHolder> {

        /**
         * Number shown after each unsynced title; it is reset to 1 before every new data set and
         * goes up by one for each unsynced non-guest row that is bound, so rows read 1, 2 and so
         * on.
         */
        private var ssidCounter = 1
        /**
         * Adapter position of the row whose delete overlay is shown; -1 means no row is in delete
         * mode.
         */
        private var deleteIndex = -1

        constructor(data: List<WifiListBean.DataBody>?) : super(R.layout.ims_wireless_item, data)

        override fun convert(helper: BaseViewHolder, item: WifiListBean.DataBody) {
            val passwordTxt = helper.getView<TextView>(R.id.passwordTxt)
            val showBtn: ImageView = helper.getView(R.id.showBtn)
            // A blank password or "none" encryption is shown as plain text, because the row then
            // shows the no-password string instead of a secret.
            if (item.radio[0].passwd.isEmpty() || item.radio[0].encrypt.equals("none")) {
                showBtn.setImageResource(R.mipmap.hide)
                passwordTxt.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                passwordTxt.transformationMethod = PasswordTransformationMethod.getInstance()
                showBtn.setImageResource(R.mipmap.show)
            }
            // The selected state of the eye button tracks whether the password is revealed; each
            // tap flips it and swaps both the icon and the transformation.
            showBtn.setOnClickListener {
                showBtn.isSelected = !showBtn.isSelected
                if (showBtn.isSelected) {
                    showBtn.setImageResource(R.mipmap.hide)
                    passwordTxt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    showBtn.setImageResource(R.mipmap.show)
                    passwordTxt.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            // A uni_cfg of 0 marks an entry that is waiting for restore; this drives the subtitle,
            // the greyed delete icon and the state label.
            val condition = item.radio[0].uni_cfg != 0
            // An entry counts as merged when its radios are the same or it has only one radio;
            // merged rows show the first SSID, and unmerged ones show the per-radio fields.
            val isMerge = item.isSame || item.radio.size < 2
            val isDeviceIsGuest = item.index == 3 || item.radio[0].isGuest_mode
            val title = if (isDeviceIsGuest) {
                if (isMerge) item.radio[0].ssid else getString(R.string.guest) + "｜" + getString(R.string.wireless_only)
            } else {
                if (isMerge) item.radio[0].ssid else {
                    // With two or more unsynced entries each gets a number, for example the
                    // unsynced title followed by 1, then 2; a single unsynced entry gets no
                    // number.
                    if (unsyncedCount > 1) getString(R.string.not_sychronizd) + (ssidCounter++).toString()
                    else getString(R.string.not_sychronizd)
                }
            }
            val icon =
                if (isDeviceIsGuest) R.mipmap.icon_wireless_guest else if (isMerge) R.mipmap.muti_logo else R.mipmap.ic_router_wireless_list
            helper.setImageResource(R.id.iconImg, icon)
                .setGone(R.id.stateTxt, !condition || isMerge && isDeviceIsGuest)
                .setGone(R.id.muchWifi, isMerge)
                .setGone(R.id.pwR, isMerge)
                .setText(R.id.titleTxt, title)
                .setText(R.id.changeTxt, if (!isDeviceIsGuest) getString(R.string.wl_multithread_title) else getString(R.string.guest))
                .setText(R.id.subTitle, if (condition) R.string.rerouter else R.string.wait_router_restore)
                .setText(R.id.switchTxt, if (item.isStatus) R.string.open else R.string.close)
                .setImageResource(R.id.deleteIcon, if (condition) R.mipmap.ic_main_delete else R.mipmap.ic_wireless_delete_d)
                .setGone(R.id.wfChan, !isMerge)
                .setText(R.id.wfChanVal, item.radio[0].ssid)
                .setGone(R.id.wfPw, !isMerge)
                .setText(R.id.wfPwVal, if (item.radio.size > 1) item.radio[1].ssid else "")
                .setGone(R.id.nonWifi, isMerge)
                .setText(R.id.passwordTxt,
                    if (item.radio[0].passwd.isEmpty() || item.radio[0].encrypt.equals("none")) getString(R.string.no_password) else item.radio[0].passwd
                )
                .setGone(R.id.showBtn, item.radio[0].passwd.isNotEmpty() && !item.radio[0].encrypt.equals("none"))
                .addOnClickListener(R.id.contentLayout)
                .setVisible(R.id.delete, getData().indexOf(item) == deleteIndex)
                .addOnClickListener(R.id.deleteIcon)
                .addOnLongClickListener(R.id.itemLayout)
                .setGone(R.id.remindIcon, !item.radio[0].timer.isNullOrEmpty())
        }

        /**
         * Called by showWifiList before setNewData so that numbering starts again at 1 for each
         * loaded list.
         */
        fun setSsidCounter(num: Int) {
            this.ssidCounter = num
        }

        fun getDelete(): Int = deleteIndex

        @SuppressLint("NotifyDataSetChanged")
        fun setDelete(delete: Int) {
            deleteIndex = delete
            notifyDataSetChanged()
        }

    }

    /**
     * The progress message depends on uni_cfg: 0 shows the separating message and any other value
     * shows the deleting message, and the same value is sent as op.
     */
    fun deleteWifi(info: WifiListBean.DataBody) {
        showCustomMsgDialog(
            if (info.radio[0].uni_cfg == 0) R.string.is_aloneing else R.string.is_deleteing
        )
        DelUnbindWifiBody().apply {
            this.sn = this@WifiListActivity.sn
            index = info.index
            op = info.radio[0].uni_cfg
            // One item is added per radio, tagged 0 for the first radio and 1 for the second; the
            // second item is added only when the entry has more than one radio.
            data = ArrayList<DelUnbindWifiBody.DataBody>().apply {
                add(DelUnbindWifiBody.DataBody().apply {
                    id = info.radio[0].id
                    radio = 0
                    ssid = info.radio[0].ssid
                })
                if (info.radio.size > 1) add(DelUnbindWifiBody.DataBody().apply {
                    id = info.radio[1].id
                    radio = 1
                    ssid = info.radio[1].ssid
                })
            }
        }.also {
            presenter.deleteWifi(it)
        }
    }

    /**
     * Hides the progress dialog and reloads, so the list shows the state after deletion.
     */
    override fun onDeleteSuccess(data: Int) {
        hideDialog()
        presenter.loadWifiList(sn)
    }

    override fun showDelayedResult(success: Boolean) {
        // Waits 2000 ms, then on the main thread shows a failure or success toast, hides the
        // progress dialog and reloads the list.
        Observable.timer(2000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                ToastUtils.showToast(if (!success) R.string.DEVDETAIL_FAIL else R.string.delete_success)
                hideDialog()
                presenter.loadWifiList(sn)
            }
    }

    override fun showWifiList(list: List<WifiListBean.DataBody>?) {
        wifiList.clear()
        // row3 needs a non-empty list and no read mode; row4 is shown only when the list is null
        // or empty, while the RecyclerView is hidden.
        mBinding.row3.visibility = if (!list.isNullOrEmpty() && !readMode) View.VISIBLE else View.GONE
        mBinding.row4.visibility = if (!list.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.recyclerView.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
        val normalProductList = mutableListOf<WifiListBean.DataBody>()
        val guestList = mutableListOf<WifiListBean.DataBody>()
        val grayProductList = mutableListOf<WifiListBean.DataBody>()
        var normalCount = 0
        unsyncedCount = 0
        list?.run {
            if (isNotEmpty()) {
                forEach {
                    // normalCount counts every entry whose index is not 3, whatever its group; for
                    // example, indexes 0, 1 and 3 give 2, so row1 stays enabled.
                    if (it.index != 3) normalCount++
                    if (it.radio[0].uni_cfg == 0 && !it.radio[0].isGuest_mode) {
                        normalProductList.add(it)
                        if (!it.isSame) ++unsyncedCount
                    } else if (it.index == 3 || it.radio[0].isGuest_mode) {//访客列表直接拼接
                        grayProductList.add(it)
                    } else {
                        guestList.add(it)
                        if (!it.isSame) ++unsyncedCount
                    }
                }
            }
        }
        wifiList.addAll(normalProductList)
        wifiList.addAll(guestList)
        wifiList.addAll(grayProductList)

        // Adding through row1 is allowed only while fewer than three non-guest entries exist.
        mBinding.row1.isEnabled = normalCount < 3
        adapter?.let {
            //标识未同步的个数，如果个数大于1给未同步的ssid添加序号区分
            it.setSsidCounter(1)
            it.setNewData(wifiList)
        }
    }

    /**
     * On each touch-down while a row is in delete mode, a touch outside that row's delete icon, as
     * judged by ViewUtils.isTouchOutside, clears delete mode. It also returns false without
     * calling super, so no child view receives that touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (adapter == null || adapter?.getDelete() != -1) {
                if (ViewUtils.isTouchOutside(adapter?.getViewByPosition(adapter?.getDelete()
                        ?: 0, R.id.deleteIcon), ev)
                ) {
                    adapter?.setDelete(-1)
                    return false
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
