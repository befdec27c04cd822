/*
 * Creates a new project share or edits an existing share record. The user picks a permission
 * (read, or read and write), a validity period and remarks, which are gathered into shareInfo and
 * sent to the presenter as a ShareProjectBody. initActivity reads the intent extras and builds or
 * loads shareInfo, and it has to run before initEvent because applyPermission and every listener
 * write into shareInfo. Each button sets the operation field before it calls the presenter, so the
 * shared result callbacks can choose the matching toast or log entry. The action buttons are
 * disabled while a request is pending, every error callback enables them again, and the screen
 * finishes 1500 ms after a success.
 */
package com.renrorex.ims.activity.homepage.project.share

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.SharedInfoResponse
import com.renrorex.ims.network.bean.WechatInviteBody
import com.renrorex.ims.network.bean.project.ShareProjectBody
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.DialogProjectShare
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.SettingsDetailBinding
import app.ui.binding.TwoButtonBinding
import app.db.LocalDbManager
import app.db.PrefsStore
import dialog.DialogCustomView
import dialog.PopupDialog
import log.Logger
import app.util.AesUtil
import app.util.LengthInputFilter
import app.util.RegexInputFilter
import app.util.ViewUtils
import util.setViewVisible
import com.renrorex.ims.activity.ralvorio.viewBinding
import wechat.WxShareHelper

/** 共享详情 */
class EditShareProjectActivity : BaseActivity<EditSharePresenter>(), EditShareView {

    /**
     * Permission codes stored in shareInfo.f_permission, plus the period values the period picker
     * treats as presets. TIME_NOT_PERMANENT is kept as a string and converted with toInt wherever
     * it is compared or assigned.
     */
    companion object{
        private const val STATUS_READ = "r";
        private const val STATUS_WRITE = "rw";
        private const val TIME_NOT_PERMANENT = "-2";
        private const val DEFAULT_TIME = 24;//默认有效期
    }


    /**
     * Read from the "isEditShareProjectKey" extra. It decides the screen title, which buttons are
     * visible, their labels and which presenter call each button makes.
     */
    private var isEditMode = false//是否是编辑共享详情？（反之共享项目）
    /**
     * Assigned in initActivity before applyPermission first runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareInfo:SharedInfoResponse.SharedInfo
    /**
     * True only in edit mode when the record's r_time parses to 0. The two buttons then become
     * authorize and delete instead of modify and save.
     */
    private var isPermanent = false//是否是永久的？
    /**
     * Value of the custom period option. 0 means no custom value, and the custom row and the input
     * dialog then show an empty field.
     */
    private var timePeriod = 0//自定义有效期
    /**
     * Last period the user chose. applyPermission copies it back into shareInfo.timecfg, and both
     * branches of the period picker keep it equal to timecfg.
     */
    private var initialTimePeriod = 0 //当前选择的有效期
    /**
     * Only consulted when saving an edited share whose period is -1, where it decides whether a
     * confirmation dialog comes first.
     */
    private var hasOffline = false
    private val binding: SettingsDetailBinding by viewBinding(SettingsDetailBinding::inflate)
    /**
     * Nickname of the logged-in account, loaded in initActivity and used to build the WeChat share
     * text.
     */
    private var userNickname = "" // 当前登录用户的昵称
    private var operation: Operation = Operation.SHARE
    private var saveEnabled = true // 按钮点击标记
    private var permission: Permission = Permission.WRITE // 存储当前选择的权限

    /**
     * Action that the current presenter request belongs to. The success and error callbacks are
     * shared by several actions and branch on this value.
     */
    private enum class Operation {
        REVOKE, SAVE, DELETE, AUTHORIZE, SHARE
    }

    private enum class Permission {
        READ, WRITE
    }

    /**
     * 格式化有效期。
     */
    private fun formatPeriod(days: Int) =
        if (days == TIME_NOT_PERMANENT.toInt())
            /**
             * For example, -2 shows the not-permanent label, and 6 shows "6" followed by the
             * share_unit string.
             */
            getString(R.string.share_time_not_permanent)
        else
            "$days${getString(R.string.share_unit)}"

    /**
     * 解析权限字符串为枚举。
     */
    private fun parsePermission(status: String) = when (status) {
        // Any code other than the two known ones falls back to WRITE, so a value such as "x" gives
        // the writable option.
        STATUS_READ -> Permission.READ
        STATUS_WRITE -> Permission.WRITE
        else -> Permission.WRITE
    }

