/*
 * Runs a screen that gathers a new project's name, network mode, scene, location and time zone,
 * and submits them as an AddProjectBean through the presenter once every required field is filled.
 * Clicks on the page rows open a bottom dialog, a city picker, a timezone activity or a sliding
 * scene sheet. Each of these writes back into the activity's fields and text views, then calls
 * refreshSaveButton. The presenter reports back through the RemoteScanPresenter callbacks, which
 * update the scene lists, the timezone row and the final navigation. initActivity fixes the call
 * order: the scene sheet is built before the intent extras and click handlers are applied.
 */
package com.renrorex.ims.activity.addproject

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.adddevice.AddDevTypeActivity
import com.renrorex.ims.activity.adddevice.AddDeviceTipActivity
import com.renrorex.ims.activity.addproject.timezone.TimezoneChoiceActivity
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.project.AddProjectBean
import com.renrorex.ims.network.bean.project.LocationBean
import com.renrorex.ims.network.bean.project.TimezoneInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.BaseTagAdapter
import com.renrorex.ims.widget.CityPicker
import com.renrorex.ims.widget.IndicatorConstraintLayout
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.TagViewHolder
import com.renrorex.ims.widget.ToastUtils
import app.util.JsonAssetLoader
import app.util.LocationUtil
import app.util.ViewUtils
import util.attachToActivity
import util.defaultIfEmpty
import util.setViewVisible
import app.ui.binding.ConstraintPageBinding
import app.ui.binding.TagsGridBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import log.Logger
import app.db.PrefsStore
import java.io.Serializable
import java.util.TimeZone
import org.json.JSONArray

/**
 * 添加项目
 */
@SuppressLint("NonConstantResourceId")
class AddProjectActivity : BaseActivity<ActivityPresenter>(), RemoteScanPresenter {

