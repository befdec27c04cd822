/*
 * Lets the user edit one WAN port's MAC address, MTU and link rate on a device named by the "sn"
 * and "wan" intent extras. initActivity wires the panels and asks the presenter for the config,
 * and onWanConfigLoaded fills the option lists, the MTU range and the three value labels. Each
 * panel opens a SelectDialog; its last row leads to an InputDialog for a custom value, and
 * confirming that writes into the mac/macMode or mtu fields and the labels. saveWanSettings checks
 * the MAC against the other WAN ports, builds a WanSetBody from the fields and the rate label, and
 * the presenter answers through onSaveSuccess, onSaveFailed or onRequestFailed.
 */
package com.renrorex.ims.activity.router.microdetail.wanset

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.micro.WanCfgBean
import com.renrorex.ims.network.bean.micro.WanSetBody
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.InputDialog
import com.renrorex.ims.widget.SelectDialog
import com.renrorex.ims.widget.ToastUtils
import contract.WanSetView
import app.ui.binding.DetailPanelBinding2
import app.util.LengthInputFilter
import app.util.ViewUtils
import java.util.Locale

/**
 * Implements WanSetView so the presenter can push the loaded config and the save outcome back; the
 * fields below hold the edited state that saveWanSettings sends.
 */
class WanSetActivity : BaseActivity<WanSetPresenter>(), WanSetView {
    private var deviceSn: String? = null
    private var wanName: String? = null
    private var mtu = 0
    /**
     * Both stay null until the config arrives, and onMtuInputConfirmed unwraps them with !!, so
     * custom MTU checks rely on the load having finished.
     */
    private var mtuMin: Int? = null
    private var mtuMax: Int? = null

    //0: default, 1: custom
    private var macMode = 0

    /**
     * The rate is kept only as display text from getWanRateText; parseWanRate turns the label text
     * back into a code at save time.
     */
    private var wanRates: MutableList<String> = ArrayList()
    private var mtuList: MutableList<String> = ArrayList()
    /**
     * After loading this holds three rows: the current MAC, a second fixed string and a last
     * custom row, and the dialogs treat row 0 and the last row specially.
     */
    private var macList: MutableList<String> = ArrayList()
    /**
     * MACs of the device's WAN ports, used by saveWanSettings to reject a MAC already taken by
     * another port.
     */
    private var wanMacList: List<WanCfgBean.WanMacData> = ArrayList()

    private var mac: String = ""

    private lateinit var binding: DetailPanelBinding2

    private var titleView: TextView? = null
    private var backButton: ImageButton? = null

    private fun onMtuClicked(view: View?) {
        this.showMtuSelectDialog()
    }

    private fun onMacClicked(view: View?) {
        this.showMacSelectDialog()
    }

    private fun onWanRateClicked(view: View?) {
        this.showWanRateSelectDialog()
    }

    private fun onBackClicked(view: View?) {
        this.onBackPressed()
    }

    private fun onSaveClicked(view: View?) {
        this.saveWanSettings()
    }

    /**
     * mac 自定义EditText dialog
     */
    private fun showMacInputDialog(mac: String, previousDialog: SelectDialog) {
        val inputDialog = InputDialog(mContext)
        inputDialog.setTitle(getString(2131823958))
        inputDialog.setInputTextAndFilters(
            getString(2131823960),
            mac, arrayOf(LengthInputFilter(17))
        )
        // Keys are limited to hex digits and colons, and with the 17-character length filter this
        // fits a colon-separated MAC such as "AA:BB:CC:DD:EE:FF".
        inputDialog.setDigitsKeyListener("ABCDEFabcdef0123456789:", 128)

        inputDialog.setYesClickListener { input: String? ->
            this.onMacInputConfirmed(
                inputDialog,
                previousDialog,
                input
            )
        }
        inputDialog.setNoClickListener {
            this.onMacInputCancelled(inputDialog)
        }
        inputDialog.show()
    }

