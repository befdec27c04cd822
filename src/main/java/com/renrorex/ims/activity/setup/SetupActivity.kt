/*
 * Runs the router setup flow in a pager the user cannot swipe, and shows the router's picture,
 * product and MAC from the intent extras above it. The pager starts with only SetupFragment. That
 * fragment calls showPageOne once WAN detection finishes. showCloudPage, reached directly or
 * through startFinishFlow, adds the next page. The shared step counter records which page is
 * current and decides what back does. A Wi-Fi disconnect at any point closes the config dialog and
 * offers only an exit.
 */
package com.renrorex.ims.activity.setup

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.PageAdapter
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.ralvorio.smoothScrollToPage
import com.renrorex.ims.activity.ralvorio.timeFlow
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.RouterBean
import com.renrorex.ims.widget.ConfirmDialog
import com.renrorex.ims.widget.ToastUtils
import app.ui.binding.IndicatorPagerBinding2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import log.Logger
import app.util.ViewUtils
import app.util.WifiUtils

class SetupActivity : BaseActivity<SetupPresenter>(), SetupPageView {
    /**
     * Inflating the binding also calls setContentView, so the first access to binding is what
     * installs the layout.
     */
    private val binding: IndicatorPagerBinding2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        IndicatorPagerBinding2.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Holds only the first page; later pages are appended to the adapter's own copy of this list.
     */
    private val fragments: List<Fragment> = listOf(SetupFragment())
    /**
     * Index of the current page: 0 is detection, 1 is network setup and 2 is Wi-Fi setup;
     * addPageAndScroll and onBackPressed both branch on it.
     */
    private var step = 0

    private lateinit var mRouter: RouterBean
    private lateinit var mAdapter: PageAdapter
    /**
     * While true, back on page 0 only shows a toast; SetupFragment sets it to false once detection
     * returns any result.
     */
    var firstPageEnabled = true
    var isAddProject = false
        private set
    var isAutoMode = true
        private set
    private var routerAddr = ""
    var routerMac = ""
        private set
    var routerProduct = ""
        private set
    var routerType = ""
        private set

    private fun initListeners() {
        // The listener added here is removed again in onDestroy.
        WifiUtils.getInstance().registerStateReceiver(this)
        WifiUtils.getInstance().addListener {
            onWifiConnectedChanged(it)
        }
        // The toolbar back button goes through onBackPressed, so it follows the same step rules as
        // the system back key.
        setOnClickHandlers(binding.itemBar.btnBack) {
            when (it) {
                binding.itemBar.btnBack -> onBackPressed()
            }
        }
    }

    private fun onWifiConnectedChanged(wifiConnected: Boolean) {
        Logger.log("juno ------->guide wifi connected = $wifiConnected")
        // Only a disconnect reacts; a reconnect event does nothing.
        if (!wifiConnected) {
            dismissConfigDialog()
            showExitDialog()
        }
    }

    fun dismissConfigDialog() {
        hideConfigDialog()
    }

    private fun showExitDialog() {
        val content = getString(R.string.rsetup_router_disconnected)
        val btnText = getString(R.string.ccommon_known)
        ConfirmDialog(
            this@SetupActivity,
            "",
            content,
            btnText
        )
            .setOnConfirmListener { dialog: Dialog ->
                dialog.dismiss()
                finish()
            }.show()
    }

    /**
     * Appends the page for the current step only when the adapter does not have it yet, so
     * repeated calls never duplicate pages. For example, step 1 with itemCount 1 adds
     * SetupNetFragment (count 2) and scrolls to index 1. A second showPageOne with another type
     * finds count 2, keeps the old page and only scrolls. currentSsidType matters only at step 1,
     * isLinkedWifi only at step 2.
     */
    private fun addPageAndScroll(currentSsidType: Int = 0, isLinkedWifi: Boolean = true) {
        when (step) {
            1 -> if (mAdapter.itemCount < 2) {
                mAdapter.addFragment(SetupNetFragment.newInstance(currentSsidType))
            }

            2 -> if (mAdapter.itemCount < 3) {
                mAdapter.addFragment(WifiSetupFragment.newInstance(isLinkedWifi))
            }
        }
        // Scrolls even when no page was added, so returning to an existing step still moves the
        // pager.
        binding.pageContent.smoothScrollToPage(step, 500)
    }

