/*
 * Shows the Wi-Fi networks that a search run by the presenter finds for the host activity's serial
 * number, and lets the user filter them by name, pick one, or open a detail sheet. loadData
 * attaches the adapter and starts the first search. Results arrive in showWifiResult, which
 * replaces the full list, sorts it, switches the panels and reapplies the last filter. filterWifis
 * hands the adapter a filtered copy, so the full list stays the source for every later filter. The
 * host must be a ClientModeActivity, since the code casts its activity to that type in several
 * places.
 */
package com.renrorex.ims.activity.router.bridge.workmode

import app.clientmode.SearchWifiPresenter
import app.clientmode.WifiSearchView
import app.ui.binding.AnimatedListBinding
import app.ui.binding.DetailInfoBinding
import util.authLabelOrSelf
import util.cipherLabelOrSelf
import util.defaultIfEmpty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renrorex.ims.R
import com.renrorex.ims.base.BasePresenterFragment
import com.renrorex.ims.network.bean.SearchWifiResp
import com.renrorex.ims.network.bean.SearchWifiResp.SearchWifiInfo

class FragmentClientSignal : BasePresenterFragment<SearchWifiPresenter>(), WifiSearchView {

    private lateinit var mBinding: AnimatedListBinding
    /**
     * Created in loadData; bindListeners and filterWifis use it, so they must run after loadData.
     */
    private lateinit var mAdapter: SignalAdapter
    /**
     * Full sorted result of the last search. The adapter holds this list at first; the first
     * filterWifis call gives it a separate filtered copy instead.
     */
    private var wifis: MutableList<SearchWifiInfo> = ArrayList()
    /**
     * Last filter text, reapplied after each new result; empty means every network is shown.
     */
    private var searchText = ""
    /**
     * Time of the last accepted detail open, used for the 500 ms guard in showWifiDetail.
     */
    private var lastClickTime: Long = 0

    override fun createPresenter(): SearchWifiPresenter {
        return SearchWifiPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_client_signal
    }

