/*
 * Hosts three node-list pages (all, main and child nodes) in a ViewPager2 that only tab clicks can
 * move, plus a search box, a header section that slides up and down, and a multi-select bar for
 * removing nodes. onViewCreated builds everything in a fixed order: setupPager measures the
 * header, then bindListeners builds the slide animations from that measurement. Gestures from
 * eventLayout and scroll deltas from the pages drive setUpShown, which pairs each header animation
 * with a background-thread scroll of contentScroll, while isPanelExpanded resizes the pager. Node
 * data and removal go through MeshMainActivity, and refresh, edit-mode and selection calls are
 * forwarded to the current page only.
 */
package app.mesh.dashboard

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ScrollPagerBinding
import util.SelectableItem
import app.util.ViewUtils
import util.animateScrollValue

class MeshProjectFragment : Fragment() {
    /**
     * Read from the "param1" argument in onCreate, then replaced in setupPager by NetworkHelper's
     * isRouterMode; while true the more-options button stays disabled.
     */
    private var isEmbedded = false
    /**
     * Set through setEditLocked; applied to the more-options button at once only when no
     * selection, embedding or empty state governs it, otherwise updateEmptyState applies it later.
     */
    private var isEditLocked = false
    /**
     * Guards onSearchFocusChanged, which can be called before the binding exists.
     */
    private var viewCreated = false
    /**
     * True while the multi-select edit bar is shown; tab clicks and the more-options button are
     * ignored then.
     */
    private var isSelecting = false
    private var allSelected = false
    private var isInputEnabled = true
    /**
     * Whether the activity's node list was null or empty at the last refreshNodes; the gesture
     * handlers skip header slides while it is true.
     */
    private var isEmptyState = false
    /**
     * Pager height with the panel collapsed, cached by the isPanelExpanded setter.
     */
    private var baseHeight = 0
    private var currentTab = 0
    /**
     * selectTab maps pager positions 0, 1 and 2 to these strings, and setFilter styles the tab
     * whose string matches.
     */
    private val filterAll = "All"
    private val filterMain = "Main"
    private val filterChild = "Child"
    private var currentFilter = ""
    var searchText = ""
        private set
    /**
     * True after the header has been slid up by animUp, false after animDown.
     */
    private var isUpShown = false
    /**
     * Filled with the real display size in setupPager; onScrollChanged uses its height for the
     * back-to-top threshold.
     */
    private val metrics = DisplayMetrics()
    private lateinit var binding: ScrollPagerBinding
    private lateinit var fragments: List<Fragment>
    private lateinit var animUp: ObjectAnimator
    private lateinit var animDown: ObjectAnimator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEmbedded = it.getBoolean("param1")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // Order matters: setupPager measures sectionLayout3 before bindListeners builds animUp
        // from its measured height.
        setupPager()
        bindListeners()
        setupTabClicks()
    }

    private fun setupPager() {
        // Overrides the value read from the arguments in onCreate.
        isEmbedded = NetworkHelper.getInstance().isRouterMode
        // After recreation the pager restores its pages under the tags "f" + position; those are
        // the pages shown, so they are the ones held and given the listeners.
        fragments = listOf(
            (childFragmentManager.findFragmentByTag("f0") as? MeshNodeListFragment
                ?: MeshNodeListFragment.newInstance(isEmbedded, filterAll)).apply {
                setOnRvScrollListener(onScrollChanged)
                setOnSelectedItemChangeListener(onSelectionChanged)
            },
            (childFragmentManager.findFragmentByTag("f1") as? MeshNodeListFragment
                ?: MeshNodeListFragment.newInstance(isEmbedded, filterMain)).apply {
                setOnRvScrollListener(onScrollChanged)
                setOnSelectedItemChangeListener(onSelectionChanged)
            },
            (childFragmentManager.findFragmentByTag("f2") as? MeshNodeListFragment
                ?: MeshNodeListFragment.newInstance(isEmbedded, filterChild)).apply {
                setOnRvScrollListener(onScrollChanged)
                setOnSelectedItemChangeListener(onSelectionChanged)
            }
        )
        binding.contentPager.run {
            // The adapter hands out these same instances instead of creating pages, so the
            // listeners set above stay attached.
            adapter = DeviceListPagerAdapter(this@MeshProjectFragment, fragments)
            // Keeps all three pages attached so switching tabs does not recreate them.
            offscreenPageLimit = fragments.size
            // Swiping is off; pages change only through setCurrentItem from the tab clicks.
            isUserInputEnabled = false
        }
        binding.rightImage.visibility = View.GONE
        binding.ifvMoreOptions.run {
            isEnabled = !isEmbedded
            alpha = if (isEnabled) 1.0f else 0.4f
        }
        // Sets the pager to its collapsed height; on this first call the setter also computes
        // baseHeight.
        isPanelExpanded = false
        // Measure the header up front so its height is known before the slide animations are built
        val widthSpec = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec((1 shl 30) - 1, View.MeasureSpec.AT_MOST)
        // Both specs use (1 shl 30) - 1, the largest size a MeasureSpec can carry, so the header
        // is measured without a practical limit.
        binding.sectionLayout3.measure(widthSpec, heightSpec)
        requireActivity().windowManager.defaultDisplay.getRealMetrics(metrics)
    }

    private fun bindListeners() {
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
        // Only the event code and dy are used; codes other than 7, 1, 3 and 2 are ignored.
        binding.eventLayout.setOnHandleEventListener { event, _, dy, _ ->
            when (event) {
                7 -> {
                    if (isEmptyState) return@setOnHandleEventListener
                    if (!isPanelExpanded) isPanelExpanded = true
                    // Continues the direction the header is heading: scroll up when it is shown or
                    // animUp is running, otherwise down.
                    if (isUpShown || animUp.isStarted || (isUpShown && !animDown.isStarted)) {
                        startScroll(mode = modeUp)
                    } else {
                        startScroll(mode = modeDown)
                    }
                }
                1 -> {
                    // Follows the finger only when no threaded scroll or down animation is moving
                    // the content, so the two don't fight.
                    if (!isScrolling && !animDown.isStarted) {
                        binding.contentScroll.scrollBy(0, -dy.toInt())
                    }
                    // The panel counts as expanded exactly when sectionLayout1 sits at y 0 px; the
                    // setter runs only on a change, avoiding a pager relayout on every move.
                    val expand = binding.sectionLayout1.y.toInt() == ViewUtils.dpToPx(requireContext(), 0f)
                    if (isPanelExpanded != expand && !isEmptyState) {
                        isPanelExpanded = expand
                    }
                }
                3 -> {
                    // Stops a running slide-up and, if the header is up and no down slide runs,
                    // slides it back down.
                    animUp.cancel()
                    if (!animDown.isStarted && isUpShown && !isEmptyState) setUpShown(false)
                }
                2 -> {
                    // Mirror of the case above: stops a slide-down and slides the header up if it
                    // is down.
                    animDown.cancel()
                    if (!animUp.isStarted && !isUpShown && !isEmptyState) setUpShown(true)
                }
                else -> Unit
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            (activity as MeshMainActivity).requestProjectInfo()
            binding.refreshLayout.finishRefresh(2000)
        }
        binding.keywordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                binding.backButton.visibility = if (input != null && input.isNotEmpty()) android.view.View.VISIBLE
                 else View.GONE
                // Deletes everything from the index ViewUtils.truncateIndex(64, text) returns to
                // the end; when that removes characters, the edit fires afterTextChanged again
                // with the shorter text.
                input?.delete(ViewUtils.truncateIndex(64, input.toString()), input.length)
                searchText = input.toString()
                // Each change updates the empty state and refreshes the current page's list.
                refreshNodes()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.backButton.setOnClickListener {
            // Clearing goes through the watcher, which hides this button and refreshes the list.
            binding.keywordInput.setText("")
        }
        binding.rightImage.setOnClickListener {
            (fragments[currentTab] as MeshNodeListFragment).smoothScrollToTop()
        }
        // animUp moves the header to translationY = y - measuredHeight; with y 0 and a measured
        // height of 120 px it ends at -120. Both animations pass 175 as baseAnim's timing
        // argument.
        animUp = ViewUtils.baseAnim(
            binding.sectionLayout3,
            "translationY",
            175,
            binding.sectionLayout3.y - binding.sectionLayout3.measuredHeight
        )
        animDown = ViewUtils.baseAnim(binding.sectionLayout3, "translationY", 175, 0f)
        setupTabClicks()
    }

    private fun setupTabClicks() {
        // All four clicks are ignored while selecting, so the page cannot change under an active
        // selection.
        setOnClickHandlers(binding.tvTypeAll, binding.tvTypeMain, binding.tvTypeChild, binding.ifvMoreOptions) {
            when (it.id) {
                R.id.ifvMoreOptions -> if (!isSelecting) setSelecting(true)
                R.id.tvTypeAll -> if (!isSelecting) binding.contentPager.setCurrentItem(0, false)
                R.id.tvTypeChild -> if (!isSelecting) binding.contentPager.setCurrentItem(2, false)
                R.id.tvTypeMain -> if (!isSelecting) binding.contentPager.setCurrentItem(1, false)
            }
        }
    }

    private fun selectTab(position: Int) {
        currentTab = position
        // Positions outside 0..2 give an empty filter, which leaves every tab unstyled.
        setFilter(
            when (position) {
                0 -> filterAll
                1 -> filterMain
                2 -> filterChild
                else -> ""
            }
        )
    }

    private fun setSelecting(on: Boolean) {
        isSelecting = on
        // Input is disabled on entry and enabled again on exit; edit mode applies only to the page
        // current at that moment.
        setInputEnabled(!on)
        (fragments[currentTab] as MeshNodeListFragment).setEditMode(on)
        binding.root.findViewById<android.view.View>(R.id.editBar).run {
            visibility = if (on) View.VISIBLE else android.view.View.GONE
            // Swallows clicks so they don't reach the views underneath
            setOnClickListener { }
        }
        // Listeners are reassigned on each call, so entering selection again does not stack
        // handlers.
        binding.itemBinding.run {
            button.setOnClickListener { setSelecting(false) }
            // Tapping the label or the row clicks the checkbox, so all three end in the checkbox
            // handler below.
            textView.setOnClickListener {
                binding.itemBinding.checkBox.performClick()
            }
            constraintLayout.setOnClickListener {
                binding.itemBinding.checkBox.performClick()
            }
            checkBox.setOnClickListener {
                setAllSelected(binding.itemBinding.checkBox.isChecked)
            }
            button2.setOnClickListener {
                // hasMainNode becomes true if any selected node has node_type 0; it is not reset
                // here, and deleteSuccess reads it after removal.
                val selected = (fragments[currentTab] as MeshNodeListFragment).getSelectedItems()
                val nodes = ArrayList<NodeInfo>()
                selected.forEach {
                    val info = it.selectedObject as NodeInfo
                    if (info.node_type == 0) {
                        hasMainNode = true
                    }
                    nodes.add(it.selectedObject)
                }
                // The dialog opens only when at least one node is selected.
                if (nodes.size > 0) {
                    (activity as MeshMainActivity).showNodeRemoveDialog(nodes)
                }
            }
        }
    }

    private fun setAllSelected(on: Boolean) {
        allSelected = on
        binding.itemBinding.textView.run {
            // Label and colour follow the new state before the page is told to select or clear all
            // rows.
            text = getString(if (on) R.string.unselect_all else R.string.select_all)
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (on) R.color.white_000000 else R.color.gray_5B6164
                )
            )
        }
        (fragments[currentTab] as MeshNodeListFragment).setSelectAll(on)
    }

    private fun updateEmptyState(empty: Boolean) {
        // Only a change touches the views. isEmptyState is assigned afterwards, so setInputEnabled
        // inside still sees the old value, and the more-options block below sets the button's
        // final state.
        if (isEmptyState != empty) {
            binding.sectionLayout2.visibility = if (empty) View.INVISIBLE else android.view.View.VISIBLE
            setInputEnabled(!empty && !isSelecting)
            // Becoming empty slides the header down and collapses the panel; becoming non-empty
            // slides it up and expands it.
            setUpShown(!empty)
            isPanelExpanded = !empty
            binding.ifvMoreOptions.run {
                isEnabled = !empty && !isEmbedded && !isEditLocked
                alpha = if (isEnabled) 1.0f else 0.4f
            }
        }
        isEmptyState = empty
    }

    fun setEditLocked(locked: Boolean) {
        isEditLocked = locked
        // The lock is stored in every case, but the button changes only when no selection,
        // embedding or empty state governs it.
        if (!isSelecting && !isEmbedded && !isEmptyState) {
            binding.ifvMoreOptions.run {
                isEnabled = !locked
                alpha = if (isEnabled) 1.0f else 0.4f
            }
        }
    }

    private fun setUpShown(show: Boolean) {
        // The flag is set before starting, so gesture handlers see the new direction at once; each
        // slide is paired with a threaded scroll the same way.
        isUpShown = show
        if (show) {
            animUp.start()
            startScroll(mode = modeUp)
        } else {
            animDown.start()
            startScroll(mode = modeDown)
        }
    }

    private fun setInputEnabled(enabled: Boolean) {
        // Disabled controls are dimmed to 0.4 alpha. The more-options button is skipped when
        // embedded or empty, where setupPager and updateEmptyState set it.
        isInputEnabled = enabled
        binding.run {
            leftImage.run {
                alpha = if (enabled) 1.0f else 0.4f
                isEnabled = enabled
            }
            if (!isEmbedded && !isEmptyState) {
                ifvMoreOptions.run {
                    alpha = if (enabled) 1.0f else 0.4f
                    isEnabled = enabled
                }
            }
            backButton.run {
                alpha = if (enabled) 1.0f else 0.4f
                isEnabled = enabled
            }
            keywordInput.isEnabled = enabled
        }
    }

    // Scrolls the content from a background thread with a step that shrinks towards zero
    fun startScroll(mode: Int) {
        // Each thread runs about 200 steps at least sleepMillis apart, scrolling by speed
        // truncated to an int: 10 px first, then 9 for 20 steps, 8 for 20, down to 0 for the last
        // ones, roughly 900 px in all. modeUp passes positive amounts to scrollBy, modeDown
        // negative ones.
        when (mode) {
            modeUp -> {
                Thread {
                    // While set, the drag handler and onScrollChanged hold back their own
                    // scrolling and header moves.
                    isScrolling = true
                    var speed = 10f
                    while (speed > 0) {
                        try {
                            Thread.sleep(sleepMillis.toLong())
                            // Stops early once the fragment is detached, since requireActivity
                            // would throw then.
                            if (!isAdded || activity == null) return@Thread
                            // Views may only be touched on the UI thread, so each step is posted
                            // there.
                            requireActivity().runOnUiThread {
                                binding.contentScroll.scrollBy(0, speed.toInt())
                            }
                        } catch (e: InterruptedException) {
                            // An interrupted sleep is logged and the loop goes on with the next
                            // step.
                            e.printStackTrace()
                        }
                        speed -= 0.05f
                    }
                    isScrolling = false
                }.start()
            }
            modeDown -> {
                Thread {
                    isScrolling = true
                    // Speed climbs from -10 towards 0, mirroring modeUp.
                    var speed = -10f
                    while (speed < 0) {
                        try {
                            Thread.sleep(sleepMillis.toLong())
                            if (!isAdded || activity == null) return@Thread
                            requireActivity().runOnUiThread {
                                binding.contentScroll.scrollBy(0, speed.toInt())
                            }
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        speed += 0.05f
                    }
                    isScrolling = false
                }.start()
            }
            else -> Unit
        }
    }

    /**
     * Setting it resizes the pager: collapsed height is baseHeight, expanded adds 48 dp. The value
     * is stored even when detached, but the layout change is then skipped.
     */
    var isPanelExpanded = false
        set(value) {
            field = value
            if (!isAdded || activity == null) {
                return
            }
            val params = binding.contentPager.layoutParams
            val rootView = requireActivity().findViewById<View>(android.R.id.content)
            val rootRect = Rect()
            rootView.getGlobalVisibleRect(rootRect)
            val location = IntArray(2)
            binding.contentPager.getLocationOnScreen(location)
            // baseHeight is the distance from the pager's top on screen to the bottom of the
            // visible content root, e.g. root bottom 2000 px and pager top 600 px give 1400. It is
            // kept once computed, unless it is zero or equals the root bottom.
            if (baseHeight == 0 || baseHeight == rootRect.bottom) {
                baseHeight = rootRect.bottom - location[1]
            }
            if (value) {
                // With 48 dp at density 3 (144 px), the example above expands to 1544 px.
                params.height = baseHeight + ViewUtils.dpToPx(requireContext(), 48f)
            } else {
                params.height = baseHeight
            }
            // The clamps keep the height between baseHeight and baseHeight + 48 dp.
            if (params.height > baseHeight + ViewUtils.dpToPx(requireContext(), 48f)) {
                params.height = baseHeight + ViewUtils.dpToPx(requireContext(), 48f)
            }
            if (params.height < baseHeight) {
                params.height = baseHeight
            }
            binding.contentPager.layoutParams = params
        }

    fun onSearchFocusChanged(focused: Boolean) {
        if (!viewCreated) return
        if (focused) {
            refreshNodes()
            // Gaining focus refreshes and collapses the panel unless the header is up.
            if (!isUpShown) isPanelExpanded = false
        } else {
            // Losing focus hides the keyboard and ends any selection.
            ViewUtils.hideKeyboard(requireContext(), binding.keywordInput)
            if (isSelecting) {
                setSelecting(false)
            }
        }
    }

    fun refreshNodes() {
        val list = (activity as MeshMainActivity).getNodeList()
        // A null list counts as empty; only the current page is asked to refresh.
        updateEmptyState(list == null || list.isEmpty())
        (fragments[currentTab] as MeshNodeListFragment).refreshNodeList()
    }

    fun setFilter(value: String) {
        // Each tab is bold with the active background only when value equals its filter string, so
        // any other value clears all three.
        currentFilter = value
        binding.run {
            tvTypeAll.run {
                val selected = value == filterAll
                typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.white_000000 else R.color.gray_626572))
                setBackground(ContextCompat.getDrawable(requireContext(), if (selected) R.drawable.tab_active_bg else R.drawable.tab_bg))
                // Selecting All scrolls the tab strip back to x 0 and selecting Child scrolls it
                // to its right end, while Main leaves it. The callback hops to the UI thread and
                // skips once the fragment is detached.
                if (selected) animateScrollValue(
                    tabScroll.scrollX.toFloat(),
                    0f,
                    1L,
                    0.5f
                ) { position ->
                    if (isAdded && activity != null) {
                        requireActivity().runOnUiThread {
                            tabScroll.scrollTo(position.toInt(), 0)
                        }
                    }
                }
            }
            tvTypeMain.run {
                val selected = value == filterMain
                typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.white_000000 else R.color.gray_626572))
                setBackground(ContextCompat.getDrawable(requireContext(), if (selected) R.drawable.tab_active_bg else R.drawable.tab_bg))
            }
            tvTypeChild.run {
                val selected = value == filterChild
                typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                setTextColor(ContextCompat.getColor(requireContext(), if (selected) R.color.white_000000 else R.color.gray_626572))
                setBackground(ContextCompat.getDrawable(requireContext(), if (selected) R.drawable.tab_active_bg else R.drawable.tab_bg))
                if (selected)
                    // Target is content width minus visible width, e.g. 900 - 600 = 300 px, the
                    // rightmost scroll position.
                    animateScrollValue(
                        tabScroll.getScrollX().toFloat(),
                        tabScroll.getChildAt(0).width.toFloat() - tabScroll.width.toFloat(),
                        1L,
                        0.5f
                    ) { position ->
                        if (isAdded && activity != null) {
                            requireActivity().runOnUiThread {
                                tabScroll.scrollTo(position.toInt(), 0)
                            }
                        }
                    }
            }
        }
    }

    fun deleteSuccess() {
        // Removes the selected rows from the current page. With hasMainNode true, selection mode
        // ends; otherwise setSelecting(true) applies edit mode again and stays in it.
        ToastUtils.showToast(R.string.delete_succ)
        (fragments[currentTab] as MeshNodeListFragment).removeSelected()
        setSelecting(!hasMainNode)
    }

    fun clickSelectTab() {
        // Goes through the tab click handler, so nothing happens while selecting.
        binding.tvTypeChild.performClick()
    }

    companion object {
        @JvmStatic
        fun newInstance(embedded: Boolean): MeshProjectFragment {
            // The flag is stored under "param1", which onCreate reads back.
            return MeshProjectFragment().also { fragment ->
                fragment.arguments = Bundle().also {
                    it.putBoolean("param1", embedded)
                }
            }
        }
    }

    /**
     * scrollOffset sums every dy the pages report; scrolling back to within 5 px of the start,
     * with the header up and nothing animating, slides it down.
     */
    private val onScrollChanged =
        { dy: Int ->
            scrollOffset += dy
            if (dy < 0 && scrollOffset <= 5 && !isScrolling && !animDown.isStarted && isUpShown) {
                setUpShown(false)
                scrollOffset--
            }
            binding.rightImage.visibility =
                if (scrollOffset >= 0.7 * metrics.heightPixels * 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            Unit
        }

    /**
     * Here hasMainNode means every item is selected (selected.size == total, also true for 0 of
     * 0); the checkbox and label follow it, and delete is enabled only when something is selected.
     */
    private val onSelectionChanged =
        { selected: List<SelectableItem>, total: Int ->
            hasMainNode = selected.size == total
            binding.itemBinding.run {
                checkBox.isChecked = hasMainNode
                textView.run {
                    text = getString(if (hasMainNode) R.string.unselect_all else R.string.select_all)
                    val color =
                        ContextCompat.getColor(requireContext(), if (hasMainNode) R.color.white_000000 else R.color.gray_5B6164)
                    setTextColor(color)
                }
                button2.run {
                    isEnabled = selected.size > 0
                    alpha = if (isEnabled) 1.0f else 0.4f
                }
            }
            Unit
        }

    private var scrollOffset = 0
    /**
     * Written by both onSelectionChanged and the delete button; deleteSuccess reads it.
     */
    private var hasMainNode = false
    private var isScrolling = false
    /**
     * Milliseconds each startScroll thread sleeps between steps.
     */
    private val sleepMillis = 2
    private val modeUp = 0
    private val modeDown = 1

    /**
     * Returns the prebuilt instances. FragmentStateAdapter's default item IDs are the positions,
     * so restored pages carry the tags f0, f1 and f2 that setupPager looks up.
     */
    private class DeviceListPagerAdapter(fragment: Fragment, private val fragmentList: List<Fragment>) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }
}
