/*
 * Lists access points whose LED indicators can be switched on or off, and sends the requests
 * through LedControlPresenter. The presenter calls back through LedControlView: showApList
 * regroups the devices into maintainBeans, which apAdapter renders, and enables the bulk buttons,
 * while the failure callbacks close the skeleton or dialog and usually reload. Clicks change the
 * row views at once, but maintainBeans keeps the old light_status until the next load.
 */
package com.renrorex.ims.activity.router.led

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.DevLightBody
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.widget.IndicatorConstraintLayout
import com.renrorex.ims.widget.ToastUtils
import com.renrorex.ims.widget.ViewFilter
import app.ui.binding.IndicatorPanelBinding2
import kotlin.LazyThreadSafetyMode
import log.Logger
import app.util.DeviceIconUtils

class LedControlActivity : BaseActivity<LedControlPresenter>(), LedControlView {
    /**
     * Inflates and becomes the content view on first access, which happens in initActivity.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { IndicatorPanelBinding2.inflate(layoutInflater).apply { setContentView(root) } }
    /**
     * Backing list of apAdapter; click handlers index it with the row's data position.
     */
    private val maintainBeans = arrayListOf<MaintainListResp.MaintainBean>()
    private val apAdapter =
        object :
            BaseQuickAdapter<MaintainListResp.MaintainBean, BaseViewHolder>(R.layout.template_indicator_device, maintainBeans) {
            // A row is grayed out when the device is offline (status 0), a slave AP (manageMode 2)
            // or has ver_type below 4.
            override fun convert(helper: BaseViewHolder, item: MaintainListResp.MaintainBean) {
                val offlineAp = item.status == 0
                val versionLow = item.ver_type < 4
                val slaveAp = item.manageMode == 2
                val grayscale = offlineAp || slaveAp || versionLow

                Glide.with(mContext)
                    .load(RenrorexApplication.context!!.imageUrl(item.mode))
                    .placeholder(DeviceIconUtils.getIconRes(item.mode, "ap"))
                    .error(DeviceIconUtils.getIconRes(item.mode, "ap"))
                    .into(helper.getView<View>(R.id.iv_indicator_deviceIcon) as ImageView)
                helper.setText(R.id.tv_indicator_deviceName, item.devName)
                helper.setText(R.id.tv_indicator_deviceModel, item.mode)
                helper.setText(R.id.tv_indicator_deviceIp, item.manageIp.trim())
                // The first matching case wins, e.g. a device that is both offline and a slave
                // shows only the offline text.
                helper.setText(
                    R.id.tv_indicator_status,
                    when {
                        offlineAp ->
                            this@LedControlActivity.getString(R.string.router_ac_offline)
                        slaveAp ->
                            this@LedControlActivity.getString(R.string.slave_ap)
                        versionLow ->
                            this@LedControlActivity.getString(R.string.version_tip)
                        else ->
                            ""
                    }
                )

                // setGone shows a view when its flag is true, so the status text appears only on
                // grayed rows, the animated button only on controllable lit rows and the static
                // icon only on controllable unlit rows.
                helper.setGone(R.id.tv_indicator_status, grayscale)
                helper.setGone(R.id.btn_indicator_device_led_0, grayscale.not() && (item.light_status != 0))  // 亮灯时显示
                helper.setGone(R.id.btn_indicator_device_led_1, grayscale.not() && (item.light_status == 0))  // 灭灯时显示

                helper.setTextColor(R.id.tv_indicator_deviceName, ContextCompat.getColor(mContext, if (grayscale) R.color.teal_200 else R.color.text_dark))
                helper.setTextColor(R.id.tv_indicator_deviceModel, ContextCompat.getColor(mContext, if (grayscale) R.color.teal_200 else R.color.blue_status))
                helper.setTextColor(R.id.tv_indicator_deviceIp, ContextCompat.getColor(mContext, if (grayscale) R.color.teal_200 else R.color.blue_status))

                // Lit rows are set to frame 999 and unlit rows to frame 0, so a reused view does
                // not keep the frame from another device.
                helper.getView<LottieAnimationView>(R.id.btn_indicator_device_led_0).setFrame(if (item.light_status != 0) 999 else 0)

                // Only status 1 gets the blue accent; every other status gets grey.
                helper.getView<IndicatorConstraintLayout>(R.id.csl_indicator_device).indicatorColor =
                    ContextCompat.getColor(
                        mContext,
                        if (item.status == 1) R.color.blue_accent else R.color.grey_accent
                )

                helper.addOnClickListener(R.id.btn_indicator_device_led_0)
                helper.addOnClickListener(R.id.btn_indicator_device_led_1)
            }
        }

    override fun getContentViewResId() = R.layout.layout_equipment_indicator

