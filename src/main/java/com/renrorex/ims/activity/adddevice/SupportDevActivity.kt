/*
 * Shows the supported device models for one device type at a time, with tabs to switch types and a
 * keyword search over model names. initActivity picks the data source: a built-in JSON list
 * refreshed from the network when the "lightManager" extra is 1, otherwise a JSON string read from
 * PrefsStore. Every path ends in refreshList, which reads the current type and searchText, filters
 * and sorts, then either feeds DevAdapter or shows the empty-state section. showSearch and
 * closeSearch widen or shrink the search area and reset the keyword, and each text change re-runs
 * refreshList.
 */
package com.renrorex.ims.activity.adddevice

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.renrorex.ims.R
import com.renrorex.ims.activity.ralvorio.setOnClickHandlers
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.AllSupportResponse
import app.db.PrefsStore
import app.ui.binding.SearchPanelBinding
import app.network.CoroutineReqManager
import app.util.ViewUtils
import util.hideView
import util.setViewVisible
import util.showView
import java.text.Collator
import java.util.Collections
import java.util.Locale

/**
 * 功能/概述：设备支持型号列表界面
 */
class SupportDevActivity : BaseActivity<BasePresenter<*>>() {
    /**
     * Created in initActivity; refreshList hands it new data through setNewData only when there is
     * at least one match.
     */
    private lateinit var mAdapter: DevAdapter

    /**
     * Holds the type-to-models grouping for every tab; it is set from the built-in list, the prefs
     * string or the grouped network reply.
     */
    private var supportResponse: AllSupportResponse? = null
    /**
     * Inflating on first access also sets the content view, so the first binding use in
     * initActivity is what attaches the layout.
     */
    private val binding by lazy {
        val binding = SearchPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }
    /**
     * Points at the source list of the current type, not a copy; the shown list is a separate
     * filtered and sorted copy.
     */
    private var devList: MutableList<AllSupportResponse.ModeDev> = mutableListOf()
    private var searchText = ""
    /**
     * Current tab type; it starts as "ap", becomes "switch" in light-manager mode, and is
     * rewritten by every refreshList call.
     */
    private var devType = "ap"
    private var screenWidth = 0
    private val collator = Collator.getInstance(Locale.ENGLISH)
    /**
     * Orders by dev_mode, and only when the modes are equal by dev_ver, both through an English
     * collator; e.g. two "G5328P-24-410W" entries sort V1.0 before V2.0.
     */
    private val comparator = Comparator<AllSupportResponse.ModeDev> { p0, p1 ->
        if (p0.dev_mode == p1.dev_mode) {
            collator.compare(p0.dev_ver, p1.dev_ver)
        } else {
            collator.compare(p0.dev_mode, p1.dev_mode)
        }
    }

    private var transition: AutoTransition? = null
    private var isLightManager: Boolean = false
    /**
     * Read from the "into" extra; when true, sectionOne stays hidden even in light-manager mode.
     */
    private var intoExtra: Boolean = false

