/*
 * Shows saved ping test records from the local database in a list and lets the user edit a
 * record's location, delete one record, clear all of them, or open one in PingResultActivity.
 * initActivity loads the records into history, passing this activity (a RealmChangeListener) to
 * the query, and showHistory copies each LocationRecord into a PingResultBean for the adapter.
 * When onChange delivers new results, the list is rebuilt the same way; deletes and edits only
 * change the database and never touch the adapter's data. The adapter's delete field holds the
 * data position whose delete button is showing, and dispatchTouchEvent reads it to hide that
 * button on an outside touch.
 */
package com.renrorex.ims.activity.tool.ping

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.tool.PingResultBean
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.RecordListBinding
import app.db.LocalDbManager
import dialog.DialogCustomView
import dialog.PopupDialog
import io.realm.RealmChangeListener
import io.realm.RealmResults
import onWarningMessagesFailed.LocationRecord
import app.util.ViewUtils
import app.util.FileUtils
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

class PingHistoryActivity : BaseActivity<BasePresenter<*>?>(), RealmChangeListener<RealmResults<LocationRecord?>> {
    private lateinit var mBinding: RecordListBinding
    private var titleView: TextView? = null
    private var clearView: TextView? = null
    /**
     * Live query results, replaced in onChange and stripped of every change listener in onDestroy,
     * so initActivity must assign it before either of those can run.
     */
    lateinit var history: RealmResults<LocationRecord?>
    private val adapter = Adapter()
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_ping_history
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.top_layout_bg)
        mBinding = RecordListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        titleView = findViewById<TextView>(2131299346)
        clearView = findViewById<TextView>(R.id.tv_right)
        clearView?.setText(R.string.clear)
        titleView?.setText(R.string.ping_history_record)
        clearView?.setEnabled(true)
        mBinding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        adapter.bindToRecyclerView(mBinding.recyclerView)
        // countText is moved out of the layout and into the adapter header, so a record at data
        // position n sits at layout position n + 1; dispatchTouchEvent and convert both add 1 to
        // delete for this reason.
        mBinding.listLayout.removeView(mBinding.countText)
        adapter.setHeaderView(mBinding.countText)
        findViewById<ImageButton>(R.id.back_img_btn).setOnClickListener { onBackPressed() }
        clearView?.setOnClickListener { v -> clearWarning() }
        // The activity is passed to the query, and onChange rebuilds the list through showHistory
        // whenever it is called with new results.
        history = LocalDbManager.getInstance().queryLocationRecords(this)
        showHistory()
        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val data: PingResultBean = baseAdapter.getData().get(position) as PingResultBean
            when (view.getId()) {
                R.id.iv_ping_result_detail, R.id.tv_ping_location -> editLocation(data)
                R.id.iv_ping_test_delete -> {
                    ToastUtils.showSuccess(R.string.ping_delete_success)
                    // Records are matched by testTime, so two records sharing a testTime would be
                    // removed together; the row disappears only when the list is rebuilt from the
                    // database.
                    LocalDbManager.getInstance().deleteGoingOnlineByTestTime(data.testTime)
                    adapter.delete = -1
                }
                R.id.rl_item -> openDetail(data)
            }
        }
        adapter.setOnItemChildLongClickListener { baseAdapter, view, position ->
            adapter.delete = position
            false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch outside the shown delete button hides it; the +1 skips the header view
        if (ev.getAction() == MotionEvent.ACTION_DOWN && adapter.delete != -1) {
            val eventView: View? = adapter.getViewByPosition(adapter.delete + 1, R.id.iv_ping_test_delete)
            // Returning false without calling super keeps the ACTION_DOWN event from reaching any
            // child view, so the tap that hides the button does not also click a row.
            return if (ViewUtils.isTouchOutside(eventView, ev)) {
                adapter.delete = -1
                false
            } else {
                super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun editLocation(data: PingResultBean) {
        val location: InputDialog = InputDialog(mContext)
        location.setTitleRes(R.string.ping_location_edit)
        location.setInputText(data.location)
        location.setYesClickListener( label@{ inputText ->
            if (TextUtils.isEmpty(inputText)) {
                ToastUtils.showError(R.string.please_input_location)
                location.show()
                return@label
            } else {
                // The new location is saved by testTime only; the list shows it after the results
                // are rebuilt.
                LocalDbManager.getInstance().setLocationByTestTime(data.testTime, inputText)
            }
            ViewUtils.hideKeyboard(this)
            location.dismiss()
        })
        location.setNoClickListener {
            ViewUtils.hideKeyboard(this)
            location.dismiss()
        }
        location.show()
    }

    private fun openDetail(data: PingResultBean) {
        val args: Bundle = Bundle()
        // PingResultActivity receives the bean itself plus an isHistory flag.
        args.putBoolean("isHistory", true)
        args.putSerializable("pingBean", data)
        toNextActivity(PingResultActivity::class.java, args)
    }

    fun clearWarning() {
        val content: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_erase_content, null)
        val title: TextView = content.findViewById(R.id.title)
        val message: TextView = content.findViewById(R.id.massage)
        title.setText(R.string.ping_clear_warning_title)
        message.setText(R.string.ping_clear_warning)
        // With setCancelable(false), the dialog closes only through the cancel or ok button.
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(content)).setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 24f), 0, ViewUtils.dpToPx(mContext, 24f), 0)
            .setContentBackgroundResource(R.drawable.round_warning_bg)
            .setOnClickListener { baseDialog, v ->
                when (v.getId()) {
                    R.id.cancel_btn -> baseDialog.dismiss()
                    R.id.ok_btn -> {
                        ToastUtils.showSuccess(R.string.ping_clear_warning_ok)
                        LocalDbManager.getInstance().deleteAllLocationRecords()
                        // If external storage is unavailable, dir is null and null is passed as
                        // the path.
                        val dir: File? = RenrorexApplication.getAppContext()?.getExternalFilesDir("pinghistory")
                        FileUtils.deleteFilesInDirectory(if (dir != null) dir.getAbsolutePath() else null)
                        baseDialog.dismiss()
                    }
                }
            }.create().show()
    }

    fun showHistory() {
        val list: ArrayList<PingResultBean?> = ArrayList()
        // Both branches replace the adapter data, so the list empties completely when there are no
        // records.
        if (history != null && history.size > 0) {
            clearView?.setVisibility(View.VISIBLE)
            mBinding.emptyText.setVisibility(View.GONE)
            for (i in 0 until history.size) {
                val dBtem: LocationRecord = history.get(i) as LocationRecord
                // Fields are copied into plain beans so the adapter does not hold the live
                // database objects.
                val bean: PingResultBean = PingResultBean(dBtem.ip, dBtem.packNum, dBtem.lostNum,
                    dBtem.allPingTime, dBtem.minTime, dBtem.maxTime, dBtem.testTime, dBtem.location, dBtem.phoneIp)
                list.add(bean)
            }
            // The header count is history.size, e.g. 3 records gives the format string the
            // argument 3.
            mBinding.countText.text = getString(R.string.ping_history_record_title_detail, history.size)
            adapter.setNewData(list)
        } else {
            mBinding.emptyText.setVisibility(View.VISIBLE)
            clearView?.setVisibility(View.GONE)
            mBinding.countText.text = getString(R.string.ping_history_record_title_detail, history.size)
            adapter.setNewData(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        history.removeAllChangeListeners()
    }

    override fun onChange(ts: RealmResults<LocationRecord?>) {
        // Results that arrive after the activity is finishing or destroyed are ignored, so views
        // are not updated once it is gone.
        if (!this.isFinishing && !this.isDestroyed) {
            history = ts
            showHistory()
        }
    }

    class Adapter : BaseQuickAdapter<PingResultBean?, BaseViewHolder?>(R.layout.item_ping_test_records) {
        /**
         * -1 means no row shows its delete button; any other value is a data position, not a
         * layout position.
         */
        var delete: Int = -1
            set(i) {
                field = i
                // Redrawing every row lets convert show the button on the newly chosen row and
                // hide it on the one shown before.
                notifyDataSetChanged()
            }

        override fun convert(helper: BaseViewHolder?, bean: PingResultBean?) {
            val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // testTime is read as epoch milliseconds; a null bean shows the epoch itself.
            val timeText: String = format.format(Date(bean?.testTime ?: 0L))
            val lossDisplay: String
            // When no packets were sent or none were lost, the loss rate is shown as "0.0%"
            // directly, which also avoids dividing by zero.
            if (bean != null && bean.pack_num == 0 || bean != null && bean.lost_num == 0) {
                lossDisplay = "0.0%"
            } else {
                val df: NumberFormat = DecimalFormat("##0.0")
                val percent: Float? = if (bean != null)
                    // For example, 2 lost out of 10 sent gives 100 * 0.2 = 20.0, formatted as
                    // "20.0%".
                    100 * (bean.lost_num * 1.0f / (bean.pack_num * 1.0f)) else null
                lossDisplay = df.format(percent!!) +
                        "%"
            }
            if (helper != null) {
                helper.setText(R.id.tv_ping_address, bean?.address)?.setText(R.id.tv_ping_location, bean?.location)
                    ?.setText(R.id.tv_ping_loss_rate, mContext.getString(R.string.wan_lose_rate, lossDisplay))
                    ?.setText(R.id.tv_ping_time, timeText)
                    ?.setText(
                        R.id.tv_ping_time_min, mContext.getString(
                            R.string.min_ping_time,
                            bean?.getDelayTimeAvg() ?: null
                        )
                    )
                    ?.addOnClickListener(R.id.rl_item)
                    ?.setVisible(R.id.iv_ping_test_delete, (helper.getLayoutPosition() == delete + 1))
                    ?.addOnClickListener(R.id.iv_ping_test_delete)
                    ?.addOnClickListener(R.id.iv_ping_result_detail)
                    ?.addOnClickListener(R.id.tv_ping_location)
                    ?.addOnLongClickListener(R.id.rl_item)
            }
        }
    }
}
