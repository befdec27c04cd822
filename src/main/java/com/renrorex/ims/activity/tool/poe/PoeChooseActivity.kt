/*
 * Entry screen for the POE check, run with no presenter. It inflates the two-label button layout,
 * titles the toolbar, and sends the user either to the saved-result history through the toolbar
 * menu or into the test steps through the submit button.
 */
package com.renrorex.ims.activity.tool.poe

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.TwoLabelButtonBinding
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.base.BaseActivity

class PoeChooseActivity : BaseActivity<BasePresenter<*>>() {
    var tvMenu: TextView? = null
    var textTitle: TextView? = null

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    private lateinit var mBinding: TwoLabelButtonBinding

    override fun getContentViewResId() = R.layout.button_with_two_label_layout

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.colorPrimary)
        mBinding = TwoLabelButtonBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // These lookups run after setContentView has set the binding root as content, so the
        // title, menu and back button are found inside that layout.
        textTitle = findViewById(R.id.text_title)
        tvMenu = findViewById(R.id.tv_menu)
        tvMenu?.isEnabled = true
        tvMenu?.setText(R.string.result_history)
        textTitle?.setText(R.string.poe_check)
        tvMenu?.visibility = View.VISIBLE
        tvMenu?.setOnClickListener { toNextActivity(PoeHistoryActivity::class.java) }
        val btnBack = findViewById<ImageButton>(R.id.btn_back)
        btnBack.setOnClickListener { onBackPressed() }
        mBinding.btnSubmit.setOnClickListener { toNextActivity(PoeStepActivity::class.java) }
    }
}
