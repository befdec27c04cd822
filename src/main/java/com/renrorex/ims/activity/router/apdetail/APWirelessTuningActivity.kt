/*
 * Loads the wireless tuning record for the access point named by the "sn" extra and lets the user
 * edit and save it. The record covers broadcast and multicast rate limits, 2.4 GHz and 5 GHz
 * disconnect thresholds, a 5G-first switch and per-SSID multicast-to-unicast toggles. initActivity
 * reads the extras, sets up hints and defaults, registers listeners and observers, then asks the
 * view model to fetch. The tuning observer fills the form and keeps the fetched object. The save
 * button validates every field, writes the form back into that same object and hands it to
 * saveWirelessTuning, while the saveState observer closes the dialog and finishes the screen on
 * success.
 */
package com.renrorex.ims.activity.router.apdetail

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.ClickHelper.setOnClickListeners
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.activity.ralvorio.viewModels
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.MultiToUnicast
import com.renrorex.ims.network.bean.WirelessTuning
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ListSelectionBinding
import app.util.ViewUtils
import util.parseIntOrDefault
import java.util.ArrayList
import java.util.Locale

class APWirelessTuningActivity : BaseActivity<BasePresenter<*>>() {

    override fun getContentViewResId() = R.layout.list_selection

    /**
     * setContentView runs on the first access to binding, which happens inside initActivity, since
     * setRateLimitEnabled and binding.apply both touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ListSelectionBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val viewModel: ApTuningViewModel by viewModels()

    override fun createPresenter(): BasePresenter<*>? = null

    private var rateLimitEnabled = false
    /**
     * Keeps the last positive rate reported by the server, 0 otherwise. It is saved when the
     * matching switch is off, so turning a limit off keeps its old rate: fetched broad_rate 500
     * with the switch turned off saves broad_status 0 and broad_rate 500.
     */
    private var broadRate = 0
    private var multiRate = 0
    /**
     * The fetched object is edited in place on save. While it is null, the save button does
     * nothing.
     */
    private var tuning: WirelessTuning? = null
    /**
     * Defaults to empty when the extra is missing. It is used for the fetch and saved as a
     * one-element list.
     */
    private var sn = ""
    private var rateHint = ""
    private var powerHint = ""

    private fun observeViewModel() {
        // The dialog closes on both outcomes, but only success shows the toast and finishes the
        // screen after 1500 ms.
        viewModel.saveState.observe(this) { success ->
            hideConfigDialog()
            if (success) {
                ToastUtils.showToast(R.string.common_text_setSucTips)
                delayFinish(1500)
            }
        }
        viewModel.tuning.observe(this) { t ->
            if (t == null) {
                binding.button.isEnabled = false
                return@observe
            }
            tuning = t
            multiUnicastList = t.multi_2_unicast
            binding.apply {
                item3.setChecked(t.broad_status == 1)
                item3.dividerBottom.isVisible = t.broad_status == 1
                // A rate of 0 or less leaves the stored value, so the field shows the previous
                // rate, initially 0.
                if (t.broad_rate > 0) broadRate = t.broad_rate
                item1.setEtText(broadRate.toString())
                item1.isVisible = item3.isSwitchChecked()
                item4.setChecked(t.multi_status == 1)
                item4.dividerBottom.isVisible = t.multi_status == 1
                if (t.multi_rate > 0) multiRate = t.multi_rate
                item2.setEtText(multiRate.toString())
                item2.isVisible = item4.isSwitchChecked()
                item5.setEtText(t.disconnect_2_4g.toString())
                item6.setEtText(t.disconnect_5g.toString())
                item7.setChecked(t.first_5g == 1)
            }
            // The adapter gets the list held by the tuning object, so SSID toggles change the
            // items that are saved with it.
            ssidAdapter.setNewData(multiUnicastList)
        }
    }

