package com.renrorex.ims.activity.router

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.MainScreenBinding2
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.router.devlist.DevTypeListActivity
import com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean

/** The device tab under the name its list listeners use. */
typealias FragmentRouterList = DeviceTabFragment

/**
 * The project's devices: every device of the router project on the main screen, or the devices of
 * one type when a device-type list hosts it. The host holds the maintain list; this tab shows it
 * in six pages (all devices and one per kind), filtered by a list mode or a search keyword, and
 * edits the devices' remarks.
 */
class DeviceTabFragment : Fragment() {

    companion object FACTORY {
        /** The page kinds in page order; the overview's topology groups name them so. */
        val KINDS = listOf("All", "Gate", "AP", "Switch", "Bridge", "NVR")

        @JvmStatic
        fun newInstance(isMain: Boolean, devType: String): DeviceTabFragment = DeviceTabFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isMain", isMain)
                putString("devType", devType)
            }
        }

        /** The kind name of a device type, as the overview's topology names its groups. */
        fun kindOf(devType: String?): String = when (devType) {
            "ap" -> "AP"
            "nvr" -> "NVR"
            "cpe" -> "Bridge"
            "switch" -> "Switch"
            "router", "v7", "v7_child", "wrouter_child", "wrouter" -> "Gate"
            else -> "All"
        }

        fun getTabIndex(f: FragmentRouterList) = f.tabIndex
        fun getHomeTab(f: FragmentRouterList) = f.homeTab
        fun getSearchTab(f: FragmentRouterList) = f.searchTab
        fun getDefaultMode(f: FragmentRouterList) = f.defaultMode
        fun getFirstMode(f: FragmentRouterList) = f.firstMode
        fun getSecondMode(f: FragmentRouterList) = f.secondMode
        fun getFragmentList(f: FragmentRouterList): List<Fragment> = f.fragmentList
        fun getCurrentPage(f: FragmentRouterList) = f.binding.pager.currentItem
        fun getPopupWindow(f: FragmentRouterList) = f.popupWindow
        fun setPendingFlag(f: FragmentRouterList, pending: Boolean) { f.popupPending = pending }
        fun setSearchKeyword(f: FragmentRouterList, keyword: String) { f.searchKeyword = keyword }
        fun selectTabStatic(f: FragmentRouterList, tab: Int) = f.selectTab(tab)
        fun setModeStatic(f: FragmentRouterList, mode: Int) = f.setMode(mode)
        fun refreshPopupStatic(f: FragmentRouterList) = f.refreshPopup()
    }

    private val homeTab = 0
    private val searchTab = 1
    private val editTab = 2
    private var tabIndex = homeTab

    private val defaultMode = 0
    private val firstMode = 1
    private val secondMode = 2
    var mode = defaultMode
        private set

    var searchKeyword = ""
        private set

    private var popupWindow: PopupWindow? = null
    private var popupPending = false
    private var pendingPage = -1

    private lateinit var binding: MainScreenBinding2
    private var fragmentList: List<FragmentDeviceList> = emptyList()

    val isSearching get() = tabIndex == searchTab
    val isEditing get() = tabIndex == editTab

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainScreenBinding2.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager restores its saved pages under the tag "f" + position; reuse them so each entry is the page shown.
        fragmentList = KINDS.mapIndexed { i, kind ->
            childFragmentManager.findFragmentByTag("f$i") as? FragmentDeviceList ?: FragmentDeviceList.newInstance(kind)
        }
        binding.pager.run {
            adapter = PageAdapter(this@DeviceTabFragment, fragmentList)
            // All six pages stay alive, so each list in fragmentList is the page shown.
            offscreenPageLimit = fragmentList.size
            // Pages change through their tags; a swipe belongs to the host's own pager.
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = markSelected(pageLabels(), position)
            })
        }
        val onClick = RouterListClickListener(binding, this)
        setOnClickHandlers(
            binding.labelFive, binding.labelSeven, binding.labelNine, binding.labelFour, binding.labelEight,
            binding.labelSix, binding.bannerImage, binding.avatarImage, binding.labelOne, binding.labelThree,
            binding.labelTwo, binding.confirmButton, binding.cancelButton, onClick = onClick
        )
        binding.searchInput.addTextChangedListener(SearchTextWatcher(binding, this))
        binding.closeButton.setOnClickListener { binding.searchInput.setText("") }
        binding.refreshLayout.setOnRefreshListener {
            fragmentList[binding.pager.currentItem].refresh()
            it.finishRefresh()
        }
        markSelected(modeLabels(), mode)
        val first = if (pendingPage >= 0) pendingPage else KINDS.indexOf(kindOf(arguments?.getString("devType")))
        binding.pager.setCurrentItem(first, false)
        markSelected(pageLabels(), first)
        selectTab(homeTab)
    }

    private fun pageLabels() = listOf(binding.labelFive, binding.labelSeven, binding.labelNine, binding.labelFour, binding.labelEight, binding.labelSix)

    private fun modeLabels() = listOf(binding.labelOne, binding.labelThree, binding.labelTwo)

    private fun markSelected(labels: List<TextView>, index: Int) = labels.forEachIndexed { i, label ->
        label.isSelected = i == index
        label.typeface = if (i == index) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /** Home shows the page tags and modes; search shows the keyword; both search and remarks lead back. */
    private fun selectTab(tab: Int) {
        tabIndex = tab
        binding.tabLayout.visibility = if (tab == homeTab) View.VISIBLE else View.GONE
        binding.actionRow.visibility = if (tab == homeTab) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (tab == searchTab) View.VISIBLE else View.GONE
        binding.overlayLayout.visibility = if (tab == homeTab) View.GONE else View.VISIBLE
        binding.cancelButton.visibility = if (tab == editTab) View.VISIBLE else View.GONE
        if (tab == searchTab) {
            binding.searchInput.requestFocus()
        } else if (binding.searchInput.text.isNotEmpty()) {
            // Clearing the keyword lists the page again through the watcher.
            binding.searchInput.setText("")
        }
        if (tab == homeTab) {
            hideKeyboard()
            fragmentList.forEach { it.clearRemarks() }
        }
        refreshList()
    }

    private fun setMode(mode: Int) {
        this.mode = mode
        markSelected(modeLabels(), mode)
        refreshList()
    }

    /** More: a popup whose one entry edits the remarks of the current page's devices. */
    private fun refreshPopup() {
        popupWindow?.takeIf { it.isShowing }?.let {
            it.dismiss()
            popupPending = false
            return
        }
        val entry = TextView(requireContext()).apply {
            setText(R.string.common_remark)
            val pad = ViewUtils.dpToPx(requireContext(), 12f)
            setPadding(pad, pad, pad, pad)
            setBackgroundResource(android.R.color.white)
            setOnClickListener {
                popupWindow?.dismiss()
                popupPending = false
                selectTab(editTab)
            }
        }
        popupWindow = PopupWindow(entry, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setOnDismissListener { popupPending = false }
            showAsDropDown(binding.bannerImage)
        }
        popupPending = true
    }

    fun hideKeyboard() {
        binding.searchInput.clearFocus()
        ViewUtils.hideKeyboard(requireContext(), binding.searchInput)
    }

    /** The host's devices, with a bridge's own nodes as devices of their own, as the overview counts them. */
    fun devices(): List<MaintainBean> {
        val all = when (val host = activity) {
            // The device-type list has already filtered its devices by type.
            is DevTypeListActivity -> return host.routers
            is RouterMainActivity -> host.maintainList?.result.orEmpty()
            else -> emptyList()
        }
        val list = mutableListOf<MaintainBean>()
        for (bean in all) {
            if (!bean.sn.isNullOrEmpty()) list += bean
            if (bean.devType == "cpe" && !bean.child_nodes.isNullOrEmpty()) {
                bean.child_nodes.filterTo(list) { !it.sn.isNullOrEmpty() }
            }
        }
        return list
    }

    /** Lists again only while the tab is the one shown. */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible) refreshList()
    }

    fun refreshList() {
        fragmentList.forEach { it.refreshList() }
    }

    /** A failed load leaves the lists empty rather than showing stale rows. */
    fun resizeList(hasData: Boolean) {
        if (!hasData) fragmentList.forEach { it.showEmpty() }
    }

    fun reloadRule() = refreshList()

    /** The remarks were saved: back to the home tab. */
    fun resetTab() {
        if (view != null) selectTab(homeTab)
    }

    fun applyRecordResult() = refreshList()

    fun deleteSuccess() = refreshList()

    /** Opens the page of a kind named as the overview's topology names it ("Gate", "AP", …). */
    fun selectTypeByName(name: String) {
        val page = KINDS.indexOf(name).coerceAtLeast(0)
        if (view == null) {
            pendingPage = page
            return
        }
        if (tabIndex != homeTab) selectTab(homeTab)
        binding.pager.setCurrentItem(page, false)
        binding.tagScroll.fullScroll(if (page >= 4) View.FOCUS_RIGHT else View.FOCUS_LEFT)
    }

    private class PageAdapter(host: Fragment, private val pages: List<Fragment>) : FragmentStateAdapter(host) {
        override fun createFragment(position: Int): Fragment = pages[position]

        override fun getItemCount(): Int = pages.size
    }
}
