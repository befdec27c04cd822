/*
 * Shows saved roaming test records as a list that stays in step with the local database, and lets
 * the user open, relabel, delete or wipe them. initActivity builds the views, binds the adapter,
 * starts an asynchronous query with the activity as its change listener, and fills the list once.
 * Each later database change arrives in onChange, which takes the new results and rebuilds the
 * whole list through showHistory. Edits, single deletes and the clear-all write straight to
 * LocalDbManager, and the list is redrawn only when the change listener fires.
 */
package com.renrorex.ims.activity.tool.roaming

import dialog.DialogCustomView
import dialog.PopupDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.db.LocalDbManager
import app.ui.binding.ListHeaderBinding
import log.Logger
import app.util.FileUtils
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class RoamingHistoryActivity : BaseActivity<BasePresenter<*>>(), RealmChangeListener<RealmResults<RoamingDB>> {

    private lateinit var mBinding: ListHeaderBinding
    var textTitle : TextView? = null
    var tvMenu : TextView? = null
    /**
     * Created with the activity, so it exists before initActivity attaches it to the RecyclerView.
     */
    var mAdapter: Adapter = Adapter()
    /**
     * Assigned in initActivity from the asynchronous query; showHistory and onDestroy read it and
     * assume that assignment has already happened.
     */
    lateinit var history: RealmResults<RoamingDB>

    /**
     * Asks for confirmation in a dialog that cannot be cancelled from outside. On OK it shows the
     * success toast first, then deletes every roaming record and the files in the app's external
     * "roaminghistory" directory.
     */
    public  fun clearWarning() {
        val customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_warning_view, null)
        val tvDeleteWarning = customView.findViewById<TextView>(R.id.tvDeleteWarning)
        val tvDeleteHint = customView.findViewById<TextView>(R.id.tvDeleteHint)
        tvDeleteWarning.setText(R.string.app_delete_all_history)
        tvDeleteHint.setText(R.string.app_delete_all_history_hint)

        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(customView)).setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            )
            .setContentBackgroundResource(R.drawable.dialog_background)
            .setOnClickListener { helper, view ->
                val id = view.id
                if (id == R.id.dialog_btn_cancel) { // 取消
                    helper.dismiss()
                } else if (id == R.id.dialog_btn_ok) { // 确定
                    ToastUtils.showSuccess(R.string.app_clear_success)
                    LocalDbManager.getInstance().deleteAllRoamingDB()
                    FileUtils.deleteFilesInDirectory(
                        RenrorexApplication.getAppContext()?.getExternalFilesDir("roaminghistory")?.absolutePath)
                    helper.dismiss()
                }
            }
            .create().show()
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * The dialog is prefilled with the current location. An empty entry keeps the dialog open in
     * its error state, so nothing is written.
     */
    fun editLocation(data :ProfessionModelBean){
        val dialog = InputDialog(mContext)
        dialog.setInputTextAndHint(getString(R.string.app_hint_wifiroaming_location), data.location)
        dialog.setInputText(data.location)
        dialog.setYesClickListener { s ->
            if (TextUtils.isEmpty(s)) {
                ToastUtils.showError(R.string.app_location_input_hint)
                dialog.setErrorState()
            } else {
                // The record is found by its testTime, the same key that the single delete uses.
                LocalDbManager.getInstance().setRoamingLocation(data!!.testTime, s)
                ViewUtils.hideKeyboard(this)
                dialog.dismiss()
            }
        }
        dialog.setNoClickListener {
            ViewUtils.hideKeyboard(this)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_roaming_history
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.app_bgColor)
        // The binding's root becomes the content view, so the findViewById lookups that follow
        // search this view tree.
        mBinding = ListHeaderBinding.inflate(getLayoutInflater())
        setContentView(mBinding.getRoot())
        textTitle = findViewById<TextView>(R.id.text_title)
        tvMenu = findViewById<TextView>(R.id.tv_menu)
        tvMenu?.setText(R.string.app_clear_all)
        textTitle?.setText(R.string.app_history_title)
        tvMenu?.setVisibility(View.VISIBLE)
        tvMenu?.isEnabled = true
        mBinding.itemList.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mBinding.itemList)
        // A view can have only one parent, so countText is detached from its panel before it
        // becomes the adapter header. From then on it scrolls with the rows and takes layout
        // position 0.
        mBinding.listPanel.removeView(mBinding.countText)
        mAdapter.setHeaderView(mBinding.countText)
        findViewById<ImageButton>(R.id.button_back).setOnClickListener { v -> onBackPressed() }
        tvMenu?.setOnClickListener { v -> clearWarning() }
        // A long press on a row marks it as the one showing its delete and location operations;
        // returning true consumes it, so the row's click does not follow.
        mAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            mAdapter!!.setDelete(position)
            true
        }
        // The activity is the listener, so each later change reaches onChange. Async results can
        // still be empty when showHistory runs right after, which briefly gives the empty state.
        history = LocalDbManager.getInstance().queryRoamingDBAsync(this)
        showHistory()
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            Logger.d("XLLLLLL" + position)
            // Position is an index into the adapter data, not a layout position, so the header row
            // does not shift it.
            val bean = adapter.getData().get(position) as ProfessionModelBean
            when (view.id) {
                R.id.location,
                R.id.btn_location,
                    -> editLocation(bean)
                R.id.listItem -> jumpResultPage(bean!!)

                R.id.delete -> {
                    ToastUtils.showSuccess(R.string.app_delete_success)
                    LocalDbManager.getInstance().deleteRoamingDBByTestTime(bean!!.testTime)
                    // Setting -1 hides every panel, because deletePos + 1 then equals 0, which
                    // only the header holds.
                    mAdapter!!.setDelete(-1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops onChange from being called after destruction; onChange also checks for that
        // state itself.
        history.removeAllChangeListeners()
    }

    private fun jumpResultPage(bean: ProfessionModelBean) {
        val bundle = Bundle()
        bundle.putBoolean("isHistory", true)
        bundle.putSerializable("RoamingBean", bean)
        toNextActivity(WifiRoamingResultActivity::class.java, bundle)
    }

    /**
     * Rebuilds the list from the current results on every call. Each record is copied into a
     * ProfessionModelBean, and setNewData replaces all adapter data, including with an empty list.
     */
    fun showHistory() {
        val dataList: MutableList<ProfessionModelBean> = ArrayList()

        // With no records, the menu is hidden and the title text acts as the empty-state message;
        // the adapter data is emptied.
        if (history.size > 0) {
            tvMenu?.visibility = View.VISIBLE
            mBinding.titleText.setVisibility(View.GONE)
            for (i in history.indices) {
                val db = history.get(i)
                dataList.add(
                    ProfessionModelBean(
                        db.pingIpAddress,
                        db.phoneIpAddress,
                        db.sendPackNum,
                        db.receiverPackNum,
                        db.allPingTime,
                        db.delayTimeMin,
                        db.delayTimeMax,
                        db.testTime,
                        db.location,
                        db.roamingNum,
                        db.ssid
                    )
                )
            }
            // The header shows the record count, for example 5 records passed to the app_record1
            // string.
            mBinding.countText.setText(getString(R.string.app_record1, history.size))
            mAdapter.setNewData(dataList)
        } else {
            mBinding.titleText.setVisibility(View.VISIBLE)
            tvMenu?.visibility = View.GONE
            mAdapter.setNewData(dataList)
        }
    }

    /**
     * Changes that arrive while the activity is finishing are ignored, so no views are touched
     * after teardown.
     */
    override fun onChange(t: RealmResults<RoamingDB>) {
        if (isFinishing() || isDestroyed()) {
            return
        }
        history = t
        showHistory()
    }


    /**
     * Binds each record to a row and tracks which single row has its operation panel open.
     */
    class Adapter() : BaseQuickAdapter<ProfessionModelBean, BaseViewHolder>(R.layout.item_roaming_history) {

        /**
         * Data index of the row whose operation panel is shown; -1 means none is shown.
         */
        var deletePos = -1

        fun setDelete(pos: Int) {
            deletePos = pos
            // A full refresh is needed so the row that was open before also hides its panel.
            notifyDataSetChanged()
        }

        fun getDelete(): Int {
            return deletePos
        }


        override fun convert(helper: BaseViewHolder?, item: ProfessionModelBean?) {
            // testTime is formatted as epoch milliseconds in the default time zone; a null item
            // falls back to 0.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val startTimeStr = sdf.format(Date(item?.testTime ?: 0L))
            // The roaming count shown is roamingNum minus one, so 3 shows as 2. Packet loss is
            // sent minus received, so 100 sent and 97 received shows 3. The operation panel
            // appears where layoutPosition equals deletePos + 1, because the header takes layout
            // position 0: a long press on data index 2 opens the row at layout position 3.
            helper?.setText(R.id.ssid,item?.ssid)
                ?.setText(R.id.location,item?.location)
                ?.setText(R.id.roamingNum,mContext.getString(R.string.roaming_totalNumber,item?.roamingNum?.minus(1)))
                ?.setText(R.id.testTime,startTimeStr)
                ?.setText(R.id.package_loss, mContext.getString(R.string.app_package_loss_4_param,item?.let { it.sendPackNum - it.receiverPackNum }))
                ?.addOnClickListener(R.id.listItem)
                ?.setVisible(R.id.operation,helper!!.layoutPosition== deletePos+1)
                ?.addOnClickListener(R.id.btn_location)
                ?.addOnClickListener(R.id.location)
                ?.addOnClickListener(R.id.delete)
                ?.addOnLongClickListener(R.id.listItem)
        }
    }

}
