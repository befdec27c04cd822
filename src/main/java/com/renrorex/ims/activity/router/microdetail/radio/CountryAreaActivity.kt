/*
 * Shows a searchable list of country or area entries taken from a channel list passed in the
 * launching intent, and returns the chosen entry's country code as the activity result.
 * initActivity reads the extras, sorts the channels by country code and builds the countries list,
 * and records the area name of the currently selected country in selectedArea. filterCountries
 * rebuilds the visible list from countries and searchText whenever the search text changes or is
 * cleared. CountryAdapter compares each row's name with selectedArea to decide which row is
 * checked.
 */
package com.renrorex.ims.activity.router.microdetail.radio

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SearchListBinding
import app.util.PinyinUtils
import app.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrorex.ims.R
import com.renrorex.ims.base.BaseActivity
import com.renrorex.ims.base.BasePresenter
import com.renrorex.ims.network.bean.RadioChannelBean
import java.util.Locale

class CountryAreaActivity : BaseActivity<BasePresenter<*>>() {

    private val binding by lazy { SearchListBinding.inflate(layoutInflater) }

    private var adapter: CountryAdapter? = null
    /**
     * Holds an area name, not a code. It stays empty when no channel code equals the incoming
     * country, and the last matching channel wins if several match.
     */
    var selectedArea = ""
        private set
    /**
     * Full unfiltered list, filled once in initActivity. filterCountries only reads it.
     */
    private var countries: ArrayList<ListBean> = ArrayList()
    private var searchText = ""

    override fun createPresenter(): BasePresenter<*>? = null

    override fun getContentViewResId(): Int = R.layout.activity_country_area

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_current_show, R.anim.anim_right_out)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.anim_left_in, R.anim.anim_current_show)
        setColor(R.color.colorPrimary)
        setContentView(binding.root)

        intent.extras?.let { bundle ->
            val isAp = bundle.getBoolean("is_ap")
            val isGlobal = bundle.getBoolean("is_global")
            binding.text2.text = getString(if (isGlobal) R.string.global else R.string.country_area)
            // A missing extra becomes the literal string "null" through toString(), so normally no
            // channel matches and selectedArea stays empty.
            val country = bundle.getString("country").toString()

            if (isAp) {
                // AP设备通道
                val channels = bundle.getSerializable("list_ap") as ArrayList<RadioChannelBean.ChannelInfo>
                if (channels.isNotEmpty()) {
                    // Sorts the passed-in list in place with a case-insensitive comparison of
                    // country codes, so rows are ordered by code rather than by displayed name.
                    channels.sortWith(ChannelInfoComparator)
                    channels.forEach { channel ->
                        if (channel.country_code == country) {
                            selectedArea = channel.area
                        }
                        // The "all" entry, in any letter case, is left out of the list. The match
                        // check above still runs first, so it can still set selectedArea.
                        if (!channel.country_code.equals("all", true)) {
                            // Only in this branch can an entry be disabled: a code of "-1" gives
                            // isEnabled false.
                            countries.add(
                                ListBean(
                                    channel.country_code,
                                    channel.area,
                                    PinyinUtils.toPinyin(channel.area),
                                    channel.country_code != "-1"
                                )
                            )
                        }
                    }
                }
            } else {
                // 非AP设备通道
                val channels = bundle.getSerializable("list_v7") as ArrayList<RadioChannelBean.BandwidthChannel>
                if (channels.isNotEmpty()) {
                    channels.sortWith(BandwidthChannelComparator)
                    channels.forEach { channel ->
                        if (channel.country_code == country) {
                            selectedArea = channel.area
                        }
                        if (!channel.country_code.equals("all", true)) {
                            // Entries from this branch are always enabled, so search never hides
                            // them for that reason.
                            countries.add(
                                ListBean(
                                    channel.country_code,
                                    channel.area,
                                    PinyinUtils.toPinyin(channel.area),
                                    true
                                )
                            )
                        }
                    }
                }
            }
        }

        // 初始化适配器
        adapter = CountryAdapter()
        binding.listView.layoutManager = LinearLayoutManager(mContext)
        adapter?.bindToRecyclerView(binding.listView)

        // Runs after the adapter is bound so the first display shows every entry, because
        // searchText is still empty.
        filterCountries()
        bindListeners()
    }

    private fun bindListeners() {
        // 列表项点击事件
        adapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as ListBean
            val returnIntent = Intent()
            // Sends the code back under the same "country" key it was read from.
            returnIntent.putExtra("country", data.countryCode)
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        // 搜索框文本变化监听
        binding.searchInput.setTextChangeListener { text ->
            searchText = text.toString()
            filterCountries()
        }

        // 搜索框焦点变化监听
        binding.searchInput.setFocusChangeListener { hasFocus ->
            if (hasFocus) {
                // The clear button only appears here and is hidden again only by its own click
                // handler.
                binding.text4.visibility = View.VISIBLE
            }
        }

        // 返回按钮
        binding.text1.setOnClickListener { onBackPressed() }

        // 清除搜索文本
        binding.text4.setOnClickListener {
            binding.text4.visibility = View.GONE
            searchText = ""
            binding.searchInput.setText(searchText)
            ViewUtils.hideKeyboard(this, binding.searchInput)
            filterCountries()
        }
    }

    fun filterCountries() {
        val filteredList = mutableListOf<ListBean>()
        countries.forEach { country ->
            if (TextUtils.isEmpty(searchText)) {
                filteredList.add(country)
            } else {
                // Matches a substring of either the name or its PinyinUtils.toPinyin form. Both
                // sides are lowercased with the default locale.
                if (country.name.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault())) ||
                    country.namePy.lowercase(Locale.getDefault()).contains(searchText.lowercase(Locale.getDefault()))
                ) {
                    if (country.isEnabled) {
                        filteredList.add(country)
                    }
                }
            }
        }

        // On an empty result, the adapter keeps its previous data and the list is simply hidden
        // behind the text3 message.
        if (filteredList.isEmpty()) {
            binding.text3.visibility = View.VISIBLE
            binding.listView.visibility = View.GONE
        } else {
            binding.text3.visibility = View.GONE
            binding.listView.visibility = View.VISIBLE
            adapter?.setNewData(filteredList)
        }
    }

    private object ChannelInfoComparator : Comparator<RadioChannelBean.ChannelInfo> {
        override fun compare(a: RadioChannelBean.ChannelInfo, b: RadioChannelBean.ChannelInfo): Int {
            // Passing true makes "us" and "US" compare equal, so their relative order comes from
            // the stable sort.
            return a.country_code.compareTo(b.country_code, true)
        }
    }

    private object BandwidthChannelComparator : Comparator<RadioChannelBean.BandwidthChannel> {
        override fun compare(a: RadioChannelBean.BandwidthChannel, b: RadioChannelBean.BandwidthChannel): Int {
            return a.country_code.compareTo(b.country_code, true)
        }
    }

    inner class CountryAdapter : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_check) {
        override fun convert(helper: BaseViewHolder, item: ListBean) {
            // Selection is matched by area name. Two entries that share a name would both show as
            // checked.
            val selected = TextUtils.equals(item.name, selectedArea)
            helper.setChecked(R.id.checkbox, selected)
                .setTextColor(R.id.text1, resources.getColor( if (selected) R.color.color000000 else R.color.color666666))
                .setText(R.id.text1, item.name)
                .setGone(R.id.text2, false)
        }
    }

    /**
     * isEnabled only affects search filtering. It does not disable clicks on the row.
     */
    class ListBean(
        val countryCode: String,
        val name: String,
        val namePy: String,
        val isEnabled: Boolean
    )
}
