/*
 * Lets the user view and edit a mesh network's guest Wi-Fi, either as one SSID shared across bands
 * or as one SSID per band, and save it to the mesh nodes passed in the intent. Loading runs in a
 * fixed chain. initActivity asks the presenter for radio support, showRadioSupport sets
 * hasThirdBand and only then requests the wireless config, and showWirelessCfg fills the form.
 * Saving reads the form through buildWirelessInfos, which validates it and turns it into records,
 * then sends them with the chosen nodes through the presenter. The saving flag blocks repeat
 * submits until the presenter reports success or failure.
 */
package com.renrorex.ims.activity.mesh.guest

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.addTextChangedListeners
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.NewDevInfo
import com.renrorex.ims.network.bean.NewRadioSupport
import com.renrorex.ims.network.bean.NewWirelessCfg
import com.renrorex.ims.network.bean.NewWirelessCreate
import com.renrorex.ims.network.bean.NewWirelessInfo
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.retrofit.NetworkHelper
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.SecurityFormBinding
import util.hideView
import util.setViewVisible
import util.showView
import kotlin.LazyThreadSafetyMode

/**
 * Mesh 来宾网络配置
 */
class MeshGuestConfigActivity : BaseActivity<GuestWirelessPresenter>(), GuestWirelessView {

    /**
     * Inflated and set as the content view on first access, which happens in initActivity when the
     * title bar is configured; every later view lookup uses this same instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SecurityFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * True from sending a save request until showCreateFailure clears it; while true, further taps
     * on save are ignored.
     */
    private var saving = false
    /**
     * Taken from router mode at start; when true every input and toggle is disabled and the save
     * action is hidden, so the screen only displays the config.
     */
    private var readOnly = false
    /**
     * Set from the stored record in showWirelessCfg and afterwards by toggleSecond; it decides
     * both the validation rules and the shape of the records built on save.
     */
    private var singleSsidMode = false  // true=单SSID模式, false=多SSID模式
    /**
     * Last config received from the presenter; buildWirelessInfos edits its records in place when
     * they are reused.
     */
    private var wirelessCfg: NewWirelessCfg? = null
    /**
     * Stays empty when the intent has no extras, in which case a save carries no devices.
     */
    private var nodeInfoList: MutableList<NodeInfo> = ArrayList()
    /**
     * Set in showWirelessCfg and passed unchanged to saveWireless.
     */
    private var noWirelessData = false  // 无已存无线数据
    /**
     * Set only in showRadioSupport and never reset to false there; it controls the third row's
     * visibility, the third pair's validation and whether a third record is built.
     */
    private var hasThirdBand = false  // 是否支持第三个射频 (radio[2])

    override fun getContentViewResId(): Int = 2131493652

    override fun createPresenter(): GuestWirelessPresenter = GuestWirelessPresenter(this)

    override fun initActivity(savedInstanceState: Bundle?) {
        readOnly = NetworkHelper.getInstance().isRouterMode
        intent.extras?.let { extras ->
            @Suppress("UNCHECKED_CAST")
            nodeInfoList = extras.getSerializable("nodeInfoList") as MutableList<NodeInfo>
        }

        // 初始化标题栏
        binding.includedTitle.run {
            tvTitle.setText(R.string.rx_fq_txt1)
            // The save action is shown only when editing is allowed.
            tvMenu.setViewVisible(!readOnly)
            tvMenu.setText(R.string.easymesh_save_title)
        }

        binding.toggleThird.isEnabled = !readOnly
        arrayOf(binding.toggleFirst, binding.toggleSecond).forEach { it.isEnabled = !readOnly }
        binding.inputFirst.isEnabled = !readOnly
        arrayOf(binding.passwordFirst, binding.inputSecond, binding.passwordSecond, binding.inputThird, binding.passwordThird).forEach { it.isEnabled = !readOnly }

        // Listeners are attached before loading starts, so when showWirelessCfg later changes a
        // toggle's state, that toggle's handler runs and refreshes the form.
        setupListeners()

        // 加载频段支持检测 + 无线配置
        presenter.loadRadioSupport()
    }

