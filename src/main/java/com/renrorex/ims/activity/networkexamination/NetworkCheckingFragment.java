/*
 * Shows a sectioned checklist of network checks, each row with a status, and turns polled check
 * results into row states. loadData builds fourteen rows (three headers and eleven check items)
 * and a parallel list of fourteen status codes indexed by adapter position. The adapter reads that
 * list whenever it binds an item row. The host activity drives the fragment: resetChecks clears
 * every status before a run, updateResults fills rows as results arrive, and markUnfinished marks
 * whatever is still unchecked as timed out. A row keeps the first status other than unchecked that
 * it receives, until the next reset.
 */
package com.renrorex.ims.activity.networkexamination;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.network.bean.NetworkCheckSection;
import com.renrorex.ims.network.bean.response.NetworkExaminationBean;
import com.renrorex.ims.widget.LittlePointScaleView;
import com.renrorex.ims.widget.RotateImageView;

import java.util.ArrayList;
import java.util.List;

public class NetworkCheckingFragment extends BasePresenterFragment {

    @BindView(R.id.check_list)
    RecyclerView checkList;
    @BindView(R.id.little_point)
    LittlePointScaleView littlePoint;
    /**
     * Holds the binding made in onCreateView. onDestroyView releases it, which also sets checkList
     * and littlePoint back to null.
     */
    Unbinder unbinder4;

    /**
     * Status codes stored per row: -2 timeout, -1 failed, 0 not yet known, 1 passed. Each is a
     * compile-time constant, so the adapter can use them as switch labels. updateResults also
     * compares against a literal 0 for unchecked and uses -3, outside this range, to mean "not yet
     * received".
     */
    private final int statusTimeout = -2;
    private final int statusAbnormal = -1;
    private final int statusUnchecked = 0;
    private final int statusNormal = 1;

