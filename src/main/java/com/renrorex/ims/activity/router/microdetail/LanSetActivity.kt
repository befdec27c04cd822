/*
 * Edits a device's LAN IP address and subnet mask. On start it reads the device serial from the
 * intent, loads the current LAN settings into two input fields and keeps a copy of them. Saving
 * validates both fields and builds a request that pairs the loaded values with the edited ones. It
 * then fetches the WAN list and refuses the save if any WAN subnet overlaps the new LAN subnet.
 * Only after that check passes is the configuration sent.
 */
package com.renrorex.ims.activity.router.microdetail

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.LabelFormBinding4
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.BaseResponse
import com.renrorex.ims.network.bean.micro.LanIpBean
import com.renrorex.ims.network.bean.micro.LanIpBody
import com.renrorex.ims.network.bean.micro.WanListBean
import com.renrorex.ims.network.retrofit.RequestManager
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import kotlin.math.min
import app.network.ApiObserver
import app.util.ViewUtils

class LanSetActivity : BaseActivity<BasePresenter<*>>() {
    private lateinit var binding: LabelFormBinding4
    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    /**
     * Serial used by the load and save requests but not by the WAN list fetch; it is null if the
     * sn extra is absent.
     */
    private var deviceSn: String? = null
    /**
     * Filled by loadLanConfig and sent back as the first entry of the save body.
     */
    private var originalIp: String? = null
    private var originalMask: String? = null

    private var isErrorPending = false

    override fun getContentViewResId(): Int {
        return R.layout.iplusview_item_dev_config_tag_4_1_cmei2
    }

    override fun createPresenter(): BasePresenter<*>? {
        // No presenter: network calls go straight through the RequestManager singleton.
        return null
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_1e8dcd)

        binding = LabelFormBinding4.inflate(layoutInflater)
        setContentView(binding.root)

        deviceSn = intent.getStringExtra("sn")

        titleView = findViewById(R.id.title)
        backButton = findViewById(R.id.back_page)

        titleView?.text = getString(R.string.lan_set)

        backButton?.setOnClickListener {
            onBackPressed()
        }

        binding.button.setOnClickListener {
            saveData()
        }

