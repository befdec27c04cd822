/*
 * Shows a form for host, port, user name and password, next to a list of stored SSH hosts, and
 * opens CmdActivity for the chosen host. The history list is rebuilt from LocalDbManager on every
 * resume and handed to the nested Adapter as HistoryBean rows. Four text watchers keep the connect
 * menu in step with the form. Its click checks the IP and port, trims the history at 32 entries,
 * opens the command screen and resets the form. Rows use a two-tap swipe delete whose pending row
 * is held in slidePosition and cleared through the list's menu listener.
 */
package com.renrorex.ims.activity.tool.ssh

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
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.cmd.CmdActivity
import com.renrorex.ims.activity.tool.cmd.HostBean
import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdListActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.LoadingView
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ClearEditText
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.SlideRecyclerView

import app.db.LocalDbManager
import log.Logger
import ssh.SSHConnectedDB
import app.ssh.SSHPresenter
import app.util.ViewUtils

class SSHActivity : BaseActivity<SSHPresenter?>(), LoadingView {

    private var tvTitle: TextView? = null
    var tvMenu: TextView? = null
        private set

    var ipEdit: ClearEditText? = null
        private set
    var portEdit: ClearEditText? = null
        private set
    var userEdit: ClearEditText? = null
        private set
    var pwdEdit: ClearEditText? = null
        private set
    private var emptyView: TextView? = null
    private var quickCmdButton: Button? = null
    private var recyclerView: SlideRecyclerView? = null
    private val adapter = Adapter()
    /**
     * Index of the row whose delete button shows the confirm text, or -1 when there is none. It is
     * set on the first delete tap and cleared on the second tap or when the swipe menu closes.
     */
    private var slidePosition = -1

    /**
     * Copies each stored record's ip, port, user name and password into a HistoryBean, in the
     * order the query returns them, then replaces the adapter data. A null or empty result gives
     * an empty list.
     */
    private fun loadHistory() {
        val realmResults = LocalDbManager.getInstance().querySshConnected()
        val list: MutableList<HistoryBean?> = ArrayList()
        if (realmResults != null && realmResults.size > 0) {
            emptyView?.visibility = View.VISIBLE
            for (i in realmResults.indices) {
                val host = realmResults[i] as SSHConnectedDB
                list.add(
                    HistoryBean(
                        host.ip,
                        host.port,
                        host.userName,
                        host.pwd
                    )
                )
            }
        } else {
            emptyView?.visibility = View.GONE
        }
        adapter.setNewData(list)
    }

    /**
     * Wraps the host in a HostBean tagged "ssh" under the "hostBean" key, which is the key the
     * next screen must read it back from.
     */
    private fun startCmd(ip: String, port: Int, userName: String, pwd: String) {
        val bundle = Bundle()
        bundle.putSerializable("hostBean",
                               HostBean(ip, port, userName, pwd, "ssh"))
        toNextActivity(CmdActivity::class.java, bundle)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_ssh
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        tvTitle = findViewById(R.id.tv_title)
        tvTitle?.setText(R.string.ssh)
        tvMenu = findViewById(R.id.tv_menu)
        tvMenu?.setText(R.string.connect)
        tvMenu?.visibility = View.VISIBLE
        tvMenu?.isEnabled = false
        ipEdit = findViewById(R.id.et_ip)
        portEdit = findViewById(R.id.et_port)
        emptyView = findViewById(R.id.tv_empty)
        userEdit = findViewById(R.id.et_username)
        pwdEdit = findViewById(R.id.et_password)
        quickCmdButton = findViewById(R.id.btn_quick_cmd)
        recyclerView = findViewById(R.id.rv_history)
        // Listeners are set only after every view is found, because each text watcher reads the
        // other three fields.
        viewClickListener()
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        recyclerView?.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initActivity re-queries the store each time the screen
        // comes back to the front.
        loadHistory()
    }

