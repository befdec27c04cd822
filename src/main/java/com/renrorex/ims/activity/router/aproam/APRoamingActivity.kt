/*
 * Shows and edits the roaming settings of one AP. initActivity reads the AP identifiers from the
 * intent extras and asks the presenter for the current settings, and the presenter answers through
 * onRoamingInfoLoaded, which fills four RSSI labels and three toggles. The slider dialog and the
 * toggles change only the label texts and the three flags. The save button rebuilds a RoamingBean
 * from those texts and flags and sends it to the presenter, and onSaveFinished reports the result.
 * Each threshold's only copy between load and save is its label text, so formatRssi and parseRssi
 * must stay exact inverses.
 */
package com.renrorex.ims.activity.router.aproam

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnViewsClickListener
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.RoamingBean
import com.renrorex.ims.network.bean.RssiBean
import com.renrorex.ims.network.bean.SafeRssi
import com.renrorex.ims.widget.CommonLabelSelectionView
import com.renrorex.ims.widget.IndicatorConstraintLayout
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.LabelSelectionLayoutBinding
import app.ui.binding.SliderItemBinding
import util.createBottomDialog

class APRoamingActivity : BaseActivity<APRoamPresenter>(), RoamView {

    /**
     * Inflated on first access, which also calls setContentView; the first access is the title
     * assignment in initActivity.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LabelSelectionLayoutBinding.inflate(
            layoutInflater
        ).also { setContentView(it.root) }
    }

    private var apMac: String = ""
    private var apName: String = ""
    /**
     * These three flags map to bits 0, 1 and 2 of safe_rssi.fast_roaming, in that order, both when
     * loading and when saving.
     */
    private var kEnabled = false
    private var vEnabled = false
    private var rEnabled = false
    /**
     * Stays null until onRoamingInfoLoaded runs, so tapping save before the load finishes does
     * nothing.
     */
    private var mRoamingBean: RoamingBean? = null
    private var fastSupport: Boolean = false

    override fun createPresenter(): APRoamPresenter {
        return APRoamPresenter(this)
    }