    @SuppressLint("SetTextI18n")
    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.white)

        binding.includedLayout.run {
            firstText.text = getString(R.string.led_indicator_title)
            firstButton.setOnClickListener(::onBackClick)
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@LedControlActivity)
            adapter = apAdapter
        }

        binding.title.text = getString(R.string.led_indicator_tip)

        binding.buttonFirst.isEnabled = false
        binding.buttonSecond.isEnabled = false

        // Shows placeholder rows from the row template, with ItemStyler applied to their children
        // and the animated button filtered as invisible; hideSkeleton removes them when the list
        // or its failure arrives.
        binding.recyclerView.skeletonAttach {
            setLayoutId(R.layout.template_indicator_device)
            setOnChildListener(ItemStyler)
            addIdFilter(ViewFilter.FilterType.INVISIBLE, R.id.btn_indicator_device_led_0)
        }.show()

        initEvent()
    }

    private fun onBackClick(view: View) = onBackPressedDispatcher.onBackPressed()

    /**
     * Orders by sn, with a null sn compared as an empty string, which sorts before any non-empty
     * sn.
     */
    private val sortBySn: Comparator<MaintainListResp.MaintainBean> =
        Comparator { a, b ->
            (a.sn ?: "").compareTo(b.sn ?: "")
        }

    override fun showApList(apList: MutableList<MaintainListResp.MaintainBean>) {
        hideSkeleton()

        // An empty list shows the first indicator view and hides the second; any device reverses
        // that.
        binding.indicatorFirst.visibility = if (apList.isEmpty()) View.VISIBLE else View.GONE
        binding.indicatorSecond.visibility = if (apList.isEmpty()) View.GONE else View.VISIBLE

        apList.sortWith(sortBySn)

        // 可以开灯的
        val disableTurnOn = apList.filterTo(mutableListOf()) { canControlLed(it) }.let { list ->
            var increment = true
            // True when no controllable device is off, e.g. light states [1, 1] disable turning on
            // and [1, 0] do not.
            list.forEach { if (it.light_status == 0) increment = false }
            increment
        }

        // 可以关灯的
        val disableTurnOff =
            apList.filterTo(mutableListOf()) { canControlLed(it) }
                .let { list ->
                    var increment = true
                    // True when no controllable device has light_status other than 0.
                    list.forEach { if (it.light_status != 0) increment = false }
                    increment
                }

        // 有些都不能操作时
        val disableTurnOn_Off = apList.filterTo(mutableListOf()) { canControlLed(it) }.let { list ->
            var increment = true
            // Every element here already passed canControlLed, so this stays true only when no
            // device can be controlled.
            list.forEach { if (canControlLed(it)) increment = false }
            increment
        }

        // A bulk button is enabled only when at least one controllable device would change state.
        binding.buttonFirst.isEnabled = !disableTurnOn && !disableTurnOn_Off
        binding.buttonSecond.run {
            isEnabled = !disableTurnOff && !disableTurnOn_Off
            setTextColor(ContextCompat.getColor(this@LedControlActivity, if (isEnabled) R.color.blue_primary else R.color.grey_disabled))
        }

        // Cleared first because the contains checks below read this list while it fills.
        maintainBeans.clear()

        val tempApList = apList

        // 可控制的在前, 然后是离线、从AP、版本过低的
        maintainBeans.addAll(tempApList.filter { canControlLed(it) && maintainBeans.contains(it).not() })
        // A device matching several groups lands only in the first, e.g. an offline slave goes
        // with the offline ones, and sn order is kept within each group.
        maintainBeans.addAll(tempApList.filter { it.status == 0 && maintainBeans.contains(it).not() })
        maintainBeans.addAll(tempApList.filter { it.manageMode == 2 && maintainBeans.contains(it).not() })
        maintainBeans.addAll(tempApList.filter { it.ver_type < 4 && maintainBeans.contains(it).not() })

        apAdapter.setNewData(maintainBeans)
    }

    override fun onSetLedStatusFailed(cmdId: Int) {
        // Reloading redraws rows from the devices' real state, undoing the views changed before
        // the request.
        hideConfigDialog()

        Logger.e("setLedStatusFailed$cmdId")
        presenter.loadApDevices()
    }

    override fun onGetApListFailed(cmdId: Int) {
        hideSkeleton()
        binding.indicatorFirst.visibility = View.VISIBLE
        binding.indicatorSecond.visibility = View.GONE

        Logger.e("getApListFailed:$cmdId")
    }

    override fun onSetLedFailed(cmdId: Int) {
        hideConfigDialog()

        // With cmdId 1 the message depends on saving, which bulk clicks set to true and single-row
        // requests set to false.
        ToastUtils.showToast(
            when (cmdId) {
                1 -> {
                    if (saving) R.string.txt_turn_on_led_fail else R.string.txt_turn_off_led_fail
                }

                else -> {
                    if (saving) R.string.txt_deeplink_failed else R.string.txt_deeplink_success
                }
            }
        )

        presenter.loadApDevices()
    }

    /**
     * Read by onSetLedFailed to choose its message.
     */
    private var saving = false
    private fun onTurnOffClick(view: View) {
        saving = true

        showSavingConfigDialog()

        // 部分
        val selectedAps = mutableListOf<DevLightBody.DevInfo>()
        // getViewByPosition returns null for rows not currently laid out and the safe casts skip
        // them, so only visible rows change, while every controllable device is still added to the
        // request.
        maintainBeans.forEachIndexed { position, it ->
            if (canControlLed(it)) {
                selectedAps.add(DevLightBody.DevInfo(it.sn, null))

                (apAdapter.getViewByPosition(binding.recyclerView, position + apAdapter.headerLayoutCount, R.id.btn_indicator_device_led_0) as? LottieAnimationView)?.let { lottie ->
                    lottie.visibility = View.GONE
                    lottie.frame = 0
                }

                (apAdapter.getViewByPosition(binding.recyclerView, position + apAdapter.headerLayoutCount, R.id.btn_indicator_device_led_1) as? ImageView)?.let { img ->
                    img.visibility = View.VISIBLE
                }
            }
        }

        // One request with state 0 covers all collected devices.
        presenter.setLedStatus(DevLightBody(0, selectedAps))
    }

    private fun onTurnOnClick(view: View) {
        saving = true

        showSavingConfigDialog()

        // 部分
        val selectedAps = mutableListOf<DevLightBody.DevInfo>()
        // Same walk as the turn-off handler, but it plays the animation instead of showing the
        // static icon.
        maintainBeans.forEachIndexed { position, it ->
            if (canControlLed(it)) {
                selectedAps.add(DevLightBody.DevInfo(it.sn, null))

                (apAdapter.getViewByPosition(binding.recyclerView, position + apAdapter.headerLayoutCount, R.id.btn_indicator_device_led_0) as? LottieAnimationView)?.let { lottie ->
                    lottie.visibility = View.VISIBLE
                    lottie.playAnimation()
                }

                (apAdapter.getViewByPosition(binding.recyclerView, position + apAdapter.headerLayoutCount, R.id.btn_indicator_device_led_1) as? ImageView)?.let { img ->
                    img.visibility = View.GONE
                }
            }
        }
        presenter.setLedStatus(DevLightBody(1, selectedAps))
    }

    /**
     * position indexes maintainBeans directly and is offset by headerLayoutCount for view lookups.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 点击图标时转交给同一行的动画按钮
        if (view.id == R.id.btn_indicator_device_led_1) {
            (apAdapter.getViewByPosition(binding.recyclerView, position + apAdapter.headerLayoutCount, R.id.btn_indicator_device_led_0) as? LottieAnimationView)?.performClick()
        }

        // performClick above re-enters this method through the listener added in convert, so both
        // icons end up here.
        if (view.id == R.id.btn_indicator_device_led_0) {
            val maintainBean = maintainBeans[position]
            val lottie = view as LottieAnimationView

            // Toggles from the loaded light_status, not from what the row currently shows.
            if (maintainBean.light_status == 0) {
                (apAdapter.getViewByPosition(binding.recyclerView, position + apAdapter.headerLayoutCount, R.id.btn_indicator_device_led_1) as? ImageView)?.let { img ->
                    img.visibility = View.GONE
                }

                lottie.visibility = View.VISIBLE
                lottie.playAnimation()
            } else {
                (apAdapter.getViewByPosition(binding.recyclerView, position + apAdapter.headerLayoutCount, R.id.btn_indicator_device_led_1) as? ImageView)?.let { img ->
                    img.visibility = View.VISIBLE
                }

                lottie.visibility = View.GONE
                lottie.frame = 0
            }

            // Turning on waits 1500 ms before sending; turning off sends with no delay.
            val delay = if (maintainBean.light_status == 0) 1500L else 0L

            delayAction(delay) {
                saving = false
                // Sends the opposite of the loaded state for this one device, e.g. light_status 2
                // sends 0.
                presenter.setLedStatus(
                    DevLightBody(
                        if (maintainBean.light_status == 0) 1 else 0,
                        mutableListOf(DevLightBody.DevInfo(maintainBean.sn, null))
                    )
                )
            }
        }
    }

    // 在线、非从AP且版本不低于4的设备才能控制指示灯
    private fun canControlLed(bean: MaintainListResp.MaintainBean): Boolean {
        // Must stay the negation of grayscale in convert, so bulk requests cover exactly the rows
        // that show LED buttons.
        val offlineAp = bean.status == 0
        val versionLow = bean.ver_type < 4
        val slaveAp = bean.manageMode == 2
        return !offlineAp && !slaveAp && !versionLow
    }

    private fun initEvent() {
        binding.buttonSecond.setOnClickListener(::onTurnOffClick)
        binding.buttonFirst.setOnClickListener(::onTurnOnClick)

        apAdapter.setOnItemChildClickListener(::onItemChildClick)
    }

    override fun createPresenter(): LedControlPresenter {
        return LedControlPresenter(this)
    }
}
