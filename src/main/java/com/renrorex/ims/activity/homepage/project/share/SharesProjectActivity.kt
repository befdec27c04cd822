/*
 * Lists a project's share records, opens a record for editing, and deletes or revokes a share
 * through the presenter. initActivity reads the intent extras, sets the network type, shows a
 * skeleton placeholder over the list and wires the listeners. The presenter reports back through
 * showSharedInfo or showSharedInfoError for the list, and through onInviteSuccess or
 * showInviteError for a delete or revoke. A long press selects one row and reveals its action
 * button. pendingAction records whether that button started a delete or a revoke, so the callbacks
 * pick the matching message, and both callbacks reload the list.
 */
package com.renrorex.ims.activity.homepage.project.share

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.SharedInfoResponse
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.IndicatorConstraintLayout
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import databinding.DetailPanelBinding
import app.ui.binding.TwoButtonBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import log.Logger
import app.db.PrefsStore
import app.util.ViewUtils
import util.hideView
import util.setViewVisible
import util.showView

/**
 * 分享项目列表界面
 */
class SharesProjectActivity : BaseActivity<ShareInfoPresenter>(), ShareInfoView {

    /**
     * The first read of binding inflates the layout and calls setContentView as a side effect, so
     * the screen content is replaced on that first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DetailPanelBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Stays -1 when the intent has no "projectId" extra; it is passed to setNetworkType.
     */
    private var projectId = -1
    private var currentAccount: String? = null
    /**
     * Forwarded as "hasOffline" on every launch of EditShareProjectActivity.
     */
    private var isOffline = false

    /**
     * 是否有创建分享和编辑分享的权限
     * true: 路由器端，有权限
     * false： 云端，无权限
     */
    private var canManageShare = false

    /**
     * 分享指定用户列表
     */
    private val shares = mutableListOf<SharedInfoResponse.SharedInfo>()

    /**
     * 列表展示适配器
     */
    private val listAdapter = SharedListAdapter(null)

    /**
     * 待执行的操作：删除或撤回
     */
    private enum class PendingAction {
        REVOKE, DELETE
    }

    /**
     * Set just before each sendInvite call and read later by onInviteSuccess and showInviteError;
     * delete and revoke both send the same request with f_human, so this field is the only thing
     * that tells them apart.
     */
    private var pendingAction: PendingAction = PendingAction.DELETE