    /**
     * The adapter is set up before bindListeners because bindListeners registers the child click
     * listener on mAdapter.
     */
    override fun loadData() {
        mAdapter = SignalAdapter(wifis)
        mBinding.itemList.adapter = mAdapter
        mBinding.itemList.layoutManager = LinearLayoutManager(mContext)
        // fourthPanel stays visible while a search runs and is hidden again by showWifiResult or
        // onStartFailed.
        mBinding.fourthPanel.visibility = View.VISIBLE
        presenter.startSearch((activity as ClientModeActivity).sn)
        bindListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view from super is discarded; the binding's root becomes the fragment view, and
        // mBinding is set only here.
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = AnimatedListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * The code is ignored; the current list and panels other than fourthPanel stay as they were.
     */
    override fun onStartFailed(code: Int) {
        mBinding.fourthPanel.visibility = View.GONE
    }

    override fun showWifiResult(data: SearchWifiResp?) {
        mBinding.fourthPanel.visibility = View.GONE
        // With null data or a null or empty wifis field, the list stays empty after the clear.
        wifis.clear()
        if (data != null && !data.wifis.isNullOrEmpty()) {
            wifis.addAll(data.wifis!!)
        }
        wifis.sortWith(SignalComparator)
        (activity as ClientModeActivity).setBottomPanelVisible(wifis.size > 0)
        // secondPanel shows only when no network was found and thirdPanel only when at least one
        // was, so exactly one of the two is visible.
        mBinding.secondPanel.visibility = if (wifis.size > 0) View.GONE else View.VISIBLE
        mBinding.thirdPanel.visibility = if (wifis.size > 0) View.VISIBLE else View.GONE
        // Reapplies the stored text, so a filter typed before a refresh still holds for the new
        // results.
        filterWifis(searchText)
    }

    /**
     * Matches are case-insensitive substrings of the ssid, so "home" matches "MyHOME-5G". A null
     * ssid matches only when the filter is empty. statusText replaces the list whenever nothing
     * matches, even if the search found networks.
     */
    fun filterWifis(str: String) {
        searchText = str
        val list = ArrayList<SearchWifiInfo>()
        wifis.forEach { ssid ->
            if (searchText.isEmpty() || ssid.ssid?.contains(searchText, true) == true) {
                list.add(ssid)
            }
        }
        mAdapter.setNewData(list)
        if (list.isEmpty()) {
            mBinding.statusText.visibility = View.VISIBLE
            mBinding.itemList.visibility = View.GONE
        } else {
            mBinding.statusText.visibility = View.GONE
            mBinding.itemList.visibility = View.VISIBLE
        }
    }

    inner class SignalAdapter(data: MutableList<SearchWifiInfo>) :
        BaseQuickAdapter<SearchWifiInfo, BaseViewHolder>(R.layout.item_signal, data) {

        // Icon by signal strength, with a separate variant for encrypted networks
        private fun getSignalIcon(signal: Int?, encrypted: Boolean?): Int {
            // Three bands: -60 dBm or stronger, -75 to -61, and weaker than -75. For example, -70
            // picks the middle icon pair. An encrypted network gets the other icon of each pair.
            return when {
                // A missing signal uses the same icons as the weakest band.
                signal == null -> if (encrypted == true) 2131624806 else 2131624805
                signal >= -60 -> if (encrypted == true) 2131624804 else 2131624803
                signal >= -75 -> if (encrypted == true) 2131624808 else 2131624807
                else -> if (encrypted == true) 2131624806 else 2131624805
            }
        }

        /**
         * radio 0 is labelled 2.4G and any other value 5G. Any encrypt value other than "NONE",
         * null included, counts as encrypted. text3 and image1 become child click targets handled
         * in bindListeners.
         */
        override fun convert(helper: BaseViewHolder, item: SearchWifiInfo) {
            helper.setText(R.id.text2, item.ssid)
                .setText(
                    2131299735,
                    if (item.radio == 0) R.string.wifi_frequency_2_4G else R.string.wifi_frequency_5G
                )
                .addOnClickListener(R.id.text3)
                .setImageResource(
                    2131297687, getSignalIcon(item.signal, item.encrypt != "NONE")
                )
                .addOnClickListener(R.id.image1)
        }

    }

    private fun bindListeners() {
        // Both action buttons share this listener: it shows fourthPanel, hides the host's bottom
        // panel, starts a new search and then calls clickNextButton.
        val onClickListener = View.OnClickListener { v: View? ->
            mBinding.fourthPanel.visibility = View.VISIBLE
            val act = activity as ClientModeActivity
            act.setBottomPanelVisible(false)
            presenter.startSearch(act.sn)
            act.clickNextButton()
        }
        mBinding.actionButtonOne.setOnClickListener(onClickListener)
        mBinding.actionButtonTwo.setOnClickListener(onClickListener)
        // i indexes the adapter's data, which is the filtered list, not wifis.
        mAdapter.setOnItemChildClickListener { ad: BaseQuickAdapter<*, *>, v: View, i: Int ->
            when (v.id) {
                R.id.text3 -> {
                    val info = ad.data[i] as SearchWifiInfo
                    (activity as ClientModeActivity).onWifiSelected(info)
                }

                R.id.image1 -> {
                    val info = ad.data[i] as SearchWifiInfo
                    showWifiDetail(info)
                }
            }
        }
    }

    private fun showWifiDetail(item: SearchWifiInfo?) {
        val currentTime = System.currentTimeMillis()
        // A tap within 500 ms of the last accepted one is dropped. For example, a tap at 1300 ms
        // after one at 1000 ms does nothing.
        if (currentTime - lastClickTime < 500) {
            return
        }
        lastClickTime = currentTime
        // lastClickTime is already updated, so a null item still starts the 500 ms guard.
        item ?: return
        val dialog = BottomSheetDialog(mContext, R.style.DialogTheme2)
        val dialogBinding = DetailInfoBinding.inflate(LayoutInflater.from(mContext))
        dialogBinding.text9.text = defaultIfEmpty(item.ssid, "--")
        dialogBinding.text5.text = defaultIfEmpty(item.mac, "--")
        dialogBinding.text11.text = defaultIfEmpty(item.signal.toString() + "dBm", "--")
        // Channel 0 is shown as the automatic label instead of a number.
        dialogBinding.text1.text = if (item.channel == 0) {
            getString(R.string.auto)
        } else {
            defaultIfEmpty(item.channel.toString(), "--")
        }
        dialogBinding.text7.text = defaultIfEmpty(authLabelOrSelf(item.encrypt, mContext), "--")
        // An open network hides both text4 and text3. Otherwise text3 shows the cipher label from
        // security.
        if (item.encrypt == "NONE") {
            dialogBinding.text4.visibility = View.GONE
            dialogBinding.text3.visibility = View.GONE
        } else {
            dialogBinding.text3.text =
                defaultIfEmpty(cipherLabelOrSelf(item.security, mContext), "--")
        }
        dialogBinding.closeButton.setOnClickListener { v: View ->
            dialog.dismiss()
        }
        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }

}
