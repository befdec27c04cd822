/*
 * Lists the devices that are offline and counts them per model, and waits at least three seconds
 * before it shows the result. loadOfflineDevices fetches the maintain list, or the mesh topology
 * when IS_MESH is set. Each entry whose status is not 1 and whose mode is not "--" is recorded
 * once per (mode, sn) pair in snsByMode and offlineList. showOfflineSummary turns snsByMode into
 * label text and hands offlineList to the adapter. That path, and every failure or empty response,
 * ends in onLoadFinished. showSections acts only after both the request and the timer have
 * finished, whichever is second.
 */
package com.renrorex.ims.activity.newmessage

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiObserver
import app.ui.binding.LottieListBinding
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.cons.RenrorexApplication
import com.renrorex.ims.network.bean.mesh.MeshTopologyBean
import com.renrorex.ims.network.bean.mesh.NodeInfo
import com.renrorex.ims.network.bean.response.MaintainListResp
import com.renrorex.ims.network.retrofit.RequestManager
import io.reactivex.Observable
import java.util.Collections
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers

class OfflineCheckActivity : BaseActivity<BasePresenter<*>>() {

    private lateinit var binding: LottieListBinding
    private var titleView: TextView? = null
    private var isMesh: Boolean = false
    private val adapter = Adapter()

    /**
     * Gets one entry per distinct (mode, sn) pair, in visit order. showOfflineSummary then
     * re-sorts it by sn.
     */
    val offlineList: MutableList<OfflineDevice> = mutableListOf()
    /**
     * Maps each mode to the distinct sns seen for it. Each list's size is the count shown for that
     * model in the summary.
     */
    val snsByMode: HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Starts true and is cleared only on failure or an empty result. The result sections are
     * shown unless one of those happened.
     */
    var loaded: Boolean = true
    /**
     * requestDone and timerDone are each set once and never cleared. showSections needs both of
     * them.
     */
    private var requestDone = false
    private var timerDone = false

    /**
     * A null sn compares as the empty string, so such entries sort before any non-empty sn.
     */
    val comparator = Comparator<MaintainListResp.MaintainBean> { a, b ->

        (a.sn ?: "").compareTo(b.sn ?: "")
    }
    val nodeComparator = Comparator<NodeInfo> { a, b ->

        a.sn.compareTo(b.sn)
    }


    override fun createPresenter(): BasePresenter<*>? {

        return null
    }

    override fun getContentViewResId(): Int {

        return R.layout.activity_offline_check
    }

    override fun initActivity(savedInstanceState: Bundle?) {

        setColor(R.color.color_F3F3FA)
        binding = LottieListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { onBackPressed() }
        isMesh = intent.getBooleanExtra("IS_MESH", false)
        titleView = findViewById(R.id.tv_title)
        titleView?.setText(R.string.offline_check_title)
        binding.labelThree.setText(getString(R.string.setting_network_source_status_check_hint2,
            mApp.getProjectName()))
        binding.labelFive.setText(getString(R.string.setting_network_source_status_check_hint2,
            mApp.getProjectName()))
        binding.labelFour.setText(getString(R.string.setting_network_source_status_check_hint2,
            mApp.getProjectName()))
        // Scrolling is turned off on both axes, so the list never scrolls itself.
        binding.recyclerView.layoutManager = object : LinearLayoutManager(this) {

            override fun canScrollVertically(): Boolean {

                return false
            }

            override fun canScrollHorizontally(): Boolean {

                return false
            }
        }
        adapter.bindToRecyclerView(binding.recyclerView)
        loadOfflineDevices()
        // The delay is at least 3 seconds. Visibility is decided once both the delay and the
        // request have finished, from loaded at that moment.
        Observable.timer(3000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                timerDone = true
                showSections()
            }
    }

    private fun onLoadFinished() {
        requestDone = true
        showSections()
    }