    override fun getContentViewResId(): Int {
        return R.layout.search_panel
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        setColor(R.color.tab_bg)
        intent.extras?.run {
            intoExtra = this.getBoolean("into", false)
            // Light-manager mode applies only when the "lightManager" int extra is exactly 1; a
            // missing extra reads as -1.
            isLightManager = getInt("lightManager", -1) == 1
            if (isLightManager){
                // 先使用内置的型号列表，再联网拉取
                supportResponse = Gson().fromJson("{\"resp_code\":0,\"renrorex\":[{\"dev_type\":\"ap\",\"dev_support_list\":[]},\n{\"dev_type\":\"router\",\"dev_support_list\":[]},\n{\"dev_type\":\"switch\",\"dev_support_list\":[\n{\"dev_mode\":\"G3310F\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G3310P-8-150W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G3318P-16-250W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G3326P-24-410W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G3328F\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G2205D\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G2208D\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G3350F\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G2210P-8-102W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G5310P-8-150W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G5312F\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G5328P-24-410W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G5328P-24-410W\",\"dev_ver\":\"V2.0\"},{\"dev_mode\":\"G5328F\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G5328X\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G5328XP-24-410W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G5324-16F\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"G2206P-4-63W\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"X5308F\",\"dev_ver\":\"V1.0\"}]},{\"dev_type\":\"mesh\",\"dev_support_list\":[{\"dev_mode\":\"EW12\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"EW15D\",\"dev_ver\":\"V1.0\"}]}],\"norm_support_type\":null,\"mesh_support_type\":null}", AllSupportResponse::class.java)
                // A successful reply replaces the built-in list; on failure the built-in list
                // stays in place.
                loadRemoteList()
            }
        }
        val dm = resources.displayMetrics
        screenWidth = dm.widthPixels
        mAdapter = DevAdapter(devList)
        binding.run {
            labelTwo.setText(R.string.text_remote_tip)

            // In light-manager mode the ap and router tabs are hidden and the list opens on
            // switch.
            labelOne.setViewVisible(!isLightManager)
            labelThree.setViewVisible(!isLightManager)
            sectionOne.setViewVisible(isLightManager && !intoExtra)
            resultList.adapter = mAdapter
            devType = if(isLightManager) "switch" else "ap"
            // 得到设备支持型号列表
            if (!isLightManager){
                // Gson returns null for a null prefs string, and refreshList then treats every
                // type as an empty list.
                supportResponse = Gson().fromJson(
                    PrefsStore.getAllSupportMode(),
                    AllSupportResponse::class.java
                )
            }
            refreshList(devType)
            // Clicks dispatch by view identity; each tab passes its type string to refreshList,
            // which also updates the tab selection.
            setOnClickHandlers(
                backButton, labelOne,
                labelThree, labelFour,
                labelSix, labelSeven,
                menuButton, labelEight
            ) { view ->
                when {
                    view == backButton -> onBackPressedDispatcher.onBackPressed()
                    view == labelOne -> refreshList("ap")
                    view == labelThree -> refreshList("router")
                    view == labelFour -> refreshList("switch")
                    view == labelSix -> refreshList("nvr")
                    view == labelSeven -> refreshList("cpe")
                    view == menuButton -> showSearch()
                    view == labelEight -> closeSearch()
                }
            }
            // 设置监听
            searchInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                // Every edit re-filters the current tab, so typing, clearing and the delayed clear
                // in showSearch all redraw the list.
                override fun afterTextChanged(editable: Editable?) {
                    searchText = editable.toString()
                    refreshList(devType)
                }
            })
        }
    }


    /**
     * 刷新型号列表
     * @param type
     */
    private fun refreshList(type: String) {
        // Closes any dialog shown through the base activity, such as the loading dialog opened by
        // loadRemoteList.
        hideDialog()
        devType = type
        // Only the renrorex list is read here; the local JSON and the prefs string fill it only
        // through Gson, and a null response or an unknown type falls back to an empty list, which
        // shows the empty state.
        var curDatas = supportResponse?.renrorex?.find { it.dev_type == devType }?.dev_support_list ?: mutableListOf()
        devList = curDatas
        val temp: MutableList<AllSupportResponse.ModeDev>  = ArrayList()

        // 关键字搜索
        if (!TextUtils.isEmpty(searchText)) {
            for (dev in devList) {
                // Case-insensitive substring match on the model name only; e.g. the keyword "g53"
                // keeps "G5328F" but not "G2208D".
                if (dev.dev_mode.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))) {
                    temp.add(dev)
                }
            }
        } else {
            if (devList.isNotEmpty()) {
                temp.addAll(devList)
            }
        }
        // Sorting the copy leaves the order of the source list in supportResponse unchanged.
        Collections.sort(temp, comparator)
        // 更改标签背景色
        binding.labelOne.isSelected = type == "ap"
        binding.labelThree.isSelected = type == "router"
        binding.labelFour.isSelected = type == "switch"
        binding.labelSix.isSelected = type == "nvr"
        binding.labelSeven.isSelected = type == "cpe"

        //对设备列表进行刷新
        when{
            // No matches: the icon and text tell a failed search apart from a type with no models,
            // depending on whether a keyword is set.
            temp.size == 0 ->{
                binding.sectionTwo.showView()
                binding.clearIcon.setImageResource(
                    if (searchText.length > 0)
                        R.drawable.icon_nontest_null
                    else
                        R.drawable.icon_conn_list_no
                )
                binding.labelFive.setText(if (searchText.length > 0)R.string.text_null else R.string.text_no_kjdev)
            }
            else->{
                binding.sectionTwo.hideView()
                mAdapter.setNewData(temp)
            }
        }
    }

    override fun createPresenter() = null

    /**
     * 显示布局
     */
    private fun showSearch() {
        binding.run {
            // Hides the tab panel and stretches sectionThree to the full screen width so the
            // search input takes the whole row.
            panelLayout.hideView()
            searchInput.showView()
            sectionThree.let {
                val params = it.layoutParams as RelativeLayout.LayoutParams
                params.width = screenWidth
                it.layoutParams = params
            }
            ViewUtils.showKeyboard(searchInput)
            // The width change above is applied in the same frame, so this transition animates it.
            animateLayout(sectionThree)
            // After 150 ms the input is cleared, which fires afterTextChanged and redraws the
            // current tab with no keyword.
            Handler(Handler.Callback {
                false
            }).postDelayed(
                {
                    searchInput.setText("")
                }, 150
            )
        }
    }

    /**
     * 关闭布局
     */
    private fun closeSearch() {
        ViewUtils.hideKeyboard(this)
        binding.run {
            panelLayout.showView()
            // searchText is reset before the input is cleared, so the watcher and the list both
            // end up with no keyword.
            searchText = ""
            searchInput.setText("")
            searchInput.isCursorVisible = true
            sectionThree.let {
                val params = it.layoutParams as RelativeLayout.LayoutParams
                // Shrinks sectionThree back to 48 dp, its collapsed width.
                params.width = ViewUtils.dpToPx(mContext, 48f)
                it.layoutParams = params
            }
        }
    }

    private fun animateLayout(viewGroup: ViewGroup?) {
        // A fresh 200 ms AutoTransition on each call; beginDelayedTransition animates the layout
        // changes of viewGroup in the next layout pass.
        transition = AutoTransition()
        transition?.duration = 200
        TransitionManager.beginDelayedTransition(viewGroup, transition)
    }

    private inner class DevAdapter(list: MutableList<AllSupportResponse.ModeDev>?) : BaseQuickAdapter<AllSupportResponse.ModeDev, BaseViewHolder>(
        R.layout.adapter_all_support
    ) {

        /**
         * Rows alternate backgrounds by layout position: even positions such as 0 use the gray
         * selector, odd ones the white.
         */
        override fun convert(helper: BaseViewHolder, item: AllSupportResponse.ModeDev) {
            helper.setText(R.id.devMode, item.dev_mode)
                .setText(R.id.devVer, item.dev_ver)
                .setBackgroundRes(R.id.layoutItem, if (helper.layoutPosition % 2 == 0)
                    R.drawable.select_item_gray else R.drawable.selector_white)
        }
    }

    /**
     * 联网拉取支持的设备列表
     */
    private fun loadRemoteList() {
        showLoadingDialog()
        CoroutineReqManager.getInstance().requestDefault({ it.getRemoteList() }, {
            // Groups the flat reply by type in first-seen order; e.g. (switch,A),(ap,B),(switch,C)
            // gives switch [A, C] and ap [B].
            val temp = mutableListOf<AllSupportResponse.TypeDev>()
            val renrorexArr = it.list
            for (dev in renrorexArr) {
                var find = temp.find { item -> item.dev_type == dev.type }
                if (find == null) {
                    temp.add(
                        AllSupportResponse.TypeDev(dev.type, mutableListOf(
                            AllSupportResponse.ModeDev(dev.mode, dev.ver)
                        ))
                    )
                } else {
                    // An existing group gets the model appended in reply order; refreshList does
                    // the sorting later.
                    find.dev_support_list.add(AllSupportResponse.ModeDev(dev.mode, dev.ver))
                }
            }
            // Both constructor arguments get the same list, so the grouping is read through renrorex.
            // The result replaces the built-in list wholesale, and an empty remote reply leaves
            // every tab empty.
            supportResponse = AllSupportResponse(temp,temp)
            // Redraws with whichever tab is current when the reply arrives.
            refreshList(devType)
        }) {
            // On failure the list is redrawn from whatever supportResponse already holds.
            refreshList(devType)
        }
    }

    companion object
}
