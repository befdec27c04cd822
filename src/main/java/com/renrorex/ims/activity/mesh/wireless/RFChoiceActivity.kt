/*
 * Lets the user toggle up to three radio options, kept as 0/1 flags in an integer list from the
 * intent, and returns the edited list as the activity result. initActivity reads the extras, pads
 * the list to three entries, labels and shows the boxes by network mode, and seeds them from the
 * list before listeners are attached. Each checkbox then writes its flag back into radioList and
 * recomputes whether confirm is enabled, and confirm hands the list back under the same
 * "radioList" key.
 */
package com.renrorex.ims.activity.mesh.wireless

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.CheckBoxFormBinding
import app.util.ViewUtils
import util.setViewVisible
import util.showView
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.retrofit.NetworkHelper
import java.io.Serializable

class RFChoiceActivity : BaseActivity<BasePresenter<*>>() {
    companion object;

    /**
     * One 0/1 flag per checkbox, with indexes 0 to 2 matching checkBox1 to checkBox3; the padding
     * in initActivity leaves it non-null with at least three entries.
     */
    var radioList: MutableList<Int>? = null
        private set
    /**
     * Copied from the intent extras; decides whether the third checkbox is enabled.
     */
    private var sportDevBean = false
    private var isMeshMode = false

    /**
     * The first access inflates the layout and installs it as the content view.
     */
    private val binding: CheckBoxFormBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CheckBoxFormBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_rf_choice
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        val bundle = intent.extras
        if (bundle != null) {
            radioList = bundle.getSerializable("radioList") as MutableList<Int>?
            sportDevBean = bundle.getBoolean("sportDevBean")
        }
        isMeshMode = NetworkHelper.getInstance().netMode == 1

        // 补齐为三个频段
        if (radioList.isNullOrEmpty()) {
            radioList = mutableListOf(0, 0, 0)
        } else {
            radioList!!.apply {
                if (size == 1) {
                    add(0)
                    add(0)
                } else if (size == 2) {
                    add(0)
                }
            }
        }
        binding.includedBinding.run {
            tvTitle.setText(R.string.radio_list_activity_title)
            showView(tvMenu)
            tvMenu.setText(R.string.dialog_ok)
            tvMenu.isEnabled = true
        }
        binding.checkBox2.setText(if (isMeshMode) R.string.login_option_mesh else R.string.login_option_cloud)

        // The third option is shown only in mesh mode, when netMode is 1.
        binding.checkBox3.setViewVisible(isMeshMode)

        updateThirdOptionState()

        if (radioList == null) {
            updateConfirmButton()
            bindListeners()
            return
        }

        binding.checkBox1.isChecked = radioList!![0] == 1
        binding.checkBox2.isChecked = radioList!![1] == 1
        // Index 2 is honoured only when the third box is both enabled and visible; otherwise its
        // flag is cleared so an unavailable option is never returned as selected, e.g. [1, 0, 1]
        // outside mesh mode leaves as [1, 0, 0].
        if (binding.checkBox3.isEnabled && binding.checkBox3.visibility == View.VISIBLE) {
            binding.checkBox3.isChecked = radioList!![2] == 1
        } else {
            radioList!![2] = 0
            binding.checkBox3.isClickable = false
        }
        // Listeners are attached after the boxes are seeded, so setting isChecked above does not
        // write back into the list.
        updateConfirmButton()
        bindListeners()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateThirdOptionState() {
        // Without sportDevBean the box is disabled and its left icon replaced;
        // setCompoundDrawables needs bounds set first, here the drawable's minimum size, and the
        // 15 dp padding is converted to pixels.
        binding.checkBox3.isEnabled = sportDevBean
        if (!binding.checkBox3.isEnabled) {
            // 不可用时替换左侧图标
            val drawable = resources.getDrawable(R.drawable.xml_check_box_enabled_false)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.checkBox3.setCompoundDrawables(drawable, null, null, null)
            binding.checkBox3.compoundDrawablePadding = ViewUtils.dpToPx(mContext, 15F)
        }
    }

    private fun bindListeners() {
        setOnClickHandlers(binding.includedBinding.btnBack, binding.includedBinding.tvMenu) {
            when (it) {
                binding.includedBinding.btnBack -> onBackPressedDispatcher.onBackPressed()
                binding.includedBinding.tvMenu -> {
                    // Returns the current padded and possibly edited list to the caller with
                    // RESULT_OK.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("radioList", radioList as Serializable?)
                    })
                    finish()
                }
            }
        }

        binding.checkBox1.setOnCheckedChangeListener { _, isChecked ->
            radioList!![0] = if (isChecked) 1 else 0
            updateConfirmButton()
        }
        binding.checkBox2.setOnCheckedChangeListener { _, isChecked ->
            radioList!![1] = if (isChecked) 1 else 0
            updateConfirmButton()
        }
        binding.checkBox3.setOnCheckedChangeListener { _, isChecked ->
            radioList!![2] = if (isChecked) 1 else 0
            updateConfirmButton()
        }
    }

    private fun updateConfirmButton() {
        // Confirm starts disabled and is enabled at the first entry equal to 1, so [0, 1, 0]
        // enables it and [0, 0, 0] leaves it disabled.
        binding.includedBinding.tvMenu.isEnabled = false
        for (i in radioList!!.indices) {
            if (radioList!![i] == 1) {
                binding.includedBinding.tvMenu.isEnabled = true
                break
            }
        }
    }

}