    private fun showSections() {
        // Whichever of the timer or the load finishes first returns here. The second caller
        // switches the sections.
        if (!requestDone || !timerDone) return
                // loaded true shows sections three and four. False shows only section two. Section
                // one is hidden either way.
                if (loaded) {

                    binding.sectionOne.visibility = View.GONE
                    binding.sectionThree.visibility = View.VISIBLE
                    binding.sectionFour.visibility = View.VISIBLE
                    binding.sectionTwo.visibility = View.GONE
                } else {
                    binding.sectionOne.visibility = View.GONE
                    binding.sectionThree.visibility = View.GONE
                    binding.sectionFour.visibility = View.GONE
                    binding.sectionTwo.visibility = View.VISIBLE
                }
    }


    private fun loadOfflineDevices() {
        if (!isMesh) {

            // Without the mesh flag, the device list comes from the maintain list.
            RequestManager.getInstance().getMaintainList(object :
                ApiObserver<MaintainListResp>() {

                override fun onSuccess(resp: MaintainListResp?) {

                    // A null or empty result counts as a failed load, so the failure section is
                    // shown.
                    if (resp == null || resp.result.isEmpty()) {
                        loaded = false
                        onLoadFinished()
                        return
                    }
                    Collections.sort(resp.result, comparator)
                    for (maintainBean in resp.result) {

                        // An entry counts when its status is not 1, its mode is not "--" and its
                        // sn is not empty. For example, entries (A, X), (A, X), (A, Y) give
                        // snsByMode["A"] = [X, Y] and two rows.
                        if (maintainBean.status != 1 && !maintainBean.mode.equals("--") &&
                            !maintainBean.sn.isNullOrEmpty()
                        ) {
                            var sns: ArrayList<String>?
                                = snsByMode[maintainBean.mode]
                            if (sns == null) {
                                sns = arrayListOf()
                                sns.add(maintainBean.sn)
                                // The row shows localSn, while deduplication uses sn.
                                offlineList.add(OfflineDevice(maintainBean.devName,
                                    maintainBean.mode, maintainBean.localSn, maintainBean.devType))
                            } else {
                                if (!sns.contains(maintainBean.sn)) {
                                    sns.add(maintainBean.sn)
                                    offlineList.add(OfflineDevice(maintainBean.devName,
                                        maintainBean.mode,
                                        maintainBean.localSn, maintainBean.devType))
                                }
                            }
                            // Writes back the list, which stores it the first time a mode is seen.
                            snsByMode[maintainBean.mode] = sns
                        }
                        // For a "cpe" entry, its sorted child nodes are checked by the same rule
                        // against the same snsByMode. So a child with the same mode and sn as an
                        // entry already counted is not counted again.
                        if (maintainBean.devType == "cpe" && !maintainBean.child_nodes.isNullOrEmpty()) {
                            maintainBean.child_nodes.sortWith(comparator)
                            for (childBean in maintainBean.child_nodes) {
                                if (childBean.status != 1 && !childBean.mode.equals("--")
                                    && !childBean.sn.isNullOrEmpty()
                                ) {

                                    var sns: ArrayList<String>?
                                        = snsByMode[childBean.mode]
                                    if (sns == null) {
                                        sns = arrayListOf()
                                        sns.add(childBean.sn)
                                        offlineList.add(OfflineDevice(childBean.devName,
                                            childBean.mode, childBean.localSn, childBean.devType))
                                    } else {
                                        if (!sns.contains(childBean.sn)) {
                                            sns.add(childBean.sn)
                                            offlineList.add(OfflineDevice(childBean.devName,
                                                childBean.mode,
                                                childBean.localSn, childBean.devType))
                                        }
                                    }
                                    snsByMode[childBean.mode] = sns
                                }
                            }
                        }
                    }

                    showOfflineSummary()
                }

                override fun onFailure(flag: Int) {

                    loaded = false
                    onLoadFinished()
                }

            })
        } else {
            // With the mesh flag, the nodes of the mesh topology are used instead.
            RequestManager.getInstance().getMeshTopology(object :
                ApiObserver<MeshTopologyBean>(true) {

                override fun onSuccess(bean: MeshTopologyBean?) {

                    if (bean == null || bean.node_list.isEmpty()) {
                        loaded = false
                        onLoadFinished()
                        return
                    }
                    Collections.sort(bean.node_list, nodeComparator)
                    for (node in bean.node_list) {

                        // Unlike the maintain-list branch, an empty sn is not excluded here.
                        // node.sn is both the dedup key and the shown SN, and devType is always
                        // "mesh".
                        if (node.status != 1 && !node.mode.equals("--")) {

                            var sns: ArrayList<String>? = snsByMode[node.mode]
                            if (sns == null) {
                                sns = arrayListOf()
                                sns.add(node.sn)
                                offlineList.add(OfflineDevice(node.name, node.mode,
                                    node.sn, "mesh"))
                            } else {
                                if (!sns.contains(node.sn)) {
                                    sns.add(node.sn)
                                    offlineList.add(OfflineDevice(node.name, node.mode,
                                        node.sn, "mesh"))
                                }
                            }
                            snsByMode[node.mode] = sns
                        }
                    }
                    showOfflineSummary()
                }

                override fun onFailure(flag: Int) {

                    loaded = false
                    onLoadFinished()
                }

            })
        }
    }

