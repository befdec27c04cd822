/*
 * Lets the user choose between two ptps coverage modes, all-round and directional, before opening
 * the step screen. initActivity builds the binding layout, sets up the toolbar and click handlers,
 * then forces the all-round mode. Each panel tap calls selectType, which swaps the highlight,
 * icons, animation and texts together. The action button passes the choice on as the "direction"
 * extra, which is the inverse of isAll.
 */
package com.renrorex.ims.activity.tool.bridge.ptps

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import app.ui.binding.RelativeCardBinding
import com.renrorex.ims.R
import com.renrorex.ims.activity.tool.bridge.BridgeHistoryActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter

class PtpsCoverActivity : BaseActivity<BasePresenter<*>?>() {
    var textTitle: TextView? = null
    var tvMenu: TextView? = null
    /**
     * True means panel one, the all-round mode, is chosen; the action button reads it when
     * building the extra.
     */
    var isAll = true
    private lateinit var mBinding: RelativeCardBinding

    override fun getContentViewResId(): Int {
        return R.layout.activity_ptpcover
    }

    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun initActivity(bundle: Bundle?) {
        setColor(R.color.colorBg)
        mBinding = RelativeCardBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // These views are looked up after setContentView, so they resolve against the binding's
        // layout.
        textTitle = findViewById<View>(R.id.text_title) as TextView?
        textTitle?.setText(R.string.ptps_relative_)
        tvMenu = findViewById<View>(R.id.tv_menu) as TextView?
        tvMenu?.isEnabled = true
        tvMenu?.setText(R.string.clean_record)
        textTitle?.setText(R.string.ptps_relative_)
        tvMenu?.visibility = View.VISIBLE
        viewClickListener()

        // isInit true skips the early return, because isAll already starts true and the views
        // would otherwise stay unstyled.
        selectType(true, true)
    }

    private fun viewClickListener() {
        findViewById<ImageButton>(R.id.mIvBack).setOnClickListener { onBackPressed() }
        tvMenu?.setOnClickListener {
            toNextActivity(
                BridgeHistoryActivity::class.java
            )
        }
        mBinding.panelOne.setOnClickListener {
            selectType(true, false)
        }
        mBinding.panelTwo.setOnClickListener {
            selectType(false, false)
        }
        mBinding.actionButton.setOnClickListener {
            val bundle = Bundle()
            // The value is the negation of isAll: choosing panel two sends direction true.
            bundle.putBoolean("direction",!isAll)
            toNextActivity(
                PtpsStepActivity::class.java,
                bundle
            )
        }
    }

    fun selectType(isAll:Boolean,isInit:Boolean) {
        // Tapping the panel that is already chosen does nothing, so the animation does not
        // restart.
        if (this.isAll==isAll && !isInit) return
        this.isAll = isAll
        mBinding.panelOne.isSelected = isAll
        mBinding.panelTwo.isSelected = !isAll
        mBinding.textOne.setTextColor(if(isAll) resources.getColor(R.color.main_color) else resources.getColor(R.color.text_main_color))
        mBinding.textFour.setTextColor(if(!isAll) resources.getColor(R.color.main_color) else resources.getColor(R.color.text_main_color))
        mBinding.iconOne.visibility = if(isAll) View.VISIBLE else View.GONE
        mBinding.iconTwo.visibility = if(!isAll) View.VISIBLE else View.GONE
        // Loads the animation asset for the chosen mode and restarts playback on every switch.
        mBinding.animationView.setAnimation(if (isAll) "all_cover.json" else "dire_cover.json")
        mBinding.animationView.playAnimation()
        mBinding.textThree.setText(if(isAll) R.string.ptps_desc_1 else R.string.ptps_desc_2)
        mBinding.textTwo.setText(if(isAll) R.string.base_station_coverage_explain else R.string.ptps_1)
    }

}
