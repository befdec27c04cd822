/*
 * Shows a single-choice list of free VLANs fetched from the server and returns the chosen one to
 * the caller. The caller may pass a preselected conf id under choiceConfIdKey. The selection is
 * held only as that id, and each row is drawn checked when its conf id matches. Tapping a row's
 * radio button updates the id and redraws the list. Save then looks the id up in the loaded list
 * and returns the matching VLAN, or null, under choiceVlanKey with RESULT_OK.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.renrorex.ims.network.bean.router.FreeVlanConfigBean;
import com.renrorex.ims.network.retrofit.RequestManager;

import app.network.ApiObserver;

import java.util.List;

public class VlanChoiceActivity extends BaseActivity {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv)
    RecyclerView rv;


    private VlanChoiceAdapter adapter;
    /**
     * This is the list from the last successful load and stays null until it arrives;
     * getChoiceVlan treats null as no selection.
     */
    private List<FreeVlanConfigBean.Vlan> vlans;

    /**
     * -1 means nothing is chosen; any other value is matched against each VLAN's conf id.
     */
    private int choiceConfId;

    /**
     * These are the intent extra keys the caller uses to pass the preselected conf id in and to
     * read the chosen VLAN back.
     */
    public static String choiceConfIdKey = "choiceConfId";
    public static String choiceVlanKey = "choiceVLAN";


    @Override
    public BasePresenter createPresenter() {
        // There is no presenter; this activity makes its one request itself.
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.dhcp_vlan_choice;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra yields -1, which leaves nothing preselected.
        choiceConfId = intent.getIntExtra(choiceConfIdKey, -1);
        textTitle.setText(R.string.available_vlan);
        tvMenu.setText(R.string.save);
        tvMenu.setVisibility(View.VISIBLE);
        // Without a preselection, Save stays disabled until the user taps a row.
        if (choiceConfId == -1) {
            tvMenu.setEnabled(false);
        }

        // The adapter starts with no data, so the empty view and its tip show until the request
        // fills the list.
        adapter = new VlanChoiceAdapter(null);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_textview, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText(R.string.vlan_choice_empty_tips);
        adapter.setEmptyView(emptyView);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        bindItemChildClick();

        // This runs last because its callback writes into the adapter, which must already exist.
        loadFreeVlans();

    }

    /**
     * 加载可用的VLAN列表。
     */
    private void loadFreeVlans() {
        RequestManager.getInstance().getFreeVlan(new ApiObserver<FreeVlanConfigBean>() {
            @Override
            public void onSuccess(FreeVlanConfigBean data) {
                vlans = data.getVlan();
                // The same list reference feeds both the adapter and getChoiceVlan, so save looks
                // up exactly what is displayed.
                adapter.setNewData(vlans);
            }

            @Override
            public void onFailure(int errCode) {
            }
        });
    }

    private void bindItemChildClick() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rb_dhcp:
                        // Save is enabled on the first tap even when the activity opened without a
                        // preselection.
                        tvMenu.setEnabled(true);
                        FreeVlanConfigBean.Vlan vlan = VlanChoiceActivity.this.adapter.getData().get(position);
                        choiceConfId = vlan.getConfId();
                        // A full refresh is needed because the previously checked row must
                        // uncheck, and each row's checked state comes from choiceConfId in
                        // convert.
                        VlanChoiceActivity.this.adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_menu:
                Intent data = new Intent();
                // getChoiceVlan may return null, for example when the preselected id is not in the
                // loaded list, and the caller still gets RESULT_OK.
                data.putExtra(choiceVlanKey, getChoiceVlan());
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * This is a non-static inner class so that convert can read the activity's current
     * choiceConfId.
     */
    private class VlanChoiceAdapter extends BaseQuickAdapter<FreeVlanConfigBean.Vlan, BaseViewHolder> {


        public VlanChoiceAdapter(List<FreeVlanConfigBean.Vlan> data) {
            super(R.layout.router_dhcp_vlan_choice_item, data);
        }

        /**
         * Implement this method and use the helper to adapt the view to the given item.
         *
         * @param helper A fully initialized helper.
         * @param item   The item that needs to be displayed.
         */
        @Override
        protected void convert(BaseViewHolder helper, FreeVlanConfigBean.Vlan item) {
            // Registering the radio button as a child click routes taps to the listener set in
            // bindItemChildClick.
            helper.setText(R.id.rb_dhcp, item.getName())
                    .setChecked(R.id.rb_dhcp, item.getConfId() == choiceConfId)
                    .addOnClickListener(R.id.rb_dhcp);
        }
    }

    /**
     * A linear scan returns the first VLAN whose conf id matches; for example, id 5 among ids 3, 5
     * and 7 returns the second entry.
     */
    private FreeVlanConfigBean.Vlan getChoiceVlan() {
        if (choiceConfId != -1 && vlans != null) {
            for (int i = 0; i < vlans.size(); i++) {
                if (choiceConfId == vlans.get(i).getConfId()) {
                    return vlans.get(i);
                }
            }
        }
        return null;
    }

}