    /**
     * Turns a JSON array of location objects into LocationBean instances for the city picker.
     */
    companion object {
        /**
         * Each element goes through optJSONObject, then toString, then Gson, in array order. If
         * any step throws, the loop stops and the items parsed so far are returned.
         */
        fun parseLocations(jsonArray: JSONArray): ArrayList<LocationBean> {
            val arrayList = ArrayList<LocationBean>()
            try {
                val gson = Gson()
                for (i in 0 until jsonArray.length()) {
                    arrayList.add(
                        gson.fromJson(
                            jsonArray.optJSONObject(i)
                                .toString(), LocationBean::class.java
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return arrayList
        }
    }

    /**
     * The first access inflates the layout and installs it as the content view, so the first use
     * of binding in initActivity is what attaches the page.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConstraintPageBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    /**
     * Holds the timezone entries from the presenter. It stays null until onTimezonesLoaded or
     * startTimezoneChoice sets it.
     */
    private var timeZoneList: List<TimezoneInfo.TimeInfo>? = null
    /**
     * Blocks a second addProject request while one is in flight. Both result callbacks reset it.
     */
    private var saving = false
    private var fromNotify = false
    /**
     * Holds the chosen network mode: 0 and 1 map to the two checkboxes in showProjectTypeDialog.
     * It starts as the intent's project type.
     */
    private var netMode = 0
    /**
     * Holds the project type from the intent, which is forced to 0 for the isExper case.
     * onProjectAdded compares it with netMode to decide whether to return a result.
     */
    private var projectType = 0
    /**
     * True only when the scene confirmed in the sheet is a custom one. It selects type_flag 1 on
     * save.
     */
    private var customSceneSelected = false
    private var nameFocused = false
    private var cityPicker: CityPicker? = null
    private var sceneSheet: TagsGridBinding? = null
    private var customSceneAdapter: CustomSceneAdapter? = null
    private var commonSceneAdapter: CommonSceneAdapter? = null
    /**
     * Filled by loadCities and handed to CityPicker the first time it is created.
     */
    private var locations: List<LocationBean> = ArrayList()
    private var locationParts: Array<String> = emptyArray()
    /**
     * The picked location as 1 to 3 parts, sent as the bean's location.
     */
    private var location: Array<String> = emptyArray()
    private var projectName = ""
    /**
     * Holds the custom scene name passed to deleteCustomScene. onSceneDeleted compares this field,
     * not its own parameter.
     */
    private var sceneName = ""
    /**
     * The scene value actually submitted as the bean's type. It can come from the intent, a custom
     * scene or a common scene's sceneName.
     */
    private var projectScene = ""
    /**
     * Hour offset string sent as time_zone. initActivity replaces this default from the device
     * time zone.
     */
    private var timeZoneOffset = "+8"
    private var region = ""
    private var address = ""
    private var commonScenes = ArrayList<CommonSceneResponse.CommonScene>()
    /**
     * Grid rows that mirror commonScenes index for index, plus one trailing entry for adding a
     * custom scene. The grid click handler depends on this alignment.
     */
    private val sceneItems = ArrayList<CommonSceneAdapter.SceneItem>()
    private var customScenes: ArrayList<String> = ArrayList()
    private var locationMode = true
    /**
     * Request code for the timezone activity, checked again in onActivityResult.
     */
    private val requestCode = 102
    /**
     * Screen size filled by getRealMetrics in setupSceneSheet. The sheet uses heightPixels as its
     * hidden position.
     */
    private val displayMetrics = DisplayMetrics()

    private fun loadCities() {
        val array = JsonAssetLoader.loadJsonArray("foreign_city.json", mContext)
        // The asset must parse to a non-null array, or the !! throws here.
        locations = parseLocations(array!!)
        onCitiesLoaded()
    }

    /**
     * Applies the launch extras: the project type, whether the type may be changed, a preset scene
     * and name, and the isExper mode.
     */
    private fun applyIntentExtras() {
        projectType = intent.getIntExtra("project_type", 0)
        fromNotify = intent.getBooleanExtra("fromNotify", false)
        var keyChoice = intent.getBooleanExtra("key_choice", true)
        val isExper = intent.getBooleanExtra("isExper", false)
        projectScene = intent.getStringExtra("project_scene").defaultIfEmpty("")
        val sceneNameExtra = intent.getStringExtra("scene_name").defaultIfEmpty("")
        val projectNameExtra = intent.getStringExtra("project_name").defaultIfEmpty("")
        // The isExper flag is also stored on the NetworkHelper singleton. On save, that flag
        // selects type_flag 9.
        NetworkHelper.getInstance().isDeviceBound = isExper
        // In isExper mode the type is forced to 0, the name is prefilled, and both the type row
        // and the scene row become read-only.
        if (isExper) {
            projectType = 0
            binding.searchInput.setText(projectNameExtra)
            keyChoice = false
        }
        netMode = projectType
        with(binding) {
            // The type row and its text are changeable only when key_choice is true and the screen
            // was not opened from a notification. The end drawable is shown only in that case.
            optionLayout5.isEnabled = keyChoice && !fromNotify
            optionLayout3.isEnabled = !isExper
            detailText.isEnabled = keyChoice && !fromNotify
            detailText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (keyChoice && !fromNotify) 2131624327 else 0, 0
            )
            // A netMode outside 0 and 1 leaves the type text empty, so refreshSaveButton keeps
            // saving disabled.
            detailText.text = when (netMode) {
                0 -> getString(2131822946)
                1 -> getString(2131822945)
                else -> ""
            }
            infoText2.text = sceneNameExtra
            infoText2.isEnabled = !isExper
            infoText2.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isExper) 0 else 2131624327, 0)
        }
        refreshSaveButton()
    }

    private fun onCitiesLoaded() {}

    /**
     * Enables the sheet's confirm button when a common scene is selected, or else when a custom
     * scene name is selected. A disabled button is also dimmed to 0.4 alpha.
     */
    private fun updateConfirmButton() {
        val enabled = if (commonSceneAdapter?.selected == null) {
            !customSceneAdapter?.selectedScene.isNullOrEmpty()
        } else {
            true
        }
        sceneSheet?.apply {
            actionButton.alpha = if (enabled) 1f else 0.4f
            actionButton.isEnabled = enabled
        }
    }

    /**
     * Switches the location area between two presentations. Visibility of the hint, title and
     * subtitle and the color and weight of the two labels swap together.
     */
    private fun setLocationMode(enabled: Boolean) {
        locationMode = enabled
        with(binding) {
            bottomDivider.setBackgroundResource(if (enabled) 2131624256 else 2131624185)
            hintText.visibility = if (enabled) View.VISIBLE else View.GONE
            titleText.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
            subtitleText.visibility = if (enabled) View.GONE else View.VISIBLE
            labelText.setTextColor(ContextCompat.getColor(mContext, if (enabled) 2131099686 else 2131099841))
            labelText.typeface = if (enabled) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            valueText.setTextColor(ContextCompat.getColor(mContext, if (enabled) 2131099841 else 2131099686))
            valueText.typeface = if (enabled) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        }
        refreshSaveButton()
    }

    private fun bindClickListeners() {
        // One handler serves every listed view and branches on which view was clicked. Most
        // branches first hide the keyboard and clear focus from the name input.
        setOnClickHandlers(
            binding.confirmButton, binding.statusBar.firstButton, binding.optionLayout5, binding.optionLayout2,
            binding.optionLayout3, binding.optionLayout1, binding.optionLayout4,
            binding.labelText, binding.valueText, binding.subtitleText, binding.hintText
        ) {
            when (it) {
                binding.statusBar.firstButton -> {
                    ViewUtils.hideKeyboard(this@AddProjectActivity)
                    onBackPressedDispatcher.onBackPressed()
                }
                binding.confirmButton -> {
                    ViewUtils.hideKeyboard(this@AddProjectActivity)
                    binding.searchInput.clearFocus()
                    // The saving flag makes repeated taps before a result arrives send only one
                    // request.
                    if (!saving) {
                        saving = true
                        val bean = AddProjectBean().apply {
                            project_name = projectName
                            location = this@AddProjectActivity.location
                            // 9 when the NetworkHelper device-bound flag is set (the isExper
                            // extra), otherwise 1 for a custom scene and 0 for a common or preset
                            // scene.
                            type_flag =
                                if (NetworkHelper.getInstance().isDeviceBound) 9 else if (customSceneSelected) 1 else 0
                            type = projectScene
                            net_mode = netMode
                            address = ""
                            time_zone = timeZoneOffset
                            region = this@AddProjectActivity.region
                            isCreate_dev = false
                        }
                        showSavingDialog()
                        presenter.addProject(bean)
                    }
                }
                binding.optionLayout5 -> {
                    ViewUtils.hideKeyboard(this@AddProjectActivity)
                    binding.searchInput.clearFocus()
                    showProjectTypeDialog()
                }
                binding.optionLayout3 -> {
                    ViewUtils.hideKeyboard(this@AddProjectActivity)
                    binding.searchInput.clearFocus()
                    showSceneSheet()
                }
                binding.optionLayout1, binding.subtitleText -> {
                    ViewUtils.hideKeyboard(this@AddProjectActivity)
                    binding.searchInput.clearFocus()
                    showCityPicker()
                }
                binding.optionLayout4 -> {
                    ViewUtils.hideKeyboard(this@AddProjectActivity)
                    binding.searchInput.clearFocus()
                    startTimezoneChoice()
                }
                binding.hintText -> {
                    binding.titleText.text = getString(2131821883)
                    // Sets the title text and starts timeFlow with a 1000 argument and a callback
                    // to onCitiesLoaded.
                    timeFlow(lifecycleScope, 1000L) { onCitiesLoaded() }
                }
                binding.labelText -> setLocationMode(true)
                binding.valueText -> setLocationMode(false)
            }
        }
    }

    /**
     * Saving needs a non-blank trimmed name, and non-empty type, scene, location and timezone
     * texts. For example, with no city picked, infoText1 is empty and the button stays disabled.
     */
    private fun refreshSaveButton() {
        binding.confirmButton.isEnabled = projectName.isNotEmpty()
                && binding.detailText.text.isNotEmpty()
                && binding.infoText2.text.isNotEmpty()
                && binding.infoText1.text.isNotEmpty()
                && binding.infoText4.text.isNotEmpty()
    }

    @SuppressLint("InflateParams")
    private fun showProjectTypeDialog() {
        // The dialog view is inflated fresh on each call, and its checkboxes are preset from
        // netMode: 1 checks office and 0 checks the other.
        val inflate = LayoutInflater.from(mContext).inflate(2131493275, null, false)
        val cb1 = inflate.findViewById<CheckBox>(R.id.cb_office)
        val cb2 = inflate.findViewById<CheckBox>(R.id.cb_bd)
        cb1.isChecked = netMode == 1
        cb2.isChecked = netMode == 0
        PopupDialog.newDialog(mContext).setContentHolder(DialogCustomView(inflate)).setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(2131230926).setWidth(-2).setOnClickListener { d, v ->
                when (v.id) {
                    // Choosing a checkbox sets netMode, updates the type text, rechecks the save
                    // button and closes the dialog.
                    R.id.cb_bd -> {
                        netMode = 0
                        cb1.isChecked = false
                        cb2.isChecked = true
                        binding.detailText.setText(2131822946)
                        refreshSaveButton()
                        d.dismiss()
                    }
                    R.id.cb_office -> {
                        netMode = 1
                        cb1.isChecked = true
                        cb2.isChecked = false
                        binding.detailText.setText(2131822945)
                        refreshSaveButton()
                        d.dismiss()
                    }
                    // Taps on a row or its title are forwarded to the matching checkbox with
                    // performClick.
                    R.id.co_office_check_layout, R.id.office_title -> {
                        cb1.performClick()
                    }
                    R.id.co_bd_check_layout, R.id.bd_title -> {
                        cb2.performClick()
                    }
                    R.id.dialog_close -> d.dismiss()
                }
            }.create().show()
    }

    /**
     * The picker is created and its listener registered only on the first call. Later calls reopen
     * the same instance with showAgain, so locations is read only once.
     */
    private fun showCityPicker() {
        cityPicker.let {
            if (it == null) {
                cityPicker = CityPicker(mContext, locations).apply {
                    setOnAreaPickListener(object : CityPicker.OnAreaPickListener {
                        override fun onPickerDismissed() {
                            ViewUtils.hideKeyboard(this@AddProjectActivity)
                        }

                        override fun onAreaPicked(province: String, city: String, area: String) {
                            val view = binding.infoText1
                            var text: String
                            // The province equal to the literal "其他" keeps all three parts and
                            // shows only the province.
                            if ("其他" == province) {
                                this@AddProjectActivity.location = arrayOf(province, city, area)
                                text = province
                            } else {
                                // Empty parts are dropped from location. For example, province
                                // "A", city "" and area "B" give ["A", "B"], and the label becomes
                                // "A " because the empty city follows a space.
                                this@AddProjectActivity.location = if (city.isEmpty() && area.isNotEmpty()) {
                                    arrayOf(province, area)
                                } else if (city.isNotEmpty() && area.isEmpty()) {
                                    arrayOf(province, city)
                                } else if (city.isEmpty() && area.isEmpty()) {
                                    arrayOf(province)
                                } else {
                                    arrayOf(province, city, area)
                                }
                                text = "$province $city"
                            }
                            view.text = text
                            // The subtitle mirrors the picked location so the second location
                            // presentation shows the same value.
                            binding.subtitleText.text = binding.infoText1.text.toString()
                            refreshSaveButton()
                        }
                    })
                    showPicker()
                }
            } else {
                it.showAgain()
                return
            }
        }
    }

    /**
     * Slides the sheet in by animating translationY from the screen height to 0. setupSceneSheet
     * must have run first, since sceneSheet is dereferenced with !!.
     */
    private fun showSceneSheet() {
        ViewUtils.baseAnim(
            sceneSheet!!.root,
            "translationY",
            300,
            displayMetrics.heightPixels.toFloat(),
            0.0f
        ).start()
    }

    /**
     * Passes the current region and the loaded timezone list, or an empty list if none has arrived
     * yet, and waits for the result in onActivityResult.
     */
    private fun startTimezoneChoice() {
        if (timeZoneList == null) {
            timeZoneList = ArrayList()
        }
        val intent = Intent(mContext, TimezoneChoiceActivity::class.java)
        intent.putExtra("timezoneSelect", region)
        intent.putExtra("timezoneList", timeZoneList as Serializable)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Maps a common scene's sceneEn to its sceneName. It returns an empty string when nothing
     * matches.
     */
    private fun findSceneNameByEn(sceneEn: String): String {
        return commonScenes.firstOrNull { it.sceneEn == sceneEn }?.sceneName ?: ""
    }

    /**
     * Colors the divider by focus and shows the clear icon only while the field is focused and not
     * empty. afterTextChanged applies the same icon rule.
     */
    private fun onProjectNameFocusChanged(
        binding: ConstraintPageBinding,
        view: View,
        hasFocus: Boolean
    ) {
        nameFocused = hasFocus
        binding.secondDivider.setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                if (hasFocus) 2131100566 else 2131099860
            )
        )
        binding.iconImage.visibility =
            if (hasFocus && !binding.searchInput.text.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    private fun clearProjectName(binding: ConstraintPageBinding, view: View) {
        binding.searchInput.setText("")
    }

    /**
     * Builds the hidden scene sheet: a tag list of custom scenes above a grid of common scenes.
     * Selecting in one list clears the selection in the other.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupSceneSheet() {
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        commonSceneAdapter = CommonSceneAdapter(this, null)
        customSceneAdapter = CustomSceneAdapter(null).apply {
            // A tap on the delete view of a tag asks the presenter to delete that scene. A tap
            // elsewhere on the tag selects it and clears the common selection.
            setOnItemChildClickListener { v, position ->
                if (v.id == R.id.view_delete) {
                    sceneName = customScenes[position]
                    presenter.deleteCustomScene(sceneName)
                } else {
                    commonSceneAdapter?.selected = null
                    commonSceneAdapter?.setItems(sceneItems)
                    selectedScene = customScenes[position]
                    setData(customScenes)
                    updateConfirmButton()
                }
            }
        }

        sceneSheet = TagsGridBinding.inflate(
            layoutInflater,
            null,
            false
        ).apply {
            // The sheet starts positioned at the screen height, so it sits below the visible area
            // until showSceneSheet animates it.
            root.y = displayMetrics.heightPixels.toFloat()
            attachToActivity(root, this@AddProjectActivity)
            tagsLayout.adapter = customSceneAdapter
            gridView.adapter = commonSceneAdapter
            // While a finger is down on the grid, the enclosing scroll view is told not to
            // intercept, so the grid can scroll by itself. ACTION_UP releases this. Returning
            // false lets the grid still handle the event.
            gridView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                }
                false
            }
            gridView.setOnItemClickListener { _, _, position, _ ->
                if (position == sceneItems.size - 1) {
                    // No more than 20 custom scenes can be added. At 20 only a toast appears.
                    if (customScenes.size >= 20) {
                        ToastUtils.showToast(2131822894)
                    } else {
                        val dialog = InputDialog(this@AddProjectActivity).apply {
                            setTitleRes(2131822970)
                            setInputTextAndHint(getString(2131822972), "")
                            setInputChangeListener { editable ->
                                if (DetectedDataValidation.getLength(editable.toString()) > 20) {
                                    ToastUtils.showToast(getString(2131822973))
                                }
                                editable.delete(
                                    ViewUtils.truncateIndex(20, editable.toString()),
                                    editable.length
                                )
                            }
                            setNoClickListener { dismiss() }
                            setYesClickListener { newSceneName ->
                                if (customScenes.contains(newSceneName) || newSceneName == getString(2131823015)) {
                                    ToastUtils.showToast(2131822886)
                                    setInputText("")
                                } else if (TextUtils.isEmpty(newSceneName.trim { it <= ' ' })) {
                                    ToastUtils.showToast(2131822972)
                                    setInputText("")
                                } else {
                                    presenter.saveCustomScene(newSceneName)
                                    dismiss()
                                }
                            }
                            show()
                        }
                    }
                } else {
                    customSceneAdapter?.selectedScene = ""
                    customSceneAdapter?.setData(customScenes)
                    commonScenes[position].let {
                        commonSceneAdapter?.selected =
                            CommonSceneAdapter.SceneItem(it.sceneEn, it.sceneIconBlue)
                    }
                    commonSceneAdapter?.setItems(sceneItems)
                    updateConfirmButton()
                }
            }
            // Confirms the sheet. The scene row shows the selected common item's name, which is
            // its sceneEn, or else the custom name. projectScene gets that sceneEn's sceneName, or
            // the custom name. Then the sheet slides back down.
            actionButton.setOnClickListener {
                binding.infoText2.text = (commonSceneAdapter?.selected?.name ?: "")
                    .ifEmpty { customSceneAdapter!!.selectedScene }
                projectScene =
                    findSceneNameByEn(commonSceneAdapter?.selected?.name ?: "")
                        .ifEmpty { customSceneAdapter!!.selectedScene }
                // Only a custom scene chosen with no common selection counts as custom.
                customSceneSelected = if (commonSceneAdapter?.selected == null) {
                    customSceneAdapter?.selectedScene.orEmpty().isNotEmpty()
                } else {
                    false
                }
                refreshSaveButton()
                ViewUtils.baseAnim(
                    root,
                    "translationY",
                    300,
                    0.0f,
                    displayMetrics.heightPixels.toFloat()
                ).start()
            }
            // Tapping the title closes the sheet without applying the selection.
            titleView.setOnClickListener {
                ViewUtils.baseAnim(
                    root,
                    "translationY",
                    300,
                    0.0f,
                    displayMetrics.heightPixels.toFloat()
                ).start()
            }
            // An empty listener makes the sheet root clickable, so taps on its empty area stay in
            // the sheet and do not reach the page underneath.
            root.setOnClickListener { }
            sceneSheet = this
        }
        updateConfirmButton()
    }

    override fun getContentViewResId(): Int {
        return 2131492905
    }

    /**
     * Order matters here. The text watcher is registered before the default name is set, so
     * projectName is filled at once. The sheet exists before applyIntentExtras and
     * bindClickListeners can use it.
     */
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(2131099872)
        val binding = this.binding
        binding.statusBar.firstText.setText(2131822896)
        binding.searchInput.setOnFocusChangeListener { v, hasFocus -> onProjectNameFocusChanged(binding, v, hasFocus) }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                projectName = binding.searchInput.text.toString().trim()
                refreshSaveButton()
                binding.iconImage.visibility =
                    if (nameFocused && !binding.searchInput.text.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The default name is a string resource formatted with today's date as yyyyMMdd.
        binding.searchInput.setText(getString(2131822879, ViewUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")))
        binding.iconImage.setOnClickListener { clearProjectName(binding, it) }
        binding.detailText.text = ""
        binding.optionLayout1.setViewVisible(true)
        binding.optionLayout4.setViewVisible(true)
        binding.thirdDivider.setViewVisible(true)
        binding.contentLayout.setViewVisible(false)
        // rawOffset is in milliseconds, and integer division drops any fraction. For example,
        // UTC+8 gives 28800000 / 3600000 = 8, shown as "+8". UTC+5:30 gives "+5", UTC-5 gives "-5"
        // and UTC gives "+0".
        TimeZone.getDefault().rawOffset.div(3600000).run {
            timeZoneOffset = if (this >= 0) "+$this" else toString()
        }
        presenter.loadTimezones()
        setupSceneSheet()
        applyIntentExtras()
        bindClickListeners()
        loadCities()
    }

    override fun createPresenter(): ActivityPresenter {
        return ActivityPresenter(this)
    }

    /**
     * Code 1161 shows an error that includes the chosen scene text. Codes 11160 and 11162 give no
     * toast. Any other code shows a generic error.
     */
    override fun onProjectAddFailed(errorCode: Int) {
        saving = false
        hideDialog()
        when {
            errorCode == 1161 -> {
                ToastUtils.showError(getString(2131821563, binding.infoText2.text.toString()))
            }
            errorCode - 10000 == 1160 || errorCode - 10000 == 1162 -> {
            }
            else -> {
                ToastUtils.showError(2131822869)
            }
        }
    }

    /**
     * Outside the notification flow, mode 1 opens AddDeviceTipActivity and keeps this screen. Mode
     * 0 finishes and opens AddDevTypeActivity with isAddProject set.
     */
    override fun onProjectAdded() {
        saving = false
        hideDialog()
        PrefsStore.setTimezone(timeZoneOffset)
        if (!fromNotify) {
            if (1 == netMode) {
                toNextActivity(AddDeviceTipActivity::class.java)
                return
            } else {
                finish()
                toNextActivity(AddDevTypeActivity::class.java, Bundle().apply { putBoolean("isAddProject", true) })
                return
            }
        }
        // In the notification flow, a result is set only when the mode was not changed from the
        // launch type. The result code -1 is RESULT_OK and carries the current managed project id.
        if (netMode == projectType) {
            val i = Intent()
            i.putExtra("projectid", PrefsStore.getCurManageProjectId())
            setResult(-1, i)
        }
        finish()
    }

    override fun onCustomScenesLoaded(scenes: List<String>) {
        // The incoming list must be an ArrayList for this cast to succeed. The second indicator is
        // hidden when there are no custom scenes.
        customScenes = scenes as ArrayList<String>
        customSceneAdapter?.setData(customScenes)
        sceneSheet?.secondIndicator?.visibility = if (customScenes.isEmpty()) View.GONE else View.VISIBLE
        updateConfirmButton()
    }

    /**
     * Rebuilds sceneItems in the same order as the scenes, then appends the add entry, so grid
     * position i matches commonScenes[i].
     */
    override fun onCommonScenesLoaded(scenes: MutableList<CommonSceneResponse.CommonScene>) {
        commonScenes = scenes as ArrayList<CommonSceneResponse.CommonScene>
        sceneItems.clear()
        scenes.forEach {
            sceneItems.add(CommonSceneAdapter.SceneItem(it.sceneEn, it.sceneIconBlue))
        }
        sceneItems.add(CommonSceneAdapter.SceneItem(getString(2131823015), ""))
        commonSceneAdapter?.setItems(sceneItems)
    }

    override fun onCustomSceneFailed(code: Int) {
        Logger.error("getCustomSceneFailed:$code")
    }

    /**
     * On failure only the add entry remains, so users can still create a custom scene.
     */
    override fun onCommonScenesFailed(code: Int) {
        sceneItems.clear()
        sceneItems.add(CommonSceneAdapter.SceneItem(getString(2131823015), ""))
        commonSceneAdapter?.setItems(sceneItems)
        Logger.error("getCommonScenesFailed:$code")
    }

    /**
     * Reloads the custom list so the tags match the server after a failed save.
     */
    override fun onSaveSceneFailed(code: Int) {
        presenter.reloadCustomScenes()
        Logger.error("saveSceneFailed:$code")
    }

    /**
     * The new scene becomes the custom selection, replacing any common selection. The reload makes
     * it appear in the tag list.
     */
    override fun onSceneSaved(sceneName: String) {
        customSceneAdapter?.selectedScene = sceneName
        commonSceneAdapter?.selected = null
        commonSceneAdapter?.setItems(sceneItems)
        updateConfirmButton()
        presenter.reloadCustomScenes()
    }

    override fun onDeleteSceneFailed(code: Int) {
        presenter.reloadCustomScenes()
        Logger.error("deleteSceneFailed:$code")
    }

    /**
     * Clears the confirmed scene and the sheet's custom selection when they match the name
     * recorded before the delete request.
     */
    override fun onSceneDeleted(sceneName: String) {
        if (this.sceneName == projectScene) {
            projectScene = ""
            binding.infoText2.text = ""
            refreshSaveButton()
        }
        if (this.sceneName == customSceneAdapter!!.selectedScene) {
            customSceneAdapter!!.selectedScene = ""
        }
        updateConfirmButton()
        presenter.reloadCustomScenes()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only an OK result for this screen's request code, with data present. The chosen
        // entry supplies both the offset and the region text.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode && data != null) {
            val timeInfo = data.getSerializableExtra("timezoneSelect") as TimezoneInfo.TimeInfo?
            PrefsStore.setRegion(data.getIntExtra("index", 0))
            timeZoneOffset = timeInfo!!.time_zone
            region = timeInfo.region
            binding.infoText4.text = region
            refreshSaveButton()
        }
    }

    /**
     * Stops location updates on the LocationUtil singleton when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationUtil.getInstance().stopLocating()
    }

    /**
     * A "+0" offset is rewritten to "0" before matching. The first entry whose time_zone equals
     * the offset sets the region text and stores its index. With no match, the timezone row stays
     * empty.
     */
    override fun onTimezonesLoaded(list: List<TimezoneInfo.TimeInfo>) {
        if (timeZoneOffset == "+0") {
            timeZoneOffset = "0"
        }
        if (!ViewUtils.isEmpty(list)) {
            timeZoneList = list
            list.firstOrNull { it.time_zone == timeZoneOffset }?.let { timeInfo ->
                binding.infoText4.text = timeInfo.getRegion()
                region = timeInfo.getRegion()
                PrefsStore.setRegion(list.indexOf(timeInfo))
            }
        }
    }

    /**
     * Tag adapter for custom scene names. The tag equal to selectedScene is highlighted.
     */
    class CustomSceneAdapter(list: MutableList<String>?) :
        BaseTagAdapter<String>(list) {
        var selectedScene: String = ""

        override fun bindView(holder: TagViewHolder, item: String, position: Int) {
            var selected = false
            if (selectedScene == item) {
                selected = true
            }
            // Indicator color, background and text color all switch together on whether this tag
            // is the selected one.
            holder.findView<IndicatorConstraintLayout>(R.id.cl_root).indicatorColor =
                ContextCompat.getColor(
                    context!!,
                    if (selected) 2131099716 else 2131099872
                )
            holder.findView<IndicatorConstraintLayout>(R.id.cl_root).setBackgroundResource(
                if (selected) 2131230875 else 2131230936
            )
            // The delete view and the root are registered as clickable, so the item child click
            // listener in setupSceneSheet receives both and tells them apart by id.
            holder.setText(R.id.tv_item, item).setTextColor(
                R.id.tv_item,
                ContextCompat.getColor(
                    context!!,
                    if (selected) 2131099716 else 2131099694
                )
            ).addClickableView(R.id.view_delete).addClickableView(R.id.cl_root)
        }
    }

    /**
     * Grid adapter over SceneItem rows. The single selected item is matched by name.
     */
    class CommonSceneAdapter(context: Context, list: ArrayList<SceneItem>?) : BaseAdapter() {

        private var items: ArrayList<SceneItem> = list ?: ArrayList()
        private val inflater: LayoutInflater
        var selected: SceneItem? = null

        class SceneItem(private val sceneName: String, private val sceneIconUrl: String) {

            val name: String
                get() = sceneName

            val iconUrl: String
                get() = sceneIconUrl
        }

        override fun getItem(position: Int): SceneItem {
            return items[position]
        }

        /**
         * Set items.
         *
         * @param items List of items.
         */
        fun setItems(items: ArrayList<SceneItem>?) {
            // When the adapter already holds the same list reference, only notifyDataSetChanged
            // runs. Callers keep passing sceneItems after changing it in place, and this redraws
            // it. A null list becomes an empty list.
            if (this.items !== items && items != null) {
                this.items = items
            } else if (items == null) {
                this.items = ArrayList()
            }
            notifyDataSetChanged()
        }

        /**
         * @return Count of items.
         */
        override fun getCount(): Int {
            return items.size
        }

        /**
         * Get ID of item at position.
         *
         * @param position Position of item.
         * @return ID of item.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Get a View that displays the data at the specified position in the data set. You can either
         * create a View manually or inflate it from an XML layout file. When the View is inflated, the
         * parent View (GridView, ListView...) will apply layout parameters defined in the layout file.
         * You can also pass an existing view (optional) to be reused. Heterogeneous lists can specify
         * their number of view types, so that this View is always of the right type.
         *
         * @param position    Position of item.
         * @param convertView Previous view to reuse (if possible).
         * @param parent      Parent of views that will be created.
         * @return View of item.
         */
        @SuppressLint("ViewHolder", "InflateParams")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row view is inflated on every call and convertView is not reused. A row is
            // marked selected when its name equals the selected item's name.
            val isSelected = selected != null && selected!!.name == items[position].name
            val iconUrl = items[position].iconUrl
            val view = inflater.inflate(2131493490, null, false)
            val itemIcon = view.findViewById<ImageView>(R.id.iv_item_icon)
            val selVis = view.findViewById<IndicatorConstraintLayout>(R.id.view_sel_vis)
            // Icons with a URL load through Glide. An empty URL at the last position, which is the
            // add entry, shows a fixed image.
            if (iconUrl.isNotEmpty()) {
                Glide.with(itemIcon).load(iconUrl).into(itemIcon)
            } else if (position == items.size - 1) {
                itemIcon.setImageResource(2131624033)
            }
            view.findViewById<TextView>(R.id.tv_item_name).text = items[position].name
            selVis.visibility = if (isSelected) View.VISIBLE else View.GONE
            return view
        }

        /**
         * Constructor.
         *
         * @param context Context.
         * @param list    List of items.
         */
        init {
            inflater = LayoutInflater.from(context)
        }
    }
}