    /**
     * 更新保存按钮状态
     */
    private fun updateSaveButton() {
        // Recomputes whether save is enabled after each edit or toggle change, from the trimmed
        // contents of the three SSID/password pairs.
        val ssid5g = binding.inputFirst.text.toString().trim()
        val pwd5g = binding.passwordFirst.text.toString().trim()
        val ssid2g = binding.inputSecond.text.toString().trim()
        val pwd2g = binding.passwordSecond.text.toString().trim()
        val ssid6g = binding.inputThird.text.toString().trim()
        val pwd6g = binding.passwordThird.text.toString().trim()

        // SSID非空且密码为空或不少于8位时视为有效
        val firstValid = !TextUtils.isEmpty(ssid5g) && pwd5g.length !in 1..7
        val secondValid = !TextUtils.isEmpty(ssid2g) && pwd2g.length !in 1..7
        val thirdValid = !TextUtils.isEmpty(ssid6g) && pwd6g.length !in 1..7
        // 未通过校验的输入行仅在可见时阻止保存
        val secondRowShown = binding.rowThird.visibility == View.VISIBLE
                || binding.rowFourth.visibility == View.VISIBLE
        val thirdRowShown = binding.rowFifth.visibility == View.VISIBLE
                || binding.rowSixth.visibility == View.VISIBLE
        // In single-SSID mode only the first pair counts. Otherwise a failing second or third pair
        // blocks save only while its row is visible, so on a two-band device, with rowFifth and
        // rowSixth hidden, an empty third SSID does not disable save. With first SSID "Guest" and
        // password "abc" (length 3, inside 1..7) save is disabled in either mode.
        binding.includedTitle.tvMenu.isEnabled = firstValid && (singleSsidMode
                || ((secondValid || !secondRowShown) && (thirdValid || !thirdRowShown)))
    }

