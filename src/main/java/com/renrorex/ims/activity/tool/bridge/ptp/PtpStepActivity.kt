/*
 * Runs a four-step picker in which the user chooses a distance, a camera count, a resolution and a
 * decode option from one grid, in that order. Each forward step asks the presenter for the next
 * step's options, filtered by the values chosen so far. showChoice then fills the list that
 * matches the current step. The shared step counter, the four option lists and the four selected
 * indices drive refreshData, which redraws the grid, labels and progress icons. The final confirm
 * passes the four chosen "value" strings on to PtpMatchActivity.
 */
package com.renrorex.ims.activity.tool.bridge.ptp

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.GridPanelBinding2
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.bridge.ChoiceAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.bridge.PtpBean

class PtpStepActivity : BaseActivity<PtpStepPresenter>(), IPtpStep {

    var textTitle: TextView? = null

    var mAdapter: ChoiceAdapter? = null

    /**
     * Current step from 0 to 3; it selects which list the grid shows and which list a server
     * response fills.
     */
    var step = 0
    /**
     * Each entry is a map with "value" (sent to the presenter and the next screen) and "title"
     * (shown on labels); distance entries also carry "tip".
     */
    var distanceData: MutableList<HashMap<*, *>> = ArrayList()
    var cameraData: MutableList<HashMap<*, *>> = ArrayList()
    var resolveData: MutableList<HashMap<*, *>> = ArrayList()
    var decodeData: MutableList<HashMap<*, *>> = ArrayList()

    /**
     * Selected positions in the matching lists; -1 means nothing is chosen yet.
     */
    var distance = -1
    var camera = -1
    var resolve = -1
    var decode = -1

    /**
     * Cleared when a request is sent and set again by showChoice or showFail, so repeated taps
     * cannot start a second request while one is pending.
     */
    var canNext = true
 
    private lateinit var mBinding: GridPanelBinding2