    /**
     * Builds one line per mode from the offline_check_single_model string, with the mode and its
     * sn count, joined by newlines. For example, {A: [X, Y], B: [Z]} gives two lines with counts 2
     * and 1. HashMap sets the order of the lines.
     */
    @SuppressLint("StringFormatMatches")
    fun showOfflineSummary() {
        var text: String = ""
        snsByMode.keys.forEach {

            text = if (text.isEmpty()) {
                getString(R.string.offline_check_single_model, it, snsByMode[it]?.size)
            } else {
                "$text\n${getString(R.string.offline_check_single_model, it,
                    snsByMode[it]?.size)}"
            }
        }
        // Only labelOne is made visible here, though labelTwo gets the same text.
        binding.labelOne.setText(text)
        binding.labelOne.visibility = View.VISIBLE
        binding.labelTwo.setText(text)

        // Re-sorts the rows by their shown SN, so the summary and the list are finished before the
        // sections are revealed.
        offlineList.sortWith(Comparator(SnComparator))
        adapter.setNewData(offlineList)
        // loaded is still true here. If no entry passed the filter, the text is empty and the
        // result sections are still shown.
        onLoadFinished()
    }


    /**
     * Binds each row's name, mode and SN, and shows "--" when the SN is empty.
     */
    class Adapter : BaseQuickAdapter<OfflineDevice, BaseViewHolder>(R.layout.item_reminder_offline) {

        override fun convert(helper: BaseViewHolder, item: OfflineDevice) {

            helper.setText(R.id.tv_name, item.devName)
                .setText(R.id.tv_mode, item.mode)
                .setText(R.id.tv_sn, "SN:${if (TextUtils.isEmpty(item.sn)) "--" else item.sn}")

            // Loads the image URL for the mode, or for "" when mode is null. The icon chosen from
            // mode and devType is used as both placeholder and error image.
            Glide.with(mContext)
                .load(RenrorexApplication.getInstance()?.getDeviceImageUrl(item.mode ?: ""))
                .placeholder(ViewUtils.getDeviceIcon(item.mode, item.devType))
                .error(ViewUtils.getDeviceIcon(item.mode, item.devType))
                .into(helper.getView<ImageView>(R.id.iv_icon))
        }

    }

    /**
     * sn holds localSn for maintain-list rows and node.sn for mesh rows.
     */
    class OfflineDevice(val devName: String?, val mode: String?, val sn: String?, val devType: String?)


    /**
     * Compares the SN text. A null sn becomes the string "null" through toString and sorts as that
     * text.
     */
    private object SnComparator : Function2<OfflineDevice, OfflineDevice, Int> {

        override fun invoke(o1: OfflineDevice, o2: OfflineDevice): Int {
            return o1.sn.toString().compareTo(o2.sn.toString())
        }

    }
}