    /**
     * Holds one status per adapter position, headers included, so it must stay the same length
     * (14) as sections. Index 12 is the merged row for check types 10 and 11, and index 13 is the
     * merged row for types 12 and 13.
     */
    private List<Integer> statuses;
    private CheckingAdapter adapter;
    private List<NetworkCheckSection> sections;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_network_checking;
    }

    @Override
    public void loadData() {
        // Filled before the adapter is attached, because binding an item row reads statuses at
        // that row's position.
        statuses = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            statuses.add(statusUnchecked);
        }

        // This row order fixes the mapping used by updateResults: headers sit at 0, 4 and 11, and
        // check items at 1–3, 5–10 and 12–13.
        sections = new ArrayList<>();
        sections.add(new NetworkCheckSection(true, getString(R.string.check_title_guest_router)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_router_powered)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_router_connect_to_upper)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_router_connect_internet)));
        sections.add(new NetworkCheckSection(true, getString(R.string.check_title_wan_port)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_router_get_ip)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_router_ping_default_gw)));

        sections.add(new NetworkCheckSection(getString(R.string.check_item_dns)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_tcp_connection_baidu)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_udp_connection)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_router_connect_web)));

        sections.add(new NetworkCheckSection(true, getString(R.string.check_title_wireless)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_repeater_connected)));
        sections.add(new NetworkCheckSection(getString(R.string.check_item_cable_port)));

        checkList.setLayoutManager(new LinearLayoutManager(context));
        checkList.setHasFixedSize(true);
        adapter = new CheckingAdapter(sections);
        checkList.setAdapter(adapter);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder4 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Animations are cancelled before unbind, because unbinding sets littlePoint to null.
        if (littlePoint != null)
            littlePoint.cancelAnimations();
        unbinder4.unbind();
        super.onDestroyView();
    }

    /**
     * Restarts the progress animation, sets all fourteen statuses back to unchecked and gives the
     * section list to the adapter again so every row is rebound. Clearing the statuses lets the
     * next run's results overwrite the previous ones.
     */
    public void resetChecks() {
        if (littlePoint != null)
            littlePoint.startAnimations();
        for (int i = 0; i < 14; i++) {
            statuses.set(i, statusUnchecked);
        }
        adapter.replaceData(sections);
    }

    /**
     * Maps each result's check_type to a row and writes its status only when the row is still
     * unchecked and the new value is not unchecked. Types below 4 go to the row with the same
     * index, types 4–9 go one row later, types 10 and 11 combine into row 12, and types 12 and
     * above combine into row 13. A null list is ignored, and a negative type makes statuses.get
     * throw.
     */
    protected void updateResults(List<NetworkExaminationBean.CheckResultBean> results) {
        if (results == null)
            return;
        // Check types 10/11 and 12/13 are each merged into a single row
        int result2C = -3;
        int result2L = -3;
        int result2DNS = -3;
        int result2TCP = -3;
        for (int i = 0; i < results.size(); i++) {
            NetworkExaminationBean.CheckResultBean result = results.get(i);
            int type = result.getCheck_type();
            int value = result.getResult();

            // Type 12 fills the first half of the pair, and any higher type is stored as the
            // second half.
            if (type >= 12) {
                if (type == 12) {
                    result2C = value;
                } else {
                    result2L = value;
                }
                if (result2C == -3 || result2L == -3)
                    continue;
                // Precedence when combining: failed beats timeout, and passed needs both halves
                // passed. For example, 12 → 1 with 13 → -2 gives -2, while 1 with 0 stays 0 and is
                // skipped by the next check.
                value = statusUnchecked;
                if (result2C == statusAbnormal || result2L == statusAbnormal) {
                    value = statusAbnormal;
                } else if (result2C == statusTimeout || result2L == statusTimeout) {
                    value = statusTimeout;
                } else if (result2C == statusNormal && result2L == statusNormal) {
                    value = statusNormal;
                }
                if (statuses.get(13) != 0 || value == 0)
                    continue;
                statuses.set(13, value);
                adapter.refreshNotifyItemChanged(13);
            } else if (type >= 10) {
                if (type == 10) {
                    result2DNS = value;
                } else {
                    result2TCP = value;
                }
                if (result2DNS == -3 || result2TCP == -3)
                    continue;
                value = statusUnchecked;
                if (result2DNS == statusAbnormal || result2TCP == statusAbnormal) {
                    value = statusAbnormal;
                } else if (result2DNS == statusTimeout || result2TCP == statusTimeout) {
                    value = statusTimeout;
                } else if (result2DNS == statusNormal && result2TCP == statusNormal) {
                    value = statusNormal;
                }
                if (statuses.get(12) != 0 || value == 0)
                    continue;
                statuses.set(12, value);
                adapter.refreshNotifyItemChanged(12);
            } else if (type >= 4) {
                if (value == statusUnchecked || statuses.get(type + 1) != 0)
                    continue;
                statuses.set(type + 1, value);
                adapter.refreshNotifyItemChanged(type + 1);
            } else if (value != statusUnchecked && statuses.get(type) == 0) {
                statuses.set(type, value);
                adapter.refreshNotifyItemChanged(type);
            }
        }
    }

    /**
     * Stops the animation and turns every row still unchecked into timeout, header positions
     * included. Item rows then show the timeout text, and later results can no longer change them.
     */
    public void markUnfinished() {
        if (littlePoint != null)
            littlePoint.cancelAnimations();
        for (int i = 0; i < statuses.size(); i++) {
            if (statuses.get(i) != 0)
                continue;
            statuses.set(i, statusTimeout);
            adapter.refreshNotifyItemChanged(i);
        }
    }

    /**
     * Binds header rows from item.header. Item rows get item.t plus the status stored at the row's
     * adapter position.
     */
    private class CheckingAdapter extends BaseSectionQuickAdapter<NetworkCheckSection, BaseViewHolder> {

        public CheckingAdapter(List<NetworkCheckSection> data) {
            super(R.layout.item_check_list_content, R.layout.item_check_list_head, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, NetworkCheckSection item) {
            helper.setText(R.id.item_head_title, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, NetworkCheckSection item) {
            helper.setText(R.id.item_content_title, item.t);

            RotateImageView icon = helper.getView(R.id.icon_item_content);
            // Uses the adapter position because statuses is indexed the same way as sections,
            // headers included.
            int status = statuses.get(helper.getAdapterPosition());
            switch (status) {
                case statusAbnormal:
                    icon.setVisibility(View.GONE);
                    helper.setText(R.id.item_content_status, R.string.check_status_failed)
                            .setTextColor(R.id.item_content_status, getResources().getColor(R.color.color_text_warning));
                    break;
                case statusNormal:
                    icon.setVisibility(View.GONE);
                    helper.setText(R.id.item_content_status, R.string.check_status_pass)
                            .setTextColor(R.id.item_content_status, getResources().getColor(R.color.color_text_common));
                    break;
                // Shows the spinner icon and clears the status text only when an earlier status
                // had hidden the icon, so a row already showing the icon is left untouched.
                case statusUnchecked:
                    if (icon.getVisibility() == View.GONE) {
                        icon.setVisibility(View.VISIBLE);
                        helper.setText(R.id.item_content_status, "");
                    }
                    break;
                case statusTimeout:
                    icon.setVisibility(View.GONE);
                    helper.setText(R.id.item_content_status, R.string.check_status_timeout)
                            .setTextColor(R.id.item_content_status, getResources().getColor(R.color.color_text_common));
                    break;
                // A code outside the four constants leaves the row's views as they were last
                // bound.
                default:
                    break;
            }
        }
    }

}
