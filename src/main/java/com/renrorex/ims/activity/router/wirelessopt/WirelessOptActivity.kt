/*
 * Drives the wireless optimization screen for the project currently under management: the user
 * picks a scene, a plan mode, a roaming mode and a device range, then starts optimization through
 * the presenter. Each onResume rereads the project from LocalDbManager, clears the two scene load
 * flags and asks the presenter for common scenes, the maintain list and custom scene info. The
 * replies arrive through the WirelessOptView callbacks, which fill the shared fields (sceneName,
 * isCustomScene, sceneType, feature, selectedDevices) and redraw the views. The scene panel and
 * the device chooser are overlays attached to the activity; they are parked one screen height
 * below the top and slid in and out with translationY. Clicks the activity does not handle itself
 * go to ActionClickListener together with this activity.
 */
package com.renrorex.ims.activity.router.wirelessopt

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.db.LocalDbManager
import app.db.PrefsStore
import app.util.HighlightTextBuilder
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.addproject.AddProjectActivity
import com.renrorex.ims.activity.ralvorio.ClickHelper
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.CommonSceneResponse
import com.renrorex.ims.network.bean.ResultLog
import com.renrorex.ims.network.bean.TimeRuleResp
import com.renrorex.ims.network.bean.project.ProjectBean
import com.renrorex.ims.network.bean.project.SceneBean
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ChooseDevLayout
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.ToastUtils
import databinding.ActivityWirelessOptBinding
import databinding.DialogChooseRangeBinding
import app.ui.binding.EditFormBinding2
import databinding.LayoutSceneSelectBinding
import util.attachToActivity
import util.createBottomDialog
import util.defaultIfEmpty
import util.setViewVisible
import util.showView
import io.realm.RealmChangeListener
import io.realm.RealmResults
import kotlinx.coroutines.Job
import java.util.Locale

class WirelessOptActivity : BaseActivity<WirelessOptPresenter>(), WirelessOptView, RealmChangeListener<RealmResults<ProjectBean>> {
    /**
     * Binds to the first child of the window's content view, so it can only be read after the
     * layout has been inflated; the synchronized lazy creates the binding once and reuses it.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityWirelessOptBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    /**
     * Filled by getRealMetrics in initSceneLayout and initChooseDev; heightPixels is the
     * off-screen position that both overlays start at and slide back to.
     */
    val displayMetrics = DisplayMetrics()
    var timeRule: TimeRuleResp?=null
    val locations = mutableListOf<String>()
    /**
     * Grid rows: one item per common scene in server order, plus one trailing "edit user scene"
     * item. Every position before the last therefore lines up with the same index in commonScenes,
     * and the last position opens the add dialog.
     */
    private val sceneItems = arrayListOf<AddProjectActivity.CommonSceneAdapter.SceneItem>()
    private lateinit var mTagsAdapter: AddProjectActivity.CustomSceneAdapter
    lateinit var mSceneBinding: LayoutSceneSelectBinding
    /**
     * Names of the user's custom scenes taken from SceneBean.support_sence; the add dialog refuses
     * to open once there are 20.
     */
    private var supportScenes = arrayListOf<String>()
    private lateinit var mSceneGridAdapter: AddProjectActivity.CommonSceneAdapter
    private lateinit var mSceneBean: SceneBean
    /**
     * Reset in onResume and set by onSceneInfo; refreshSceneView does nothing until this flag and
     * scenesLoaded are both true.
     */
    private var sceneBeanLoaded=false
    /**
     * True when the project's type_flag is 1, or when confirm in the scene panel is pressed with a
     * custom tag chosen and no grid item chosen.
     */
    var isCustomScene = false
    /**
     * Name of the custom scene sent for deletion; onDeleteSceneSuccess compares it against the
     * current scene and the selected tag.
     */
    private var selectedScene = ""
    /**
     * For a common scene this holds the scene key (see getSceneKey), not the display name; for a
     * custom scene it holds the name. onResume sets it from the project's type.
     */
    var sceneName = ""
    var logs: MutableList<ResultLog> = mutableListOf()
    lateinit var mLogInfo: ResultLog
    lateinit var mProjectBean: ProjectBean
    var apDevices: MutableList<MaintainListResp.MaintainBean> = mutableListOf()
    /**
     * True when at least one AP has manageMode 1, status 1, ver_type of 4 or more and
     * cloud_rf_optimize_support 1; it gates the device selector and the start button.
     */
    var hasOptimizableDevice=false
    var isAllDevices=true
    /**
     * When this is empty and isAllDevices is true, the range means every device; otherwise it
     * holds the chosen subset.
     */
    var selectedDevices: MutableList<MaintainListResp.MaintainBean> = mutableListOf()
    private lateinit var chooseDevLayout: ChooseDevLayout<MaintainListResp.MaintainBean>
    /**
     * "C" unless a chosen common scene says otherwise; type "A" hides the scene feature cards and
     * forces feature to 0.
     */
    var sceneType="C"
    private var commonScenes =arrayListOf<CommonSceneResponse.CommonScene>()
    private var scenesLoaded=false
    /**
     * 1 for the flat card, 2 for the cross card, 0 for a type "A" scene; onTimeRule can overwrite
     * it with the server's value. Read through getOptFeature.
     */
    var feature=0
    /**
     * 0 when the roaming card is chosen, 1 when the cover card is chosen.
     */
    var roamingState=0
    private var job: Job? = null