    /**
     * 构建无线配置信息
     */
    private fun buildWirelessInfos(): List<NewWirelessInfo> {
        // Starts from the stored records, or from an empty list when no config has loaded. An
        // empty result from any validation step below means nothing valid was built.
        var wirelessInfos: List<NewWirelessInfo> = wirelessCfg?.data ?: mutableListOf<NewWirelessInfo>()
        val ssid5g = binding.inputFirst.text.toString().trim()
        val pwd5g = binding.passwordFirst.text.toString().trim()
        val ssid2g = binding.inputSecond.text.toString().trim()
        val pwd2g = binding.passwordSecond.text.toString().trim()
        val ssid6g = binding.inputThird.text.toString().trim()
        val pwd6g = binding.passwordThird.text.toString().trim()

        // 校验SSID格式
        if (singleSsidMode) {
            // Only the first pair is checked in single-SSID mode, because the other pairs are
            // disabled in that mode and are not read when building records.
            if (!DetectedDataValidation.isValidSsid(ssid5g)) {
                ToastUtils.showToast(R.string.smallfat_wgwl)
                return mutableListOf<NewWirelessInfo>()
            }
            // A 64-character password is accepted only when isHexString accepts it; passwords of
            // any other length pass this check.
            if (pwd5g.length == 64 && !DetectedDataValidation.isHexString(pwd5g)) {
                ToastUtils.showToast(R.string.mesh_pwd_too_many)
                saving = false
                return mutableListOf<NewWirelessInfo>()
            }
        } else {
            // In multi-SSID mode the third pair is validated only on devices with a third band.
            if (!DetectedDataValidation.isValidSsid(ssid5g)
                    || !DetectedDataValidation.isValidSsid(ssid2g)
                    || (hasThirdBand && !DetectedDataValidation.isValidSsid(ssid6g))) {
                ToastUtils.showToast(R.string.smallfat_wgwl)
                return mutableListOf<NewWirelessInfo>()
            }
            // 校验64位密码格式
            if ((pwd5g.length == 64 && !DetectedDataValidation.isHexString(pwd5g))
                    || (pwd2g.length == 64 && !DetectedDataValidation.isHexString(pwd2g))
                    || (hasThirdBand && pwd6g.length == 64 && !DetectedDataValidation.isHexString(pwd6g))) {
                ToastUtils.showToast(R.string.mesh_pwd_too_many)
                saving = false
                return mutableListOf<NewWirelessInfo>()
            }
            // 校验SSID不能与其他频段相同
            if (ssid5g == ssid2g
                    || (hasThirdBand && ssid2g == ssid6g)
                    || (hasThirdBand && ssid5g == ssid6g)) {
                // Equal SSIDs on two bands are rejected, for example first and second both
                // "Guest". The comparison is case-sensitive, so "Guest" and "guest" pass.
                ToastUtils.showToast(R.string.easymesh_dif_ssid)
                saving = false
                return mutableListOf<NewWirelessInfo>()
            }
        }

        // Stored records are reused so that their ids and other fields carry over; when there are
        // none, fresh records are built in the else branch.
        if (wirelessInfos.isNotEmpty()) {
            val originalInfos = wirelessInfos
            // Single-SSID mode collapses any number of stored records into the first one, which is
            // edited in place and sent alone; the other stored records are left out of the
            // request.
            if (singleSsidMode) {
                // 单SSID模式 → 1条记录, radio=[1,1,hasThirdBand]
                val base = originalInfos[0]
                base.status = if (binding.toggleThird.isChecked) 1 else 0
                base.client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0
                base.radio = listOf(1, 1, if (hasThirdBand) 1 else 0)
                base.ssid = ssid5g
                base.passwd = pwd5g
                // encrypt is 0 for an empty password and 2 otherwise; every record built in this
                // method follows the same rule.
                base.encrypt = if (pwd5g.isEmpty()) 0 else 2
                wirelessInfos = mutableListOf(base)
            } else {
                // A lone stored record in multi-SSID mode is split into one record per band.
                if (originalInfos.size == 1) {
                    // 按首条记录的radio拆分为每个射频一条记录
                    val base = originalInfos[0]
                    val expandedInfos = mutableListOf<NewWirelessInfo>()
                    // wirelessInfos refers to the list being filled, so the records the loop adds
                    // are what the method returns.
                    wirelessInfos = expandedInfos
                    // The number of records produced follows the length of the stored radio list,
                    // not hasThirdBand. A two-entry list yields two records even on a three-band
                    // device. A missing radio list is treated as covering every supported band.
                    for (i in (base.radio ?: listOf(1, 1, if (hasThirdBand) 1 else 0)).indices) {
                        // Only the index-0 record keeps the stored id; indices 1 and 2 clear id so
                        // they go out as new records. A radio list of [1,1,1] on a three-band
                        // device yields three records with radio [1,0,0], [0,1,0] and [0,0,1].
                        when (i) {
                            0 -> {
                                // 射频0,沿用原记录
                                val copy = base.copy(
                                    ssid = ssid5g, passwd = pwd5g,
                                    encrypt = if (pwd5g.isEmpty()) 0 else 2,
                                    tag = 2,
                                    status = if (binding.toggleThird.isChecked) 1 else 0,
                                    client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0,
                                    radio = mutableListOf(1, 0, 0)
                                )
                                expandedInfos.add(copy)
                            }
                            1 -> {
                                // 射频1,新记录
                                val copy = base.copy(
                                    ssid = ssid2g, passwd = pwd2g,
                                    encrypt = if (pwd2g.isEmpty()) 0 else 2,
                                    tag = 2,
                                    status = if (binding.toggleThird.isChecked) 1 else 0,
                                    id = null,
                                    client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0,
                                    radio = mutableListOf(0, 1, 0)
                                )
                                expandedInfos.add(copy)
                            }
                            2 -> {
                                // 射频2,新记录（仅 hasThirdBand 才加入）
                                val copy = base.copy(
                                    ssid = ssid6g, passwd = pwd6g,
                                    encrypt = if (pwd6g.isEmpty()) 0 else 2,
                                    tag = 2,
                                    status = if (binding.toggleThird.isChecked) 1 else 0,
                                    id = null,
                                    client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0,
                                    radio = mutableListOf(0, 0, 1)
                                )
                                // On a device without a third band the index-2 copy is built but
                                // not added.
                                if (hasThirdBand) expandedInfos.add(copy)
                            }
                        }
                    }
                } else {
                    // 已有多条 → 更新每条记录
                    for (i in originalInfos.indices) {
                        // Several stored records are updated in place by position: index 0 takes
                        // the first pair, 1 the second and 2 the third. Records past index 2 are
                        // returned unchanged, and no record is added when fewer records are stored
                        // than the device has bands.
                        val info = originalInfos[i]
                        when (i) {
                            0 -> {
                                info.status = if (binding.toggleThird.isChecked) 1 else 0
                                info.client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0
                                info.ssid = ssid5g
                                info.passwd = pwd5g
                                info.encrypt = if (pwd5g.isEmpty()) 0 else 2
                                info.tag = 2
                            }
                            1 -> {
                                info.status = if (binding.toggleThird.isChecked) 1 else 0
                                info.client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0
                                info.ssid = ssid2g
                                info.passwd = pwd2g
                                info.encrypt = if (pwd2g.isEmpty()) 0 else 2
                                info.tag = 2
                            }
                            2 -> {
                                info.status = if (binding.toggleThird.isChecked) 1 else 0
                                info.client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0
                                info.ssid = ssid6g
                                info.passwd = pwd6g
                                info.encrypt = if (pwd6g.isEmpty()) 0 else 2
                                info.tag = 2
                            }
                        }
                    }
                }
            }
        } else {
            // 无无线数据 — 按模式创建
            val createdInfos = if (singleSsidMode) {
                // 单SSID模式 → 1条记录
                val info = NewWirelessInfo(
                    project_id = NetworkHelper.getInstance().networkType,
                    ssid = ssid5g, passwd = pwd5g,
                    encrypt = if (pwd5g.isEmpty()) 0 else 2,
                    vid = 0, vipLan = 1, tag = 2,
                    client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0,
                    useSeq = 1, wirelessPwd = 1,
                    status = if (binding.toggleThird.isChecked) 1 else 0,
                    radio = mutableListOf(1, 1, if (hasThirdBand) 1 else 0)
                )
                // New records take project_id from the current network type, and every new record
                // gets the same fixed vid, vipLan, tag, useSeq and wirelessPwd values.
                mutableListOf(info)
            } else {
                // 多SSID模式 → 2/3条记录
                val infos = mutableListOf(
                    NewWirelessInfo(
                        project_id = NetworkHelper.getInstance().networkType,
                        ssid = ssid5g, passwd = pwd5g,
                        encrypt = if (pwd5g.isEmpty()) 0 else 2,
                        vid = 0, vipLan = 1, tag = 2,
                        client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0,
                        useSeq = 1, wirelessPwd = 1,
                        status = if (binding.toggleThird.isChecked) 1 else 0,
                        radio = mutableListOf(1, 0, 0)
                    ),
                    NewWirelessInfo(
                        project_id = NetworkHelper.getInstance().networkType,
                        ssid = ssid2g, passwd = pwd2g,
                        encrypt = if (pwd2g.isEmpty()) 0 else 2,
                        vid = 0, vipLan = 1, tag = 2,
                        client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0,
                        useSeq = 1, wirelessPwd = 1,
                        status = if (binding.toggleThird.isChecked) 1 else 0,
                        radio = mutableListOf(0, 1, 0)
                    ),
                    NewWirelessInfo(
                        project_id = NetworkHelper.getInstance().networkType,
                        ssid = ssid6g, passwd = pwd6g,
                        encrypt = if (pwd6g.isEmpty()) 0 else 2,
                        vid = 0, vipLan = 1, tag = 2,
                        client_quarantine = if (binding.toggleFirst.isChecked) 1 else 0,
                        useSeq = 1, wirelessPwd = 1,
                        status = if (binding.toggleThird.isChecked) 1 else 0,
                        radio = mutableListOf(0, 0, 1)
                    )
                )
                // The third record is always built but is dropped on a device without a third
                // band, leaving two records.
                if (hasThirdBand) infos else mutableListOf(infos[0], infos[1])
            }
            return createdInfos
        }
        // Reached only when stored records were reused; the branch that creates records returns
        // above.
        return wirelessInfos
    }

