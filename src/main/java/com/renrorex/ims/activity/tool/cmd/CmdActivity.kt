/*
 * Runs an interactive SSH or Telnet terminal screen for the HostBean passed in the launching
 * intent. initActivity binds the views and starts the connection through TerminalPresenter. It
 * then wires the buttons, records the host in LocalDbManager and fills the quick-command grid.
 * Connection states and received text arrive through presenter callbacks and are posted to the UI
 * thread before they touch views, while commands typed or tapped go from CmdEditText to the
 * presenter. The title's right button writes the terminal text to a file and opens a share sheet;
 * its album item asks for permission first, and permissionSuccess then exports the file and shows
 * the saved path.
 */
package com.renrorex.ims.activity.tool.cmd

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.cmdmanager.QuickCmdDB
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.widget.CmdEditText
import com.renrorex.ims.widget.ToastUtils
import app.db.LocalDbManager
import dialog.DialogCustomView
import dialog.PopupDialog
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import wechat.WxShareHelper
import ssh.SSHConnectedDB
import telnet.TelnetConnectParams
import terminal.TerminalPresenter
import app.util.DialogFactory
import app.util.FileUtils
import app.util.FileWriteCallback
import app.util.ViewUtils

class CmdActivity : BaseActivity<TerminalPresenter>() {
    private lateinit var hostBean: HostBean
    /**
     * Starts with an empty list and is given checkedCmds by loadCheckedCmds; its items also drive
     * the child-click handler in viewClickListener.
     */
    private val cmdBtnAdapter = CmdBtnAdapter(ArrayList())
    /**
     * Intent extra key under which the launcher must put a HostBean.
     */
    private val hostBeanKey = "hostBean"

    private var titleView: TextView? = null
    private var send: TextView? = null
    private var ctrlCView: ImageView? = null
    private var clearView: ImageView? = null
    private var upView: ImageView? = null
    private var downView: ImageView? = null
    private var leftView: ImageView? = null
    private var rightView: ImageView? = null
    private var cmdEditor: CmdEditText? = null
    private var cmdButtonList: RecyclerView? = null
    private var keyboardLayout: ConstraintLayout? = null

    /**
     * Passed unchanged to every presenter.sendKey call.
     */
    private val retryCount = 3
    /**
     * Holds the quick commands shown as buttons; it is filled once, from initActivity, and handed
     * to the adapter as its data list.
     */
    private val checkedCmds = mutableListOf<QuickCmdDB>()
    override fun getContentViewResId(): Int = R.layout.activity_cmd

    override fun createPresenter(): TerminalPresenter = TerminalPresenter()

    override fun initActivity(savedInstanceState: Bundle?) {
        // Precondition: the intent must carry a HostBean under hostBeanKey, because a missing
        // extra makes the non-null cast throw.
        hostBean = intent.getSerializableExtra(hostBeanKey) as HostBean
        titleView = findViewById(R.id.base_top_title_layout_tv_title)
        // Only "ssh" selects term_title; any other value, null included, gets telnet_title.
        titleView?.setText(if (hostBean.protocolName == "ssh") R.string.term_title else R.string.telnet_title)
        send = findViewById(R.id.base_top_title_layout_tv_right)
        send?.setText(R.string.send)
        send?.visibility = View.VISIBLE
        send?.isEnabled = true
        cmdButtonList = findViewById(R.id.recyclerViewTerminalCmd)
        ctrlCView = findViewById(R.id.ivCtrlC)
        clearView = findViewById(R.id.ivClear)
        downView = findViewById(R.id.ivArrowDown)
        upView = findViewById(R.id.ivArrowUp)
        leftView = findViewById(R.id.ivLeftArrow)
        rightView = findViewById(R.id.ivRightArrow)
        cmdEditor = findViewById(R.id.ccetCmdEditor)
        keyboardLayout = findViewById(R.id.layoutKeyboard)
        cmdButtonList?.layoutManager =
            GridLayoutManager(mContext, 2)
        cmdButtonList?.adapter = cmdBtnAdapter

        startConnection()
        //监听各种按钮事件
        viewClickListener()

        // Only "ssh" and "telnet" are recorded; the SSH entry keeps ip, port, user name and
        // password, and Telnet keeps ip and port. Any other protocol name saves nothing.
        when (hostBean.protocolName) {
            "ssh" -> {
                LocalDbManager.getInstance().saveSshConnected(
                    SSHConnectedDB(
                        hostBean.ip,
                        hostBean.port,
                        hostBean.userName,
                        hostBean.pwd
                    )
                )
            }

            "telnet" -> {
                LocalDbManager.getInstance()
                    .saveTelnetConnectParams(TelnetConnectParams(hostBean.ip, hostBean.port))
            }
        }

        //加载发送按钮数据
        loadCheckedCmds()
        Logger.debug(ViewUtils.getScreenInfo(this))
    }

