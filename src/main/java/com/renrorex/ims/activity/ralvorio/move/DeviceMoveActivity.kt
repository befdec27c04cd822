/*
 * Screen that moves the single device passed in the "move_device" extra either to an account or to
 * a project. A ViewPager shows MoveToProjectFragment and then NewProjectNameFragment, but a mesh
 * device gets only NewProjectNameFragment and the tab strip is hidden. moveByAccount and
 * moveByProject build a request body, ask for confirmation in a dialog, and then pass the body to
 * the presenter. The presenter's success callbacks show a toast and, after 2000 ms, open the mesh
 * or router main screen depending on the device type. On tab 0, text typed into the search field
 * filters the project list.
 */
package com.renrorex.ims.activity.ralvorio.move

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ui.binding.TabPagerBinding
import app.util.DialogFactory
import app.util.ViewUtils
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity
import com.renrorex.ims.activity.router.RouterMainActivity
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.network.bean.MoveAccountBody
import com.renrorex.ims.network.bean.MoveDevice
import com.renrorex.ims.network.bean.MoveProjectBody
import com.renrorex.ims.widget.ToastUtils
import kotlin.LazyThreadSafetyMode
import adapter.TabPagerAdapter

class DeviceMoveActivity : BaseActivity<MoveDevicePresenter>(), MoveDeviceView, ViewPager.OnPageChangeListener, TextWatcher {

    /**
     * Inflating the binding also installs its root as the content view, so the first access, made
     * in initActivity, puts the layout on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TabPagerBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private lateinit var pageTitles: Array<String>
    private var tabIndex = 0
    private var fragments: ArrayList<Fragment>? = null
    private var currentFragment: Fragment? = null
    private var searching = false
    private var searchText = ""
    private var deviceMode = ""
    private var deviceType = ""
    private var account = ""
    private var projectName = ""
    private var moveDevice: MoveDevice? = null
    /**
     * Set to 1 when the device type is "mesh" and 0 otherwise, then passed to
     * MoveToProjectFragment.
     */
    private var meshFlag = 0

    override fun getContentViewResId(): Int = R.layout.activity_tab_pager

    override fun createPresenter(): MoveDevicePresenter = MoveDevicePresenter(this)

