/*
 * Drives a screen that edits a project's roaming signal thresholds and its scene, then saves both
 * through RoamOptimizePresenter. initActivity loads the project from the local database, seeds
 * sceneName and professional from it, sets up two sliders, builds a scene picker sheet in
 * setupViews and wires the main buttons in bindListeners. Presenter callbacks then fill shared
 * state: onRoamConfigLoaded sets simpleRoam and slider values, onCommonScenesLoaded fills the
 * common scene grid, and onSceneSelected fills the custom scene tags. refreshSceneViews waits
 * until both scene callbacks have run. Saving builds a RoamingBean from the sliders in simple mode
 * or from the selector texts in advanced mode.
 */
package com.renrorex.ims.activity.router.aproam

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.db.LocalDbManager
import app.db.PrefsStore
import app.ui.binding.LottieSliderBinding
import app.ui.binding.SliderItemBinding
import app.ui.binding.TagsGridBinding
import app.util.ViewUtils
import util.attachToActivity
import app.util.configureTextView
import util.createBottomDialog
import util.defaultIfEmpty
import util.setViewInvisible
import util.setViewVisible
import util.showView
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.addproject.AddProjectActivity.CommonSceneAdapter
import com.renrorex.ims.activity.addproject.AddProjectActivity.CustomSceneAdapter
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnViewsClickListener
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.ModifyProjectInfo
import com.renrorex.ims.network.bean.RoamConfig
import com.renrorex.ims.network.bean.RoamDevice
import com.renrorex.ims.network.bean.RoamingBean
import com.renrorex.ims.network.bean.RssiBean
import com.renrorex.ims.network.bean.SafeRssi
import com.renrorex.ims.network.bean.project.ProjectBean
import com.renrorex.ims.network.bean.project.SceneBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import io.realm.RealmChangeListener
import io.realm.RealmResults
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope

class RoamOptimizeActivity :
    BaseActivity<RoamOptimizePresenter>(),
    RoamConfigView,
    RealmChangeListener<RealmResults<ProjectBean>> {
    /**
     * Router config from onRoamConfigLoaded. Saving is refused until it is set, and simple mode
     * copies its band and AP thresholds and falls back to its access values.
     */
    private lateinit var simpleRoam: RoamingBean
    /**
     * Config from onRoamConfigSaved. The slider sheet in showRssiSelectDialog opens only once this
     * is set, and it supplies the sheet's starting value for each label.
     */
    private lateinit var profeRoam: RoamingBean
    private lateinit var projectBean: ProjectBean
    private lateinit var tagsAdapter: CustomSceneAdapter
    /**
     * True when the chosen scene is a custom tag rather than a common grid scene. It starts from
     * the project's type_flag and is sent as 1 or 0 in ModifyProjectInfo.
     */
    private var professional: Boolean = false
    /**
     * This flag and sceneBeanLoaded must both be true before refreshSceneViews does anything, so
     * it acts only after both scene callbacks.
     */
    private var scenesLoaded = false
    private var sceneBeanLoaded = false
    private lateinit var sceneGridAdapter: CommonSceneAdapter
    /**
     * The first access inflates the layout and installs it as the content view, so the view exists
     * from whichever line touches binding first.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LottieSliderBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private lateinit var sceneBean: SceneBean
    /**
     * True shows contentLayout with the sliders and false shows secondRow with the selectors. It
     * also picks mode 1 or mode 2 when the config is saved.
     */
    private var simpleMode = true
    /**
     * When true, thirdRow and the fifth and sixth selectors are hidden, and simple mode saves the
     * stored access values instead of firstSlider's value.
     */
    private var hideRssi: Boolean = false
    /**
     * Filled with the real screen height, which is used to park the scene sheet below the screen
     * and to slide it in and out.
     */
    private val displayMetrics = DisplayMetrics()
    private lateinit var sceneBinding: TagsGridBinding
    private val locations = ArrayList<String>()
    /**
     * The project's scene code name at start. The action button later replaces it with the code
     * name of the grid scene, or with the text of the custom tag.
     */
    private var sceneName = ""
    /**
     * Cleared once secondSlider gets a value from the router config or a scene default. Later
     * scene callbacks then change only the recommended value, not the user's value.
     */
    private var needsInitialRssi = true
    private var needsInitialAccessRssi = true
    /**
     * The custom scene sent to presenter.applyScene from the tag close icon. onSsidChanged
     * compares it with sceneName and with the selected tag.
     */
    private var pendingScene = ""
    /**
     * Only professional (custom) scenes are forced to "C". A common scene uses its own scene_type
     * and falls back to "C" when that is empty.
     */
    private var sceneType: String = "C"
    private var devices: List<RoamDevice> = ArrayList()
    private var scenes = ArrayList<CommonSceneResponse.CommonScene>()
    /**
     * Expects scenes to hold an entry whose sceneName equals name. With no match, the cast of the
     * null find result to a non-null type fails.
     */
    private fun selectSceneByName(name: String): CommonSceneResponse.CommonScene {
        return scenes.find { it.sceneName == name } as CommonSceneResponse.CommonScene
    }

    // Maps a scene's display name to its scene name; empty when no scene matches.
    private fun getSceneTypeByName(name: String): String {
        // The components are taken by position: the second is compared and the third is returned.
        // onCommonScenesLoaded destructures the same two positions as name and code_name.
        scenes.forEach { (_, displayName, sceneCodeName) ->
            if (displayName == name) {
                return sceneCodeName
            }
        }
        return ""
    }

    /**
     * Grid items: one per common scene, in the order of scenes, followed by the add tile. Because
     * of this, a position below size - 1 indexes scenes directly.
     */
    private val sceneItems = ArrayList<CommonSceneAdapter.SceneItem>()
    /**
     * Names of the custom scenes from the SceneBean. Adding a new one is refused once it holds 20
     * entries.
     */
    private var supportScenes = ArrayList<String>()
    /**
     * 0 stands for automatic. For example, -65 becomes "-65 dBm", which parseRssiText turns back
     * into -65.
     */
    private fun formatRssi(value: Int): String {
        return if (value == 0) getString(R.string.auto) else "$value dBm"
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        // getRealMetrics counts the system bars, so the height covers the whole display.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        sceneGridAdapter = CommonSceneAdapter(this, null)
        tagsAdapter = CustomSceneAdapter(null)
        // The sheet starts off-screen because its y is set to the screen height. Its empty click
        // listener makes the root clickable, so taps on the sheet do not reach the views
        // underneath it.
        TagsGridBinding.inflate(layoutInflater, null, false).apply {
            root.setOnClickListener { }
            root.y = displayMetrics.heightPixels.toFloat()
            root.attachToActivity(this@RoamOptimizeActivity)
            tagsLayout.adapter = tagsAdapter
            gridView.setAdapter(sceneGridAdapter)
            // While a finger is down or moving, the parent scroll view is told not to intercept,
            // so the grid scrolls on its own. ACTION_UP releases it. Returning false lets the grid
            // still handle the event.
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
                    // For this one network type value, editing custom scenes is refused with a
                    // toast.
                    if (NetworkHelper.getInstance().networkType == 500000) {
                        ToastUtils.showToast(R.string.toast_router_wifi_cant_edit_custom_scene)

                    } else if (supportScenes.size >= 20) {
                            ToastUtils.showToast(R.string.home_custom_scene_max_hint)
                    } else {
                        InputDialog(this@RoamOptimizeActivity.mContext).apply {
                            setTitleRes(2131822970)
                            setInputTextAndHint(getString(R.string.home_custom_scene_hint), "")
                            // Text longer than 20 by DetectedDataValidation's measure shows a
                            // toast. The delete then cuts everything from ViewUtils.truncateIndex
                            // onward, keeping the field within the limit.
                            setInputChangeListener { s ->
                                if (DetectedDataValidation.getLength(s.toString()) > 20) {
                                    ToastUtils.showToast(getString(R.string.home_custom_scene_max_length))//超过最大长度
                                }
                                s.delete(
                                    ViewUtils.truncateIndex(20, s.toString()),
                                    s.length
                                )
                            }
                            setNoClickListener {
                                this.dismiss()
                            }
                            setYesClickListener {


                                // Rejects a name that already exists among the custom scenes, and
                                // also the add tile's own label.
                                if (supportScenes.contains(it) || it == getString(R.string.wlan_scene_bundle_list)) {
                                    ToastUtils.showToast(R.string.scene_name_invalid_space)
                                    setErrorState()
                                } else if (TextUtils.isEmpty(it.trim())) {
                                    ToastUtils.showToast(R.string.home_custom_scene_hint)
                                    setErrorState()
                                } else {
                                    presenter.addScene(it)
                                    dismiss()
                                }
                            }
                        }.show()
                    }
                } else {
                    // Positions match because sceneItems was built from scenes in the same order.
                    // The second and fourth components are the display name and the icon.
                    val (_, name, _, icon) = scenes[position]
                    // Choosing a grid scene clears the custom tag selection, so at most one of the
                    // two is selected when the start button is enabled.
                    sceneGridAdapter.selected = CommonSceneAdapter.SceneItem(name, icon)
                    sceneGridAdapter.setItems(sceneItems)
                    tagsAdapter.selectedScene = ""
                    tagsAdapter.setData(supportScenes)
                    updateStartButton()
                }
            }
            // Applies the sheet's choice to the main screen, then slides the sheet back down.
            // Choosing a scene alone changes nothing until this button is pressed.
            actionButton.setOnClickListener {
                // professional is true only when the grid has no selection and a tag name is set.
                professional = sceneGridAdapter.selected == null && !TextUtils.isEmpty(tagsAdapter.selectedScene)
                // For a grid choice, the display name is turned into the code name. For example,
                // an entry ("", "Office", "office_c", ...) gives sceneName "office_c". Otherwise
                // the tag text is used as is.
                sceneName = sceneGridAdapter.selected?.let {
                    getSceneTypeByName(it.name)
                } ?: tagsAdapter.selectedScene
                // For professional choices, the if and the short-circuit of || keep
                // selectSceneByName from being called, since a custom name has no common scene
                // entry.
                sceneType = if (professional) "C" else selectSceneByName(sceneName).scene_type.defaultIfEmpty(default = "C")
                hideRssi = professional || selectSceneByName(sceneName).access_rssi == 0

                binding.thirdRow.visibility = if (hideRssi) View.GONE else View.VISIBLE
                binding.fifthSelector.visibility = if (hideRssi) View.GONE else View.VISIBLE
                binding.sixthSelector.visibility = if (hideRssi) View.GONE else View.VISIBLE

                binding.textView5.text = sceneGridAdapter.selected?.name
                    ?: tagsAdapter.selectedScene
                binding.imageView.showView()
                Glide.with(this@RoamOptimizeActivity.mContext).load(if (professional) sceneBean.other_icon_blue  else selectSceneByName(sceneName).sceneIconBlue).into(binding.imageView)
                binding.secondSlider.apply {
                    // Both the value and the recommended value are reset to the scene default. The
                    // access slider is updated only for common scenes, whose access_rssi is known.
                    value = if (professional) sceneBean.rssi_default.toFloat() else selectSceneByName(sceneName).rssi_default.toFloat()
                    recommendValue = if (professional) sceneBean.rssi_default.toFloat() else selectSceneByName(sceneName).rssi_default.toFloat()
                }
                if (!professional) {
                    binding.firstSlider.apply {
                        value = selectSceneByName(sceneName).access_rssi.toFloat()
                        recommendValue= selectSceneByName(sceneName).access_rssi.toFloat()
                    }
                }
                // Hides the sheet by animating translationY from 0 to the screen height. textView5
                // opens it by animating the other way.
                ViewUtils.baseAnim(this.root,"translationY", 300, 0f,displayMetrics.heightPixels.toFloat()).start()
            }
            // Tapping the title closes the sheet without applying the choice.
            titleView.setOnClickListener {
                ViewUtils.baseAnim(this.root,"translationY", 300, 0f,displayMetrics.heightPixels.toFloat()).start()

            }
            // Stored before updateStartButton runs at the end of this block, because that method
            // and the textView5 animation both use sceneBinding.
            sceneBinding = this
            tagsAdapter.setOnItemChildClickListener { view, position ->
                if (view.id == R.id.ivClose) {
                    if (NetworkHelper.getInstance().networkType == 500000) {
                        ToastUtils.showToast(R.string.toast_router_wifi_cant_edit_custom_scene)
                        return@setOnItemChildClickListener
                    }
                    pendingScene = supportScenes[position]
                    presenter.applyScene(pendingScene)
                } else {
                    sceneGridAdapter.selected = null
                    sceneGridAdapter.setItems(sceneItems)
                    tagsAdapter.selectedScene = supportScenes[position]
                    tagsAdapter.setData(supportScenes)
                    updateStartButton()
                }
            }

        }
        updateStartButton()

    }

    /**
     * "Auto" gives 0 and "-65 dBm" gives -65. Any text that fails to parse also gives 0, so it is
     * saved the same way as automatic.
     */
    private fun parseRssiText(text: String): Int {
        return try {
            if(text == getString(R.string.auto)) 0 else text.trim().replace(" dBm", "").toInt()
        } catch (e: Exception) {
            0
        }
    }
    /**
     * Enabled when either a grid scene or a non-empty tag is selected. When disabled, the button
     * is dimmed to 0.4 alpha.
     */
    private fun updateStartButton(){
        val enabled = if(sceneGridAdapter.selected == null) tagsAdapter.selectedScene.isNotEmpty() else true
        sceneBinding.actionButton.alpha = if (enabled) 1f else 0.4f
        sceneBinding.actionButton.isEnabled = enabled
    }


    private fun bindListeners() {
        binding.apply {
            // Passes the device list under "plan_dev". Until onRoamConfigLoaded runs, this is the
            // empty list set at the field.
            textView8.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    this@RoamOptimizeActivity.toNextActivity(RoamSupportActivity::class.java,
                        Bundle().also { it.putSerializable("plan_dev", devices as Serializable) }
                    )
                }
            })
            setOnViewsClickListener(
                includedBinding.firstButton,
                includedBinding.secondText,
                actionButton,
                textView5,
                firstSelector,
                secondSelector,
                fourthSelector,
                thirdSelector,
                fifthSelector,
                sixthSelector,
            ) { view ->
                when (view) {
                    includedBinding.firstButton -> onBackPressedDispatcher.onBackPressed()
                    // Switches between simple and advanced mode. The label then names the mode a
                    // further tap would switch to.
                    includedBinding.secondText -> {
                        simpleMode = !simpleMode
                        includedBinding.secondText.text = if (simpleMode) getString(R.string.team_advance) else getString(R.string.simple)
                        contentLayout.setViewVisible(simpleMode)
                        secondRow.setViewVisible(!simpleMode)
                    }
                    textView5 -> {
                        ViewUtils.baseAnim(sceneBinding.root,"translationY", 300, displayMetrics.heightPixels.toFloat(),0f).start()
                            }
                    // Each selector's slider range comes from these bounds. fourthSelector uses
                    // the defaults of -75 to -55.
                    firstSelector -> showRssiSelectDialog(firstSelector, -100, -40)
                    secondSelector -> showRssiSelectDialog(secondSelector, -100, -40)
                    fourthSelector -> showRssiSelectDialog(fourthSelector)
                    thirdSelector -> showRssiSelectDialog(thirdSelector, -100, -40)
                    fifthSelector  -> showRssiSelectDialog(fifthSelector , -90, -60)
                    sixthSelector  -> showRssiSelectDialog(sixthSelector , -90, -60)
                    actionButton  -> {
                        // The save needs the router config to build the simple mode beans, so it
                        // stops with a toast until onRoamConfigLoaded has run.
                        if (!this@RoamOptimizeActivity::simpleRoam.isInitialized) {
                            ToastUtils.showToast(R.string.operation_failed_toast)
                            return@setOnViewsClickListener
                        }
                        showCustomConfigMsgDialog(R.string.modify_project_message)
                        val infoBean = ModifyProjectInfo(
                            projectBean.id,
                            projectBean.project_name,
                            sceneName,
                            "",
                            if (professional) 1 else 0,
                            0,
                            locations
                        )
                        // The presenter call is handed to timeFlow with MainScope and 2500, after
                        // the progress dialog has been shown.
                        timeFlow(MainScope(), 2500) {
                            presenter.setRoamConfig(
                                if (simpleMode) {
                                    RoamingBean(
                                        listOf(
                                            RssiBean(
                                                secondSlider.formattedValue.toInt(), if (thirdRow.visibility == View.VISIBLE) firstSlider.formattedValue.toInt() else  if (simpleRoam.rssi.size >0) simpleRoam.rssi[0].access_rssi else 0
                                            ),
                                            RssiBean(
                                                secondSlider.formattedValue.toInt(), if (thirdRow.visibility == View.VISIBLE) firstSlider.formattedValue.toInt() else  if (simpleRoam.rssi.size > 1) simpleRoam.rssi[1].access_rssi else 0
                                            )
                                        ), SafeRssi(
                                            simpleRoam.safe_rssi.band_safe_rssi,
                                            simpleRoam.safe_rssi.ap_safe_rssi,
                                            null ,sceneType
                                        ), 1
                                    )
                                } else {
                                    // Advanced mode reads every threshold from the selector texts,
                                    // so "Auto" is saved as 0. First with fifth, and second with
                                    // sixth, form the two band pairs. Fourth and third supply the
                                    // band and AP thresholds.
                                    RoamingBean(
                                        listOf(
                                            RssiBean(
                                                parseRssiText(firstSelector.valueText.toString()),
                                                parseRssiText(fifthSelector.valueText.toString())
                                            ),
                                            RssiBean(
                                                parseRssiText(secondSelector.valueText.toString()),
                                                parseRssiText(sixthSelector.valueText.toString())
                                            )
                                        ), SafeRssi(
                                            parseRssiText(fourthSelector.valueText.toString()),
                                            parseRssiText(thirdSelector.valueText.toString())
                                            ,null ,sceneType
                                        ), 2
                                    )
                                }, infoBean
                            )
                        }
                    }
                }

            }
        }
    }

    /**
     * Shows the project's stored icon and sceneName only while the image is not yet visible, so an
     * icon already shown by a scene callback is kept.
     */
    private fun refreshSceneViews() {
        if (!sceneBeanLoaded || !scenesLoaded) {
            return
        }
        binding.apply {
            if (imageView.visibility != View.VISIBLE) {
                imageView.showView()
                textView5.text = this@RoamOptimizeActivity.sceneName
                Glide.with(this@RoamOptimizeActivity.mContext).load(projectBean.scene_icon)
                    .into(imageView)
            }
            if (professional) {
                thirdRow.visibility = View.GONE
                fifthSelector.visibility = View.GONE
                sixthSelector.visibility = View.GONE
            }
        }
    }

    /**
     * Offers two choices: automatic, and a hint chosen by matching the sender's label. The
     * preselected index is 0 when the current text parses to 0. The second choice opens a slider
     * sheet only when profeRoam is set, and otherwise does nothing.
     */
    private fun showRssiSelectDialog(
        sender: CommonLabelSelectionView,
        minRssi: Int = -75,
        maxRssi: Int = -55
    ) {
        val values = listOf(
            getString(R.string.auto),
            when (sender.tvLabel.text.toString()) {
                getString(R.string.home_2_point_AP_wifi_24) -> getString(R.string.home_2G_recommended)
                getString(R.string.home_5_point_AP_wifi_5) -> getString(R.string.home_5G_recommended)
                getString(R.string.band_safe_rssi) -> getString(R.string.band_switch_safe_rssi_6g_hint)
                getString(R.string.ap_safe_rssi) -> getString(R.string.ap_safe_rssi_hint)
                getString(R.string.roam_ap_safe_rssi) -> getString(R.string.metwo_optimize_gate_roam_ap_safe_rssi_hint)
                getString(R.string.roam_band_safe_rssi) -> getString(R.string.metwo_optimize_gate_roam_band_safe_rssi_hint)
                else -> ""
            },
        )
        val dialog = SelectDialog(
            this,
            values,
            true,
            if (parseRssiText(sender.valueText.toString()) == 0) 0 else 1
        ).apply {
            setTitle(sender.tvLabel.text.toString())
            setCancelable(false)
            setFooterVisible(false)
            setChildItemClickListener { index, _, _ ->
                if(index == 0){
                    sender.setValueText(formatRssi(0))
                    hideDialog()
                }else if (this@RoamOptimizeActivity::profeRoam.isInitialized){
                    this@RoamOptimizeActivity.mContext.createBottomDialog { dialog ->
                        val binding = SliderItemBinding.inflate(this@RoamOptimizeActivity.layoutInflater, null, false)
                        // Picks a starting value by label from profeRoam. A list too short for the
                        // band falls back to maxRssi. For example, the 5G label with one rssi
                        // entry in secondSelector's call starts at -40.
                        val value: Float = when (sender.tvLabel.text.toString()) {
                            getString(R.string.home_2_point_AP_wifi_24) -> if (profeRoam.rssi.size <1) maxRssi.toFloat() else profeRoam.rssi[0].rssi_now.toFloat()
                            getString(R.string.home_5_point_AP_wifi_5) -> if (profeRoam.rssi.size <2) maxRssi.toFloat() else profeRoam.rssi[1].rssi_now.toFloat()
                            getString(R.string.band_safe_rssi) -> profeRoam.safe_rssi.band_safe_rssi.toFloat()
                            getString(R.string.ap_safe_rssi) -> profeRoam.safe_rssi.ap_safe_rssi.toFloat()
                            getString(R.string.roam_ap_safe_rssi) -> if (profeRoam.rssi.size <1) maxRssi.toFloat() else profeRoam.rssi[0].access_rssi.toFloat()
                            getString(R.string.roam_band_safe_rssi) -> if (profeRoam.rssi.size <2) maxRssi.toFloat() else profeRoam.rssi[1].access_rssi.toFloat()
                            else -> maxRssi.toFloat()
                        }

                        with(binding.sliderSelector) {
                            iclSliderBarBackground.indicatorColor =
                                ContextCompat.getColor(
                                    this@RoamOptimizeActivity.mContext,
                                    R.color.theme
                                )
                            minValue = minRssi.toFloat()
                            maxValue = maxRssi.toFloat()
                            // A non-zero value already shown on the selector takes priority over
                            // the value taken from profeRoam.
                            this.value = parseRssiText(sender.valueText.toString()).takeIf { it != 0 }?.toFloat() ?: value

                            decimalLimit = 0
                            tvMaxValue.text = formatRssi(maxValue.toInt())
                            tvMinValue.text = formatRssi(minValue.toInt())
                            binding.labelText.text = sender.tvLabel.text
                            binding.leftButton.setOnClickListener { dialog.dismiss() }
                            binding.iconImage.setOnClickListener { dialog.dismiss() }
                            // Confirming writes the rounded slider value back as "N dBm" and
                            // closes both the slider sheet and the choice dialog.
                            binding.rightButton.setOnClickListener {
                                dialog.dismiss()
                                sender.setValueText(formatRssi(formattedValue.toInt()))
                                this@apply.hideDialog()
                            }
                        }
                        return@createBottomDialog binding.root
                    }.show()
                }
            }
            setOnDismissListener {
                this@apply.hideDialog()
            }
        }
        dialog.showDialog()
    }

    override fun onRoamSwitchChanged(switchStatus: Int) {
    }


    /**
     * secondSlider is set only when two entries share the same non-zero rssi_now, because one
     * slider drives both bands. For example, [-65, -65] sets -65 and clears needsInitialRssi,
     * while [-65, -70] leaves the value for a scene default.
     */
    override fun onRoamConfigLoaded(config: RoamConfig) {
        devices = config.dev_list
        simpleRoam =  config.roaming_config
        if (simpleRoam.rssi!= null &&  simpleRoam.rssi.isNotEmpty()) {
            if (simpleRoam.rssi.size >= 2 && simpleRoam.rssi[0].rssi_now != 0 && simpleRoam.rssi[0].rssi_now == simpleRoam.rssi[1].rssi_now) {
                needsInitialRssi = false
                binding.secondSlider.value = simpleRoam.rssi[0].rssi_now.toFloat()
            }
        }
        if (simpleRoam.rssi.isNotEmpty()) {
            // A non-zero access_rssi in the first entry fixes firstSlider and stops the scene
            // defaults from overwriting it.
            if (simpleRoam.rssi[0].access_rssi != 0){
                needsInitialAccessRssi = false
                binding.firstSlider.value = simpleRoam.rssi[0].access_rssi.toFloat()
            }
        }
    }

    override fun onRoamConfigSaved(config: RoamConfig) {
        profeRoam = config.roaming_config
    }

    /**
     * Resets the grid to just the add tile until the common scenes arrive.
     */
    override fun onRoamStatusLoaded(status: Int) {
        sceneItems.clear()
        sceneItems.add(CommonSceneAdapter.SceneItem(getString(R.string.wlan_scene_bundle_list) , ""))
        sceneGridAdapter.setItems(sceneItems)
    }


    /**
     * Stores the custom scenes and shows firstIndicator only when there are any. When the
     * project's scene is one of them and professional is set, the main screen shows that tag's
     * icon and default and preselects the tag.
     */
    override fun onSceneSelected(sceneBean: SceneBean) {
        sceneBeanLoaded = true

        this.sceneBean = sceneBean
        supportScenes = sceneBean.support_sence as ArrayList<String>
        sceneBinding.firstIndicator.setViewVisible(supportScenes.isNotEmpty())
        if (supportScenes.contains(sceneName) && professional) {
            hideRssi = true
            binding.apply {
                sceneType  = "C"
                thirdRow.visibility = if (hideRssi) View.GONE else View.VISIBLE
                fifthSelector.visibility = if (hideRssi) View.GONE else View.VISIBLE
                sixthSelector.visibility = if (hideRssi) View.GONE else View.VISIBLE

                // Only the first default to arrive sets the slider value. The recommended value is
                // updated every time.
                if(needsInitialRssi) {
                    needsInitialRssi = false
                    secondSlider.value = sceneBean.rssi_default.toFloat()
                }
                secondSlider.recommendValue = sceneBean.rssi_default.toFloat()
                imageView.setViewInvisible(sceneBean.other_icon_blue.isEmpty())
                Glide.with(this@RoamOptimizeActivity.mContext).load(sceneBean.other_icon_blue)
                    .into(imageView)
                textView5.text = sceneName
                tagsAdapter.selectedScene = sceneName
            }
        }
        tagsAdapter.setData(supportScenes)
        updateStartButton()
        refreshSceneViews()
    }

    /**
     * -1 takes the failure path and only hides the progress dialog. Any other value is formatted
     * into the success message, which is shown for 1500 ms before delayFinish(2000).
     */
    override fun onRoamDelayChanged(delay: Int) {
        if (delay != -1) {
            showCustomFinishDialog(
                getString(R.string.metwo_optimize_gate_roam_save_success_hint, delay),
                R.drawable.successful,
                1500,
                TimeUnit.MILLISECONDS
            )
            delayFinish(2000)
        } else
            hideConfigDialog()
    }

    override fun createPresenter(): RoamOptimizePresenter = RoamOptimizePresenter(this)
    /**
     * Rebuilds the grid from scenes in order and then appends the add tile. For a non-professional
     * project, the entry whose code name equals sceneName supplies the type, the row visibility,
     * the defaults (once) and the grid selection.
     */
    override fun onCommonScenesLoaded(scenes: Collection<CommonSceneResponse.CommonScene>) {
        scenesLoaded = true
        this.scenes = scenes as ArrayList<CommonSceneResponse.CommonScene>
        sceneItems.clear()
        this.scenes.forEach { commonScene ->
            val (_, name, code_name, scene_img_blue, scene_type, rssi_default, _, access_rssi) = commonScene
            if (code_name == sceneName && !professional) {
                sceneType = scene_type.defaultIfEmpty(default = "C")
                hideRssi = access_rssi == 0
                binding.apply {
                    thirdRow.visibility = if (hideRssi) View.GONE else View.VISIBLE
                    fifthSelector.visibility = if (hideRssi) View.GONE else View.VISIBLE
                    sixthSelector.visibility = if (hideRssi) View.GONE else View.VISIBLE

                    if(needsInitialRssi) {
                        needsInitialRssi = false
                        secondSlider.value = rssi_default.toFloat()
                    }
                    if(needsInitialAccessRssi) {
                        needsInitialAccessRssi = false
                        firstSlider.value = access_rssi.toFloat()
                    }
                    secondSlider.recommendValue = rssi_default.toFloat()
                    firstSlider.recommendValue = access_rssi.toFloat()
                    textView5.text = name
                    imageView.setViewInvisible(scene_img_blue.isEmpty())
                    Glide.with(this@RoamOptimizeActivity.mContext).load(scene_img_blue)
                        .into(imageView)
                }
                sceneGridAdapter.selected = CommonSceneAdapter.SceneItem(name, scene_img_blue)
            }
            sceneItems.add(CommonSceneAdapter.SceneItem(name, scene_img_blue))
        }
        sceneItems.add(CommonSceneAdapter.SceneItem(getString(R.string.wlan_scene_bundle_list) , ""))
        sceneGridAdapter.setItems(sceneItems)
        refreshSceneViews()
    }

    /**
     * The content view is installed by the binding field.
     */
    override fun getContentViewResId(): Int  = R.layout.activity_anyoptimize

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_F2)
        projectBean = LocalDbManager.getInstance().getProjectBean(PrefsStore.getCurManageProjectId())
        sceneName = projectBean.type
        professional = projectBean.type_flag == 1
        projectBean.location.forEach {
            locations.add(it)
        }
        val extras = intent.extras

        if (extras != null) {
            // With key_select_gate true, firstRow is hidden. Without extras, the row keeps its
            // layout visibility.
            val selectGate = extras.getBoolean("key_select_gate", false)
            binding.firstRow.setViewVisible(!selectGate)
        }

        binding.includedBinding.firstText.text = getString(R.string.home_smart_roaming_switch)
        binding.includedBinding.secondText.apply {
            showView()
            isEnabled = true
            text = getString(R.string.team_advance)
            setTextColor(ContextCompat.getColor(this@RoamOptimizeActivity.mContext, R.color.theme))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.setting_add, 0, 0, 0)
        }
        binding.textView4.text = "${getString(R.string.band_switch_safe_rssi_6g)}\n(-100dBm)"
        binding.textView2.text = "${getString(2131823177)}\n(-40dBm)"
        binding.secondSlider.apply {
            tvMaxValue.configureTextView()
            tvMinValue.configureTextView()
            minValue = -100f
            maxValue = -40f
            value = -60f
            recommendValue = -60f
            textRecommend.showView()
            iclSliderBarBackground.indicatorColor =
                ContextCompat.getColor(
                    this@RoamOptimizeActivity.mContext,
                    R.color.theme
                )
        }
        binding.textView3.text = "-90dBm"
        binding.textView1.text = "-60dBm"
        binding.firstSlider.apply {
            tvMaxValue.configureTextView()
            tvMinValue.configureTextView()
            minValue = -90f
            maxValue = -60f
            value = -80f
            recommendValue = -80f
            textRecommend.showView()
            iclSliderBarBackground.indicatorColor =
                ContextCompat.getColor(
                    this@RoamOptimizeActivity.mContext,
                    R.color.theme
                )
        }

        setupViews()
        bindListeners()
    }

    override fun onErrorCode(errorCode: Int) {
        // An error reply triggers a reload of the current scene.
        presenter.loadCurrentScene()
    }

    /**
     * Runs after a deletion request. If the deleted scene is the project's own scene, professional
     * is set to true. If it was the selected tag, that selection is cleared before the reload.
     */
    override fun onSsidChanged(scene: String) {
        if(pendingScene == sceneName){
            professional = true
        }
        if(pendingScene == tagsAdapter.selectedScene) tagsAdapter.selectedScene = ""
        updateStartButton()
        presenter.loadCurrentScene()
    }

    override fun onChange(t: RealmResults<ProjectBean>) {
    }

    override fun onChannelChanged(channel: Int) {
        presenter.loadCurrentScene()
    }

    /**
     * The parameter shadows the field: the returned name becomes the selected tag and the grid
     * selection is cleared, but the field sceneName is left as it was.
     */
    override fun onPasswordChanged(sceneName: String) {
        tagsAdapter.selectedScene = sceneName
        sceneGridAdapter.selected = null
        sceneGridAdapter.setItems(sceneItems)
        updateStartButton()
        presenter.loadCurrentScene()
    }
}