    /** 保存确认弹窗 */
    private fun showSaveConfirmDialog(isEditMode: Boolean, body: ShareProjectBody) {
        // Inflated without a parent, because PopupDialog hosts the view through DialogCustomView.
        val dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_confirm_cancel, null)
        val titleText: TextView = dialogView.findViewById(R.id.title)
        val contentText: TextView = dialogView.findViewById(R.id.content)
        val positiveButton: Button = dialogView.findViewById(R.id.positive)

        titleText.setText(R.string.share_permanent_dialog_title)
        contentText.setText(R.string.share_permanent_hint)
        positiveButton.setText(R.string.share_permanent_dialog_sure)

        // The dialog cannot be cancelled from outside. The positive button sends
        // updateSharedProject when isEditMode is true and shareProject otherwise, then disables
        // the action buttons so a second tap cannot send again until an error callback re-enables
        // them.
        PopupDialog.newDialog(mContext)
            .setContentHolder(DialogCustomView(dialogView))
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext,24f), 0, ViewUtils.dpToPx(mContext,24f), 0)
            .setContentBackgroundResource(R.drawable.bg_white_round_c_xxl)
            .setOnClickListener { popup, view ->
                when (view.id) {
                    R.id.negative -> {
                        popup.dismiss()
                    }
                    R.id.positive -> {
                        if (isEditMode) {
                            presenter.updateSharedProject(body)
                        } else {
                            presenter.shareProject(body)
                        }
                        setButtonsEnabled(false)
                        popup.dismiss()
                    }
                }
            }.create().show()
    }

    /**
     * 更新保存和取消按钮的状态。
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        // Button 13 only toggles its enabled state. Button 16 also switches between the white and
        // the line background so its disabled state can be seen.
        saveEnabled = enabled
        binding.appCompatButton13.isEnabled = enabled
        binding.appCompatButton16.setBackgroundResource(if (enabled) R.drawable.bg_white_round_large else R.drawable.bg_line_round_large)
        binding.appCompatButton16.isEnabled = enabled
    }

    /**
     * 应用权限更改。
     */
    private fun applyPermission(permissionType: Permission) {
        // Restyles both permission rows so only the chosen one is highlighted and shows its tick
        // icon. It then sets the hint text and writes the matching code into
        // shareInfo.f_permission.
        permission = permissionType
        // 设置可写选项的样式和文本
        binding.wifiTelecommuting.apply {
            val isSelected = permissionType == Permission.WRITE
            indicatorLayout.indicatorColor = ContextCompat.getColor(this@EditShareProjectActivity, if (isSelected) R.color.color_renrorex else R.color.blue3)
            captionText.setTextColor(ContextCompat.getColor(this@EditShareProjectActivity, if (isSelected) R.color.white else R.color.black3))
            iconView.setViewVisible(isSelected)
            captionText.text = getString(R.string.share_permission_write)
        }
        // 设置可读选项的样式和文本
        binding.wifiVisitor.apply {
            val isSelected = permissionType == Permission.READ
            indicatorLayout.indicatorColor = ContextCompat.getColor(this@EditShareProjectActivity, if (isSelected) R.color.color_renrorex else R.color.blue3)
            captionText.setTextColor(ContextCompat.getColor(this@EditShareProjectActivity, if (isSelected) R.color.white else R.color.black3))
            iconView.setViewVisible(isSelected)
            captionText.text = getString(R.string.share_permission_read)
        }
        // 更新副标题和 shareInfo 状态
        when (permissionType) {
            Permission.WRITE -> {
                binding.wifiTipTv.text = getString(R.string.share_permission_write_hint)
                shareInfo.f_permission = STATUS_WRITE
            }
            Permission.READ -> {
                binding.wifiTipTv.text = getString(R.string.share_permission_read_hint)
                shareInfo.f_permission = STATUS_READ
            }
        }
        // Writes the last chosen period back into timecfg. Because initialTimePeriod is updated
        // every time a period is picked, this normally leaves timecfg unchanged.
        shareInfo.timecfg = initialTimePeriod
    }

    override fun createPresenter() = EditSharePresenter(this)
    override fun getContentViewResId() = R.layout.activity_edit_share_project

    /**
     * 显示分享错误信息。
     */
    override fun showShareError(errorCode: Int) {
        // Codes 28, 22, 62 and 61 each show their own fixed error message. For every other code, a
        // message or log line is chosen by operation, and only when ErrorCode.isCloudError returns
        // false.
        when(errorCode) {
            28 -> ToastUtils.showError(R.string.friend_share_failed)
            22 -> ToastUtils.showError(R.string.account_deleted)
            62 -> ToastUtils.showError(R.string.wechat_not_openid_hint)
            61 -> ToastUtils.showError(R.string.wechat_share_limit)
            63 -> {
                ToastUtils.showToast(R.string.share_cannot)
                // This code closes the screen after 1500 ms as well as showing the toast.
                delayFinish(1500)
            }
            else -> {
                if (!ErrorCode.isCloudError(errorCode))
                    when (operation) {
                        Operation.SHARE -> ToastUtils.showError(R.string.share_failed)
                        Operation.AUTHORIZE -> Logger.e("AUTHORIZE_Failed: $errorCode")
                        Operation.SAVE -> ToastUtils.showError(R.string.share_save_failed)
                        else -> Logger.e("shareFailed: $errorCode operation: ${operation.name}")
                    }
            }
        }
        // Runs after every branch, including code 63, so the buttons can be used again after any
        // failure.
        setButtonsEnabled(true)
    }

    /**
     * 显示取消共享错误信息。
     */
    override fun showInviteError(errorCode: Int) {
        Logger.e("deleteShareFailed: $errorCode")

        // DELETE shows a toast, while REVOKE and any other operation are only logged. Errors that
        // isCloudError flags get no message here.
        if (!ErrorCode.isCloudError(errorCode))when(operation){
            Operation.DELETE -> ToastUtils.showError(R.string.delete_share_failed)
            Operation.REVOKE -> Logger.e("REVOKE_Failed: $errorCode")
            else -> Logger.e("deleteShareFailed: $errorCode operation: ${operation.name}")
        }
        setButtonsEnabled(true)
    }

    /**
     * 显示邀请的UUID并生成加密链接。
     */
    override fun showInviteUuid(uuid: String) {
        // An empty uuid does nothing. Otherwise the project is looked up with the current network
        // type as its key.
        if (uuid.isNotEmpty()) {
            val projectName = LocalDbManager.getInstance().getProject(NetworkHelper.getInstance().getNetworkType()).project_name
            // 构建拼接字符串，拼接顺序为 projectName+账号+nick+uuid
            val raw = buildString {
                append(projectName)
                append("*#@")
                append(PrefsStore.getAccount())
                append("*#@")
                if (userNickname.isNotEmpty()) {
                    append(userNickname)
                    append("*#@")
                } else {
                    append("*#@")
                }
                append(uuid)
            }
            // The display name is "account (nick)", or the account alone when there is no
            // nickname.
            val nickname = if(userNickname.isNotEmpty()) "${PrefsStore.getAccount()} ($userNickname)" else PrefsStore.getAccount()
            // 加密整个字符串
            val wxParam = AesUtil.encrypt(raw, "AES_KEY_PLACEHOLDER")
            // The encrypted string is placed into the localized share text together with the
            // project name and the display name, and the text is passed to WxShareHelper.
            val content = getString(R.string.wechat_share_project, projectName, nickname, wxParam)
            WxShareHelper.getInstance(this).shareText(content, 0)
        }
    }

    /**
     * 分享操作成功。
     */
    override fun onShareSuccess() {
        // The delayed finish is scheduled before the toast. The toast text is chosen by the
        // operation that started the request.
        delayFinish(1500)
        ToastUtils.showToast(
            when(operation){
                Operation.SAVE -> R.string.share_save_success
                Operation.SHARE -> R.string.share_success
                Operation.AUTHORIZE -> R.string.authorize_success
                else ->-1
            }
        )
    }

    /**
     * 取消分享操作成功。
     */
    override fun onInviteSuccess() {
        // Success of sendInvite, reached through the delete or revoke buttons. The toast wording
        // depends on which of the two was used.
        ToastUtils.showToast(
            when(operation){
                Operation.DELETE -> R.string.revoke_share_delete_success
                Operation.REVOKE -> R.string.revoke_share_success
                else -> -1
            }
        )
        delayFinish(1500)
    }

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.blue3)
        // Both flags default to false, so starting the screen without extras gives the new-share
        // mode.
        isEditMode = intent.getBooleanExtra("isEditShareProjectKey", false)
        hasOffline = intent.getBooleanExtra("hasOffline", false)
        // Reads the nick from the stored account info. The lambda passed to getAccountInfo is
        // empty.
        userNickname = LocalDbManager.getInstance().getAccountInfo { }.nick
        // true ->编辑共享详情（修改/永久授权/撤销）(分享项目值分享) false ->分享项目
        if (isEditMode) {
            // When the record extra is missing, the screen goes back and returns before any view
            // setup. This avoids touching the uninitialized shareInfo.
            shareInfo = intent.getSerializableExtra("sharingRecordKey") as SharedInfoResponse.SharedInfo? ?: run {
                onBackPressed()
                Logger.e("shareInfo null exception!!!")
                return
            }
            // The preset periods 24 and 6 map to 0, so the custom field starts empty. Any other
            // value, such as 48, prefills the custom input, while -2 is stored but shown as empty
            // because only values above 0 are displayed.
            timePeriod = shareInfo.timecfg.let { if(it == DEFAULT_TIME) 0 else if(it == 6) 0 else it }
            // An r_time of "0" marks the record as permanent.
            isPermanent = shareInfo.r_time!!.toInt() == 0
            //已有的共享（包括永久授权）
        } else { //创建新的共享
            // A new share starts with the default period and an empty recipient. Its permission is
            // set by the applyPermission call below.
            shareInfo = SharedInfoResponse.SharedInfo().apply {
                timecfg = DEFAULT_TIME
                f_human = ""
            }
        }
        // 保存原有效期
        initialTimePeriod = shareInfo.timecfg
        // Edit mode restores the stored permission code, and a new share starts as writable.
        applyPermission(if (isEditMode) parsePermission(shareInfo.f_permission!!) else Permission.WRITE)
        // 初始化标题栏
        binding.wifiCustom.apply {
            // The title depends on the mode. The back button goes through the back-press
            // dispatcher.
            firstText.text = getString(if (isEditMode) R.string.shared_settings_title else R.string.share_project_title)
            firstButton.setOnClickListener {  onBackPressedDispatcher.onBackPressed() }
        }
        // 设置有效期文本
        binding.wifiPwdTvTv.text = formatPeriod(shareInfo.timecfg)
        // 设置状态文本
        binding.wifiNameTvTv.apply {
            // The status line is shown only in edit mode. It shows the recipient, followed by "
            // (nick)" when the nick is not blank: for example "a@b" and "Tom" give "a@b (Tom)".
            setViewVisible(isEditMode)
            text = getString(R.string.share_status,
                shareInfo.f_human + shareInfo.nick.takeIf { !it.isNullOrBlank() }?.let { " ($it)" }.orEmpty())
        }
        // 设置备注文本
        binding.etWifiPwd.setText(shareInfo.remarks)
        // 根据编辑模式设置按钮显示和文本
        binding.appCompatButton13.apply {
            // Button labels: edit mode with a permanent record shows authorize on 13 and revoke on
            // 16. Plain edit mode shows modify on 13 and edit on 16. A new share hides 13 and
            // shows save on 16.
            setViewVisible(isEditMode)
            text = when {
                isEditMode && isPermanent -> getString(R.string.authorize)
                isEditMode -> getString(R.string.act_shared_settings_modify)
                else -> ""
            }
        }
        binding.appCompatButton16.apply {
            text = getString(
                when {
                    isEditMode && isPermanent -> R.string.share_revoke
                    isEditMode -> R.string.share_edit
                    else -> R.string.share_save
                }
            )
        }
        // A new share gets the white background on button 16, and edit mode gets the line
        // background, matching the enabled and disabled styles used by setButtonsEnabled.
        binding.appCompatButton16.setBackgroundResource(if (!isEditMode) R.drawable.bg_white_round_large else R.drawable.bg_line_round_large)
        initEvent()
    }

    /**
     * Wires all click, focus and text listeners. Each handler reads or writes shareInfo, so this
     * must run after initActivity has assigned it.
     */
    fun initEvent() {
        //权限控制
        findViewById<View>(R.id.wifi_telecommuting).setOnClickListener {
            applyPermission(Permission.WRITE) // 可写模式
        }
        findViewById<View>(R.id.wifi_visitor).setOnClickListener {
            applyPermission(Permission.READ) // 可读模式
        }
        binding.apply {
            etWifiPwd.apply {
                // 点击事件处理
                setOnClickListener {
                    ViewUtils.showKeyboard(this@EditShareProjectActivity, this)
                }
                // Emoji and special characters are filtered out of the remarks as they are typed.
                RegexInputFilter.addFilters(this, ViewUtils.emojiFilter(), ViewUtils.specialCharFilter())

                setOnFocusChangeListener { _, focused ->
                    divideLine3.setViewVisible(focused)
                    // The clear icon appears only while the field has focus and is not empty.
                    settingWifiIv.setViewVisible(text.toString().isNotEmpty() && focused)
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Cuts the text at the index ViewUtils.truncateIndex returns for a limit
                        // of 48. The delete call fires this watcher again, but on that second pass
                        // there is nothing left to remove.
                        s?.delete(ViewUtils.truncateIndex(48,s.toString()),s.length)
                        // Remarks are stored trimmed, so leading and trailing spaces never reach
                        // the request body.
                        shareInfo.remarks = s.toString().trim()
                        settingWifiIv.setViewVisible(s.toString().isNotEmpty())
                    }

                })
                settingWifiIv.setOnClickListener { etWifiPwd.setText("") }
            }
            //删除/保存/分享按钮
            appCompatButton16.setOnClickListener {
                // When the record is permanent, this button deletes it through sendInvite with the
                // recipient account. Setting operation to DELETE selects the matching toast on
                // success and on failure.
                if (isEditMode && isPermanent) {
                    operation = Operation.DELETE
                    presenter.sendInvite(shareInfo.f_human!!)
                    setButtonsEnabled(false)
                } else {
                    if (isEditMode) {
                        operation = Operation.SAVE
                        val body =ShareProjectBody().apply {
                            project = NetworkHelper.getInstance().getNetworkType()
                            human = shareInfo.f_human
                            period = shareInfo.timecfg
                            permission = shareInfo.f_permission
                            remarks = shareInfo.remarks
                        }
                        // A period of -1 on a screen opened with hasOffline asks for confirmation
                        // first. Every other case sends the request straight away and disables the
                        // buttons.
                        when(body.period){
                            -1 -> {
                                if (hasOffline)
                                    showSaveConfirmDialog(false, body)
                                else{
                                    presenter.shareProject(body)
                                    setButtonsEnabled(false)
                                }
                            }
                            else ->{
                                presenter.shareProject(body)
                                setButtonsEnabled(false)
                            }
                        }
                    } else {
                        operation = Operation.SHARE
                       // For a new share, the dialog offers two paths. Confirm sends
                       // updateSharedProject to the entered account, lowercased and trimmed, so "
                       // Bob@X " becomes "bob@x". Cancel requests a WeChat invite link instead and
                       // leaves the buttons enabled.
                       DialogProjectShare(this@EditShareProjectActivity)
                           .setShareListener(object :
                               DialogProjectShare.OnShareListener {
                                       override fun onConfirm(account: String) {
                                           presenter.updateSharedProject(
                                               ShareProjectBody().apply {
                                                   project = NetworkHelper.getInstance().getNetworkType()
                                                   human = account.lowercase().trim()
                                                   period = shareInfo.timecfg
                                                   permission = shareInfo.f_permission
                                                   remarks = shareInfo.remarks
                                               }
                                           )
                                           setButtonsEnabled(false)
                                       }

                                       override fun onCancel() {
                                           //获取微信分享链接
                                           presenter.getWechatInviteLink(WechatInviteBody(
                                               shareInfo.f_permission!!,
                                               shareInfo.timecfg,
                                               shareInfo.remarks.orEmpty()
                                           ))
                                       }
                                   })
                           .show()
                    }
                }
            }
            //授权/撤销按钮
            appCompatButton13.setOnClickListener {
                // Authorizing a permanent record sends shareProject with the current recipient,
                // period, permission and remarks.
                if (isEditMode && isPermanent) {
                    operation = Operation.AUTHORIZE
                    val body = ShareProjectBody().apply {
                        project = NetworkHelper.getInstance().getNetworkType()
                        human = shareInfo.f_human
                        period = shareInfo.timecfg
                        permission = shareInfo.f_permission
                        remarks = shareInfo.remarks
                    }
                    presenter.shareProject(body)
                    setButtonsEnabled(false)
                } else if (isEditMode) {
                    // Revoking shows a non-cancelable confirmation dialog first. Only the positive
                    // button calls sendInvite and disables the buttons.
                    operation = Operation.REVOKE
                    PopupDialog.newDialog(this@EditShareProjectActivity)
                        .setContentHolder(
                            DialogCustomView(
                                TwoButtonBinding.inflate(
                                    layoutInflater,
                                    null,
                                    false
                                ).apply {
                                    textView3.text = getString(R.string.share_forbid_hint)
                                    textView2.text = getString(R.string.share_revoke_hint)
                                    button1.text = getString(R.string.cancel)
                                    button2.text = getString(R.string.confirm)
                                }.root))
                        .setCancelable(false)
                        .setGravity(Gravity.CENTER)
                        .setContentBackgroundResource(R.drawable.bg_white_round_c_xxl)
                        .setOnClickListener { popup, view ->
                            when (view.id) {
                                R.id.negative -> {
                                    popup.dismiss()
                                }

                                R.id.positive -> {
                                    popup.dismiss()
                                    //（取消共享）
                                    presenter.sendInvite(shareInfo.f_human!!)
                                    setButtonsEnabled(false)
                                }
                            }
                        }.create().show()
                }
            }
            //有效期选择
            cls.setOnClickListener {
                // The keyboard is hidden so it does not cover the selection dialog.
                ViewUtils.hideKeyboard(this@EditShareProjectActivity)
                val options = listOf(
                    getString(R.string.share_time_not_permanent),
                    getString(R.string.share_time_1),
                    getString(R.string.share_time_2),
                    getString(R.string.share_time_custom)
                )
                // The preselected row comes from timecfg: -2 gives row 0, 24 gives row 1, 6 gives
                // row 2, and any other value, such as 48, gives the custom row 3.
                val selectedIndex = when (shareInfo.timecfg) {
                    TIME_NOT_PERMANENT.toInt() -> 0
                    DEFAULT_TIME -> 1
                    6 -> 2
                    else -> 3
                }

                SelectDialog(this@EditShareProjectActivity, options, true, selectedIndex).apply selectDialog@{
                    setTitle(getString(R.string.share_time))
                    setCancelable(false)
                    setCancelable(false)
                    setConvertListener { viewHolder, item, position, isSelected ->
                        if (position == 3) {
                            // The custom row shows the current custom value with its unit, or
                            // stays empty when none has been set.
                            viewHolder.setText(R.id.item_time_custom_value, if (timePeriod > 0) "$timePeriod${getString(R.string.share_unit)}" else "")
                        }
                    }
                    setChildItemClickListener { position, _, _ ->
                        when (position) {
                            3 -> {
                                val customTimeInput = InputDialog(this@EditShareProjectActivity).apply {
                                    setTitleRes(R.string.share_time_custom_title)
                                    // Input is limited to four digits, so toInt below cannot
                                    // overflow.
                                    setInputTextAndFilters(getString(R.string.share_time_custom_hint),if (timePeriod > 0) "$timePeriod" else "", arrayOf<InputFilter>(LengthInputFilter(4),ViewUtils.digitFilter()))
                                    setButtonTexts(getString(R.string.sure), getString(R.string.cancel))
                                    setYesClickListener {
                                        // Accepts values from 1 to 1488; "48" is accepted, while
                                        // "1500" or an empty entry shows the hint toast and marks
                                        // the field as an error. An accepted value updates
                                        // timecfg, initialTimePeriod and the label, then closes
                                        // both dialogs.
                                        if (it!!.trim().isNotEmpty() && it.trim().toInt() in 1..1488) {
                                            timePeriod = it.trim().toInt()
                                            //自定义设置
                                            shareInfo.timecfg = timePeriod
                                            initialTimePeriod = timePeriod
                                            binding.wifiPwdTvTv.text = formatPeriod(shareInfo.timecfg)
                                            dismiss()
                                            this@selectDialog.hideDialog()
                                            ViewUtils.hideKeyboard(this@EditShareProjectActivity)
                                        } else {
                                            ToastUtils.showError(R.string.share_time_hint)
                                            setErrorState()
                                        }
                                    }
                                    setNoClickListener { dismiss() }
                                }
                                customTimeInput.show()
                            }
                            else -> {
                                // Preset rows map back to period values: 0 gives -2, 1 gives 24
                                // and 2 gives 6. initialTimePeriod is updated too, so a later
                                // permission change keeps this period.
                                shareInfo.timecfg = when(position){
                                    0 -> TIME_NOT_PERMANENT.toInt()
                                    1 -> DEFAULT_TIME
                                    2 -> 6
                                    else -> 0
                                }
                                initialTimePeriod = shareInfo.timecfg
                                binding.wifiPwdTvTv.text = formatPeriod(shareInfo.timecfg)
                                this@selectDialog.hideDialog()
                            }
                        }
                    }
                    setCloseClickListener { this@selectDialog.hideDialog() }
                    showDialog()
                }
            }
        }
    }
}