    override fun getContentViewResId() = R.layout.popup_grid_2

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.background)
        mBinding = GridPanelBinding2.inflate(layoutInflater)
        setContentView(mBinding.root)
        textTitle = findViewById(R.id.common_title)
        textTitle?.setText(R.string.ptp_title)
        mAdapter = ChoiceAdapter(mContext)
        mBinding.gridView.adapter = mAdapter
        mBinding.labelTen.text = getString(R.string.ptp_step_hint, 4)
        viewClickListener()
        showLoadingDialog()
        // With step at 0 and every filter empty, the response is routed to initDistance.
        presenter.getChoice("", "", "", "")
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.common_back).setOnClickListener { onBackPressed() }

        mBinding.confirmButton.setOnClickListener {
            if (!canNext)
                return@setOnClickListener
            // The step is incremented before the request, so the response lands on the new step.
            // Example: at step 0 with distance 1 chosen, step becomes 1, the call sends
            // distanceData[1]["value"], "", "", "", and showChoice passes the result to
            // initCamera.
            if (step < 3) {
                canNext = false
                step++
                if (step == 3)
                    mBinding.confirmButton.setText(R.string.ptp_next)
                showLoadingDialog()
                var distanceStr = ""
                var cameraStr = ""
                var resolveStr = ""
                // Each case sends the values chosen in every earlier step. A value stays "" when
                // its index is unset or past the end of its list.
                when (step) {
                    1 -> {
                        if (distance != -1 && distanceData.isNotEmpty() && distance<distanceData.size) {
                            distanceStr = distanceData[distance]["value"] as String
                        }
                    }
                    2 -> {
                        if (distance != -1 && distanceData.isNotEmpty() && distance<distanceData.size) {
                            distanceStr = distanceData[distance]["value"] as String
                        }
                        if (camera != -1 && cameraData.isNotEmpty() && camera<cameraData.size) {
                            cameraStr = cameraData[camera]["value"] as String
                        }
                    }
                    3 -> {
                        if (distance != -1 && distanceData.isNotEmpty() && distance<distanceData.size) {
                            distanceStr = distanceData[distance]["value"] as String
                        }
                        if (camera != -1 && cameraData.isNotEmpty() && camera<cameraData.size) {
                            cameraStr = cameraData[camera]["value"] as String
                        }
                        if (resolve != -1 && resolveData.isNotEmpty() && resolve < resolveData.size) {
                            resolveStr = resolveData[resolve]["value"] as String
                        }
                    }
                }
                presenter.getChoice(distanceStr,
                    cameraStr, resolveStr,
                    "")
            } else {
                // On the last step the tap only navigates when all four indices are set and each
                // is inside its list; otherwise it does nothing.
                if (distance != -1 && camera != -1 && resolve != -1 && decode != -1
                    && distance< distanceData.size
                    && camera< cameraData.size
                    && resolve< resolveData.size
                    && decode< decodeData.size) {
                    val bundle = Bundle()
                    bundle.putString("distance_value", distanceData[distance]["value"] as String)
                    bundle.putString("camera_value", cameraData[camera]["value"] as String)
                    bundle.putString("resolve_value", resolveData[resolve]["value"] as String)
                    bundle.putString("decode_value", decodeData[decode]["value"] as String)
                    toNextActivity(PtpMatchActivity::class.java, bundle)
                }
            }
        }

        // Going back sends no request, because the earlier step's list is still held and
        // refreshData can redraw it. At step 0 this closes the screen.
        mBinding.cancelButton.setOnClickListener {
            if (step > 0) {
                step--
                mBinding.confirmButton.setText(R.string.ptp_step)
                refreshData()
            } else {
                finish()
            }
        }

        // A choice different from the previous one clears every later choice, since later options
        // were fetched for the old value. Example: at step 0, changing distance from 2 to 0 sets
        // camera, resolve and decode to -1. Tapping the same cell keeps them.
        mBinding.gridView.setOnItemClickListener { _, _, position, _ ->
            mAdapter?.let {
                it.setSelect(position)
            }
            when (step) {
                0 -> {
                    if (distance != position) {
                        camera = -1
                        resolve = -1
                        decode = -1
                    }
                    distance = position
                    if (distance<distanceData.size) {
                        mBinding.labelSeven.text = distanceData[distance]["title"] as String
                        mBinding.labelSeven.setTextColor(resources.getColor(R.color.toolBar))
                    }
                }
                1 -> {
                    if (camera != position) {
                        resolve = -1
                        decode = -1
                    }
                    camera = position
                    if (camera < cameraData.size) {
                        mBinding.labelTwo.text = cameraData[camera]["title"] as String
                    }
                }
                2 -> {
                    if (resolve != position) {
                        decode = -1
                    }
                    resolve = position
                    if (resolve < resolveData.size) {
                        mBinding.labelNine.text = resolveData[resolve]["title"] as String
                    }
                }
                3 -> {
                    decode = position
                    if (decode < decodeData.size) {
                        mBinding.labelFive.text = decodeData[decode]["title"] as String
                    }
                }
            }
            refreshData()
        }

        // Header rows jump straight to a step. Distance is reachable from any later step; the
        // other steps are reachable only once their own choice is set.
        mBinding.relativeThree.setOnClickListener {
            if (step > 0) {
                step = 0
                mBinding.confirmButton.setText(R.string.ptp_step)
                refreshData()
            }
        }

        mBinding.relativeOne.setOnClickListener {
            if (camera!=-1){
                step = 1
                mBinding.confirmButton.setText(R.string.ptp_step)
                refreshData()
            }
        }


        mBinding.relativeFour.setOnClickListener {
            if (resolve!=-1){
                step = 2
                mBinding.confirmButton.setText(R.string.ptp_step)
                refreshData()
            }
        }


        mBinding.relativeTwo.setOnClickListener {
            if (decode!=-1){
                step = 3
                mBinding.confirmButton.setText(R.string.ptp_next)
                refreshData()
            }
        }

    }

    /**
     * Rebuilds the list from the response. The first item flagged is_default is preselected only
     * when nothing is chosen, so an existing selection survives a reload.
     */
    fun initDistance(disList: List<PtpBean.DataBody>) {
        distanceData.clear()
        for (ptpDescription in disList) {
            val map = HashMap<String, String>()
            map["value"] = ptpDescription.value
            map["title"] = ptpDescription.option
            map["tip"] = ptpDescription.desc
            distanceData.add(map)
            if (distance == -1) {
                if (ptpDescription.is_default) {
                    distance = distanceData.size - 1
                }
            }
        }
    }

    /**
     * Same rebuild and default rule as initDistance, without the "tip" entry.
     */
    fun initCamera(camList: List<PtpBean.DataBody>) {
        cameraData.clear()
        for (ptpDescription in camList) {
            val map = HashMap<String, String>()
            map["value"] = ptpDescription.value
            map["title"] = ptpDescription.option
            cameraData.add(map)
            if (camera == -1) {
                if (ptpDescription.is_default) {
                    camera = cameraData.size - 1
                }
            }
        }
    }

    /**
     * Same rebuild and default rule as initCamera, for resolution options.
     */
    fun initResolve(resList: List<PtpBean.DataBody>) {
        resolveData.clear()
        for (ptpDescription in resList) {
            val map = HashMap<String, String>()
            map["value"] = ptpDescription.value
            map["title"] = ptpDescription.option
            resolveData.add(map)
            if (resolve == -1) {
                if (ptpDescription.is_default) {
                    resolve = resolveData.size - 1
                }
            }
        }
    }

    /**
     * Same rebuild and default rule, for decode options; this is the last list the confirm button
     * needs.
     */
    fun initDecode(decList: List<PtpBean.DataBody>) {
        decodeData.clear()
        for (ptpDescription in decList) {
            val map = HashMap<String, String>()
            map["value"] = ptpDescription.value
            map["title"] = ptpDescription.option
            decodeData.add(map)
            if (decode == -1) {
                if (ptpDescription.is_default) {
                    decode = decodeData.size - 1
                }
            }
        }
    }

    /**
     * Reopening the activity returns to step 0, but the lists and selections already held are
     * kept.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        step = 0
        mBinding.confirmButton.setText(R.string.ptp_step)
        refreshData()
    }

    /**
     * Redraws the whole screen from step and the four indices; it has no other inputs.
     */
    fun refreshData() {
        // A step's icon turns green once the user has moved past it. Example: at step 2, imageOne
        // and imageFour are green and imageTwo is gray.
        mBinding.imageOne.setImageResource(if (step>0) R.drawable.icon_one_green else R.drawable.icon_one_gray)
        mBinding.imageFour.setImageResource(if (step>1) R.drawable.icon_four_green else R.drawable.icon_four_gray)
        mBinding.imageTwo.setImageResource(if (step>2) R.drawable.icon_two_green else R.drawable.icon_two_gray)
        if (step==0||distance==-1) {
            mBinding.labelThree.setText(R.string.ptp_distance)
            mBinding.imageThree.setImageResource(R.drawable.icon_three_yellow)
        } else {
            mBinding.labelSeven.text = distanceData[distance]["title"] as String
            mBinding.imageThree.setImageResource(R.drawable.icon_view_green)
        }
        // Each summary label shows the chosen title or the no_select text.
        if (distance == -1) mBinding.labelSeven.setText(R.string.no_select)
        else mBinding.labelSeven.text = distanceData[distance]["title"] as String
        if (camera == -1) mBinding.labelTwo.setText(R.string.no_select)
        else mBinding.labelTwo.text = cameraData[camera]["title"] as String
        if (resolve == -1) mBinding.labelNine.setText(R.string.no_select)
        else mBinding.labelNine.text = resolveData[resolve]["title"] as String
        if (decode == -1) mBinding.labelFive.setText(R.string.no_select)
        else mBinding.labelFive.text = decodeData[decode]["title"] as String
        // Labels for completed steps switch to the "done" colours, and the rest keep the pending
        // colours.
        if (step > 0) {
            mBinding.labelOne.setTextColor(resources.getColor(R.color.tool_step_four))
            mBinding.labelSeven.setTextColor(resources.getColor(R.color.toolBar))
        } else {
            mBinding.labelOne.setTextColor(resources.getColor(R.color.tool_step_one))
            mBinding.labelSeven.setTextColor(resources.getColor(R.color.tool_step_five))
        }
        if (step > 1) {
            mBinding.labelEight.setTextColor(resources.getColor(R.color.tool_step_four))
            mBinding.labelTwo.setTextColor(resources.getColor(R.color.toolBar))
        } else {
            mBinding.labelEight.setTextColor(resources.getColor(R.color.tool_step_one))
            mBinding.labelTwo.setTextColor(resources.getColor(R.color.tool_step_five))
        }
        if (step > 2) {
            mBinding.labelFour.setTextColor(resources.getColor(R.color.tool_step_four))
            mBinding.labelNine.setTextColor(resources.getColor(R.color.toolBar))
        } else {
            mBinding.labelFour.setTextColor(resources.getColor(R.color.tool_step_one))
            mBinding.labelNine.setTextColor(resources.getColor(R.color.tool_step_five))
        }
        // Distance uses two columns and the other steps use three. Each branch hands the adapter
        // the current list and its selected index.
        when (step) {
            0 -> {
                mBinding.gridView.numColumns = 2
                mAdapter?.setDataNew(distanceData, distance, true)
                mBinding.labelThree.setText(R.string.ptp_distance)
            }
            1 -> {
                mAdapter?.setDataNew(cameraData, camera, false)
                mBinding.labelThree.setText(R.string.camera_num)
                mBinding.gridView.numColumns = 3
            }
            2 -> {
                mAdapter?.setDataNew(resolveData, resolve, false)
                mBinding.labelThree.setText(R.string.ptp_resolve)
                mBinding.gridView.numColumns = 3
                mBinding.imageOne.setImageResource(R.drawable.icon_view_green)
            }
            3 -> {
                mAdapter?.setDataNew(decodeData, decode, false)
                mBinding.labelThree.setText(R.string.ptp_decode)
                mBinding.gridView.numColumns = 3
                mBinding.imageOne.setImageResource(R.drawable.icon_view_green)
                mBinding.imageFour.setImageResource(R.drawable.icon_view_green)
            }
        }

    }

    /**
     * The activity passes itself to the presenter.
     */
    override fun createPresenter() = PtpStepPresenter(this)

    /**
     * Re-enables the confirm button, then stores the options in the list matching the step that
     * confirm has already advanced to.
     */
    override fun showChoice(ptpBean: PtpBean) {
         canNext = true
        hideDialog()
        when (step) {
            0 -> initDistance(ptpBean.distance  )
            1 -> initCamera(ptpBean.camera_num )
            2 -> initResolve(ptpBean.px )
            3 -> initDecode(ptpBean.base_code )
            else -> {
            }
        }
        refreshData()
    }

    /**
     * Undoes the increment made on confirm, so step again matches the list still on screen.
     */
    override fun showFail() {
        step--
        canNext = true
        hideDialog()
    }
}
