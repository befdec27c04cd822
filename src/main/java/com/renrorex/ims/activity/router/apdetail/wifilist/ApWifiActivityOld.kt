/*
 * Lists a device's wireless configurations and lets the user delete one. initActivity reads the
 * serial from the intent, asks WifiListPresenter to load the configs for the current managed
 * project, and binds WifiAdapter to the RecyclerView. The presenter calls back into
 * showWirelessList, which switches between the empty text and the list and hands the rows to the
 * adapter. A long press marks a row as the one showing its delete panel through the adapter's
 * delete index, and dispatchTouchEvent clears that mark on a press elsewhere. Tapping a row's
 * imageViewHide sends a delete-type save request.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist

import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.PrefsStore
import app.ui.binding.ListBinding
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ProjectInfoBody
import com.renrorex.ims.network.bean.WirelessCfgBean.WirelessCfg
import com.renrorex.ims.network.bean.WirelessCfgBody

class ApWifiActivityOld : BaseActivity<WifiListPresenter>(), WifiListView {

    private lateinit var mBinding: ListBinding

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    private var sn: String? = null
    private var wifiList: List<WirelessCfg>? = null
    private var wifiAdapter: WifiAdapter? = null

    override fun showWirelessList(list: List<WirelessCfg?>?) {
        wifiList = list as List<WirelessCfg>?
        val isEmpty = wifiList.isNullOrEmpty()
        // A null or empty list shows emptyText and hides listLayout and the RecyclerView; any rows
        // reverse all three.
        mBinding.emptyText.isVisible = isEmpty
        mBinding.listLayout.isGone = isEmpty
        mBinding.recyclerView.isVisible = !isEmpty
        wifiAdapter?.setNewData(wifiList)
    }

    /**
     * click other place to cancel delete
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // delete is -1 when no row shows its delete panel; otherwise it holds that row's
            // adapter position.
            if (wifiAdapter?.delete != -1) {
                val deleteView =
                    wifiAdapter?.getViewByPosition(wifiAdapter!!.delete, R.id.linearLayoutDel)
                // A press outside the open delete panel only closes it. Returning false without
                // calling super keeps the press from reaching any child view.
                if (ViewUtils.isTouchOutside(deleteView, ev)) {
                    wifiAdapter?.delete = -1
                    return false
                } else return super.dispatchTouchEvent(ev)
            } else return super.dispatchTouchEvent(ev)
        } else return super.dispatchTouchEvent(ev)
    }

    override fun createPresenter(): WifiListPresenter =
        WifiListPresenter(this)

    override fun getContentViewResId(): Int =
        R.layout.list

    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.white)
        mBinding = ListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        titleView = findViewById(R.id.titleTextView)
        backButton = findViewById(R.id.backButton)

        titleView?.text = getString(R.string.lable_wifi_list)

        // sn stays null if the extra is missing, and it is passed as is into the load body and
        // into delete bodies.
        sn = intent.getStringExtra("sn")

        val body = ProjectInfoBody(sn, null)
        body.project_id = PrefsStore.getCurManageProjectId()
        presenter.loadWirelessConfig(body)

        // The adapter is built after the load request is made; showWirelessList reaches it only
        // through wifiAdapter?. and replaces its rows with setNewData.
        wifiAdapter = WifiAdapter(wifiList)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        wifiAdapter!!.bindToRecyclerView(mBinding.recyclerView)

        setClickListener()
    }

    override fun dismissLoading() {
        hideDialog()
    }

    fun setClickListener() {
        backButton?.setOnClickListener {
            onBackPressed()
        }

        wifiAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val wifiCfg: WirelessCfg = adapter.getItem(position) as WirelessCfg

            when (view.id) {
                R.id.imageViewHide -> {
                    //Delete
                    val body = WirelessCfgBody()
                    body.id = wifiCfg.id
                    body.radio = wifiCfg.radio
                    body.type = 1
                    body.projectid = PrefsStore.getCurManageProjectId()
                    body.mesh_id = null
                    body.sn = sn
                    // The dialog text depends on the row's type: type 1 uses str_confirmdel and
                    // any other type uses str_delhotspotwarning. The same type == 1 test is passed
                    // to saveWirelessConfig.
                    showCustomMsgDialog(if (wifiCfg.type != 1) R.string.str_delhotspotwarning else R.string.str_confirmdel)
                    presenter.saveWirelessConfig(body, wifiCfg.type == 1)
                    // Resetting delete through its setter hides any open delete panel and redraws
                    // the list.
                    wifiAdapter!!.delete = -1
                }
            }
        }

        wifiAdapter?.setOnItemChildLongClickListener { _, _, position ->
            wifiAdapter!!.delete = position
            false
        }
    }

    inner class WifiAdapter(list: List<WirelessCfg>?) :
        BaseQuickAdapter<WirelessCfg, BaseViewHolder>(R.layout.item_wifi_list, list) {
        /**
         * The setter calls notifyDataSetChanged, so every visible row rebinds and convert works
         * out again which row shows linearLayoutDel.
         */
        var delete: Int = -1
            set(value) {
                field = value
                this@WifiAdapter.notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder, item: WirelessCfg) {
            val stringBuffer = StringBuffer()
            // radio 0 labels the row with str_2_4g; any other value, for example 1, uses str_5_2.
            if (item.radio == 0) {
                stringBuffer.append(getString(R.string.str_2_4g))
            } else {
                stringBuffer.append(getString(R.string.str_5_2))
            }

            // linearLayoutDel shows only on the row whose index in mData equals delete. For
            // example, delete = 2 shows it on the third row and -1 shows it on none. indexOf
            // matches by equals, so of two equal items only the first can show it. The guest icon
            // is hidden when guest_mode is 1.
            helper.setText(R.id.textViewSSID, item.ssid)
                .setText(R.id.textViewSecurity, stringBuffer.toString())
                .setImageResource(
                    R.id.imageViewUnlock,
                    if (item.is_lock == 1) R.mipmap.icon_active_password else R.mipmap.icon_lock
                )
                .setImageResource(
                    R.id.imageViewHide,
                    if (item.type == 1) R.mipmap.icon_no_hidepassword else R.mipmap.icon_hidepassword
                )
                .setImageResource(
                    R.id.imageViewEncrypted,
                    if (item.type == 0) R.mipmap.icon_encrypte_none else R.mipmap.icon_encrypte
                )
                .setGone(R.id.imageViewGuest, item.guest_mode == 1)
                .setVisible(R.id.linearLayoutDel, mData.indexOf(item) == delete)
                .addOnClickListener(R.id.imageViewHide)
                .addOnLongClickListener(R.id.linearLayoutLeft)
        }
    }
}
