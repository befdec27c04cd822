/*
 * Runs the guest Wi-Fi settings screen. A guest network record is loaded through
 * GuestWirelessPresenter, or taken from the intent when fromV7 is set, then copied into the form,
 * edited, validated and sent back as one NewWirelessCreate. Presenter callbacks write shared state
 * such as wirelessInfo, the band flags, the rate limits, allTag and devList, and the save handler
 * later reads that state. The device chooser, speed dialog and security dialog each update the
 * same state directly. A save passes through up to three steps in fixed order:
 * confirmWirelessSave, showSaveConfirm and submitWirelessConfig, and each step may ask the user
 * first.
 */
package com.renrorex.ims.activity.router.guest

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.NewDevInfo
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.WifiDevBody
import com.renrorex.ims.network.bean.WifiDevInfo
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ChooseDevLayout
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.bindClick
import app.ui.binding.IndicatorScrollBinding
import databinding.CustomSpeedDialogBinding
import databinding.OneButtonDialogBinding
import databinding.SpeedLimitDialogBinding
import databinding.TipPopupBinding
import databinding.TwoButtonDialogBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import log.Logger
import app.util.KeyboardWatcher
import app.util.ViewUtils
import util.addInputFilters
import util.attachToActivity
import util.createBottomDialog
import util.createCustomDialog
import util.createGravityDialog
import util.detachFromParent
import util.limitInputLength
import util.measureView
import util.regexAcceptFilter
import util.securityIndexFromLabel
import util.securityLabelFromIndex
import util.setMarginsPx
import util.setViewVisible
import util.parseIntOrDefault

/**
 * Serves as the GuestWirelessView for its presenter, which calls back into the overrides below.
 * chooseDevLayout is lateinit and is set in initActivity by initChooseDev, so any callback that
 * touches it must arrive after that.
 */
class GuestNetworkActivity : BaseActivity<GuestWirelessPresenter>(), GuestWirelessView {
    override fun getContentViewResId(): Int = R.layout.activity_guest_network

    /**
     * Filled with the full real display size in initChooseDev. Its height is used as the starting
     * y position of the device chooser.
     */
    private val displayMetrics = DisplayMetrics()

    override fun createPresenter() = GuestWirelessPresenter(this)

    /**
     * The guest network record being edited. showWirelessCfg replaces it as a whole, and the save
     * handler changes it in place before wrapping it into NewWirelessCreate.
     */
    private var wirelessInfo = NewWirelessInfo()
    /**
     * Current rate limits as plain integers. A value of 0 in both means no limit, and getSpeedPos
     * maps the pair onto the four options of the speed dialog.
     */
    var upRateLimit = 0 //  上行
    var downRateLimit = 0 //下行

    /**
     * Band flags for index 0 (2.4G) and index 1 (5G) of the radio list. Every device-list request
     * and the save handler build their radio list from these two flags.
     */
    private var radio24gOn = false
    private var radio5gOn = false
    /**
     * True when the guest network applies to all directly connected devices (tag 1). False when
     * only devList is targeted (tag 2).
     */
    var allTag = true
    /**
     * Set from the intent. When true, the record comes from the intent, no config or device list
     * is fetched, and the editing controls are disabled.
     */
    var fromV7 = false
    /**
     * Set from the last device-list response. The select-devices choice slides in the chooser only
     * when this is true.
     */
    var hasDevices = false
    /**
     * When true, submitWirelessConfig asks for one more confirmation before calling the presenter.
     */
    private var fromDetail = false
    /**
     * True when the loaded config list was empty. In that case a default record is built, form
     * validation runs even with the switch off, and the flag is passed to submitWirelessCreate.
     */
    private var noConfig = false
    /**
     * Blocks repeated save taps. It is set just before the presenter call and cleared only in
     * onSubmitFailure.
     */
    private var saving = false
    /**
     * Whether the advanced section is expanded. Together with hasV7Device it also decides whether
     * textNine is visible.
     */
    private var showAdvance = false
    /**
     * Devices chosen in the chooser. They become NewDevInfo entries only when allTag is false, but
     * the size of this list is still written to bind_dev_num on save.
     */
    var devList: List<WifiDevInfo> = mutableListOf()
    /**
     * True when the maintain list holds at least one item whose subType is v7 or wrouter.
     */
    private var hasV7Device = false
    /**
     * Binds the first child of android.R.id.content, so it must not be read before the layout is
     * in place. SYNCHRONIZED makes the initialiser run once even if several threads touch it.
     */
    val binding: IndicatorScrollBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IndicatorScrollBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    lateinit var chooseDevLayout: ChooseDevLayout<WifiDevInfo>

