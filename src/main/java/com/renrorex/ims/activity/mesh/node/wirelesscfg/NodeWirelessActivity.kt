/*
 * Shows a mesh node's wireless networks in a list and lets the user remove one through a bottom
 * option sheet and a confirm dialog. Start-up runs in a fixed order: initActivity reads the intent
 * extras and asks the presenter for the work mode. showWorkMode then records the guest filter and
 * requests the list, and showWirelessList sorts and filters the result before handing it to the
 * adapter. The click listener indexes wirelessList by adapter position, so that field must always
 * be the same list the adapter holds.
 */
package com.renrorex.ims.activity.mesh.node.wirelesscfg

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.IdBean
import com.renrorex.ims.network.bean.NewDevInfo
import com.renrorex.ims.network.bean.NewSingleWirelessBody
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.BottomPopupOption
import app.ui.binding.IncludeListBinding
import app.ui.binding.TwoButtonBinding
import app.db.PrefsStore
import util.createGravityDialog
import util.setMarginsPx
import util.showView
import java.text.Collator
import java.text.RuleBasedCollator
import java.util.Collections
import java.util.Locale

class NodeWirelessActivity : BaseActivity<WirelessCfgPresenter>(), WirelessCfgView {

    /**
     * Inflating also calls setContentView, so the first access, in initActivity, is what installs
     * this layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IncludeListBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var name: String = ""
    private var sn: String = ""
    /**
     * Compared with sn in the adapter: delete buttons can appear only when the shown node is the
     * main node.
     */
    private var mainSn: String = ""
    private var meshId: String = ""
    private var devMode: String = ""
    /**
     * Set by showWorkMode when the mode is 1; while true, entries with guest_mode 1 are dropped
     * from the list.
     */
    private var guestFilter: Boolean = false
    /**
     * When true, taps on item children are ignored, so no delete flow can start.
     */
    private var isLocal: Boolean = false
    /**
     * True when the network mode is 1; it picks the 5 GHz label and hides delete for guest
     * networks.
     */
    private var isMeshSupported = false

    private lateinit var mAdapter: NodeWirelessAdapter
    /**
     * Replaced with a new list on every load; the adapter is first built around the initial empty
     * list.
     */
    private var wirelessList = mutableListOf<NewWirelessInfo>()
    private var popupWindow: PopupWindow? = null