    fun startFinishFlow() {
        // The first timeFlow is given 200 ms. Inside it, one delay value of 1500 ms sets both the
        // dialog's display time and the second timeFlow, so the move to the cloud page lines up
        // with the dialog's duration. showCloudPage is called with its default isLinkedWifi =
        // true.
        timeFlow(CoroutineScope(Dispatchers.Main + Job()), 200L) {
            val delay = 1500L
            showCustomFinishDialog(
                2131823313,
                2131624811,
                delay,
                TimeUnit.MILLISECONDS
            )
            timeFlow(CoroutineScope(Dispatchers.Main + Job()), delay) {
                showCloudPage()
            }
        }
    }


    fun showConfigMsgDialog() {
        showCustomConfigMsgDialog(R.string.rsetup_setting_data)
    }

    override fun showSavingDialog() {
        showSavingConfigDialog()
    }

    /**
     * Called by SetupFragment with the detected WAN type, which becomes the SetupNetFragment
     * argument.
     */
    fun showPageOne(type: Int) {
        step = 1
        addPageAndScroll(type)
    }

    fun showCloudPage(isLinkedWifi: Boolean = true) {
        step = 2
        addPageAndScroll(isLinkedWifi = isLinkedWifi)
    }

    override fun getContentViewResId(): Int {
        return R.layout.indicator_pager_2
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.ui_primary)

        // 提取 extras
        intent.extras?.let { bundle ->
            isAutoMode = bundle.getBoolean("key_is_auto", true)
            isAddProject = bundle.getBoolean("isAddProject")

            // On API 33 exactly, the typed getSerializable is used; every other level uses the
            // untyped call and a cast. Both throw if "key_router" is missing from present extras.
            mRouter = when {
                Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU ->
                    bundle.getSerializable("key_router", RouterBean::class.java)!!

                else ->
                    @Suppress("DEPRECATION")
                    (bundle.getSerializable("key_router") as RouterBean)
            }
            // The router fields are copied out here. All of them except routerAddr are then
            // readable through public getters with private setters.
            routerAddr = mRouter.addr
            routerMac = mRouter.mac
            routerProduct = mRouter.product
            routerType = mRouter.type
        }

        binding.itemBar.tvTitle.text = getString(R.string.rsetup_config)

        // Loads the device image for the product; while loading or on failure, a local icon chosen
        // from product and type is shown instead.
        Glide.with(mContext)
            .load(mApp.getDeviceImage(routerProduct))
            .placeholder(ViewUtils.getDeviceIcon(routerProduct, routerType))
            .error(ViewUtils.getDeviceIcon(routerProduct, routerType))
            .into(binding.imageView)

        binding.textView2.text = routerProduct
        binding.textView1.text = routerMac

        // The adapter gets a mutable copy, so adding and removing pages never touches the
        // fragments list.
        mAdapter = PageAdapter(supportFragmentManager, lifecycle, fragments.toMutableList())
        binding.pageContent.apply {
            adapter = mAdapter
            // Swiping is off; pages change only through step-driven code.
            isUserInputEnabled = false
        }

        initListeners()
    }

    /**
     * Step 0 leaves only once detection has unlocked it; step 1 leaves the activity rather than
     * returning to detection. At step 2, step becomes 1, the Wi-Fi page is removed and the pager
     * shows index 1.
     */
    override fun onBackPressed() {
        when (step) {
            0 -> if (firstPageEnabled) {
                ToastUtils.showToast(R.string.rsetup_config_exception)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }

            1 -> onBackPressedDispatcher.onBackPressed()

            else -> {
                step--
                mAdapter.removeLastFragment()
                binding.pageContent.setCurrentItem(step)
            }
        }
    }

    override fun onDestroy() {
        // The Wi-Fi listener is removed before super.onDestroy so it cannot call back into a
        // destroyed activity.
        WifiUtils.getInstance().removeListener()

        super.onDestroy()
    }

    override fun createPresenter(): SetupPresenter {
        return SetupPresenter(this)
    }

    companion object

}
