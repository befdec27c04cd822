/*
 * Lets the user pick VLAN IDs from a sorted, checkable list and returns the picks to the calling
 * screen. The full list and the prior picks arrive as Intent extras. The picks live in the shared
 * list choiceVlanIds, which is changed by single checkbox taps and by drag gestures that
 * MoveChoiceRecyclerView reports to Adapter.moveItem. After every change, the save button's
 * enabled state is recomputed. Saving returns the picks in list order under the same
 * "choiceVlanIdList" extra with RESULT_OK.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import log.Logger;

public class VlanIdChoiceActivity extends BaseActivity {

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv)
    MoveChoiceRecyclerView rv;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Every VLAN ID shown as a row, taken from the "vlanIdList" extra and sorted in place before
     * display.
     */
    private List<Integer> vlanIds;
    /**
     * The current picks, shared by the tap listener, the drag handler, row binding and the save
     * result; it is non-null from initActivity onward.
     */
    private List<Integer> choiceVlanIds;
    private Adapter adapter;
    /**
     * True when NetworkHelper reports router mode, which keeps the save button disabled whatever
     * is picked.
     */
    private boolean restricted;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vlan_id_choice;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        vlanIds = (List<Integer>) getIntent().getSerializableExtra("vlanIdList");
        choiceVlanIds = (List<Integer>) getIntent().getSerializableExtra("choiceVlanIdList");

        // With no prior picks, an empty list is used so that the contains, add and size calls
        // below need no null checks.
        if (choiceVlanIds == null) {
            choiceVlanIds = new ArrayList<>();
        }

        restricted = NetworkHelper.getInstance().isRouterMode();
        tvTitle.setText(R.string.vlan_numbe);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(R.string.save);
        // This runs before the adapter exists and only reads choiceVlanIds, which the lines above
        // have already made non-null.
        updateMenuEnabled();

        adapter = new Adapter();
        rv.setAdapter(adapter);
        // Sorting mutates the list taken from the Intent, so rows and the saved result come out in
        // ascending order.
        Collections.sort(vlanIds);
        adapter.setNewData(vlanIds);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            Integer data = (Integer) baseQuickAdapter.getData().get(i);
            switch (view.getId()) {
                case R.id.checkbox:
                    CheckBox cb = (CheckBox) view;
                    // The contains checks keep choiceVlanIds free of duplicates when a tap repeats
                    // a state already recorded.
                    if (cb.isChecked() && !choiceVlanIds.contains(data)) {
                        choiceVlanIds.add(data);
                    } else if (!cb.isChecked() && choiceVlanIds.contains(data)) {
                        // Because data is an Integer, List.remove(Object) is chosen, so a tap on
                        // VLAN 10 removes the value 10 and not the element at index 10.
                        choiceVlanIds.remove(data);
                    }
                    updateMenuEnabled();
                    break;
            }
        });

        // Drag events over the list's left area go to moveItem, which checks or unchecks every row
        // the finger passes.
        rv.setmLeftAreaMoveListener(new MoveChoiceRecyclerView.LeftAreaMoveListener() {
            @Override
            public void onLeftAreaMove(int moveType, int posotion) {
                adapter.moveItem(moveType, posotion);
                updateMenuEnabled();
            }
        });
    }

    /**
     * Saving is allowed only outside router mode and with at most 100 picks; for example, picking
     * a 101st ID greys out the save button until one is removed.
     */
    private void updateMenuEnabled() {
        tvMenu.setEnabled(!restricted && choiceVlanIds.size() <= 100);
    }

    /**
     * Binds each VLAN ID to a checkbox whose checked state is read from the activity's
     * choiceVlanIds, so there is no per-row state to keep in sync.
     */
    public class Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        /**
         * The move type of the gesture in progress; -1 means no gesture has started yet.
         */
        private int lastMoveType = -1;
        /**
         * Whether the current drag adds rows to the picks (true) or removes them (false).
         */
        private boolean addMode = false; //表示是否处于选中状态

        public Adapter() {
            super(R.layout.item_vlan_id);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setText(R.id.checkbox, String.valueOf(item))
                    .setChecked(R.id.checkbox, isChecked(item));
            // Registering the checkbox as a child click routes taps to the item child click
            // listener set in initActivity.
            helper.addOnClickListener(R.id.checkbox);
        }

        /**
         * Walks the adapter's rows rather than choiceVlanIds, so the result follows row order and
         * leaves out any prior pick that is not in vlanIds.
         */
        public List<Integer> getSelectedVlanIds() {
            List<Integer> selectctVlanIds = new ArrayList<>();
            List<Integer> data = getData();
            for (int i = 0; i < data.size(); i++) {
                if (choiceVlanIds.contains(data.get(i))) {
                    selectctVlanIds.add(data.get(i));
                }
            }
            return selectctVlanIds;
        }

        public boolean isChecked(Integer vlanId) {
            Logger.log("isChecked=" + vlanId + "===" + choiceVlanIds);
            return choiceVlanIds != null && choiceVlanIds.contains(vlanId);
        }

        /**
         * moveType -1 ends a gesture. Types 0 and 1 apply the gesture's add or remove mode to the
         * row at position and ignore positions outside the data.
         */
        public void moveItem(int moveType, int position) {
            List<Integer> data = getData();
            switch (moveType) {
                case -1:
                    lastMoveType = moveType;
                    break;
                case 0:
                case 1:
                    if (position < data.size() && position >= 0) {
                        Integer curt = data.get(position);
                        int curtValue = data.get(position);

                        // The first event of a new gesture picks the mode from that row's state.
                        // Starting on an unchecked row makes the whole drag check rows; starting
                        // on a checked row makes it uncheck them.
                        if (lastMoveType != moveType) {
                            lastMoveType = moveType;
                            addMode = !choiceVlanIds.contains(curt);
                        }

                        if (addMode && !choiceVlanIds.contains(curt)) {
                            Logger.log("添加");
                            choiceVlanIds.add(curt);
                            notifyItemChanged(position);
                        } else if (!addMode && choiceVlanIds.contains(curt)) {
                            Logger.log("删除" + curtValue);
                            // curt is an Integer, so this removes the value; curtValue only feeds
                            // the log line.
                            choiceVlanIds.remove(curt);
                            notifyItemChanged(position);
                        }
                    }
                    break;
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                Intent intent = new Intent();
                // The list passed back is a fresh ArrayList from getSelectedVlanIds, which is why
                // the Serializable cast holds.
                intent.putExtra("choiceVlanIdList", (Serializable) adapter.getSelectedVlanIds());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

}