    /**
     * 根据模式更新各频段配置UI状态
     */
    private fun updateBandViews() {
        // 第二组 SSID/密码: 单SSID模式下禁用并变灰
        binding.inputSecond.setEnabled(!singleSsidMode)
        binding.passwordSecond.setEnabled(!singleSsidMode)
        // Only the enabled state and alpha change here, 0.4 in single-SSID mode and 1.0 otherwise.
        // The rows stay visible and keep their text, and the third band's row visibility is set in
        // showWirelessCfg.
        binding.inputSecond.setAlpha(if (singleSsidMode) 0.4f else 1.0f)
        binding.passwordSecond.setAlpha(if (singleSsidMode) 0.4f else 1.0f)
        binding.labelThird.setAlpha(if (singleSsidMode) 0.4f else 1.0f)
        binding.labelFirst.setAlpha(if (singleSsidMode) 0.4f else 1.0f)

        // 第三组 SSID/密码: 单SSID模式下禁用并变灰
        binding.inputThird.setEnabled(!singleSsidMode)
        binding.passwordThird.setEnabled(!singleSsidMode)
        binding.inputThird.setAlpha(if (singleSsidMode) 0.4f else 1.0f)
        binding.passwordThird.setAlpha(if (singleSsidMode) 0.4f else 1.0f)
        binding.labelFourth.setAlpha(if (singleSsidMode) 0.4f else 1.0f)
        binding.labelSecond.setAlpha(if (singleSsidMode) 0.4f else 1.0f)
    }

