/*
 * Shows a bottom-sheet dialog that lists devices found by FloatingWindowService's search, lets the
 * user pick some to add, and then walks them through a chain of router checks and Wi-Fi setup. If
 * the service is still searching, a search callback later rebuilds the content with the results;
 * otherwise the sorted list is read at creation. Adding devices stores the chosen MACs in the
 * service, then runs either a wizard-status check or a wireless check, which may embed a child
 * fragment, open a clear dialog or start the add. Finished adds end in refreshStatus, which swaps
 * the list for a result summary.
 */
package app.ralvorio

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonBarBinding
import app.ui.binding.ChoiceItemBinding
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.autofind.MultiDeviceAdapter
import com.renrorex.ims.activity.ralvorio.createLoadingDialog
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.startActivityWithExtras
import com.renrorex.ims.activity.setup.SetupActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.network.bean.mesh.GuideDoneStatusBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.service.wxcustomer.FloatingWindowService
import com.renrorex.ims.widget.ToastUtils
import app.lifecycle.ServiceLocator
import app.network.ApiObserver
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import util.createGravityDialog
import util.hideView
import util.setViewInvisible
import util.setViewVisible
import util.showView

/**
 * Argument key for the initial expanded state; onCreate reads it back.
 */
private const val KEY_EXPAND = "key_expand"

class RalvoRioFragment : DialogFragment() {

    companion object {
        /**
         * The flag goes into the arguments bundle rather than a field, so it is restored when the
         * system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(expand: Boolean) =
            RalvoRioFragment().apply {
                arguments = Bundle().apply { putBoolean(KEY_EXPAND, expand) }
            }
    }

    /**
     * True when the full checkable list is shown; false shows the one-line summary. It also
     * decides whether adding uses the checked items or all selectable ones.
     */
    private var expanded = false
    private var singleDevice = false
    /**
     * Expanded sheet height in pixels, measured once at first layout. It stays 0 until the layout
     * has run.
     */
    private var expandHeight = 0
    /**
     * Collapsed height of the list panel; 0 means not yet measured, which lets the global layout
     * listener run its measurement only once.
     */
    private var devHeight = 0
    /**
     * Last item and drag direction toggled by the left-area drag listener, both starting at -1, so
     * a drag does not toggle the same item twice.
     */
    private var lastSelectRouter = -1
    private var lastSubType = -1

    private lateinit var binding: ChoiceItemBinding
    private lateinit var devAdapter: MultiDeviceAdapter
    /**
     * Not set when the service is still searching at creation; it is filled by the search callback
     * before setupContent(true) reads it.
     */
    private lateinit var findList: ArrayList<RouterBean>
    /**
     * Child page placed in content_frame by checkGuestWifi; resetToWifiPage and showWifiPage
     * assume it is non-null.
     */
    private var wifiFragment: WirelessSetupFragment? = null
    /**
     * Created in addSelectedDevices; showLoadingDialog dereferences it, so that path must run
     * first.
     */
    private var loadingDialog: Dialog? = null
    private var clearDialog: Dialog? = null
    /**
     * Only set by showFailedFragment, so showFailedPage must not be called before it.
     */
    private lateinit var failedFragment: RalvoRioFailedFragment
    /**
     * Set when safeDismiss is called after the state is saved; onResume performs the dismissal
     * instead.
     */
    private var pendingDismiss = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomSheetDialogTheme)
        arguments?.let {
            expanded = it.getBoolean(KEY_EXPAND)
        }
        // A running search means findList cannot be read yet, so a callback is registered to
        // deliver it. Otherwise the already sorted routers are taken now.
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        if (service.isSearching()) {
            registerServiceCallback()
        } else {
            findList = service.getSortedRouters()
        }
        // Clears the shared SSID and router name, so a non-empty wholeWifi seen later in onResume
        // comes from a new Wi-Fi step.
        NetworkHelper.getInstance().setWifiSsid("")
        NetworkHelper.getInstance().routerName = ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChoiceItemBinding.inflate(inflater)

