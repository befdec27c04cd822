/*
 * Shows saved bridge test records as a list where each record can be renamed, opened as a result
 * page, multi-selected and deleted, or all of them cleared. The activity registers itself as the
 * Realm change listener when it queries LocalDbManager, so renames and deletions go straight to
 * the database and the list is refreshed only through onChange. The nested Adapter holds the
 * selection state: a selection-mode flag and a list of checked data positions. The title menu,
 * long presses and item clicks change that state, and setDelete mirrors the checked count onto the
 * delete button.
 */
package com.renrorex.ims.activity.tool.bridge

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.RecyclerListBinding4
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.bridge.ptp.PtpMatchActivity
import com.renrorex.ims.activity.tool.bridge.ptps.PtpsMatchActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.bridge.PtpMatchBean
import com.renrorex.ims.network.bean.bridge.PtpsMatchBean
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import app.db.LocalDbManager
import dialog.DialogCustomView
import dialog.PopupDialog
import io.realm.RealmChangeListener
import io.realm.RealmResults
import log.Logger
import app.util.JsonSerializer
import app.util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Acts as its own RealmChangeListener, so any database change to the queried bridge results
 * re-renders the screen.
 */
class BridgeHistoryActivity : BaseActivity<BasePresenter<*>>(), RealmChangeListener<RealmResults<BridgeDB>> {
    override fun getContentViewResId(): Int {
        return R.layout.activity_bridge_history
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    var textTitle: TextView? = null
    var tvMenu: TextView? = null
    private lateinit var mBinding: RecyclerListBinding4
    /**
     * Created with the activity; its checkList positions index directly into list, so both must
     * describe the same data.
     */
    var mAdapter = Adapter()
    /**
     * Replaced wholesale on each change notification; the click handlers read list[position], so
     * it has to stay the same list the adapter shows.
     */
    var list: List<BridgeDB> = ArrayList()
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        mBinding = RecyclerListBinding4.inflate(layoutInflater)
        setContentView(mBinding.root)
        textTitle = findViewById(R.id.text_title)
        tvMenu=findViewById(R.id.textView_menu)
        tvMenu?.setText(R.string.bridge_select)
        textTitle?.setText(R.string.bridge_history)
        tvMenu?.setVisibility(View.VISIBLE)
        tvMenu?.setEnabled(true)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The footer text is removed from headerLayout before it becomes the adapter header,
        // because an Android view can have only one parent.
        mAdapter.bindToRecyclerView(mBinding.recyclerView)
        mBinding.headerLayout.removeView(mBinding.footerText)
        mAdapter.setHeaderView(mBinding.footerText)
        val backview = findViewById<ImageButton>(R.id.imageButton_back)
        backview.setOnClickListener { view -> onBackPressed() }
        // Toggles selection mode: leaving it clears all checks (the 0 is ignored when the flag is
        // false), and entering it passes -1 so nothing starts checked.
        tvMenu?.setOnClickListener(View.OnClickListener {
            if(mAdapter.getCheckStatus()){
                mAdapter.setCheck(false,0)
                setDelete()
                tvMenu?.setText(R.string.bridge_select)
                mBinding.bodyLayout.visibility=View.GONE
            }else{
                mAdapter.setCheck(true,-1)
                setDelete()
                tvMenu?.setText(R.string.bridge_cancel)
                mBinding.bodyLayout.visibility=View.VISIBLE
            }
        })
        mBinding.titleText.setOnClickListener {
            clearWarning()
        }
        // Turns each checked position into that record's testTime, which is the key used for
        // deletion; with nothing checked the click does nothing.
        mBinding.valueText.setOnClickListener{
            val datas = ArrayList<Long>()
            for (i in mAdapter.checkList) {
                datas.add(list[i].testTime)
            }
            if (datas.isNullOrEmpty()) {

                return@setOnClickListener
            } else {
                // Clears the checks but keeps selection mode on, so the user can go on picking
                // records once the database change refreshes the list.
                mAdapter.checkList.clear()
                setDelete()
                ToastUtils.showToast(R.string.fail)
                LocalDbManager.getInstance().deleteBridgesByTestTimes(datas.toTypedArray())
            }
        }

        // later changes to the stored history arrive through onChange
        list = LocalDbManager.getInstance().queryBridges(this)
        showHistory()
        // Selection mode changes what a tap does: on the row it toggles the check, and on the
        // title or edit button it is ignored; outside selection mode these open the result page or
        // the rename dialog.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val db = list[position]
            when (view.id) {
                R.id.layout_content -> if (mAdapter.getCheckStatus()) {
                    mAdapter.addCheck(position)
                    setDelete()
                } else {
                    jumpResultPage(db)
                }

                R.id.textView_title, R.id.imageButton_edit ->
                    if (mAdapter.getCheckStatus()) {
                        return@setOnItemChildClickListener
                    } else {
                        editLocation(db)
                    }
            }
        }
        // A long press enters selection mode with only the pressed row checked, which drops any
        // earlier checks, and shows the delete bar.
        mAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            mAdapter.setCheck(true, position)
            setDelete()
            tvMenu?.setText(R.string.bridge_cancel)
            mBinding.bodyLayout.visibility=View.VISIBLE
            // Returning true consumes the event, so the long click claims it and no click follows.
            return@setOnItemChildLongClickListener true
        }
    }

    /**
     * Rejects empty input by showing a warning and leaving the dialog open in its error state.
     * Valid input is saved under the record's testTime, and the row updates through onChange.
     */
    fun editLocation(bridge: BridgeDB) {
        val dialog =
            InputDialog(mContext, true)
        dialog.setTitleRes(R.string.name_history)
        dialog.setInputText(bridge.title)
        dialog.setYesClickListener { info ->
            if (TextUtils.isEmpty(info)) {
                ToastUtils.showWarning(R.string.name_not)
                dialog.setErrorState()
            } else {
                LocalDbManager.getInstance()
                    .setBridgeTitle(bridge.testTime, info)
                dialog.dismiss()
                ViewUtils.hideKeyboard(this)
            }
        }
        dialog.setNoClickListener {
            ViewUtils.hideKeyboard(this)
            dialog.dismiss()
        }
        dialog.show()
    }
    /**
     * Records whose isPtp is exactly true open PtpMatchActivity; all others open PtpsMatchActivity
     * with the extra "direct" flag. Both pass the "resolve" value and the "isHistory" flag.
     */
    private fun jumpResultPage(db: BridgeDB){
        val bundle = Bundle()
        bundle.putBoolean("isHistory", true)
        bundle.putString("resolve", db.resolve)
        if (db.isPtp== true) {
            var mPtpMatchBean: PtpMatchBean? =null
            val json = JsonSerializer()
            val matchStr = db.matchResult
            var checkStatusIsOnline: PtpMatchBean? = null
            // matchResult is stored JSON: an empty string skips parsing, and a parse error is
            // caught and printed. In both cases a null bean is put into the bundle.
            if (!TextUtils.isEmpty(matchStr)) {
                try {
                    val type = object : TypeToken<PtpMatchBean>() {}.type
                    checkStatusIsOnline = Gson().fromJson(matchStr, type)
                } catch (e: Exception) {
                    println("try exception," + e.message)
                }
            }
            mPtpMatchBean = checkStatusIsOnline
            bundle.putSerializable("PtpMatchBean", mPtpMatchBean)
            toNextActivity(PtpMatchActivity::class.java, bundle)
        } else {
            bundle.putBoolean("direct", db.isDirect)
            var mPtpsMatchBean: PtpsMatchBean? =null
            val json = JsonSerializer()
            val matchStr = db.matchResult
            var checkStatusIsOnline: PtpsMatchBean? = null
            // Same parsing as the PTP branch, but into PtpsMatchBean; an empty or unparsable
            // string again leaves the bean null.
            if (!TextUtils.isEmpty(matchStr)) {
                try {
                    val type = object : TypeToken<PtpsMatchBean>() {}.type
                    checkStatusIsOnline = Gson().fromJson(matchStr, type)
                } catch (e: Exception) {
                    println("try exception," + e.message)
                }
            }
            mPtpsMatchBean = checkStatusIsOnline
            bundle.putSerializable("PtpsMatchBean", mPtpsMatchBean)
            toNextActivity(PtpsMatchActivity::class.java, bundle)
        }
    }

    /**
     * Asks for confirmation before wiping the whole history; the dialog is not cancelable, so it
     * closes only through its cancel or confirm buttons.
     */
    fun clearWarning() {
        val view2 = LayoutInflater.from(mContext).inflate(R.layout.notice, null)
        val name = view2.findViewById<TextView>(R.id.textView_title)
        val price = view2.findViewById<TextView>(R.id.price)
        name.setText(R.string.text_del_title)
        price.setText(R.string.text_del_text)
        PopupDialog.newDialog(mContext)
            .setContentHolder(
                DialogCustomView(view2)
            )
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            )
            .setContentBackgroundResource(R.drawable.shape_dialog)
            .setOnClickListener { popupDialog: PopupDialog, view: View ->
                when (view.id) {
                    R.id.tv_cancel -> popupDialog.dismiss()
                    R.id.tv_sure -> {
                        ToastUtils.showToast(R.string.hint_delete_successfully)
                        // Deletes every record and then turns selection mode off, which also
                        // empties checkList.
                        LocalDbManager.getInstance().deleteAllBridges()
                        mAdapter.setCheck(false, 0)
                        popupDialog.dismiss()
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * Labels the delete button with the checked count and switches its color. For example, three
     * checked rows show the delete string followed by "(3)", and none shows the plain string.
     */
    fun setDelete() {
        if(mAdapter.getSelectedPositions().isEmpty()){
            mBinding.valueText.setText(R.string.delete)
            mBinding.valueText.setTextColor(resources.getColor(R.color.blue_9))
        }else{
            mBinding.valueText.setText(getString(R.string.delete)+"("+mAdapter.getSelectedPositions().size+")")
            mBinding.valueText.setTextColor(resources.getColor(R.color.purple_4))
        }
    }

    fun showHistory() {
        // With no records, the empty status text shows and the select menu is hidden; the adapter
        // data and count are still replaced in that case.
        if (list != null && list.size > 0) {
            mBinding.statusText.visibility = View.GONE
            tvMenu?.visibility = View.VISIBLE
            mBinding.footerText.text = getString(R.string.all_query, list.size)
            mAdapter.setNewData(list)
        } else {
            mBinding.statusText.visibility = View.VISIBLE
            tvMenu?.visibility = View.GONE
            mBinding.footerText.text = getString(R.string.all_query, list.size)
            mAdapter.setNewData(list)
        }
    }

    /**
     * Skips updates once the activity is finishing or destroyed, so views are not touched after
     * teardown.
     */
    override fun onChange(t: RealmResults<BridgeDB>) {
        if (!isFinishing && !isDestroyed) {
            list = t
            showHistory()
        }
    }

    /**
     * Renders one history row per record and keeps the selection state that the activity reads and
     * changes.
     */
    class Adapter :
        BaseQuickAdapter<BridgeDB?, BaseViewHolder>(R.layout.item_bridge_history) {
        /**
         * Controls whether the row checkboxes are shown and how row taps are handled by the
         * activity.
         */
        var isCheckStatus = false

        /**
         * Holds data positions without the header offset, each one at most once because addCheck
         * toggles.
         */
        var checkList = ArrayList<Int>()

        /**
         * Toggles a position. Integer.valueOf makes remove delete by value: with [5, 2],
         * addCheck(5) removes the element 5, not the item at index 5.
         */
        fun addCheck(pos: Int) {
            Logger.debug("pppppppos" + pos)
            if (checkList.contains(pos)) {
                checkList.remove(Integer.valueOf(pos))
            } else {
                checkList.add(pos)
            }
            notifyDataSetChanged()
        }

        fun getCheckStatus(): Boolean {
            return this.isCheckStatus
        }

        /**
         * Always clears the previous checks first; a position is pre-checked only when entering
         * selection mode with pos other than -1.
         */
        fun setCheck(checkStatus: Boolean, pos: Int) {
            checkList.clear()
            this.isCheckStatus = checkStatus
            if (checkStatus && pos != -1) {
                checkList.add(pos)
            }
            notifyDataSetChanged()
        }

        /**
         * Returns the live checkList itself, so callers see later changes to it.
         */
        fun getSelectedPositions(): List<Int> {
            return checkList
        }

        override fun convert(helper: BaseViewHolder?, item: BridgeDB?) {
           val title= if (item?.isPtp == true) {
                mContext.getString(R.string.ptp)
            } else {
                mContext.getString(R.string.ptps)
            }
            // layout positions are shifted by one because of the header view
            val isCheck = (helper!=null) && (checkList.contains(helper?.getLayoutPosition()?.minus(1)))
            // testTime is treated as epoch milliseconds; a null item or time falls back to 0.
            val date = Date(
                item?.testTime?: 0L
            )
            // A new formatter is built for each bound row and uses the device's default locale and
            // time zone.
            val sdf =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val time = sdf.format(date)
            // setGone here shows the checkbox only while in selection mode. The child click
            // registrations are what let the activity's item-child click and long-click listeners
            // fire for these views.
            helper?.setText(R.id.textView_title, item?.title)
                ?.setText(R.id.valueTitle, mContext.getString(R.string.deviceType,title))
                ?.setText(R.id.text_distance, mContext.getString(R.string.distance,item?.distance))
                ?.setText(R.id.valueDistance, mContext.getString(R.string.hotName,item?.camera))
                ?.setText(R.id.valueStatus, mContext.getString(R.string.savedTime,time))
                ?.setGone(R.id.checkbox_select, isCheckStatus)
                ?.setChecked(R.id.checkbox_select, isCheck)
                ?.addOnClickListener(R.id.layout_content)
                ?.addOnClickListener(R.id.imageButton_edit)
                ?.addOnClickListener(R.id.textView_title)
                ?.addOnLongClickListener(R.id.layout_content)

        }
    }


}
