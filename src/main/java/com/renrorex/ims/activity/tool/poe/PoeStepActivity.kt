/*
 * Runs a two-step picker in which the user first chooses a camera-count option and then a px
 * option, and then opens PoeMatchActivity with both values. Options come from
 * PoeStepPresenter.getChoice, which answers through showChoice or showFail. The step field decides
 * which list a response fills and which list the grid shows. canNext blocks a second request while
 * one is still pending. refreshData redraws the header, the texts and the grid from step, camera
 * and resolve, so every change to those fields is followed by a call to it.
 */
package com.renrorex.ims.activity.tool.poe

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.GridPageBinding
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.bridge.ChoiceAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.poe.PoeBean

class PoeStepActivity : BaseActivity<PoeStepPresenter>(), IPoeStep {

    override fun getContentViewResId(): Int {
        return R.layout.grid_page
    }

    private lateinit var mBinding: GridPageBinding
    var textTitle: TextView? = null
    var step = 0
    var mAdapter: ChoiceAdapter? = null
    /**
     * Each option is a map holding "value", which is sent on or passed forward, and "title", which
     * is shown on screen. camera and resolve are indexes into these two lists.
     */
    var cameraData: MutableList<HashMap<*, *>> = ArrayList()
    var resolveData: MutableList<HashMap<*, *>> = ArrayList()
    /**
     * -1 means nothing is selected. The value is set by a grid tap, or by the first is_default
     * option that initCamera or initResolve sees.
     */
    var camera = -1
    var resolve = -1
    /**
     * This is false while a step request is in flight. showChoice and showFail set it back to
     * true.
     */
    var canNext = true

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.poe)
        mBinding = GridPageBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        textTitle = findViewById(R.id.tv_title)
        textTitle?.setText(R.string.tool_poe_title)
        viewClickListener()
        mAdapter = ChoiceAdapter(mContext)
        mBinding.gridView.adapter = mAdapter
        showLoadingDialog()
        // Empty arguments request the first list. Because step is 0, showChoice sends the result
        // to initCamera.
        presenter.getChoice("", "")
    }

    /**
     * 所有控件点击事件
     */
    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.set_title_back).setOnClickListener {
            onBackPressed()
        }
        mBinding.firstButton.setOnClickListener {
            if (canNext) {
                if (step < 1) {
                    // step is raised before the request is sent so that showChoice fills the px
                    // list. If the request fails, showFail lowers step again.
                    canNext = false
                    step++
                    if (step == 1) {
                        mBinding.firstButton.setText(R.string.poe_next)
                    }
                    showLoadingDialog()
                    var val1 = ""
                    // If no camera is selected, val1 stays empty and the request matches the
                    // initial one.
                    if (camera != -1 && cameraData.isNotEmpty()) {
                        val1 = cameraData[camera]["value"] as String
                    }
                    presenter.getChoice(val1, "")
                } else {
                    // At step 1 the button does nothing until both a camera and a px option are
                    // selected.
                    if (camera != -1 && resolve != -1) {
                        val bundle = Bundle()
                        bundle.putString("camera_value", cameraData[camera]["value"] as String)
                        bundle.putString("resolve_value", resolveData[resolve]["value"] as String)
                        toNextActivity(
                            PoeMatchActivity::class.java, bundle
                        )
                    }
                }
            }
        }
        // Going back only changes step and redraws from data already loaded. Nothing is fetched
        // again.
        mBinding.secondButton.setOnClickListener {
            if (step > 0) {
                step--
                mBinding.firstButton.setText(R.string.next)
                refreshData()
            } else {
                finish()
            }
        }
        mBinding.gridView.setOnItemClickListener { _, _, position, _ ->
            mAdapter?.setSelect(position)
            when (step) {
                0 -> {
                    // Picking a different camera clears the px selection, but resolveData keeps
                    // its old rows until the next fetch.
                    if (camera != position) {
                        resolve = -1
                    }
                    camera = position
                    mBinding.secondText.text = cameraData[position]["title"] as String
                }
                1 -> {
                    resolve = position
                    mBinding.fifthText.text = resolveData[position]["title"] as String
                }
            }

            refreshData()
        }
        mBinding.firstRelativeLayout.setOnClickListener {
            if (step > 0) {
                step = 0
                mBinding.firstButton.setText(R.string.next)
                refreshData()
            }
        }
        // The header can jump to step 1 only after a px option has been chosen. That step's list
        // is reused without a new request.
        mBinding.secondRelativeLayout.setOnClickListener {
            if (resolve != -1) {
                step = 1
                mBinding.firstButton.setText(R.string.poe_next)
                refreshData()
            }
        }
    }

    fun initCamera(camList: List<PoeBean.DataBody>) {
        cameraData.clear()
        camList.forEach {
            val map: HashMap<String, String> = HashMap()
            map["value"] = it.value
            map["title"] = it.option
            cameraData.add(map)
            // Only the first default counts, and only when no camera is already chosen, so an
            // earlier selection survives a reload. For example, with options [A, B(default),
            // C(default)] and camera = -1, camera becomes 1.
            if (camera == -1) {
                if (it.is_default) camera = cameraData.size - 1
            }
        }
    }

    fun initResolve(resList: List<PoeBean.DataBody>) {
        resolveData.clear()
        resList.forEach {
            val map: HashMap<String, String> = HashMap()
            map["value"] = it.value
            map["title"] = it.option
            resolveData.add(map)
            if (resolve == -1) {
                // This follows the same rule as the camera list. It applies only while resolve is
                // -1, for instance after a different camera was picked.
                if (it.is_default) resolve = resolveData.size - 1
            }
        }
    }


    /**
     * Reopening this activity returns to step 0 but keeps the current selections and loaded lists.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        step = 0
        mBinding.firstButton.setText(R.string.next)
        refreshData()
    }

    fun refreshData() {
        // At step 1 the second part of the header shows the finished-camera state.
        mBinding.secondIcon.setImageResource(if (step > 0) R.drawable.icon_grid_icon_rj_three else R.drawable.icon_grid_icon_rj_two)
        if (step == 0) {
            mBinding.thirdText.setText(R.string.poe_camera_title)
            mBinding.firstIcon.setImageResource(R.drawable.icon_grid_icon_process_twoing)
        } else {
            mBinding.firstIcon.setImageResource(R.drawable.icon_grid_icon_process_lsok)
            mBinding.secondText.text = cameraData[camera]["title"] as String
        }
        if (camera == -1) {
            mBinding.secondText.setText(R.string.text_none)
        } else {
            mBinding.secondText.text = cameraData[camera]["title"] as String
        }
        if (resolve == -1) {
            mBinding.fifthText.setText(R.string.text_none)
        } else {
            mBinding.fifthText.text = resolveData[resolve]["title"] as String
        }
        if (step > 0) {
            mBinding.fourthText.setTextColor(resources.getColor(R.color.gray_87))
            mBinding.secondText.setTextColor(resources.getColor(R.color.black_7))
        } else {
            mBinding.fourthText.setTextColor(resources.getColor(R.color.gray_77))
            mBinding.secondText.setTextColor(resources.getColor(R.color.gray_1))
        }
        // The adapter receives the current step's list together with the selected index, so it can
        // mark that cell.
        when (step) {
            0 -> {
                mAdapter?.setDataNew(cameraData, camera, false)
                mBinding.thirdText.setText(R.string.poe_camera_title)
            }
            1 -> {
                mBinding.firstIcon.setImageResource(R.drawable.icon_grid_icon_process_lsok)
                mAdapter?.setDataNew(resolveData, resolve, false)
                mBinding.thirdText.setText(R.string.poe_port_title)
            }
        }
    }


    override fun showChoice(poeBean: PoeBean) {
        log.Logger.log("ssssssssss")
        canNext = true
        // The current step decides which field of the response is read.
        when (step) {
            0 -> initCamera(poeBean.camera_num)
            1 -> initResolve(poeBean.px)

        }
        refreshData()
        hideDialog()
    }

    override fun showFail() {
        // This undoes the increment made before the request, so the same step can be tried again.
        step--
        canNext = true
        hideDialog()
    }

    override fun createPresenter(): PoeStepPresenter {
        return PoeStepPresenter(this)
    }
}