        // Keeps the sheet open on outside touches and pins it to the bottom of the window.
        dialog?.let { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.let { it.attributes.gravity = Gravity.BOTTOM }
        }
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        // The same searching check as in onCreate picks between the spinner state and the list
        // state.
        setupContent(!service.isSearching())
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        // Removes the search callback, so a search finishing after dismissal does not call
        // setupContent on this fragment.
        service.setSearchCallback(null)
    }

    override fun onResume() {
        super.onResume()
        // A dismissal deferred by safeDismiss runs here, once transactions are allowed again.
        // Child dialogs are closed first, then the fragment.
        if (pendingDismiss) {
            pendingDismiss = false
            wifiFragment?.let { if (it.isAdded) it.dismissAllDialogs() }
            clearDialog?.dismiss()
            dismiss()
            return
        }
        // A non-empty wholeWifi means a Wi-Fi step finished while this fragment was paused, so the
        // status page is rebuilt and the shared values are cleared again.
        if (NetworkHelper.getInstance().wholeWifi.isNotEmpty()) {
            refreshStatus()
            NetworkHelper.getInstance().setWifiSsid("")
            NetworkHelper.getInstance().routerName = ""
        }
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen, and the layout's own heights (WRAP_CONTENT or expandHeight)
        // decide how much of it the sheet takes.
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, MATCH_PARENT)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupContent(isFound: Boolean) {
        // Still searching: only the spinner and title colour are set, and findList is not touched.
        // The footer is hidden until results arrive.
        if (!isFound) {
            binding.rotateImageView.apply {
                showView()
            }
            binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.c0075FF))
            binding.footerLayout.setViewInvisible(true)
        } else {
            // True when the search found nothing; the empty case shows an exit button instead of a
            // list.
            val router = findList.isEmpty()
            // A list of zero or one items cannot be expanded, so a requested expanded state is
            // dropped.
            if (findList.size <= 1 && expanded) {
                expanded = false
            }
            singleDevice = findList.size == 1
            // The adapter reports a checked flag on each change. It mirrors that flag into the
            // select-all box and greys the action button unless at least one item is checked and
            // the agreement box is ticked.
            devAdapter = MultiDeviceAdapter(true, findList) { isChecked ->
                binding.actionButton.alpha =
                        if (devAdapter.getCheckedItems().isNotEmpty() && binding.legacyCheckBox.isChecked) 1f
                        else 0.5f
                binding.checkBox.isChecked = isChecked
            }.apply {
                // All items start selected, so the collapsed summary adds every selectable device
                // by default.
                setSelectionMode(NetworkHelper.getInstance().isLinked)
                selectAll(true)
            }

            binding.rotateImageView.apply {
                pauseRotation()
                hideView()
            }

            binding.panelLayout.setViewVisible(!router)
            binding.footerLayout.showView()
            binding.headerLayout.setViewVisible(!router)
            binding.detailText.setViewVisible(!singleDevice)

            if (router) {
                binding.extraText.text = getString(R.string.not_found_tips)
                binding.eventLayout.hideView()
                binding.deleteButton.hideView()
                binding.contentLayout.hideView()
                binding.actionButton.text = getString(R.string.ime_new_exit)
                binding.topImageView.setImageResource(R.drawable.search_earth_back1)
            } else {
                // A single result shows its product image, falling back to a local icon for its
                // product and type. Several results show a generic picture.
                if (singleDevice) {
                    Glide.with(this)
                        .load(RenrorexApplication.getInstance()?.getProductImageUrl(findList[0].product))
                        .placeholder(ViewUtils.getDeviceIcon(findList[0].product, findList[0].type))
                        .error(ViewUtils.getDeviceIcon(findList[0].product, findList[0].type))
                        .into(binding.topImageView)
                } else {
                    binding.topImageView.setImageResource(R.drawable.search_earth)
                }
            }
            binding.titleText.apply {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.c0054ad))
                // Title is blank for no results, the product name for one, and a formatted count
                // for several (for example 3 devices give found_device_num2 with 3).
                text = if (router) "" else if (singleDevice) findList[0].product else getString(
                        R.string.found_device_num2,
                        findList.size
                )
            }
            binding.noteText.apply {
                setViewVisible(singleDevice || router)
                text = if (router) getString(R.string.not_found_device_desc)
                else if (singleDevice) findList[0].addr + " | " + findList[0].mac
                else ""
            }
            binding.choiceRecyclerView.apply {
                adapter = devAdapter
                layoutManager = LinearLayoutManager(requireContext())
                // Toggles the items dragged over in the left selection area, once per item and direction
                setmLeftAreaMoveListener { directionShort, viewPos ->
                    if (directionShort != -1) {
                        if (directionShort == 0 || directionShort == 1) {
                            // Dragging over item 3 with direction 0 toggles it once; later events
                            // for (3, 0) are ignored until a different item or direction arrives,
                            // so moving to 4 and back to 3 toggles 3 again.
                            if (!(lastSelectRouter == viewPos && lastSubType == directionShort)) {
                                lastSubType = directionShort
                                lastSelectRouter = viewPos
                                devAdapter.toggleItem(viewPos, true)
                            }
                        }
                    } else {
                        lastSelectRouter = directionShort
                    }
                }
            }
            // Measures the collapsed height once and derives the expanded height from the visible content area
            binding.root.viewTreeObserver.addOnGlobalLayoutListener {
                // Global layout fires on every pass, so the measurement is guarded by devHeight ==
                // 0.
                if (devHeight == 0) {
                    devHeight = binding.secondIndicatorLayout.height
                    val content = requireActivity().findViewById<View>(android.R.id.content)
                    val rect = Rect()
                    content.getGlobalVisibleRect(rect)
                    // The expanded height is the bottom of the visible content area minus 100dp in
                    // pixels. For example, a bottom of 2000px at density 3 gives 2000 - 300 =
                    // 1700.
                    expandHeight = rect.bottom - ViewUtils.dpToPx(requireContext(), 100f)
                    // Only a multi-device list can be expanded, so only then is the initial layout
                    // applied with the new height.
                    if (findList.size > 1) updateListLayout()
                }
            }

            devAdapter.setOnItemClickListener { _, _, position ->
                devAdapter.toggleItem(position)
            }
        }
        bindClickListeners()
    }

    private fun bindClickListeners() = binding.run {
        // The select-all box swaps colour and label with its state; the label shows the action the
        // next tap would take.
        checkBox.setOnCheckedChangeListener { s, isChecked ->
            s.setTextColor(
                    ContextCompat.getColor(
                            requireContext(),
                            if (isChecked) R.color.main_green else R.color.c999999
                    )
            )
            s.text = getString(if (isChecked) R.string.select_all else R.string.clear_all)
        }
        legacyCheckBox.setOnCheckedChangeListener { _, check ->
            actionButton.alpha =
                    if (singleDevice) if (check) 1f
                    else 0.5f
                    else if (check) {
                        if (expanded) if (devAdapter.getCheckedItems().isNotEmpty()) 1f
                        else 0.5f
                        else 1f
                    } else 0.5f
        }
        // One handler serves all listed views and picks the branch by view identity.
        setOnClickHandlers(
                eventLayout,
                detailText,
                checkBox,
                deleteButton,
                actionButton,
                headerLayout,
                subtitleText,
                tipText,
                messageText,
                confirmButton,
                messageText,
                footerText,
                cancelButton,
                saveButton
        ) {
            when {
                // Closes the sheet and brings back the floating window.
                it == eventLayout || it == subtitleText -> {
                    dismiss()
                    val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?
                    service?.showFloatWindow()
                }

                it == detailText -> {
                    // Toggles between the summary and the full checkable list.
                    expanded = !expanded
                    updateListLayout()
                }

                it == checkBox -> {
                    val selected = checkBox.isChecked
                    // Applies the box state to every item; the button is full opacity only when
                    // all are selected and the agreement box is ticked.
                    devAdapter.selectAll(selected)
                    actionButton.alpha =
                            if (selected && legacyCheckBox.isChecked) 1f
                            else 0.5f
                }

                it == deleteButton || it == cancelButton || it == tipText -> {
                    dismiss()
                    val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?
                    service?.setUpdateFind(false)
                }

                it == actionButton -> {
                    // The button label decides its role: add_devices starts the add flow,
                    // ime_new_exit (set when nothing was found) closes and hides the floating
                    // window.
                    if (actionButton.text == getString(R.string.add_devices)) {
                        if (legacyCheckBox.isChecked) {
                            // In the expanded list an empty selection does nothing; the collapsed
                            // summary always has its selectable items.
                            if (expanded && devAdapter.getCheckedItems().isEmpty()) return@setOnClickHandlers
                            addSelectedDevices()
                        } else {
                            ToastUtils.showToast(R.string.wireless_setting_agree_tips)
                        }
                    } else if (actionButton.text == getString(R.string.ime_new_exit)) {
                        dismiss()
                        (ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService).apply {
                            setFloatShown(false)
                            setShowing(false)
                        }
                    }
                }

                it == confirmButton -> {
                    dismiss()
                    (ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService).apply {
                        setFloatShown(false)
                        setShowing(false)
                    }
                }

                it == messageText || it == saveButton -> {
                    // Reloads the service's current results and returns to the device list.
                    loadFoundDevices()
                }

                it == footerText -> {
                    val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
                    val added = service.getAddedRouters()
                    val skipCount = service.getIgnoredCount()
                    val total = service.getSortedRouters().size
                    // The skip count is on both sides, so this is true exactly when fewer routers
                    // were added than were found. In that case the sheet is closed via eventLayout
                    // before Wi-Fi settings open.
                    if (added.size + skipCount != total + skipCount) {
                        eventLayout.performClick()
                    }
                    startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                }

                it == headerLayout -> {
                    // Tapping the header row toggles the agreement box.
                    legacyCheckBox.performClick()
                }
            }
        }
    }

    private fun addSelectedDevices() {
        // Expanded uses only the checked rows; collapsed uses every selectable row.
        val selected = if (expanded) devAdapter.getCheckedItems()
        else devAdapter.getSelectableItems()

        // The auto-find event is reported before the empty check, so it is sent even when the add
        // stops here.
        startAutoFind()
        if (selected.isEmpty() && findList.size == 1) {
            ToastUtils.showToast(R.string.please_select_device)
            return
        }
        // The first selected item with type "router" and sub_type "wrouter" takes the
        // wizard-status path; without one, the wireless check runs directly.
        val mainRouter = selected.firstOrNull {
            it.type == "router" && it.sub_type == "wrouter"
        }

        val macAddresses = selected.map { it.mac }

        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        // The pending MAC list held by the service is replaced, not appended to, so each add
        // covers only this selection.
        service.getPendingMacs().apply {
            clear()
            addAll(macAddresses)
        }

        // Created but not shown here; showLoadingDialog shows it later in the chain.
        loadingDialog = createLoadingDialog(requireContext(), getString(R.string.no_data_tips))
        if (mainRouter == null) {
            loadWirelessStatus()
        } else {
            checkGuideDone(mainRouter)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateWifiInfo() = binding.run {
        // The Wi-Fi row appears only after wholeWifi is set; an empty router name falls back to
        // the router2 string.
        if (NetworkHelper.getInstance().wholeWifi.isNotEmpty()) {
            listLayout.showView()
            captionText.text = "${getString(R.string.Wifi_name)}:"
            summaryText.text = NetworkHelper.getInstance().wholeWifi
            hintText.text = NetworkHelper.getInstance().routerName.run {
                if (isEmpty()) {
                    getString(R.string.router2)
                } else this
            }
        } else {
            listLayout.hideView()
        }
    }

    private fun showFailedFragment(filteredDevices: ArrayList<RouterBean>) {
        // The failed list takes the full expanded height and replaces whatever is in
        // content_frame.
        setLayoutHeight(true)
        binding.contentFrame.showView()
        failedFragment = RalvoRioFailedFragment.newInstance(filteredDevices)
        childFragmentManager
                .beginTransaction()
                .replace(R.id.content_frame, failedFragment)
                .commit()
    }

    private fun showClearDialog(ssid: String, ignoredCount: Int) {
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?
        val deviceIds = ArrayList<ClearDevBean>().apply {
            service?.getSnListForMacs()?.forEach { add(ClearDevBean(it)) }
        }
        clearDialog = createGravityDialog(requireContext(), Gravity.CENTER) {
            ButtonBarBinding.inflate(layoutInflater).apply {
                labelThree.setText(R.string.no_prompt_tips)
                // With exactly one matching network the SSID is highlighted inside the message;
                // otherwise a generic text is used.
                if (ignoredCount == 1) {
                    HighlightTextBuilder(requireContext(), color = R.color.c0075FF)
                            .clickTargets(getString(R.string.inspection_new_device_tips, ssid), ssid)
                            .applyTo(labelTwo, false)
                } else {
                    labelTwo.text = getString(R.string.inspection_local_device_tips)
                }
                labelThree.showView()
                labelThree.text = StringBuffer().append(getString(R.string.give_up_wireless_setting))
                        .append("\n")
                        .append(getString(R.string.inspection_local_device_tips2))
                        .append("\n")
                        .append(getString(R.string.inspection_local_device_tips3))
                        .toString()
                // Both buttons send the same device list and differ only in the second argument of
                // ClearLocalBean (1 or 2). A successful request continues to showLoadingDialog,
                // which also closes this dialog.
                negativeButton.apply {
                    text = getString(R.string.not_send)
                    setOnClickListener {
                        requestClearDevices(ClearLocalBean(deviceIds, 1))
                    }
                }
                positiveButton.apply {
                    text = getString(R.string.inspection_local_device)
                    setOnClickListener {
                        requestClearDevices(ClearLocalBean(deviceIds, 2))
                    }
                }
            }.root
        }
        clearDialog?.show()
    }

    private fun loadFoundDevices() {
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        // Re-reads the service's sorted routers, so devices found since the first display are
        // included.
        findList = service.getSortedRouters()
        binding.run {
            extraText.text = getString(R.string.found_selected_device)
            if (!singleDevice) {
                titleText.text = getString(R.string.found_device_num2, findList.size)
            }
            contentLayout.hideView()
            footerLayout.showView()
            headerLayout.showView()
            // For several devices the adapter is refilled, everything is selected and the list is
            // forced open. A single device keeps its summary.
            if (!singleDevice) {
                devAdapter.apply {
                    setDataList(findList)
                    binding.checkBox.isChecked = true
                    selectAll(true)
                }
                expanded = true
                updateListLayout()
            }
            actionButton.text = getString(R.string.add_devices)
        }
    }

    private fun updateListLayout() = binding.run {
        (secondIndicatorLayout.layoutParams as ConstraintLayout.LayoutParams).height =
                if (expanded) expandHeight else ConstraintSet.WRAP_CONTENT
        // The ConstraintSet is cloned from the current layout, so only the panel's alpha changes:
        // hidden when expanded, opaque when collapsed.
        ConstraintSet().apply {
            clone(secondIndicatorLayout)
            setAlpha(panelLayout.id, if (expanded) 0f else 1f)
        }.applyTo(secondIndicatorLayout)
        checkBox.setViewVisible(expanded)
        choiceRecyclerView.setViewVisible(expanded)
        groupView.setViewVisible(!expanded)
        titleText.setViewVisible(!expanded)
        detailText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (expanded) R.drawable.btn_goto_up else R.drawable.btn_goto_down,
                0
        )
        // Same opacity rule as legacyCheckBox: expanded also needs at least one checked item.
        actionButton.alpha = if (expanded) (if (devAdapter.getCheckedItems().size > 0 && legacyCheckBox.isChecked) 1f else 0.5f) else
            (if (legacyCheckBox.isChecked) 1f else 0.5f)
    }

    /**
     * Full height is the measured expandHeight; otherwise the panel wraps its content.
     */
    private fun setLayoutHeight(full: Boolean) {
        (binding.secondIndicatorLayout.layoutParams as ConstraintLayout.LayoutParams).height =
                if (full) expandHeight else ConstraintSet.WRAP_CONTENT
    }

    private fun checkGuideDone(router: RouterBean) {
        // deviceHostUrl is pointed at the chosen router before the request is built.
        NetworkHelper.getInstance().deviceHostUrl = router.getDeviceBaseUrl()
        RequestManager.getInstance().getWizardStatus(object : ApiObserver<GuideDoneStatusBean>(true) {
            override fun onSuccess(resp: GuideDoneStatusBean) {
                // has_guide_done of 0 sends the user to SetupActivity for that router. Any other
                // value continues with the wireless check, keeping the loading dialog for later.
                if (resp.has_guide_done == 0) {
                    loadingDialog?.dismiss()
                    binding.actionButton.alpha = 1f
                    openSetupActivity(router)
                } else {
                    loadWirelessStatus()
                }
            }

            override fun onFailure(code: Int) {
                loadingDialog?.dismiss()
                ToastUtils.showToast(R.string.msg_err_toast)
            }
        })
    }

    private fun loadWirelessStatus() {
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        // With no AP-like devices the guest-Wi-Fi check is skipped and the add starts at once.
        if (service.countApLikeDevices() > 0) checkGuestWifi() else showLoadingDialog()
    }

    private fun checkGuestWifi() {
        RequestManager.getInstance().getNewWirelessList(object : ApiObserver<NewWirelessCfg>(true) {
            override fun onSuccess(resp: NewWirelessCfg) {
                val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService?
                val switchCount = service?.countWRouters() ?: 0
                var guestSsid = ""
                var guestCount = 0
                // Counts entries with tag 1 and guest_tag 0. guestSsid keeps the last such entry,
                // so with two matches only the second SSID is passed on.
                resp.data.forEach { item ->
                    if (item.tag == 1 && item.guest_tag == 0) {
                        guestSsid = item.ssid
                        guestCount++
                    }
                }
                // With no matching network, the Wi-Fi setup page is embedded at full height. It
                // receives the wrouter count from the service, or 0 without a service.
                if (guestCount == 0) {
                    loadingDialog?.dismiss()
                    (binding.secondIndicatorLayout.layoutParams as ConstraintLayout.LayoutParams).height =
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                    binding.contentFrame.showView()
                    wifiFragment = WirelessSetupFragment.newInstance(
                            true,
                            switchCount
                    )
                    childFragmentManager
                            .beginTransaction()
                            .replace(R.id.content_frame, wifiFragment!!)
                            .commit()
                } else {
                    // More than one wrouter skips the clear dialog and adds directly; otherwise
                    // the user must answer the clear dialog first.
                    if (switchCount > 1) {
                        showLoadingDialog()
                    } else {
                        showClearDialog(guestSsid, guestCount)
                    }
                }
            }

            override fun onFailure(code: Int) {
                // A failed wireless list does not block the flow; the add goes ahead.
                showLoadingDialog()
            }
        })
    }

    private fun requestClearDevices(params: ClearLocalBean) {
        RequestManager.getInstance().clearLocalWifi(params, object : ApiObserver<BaseResponse>() {
            override fun onSuccess(resp: BaseResponse?) {
                showLoadingDialog()
            }

            // On failure nothing happens, so the clear dialog stays open for another try.
            override fun onFailure(code: Int) {}
        })
    }

    fun openSetupActivity(router: RouterBean) {
        val bundle = Bundle().apply {
            // SetupActivity receives the router as a serializable under "key_router".
            putSerializable("key_router", router)
        }
        startActivityWithExtras(SetupActivity::class.java, bundle)
    }

    fun resetToWifiPage() {
        // Removes the Wi-Fi page, returns the sheet to the height of the current expanded state,
        // and continues the add.
        binding.contentFrame.hideView()
        childFragmentManager.beginTransaction().remove(wifiFragment!!).commit()
        setLayoutHeight(expanded)
        showLoadingDialog()
    }

    fun safeDismiss() {
        // Calling dismiss after the state is saved would throw, so it is deferred to onResume.
        if (isStateSaved) {
            pendingDismiss = true
            return
        }

        wifiFragment?.takeIf { it.isAdded }?.dismissAllDialogs()
        clearDialog?.dismiss()
        dismiss()
    }

    fun showFailedPage() {
        binding.contentFrame.hideView()
        // Closes the failed list and collapses the sheet back to wrapping its content.
        childFragmentManager.beginTransaction().remove(failedFragment).commit()
        setLayoutHeight(false)
    }

    fun showWifiPage(isGuest: Boolean = false) {
        binding.contentFrame.hideView()
        // Like resetToWifiPage, but instead of adding it ends the flow: outside guest mode it
        // clicks eventLayout, which dismisses the sheet and shows the floating window.
        childFragmentManager.beginTransaction().remove(wifiFragment!!).commit()
        setLayoutHeight(expanded)
        if (!isGuest) binding.eventLayout.performClick()
    }

    private fun startAutoFind() {
        // The report result is ignored both ways; it never affects the add flow.
        RequestManager.getInstance()
            .reportBury("auto_find_dev", object : ApiObserver<BaseResponse>(true) {
                override fun onSuccess(response: BaseResponse?) {}
                override fun onFailure(code: Int) {}
            })
    }

    private fun registerServiceCallback() {
        val service =
            ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        // The service delivers the found list here; setupContent(true) then replaces the spinner
        // with the results.
        service.setSearchCallback {
            findList = it
            setupContent(true)
        }
    }

    fun refreshStatus(isGuest: Boolean = false) = binding.run {
        // If a child page is still shown it is removed first. With isGuest false this also clicks
        // eventLayout and dismisses the sheet.
        if (contentFrame.isVisible && childFragmentManager.findFragmentById(R.id.content_frame) != null) {
            showWifiPage(isGuest)
        }
        setLayoutHeight(false)
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        val addedRouters = service.getAddedRouters()
        val skipCount = service.getIgnoredCount()
        // total counts found plus skipped routers, so shouldShow is true while some found routers
        // were not added. Example: 5 found, 2 skipped, 3 added gives total 7, 3 + 2 != 7, so
        // shouldShow is true and valueText reports 7 - 2 - 3 = 2.
        val total = service.getSortedRouters().size + skipCount
        val shouldShow = addedRouters.size + skipCount != total

        choiceRecyclerView.hideView()
        headerLayout.hideView()
        footerLayout.setViewInvisible()
        contentLayout.showView()

        // Three summaries are possible when routers were skipped: all skipped (only a confirm
        // button), some added (a clickable details link), or none added.
        if (skipCount > 0) {
            extraText.text = getString(R.string.wireless_set_tips2)
            bottomImageView.setImageResource(R.drawable.setting_wireless)
            updateWifiInfo()
            indicatorLayout.setViewInvisible()
            // Every counted router was skipped, so no continue option is offered, only confirm.
            if (total == skipCount) {
                eventLayout.hideView()
                labelText.text = getString(R.string.check_results2, skipCount)
                subtitleText.setViewInvisible()
                linearLayout.setViewInvisible()
                confirmButton.showView()
            } else if (addedRouters.isNotEmpty()) {
                eventLayout.setViewVisible(shouldShow)
                // When some remain, the subtitle is hidden if a Wi-Fi name is known; when none
                // remain it is always hidden.
                subtitleText.setViewInvisible(if (shouldShow) NetworkHelper.getInstance().wholeWifi.isNotEmpty() else true)
                linearLayout.setViewInvisible(!shouldShow)
                confirmButton.setViewVisible(!shouldShow)
                valueText.text = getString(R.string.not_new_device_tips2, total - skipCount - addedRouters.size)
                HighlightTextBuilder(requireContext(), color = R.color.c0075FF)
                        .clickAfterSkip(
                                getString(R.string.check_results2, skipCount) + "\n" + getString(R.string.not_send_device_tips, addedRouters.size),
                                getString(R.string.view_details)
                        )
                        .applyTo(labelText)
                        .setListener(object : HighlightTextBuilder.TextClickListener {
                            // The details link opens the failed page listing the added routers.
                            override fun onClickText(linkNumber: Int) {
                                showFailedFragment(addedRouters)
                            }
                        })
            } else {
                eventLayout.showView()
                subtitleText.setViewVisible(NetworkHelper.getInstance().wholeWifi.isEmpty())
                labelText.text = getString(R.string.check_results2, skipCount)
                linearLayout.showView()
                valueText.text = getString(R.string.not_new_device_tips2, total - skipCount - addedRouters.size)
                confirmButton.hideView()
            }
        } else {
            extraText.text = getString(R.string.inspection_found_new_device)
            bottomImageView.setImageResource(R.drawable.setting_new)
            eventLayout.showView()
            subtitleText.setViewInvisible()
            labelText.text = getString(R.string.newly_connected_device)
            linearLayout.setViewInvisible()
            confirmButton.hideView()

            indicatorLayout.showView()
            // The enabled flag is switched off here, so this Wi-Fi refresh happens only once per
            // enabled state.
            if (service.isEnabled()) {
                service.setEnabled(false)
                updateWifiInfo()
            }
        }
    }

    fun showLoadingDialog(dismiss: Boolean = false) {
        // Shows the shared loading dialog unless it is already up, and closes the clear dialog so
        // the two never overlap.
        if (!loadingDialog?.isShowing!!) loadingDialog?.show()
        clearDialog?.dismiss()
        val service = ServiceLocator.getService(FloatingWindowService::class.java.name) as FloatingWindowService
        // When the service finishes adding the pending MACs, the dialog closes. If the sheet is
        // still visible, the Wi-Fi page submits its config when dismiss is true; otherwise the
        // status page is rebuilt.
        service.addDevicesByMac {
            loadingDialog?.dismiss()
            if (isVisible) {
                binding.actionButton.alpha = 1f
                if (dismiss) {
                    wifiFragment?.submitWifiConfig()
                } else {
                    refreshStatus()
                }
            }
        }
    }
}