    private fun onMacInputConfirmed(
        inputDialog: InputDialog,
        previousDialog: SelectDialog,
        input: String?
    ) {
        // Each failed check leaves the dialog open in its error state so the user can correct the
        // text and confirm again.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getString(2131821093))
            inputDialog.setErrorState()
            return
        }
        if (!DetectedDataValidation.isValidMac(input)) {
            ToastUtils.showToast(getString(2131823959))
            inputDialog.setErrorState()
            return
        }
        // A confirmed custom MAC switches to mode 1 and closes both this dialog and the select
        // dialog that opened it.
        macMode = 1
        mac = input!!
        binding.labelOne.text = mac
        ViewUtils.hideKeyboard(this)
        previousDialog.hideDialog()
        inputDialog.dismiss()
    }

    private fun onMacInputCancelled(inputDialog: InputDialog) {
        ViewUtils.hideKeyboard(this)
        inputDialog.dismiss()
    }

    /**
     * mtu 自定义EditText dialog
     */
    private fun showMtuInputDialog(mtu: String, previousDialog: SelectDialog) {
        val inputDialog = InputDialog(mContext)
        inputDialog.setTitle(getString(2131823964))
        inputDialog.setInputTextAndFilters(
            getString(2131823966, mtuMin, mtuMax),
            mtu, arrayOf(LengthInputFilter(4))
        )
        // Digit-only keys plus the 4-character filter keep the text to at most four digits, so
        // toInt below always gets a plain number.
        inputDialog.setDigitsKeyListener("1234567890", InputType.TYPE_CLASS_NUMBER)

        inputDialog.setYesClickListener { input: String? ->
            this.onMtuInputConfirmed(
                inputDialog,
                previousDialog,
                input
            )
        }
        inputDialog.setNoClickListener { this.onMtuInputCancelled(inputDialog) }
        inputDialog.show()
    }

    private fun onMtuInputConfirmed(
        inputDialog: InputDialog,
        previousDialog: SelectDialog,
        input: String?
    ) {
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(getString(2131821093))
            inputDialog.setErrorState()
            return
        }
        // The range is inclusive: with a range of 1000 to 1500, input 1500 is accepted and 1501
        // shows the range toast.
        if (input!!.toInt() < mtuMin!! || input.toInt() > mtuMax!!) {
            ToastUtils.showToast(
                getString(
                    2131823965,
                    mtuMin,
                    mtuMax
                )
            )
            inputDialog.setErrorState()
            return
        }
        mtu = input.toInt()
        binding.labelTwo.text = input
        ViewUtils.hideKeyboard(this)
        previousDialog.hideDialog()
        inputDialog.dismiss()
    }

    private fun onMtuInputCancelled(inputDialog: InputDialog) {
        ViewUtils.hideKeyboard(this)
        inputDialog.dismiss()
    }

    private fun showMacSelectDialog() {
        // In custom mode the last row is preselected; otherwise the row whose text equals the
        // label is used, or -1 when none matches.
        val customModel = macMode == 1
        val index: Int =
            if (customModel) macList.size - 1 else macList.indexOf(binding.labelOne.text)
        val dialog = SelectDialog(
            this, macList, false, index
        )

        val selectedList: MutableList<Int?> = ArrayList<Int?>()
        selectedList.add(0)
        dialog.setSelectedPositions(selectedList)

        dialog.setTitle(getString(2131820714))
        // The last row opens the custom input, prefilled with the current MAC only when already in
        // custom mode; any other row sets mode 0 and stores that row's text as mac.
        dialog.setChildItemClickListener { position: Int?, itemView: View?, item: String? ->
            if (position == macList.size - 1) {
                //custom
                val initialMac = if (customModel) mac else ""
                showMacInputDialog(initialMac, dialog)
            } else {
                macMode = 0
                mac = macList[position!!]
                binding.labelOne.text = macList[position]
                dialog.hideDialog()
            }
        }

        // Row 0 always shows a fixed string rather than its list text, and the last row shows the
        // custom MAC in custom mode or is blank otherwise.
        dialog.setConvertListener { holder: BaseViewHolder, item: String?, position: Int, selected: Boolean ->
            if (position == 0) {
                holder.setText(R.id.tv_select, getString(2131823957))
                return@setConvertListener
            }
            if (position == macList.size - 1) {
                holder.setText(R.id.tv_select, if (customModel) mac else "")
            }
        }

        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    private fun showMtuSelectDialog() {
        // MTU custom mode is derived, not stored: e.g. with rows "1500", "1492" and the custom row
        // and mtu 1400, the value is not found, so customModel is true and row 2 is preselected.
        val containsValue = mtuList.contains(mtu.toString())
        val customModel = !containsValue
        val index: Int =
            if (!containsValue) mtuList.size - 1 else mtuList.indexOf(binding.labelTwo.text)
        val dialog = SelectDialog(
            this, mtuList, false, index
        )
        dialog.setTitle(getString(2131823963))
        dialog.setChildItemClickListener { position: Int?, itemView: View?, item: String? ->
            if (position == mtuList.size - 1) {
                val initialMtu = if (customModel) mtu.toString() else ""
                showMtuInputDialog(initialMtu, dialog)
            } else {
                mtu = mtuList[position!!].toInt()
                binding.labelTwo.text = mtuList[position]
                dialog.hideDialog()
            }
        }

        // Only the last row is rewritten, to show the custom MTU when the current value is not one
        // of the listed ones.
        dialog.setConvertListener { holder: BaseViewHolder, item: String?, position: Int, selected: Boolean ->
            if (position == mtuList.size - 1) {
                holder.setText(R.id.tv_select, if (customModel) mtu.toString() else "")
            }
        }

        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    private fun showWanRateSelectDialog() {
        // Yields -1 when the label text matches no rate.
        val index = wanRates.indexOf(binding.labelThree.text)
        val dialog = SelectDialog(
            this, wanRates, false, index
        )
        dialog.setTitle(getString(2131823967))
        dialog.setChildItemClickListener { position: Int?, itemView: View?, item: String? ->
            binding.labelThree.text = wanRates[position!!]
            dialog.hideDialog()
        }

        dialog.setCloseClickListener { dialog.hideDialog() }
        dialog.showDialog()
    }

    /**
     * A null result changes nothing; otherwise the lists are appended to and the labels set from
     * the device's current WAN config.
     */
    override fun onWanConfigLoaded(data: WanCfgBean?) {
        data?.let {
            wanMacList = it.wan_mac_list
            for (mode in it.wan_rate_list) {
                wanRates.add(getWanRateText(mode))
            }

            // Appending the custom entry makes it the last row, which the MTU dialog treats as the
            // custom choice.
            mtuList = it.mtu_list as MutableList<String>
            mtuList.add(getString(2131823015))

            macList.add(it.wan_config.mac_config.mac)
            macList.add(getString(2131823962))
            macList.add(getString(2131823015))

            binding.labelThree.text = getWanRateText(it.wan_config.wan_rate)

            mtu = it.wan_config.mtu
            binding.labelTwo.text = it.wan_config.mtu.toString()
            mtuMax = it.mtu_custom_range.max
            mtuMin = it.mtu_custom_range.min

            mac = it.wan_config.mac_config.mac
            macMode = it.wan_config.mac_config.mac_mode
            // In mode 0 the label shows the second macList row's text rather than the MAC itself.
            binding.labelOne.text =
                if (macMode == 0) getString(2131823962) else it.wan_config.mac_config.mac
        }
    }

    override fun createPresenter(): WanSetPresenter {
        return WanSetPresenter(this)
    }

    /**
     * Codes 1 to 5 map to five texts and any other code to a sixth text.
     */
    fun getWanRateText(mode: Int): String {
        return when (mode) {
            1 -> getString(2131821437)
            2 -> getString(2131821436)
            3 -> getString(2131821435)
            4 -> getString(2131821434)
            5 -> getString(2131821433)
            else -> getString(2131821439)
        }
    }

    /**
     * Inverse of getWanRateText for the five known texts; any other text, including the sixth one,
     * yields 0.
     */
    fun parseWanRate(speed: String): Int {
        if (speed == getString(2131821437)) {
            return 1
        } else if (speed == getString(2131821436)) {
            return 2
        } else if (speed == getString(2131821435)) {
            return 3
        } else if (speed == getString(2131821434)) {
            return 4
        } else if (speed == getString(2131821433)) {
            return 5
        } else {
            return 0
        }
    }

    override fun onRequestFailed(error: Int) {
        hideDialog()
    }

    //save wan settings
    fun saveWanSettings() {
        // Another port (different wan_name) holding the same MAC, compared case-insensitively,
        // stops the save with a warning before anything is sent.
        for (wanMac in wanMacList) {
            //mac validate
            if (!wanMac.wan_name.equals(wanName) && wanMac.mac.equals(mac, ignoreCase = true)) {
                ToastUtils.showWarning(
                    getString(
                        2131823961, wanName, wanMac.wan_name
                    )
                )
                return
            }
        }

        //save
        showSavingDialog()
        val wanSetBody = WanSetBody()
        wanSetBody.sn = deviceSn
        wanSetBody.wan_name = wanName
        wanSetBody.wan_rate = (parseWanRate(binding.labelThree.text.toString()))
        wanSetBody.mtu = mtu

        val data = WanSetBody.Data()
        // Only the sent copy is uppercased; the mac field keeps the text as entered.
        data.mac = mac.uppercase(Locale.getDefault())
        data.mac_mode = macMode
        wanSetBody.mac_config = data
        presenter.saveWanConfig(wanSetBody)
    }

    override fun onSaveSuccess() {
        hideDialog()
        ToastUtils.showSuccess(2131821143)
        delayFinish(1500)
    }

    override fun onSaveFailed(error: Int) {
        hideDialog()
    }

    override fun getContentViewResId(): Int {
        return 2131493136
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        this.setColor(2131099872)
        binding = DetailPanelBinding2.inflate(layoutInflater)
        setContentView(binding.getRoot())

        deviceSn = intent.getStringExtra("sn")
        wanName = intent.getStringExtra("wan")

        titleView = findViewById<TextView>(R.id.tv_title)
        backButton = findViewById<ImageButton>(R.id.imgb_back)

        titleView?.text = getString(2131823956)
        binding.labelFour.text = wanName

        // The config load is requested here, and the select dialogs show only what
        // onWanConfigLoaded has put in the lists by the time they are opened.
        presenter.loadWanConfig(deviceSn, wanName)

        binding.panelTwo.setOnClickListener { view: View? -> this.onMtuClicked(view) }
        binding.panelOne.setOnClickListener { view: View? -> this.onMacClicked(view) }
        binding.panelThree.setOnClickListener { view: View? ->
            this.onWanRateClicked(
                view
            )
        }
        backButton?.setOnClickListener { view: View? -> this.onBackClicked(view) }
        binding.actionButton.setOnClickListener { view: View? -> this.onSaveClicked(view) }
    }
}