    override fun getContentViewResId(): Int = R.layout.label_selection_layout

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.background_color)
        intent.extras?.let {
            apMac = it.getString(ApDetailActivity.KEY_HELPER.snKey, "")
            apName = it.getString(ApDetailActivity.KEY_HELPER.productKeyKey, "")
            // Only used to show or hide containerFirst; the save payload does not depend on it.
            fastSupport = it.getBoolean("fast_support", false)
        }
        binding.included.firstText.text = getString(R.string.NM_AP_ROAMING)

        binding.containerFirst.visibility =
            if (fastSupport) View.VISIBLE else View.GONE

        bindClickListeners()
        // 请求当前漫游策略数据
        presenter.getRoamingInfo(apMac)
    }

    override fun onSaveFinished(success: Boolean) {
        if (success) {
            hideConfigDialog()
            ToastUtils.showToast(R.string.NM_AP_ROAMING_SUC)
            // 保存成功，关闭页面
            delayFinish(2000)
        } else {
            hideConfigDialog()
        }
    }

    /**
     * -1 is the sentinel for the NS_ALWAYS text, so -1 shows that string, while for example -70
     * shows "-70 dBm".
     */
    private fun formatRssi(value: Int): String =
        if (value == -1) getString(R.string.NS_ALWAYS) else "$value dBm"


    /**
     * Reverses formatRssi: "-70 dBm" gives -70, and the NS_ALWAYS text or any text that fails to
     * parse gives -1.
     */
    private fun parseRssi(value: String): Int =
        try {
            if (value == getString(R.string.NS_ALWAYS)) -1
            else value.trim().replace(" dBm", "").toInt()
        } catch (e: Exception) {
            -1
        }


    private fun bindClickListeners() {
        with(binding) {
            setOnViewsClickListener(
                included.firstButton,
                selectionFirst,
                selectionSecond,
                selectionFourth,
                selectionThird,
                indicatorFirst,
                indicatorThird,
                indicatorSecond,
                actionButton
            ) {
                when (it) {
                    //返回
                    included.firstButton -> onBackPressedDispatcher.onBackPressed()

                    // 弹窗配置
                    selectionFirst -> showSliderDialog(selectionFirst, -100, -40)
                    selectionSecond -> showSliderDialog(selectionSecond, -100, -40)
                    // Uses the default range of -75 to -55 dBm, while the other three labels allow
                    // -100 to -40.
                    selectionFourth -> showSliderDialog(selectionFourth)
                    selectionThird -> showSliderDialog(selectionThird, -100, -40)

                    //漫游配置
                    indicatorFirst -> {
                        kEnabled = !kEnabled
                        applyToggleStyle(kEnabled, indicatorFirst, textFirst, iconFirst)
                    }

                    indicatorThird -> {
                        vEnabled = !vEnabled
                        applyToggleStyle(vEnabled, indicatorThird, textThird, iconThird)
                    }

                    indicatorSecond -> {
                        rEnabled = !rEnabled
                        applyToggleStyle(rEnabled, indicatorSecond, textSecond, iconSecond)
                    }

                    // 保存按钮点击监听
                    actionButton -> mRoamingBean?.let { oldBean ->
                        // 二进制转整数
                        val timesInt = "${if (rEnabled) 1 else 0}${if (vEnabled) 1 else 0}${if (kEnabled) 1 else 0}".toInt(
                            2
                        )
                        // The flags are joined as r, v, k and read as binary, so with r on, v off
                        // and k on this gives "101", which is 5. Each access_rssi is copied from
                        // the loaded bean when that index exists and is 0 otherwise.
                        val newBean = RoamingBean(
                            rssi = listOf(
                                RssiBean(
                                    rssi_now = parseRssi(selectionFirst.valueText.toString()),
                                    access_rssi = if (oldBean.rssi.isNotEmpty()) oldBean.rssi[0].access_rssi else 0
                                ),
                                RssiBean(
                                    rssi_now = parseRssi(selectionSecond.valueText.toString()),
                                    access_rssi = if (oldBean.rssi.size > 1) oldBean.rssi[1].access_rssi else 0
                                )
                            ),
                            safe_rssi = SafeRssi(
                                band_safe_rssi = parseRssi(selectionFourth.valueText.toString()),
                                ap_safe_rssi = parseRssi(selectionThird.valueText.toString()),
                                fast_roaming = timesInt
                            ),
                            0,
                            apMac,
                            ap_name = apName
                        )
                        // The dialog is hidden again in onSaveFinished for both outcomes.
                        showSavingConfigDialog()
                        presenter.setRoamingInfo(newBean)
                    }
                }
            }
        }
    }


    /**
     * Opens a bottom sheet with a slider. Confirming writes the chosen value back into labelView
     * as text, and nothing is sent until the save button is pressed.
     */
    private fun showSliderDialog(labelView: CommonLabelSelectionView, min: Int = -75, max: Int = -55) {
        createBottomDialog(mContext) { dialog ->
            val sliderBinding = SliderItemBinding.inflate(layoutInflater, null, false)
            sliderBinding.sliderSelector.apply {
                // 设置滑块条指示器颜色
                iclSliderBarBackground.indicatorColor =
                    ContextCompat.getColor(
                        mContext,
                        R.color.indicator_green
                    )

                // 设置滑块属性
                minValue = min.toFloat()
                maxValue = max.toFloat()
                // A label that parses to -1 starts the slider at its maximum. For the -100 to -40
                // range it starts at -40.
                value = if (parseRssi(labelView.valueText.toString()) == -1)
                    maxValue
                else parseRssi(labelView.valueText.toString()).toFloat()
                // The value has no decimal places, so the toInt on confirm drops no fraction.
                decimalLimit = 0
                // 设置最大值和最小值显示
                tvMaxValue.text = formatRssi(maxValue.toInt())
                tvMinValue.text = formatRssi(minValue.toInt())


                // 设置标签文本
                sliderBinding.labelText.text = labelView.tvLabel.text

                // 设置按钮点击监听
                //取消.
                sliderBinding.leftButton.setOnClickListener {
                    // Cancel and the close icon dismiss the dialog and leave the label unchanged.
                    dialog.dismiss()
                }
                //叉
                sliderBinding.iconImage.setOnClickListener {
                    dialog.dismiss()
                }
                //确定
                sliderBinding.rightButton.setOnClickListener {
                    dialog.dismiss()
                    // 更新标签显示值为当前滑块值
                    labelView.setValueText(formatRssi(this@apply.formattedValue.toInt()))
                }
            }
            // The value returned by this lambda is the content view passed to createBottomDialog.
            sliderBinding.root
        }
            .show()
    }

    // 设置漫游配置按钮的样式
    private fun applyToggleStyle(
        enabled: Boolean,
        indicator: IndicatorConstraintLayout,
        textView: AppCompatTextView,
        imageView: AppCompatImageView
    ) {
        // The enabled state is shown by a white background, blue text and a visible icon. The
        // disabled state uses the page background colour and white_10 text, and hides the icon.
        indicator.indicatorColor =
            ContextCompat.getColor(
                this,
                if (enabled) R.color.white else R.color.background_color
            )
        textView.setTextColor(
            ContextCompat.getColor(
                this,
                if (enabled) R.color.main_blue else R.color.white_10
            )
        )
        imageView.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    // 初始化漫游策略
    private fun applyFastRoamingBits(value: Int) {
        // Reversed so that string index 0 is the lowest bit. For 5, "101" sets k on, v off and r
        // on. For 2, the reversed "01" sets k off and v on and leaves r unchanged, because the
        // string has only two characters.
        val binaryString = value.toString(2).reversed()
        with(binding) {
            binaryString.forEachIndexed { idx, ch ->
                val isOn = ch.digitToInt() == 1
                when (idx) {
                    0 -> {
                        kEnabled = isOn
                        applyToggleStyle(kEnabled, indicatorFirst, textFirst, iconFirst)
                    }

                    1 -> {
                        vEnabled = isOn
                        applyToggleStyle(vEnabled, indicatorThird, textThird, iconThird)
                    }

                    2 -> {
                        rEnabled = isOn
                        applyToggleStyle(rEnabled, indicatorSecond, textSecond, iconSecond)
                    }
                }
            }
        }
    }

    // 更新界面
    override fun onRoamingInfoLoaded(roamBean: RoamingBean) {
        // 保存数据到成员变量
        mRoamingBean = roamBean
        // Only rssi entries that exist update their label. A missing second entry leaves
        // selectionSecond with its previous text.
        with(binding) {
            if (roamBean.rssi.isNotEmpty()) {
                selectionFirst.setValueText(formatRssi(roamBean.rssi[0].rssi_now))
                if (roamBean.rssi.size > 1)
                    selectionSecond.setValueText(formatRssi(roamBean.rssi[1].rssi_now))
            }
            selectionFourth.setValueText(formatRssi(roamBean.safe_rssi.band_safe_rssi))
            selectionThird.setValueText(formatRssi(roamBean.safe_rssi.ap_safe_rssi))
            // A null fast_roaming is treated as 0, which gives the string "0" and only switches k
            // off.
            applyFastRoamingBits(roamBean.safe_rssi.fast_roaming ?: 0)
        }
    }
}
