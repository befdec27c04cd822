/*
 * Lets the user create a new quick command or edit an existing one, depending on whether a command
 * object arrives in the launching intent. initActivity finds the views, installs the listeners and
 * only then calls loadCmdBean, which reads the extras and switches to edit mode when a command was
 * passed. Every change to either text field or the toggle re-runs updateSaveState. The save click
 * either builds a new QuickCmdDB or overwrites the passed one, hands it to the presenter, and
 * closes the screen only when the presenter returns true.
 */
package com.renrorex.ims.activity.tool.cmdmanager

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton
import app.util.RegexInputFilter
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.widget.ClearEditText
import quickcmd.QuickCmdPresenter

class EditOrAddQuickCmdActivity : BaseActivity<QuickCmdPresenter>() {

    private var titleView: TextView? = null
    private var saveButton: TextView? = null
    private var cmdNameEdit: ClearEditText? = null
    private var cmdEdit: ClearEditText? = null
    private var impEnterToggle: ToggleButton? = null

    /**
     * Command received from the list screen for editing; it stays null in add mode.
     */
    private var cmdBean: QuickCmdDB? = null
    /**
     * Number of commands already checked in the list, sent by the list screen only when adding; it
     * stays 0 when editing.
     */
    private var checkNum = 0
    /**
     * Starts true and is cleared by loadCmdBean only when a command extra is present.
     */
    private var isAddMode = true

    override fun getContentViewResId(): Int = R.layout.activity_edit_or_add_quick_cmd

    override fun createPresenter(): QuickCmdPresenter {
        val quickCmdPresenter = QuickCmdPresenter()
        // This screen implements no presenter view interface, so it attaches null and relies only
        // on the boolean results of addCmd and updateCmd.
        quickCmdPresenter.attachView(null)
        return quickCmdPresenter
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        titleView = findViewById(R.id.titleTv)
        saveButton = findViewById(R.id.rightTv)
        cmdNameEdit = findViewById(R.id.cmdNameClearEditText)
        cmdEdit = findViewById(R.id.cmdClearEditText)
        impEnterToggle = findViewById(R.id.impEnterToggle)
        saveButton?.visibility = View.VISIBLE
        saveButton?.setText(R.string.save)
        titleView?.setText(R.string.quick_cmd)
        viewClickListener()
        // Only the name field gets the input filter; the command text is left unfiltered.
        RegexInputFilter.addFilters(cmdNameEdit, ViewUtils.nameInputFilter())
        // Runs after the listeners are installed, so the setText calls in edit mode fire
        // afterTextChanged and set the save button from the loaded text. In add mode nothing is
        // set here, so the button keeps its layout state until the first edit.
        loadCmdBean()
    }

    private fun updateSaveState() {
        val cmdText = cmdEdit?.text.toString()
        val nameText = cmdNameEdit?.text.toString()
        // Saving needs both fields non-empty; a field holding only spaces still counts as filled.
        val verifyOK = cmdText.isNotEmpty() && nameText.isNotEmpty()
        saveButton?.isEnabled = verifyOK
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.leftImg).setOnClickListener { onBackPressed() }
        saveButton?.setOnClickListener {
            if (isAddMode) {
                // The fourth argument is true only while fewer than 8 commands are checked, so
                // checkNum 7 gives true and 8 gives false, matching the cap of 8 the list screen
                // enforces.
                val cmdBean = QuickCmdDB(
                    cmdNameEdit?.text.toString(), cmdEdit?.text.toString(),
                    impEnterToggle?.isChecked == true, checkNum < 8
                )
                // If addCmd returns false the screen stays open with the input kept.
                if (presenter.addCmd(cmdBean)) {
                    onBackPressed()
                }
            } else {
                // Edit mode overwrites the passed object's fields in place and does not touch its
                // checked state. A false result from updateCmd leaves the screen open.
                cmdBean?.let {
                    it.cmdName = cmdNameEdit?.text.toString()
                    it.cmd = cmdEdit?.text.toString()
                    it.isImpEnter = impEnterToggle?.isChecked == true
                    if (presenter.updateCmd(it)) {
                        onBackPressed()
                    }
                }
            }
        }

        impEnterToggle?.setOnCheckedChangeListener { _, _ ->
            updateSaveState()
        }
        // 输入框监听
        cmdEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSaveState()
            }
        })
        cmdNameEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                updateSaveState()
            }
        })
    }

    private fun loadCmdBean() {
        intent.apply {
            // A missing or null extra leaves cmdBean null, which keeps add mode.
            cmdBean = getSerializableExtra("quickCmdBean") as QuickCmdDB?
            checkNum = getIntExtra("checkNum", 0)
            cmdBean?.let {
                isAddMode = false
                cmdNameEdit?.setText(it.cmdName)
                cmdEdit?.setText(it.cmd)
                impEnterToggle?.isChecked = it.isImpEnter
            }
        }
    }
}
