/*
 * Runs a four-page selection wizard in which the user picks a distance, a receive range, a camera
 * count and a resolution from grid options supplied by the presenter, then opens PtpsMatchActivity
 * with the chosen values. The step field (0 to 3) decides which option list the grid shows. Each
 * forward press increments it and asks the presenter for that page's list, passing the earlier
 * choices, and showChoice stores the reply and redraws through refreshData. Choices are indices
 * into the data lists, with -1 meaning unset, and changing an earlier choice clears the later
 * ones. When isDirect is false the distance page is skipped and showChoice picks the first
 * distance itself.
 */
package com.renrorex.ims.activity.tool.bridge.ptps

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.bridge.ChoiceAdapter
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.bridge.PtpsBean
import app.ui.binding.GridPanelBinding

class PtpsStepActivity: BaseActivity<PtpsStepPresenter>(), IPtpsStep {


    private lateinit var mBinding:GridPanelBinding
    /**
     * Current page: 0 distance, 1 receive, 2 camera, 3 resolve. It also drives which list
     * showChoice fills and how refreshData draws the progress row.
     */
    var step = 0
    var textTitle: TextView? = null
    var mAdapter: ChoiceAdapter? = null
    /**
     * Each list entry maps "value" and "title" to strings. Distance entries also carry "tip", and
     * receive entries carry "start" and "end" as strings that are parsed back to Int when used.
     */
    var distanceData = mutableListOf<HashMap<*,*>>()
    var cameraData = mutableListOf<HashMap<*,*>>()
    var resolveData = mutableListOf<HashMap<*,*>>()
    var receiveData = mutableListOf<HashMap<*,*>>()
    /**
     * Selected positions in the matching lists, or -1 when nothing is chosen. They must stay
     * within their list's size, because they are used directly as indices.
     */
    var distance = -1
    var camera = -1
    var resolve = -1
    var receive = -1
    /**
     * Read from the "direction" extra. True adds the distance page, and the negated value is
     * always sent as the presenter's first argument.
     */
    var isDirect = false

    override fun getContentViewResId(): Int {
        return R.layout.layout_grid_tables
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.color_container_mesh)
        mBinding = GridPanelBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        textTitle = findViewById(R.id.tv_title)
        mAdapter = ChoiceAdapter(mContext)
        mBinding.gridView.adapter = mAdapter
        viewClickListener()
        this.intent.extras?.let {
            isDirect = it.getBoolean("direction")
            // Direct mode starts on the distance page; the other mode starts on the receive page.
            step = if (isDirect) 0 else 1
        }
        // The tip's number is the count of pages the user walks through: four with the distance
        // page, three without.
        mBinding.footerText.text = if(isDirect) getString(R.string.point_to_point_tip,4)
        else getString(R.string.point_to_point_tip,3)
        textTitle?.setText(
            if(isDirect) R.string.repeater_mode
            else R.string.bridge_mode)

