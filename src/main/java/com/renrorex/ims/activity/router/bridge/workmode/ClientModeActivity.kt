/*
 * Runs a client-mode setup wizard on one screen whose pager holds three fragment pages, driven by
 * a step counter from 0 to 3. Wi-Fi picks from the pages go through onWifiSelected, which moves
 * the step forward. Back presses go through goToPreviousStep, which moves it back. Both then
 * restyle the step tabs and set the pager page. At step 0 a search field filters the first page's
 * Wi-Fi list. Saving hands a WorkModeBody to WorkModePresenter, whose callbacks open a loading
 * dialog and poll the device by serial number. When the device comes online or polling times out,
 * a result shows, and two seconds later this screen and ModeChooseActivity close.
 */
package com.renrorex.ims.activity.router.bridge.workmode

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.binding.SearchPagerBinding
import app.clientmode.WorkModePresenter
import app.clientmode.ClientModeFragment
import app.clientmode.ClientWifiFragment
import app.clientmode.WorkModeView
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setFragments
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.ManageIp
import com.renrorex.ims.network.bean.SearchWifiResp
import com.renrorex.ims.network.bean.WorkModeBody
import com.renrorex.ims.widget.CommonLoadDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.ViewUtils
import java.util.concurrent.TimeUnit

class ClientModeActivity : BaseActivity<WorkModePresenter>(), WorkModeView {

    /**
     * Pages in fixed order: index 0 FragmentClientSignal, 1 ClientWifiFragment, 2
     * ClientModeFragment, as added in initActivity; the casts in onSearchTextChanged,
     * onWifiSelected and updateTabStyles depend on this order.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()
    private lateinit var mBinding: SearchPagerBinding
    /**
     * Replaced on every onWifiSelected call, with whatever value that call passes, null included.
     */
    var wifiInfo: SearchWifiResp.SearchWifiInfo? = null
        private set
    /**
     * Current wizard step, 0 to 3. It is changed only by onWifiSelected and goToPreviousStep, and
     * is also used as the pager index.
     */
    private var step =0
    var wifiPassword:String = ""
    /**
     * Read from the intent and handed to ClientModeFragment when the wizard moves from step 1 to
     * step 2.
     */
    private var manageIp: ManageIp? = null

    /**
     * Serial read from the intent; setSuccess passes it to presenter.schedulePoll.
     */
    var sn = ""
        private set
    var keyMac = ""
        private set
    var lanIp = ""
        private set
    /**
     * Null until setSuccess creates it; the online and timeout callbacks act only while it is
     * showing.
     */
    private var loadDialog: CommonLoadDialog? = null
    /**
     * True between the search button and cancel, so setBottomPanelVisible can bring back
     * errorFreeTxt only when a search was open.
     */
    private var panelOpen = false

    private fun onBackButtonClick(view: View) {
        goToPreviousStep()
    }

    private fun onSearchClick(view: View) {
        panelOpen = true
        ViewUtils.showKeyboard(mBinding.viewError)
        mBinding.errorFreeTxt.visibility = View.VISIBLE
    }

    // 点击取消按钮
    private fun onCancelSearchClick(view: View) {
        ViewUtils.hideKeyboard(this)
        mBinding.viewError.setText("")
        panelOpen = false
        mBinding.errorFreeTxt.visibility = View.GONE
    }

    /**
     * The value argument is ignored and the field's text is read instead. Only step 0 filters
     * anything; at other steps typing has no effect.
     */
    private fun onSearchTextChanged(value: String) {
        when (step) {
            0 -> (fragments[0] as FragmentClientSignal).filterWifis(mBinding.viewError.text.toString())
        }
    }