    /**
     * A null list leaves the chooser items as they were but still sets hasDevices to false.
     * devList is then read back from the chooser's checked items, so the default checks chosen by
     * the predicate in initChooseDev become the starting selection. For example, three checked
     * items show the select-devices label with (3) unless allTag is true.
     */
    override fun getWirelessDevListSuccess(dataList: List<WifiDevInfo>?) {
        dataList?.let {
            chooseDevLayout.updateItems(it)
        }
        hasDevices = dataList?.isNotEmpty() == true
        devList = chooseDevLayout.getCheckedItems()
        binding.textSeven.text =
            if (allTag) getString(R.string.app_all_directly_connected_devices) else "${getString(R.string.app_dest_elect_device)}(${devList.size})"
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        // Both flags are false when their extras are missing.
        fromV7 = intent.getBooleanExtra("fromV7", false)
        fromDetail = intent.getBooleanExtra("key_wifi_from_detail", false)
        if (fromV7) {
            // The typed getSerializableExtra only exists from Android 13 (TIRAMISU). Older
            // versions use the untyped call with a safe cast, so a value of the wrong type gives
            // null and the default record is kept.
            val wirelessInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("guest_info", NewWirelessInfo::class.java)
            } else {
                intent.getSerializableExtra("guest_info") as? NewWirelessInfo
            }
            // The radio list is forced to 2.4G on, 5G on and the third entry off, whatever the
            // intent carried.
            wirelessInfo?.apply {
                this@GuestNetworkActivity.wirelessInfo = this
                this.radio = listOf(1, 1, 0)
            }
        }
        setColor(R.color.color_F8F8F8)
        /*
         * 标题栏
         */
        with(binding) {
            statusBar.firstText.text = getString(R.string.app_guest_network)
            statusBar.firstButton.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            /*
             * SSID设置
             */
            val ssidInput = filterSix.etInput
            // The SSID field gets an emoji filter and a 32-character cap. The prefilled Guest is
            // overwritten later by updateViewsFromInfo.
            ssidInput.addInputFilters(ViewUtils.emojiFilter())
            ssidInput.limitInputLength(32)
            filterSix.setEtText("Guest")

            /*
             * 密码设置
             */
            val passwordInput = filterSeven.etInput
            // The password field gets two regex filters from regexAcceptFilter and a 64-character
            // cap. The save handler then treats a trimmed length of exactly 64 as an error.
            passwordInput.addInputFilters(regexAcceptFilter("[^\\x00-\\x80]+"), regexAcceptFilter("\\s+"))
            passwordInput.limitInputLength(64)
            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only the empty case is handled here. Clearing the password switches the security
                // label to the no-password text, but typing a password never switches it back.
                override fun afterTextChanged(s: Editable?) {
                    // 密码为空时，安全模式显示为无密码
                    if (s.isNullOrEmpty()) {
                        filterThree.setValueText(getString(R.string.app_wifi_triple_security_none_pre))
                    }
                }
            })
        }

        // initChooseDev must run before initEvent and before showWirelessCfg, because both reach
        // chooseDevLayout, through listeners or through setDefaultAll.
        initChooseDev()
        initEvent()

        if (fromV7) {
            // In V7 mode the intent record is shown as a one-item config. This makes noConfig
            // false, and no device request is sent.
            showWirelessCfg(NewWirelessCfg(mutableListOf(wirelessInfo)))
        }
    }

    /**
     * Back closes the device chooser first if it is on screen; otherwise the press goes to the
     * dispatcher.
     */
    override fun onBackPressed() {
        if (chooseDevLayout.isShown()) {
            chooseDevLayout.slideOut()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Outside V7 mode the config is requested on every resume, not only on the first one.
        if (!fromV7) {
            presenter.loadWirelessCfg()
        }
        // The maintain list is requested in both modes. Its answer only affects the textNine row.
        presenter.loadMaintainList()
    }

    override fun showWirelessCfg(data: NewWirelessCfg) {
        // An empty list means no guest network exists yet. The flag is handed to the chooser
        // through setDefaultAll before any device list arrives.
        noConfig = data.data.isEmpty()
        chooseDevLayout.setDefaultAll(noConfig)
        wirelessInfo = if (noConfig) {
            // Default record for the no-config case: SSID Guest, 40 clients, VLAN 1, all four
            // rates 0 (no limit), both bands on and tag 1 (all devices).
            NewWirelessInfo().apply {
                ssid = "Guest"
                max_client_num = 40
                vlan_id = 1
                guest_up_rate = 0
                max_user_upload_rate = 0
                guest_down_rate = 0
                max_user_download_rate = 0
                radio = listOf(1, 1, 0)
                tag = 1
            }
        } else {
            // When several records come back, only the first one is used.
            data.data[0]
        }
        // The form is filled before the device request, so the request uses the radio flags just
        // derived from the record.
        updateViewsFromInfo()
        if (!fromV7) {
            presenter.getWifiDevNew(
                WifiDevBody(
                    wirelessInfo.id,
                    wirelessInfo.ssid,
                    1,
                    listOf(if (radio24gOn) 1 else 0, if (radio5gOn) 1 else 0, 0)
                )
            )
        }
    }

    /**
     * 配置提交成功处理
     */
    override fun onSubmitSuccess() {
        // The progress dialog closes first. saving stays true, so any further save taps are
        // ignored while the screen waits to finish.
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.text_common_edit_succeed)
        delayFinish(1500L)
    }

    /**
     * 显示外部管理产品列表
     */
    override fun showMaintainList(result: MaintainListResp?) {
        // Reset first, so that a null or empty result hides textNine.
        hasV7Device = false
        result?.result?.let { list ->
            hasV7Device = list.any { item ->
                item.subType != null && (TextUtils.equals("v7", item.subType) || TextUtils.equals("wrouter", item.subType))
            }
        }
        // textNine is visible only when a v7/wrouter product exists and the advanced section is
        // open. setShowAdvance applies the same rule, so the order in which the two run does not
        // change the outcome.
        binding.textNine.setViewVisible(hasV7Device && showAdvance)
    }

    /**
     * 提交失败处理
     */
    override fun onSubmitFailure(errcode: Int) {
        hideConfigDialog()
        // Clears the flag that closeButton checks, so a later save can go through after a failure.
        saving = false
        Logger.e("setGuestWifiInfoFail:$errcode")
        // For these five codes the screen stays open so the user can edit and save again. Any
        // other code ends the screen the same way a success does.
        if (errcode == 15002 || errcode == 10069 || errcode == 10073 || errcode == 10070 || errcode == 10074) return
        delayFinish(1500L)
    }

    /**
     * 根据wirelessInfo更新UI
     */
    private fun updateViewsFromInfo() {
        // A null or empty radio list falls back to [1, 1, 0]. A one-entry list such as [1] turns
        // 2.4G on and leaves 5G off, because getOrNull(1) returns null.
        val radios = wirelessInfo.radio?.takeIf { it.isNotEmpty() } ?: listOf(1, 1, 0)
        radio24gOn = radios.getOrNull(0) == 1 || radios.isEmpty()
        radio5gOn = radios.getOrNull(1) == 1 || radios.isEmpty()
        // Both guest rates must be non-null here, or the !! throws. The no-config default sets
        // both to 0.
        upRateLimit = wirelessInfo.guest_up_rate!!
        downRateLimit = wirelessInfo.guest_down_rate!!
        // Any tag other than 1 is treated as a device subset.
        allTag = wirelessInfo.tag == 1

        with(binding) {
            filterOne.setChecked(wirelessInfo.status == 1)
            // Editing is enabled only when the record's status is 1 and the screen is not in V7
            // mode.
            setPageEnable(filterOne.isSwitchChecked() && !fromV7)

            textTwo.isSelected = radio24gOn
            iconTwo.visibility = if (radio24gOn) View.VISIBLE else View.GONE
            textThree.isSelected = radio5gOn
            iconThree.visibility = if (radio5gOn) View.VISIBLE else View.GONE

            // An empty stored SSID shows Guest instead.
            filterSix.setEtText(if (wirelessInfo.ssid.isEmpty()) "Guest" else wirelessInfo.ssid)
            filterSeven.setEtText(wirelessInfo.passwd)

            // encrypt is stored as an index and shown as a label. On save, securityIndexFromLabel
            // turns the label back into an index, so the two stay paired through filterThree.
            filterThree.setValueText(securityLabelFromIndex(wirelessInfo.encrypt, mContext))

            // When both rates are 0, only the no-limit text is shown. Otherwise textFourteen
            // carries the up rate and textEight the down rate; for example, up 10 and down 20
            // shows both rows.
            textTwelve.visibility = if (upRateLimit == 0 && downRateLimit == 0) View.VISIBLE else View.GONE
            textEight.visibility = if (upRateLimit == 0 && downRateLimit == 0) View.GONE else View.VISIBLE
            textFourteen.visibility = if (upRateLimit == 0 && downRateLimit == 0) View.GONE else View.VISIBLE
            textFourteen.text = getShowSpeed(upRateLimit)
            textEight.text = getShowSpeed(downRateLimit)

            filterTwo.setEtText(wirelessInfo.max_client_num.toString())
            filterFour.setEtText(wirelessInfo.vlan_id.toString())
        }
    }

    /**
     * Three inputs drive this method. enable sets focusability, fromV7 alone sets the inputs'
     * enabled state and alpha, and the switch's current check state sets the row alpha. Callers
     * always pass the switch state combined with !fromV7.
     */
    private fun setPageEnable(enable: Boolean) {
        with(binding) {
            val inputs = arrayOf(
                filterTwo.etInput, filterTwo.etInput, filterFour.etInput,
                filterSix.etInput, filterSeven.etInput
            )
            inputs.forEach { et ->
                et.isFocusable = enable
                et.isFocusableInTouchMode = enable
                et.isEnabled = !fromV7
                et.alpha = if (fromV7) 0.4f else 1.0f
            }
            val viewsToAlpha = arrayOf<View>(
                filterSix, filterSeven, filterThree, filterFive,
                filterTwo, headerLayout, filterFour
            )
            viewsToAlpha.forEach { v ->
                v.alpha = if (filterOne.switchBtn.isChecked) 1.0f else 0.4f
            }

            // Because of how callers build the argument, enable is always false in V7 mode. The
            // master switch is therefore disabled and dimmed, the band and speed views are dimmed,
            // and the band info controls are hidden.
            if (fromV7) {
                with(filterOne.switchBtn) {
                    isEnabled = enable
                    alpha = if (enable) 1.0f else 0.4f
                }
                filterThree.tvValue.alpha = 0.4f
                val infoViews = arrayOf<View>(
                    textTwelve, textEight, textFourteen, iconTwo,
                    iconThree, textTwo, textThree
                )
                infoViews.forEach { v -> v.alpha = 0.4f }
                llBandInfo.visibility = View.GONE
                ivBandInfo.visibility = View.GONE
            }
        }
    }

    private fun initChooseDev() {
        // Real metrics include the system bars, so the chooser starts just below the full physical
        // screen height.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // Arguments in order: a setup lambda that puts the list root at the bottom edge, attaches
        // it to the activity and returns that height; the row binder; the sn and dev_name
        // selectors; a default-check predicate (in use, and either bound or no config exists); a
        // comparator that puts in-use devices first; the confirm callback; and noConfig. noConfig
        // is still false at this point, since showWirelessCfg has not run yet.
        chooseDevLayout = ChooseDevLayout(
            this,
            R.layout.fragment_guest_choose_dev,
            { listBinding ->
                val screenHeight = displayMetrics.heightPixels.toFloat()
                // Setting y to the screen height keeps the list below the visible area after it is
                // attached.
                listBinding.root.y = screenHeight
                listBinding.root.attachToActivity(this@GuestNetworkActivity)
                screenHeight
            },
            { holder, item ->
                val info = item.getData2()
                // Each row is classed from three facts: manage_mode 2 counts as a gateway,
                // dev_status 1 counts as online, and ver_type below 4 on a device that is neither
                // v7 nor wrouter counts as an old version.
                val isGateway = info.manage_mode == 2
                val isOnline = info.dev_status == 1
                // 旧版本且非v7/wrouter设备
                val isLowVersion = info.ver_type < 4 && info.dev_type != "v7" && info.dev_type != "wrouter"

                // A device that is not in use gets a disabled radio button, and its row content is
                // drawn at 40% alpha.
                holder.getView<View>(R.id.select_radio).isEnabled = info.is_use

                holder.setText(R.id.dev_name, info.dev_name.ifEmpty { "--" })
                holder.setText(R.id.dev_model, info.dev_mode.ifEmpty { "--" })
                holder.setText(R.id.guest_number, getString(R.string.app_guest_user_count, info.user_num))

                // All spaces are removed from the IP, and an empty result shows --.
                val ip = info.dev_ip.trim().replace(" ", "")
                holder.setText(R.id.sn, ip.ifEmpty { "--" })

                holder.setGone(R.id.device_host, info.bind_status)
                holder.setGone(R.id.guest_number, !isGateway && isOnline && !isLowVersion && info.is_use)
                holder.setGone(R.id.sn, !isGateway && isOnline && !isLowVersion && info.is_use)
                holder.setGone(R.id.dev_tip, isGateway || !isOnline || isLowVersion)
                holder.setAlpha(R.id.layout_content, if (info.is_use) 1.0f else 0.4f)
                // The first matching case wins, so an offline gateway shows the offline text, not
                // the gateway text.
                val warnMsg = when {
                    !isOnline -> getString(R.string.app_device_offline)
                    isGateway -> getString(R.string.app_not_support_wireless_config_for_gateway)
                    isLowVersion -> getString(R.string.app_not_support_wireless_config_for_hap)
                    else -> ""
                }
                holder.setText(R.id.dev_tip, warnMsg)

                // The device image URL is loaded, and the local icon for the model and type is
                // used both as placeholder and as the fallback on error.
                Glide.with(mContext)
                    .load(mApp.getDevImageUrl(info.dev_mode))
                    .placeholder(ViewUtils.getDeviceIcon(info.dev_mode, info.dev_type))
                    .error(ViewUtils.getDeviceIcon(info.dev_mode, info.dev_type))
                    .into(holder.getView<View>(R.id.dev_logo) as ImageView)

                holder.setChecked(R.id.select_radio, item.isChecked())
                holder.setGone(R.id.select_radio, true)

                // Taps on the radio button and on the row body are registered as child clicks on
                // the holder.
                holder.addOnClickListener(R.id.select_radio)
                holder.addOnClickListener(R.id.layout_content)

                // Tapping the warning opens a dialog whose title and message follow the same order
                // of cases as warnMsg. For a row with no warning, both are empty.
                holder.getView<TextView>(R.id.dev_tip).setOnClickListener {
                    val messageBuilder = StringBuffer()
                    val titleText = when {
                        !isOnline -> run {
                            messageBuilder.append(getString(R.string.app_guest_wifi_desc4, info.dev_name, info.dev_mode))
                            getString(R.string.app_device_offline_title)
                        }
                        isGateway -> run {
                            messageBuilder.append(getString(R.string.app_guest_wifi_desc3, info.dev_name, info.dev_mode))
                            getString(R.string.app_not_support_wireless_config_for_gateway_title)
                        }
                        isLowVersion -> run {
                            messageBuilder.append(getString(R.string.app_guest_wifi_desc5, info.dev_name, info.dev_mode))
                            getString(R.string.app_not_support_wireless_config_for_hap_title)
                        }
                        else -> ""
                    }
                    // The device name is coloured at the place where it first appears in the
                    // message.
                    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.color_main_color))
                    val spannable = SpannableStringBuilder(messageBuilder.toString())
                    val start = messageBuilder.toString().indexOf(info.dev_name)
                    spannable.setSpan(colorSpan, start, start + info.dev_name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    showDevTip(titleText, spannable)
                }
            },
            { info -> info.sn },
            { info -> info.dev_name },
            { item -> (noConfig || item.bind_status) && item.is_use },
            Comparator { o1, o2 -> compareValues(o2.is_use, o1.is_use) },
            { selected ->
                allTag = false
                // Confirming a selection in the chooser always switches the scope to a subset and
                // shows its count, for example the select-devices label with (2).
                devList = selected
                binding.textSeven.text = "${getString(R.string.app_dest_elect_device)}(${devList.size})"
                // Restores ADJUST_RESIZE, because selectCustomLimit switches the window to
                // ADJUST_NOTHING.
                window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            },
            noConfig
        )
    }

    /**
     * Centred one-button dialog whose button only dismisses it. The two margins are 24dp converted
     * to pixels with +0.5 for rounding, which gives 48.5 at density 2.0.
     */
    fun showDevTip(title: String, tip: SpannableStringBuilder) {
        createGravityDialog(Gravity.CENTER) { dialog ->
            val dialogBinding = OneButtonDialogBinding.inflate(layoutInflater)
            dialogBinding.clBg.setBackgroundResource(R.drawable.common_white_round_rect_bg)
            dialogBinding.clBg.setMarginsPx(
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                0f, 0f
            )
            dialogBinding.tvTitle.text = title
            dialogBinding.tvContent.text = tip
            dialogBinding.btnOk.text = getString(R.string.text_common_i_know)
            dialogBinding.btnOk.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.root
        }.show()
    }

    private fun showTipPopup(tipRes: Int) {
        // Shows a tip bubble anchored above the band help icon. The icon switches to the help
        // drawable while the bubble is up, and back to the tips drawable when the mask is touched.
        val location = IntArray(2)
        with(binding) {
            ivBandHelp.setImageResource(R.drawable.icon_common_help)
            ivBandHelp.getLocationOnScreen(location)
        }
        val popupBinding = TipPopupBinding.inflate(layoutInflater, null, false)
        popupBinding.tvTip.setText(tipRes)
        popupBinding.iclIndicator.measureView(View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST)
        // The layout listener is never removed, so this flag keeps the position from being
        // computed again on later layout passes.
        var calculated = false
        val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            if (calculated) return@OnGlobalLayoutListener
            calculated = true
            // The offsets are dp values rounded to whole pixels. At density 3.0 the indicator sits
            // 24 px left of the icon, and its own height plus 36 px above it.
            popupBinding.iclIndicator.x = (location[0] -
                (8 * RenrorexApplication.getContext()!!.resources.displayMetrics.density + 0.5f).toInt()).toFloat()
            popupBinding.iclIndicator.y = (location[1] - popupBinding.iclIndicator.measuredHeight -
                (12 * RenrorexApplication.getContext()!!.resources.displayMetrics.density + 0.5f).toInt()).toFloat()
        }
        popupBinding.iclIndicator.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Any touch on the mask closes the popup and consumes the event.
        popupBinding.viewMask.setOnTouchListener { v, event ->
            popupBinding.root.detachFromParent()
            binding.ivBandHelp.setImageResource(R.drawable.icon_common_tips)
            true
        }
        popupBinding.root.attachToActivity(this)
    }

    /**
     * First step of the save chain. When a targeted device is v7 or wrouter, a notice is shown
     * first, and the chain continues only from that notice's button.
     */
    private fun confirmWirelessSave(
        needConfigGatewayAndAP: Boolean,
        vlanChanged: Boolean,
        newWirelessCreate: NewWirelessCreate
    ) {
        if (!needConfigGatewayAndAP) {
            showSaveConfirm(vlanChanged, newWirelessCreate)
        } else {
            createGravityDialog(Gravity.CENTER) { dialog ->
                val dialogBinding = OneButtonDialogBinding.inflate(layoutInflater)
                dialogBinding.clBg.setBackgroundResource(R.drawable.common_white_round_rect_bg)
                dialogBinding.clBg.setMarginsPx(
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    0f, 0f
                )
                dialogBinding.tvTitle.text = getString(R.string.app_prompt)
                dialogBinding.tvContent.text = getString(R.string.app_guest_wifi_desc2)
                dialogBinding.btnOk.text = getString(R.string.text_common_i_know)
                dialogBinding.btnOk.setOnClickListener {
                    dialog.dismiss()
                    showSaveConfirm(vlanChanged, newWirelessCreate)
                }
                dialogBinding.root
            }.show()
        }
    }

    /**
     * Bottom sheet for rate limits. The option matching getSpeedPos is marked when it opens. Each
     * choice writes upRateLimit and downRateLimit and dismisses the sheet, and the dismiss
     * listener then refreshes the main rows, so closing with the X also refreshes, with unchanged
     * values.
     */
    @SuppressLint("ResourceType")
    private fun showSpeedLimitDialog() {
        ViewUtils.hideKeyboard(this)
        val speedBinding = SpeedLimitDialogBinding.inflate(layoutInflater)
        PopupDialog.newDialog(this)
            .setContentHolder(DialogCustomView(speedBinding.root))
            .setGravity(Gravity.BOTTOM)
            .setContentBackgroundResource(R.drawable.common_round_top_white_bg)
            .setCancelable(true)
            .setOnDismissListener { holder ->
                updateSpeedViews(holder)
            }.create().apply {
                speedBinding.ivClose.setOnClickListener {
                    this.dismiss()
                }
                // Only the custom case shows the current numbers; for example, up 15 and down 30
                // lands here.
                val currentPos = getSpeedPos()
                when (currentPos) {
                    0 -> {
                        speedBinding.cbNoLimit.isChecked = true
                        speedBinding.tvNoLimit.isSelected = true
                        speedBinding.llNoLimit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main_tab_text_on))
                    }
                    1 -> {
                        speedBinding.cbLimit20.isChecked = true
                        speedBinding.tvUp20.isSelected = true
                        speedBinding.tvDown20.isSelected = true
                        speedBinding.llLimit20.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main_tab_text_on))
                    }
                    2 -> {
                        speedBinding.cbLimit50.isChecked = true
                        speedBinding.tvUp50.isSelected = true
                        speedBinding.tvDown50.isSelected = true
                        speedBinding.llLimit50.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main_tab_text_on))
                    }
                    3 -> {
                        speedBinding.cbCustom.isChecked = true
                        speedBinding.tvCustom.isSelected = true
                        speedBinding.llCustom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main_tab_text_on))
                        speedBinding.tvUpCustom.text = getShowSpeed(upRateLimit)
                        speedBinding.tvDownCustom.text = getShowSpeed(downRateLimit)
                        speedBinding.tvUpCustom.visibility = View.VISIBLE
                        speedBinding.tvDownCustom.visibility = View.VISIBLE
                    }
                }

                /*
                 * 无限制区域
                 */
                arrayOf<View>(speedBinding.llNoLimit, speedBinding.tvNoLimit, speedBinding.cbNoLimit).forEach {
                    // Each option writes its pair and dismisses at once, so the marks set above
                    // never need clearing.
                    it.setOnClickListener {
                        selectNoLimit(this)
                    }
                }
                /*
                 * 20 Mbps 区域
                 */
                arrayOf<View>(speedBinding.llLimit20, speedBinding.tvUp20, speedBinding.tvDown20, speedBinding.cbLimit20).forEach {
                    it.setOnClickListener {
                        selectLimit20(this)
                    }
                }
                /*
                 * 50 Mbps 区域
                 */
                arrayOf<View>(speedBinding.llLimit50, speedBinding.tvDown50, speedBinding.tvUp50, speedBinding.cbLimit50).forEach {
                    it.setOnClickListener {
                        selectLimit50(this)
                    }
                }

                /*
                 * 自定义
                 */
                arrayOf<View>(speedBinding.llCustom, speedBinding.tvCustom, speedBinding.tvUpCustom, speedBinding.tvDownCustom, speedBinding.cbCustom).forEach {
                    it.setOnClickListener {
                        // The speed dialog stays open behind the custom input until that input is
                        // confirmed.
                        selectCustomLimit(this)
                    }
                }
            }.show()
    }

    /**
     * Uses the same rule as updateViewsFromInfo: the no-limit text when both rates are 0,
     * otherwise the up and down rows.
     */
    private fun updateSpeedViews(holder: PopupDialog) {
        with(binding) {
            textTwelve.visibility = if (getSpeedPos() == 0) View.VISIBLE else View.GONE
            textFourteen.visibility = if (getSpeedPos() == 0) View.GONE else View.VISIBLE
            textEight.visibility = if (getSpeedPos() != 0) View.VISIBLE else View.GONE
            textFourteen.text = getShowSpeed(upRateLimit)
            textEight.text = getShowSpeed(downRateLimit)
        }
    }

    /**
     * Maps the rate pair to an option index: (0,0) gives 0, up 10 with down 20 gives 1, up 10 with
     * down 50 gives 2, and anything else gives 3. A custom entry of up 10 and down 20 therefore
     * reopens as option 1, while up 0 and down 20 reopens as option 3.
     */
    fun getSpeedPos(): Int {
        return when {
            upRateLimit == downRateLimit && upRateLimit == 0 -> 0
            downRateLimit == 20 && upRateLimit == 10 -> 1
            downRateLimit == 50 && upRateLimit == 10 -> 2
            else -> 3
        }
    }

    /*
     * Tips: 选择无限制时，重置数据
     */
    private fun selectNoLimit(holder: PopupDialog) {
        upRateLimit = 0
        downRateLimit = 0
        holder.dismiss()
    }

    /*
     * Tips: 选择20Mbps时，重置数据
     */
    private fun selectLimit20(holder: PopupDialog) {
        upRateLimit = 10
        downRateLimit = 20
        holder.dismiss()
    }

    /*
     * Tips: 选择50Mbps时，重置数据
     */
    private fun selectLimit50(holder: PopupDialog) {
        upRateLimit = 10
        downRateLimit = 50
        holder.dismiss()
    }

    /**
     * 选择自定义速率时，显示输入对话框
     */
    private fun selectCustomLimit(holder: PopupDialog) {
        // Switches the window to ADJUST_NOTHING while the input dialog is showing. The chooser's
        // confirm callback is what sets ADJUST_RESIZE again.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        createGravityDialog(Gravity.CENTER) { dialog ->
            val inputBinding = CustomSpeedDialogBinding.inflate(layoutInflater)
            inputBinding.csvUpSpeed.setEtText(upRateLimit.toString())
            inputBinding.csvDownSpeed.setEtText(downRateLimit.toString())
            inputBinding.btnConfirm.setOnClickListener {
                // Confirm closes both dialogs. Closing the speed dialog runs updateSpeedViews, so
                // the new pair shows at once. Cancel closes only the input dialog.
                upRateLimit = inputBinding.csvUpSpeed.etText.toString().parseIntOrDefault(0)
                downRateLimit = inputBinding.csvDownSpeed.etText.toString().parseIntOrDefault(0)
                dialog.dismiss()
                holder.dismiss()
            }
            inputBinding.btnCancel.setOnClickListener {
                dialog.dismiss()
            }
            inputBinding.root
        }.show()
    }

    /**
     * 0 maps to the device-limit label. Any other value becomes the number, a space and the unit
     * label, so 20 gives 20 followed by a space and that label.
     */
    private fun getShowSpeed(speed: Int): String {
        return if (speed == 0) getString(R.string.app_device_limit) else "$speed ${getString(R.string.app_speed_limit)}"
    }

    /**
     * 安全模式选择对话框
     */
    fun showSecurityModeDialog(securityView: CommonLabelSelectionView, passwordView: CommonLabelSelectionView) {
        // Offers five fixed labels. The preselected index is the position of the current label in
        // that list, or -1 when the label is not one of them. Picking the none label also empties
        // the password field.
        ViewUtils.hideKeyboard(this)
        val list = listOf(
            getString(R.string.app_security_none), getString(R.string.app_security_wpa_psk),
            getString(R.string.app_security_wpa2_psk), getString(R.string.app_security_wpa_wpa2_psk),
            getString(R.string.app_security_wpa3_sae)
        )
        val dialog = SelectDialog(this, list, true, list.indexOf(securityView.valueText))
        dialog.setTitle(getString(R.string.app_security_mode))
        dialog.setShowCancelButton(false)
        dialog.setShowConfirmButton(false)
        dialog.setOnItemClickListener { _, _, str ->
            // 选择无加密时清空密码
            if (str == getString(R.string.app_security_none)) {
                passwordView.setEtText("")
            }
            securityView.setValueText(str)
            dialog.dismiss()
        }
        dialog.setOnCancelClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Second step of the save chain. Only a changed VLAN id needs confirmation here, and cancel
     * drops the save without changing saving.
     */
    private fun showSaveConfirm(vlanChanged: Boolean, newWirelessCreate: NewWirelessCreate) {
        if (!vlanChanged) {
            submitWirelessConfig(newWirelessCreate)
        } else {
            createGravityDialog(Gravity.CENTER) { dialog ->
                val dialogBinding = TwoButtonDialogBinding.inflate(layoutInflater)
                dialogBinding.clBg.setBackgroundResource(R.drawable.common_white_round_rect_bg)
                dialogBinding.clBg.setMarginsPx(
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    0f, 0f
                )
                dialogBinding.tvTitle.text = getString(R.string.app_prompt)
                dialogBinding.tvContent.text = getString(R.string.app_wireless_desc2)
                dialogBinding.btnConfirm.text = getString(R.string.text_common_ok_button2)
                dialogBinding.btnConfirm.setOnClickListener {
                    dialog.dismiss()
                    submitWirelessConfig(newWirelessCreate)
                }
                dialogBinding.btnCancel.text = getString(R.string.text_common_cancel_button2)
                dialogBinding.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.root
            }.show()
        }
    }

    private fun initEvent() {
        with(binding) {
            /*
             * 来宾网络 - 开关
             */
            filterOne.setSwitchClickListener { switch ->
                val timer = wirelessInfo.timer
                // A timer string that is non-empty and not [] means a schedule exists. The toast
                // only informs the user; the switch still changes.
                timer?.takeIf { it.isNotEmpty() && it != "[]" }?.let {
                    ToastUtils.showToast(if (switch.isChecked) R.string.text_guest_enable_timer_tip else R.string.app_guest_disable_timer_tip)
                }
                setPageEnable(switch.isChecked && !fromV7)
            }

            footerLayout.setOnClickListener {
                setShowAdvance(!showAdvance)
            }

            /*
             * 安全模式选择
             */
            bindClick(filterThree) {
                // In V7 mode the tap does nothing. Otherwise the switch must be on for the dialog
                // to open.
                if (filterOne.switchBtn.isChecked && !fromV7) {
                    showSecurityModeDialog(filterThree, filterSeven)
                } else if (!fromV7) {
                    ToastUtils.showToast(R.string.app_wireless_desc3)
                }
            }

            /*
             * 已选设备
             */
            arrayOf<View>(iconFour, textFour).forEach {
                it.setOnClickListener {
                    // The bottom sheet reuses a two-button layout: the confirm button selects all
                    // devices, and the cancel button opens the chooser. Picking all changes only
                    // allTag and leaves devList as it was.
                    createBottomDialog { dialog ->
                        val chooseBinding = TwoButtonDialogBinding.inflate(layoutInflater)
                        chooseBinding.btnConfirm.text = getString(R.string.app_all_directly_connected_devices)
                        chooseBinding.btnConfirm.setOnClickListener {
                            dialog.dismiss()
                            allTag = true
                            textSeven.text = getString(R.string.app_all_directly_connected_devices)
                        }
                        chooseBinding.btnCancel.text = getString(R.string.app_dest_elect_device)
                        chooseBinding.btnCancel.setOnClickListener {
                            dialog.dismiss()
                            // If the last device list was empty or null, the chooser is not
                            // opened.
                            if (hasDevices) {
                                chooseDevLayout.slideIn()
                            }
                        }
                        chooseBinding.root
                    }.show()
                }
            }

            /*
             * SSID可接入设备数量
             */
            filterTwo.etInput.limitInputLength(3)
            // The client-count field is capped at 3 characters, and the save handler then requires
            // a value in 1..128.
            filterTwo.etInput.addInputFilters(regexAcceptFilter("[^0-9]"))

            /*
             * VLAN ID
             */
            filterFour.etInput.limitInputLength(4)
            // The VLAN field is capped at 4 characters, and the save handler then requires a value
            // in 1..4094.
            filterFour.etInput.addInputFilters(regexAcceptFilter("[^0-9]"))

            /*
             * 限速选择
             */
            headerLayout.setOnClickListener {
                // The speed dialog opens only with the switch on and outside V7 mode. In V7 mode
                // the tap does nothing.
                if (!filterOne.switchBtn.isChecked && !fromV7) {
                    ToastUtils.showToast(R.string.app_wireless_desc3)
                    return@setOnClickListener
                }
                if (!fromV7) showSpeedLimitDialog()
            }

            ivBandHelp.setOnClickListener {
                showTipPopup(R.string.multi_mgr_guest_first_tips)
            }

            /*
             * 2.4G频段选择
             */
            textTwo.setOnClickListener { view ->
                if (filterOne.switchBtn.isChecked && !fromV7) {
                    // Each band toggle requests the device list again with the new radio list. For
                    // example, turning 5G off while 2.4G is on sends [1, 0, 0].
                    radio24gOn = !radio24gOn
                    view.isSelected = radio24gOn
                    iconTwo.visibility = if (radio24gOn) View.VISIBLE else View.GONE
                    presenter.getWifiDevNew(
                        WifiDevBody(
                            wirelessInfo.id,
                            wirelessInfo.ssid, 1,
                            listOf(
                                if (radio24gOn) 1 else 0,
                                if (radio5gOn) 1 else 0, 0
                            )
                        )
                    )
                    return@setOnClickListener
                }
                if (!fromV7) {
                    ToastUtils.showToast(R.string.app_wireless_desc3)
                }
            }

            /*
             * 5G频段选择
             */
            textThree.setOnClickListener { view ->
                if (filterOne.switchBtn.isChecked && !fromV7) {
                    // Same as the 2.4G toggle, but for index 1.
                    radio5gOn = !radio5gOn
                    view.isSelected = radio5gOn
                    iconThree.visibility = if (radio5gOn) View.VISIBLE else View.GONE
                    presenter.getWifiDevNew(
                        WifiDevBody(
                            wirelessInfo.id,
                            wirelessInfo.ssid, 1,
                            listOf(
                                if (radio24gOn) 1 else 0,
                                if (radio5gOn) 1 else 0, 0
                            )
                        )
                    )
                    return@setOnClickListener
                }
                if (!fromV7) {
                    ToastUtils.showToast(R.string.app_wireless_desc3)
                }
            }

            ivBandInfo.setOnClickListener {
                // With no band selected, a warning dialog is shown and the advanced section is
                // expanded instead of showing the band tip.
                if (!radio24gOn && !radio5gOn) {
                    createCustomDialog("", getString(R.string.choose_radio_toast), "")
                        .setOnClickListener { dialog, view ->
                            if (view.id == R.id.understand_btn) {
                                dialog.dismiss()
                            }
                        }.create()
                        .show()
                    setShowAdvance(true)
                    return@setOnClickListener
                }
                createBottomDialog { dialog ->
                    val tipBinding = OneButtonDialogBinding.inflate(layoutInflater)
                    tipBinding.tvTitle.text = getString(R.string.app_prompt)
                    tipBinding.tvContent.text = getString(R.string.multi_mgr_guest_first_tips)
                    tipBinding.btnOk.text = getString(R.string.text_common_i_know)
                    tipBinding.btnOk.setOnClickListener {
                        dialog.dismiss()
                    }
                    tipBinding.root
                }.show()
            }

            // 软键盘弹出时隐藏保存按钮
            KeyboardWatcher.attach(this@GuestNetworkActivity) { isShow: Boolean ->
                closeButton.visibility = if (isShow) View.GONE else View.VISIBLE
            }

            /*
             * 保存
             */
            closeButton.setOnClickListener {
                // saving is set in submitWirelessConfig and cleared only by onSubmitFailure, so
                // taps are ignored both during a request and after a success.
                if (saving) return@setOnClickListener

                val wifiStatus = filterOne.isSwitchChecked()
                val ssid = filterSix.etText.toString().trim()
                val maxClientStr = filterTwo.etText.toString()
                var maxClient = maxClientStr.parseIntOrDefault(0)
                // The fallbacks differ: 0 for the client count and 1 for the VLAN. Empty fields
                // are rejected below only when validation runs.
                var vlanId = filterFour.etText.toString().parseIntOrDefault(1)

                var formHasErrorFlag = false

                // 判断如果没有设备被选中，并且不是全部直连设备时，则弹出提示
                if (ViewUtils.isEmpty(devList) && !allTag) {
                    ToastUtils.showToast(R.string.app_choose_device_tran_guest)
                    formHasErrorFlag = true
                }

                // 如果Wifi开关关闭时，其它非法的输入内容也需要忽略判断
                if ((wifiStatus || noConfig)) {
                    filterSix.resetState()
                    if (filterSix.etInput.text.isNullOrEmpty() || filterSix.etInput.text.toString().isEmpty()) {
                        filterSix.showErrorResId(R.string.app_wireless_desc)
                    }
                    // A whitespace-only SSID is cleared and flagged the same way as an empty one.
                    if (filterSix.etText.toString().isNotEmpty() && filterSix.etText.toString().replace(" ", "").isEmpty()) {
                        filterSix.setEtText("")
                        filterSix.showErrorResId(R.string.app_wireless_desc)
                    }
                    // The SSID format check and the password checks are skipped when the SSID is
                    // already in error.
                    if (!filterSix.isError()) {
                        if (!DetectedDataValidation.isValidSsid(ssid)) {
                            filterSix.showErrorResId(R.string.app_guest_wireless_ssid_error)
                        }
                        // Password rule on the trimmed text: an empty value or 8 to 63 characters
                        // passes, while 1 to 7 or exactly 64 fails. For example, abc (3
                        // characters) fails and a 12-character value passes.
                        if (filterSeven.etText.toString().trim().length != 64) {
                            if (filterSeven.etText.toString().trim().length in 1..7) {
                                filterSeven.showErrorResId(R.string.app_guest_wireless_pass_error)
                            }
                        } else {
                            filterSeven.showErrorResId(R.string.app_guest_wireless_pass_error)
                        }
                    }
                    // The band check blocks the save directly with a toast, not through a field
                    // error.
                    if (!radio24gOn && !radio5gOn && (wifiStatus || noConfig)) {
                        ToastUtils.showToast(R.string.app_guest_choose_band_tip)
                        formHasErrorFlag = true
                    }
                    // filterSix.isError() also covers the SSID errors set above, because those
                    // only set the field error and not formHasErrorFlag.
                    if (filterSix.isError() || arrayOf(filterSeven, filterFive).any { it.isError() }) {
                        formHasErrorFlag = true
                    }
                    if (filterTwo.etText.toString().isEmpty()) {
                        filterTwo.showErrorResId(R.string.app_wireless_desc)
                        formHasErrorFlag = true
                    } else {
                        // For example, 0 or 200 clients fail and 40 passes.
                        if (maxClient !in 1..128) {
                            filterTwo.showErrorResId(R.string.app_max_client_error)
                            formHasErrorFlag = true
                        }
                    }
                    if (filterFour.etText.toString().isEmpty()) {
                        filterFour.showErrorResId(R.string.app_wireless_desc)
                        formHasErrorFlag = true
                    } else {
                        // For example, 0 or 5000 fail, while 1 and 4094 pass.
                        if (vlanId !in 1..4094) {
                            filterFour.showErrorText(getString(R.string.app_guest_vlan_error, 1, 4094))
                            formHasErrorFlag = true
                        }
                    }
                }

                // 没有任何错误, 可以开始提交
                if (!formHasErrorFlag) {
                    // The notice step is needed when any targeted device is v7 or wrouter. With
                    // allTag, every listed item counts as targeted, whether checked or not.
                    var needConfigGatewayAndAP = false
                    chooseDevLayout.getItems().forEach { data ->
                        if ((data.isChecked() || allTag) && (data.getData2().dev_type == "v7" || data.getData2().dev_type == "wrouter")) needConfigGatewayAndAP = true
                    }
                    // Compared with the loaded value, so a changed VLAN asks for confirmation in
                    // showSaveConfirm.
                    val vlanChanged = (vlanId != wirelessInfo.vlan_id)

                    // 密码为空时，则取值为无密码。
                    if (filterSeven.etText.isEmpty()) {
                        filterThree.setValueText(getString(R.string.app_wifi_triple_security_none_pre))
                    }

                    // devIds stays empty when the scope is all devices.
                    val devIds = ArrayList<NewDevInfo>()
                    if (!allTag) {
                        devList.forEach {
                            devIds.add(NewDevInfo(it.sn, it.dev_type, it.dev_mode, ""))
                        }
                    }
                    // Status, project id and guest_tag are always written. The remaining fields
                    // are written only when the network is on or new, so turning it off resends
                    // the stored settings with status 0.
                    wirelessInfo.status = if (wifiStatus) 1 else 0
                    wirelessInfo.project_id = NetworkHelper.getInstance().getProjectId()
                    wirelessInfo.guest_tag = 1
                    if (wifiStatus || noConfig) {
                        wirelessInfo.bind_dev_num = devList.size
                        wirelessInfo.tag = if (allTag) 1 else 2
                        wirelessInfo.ssid = filterSix.etText.toString().trim()
                        wirelessInfo.id = wirelessInfo.id
                        wirelessInfo.passwd = filterSeven.etText.toString().trim()

                        wirelessInfo.radio = listOf(
                            if (radio24gOn) 1 else 0,
                            if (radio5gOn) 1 else 0, 0
                        )
                        wirelessInfo.hide = wirelessInfo.hide
                        wirelessInfo.max_client_num = maxClient
                        wirelessInfo.vlan_id = vlanId
                        wirelessInfo.encrypt = securityIndexFromLabel(filterThree.valueText.toString(), mContext)
                        // Each rate is written to both its guest field and its per-user field.
                        wirelessInfo.guest_down_rate = downRateLimit
                        wirelessInfo.max_user_download_rate = downRateLimit
                        wirelessInfo.guest_up_rate = upRateLimit
                        wirelessInfo.max_user_upload_rate = upRateLimit
                    }
                    wirelessInfo.type = 1
                    // The tag passed alongside is the one just written, or the loaded tag when the
                    // fields were not updated.
                    confirmWirelessSave(needConfigGatewayAndAP, vlanChanged,
                            NewWirelessCreate(devIds, mutableListOf(wirelessInfo), wirelessInfo.tag)
                        )
                }
            }

            /*
             * 禁用
             */
            val disabledViews = arrayOf<View>(
                filterSix.etInput, filterSeven, filterSeven.etInput, filterFive,
                textNine, filterTwo, filterTwo.etInput, filterFour, filterFour.etInput
            )
            // Taps on these fields show a warning only when the switch is off outside V7 mode;
            // otherwise they do nothing.
            filterSix.setOnClickListener {
                if (!filterOne.switchBtn.isChecked && !fromV7) {
                    ToastUtils.showToast(R.string.app_wireless_desc3)
                    return@setOnClickListener
                }
            }
            for (v in disabledViews) {
                v.setOnClickListener {
                    if (!filterOne.switchBtn.isChecked && !fromV7) {
                        ToastUtils.showToast(R.string.app_wireless_desc3)
                        return@setOnClickListener
                    }
                }
            }
        }
    }

    /**
     * Last step of the save chain. Outside the detail entry it submits at once. From the detail
     * entry it first shows a confirmation whose text names either all directly connected devices
     * or the device count. In both paths, saving is set and the progress dialog is shown right
     * before the presenter call; cancel leaves saving false.
     */
    private fun submitWirelessConfig(newWirelessCreate: NewWirelessCreate) {
        if (!fromDetail) {
            saving = true
            showSavingConfigDialog()
            presenter.submitWirelessCreate(newWirelessCreate, noConfig)
        } else {
            createGravityDialog(Gravity.CENTER) { dialog ->
                val dialogBinding = TwoButtonDialogBinding.inflate(layoutInflater)
                dialogBinding.clBg.setBackgroundResource(R.drawable.common_white_round_rect_bg)
                dialogBinding.clBg.setMarginsPx(
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    0f, 0f
                )
                dialogBinding.tvTitle.text = getString(R.string.app_prompt)
                dialogBinding.tvContent.text = if (allTag) getString(R.string.app_there_will_also_be_no_disconnection_in_all_directly_connected_devices) else getString(R.string.app_tp_wifiman_and_other_devices, devList.size)
                dialogBinding.btnConfirm.text = getString(R.string.text_common_ok_button2)
                dialogBinding.btnConfirm.setOnClickListener {
                    dialog.dismiss()
                    saving = true
                    showSavingConfigDialog()
                    presenter.submitWirelessCreate(newWirelessCreate, noConfig)
                }
                dialogBinding.btnCancel.text = getString(R.string.text_common_cancel_button2)
                dialogBinding.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialogBinding.root
            }.show()
        }

    }

    /**
     * 设置高级设置显示/隐藏
     */
    private fun setShowAdvance(show: Boolean) {
        // Expands or collapses the advanced rows. The VLAN row stays hidden in V7 mode, and
        // textNine also needs hasV7Device.
        showAdvance = show
        with(binding) {
            textOne.text = getString(if (show) R.string.app_advanced_setting1 else R.string.app_advanced_setting)
            iconOne.setImageResource(if (show) R.drawable.icon_firmware_upgrade_fold else R.drawable.icon_common_right_arrow)
            filterThree.setViewVisible(show)
            val toggleViews = arrayOf<View>(headerLayout, filterFive, filterTwo)
            toggleViews.forEach { v -> v.setViewVisible(show) }
            filterFour.setViewVisible(show && !fromV7)
            textNine.visibility = if (hasV7Device && show) View.VISIBLE else View.GONE
        }
    }

    companion object
}
