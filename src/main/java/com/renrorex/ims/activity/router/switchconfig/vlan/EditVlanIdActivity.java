/*
 * Lists a switch's VLAN ids with swipe-to-delete and pull-to-refresh, and opens
 * CreateVlanIdActivity to add more. Every onResume, including the return from that add screen,
 * asks the presenter for the switch configuration, and showSwitchConfig replaces the list with the
 * sorted ids from the reply. onRefreshData serves both deletes and refreshes, so pendingAction
 * records which one was started and decides whether to drop one id locally or reload the
 * configuration. In router mode the add button does nothing.
 */
package com.renrorex.ims.activity.router.switchconfig.vlan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.switchconfig.SwitchConfigPresenter;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.RouterInfoBean;
import com.renrorex.ims.network.bean.router.SwitchConfigBean;
import com.renrorex.ims.network.bean.router.VlanAddDelBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.renrorex.ims.widget.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import contract.SwitchConfigView;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class EditVlanIdActivity extends BaseActivity<SwitchConfigPresenter> implements SwitchConfigView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.slide_recycler_view)
    SlideRecyclerView slideRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Which request the next onRefreshData answers; a null value, before any action, takes the
     * refresh branch.
     */
    private enum PendingAction {
        Refresh, Delete
    }

    /**
     * True in router mode, read once at start; it blocks only the add button.
     */
    private boolean readOnly;
    private int maxCount;

    private VlanIdAdapter vlanAdapter;

    private List<Integer> vlanIdList;
    private SwitchConfigBean switchConfig;
    private String keySn;

    /**
     * Despite the name, holds the VLAN id chosen for deletion, not its list position; saveData
     * sends it and onRefreshData removes it by value.
     */
    private int selectedIndex;

    private PendingAction pendingAction;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_vlan;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        readOnly = NetworkHelper.getInstance().isRouterMode();

        vlanIdList = (List<Integer>) getIntent().getSerializableExtra("editVlanIdList");
        switchConfig = (SwitchConfigBean) getIntent().getSerializableExtra("switchSetting");
        maxCount = getIntent().getIntExtra("max_count", -1);
        keySn = getIntent().getStringExtra("keySn");

        textTitle.setText(R.string.add_vlan);

        vlanAdapter = new VlanIdAdapter(vlanIdList);
        slideRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        slideRecyclerView.setAdapter(vlanAdapter);

        initListeners();
    }

    private void initListeners() {
        vlanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // The id, not the position, is kept so the later removal does not depend
                        // on list order.
                        selectedIndex = vlanIdList.get(position);

                        if (slideRecyclerView != null) {
                            slideRecyclerView.closeMenu();
                        }
                        pendingAction = PendingAction.Delete;

                        saveData();

                        break;
                    default:
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(2000) ends the spinner after two seconds at most, even if no reply
                // arrives.
                refreshLayout.finishRefresh(2000);

                pendingAction = PendingAction.Refresh;
                // Its completion is handled in onRefreshData, which then reloads the
                // configuration.
                presenter.updateDevice(keySn, "");
            }
        });
    }

    @OnClick({R.id.back, R.id.add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.add:
                if (readOnly) {
                    return;
                }

                // The add screen is refused once the list already holds the limit, e.g. 8 ids with
                // a limit of 8; -1 skips the check.
                if (maxCount != -1 && maxCount <= vlanIdList.size()) {
                    ToastUtils.showToast(getString(R.string.vlan_max_count, String.valueOf(maxCount)));

                    return;
                }

                Bundle bundle = new Bundle();
                // The current ids travel to the add screen so it can skip ids that already exist
                // and count them against the limit.
                bundle.putSerializable("editVlanIdList", (Serializable) vlanIdList);
                bundle.putInt("max_count", maxCount);
                bundle.putSerializable("switchSetting", switchConfig);
                bundle.putString("keySn", keySn);
                // No result is read back here; onResume reloads the configuration when this screen
                // returns to the front.
                toNextActivityForResult(CreateVlanIdActivity.class, bundle, 1000);
                break;
        }
    }

    private void saveData() {

        showSavingDialog();

        VlanAddDelBody addDelBody = new VlanAddDelBody();

        VlanAddDelBody.EditVlan vlanConfigBean = new VlanAddDelBody.EditVlan();
        vlanConfigBean.setAdd_vlan("");
        // A delete request carries one id in del_vlan and an empty add_vlan.
        vlanConfigBean.setDel_vlan(String.valueOf(selectedIndex));
        addDelBody.setVlan_config(vlanConfigBean);
        addDelBody.setSn(keySn);

        presenter.addOrDelVlan(addDelBody);
    }

    @Override
    public void onRequestDone() {

    }

    @Override
    public void onRefreshData() {
        // The delete branch updates the list locally instead of reloading it.
        if (pendingAction == PendingAction.Delete) {
            // selectedIndex holds the VLAN id, so remove by value
            vlanIdList.remove(Integer.valueOf(selectedIndex));

            vlanAdapter.setNewData(vlanIdList);

            hideDialog();
        } else {
            // Ends the pull spinner early if it is still shown, then reloads so the list reflects
            // the device.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }

            presenter.loadSwitchConfig(keySn);

            hideDialog();
        }
    }

    @Override
    public void showSwitchConfig(SwitchConfigBean bean) {
        switchConfig = bean;

        // The reply's list becomes the working list and is sorted in place, so later deletes and
        // the add screen use this same sorted object.
        vlanIdList = bean.resp_data.vlan_config;
        Collections.sort(vlanIdList);
        vlanAdapter.setNewData(vlanIdList);
    }

    @Override
    public void showRouterInfo(RouterInfoBean bean) {

    }

    @Override
    public SwitchConfigPresenter createPresenter() {
        return new SwitchConfigPresenter(this);
    }

    @Override
    public void onRequestFailed() {
        hideDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume keeps the list current after returning from
        // CreateVlanIdActivity.
        presenter.loadSwitchConfig(keySn);
    }

    private class VlanIdAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public VlanIdAdapter(List<Integer> data) {
            super(R.layout.item_vlan_id_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {

            // VLAN 1 never shows a delete button; every other row does, and its clicks go to the
            // item-child listener set in initListeners.
            helper.setText(R.id.tv_vlan_id, String.valueOf(item))
                    .setGone(R.id.btn_delete, item != 1)
                    .addOnClickListener(R.id.btn_delete);

        }
    }
}
