/*
 * Lets the user pick a project, or create one, to receive a list of chosen devices, a single
 * device being transferred, or a remote-add request, and then hands the work to a presenter.
 * initActivity reads the intent extras, fills in default form values and builds two project tabs.
 * The new-project path runs through addProject, onAddProjectSuccess and onCreateProject; picking
 * an existing project goes through selectProject and then onCreateProject. onCreateProject chooses
 * a remote add, a wireless-config check or a direct add or transfer, and the presenter callbacks
 * then open the result or project screen. projectId, projectType, tempName, isNewProject and
 * isTransfer are shared state that these callbacks read, so they must be set before
 * onCreateProject runs.
 */
package com.renrorex.ims.activity.devicenotify.add

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity
import com.renrorex.ims.activity.addproject.AddProjectActivity
import com.renrorex.ims.activity.addproject.timezone.TimezoneChoiceActivity
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.setOnClickListeners
import com.renrorex.ims.activity.homepage.HomePageActivity
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.constant.ErrorCode
import com.renrorex.ims.network.bean.AddDevToProjectBody
import com.renrorex.ims.network.bean.ClearDevBean
import com.renrorex.ims.network.bean.ClearLocalBean
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.RemoteAddBean
import com.renrorex.ims.network.bean.RemoteAllResult
import com.renrorex.ims.network.bean.TransferDevice
import com.renrorex.ims.network.bean.project.AddProjectBean
import com.renrorex.ims.network.bean.project.DeviceNumBean
import com.renrorex.ims.network.bean.project.LocationBean
import com.renrorex.ims.network.bean.project.ProjectBean
import com.renrorex.ims.network.bean.project.TimezoneInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.AreaPicker
import com.renrorex.ims.widget.DialogBottomList
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import app.util.HighlightTextBuilder
import app.util.JsonAssetLoader
import app.util.DialogFactory
import app.util.ViewUtils
import util.attachToActivity
import util.createGravityDialog
import util.setViewVisible
import util.showView
import app.ui.binding.ButtonBarBinding
import app.ui.binding.HomeScreenBinding
import app.ui.binding.TagsGridBinding
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import io.realm.RealmChangeListener
import io.realm.RealmResults
import app.lifecycle.ActivityRegistry
import adapter.TabPagerAdapter
import app.db.LocalDbManager
import app.db.PrefsStore
import app.ralvorio.WirelessSetupFragment
import java.io.Serializable
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.TimeZone

/**
 * The activity is also a Realm listener on the project query, so onChange re-filters the visible
 * tab whenever the stored projects change.
 */
