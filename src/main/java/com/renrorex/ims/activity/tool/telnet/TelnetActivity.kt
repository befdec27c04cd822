/*
 * Lets the user type an IP address and port to open a telnet session, and lists stored connections
 * from the local database under the inputs. The history is reloaded into the adapter on every
 * resume. Tapping a history row, or the connect menu, passes a HostBean to CmdActivity. The
 * connect menu is enabled only while both inputs hold text, which two text watchers keep in step.
 * Deleting a row takes two taps: the first widens the delete button and records swipedPosition,
 * and the second removes the row from both the adapter and the database.
 */
package com.renrorex.ims.activity.tool.telnet

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ViewUtils
import app.db.LocalDbManager
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.cmd.CmdActivity
import com.renrorex.ims.activity.tool.cmd.HostBean
import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdListActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ClearEditText
import com.renrorex.ims.widget.SlideRecyclerView
import com.renrorex.ims.widget.ToastUtils
import log.Logger
import telnet.TelnetPresenter

class TelnetActivity : BaseActivity<TelnetPresenter>(), LoadingView {
    private var tvTitle: TextView? = null
    var tvMenu: TextView? = null
        private set
    private var emptyView: TextView? = null
    var ipInput: ClearEditText? = null
        private set
    var portInput: ClearEditText? = null
        private set
    private var quickCmdButton: Button? = null

    private var historyList: SlideRecyclerView? = null
    private val adapter = Adapter()
    /**
     * Index of the row whose delete button is in its confirm state, or -1 when no row is. The
     * slide-menu listener reads it to restore that row.
     */
    private var swipedPosition = -1

    override fun getContentViewResId(): Int {
        return R.layout.activity_telnet
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        tvTitle = findViewById(R.id.next_tv)
        emptyView = findViewById(R.id.empty_tv)
        tvTitle?.setText(R.string.telnet)
        tvMenu = findViewById(R.id.menu)
        tvMenu?.setText(R.string.connect)
        tvMenu?.visibility = View.VISIBLE
        // Starts disabled because both inputs start empty; the watchers in viewClickListener
        // change it afterwards.
        tvMenu?.isEnabled = false
        ipInput = findViewById(R.id.ip_input)
        portInput = findViewById(R.id.port_input)
        quickCmdButton = findViewById(R.id.cmd_manager_btn)
        historyList = findViewById(R.id.history_list)
        viewClickListener()
        historyList?.layoutManager = LinearLayoutManager(mContext)
        adapter.bindToRecyclerView(historyList)
    }

    override fun onPause() {
        super.onPause()
        historyList?.closeMenu()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up database changes made while another screen was in
        // front.
        loadHistory()
    }

    /**
     * Copies the queried connection params, in their stored order, into HistoryBean rows. A null
     * or empty result gives an empty list. A null element in the result makes item!! throw.
     */
    private fun loadHistory() {
        val historyItems =
            LocalDbManager.getInstance().queryTelnetConnectParams()
        val list: MutableList<HistoryBean?> = ArrayList()
        if (historyItems != null && historyItems.size > 0) {
            emptyView?.visibility = View.VISIBLE
            for (i in historyItems.indices) {
                val item =
                    historyItems[i]
                list.add(HistoryBean(item!!.ip, item.port))
            }
        } else {
            emptyView?.visibility = View.GONE
        }
        adapter.setNewData(list)
    }