    private fun initListeners() {
        val btnBack: View = binding.includeBar.btnBack
        val btnMenu: View = binding.includeBar.btnMenu
        setOnClickHandlers(btnBack, btnMenu) {
            when (it) {
                btnBack -> onBackPressedDispatcher.onBackPressed()
                btnMenu -> showMenuPopup()
                else -> {}
            }
        }

        // Position indexes wirelessList, which matches the adapter's data only because
        // showWirelessList passes this same list to setNewData.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(isLocal) return@setOnItemChildClickListener
            val wirelessInfo = wirelessList[position]
            showActionOptions(wirelessInfo)
        }
    }

    /**
     * The sheet has a single option, so tapping any position leads to the confirm dialog.
     */
    private fun showActionOptions(wirelessInfo: NewWirelessInfo) {
        val popupStringList = ArrayList<String>()
        popupStringList.add(getString(R.string.delete_wlan))
        val bottomPopupOption = BottomPopupOption(mContext)
        bottomPopupOption.setOptions(popupStringList)
        bottomPopupOption.show()

        bottomPopupOption.setItemClickListener { view, position ->
            bottomPopupOption.dismiss()
            showConfirmDialog(wirelessInfo)
        }
    }

    /**
     * Orders by ssid using English collation rules rather than raw character codes.
     */
    class WirelessSsidComparator : Comparator<NewWirelessInfo> {
        private val collator = Collator.getInstance(Locale.ENGLISH) as RuleBasedCollator
        override fun compare(o1: NewWirelessInfo, o2: NewWirelessInfo): Int {
            return collator.compare(o1.ssid, o2.ssid)
        }
    }

    private fun showConfirmDialog(wirelessInfo: NewWirelessInfo) {
        val messageBuffer = StringBuffer()
        // A null or non-positive id marks an entry that was never saved, so the discard message is
        // used; otherwise the delete message is filled with the ssid and bind_dev_num twice.
        if ((wirelessInfo.id ?: 0) <= 0) {
            messageBuffer.append(getString(R.string.txt_discard_configuration_tip, wirelessInfo.ssid))
        } else {
            messageBuffer.append(getString(R.string.txt_mesh_tip_delete_guest, wirelessInfo.ssid, wirelessInfo.bind_dev_num, wirelessInfo.bind_dev_num))
        }
        // Colours only the first occurrence of the ssid; indexOf returns -1 when it is absent, and
        // the second check is false for an empty ssid, so no span is set in either case.
        val what = messageBuffer.toString().indexOf(wirelessInfo.ssid)
        val ss = SpannableStringBuilder(messageBuffer.toString())
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.txt_color_blue))
        if (what >= 0 && what < what + wirelessInfo.ssid.length) ss.setSpan(colorSpan, what, what + wirelessInfo.ssid.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        createGravityDialog(this, Gravity.CENTER) { dialog ->
            TwoButtonBinding.inflate(layoutInflater).apply {
                contentLayout.setBackgroundResource(R.drawable.bg_white_r5)
                val dpValue = 24f
                val d: Float = RenrorexApplication.context!!.resources.displayMetrics.density
                // Converts 24dp to pixels with +0.5 rounding; at density 2.0 this gives 48.5.
                setMarginsPx(contentLayout, (dpValue * d + 0.5f), (dpValue * d + 0.5f), 0f, 0f)
                textView3.text = getString(R.string.priority_tip)
                textView2.text = ss
                button1.text = getString(R.string.btn_cancel)
                button1.setOnClickListener { dialog.dismiss() }
                button2.text = getString(R.string.btn_confirm)
                button2.setOnClickListener {
                    dialog.dismiss()
                    // The entry's project_id is overwritten before it goes into the request body.
                    wirelessInfo.project_id = NetworkHelper.getInstance().getNetworkType()
                    val singleWirelessBody = NewSingleWirelessBody(
                        NewDevInfo(sn, "mesh", devMode, meshId),
                        listOf(wirelessInfo), 1
                    )
                    // The same id test as above picks the call: positive ids are deleted by id,
                    // anything else goes through saveSingleWirelessCfg.
                    if ((wirelessInfo.id ?: 0) > 0) {
                        presenter.deleteWirelessCfgById(IdBean(listOf(wirelessInfo.id ?: 0)))
                    } else {
                        presenter.saveSingleWirelessCfg(singleWirelessBody)
                    }
                    // The saving dialog stays up until the view's hideLoading calls hideDialog.
                    showSavingDialog()
                }
            }.root
        }.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showMenuPopup() {
        val mView: View = LayoutInflater.from(mContext).inflate(R.layout.popup_wireless_info, null)
        // Full-screen popup; the background drawable together with isOutsideTouchable lets outside
        // touches close it.
        popupWindow = PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow!!.contentView = mView
        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        popupWindow!!.isOutsideTouchable = true

        // Any touch on the content dismisses the popup; returning false leaves the event
        // unconsumed.
        mView.setOnTouchListener { view: View?, motionEvent: MotionEvent? ->
            popupWindow!!.dismiss()
            false
        }
        popupWindow?.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    override fun getContentViewResId(): Int {
        return R.layout.layout_include_list
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // Read before the adapter is built, because convert uses it for labels and delete
        // visibility.
        isMeshSupported = (NetworkHelper.getInstance().getNetMode() == 1)
        intent.extras?.apply {
            name = getString("name", "")
            sn = getString("sn", "")
            mainSn = getString("mainSn", "")
            meshId = getString("meshid", "")
            devMode = getString("devMode", "")
            // Read from the intent rather than the bundle, but only when extras are present.
            isLocal = intent.getBooleanExtra("local", false)
        }
        // The list is requested only after the work mode arrives, so guestFilter is already set
        // when filtering runs.
        presenter.loadWorkMode(mainSn, meshId)
        mAdapter = NodeWirelessAdapter(wirelessList)
        binding.includeBar.apply {
            titleView.text = getString(R.string.txt_wireless_setup, name)
            btnMenu.setImageResource(R.drawable.bt_services_nor)
            btnMenu.showView()
            btnMenu.isEnabled = true
        }
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.empty_view, null))
        mAdapter.bindToRecyclerView(binding.recyclerList)
        initListeners()
    }

    override fun createPresenter(): WirelessCfgPresenter {
        return WirelessCfgPresenter(this)
    }

    override fun showWorkMode(mode: Int) {
        guestFilter = (mode == 1)
        ProjectInfoBody(sn, meshId).project_id = PrefsStore.getCurManageProjectId()
        presenter.loadWirelessList(sn, devMode, "mesh", meshId)
    }

    override fun showWirelessList(wirelessList: List<NewWirelessInfo>) {
        // A fresh list is built, so the old adapter data is not changed while filtering.
        this.wirelessList = ArrayList()
        // Sorts the incoming list in place by ssid; the kept entries are then copied in that
        // order.
        Collections.sort(wirelessList, WirelessSsidComparator())
        for (wirelessInfo in wirelessList) {
            // Guest networks are skipped only while guestFilter is on.
            if (guestFilter && wirelessInfo.guest_mode != null && wirelessInfo.guest_mode == 1) continue
            // Entries tagged guest (guest_tag 1) with status 0 are always skipped, whatever the
            // work mode.
            if (wirelessInfo.guest_tag != null && wirelessInfo.guest_tag == 1 && wirelessInfo.status != null && wirelessInfo.status == 0) continue
            this.wirelessList.add(wirelessInfo)
        }
        mAdapter.setNewData(this.wirelessList)
    }

    override fun hideLoading() {
        hideDialog()
    }

    /**
     * A back press first closes an open menu popup and only then falls through to the normal back
     * handling.
     */
    override fun onBackPressed() {
        if (popupWindow != null && popupWindow!!.isShowing) {
            popupWindow!!.dismiss()
            return
        }
        super.onBackPressed()
    }

    /**
     * Inner class so that convert can read isMeshSupported, sn, mainSn and getString from the
     * activity.
     */
    inner class NodeWirelessAdapter(data: MutableList<NewWirelessInfo>) : BaseQuickAdapter<NewWirelessInfo, BaseViewHolder>(R.layout.item_node_wireless, data) {
        override fun convert(helper: BaseViewHolder, item: NewWirelessInfo) {
            val stringBuffer = StringBuffer()
            stringBuffer.append(getString(R.string.txt_wlan_inband))
            // Radio slots 0, 1 and 2 map to 2.4 GHz, 5 GHz-1 and 5 GHz-2; any further slots are
            // ignored, and a null radio throws. A "、" goes before a band only if a lower band was
            // listed; for radio [0,1,1] the text is the prefix, then 5 GHz-1, "、" and 5 GHz-2.
            for (i in item.radio!!.indices) {
                if (i == 0) {
                    if (item.radio!![i] == 1) stringBuffer.append(getString(R.string.txt_2_4ghz))
                }
                if (i == 1) {
                    if (item.radio!![i] == 1) stringBuffer.append(if (item.radio!![0] == 1) "、" else "").append(getString(if (isMeshSupported) R.string.txt_5ghz1_mesh else R.string.txt_5ghz1))
                }
                if (i == 2) {
                    // a single separator when any lower band is already listed
                    if (item.radio!![i] == 1) stringBuffer.append(if (item.radio!![0] == 1 || item.radio!![1] == 1) "、" else "").append(getString(R.string.txt_5ghz2))
                }
            }
            // Type 1 shows the inside icon; every other type shows the outside icon.
            val isMaster = item.type == 1
            // Delete is offered only on the main node, and not for guest networks when mesh mode
            // is on; setGone shows the button when this is true.
            val supportDelete = (!isMeshSupported || item.guest_mode != 1) && (sn == mainSn)
            helper.setText(R.id.tv_wireless_ssid, item.ssid)
                .setText(R.id.tv_wireless_band, stringBuffer.toString())
                .setGone(R.id.iv_wireless_lock, item.encrypt == null || item.encrypt != 0)
                .setGone(R.id.iv_wireless_guest, item.guest_mode == 1)
                .setImageResource(R.id.iv_wireless_inout, if (isMaster) R.drawable.wireless_inside else R.drawable.wireless_outside)
                .setGone(R.id.btn_delete, supportDelete)
                .addOnClickListener(R.id.btn_delete)
        }

    }
}
