/*
 * Shows remote devices in two RemoteListFragment pages with a search bar, an edit toggle and a
 * clear action. initActivity reads the "into" extra, builds both fragments and the pager, and
 * selects the starting tab. The presenter delivers the device set to onDevicesLoaded, which stores
 * it and calls updateData on the current fragment. filteredDevices builds the list for the current
 * tab and search keyword. As side effects it also sets overflow, enables or disables the hint
 * text, and can leave edit mode.
 */
package com.renrorex.ims.activity.ralvorio.remotelist

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import adapter.TabPagerAdapter
import app.db.PrefsStore
import com.renrorex.ims.activity.ralvorio.viewBinding
import app.ui.binding.TabPagerBinding2
import app.util.DialogFactory
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ClearRemoteBean
import com.renrorex.ims.network.bean.NoActivation
import com.renrorex.ims.network.bean.NoActivationBody
import com.renrorex.ims.network.bean.RemoteAllDevice
import com.renrorex.ims.network.bean.RemoteDeviceBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils

class RemoteListActivity : BaseActivity<RemoteListPresenter>(), ViewPager.OnPageChangeListener, TextWatcher,
    RemoteListView {
    private var fragments: ArrayList<Fragment>? = null
    private var tabTitles: Array<String>? = null
    /**
     * Index into fragments of the selected page. tabTitles puts the non-activated title at 0 and
     * the managed-devices title at 1. Outside into mode it starts at 1.
     */
    private var currentPosition = 0
    private var currentFragment: Fragment? = null
    /**
     * Last set delivered by onDevicesLoaded. Until then filteredDevices starts from an empty list.
     */
    private var allDevice: RemoteAllDevice? = null
    /**
     * Used only on page 1: the menu action toggles it there, and filteredDevices turns it off when
     * that page's unfiltered list becomes empty.
     */
    private var editMode = false
    /**
     * While true, updateEditButton leaves the hint text and the middle button unchanged.
     */
    private var searchVisible = false
    /**
     * Taken from the "into" extra. It switches the subtitle and hint text, shows the tab strip,
     * and changes filtering and when the hint action is enabled.
     */
    private var intoMode = false
    /**
     * Copied from allDevice.overflowFlag each time filteredDevices runs with a loaded set, and
     * stays false before the first load.
     */
    var overflow = false
        private set

    private val binding: TabPagerBinding2 by viewBinding(TabPagerBinding2::inflate)
    private var searchKeyword = ""
    /**
     * Read once when the activity object is constructed. Outside into mode, true keeps the hint
     * action disabled whatever the list holds.
     */
    private var restricted = NetworkHelper.getInstance().isRouterMode

    override fun createPresenter(): RemoteListPresenter {
        return RemoteListPresenter(this)
    }

    override fun getContentViewResId() = R.layout.activity_remote_list

    override fun initActivity(savedInstanceState: Bundle?) {
        intent.extras?.let {
            intoMode = it.getBoolean("into")
        }
        binding.subtitleText.setText(if (intoMode) R.string.routerMode else R.string.managedDevices)
        binding.hintText.setText(if (intoMode) R.string.clear else R.string.edit)
        binding.searchInput.addTextChangedListener(this)

        // Outside into mode the tab strip is hidden and the pager opens on the second fragment.
        if (!intoMode) currentPosition = 1

        binding.tabLayout.visibility = if (intoMode) View.VISIBLE else View.GONE
        fragments = ArrayList()
        tabTitles = arrayOf(getString(R.string.nonActivated), getString(R.string.managedDevices))
        // The order of frag1 and frag2 must match tabTitles and the indexes used for
        // currentPosition.
        val frag1: Fragment = RemoteListFragment.newInstance(true)
        val frag2: Fragment = RemoteListFragment()
        fragments!!.add(frag1)
        fragments!!.add(frag2)
        binding.viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        binding.viewPager.addOnPageChangeListener(this)
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles)
        // In into mode the pager keeps its default first item, which matches currentPosition 0.
        if (!intoMode) binding.viewPager.currentItem = currentPosition

        currentFragment = fragments!![currentPosition]

        // selectTab also calls updateData on the fragment, which happens before any devices have
        // loaded.
        selectTab(currentPosition)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        setOnClickHandlers(
            binding.leftButton,
            binding.middleButton,
            binding.hintText,
            binding.rightButton,
            binding.container
        ) { v ->
            when (v.id) {
                R.id.back_image_button -> finish()

                // setText fires afterTextChanged, so clearing the keyword here also refreshes the
                // list without a filter.
                R.id.right_button -> {
                    searchVisible = false
                    binding.container.visibility = View.GONE
                    searchKeyword = ""
                    binding.searchInput.setText(searchKeyword)
                    ViewUtils.hideKeyboard(this)
                }

                // On page 1 the menu action toggles edit mode; on page 0 it asks for confirmation
                // to clear.
                R.id.tv_menu -> if (currentPosition == 1) toggleEditMode() else confirmClear()

                R.id.middle_button -> showSearchBar()

                else -> {}
            }
        }
    }

    private fun showSearchBar() {
        searchVisible = true

        binding.container.visibility = View.VISIBLE
        binding.searchInput.isFocusable = true
        binding.searchInput.requestFocus()

        ViewUtils.showKeyboard(binding.searchInput)
    }

    private fun confirmClear() {
        DialogFactory.createConfirmDialog(mContext, getString(R.string.clearRemoteDevicesTips)) {
            clearRemoteDevices()
        }.show()
    }

    private fun clearRemoteDevices() {
        // allDevice is null until a load succeeds; the body then holds no devices.
        val body = ClearRemoteBean(allDevice?.managedDevs ?: arrayListOf(), PrefsStore.getAccount())
        presenter.clearDevices()
    }

    /**
     * The devices are wrapped and submitted only if the dialog is confirmed.
     * onNoActivationSucceeded reports the result.
     */
    fun confirmNoActivation(devs: ArrayList<NoActivation>) {
        DialogFactory.createConfirmDialog(mContext, getString(R.string.noActivationTip)) {
            sendNoActivation(devs)
        }.show()
    }

    private fun sendNoActivation(devs: ArrayList<NoActivation>) {
        val body = NoActivationBody(devs)
        presenter.submitNoActivation(body)
    }

    /**
     * Flips editMode and switches the hint text between cancel and edit. It hides the search
     * button while editing and passes the state to the current fragment, which must be a
     * RemoteListFragment.
     */
    private fun toggleEditMode() {
        editMode = !editMode
        binding.hintText.setText(if (editMode) R.string.cancel else R.string.edit)
        binding.middleButton.visibility = if (editMode) View.GONE else View.VISIBLE
        val fragment = fragments!![currentPosition] as RemoteListFragment
        fragment.setEditMode(editMode)
    }

    /**
     * Runs at start and on every page change. currentPosition is set first because
     * updateEditButton and refreshCurrentFragment both read it.
     */
    private fun selectTab(position: Int) {
        currentPosition = position
        currentFragment = fragments!![currentPosition]

        updateEditButton()

        refreshCurrentFragment()

        // Highlight the selected tab title
        for (i in 0 until binding.tabLayout.tabCount) {
            val tabView: TextView = binding.tabLayout.getTitleView(i)
            // The selected title is 16sp bold and the others are 14sp regular. Both are converted
            // to pixels because setTextSize is given COMPLEX_UNIT_PX.
            if (i == position) {
                tabView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ViewUtils.spToPx(mContext, 16f).toFloat()
                )
                tabView.typeface = Typeface.DEFAULT_BOLD
            } else {
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, 14f).toFloat())
                tabView.typeface = Typeface.DEFAULT
            }
        }
    }

    /**
     * Page 0 always shows clear with the search button. Page 1 reflects editMode and hides the
     * search button while editing.
     */
    private fun updateEditButton() {
        if (searchVisible) return
        if (currentPosition == 0) {
            binding.hintText.setText(R.string.clear)
            binding.middleButton.visibility = View.VISIBLE
        } else {
            binding.hintText.setText(if (editMode) R.string.cancel else R.string.edit)
            binding.middleButton.visibility = if (editMode) View.GONE else View.VISIBLE
        }
    }

    override fun onClearSucceeded() {
        ToastUtils.showToast(R.string.deleteSuccess)
    }

    /**
     * The presenter has already started a reload, whose result comes back through onDevicesLoaded.
     */
    override fun onNoActivationSucceeded() {
        ToastUtils.showToast(R.string.noActivationSuccess)
        (currentFragment as RemoteListFragment).cancelEdit()
    }

    /**
     * Only the visible fragment is refreshed; the other one refreshes when its page is selected.
     */
    override fun onDevicesLoaded(mAllRemote: RemoteAllDevice) {
        allDevice = mAllRemote
        refreshCurrentFragment()
    }

    private fun refreshCurrentFragment() {
        val fragment = fragments!![currentPosition] as RemoteListFragment
        fragment.updateData()
    }

    // Devices of the current tab, filtered by the search keyword
    val filteredDevices: ArrayList<RemoteDeviceBean>
        get() {
            var data = ArrayList<RemoteDeviceBean>()
            // Page 0 takes managedDevs itself. Page 1 takes notActiveDevs as-is in into mode;
            // otherwise it keeps only entries whose projectId equals the current managed project
            // id.
            if (allDevice != null) {
                overflow = allDevice!!.overflowFlag
                if (currentPosition == 0) {
                    data = allDevice!!.managedDevs
                } else {
                    data = if (intoMode) {
                        allDevice!!.notActiveDevs
                    } else {
                        for (deviceBean in allDevice!!.notActiveDevs) {
                            if (PrefsStore.getCurManageProjectId() == deviceBean.projectId) {
                                data.add(deviceBean)
                            }
                        }

                        data
                    }
                }
            }
            // A bean is kept if its type or mode contains the keyword ignoring case, or if its
            // formatted date contains the keyword as typed. For example, keyword "AB" matches type
            // "xab-1" because both sides are lowercased.
            if (searchKeyword.isNotEmpty()) {
                val result = ArrayList<RemoteDeviceBean>()
                for (bean in data) {
                    // time is multiplied by 1000, so it is treated as seconds and formatTime
                    // receives milliseconds.
                    val date = ViewUtils.formatTime(bean.time * 1000, "yyyy.MM.dd")
                    if (bean.type.lowercase().contains(searchKeyword.lowercase()) || bean.mode.lowercase()
                            .contains(searchKeyword.lowercase())
                    ) {
                        result.add(bean)
                    } else if (date.contains(searchKeyword)) {
                        result.add(bean)
                    }
                }
                // With a keyword, the hint action follows the filtered result rather than the full
                // list. This path returns early, so edit mode is not turned off when a search
                // finds nothing.
                if (intoMode) {
                    binding.hintText.isEnabled = !result.isEmpty()
                } else {
                    binding.hintText.isEnabled = !(result.isEmpty() || restricted)
                }
                return result
            }

            // Reading the getter can therefore change the hint text and the fragment's edit state.
            if (editMode && data.isEmpty() && currentPosition == 1) {
                toggleEditMode()
            }
            if (intoMode) {
                binding.hintText.isEnabled = !data.isEmpty()
            } else {
                binding.hintText.isEnabled = !(data.isEmpty() || restricted)
            }
            return data
        }

    override fun onPageScrolled(
        position: Int, positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Every edit filters again. The keyword is read from the field rather than from s.
     */
    override fun afterTextChanged(s: Editable?) {
        searchKeyword = binding.searchInput.text.toString()
        refreshCurrentFragment()
    }
}