        bindTextChangeListeners()
        loadLanConfig()
    }

    fun bindTextChangeListeners() {
        // While isErrorPending is set, typing in one field clears the other field's error
        binding.labelInputFirst.setTextChangeListener {
            if (isErrorPending) {
                isErrorPending = false
                binding.labelInputSecond.clearError()
            }
        }

        binding.labelInputSecond.setTextChangeListener {
            if (isErrorPending) {
                isErrorPending = false
                binding.labelInputFirst.clearError()
            }
        }
    }

    fun loadLanConfig() {
        showLoadingDialog()

        RequestManager.getInstance().getLanIp(deviceSn, object : ApiObserver<LanIpBean>() {
            override fun onSuccess(lanConfig: LanIpBean?) {
                hideDialog()
                // A null response or a missing lan_config leaves both fields and the stored
                // originals null.
                binding.labelInputFirst.text = lanConfig?.lan_config?.ip
                originalIp = lanConfig?.lan_config?.ip
                binding.labelInputSecond.text = lanConfig?.lan_config?.mask
                originalMask = lanConfig?.lan_config?.mask
            }

            override fun onFailure(status: Int) {
                hideDialog()
            }
        })
    }

    fun saveData() {
        // Both fields are checked even after the first one fails, so errors can show on both at
        // once; any failure blocks the save.
        var error = 0

        // 验证IP
        if (TextUtils.isEmpty(binding.labelInputFirst.text)) {
            binding.labelInputFirst.showError(R.string.input_tips)
            error = 1
        } else if (!DetectedDataValidation.isValidIp(binding.labelInputFirst.text)) {
            binding.labelInputFirst.showError(R.string.ip_hint)
            error = 1
        }

        // 验证子网掩码
        if (TextUtils.isEmpty(binding.labelInputSecond.text)) {
            binding.labelInputSecond.showError(R.string.input_tips)
            error = 1
        } else if (!DetectedDataValidation.isValidMask(binding.labelInputSecond.text)) {
            binding.labelInputSecond.showError(R.string.subnet_mask_error)
            error = 1
        }

        if (error == 0) {
            // op is set to 1. The list holds two entries, the values loaded from the device first
            // and the edited values second. If loading failed, the first entry's ip and mask are
            // null.
            val bodyEntity = LanIpBody()
            bodyEntity.sn = deviceSn
            bodyEntity.op = 1
            val data1 = LanIpBody.Data()
            data1.ip = originalIp
            data1.mask = originalMask
            val data2 = LanIpBody.Data()
            data2.ip = binding.labelInputFirst.text
            data2.mask = binding.labelInputSecond.text
            val dataArr = ArrayList<LanIpBody.Data>()
            dataArr.add(data1)
            dataArr.add(data2)
            bodyEntity.lan_config_arr = dataArr

            checkWanConflict(bodyEntity)
        }
    }

    fun checkWanConflict(lan: LanIpBody) {
        showSavingDialog()

        RequestManager.getInstance().getWanList(object : ApiObserver<WanListBean>() {
            override fun onSuccess(data: WanListBean?) {
                if (data != null) {
                    for (wanBean in data.wan) {
                        if (!wanBean.wanName.startsWith("wan", true)) {
                            continue
                        }
                        if (TextUtils.isEmpty(wanBean.ip)
                            || TextUtils.isEmpty(wanBean.mask)
                            || TextUtils.equals(wanBean.mask, "0.0.0.0")
                        ) {
                            continue
                        }

                        val wan1 = ViewUtils.ipToLong(wanBean.mask.split("\\.".toRegex()).toTypedArray())
                        val wan2 = ViewUtils.ipToLong(binding.labelInputSecond.text.split("\\.".toRegex()).toTypedArray())
                        val wan3 = min(wan1, wan2)
                        val wan4 = ViewUtils.ipToLong(wanBean.ip.split("\\.".toRegex()).toTypedArray()) and wan3
                        val lan1 = ViewUtils.ipToLong(binding.labelInputFirst.text.split("\\.".toRegex()).toTypedArray()) and wan3

                        if (wan4 == lan1) {
                            ToastUtils.showError(getString(R.string.wan_lan_error))
                            // The empty messages mark both fields as in error while the toast
                            // carries the text; the return skips the submit.
                            binding.labelInputFirst.showError("")
                            binding.labelInputSecond.showError("")
                            hideDialog()
                            return
                        }
                    }

                    // Reached only when no WAN subnet overlaps; the saving dialog stays up until
                    // submitLanConfig gets its result.
                    submitLanConfig(lan)
                }
            }

            override fun onFailure(status: Int) {
                // A failed WAN lookup ends the save without submitting.
                hideDialog()
            }
        })
    }

    fun submitLanConfig(lan: LanIpBody) {
        RequestManager.getInstance().setLanIp(lan, object : ApiObserver<BaseResponse>(true) {
            override fun onSuccess(baseResponse: BaseResponse?) {
                hideDialog()
                ToastUtils.showSuccess(R.string.config_success)
                // Closes the screen after 1500 ms.
                delayFinish(1500)
            }

            override fun onFailure(status: Int) {
                hideDialog()
                // Statuses 114 to 119 and 5002 each show their own error string; any other status
                // only hides the dialog.
                when (status) {
                    114 -> ToastUtils.showError(2131821595)
                    115 -> ToastUtils.showError(2131821597)
                    116 -> ToastUtils.showError(2131821598)
                    117 -> ToastUtils.showError(2131821596)
                    118 -> ToastUtils.showError(2131821622)
                    119 -> ToastUtils.showError(2131821623)
                    5002 -> ToastUtils.showError(2131822241)
                }
            }
        })
    }
}
