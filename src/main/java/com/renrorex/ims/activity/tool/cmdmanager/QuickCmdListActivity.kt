/*
 * Shows the stored quick commands in a swipeable list where the user can add up to 34, check up to
 * 8, edit, or delete them. The presenter is attached with this screen as its view. onResume calls
 * loadQuickCmds, and the data comes back through showQuickCmds, which replaces the adapter data
 * and recounts the checked rows, so the count is rebuilt after returning from the editor. Deleting
 * takes two taps: the first turns the row's menu button into a delete label, hides edit and
 * records swipedPosition, and closing the menu undoes this.
 */
package com.renrorex.ims.activity.tool.cmdmanager

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.widget.SlideRecyclerView
import com.renrorex.ims.widget.ToastUtils
import log.Logger
import quickcmd.QuickCmdPresenter
import quickcmd.QuickCmdView

/**
 * 快捷命令
 *
 */
class QuickCmdListActivity : BaseActivity<QuickCmdPresenter>(), QuickCmdView {

    private var titleView: TextView? = null
    private var addButton: TextView? = null
    private var cmdListView: SlideRecyclerView? = null

    private var adapter = QuickCmdListAdapter()
    /**
     * Row currently showing the delete label, or -1 when no row is in that state.
     */
    private var swipedPosition = -1

    override fun getContentViewResId(): Int = R.layout.activity_quick_cmd_list

    override fun createPresenter(): QuickCmdPresenter {
        val quickCmdPresenter = QuickCmdPresenter()
        quickCmdPresenter.attachView(this)
        return quickCmdPresenter
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        titleView = findViewById(R.id.titleTv)
        addButton = findViewById(R.id.rightTv)
        cmdListView = findViewById(R.id.cmdListView)
        addButton?.visibility = View.VISIBLE
        addButton?.isEnabled = true
        addButton?.setText(R.string.add)
        titleView?.setText(R.string.quick_cmd)
        adapter.bindToRecyclerView(cmdListView)
        cmdListView?.layoutManager = LinearLayoutManager(mContext)
        viewClickListener()
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.leftImg).setOnClickListener { onBackPressed() }
        addButton?.setOnClickListener {
            // 上限为34条
            if (adapter.data.size >= 34) {
                ToastUtils.showToast(R.string.quick_cmd_limit_alert)
            } else {
                val bundle = Bundle()
                // Passes the current checked count so the editor can decide whether the new
                // command starts checked.
                bundle.putInt("checkNum", adapter.getCheckedCount())
                toNextActivity(EditOrAddQuickCmdActivity::class.java, bundle)
                cmdListView?.closeMenu()
            }
        }
        cmdListView?.setMenuListener { isMenuOpen ->
            if (swipedPosition != -1 && !isMenuOpen) {
                Logger.log(isMenuOpen)
                val editBtn = adapter.getViewByPosition(swipedPosition, R.id.cmdEdit) as TextView
                val menuBtn = adapter.getViewByPosition(swipedPosition, R.id.cmdMenu) as TextView
                menuBtn.setText(R.string.qos_history)
                editBtn.visibility = View.VISIBLE
                swipedPosition = -1
            }
        }
        adapter.setOnItemChildClickListener { quickAdapter: BaseQuickAdapter<*, *>, view, position ->
            val dbBean = quickAdapter.data[position] as QuickCmdDB
            Logger.log(dbBean)
            // Rows with id 0 or 1 are locked. The adapter already registers no child clicks for
            // them, and this check ignores them anyway.
            if (dbBean.id <= 1) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.cmdCheckbox -> {
                    cmdListView?.closeMenu()
                    val isChecked = dbBean.isChecked
                    // With 8 checked, tapping an unchecked row only shows a toast; unchecking a
                    // row is always allowed.
                    if (adapter.getCheckedCount() >= 8 && !isChecked) {
                        ToastUtils.showToast(R.string.common_cmd_capacity_alert)
                        return@setOnItemChildClickListener
                    } else {
                        // Flips the flag, adjusts the adapter's running count by one, and redraws
                        // only this row.
                        dbBean.isChecked = !isChecked
                        adapter.updateCheckedCount(!isChecked)
                        adapter.refreshNotifyItemChanged(position)
                    }
                }
                R.id.cmdMenu -> {
                    // The button label tells the two taps apart: a delete label means confirm, and
                    // anything else is the first tap.
                    if ((view as TextView).text == getString(R.string.delete)) {
                        // Removes the row from the list and from storage. The adapter count is
                        // lowered only if the removed row was checked, so it stays correct without
                        // a full recount.
                        quickAdapter.remove(position)
                        presenter.deleteCmd(dbBean)
                        if (dbBean.isChecked) {
                            adapter.decrementCheckedCount()
                        }
                        cmdListView?.closeMenu()
                        swipedPosition = -1
                    } else {
                        // Remembers the row so the menu-close listener can restore its original
                        // state later.
                        swipedPosition = position
                        val editBtn = quickAdapter.getViewByPosition(position, R.id.cmdEdit) as TextView
                        editBtn.visibility = View.GONE
                        view.text = getString(R.string.delete)
                    }
                }
                R.id.cmdEdit -> {
                    val bundle = Bundle()
                    // Editing passes the command but no checkNum, so the editor reads 0 for it.
                    bundle.putSerializable("quickCmdBean", dbBean)
                    toNextActivity(EditOrAddQuickCmdActivity::class.java, bundle)
                    cmdListView?.closeMenu()
                }
                else -> {}
            }
        }
    }

    override fun showQuickCmds(list: MutableList<QuickCmdDB>) {
        adapter.setNewData(list)
        adapter.recountChecked()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns, so adds and edits made in the editor appear here.
        presenter.loadQuickCmds()
    }
}