    override fun initActivity(savedInstanceState: Bundle?) {
        with(binding) {
            title.setText(R.string.device_move_tip)
            search.setImageResource(R.drawable.mesh_search)
            search.visibility = View.VISIBLE

            val extras = intent.extras
            if (extras != null) {
                // When extras are present, the cast requires a MoveDevice under "move_device"; a
                // missing or different value throws here.
                val device = extras.getSerializable("move_device") as MoveDevice
                moveDevice = device
                deviceMode = device.mode
                deviceType = device.type
                meshFlag = if (TextUtils.equals(device.type, "mesh")) 1 else 0
            }

            searchSecret.addTextChangedListener(this@DeviceMoveActivity)
            fragments = java.util.ArrayList()

            // The title count must match the fragment list built below: a mesh device gets one
            // title and one fragment, any other type gets two of each, in the same order.
            pageTitles = if (TextUtils.equals(deviceType, "mesh")) {
                arrayOf(getString(R.string.project_simple_v3))
            } else {
                arrayOf(
                    getString(R.string.ralvorio_scan_create_title),
                    getString(R.string.project_simple_v3)
                )
            }

            tabLayout.visibility = if (TextUtils.equals(deviceType, "mesh")) View.GONE else View.VISIBLE

            // The second argument is true for both the "mesh" and the "router" type.
            val fragment1 = MoveToProjectFragment.newInstance(
                meshFlag,
                TextUtils.equals(deviceType, "mesh") || TextUtils.equals(deviceType, "router")
            )
            val fragment2 = NewProjectNameFragment()

            if (!TextUtils.equals(deviceType, "mesh")) {
                fragments!!.add(fragment1)
            }
            fragments!!.add(fragment2)

            viewPager.adapter = TabPagerAdapter(supportFragmentManager, fragments, pageTitles)
            viewPager.addOnPageChangeListener(this@DeviceMoveActivity)
            tabLayout.setViewPager(viewPager, pageTitles)

            // fragment2 is always added, so the list is never empty and index 0 is valid.
            currentFragment = fragments!![0]
            selectTab(0)

            // emptyView is registered too, its clicks are simply consumed
            setOnClickHandlers(back, search, newAdd, emptyView) {
                when (it.id) {
                    R.id.btn_back -> finish()
                    R.id.search -> openSearch()
                    // Clearing the field triggers afterTextChanged, which on tab 0 filters with an
                    // empty string and so restores the full list; the branch then hides emptyView
                    // and the keyboard.
                    R.id.newAdd -> {
                        searching = false
                        emptyView.visibility = View.GONE
                        searchText = ""
                        searchSecret.setText(searchText)
                        ViewUtils.hideKeyboard(this@DeviceMoveActivity)
                    }
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Sets searching, shows emptyView, and gives the search field focus and the keyboard.
     */
    private fun openSearch() {
        searching = true
        binding.emptyView.visibility = View.VISIBLE
        binding.searchSecret.isFocusable = true
        binding.searchSecret.requestFocus()
        ViewUtils.showKeyboard(binding.searchSecret)
    }

    private fun selectTab(tabIndex: Int) {
        this.tabIndex = tabIndex
        // The search icon is shown only on tab 0 of a non-mesh device. For a mesh device, tab 0
        // holds NewProjectNameFragment, which afterTextChanged could not cast to
        // MoveToProjectFragment.
        binding.search.visibility = if (this.tabIndex == 0 && !TextUtils.equals(deviceType, "mesh")) View.VISIBLE else View.INVISIBLE
        currentFragment = fragments!![tabIndex]

        val tabCount = binding.tabLayout.tabCount
        for (i in 0 until tabCount) {
            val textView = binding.tabLayout.getTitleView(i)
            if (i == tabIndex) {
                // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the sp values are first converted
                // to pixels: the selected title gets 16sp bold, the others 14sp regular.
                textView.setTextSize(0, ViewUtils.spToPx(mContext, 16f).toFloat())
                textView.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                textView.setTextSize(0, ViewUtils.spToPx(mContext, 14f).toFloat())
                textView.setTypeface(Typeface.DEFAULT)
            }
        }
    }

    fun moveByAccount(account: String) {
        this.account = account
        // For example, account "12345" becomes "+86 12345".
        val phone = "+86 $account"
        val body = MoveAccountBody(
            phone,
            arrayListOf(moveDevice!!)
        )

        // Nothing is sent until the dialog is confirmed; the account is kept in a field so the
        // success toast can name it.
        DialogFactory.createConfirmDialog(
            mContext,
            getString(R.string.device_move_account_tip, this.account)
        ) { moveDeviceToAccount(body) }.show()
    }

    fun moveByProject(projectId: Int, projectName: String) {
        // Kept so the success toast in showMoveProjectSuccess can name the project.
        this.projectName = projectName
        val body = MoveProjectBody(
            projectId,
            arrayListOf(moveDevice!!)
        )

        DialogFactory.createConfirmDialog(
            mContext,
            getString(R.string.device_move_project_tip, this.projectName)
        ) { moveDeviceToProject(body) }.show()
    }

    private fun moveDeviceToAccount(moveAccountBody: MoveAccountBody) {
        presenter.moveAccount(moveAccountBody)
    }

    private fun moveDeviceToProject(moveProjectBody: MoveProjectBody) {
        presenter.moveProject(moveProjectBody)
    }

    override fun showMoveAccountSuccess() {
        ToastUtils.showToast(
            getString(
                R.string.device_move_toast_tip_simple_v3,
                deviceMode,
                account
            )
        )

        // A "mesh" device goes to MeshMainActivity and any other type to RouterMainActivity, after
        // a 2000 ms delay.
        val target = if (TextUtils.equals(deviceType, "mesh")) {
            MeshMainActivity::class.java
        } else {
            RouterMainActivity::class.java
        }

        delayToNextActivity(target, 2000L)
    }

    override fun showMoveProjectSuccess() {
        ToastUtils.showToast(
            getString(
                R.string.device_move_toast_project_tip,
                deviceMode,
                projectName
            )
        )

        // Uses the same destination rule and delay as the account move.
        val target = if (TextUtils.equals(deviceType, "mesh")) {
            MeshMainActivity::class.java
        } else {
            RouterMainActivity::class.java
        }

        delayToNextActivity(target, 2000L)
    }

    override fun afterTextChanged(s: Editable?) {
        searchText = binding.searchSecret.text.toString()
        // Filtering happens only on tab 0, where currentFragment is the MoveToProjectFragment for
        // non-mesh devices.
        if (tabIndex == 0) {
            (currentFragment as MoveToProjectFragment).filterProjects(searchText)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Swiping calls selectTab, which keeps tabIndex, currentFragment and the search icon in step
     * with the visible page.
     */
    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

    companion object
}
