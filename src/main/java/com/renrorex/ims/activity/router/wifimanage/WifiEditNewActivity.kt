package com.renrorex.ims.activity.router.wifimanage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.renrorex.ims.R
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.activity.router.apvlan.ApListActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.NewDevInfo
import com.renrorex.ims.network.bean.NewSingleWirelessBody
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.WifiDevBody
import com.renrorex.ims.network.bean.WifiDevInfo
import com.renrorex.ims.network.bean.response.SingleKeyBean
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ChooseDevLayout
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.bindClick
import util.DialogAction
import app.util.DialogFactory
import app.util.HighlightTextBuilder
import app.util.KeyboardWatcher
import app.util.ViewUtils
import util.addInputFilters
import util.attachToActivity
import util.createBottomDialog
import util.createGravityDialog
import util.detachFromParent
import util.expandInit
import util.limitInputLength
import util.measureView
import util.parseIntOrDefault
import util.regexAcceptFilter
import util.regexRejectFilter
import util.securityIndexFromLabel
import util.securityLabelFromIndex
import util.setMarginsPx
import util.setSize
import util.setVisible
import app.ui.binding.DialogBinding
import databinding.DialogChooseDevBinding
import databinding.DialogContentWlanBinding
import databinding.DialogCustomSpeedBinding
import app.ui.binding.IndicatorBinding
import app.ui.binding.ItemSettingsBinding
import databinding.ItemSspeedBinding
import app.ui.binding.SettingsPageBinding
import app.ui.binding.TwoButtonBinding
import dialog.DialogCustomView
import dialog.PopupDialog
import log.Logger

class WifiEditNewActivity : BaseActivity<WifiEditNewPresenter>(), IWifiEditNew {
    /**
     * The binding is built on the first read of `mBinding`, which happens in `initActivity`. The
     * factory result is cast to `SettingsPageBinding`, so a factory that returns another type
     * fails there with a `ClassCastException`.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SettingsPageBindingFactory(this)() as SettingsPageBinding }
    val mBinding: SettingsPageBinding by bindingLazy
    /**
     * This is assigned only in `initChooseDev`. `onBackPressed`, `onConfirmClick`,
     * `getWirelessDevListSuccess` and the `init` blocks of the nested dialog classes all read it,
     * so they must not run before `initActivity` has reached `initChooseDev`.
     */
    lateinit var chooseDevLayout: ChooseDevLayout<WifiDevInfo>
    /**
     * This is set to true after the latest device list came back non-empty, and to false when it
     * came back null or empty.
     */
    var hasWifiDev = false
    /**
     * `initChooseDev` fills this with the real display size. The chooser panel is first placed one
     * full screen height down, below the visible area.
     */
    private val metrics = DisplayMetrics()
    /**
     * This holds the remarks from the support message. `AdvanceDialogContent` shows it as the body
     * of its restrictions info dialog.
     */
    var mSubInfo = ""
    /**
     * This holds the support message's `field_value` when that value is a String, and an empty
     * string otherwise.
     */
    var mContentInfo = ""
    private var encryptData = mutableListOf<String>()
    /**
     * `sn` and `mode` identify the single device. They are sent as `NewDevInfo(sn, "ap", mode, …)`
     * on every request that is not in WiFi-management mode.
     */
    private var sn = ""
    private var mode = ""
    /**
     * When true, the client-quarantine summary link is hidden. The quarantine and speed-limit
     * captions also drop their leading asterisk if the matching feature flag is set too.
     */
    private var isDevWiFi = false


    /**
     * 当前操作的SSID
     */
    private var wifiInfo = NewWirelessInfo()

    /**
     * The intent always overwrites this in `initActivity`. When the extra is missing, the fallback
     * there is `OP_ADD`, not this initializer.
     */
    private var opType = OP_ADD_GLOBAL



    /**
     * The `canCheck` flags decide whether a band's toggle is shown at all. The `isChecked` flags
     * hold the current selection, which `saveWifi` encodes as `radio = [2.4G, 5G, 0]`, for example
     * `[1, 0, 0]` when only 2.4G is on.
     */
    private var canCheck24G: Boolean = false
    private var canCheck5G: Boolean = false
    private var isChecked24G: Boolean = false
    private var isChecked5G: Boolean = false
    /**
     * These are the devices the SSID is bound to when `isEffectWhole` is false. The chooser's
     * selection callback, `ChooseDevDialogContent.confirm`, and each device-list response all
     * replace it.
     */
    var selectedDev: List<WifiDevInfo> = mutableListOf()
    /**
     * `hasV20` and `hasWRouter` are recomputed by `onConfirmClick` just before `showTip` reads
     * them, so their values between confirms carry no meaning.
     */
    private var hasV20 = false //支持v20加密
    private var hasWRouter = false //支持wRouter版本
    /**
     * When this is true and the screen is editing, `showTip` adds the `"detailtip"` warning, which
     * states how many devices the change affects.
     */
    private var isFromDetail = false
    /**
     * This guards against double submission. `saveWifi` sets it, and only `setWifiInfoFailed`
     * clears it, so after a success further confirms are ignored until the screen finishes.
     */
    private var isClick = false

    /**
     * True means the SSID applies to every device, sent as tag 1. False means it applies only to
     * `selectedDev`, sent as tag 2 along with the device list.
     */
    var isEffectWhole = true
    private var readOnly = false; // 是否只读模式

    /**
     * 是否可编辑
     */
    private var isEditable = true


    /**
     * These are limits in Mbps, as shown by `getShowSpeed`. 0 means no limit. The preset options
     * store up 10 with down 20, or up 10 with down 50.
     */
    var limitUpSpeed = 0;
    var limitDownSpeed = 0;
    /**
     * These flags come from the intent and default to true. They decide whether the quarantine and
     * speed-limit rows appear under the advanced section and whether `saveWifi` writes those
     * fields at all.
     */
    private var isClientQuarantine = false
    private var isWiFiSpeedLimit = false



    /**
     * 是否是wifi管理 默认局域网
     */
    private var isWifiManage = false
    override fun createPresenter() = WifiEditNewPresenter(this)