    // 显示失败结果，2秒后关闭 loading dialog 并结束流程。
    private fun dismissLoadDialogDelayed() {
        // If the dialog was never created or is already gone, nothing happens and the activity
        // stays open.
        if (loadDialog?.isShowing == true) {
            loadDialog!!.showResult(false, R.string.set_fail)
            // The timer fires off the main thread, so observeOn moves the dismiss and finish
            // calls, which touch views, back onto it.
            Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadDialog!!.dismiss()
                    // Also closes the mode chooser if it is still current, so the user lands past
                    // both screens.
                    ModeChooseActivity.currentActivity()?.finish()
                    finish()
                }
        }
    }

    // 根据当前步骤更新 tab 的图标、分隔线和文字状态。
    private fun updateTabStyles(s: Int) {
        // Steps 0 to 2 set the arrow icons, connector colours and labels. Step 3 only swaps
        // pointText and the ClientModeFragment section, leaving the tabs as step 2 set them.
        when (s) {
            0 -> {
                mBinding.ivMenu1.setBackgroundResource(R.drawable.icn_arrow_selected)
                mBinding.ivMenu2.setBackgroundResource(R.drawable.icn_arrow_unselected)
                mBinding.lltDeviceTypeMenu.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_disable
                    )
                )
                mBinding.placeLayout2.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_disable
                    )
                )
                mBinding.tv3.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.tv3.typeface = Typeface.DEFAULT
                mBinding.tv5.setTextColor(ContextCompat.getColor(mContext, R.color.color_font3))
            }

            1 -> {
                mBinding.ivMenu1.setBackgroundResource(R.drawable.icn_arrow_done)
                mBinding.ivMenu2.setBackgroundResource(R.drawable.icn_arrow_selected)
                mBinding.ivMenu3.setBackgroundResource(R.drawable.icn_arrow_unselected)
                mBinding.lltDeviceTypeMenu.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.placeLayout2.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.placeLayout3.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_disable
                    )
                )
                mBinding.placeLayout4.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_disable
                    )
                )
                mBinding.tv3.setTextColor(ContextCompat.getColor(mContext, R.color.color_font1))
                mBinding.tv3.typeface = Typeface.DEFAULT_BOLD
                mBinding.tv5.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.tv5.typeface = Typeface.DEFAULT
                mBinding.tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_font3))
            }

            2 -> {
                // Step 2 shows pointText and hides the fragment's section; step 3 reverses both.
                mBinding.pointText.visibility =View.VISIBLE
                (fragments[2] as ClientModeFragment).setSectionVisible(false)
                mBinding.ivMenu1.setBackgroundResource(R.drawable.icn_arrow_done)
                mBinding.ivMenu2.setBackgroundResource(R.drawable.icn_arrow_done)
                mBinding.ivMenu3.setBackgroundResource(R.drawable.icn_arrow_selected)
                mBinding.lltDeviceTypeMenu.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.placeLayout2.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.placeLayout3.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.placeLayout4.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_arrow_enable
                    )
                )
                mBinding.tv5.setTextColor(ContextCompat.getColor(mContext, R.color.color_font1))
                mBinding.tv5.typeface = Typeface.DEFAULT_BOLD
                mBinding.tv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_arrow_enable))
            }
            3 -> {
                mBinding.pointText.visibility =View.GONE
                (fragments[2] as ClientModeFragment).setSectionVisible(true)
            }
        }
    }


    override fun createPresenter(): WorkModePresenter {
        return WorkModePresenter(this)
    }

    /**
     * The submit was accepted: the saving dialog gives way to a load dialog, and polling by sn
     * starts. The result arrives through onDeviceOnline or onTimeout. The complete listener closes
     * both activities.
     */
    override fun setSuccess() {
        hideConfigDialog()
        loadDialog = CommonLoadDialog(mContext)
        loadDialog!!.setOnCompleteListener {
            ModeChooseActivity.currentActivity()?.finish()
            finish()
        }
        loadDialog!!.showMessage(R.string.is_configuring)
        presenter.schedulePoll(sn)
    }
    /**
     * Fires tv4's click listener, which initActivity sets to onCancelSearchClick: it hides the
     * keyboard, clears the search text and closes the panel.
     */
    fun clickNextButton() {
        mBinding.tv4.performClick()
    }

    fun saveWorkMode(body: WorkModeBody) {
        // The saving dialog stays up until setSuccess or onWorkModeFailure hides it.
        showSavingConfigDialog()
        presenter.submitWorkMode(body)
    }

    override fun onDeviceOnline() {
        // Same two-second close as the timeout path, but with the success result.
        if (loadDialog?.isShowing == true) {
            loadDialog!!.showResult(true, R.string.save_success)
            Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loadDialog!!.dismiss()
                    ModeChooseActivity.currentActivity()?.finish()
                    finish()
                }
        }
    }
    fun setBottomPanelVisible(visible: Boolean) {
        // closeBtn becomes INVISIBLE and keeps its space, while errorFreeTxt becomes GONE. For
        // example, visible=true with panelOpen=false shows closeBtn but keeps errorFreeTxt gone.
        mBinding.closeBtn.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        mBinding.errorFreeTxt.visibility = if (visible && panelOpen) View.VISIBLE else View.GONE
    }

    override fun onTimeout() {
        // Posted to the UI thread because the dialog work changes views.
        runOnUiThread {
            dismissLoadDialogDelayed()
        }
    }
    /**
     * A failed work-mode change only hides the config dialog; the error code is not used.
     */
    override fun onWorkModeFailure(errorCode: Int) {
        hideConfigDialog()
    }

    fun onWifiSelected(
        wifiInfo: SearchWifiResp.SearchWifiInfo?,
    ) {
        ViewUtils.hideKeyboard(this)
        this.wifiInfo = wifiInfo
        // Each pick moves one step forward. From step 0, page 1 shows the picked network and the
        // search panel hides. From step 1, manageIp is bound on page 2. From step 2, the step
        // becomes 3. At step 3 the step stays put, but tabs and page are still reapplied.
        when (step) {
            0 -> {
                step = 1
                (fragments[1] as ClientWifiFragment).showWifiInfo(wifiInfo)
                setBottomPanelVisible(false)
            }
            1 -> {
                step = 2
                (fragments[2] as ClientModeFragment).bindIpInfo(manageIp)
            }
            2 -> {
                step = 3
            }
        }
        updateTabStyles(step)
        // The page index equals the step, so step 3 passes 3 with only three pages.
        mBinding.transCodeTxt.currentItem = step
    }



    fun goToPreviousStep() {
        ViewUtils.hideKeyboard(this)
        // At step 0 the screen closes. Otherwise the step drops by one, and going from 1 back to 0
        // restores the search panel.
        when (step) {
            0 -> {
               finish()
            }
            1 -> {
                step = 0
                setBottomPanelVisible(true)
            }
            2 -> {
                step = 1
            }
            3 ->{
                step = 2
            }
        }
        // Caps the page at the last fragment index: with three pages, a step above 2 would map to
        // 2. Every branch above leaves the step at 2 or below.
        mBinding.transCodeTxt.currentItem = if (step > fragments.size - 1) fragments.size- 1 else step
        updateTabStyles(step)
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_client_mode
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.bg_nav)
        mBinding = SearchPagerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // toString on a missing extra yields the text "null", not an empty string; the same holds
        // for keyMac and lanIp.
        sn = intent.getStringExtra("sn").toString()
        keyMac = intent.getStringExtra("key_mac").toString()
        manageIp = intent.getSerializableExtra("manageIp") as ManageIp?
        lanIp = intent.getStringExtra("lanIp").toString()
        // Starts hidden; in this class only going back from step 1 to step 0 shows it again.
        setBottomPanelVisible(false)
        fragments.add(FragmentClientSignal())
        fragments.add(ClientWifiFragment())
        fragments.add(ClientModeFragment())

        mBinding.backBtn.setOnClickListener { onBackButtonClick(it) }
        mBinding.tv1.text = getString(R.string.select_wifi)
        // Pages come from the fragments list. With user input off, the pager moves only when step
        // code sets currentItem.
        mBinding.transCodeTxt.setFragments(supportFragmentManager, this.lifecycle, fragments)
        mBinding.transCodeTxt.isUserInputEnabled = false

        mBinding.closeBtn.setOnClickListener { onSearchClick(it) }
        mBinding.tv4.setOnClickListener {
            onCancelSearchClick(it)
        }
        // Every text change is forwarded to onSearchTextChanged.
        mBinding.viewError.setTextChangeListener { value: String -> onSearchTextChanged(value) }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        goToPreviousStep()
    }

    companion object
}
