/*
 * Shows a searchable list of time zone regions handed in by the caller and returns the entry the
 * user taps. initActivity reads the current region string and the full list from the intent,
 * builds the adapter, hooks up the tap and search listeners, fills the list once through
 * filterTimezones and scrolls to the current region. Each search change rebuilds the adapter's
 * data from the unchanged full list, while convert highlights any row whose region equals
 * selectedRegion.
 */
package com.renrorex.ims.activity.addproject.timezone;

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
import com.renrorex.ims.activity.addproject.ActivityPresenter;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.project.TimezoneInfo;
import com.renrorex.ims.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class TimezoneChoiceActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    private TimezoneAdapter adapter;
    private List<TimezoneInfo.TimeInfo> timezones;
    /**
     * Compared with TextUtils.equals, so if the intent lacks this extra it becomes null and no row
     * is checked or scrolled to.
     */
    private String selectedRegion = "";
    private String searchText = "";

    @Override
    public ActivityPresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_timezone_choice;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setColor(R.color.colorAccent);
        tvTitle.setText(R.string.project_timezone);
        selectedRegion = getIntent().getStringExtra("timezoneSelect");
        // The caller must supply this list, since filterTimezones iterates it directly; it stays
        // the unfiltered source for every search.
        timezones = (List<TimezoneInfo.TimeInfo>) getIntent().getSerializableExtra("timezoneList");
        adapter = new TimezoneAdapter(timezones);
        rv.setAdapter(adapter);
        adapter.bindToRecyclerView(rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current, possibly filtered data, so the returned
                // index is the row's place in the filtered list, not in the original one. The
                // result reuses the key timezoneSelect, but here it carries the TimeInfo object
                // rather than the region string that came in.
                TimezoneInfo.TimeInfo lang = (TimezoneInfo.TimeInfo) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("timezoneSelect", lang);
                intent.putExtra("index", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etSearch.setTextChangeListener(new ClearEditText.TextChangeListener() {
            @Override
            public void onTextChanged(String text) {
                searchText = text;
                filterTimezones();
            }
        });
        // Runs with an empty search, so the adapter gets a fresh copy of every entry before the
        // loop below searches it.
        filterTimezones();
        // 滚动到当前选中的时区
        for (int i = 0; i < adapter.getData().size(); i++) {
            TimezoneInfo.TimeInfo lang = adapter.getData().get(i);
            if (TextUtils.equals(lang.getRegion(), selectedRegion)) {
                rv.scrollToPosition(i);
                break;
            }
        }
    }



    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives the default canceled result.
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    protected class TimezoneAdapter extends BaseQuickAdapter<TimezoneInfo.TimeInfo, BaseViewHolder> {

        public TimezoneAdapter(List<TimezoneInfo.TimeInfo> data) {
            super(R.layout.rv_item_lang_choice, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TimezoneInfo.TimeInfo item) {
            // A row is checked and drawn in theme_blue only when its region equals selectedRegion;
            // the divider is always shown.
            helper.setChecked(R.id.rb_item, TextUtils.equals(item.getRegion(), selectedRegion))
                    .setTextColor(R.id.tv_item, getResources().getColor(TextUtils.equals(item.getRegion(), selectedRegion) ? R.color.theme_blue : R.color.list_text))
                    .setText(R.id.tv_item, item.getRegion())
                    .setGone(R.id.view_divider, false)
            ;
        }
    }

    private void filterTimezones() {
        List<TimezoneInfo.TimeInfo> filtered = new ArrayList<>();
        for (TimezoneInfo.TimeInfo tz : timezones) {
            // Case-insensitive substring match on the region, e.g. searching "TOK" keeps
            // "Asia/Tokyo" because both sides are lowercased.
            if (TextUtils.isEmpty(searchText) ||
                    tz.getRegion().toLowerCase().contains(searchText.toLowerCase())) {
                filtered.add(tz);
            }
        }
        // When nothing matches, the adapter keeps its previous data and only the list is hidden
        // behind the empty text, so no stale row can be tapped.
        if (filtered.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            adapter.setNewData(filtered);
        }
    }
}