    private fun startConnection() {
        presenter.connect(hostBean, { connectState ->
            Logger.debug(connectState)
            // Skips posting to the UI thread at all once the activity is finishing.
            if (isFinishing) return@connect
            runOnUiThread {
                when (connectState) {
                    ConnectState.CONNECTING -> {
                        showCustomMsgDialog(R.string.cmd_connecting)
                    }

                    ConnectState.CONNECTED -> {
                        // Hides the "connecting" dialog shown for CONNECTING, so the editor
                        // becomes usable.
                        hideDialog()
                        //聚焦，弹出键盘
                        cmdEditor?.requestFocus()
                        ViewUtils.showKeyboard(cmdEditor)
                    }

                    ConnectState.CONNECT_FAIL -> {
                        ToastUtils.showError(R.string.connect_fail)
                        hideDialog()
                        // Calls delayFinish with 1000 ms, so the error toast is shown before the
                        // screen leaves.
                        delayFinish(1000L)
                    }

                    ConnectState.DIS_CONNECTED -> {
                        //失能输入框
                        cmdEditor?.isClickable = false
                        // After the server closes, input and the key row are shut off, so no
                        // further command can be typed.
                        cmdEditor?.isEnabled = false
                        //隐藏键盘布局
                        keyboardLayout?.visibility = View.GONE
                        //提示服务器关闭连接
                        cmdEditor?.appendLine(getString(R.string.service_close_connect))
                        //隐藏软键盘
                        ViewUtils.hideKeyboard(this)
                    }
                }
            }
        }, receiveCallback = { msg->
            runOnUiThread {
                // Checked inside the runnable because the activity may start finishing between
                // posting and running it.
                if (isFinishing) return@runOnUiThread
                cmdEditor?.appendText(msg)
            }

        })
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.base_top_title_layout_btn_left)
            .setOnClickListener { onBackPressed() }
        // Hides the keyboard, then writes the editor's whole text in the background; the share
        // sheet opens only after the write reports completion.
        send?.setOnClickListener {
            presenter.sendKey(retryCount)
            ViewUtils.hideKeyboard(this)
            //将终端内容写入文件后弹出分享弹窗
            FileUtils.writeFileAsync(cmdEditor?.text.toString(), object : FileWriteCallback {
                override fun onComplete() {
                   // runOnUiThread makes the dialog be built on the main thread whichever thread
                   // onComplete is called on.
                   runOnUiThread {
                       showShareLayout()
                   }
                }
            })
        }
        ctrlCView?.setOnClickListener {
            //光标左移
            cmdEditor?.moveCursorLeft()
        }
        upView?.setOnClickListener {
            //光标右移
            cmdEditor?.moveCursorRight()
        }
        clearView?.setOnClickListener {
            //切回上一条命令
            cmdEditor?.showPreviousHistory()
        }
        downView?.setOnClickListener {
            //切到下一条命令
            cmdEditor?.showNextHistory()
        }
        leftView?.setOnClickListener {
            //向前删除光标前1个字符
            cmdEditor?.deleteForward()
        }
        rightView?.setOnClickListener {
            //向后删除光标后1个字符
            cmdEditor?.deleteBackward()
        }

        //功能按钮--复制
        findViewById<Button>(R.id.btnCopy)?.let {
            // If getSelectedText gives a value it goes to the clipboard; when it gives null,
            // sendKey is called instead.
            it.setOnClickListener { _ ->
                //如果有选中字符串,则复制选中的字符串,否则发送按键
                cmdEditor?.getSelectedText()?.let { text -> ViewUtils.copyToClipboard(text) }
                    ?: presenter.sendKey(retryCount)
            }
        }

        //功能按钮--粘贴
        findViewById<Button>(R.id.btnPaste)?.let {
            // A null or empty clipboard is ignored; otherwise the text is inserted into the editor
            // without being sent.
            it.setOnClickListener { _ ->
                ViewUtils.getClipboardText()?.also { text ->
                    if (!TextUtils.isEmpty(text)) {
                        cmdEditor?.appendCmd(text)
                    }
                }
            }
        }

        //功能按钮--清屏
        findViewById<Button>(R.id.btnClear)?.let {
            it.setOnClickListener { _ ->
                cmdEditor?.sendCmd("")
            }
        }

        //命令按钮点击事件
        cmdBtnAdapter.setOnItemChildClickListener { adapter, _, position ->
            val item = adapter.data[position] as QuickCmdDB
            // isImpEnter picks between running the command at once (sendCmd) and only inserting it
            // for further editing (appendCmd). The position indexes the adapter data, which is
            // checkedCmds.
            if (item.isImpEnter) {
                cmdEditor?.sendCmd(item.cmd)
            } else {
                cmdEditor?.appendCmd(item.cmd)
            }
        }