    /**
     * Binds one share record per row and tracks at most one selected row, whose action button is
     * the only one shown.
     */
    inner class SharedListAdapter(data: MutableList<SharedInfoResponse.SharedInfo>?) :
        BaseQuickAdapter<SharedInfoResponse.SharedInfo, BaseViewHolder>(
            R.layout.item_available_object, data
        ) {
        /**
         * NO_POSITION means no row is selected and every action button is hidden.
         */
        private var selectedPosition = RecyclerView.NO_POSITION // 记录选中项

        override fun convert(helper: BaseViewHolder, item: SharedInfoResponse.SharedInfo) {
            // Looks up the row index by searching the adapter data for the item, so it can be
            // compared with selectedPosition below.
            val position = mData.indexOf(item)
            //时间戳可能精确到秒，也可能精确到毫秒，需要统一下
            if (item.timestamp < 1000000000000L) //如果精确到秒，就转为毫秒
            {
                // Values below 10^12 are treated as seconds, so 1700000000 becomes 1700000000000;
                // the item is changed in place, and binding it again leaves it as is because it is
                // now at least 10^12.
                item.timestamp = item.timestamp * 1000
            }

            // An r_time of 0 marks a revoked share; it throws if r_time is null.
            val hasDelete = item.r_time!!.toInt() == 0

            // f_permission 为 r 表示只观察
            val readOnly = "r"==item.f_permission//读写权限是否是只观察

            //拼接账号和备注名
            val showNameString = item.f_human +
                (if (TextUtils.isEmpty(item.nick)) "" else " ("+item.nick+")")

            // 卡片布局指示条的颜色
            val isolationLayout: IndicatorConstraintLayout = helper.getView(R.id.currentLayout)
            // Precedence is revoked (blue), then read-only (black), then gray; the state text,
            // state colour, icon and action text below follow the same revoked-first order.
            isolationLayout.indicatorColor =
                ContextCompat.getColor(
                    isolationLayout.context, if (hasDelete) R.color.base_blue else if (readOnly) R.color.black else R.color.base_font_3_gray
                )

            // The activity context is used for the comment label string.
            val context: Context = this@SharesProjectActivity
            helper.setText(R.id.tenantIdTxt, showNameString)
                .setText(
                    R.id.createTimestampTxt,
                    ViewUtils.formatTimestamp(
                        item.timestamp,
                        "yyyy-MM-dd HH:mm:ss",
                        PrefsStore.getTimezone()
                    ) + "(GMT " + PrefsStore.getTimezone() + ")"
                )
                .setText(
                    R.id.remarksTxt,
                    context.getString(R.string.base_comment) + ":" + item.remarks
                )
                .setGone(
                    R.id.remarksTxt,
                    item.remarks != null && item.remarks!!.length > 0
                )//有备注时才显示
                .setText(
                    R.id.stateTxt, if (hasDelete) {
                        // Revoked rows show base_be_isolated even when they are also read-only.
                        R.string.base_be_isolated
                    } else if (readOnly) {
                        R.string.base_only_read
                    } else {
                        R.string.base_active
                    }
                )
                .setTextColor(
                    R.id.stateTxt,
                    ContextCompat.getColor(
                        helper.getView<TextView>(R.id.stateTxt).context, if (hasDelete) {
                            R.color.base_red
                        } else if (readOnly) {
                            R.color.ipc_family_text_main
                        } else {
                            R.color.base_green
                        }
                    )
                )
                .setImageResource(
                    R.id.headView,
                    if (hasDelete) R.drawable.ic_shares_b else R.drawable.ic_shares
                )
                .setText(R.id.operationTxt, if (hasDelete) R.string.base_qingchu else R.string.base_culture).setGone(R.id.button, position == selectedPosition) // 仅选中项显示操作按钮

            // Button clicks and long presses on contentLayout are sent to the child listeners
            // registered in initEvent.
            helper.addOnClickListener(R.id.button)
            helper.addOnLongClickListener(R.id.contentLayout)//添加长按点击
        }

        /**
         * 获取选中的位置
         */
        fun getSelectedPosition(): Int {
            return selectedPosition
        }

        /**
         * 设置选中位置
         * @param newSelectedPosition 新的选中位置
         */
        fun setSelectedPosition(newSelectedPosition: Int) {
            // replaceData rebinds every row so button visibility can follow the new selection; the
            // rebinding runs in a later layout pass, after selectedPosition is stored on the next
            // line.
            if (selectedPosition != newSelectedPosition) { // 仅在位置改变时刷新界面
                // 更新数据以触发 UI 刷新
                replaceData(mData)
            }
            selectedPosition = newSelectedPosition
        }
    }

    override fun createPresenter(): ShareInfoPresenter = ShareInfoPresenter(this)

    /**
     * Reloads the list on any failure; only non-cloud errors during a delete show a toast, while
     * revoke failures are only logged.
     */
    override fun showInviteError(error: Int) {
        //获取分享信息
        presenter.loadSharedInfo()
        if (!ErrorCode.isCloudError(error)) {
            when (pendingAction) {
                PendingAction.DELETE -> ToastUtils.showError(R.string.base_opertion_failed)
                PendingAction.REVOKE -> Logger.e("REVOKE_Failed: $error")
            }
        }
        Logger.e("deleteShareFailed: $error")
    }

    override fun getContentViewResId(): Int = R.layout.activity_shares_project

