/*
 * Shows the clients that the online-user query marks as blacklisted, newest first, and lets the
 * user pick some and send them in one blacklist request after a confirmation dialog. initActivity
 * wires the list, the drag-select helper and the listeners, shows a skeleton, then loads users.
 * onUserListLoaded refills the shared userList, which the adapter, the select-all box and the
 * action button all read. selectedCount is kept in step with the isSelect flags by item taps,
 * select-all and range drags, and showResult redraws the controls from it. While a submit is
 * pending, touchEnabled blocks new gestures until a failure restores it.
 */
package com.renrorex.ims.activity.onlineuserlist.black

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiObserver
import app.ui.binding.DialogButtonsBinding2
import app.ui.binding.ItemListBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apvlan.ApListAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.request.BlackListBody
import com.renrorex.ims.network.bean.router.OnlineUserBody
import com.renrorex.ims.network.bean.router.OnlineUserListBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import java.util.Calendar

class BlackListActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var mBinding: ItemListBinding

    private  var countText: TextView?=null

    private var backButton: ImageButton? = null
    /**
     * Number of userList entries whose isSelect is true. It is reset to 0 on every load, and every
     * path that flips isSelect must adjust it, or the action button and select-all state drift
     * from the list.
     */
    private var selectedCount = 0

    private var adapter: TestAdapter? = null

    /**
     * Taken from router mode. When true, item taps and drag ranges change nothing and the empty
     * layout is hidden.
     */
    private var readOnly = false
    private var queryBody: OnlineUserBody? = null

    /**
     * The one list instance behind the adapter. It is cleared and refilled in place, so the
     * adapter built from it in initActivity keeps seeing the current data.
     */
    private val userList = mutableListOf<OnlineUserListBean.UserInfo>()
    /**
     * Read from the intent extras and used only to decide select_box visibility in convert.
     */
    private var disableDetail = true


    /**
     * Set false once a submit starts and back to true only in errorResult, so after a success the
     * screen stays locked until it closes.
     */
    private var touchEnabled = true

    /**
     * Queries with the queryBody from the intent. Success goes to onUserListLoaded and failure to
     * errorResult.
     */
    private fun loadOnlineUsers() {
        RequestManager.getInstance().getOnlineUserList(queryBody, object : ApiObserver<OnlineUserListBean>() {
            override fun onFailure(errorCode: Int) {
                errorResult(errorCode)
            }

            override fun onSuccess(result: OnlineUserListBean) {
                onUserListLoaded(result)
            }
        })
    }

    /**
     * On success it toasts, calls delayFinish with 1500 and drops the saving dialog. On failure
     * errorResult unlocks the screen so the user can retry.
     */
    private fun submitBlackList(body: BlackListBody) {
        RequestManager.getInstance().setBlackList(body, object : ApiObserver<BaseResponse>() {
            override fun onFailure(errorCode: Int) {
                errorResult(errorCode)
            }

            override fun onSuccess(response: BaseResponse?) {
                ToastUtils.showToast(R.string.setting_success)
                delayFinish(1500)
                hideConfigDialog()


            }
        })
    }

    /**
     * Placeholder rows drawn from the real item layout, six of them, shown until the load returns
     * either way.
     */
    private fun showSkeletonView() {
        skeletonAttach(mBinding.itemList) {
            it.setLayoutId(R.layout.item_ip_list)
            it.setItemCount(6)
            it.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.status_layout, R.id.ic_item_ip)
        }.show()
    }

    fun onUserListLoaded(result: OnlineUserListBean) {


        hideSkeleton()

        // Clearing also drops earlier selections, which is why selectedCount is zeroed on the next
        // step.
        userList.clear()

        selectedCount = 0

        result.resp_user_list?.let {
            // Keeps only entries with isblack == 1. For example, a response of 5 users with 2
            // blacklisted leaves userList at size 2.
            if (it.isNotEmpty()) it.forEach { userInfo ->
                if (userInfo.isblack == 1) {
                    userList.add(userInfo)
                }
            }
        }
        if (userList.size > 0) {
            userList.sortWith(BlackTimeComparator)
            adapter?.setNewData(userList)
            countText?.text=getString(R.string.black_list_count,userList.size) //统计有多少个黑名单

            showResult()

        } else {


            // With no blacklisted users the activity closes instead of showing an empty list.
            finish()
        }
    }

    fun bindListeners() {
        backButton?.setOnClickListener { onBackPressed() }

        // Tapping a row flips its flag and moves selectedCount by one in the same direction.
        adapter?.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (readOnly) return@OnItemClickListener
            val userInfo = adapter.getData()[position] as OnlineUserListBean.UserInfo
            userInfo.isSelect = !userInfo.isSelect
            this@BlackListActivity.adapter?.notifyItemChanged(position)
            if (userInfo.isSelect) {
                selectedCount++
            } else {
                selectedCount--
            }
            showResult()

        })


        // Tapping the label forwards to the checkbox so both share one code path.
        mBinding.countText.setOnClickListener { mBinding.selectAllCheckBox.performClick() }
        // Applies the checkbox's new checked state to every entry, so selectedCount becomes either
        // the full size or 0.
        mBinding.selectAllCheckBox.setOnClickListener {


            for (info in userList) {
                info.isSelect = mBinding.selectAllCheckBox.isChecked
            }
            selectedCount = if (mBinding.selectAllCheckBox.isChecked) userList.size else 0
            adapter?.setNewData(userList)
            showResult()
        }

        // Collects the MAC, netSn and name of each selected entry into a request with opt set to
        // 1. Nothing is sent until the dialog is confirmed.
        mBinding.actionButton.setOnClickListener {
            val body = BlackListBody()
            val userBlackInfoList = ArrayList<BlackListBody.BlackInfo>()
            for (info in userList) {
                if (info.isSelect) userBlackInfoList.add(BlackListBody.BlackInfo(info.user_mac, info.netSn, info.name))
            }
            body.clients = userBlackInfoList
            body.opt = 1

            showConfirmDialog(body)


        }
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Only ACTION_DOWN is swallowed while touch is disabled, which stops new gestures from
     * starting during a submit.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN && !touchEnabled) false else super.dispatchTouchEvent(ev)
    }

    /**
     * The error code is not used. The method only undoes the loading and saving UI and unlocks
     * touch.
     */
    fun errorResult(errorCode: Int) {
        hideConfigDialog()
        hideSkeleton()
        touchEnabled = true
    }

    override fun getContentViewResId(): Int {
        return R.layout.item_list_layout
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)
        mBinding = ItemListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        readOnly = NetworkHelper.getInstance().isRouterMode
        // The !! throws if the activity was started without extras.
        queryBody = intent.extras!!.getSerializable("data") as OnlineUserBody?
        disableDetail = intent.extras!!.getBoolean("disableDetail")
        countText=findViewById(R.id.count_text)

        backButton = findViewById(R.id.btn_back)


        adapter = TestAdapter(userList)
        mBinding.itemList.adapter = adapter
        mBinding.itemList.setLayoutManager(LinearLayoutManager(mContext))


        // The list is still empty here, so this shows a count of 0 until the load fills it.
        countText?.text=getString(R.string.black_list_count,userList.size) //统计有多少个黑名单

        adapter?.setNewData(userList)
        itemDecoration = ApListAdapter()
        itemDecoration!!.setDragWithoutCheckbox(true)
        // Touch slop is 10% of half the screen width. For example, a 1080 px wide screen gives 540
        // and then 54.
        val halfWidth: Float = resources.displayMetrics.widthPixels / 2.0F
        itemDecoration!!.setTouchSlop((halfWidth * 0.1).toFloat())
        mBinding.itemList.addOnItemTouchListener(itemDecoration!!)

        // dragging across rows toggles the selection of the whole range
        itemDecoration!!.setListener { from, to ->
            adapter?.selectRangeChange(from, to)
        }
        mBinding.emptyLayout.setVisibility(if (readOnly) View.GONE else View.VISIBLE)
        bindListeners()
        showSkeletonView()
        loadOnlineUsers()
    }

    private var itemDecoration: ApListAdapter? = null
    /**
     * Select-all is checked only when every entry is selected and the list is non-empty. With 3
     * entries and 3 selected, the label reads unselect_sel in ap_blue. With 2 of 3 selected, it
     * reads select_all in black.
     */
    fun showResult() {
        mBinding.selectAllCheckBox.setChecked(userList.size == selectedCount && userList.size > 0)

        mBinding.selectAllCheckBox.setEnabled(userList.size > 0)


        mBinding.statusText.setText(getString(R.string.selected_client_count_format, selectedCount))

        mBinding.actionButton.isEnabled = selectedCount > 0

        mBinding.countText.setText(if (mBinding.selectAllCheckBox.isChecked) if (mBinding.selectAllCheckBox.isEnabled()) R.string.unselect_sel else R.string.select_all else R.string.select_all)

        mBinding.countText.setTextColor(ContextCompat.getColor(mContext, if (mBinding.selectAllCheckBox.isChecked) if (mBinding.selectAllCheckBox.isEnabled()) R.color.ap_blue else R.color.black else R.color.black))

    }

    /**
     * Sorts by blackTimeSec in descending order. With o1 at 100 and o2 at 250 the result is 150,
     * positive, so o2 sorts before o1.
     */
    private object BlackTimeComparator : Comparator<OnlineUserListBean.UserInfo> {
        override fun compare(o1: OnlineUserListBean.UserInfo, o2: OnlineUserListBean.UserInfo): Int {
            return (o2.blackTimeSec - o1.blackTimeSec).toInt()
        }
    }

    inner class TestAdapter(data: List<OnlineUserListBean.UserInfo>)
        : BaseQuickAdapter<OnlineUserListBean.UserInfo, BaseViewHolder>(R.layout.item_ip_list, data) {
        private val calendar: Calendar = Calendar.getInstance()
        /**
         * The current year followed by a slash. It is stripped from blackTiming so dates in this
         * year show without the year, while other years keep theirs.
         */
        private val datePrefix: String = calendar[Calendar.YEAR].toString() + "/"

        override fun convert(helper: BaseViewHolder, item: OnlineUserListBean.UserInfo) {
            helper.getView<CheckBox>(R.id.select_box).isChecked = item.isSelect
            helper.setText(R.id.name, if (TextUtils.isEmpty(item.name)) mContext.getString(R.string.unknown_device) else item.name)

            var blackTiming: String = item.blackTiming
            // replace removes every occurrence of the prefix, not only a leading one.
            blackTiming = blackTiming.replace(datePrefix, "")
            helper.setText(R.id.ip, blackTiming)
                    .setGone(R.id.brand_icon, TextUtils.isEmpty(item.brandPic).not() && TextUtils.isEmpty(item.typePic).not())
                    .setGone(R.id.brand_text, false)
                    .setGone(R.id.client_location, false)
                    .setGone(R.id.arrow, false)
                    .setGone(R.id.select_box, !readOnly || disableDetail)

            // With no pictures, the OS icon comes from os_type. With exactly one picture, that one
            // fills os_icon. With both, typePic fills os_icon and brandPic fills the badge.
            if (TextUtils.isEmpty(item.brandPic) && TextUtils.isEmpty(item.typePic)) {
                    helper.setImageResource(R.id.os_icon, getOsTypeIcon(item.os_type))

            } else if (TextUtils.isEmpty(item.brandPic).not() && TextUtils.isEmpty(item.typePic)) {
                Glide.with(mContext).load(item.brandPic).error(R.mipmap.unknown_device).into(helper.getView<ImageView>(R.id.os_icon))

            } else if(TextUtils.isEmpty(item.brandPic) && TextUtils.isEmpty(item.typePic).not()) {
                Glide.with(mContext).load(item.typePic).error(R.mipmap.unknown_device).into(helper.getView<ImageView>(R.id.os_icon))
            } else {
                Glide.with(mContext).load(item.typePic).error(R.mipmap.unknown_device).into(helper.getView<ImageView>(R.id.os_icon))

                Glide.with(mContext).load(item.brandPic).into(helper.getView<ImageView>(R.id.brand_icon))
            }
        }

        /**
         * Types 0 and 1 map to the Android icon, 2 and 3 to the iOS icon, and anything else to the
         * unknown-device image.
         */
        fun getOsTypeIcon(os_type: Int): Int {
            return when (os_type) {
                0, 1 -> R.mipmap.os_android_icon
                2, 3 -> R.mipmap.os_ios_icon
                else -> R.mipmap.unknown_device
            }
        }


        /**
         * Toggles every position in the inclusive range, so dragging over an already selected row
         * deselects it. showResult runs after each row.
         */
        private fun dataSelect(from: Int, to: Int) {
            if (readOnly) return
            for (pos in from..to) {
                val clientBase = getItem(pos)
                clientBase?.let {
                    clientBase.isSelect = !clientBase.isSelect
                    if (clientBase.isSelect) {
                        selectedCount++
                    } else {
                        selectedCount--
                    }

                    this.notifyItemChanged(pos)
                    showResult()

                }
            }
        }

        fun selectRangeChange(from: Int, to: Int) {
            // Ranges that fall outside the adapter are ignored as a whole rather than clamped.
            if (from < 0 || to >= getItemCount()) return
            dataSelect(from, to)
        }
    }

    /**
     * The dialog cannot be cancelled. Confirming dismisses it, shows the saving dialog, sends the
     * request and locks touch. The other button only dismisses it.
     */
    private fun showConfirmDialog(body: BlackListBody) {
        val builder = PopupDialog.newDialog(this)
        val dialogBinding: DialogButtonsBinding2 = DialogButtonsBinding2.inflate(layoutInflater, null, false)
        dialogBinding.textView2.text = getString(R.string.black_list_tips)
        dialogBinding.textView.text = getString(R.string.black_list_confrim)

        dialogBinding.negativeButton.text = getString(R.string.black_list_dialog_ok)


        val view = dialogBinding.getRoot()
        builder.setContentHolder(DialogCustomView(view))
        builder.setCancelable(false)
        builder.setGravity(Gravity.CENTER)
        builder.setMargin(ViewUtils.dpToPx(mContext, 24.0f), 0, ViewUtils.dpToPx(mContext, 24.0f), 0)
        builder.setContentBackgroundResource(R.drawable.dialog_bg_full)

        builder.setOnClickListener { dialog: PopupDialog, v: View ->
            when (v.getId()) {
                R.id.positive_button -> {
                    dialog.dismiss()
                    showSavingConfigDialog()
                    submitBlackList(body)
                    touchEnabled = false
                }
                R.id.negative_button ->
                    dialog.dismiss()

            }

        }


        builder.create().show()

    }



}