    /**
     * When b is true, the multicast switch and rate input are disabled and dimmed to alpha 0.5.
     * Broadcast controls are not affected.
     */
    private fun setRateLimitEnabled(b: Boolean) {
        rateLimitEnabled = b
        binding.apply {
            val alpha = if (b) 0.5f else 1f
            item4.tvLabel.alpha = alpha
            item4.switchBtn.isEnabled = !b
            item4.switchBtn.alpha = alpha
            item2.tvLabel.alpha = alpha
            item2.etInput.isEnabled = !b
            item2.etInput.alpha = alpha
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindListeners() {
        binding.apply {
            setOnClickListeners(view.firstButton, button) {
                when (it) {
                    view.firstButton -> onBackPressedDispatcher.onBackPressed()
                    button -> if (tuning != null) {
                        // Every field is checked before deciding, so all invalid fields show their
                        // errors at once.
                        var hasError = false
                        if (item3.isSwitchChecked()) {
                            if (item1.etText.isEmpty()) {
                                item1.showErrorText(getString(R.string.common_text_emptyTips))
                                hasError = true
                            } else {
                                // Text that does not parse yields -1, which is outside 0..3000 and
                                // gets the range hint. For example, "3500" is rejected and "0" is
                                // accepted.
                                val rate = item1.etText.toString().parseIntOrDefault(-1)
                                if (rate !in 0..3000) {
                                    item1.showErrorText(rateHint)
                                    hasError = true
                                }
                            }
                        }
                        if (item4.isSwitchChecked()) {
                            if (item2.etText.isEmpty()) {
                                item2.showErrorText(getString(R.string.common_text_emptyTips))
                                hasError = true
                            } else {
                                val rate = item2.etText.toString().parseIntOrDefault(-1)
                                if (rate !in 0..3000) {
                                    item2.showErrorText(rateHint)
                                    hasError = true
                                }
                            }
                        }
                        // 0 is accepted besides the -90..-60 range
                        val disconnect24g = item5.etText.toString().parseIntOrDefault(-1)
                        // Examples: "-70" passes, "0" passes, "-95" fails, and "abc" parses to -1,
                        // which is neither 0 nor in range.
                        if (item5.etText.isEmpty()) {
                            item5.showErrorText(getString(R.string.common_text_emptyTips))
                            hasError = true
                        } else if (disconnect24g != 0 && disconnect24g !in -90..-60) {
                            item5.showErrorText(powerHint)
                            hasError = true
                        }
                        val disconnect5g = item6.etText.toString().parseIntOrDefault(-1)
                        if (item6.etText.isEmpty()) {
                            item6.showErrorText(getString(R.string.common_text_emptyTips))
                            hasError = true
                        } else if (disconnect5g != 0 && disconnect5g !in -90..-60) {
                            item6.showErrorText(powerHint)
                            hasError = true
                        }
                        if (!hasError) {
                            showSavingConfigDialog()
                            // tuning was checked for null when this branch was entered.
                            val t = tuning!!
                            t.broad_status = if (item3.isSwitchChecked()) 1 else 0
                            // The rate is only read from the field when the switch is on, since a
                            // hidden field may hold stale text.
                            t.broad_rate = if (item3.isSwitchChecked())
                                item1.etText.toString().parseIntOrDefault()
                            else broadRate
                            t.multi_status = if (item4.isSwitchChecked()) 1 else 0
                            t.multi_rate = if (item4.isSwitchChecked())
                                item2.etText.toString().parseIntOrDefault()
                            else multiRate
                            t.disconnect_2_4g = item5.etText.toString().parseIntOrDefault()
                            t.disconnect_5g = item6.etText.toString().parseIntOrDefault()
                            t.first_5g = if (item7.isSwitchChecked()) 1 else 0
                            t.sn = arrayListOf(sn)
                            // The same tuning object, now holding the form values, is passed to
                            // saveWirelessTuning through timeFlow with a 1000 ms argument.
                            timeFlow(lifecycleScope, 1000L) {
                                viewModel.saveWirelessTuning(tuning!!)
                            }
                        }
                    }
                }
            }
            item3.switchBtn.setOnCheckedChangeListener { _, isChecked ->
                item1.isVisible = isChecked
                item3.dividerBottom.isVisible = isChecked
                // The keyboard is hidden when the field it may be focused on disappears.
                if (!isChecked) ViewUtils.hideKeyboard(mContext, binding.item1.etInput)
            }
            item4.switchBtn.setOnCheckedChangeListener { _, isChecked ->
                item2.isVisible = isChecked
                item4.dividerBottom.isVisible = isChecked
                if (!isChecked) ViewUtils.hideKeyboard(mContext, binding.item2.etInput)
            }
            // Tapping the icon turns enable 1 into 0 and any other value into 1, directly on the
            // item in multiUnicastList.
            ssidAdapter.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.ivConfig -> {
                        val item = adapter.data[position] as MultiToUnicast
                        item.enable =
                            if ((adapter.data[position] as MultiToUnicast).enable == 1) 0 else 1
                        // All rows are redrawn so the toggled icon updates.
                        ssidAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.colorPrimary)
        // Without extras, sn stays empty and rate limiting stays off.
        intent.extras?.apply {
            sn = getString("sn", "")
            setRateLimitEnabled(getInt(ApDetailActivity.key_qvlan, 0) == 1)
        }
        rateHint = getString(R.string.common_stringRange, 0, 3000)
        // The bounds are negative, so '~' separates them instead of '-'
        powerHint = String.format(
            Locale.US, getString(R.string.common_stringRange).replace("-", "~"),
            -90, -60
        )

        binding.apply {
            view.firstText.text = getString(R.string.set_text_wifiOptTips)

            item1.setEditHint(rateHint)
            item2.setEditHint(rateHint)

            ssidAdapter.bindToRecyclerView(binding.recyclerView)

            // These defaults and the checked 5G-first switch show until the fetched tuning
            // overwrites them.
            item5.apply {
                setEditHint(powerHint)
                setEtText("0")
            }
            item6.apply {
                setEditHint(powerHint)
                setEtText("0")
            }
            item7.setChecked(true)
        }

        // Listeners and observers are set up before the fetch starts, so its result is delivered
        // to the form.
        bindListeners()
        observeViewModel()
        viewModel.fetchWirelessTuning(sn)
    }

    /**
     * Replaced by the observer with the fetched record's list.
     */
    private var multiUnicastList: List<MultiToUnicast> = ArrayList()

    private var ssidAdapter = SsidAdapter()

    /**
     * Each row shows one MultiToUnicast entry.
     */
    inner class SsidAdapter :
        BaseQuickAdapter<MultiToUnicast, BaseViewHolder>(R.layout.item_form_list) {

        override fun convert(helper: BaseViewHolder, item: MultiToUnicast) {
            // The label is 2.4 GHz when chan_type is 0 and 5 GHz for any other value. The icon
            // shows on only when enable is 1, and the bottom divider is visible on every row but
            // the last.
            helper.setText(
                R.id.tvLabel,
                getString(if (item.chan_type == 0) R.string.wifi_text_2dot4Ghz else R.string.wifi_text_5Ghz)
            ).setText(R.id.tvValue, item.name).setImageResource(
                R.id.ivConfig,
                if (item.enable == 1) R.mipmap.form_swich_on else R.mipmap.form_swich_off
            ).setGone(R.id.dividerBottom, helper.adapterPosition != data.size - 1)
                .addOnClickListener(R.id.ivConfig)
        }
    }

    companion object

}