class AddDevToProjectActivity : BaseActivity<ProjectAddPresenter>(), ProjectAddView,
    RealmChangeListener<RealmResults<ProjectBean>> {

    /**
     * Binding for the scene bottom sheet; it is created in setupSceneSheet, and the click handler
     * and the scene callbacks read it with !! after that point.
     */
    private var sheetBinding: TagsGridBinding? = null
    private var labelAdapter: AddProjectActivity.CustomSceneAdapter? = null
    private var sceneGridAdapter: AddProjectActivity.CommonSceneAdapter? = null
    private var timezoneList: List<TimezoneInfo.TimeInfo>? = null
    /**
     * Launcher for the timezone chooser; it is registered in bindEvent, which initActivity calls,
     * because result launchers have to be registered before the activity is started.
     */
    private lateinit var mActivityLaunch: ActivityResultLauncher<Intent>

    private lateinit var mCurFragment: Fragment
    private lateinit var childFragmentList: List<Fragment>

    /**
     * True when the screen moves one device (transferSn) rather than adding choiceDevList; it
     * changes the title, the filtering, the clear list and the add path.
     */
    private var isTransfer = false
    /**
     * Network mode of the devices being added; only projects whose net_mode equals this value can
     * be selected, and a non-zero value opens MeshMainActivity instead of RouterMainActivity.
     */
    private var projectType = 0
    private var hasGate = false
    private var hasAp = false
    private var enterProject = false
    private var hasRouter = false
    private var isRemoteAdd = false
    private var isNewProject = false
    private var realmResults: RealmResults<ProjectBean>? = null
    private var clearDialog: Dialog? = null

    /**
     * Value of the "w_router" extra; when it is above 1, onWirelessInfoLoaded skips the clear-data
     * dialog and adds the devices straight away.
     */
    private var wRouter = 0
    private lateinit var mFgtEdit: WirelessSetupFragment
    private lateinit var mRemoteAddBean: RemoteAddBean
    private var typeFlagEnabled = false
    private var nameFocused = false
    private var areaPicker: AreaPicker? = null

    /**
     * The first access inflates the layout and sets it as the content view, so the first use of
     * binding in initActivity is what puts the screen on display.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        HomeScreenBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var tempName = ""
    /**
     * -1 until a project is created or selected; onCreateProject writes this id into NetworkHelper
     * and PrefsStore.
     */
    private var projectId = -1
    private var choiceDevList: MutableList<AddDevToProjectBody.SnModelBean> = ArrayList()

    /**
     * locationParts holds one to three entries chosen in the area picker, and
     * AddProjectBean.location receives it unchanged.
     */
    private var locationPartsBackup: Array<String> = emptyArray()
    private var locationParts: Array<String> = emptyArray()
    /**
     * Signed whole-hour offset text such as "+8" or "-3"; initActivity replaces it with the device
     * offset, and it is matched against TimezoneInfo.time_zone.
     */
    private var timeZoneOffset = "+8"
    private var regionName: String = ""
    private var deleteSceneName: String = ""
    private var projectTypeName: String = ""

    private val displayMetrics = DisplayMetrics()

    private var commonScenes: List<CommonSceneResponse.CommonScene> = ArrayList()
    private var sceneItems: ArrayList<AddProjectActivity.CommonSceneAdapter.SceneItem> = ArrayList()
    private var customScenes: List<String> = ArrayList()

    private var searchKeyword = ""
    private var ownerProjectIds: List<Int> = ArrayList()
    private var invitedProjectIds: List<Int> = ArrayList()
    private val filteredProjects = mutableListOf<ProjectBean>()
    private val createdProjectIds = mutableListOf<Int>()

    private var locationList: List<LocationBean> = ArrayList()
    private var transferSn = ""
    /**
     * Captured when the activity is constructed, before any project switch, so that a transfer can
     * go back to the device's current project id.
     */
    private val defaultProjectId = NetworkHelper.getInstance().getProjectId()
    private var isLocationMode = true
    /**
     * Orders projects newest first by create_time; see ProjectCreateTimeComparator.
     */
    private var projectComparator: Comparator<ProjectBean> = ProjectCreateTimeComparator()

    override fun createPresenter(): ProjectAddPresenter = ProjectAddPresenter(this)

    /**
     * Wires the timezone result, the name and search fields and every clickable view, and must run
     * after binding and setupSceneSheet exist.
     */
    private fun bindEvent() {
        mActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                val intent = result.data!!
                val timeZone = intent.getSerializableExtra("timezoneSelect") as TimezoneInfo.TimeInfo
                // The chosen list index is stored so that the chooser can mark the same entry the
                // next time it opens.
                PrefsStore.saveTimezoneIndex(intent.getIntExtra("index", 0))
                timeZoneOffset = timeZone.time_zone
                regionName = timeZone.region
                binding.textProjectTimezone.text = regionName
                refreshSaveState()
            }
        }

        // While the name field has focus the separator takes the focused colour, and the clear
        // icon appears only when the field also holds text.
        binding.firstInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            nameFocused = hasFocus
            binding.separator1.setBackgroundColor(ContextCompat.getColor(mContext, if (hasFocus) 2131100566 else 2131099860))
            binding.imageThird.setViewVisible(hasFocus && binding.firstInput.text.toString().isNotEmpty())
        }

        binding.firstInput.addTextChangedListener(ProjectNameWatcher(binding, this))

        // Each edit of the search field re-filters the tab on screen using the new keyword.
        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                searchKeyword = s.toString()
                refreshCurrentFragment()
            }
        })

        // All listed views share one ClickHandler, which picks the action by comparing the tapped
        // view with each binding field.
        setOnClickListeners(
            binding.includedLayout.firstButton, binding.labelChoose, binding.imageThird, binding.itemTwo,
            binding.itemOne, binding.itemThree, binding.primaryButton,
            binding.labelFirst, binding.labelSecond, binding.secondaryButton, binding.labelThird,
            binding.labelFourth, binding.valueFour, binding.textLocation
        ) { ClickHandler(binding, this)(it!!) }
    }

    /**
     * Keeps the clear icon in step with the focus flag and re-checks whether the save button may
     * be enabled on every change to the name.
     */
    private class ProjectNameWatcher(
        private val b: HomeScreenBinding,
        private val activity: AddDevToProjectActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            b.imageThird.setViewVisible(activity.nameFocused && s.toString().isNotEmpty())
            activity.refreshSaveState()
        }
    }

    /**
     * Routes taps by view identity; a view missing from the when branches does nothing.
     */
    private class ClickHandler(
        private val b: HomeScreenBinding,
        private val activity: AddDevToProjectActivity
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            when (v) {
                b.includedLayout.firstButton -> activity.onBackPressedDispatcher.onBackPressed()
                b.labelChoose -> activity.showTypePicker()
                b.imageThird -> b.firstInput.setText("")
                // Opens the scene sheet by animating translationY from the screen height to 0 over
                // 300 ms; the sheet starts off-screen, as set up in setupSceneSheet.
                b.itemTwo -> {
                    ViewUtils.hideKeyboard(activity)
                    val sheet = activity.sheetBinding!!
                    ViewUtils.baseAnim(sheet.root, "translationY", 300, activity.displayMetrics.heightPixels.toFloat(), 0.0f).start()
                }
                b.itemOne, b.valueFour -> activity.showRegionPicker()
                // If timezones have not loaded yet, an empty list is passed so that the
                // Serializable extra is never null.
                b.itemThree -> {
                    ViewUtils.hideKeyboard(activity)
                    if (activity.timezoneList == null) {
                        activity.timezoneList = ArrayList()
                    }
                    val launcher = activity.mActivityLaunch
                    val mIntent = Intent(activity.mContext, TimezoneChoiceActivity::class.java).apply {
                        putExtra("timezoneSelect", activity.regionName)
                        putExtra("timezoneList", activity.timezoneList as Serializable)
                    }
                    launcher.launch(mIntent)
                }
                // Builds the new project from the form; type_flag is 1 only when a custom label
                // was chosen instead of a common scene, and onAddProjectSuccess carries on the
                // flow.
                b.primaryButton -> {
                    activity.showSavingDialog()
                    activity.tempName = b.firstInput.text.toString().trim()
                    activity.presenter.addProject(AddProjectBean().apply {
                        project_name = activity.tempName
                        location = activity.locationParts
                        type_flag = if (activity.typeFlagEnabled) 1 else 0
                        type = activity.projectTypeName
                        net_mode = activity.projectType
                        address = ""
                        time_zone = activity.timeZoneOffset
                        region = activity.regionName
                    })
                }
                // The created-projects tab can only be opened outside transfer mode, and the
                // shared tab shows a toast in transfer mode instead of switching.
                b.labelFirst -> if (!activity.isTransfer) activity.switchTab(0)
                b.labelSecond -> if (activity.isTransfer) {
                    ToastUtils.showToast(2131822731)
                } else activity.switchTab(1)
                b.secondaryButton -> activity.onCreateProject()
                // Sets the location label text and then passes onCityDataLoaded to timeFlow with
                // 1000 ms and the activity's lifecycle scope.
                b.textLocation -> {
                    b.labelSixth.text = activity.getString(2131821883)
                    timeFlow(activity.lifecycleScope, 1000L) { activity.onCityDataLoaded() }
                }
                b.labelThird -> activity.setLocationMode(true)
                b.labelFourth -> activity.setLocationMode(false)
            }
        }
    }

    /**
     * Makes the chosen project current in NetworkHelper and PrefsStore before any device request,
     * so later calls and screens act on it.
     */
    private fun onCreateProject() {
        NetworkHelper.getInstance().setProjectId(projectId)
        NetworkHelper.getInstance().setNetMode(projectType)
        PrefsStore.setCurManageProjectId(projectId)
        PrefsStore.saveNetMode(projectType)
        // Only the first matching branch runs: remote add comes first, then the wireless check
        // when has_ap was set, and otherwise the plain add or transfer.
        if (isRemoteAdd) {
            showCustomMsgDialog(2131821405)
            presenter.addRemoteDevices(mRemoteAddBean)
            return
        }
        if (hasAp) {
            // The answer arrives in onWirelessInfoLoaded, which decides whether to clear local
            // data, show the wireless setup panel or add straight away.
            presenter.loadWirelessConfig()
            return
        }
        addDevToProject()
    }

    /**
     * Reads the bundled city JSON into locationList, which AreaPicker receives the first time it
     * is built.
     */
    private fun loadCityData() {
        val json = JsonAssetLoader.loadJsonArray("foreign_city.json", mContext)
        locationList = AddProjectActivity.parseLocations(json!!)
        onCityDataLoaded()
    }

    private fun onCityDataLoaded() {}

    /**
     * Save is enabled only when the name is not blank and scene, location and timezone all have
     * text; every field setter calls this so the button stays current.
     */
    private fun refreshSaveState() {
        binding.primaryButton.isEnabled = binding.firstInput.text.toString().isNotBlank() &&
            binding.textProjectScene.text.isNotBlank() &&
            binding.textProjectLocation.text.isNotEmpty() &&
            binding.textProjectTimezone.text.isNotBlank()
    }

    /**
     * isShare picks the tab: 0 holds projects whose is_share is 0 and 1 holds shared ones, and the
     * result is sent to the fragment for that tab.
     */
    private fun filterProjects(isShare: Int) {
        // The Realm query is made once and reused; onChange and onResume may also replace it.
        if (realmResults == null) {
            realmResults = LocalDbManager.getInstance().queryProjectsSorted(this)
        }
        val projects = realmResults!!
        filteredProjects.clear()
        if (!ViewUtils.isEmpty(projects)) {
            for (project in projects) {
                // Only projects with "rw" rights qualify; type_flag 9 is left out, and in transfer
                // mode so is the project the device already belongs to.
                if (TextUtils.equals(project.right, "rw") &&
                    (!isTransfer || project.id != defaultProjectId) &&
                    project.type_flag != 9) {

                    val devNum: DeviceNumBean? = project.dev_num
                    // A project counts as holding devices when its cloud counts show a router or
                    // mesh device, or when NetworkHelper reports a local device for its id.
                    val hasDevice = (devNum != null && (devNum.router != 0 || devNum.mesh != 0)) ||
                        NetworkHelper.getInstance().hasLocalDevice(project.id)

                    // The two fixed ids 500000 and 600000 never appear in either tab.
                    if (project.is_share == isShare &&
                        project.id != 500000 &&
                        project.id != 600000) {

                        // The keyword match ignores case, so "lab" finds "Lab 2"; an empty keyword
                        // lets every project through.
                        if (!TextUtils.isEmpty(searchKeyword) &&
                            !project.project_name.lowercase(Locale.getDefault())
                                .contains(searchKeyword.lowercase(Locale.getDefault()))) {
                            continue
                        }
                        // gateway devices cannot join a project that already holds devices
                        if (hasGate && hasDevice) {
                            continue
                        }
                        filteredProjects.add(project)
                    }
                }
            }
        }
        // Sorting happens after filtering, so each tab is shown newest first according to
        // ProjectCreateTimeComparator.
        Collections.sort(filteredProjects, projectComparator)

        when (isShare) {
            0 -> {
                // The cast relies on mCurFragment being the fragment for this tab, which
                // refreshCurrentFragment guarantees by deriving isShare from the type of
                // mCurFragment.
                val fragment = mCurFragment as AddDevToProjectListFragment
                fragment.setSelection(projectId, projectType)
                fragment.showProjects(!TextUtils.isEmpty(searchKeyword), filteredProjects)
            }
            1 -> {
                val fragment = mCurFragment as AddDevToProjectTextFragment
                fragment.setSelection(projectId, projectType)
                fragment.showProjects(!TextUtils.isEmpty(searchKeyword), filteredProjects)
            }
        }
    }

    /**
     * The sheet's confirm button is active when a common scene is selected or a custom label name
     * is non-empty; otherwise it is dimmed to 0.4 alpha and disabled.
     */
    private fun updateConfirmState() {
        val enabled = if (sceneGridAdapter!!.selected == null) {
            labelAdapter!!.selectedScene.length > 0
        } else {
            true
        }
        sheetBinding!!.actionButton.alpha = if (enabled) 1.0f else 0.4f
        sheetBinding!!.actionButton.isEnabled = enabled
    }

    /**
     * Switches between the location entry and the region value view, bolding whichever tab label
     * is active.
     */
    private fun setLocationMode(isLocation: Boolean) {
        isLocationMode = isLocation
        binding.itemFour.setBackgroundResource(if (isLocation) 2131624256 else 2131624185)
        binding.textLocation.visibility = if (isLocation) View.VISIBLE else View.GONE
        binding.labelSixth.visibility = if (isLocation) View.VISIBLE else View.INVISIBLE
        binding.valueFour.visibility = if (isLocation) View.GONE else View.VISIBLE
        binding.labelThird.setTextColor(ContextCompat.getColor(mContext, if (isLocation) 2131099686 else 2131099841))
        binding.labelThird.typeface = if (isLocation) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.labelFourth.setTextColor(ContextCompat.getColor(mContext, if (isLocation) 2131099841 else 2131099686))
        binding.labelFourth.typeface = if (isLocation) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        refreshSaveState()
    }

    /**
     * Offers two type choices; picking the first shows sectionTwo and hides sectionOne, and
     * picking the other does the reverse.
     */
    private fun showTypePicker() {
        val picker = DialogBottomList(mContext, getString(2131821408), mode = 2)
        picker.setSelectedItem(binding.labelFifth.text.toString())
        picker.enableCheckMode()
        picker.setData(listOf(
            getString(2131822722),
            getString(2131822721)
        ))
        picker.setOnItemSelectedListener { selected: String ->
            binding.labelFifth.text = selected
            binding.sectionTwo.setViewVisible(selected == getString(2131822722))
            binding.sectionOne.setViewVisible(selected != getString(2131822722))
            picker.dismiss()
        }
        picker.show()
    }

    /**
     * Builds the scene sheet once, placed at y = screen height so that it sits hidden below the
     * screen until the open animation moves it up.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupSceneSheet() {
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        val sheet = TagsGridBinding.inflate(layoutInflater, null, false)
        sheet.root.y = displayMetrics.heightPixels.toFloat()
        val bottomView = sheet.root
        bottomView.attachToActivity(this)

        sceneGridAdapter = AddProjectActivity.CommonSceneAdapter(this, null)
        val labelAdapter = AddProjectActivity.CustomSceneAdapter(null)
        sheet.tagsLayout.adapter = labelAdapter
        // The more icon on a custom label deletes that label through the presenter, and
        // onRemoveSuccess then clears any selection that pointed to it; tapping anywhere else
        // selects the label and clears the common-scene selection.
        labelAdapter.setOnItemChildClickListener { view: View, position: Int ->
            if (view.id == R.id.item_add_label_more) {
                deleteSceneName = customScenes[position!!]
                presenter.removeDevice(deleteSceneName)
            } else {
                sceneGridAdapter?.selected = null
                labelAdapter.selectedScene = customScenes[position!!]
                sceneGridAdapter?.setItems(sceneItems)
                labelAdapter.replaceData(customScenes.toMutableList())
                updateConfirmState()
            }
        }
        this.labelAdapter = labelAdapter

        val gridView = sheet.gridView
        gridView.adapter = sceneGridAdapter
        // While a finger is on the grid, the scroll view is told not to intercept, so the grid can
        // scroll; on ACTION_UP interception is allowed again, and returning false lets the grid
        // handle the event itself.
        gridView.setOnTouchListener { _, event ->
            sheet.scrollView.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            false
        }
        gridView.setOnItemClickListener { parent, view, position, _ ->
            onSceneItemClick(parent, view, position)
        }

        // Confirm shows the display name, but projectTypeName stores the matching scene type from
        // getSceneValue for a common scene, or the label text itself for a custom one.
        sheet.actionButton.setOnClickListener {
            val sceneName = if (sceneGridAdapter?.selected != null) {
                sceneGridAdapter?.selected?.name
            } else {
                labelAdapter.selectedScene
            }
            binding.textProjectScene.text = sceneName!!
            projectTypeName = if (sceneGridAdapter?.selected != null) {
                getSceneValue(sceneGridAdapter?.selected?.name!!)
            } else {
                labelAdapter.selectedScene
            }
            // The custom flag is set only when no common scene is selected and a label name
            // exists; AddProjectBean.type_flag is built from it.
            typeFlagEnabled = sceneGridAdapter?.selected == null && !TextUtils.isEmpty(labelAdapter.selectedScene)
            refreshSaveState()
            ViewUtils.baseAnim(sheet.root, "translationY", 300, 0.0f, displayMetrics.heightPixels.toFloat()).start()
        }

        sheet.btnClose.setOnClickListener {
            ViewUtils.baseAnim(sheet.root, "translationY", 300, 0.0f, displayMetrics.heightPixels.toFloat()).start()
        }

        // An empty click listener makes the sheet clickable, so taps on its blank areas do not
        // reach the views behind it.
        sheet.root.setOnClickListener { }
        sheetBinding = sheet
        updateConfirmState()
    }

    /**
     * Grid positions follow sceneItems, whose last entry is the add tile appended in
     * onScenesLoaded; every earlier position indexes commonScenes directly.
     */
    private fun onSceneItemClick(parent: AdapterView<*>?, view: View?, position: Int) {
        if (position == sceneItems.size - 1) {
            // No more than 20 custom labels are allowed; the 21st attempt only shows a toast.
            if (customScenes.size >= 20) {
                ToastUtils.showToast(2131822894)
                return
            }
            val inputDialog = InputDialog(this).apply {
                setTitleRes(2131822970)
                setInputTextAndHint(getString(2131822972), "")
                // Input longer than 20 units, as measured by DetectedDataValidation.getLength,
                // triggers a toast and is cut back to the index that ViewUtils.truncateIndex
                // returns for 20.
                setInputChangeListener { s: Editable ->
                    if (DetectedDataValidation.getLength(s.toString()) > 20)
                        ToastUtils.showToast(getString(2131822973))
                    s.delete(ViewUtils.truncateIndex(20, s.toString()), s.length)
                }
                setNoClickListener { dismiss() }
                setYesClickListener { name: String ->
                    if (customScenes.contains(name) || name == getString(2131823015)) {
                        ToastUtils.showToast(2131822886)
                        setInputText("")
                    } else {
                        if (TextUtils.isEmpty(name.trim { it <= ' ' })) {
                            ToastUtils.showToast(2131822972)
                            setInputText("")
                        } else {
                            // The new label goes through presenter.renameDevice, and
                            // onRenameSuccess then selects it and reloads the label list.
                            presenter.renameDevice(name)
                            dismiss()
                        }
                    }
                }
            }
            inputDialog.show()
        } else {
            // The second and fourth components of the common scene give the name and icon of the
            // selected item.
            val (_, sceneName, _, sceneIcon) = commonScenes[position]
            sceneGridAdapter?.selected = AddProjectActivity.CommonSceneAdapter.SceneItem(sceneName, sceneIcon)
            labelAdapter?.selectedScene = ""
            sceneGridAdapter?.setItems(sceneItems)
            labelAdapter?.replaceData(customScenes.toMutableList())
            updateConfirmState()
        }
    }

    /**
     * Offers two choices after a successful add or transfer: go to the home page on tab 1, or open
     * the target project's main screen.
     */
    fun showChoiceDialog(isTransfer: Boolean = false) {
        // An open wireless setup panel is closed first so that the dialog is not shown on top of
        // it.
        if (binding.fragmentView.visibility == View.VISIBLE) {
            hideDialogOnly(false)
        }
        val dialogView: View = LayoutInflater.from(mContext).inflate(2131493256, null)
        val tvDialogTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
        val btnDialogSure = dialogView.findViewById<Button>(R.id.btn_dialog_sure)
        val btnDialogCancel = dialogView.findViewById<Button>(R.id.btn_dialog_cancel)
        tvDialogTitle.setText(if (isTransfer) 2131820794 else 2131821402)
        btnDialogSure.setText(2131821403)
        btnDialogCancel.setText(2131821404)

        DialogPlus.newDialog(mContext).setContentHolder(ViewHolder(dialogView)).setCancelable(false).setGravity(Gravity.CENTER)
            .setMargin(ViewUtils.dpToPx(mContext, 30.0f), 0, ViewUtils.dpToPx(mContext, 30.0f), 0)
            .setOnClickListener { dialog, clickView ->
                when (clickView.id) {
                    R.id.btn_dialog_sure -> {
                        dialog.dismiss()
                        val bundle = Bundle().apply { putInt("homePagePosition", 1) }
                        toNextActivity(HomePageActivity::class.java, bundle)
                    }
                    R.id.btn_dialog_cancel -> {
                        // Cancel makes the target project the current one, with rw rights and a
                        // gateway flag when has_gate or a router was involved, and then opens Mesh
                        // or Router main depending on projectType (0 opens RouterMainActivity).
                        dialog.dismiss()
                        PrefsStore.setCurManageProjectId(projectId)
                        PrefsStore.saveNetMode(projectType)
                        NetworkHelper.getInstance().setProjectName(tempName).setProjectId(projectId).setNetMode(projectType)
                            .setHasGateway(hasGate || hasRouter).setRight("rw")
                        val mIntent = Bundle().apply {
                            putString("project_name", tempName)
                            putBoolean("has_dev", true)
                        }
                        // When the screen was entered from inside a project, the existing
                        // RouterMainActivity is finished so that only one copy stays on the stack.
                        if (enterProject) {
                            ActivityRegistry.finishByClassName(RouterMainActivity::class.java.name)
                        }
                        toNextActivity(if (projectType != 0) MeshMainActivity::class.java else RouterMainActivity::class.java, mIntent)
                    }
                }
            }.create().show()
    }

    /**
     * isEdit true creates a fresh WirelessSetupFragment in the detail container; false removes the
     * stored one, so a true call must have happened before any false call.
     */
    fun hideDialogOnly(isEdit: Boolean) {
        hideDialog()
        val panel = binding.fragmentView
        panel.setViewVisible(isEdit)
        if (isEdit) {
            mFgtEdit = WirelessSetupFragment.newInstance(false, wRouter)
            supportFragmentManager.beginTransaction().replace(R.id.fram_edit_layout_detail, mFgtEdit).commit()
        } else {
            supportFragmentManager.beginTransaction().remove(mFgtEdit).commit()
        }
    }

    /**
     * Position 0 is the created-projects tab and 1 the shared tab; the active label is drawn at
     * 18sp in bold, the other at 14sp.
     */
    private fun switchTab(position: Int) {
        ViewUtils.hideKeyboard(this)
        // mCurFragment has to change before refreshCurrentFragment, because the filter picks its
        // tab from the type of mCurFragment.
        mCurFragment = childFragmentList[position]
        val b = binding
        b.viewPager.currentItem = position

        val tvCreate = b.labelFirst
        tvCreate.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, if (position == 0) 18 else 14).toFloat())
        tvCreate.typeface = if (position == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvCreate.setTextColor(ContextCompat.getColor(this, if (position == 0) 2131099686 else 2131099842))
        b.imageFirst.setViewVisible(position == 0)

        val tvInvite = b.labelSecond
        tvInvite.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(mContext, if (position == 1) 18 else 14).toFloat())
        tvInvite.typeface = if (position == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        tvInvite.setTextColor(ContextCompat.getColor(this, if (position == 1) 2131099686 else 2131099842))
        b.imageSecond.setViewVisible(position == 1)
        refreshCurrentFragment()
    }

    /**
     * A list fragment maps to is_share 0 and any other fragment to 1.
     */
    fun refreshCurrentFragment() {
        filterProjects(if (mCurFragment is AddDevToProjectListFragment) 0 else 1)
    }

    /**
     * A project with a different net_mode is refused with a mode-specific toast, so devices never
     * go into a project of the other network type.
     */
    fun selectProject(mProBean: ProjectBean) {
        if (mProBean.net_mode != projectType) {
            ToastUtils.showToast(if (mProBean.net_mode == 1) 2131822714 else 2131822715)
            return
        }
        projectId = mProBean.id
        tempName = mProBean.project_name
        mApp.saveProjectName(tempName)
        binding.secondaryButton.isEnabled = true
        // isNewProject becomes true only for a project created during this screen's lifetime,
        // which later sends the user to the add-result screen instead of the project screen.
        isNewProject = createdProjectIds.contains(projectId)
        refreshCurrentFragment()
    }

    /**
     * The picker is built once with locationList and reused through showAgain, so an earlier
     * choice stays in place.
     */
    private fun showRegionPicker() {
        ViewUtils.hideKeyboard(this)
        val picker = areaPicker
        if (picker == null) {
            val newPicker = AreaPicker(mContext, locationList)
            newPicker.setOnAreaSelectListener(object : AreaPicker.OnAreaSelectListener {
                override fun onCancel() {
                    ViewUtils.hideKeyboard(this@AddDevToProjectActivity)
                }

                override fun onSelect(province: String, city: String, area: String) {
                    var text = province
                    // For this particular province value all three parts are kept and only the
                    // province is shown; for any other value, empty parts are dropped.
                    if ("\u5176\u4ed6" == province) {
                        locationParts = arrayOf(province, city, area)
                    } else {
                        // For example, province "A" with city "" and area "C" gives ["A","C"], and
                        // the label reads "A " followed by the empty city.
                        locationParts = when {
                            TextUtils.isEmpty(city) && !TextUtils.isEmpty(area) -> arrayOf(province, area)
                            !TextUtils.isEmpty(city) && TextUtils.isEmpty(area) -> arrayOf(province, city)
                            TextUtils.isEmpty(city) && TextUtils.isEmpty(area) -> arrayOf(province)
                            else -> arrayOf(province, city, area)
                        }
                        text = "$province $city"
                    }
                    binding.textProjectLocation.text = text
                    binding.valueFour.text = binding.textProjectLocation.text.toString()
                    refreshSaveState()
                }
            })
            newPicker.initAndShow()
            areaPicker = newPicker
        } else {
            picker.showAgain()
        }
    }

    /**
     * Maps a scene's display name to its type by matching the second component of each common
     * scene; an unknown name returns "".
     */
    private fun getSceneValue(sceneName: String): String {
        for ((_, sceneEn, sceneType) in commonScenes) {
            if (sceneEn == sceneName) {
                return sceneType
            }
        }
        return ""
    }

    /**
     * closeEdit is true when the wireless panel has to be removed before the request is sent.
     */
    fun addDevToProject(closeEdit: Boolean = false) {
        if (closeEdit) {
            hideDialogOnly(false)
        }
        // A transfer is sent while NetworkHelper points at the device's current project
        // (defaultProjectId); onTransferSuccess and onTransferFailed then switch it back to
        // projectId.
        if (isTransfer) {
            val device = TransferDevice(transferSn, projectId)
            showSavingConfigDialog()
            NetworkHelper.getInstance().setProjectId(defaultProjectId)
            presenter.transferDevice(device)
            return
        }
        showCustomMsgDialog(2131821405)
        presenter.addDevicesToProject(projectId, choiceDevList)
    }

    /**
     * Lists the serials whose local data may be cleared: the transfer serial alone in transfer
     * mode, otherwise every chosen device.
     */
    fun getClearDevList(): List<ClearDevBean> {
        val list: MutableList<ClearDevBean> = ArrayList()
        if (isTransfer) {
            list.add(ClearDevBean(transferSn))
            return list
        }
        for (dev in choiceDevList) {
            list.add(ClearDevBean(dev.sn))
        }
        return list
    }

    // pinned project ids go first, in the order of the stored id list
    fun sortProjects(type: Int, dataList: List<ProjectBean>): List<ProjectBean> {
        // Example: with stored ids [5,3] and projects 1,3,5,7, the unpinned 1 and 7 come first,
        // then 3 and after it 5 are each inserted at the front, giving 5,3,1,7.
        val ids = if (type == 0) ownerProjectIds else invitedProjectIds
        // The list passed in is sorted in place, so the caller's list order changes too.
        Collections.sort(dataList, projectComparator)
        if (ViewUtils.isEmpty(ids)) {
            return dataList
        }
        val result: MutableList<ProjectBean> = ArrayList()
        for (project in dataList) {
            if (!ids.contains(project.id)) {
                result.add(project)
            }
        }
        for (i in ids.size - 1 downTo 0) {
            for (project in dataList) {
                if (ids[i] == project.id) {
                    result.add(0, project)
                    break
                }
            }
        }
        return result
    }

    /**
     * count is the number of wireless entries reported for the devices; zero opens the wireless
     * setup panel instead of adding.
     */
    override fun onWirelessInfoLoaded(count: Int, ssid: String) {
        if (count > 0) {
            if (wRouter > 1) {
                addDevToProject()
                return
            }
            val clearList: MutableList<ClearDevBean> = ArrayList()
            if (isTransfer) {
                clearList.add(ClearDevBean(transferSn))
            } else {
                for (dev in choiceDevList) {
                    clearList.add(ClearDevBean(dev.sn))
                }
            }
            // The dialog asks how to handle existing local data; the two buttons send
            // ClearLocalBean with mode 1 or mode 2, and onClearLocalResult carries on with the
            // add.
            clearDialog = mContext.createGravityDialog(17) { _ ->
                val dialogBinding = ButtonBarBinding.inflate(layoutInflater)
                dialogBinding.labelOne.setText(2131822521)
                // With a single entry, the ssid inside the message is highlighted; otherwise a
                // general message is shown.
                if (count == 1) {
                    HighlightTextBuilder(mContext, color = 2131099716)
                        .clickTargets(getString(2131823993, ssid), ssid)
                        .applyTo(dialogBinding.labelTwo, false)
                } else {
                    dialogBinding.labelTwo.text = getString(2131823992)
                }
                dialogBinding.labelThree.showView()
                dialogBinding.labelThree.text = StringBuffer().append(getString(2131821974)).append("\n")
                    .append(getString(2131823989)).append("\n").append(getString(2131823990))
                    .toString()
                dialogBinding.positiveButton.text = getString(2131824065)
                dialogBinding.positiveButton.setOnClickListener { presenter.clearLocalData(ClearLocalBean(clearList, 1)) }
                dialogBinding.negativeButton.text = getString(2131824000)
                dialogBinding.negativeButton.setOnClickListener { presenter.clearLocalData(ClearLocalBean(clearList, 2)) }
                dialogBinding.root
            }
            clearDialog?.show()
            return
        }
        hideDialogOnly(true)
    }

    /**
     * A new project opens the add-result screen, with key_add true only when no device failed; an
     * existing project opens its router screen.
     */
    override fun onRemoteAllLoaded(allResult: RemoteAllResult) {
        hideDialog()
        if (isNewProject) {
            val bundle = Bundle()
            bundle.putBoolean("key_add", allResult.failedDevs.isEmpty())
            bundle.putInt("add_num", allResult.successDevs.size)
            bundle.putInt("lightManager", 1)
            bundle.putBoolean("into", true)
            toNextActivity(AddDeviceResultActivity::class.java, bundle)
            return
        }
        ToastUtils.showSuccess(2131823117)
        // Before opening the project screen, NetworkHelper receives the project name with rw
        // rights and no gateway, and saves it.
        NetworkHelper.getInstance().setProjectName(tempName).setRight("rw").setHasGateway(false).save()
        val bundle = Bundle()
        bundle.putString("project_name", tempName)
        toNextActivity(RouterMainActivity::class.java, bundle)
        presenter.updateStatus(PrefsStore.getCurManageProjectId(), 0)
    }

    /**
     * If the wireless panel is open, the transfer finishes by submitting its Wi-Fi settings
     * instead of showing the choice dialog.
     */
    override fun onTransferSuccess() {
        hideConfigDialog()
        NetworkHelper.getInstance().setProjectId(projectId)
        if (binding.fragmentView.visibility == View.VISIBLE) {
            if (::mFgtEdit.isInitialized) {
                mFgtEdit.submitWifiConfig()
            }
            return
        }
        showChoiceDialog(isTransfer)
    }

    /**
     * The indicator above the custom labels is hidden when there are none.
     */
    override fun onSupportScenesLoaded(customScenes: List<String>) {
        this.customScenes = customScenes
        labelAdapter!!.replaceData(this.customScenes.toMutableList())
        sheetBinding!!.secondIndicator.visibility = if (this.customScenes.isEmpty()) View.GONE else View.VISIBLE
        updateConfirmState()
    }

    /**
     * Codes are compared after subtracting 10000, so for example 10167 takes the 167 branch; 69,
     * 70, 73 and 74 only close the loading dialog.
     */
    override fun showErrorCode(code: Int) {
        hideDialog()
        when (code - 10000) {
            69, 70, 73, 74 -> {}
            // 147 waits for the dialog's confirm button before opening the router screen for the
            // project named in tempName.
            147 -> DialogFactory.createTitledDialog(mContext, getString(2131823150), getString(2131823149)) {
                NetworkHelper.getInstance().setProjectName(tempName).setRight("rw").setHasGateway(false).save()
                val bundle = Bundle()
                bundle.putString("project_name", tempName)
                toNextActivity(RouterMainActivity::class.java, bundle)
                presenter.updateStatus(PrefsStore.getCurManageProjectId(), 0)
            }.show()
            // 149 and 171 show a long message and open the router screen for the app's current
            // project rather than tempName.
            149 -> {
                ToastUtils.showLongMessage(getString(2131823145))
                NetworkHelper.getInstance().setProjectName(mApp.getCurrentProject()).setRight("rw").setHasGateway(false).save()
                val bundle = Bundle()
                bundle.putString("project_name", mApp.getCurrentProject())
                toNextActivity(RouterMainActivity::class.java, bundle)
                presenter.updateStatus(PrefsStore.getCurManageProjectId(), 0)
            }
            // 167 shows a dialog; on confirm a new project goes to the add-result screen with zero
            // devices added, and an existing one goes to the main screen chosen by the stored net
            // mode.
            167 -> DialogFactory.createTitledDialog(mContext, getString(2131823105), getString(2131823110)) {
                if (isNewProject) {
                    val bundle = Bundle()
                    bundle.putBoolean("key_add", false)
                    bundle.putInt("add_num", 0)
                    bundle.putInt("lightManager", 1)
                    toNextActivity(AddDeviceResultActivity::class.java, bundle)
                } else {
                    NetworkHelper.getInstance().setProjectName(mApp.getCurrentProject()).setRight("rw").setHasGateway(false).save()
                    val bundle = Bundle()
                    bundle.putString("project_name", mApp.getCurrentProject())
                    toNextActivity(if (PrefsStore.getNetMode() == 0) RouterMainActivity::class.java else MeshMainActivity::class.java, bundle)
                    presenter.updateStatus(PrefsStore.getCurManageProjectId(), 0)
                }
            }.show()
            171 -> {
                ToastUtils.showLongMessage(getString(2131823252))
                NetworkHelper.getInstance().setProjectName(mApp.getCurrentProject()).setRight("rw").setHasGateway(false).save()
                val bundle = Bundle()
                bundle.putString("project_name", mApp.getCurrentProject())
                toNextActivity(RouterMainActivity::class.java, bundle)
                presenter.updateStatus(PrefsStore.getCurManageProjectId(), 0)
            }
            else -> {
                NetworkHelper.getInstance().setProjectName(tempName).setRight("rw").setHasGateway(false).save()
                val bundle = Bundle()
                bundle.putString("project_name", tempName)
                toNextActivity(RouterMainActivity::class.java, bundle)
                presenter.updateStatus(PrefsStore.getCurManageProjectId(), 0)
            }
        }
    }

    /**
     * sceneItems always ends with one add tile after the common scenes; onSceneItemClick relies on
     * that to tell the tile apart from the scenes.
     */
    override fun onScenesLoaded(sceneList: List<CommonSceneResponse.CommonScene>) {
        commonScenes = if (sceneList.isEmpty()) ArrayList() else sceneList
        sceneItems.clear()
        for (scene in commonScenes) {
            sceneItems.add(AddProjectActivity.CommonSceneAdapter.SceneItem(scene.sceneEn, scene.sceneIconBlue))
        }
        sceneItems.add(AddProjectActivity.CommonSceneAdapter.SceneItem(getString(2131823015), ""))
        sceneGridAdapter!!.setItems(sceneItems)
    }

    /**
     * The "+0" produced by the device-offset formatting becomes "0" before matching; the first
     * entry whose time_zone equals the offset sets the shown region and the stored index.
     */
    override fun onTimezoneLoaded(list: List<TimezoneInfo.TimeInfo>?) {
        if (timeZoneOffset == "+0") {
            timeZoneOffset = "0"
        }
        if (!ViewUtils.isEmpty(list)) {
            timezoneList = list
            for (info in list!!) {
                if (TextUtils.equals(info.time_zone, timeZoneOffset)) {
                    binding.textProjectTimezone.text = info.region
                    regionName = info.region
                    PrefsStore.saveTimezoneIndex(list.indexOf(info))
                    return
                }
            }
        }
    }

    override fun onProjectListLoaded() {
        hideDialog()
    }

    override fun getContentViewResId(): Int = 2131492898

    /**
     * Extras decide the mode: lightManager 1 means a remote add using the "input" bean, otherwise
     * choiceDevList comes from "choiceDevList".
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)
        val extras = intent.extras
        if (extras != null) {
            isRemoteAdd = extras.getInt("lightManager", 0) == 1
            if (isRemoteAdd) {
                mRemoteAddBean = extras.getSerializable("input") as RemoteAddBean
            } else {
                val serializable = extras.getSerializable("choiceDevList")
                if (serializable != null) {
                    @Suppress("UNCHECKED_CAST")
                    choiceDevList = serializable as MutableList<AddDevToProjectBody.SnModelBean>
                }
            }
            projectType = extras.getInt("project_type", 0)
            enterProject = extras.getBoolean("enter_project", false)
            hasGate = extras.getBoolean("has_gate", false)
            hasAp = extras.getBoolean("has_ap", false)
            wRouter = extras.getInt("w_router", 0)
            isTransfer = extras.getBoolean("key_transfer", false)
            transferSn = extras.getString("sn", "")
        }
        val b = binding
        b.includedLayout.firstText.setText(if (isTransfer) 2131820773 else 2131822915)
        // The default project name is filled from a string resource and today's date formatted as
        // yyyyMMdd.
        b.firstInput.setText(getString(2131822879, ViewUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")))
        b.itemOne.setViewVisible(true)
        b.itemThree.setViewVisible(true)
        b.separator2.setViewVisible(true)
        b.indicatorLayout.setViewVisible(false)
        // Integer division drops the minutes, so +5:30 becomes "+5" and -3:30 becomes "-3"; zero
        // gives "+0".
        val offsetHours = TimeZone.getDefault().rawOffset / 3600000
        timeZoneOffset = if (offsetHours >= 0) "+$offsetHours" else offsetHours.toString()
        presenter.loadTimezone()
        // The order sets the tab positions: index 0 is the created-projects list, index 1 the
        // shared list.
        childFragmentList = mutableListOf(AddDevToProjectListFragment(), AddDevToProjectTextFragment())
        b.viewPager.adapter = TabPagerAdapter(
            supportFragmentManager,
            childFragmentList,
            arrayOf(getString(2131822878), getString(2131823003))
        )
        mCurFragment = childFragmentList[0]
        val projectList = mApp.projectList
        if (projectList != null) {
            ownerProjectIds = projectList.owner
            invitedProjectIds = projectList.invited
        }
        // The scene sheet has to exist before bindEvent, because the click handler and the scene
        // callbacks use its adapters and binding.
        setupSceneSheet()
        showLoadDialog()
        bindEvent()
        loadCityData()
    }

    override fun onAddProjectFailed() {
        hideDialog()
        ToastUtils.showError(2131822869)
    }

    /**
     * Puts projectId back after the transfer request was sent under defaultProjectId.
     */
    override fun onTransferFailed() {
        NetworkHelper.getInstance().setProjectId(projectId)
        hideConfigDialog()
    }

    override fun onRenameFailed(code: Int) {
        presenter.loadSupportScenes()
    }

    /**
     * If the deleted label was the chosen scene type, the scene field is emptied and Save is
     * re-checked, so a removed label cannot be submitted.
     */
    override fun onRemoveSuccess(msg: String?) {
        if (deleteSceneName == projectTypeName) {
            projectTypeName = ""
            binding.textProjectScene.text = ""
            refreshSaveState()
        }
        if (deleteSceneName == labelAdapter!!.selectedScene) {
            labelAdapter!!.selectedScene = ""
        }
        updateConfirmState()
        presenter.loadSupportScenes()
    }

    override fun onDestroy() {
        super.onDestroy()
        realmResults!!.removeChangeListener(this)
    }

    /**
     * The Realm query is recreated here if it is still missing, and the presenter gets a chance to
     * refresh.
     */
    override fun onResume() {
        super.onResume()
        if (realmResults == null) {
            realmResults = LocalDbManager.getInstance().queryProjectsSorted(this)
        }
        presenter.onResume()
    }

    /**
     * Only a successful clear continues to the add; on failure the clear dialog stays open.
     */
    override fun onClearLocalResult(success: Boolean) {
        if (success) {
            clearDialog?.dismiss()
            addDevToProject()
        }
    }

    override fun onRemoveFailed(code: Int) {
        presenter.loadSupportScenes()
    }

    /**
     * The label that was just added becomes the selection and clears any common-scene choice, so
     * only one kind of scene is selected at a time.
     */
    override fun onRenameSuccess(name: String?) {
        labelAdapter!!.selectedScene = name!!
        sceneGridAdapter!!.selected = null
        sceneGridAdapter!!.setItems(sceneItems)
        updateConfirmState()
        presenter.loadSupportScenes()
    }

    /**
     * A non-cloud error shows a generic toast; cloud codes show no toast here.
     */
    override fun onDevicesAddFailed(code: Int) {
        if (!ErrorCode.isCloudError(code)) {
            ToastUtils.showError(2131821074)
        }
        hideDialog()
    }

    /**
     * The presenter has already stored the new id in NetworkHelper, which is read back here; local
     * mode is turned off, and the id is recorded so selectProject can tell it was created in this
     * session.
     */
    override fun onAddProjectSuccess() {
        isNewProject = true
        projectId = NetworkHelper.getInstance().getProjectId()
        NetworkHelper.getInstance().setLocalMode(false)
        NetworkHelper.getInstance().setLocalData("")
        createdProjectIds.add(projectId)
        mApp.saveProjectName(tempName)
        onCreateProject()
    }

    override fun onDevicesAddSuccess() {
        hideDialog()
        if (binding.fragmentView.visibility == View.VISIBLE) {
            if (::mFgtEdit.isInitialized) {
                mFgtEdit.submitWifiConfig()
            }
            return
        }
        showChoiceDialog(isTransfer)
    }

    /**
     * Swaps in the changed results and re-filters the tab on screen.
     */
    override fun onChange(projectBeanRealmResults: RealmResults<ProjectBean>) {
        realmResults = projectBeanRealmResults
        refreshCurrentFragment()
    }

    companion object

    /**
     * Sorts newest first: if p1 is older than p2, compare returns 1 and p1 goes after p2; if
     * either create_time is empty, or both are equal, the pair counts as equal.
     */
    private class ProjectCreateTimeComparator : Comparator<ProjectBean> {
        override fun compare(p1: ProjectBean, p2: ProjectBean): Int {
            if (!TextUtils.isEmpty(p1.create_time) && !TextUtils.isEmpty(p2.create_time)) {
                // Both times are parsed with the pattern yyyy-MM-dd HH:mm:ss and compared as
                // millisecond values.
                val time1 = ViewUtils.parseDate(p1.create_time, "yyyy-MM-dd HH:mm:ss").time
                val time2 = ViewUtils.parseDate(p2.create_time, "yyyy-MM-dd HH:mm:ss").time
                if (time1 != time2) {
                    return if (time1 < time2) 1 else -1
                }
            }
            return 0
        }
    }
}
