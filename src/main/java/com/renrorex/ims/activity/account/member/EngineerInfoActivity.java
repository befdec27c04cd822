/*
 * Shows a searchable list of engineers that arrives in the launching intent, in one of two modes
 * picked by an int extra. initActivity reads the mode and the list, sets the title and gives the
 * full list to EngineerInfoAdapter. Each text change in the search box runs filterEngineers over
 * that unchanged full list and pushes the result into the adapter. The mode is state shared with
 * the adapter, which reads it for every row to choose which fields to show, and tapping a row's
 * phone number opens the dialer with that number.
 */
package com.renrorex.ims.activity.account.member;

import app.util.ViewUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.account.member.MemberEngineerListResponse;
import com.renrorex.ims.widget.ProjectSearchView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EngineerInfoActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edit_search)
    ProjectSearchView editSearch;
    @BindView(R.id.rv_engineer_list)
    RecyclerView rvEngineerList;

    /**
     * Intent extra keys: callers put the mode int under EXTRA_TYPE and a Serializable List of
     * EngineerInfo under EXTRA_ENGINEER.
     */
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_ENGINEER = "engineer";

    /**
     * Mode from the intent. 0, which is also the default when the extra is absent, selects the
     * assistant title and any other value the other title; only the value 1 switches rows to the
     * join-time layout.
     */
    private int type;
    private EngineerInfoAdapter adapter;
    /**
     * The full, unfiltered list from the intent. Searches always filter this list and never the
     * adapter's current data, so deleting characters widens the results again.
     */
    private List<MemberEngineerListResponse.EngineerInfo> engineerList;
    private final int TYPE_ASSISTANT = 0;
    private final int TYPE_BE_ASSISTANT = 1;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_engineer_info;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        // Unchecked cast, so the extra must hold EngineerInfo items.
        engineerList = (List<MemberEngineerListResponse.EngineerInfo>) getIntent().getSerializableExtra(EXTRA_ENGINEER);
        textTitle.setText(type == 0 ? R.string.Member_assistant : R.string.Member_BE_assistant);

        adapter = new EngineerInfoAdapter(engineerList);
        // The adapter shows this in place of rows whenever its data is empty, for example when a
        // search matches nobody.
        View empty = LayoutInflater.from(mContext).inflate(R.layout.view_help_empty, null);
        adapter.setEmptyView(empty);

        rvEngineerList.setLayoutManager(new LinearLayoutManager(mContext));
        rvEngineerList.setAdapter(adapter);
        // Keeps the soft keyboard closed on entry even though the screen opens with a search box.
        ViewUtils.hideKeyboard(this);
        setClickListener();
    }

    private void setClickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_item_phone:
                        // position indexes the adapter's current data, which after a search is the
                        // filtered list, so the engineer in the tapped row is the one dialled.
                        MemberEngineerListResponse.EngineerInfo engineerInfo = (MemberEngineerListResponse.EngineerInfo) adapter.getData().get(position);

                        Intent intent = new Intent();
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        intent.setAction(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + engineerInfo.phonumber);
                        intent.setData(data);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Bound to the text-changed callback, so this runs on every keystroke despite its name,
     * including when the box is cleared. It does nothing while ViewUtils.isEmpty reports the full
     * list empty.
     */
    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (adapter != null && !ViewUtils.isEmpty(engineerList)) {
            adapter.setNewData(filterEngineers(engineerList, s.toString()));
        }
    }
    /**
     * Returns the input list itself for an empty key, which restores every row. Otherwise name and
     * company match case-insensitively and the phone number by plain substring, and the order of
     * the full list is kept. For example, key "AN" keeps an engineer named "Brian" or one whose
     * company is "Planet", and key "138" keeps any phone number containing "138".
     */
    private List<MemberEngineerListResponse.EngineerInfo> filterEngineers(List<MemberEngineerListResponse.EngineerInfo> engineers, String key) {
        if (TextUtils.isEmpty(key)) {
            return engineers;
        }

        // search matched engineer
        List<MemberEngineerListResponse.EngineerInfo> list = new ArrayList<>();
        for (MemberEngineerListResponse.EngineerInfo engineer : engineers) {
            if (engineer.name.toLowerCase().contains(key.toLowerCase())
                    || engineer.company.toLowerCase().contains(key.toLowerCase())
                    || engineer.phonumber.contains(key)) {
                list.add(engineer);
            }
        }
        return list;
    }

    /**
     * A non-static inner class, so each row can read the activity's type and call getString.
     */
    class EngineerInfoAdapter extends BaseQuickAdapter<MemberEngineerListResponse.EngineerInfo, BaseViewHolder> {
        /**
         * Pattern for the join date. formatDate builds a new SimpleDateFormat from it on every
         * call, using the device's default locale and time zone.
         */
        private String dateFormat = "yyyy.MM.dd";

        public EngineerInfoAdapter(List<MemberEngineerListResponse.EngineerInfo> data) {
            super(R.layout.item_engineer_info, data);
        }

        private String formatDate(long time) {
            SimpleDateFormat dateFormat = new SimpleDateFormat(this.dateFormat);
            Date date = new Date(time);
            return dateFormat.format(date);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberEngineerListResponse.EngineerInfo item) {
            StringBuilder stringBuilder = new StringBuilder();
            // invitetime is read as seconds and turned into milliseconds. The 1000L makes the
            // product long even if the field is an int, so 2,000,000,000 seconds gives
            // 2,000,000,000,000 ms instead of wrapping around.
            stringBuilder.append(getString(R.string.tv_join))
                    .append(formatDate(item.invitetime * 1000L));

            // Only type 1 shows the join time and hides all six device counts; any other type does
            // the reverse.
            boolean isBusinessEngineer = type == 1;
            // Router, switch, AP and mesh counts go through format strings with the count as
            // argument, while the NVR and CPE lines are built by concatenation. Registering
            // tv_item_phone as a child click target at the end is what routes its taps to the
            // listener set in setClickListener.
            helper.setText(R.id.item_engineerinfo_name_tv, item.name)
                    .setText(R.id.tv_item_phone, item.phonumber)
                    .setText(R.id.item_engineerinfo_workdate_tv, item.company)
                    .setText(R.id.item_engineerinfo_join_time_tv, stringBuilder.toString())
                    .setText(R.id.item_engineerinfo_routers_tv, getString(R.string.Member_routers_total, item.route))
                    .setText(R.id.item_engineerinfo_switches_tv, getString(R.string.Member_switches_total, item.switchNmu))
                    .setText(R.id.item_engineerinfo_aps_tv, getString(R.string.Member_devices_total, item.ap))
                    .setText(R.id.item_engineerinfo_mesh_tv, getString(R.string.mesh_total, item.mesh))
                    .setText(R.id.item_engineerinfo_nvr_tv, getString(R.string.nvr) + ": " + item.nvr)
                    .setText(R.id.item_engineerinfo_cpe_tv, "CPE: " + item.cpe)
                    .setGone(R.id.item_engineerinfo_join_time_tv, !isBusinessEngineer)

                    .setGone(R.id.item_engineerinfo_routers_tv, isBusinessEngineer)
                    .setGone(R.id.item_engineerinfo_switches_tv, isBusinessEngineer)
                    .setGone(R.id.item_engineerinfo_aps_tv, isBusinessEngineer)
                    .setGone(R.id.item_engineerinfo_mesh_tv, isBusinessEngineer)
                    .setGone(R.id.item_engineerinfo_nvr_tv, isBusinessEngineer)
                    .setGone(R.id.item_engineerinfo_cpe_tv, isBusinessEngineer)
                    .addOnClickListener(R.id.tv_item_phone)
                     ;

        }
    }

}
