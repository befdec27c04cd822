/*
 * Lists saved POE test results from the local Realm database and lets the user open, rename or
 * delete them. The list comes from queryPoes, which receives this activity as the change listener,
 * and onChange swaps in fresh results and redraws through showHistory. A selection mode, entered
 * from the toolbar menu or by a long press, is held in the adapter's isCheckStatus flag and its
 * checkList of data indices. setDelete mirrors the selection count on the delete button. Rename
 * and delete calls address records by testTime, not by row.
 */
package com.renrorex.ims.activity.tool.poe

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ListPageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.poe.PoeMatchBean
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import app.db.LocalDbManager
import io.realm.RealmChangeListener
import io.realm.RealmResults
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.JsonSerializer
import app.util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date

class PoeHistoryActivity : BaseActivity<BasePresenter<*>>(), RealmChangeListener<RealmResults<PoeDB>> {
    /**
     * One adapter serves the whole life of the activity, so its selection state is not reset when
     * onChange reloads the rows.
     */
    var mAdapter = Adapter()
    private lateinit var mBinding : ListPageBinding
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Asks for confirmation before wiping every stored result. Confirm deletes them all, leaves
     * selection mode through setCheck(false, 0), whose position is then ignored, and closes the
     * dialog; cancel only closes it.
     */
    fun clearWarning() {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_title_message, null)
        val title = inflate.findViewById<TextView>(R.id.title)
        val message = inflate.findViewById<TextView>(R.id.message)
        title.setText(R.string.delete_warning)
        message.setText(R.string.clear_all_poe)
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(inflate))
            .setCancelable(false).setGravity(Gravity.CENTER)
            .setMargin(
                ViewUtils.dpToPx(mContext, 24f),
                0,
                ViewUtils.dpToPx(mContext, 24f),
                0
            )
            .setContentBackgroundResource(R.drawable.dialog_background)
            .setOnClickListener { dialog, v ->
                when (v.id) {
                    R.id.confirm -> {
                        ToastUtils.showToast(R.string.delete_success)
                        LocalDbManager.getInstance().deleteAllPoe()
                        mAdapter.setCheck(false, 0)
                        dialog.dismiss()
                    }
                    R.id.cancel -> dialog.dismiss()
                }
            }
            .create()
            .show()
    }

    var tvMenu: TextView? = null
    var textTitle: TextView? = null
    override fun getContentViewResId() = R.layout.activity_poe_history

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.colorPrimary)
        mBinding = ListPageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        textTitle = findViewById(R.id.text_title)
        tvMenu = findViewById(R.id.tv_menu)
        tvMenu?.setText(R.string.edit)
        textTitle?.setText(R.string.result_history)
        tvMenu?.visibility = View.VISIBLE
        tvMenu?.isEnabled = true
        mBinding.list.layoutManager = LinearLayoutManager(mContext)
        mAdapter.bindToRecyclerView(mBinding.list)
        // The count label is moved from the page header into the adapter's header row, so it
        // scrolls with the list and takes layout position 0; convert relies on that offset.
        mBinding.header.removeView(mBinding.titleFour)
        mAdapter.setHeaderView(mBinding.titleFour)
        val btnBack = findViewById<ImageButton>(R.id.btn_back)
        btnBack.setOnClickListener { onBackPressed() }
        // Toggles selection mode. Leaving it clears the checks and hides the content area;
        // entering starts with nothing checked (position -1) and shows it. The menu label flips
        // between edit and cancel.
        tvMenu?.setOnClickListener(View.OnClickListener {
            if (mAdapter.getCheckStatus()) {
                mAdapter.setCheck(false, 0)
                setDelete()
                tvMenu?.setText(R.string.edit)
                mBinding.content.visibility = View.GONE
            } else {
                mAdapter.setCheck(true, -1)
                setDelete()
                tvMenu?.setText(R.string.cancel)
                mBinding.content.visibility = View.VISIBLE
            }
        })
        mBinding.titleOne.setOnClickListener {
            clearWarning() }
        mBinding.titleTwo.setOnClickListener {
            // Checked positions are turned into testTime keys before checkList is cleared, because
            // the deletion is keyed by time. With nothing checked, the tap does nothing.
            val title = ArrayList<Long>()
            for (position in mAdapter.checkList) {
                title.add(list[position].testTime)
            }
            if (title.isEmpty()) {
                return@setOnClickListener
            }
            mAdapter.checkList.clear()
            setDelete()
            ToastUtils.showToast(R.string.delete_popup)
            LocalDbManager.getInstance().deletePoeByTestTimes(title.toTypedArray())
        }
        // The activity itself implements the Realm change listener and is handed to queryPoes;
        // onChange then replaces list and redraws it.
        list = LocalDbManager.getInstance().queryPoes(this)
        showHistory()
        // Positions here index list directly, matching checkList. In selection mode a row tap
        // toggles its check; otherwise it opens the saved result. The circle or title opens rename
        // only outside selection mode.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val db = list[position]
            when (view.id) {
                R.id.item -> {
                    if (mAdapter.getCheckStatus()) {
                        mAdapter.addCheck(position)
                        setDelete()
                    } else jumpResultPage(db)
                }
                R.id.circle -> if (!mAdapter.getCheckStatus()) editLocation(db)
                R.id.title -> if (!mAdapter.getCheckStatus()) editLocation(db)
            }
        }
        // A long press enters selection mode with the pressed row already checked. Returning true
        // consumes the event, so no click follows.
        mAdapter.setOnItemChildLongClickListener(BaseQuickAdapter.OnItemChildLongClickListener { adapter, view, position ->
            mAdapter.setCheck(true, position)
            setDelete()
            tvMenu?.setText(R.string.cancel)
            mBinding.content.visibility = View.VISIBLE
            true
        })
    }


    /**
     * Rebuilds the match result from the JSON stored in matchResult. It opens PoeMatchActivity
     * with isHistory set and the parsed PoeMatchBean, which may be null, under the PoeMatchBean
     * key.
     */
    private fun jumpResultPage(db: PoeDB) {
        val bundle = Bundle()
        bundle.putBoolean("isHistory", true)
        val jsonSerializer = JsonSerializer()
        val pojo = db.matchResult
        val poeMatchBean: PoeMatchBean? = jsonSerializer.fromJson<PoeMatchBean>(pojo)
        bundle.putSerializable("PoeMatchBean", poeMatchBean)
        toNextActivity(PoeMatchActivity::class.java, bundle)
    }


    /**
     * Rows currently shown by the adapter. It is replaced in initActivity and onChange, and
     * indexed by click and delete positions.
     */
    var list: List<PoeDB> = ArrayList()
    /**
     * Opens a title editor prefilled with the current title. An empty entry warns and marks the
     * field in error without closing. Otherwise the new title is saved under the row's testTime,
     * the keyboard is hidden and the dialog closes.
     */
    fun editLocation(poeDB: PoeDB) {
        val dialog = InputDialog(mContext, true)
        dialog.setTitleRes(R.string.input_title)
        dialog.setInputText(poeDB.title)
        dialog.setYesClickListener { title ->
            if (TextUtils.isEmpty(title)) {
                ToastUtils.showWarning(R.string.title_notify)
                dialog.setErrorState()
            } else {
                LocalDbManager.getInstance().setPoeTitle(poeDB.testTime, title)
                ViewUtils.hideKeyboard(this@PoeHistoryActivity)
                dialog.dismiss()
            }
        }
        dialog.setNoClickListener {
            ViewUtils.hideKeyboard(this@PoeHistoryActivity) // cancel
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Reflects the selection on the delete button. With three rows checked it reads the delete
     * label followed by (3) in the active colour; with none it shows the bare label in the
     * disabled colour.
     */
    fun setDelete() {
        if (mAdapter.checkList.isNotEmpty()) {
            mBinding.titleTwo.text = getString(R.string.poe_delete) + "(" + mAdapter.checkList.size + ")"
            mBinding.titleTwo.setTextColor(resources.getColor(R.color.txt_color3))
        } else {
            mBinding.titleTwo.setText(R.string.poe_delete)
            mBinding.titleTwo.setTextColor(resources.getColor(R.color.disable))
        }
    }

    /**
     * Both branches set the count and hand list to the adapter. They differ only in showing the
     * empty-state view titleThree and hiding the edit menu when there are no rows.
     */
    fun showHistory() {
        if (list.isNotEmpty()) {
            mBinding.titleThree.visibility = View.GONE
            tvMenu?.visibility = View.VISIBLE
            mBinding.titleFour.text = getString(R.string.style_counts, list.size)
            mAdapter.setNewData(list)
        } else {
            mBinding.titleThree.visibility = View.VISIBLE
            tvMenu?.visibility = View.GONE
            mBinding.titleFour.text = getString(R.string.style_counts, list.size)
            mAdapter.setNewData(list)
        }
    }

    /**
     * Results that arrive once the activity is finishing or destroyed are dropped, so views are
     * not touched during teardown.
     */
    override fun onChange(t: RealmResults<PoeDB>) {
        if (!(isFinishing || isDestroyed)) {
            list = t
            showHistory()
        }
    }

    /**
     * Row adapter that also keeps the selection state. checkList holds data indices, not layout
     * positions.
     */
    class Adapter : BaseQuickAdapter<PoeDB, BaseViewHolder>(R.layout.item_poe_history) {
        var isCheckStatus = false
        var checkList = ArrayList<Int>()
        /**
         * Toggles one index. On a list of Int, remove deletes that value rather than the element
         * at that index, so tapping a checked row unchecks it. Every change redraws all rows.
         */
        fun addCheck(position: Int) {
            if (checkList.contains(position)) {
                checkList.remove(position)
            } else {
                checkList.add(position)
            }
            notifyDataSetChanged()
        }

        fun getCheckStatus(): Boolean {
            return isCheckStatus
        }

        /**
         * Always starts from an empty selection. An index is pre-checked only when entering
         * selection mode with a position other than -1: setCheck(true, 2) leaves [2], while
         * setCheck(true, -1) or setCheck(false, 0) leave it empty.
         */
        fun setCheck(isCheckStatus: Boolean, position: Int) {
            checkList.clear()
            this.isCheckStatus = isCheckStatus
            if (isCheckStatus && position != -1) {
                checkList.add(position)
            }
            notifyDataSetChanged()
        }

        override fun convert(helper: BaseViewHolder?, item: PoeDB?) {
            // Subtracting one from the layout position skips the header row and gives the data
            // index used in checkList; a null holder counts as unchecked.
            val check = helper?.layoutPosition?.minus(1)?.let { checkList.contains(it) } ?: false
            // testTime is read as epoch milliseconds and formatted in the device's default time
            // zone; a missing item falls back to 0.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(item?.testTime ?: 0L))
            // The checkbox shows only in selection mode and the complete marker is always hidden.
            // Click listeners are registered for item, circle and title, and only the item reports
            // long presses.
            helper?.setText(R.id.title, item?.title)
                ?.setText(R.id.camera, mContext.getString(R.string.poe_camera, item?.camera))
                ?.setText(R.id.time, mContext.getString(R.string.poe_sta, item?.resolve))
                ?.setText(R.id.duration, mContext.getString(R.string.poe_test_time, format))
                ?.setGone(R.id.check, isCheckStatus)
                ?.setGone(R.id.complete, false)
                ?.setChecked(R.id.check, check)
                ?.addOnClickListener(R.id.item)
                ?.addOnClickListener(R.id.circle)
                ?.addOnClickListener(R.id.title)
                ?.addOnLongClickListener(R.id.item)
        }
    }
}
