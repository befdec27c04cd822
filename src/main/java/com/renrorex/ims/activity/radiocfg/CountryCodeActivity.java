/*
 * Country picker for radio settings. It lists the ChannelInfo entries passed in "countrylist" and
 * marks the one whose code matches the "country" extra. Tapping a row returns that entry's country
 * code under "country" with RESULT_OK and closes the screen. Entries whose code is "all", in any
 * case, are removed before display. Missing extras give an empty list with nothing marked.
 */
package com.renrorex.ims.activity.radiocfg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.RadioChannelBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class CountryCodeActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.country_list)
    RecyclerView countryList;
    private List<RadioChannelBean.ChannelInfo> countries;
    private String selectedCountry;
    private CountryAdapter adapter;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_country_code;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.select_country);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            countries = (List<RadioChannelBean.ChannelInfo>) bundle.getSerializable("countrylist");
            selectedCountry = bundle.getString("country");
        }
        if (countries == null) {
            countries = new ArrayList<>();
        }
        // Iterator.remove drops entries during the loop without a ConcurrentModificationException,
        // and Locale.US keeps the lower-casing from changing with the device language; each entry
        // needs a non-null country code.
        Iterator it = countries.iterator();
        while (it.hasNext()) {
            RadioChannelBean.ChannelInfo obj = (RadioChannelBean.ChannelInfo) it.next();
            if (obj.getCountry_code().toLowerCase(Locale.US).equals("all")) {
                it.remove();
            }
        }
        // The adapter is given this same filtered list, so the click position below indexes the
        // entry shown on that row.
        adapter = new CountryAdapter(countries);
        countryList.setLayoutManager(new LinearLayoutManager(mContext));
        countryList.setAdapter(adapter);
        bindItemClick();
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RadioChannelBean.ChannelInfo ch = countries.get(position);
                Intent intent = new Intent();
                // Only the code is returned, under the same "country" key the screen reads its
                // current selection from.
                intent.putExtra("country", ch.getCountry_code());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Each row hides the progress bar and shows the area name, with the selected icon visible only
     * on the entry whose code equals selectedCountry.
     */
    protected class CountryAdapter extends BaseQuickAdapter<RadioChannelBean.ChannelInfo, BaseViewHolder> {

        public CountryAdapter(List<RadioChannelBean.ChannelInfo> list) {
            super(R.layout.adapter_radio_channel, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RadioChannelBean.ChannelInfo item) {
            helper.setGone(R.id.pb, false)
                    .setText(R.id.text_channel, item.getArea())
                    .setImageResource(R.id.img_channel, R.drawable.selected)
                    .setVisible(R.id.img_channel, TextUtils.equals(item.getCountry_code(), selectedCountry));
        }
    }
}