    override fun createPresenter(): SSHPresenter {
        return SSHPresenter().also { it.attachView(this) }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open swipe menu so no row is left half-revealed when the screen is left.
        recyclerView?.closeMenu()
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // The connect menu is enabled only while none of the four fields is empty
        portEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // This field is checked through s and the other three through their views, so all
                // four are tested whichever field changed.
                val stringValid =
                    (s?.length != 0 && ipEdit?.length() != 0
                        && userEdit?.length() != 0 &&
                        pwdEdit?.length() != 0)
                tvMenu?.isEnabled = stringValid
            }
        })
        ipEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val stringValid =
                    (s?.length != 0 && portEdit?.length() != 0
                        && userEdit?.length() != 0 &&
                        pwdEdit?.length() != 0)
                tvMenu?.isEnabled = stringValid
            }
        })
        userEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val stringValid =
                    (s?.length != 0 && ipEdit?.length() != 0
                        && portEdit?.length() != 0 &&
                        pwdEdit?.length() != 0)
                tvMenu?.isEnabled = stringValid
            }
        })
        pwdEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val stringValid =
                    (s?.length != 0 && ipEdit?.length() != 0
                        && portEdit?.length() != 0 &&
                        userEdit?.length() != 0)
                tvMenu?.isEnabled = stringValid
            }
        })
        tvMenu?.setOnClickListener {
            val ip = ipEdit?.text.toString().trim()
            if (!DetectedDataValidation.isValidIp(ip)) {
                ToastUtils.showToast(R.string.ip_hint)
                return@setOnClickListener
            }
            // Empty or non-numeric text gives null and falls back to 0, which the range check
            // rejects. For example, "abc" becomes 0 and is rejected, "70000" is rejected and "22"
            // passes.
            val port = portEdit?.text.toString().trim().toIntOrNull() ?: 0
            if (port > 65535 || port <= 0) {
                ToastUtils.showToast(R.string.port_hint)
                return@setOnClickListener
            }
            // History is full: remove the last stored host
            if (adapter.data.size >= 32) {
                // Only the database record of the list's final row is deleted here. The adapter
                // row stays until the next loadHistory, so with 32 rows the record at index 31
                // goes.
                val item = adapter.data[adapter.data.size - 1] as HistoryBean
                LocalDbManager.getInstance().deleteSshConnectedByPrimaryKey(item.ip, item.port)
            }
            startCmd(ip, port, userEdit?.text.toString().trim(),
                     pwdEdit?.text.toString().trim())
            // Clearing the fields fires the text watchers, which disable the connect menu again.
            // The port field is then refilled with the default "22".
            userEdit?.setText("")
            ipEdit?.setText("")
            pwdEdit?.setText("")
            portEdit?.setText("22")
        }
        quickCmdButton?.setOnClickListener { toNextActivity(QuickCmdListActivity::class.java) }
        // When the menu closes while a row is pending, that row is rebound so convert restores its
        // 60dp "delete" button, and the pending index is dropped.
        recyclerView?.setMenuListener { isMenuOpen: Boolean ->
            if (slidePosition != -1 && !isMenuOpen) {
                Logger.log(isMenuOpen)
                adapter.refreshNotifyItemChanged(slidePosition)
                slidePosition = -1
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as HistoryBean
            when (view.id) {
                R.id.tv_swipe_delete -> {
                    val mDelete = view as TextView
                    // First tap asks for confirmation, the second one deletes
                    if (TextUtils.equals(
                            getString(R.string.delete),
                            mDelete.text.toString()
                        )
                    ) {
                        // The row is remembered so the menu listener can reset it. The button
                        // widens from 60dp to 80dp and the item scrolls by that width so the whole
                        // confirm text is visible.
                        slidePosition = position
                        mDelete.setText(R.string.confirm_delete)
                        val layoutParams = mDelete.layoutParams
                        val width = ViewUtils.dpToPx(mContext, 80f)
                        mDelete.width = width
                        layoutParams.width = width
                        mDelete.layoutParams = layoutParams
                        recyclerView?.smoothScrollItemTo(width)
                    } else {
                        slidePosition = -1
                        // The row is removed from the adapter first, then its stored record is
                        // deleted by ip and port.
                        adapter.remove(position)
                        recyclerView?.closeMenu()
                        LocalDbManager.getInstance().deleteSshConnectedByPrimaryKey(
                            item.ip,
                            item.port
                        )
                        if (adapter.data == null || adapter.data.isEmpty()) {
                            emptyView?.visibility = View.GONE
                        } else {
                            emptyView?.visibility = View.VISIBLE
                        }
                    }
                }
                // Tapping the host:port text connects straight away with the stored user name and
                // password, without going through the form's IP and port checks.
                R.id.tv_connect_host_and_port -> startCmd(
                    item.ip,
                    item.port,
                    item.userName,
                    item.pwd
                )
                else -> {
                }
            }
        }
    }

    /**
     * Binds each HistoryBean as one row that shows "ip:port". Both the text and the delete button
     * are registered as child click targets for the listener set in viewClickListener.
     */
    class Adapter : BaseQuickAdapter<HistoryBean?, BaseViewHolder>(
        R.layout.view_item_connect_history
    ) {
        override fun convert(helper: BaseViewHolder?, item: HistoryBean?) {
            // Width and text are reset on every bind because rows are recycled, and a reused row
            // may still carry the 80dp confirm state.
            val mDelete = helper!!.getView<View>(R.id.tv_swipe_delete) as TextView
            val layoutParams = mDelete.layoutParams
            val width = ViewUtils.dpToPx(mContext, 60f)
            mDelete.width = width
            layoutParams.width = width
            mDelete.layoutParams = layoutParams
            mDelete.setText(R.string.delete)
            helper.setText(
                R.id.tv_connect_host_and_port,
                item?.ip.toString() + ":" + item?.port.toString()
            )
                ?.addOnClickListener(R.id.tv_connect_host_and_port)
                ?.addOnClickListener(R.id.tv_swipe_delete)
        }
    }

    /**
     * Holds one stored host as read in loadHistory, password included, and is read back when a row
     * is deleted or connected.
     */
    data class HistoryBean(
        val ip: String,
        val port: Int,
        val userName: String,
        val pwd: String
    )
}