    override fun initActivity(savedInstanceState: Bundle?) {
        currentAccount = PrefsStore.getDefaultCountryCode()
        projectId = intent.getIntExtra("projectId", -1)
        isOffline = intent.getBooleanExtra("hasOffline", false)
        // Called before isRouterMode is read on the next statement, so canManageShare reflects the
        // type set for this projectId.
        NetworkHelper.getInstance().setNetworkType(projectId)

        //根据网络环境判断是否可管理分享
        canManageShare = NetworkHelper.getInstance().isRouterMode()

        setColor(R.color.base_blue)

        // This first access to binding inflates the layout and installs it as the content view.
        val bind = binding
        val includedInfo = bind.includedInfo

        includedInfo.tvTitle.text = getString(R.string.base_share_manage)
        includedInfo.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        //设置项目列表
        bind.rvShares.apply {
            layoutManager = LinearLayoutManager(this@SharesProjectActivity)
            adapter = listAdapter

            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The reset is posted because setSelectedPosition triggers a data change,
                        // which RecyclerView does not allow from inside a scroll callback.
                        handler.post {
                            listAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
                        }
                    }
                }
            )

            // Tapping the list background clears the selection.
            setOnClickListener {
                listAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
            }
        }

        // Shows 8 placeholder rows built from the item layout, skips currentLayout through the
        // filter, and fills stateTxt with sample text; the add button is disabled while the
        // placeholder is shown.
        skeletonAttach(bind.rvShares) { skeleton ->
            skeleton.setLayoutId(R.layout.item_available_object)
            skeleton.setItemCount(8)
            skeleton.setSampleText("12346798778978978979797")
            skeleton.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.currentLayout)
            skeleton.setOnChildListener { v ->
                if (v.id == R.id.stateTxt) {
                    (v as TextView).text = "可管理"
                }
            }
            skeleton.setOnShowListener {
                bind.btnAddShare.isEnabled = false
            }
            skeleton.setOnHideListener {
                bind.btnAddShare.isEnabled = true
            }
        }.show()


        initEvent()
    }

    /**
     * Copies auth_management and drops records with role "1" and the user's own record; with
     * country code 44, "+44 12345" is stripped to "12345" and then compared with the stored
     * account.
     */
    override fun showSharedInfo(result: SharedInfoResponse) {
        hideSkeleton()

        shares.clear()
        shares.addAll(result.auth_management)

        //删除掉角色为1的记录和自己
        shares.removeAll {
            val substring = it.f_human?.replace(
                "+" + PrefsStore.getDefaultCountryCode() + " ", ""
            )
            it.f_role == "1" || substring == PrefsStore.getAccount()//先去掉号码前的"+区号 "，再判断
        }

        val isEmpty = shares.isEmpty()
        // Exactly one of the list panel and the empty panel is visible.
        binding.clProjectShare.setViewVisible(!isEmpty)
        binding.clEmptyShare.setViewVisible(isEmpty)

        // The cache holds as many views as there are records, so every row keeps its view.
        binding.rvShares.setItemViewCacheSize(shares.size)//根据数量设置缓存
        //根据时间戳降序排序(从大到小排序)
        shares.sortWith(Comparator { o1, o2 ->
            o2.timestamp.compareTo(o1.timestamp)
        })
        listAdapter.replaceData(shares)
    }

    /**
     * Reloads the list, then shows the success text that matches pendingAction.
     */
    override fun onInviteSuccess() {
        //获取分享信息
        presenter.loadSharedInfo()
        ToastUtils.showSuccess(
            when (pendingAction) {
                PendingAction.DELETE -> R.string.base_delete_success
                PendingAction.REVOKE -> R.string.base_revoke_success
            }
        )

        Logger.d("deleteShareSuccess")
    }

    /**
     * On a load failure the empty state is shown instead of the list.
     */
    override fun showSharedInfoError(error: Int) {
        hideSkeleton()
        hideView(binding.clProjectShare)
        showView(binding.clEmptyShare)
        Logger.e("getShareProjectListFailed: $error")
    }

    private fun initEvent() {
        // Positions index shares directly because the adapter was filled from shares in the same
        // order.
        listAdapter.setOnItemClickListener { _, view, position ->
            // 点击项目条目查看/编辑项目
            // 如果当前有选中的项,点击其他地方不跳转并且取消选择
            if (listAdapter.getSelectedPosition() == RecyclerView.NO_POSITION) {
                // Opens the record for editing only when no row is selected.
                val b = Bundle()
                b.putBoolean("isEditShareProjectKey", true)
                b.putSerializable("sharingRecordKey", shares[position])
                b.putBoolean("hasOffline", isOffline)
                toNextActivity(EditShareProjectActivity::class.java, b)
            }

            // A click on any row other than the selected one clears the selection; a click on the
            // selected row keeps it.
            if (position != listAdapter.getSelectedPosition()) {
                listAdapter.setSelectedPosition(RecyclerView.NO_POSITION) // 重置选中项
            }
        }

        listAdapter.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.contentLayout) { // 检查长按的是否是条目布局
                // Selects the long-pressed row, which reveals its action button; returning false
                // leaves the event unconsumed.
                listAdapter.setSelectedPosition(position)
            }
            false
        }

        listAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.button) {

                /*
                * 如果是已经被撤回的账号
                * 就直接删除，不需要弹框操作
                * 未被撤回的账号才需要弹框确认撤回
                 */
                if (shares[position].r_time!!.toInt() == 0) {
                    pendingAction = PendingAction.DELETE
                    val fHuman = shares[position].f_human!!
                    presenter.sendInvite(fHuman)
                } else {
                    PopupDialog.newDialog(this).apply {
                        val customBind = TwoButtonBinding.inflate(layoutInflater, null, false)
                        //标题文本
                        customBind.textView3.text = getString(R.string.base_revoke_head_file_title)
                        //描述文本
                        customBind.textView2.text = getString(R.string.base_revoke_head_file_meg)
                        //取消按钮文本
                        customBind.button1.text = getString(R.string.base_nil)
                        //确定按钮文本
                        customBind.button2.text = getString(R.string.base_confirm)
                        setContentHolder(DialogCustomView(customBind.root))
                        // Not cancelable, so only the two buttons close the dialog.
                        setCancelable(false)
                        setGravity(Gravity.CENTER)
                        setContentBackgroundResource(R.drawable.ipc_color_red)
                        setOnClickListener { dialog, view ->
                            when (view.id) {
                                R.id.first_button -> dialog.dismiss()
                                R.id.second_button -> {
                                    dialog.dismiss()
                                    //调用撤回接口
                                    pendingAction = PendingAction.REVOKE
                                    // shares[position] is read when the user confirms, not when
                                    // the dialog opens.
                                    val fHuman = shares[position].f_human!!
                                    presenter.sendInvite(fHuman)
                                }
                            }
                        }
                    }.create().show()
                }
            }

            // Runs straight away, even while the dialog is still open.
            listAdapter.setSelectedPosition(RecyclerView.NO_POSITION) // 重置选中项
        }

        // Opens the edit screen with only the offline flag, without the edit key or a record.
        binding.btnAddShare.setOnClickListener {
            val b = Bundle()
            b.putBoolean("hasOffline", isOffline)
            toNextActivity(EditShareProjectActivity::class.java, b)
        }

        // Same launch as btnAddShare, used from the empty-state panel.
        binding.btnNewShare.setOnClickListener {
            val b = Bundle()
            b.putBoolean("hasOffline", isOffline)
            toNextActivity(EditShareProjectActivity::class.java, b)
        }

        // Tapping the list panel clears the selection.
        binding.clProjectShare.setOnClickListener {
            listAdapter.setSelectedPosition(RecyclerView.NO_POSITION)
        }
    }
}