    private fun startTelnet(ip: String, port: Int) {
        val bundle = Bundle()
        // The Serializable HostBean travels under the key "hostBean", with protocolName set to
        // telnet.
        bundle.putSerializable("hostBean", HostBean(ip, port, protocolName = "telnet"))
        toNextActivity(CmdActivity::class.java, bundle)
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun onConnectClick(view: View?) {
        val ip = ipInput?.text.toString().trim()
        if (!DetectedDataValidation.isValidIp(ip)) {
            ToastUtils.showToast(R.string.ip_illegal)
            return
        }
        // Empty or non-numeric text parses to null and falls back to 0, which the range check
        // rejects. For example, "abc" becomes 0 and shows the port toast, so only 1 to 65535 gets
        // through.
        val port =
            portInput?.text.toString().trim()
                .toIntOrNull() ?: 0
        if (port > 65535 || port <= 0) {
            ToastUtils.showToast(R.string.port_illegal)
            return
        }
        // The history holds at most 32 entries; drop the last stored one before adding a new connection
        if (adapter.data.size >= 32) {
            // With 32 rows, the entry at index 31 is deleted only from the database here. The
            // adapter list itself is rebuilt by loadHistory on the next resume.
            val lastIndex = adapter.data.size - 1
            val item =
                adapter.data[lastIndex]
            LocalDbManager.getInstance().deleteTelnetConnectParamsByPrimaryKey(item!!.ip, item.port)
        }
        startTelnet(ip, port)
        // Clearing the IP field fires its watcher, so the connect menu turns disabled again. The
        // port field is reset to 23, the usual telnet port.
        ipInput?.setText("")
        portInput?.setText("23")
    }

    private fun onQuickCmdClick(view: View?) {
        toNextActivity(QuickCmdListActivity::class.java)
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.back_img).setOnClickListener { onBackClick(it) }
        portInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The menu is enabled when both fields are non-empty. A null Editable or a null
                // ipInput also counts as non-empty here, because the null-safe comparison yields
                // null, which is not equal to 0.
                val enable = (s?.length != 0
                ) && (ipInput?.length() != 0
                )
                tvMenu?.isEnabled = enable
            }
        })
        ipInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val enable = (s?.length != 0
                ) && (portInput?.length() != 0
                )
                tvMenu?.isEnabled = enable
            }
        })
        tvMenu?.setOnClickListener { onConnectClick(it) }
        quickCmdButton?.setOnClickListener { onQuickCmdClick(it) }
        // The listener is told whether the menu is sliding. When it closes while a row is in
        // confirm state, rebinding that row lets convert reset its button to the plain delete
        // look.
        historyList?.setMenuListener { isSlide ->
            if (swipedPosition != -1 && !isSlide) {
                Logger.log(isSlide)
                adapter.refreshNotifyItemChanged(swipedPosition)
                swipedPosition = -1
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as HistoryBean
            when (view.id) {
                R.id.del_tv -> {
                    val delTextView = view as TextView
                    // The button's current text decides the step: if it still reads the plain
                    // delete string, this is the first tap.
                    if (TextUtils.equals(
                            getString(R.string.del),
                            delTextView.text.toString()
                        )
                    ) {
                        swipedPosition = position
                        delTextView.setText(R.string.confirm_del)
                        val layoutParams = delTextView.layoutParams
                        // The button is widened to 80dp, and the list is scrolled by the same
                        // width, so the longer confirm text fits fully in view.
                        val width = ViewUtils.dpToPx(mContext, 80f)
                        delTextView.width = width
                        layoutParams.width = width
                        delTextView.layoutParams = layoutParams
                        historyList?.smoothScrollItemTo(width)
                    } else {
                        swipedPosition = -1
                        // Clearing swipedPosition first keeps the menu listener from rebinding a
                        // position that no longer holds this row.
                        adapter.remove(position)
                        historyList?.closeMenu()
                        LocalDbManager.getInstance().deleteTelnetConnectParamsByPrimaryKey(item.ip, item.port)
                        if (adapter.data == null || adapter.data.isEmpty()) {
                            emptyView?.visibility = View.GONE
                        } else {
                            emptyView?.visibility = View.VISIBLE
                        }
                    }
                }
                // Tapping the address text connects straight to that stored host and port.
                R.id.ip_tv -> startTelnet(item.ip, item.port)
                else -> {}
            }
        }
    }

    override fun createPresenter(): TelnetPresenter {
        val presenter =
            TelnetPresenter()
        // The presenter is given this activity as its view before it is returned.
        presenter.attachView(this)
        return presenter
    }

    class Adapter : BaseQuickAdapter<HistoryBean?, BaseViewHolder>(
        R.layout.item_connect_history1
    ) {
        /**
         * Every bind resets del_tv to 60dp and the plain delete text. This keeps a recycled view
         * from carrying another row's confirm state.
         */
        override fun convert(helper: BaseViewHolder?, item: HistoryBean?) {
            helper!!.getView<View>(R.id.del_tv).apply {
                val delTextView = this as TextView
                val layoutParams = delTextView.layoutParams
                val width = ViewUtils.dpToPx(mContext, 60f)
                delTextView.width = width
                layoutParams.width = width
                delTextView.layoutParams = layoutParams
                delTextView.setText(R.string.del)
            }
            // Shows the row as "ip:port" and registers both child views, so their taps reach the
            // item-child click listener.
            helper.setText(R.id.ip_tv, "${item?.ip}:${item?.port}")
                ?.addOnClickListener(R.id.ip_tv)?.addOnClickListener(R.id.del_tv)
        }
    }

    /**
     * The ip and port pair is also the key used to delete the stored entry.
     */
    data class HistoryBean(val ip: String, val port: Int)

}