    override fun getContentViewResId() = R.layout.settings_page

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        // When these extras are absent, both features are treated as supported. Their keys match
        // `KEY_CLIENT_QUARANTINE`, `KEY_WIFI_LIMIT` and `KEY_DEV_WIFI` in the companion.
        isClientQuarantine = intent.getBooleanExtra("client_quarantine", true)
        isWiFiSpeedLimit = intent.getBooleanExtra("wifi_limit", true)
        isDevWiFi = intent.getBooleanExtra("dev_wifi", false)
        sn = intent.getStringExtra(ApDetailActivity.SNKEY)?:""
        mode = intent.getStringExtra(ApDetailActivity.modeKey)?:""
        isFromDetail = intent.getBooleanExtra(KEY_WIFI_FROM_DETAIL, false)
        // From API 33 the typed `getSerializableExtra` overload is used, and older versions use a
        // safe cast. When the extra is missing or has the wrong type, a fresh `NewWirelessInfo` is
        // used, so every later step can treat `wifiInfo` as non-null.
        wifiInfo = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(
                KEY_WIFI_INFO,
                NewWirelessInfo::class.java
            )
        } else {
            intent.getSerializableExtra(KEY_WIFI_INFO) as? NewWirelessInfo
        } ?: NewWirelessInfo()
        readOnly = intent.getBooleanExtra("modeRead",false)
        opType = intent.getIntExtra(KEY_WIFI_OP, OP_ADD)
        // WiFi-management mode covers the two global operations. In this mode both bands can
        // always be chosen, whatever the per-band extras say.
        isWifiManage = opType == OP_ADD_GLOBAL || opType == OP_EDIT_GLOBAL
        canCheck24G = if (isWifiManage) true else intent.getBooleanExtra(KEY_WIFI_ENABLE24G, true)
        canCheck5G = if (isWifiManage) true else intent.getBooleanExtra(KEY_WIFI_ENABLE5G, true)
        // The form is editable unless it was opened in old-version or read-only mode. The edit
        // branch below also locks it when the stored network has `status` 0.
        isEditable = !intent.getBooleanExtra(KEY_WIFI_OLD_VER, false) && !readOnly
        // This seeds defaults for new networks. A device add takes VLAN 1 and only the bands the
        // device allows, so with 5G not allowed `radio` becomes `[1, 0, 0]`. A global add takes
        // VLAN 0 and both bands. Both kinds of add get 40 clients.
        when (opType) {
            OP_ADD ->{
                wifiInfo.max_client_num = 40  // 最大用户数默认值为40
                wifiInfo.vlan_id = 1
                wifiInfo.radio = listOf(if (canCheck24G) 1 else 0, if (canCheck5G) 1 else 0, 0)
            }
            OP_ADD_GLOBAL -> {
                wifiInfo.max_client_num = 40  // 最大用户数默认值为40
                wifiInfo.vlan_id = 0
                wifiInfo.radio = listOf(1, 1, 0)
            }
            else -> {
                if (wifiInfo.status == 0) {
                    isEditable = false
                }
            }
        }
        // An edited network with no band data gets `[0, 0, 0]`, so `setBandCheck` can read
        // positions 0 and 1 and both bands start unchecked.
        if (wifiInfo.radio.isNullOrEmpty()) {
            wifiInfo.radio = listOf(0, 0, 0)
        }

        setColor(R.color.bg_account)
        // Missing, zero or negative rates become 0, which means no limit. For example, a
        // `guest_up_rate` of -5 gives `limitUpSpeed` 0.
        limitUpSpeed = if((wifiInfo.guest_up_rate?:0) >0) wifiInfo.guest_up_rate!! else 0
        limitDownSpeed = if((wifiInfo.guest_down_rate?:0) >0) wifiInfo.guest_down_rate!! else 0
        encryptData = mutableListOf(
            getString(R.string.route_edit_wifi_safemode_none),
            getString(R.string.route_edit_wifi_safemode_def),
            getString(R.string.route_edit_wifi_sec_wpa_psk),
            getString(R.string.route_edit_wifi_sec_wpa2_psk),
            getString(R.string.router_wlan_wlanconfig_network_encryption_wpa),
            getString(R.string.router_wlan_wlanconfig_network_encryption_wpa2),
            getString(R.string.router_wlan_wlanconfig_network_encryption_wpawpa2),
            getString(R.string.router_wlan_wlanconfig_network_encryption_wpa2wpa2)
        )

        mBinding.labelSelection2.setEtText(wifiInfo.radius_ip)
        // Filters and listeners are installed here, before the stored values are written into the
        // fields below.
        initEvent()
        mBinding.includedSection.firstText.text = getString(if (opType != OP_EDIT && opType != OP_EDIT_GLOBAL) R.string.add_wlan else R.string.edit_wlan)
        mBinding.includedSection.firstButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        mBinding.includedSection.secondButton.apply {
            // The delete button exists only when editing an existing network in a writable form.
            visibility = if (isAdd() || readOnly) View.GONE else View.VISIBLE
            setImageResource(R.drawable.wifi_detail_deleted)
            setOnClickListener { deleteCloud(isWifiManage) }
        }
        // A leading asterisk marks a feature that this device or page does not support. The
        // caption is plain only when the feature flag is set and `isDevWiFi` is true.
        mBinding.labelSelection11.tvLabel.text = if (isClientQuarantine && isDevWiFi) getString(R.string.wlan_basic_client_quarantine) else "*" + getString(R.string.wlan_basic_client_quarantine)
        mBinding.captionText1.text = if (isWiFiSpeedLimit && isDevWiFi) getString(R.string.wlan_basic_client_speedlimit) else "*" + getString(R.string.wlan_basic_client_speedlimit)
        // This link text appears only for non-device WiFi. Only the first highlighted target
        // (index 0) reacts, by opening the quarantine help sheet.
        mBinding.summaryText.apply {
            visibility = if (isDevWiFi) View.GONE else View.VISIBLE
            HighlightTextBuilder(mContext, color = R.color.textTitleClickColor)
                .clickTargets(
                    getString(R.string.router_wlan_client_quarantine_ap_config_tip),
                    getString(R.string.router_wlan_client_quarantine_ap_config_tip_ap)
                )
                .applyTo(this, true) //设置TextView文本
                .setListener(object : HighlightTextBuilder.TextClickListener {
                    override fun onClickText(index: Int) {
                        when (index) {
                            0 -> createBottomDialog(mContext, ClickTextDialogContent(this@WifiEditNewActivity)).show()
                        }
                    }
                })
        }


        // The device-scope rows exist only in WiFi-management mode.
        mBinding.relativeLayout.visibility = if (isWifiManage) View.VISIBLE else View.GONE
        mBinding.valueText5.visibility = if (isWifiManage) View.VISIBLE else View.GONE

        // 同步界面信息
        mBinding.labelSelection9.setEtText(wifiInfo.ssid)
        mBinding.labelSelection10.setEtText(wifiInfo.passwd)
        // The label from `securityLabelFromIndex` is used only if it is one of `encryptData`. Any
        // other stored `encrypt` value falls back to the default security label.
        mBinding.labelSelection5.setValueText(if(encryptData.contains(securityLabelFromIndex(wifiInfo.encrypt,mContext))) securityLabelFromIndex(wifiInfo.encrypt,mContext) else  getString(R.string.route_edit_wifi_safemode_def))
        // `isFirst = true` only updates whether the password field is visible. The RADIUS rows
        // keep their current visibility until the advanced section is opened.
        isShowRadiusConfig(mBinding.labelSelection5.valueText.toString(),true)
        // An empty stored port is shown as 1812. `onConfirmClick` also falls back to 1812 when the
        // field does not parse.
        mBinding.labelSelection4.setEtText(wifiInfo.radius_port.ifEmpty { "1812" })
        mBinding.labelSelection3.setEtText(wifiInfo.radius_pw)

        // This must run after `radio` has been normalized and before the device request at 313,
        // which sends the bands it derives.
        setBandCheck()
        setPageEnable(isEditable)

        mBinding.labelSelection1.setEtText(wifiInfo.max_client_num.toString())
        mBinding.labelSelection8.setChecked(wifiInfo.hide == 1)
        mBinding.labelSelection6.apply {
            // The hint range matches the one `onConfirmClick` enforces: 0 to 4094 in
            // WiFi-management mode and 1 to 4094 otherwise.
            etInput.setHint(getString(R.string.edit_wlan_id_range_input_tip,if (isWifiManage) 0 else 1,4094)) // 管理无线默认vlanid为0
            setEtText(wifiInfo.vlan_id.toString())
        }

        //生效对象 true-全部设备 false-包含x台ap
        isEffectWhole = (opType == OP_ADD_GLOBAL || wifiInfo.tag == 1)
        mBinding.titleText.text = if (isEffectWhole)
            getString(R.string.edit_wlan_validated_all)
        else
            getString(R.string.edit_wlan_validated_some)+"("+wifiInfo.bind_dev_num+")"

        // The guide phrase inside the caption becomes a link that opens `WifiManageNewActivity`.
        // `OP_EDIT` uses a different caption text, and the link text is the same for both.
        mBinding.valueText10.apply {
            val fullText = getString(if (opType == OP_EDIT) R.string.caption_client_quarantine else R.string.caption_client_quarantine2)
            val linkText = getString(R.string.wlan_settings_guide)
            // This search ignores case. If linkText is not found, startIndex is -1 and setSpan throws,
            // so both strings must stay in step in every translation.
            val startIndex = fullText.indexOf(linkText, 0, true)
            val spannableString = SpannableString(fullText)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    toNextActivity(WifiManageNewActivity::class.java)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@WifiEditNewActivity, R.color.textTitleClickColor)
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            // `LinkMovementMethod` is what makes the `ClickableSpan` receive taps. A transparent
            // highlight colour stops the tapped span from flashing.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString, TextView.BufferType.SPANNABLE)
            highlightColor = Color.TRANSPARENT
        }

        // This uses the same link pattern as above, with a link to `ApListActivity`. The link
        // phrase must likewise occur in the prompt text in every translation.
        mBinding.captionText2.apply {
            val fullText = getString(R.string.wlan_change_radius_prompt)
            val linkText = getString(R.string.wlan_change_radius_vlan)
            val startIndex = fullText.indexOf(linkText, 0, true)
            val spannableString = SpannableString(fullText)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    toNextActivity(ApListActivity::class.java)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@WifiEditNewActivity, R.color.textTitleClickColor)
                    ds.isUnderlineText = false
                }
            }, startIndex, startIndex + linkText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString, TextView.BufferType.SPANNABLE)
            highlightColor = Color.TRANSPARENT
        }

        // The save bar appears only for device-level add or edit, and only in a writable, editable
        // form.
        mBinding.bottomLayout.visibility = if((opType == OP_ADD || opType == OP_EDIT)&& !readOnly &&isEditable) View.VISIBLE else View.GONE
        mBinding.labelSelection11.setChecked(wifiInfo.client_quarantine == 1)

        // With both limits at 0, only the "no limit" label shows. Otherwise `valueText9` shows the
        // up rate and `valueText7` the down rate.
        mBinding.valueText8.visibility = if (limitUpSpeed == 0 && limitDownSpeed==0)  View.VISIBLE else View.GONE
        mBinding.valueText9.visibility = if (limitUpSpeed == 0 && limitDownSpeed==0)  View.GONE else View.VISIBLE
        mBinding.valueText9.text = getShowSpeed(limitUpSpeed)
        mBinding.valueText7.visibility = if (limitUpSpeed == 0 && limitDownSpeed==0)  View.GONE else View.VISIBLE
        mBinding.valueText7.text = getShowSpeed(limitDownSpeed)

        // The chooser must exist before the device request, because `getWirelessDevListSuccess`
        // writes into it.
        initChooseDev()
        // An add asks for devices that support both bands, with no network id. An edit sends the
        // id, SSID and currently checked bands, so the server can report which devices already
        // carry this network.
        if (isWifiManage) {
            if (isAdd()) {
                presenter.getWifiDevNew(WifiDevBody(null,"",0,listOf(1,1,0)))
            } else {
                presenter.getWifiDevNew(WifiDevBody(wifiInfo.id,wifiInfo.ssid,0,listOf(if(isChecked24G) 1 else 0,if(isChecked5G) 1 else 0,0)))
            }
        }
        // The support key is chosen by whether the package name contains a fixed substring. The
        // answer arrives in `showSupportMsg`.
        presenter.getLimitSupport((if (packageName.contains("tenda")) "mark_funcion_supports_tenda" else "mark_funcion_supports_renrorex"))
    }

    private fun initChooseDev(){
        // Real metrics include the system bars, so placing the panel at `y = heightPixels` keeps
        // it fully below the screen until it slides in. The lambda gives the same height back to
        // `ChooseDevLayout`.
        windowManager.defaultDisplay.getRealMetrics(metrics)
        chooseDevLayout = ChooseDevLayout(this,R.layout.item_edit_wlan_choose_dev,{ layoutBinding ->
            layoutBinding.root.y = metrics.heightPixels.toFloat()
            layoutBinding.root.attachToActivity(this)
            metrics.heightPixels.toFloat()
        },{ holder, checkableItem ->
            val item=checkableItem.getData2()
            // A device with `manage_mode` 2 counts as AP mode and cannot take this setting. A
            // device with `dev_status` 1 counts as online.
            val isAPMode = item.manage_mode == 2
            val isOnLine = item.dev_status == 1
            val isUse = item.is_use
            // Devices whose `is_use` is false keep a disabled checkbox and are drawn at 40%
            // opacity.
            holder.getView<View>(R.id.checkbox).isEnabled = isUse
            holder.setText(R.id.tv_device_name, "${item.dev_name.ifEmpty { "--" }}")
            holder.setText(R.id.tv_device_mode, "${item.dev_mode.ifEmpty { "--" }}")
            holder.setText(R.id.tv_access_number, getString(R.string.home_access_num, item.user_num))
            // All spaces are removed from the IP. An IP that ends up empty shows as "--".
            holder.setText(R.id.tv_device_ip, "${item.dev_ip.trim().replace(" ", "").ifEmpty { "--" }}")
            holder.setGone(R.id.flGroup, item.bind_status)
            // The access count and IP rows follow the same condition: online, not in AP mode, and
            // usable.
            holder.setGone(R.id.tv_access_number, !isAPMode && isOnLine && isUse)
            holder.setGone(R.id.tv_device_ip, !isAPMode && isOnLine && isUse)

            holder.setGone(R.id.flStatus, isAPMode || !isOnLine)
            holder.setAlpha(R.id.fussDevDetail, if (isUse) 1.0f else 0.4f)
            // The status text reports offline ahead of unsupported. An online device that is not
            // in AP mode gets an empty status.
            holder.setText(
                R.id.flStatus,
                when {
                    !isOnLine -> getString(R.string.device_offline)
                    isAPMode ->  getString(R.string.limit_item_not_supported)
                    else -> ""
                }
            )
            // The icon is loaded from the app's device icon URL, with a local per-model drawable
            // as placeholder and as the fallback on error.
            Glide.with(mContext).load(mApp.getDevIconUrl(item.dev_mode))
                .placeholder(ViewUtils.getDeviceIcon(item.dev_mode,item.dev_type))
                .error(ViewUtils.getDeviceIcon(item.dev_mode,item.dev_type))
                .into(holder.getView(R.id.iv_device_logo) as ImageView)
            holder.setChecked(R.id.checkbox, checkableItem.isChecked())
            holder.setGone(R.id.checkbox, true)

            holder.addOnClickListener(R.id.checkbox)
            holder.addOnClickListener(R.id.fussDevDetail)
            // Tapping the status opens a tip whose device name is coloured. The title and body
            // depend on the same offline-before-AP-mode order as the status text.
            holder.getView<TextView>(R.id.flStatus).setOnClickListener {
                val buffer = StringBuffer()
                val title: String
                if (!isOnLine) {
                    title = getString(R.string.home_tip_device_offline)
                    buffer.append(getString(R.string.home_tip_offline1,item.dev_name,item.dev_mode))
                } else if (isAPMode) {
                    title = getString(R.string.abnormal_rules_function_not_supported)
                    buffer.append(getString(R.string.device_not_supported_function,item.dev_name,item.dev_mode))
                } else {
                    title = ""
                }
                val span = ForegroundColorSpan(resources.getColor(R.color.textTitleClickColor))
                val spannableString = SpannableStringBuilder(buffer.toString())
                val startIndex: Int = buffer.toString().indexOf(item.dev_name)
                spannableString.setSpan(span, startIndex, startIndex + item.dev_name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                showDevTip(title, spannableString)
            }

        },{_,_->
            true
        },ChooseDevUnusedFilter,{
            (isAdd() || it.bind_status) && it.is_use
        },{ first, second ->
            compareValues(second.is_use, first.is_use)
        },{
            isEffectWhole = false
            selectedDev= it
            mBinding.titleText.text = getString(R.string.edit_wlan_validated_some)+"(${selectedDev.size})"
            this.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        },isAdd(),false)
    }

    private fun initEvent() {
        // 展开/收起高级设置
        mBinding.contentLayout.setOnClickListener { showAdvance = !showAdvance }
        mBinding.labelSelection9.etInput.apply {
            addInputFilters(ViewUtils.emojiFilter())  // SSID不可输入emoji表情
            limitInputLength(32)  // SSID最大32个字母
        }
        mBinding.labelSelection10.etInput.apply {
            addInputFilters("[^\\x00-\\x80]+".regexAcceptFilter(), "\\s+".regexAcceptFilter())  // WiFi密码不能输入非ASCII字符和空格
            limitInputLength(64)  // 最大64个字母
            addTextChangedListener(afterTextChanged = {
                // 输入密码后，无加密模式切回默认加密
                if (!it.isNullOrEmpty() && mBinding.labelSelection5.valueText.toString() == getString(R.string.route_edit_wifi_safemode_none)) {
                    mBinding.labelSelection5.setValueText(getString(R.string.route_edit_wifi_safemode_def))
                }
            })
        }

        // 根据软键盘高度，控制是否覆盖布局
        KeyboardWatcher.attach(this) { isShow ->
            mBinding.indicatorLayout.visibility = if (!isShow && isEditable) View.VISIBLE else View.GONE
        }

        // Both the icon and its label open the device-scope bottom sheet.
        listOf(mBinding.imageView4, mBinding.valueText6).forEach {
            it.setOnClickListener {
                createBottomDialog(this, ChooseDevDialogContent(this, mBinding)).show()
            }
        }
        // Picking a security mode also re-evaluates which of the password and RADIUS fields are
        // shown.
        bindClick(mBinding.labelSelection5) {
            showSafeModeDialog(it, mBinding.labelSelection10) { safeMode ->
                isShowRadiusConfig(safeMode)
            }
        }

        mBinding.labelSelection2.etInput.apply {
            addInputFilters("^[0-9.]".regexRejectFilter())
        }

        // The port field takes at most five characters. `onConfirmClick` then requires a value
        // from 1025 to 65535.
        mBinding.labelSelection4.etInput.apply {
            limitInputLength(5)
            addInputFilters("[^0-9]".regexAcceptFilter())
        }

        mBinding.labelSelection3.etInput.apply {
            // 不能输入全角、不能输入空格，不能输入全角空格
            addInputFilters("[^\\x00-\\x80]+".regexAcceptFilter(), "\\s+".regexAcceptFilter())
            limitInputLength(64)
        }

        // 限速
        mBinding.valueText11.setOnClickListener {
                showSpeedLimitDialog()
        }
        // The info icon shows a floating tip bubble next to itself, built by `showLimitTip`.
        mBinding.imageView6.setOnClickListener {
            showLimitTip(R.string.caption_wlan_speed_limit_first);
        }

        // Each band toggle flips its flag, the selected look and the check mark, and does nothing
        // on a locked form. For example, turning 5G on with 2.4G already on makes the next request
        // send bands `[1, 1, 0]`.
        mBinding.valueText3.setOnClickListener {
            if (isEditable) {
                isChecked24G = !isChecked24G
                it.isSelected = isChecked24G
                mBinding.imageView2.visibility = if (isChecked24G) View.VISIBLE else View.GONE
                // 仅wifi管理功能下可因频段改变而获取支持的wifi设备列表
                if(isWifiManage) {
                    presenter.getWifiDevNew(WifiDevBody(if(isAdd()) null else wifiInfo.id,wifiInfo.ssid,0,listOf(if(isChecked24G) 1 else 0,if(isChecked5G) 1 else 0,0)))
                }
            }

        }

        mBinding.valueText4.setOnClickListener {
            if (isEditable) {
                isChecked5G = !isChecked5G
                it.isSelected = isChecked5G
                mBinding.imageView3.visibility = if (isChecked5G) View.VISIBLE else View.GONE
                // 仅wifi管理功能下可因频段改变而获取支持的wifi设备列表
                if(isWifiManage) {
                    presenter.getWifiDevNew(WifiDevBody(if(isAdd()) null else wifiInfo.id,wifiInfo.ssid,0,listOf(if(isChecked24G) 1 else 0,if(isChecked5G) 1 else 0,0)))
                }
            }
        }

        // Max clients takes at most three characters, checked against 1 to 128 on confirm. The
        // VLAN id below takes at most four, checked to be below 4095.
        mBinding.labelSelection1.etInput.apply {
            limitInputLength(3)
            addInputFilters("[^0-9]".regexAcceptFilter())
        }
        mBinding.labelSelection6.etInput.apply {
            limitInputLength(4)
            addInputFilters("[^0-9]".regexAcceptFilter())
        }
        // Scope settings need at least one band. With none checked, an info dialog appears and the
        // advanced section is expanded instead of opening the sheet.
        mBinding.titleText.setOnClickListener {
            if (!isChecked24G && !isChecked5G) {
                DialogFactory.createInfoDialog(this, "", getString(R.string.place_select_wlan_first_tip), "")
                        .setOnClickListener { dialog, view ->
                            if (view.id == R.id.understand_btn) dialog.dismiss()
                        }.create().show()
                showAdvance = true
                return@setOnClickListener
            }
            createBottomDialog(this, AdvanceDialogContent(this)).show()
        }
        mBinding.confirmButton.setOnClickListener { onConfirmClick(mBinding) }


    }

    @SuppressLint("ResourceType")
    private fun showSpeedLimitDialog(){
        // The keyboard is hidden first so the bottom popup is not covered.
        ViewUtils.hideKeyboard(this)
        val sDialogBinding = ItemSettingsBinding.inflate(layoutInflater)
        val popup = PopupDialog.newDialog(this)
            .setContentHolder(DialogCustomView(sDialogBinding.root))
            .setGravity(Gravity.BOTTOM).setContentBackgroundResource(R.drawable.dialog_bg)
            .setCancelable(true).setOnDismissListener {
                // The speed labels are refreshed from the chosen limits when the sheet closes.
                mBinding.valueText8.visibility = if (getSpeedPos() == 0) View.VISIBLE else View.GONE
                mBinding.valueText9.visibility = if (getSpeedPos() == 0) View.GONE else View.VISIBLE
                mBinding.valueText7.visibility = if (getSpeedPos() == 0) View.GONE else View.VISIBLE
                mBinding.valueText9.text = getShowSpeed(limitUpSpeed)
                mBinding.valueText7.text = getShowSpeed(limitDownSpeed)
            }
            .create()
        sDialogBinding.textView6.setText(getString(R.string.wlan_basic_client_speedlimit))
        sDialogBinding.imageView.setOnClickListener { popup.dismiss() }


        // The option that matches the current limits is preselected. Only the custom option (3)
        // also shows the stored up and down values.
        when (getSpeedPos()) {
            0 -> { // 不限速
                sDialogBinding.checkBox4.isChecked = true
                sDialogBinding.textView5.isSelected = true
                sDialogBinding.layout4.setBackgroundColor(ContextCompat.getColor(mContext,R.color.item_bg))
            }
            1 -> { // 下行20/上行10
                sDialogBinding.checkBox2.isChecked = true
                sDialogBinding.textView7.isSelected = true
                sDialogBinding.textView2.isSelected = true
                sDialogBinding.layout2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.item_bg))
            }
            2 -> { // 下行50/上行10
                sDialogBinding.checkBox3.isChecked = true
                sDialogBinding.textView8.isSelected = true
                sDialogBinding.textView3.isSelected = true
                sDialogBinding.layout3.setBackgroundColor(ContextCompat.getColor(mContext,R.color.item_bg))
            }
            3 -> { // 自定义速度
                sDialogBinding.checkBox1.isChecked = true
                sDialogBinding.textView1.isSelected = true
                sDialogBinding.layout1.setBackgroundColor(ContextCompat.getColor(mContext,R.color.item_bg))
                sDialogBinding.textView9.text = getShowSpeed(limitUpSpeed)
                sDialogBinding.textView4.text = getShowSpeed(limitDownSpeed)
                sDialogBinding.textView9.visibility = View.VISIBLE
                sDialogBinding.textView4.visibility = View.VISIBLE
            }
        }
        // Each preset row sets a fixed pair and dismisses the popup. The dismiss listener then
        // refreshes the labels on the main page.
        listOf(sDialogBinding.layout4, sDialogBinding.textView5, sDialogBinding.checkBox4).forEach {
            it.setOnClickListener {
                limitUpSpeed = 0
                limitDownSpeed = 0
                popup.dismiss()
            }
        }

        listOf(sDialogBinding.layout2, sDialogBinding.textView7, sDialogBinding.textView2, sDialogBinding.checkBox2).forEach {
            it.setOnClickListener {
                limitUpSpeed = 10
                limitDownSpeed = 20
                popup.dismiss()
            }
        }
        listOf(sDialogBinding.layout3, sDialogBinding.textView3, sDialogBinding.textView8, sDialogBinding.checkBox3).forEach {
            it.setOnClickListener {
                limitUpSpeed = 10
                limitDownSpeed = 50
                popup.dismiss()
            }
        }
        listOf(sDialogBinding.layout1, sDialogBinding.textView1, sDialogBinding.textView9, sDialogBinding.textView4, sDialogBinding.checkBox1).forEach {
            it.setOnClickListener {
                // The window stops resizing for the keyboard while the centred custom dialog is
                // open. The device chooser's selection callback sets `ADJUST_RESIZE` again.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                createGravityDialog(this, Gravity.CENTER) { dialog ->
                    // 自定义上下行限速
                    val speedBinding = DialogCustomSpeedBinding.inflate(layoutInflater)
                    speedBinding.etUpSpeed.setText(limitUpSpeed.toString())
                    speedBinding.etDownSpeed.setText(limitDownSpeed.toString())
                    speedBinding.btnCancel.setOnClickListener { dialog.dismiss() }
                    speedBinding.btnConfirm.setOnClickListener {
                        // Text that does not parse becomes 0, so entering "abc" for up speed means
                        // no upload limit.
                        limitUpSpeed = speedBinding.etUpSpeed.text.toString().parseIntOrDefault(0)
                        limitDownSpeed = speedBinding.etDownSpeed.text.toString().parseIntOrDefault(0)
                        dialog.dismiss()
                        // Both dialogs are closed, and closing the popup runs its dismiss
                        // listener, which shows the new custom values.
                        popup.dismiss()
                    }
                    speedBinding.root
                }.show()
            }
        }
        popup.show()
    }

    /**
     * 根据上下行限速值获取选项位置
     **/
    fun getSpeedPos() : Int {
        // This maps the stored pair to an option: both 0 gives 0, up 10 with down 20 gives 1, up
        // 10 with down 50 gives 2, and any other pair gives 3. For example, up 5 with down 0 gives
        // 3, the custom option.
        return when {
            limitUpSpeed == 0 && limitUpSpeed == limitDownSpeed -> 0
            limitDownSpeed == 20 && limitUpSpeed == 10 -> 1
            limitDownSpeed == 50 && limitUpSpeed == 10 -> 2
            else -> 3
        }
    }


    /**
     * For example, 20 becomes "20 " followed by the bandwidth unit string, and 0 becomes the "no
     * limit" text.
     */
    private fun getShowSpeed(speed: Int) =if (speed == 0) getString(R.string.no_limit) else "$speed "+ getString(R.string.bandwidth_unit_mbps)

    private fun showLimitTip(@StringRes info: Int) {
        // The icon turns blue while the tip is shown, and the icon's screen position anchors the
        // bubble.
        val locations = IntArray(2)
        mBinding.imageView6.setImageResource(R.drawable.settings_setting_tips_blue)
        mBinding.imageView6.getLocationOnScreen(locations)
        // 加载自定义布局
        val binding = IndicatorBinding.inflate(layoutInflater, null, false)
        binding.tvIndicator.setText(info)

        binding.indicatorLayout.let{
            // The bubble is measured before it is attached, so its `measuredHeight` is known when
            // positioning.
            measureView(it,View.MeasureSpec.EXACTLY,View.MeasureSpec.AT_MOST)
        }

        // The global-layout listener is never removed, so this flag makes every later layout pass
        // a no-op. The bubble is placed only once.
        var onlyOneTime = false
        binding.indicatorLayout.viewTreeObserver.addOnGlobalLayoutListener {
            if (onlyOneTime) return@addOnGlobalLayoutListener
            onlyOneTime = true
            // Dp values are rounded to pixels as `dp * density + 0.5`. At density 3, the bubble
            // sits 24 px left of the icon and 36 px above its own height above the icon's top.
            binding.indicatorLayout.x = (locations[0] - (8 * RenrorexApplication.getContext()!!.resources.displayMetrics.density + 0.5f).toInt()).toFloat()
            val popupViewHeight: Int = locations[1] - binding.indicatorLayout.measuredHeight
            val offsetY: Int = (12 * RenrorexApplication.getContext()!!.resources.displayMetrics.density + 0.5f).toInt()
            binding.indicatorLayout.y = (popupViewHeight - offsetY).toFloat()
        }
        // Any touch on the bubble removes it and turns the icon grey again.
        binding.contentLayout.setOnTouchListener { _, _ ->
            detachFromParent(binding.root)
            mBinding.imageView6.setImageResource(R.drawable.settings_setting_tips_gray)
            true
        }
        binding.root.attachToActivity(this)
    }

    override fun onBackPressed() {
        // An open device chooser takes the first back press. Only a second press leaves the
        // screen.
        if (chooseDevLayout.isShown()) {
            chooseDevLayout.slideOut()
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * 安全模式Dialog
     */
    private fun showSafeModeDialog(
        view: CommonLabelSelectionView,
        view1: CommonLabelSelectionView,
        l_: (String) -> Unit
    ) {
        ViewUtils.hideKeyboard(this)
        val safeModeData = encryptData
        // The current label's position preselects the list entry. A label not found in
        // `encryptData` gives -1.
        val dialog = SelectDialog(this, safeModeData,true,safeModeData.indexOf(view.valueText))
        dialog.setTitle(getString(R.string.route_safe_mode_name))
        dialog.setSearchVisible(false)
        dialog.setCancelable(false)

        dialog.setOnItemChoose { _: Int, _: View, item: String ->
            if (item == getString(R.string.route_edit_wifi_safemode_none)) {
                view1.setEtText("")
            }
            view.setValueText(item)
            l_(item)
            dialog.dismiss()
        }
        dialog.setOnCancel { dialog.dismiss() }
        dialog.show()
    }

    /**
     * 所选安全模式是否需要提示
     */
    private fun isShowSafeModeTip(item: String): Boolean {
        // These two mode labels add the `"encypt_wpa"` warning in `showTip`. Those same two modes
        // also hide the password field and show the RADIUS fields.
        return item == getString(R.string.router_wlan_wlanconfig_network_encryption_wpawpa2) || item == getString(R.string.router_wlan_wlanconfig_network_encryption_wpa2wpa2)
    }

    override fun showSupportMsg(msgBean: SingleKeyBean) {
        mSubInfo = msgBean.data.remarks
        mContentInfo = msgBean.data.field_value as? String ?: ""
    }

    override fun getWirelessDevListSuccess(list: List<WifiDevInfo>?) {
        // A null list leaves the chooser's items as they were. The checked items are still re-read
        // into `selectedDev` and the title is refreshed.
        list?.let { chooseDevLayout.updateItems(it)  }

        selectedDev = chooseDevLayout.getCheckedItems()
        hasWifiDev = !list.isNullOrEmpty()
        mBinding.titleText.text = if (isEffectWhole)
            getString(R.string.edit_wlan_validated_all) else getString(R.string.edit_wlan_validated_some)+"(${selectedDev.size})"
    }

    /**
     * 确认按钮
     */
    private fun onConfirmClick(mBinding: SettingsPageBinding) {
        // Once a save is in flight, confirms are ignored until `setWifiInfoFailed` clears the
        // flag.
        if (isClick) return
        val ssid = mBinding.labelSelection9.etText.toString().trim() // SSID
        val password = mBinding.labelSelection10.etText.toString().trim() // 密码
        val maxClientNum = mBinding.labelSelection1.etText.toString().parseIntOrDefault(0) // 最大用户数
        // A VLAN id that does not parse becomes 1, and a port that does not parse becomes 1812.
        // Both come from the field text, which the filters in `initEvent` restrict to digits.
        val vlanId = mBinding.labelSelection6.etText.toString().parseIntOrDefault(1) // vlan id
        val radiusPort = mBinding.labelSelection4.etText.toString().parseIntOrDefault(1812)
        val radiusIp = mBinding.labelSelection2.etText.toString()
        val radiusPw = mBinding.labelSelection3.etText.toString()

        // 必填项为空时提示
        listOf(
            mBinding.labelSelection9,
            mBinding.labelSelection1,
            mBinding.labelSelection6,
            mBinding.labelSelection2,
            mBinding.labelSelection4,
            mBinding.labelSelection3
        ).forEach {
            // Only visible fields are required, so hidden RADIUS fields never block saving. The
            // format checks that follow skip fields already in error, so the "empty" message
            // stays.
            if (it.visibility == View.VISIBLE && it.etInput.text.isNullOrEmpty()) {
                it.showErrorResId(R.string.common_input_empty)
            }
        }
        // SSID全为空格时清空
        if (mBinding.labelSelection9.etText.toString().isNotEmpty() && mBinding.labelSelection9.etText.toString().replace(" ", "").isEmpty()) {
            mBinding.labelSelection9.setEtText("")
            mBinding.labelSelection9.showErrorResId(R.string.common_input_empty)
        }
        // The SSID format is checked only after the empty and all-spaces checks, so those messages
        // are not overwritten.
        if (!mBinding.labelSelection9.isError() && !DetectedDataValidation.isValidSsid(ssid)) {
            mBinding.labelSelection9.showErrorResId(R.string.check_format_wifi_name)
        }
        if (mBinding.labelSelection10.visibility == View.VISIBLE) {
            if (password.length != 64) {
                if (password.length in 1..7) {
                    mBinding.labelSelection10.showErrorResId(R.string.check_format_wifi_password)
                }
            } else {
                mBinding.labelSelection10.showErrorResId(R.string.check_format_wifi_password)
            }
        }
        // The RADIUS port must be from 1025 to 65535. For example, 80 and 65536 both show the
        // range error.
        if (!mBinding.labelSelection4.isError() && mBinding.labelSelection4.visibility == View.VISIBLE && (radiusPort < 1025 || radiusPort >= 65536)) {
            mBinding.labelSelection4.showErrorText(getString(R.string.check_format_port_range, 1025, 65535))
        }
        if (!mBinding.labelSelection2.isError() && mBinding.labelSelection2.visibility == View.VISIBLE && !DetectedDataValidation.isValidIp(radiusIp)) {
            mBinding.labelSelection2.showErrorResId(R.string.check_format_ip)
        }
        if (!mBinding.labelSelection1.isError() && maxClientNum < 1 || maxClientNum > 128) {
            mBinding.labelSelection1.showErrorResId(R.string.edit_wlan_max_clients_tip)
        }
        // The lower bound depends on mode. VLAN 0 passes in WiFi-management mode but fails for a
        // device network, and 4095 fails in both.
        if (!mBinding.labelSelection6.isError()) {
            val minVlanId = if (isWifiManage) 0 else 1
            if (vlanId < minVlanId || vlanId >= 4095) {
                mBinding.labelSelection6.showErrorText(getString(R.string.check_format_vlan_id_cued, minVlanId, 4094))
            }
        }
        // Every field's error state is gathered after all checks have run, and having no band
        // checked also counts as invalid.
        var isInvalid = listOf(
            mBinding.labelSelection9,
            mBinding.labelSelection10,
            mBinding.labelSelection1,
            mBinding.labelSelection6,
            mBinding.labelSelection2,
            mBinding.labelSelection3,
            mBinding.labelSelection4
        ).any { it.isError() } || (!isChecked24G && !isChecked5G)
        // A subset scope with no devices chosen blocks saving, but only in WiFi-management mode
        // and when the scope title is enabled.
        if (isWifiManage && !isEffectWhole && mBinding.titleText.isEnabled && ViewUtils.isEmpty(selectedDev)) {
            ToastUtils.showWarning(R.string.edit_wlan_select_dev_tip)
            isInvalid = true
        }
        if (!isChecked24G && !isChecked5G) {
            ToastUtils.showWarning(R.string.edit_wlan_select_band_tip)
            isInvalid = true
        }
        // This runs before the validity check and before `saveWifi` reads the label. A visible but
        // empty password therefore switches the security label to open.
        if (mBinding.labelSelection10.etText.length == 0 && mBinding.labelSelection10.visibility == View.VISIBLE) {
            mBinding.labelSelection5.setValueText(getString(R.string.route_edit_wifi_safemode_open))
        }
        if (!isInvalid) {
            // A VLAN change matters only in WiFi-management mode, and adds the `"vlantip"`
            // warning.
            val isVlanChanged = vlanId != wifiInfo.vlan_id && isWifiManage
            hasWRouter = false
            hasV20 = false
            // Only devices in scope count: all of them when the network applies to every device,
            // otherwise only the checked ones. A `"v7"` device sets `hasWRouter`, and a
            // `"wrouter"` device sets both flags.
            for (item in chooseDevLayout.getItems()) {
                if ((item.isChecked() || isEffectWhole) && (item.getData2().dev_type == "v7" || item.getData2().dev_type == "wrouter")) {
                    hasWRouter = true
                    if (item.getData2().dev_type == "wrouter") {
                        hasV20 = true
                    }
                }
            }
            // The reconnect warning is added only when this is the first network and the SSID was
            // changed.
            showTip(isVlanChanged, vlanId, wifiInfo.first_nw == true && ssid != wifiInfo.ssid) // 错误信息提示
        }
    }

    private fun saveWifi() {
        // The flag is raised before any request is sent, so a second tap during the saving dialog
        // is ignored.
        isClick = true
        showSavingConfigDialog()
        // The form values are written onto `info`, built from `wifiInfo.copy()`, and `info` is
        // what the presenter receives.
        val info = wifiInfo.copy()
        val s2 = mBinding.labelSelection9.etText.toString().trim() // SSID
        val s1 = mBinding.labelSelection10.etText.toString().trim() // 密码
        val max_client_num = mBinding.labelSelection1.etText.toString().parseIntOrDefault(0) // 最大用户数
        val vlan_id = mBinding.labelSelection6.etText.toString().parseIntOrDefault(1) // vlan id
        val sDidx = mBinding.labelSelection4.etText.toString().parseIntOrDefault(1812).toString()
        val dradius_ip = mBinding.labelSelection2.etText.toString()
        val dradius_pw = mBinding.labelSelection3.etText.toString()

        info.project_id = NetworkHelper.getInstance().getNetworkType()
        info.radio = listOf(if (isChecked24G) 1 else 0, if (isChecked5G) 1 else 0, 0)
        info.ssid = s2
        // The chosen label is turned back into the numeric `encrypt` index, which `initActivity`
        // turned into a label with `securityLabelFromIndex`.
        info.encrypt = securityIndexFromLabel(mBinding.labelSelection5.valueText.toString(),this.mContext)
        info.hide = if (mBinding.labelSelection8.isSwitchChecked()) 1 else 0 // 是否隐藏SSID
        info.passwd = s1
        info.vlan_id = vlan_id
        info.max_client_num = max_client_num
        info.radius_ip = dradius_ip
        info.radius_port = sDidx
        info.radius_pw = dradius_pw
        // `status` and `type` are both set to 1 on every save.
        info.status = 1
        info.type = 1
        // When a feature is not supported, its fields are not touched, so `info` keeps whatever
        // quarantine and rate values came from `wifiInfo`.
        if (isClientQuarantine) {
            info.client_quarantine = if (!mBinding.labelSelection11.isSwitchChecked()) 0 else 1
        }
        if (isWiFiSpeedLimit) {
            // The guest and per-user rates are given the same value for each direction.
            info.guest_up_rate = limitUpSpeed
            info.max_user_upload_rate = limitUpSpeed
            info.guest_down_rate = limitDownSpeed
            info.max_user_download_rate = limitDownSpeed
        }

        // The device path sends one network for one device. A new network gets `idx` `[-1, -1,
        // -1]`. `return` keeps it off the WiFi-management path below.
        if (!isWifiManage) {
            if(isAdd()) info.idx = listOf(-1,-1,-1)
            presenter.apply {
                val newInfo = NewDevInfo(sn,"ap",mode,"")
                val list = arrayListOf(info)
                val body = NewSingleWirelessBody(newInfo,list)
                if (isAdd()) {
                    addDevWifi(body)
                } else {
                    devWifiUpdateNew(body)
                }
            }
            return
        }
        // The device list is filled only for a subset scope. For all devices it stays empty, and
        // tag 1 carries the scope.
        val list = mutableListOf<NewDevInfo>().apply {
            if(!isEffectWhole) selectedDev.forEach {
                this.add(NewDevInfo(it.sn, it.dev_type,it.dev_mode,""))
            }
        }
        // `bind_dev_num` is taken from `selectedDev` whether or not the scope is all devices.
        info.bind_dev_num=selectedDev.size
        info.tag = if (isEffectWhole) 1 else  2
        val newWirelessCreate = arrayListOf(info)
        presenter.apply {
            if (isAdd()) {
                createNewWirelessInfo(NewWirelessCreate(list,newWirelessCreate,info.tag))

            } else {
                updateNewWireless(NewWirelessCreate(list,newWirelessCreate,info.tag))
            }
        }
    }

    /**
     * 统一弹窗
     */
    private fun showTip(isVlanChanged:Boolean,vlanId:Int,isShow:Boolean) {
        // Warning keys are queued in a fixed order, then shown one after another in a single
        // dialog. Pressing the main button on the last one calls `saveWifi`, and an empty queue
        // saves at once.
        val list: MutableList<String> = mutableListOf()
        // The security warnings exclude each other. `"encypt_v20"` is considered only when the
        // mode is not one of the two `"encypt_wpa"` modes, and needs a `"wrouter"` device with
        // WPA-PSK chosen.
        if (isShowSafeModeTip(mBinding.labelSelection5.valueText.toString())) {
            list.add("encypt_wpa")
        } else if ((hasV20 && mBinding.labelSelection5.valueText.toString() == getString(R.string.route_edit_wifi_sec_wpa_psk))) {
            list.add("encypt_v20")
        }

        // `radioSize` counts the checked bands, 0 to 2. The `"v7tip"` warning is added when an
        // affected device is present and either the VLAN id is not 0 or exactly one band is
        // checked.
        var radioSize = 0
        if (isChecked24G) radioSize++
        if (isChecked5G) radioSize++
        if (hasWRouter && (vlanId != 0 || radioSize == 1)) {
            list.add("v7tip")
        }

        // The VLAN warning is left out whenever the `"encypt_v20"` warning is queued.
        if (!list.contains("encypt_v20") && isVlanChanged) {
            list.add("vlantip")  //提示vlan生效
        }
        if(isShow){
            list.add("nettip")  //提示联网
        }

        if (isFromDetail && !isAdd()) {  //是从设备详情进入
            list.add("detailtip")
        }

        if (list.size > 0) {
            var tipIdx = 0
            // `tipIdx` lives outside the dialog lambda, so button presses move the same dialog
            // through the queue instead of opening new ones.
            createGravityDialog(this, Gravity.CENTER){ dialog ->
                val dialogBinding = TwoButtonBinding.inflate(layoutInflater)
                dialogBinding.contentLayout.setBackgroundResource(R.drawable.bg_tips_corner_24)
                // Both margins are 24 dp converted to pixels, with the same `+0.5` rounding used
                // in `showLimitTip`.
                dialogBinding.contentLayout.setMarginsPx(
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                    0f, 0f
                )
                dialogBinding.textView3.setText(getString(R.string.mesh_warm_prompt))
                dialogBinding.textView2.text = getTip(list[tipIdx],vlanId,radioSize)
                // Info-only warnings (`"encypt_wpa"` and `"v7tip"`) show a "got it" button with no
                // cancel. The others show continue and cancel.
                dialogBinding.button2.text = if(list[tipIdx] != "encypt_wpa" && list[tipIdx] != "v7tip") getString(R.string.btn_continue_label) else getString(R.string.common_got_it)
                dialogBinding.button2.setOnClickListener {
                    // The last warning saves and closes. Earlier ones advance. For example, with
                    // `["v7tip", "vlantip"]`, the first press shows the VLAN warning and the
                    // second press saves.
                    if (tipIdx == list.size-1) {
                        saveWifi()
                        dialog.dismiss()
                        return@setOnClickListener
                    }
                    // The pre-increment moves to the next key before its text and buttons are
                    // shown.
                    dialogBinding.textView2.text = getTip(list[++tipIdx],vlanId,radioSize)
                    dialogBinding.button1.setVisible(list[tipIdx] != "encypt_wpa" && list[tipIdx] != "v7tip")
                    dialogBinding.button2.text =  if(list[tipIdx] != "encypt_wpa" && list[tipIdx] != "v7tip") getString(R.string.btn_continue_label) else getString(R.string.common_got_it)
                }
                dialogBinding.button1.setVisible(list[tipIdx] != "encypt_wpa" && list[tipIdx] != "v7tip")
                dialogBinding.button1.text = getString(R.string.mesh_cancel)
                dialogBinding.button1.setOnClickListener { dialog.dismiss() }
                dialogBinding.root
            }.show()

        } else { // 所有弹窗都没有后，直接保存
            saveWifi()
        }

    }

    /**
     * This turns a queued key into its message, and any other key gives an empty string. The
     * `"v7tip"` text depends on the VLAN and bands: a non-zero VLAN with both bands gives the VLAN
     * text, a non-zero VLAN with one band gives the VLAN-and-band text, and VLAN 0 gives the band
     * text.
     */
    private fun getTip(str:String,vlanId:Int,radioSize:Int):String {
        return when(str){
            "detailtip" ->  if (isEffectWhole) getString(R.string.router_wlan_edit_effectss_is_all) else getString(R.string.router_wlan_edit_effectss,selectedDev.size)
            "nettip"-> getString(R.string.wlan_tip_reconnect_wlan)
            "v7tip"->  when {
                vlanId != 0 && radioSize != 1 -> getString(R.string.router_wlan_v7_tip_vlan)
                vlanId != 0 -> getString(R.string.router_wlan_v7_tip_vlan_band)
                else -> getString(R.string.router_wlan_v7_tip_band)
            }
            "encypt_v20" ->  getString(R.string.router_wlan_wlanconfig_network_encryption_wpa3_sc_tip)
            "encypt_wpa" -> getString(R.string.security_tip)
            "vlantip"-> getString(R.string.wlan_tip_vlan_effect)
            else -> ""
        }
    }


    /**
     * 删除提示框
     */
    private fun deleteCloud(isWifiManage: Boolean) {
        // The message is chosen in priority order: first network, then device network, then
        // all-device scope, and otherwise the subset text. The subset text gets the bound-device
        // count for two placeholders.
        val buffer = StringBuffer()
        if(wifiInfo.first_nw == true){
            buffer.append(getString(R.string.mesh_deleted_info,wifiInfo.ssid))
        }else if (!isWifiManage) {
            buffer.append(getString(R.string.router_wlan_xxxdeletelan,wifiInfo.ssid))
        }else if(wifiInfo.tag==1){
            buffer.append(getString(R.string.router_wlan_xxxdeleteserver,wifiInfo.ssid))
        }else {
            buffer.append(getString(R.string.router_wlan_deletessidinfo,wifiInfo.ssid,wifiInfo.bind_dev_num,wifiInfo.bind_dev_num))
         }

        // The SSID inside the message is coloured with the same click colour used elsewhere.
        val span = ForegroundColorSpan(resources.getColor(R.color.textTitleClickColor))
        val spannableString = SpannableStringBuilder(buffer.toString())
        val startIndex: Int = buffer.toString().indexOf(wifiInfo.ssid)
        spannableString.setSpan(span, startIndex, startIndex + wifiInfo.ssid.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        createGravityDialog(this, Gravity.CENTER){ dialog ->
            val dialogBinding = TwoButtonBinding.inflate(layoutInflater)
            dialogBinding.contentLayout.setBackgroundResource(R.drawable.bg_tips_corner_24)
            dialogBinding.contentLayout.setMarginsPx(
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                0f, 0f
            )
            dialogBinding.textView3.setText(getString(R.string.common_hint))
            dialogBinding.textView2.setText(spannableString)

            // Networks with a timing schedule get an extra line warning about it.
            if(wifiInfo.setTiming){
                dialogBinding.textView1.visibility = View.VISIBLE
                dialogBinding.textView1.setText(getString(R.string.router_wlan_wlancardtime))
            }
            dialogBinding.button2.text = getString(R.string.mesh_del)
            dialogBinding.button2.setOnClickListener {
                // A WiFi-management network is deleted by id, with 0 when the id is null. A device
                // network is deleted by sending the stored network for this `sn` and `mode`.
                if (this.isWifiManage) {
                    presenter.deleteCloudWifi(wifiInfo.id?:0 )
                }else{
                    presenter.apply {
                        val newInfo = NewDevInfo(sn,"ap",mode,null)
                        val list = arrayListOf(wifiInfo)
                        devWifiDelNew(NewSingleWirelessBody(newInfo,list,1))
                    }
                }
                dialog.dismiss()
            }
            dialogBinding.button1.text = getString(R.string.mesh_cancel)
            dialogBinding.button1.setOnClickListener { dialog.dismiss() }
            dialogBinding.root
        }.show()
    }

    /**
     * After a successful delete, the success toast shows and the screen closes 1500 ms later.
     */
    override fun deleteWifiSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.route_edit_wifi_del_success)
        delayFinish(1500)
    }

    /**
     * A failed delete only closes the progress dialog and logs the code, so the screen stays open.
     */
    override fun deleteFailed(code: Int) {
        hideConfigDialog()
        Logger.e("deleteFailed:" + code)
    }


    /**
     * A result carrying the saved SSID is set only for an all-device scope. Otherwise the caller
     * gets no result data.
     */
    override fun setWifiInfoSuccess() {
        hideConfigDialog()
        ToastUtils.showSuccess(R.string.save_success_tip)
        if(isEffectWhole){
            val intent = Intent()
            intent.putExtra(KEY_WIFI_SSID,mBinding.labelSelection9.etText.toString().trim())
            setResult(Activity.RESULT_OK,intent)
        }
        delayFinish(1500)
    }

    /**
     * Clearing `isClick` allows another confirm. Codes are compared after subtracting 10000, so
     * 10135, 10136 and 10414 close the screen. 10102 on a device network shows the count-limit
     * warning and closes too. Any other code leaves the form open.
     */
    override fun setWifiInfoFailed(code: Int) {
        isClick = false
        hideConfigDialog()
        when (code - 10000) {
            135, 136, 414 -> {
                delayFinish(1500)
            }
            102 ->  if(!isWifiManage) {
                ToastUtils.showWarning(R.string.router_wlan_wlan_num_limit_cantadd)
                delayFinish(1500)
            }
        }
        Logger.e("setWifiInfoFailed:" + code)
    }

    /**
     * Locking disables and dims (40% alpha) the inputs and toggles. The band labels are only
     * dimmed, because their click handlers check `isEditable` themselves.
     */
    private fun setPageEnable(enable: Boolean) {
        val btns = listOf(
            mBinding.labelSelection9.etInput,
            mBinding.labelSelection5.tvValue,
            mBinding.labelSelection10.etInput,
            mBinding.labelSelection2.etInput,
            mBinding.labelSelection3.etInput,
            mBinding.labelSelection4.etInput,
            mBinding.titleText,
            mBinding.labelSelection1.etInput,
            mBinding.labelSelection8.switchBtn,
            mBinding.labelSelection6.etInput,
            mBinding.imageView3,
            mBinding.imageView2,
            mBinding.labelSelection11.switchBtn
        )

        btns.forEach {
            it.isEnabled = enable
            it.alpha = if (enable) 1f else 0.4f
        }
        mBinding.valueText4.alpha = if (enable) 1f else 0.4f
        mBinding.valueText3.alpha = if (enable) 1f else 0.4f


        mBinding.labelSelection5.isEnabled = enable
        // The keyboard watcher in `initEvent` also uses `isEditable` to hide this indicator row
        // while the keyboard is up.
        mBinding.indicatorLayout.visibility = if (enable) View.VISIBLE else View.GONE
        mBinding.valueText11.isEnabled = enable
        val list = listOf(
            mBinding.valueText8,
            mBinding.valueText9,
            mBinding.valueText7
        )
        list.forEach {
            it.alpha = if (enable) 1f else 0.4f
        }
    }

    /**
     * 设置波段复选框
     */
    private fun setBandCheck() {
        // Position 0 of `radio` is 2.4G and position 1 is 5G. Only the value 1 counts as checked,
        // so a null `radio` leaves both unchecked.
        isChecked24G = wifiInfo.radio?.get(0) == 1
        isChecked5G = wifiInfo.radio?.get(1) == 1
        mBinding.apply {
            // In WiFi-management mode both band toggles are always shown. For a device network, a
            // toggle appears only if the device allows that band.
            valueText3.isVisible = isWifiManage || canCheck24G
            valueText3.isSelected = isChecked24G
            imageView2.isVisible = isChecked24G
            valueText4.isVisible = isWifiManage || canCheck5G
            valueText4.isSelected = isChecked5G
            imageView3.isVisible = isChecked5G
        }
    }

    /**
     * The setter drives the advanced section: it swaps the more/less label and arrow and shows or
     * hides the advanced rows. The quarantine and speed rows also need their feature flags.
     */
    private var showAdvance: Boolean = false
        set(value) {
            field = value
            mBinding.valueText1.text =
                if (field) getString(R.string.mesh_pack_up) else getString(R.string.mesh_more)
            mBinding.imageView1.setImageResource(if (field) R.drawable.z_mesh_xiw_up else R.drawable.icon1151)
            mBinding.labelSelection11.visibility = if (field && isClientQuarantine) View.VISIBLE else View.GONE
            mBinding.footerLayout.visibility = if (field && isWiFiSpeedLimit) View.VISIBLE else View.GONE
            val views = listOf(
                mBinding.labelSelection7,
                mBinding.labelSelection6,
                mBinding.labelSelection1,
                mBinding.labelSelection8,
                mBinding.labelSelection4,
                mBinding.labelSelection3,
                mBinding.labelSelection2
            )
            mBinding.labelSelection5.visibility = if (field) View.VISIBLE else View.GONE
            views.forEach { it.visibility = if (field) View.VISIBLE else View.GONE }
            // After the rows are shown, the RADIUS fields are re-filtered by the chosen security
            // mode (with `isFirst` false), so only the fields that mode uses stay visible.
            if(mBinding.labelSelection5.isVisible) isShowRadiusConfig(mBinding.labelSelection5.valueText.toString())

            if(isWifiManage){
                mBinding.captionText2.visibility = if(showAdvance) View.VISIBLE else View.GONE
            }
        }

    /**
     * Personal and basic modes show the password and hide the port, IP and secret fields. The two
     * enterprise combination modes do the opposite. Any label in neither list, such as the open
     * label set in `onConfirmClick`, changes nothing. With `isFirst` true, only the password field
     * is updated.
     */
    fun isShowRadiusConfig(item: String,isFirst:Boolean = false) {
        val views = listOf(
            mBinding.labelSelection3,
            mBinding.labelSelection2
        )
        if (item in listOf(// 显示密码输入框
                getString(R.string.route_edit_wifi_safemode_none),
                getString(R.string.route_edit_wifi_safemode_def),
                getString(R.string.route_edit_wifi_sec_wpa_psk),
                getString(R.string.route_edit_wifi_sec_wpa2_psk),
                getString(R.string.router_wlan_wlanconfig_network_encryption_wpa),
                getString(R.string.router_wlan_wlanconfig_network_encryption_wpa2)
            )
        ){
            mBinding.labelSelection10.visibility = View.VISIBLE
            if(!isFirst){
                mBinding.labelSelection4.visibility = View.GONE
                views.forEach { it.visibility = View.GONE }
            }
        }
        else if (item in listOf(
                getString(R.string.router_wlan_wlanconfig_network_encryption_wpawpa2),
                getString(R.string.router_wlan_wlanconfig_network_encryption_wpa2wpa2),
            )
        ) {
            mBinding.labelSelection10.visibility = View.GONE
            if(!isFirst){
                mBinding.labelSelection4.visibility = View.VISIBLE
                views.forEach { it.visibility = View.VISIBLE }
            }
        }
    }

    private fun isAdd() = if (opType == OP_ADD || opType == OP_ADD_GLOBAL) true else false

    /**
     * This bottom sheet edits `wifiInfo.group` and `wifiInfo.multiple` directly, and the device
     * chooser is closed as the sheet is created.
     */
    private class AdvanceDialogContent(var activity: WifiEditNewActivity) : DialogAction {
        lateinit var binding: ItemSspeedBinding
        override val attributes: BottomSheetBehavior<FrameLayout>.() -> Unit = {
            expandInit()
            skipCollapsed = true
            isHideable = true
        }

        init {
            activity.chooseDevLayout.slideOut()

        }

        override fun content(): View {
            binding = ItemSspeedBinding.inflate(activity.layoutInflater)
            binding.root.setSize(null)
            binding.textView15.setOnClickListener {
                DialogFactory.createInfoDialog(activity, activity.getString(R.string.ap_restrictions), activity.mSubInfo, "")
                    .setOnClickListener { dialog, view ->
                        if (view.id == R.id.understand_btn) {
                            dialog.dismiss()
                        }
                    }.create().show()
            }

            // The group block is shown only when at least one band is checked.
            binding.view3.visibility =
                if (activity.isChecked24G || activity.isChecked5G) View.VISIBLE else View.GONE
            binding.relativeLayout10.visibility = binding.view3.visibility
            if (activity.isChecked24G) {
                binding.textView19.visibility = View.VISIBLE
                binding.label24.setEtText(activity.wifiInfo.group)
            } else {
                binding.textView19.visibility = View.GONE
                binding.label50.tvLabel.setText(R.string.handler_radio_5)
                binding.label50.getIvLabel().setVisible(false)
                binding.label24.setEtText("")
            }
            if (activity.isChecked5G) {
                binding.textView21.visibility = View.VISIBLE
                binding.label50.setEtText(activity.wifiInfo.group)
            } else {
                binding.textView21.visibility = View.GONE
                binding.label50.tvLabel.setText(R.string.handler_radio_5)
                binding.label50.getIvLabel().setVisible(false)
                binding.label50.setEtText("")
            }
            // 2.4g分组
            if (activity.isChecked24G && activity.isChecked5G) {
                binding.label24.setEtText(activity.wifiInfo.group)
            }

            // 5g分组
            if (activity.isChecked5G) {
                binding.label50.setEtText(activity.wifiInfo.group)
            }

            binding.btnMultiFailed.setChecked(activity.wifiInfo.multiple == 0)
            binding.btnMultiSuccess.setChecked(activity.wifiInfo.multiple == 1)
            return binding.root
        }

        /**
         * Reset returns the toggle to the `btnMultiFailed` choice, which `confirm` saves as
         * `multiple` 0.
         */
        override fun reset() {
            binding.btnMultiSuccess.setChecked(false)
            binding.btnMultiFailed.setChecked(true)
        }

        override fun confirm() {
            // The group is read from the 2.4G field when both bands are on and from the 5G field
            // when only 5G is on. Any other combination stores an empty group.
            activity.wifiInfo.group = if (activity.isChecked24G && activity.isChecked5G) binding.label24.etText.toString()
                .trim() else if (activity.isChecked5G) binding.label50.etText.toString()
                .trim() else {
                ""
            }
            activity.wifiInfo.multiple = if (binding.btnMultiFailed.isChecked) 0 else 1
        }

    }

    /**
     * This sheet only shows the quarantine help layout. Its finish button dismisses it, and the
     * device chooser is closed when it is created.
     */
    private class ClickTextDialogContent(var activity: WifiEditNewActivity) : DialogAction {
        lateinit var binding: DialogContentWlanBinding
        override val attributes: BottomSheetBehavior<FrameLayout>.() -> Unit = {
            expandInit()
            skipCollapsed = true
            isHideable = true
        }

        init {
            activity.chooseDevLayout.slideOut()
        }

        override fun content(): View {
            binding = DialogContentWlanBinding.inflate(activity.layoutInflater)
            binding.root.setSize(null)
            binding.finishButton.setOnClickListener { dismiss() }
            return binding.root
        }

    }


    /**
     * This sheet edits the device scope with its own copy of `isEffectWhole`. The copy and the
     * checked devices are written back to the activity only in `confirm`.
     */
    private class ChooseDevDialogContent(
        val activity: WifiEditNewActivity,
        val mBinding: SettingsPageBinding
    ) : DialogAction {
        lateinit var binding: DialogChooseDevBinding
        private var isEffectWhole = activity.isEffectWhole
            set(value) {
                field = value
                when (value) {
                    true -> {
                        binding.textView1.setSelected(true)
                    }

                    else -> binding.textView1.setSelected(false)
                }
            }
        private lateinit var selectTagDev: WifiMultiDevAdapter<WifiDevInfo>


        init {
            activity.chooseDevLayout.slideOut()

        }

        override fun content(): View {
            binding = DialogChooseDevBinding.inflate(activity.layoutInflater)
            binding.root.setSize(null)
            // The adapter lists the chooser's current devices. Its callback receives the checked
            // list, updates the scope title with the text before the first double space in
            // `valueText5` and the count, and stores the list as `activity.selectedDev`.
            selectTagDev = WifiMultiDevAdapter(
                R.layout.item_edit_wlan_choose_dev,
                arrayListOf()
            ) { m, t ->
                if (activity.presenter.canChoose(t)) return@WifiMultiDevAdapter false
                with(mBinding) {
                    titleText.text =
                        activity.getString(
                            R.string.route_edit_wlan_validated_some,
                            valueText5.getText().split("  ")[0],
                            m.size
                        )
                }
                activity.selectedDev = m.toMutableList()
                return@WifiMultiDevAdapter true
            }
            // The whole-scope row selects all devices, and the subset row selects some. The title
            // and the empty view each toggle between the two.
            binding.relativeLayout8.setOnClickListener {
                isEffectWhole = true
            }
            binding.relativeLayout15.setOnClickListener {
                isEffectWhole = false
            }
            binding.titleText11.setOnClickListener {
                isEffectWhole = !isEffectWhole
            }
            binding.empty.setOnClickListener {
                isEffectWhole = !isEffectWhole
            }
            selectTagDev.setEmptyView(R.layout.multi_item_wlan_filter_list_empty)
            binding.rvDevice.adapter = selectTagDev
            selectTagDev.setNewData(activity.chooseDevLayout.getItems().map {
                it.getData2()
            })
            binding.imageView.setOnClickListener { this.dismiss() }
            return binding.root
        }

        override fun reset() {
            if (isEffectWhole)
                this.selectTagDev.setCheckedItem(activity.selectedDev) { it }
        }

        /**
         * Confirm copies the sheet's scope and checked devices back to the activity. The title
         * then shows either the all-devices text or the checked count.
         */
        override fun confirm() {
            activity.isEffectWhole = isEffectWhole
            activity.selectedDev = selectTagDev.checkedList()
            activity.mBinding.titleText.text =
                activity.getString(
                    R.string.route_edit_wlan_validated_some,
                    mBinding.valueText5.getText().split("  ")[0],
                    selectTagDev.getList().size
                )
            mBinding.titleText.text = if (isEffectWhole)
                activity.getString(R.string.edit_wlan_validated_all) else activity.getString(R.string.edit_wlan_validated_some,selectTagDev.checkedList().size)
        }
    }

    companion object {
        const val KEY_WIFI_FROM_DETAIL = "key_wifi_from_detail"
        const val KEY_WIFI_INFO = "key_wifi_info"

        const val KEY_WIFI_ENABLE24G = "key_wifi_enable24g"
        const val KEY_WIFI_ENABLE5G = "key_wifi_enable5g"
        const val KEY_WIFI_OP = "key_wifi_op"
        const val KEY_WIFI_SSID = "key_wifi_ssid"

        // 旧版标识
        const val KEY_WIFI_OLD_VER = "key_wifi_old_ver"
        /**
         * These operation codes arrive as `KEY_WIFI_OP`. Codes 2 and 3 turn on WiFi-management
         * mode, and codes 1 and 3 count as adds in `isAdd`.
         */
        const val OP_EDIT = 0 // 修改局域网wifi
        const val OP_ADD = 1 // 添加局域网wifi
        const val OP_EDIT_GLOBAL = 2 // 修改无线wifi
        const val OP_ADD_GLOBAL = 3 // 添加无线wifi

        /**
         * These three keys have the same strings as the literals `initActivity` reads for the
         * quarantine, speed-limit and device-WiFi flags.
         */
        const val KEY_CLIENT_QUARANTINE="client_quarantine"

        /**
         * 客户端限速
         */
        const val KEY_WIFI_LIMIT = "wifi_limit"

        /**
         * 是否是设备WIFI
         */
        const val KEY_DEV_WIFI = "dev_wifi"

    }

    /**
     * 设备状态提示
     */
     fun showDevTip(title:String,tip: SpannableStringBuilder){
        // This shows a centred single-button tip with the given title and styled message. The
        // button only dismisses it.
        createGravityDialog(this, Gravity.CENTER){ dialog ->
            val j2_ = DialogBinding.inflate(layoutInflater)
            val context = this
            j2_.contentLayout.setBackgroundResource(R.drawable.bg_tips_corner_24)
            j2_.contentLayout.setMarginsPx(
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                RenrorexApplication.getContext()!!.resources.displayMetrics.density * 24.0f + 0.5f,
                0f, 0f
            )
            j2_.titleView.text = title
            j2_.messageView.setText(tip)
            j2_.confirmButton.text = context.getString(R.string.common_got_it)
            j2_.confirmButton.setOnClickListener {
                dialog.dismiss()
            }
            j2_.root
        }.show()
    }

}
