/*
 * Shows a screen for choosing between the ptp and ptps bridge modes, then continues to the flow
 * for the chosen mode. initActivity inflates the binding, wires the back button, the history menu
 * and the two mode tiles, and then calls initValue. initValue fills the title and image lists,
 * sizes the banner and forces the first selection. selectType restyles both tiles and swaps the
 * texts, animation and banner images. The isPtp flag it sets decides both the banner titles and
 * which activity the next button opens.
 */
package com.renrorex.ims.activity.tool.bridge

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.BannerLayoutBinding
import com.renrorex.ims.activity.tool.bridge.ptp.PtpStepActivity
import com.renrorex.ims.activity.tool.bridge.ptps.PtpsCoverActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import app.util.ViewUtils

class BridgeChooseActivity : BaseActivity<BasePresenter<*>?>() {
    private lateinit var mBinding: BannerLayoutBinding

    var textTitle: TextView? = null
    var tvMenu: TextView? = null

    var ptpTitles = ArrayList<Int>()
    var ptpsTitles = ArrayList<Int>()
    var ptpImageUrl = ArrayList<Int>()
    var ptpsImageUrl = ArrayList<Int>()
    /**
     * Written only by selectType. The banner title listener and the next button read it when they
     * fire.
     */
    var isPtp: Boolean = true
    override fun createPresenter(): BasePresenter<*>? {
        return null
    }

    override fun getContentViewResId(): Int {
        return 2131492924
    }

    override fun initActivity(bundle: Bundle?) {
        setColor(2131099872)
        mBinding = BannerLayoutBinding.inflate(layoutInflater)
        setContentView(mBinding.getRoot())
        // These lookups search the layout just set as the content view, so they must follow
        // setContentView.
        val back = findViewById<ImageButton>(2131296463)
        textTitle = findViewById<TextView?>(2131299346)
        tvMenu = findViewById<TextView?>(2131299871)
        tvMenu?.setEnabled(true)
        // This runs after tvMenu and textTitle are assigned. If it ran earlier, their safe calls
        // would silently skip setting the texts.
        initValue()
        back.setOnClickListener(View.OnClickListener { v: View? -> this.onBackPressed() })
        tvMenu?.setOnClickListener(View.OnClickListener { view: View? ->
            toNextActivity(
                BridgeHistoryActivity::class.java
            )
        })
        // Tapping the tile that is already selected does nothing, because selectType returns early
        // when init is false.
        mBinding.layoutPtp.setOnClickListener(View.OnClickListener { l: View? ->
            selectType(
                true,
                false
            )
        })
        mBinding.layoutPtps.setOnClickListener(View.OnClickListener { l: View? ->
            selectType(
                false,
                false
            )
        })
    }

    /**
     * The banner position is used directly as an index into the current title list. Each title
     * list therefore needs at least as many entries as its image list, and both have three here.
     */
    fun initValue() {
        tvMenu?.setText(2131821114)
        textTitle?.setText(2131823746)
        tvMenu?.setVisibility(View.VISIBLE)
        ptpTitles.add(2131821532)
        ptpTitles.add(2131820908)
        ptpTitles.add(2131820869)

        ptpsTitles.add(2131820885)
        ptpsTitles.add(2131820884)
        ptpsTitles.add(2131820899)

        ptpImageUrl.add(2131624630)
        ptpImageUrl.add(2131624635)
        ptpImageUrl.add(2131624629)

        ptpsImageUrl.add(2131624632)
        ptpsImageUrl.add(2131624631)
        ptpsImageUrl.add(2131624633)
        mBinding.banner.setData(ptpImageUrl)
        mBinding.banner.setBannerTime(6000)
        val width = getResources().getDisplayMetrics().widthPixels
        val lp = mBinding.banner.getLayoutParams() as LinearLayout.LayoutParams
        // Keeps a 4:3 ratio over the screen width minus 48dp. For example, a 1080px screen at
        // density 3 gives (1080 − 144) × 3 / 4 = 702px. Multiplying before dividing avoids
        // truncating early.
        lp.height = (width - ViewUtils.dpToPx(mContext, 48f)) * 3 / 4
        mBinding.banner.setLayoutParams(lp)
        mBinding.banner.setOnPicChangedListener { position ->
            mBinding.tvBannerTitle.setText(if (isPtp) ptpTitles.get(position) else ptpsTitles.get(position))
        }

        mBinding.btnNext.setOnClickListener(View.OnClickListener { v: View? ->
            if (isPtp) {
                toNextActivity(PtpStepActivity::class.java)
            } else {
                toNextActivity(
                    PtpsCoverActivity::class.java
                )
            }
        })
        // init=true is needed because isPtp already starts true. Without it the first call would
        // return early and apply no styling.
        selectType(true, true)
    }

    fun selectType(isPtp: Boolean, init: Boolean) {
        // Skips the restyle and the animation restart when the mode has not changed.
        if (this.isPtp == isPtp && !init) {
            return
        }
        this.isPtp = isPtp

        mBinding.layoutPtp.setSelected(isPtp)
        mBinding.layoutPtps.setSelected(!isPtp)

        mBinding.tvPtpName.setTextColor(
            if (isPtp) getResources().getColor(2131100305) else getResources().getColor(
                2131099839
            )
        )
        mBinding.tvPtpsName.setTextColor(
            if (!isPtp) getResources().getColor(2131100305) else getResources().getColor(
                2131099839
            )
        )

        mBinding.ivPtpChecked.setVisibility(if (isPtp) View.VISIBLE else View.GONE)
        mBinding.ivPtpsChecked.setVisibility(if (!isPtp) View.VISIBLE else View.GONE)

        mBinding.tvTypeName.setText(if (isPtp) 2131822665 else 2131822664)
        mBinding.tvTypeDesc.setText(if (isPtp) 2131823891 else 2131820896)

        mBinding.animationView.setAnimation(if (isPtp) "ptp_animate.json" else "ptps_animate.json") // 设置需要加载的json动画文件名称
        mBinding.animationView.playAnimation()

        mBinding.tvSeries.setText(if (isPtp) 2131823893 else 2131820909)
        mBinding.tvBrands.setText(if (isPtp) 2131823093 else 2131820888)
        mBinding.tvModels.setText(if (isPtp) 2131823287 else 2131820895)

        // This swaps the image set. Since isPtp was updated above, the next position change reads
        // titles from the matching list.
        mBinding.banner.setData(if (isPtp) ptpImageUrl else ptpsImageUrl)
    }
}
