/*
 * Shows the cloud Wi-Fi list in a RecyclerView and lets the user add, open, delete and reveal
 * entries, and clear Wi-Fi set locally on devices. The presenter reports back through the
 * IWifiManageNew callbacks: cloud results fill wifiInfo and the adapter, and local results reset
 * and recompute the local* fields, which the two clear dialogs then read. After the first add
 * returns under ADD_FIRST_CODE, local Wi-Fi is fetched again with isShow true, and that result
 * opens the add-clear dialog. The adapter's deletePos links the long press, touch dispatch and
 * delete confirmation.
 */
package com.renrorex.ims.activity.router.wifimanage

import app.ui.binding.ButtonBarBinding
import app.ui.binding.ListScreenBinding
import app.ui.binding.TwoButtonBinding
import log.Logger
import app.util.ViewUtils
import util.createGravityDialog
import util.isDefaultSsid
import util.setMarginsPx
import util.toggleTextVisibility
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.guest.GuestNetworkActivity
import com.renrorex.ims.activity.router.smartwifi.SmartWiFiActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.LocalWifiList
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter

class WifiManageNewActivity : BaseActivity<WifiManageNewPresenter>(),
    IWifiManageNew {
    /**
     * The first access inflates the layout and also calls setContentView with its root, so the
     * view is attached by whichever code reads mBinding first.
     */
    private val mBinding: ListScreenBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Holds the same list the adapter shows, since replaceData is given this list. Click positions
     * index into it directly, so it must stay in the adapter's order.
     */
    private val wifiInfo: MutableList<NewWirelessInfo> = mutableListOf()
    /**
     * Its deletePos is -1 when no row is in delete mode, or the position of the row last
     * long-pressed.
     */
    private val mAdapter = WifiNewAdapter(mutableListOf())
    /**
     * Passed as the request code for an add only while hasWholeEffect is false; onActivityResult
     * reacts to this code alone.
     */
    private val ADD_FIRST_CODE = 105
    /**
     * Stays true when there are no local radios, and turns false at the first local SSID that
     * isDefaultSsid rejects.
     */
    private var isAllDefault = true
    /**
     * Counts every radio1 and radio2 entry across all local devices; for example, two devices with
     * 2 and 1 entries give 3.
     */
    private var localSsidNum = 0
    /**
     * Serial numbers of devices that may be cleared; the clear dialogs send this list, and
     * subtitleText is enabled only when it is non-empty.
     */
    private val localSnList: MutableList<ClearDevBean> = mutableListOf()
    /**
     * SSID of the first local radio flagged first_nw, or empty if there is none.
     */
    private var localNetSsid: String = ""
    private var localException = false
    private var localChildNode = false
    /**
     * Read from the "pageNet" extra; it picks the pageSize that onBackPressed passes to the router
     * main screen.
     */
    private var fromNet = false
    /**
     * True when any cloud entry has guest_tag 0 and tag 1; it switches the add request code to 0.
     */
    private var hasWholeEffect = false

    /**
     * 获取指定位置子视图
     *
     * @param position 当前位置
     * @param viewId   viewId
     * @return T
     */
    private inline fun <reified T : View> getViewAt(position: Int, viewId: Int): T? {
        // Adapter positions include header rows, so the header count is added to the data
        // position. For example, with one header, data row 0 is looked up at position 1. The as?
        // cast yields null rather than throwing when the view is missing or of another type.
        return mAdapter.getViewByPosition(
            mBinding.recyclerView,
            position + mAdapter.headerLayoutCount,
            viewId
        ) as? T
    }

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.windowBackground)
        // Defaults to false when the extra is absent.
        fromNet = intent.getBooleanExtra("pageNet", false)
        with(mBinding) {
            includedItemBinding.run {
                firstText.text = getString(R.string.NG_O2_WIFI_title)
                firstButton.setOnClickListener { view: View? -> onBackPressed() }
            }
            recyclerView.layoutManager = LinearLayoutManager(this@WifiManageNewActivity)
            recyclerView.adapter = mAdapter
            // Stays disabled until either cloud callback runs, because both of them enable it
            // again.
            primaryButton.isEnabled = false
            // Shows five placeholder rows built from the skeleton layout. The listed IDs are
            // skipped by the filter.
            recyclerView.skeletonAttach {
                setLayoutId(R.layout.layout_skeleton_wifimanage_list)
                setItemCount(5)
                addIdFilter(
                    ViewFilter.FilterType.IGNORE_SELF,
                    R.id.lbl_otherinfo,
                    R.id.linearLayout,
                    R.id.tvNoMore,
                    R.id.ll_footer,
                    R.id.ll_clear,
                    R.id.ivAdd,
                    R.id.v_line
                )
                // Gives the password and guest tag views sample text while the skeleton is shown.
                setOnChildListener { target: View ->
                    val viewId = target.id
                    if (viewId == R.id.lbl_WifiPasswd) {
                        (target as TextView).text = "12345678"
                    } else if (viewId == R.id.tvGuestTag) {
                        (target as TextView).text = "骨架屏wifi名称占位"
                    }
                }
            }.show()
            initEvent()
        }
    }

    /**
     * 事件
     */
    private fun initEvent() {
        with(mBinding) {
            // Enabled or disabled in getLocalWifiSuccess, depending on whether any device
            // qualifies for clearing.
            subtitleText.setOnClickListener { showClear() }
            arrayOf<View>(
                secondaryButton,
                primaryButton
            ).forEach {
                it.setOnClickListener {
                    // At 37 or more entries, a warning is shown and nothing opens.
                    if (wifiInfo.size >= 37) {
                        ToastUtils.showWarning(R.string.ipc_router_slave_most)
                        return@setOnClickListener
                    }
                    val bundle1 = Bundle()
                    // Operation 3 goes with a new entry whose vlan_id is 0; rows of existing
                    // entries open with operation 2 instead.
                    bundle1.putSerializable("key_wifi_op", 3)
                    bundle1.putSerializable(
                        "key_wifi_info", NewWirelessInfo().apply {
                            vlan_id = 0
                        }
                    )
                    // Only ADD_FIRST_CODE triggers the local Wi-Fi follow-up in onActivityResult,
                    // so code 0 opens the editor with no follow-up.
                    toNextActivityForResult(
                        WifiEditNewActivity::class.java,
                        bundle1,
                        if (hasWholeEffect) 0 else ADD_FIRST_CODE
                    )
                }
            }
            mAdapter.apply {
                setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                    when (view!!.id) {
                        R.id.iv_delete -> {
                            showDelete(wifiInfo[position])
                        }
                        R.id.layout_wifi_item -> {
                            // Checked before guest_tag, so an entry with identifier 2 opens the
                            // smart Wi-Fi screen whatever its guest tag is.
                            if (wifiInfo[position].identifier == 2) {
                                toNextActivity(SmartWiFiActivity::class.java)
                                return@setOnItemChildClickListener
                            }
                            val guestTag = wifiInfo[position].guest_tag
                            // A null or non-1 guest_tag falls through to the editor for the entry.
                            if (guestTag != null && guestTag == 1) {
                                toNextActivity(
                                    GuestNetworkActivity::class.java,
                                    Bundle()
                                )
                                return@setOnItemChildClickListener
                            }
                            val bundle = Bundle()
                            bundle.run {
                                // Empty serial and mode values are passed under the detail
                                // screen's keys.
                                putString(ApDetailActivity.KEY_HELPER.snKey, "")
                                putString(ApDetailActivity.KEY_HELPER.modeKey, "")
                                putSerializable(
                                    "key_wifi_op",
                                    2
                                )
                                putSerializable(
                                    "key_wifi_info",
                                    wifiInfo[position]
                                )
                            }
                            toNextActivity(
                                WifiEditNewActivity::class.java,
                                bundle
                            )
                        }
                        // Toggles the password of the tapped row only; if either view can't be
                        // found, nothing happens.
                        R.id.iv_password -> {
                            val ivEye = getViewAt<ImageView>(position, R.id.iv_password)
                            val tvPassword = getViewAt<TextView>(position, R.id.tv_pwd)
                            if (ivEye != null && tvPassword != null) ivEye.toggleTextVisibility(tvPassword)
                        }
                    }
                }
                // Records the pressed row as the one in delete mode, which dispatchTouchEvent
                // later checks.
                setOnItemChildLongClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
                    mAdapter.deletePos = position
                    // Returns true, so the long press is consumed and the row's click does not
                    // also fire.
                    true
                }
            }
        }
    }

    /**
     * 全量wifi清理客户端提示
     */
    private fun showAddClear(ssid: String = "") {
        // Builds the prompt shown after the first cloud Wi-Fi is added, with the local first_nw
        // SSID, or else the given ssid, in the primary colour.
        val content: StringBuffer = StringBuffer().append(getString(R.string.sure_add_cloud_wifi, ssid))
        val localContent =
            if (localNetSsid.isEmpty()) ssid else localNetSsid
        val blueSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        val builder = SpannableStringBuilder(content.toString())
        val index = content.toString().indexOf(localContent)
        // The test passes only when the text is found and is non-empty. For example, a match at 4
        // with length 3 checks 4 in 0 until 7, which is true, so characters 4–6 are coloured. A
        // miss (-1) fails, and an empty string gives 0 until 0, an empty range.
        if (index in 0 until index + localContent.length) {
            builder.setSpan(
                blueSpan,
                index,
                index + localContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        createGravityDialog(this, Gravity.CENTER) { dialog ->
            val binding = ButtonBarBinding.inflate(layoutInflater)
            binding.apply {
                // This text is both appended to the message and searched for later, so the two
                // must stay identical for the link to be placed.
                var text =
                    "${getString(R.string.my_over_router)}(${localSsidNum})>"
                var sb: StringBuffer = StringBuffer()
                sb.append(getString(R.string.multipleAPClearDes))
                sb.append("\n")
                    .append(getString(R.string.clean_content_tip_1))
                    .append(text)
                sb.append("\n")
                    .append(getString(R.string.cleare_content_tip_2))
                labelOne.visibility = View.VISIBLE
                // A third tip appears only when some local radios are on offline, manage_mode 2 or
                // unedited devices. Both conditions give tip 1x, only unedited devices give 2x,
                // and only the other case gives 3x.
                if (localException || localChildNode) {
                    sb.append("\n3. ")
                    if (localException && localChildNode)
                        sb.append(getString(R.string.clean_content_tip_1x))
                    else if (localChildNode)
                        sb.append(getString(R.string.clean_content_tip_2x))
                    else sb.append(getString(R.string.clean_content_tip_3x))
                }
                val ssb = SpannableString(sb.toString())
                val indexText = ssb.toString().indexOf(text)
                // The text was appended above, so it is normally found, and the clickable span
                // covers exactly that text.
                if (indexText in 0 until indexText + text.length) {
                    ssb.setSpan(
                        object : ClickableSpan() {
                            // Opens the local Wi-Fi screen and closes the dialog.
                            override fun onClick(widget: View) {
                                this@WifiManageNewActivity.toNextActivity(WifiManageLocalActivity::class.java)
                                dialog.dismiss()
                            }

                            // Keeps the link in the primary colour with no underline.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = this@WifiManageNewActivity.resources.getColor(R.color.colorPrimary)
                                ds.isUnderlineText = false
                            }
                        },
                        indexText, indexText + text.length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                actionPanel.setBackgroundResource(R.drawable.dialog_bg_normal)
                // Converts 24 dp to pixels, adding 0.5 for rounding; at density 3 that is 72.5.
                actionPanel.setMarginsPx(
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    0f,
                    0f
                )
                labelThree.text = getString(R.string.local_wifi_name)
                labelTwo.text = builder
                // LinkMovementMethod is what lets the ClickableSpan receive taps, and a
                // transparent highlight hides the press colour.
                labelOne.movementMethod = LinkMovementMethod.getInstance()
                labelOne.setText(ssb, TextView.BufferType.SPANNABLE)
                labelOne.highlightColor = Color.TRANSPARENT
                negativeButton.apply {
                    this.text = getString(R.string.more_delete)
                    setOnClickListener {
                        // This button sends a clear request for every collected device serial; the
                        // positive button only closes the dialog.
                        presenter.clearLocal(ClearLocalBean(
                            localSnList,
                            1,
                            true
                        ))
                        dialog.dismiss()
                    }
                }
                positiveButton.apply {
                    this.text = getString(R.string.ip_setting_dialog_ok_btn)
                    setOnClickListener { dialog.dismiss() }
                }
            }
            binding.root
        }.show()
    }

    /**
     * 云端wifi清理客户端提示
     */
    private fun showClear(ssid: String = "") {
        // The message depends on the local state. A first_nw SSID names that SSID. Otherwise,
        // all-default SSIDs and any non-default SSID each give a different text, both with the
        // count.
        val content: StringBuffer = StringBuffer()
        if (localNetSsid.isNotEmpty()) {
            content.append(getString(R.string.sure_choice, localNetSsid))
        } else {
            if (isAllDefault)
                content.append(
                    getString(
                        R.string.sure_cloud_wifi,
                        localSsidNum
                    )
                )
            else content.append(getString(R.string.sure_cloud_error, localSsidNum))
        }
        // Called from subtitleText with no argument, so when no first_nw SSID exists this is empty
        // and no colour span is added.
        val localContent =
            if (localNetSsid.isEmpty()) ssid else localNetSsid
        val blueSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        val builder = SpannableStringBuilder(content.toString())
        val index = content.toString().indexOf(localContent)
        if (index in 0 until index + localContent.length) {
            builder.setSpan(
                blueSpan,
                index,
                index + localContent.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        createGravityDialog(this, Gravity.CENTER) { dialog ->

            val binding = TwoButtonBinding.inflate(layoutInflater)
            binding.apply {
                // Same three-way choice of tip as in showAddClear, here with a shared prefix.
                if (localException || localChildNode) {
                    textView1.visibility = View.VISIBLE
                    if (localException && localChildNode)
                        textView1.text =
                            getString(R.string.clean_content_tip) + getString(R.string.clean_content_tip_1x)
                    else if (localChildNode)
                        textView1.text =
                            getString(R.string.clean_content_tip) + getString(R.string.clean_content_tip_2x)
                    else textView1.text =
                        getString(R.string.clean_content_tip) + getString(R.string.clean_content_tip_3x)
                }
                contentLayout.setBackgroundResource(R.drawable.dialog_bg_normal)
                contentLayout.setMarginsPx(
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    0f,
                    0f
                )
                textView3.text = getString(R.string.title_tip)
                textView2.text = builder
                button2.apply {
                    text = getString(R.string.confirm)
                    setOnClickListener {
                        // Sends the same clear request as showAddClear's delete button.
                        presenter.clearLocal(ClearLocalBean(
                            localSnList,
                            1,
                            true
                        ))
                        dialog.dismiss()
                    }
                }
                button1.apply {
                    text = getString(R.string.cancel)
                    setOnClickListener { dialog.dismiss() }
                }
            }
            binding.root
        }.show()
    }

    /**
     * 删除wifi
     */
    private fun showDelete(data: NewWirelessInfo) {
        // A first_nw entry and a tag 1 entry each get their own message. Any other entry names the
        // SSID and passes bind_dev_num as the second and third format arguments.
        val content: StringBuffer = StringBuffer()
        if (data.first_nw == true)
            content.append(getString(R.string.sure_choice, data.ssid))
        else if (data.tag == 1)
            content.append(getString(R.string.wifi_local, data.ssid))
        else content.append(
            getString(
                R.string.wifi_del_dess,
                data.ssid,
                data.bind_dev_num,
                data.bind_dev_num
            )
        )
        val blueSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
        val builder = SpannableStringBuilder(content.toString())
        val index = content.toString().indexOf(data.ssid)
        // The SSID is coloured only where it occurs in the message, using the same range test as
        // the other dialogs.
        if (index in 0 until index + data.ssid.length) {
            builder.setSpan(
                blueSpan,
                index,
                index + data.ssid.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        createGravityDialog(this, Gravity.CENTER) { dialog ->

            val binding = TwoButtonBinding.inflate(layoutInflater)
            binding.apply {
                contentLayout.setBackgroundResource(R.drawable.dialog_bg_normal)
                contentLayout.setMarginsPx(
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    RenrorexApplication.getAppContext()!!.resources.displayMetrics.density * 24f + 0.5f,
                    0f,
                    0f
                )
                textView3.text = getString(R.string.title_delete_wifi)
                textView2.text = builder
                // Entries with setTiming show an extra note about being temporary.
                if (data.setTiming) {
                    textView1.visibility = View.VISIBLE
                    textView1.text = getString(R.string.wifi_temporary)
                }
                button2.apply {
                    text = getString(R.string.confirm)
                    setOnClickListener {
                        // Leaves delete mode before sending the request; a null id is sent as 0.
                        mAdapter.deletePos = -1
                        presenter.deleteCloudWifi(data.id ?: 0)
                        dialog.dismiss()
                    }
                }
                button1.apply {
                    text = getString(R.string.cancel)
                    setOnClickListener { dialog.dismiss() }
                }
            }
            binding.root
        }.show()
    }

    /**
     * 点击外面消失
     *
     * @param ev TouchEvent
     * @return Boolean
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While a row is in delete mode, a touch outside its delete icon leaves delete mode, and
        // a touch on the icon goes through so the icon's click fires.
        if (ev.action == MotionEvent.ACTION_DOWN && mAdapter.deletePos != -1) {
            // Looked up at deletePos as stored, without adding the header count.
            val ivDel =
                mAdapter.getViewByPosition(mBinding.recyclerView, mAdapter.deletePos, R.id.iv_delete)
            if (!ViewUtils.isTouchInside(ivDel, ev)) {
                mAdapter.deletePos = -1
            }
            // Either way the event continues to super, so the touch still reaches its target.
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_wifi_manage
    }

    override fun createPresenter(): WifiManageNewPresenter {
        return WifiManageNewPresenter(this)
    }

    /**
     * Does not call super. It always opens the router main screen, with pageSize 0 when entered
     * from the "pageNet" path and 2 otherwise.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putInt("pageSize", if (fromNet) 0 else 2)
        toNextActivity(RouterMainActivity::class.java, bundle)
    }

    /**
     * On failure the list and the adapter are emptied and the empty indicator shows; the add
     * button is enabled again.
     */
    override fun getCloudWifiFailed(code: Int) {
        hideSkeleton()
        with(mBinding) {
            primaryButton.isEnabled = true
            wifiInfo.clear()
            mAdapter.replaceData(wifiInfo)
            secondIndicatorLayout.visibility = View.VISIBLE
            firstIndicatorLayout.visibility = View.GONE
        }
        Logger.e("getCloudWifiFailed:$code")
    }

    override fun getCloudWifiSuccess(result: NewWirelessCfg) {
        hideSkeleton()
        with(mBinding) {
            primaryButton.isEnabled = true
            // Reset before the scan so a value from an earlier load cannot carry over.
            hasWholeEffect = false
            wifiInfo.clear()
            wifiInfo.addAll(result.data)
            // Sorts by id, highest first, with a null id counted as 0; for example, ids 3, null, 7
            // become 7, 3, null.
            wifiInfo.sortWith { o1: NewWirelessInfo, o2: NewWirelessInfo -> (o2.id ?: 0).compareTo(o1.id ?: 0) }
            // The labelled return leaves the run block, ending the scan once the flag is set.
            run {
                wifiInfo.forEach { data ->
                    if (hasWholeEffect) {
                        return@run
                    }
                    if (data.guest_tag != null && data.guest_tag!! == 0 && data.tag == 1) hasWholeEffect =
                        true
                }
            }
            // With no entries, the empty indicator is shown and the list area and clear link are
            // hidden; otherwise the reverse.
            secondIndicatorLayout.visibility =
                if (result.data.isEmpty()) View.VISIBLE else View.GONE
            firstIndicatorLayout.visibility =
                if (result.data.isEmpty()) View.GONE else View.VISIBLE
            subtitleText.visibility = if (result.data.isEmpty()) View.GONE else View.VISIBLE
            primaryButton.isEnabled = true
            mAdapter.replaceData(wifiInfo)
        }
    }

    override fun getLocalWifiFailed(code: Int) {
        Logger.e("getLocalWifiFailed:$code")
    }

    override fun deleteFailed(code: Int) {
        Logger.e("clearLocalFailed: $code")
    }

    override fun deleteSuccess() {
        ToastUtils.showSuccess(R.string.public_success)
        // Calls onResume directly after the success toast.
        onResume()
    }

    override fun getLocalWifiSuccess(result: LocalWifiList, isShow: Boolean, ssid: String) {
        with(mBinding) {
            // Every local field is reset first, so repeated results replace the earlier state
            // instead of adding to it.
            localSnList.clear()
            isAllDefault = true
            localSsidNum = 0
            localNetSsid = ""
            localException = false
            localChildNode = false
            // A device qualifies for clearing when its status is not 0, its manage_mode is not 2,
            // it is edited and it has at least one radio entry. For example, status 1, mode 1,
            // edited, with two radio1 entries, is added and adds 2 to the count.
            result.data.forEach { data ->
                if ((data.status != 0)
                    && data.manage_mode != 2
                    && data.edited
                    && (data.info.radio1.isNotEmpty() || data.info.radio2.isNotEmpty())
                ) {
                    localSnList.add(ClearDevBean(data.sn, ""))
                }
                // Any device with radios that has status 0 or manage_mode 2 sets the flag,
                // whatever its edited state.
                if (((data.status == 0) || data.manage_mode == 2) && (data.info.radio1.isNotEmpty() || data.info.radio2.isNotEmpty()))
                    localException = true
                if (!data.edited && (data.info.radio1.isNotEmpty() || data.info.radio2.isNotEmpty()))
                    localChildNode = true
                // radio1 is scanned before radio2 on each device, in result order, so localNetSsid
                // takes the first first_nw SSID met in that order.
                data.info.radio1.forEach { radio ->
                    if (isAllDefault) {
                        if (!isDefaultSsid(radio.ssid)) {
                            isAllDefault = false
                        }
                    }
                    localSsidNum++
                    if (radio.first_nw && localNetSsid.isEmpty()) {
                        localNetSsid = radio.ssid
                    }
                }
                data.info.radio2.forEach { radio ->
                    if (isAllDefault) {
                        if (!isDefaultSsid(radio.ssid)) {
                            isAllDefault = false
                        }
                    }
                    localSsidNum++
                    if (radio.first_nw && localNetSsid.isEmpty()) {
                        localNetSsid = radio.ssid
                    }
                }
            }

            // The local section is shown only if at least one local radio exists.
            linearLayout.visibility = if (localSsidNum > 0) View.VISIBLE else View.GONE
            subtitleText.isEnabled = localSnList.size > 0
            footerText.also { footText ->
                "${getString(if (isAllDefault) R.string.existing_local_allDefault_ssid else R.string.existing_local_not_allDefault, localSsidNum)} ${
                    getString(
                        R.string.local_wifi_clear
                    )
                }".also { content ->
                    val highlight = getString(R.string.local_wifi_clear)
                    val blueSpan = ForegroundColorSpan(footText.resources.getColor(R.color.colorPrimary))
                    val footSpan = SpannableStringBuilder(content)
                    // The content ends with the highlight string, so indexOf finds it; an earlier
                    // copy of that text would be coloured instead.
                    var index = content.indexOf(highlight)
                    footSpan.setSpan(blueSpan, index, index + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                    footText.movementMethod = LinkMovementMethod.getInstance()
                    footText.setText(footSpan, TextView.BufferType.SPANNABLE)
                    footText.highlightColor = Color.TRANSPARENT
                    // These listeners are set again on each result, replacing the earlier ones.
                    arrayOf<View>(
                        linearLayout,
                        footText
                    ).forEach { it.setOnClickListener { toNextActivity(WifiManageLocalActivity::class.java) } }
                    // The dialog opens only when the caller asked for it.
                    if (isShow) showAddClear(ssid)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from an add started with ADD_FIRST_CODE is handled.
        if (requestCode == ADD_FIRST_CODE && resultCode == Activity.RESULT_OK) {
            // Refetches only when some device qualifies for clearing and no first_nw SSID is
            // known. The SSID returned by the editor is passed on; if the extra is missing,
            // toString on null gives the text "null".
            if (localSnList.size > 0 && localNetSsid.isEmpty()) {
                presenter.getLocalWifi(true, data?.getStringExtra("key_wifi_ssid").toString())
            }
        }
    }
}