        //监听用户手工输入命令,并发送
        cmdEditor?.setSendCmdListener(object : CmdEditText.SendCmdListener {
            // Called by CmdEditText when the user submits a line; the command is logged and
            // forwarded to the presenter.
            override fun send(cmd: String) {
            Logger.info("发送命令$cmd")
            presenter?.sendCommand(cmd)
        }
        })
    }

    private fun loadCheckedCmds(){
        LocalDbManager.getInstance().quickCmds.forEach {
            // Keeps only commands that are checked and whose id is above 1, so ids 0 and 1 never
            // become buttons even when checked.
            if (it.isChecked&&it.id>1){
                checkedCmds.add(it.deepCopy())
            }
        }
        cmdBtnAdapter.setNewData(checkedCmds)
    }



    // ------------------------------------------------------ 图片分享到微信 ------------------------------------------------------
    private fun wxShare(shareType: Int) {
        // Stops with a warning toast when WeChat is absent; shareType is passed through as given,
        // with showShareLayout using 0 for tvDialogShareWx and 2 for tvDialogShareFriendsCircle.
        if (!WxShareHelper.getInstance(mContext).isWxInstalled()) {
            //"未发现微信客户端"
            ToastUtils.showWarning(R.string.wx_not_found)
            return
        }

        val file = FileUtils.tempFile
        WxShareHelper.getInstance(mContext).shareImage(file, shareType)
    }

    /**
     * Clears FileUtils' temp cache before leaving; the title's back button routes here too.
     */
    override fun onBackPressed() {
        FileUtils.clearTempCache()
        super.onBackPressed()
    }
    private fun showShareDialog(relPath:String){
        // The dialog title is save_file_desc followed by the relative path returned by
        // exportToShare.
        val desc = getString(R.string.save_file_desc) + relPath
        val contentView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_remove_source_file_to_album, null)
        val titleTV = contentView.findViewById<TextView>(R.id.titleTV)
        titleTV.text = desc
        // Only a tap on closeIV dismisses the dialog; its height is 178 dp converted to pixels for
        // this screen.
        DialogFactory.createCustomDialog(this, contentView).setOnClickListener { dialog1: PopupDialog, view: View ->
            if (view.id == R.id.closeIV) {
                dialog1.dismiss()
            }
        }
            .setHeight(ViewUtils.dpToPx(this, 178F)).create().show()
    }

    private fun shareBitmapToLocalMedia() {
        // The export runs on a new thread, off the main thread.
        Thread {
            val relPath = FileUtils.exportToShare(titleView?.text.toString())
            // A null or empty path ends the thread without showing any dialog.
            if (TextUtils.isEmpty(relPath)) return@Thread
            // Waits 500 ms, then switches to the main thread, where the dialog is shown only if
            // the activity is not finishing. relPath is non-null there because isEmpty returned
            // false for it.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!isFinishing) {
                        showShareDialog(relPath!!)
                    }
                }
        }.start()
    }

    private fun showShareLayout(){
        ViewUtils.hideKeyboard(this)
        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_share_layout, null)
        // Bottom sheet that can be cancelled. Each share item dismisses it after starting its
        // action, and llCloseDialog only dismisses.
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(contentView))
            .setGravity(Gravity.BOTTOM)
            .setCancelable(true)
            .setOnClickListener { dialog, view ->
                when (view.id) {
                    R.id.llCloseDialog -> dialog.dismiss()
                    R.id.tvDialogShareFriendsCircle -> {
                        wxShare(2)
                        dialog.dismiss()
                    }

                    R.id.tvDialogShareWx -> {
                        wxShare(0)
                        dialog.dismiss()
                    }

                    R.id.tvDialogShareLocalPicture -> {
                        //分享到相册
                        requestPermission(getPermissions(), 100)
                        dialog.dismiss()
                    }

                    else -> {}
                }
            }.create().show()
    }

    // 授权权限
    fun getPermissions(): Array<String> {
        val permissionList: MutableList<String> = ArrayList()
        // On API 33 and above only READ_MEDIA_IMAGES is requested; below it, both read and write
        // external storage are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 旧版本存储权限已失效，使用此权限替代
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissionList.toTypedArray()
    }

    /**
     * 权限成功的回调
     *
     * @param requestCode
     */
    override fun permissionSuccess(requestCode: Int) {
        super.permissionSuccess(requestCode)
        // Only code 100, from the album item in showShareLayout, starts the export.
        if (requestCode == 100) {
            shareBitmapToLocalMedia()
        }
    }
}
