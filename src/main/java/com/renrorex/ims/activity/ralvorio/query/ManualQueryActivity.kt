/*
 * Lets the user type a device MAC or serial number, checks it locally, and sends it to
 * ScanQueryPresenter as a device query. A popup menu on the type label switches between two input
 * fields. isMacMode records which field is active, which decides both the field that is read and
 * the QueryBody slot that gets the value. The presenter answers through the ScanQueryView
 * callbacks. A result opens QueryResultActivity with the ResultList, while a failure shows a toast
 * that a timer task dismisses 2.5 seconds later.
 */
package com.renrorex.ims.activity.ralvorio.query

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.QueryBody
import com.renrorex.ims.network.bean.ResultList
import com.renrorex.ims.utils.DetectedDataValidation
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.ClearEditFormBinding
import java.util.Timer
import java.util.TimerTask
import app.util.PasswordToggleTransformation
import app.util.RegexInputFilter
import app.util.ViewUtils

class ManualQueryActivity : BaseActivity<ScanQueryPresenter>(), ScanQueryView {

    private val binding: ClearEditFormBinding by lazy {
        ClearEditFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * True means editText1 holds a MAC; false means editText2 holds a serial number. The activity
     * starts in MAC mode, so queries read editText1 until the SN option is picked.
     */
    private var isMacMode = true
    /**
     * Holds the last submitted text, uppercased. It is set on each tap of the query button before
     * validateInput reads it.
     */
    private var queryInput = ""

    override fun getContentViewResId(): Int = R.layout.activity_manual_query

    override fun initActivity(savedInstanceState: Bundle?) {
        binding.includedBinding.textTitle.setText(R.string.manual_query)
        binding.editText1.transformationMethod =
            PasswordToggleTransformation(true)
        // The filters from ViewUtils.inputFilters() go on the MAC field only; editText2 gets none
        // here.
        RegexInputFilter.addFilters(binding.editText1, ViewUtils.inputFilters())
        setupListeners()
    }

    private fun setupListeners() {
        setOnClickHandlers(
            binding.includedBinding.btnBack,
            binding.textView,
            binding.button
        ) { v ->
            when (v.id) {
                R.id.btn_back -> finish()
                R.id.text_view_2 -> showTypeMenu()
                R.id.button_3 -> {
                    // Input is uppercased before validation, so "aabbccddeeff" is checked and sent
                    // as "AABBCCDDEEFF".
                    queryInput = (if (isMacMode) binding.editText1 else binding.editText2)
                        .text.toString().uppercase()
                    if (validateInput()) {
                        // The MAC goes in the first QueryBody slot and the serial number in the
                        // second; the other slots stay empty strings.
                        val body = if (isMacMode) QueryBody(queryInput, "", "", "")
                        else QueryBody("", queryInput, "", "")
                        presenter.queryDevice(body)
                    }
                }
            }
        }

        // Each watcher sets the shared button from its own field only, so the button reflects
        // whichever field changed last. Switching modes clears the old field with setText(""),
        // which fires its watcher and disables the button until something is typed into the new
        // field.
        binding.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.button.isEnabled = !TextUtils.isEmpty(binding.editText1.text.toString())
            }
        })

        binding.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.button.isEnabled = !TextUtils.isEmpty(binding.editText2.text.toString())
            }
        })
    }

    private fun showTypeMenu() {
        val popView = layoutInflater.inflate(R.layout.popupwindow_cloud_scan_query_menu, null, false)
        // -2 is WRAP_CONTENT for both width and height, so the popup takes the size of its menu
        // layout.
        val menuPop = PopupWindow(popView, -2, -2)
        popView.findViewById<TextView>(R.id.tv_mac)
            .setOnClickListener { onMacOptionClick(menuPop, it) }
        popView.findViewById<TextView>(R.id.tv_sn)
            .setOnClickListener { onSnOptionClick(menuPop, it) }
        // The popup is not focusable, so it does not take focus from the activity's edit texts
        // while the menu shows.
        menuPop.isFocusable = false
        menuPop.isOutsideTouchable = true
        menuPop.showAsDropDown(binding.textView,
            ViewUtils.dpToPx(mContext, -10.0f),
            ViewUtils.dpToPx(mContext, -10.0f))
    }

    private fun onMacOptionClick(menuPop: PopupWindow, v: View?) {
        binding.textView.setText(R.string.mac)
        // The old field is cleared only on a real mode change, so picking MAC again while already
        // in MAC mode keeps the typed text.
        if (!isMacMode) {
            binding.editText2.setText("")
        }
        binding.editText1.visibility = View.VISIBLE
        binding.editText2.visibility = View.GONE
        binding.editText2.clearFocus()
        binding.editText1.requestFocus()
        isMacMode = true
        menuPop.dismiss()
    }

    private fun onSnOptionClick(menuPop: PopupWindow, v: View?) {
        binding.textView.setText(R.string.manual_select_scan_type_sn)
        if (isMacMode) {
            binding.editText1.setText("")
        }
        binding.editText1.visibility = View.GONE
        binding.editText2.visibility = View.VISIBLE
        binding.editText2.requestFocus()
        binding.editText1.clearFocus()
        isMacMode = false
        menuPop.dismiss()
    }

    // A MAC must be 12 valid characters; a serial number at most 32.
    private fun validateInput(): Boolean {
        // This check reads queryInput and isMacMode, so it must run after queryInput is set. A
        // failure shows a toast and returns false, which stops the query. For example, 11
        // characters in MAC mode fail the length check before isValidMac is called; in SN mode 33
        // characters fail and 32 pass.
        if (isMacMode) {
            if (queryInput.length != 12 || !DetectedDataValidation.isValidMac(queryInput)) {
                ToastUtils.showToast(R.string.manual_scan_illegal)
                return false
            }
        } else {
            if (queryInput.length > 32) {
                ToastUtils.showToast(R.string.manual_scan_device_type_err)
                return false
            }
        }
        return true
    }

    override fun createPresenter() = ScanQueryPresenter(this)

    override fun showScanFailed() {
        // Each failure starts a new Timer whose task calls ToastUtils.dismiss() on the timer's
        // thread after 2500 ms.
        Timer().schedule(ManualQueryTimeoutTask(), 2500L)
        ToastUtils.showToast(getString(R.string.network_tip))
    }

    override fun showQueryResult(result: ResultList) {
        val bundle = Bundle().apply {
            // The ResultList travels as a Serializable extra under "queryResult", the key
            // QueryResultActivity reads.
            putSerializable("queryResult", result)
        }
        toNextActivity(QueryResultActivity::class.java, bundle)
    }

    override fun showQueryError(code: Int) {
        Timer().schedule(ManualQueryCloseTask(), 2500L)
        // Code 15002 shows the not-found message. Any other code shows the same network tip as
        // showScanFailed, and either toast is dismissed by the close task after 2500 ms.
        if (code == 15002) {
            ToastUtils.showToast(getString(R.string.not_found_device))
        } else {
            ToastUtils.showToast(getString(R.string.network_tip))
        }
    }

    class ManualQueryTimeoutTask : TimerTask() {
        override fun run() {
            ToastUtils.dismiss()
        }
    }

    class ManualQueryCloseTask : TimerTask() {
        override fun run() {
            ToastUtils.dismiss()
        }
    }
}