    /**
     * 填充无线数据到UI
     */
    private fun fillWirelessInfo() {
        // Null data hides the status area; any list, even an empty one, shows it.
        wirelessCfg?.data?.let { data ->
            binding.layoutNetStatus.showView()
            val size = data.size
            // A lone record fills one pair for each entry in its radio list, by position rather
            // than by flag value, so a record with radio [1,0,0] still copies its SSID into all
            // three pairs. Without a radio list, three pairs are filled when hasThirdBand is set
            // and two otherwise.
            if (size == 1) {
                val wireless = data[0]
                (wireless.radio ?: listOf(1, 1, if (hasThirdBand) 1 else 0)).let { radioList ->
                    for (i in radioList.indices) {
                        when (i) {
                            0 -> {
                                binding.inputFirst.setText(wireless.ssid)
                                binding.passwordFirst.setText(wireless.passwd)
                            }
                            1 -> {
                                binding.inputSecond.setText(wireless.ssid)
                                binding.passwordSecond.setText(wireless.passwd)
                            }
                            2 -> {
                                binding.inputThird.setText(wireless.ssid)
                                binding.passwordThird.setText(wireless.passwd)
                            }
                        }
                    }
                }
            } else {
                // Several records map by position onto the three pairs. A record with a blank SSID
                // leaves its pair as it was, and records past index 2 are not shown.
                val size1 = data.size
                for (i in 0 until size1) {
                    val wireless1 = data[i]
                    when (i) {
                        0 -> {
                            if (!TextUtils.isEmpty(wireless1.ssid)) {
                                binding.inputFirst.setText(wireless1.ssid)
                                binding.passwordFirst.setText(wireless1.passwd)
                            }
                        }
                        1 -> {
                            if (!TextUtils.isEmpty(wireless1.ssid)) {
                                binding.inputSecond.setText(wireless1.ssid)
                                binding.passwordSecond.setText(wireless1.passwd)
                            }
                        }
                        2 -> {
                            if (!TextUtils.isEmpty(wireless1.ssid)) {
                                binding.inputThird.setText(wireless1.ssid)
                                binding.passwordThird.setText(wireless1.passwd)
                            }
                        }
                    }
                }
            }
        } ?: binding.layoutNetStatus.hideView()
    }