        // rowB jumps to page 0, so hiding it keeps the skipped distance page unreachable.
        if (!isDirect) {
            mBinding.rowB.visibility = View.GONE
            mBinding.divider.visibility = View.INVISIBLE
        }
        showLoadingDialog()
        // The first request carries no choices, using empty strings and -1 for every filter.
        presenter.getChoice(!isDirect,"",-1,-1,"","")
    }

    /**
     * False while a forward request is pending; showChoice or showFail sets it back to true.
     */
    var canNext = true

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.menu_toggle).setOnClickListener {
            onBackPressed()
        }
        mBinding.leftButton.setOnClickListener {
            // Ignores taps until the previous fetch answers, so step cannot run ahead of the
            // loaded lists.
            if(!canNext) return@setOnClickListener
            // Below page 3 the button advances and fetches the next list; on page 3 it reads
            // "start" and submits instead.
            if (step < 3) {
                canNext = false
                // Incremented before the request, so showChoice knows which list the reply belongs
                // to; showFail undoes this on error.
                step++
                if (step == 3) mBinding.leftButton.setText(R.string.start)
                this.showLoadingDialog()
                when (step) {
                    1 -> {
                        // This local shadows the field and turns the index into the option's
                        // value, or "" when unset. For example, distance 1 sends
                        // distanceData[1]["value"].
                        var distance = if (distance != -1 && distanceData.size > 0) {
                            distanceData[distance]["value"] as String
                        } else ""
                        presenter.getChoice(!isDirect,distance,-1,-1,"","")
                    }
                    2 -> {
                        // Converts the chosen receive entry's stored strings back to Ints, using
                        // (-1, -1) when nothing is chosen.
                        var receive = if (receive != -1 && receiveData.size > 0) {
                            Pair((receiveData[receive]["start"] as String).toInt(),
                                (receiveData[receive]["end"] as String).toInt())
                        }else Pair(-1,-1)
                        var distance = if (distance != -1 && distanceData.size > 0) {
                            distanceData[distance]["value"] as String
                        } else ""
                        presenter.getChoice(!isDirect,distance,receive.first,receive.second,"","")
                    }
                    3 -> {
                        var receive = if (receive != -1 && receiveData.size > 0) {
                            Pair((receiveData[receive]["start"] as String).toInt(),
                                (receiveData[receive]["end"] as String).toInt())
                        }else Pair(-1,-1)
                        var camera = if (camera != -1 && cameraData.size > 0) {
                            cameraData[camera]["value"] as String
                        } else ""
                        var distance = if (distance != -1 && distanceData.size > 0) {
                            distanceData[distance]["value"] as String
                        } else ""
                        // The last fetch filters by every earlier choice to get the resolution
                        // options.
                        presenter.getChoice(!isDirect,distance,receive.first,receive.second,camera,"")
                    }
                    else -> {
                        presenter.getChoice(!isDirect,"",-1,-1,"","")
                    }
                }
            }else{
                // Submits only when all four choices are set. In the non-direct mode, distance was
                // set automatically by showChoice.
                if((distance != -1) && (camera != -1) && (resolve != -1) && (receive != -1)){
                    val bundle = Bundle()
                    bundle.putString("distance_value",distanceData[distance]["value"] as String)
                    bundle.putString("camera_value",cameraData[camera]["value"] as String)
                    bundle.putInt("start_value",(receiveData[receive]["start"] as String).toInt())
                    bundle.putInt("end_value",(receiveData[receive]["end"] as String).toInt())
                    bundle.putString("resolve_value",resolveData[resolve]["value"] as String)
                    bundle.putBoolean("direct",isDirect)
                    toNextActivity(PtpsMatchActivity::class.java,bundle)
                }
            }
        }
        mBinding.rightButton.setOnClickListener {
            // Back moves one page earlier unless already on the mode's first page (0 or 1), where
            // it closes the screen. Going back only redraws from the lists already held and does
            // not fetch again.
            if (isDirect && step > 0 || !isDirect && step > 1){
                step--
                mBinding.leftButton.setText(R.string.next)
                refreshData()
            }else{
                this.finish()
            }
        }
        // p is the tapped grid position, which matches the index in the current page's list.
        mBinding.gridView.setOnItemClickListener { _, _, p, _ ->
            mAdapter?.setSelect(p)
            // Changing an earlier choice clears the choices that depend on it
            when(step){
                0 -> {
                    // Picking a different distance, say 1 instead of 0, resets receive, camera and
                    // resolve to -1. Their old lists stay until the next forward fetch replaces
                    // them.
                    if (distance != p){
                        receive = -1
                        camera = -1
                        resolve = -1
                    }
                    distance = p
                    mBinding.label5.text = distanceData[p]["title"] as String
                    mBinding.label5.setTextColor(resources.getColor(R.color.color_orange))
                }
                1 -> {
                    // A new receive range clears camera and resolve, which depend on it.
                    if (receive != p){
                        camera = -1
                        resolve = -1
                    }
                    receive = p
                    mBinding.label7.text = receiveData[p]["title"] as String
                }
                2 -> {
                    if (camera != p){
                        resolve = -1
                    }
                    camera = p
                    mBinding.label2.text = cameraData[p]["title"] as String
                }
                3 -> {
                    resolve = p
                    mBinding.label9.text = resolveData[p]["title"] as String
                }
            }
            refreshData()
        }
        // The row taps jump back to an earlier page without fetching. rowC, rowA and rowD respond
        // only once their page has a choice, so their lists have been loaded.
        mBinding.rowB.setOnClickListener {
            if (step > 0){
                step = 0
                mBinding.leftButton.setText(R.string.next)
                refreshData()
            }
        }
        mBinding.rowC.setOnClickListener {
            if (receive != -1){
                step = 1
                mBinding.leftButton.setText(R.string.next)
                refreshData()
            }
        }

        mBinding.rowA.setOnClickListener {
            if (camera != -1){
                step = 2
                mBinding.leftButton.setText(R.string.next)
                refreshData()
            }
        }
        mBinding.rowD.setOnClickListener {
            if (resolve != -1){
                step = 3
                mBinding.leftButton.setText(R.string.start)
                refreshData()
            }
        }
    }

    /**
     * Reverts the step increment made by the forward press, so the page matches the list on
     * screen, and allows a retry.
     */
    override fun showFail() {
        step--
        canNext = true
        hideDialog()
    }

    override fun showChoice(ptpsBean: PtpsBean) {
        canNext = true
        // Bridge mode: take the first distance and request the options that depend on it
        if(distance == -1 && !isDirect){
            this.initDistance(ptpsBean.distance)
            distance = 0
            val value = distanceData[0]["value"] as String
            presenter.getChoice(!isDirect,value,-1,-1,"","")
            return
        }
        // Fills only the list for the page the request was made for.
        when (step) {
            0 -> {
                this.initDistance(ptpsBean.distance)
            }
            1 -> {
                this.initReceive(ptpsBean.bridge_num)
            }
            2 -> {
                this.initCamera(ptpsBean.camera_num)
            }
            3 ->{
                this.initResolve(ptpsBean.px)
            }
        }
        refreshData()
        this.hideDialog()


    }

    /**
     * Rebuilds the list in reply order so indices match grid positions. A default entry is adopted
     * only when no choice exists yet: for entries [A, B(default)] and distance -1, distance
     * becomes 1, while an existing choice is kept.
     */
    fun initDistance(disList:List<PtpsBean.DataBody>) {
        this.distanceData.clear()
        for (i in disList){
            val temp = HashMap<String,String>()
            temp["value"] = i.value
            temp["title"] = i.option
            temp["tip"] = i.desc
            this.distanceData.add(temp)
            if (this.distance == -1){
                if(i.is_default){
                    this.distance = this.distanceData.size - 1
                }
            }
        }
    }
    /**
     * Follows the same rule as initDistance, but entries carry no tip.
     */
    fun initCamera(camList:List<PtpsBean.DataBody>) {
        this.cameraData.clear()
        for (i in camList){
            val temp = HashMap<String,String>()
            temp["value"] = i.value
            temp["title"] = i.option
            this.cameraData.add(temp)
            if (this.camera == -1){
                if(i.is_default){
                    this.camera = this.cameraData.size - 1
                }
            }
        }

    }
    /**
     * The option text serves as both value and title. Start and end are stored as strings and are
     * parsed back to Int on submit.
     */
    fun initReceive(recList:List<PtpsBean.BridgeNum>) {
        this.receiveData.clear()
        for (i in recList){
            val temp = HashMap<String,String>()
            temp["value"] = i.option
            temp["title"] = i.option
            temp["start"] = i.start.toString()
            temp["end"] = i.end.toString()
            this.receiveData.add(temp)
            if (this.receive == -1   ){
                if(i.is_default){
                    this.receive = this.receiveData.size - 1
                }
            }
        }

    }
    /**
     * Follows the same default rule. A reused resolve index is not checked against the new list's
     * size.
     */
    fun initResolve(resList:List<PtpsBean.DataBody>) {
        this.resolveData.clear()
        for (i in resList){
            val temp = HashMap<String,String>()
            temp["value"] = i.value
            temp["title"] = i.option
            this.resolveData.add(temp)
            if (this.resolve == -1){
                if(i.is_default){
                    this.resolve = this.resolveData.size - 1
                }
            }
        }
    }

    /**
     * Returns to the mode's first page and keeps every choice. isDirect is not read again from the
     * new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        step = if(isDirect) 0 else 1
        mBinding.leftButton.setText(R.string.next)
        refreshData()
    }

    /**
     * Redraws the progress images, the summary labels and the grid from step and the four indices.
     * It is called after every change to either.
     */
    fun refreshData(){
        mBinding.imageThree.setImageResource(if(step > 0) {
            R.drawable.icon_process_two_now
        }else {
            R.drawable.icon_process_two_none
        })
        mBinding.imageOne.setImageResource(if(step > 1) {
            R.drawable.icon_process_three_now
        }else {
            R.drawable.icon_process_three_none
        })
        mBinding.imageFour.setImageResource(if (step > 2){
            R.drawable.icon_process_four_now
        }else{
            R.drawable.icon_process_four_none
        })
        // Once past page 0 with a distance chosen, the first marker shows as done; otherwise it
        // shows as current.
        if (step != 0 && distance != -1){
            mBinding.imageTwo.setImageResource(R.drawable.icon_process_end)
            mBinding.label5.text = distanceData[distance]["title"] as String
        }else{
            mBinding.label3.setText(R.string.distance)
            mBinding.imageTwo.setImageResource(R.drawable.icon_process_num_now)
        }
        if (distance == -1){
            mBinding.label5.text = getString(R.string.unset)
        }else{
            mBinding.label5.text = distanceData[distance]["title"] as String
        }
        if (camera == -1){
            mBinding.label2.text = getString(R.string.unset)
        }else{
            mBinding.label2.text = cameraData[camera]["title"] as String
        }
        if (resolve == -1){
            mBinding.label9.text = getString(R.string.unset)
        }else{
            mBinding.label9.text = resolveData[resolve]["title"] as String
        }
        if (receive == -1){
            mBinding.label7.text = getString(R.string.unset)
        }else{
            mBinding.label7.text = receiveData[receive]["title"] as String
        }
        // Each threshold colours a summary label as reached once step passes it. For example, step
        // 2 highlights label6 and label1 but not label8.
        if (step > 0){
            mBinding.label6.setTextColor(resources.getColor(R.color.color_white))
            mBinding.label5.setTextColor(resources.getColor(R.color.color_orange))
        }else{
            mBinding.label6.setTextColor(resources.getColor(R.color.color_text_unselect))
            mBinding.label5.setTextColor(resources.getColor(R.color.color_text_hint))
        }
        if (step > 1){
            mBinding.label1.setTextColor(resources.getColor(R.color.color_white))
            mBinding.label7.setTextColor(resources.getColor(R.color.color_orange))
        }else{
            mBinding.label1.setTextColor(resources.getColor(R.color.color_text_unselect))
            mBinding.label7.setTextColor(resources.getColor(R.color.color_text_hint))
        }
        if (step > 2){
            mBinding.label8.setTextColor(resources.getColor(R.color.color_white))
            mBinding.label2.setTextColor(resources.getColor(R.color.color_orange))
        }else{
            mBinding.label8.setTextColor(resources.getColor(R.color.color_text_unselect))
            mBinding.label2.setTextColor(resources.getColor(R.color.color_text_hint))
        }
        // Loads the current page's list and selection into the grid. Only the distance page passes
        // true as the adapter's third argument and uses two columns; the others use three.
        when(step){
            0 -> {
                mAdapter?.setDataNew(distanceData,distance,true)
                mBinding.label3.setText(R.string.choice_distance)
                mBinding.gridView.numColumns = 2
            }
            1 -> {
                mAdapter?.setDataNew(receiveData,receive,false)
                mBinding.label3.setText(R.string.bridge_receive)
                mBinding.gridView.numColumns = 3
            }
            2 -> {
                // On later pages the second marker is forced to "done", overriding the image set
                // above.
                mBinding.imageThree.setImageResource(R.drawable.icon_process_end)
                mAdapter?.setDataNew(cameraData,camera,false)
                mBinding.label3.setText(R.string.camera_count)
                mBinding.gridView.numColumns = 3
            }
            3 -> {
                mBinding.imageThree.setImageResource(R.drawable.icon_process_end)
                mBinding.imageOne.setImageResource(R.drawable.icon_process_end)
                mAdapter?.setDataNew(resolveData,resolve,false)
                mBinding.label3.setText(R.string.resolve_ratio)
                mBinding.gridView.numColumns = 3
            }
        }
    }

    override fun createPresenter(): PtpsStepPresenter {
        return PtpsStepPresenter(this)
    }

}