    @SuppressLint("SetTextI18n")
    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.colorPrimary)
        mProjectBean = LocalDbManager.getInstance().getProject(PrefsStore.getCurManageProjectId())
        mProjectBean.location.forEach {
            locations.add(it)
        }
        initTitle()
        getViewBinding().apply {
            // Left-aligns the title and description text of all four option cards.
            arrayOf(tvFlatTitle, tvFlatDesc, tvCoverTitle, tvCoverDesc, tvCrossTitle, tvCrossDesc, tvRoamingTitle, tvRoamingDesc)
                .forEach { it.gravity = Gravity.START }
            // Stack the option cards vertically
            ConstraintSet().apply {
                clone(llSceneFeature)
                // Pins the flat card's end to the parent so it spans the whole width.
                connect(iclFlatBg.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(llSceneFeature)
            }
            // Each block clones the layout as it is now, so the change applied by the block before
            // it is kept.
            ConstraintSet().apply {
                clone(llSceneFeature)
                connect(iclCrossBg.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ViewUtils.dpToPx(mContext, 0f))
                // Places the cross card under the flat card with an 8 dp gap.
                connect(iclCrossBg.id, ConstraintSet.TOP, iclFlatBg.id, ConstraintSet.BOTTOM, ViewUtils.dpToPx(mContext, 8f))
                applyTo(llSceneFeature)
            }
            ConstraintSet().apply {
                clone(llRoamingFeature)
                connect(iclRoamingBg.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(llRoamingFeature)
            }
            // Same stacking for the roaming group: the cover card goes under the full-width
            // roaming card with an 8 dp gap.
            ConstraintSet().apply {
                clone(llRoamingFeature)
                connect(iclCoverBg.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ViewUtils.dpToPx(mContext, 0f))
                connect(iclCoverBg.id, ConstraintSet.TOP, iclRoamingBg.id, ConstraintSet.BOTTOM, ViewUtils.dpToPx(mContext, 8f))
                applyTo(llRoamingFeature)
            }
        }
        // Order matters: initListeners and the callbacks read mSceneBinding and chooseDevLayout,
        // which are lateinit and assigned in these two calls.
        initSceneLayout()
        initChooseDev()
        initListeners()
        // Defaults before any time rule arrives: flat card (feature 1) and roaming card
        // (roamingState 0).
        selectPlanMode(true)
        selectRoamingMode(true)
    }

    private fun initTitle() {
        getViewBinding().layoutTitle.tvTitle.text=getString(R.string.text_wireless_opt)
        getViewBinding().layoutTitle.btnMenu.apply {
            showView(this)
            isEnabled=true
            setImageResource(R.mipmap.icon_wireless_opt_log)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSceneLayout() {
        // Real metrics include the system bars, so heightPixels puts the panel fully below the
        // visible screen.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        mSceneGridAdapter= AddProjectActivity.CommonSceneAdapter(this, null)
        mTagsAdapter= AddProjectActivity.CustomSceneAdapter(null)
        val tags = LayoutSceneSelectBinding.inflate(this.layoutInflater, null, false)
        // An empty listener consumes taps on the panel so they do not fall through to the screen
        // beneath it.
        tags.root.setOnClickListener { }
        // The panel starts hidden below the screen; tapping textScene animates translationY from
        // heightPixels to 0 to show it.
        tags.root.y=displayMetrics.heightPixels.toFloat()
        attachToActivity(tags.root,this)
        tags.tflTags.adapter = mTagsAdapter
        tags.gvScene.adapter=mSceneGridAdapter
        // The grid sits inside svScene. While a gesture is in progress the scroll view is told not
        // to intercept it, and on ACTION_UP it is released. Returning false lets the grid still
        // handle the touch.
        tags.gvScene.setOnTouchListener{v,event->
            tags.svScene.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
            false
        }
        tags.gvScene.setOnItemClickListener { p, view, position, id ->
            // The last grid item adds a custom scene
            if (position == sceneItems.size - 1) {
                // The add dialog is refused with a toast when NetworkHelper reports a role of
                // 500000.
                if (NetworkHelper.getInstance().getRole() == 500000) {
                    ToastUtils.showToast(R.string.scene_click_toast)
                    return@setOnItemClickListener
                }
                if (supportScenes.size>=20){
                    ToastUtils.showToast(R.string.scena_max_tip)
                    return@setOnItemClickListener
                }
                // Dialog for naming a new custom scene; the name is length-limited as it is typed
                // and checked when it is confirmed.
                val inputDialog= InputDialog(mContext)
                inputDialog.setTitleRes(R.string.proj_add_scene)
                inputDialog.setInputTextAndHint(getString(R.string.proj_scena_config_content), "")
                inputDialog.setInputChangeListener { charSequence ->
                    if (DetectedDataValidation.getLength(charSequence.toString()) > 20) {
                        ToastUtils.showToast(getString(R.string.proj_scena_length_err_tip))
                    }
                    // Input is cut to 20 units as measured by ViewUtils.findCutIndex. The toast
                    // warns when the text ran over, but the truncation runs on every change.
                    charSequence.delete(ViewUtils.truncateIndex(20,charSequence.toString()),charSequence.length)
                }
                inputDialog.setNoClickListener { inputDialog.dismiss() }
                inputDialog.setYesClickListener { s ->
                    if (supportScenes.contains(s) || s == getString(R.string.edit_user_scene)) {
                        ToastUtils.showToast(R.string.scena_repeat)
                        inputDialog.setInputText("")
                    } else {
                        // Rejects names made only of spaces or control characters; the trim
                        // predicate drops every character up to ' '.
                        if (TextUtils.isEmpty(s.trim { it <= ' ' })) {
                            ToastUtils.showToast(R.string.proj_scena_config_content)
                            inputDialog.setInputText("")
                        } else {
                            // The result comes back in onAddSceneSuccess or onAddSceneFailed; both
                            // refetch the scene info, which rebuilds the tag list.
                            presenter.addScene(s)
                            inputDialog.dismiss()
                        }
                    }
                    // The listener has to return Unit, and the if/else above would otherwise be
                    // the last expression.
                    Unit
                }
                inputDialog.show()
                return@setOnItemClickListener
            }
            // Relies on sceneItems matching commonScenes index for index; the destructuring takes
            // the name (second component) and the icon (fourth component).
            val (_, sceneName, _, sceneIcon) = commonScenes[position]
            // Choosing a grid scene clears the custom tag selection, so only one source is ever
            // selected when confirm is pressed.
            mSceneGridAdapter.selected = AddProjectActivity.CommonSceneAdapter.SceneItem(
                    sceneName,
                    sceneIcon
                )
            mSceneGridAdapter.setItems(sceneItems)
            mTagsAdapter.selectedScene = ""
            mTagsAdapter.setData(supportScenes)
            refreshConfirmButton()
        }
        tags.btnConfirm.setOnClickListener {
            // A common scene is stored by its key, which getSceneKey looks up from the display
            // name; a custom scene is stored by its name.
            val item = if (mSceneGridAdapter.selected != null) {
                getSceneKey(mSceneGridAdapter.selected!!.name)
            } else {
                mTagsAdapter.selectedScene
            }
            // Custom only when no grid item is selected and a tag is; refreshConfirmButton keeps
            // confirm disabled unless one of the two is chosen.
            isCustomScene=mSceneGridAdapter.selected == null && !TextUtils.isEmpty(mTagsAdapter.selectedScene)
            sceneName=item
            // A common scene takes scene_type from the matching entry, with an empty value
            // becoming "C"; a custom scene is always "C".
            sceneType=if(!isCustomScene) {
                val s= (commonScenes.firstOrNull { it.sceneName==sceneName } as CommonSceneResponse.CommonScene).scene_type
                defaultIfEmpty(s,"C")
            }else{
                "C"
            }
            // Shows the display name, while sceneName keeps the key for common scenes.
            getViewBinding().textScene.text =  if(mSceneGridAdapter.selected != null) mSceneGridAdapter.selected!!.name  else mTagsAdapter.selectedScene
            showView(getViewBinding().imageScene)
            // A common scene with scene_type "A" gives feature 0 and hides both tvSceneFeature and
            // llSceneFeature; any other choice shows them and leaves feature as it was.
            val isA = !isCustomScene && "A" == sceneType
            if(isA)feature=0
            getViewBinding().tvSceneFeature.visibility = if(isA) View.GONE else View.VISIBLE
            getViewBinding().llSceneFeature.visibility = if(isA) View.GONE else View.VISIBLE
            // The blue icon of the matching common scene, or SceneBean's other_icon_blue for a
            // custom scene.
            Glide.with(mContext)
                .load(if (!isCustomScene) (commonScenes.firstOrNull { it.sceneName==sceneName } as CommonSceneResponse.CommonScene).sceneIconBlue else mSceneBean.other_icon_blue)
                .into(getViewBinding().imageScene)
            // Slides the panel back below the screen over 300 ms; it stays attached and is only
            // moved out of view.
            ViewUtils.baseAnim(tags.root, "translationY", 300, 0f, displayMetrics.heightPixels.toFloat())
                .start()
        }
        tags.ivClose.setOnClickListener {
            ViewUtils.baseAnim(tags.root,"translationY",300,0f,displayMetrics.heightPixels.toFloat())
                .start()
        }
        mSceneBinding = tags
        // The delete child sends a deletion request; any other child makes that tag the only
        // selection.
        mTagsAdapter.setOnItemChildClickListener { view, pos ->
            if (view.id == R.id.view_delete) {
                if (NetworkHelper.getInstance().getRole() == 500000) {
                    ToastUtils.showToast(R.string.scene_click_toast)
                    return@setOnItemChildClickListener
                }
                // Remembered here so onDeleteSceneSuccess can tell whether the current or selected
                // scene was the one removed.
                selectedScene = supportScenes[pos]
                presenter.deleteScene(selectedScene)
            } else {
                mSceneGridAdapter.selected = null
                mSceneGridAdapter.setItems(sceneItems)
                mTagsAdapter.selectedScene = supportScenes[pos]
                mTagsAdapter.setData(supportScenes)
                refreshConfirmButton()
            }
        }
        refreshConfirmButton()
    }

    /**
     * Linear search of commonScenes by display name that returns the third component, the key;
     * returns "" when no name matches.
     */
    private fun getSceneKey(sName:String):String{
        commonScenes.forEach { item->
            val (_, name, key) = item
            if(name ==sName){
                return key
            }
        }
        return ""
    }

    /**
     * Confirm is enabled at full opacity only when a grid scene is selected or a custom tag name
     * is non-empty; otherwise it is dimmed to 0.4 and disabled.
     */
    private fun refreshConfirmButton() {
        val enable = if (mSceneGridAdapter.selected != null) {
            true
        } else {
            mTagsAdapter.selectedScene.isNotEmpty()
        }
        mSceneBinding.btnConfirm.alpha = if (enable) 1f else 0.4f
        mSceneBinding.btnConfirm.isEnabled = enable
    }

    private fun initListeners() {
        getViewBinding().apply {
            ClickHelper.setOnClickListeners(layoutTitle.btnMenu, textScene, rlTiming, btnStart, layoutLast) { view ->
                when (view) {
                    textScene -> {
                        ViewUtils.baseAnim(mSceneBinding.root, "translationY", 300, displayMetrics.heightPixels.toFloat(), 0f)
                            .start()
                    }
                    // mLogInfo is assigned in onOptLogs before layoutLast is made visible there.
                    layoutLast -> {
                        val bundle = Bundle()
                        bundle.putSerializable("log_info", mLogInfo)
                        toNextActivity(OptDetailActivity::class.java, bundle)
                    }
                    else -> ActionClickListener(this, this@WirelessOptActivity)(view!!)
                }
            }
            ClickHelper.setOnViewsClickListener(layoutTitle.btnBack, btnCheck, csvChooseDev, iclFlatBg, iclCrossBg, iclCoverBg, iclRoamingBg) { view ->
                when (view) {
                    layoutTitle.btnBack -> finish()
                    // Opens the range dialog (all devices or a chosen subset) for the device
                    // selector.
                    csvChooseDev -> showSceneDialog(csvChooseDev)
                    iclFlatBg -> selectPlanMode(true)
                    iclCrossBg -> selectPlanMode(false)
                    iclCoverBg -> selectRoamingMode(false)
                    iclRoamingBg -> selectRoamingMode(true)
                }
            }
        }
    }

    /**
     * The two roaming cards are exclusive: the chosen one gets the selected indicator colour, the
     * primary word colour and the check mark, and the other card gets the plain styling.
     */
    fun selectRoamingMode(isProj:Boolean){
        roamingState=if (isProj) 0 else 1
        getViewBinding().apply {
            iclRoamingBg.indicatorColor = (
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (isProj) R.color.colorSelected else R.color.colorPrimary
                )
            )
            tvRoamingTitle.setTextColor(
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (isProj) R.color.colorPrimaryWord else R.color.colorSecondWord
                )
            )
            ivRoamingChecked.setViewVisible(isProj)
            iclCoverBg.indicatorColor = (
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (!isProj) R.color.colorSelected else R.color.colorPrimary
                )
            )
            tvCoverTitle.setTextColor(
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (!isProj) R.color.colorPrimaryWord else R.color.colorSecondWord
                )
            )
            ivCoverChecked.setViewVisible(!isProj)
        }
    }

    /**
     * Same exclusive styling for the flat and cross cards; true stores feature 1 and false stores
     * 2.
     */
    fun selectPlanMode(isPlan:Boolean){
        feature=if (isPlan) 1 else 2
        getViewBinding().apply {
            iclFlatBg.indicatorColor = (
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (isPlan) R.color.colorSelected else R.color.colorPrimary
                )
            )
            tvFlatTitle.setTextColor(
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (isPlan) R.color.colorPrimaryWord else R.color.colorSecondWord
                )
            )
            ivFlatChecked.setViewVisible(isPlan)
            iclCrossBg.indicatorColor = (
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (!isPlan) R.color.colorSelected else R.color.colorPrimary
                )
            )
            tvCrossTitle.setTextColor(
                ContextCompat.getColor(
                    this@WirelessOptActivity,
                    if (!isPlan) R.color.colorPrimaryWord else R.color.colorSecondWord
                )
            )
            ivCrossChecked.setViewVisible(!isPlan)
        }
    }

    override fun getContentViewResId(): Int = R.layout.fragment_wireless_opt

    override fun createPresenter(): WirelessOptPresenter = WirelessOptPresenter(this)

    private fun getViewBinding(): ActivityWirelessOptBinding = binding

    /**
     * Public accessor for the presenter, which other classes can use.
     */
    fun getPresenter(): WirelessOptPresenter = presenter

    /**
     * A null response keeps the previous apDevices and flag. Otherwise only "ap" devices are kept,
     * and the flag becomes true at the first AP that meets all four optimization conditions.
     */
    override fun onDeviceList(resps: MaintainListResp?) {
        resps?.let {
            apDevices.clear()
            hasOptimizableDevice=false
            it.result.forEach {
                if("ap"==it.devType){
                    apDevices.add(it)
                    if(!hasOptimizableDevice&&it.manageMode==1&&it.status==1&&it.ver_type>=4&&it.cloud_rf_optimize_support==1){
                        hasOptimizableDevice=true
                    }
                }
            }
        }
        // Re-matches an earlier selection against the fresh list. The conditions are tested on the
        // old objects, and matching sn values then pick the new objects. For example, if A (status
        // 1) and B (status 0) were selected, only the fresh A is kept, provided it is still in
        // apDevices.
        if(selectedDevices.isNotEmpty()){
            val snes= selectedDevices.filter {
                it.manageMode==1&&it.status==1&&it.ver_type>=4&&it.cloud_rf_optimize_support==1
            }.map {
                it.sn
            } as MutableList<String>
            selectedDevices.clear()
            selectedDevices.addAll(
                apDevices.filter {
                    snes.contains(it.sn)
                }
            )
        }
        // With no optimizable AP, the selector is dimmed to 0.4 and disabled, and start is
        // disabled.
        getViewBinding().csvChooseDev.tvValue.alpha =if(hasOptimizableDevice) 1f else 0.4f
        getViewBinding().csvChooseDev.ivNext.alpha =if(hasOptimizableDevice) 1f else 0.4f
        getViewBinding().csvChooseDev.isEnabled=hasOptimizableDevice
        getViewBinding().btnStart.isEnabled=hasOptimizableDevice
        if(hasOptimizableDevice) {
            chooseDevLayout.updateItems(apDevices)
            // Shows "all devices", or the device label followed by the count, for example "(3)"
            // when three are selected.
            getViewBinding().csvChooseDev.setValueText(
                if (isAllDevices) getString(R.string.all_device)
                else getString(R.string.device_name)+"(${selectedDevices.size})"
            )
        }else{
            getViewBinding().csvChooseDev.setValueText(getString(R.string.no_device_can_opt))
        }
    }

    /**
     * With no common scenes the grid holds only the add item, so position 0 opens the add dialog.
     */
    override fun onCommonScenesFailed(code: Int) {
        sceneItems.clear()
        sceneItems.add(
            AddProjectActivity.CommonSceneAdapter.SceneItem(getString(R.string.edit_user_scene), "")
        )
        mSceneGridAdapter.setItems(sceneItems)
    }

    /**
     * Rebuilds the grid from the server list. When a key equals the project's sceneName and the
     * scene is not custom, that entry sets sceneType, the label and the icon, and it is
     * preselected in the grid.
     */
    override fun onCommonScenes(scenes: Collection<CommonSceneResponse.CommonScene>) {
        scenesLoaded=true
        commonScenes= scenes as ArrayList<CommonSceneResponse.CommonScene>
        sceneItems.clear()
        commonScenes.forEach {
            val (_, sceneName, sceneKey, sceneIcon, type) = it
            if(sceneKey==this.sceneName&&!isCustomScene) {
                sceneType=defaultIfEmpty(type,"C")
                getViewBinding().textScene.text = sceneName
                val imageScene = getViewBinding().imageScene
                imageScene.setViewVisible(!(sceneIcon.isEmpty()))
                Glide.with(mContext).load(sceneIcon).into(imageScene)
                mSceneGridAdapter.selected = AddProjectActivity.CommonSceneAdapter.SceneItem(sceneName, sceneIcon)
            }
            sceneItems.add(AddProjectActivity.CommonSceneAdapter.SceneItem(sceneName, sceneIcon))
        }
        // The trailing add item is appended last so it stays at index sceneItems.size - 1.
        sceneItems.add(
            AddProjectActivity.CommonSceneAdapter.SceneItem(getString(R.string.edit_user_scene), "")
        )
        mSceneGridAdapter.setItems(sceneItems)
        refreshSceneView()
    }


    /**
     * Holds the user's custom scenes. The panel's custom section is shown only when there is at
     * least one, and a custom project scene found in the list gets other_icon_blue as its icon and
     * is preselected as a tag.
     */
    override fun onSceneInfo(scene: SceneBean) {
        sceneBeanLoaded=true
        mSceneBean=scene
        supportScenes= mSceneBean.support_sence as ArrayList<String>
        mSceneBinding.iclCustomScene.setViewVisible(supportScenes.isNotEmpty())
        if(supportScenes.contains(sceneName)&&isCustomScene){
            val imageScene = getViewBinding().imageScene
            imageScene.setViewVisible(!(mSceneBean.other_icon_blue.isEmpty()))
            Glide.with(mContext).load(mSceneBean.other_icon_blue).into(imageScene)
            getViewBinding().textScene.text = sceneName
            mTagsAdapter.selectedScene = sceneName
        }
        mTagsAdapter.setData(supportScenes)
        refreshConfirmButton()
        refreshSceneView()
    }

    /**
     * Runs once both scene replies have arrived, in either order. It applies the type "A" rule
     * and, if neither reply has made imageScene visible, falls back to the project's own
     * scene_icon with sceneName as the text.
     */
    private fun refreshSceneView(){
        if(scenesLoaded&&sceneBeanLoaded){
            val isA = !isCustomScene && "A" == sceneType
            if(isA)feature=0
            getViewBinding().tvSceneFeature.visibility = if(isA) View.GONE else View.VISIBLE
            getViewBinding().llSceneFeature.visibility = if(isA) View.GONE else View.VISIBLE
            if(getViewBinding().imageScene.visibility==View.VISIBLE)return
            showView(getViewBinding().imageScene)
            getViewBinding().textScene.text =sceneName
            Glide.with(mContext)
                .load(mProjectBean.scene_icon)
                .into(getViewBinding().imageScene)
        }
    }

    // The cycle is a comma separated list of weekdays, 0 being Sunday
    private fun formatCycle(cycle: String): String {
        // Exactly seven non-empty entries give "every day". Otherwise each digit is checked as a
        // substring, Monday first and Sunday last, and the names are joined with two spaces:
        // "1,3,0" becomes Monday, Wednesday, Sunday.
        if (cycle.split(",").filter { it.isNotEmpty() }.size == 7) {
            return getString(R.string.every_day)
        }
        val days = mutableListOf<String>()
        if (cycle.contains("1")) days.add(getString(R.string.week_monday))
        if (cycle.contains("2")) days.add(getString(R.string.week_tuesday))
        if (cycle.contains("3")) days.add(getString(R.string.week_wednesday))
        if (cycle.contains("4")) days.add(getString(R.string.week_thursday))
        if (cycle.contains("5")) days.add(getString(R.string.week_friday))
        if (cycle.contains("6")) days.add(getString(R.string.week_saturday))
        if (cycle.contains("0")) days.add(getString(R.string.week_sunday))
        return days.joinToString("  ")
    }

    /**
     * Fills the mode cards and the timing row from the saved rule; a null rule is stored but
     * changes no view.
     */
    @SuppressLint("SetTextI18n")
    override fun onTimeRule(timeRule: TimeRuleResp?) {
        this.timeRule=timeRule
        timeRule?.let {
            getViewBinding().apply {
                // A feature of 1 or less selects the flat card and anything higher selects the
                // cross card. The next line then stores the raw value, so a rule feature of 0
                // stays 0 even though the flat card is highlighted.
                selectPlanMode(it.feature<=1)
                feature=timeRule.feature
                // A police value of 0 selects the roaming card; any other value selects the cover
                // card.
                selectRoamingMode((timeRule.police)==0)
                // autoflag 0 shows only the "set timing" hint, and autoflag 1 shows the time and
                // the cycle; any other value hides all three.
                tvTimingSet.visibility=if(it.time_rule_info.autoflag==0)View.VISIBLE else View.GONE
                tvTimingTime.visibility=if(it.time_rule_info.autoflag==1)View.VISIBLE else View.GONE
                val hour=it.time_rule_info.time
                val minute=it.time_rule_info.minute
                // Pads hour and minute to two digits, so 9 and 5 show as "09:05".
                tvTimingTime.text="${if(hour<10)"0$hour" else hour.toString()}:${if(minute<10) "0$minute" else minute.toString()}"
                tvTimingCycle.visibility = if(it.time_rule_info.autoflag ==1)View.VISIBLE else View.GONE
                tvTimingCycle.text=formatCycle(it.time_rule_info.cycle)
            }
        }
    }

    override fun onAddSceneFailed(status: Int) {
        presenter.getSceneInfo()
    }

    override fun onStartOptResult(isSuccess: Boolean) {
        // Hides the config dialog only on failure; on success the dialog is left to onOptStatus,
        // which hides it.
        if(!isSuccess) hideConfigDialog()
    }

    override fun onDeleteSceneSuccess(name: String) {
        // Compares the deleted name with the project's scene name; when they match, isCustomScene
        // is set to true.
        if(selectedScene==sceneName) isCustomScene=true
        // A deleted tag that was selected is cleared, so confirm is disabled again unless a grid
        // scene is chosen.
        if(selectedScene==mTagsAdapter.selectedScene) mTagsAdapter.selectedScene = ""
        refreshConfirmButton()
        presenter.getSceneInfo()
    }

    override fun onDeleteSceneFailed(status: Int) {
        presenter.getSceneInfo()
    }

    /**
     * The new scene becomes the only selection; getSceneInfo then reloads supportScenes and
     * redraws the tags.
     */
    override fun onAddSceneSuccess(name: String) {
        mTagsAdapter.selectedScene = name
        mSceneGridAdapter.selected = null
        mSceneGridAdapter.setItems(sceneItems)
        refreshConfirmButton()
        presenter.getSceneInfo()
    }

    override fun onOptStatus(status: Int) {
        // Status 1 shows the in-progress layout, status 0 shows the log menu and requests the
        // result, and any other status hides both.
        getViewBinding().llOpting.visibility = if (status == 1) View.VISIBLE else View.GONE
        getViewBinding().layoutTitle.btnMenu.visibility = if (status == 0) View.VISIBLE else View.GONE
        hideConfigDialog()
        if(status==0)presenter?.getOptimizedResult()
    }

    /**
     * The first log is treated as the latest. If it is unread (read 0), the detail screen opens at
     * once and the summary banner is not filled.
     */
    override fun onOptLogs(logs: List<ResultLog>) {
        this.logs.clear()
        this.logs.addAll(logs)
        if(this.logs.isNotEmpty()) {
            mLogInfo = this.logs[0]
            if (mLogInfo.read == 0) {
                val bundle=Bundle()
                bundle.putSerializable("log_info",mLogInfo)
                toNextActivity(OptDetailActivity::class.java,bundle)
                return
            }
            getViewBinding().layoutLast.visibility=View.VISIBLE
            // A count above 1 uses the red icon with a yellow highlight; otherwise the yellow icon
            // with the warn colour is used.
            getViewBinding().ivLastState.setImageResource(if(mLogInfo.cnt>1)R.mipmap.icon_optimise_warn_red else R.mipmap.icon_optimise_warn_yellow)
            getViewBinding().tvLastTime.text = getString(R.string.optimise_time,ViewUtils.formatTime(
                mLogInfo.timestamp*1000,
                "yyyy-MM-dd HH:mm:ss",
                PrefsStore.getTimezone()))
            HighlightTextBuilder(
                mContext,
                false,
                if(mLogInfo.cnt>1)R.color.colorYellow else R.color.colorWarn
            )
                .colorTargets(getString(R.string.opt_tip, mLogInfo.cnt), mLogInfo.cnt.toString())
                .applyTo(getViewBinding().tvNum, false)
        }else{
            getViewBinding().layoutLast.visibility=View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing both flags makes refreshSceneView wait for this round of replies rather than
        // acting on data from an earlier one.
        scenesLoaded=false
        sceneBeanLoaded=false
        mProjectBean = LocalDbManager.getInstance().getProject(PrefsStore.getCurManageProjectId())
        // The project's type and type_flag decide which reply, onCommonScenes or onSceneInfo,
        // matches and shows the current scene.
        sceneName=mProjectBean.type
        isCustomScene=mProjectBean.type_flag==1
        presenter.getCommonScenes()
        presenter.getMaintainList()
        presenter.getSceneInfo()
        }

    fun showSceneDialog(csvView:CommonLabelSelectionView) {
        createBottomDialog(this) { dialog ->
            val content = DialogChooseRangeBinding.inflate(this.layoutInflater)
            content.tvTitle.text = getString(R.string.roaming_dialog_title)
            content.tvWholeTitle.text = getString(R.string.all_device)
            content.tvWholeTip.text = getString(R.string.specified_ap)
            content.tvDevTitle.text = getString(R.string.device_name)
            content.tvDevTip.text = getString(R.string.choose_ap)
            // Whether "all devices" is active is inferred by comparing the label text with the
            // selector's current value text; the count line is filled only in subset mode.
            if(content.tvWholeTitle.text.toString()!=csvView.valueText){
                content.tvDevCount.text=getString(R.string.can_opt_ap_num,selectedDevices.size)
            }
            content.apply {
                val selectAll=tvWholeTitle.text.toString()==csvView.valueText
                rlWhole.isSelected=selectAll
                tvWholeTitle.isSelected=selectAll
                tvWholeTip.isSelected=selectAll
                cbWhole.isChecked=selectAll
                rlDev.isSelected=!selectAll
                tvDevTitle.isSelected=!selectAll
                tvDevTip.isSelected=!selectAll
                cbDev.isChecked=!selectAll
            }
            // Choosing all devices empties the subset, and start is enabled whenever any
            // optimizable AP exists.
            content.rlWhole.setOnClickListener {
                isAllDevices=true
                selectedDevices.clear()
                csvView.setValueText(content.tvWholeTitle.text)
                    getViewBinding().btnStart.isEnabled=hasOptimizableDevice
                dialog.dismiss()
            }
            content.rlDev.setOnClickListener {
                // On the first switch away from all devices, the chooser opens with every
                // optimizable AP already checked; later openings keep the existing subset.
                if(selectedDevices.isEmpty()&&isAllDevices){
                    apDevices.forEach { device->
                        if(device.status==1&&device.manageMode==1&&device.ver_type>=4&&device.cloud_rf_optimize_support==1){
                            selectedDevices.add(device)
                        }
                    }
                }
                chooseDevLayout.setItems(selectedDevices)
                chooseDevLayout.slideIn()
                dialog.dismiss()
            }
            content.tvCancel.setOnClickListener { dialog.dismiss() }
            content.root
        }.show()
    }

    private fun initChooseDev(){
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // Parks the chooser root one screen height down, attaches it to the activity and returns
        // that height.
        val initLayout:(EditFormBinding2)->Float={ it ->
            it.root.y=displayMetrics.heightPixels.toFloat()
            attachToActivity(it.root,this)
            displayMetrics.heightPixels.toFloat()
        }
        // A row is disabled when the device is managed in mode 2, offline, has ver_type below 4 or
        // has support 0. The status label is chosen in this order: offline, then mode 2, then
        // unsupported, then can optimize, so an offline mode-2 device shows the offline text.
        val convertItem:(BaseViewHolder, ChooseDevLayout.DataInfoCheck<MaintainListResp.MaintainBean>)->Unit={ helper, item->
            val device= item.getData2()
            val isDisable = device.manageMode==2||device.status!=1||device.ver_type<4||device.cloud_rf_optimize_support==0
            helper.getView<View>(R.id.checkbox).isEnabled = !isDisable
            helper.getView<ImageView>(R.id.iv_product_name).isEnabled = !isDisable
            helper.getView<TextView>(R.id.tv_product_name).isEnabled = !isDisable
            helper.getView<TextView>(R.id.tv_dev_model).isEnabled = !isDisable
            helper.getView<TextView>(R.id.tv_manage_ip).isEnabled = !isDisable
            helper.getView<TextView>(R.id.tv_mac_address).isEnabled = !isDisable
            helper.setGone(R.id.checkbox, true)
            helper.setGone(R.id.iv_product_name, false)
            helper.setGone(R.id.tv_select_ok, false)
            helper.setGone(R.id.tv_product_status, true)
            helper.setGone(R.id.tv_manage_mode, true)
            helper.setTextColor(
                R.id.tv_product_status, mContext.resources.getColor(
                    when (device.status == 1 ) {
                        true  -> R.color.colorGreen
                        false -> R.color.colorRed
                    }
                )
            )
            helper.setText(R.id.tv_product_status, getString(
                if (device.status == 1) R.string.device_online else R.string.device_offline
            ))
            helper.setText(R.id.tv_product_name, device.devName)
            helper.setText(R.id.tv_dev_model, device.mode)
            helper.setText(R.id.tv_manage_ip, device.manageIp)
            helper.setText(R.id.tv_mac_address, device.mac.uppercase(Locale.ROOT))
            helper.setText(R.id.tv_manage_mode,when {
                device.status!=1->getString(R.string.device_no_opt)
                device.manageMode==2->getString(R.string.opt_spin)
                device.ver_type<4||device.cloud_rf_optimize_support==0->getString(R.string.device_no_support)
                else->getString(R.string.device_can_opt)
            })
            helper.setChecked(R.id.checkbox, item.isChecked())
            Glide.with(mContext)
                .load(mApp.getDevIconUrl(device.mode)).placeholder(ViewUtils.getDeviceIcon(device.mode, "ap"))
                .error(ViewUtils.getDeviceIcon(device.mode, "ap"))
                .into(helper.getView<View>(R.id.iv_pop_item) as ImageView)
            helper.addOnClickListener(R.id.checkbox)
            helper.addOnClickListener(R.id.rl_mark_edit)
        }
        // Case-insensitive search over the name, model, IP and MAC, or over the status text a
        // device would show; for example "online" matches any device with status 1.
        val searchFilter:(MaintainListResp.MaintainBean,String)->Boolean={data,str->
            data.run {
                devName.contains(str, true) || mode.contains(str, true)
                        || manageIp.contains(str, true) || mac.contains(str, true)
                        || (status == 1 && getString(R.string.device_online).contains(str, true))
                        || (status == 0 && getString(R.string.device_offline).contains(str, true))
                        || (status == 0 && getString(R.string.device_no_opt).contains(str, true))
                        || ((ver_type<4||cloud_rf_optimize_support==0) && getString(R.string.device_no_support).contains(str, true))
                        || (manageMode == 2 && getString(R.string.opt_spin).contains(str, true))
                        || (status == 1 && manageMode == 1 && ver_type>=4&&cloud_rf_optimize_support==1 && getString(R.string.device_can_opt).contains(str, true))
            }
        }
        // Passed negated below, so it acts as the predicate for rows that cannot be chosen.
        val canSelect:(MaintainListResp.MaintainBean)->Boolean={
            it.status==1&&it.manageMode!=2&&it.ver_type>=4&&it.cloud_rf_optimize_support!=0
        }
        // An empty selection counts every device as selected, which matches the meaning of "all
        // devices".
        val isSelected:(MaintainListResp.MaintainBean)->Boolean={
            if (!selectedDevices.isNullOrEmpty()) {
                !selectedDevices.none { d -> it.sn==d.sn }
            } else {
                true
            }
        }
        // Sorts by status in descending order, so devices with status 1 are listed before those
        // with status 0.
        val sortComparator:(MaintainListResp.MaintainBean, MaintainListResp.MaintainBean)->Int={ first, second ->
            second.status.compareTo(first.status)
        }
        val dHelper = ChooseDevLayout<MaintainListResp.MaintainBean>(
            this@WirelessOptActivity,
            R.layout.item_choose_devices_list, initLayout, convertItem, searchFilter, { !canSelect(it) }, isSelected,
            Comparator(sortComparator),
            {
                isAllDevices=false
                selectedDevices=it.toMutableList()
                binding.csvChooseDev.setValueText(
                    getString(R.string.device_name)+"(${selectedDevices.size})"
                )
                binding.btnStart.isEnabled=hasOptimizableDevice&&selectedDevices.size>0
            },
            false
        )
        chooseDevLayout=dHelper
        // Converts 96 dp to pixels, rounding by adding 0.5 before truncating: at density 3, 288.5
        // becomes 288.
        dHelper.setTopOffset((96*RenrorexApplication.getContext()!!.resources.displayMetrics.density+0.5f).toInt())

    }

    override fun onChange(t: RealmResults<ProjectBean>) {}

    override fun onSceneInfoFailed(num: Int) {}

    override fun onDestroy() {
        job?.cancel()
        super.onDestroy()
    }

    /**
     * Returns 0, 1 or 2 as set by the cards and scene type, or the raw feature value from the last
     * time rule.
     */
    fun getOptFeature():Int{
        return feature
    }

    companion object

}