    /**
     * Wires the title buttons, the text watchers and both mode toggles; called once from
     * initActivity before any data loads.
     */
    private fun setupListeners() {
        val backIv = binding.includedTitle.btnBack
        val saveIv = binding.includedTitle.tvMenu

        setOnClickHandlers(backIv, saveIv) { v ->
            when (v) {
                binding.includedTitle.btnBack -> onBackPressedDispatcher.onBackPressed()
                binding.includedTitle.tvMenu -> {
                    // Taps while a save is in flight are ignored.
                    if (!saving) {
                        val wirelessList = buildWirelessInfos()
                        // With the guest network switched off the request is sent even when
                        // validation produced an empty list. With it switched on, an empty list
                        // stops here and only the toast from buildWirelessInfos is shown.
                        if (!binding.toggleThird.isChecked || !wirelessList.isEmpty()) {
                            showSavingDialog()
                            val devList = ArrayList<NewDevInfo>()
                            nodeInfoList.forEach { node ->
                                if (node.node_type == 0) {
                                    // Only nodes with node_type 0 are included, each tagged with
                                    // the fixed type string "mesh".
                                    devList.add(NewDevInfo(node.sn, "mesh", node.mode, node.mesh_id))
                                }
                            }
                            val params = NewWirelessCreate(devList, wirelessList, 2)
                            presenter.saveWireless(noWirelessData, params)
                            // Set after the request is handed to the presenter; showCreateFailure
                            // clears it, and on success the screen closes.
                            saving = true
                        }
                    }
                }
            }
        }

        // Any edit to the six inputs re-runs the save check.
        addTextChangedListeners(arrayOf(binding.inputFirst, binding.passwordFirst, binding.inputSecond, binding.passwordSecond, binding.inputThird, binding.passwordThird)) { _ -> updateSaveButton() }

        // 单/多SSID模式切换
        binding.toggleSecond.setOnCheckedChangeListener { _, isChecked ->
            singleSsidMode = isChecked
            // singleSsidMode follows this toggle, so checking it switches the form to one shared
            // SSID and dims the other pairs.
            updateBandViews()
            updateSaveButton()
        }

        binding.toggleThird.setOnCheckedChangeListener { _, isChecked ->
            binding.layoutNetworkConfig.setViewVisible(isChecked)
            // With the guest network off its form is hidden and save is always enabled, since the
            // inputs no longer matter; turning it on re-runs the full check.
            if (!isChecked) {
                binding.includedTitle.tvMenu.isEnabled = true
            } else {
                updateSaveButton()
            }
        }
    }

    // ===== GuestWirelessView 回调 =====

    override fun showRadioSupport(radioList: List<NewRadioSupport.RadioSupport>) {
        // Scans the radios until it finds one whose third component is a list of exactly three
        // flags with the third set. For example [1,1,1] sets hasThirdBand, while [1,1,0] or a
        // two-entry list leaves it unchanged.
        if (!radioList.isEmpty()) {
            val iterator = radioList.iterator()
            while (true) {
                if (!iterator.hasNext()) break
                val radioSupport = iterator.next()
                val freqList = radioSupport.component3()
                if (freqList.size == 3 && freqList[2] == 1) {
                    hasThirdBand = true
                    break
                }
            }
        }
        // The wireless config is requested only once hasThirdBand is known, because filling the
        // form, building records and showing the third rows all depend on it.
        presenter.loadWirelessCfg()
    }

    override fun showWirelessCfg(wirelessCfg: NewWirelessCfg) {
        this.wirelessCfg = wirelessCfg
        // An empty record list leaves the toggles at their defaults and the form blank, and a
        // later save goes through the branch that creates records.
        noWirelessData = wirelessCfg.data.isEmpty()
        if (!noWirelessData) {
            val wireless = wirelessCfg.data[0]
            // 检测单/多SSID模式: 若唯一一条记录 radio 前两位均为1 → 单SSID
            if (wirelessCfg.data.size == 1) {
                val radio = wireless.radio ?: mutableListOf()
                singleSsidMode = radio.size > 1 && radio[0] == 1 && radio[1] == 1
            }
            // Both toggles come from the first record's status and client_quarantine, with null
            // treated as 0.
            binding.toggleThird.isChecked = (wireless.status ?: 0) == 1
            binding.toggleFirst.isChecked = (wireless.client_quarantine ?: 0) == 1
            // The listener on toggleSecond runs only when its value changes, so updateBandViews is
            // also called directly below.
            binding.toggleSecond.isChecked = singleSsidMode
            binding.layoutNetworkConfig.setViewVisible(binding.toggleThird.isChecked)
            fillWirelessInfo()
            updateBandViews()
        }
        // 根据第三射频支持情况调整对应输入行显隐
        binding.rowFifth.setViewVisible(hasThirdBand)
        // The third-band rows are shown or hidden even when no data is stored, and
        // updateSaveButton's row checks read this visibility.
        binding.rowSixth.setViewVisible(hasThirdBand)
    }

    override fun setSuccess() {
        // The dialog is closed and the screen is left; saving stays true, so further taps are
        // blocked until the activity finishes.
        hideDialog()
        onBackPressedDispatcher.onBackPressed()
    }

    override fun showLoadFailure(errorCode: Int) {}

    override fun showCreateFailure(errorCode: Int) {
        // Clearing saving lets the user retry after a failed save.
        saving = false
        hideDialog()
    }
}
