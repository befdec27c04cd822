/*
 * Shows the devices of one mesh with their stored login account and password, lets the user pick
 * devices and sends a new account and password for every picked device. The list comes in through
 * showDevicePwdList, is grouped and ordered there, and is handed to PasswdAdapter, which owns all
 * selection state: the global selectedSns, the filteredSelectedSns subset for the current search
 * keyword, and the drag-to-toggle bookkeeping. Every selection change ends in
 * notifySelectionChanged, which calls the activity's listener to refresh the check box, select-all
 * label, action button and footer count. The set dialog builds a DevicePwdModify from selectedSns
 * and the last seen meshId and hands it to the presenter.
 */
package com.renrorex.ims.activity.router.devicepwd

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnViewsClickListener
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.DevicePwd
import com.renrorex.ims.network.bean.DevicePwdModify
import com.renrorex.ims.widget.ToastUtils
import coroutine.mainScope
import app.ui.binding.IconTextBinding
import app.ui.binding.LoginBinding
import app.ui.binding.SearchListBinding2
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.addInputFilters
import util.createBottomDialog
import util.hideView
import util.regexAcceptFilter
import util.setViewVisible
import util.showView
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class DevicePasswdActivity : BaseActivity<DevicePwdPresenter>(), DevicePwdView {

    /**
     * The first access inflates the layout and installs it as the content view as a side effect,
     * so initActivity's binding.apply is what puts the views on screen; SYNCHRONIZED makes that
     * happen only once.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SearchListBinding2.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var selectAll = false
    private var passwordVisible = false
    private lateinit var mAdapter: PasswdAdapter
    /**
     * Kept from the last non-empty list so a later empty reload still sends the previous mesh id.
     */
    private var meshId: String = ""

    /**
     * All four comparators order by sn alone; each group in showDevicePwdList is sorted with its
     * own one.
     */
    private object SnSortGeneralComparator : Comparator<DevicePwd> {
        override fun compare(item: DevicePwd, item2: DevicePwd): Int = item.sn.compareTo(item2.sn)
    }

    private object SnSortSwitchComparator : Comparator<DevicePwd> {
        override fun compare(item: DevicePwd, item2: DevicePwd): Int = item.sn.compareTo(item2.sn)
    }

    private object SnSortApComparator : Comparator<DevicePwd> {
        override fun compare(item: DevicePwd, item2: DevicePwd): Int = item.sn.compareTo(item2.sn)
    }

    private object SnSortOtherComparator : Comparator<DevicePwd> {
        override fun compare(item: DevicePwd, item2: DevicePwd): Int = item.sn.compareTo(item2.sn)
    }

    override fun getContentViewResId(): Int = R.layout.activity_device_passwd

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_FFFFFF)
        // The loading dialog stays up until a list or a failed set result hides it through
        // hideDialog.
        showLoadingDialog()
        binding.apply {
            actionButton.setText(getString(R.string.global_set))
            footerText.setText(getString(R.string.selected_number,0))
            mAdapter = PasswdAdapter()
            val emptyView = IconTextBinding.inflate(layoutInflater)
            emptyView.labelText.setText(R.string.global_null)
            // The empty view is shown only when the adapter's visible data is empty, so a search
            // with no match also shows it.
            mAdapter.emptyView = emptyView.root
            mAdapter.bindToRecyclerView(choiceList)
            bindListeners()
        }
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // The list is reloaded on every resume, but not while a search keyword is typed.
            if (searchInput.text.isNullOrEmpty()) {
                presenter.getDevicePwdList()
            }
        }
    }

    private fun bindListeners() {
        binding.apply {
            searchInput.setFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    hintText.showView()
                } else {
                    hintText.setViewVisible(searchInput.text.toString().length > 0)
                }
            }
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // An empty text also goes through here, and since contains("") is true for
                    // every name, clearing the box shows the full list again.
                    mAdapter.filterByKeyword(editable.toString())
                    // subtitleText is the show/hide password toggle, so it is offered only when
                    // some rows are visible.
                    subtitleText.setViewVisible(mAdapter.data.isNotEmpty())
                }
            })
            actionButton.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    showModifyDialog()
                }

            })
            setOnViewsClickListener(includedBottom.backButton, hintText, subtitleText,
                titleText) {
                when (it) {
                    includedBottom.backButton -> onBackPressedDispatcher.onBackPressed()
                    hintText -> {
                        // Clearing the text fires the watcher above, which resets the adapter
                        // filter before the keyboard is hidden.
                        searchInput.setText("")
                        searchInput.clearFocus()
                        ViewUtils.hideKeyboard(mContext, searchInput)
                        hintText.hideView()
                        subtitleText.showView()
                    }
                    subtitleText -> {
                        passwordVisible = !passwordVisible
                        subtitleText.setText(
                            getString(
                                if (passwordVisible) R.string.home_hide_password
                                else R.string.home_show_password
                            )
                        )
                        subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                            if (passwordVisible) R.drawable.icon_eye_open
                            else R.drawable.icon_eye_close, 0, 0, 0
                        )
                        // The adapter keeps its own copy of the flag and rebinds every row to mask
                        // or unmask the passwords.
                        mAdapter.setPasswordVisibleAll(passwordVisible)
                    }
                    titleText -> {
                        selectAll = !selectAll
                        titleText.setText(
                            getString(
                                if (selectAll) R.string.choice_all
                                else R.string.choice_no_all
                            )
                        )
                        titleText.setTextColor(
                            ContextCompat.getColor(
                                mContext,
                                if (selectAll) R.color.color_0086F6
                                else R.color.color_888888
                            )
                        )
                        mAdapter.selectAllItems(selectAll)
                    }
                }
            }
            // The list's left-area move events drive the adapter's drag selection; see onDrag for
            // the state values.
            choiceList.setmLeftAreaMoveListener { state, index ->
                mAdapter.onDrag(state, index)
            }

            mAdapter.setSelectionListener { hasSelection, allSelected ->
                selectAll = allSelected
                // The action button follows the global selection, so devices hidden by the search
                // still count and are still sent.
                actionButton.isEnabled = mAdapter.selectedSns.isNotEmpty()
                // While a keyword is set, the check box and select-all label depend only on the
                // matched rows; with no selectable match both are disabled.
                binding.checkBox.isEnabled = if (mAdapter.keyword.isNotEmpty()) {
                    mAdapter.filteredSelectableCount != 0
                } else {
                    mAdapter.selectableCount != 0
                }
                binding.checkBox.isChecked = selectAll
                titleText.setText(
                    getString(
                        if (selectAll) R.string.choice_no_all
                        else R.string.choice_all
                    )
                )
                titleText.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        if (selectAll) R.color.color_0086F6
                        else R.color.color_888888
                    )
                )

                titleText.isEnabled = if (mAdapter.keyword.isNotEmpty()) {
                    mAdapter.filteredSelectableCount != 0
                } else {
                    mAdapter.selectableCount != 0
                }

                // Example: 5 devices selected, keyword matches 3 of them, 2 selected among those,
                // so the footer shows 2 while the action still sends 5.
                val selectCount = if (mAdapter.keyword.isNotEmpty()) {
                    mAdapter.filteredSelectedSns.size
                } else {
                    mAdapter.selectedSns.size
                }
                footerText.setText(getString(R.string.selected_number,selectCount))
            }
        }
    }

    override fun createPresenter(): DevicePwdPresenter {
        return DevicePwdPresenter(this)
    }

    override fun onSetDevicePwdResult(success: Boolean) {
        if (success) {
            // On success the dialog hiding, toast and list reload run inside the block given to
            // timeFlow with 4000L; on failure both dialogs are closed at once and no reload is
            // asked for.
            timeFlow(mainScope(), 4000L) {
                hideConfigDialog()
                ToastUtils.showSuccess(R.string.dev_tip_set_success)
                presenter.getDevicePwdList()
            }
        } else {
            hideConfigDialog()
            hideDialog()
        }
    }

    override fun showDevicePwdList(pwdList: List<DevicePwd>) {
        hideConfigDialog()
        hideDialog()
        // Only the first entry's mesh_id is read; all devices are taken to share one mesh.
        meshId = pwdList.firstOrNull()?.mesh_id ?: meshId
        // Selectable devices are split by type into general, switch and ap groups; the other list
        // takes exactly the opposite of the selectable test, so each device lands in one group
        // only and unselectable ones, all nvr devices included, go last.
        val generalList =
            pwdList.filter { it.dev_type != "switch" && it.dev_type != "ap" && it.dev_type != "nvr" && it.status == 1 && (it.user.isNotEmpty() || it.pwd.isNotEmpty()) && it.manage_mode == 1 }
                .sortedWith(SnSortGeneralComparator)
        val switchList =
            pwdList.filter { it.dev_type == "switch" && it.status == 1 && (it.user.isNotEmpty() || it.pwd.isNotEmpty()) && it.manage_mode == 1 }
                .sortedWith(SnSortSwitchComparator)
        val apList =
            pwdList.filter { it.dev_type == "ap" && it.status == 1 && (it.user.isNotEmpty() || it.pwd.isNotEmpty()) && it.manage_mode == 1 }
                .sortedWith(SnSortApComparator)
        val otherList =
            pwdList.filter { it.dev_type == "nvr" || it.status != 1 || (it.user.isEmpty() && it.pwd.isEmpty()) || it.manage_mode != 1 }
                .sortedWith(SnSortOtherComparator)
        val pwdAllList = mutableListOf<DevicePwd>()
        pwdAllList.addAll(generalList)
        pwdAllList.addAll(switchList)
        pwdAllList.addAll(apList)
        pwdAllList.addAll(otherList)

        // setPasswords preselects every selectable device the first time a non-empty list arrives.
        mAdapter.setPasswords(pwdAllList)
    }

    @SuppressLint("SetTextI18n")
    private fun showModifyDialog() {
        createBottomDialog(mContext) { dialog ->
            val layoutBinding = LoginBinding.inflate(layoutInflater)
            HighlightTextBuilder(mContext, color = R.color.color_0086F6).clickTargets(
                "*" + getString(R.string.h10_device_pwd),
                "*"
            )
                .applyTo(layoutBinding.titleText, false)
            layoutBinding.apply {
                // The account field gets an extra input filter built from a whitespace pattern.
                accountInput.addInputFilters(regexAcceptFilter("\\s+"))
                passwordInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(editable: Editable?) {
                        logoImage.setViewVisible(editable.toString().isNotEmpty())
                        // Saving is possible only once the password has at least 8 characters; the
                        // clear icon appears as soon as anything is typed.
                        registerButton.isEnabled = editable.toString().length >= 8
                    }
                })
                logoImage.setOnClickListener {
                    passwordInput.setText("")
                }

                loginButton.setOnClickListener {
                    dialog.dismiss()
                }

                registerButton.setOnClickListener {
                    val user = accountInput.text.toString().trim()
                    // An account of 1 to 7 characters is rejected, while an empty account or one
                    // of 8 or more passes; for example "admin" fails and "" is sent as is.
                    if (user.length in 1..7) {
                        ToastUtils.showError(R.string.dev_pwd_len_tips)
                        return@setOnClickListener
                    }
                    val pwd = passwordInput.text.toString()
                    // The password is sent as Base64("<password>_<seconds>")
                    val timesTamp =
                        Base64.encodeToString((pwd+"_"+System.currentTimeMillis()/1000).toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
                    // This is the global selection, including devices hidden by the current
                    // search.
                    val selectedSns = mAdapter.selectedSns
                    presenter.setDevicePwd(
                        DevicePwdModify(
                            selectedSns,
                            System.currentTimeMillis() / 1000,
                            user,
                            timesTamp,
                            meshId
                        )
                    )
                    showSavingConfigDialog()
                    dialog.dismiss()

                }
            }
            layoutBinding.root
        }.apply {
            // Not cancelable, so only loginButton or a successful registerButton click closes it.
            setCancelable(false)
            show()
        }
    }

    /**
     * Inner so it can use the activity's getString; data is the visible, possibly filtered list
     * and allItems the full one.
     */
    inner class PasswdAdapter :
        BaseQuickAdapter<DevicePwd, BaseViewHolder>(R.layout.item_device_choice) {

        /**
         * Number of selectable devices in allItems; filteredSelectableCount is the same count over
         * the rows that match the keyword.
         */
        var selectableCount = 0
            private set

        var filteredSelectableCount = 0
            private set

        /**
         * Last drag state and row that caused a toggle, so one drag toggles each row only once.
         */
        private var dragState: Int = -1
        private var dragIndex: Int = -1
        private var selectionListener: ((hasSelection: Boolean, allSelected: Boolean) -> Unit)? =
            null

        private var passwordVisible = false

        /**
         * Serial numbers picked across the whole list; filteredSelectedSns mirrors the part of it
         * that matches the current keyword and is only updated while a keyword is set.
         */
        val selectedSns = mutableListOf<String>()
        val filteredSelectedSns = mutableListOf<String>()

        private var allItems: List<DevicePwd> = emptyList()
        var keyword: String = ""
            private set

        @SuppressLint("NotifyDataSetChanged")
        private fun notifySelectionChanged() {
            notifyDataSetChanged()
            // All-selected needs at least one selectable row, so with 0 selectable devices it
            // stays false; with 3 selectable and 3 selected it is true.
            val allSelected = if (keyword.isNotEmpty()) {
                filteredSelectableCount > 0 && filteredSelectedSns.size == filteredSelectableCount
            } else {
                selectableCount > 0 && selectedSns.size == selectableCount
            }
            val hasSelection =
                if (keyword.isNotEmpty()) filteredSelectedSns.isNotEmpty() else selectedSns.isNotEmpty()
            selectionListener?.invoke(hasSelection, allSelected)
        }

        /**
         * A device can be picked only if it is not nvr, is online, is managed and has an account
         * or a password.
         */
        private fun isSelectable(item: DevicePwd): Boolean {
            return item.dev_type != "nvr" && item.status == 1 && (item.user.isNotEmpty() || item.pwd.isNotEmpty()) && item.manage_mode == 1
        }

        init {
            setOnItemClickListener { _, _, position ->
                toggleItem(position)
            }
        }

        private fun toggleItem(position: Int) {
            // Positions past the visible data and unselectable rows are ignored, so drag events
            // over such rows change nothing.
            if (position >= data.size) return
            val item = data[position]
            if (!isSelectable(item)) return
            if (selectedSns.contains(item.sn)) {
                selectedSns.remove(item.sn)
                // The filtered set is touched only in search mode; setting a keyword rebuilds it
                // from selectedSns anyway.
                if (keyword.isNotEmpty()) filteredSelectedSns.remove(item.sn)
            } else {
                selectedSns.add(item.sn)
                if (keyword.isNotEmpty()) filteredSelectedSns.add(item.sn)
            }
            notifySelectionChanged()
        }

        override fun convert(helper: BaseViewHolder, item: DevicePwd) {
            // With no password the column shows the not-modified text only when the account is
            // also empty, otherwise it is left blank.
            var pwd = if (item.pwd.isNotEmpty()) {
                // Stored as Base64("<password>_<timestamp>"); strip the timestamp suffix
                val bytes = Base64.decode(item.pwd, Base64.NO_WRAP or Base64.URL_SAFE)
                val decoded = String(bytes)
                // Example: pwd decoding to "abc12345_42" with timestamp 42 displays "abc12345".
                decoded.replace("_${item.timestamp}", "")
            } else {
                if (item.user.isEmpty()) {
                    getString(R.string.modi_not)
                } else {
                    ""
                }
            }

            // Devices with neither account nor password show the not-modified text as their
            // account too.
            val user = if (item.user.isEmpty() && item.pwd.isEmpty()) {
                getString(R.string.modi_not)
            } else {
                item.user
            }
            val isSelectable = isSelectable(item)
            helper.getView<AppCompatCheckBox>(R.id.itemCheckBox).isEnabled =
                isSelectable
            // The check state is read from selectedSns, so a rebind always reflects the global
            // selection.
            helper.getView<AppCompatCheckBox>(R.id.itemCheckBox).isChecked =
                selectedSns.contains(item.sn)
            helper.getView<AppCompatTextView>(R.id.itemNameText).isEnabled = isSelectable
            helper.getView<AppCompatTextView>(R.id.itemDeviceIpText).isEnabled = isSelectable
            Glide.with(mContext)
                .load(mApp.getDeviceImageUrl(item.mode))
                .placeholder(ViewUtils.getDeviceIcon(item.mode, item.dev_type))
                .error(ViewUtils.getDeviceIcon(item.mode, item.dev_type))
                .into(helper.getView<ImageView>(R.id.itemDeviceImage))
            helper.getView<AppCompatTextView>(R.id.itemDevicePwdText).apply {
                setText(pwd)
                transformationMethod =
                    if (passwordVisible || pwd==getString(R.string.modi_not)) null else PasswordTransformationMethod.getInstance()
            }
            helper.setText(R.id.itemNameText, item.name)
                .setText(
                    R.id.itemDeviceIpText,
                    "${item.ip} | ${item.mac.uppercase(Locale.ROOT)}"
                )
                .setText(R.id.itemDeviceAccountText, "${getString(R.string.global_user)}: $user")
                .setText(
                    R.id.itemStateIcon, when {
                        // Offline wins over unmanaged, which wins over unset; the first matching
                        // case gives the label.
                        item.status == 0 -> getString(R.string.off_line)
                        item.manage_mode == 2 -> getString(R.string.l_un_manage)
                        item.user.isEmpty() && item.pwd.isEmpty() -> getString(R.string.h6_un_set)
                        else -> ""
                    }
                )
                .setGone(R.id.itemDeviceAccountText, user.isNotEmpty())
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setPasswords(data: List<DevicePwd>) {
            // Preselection happens only while allItems is still empty, so later reloads keep the
            // user's choice; serials that vanish from a reload stay in selectedSns.
            if (allItems.isEmpty()) {
                data.forEach { if (isSelectable(it)) selectedSns.add(it.sn) }
            }
            allItems = data
            selectableCount = data.count { isSelectable(it) }
            // In search mode the new list is filtered again instead of shown whole, which also
            // rebuilds the filtered selection.
            if (keyword.isEmpty()) {
                setNewData(allItems)
                notifySelectionChanged()
            } else {
                filterByKeyword(keyword)
            }
        }

        fun selectAllItems(selectAll: Boolean) {
            // In search mode, select-all adds only the visible selectable rows and deselect
            // removes only those rows, leaving hidden selections intact.
            if (keyword.isNotEmpty()) {
                if (selectAll) {
                    data.forEach {
                        if (isSelectable(it)) {
                            if (!filteredSelectedSns.contains(it.sn)) filteredSelectedSns.add(it.sn)
                            if (!selectedSns.contains(it.sn)) selectedSns.add(it.sn)
                        }
                    }
                } else {
                    selectedSns.removeAll(filteredSelectedSns.toSet())
                    filteredSelectedSns.clear()
                }
            } else {
                // Without a keyword the selection is rebuilt from allItems, so it ends as either
                // all selectable devices or none.
                selectedSns.clear()
                if (selectAll) {
                    allItems.forEach { if (isSelectable(it)) selectedSns.add(it.sn) }
                }
            }
            notifySelectionChanged()
        }

        fun filterByKeyword(value: String) {
            keyword = value
            // Matches name or mode, ignoring case.
            val matched = allItems.filter {
                it.name.contains(keyword, ignoreCase = true) || it.mode.contains(
                    keyword,
                    ignoreCase = true
                )
            }
            filteredSelectableCount = matched.count { isSelectable(it) }

            filteredSelectedSns.clear()
            matched.forEach { if (selectedSns.contains(it.sn)) filteredSelectedSns.add(it.sn) }

            setNewData(matched)
            notifySelectionChanged()
        }

        // state -1 ends a drag; states 0 and 1 toggle each newly entered row once
        fun onDrag(state: Int, index: Int) {
            // Ending a drag resets only dragState, so a new drag starting on the same row still
            // toggles it.
            if (state == -1) {
                dragState = state
                return
            }
            if (state == 0 || state == 1) {
                // Example: state 0 over rows 2, 2, 3 toggles row 2 once and then row 3; switching
                // to state 1 on row 3 toggles it again.
                if (dragState != state || dragIndex != index) {
                    toggleItem(index)
                    dragState = state
                    dragIndex = index
                }
            }
        }

        fun setSelectionListener(listener: (hasSelection: Boolean, allSelected: Boolean) -> Unit) {
            selectionListener = listener
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setPasswordVisibleAll(visible: Boolean) {
            // Only affects display; every row is rebound to apply the new mask.
            passwordVisible = visible
            notifyDataSetChanged()
        }
    }
}
