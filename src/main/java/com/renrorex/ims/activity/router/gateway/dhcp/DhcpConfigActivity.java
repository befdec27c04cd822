/*
 * Shows a device's DHCP server entries in a list, lets the user open one for editing, add a new
 * one, delete a type 0 entry or switch an entry on or off, and reports the save result.
 * initActivity reads the LAN ports and flags from the intent, attaches ConfigAdapter and shows a
 * skeleton. The presenter then calls onConfigLoaded, which fills the shared dhcpBeans list, sn,
 * local and maxVlan that every click handler and edit bundle reads. Delete and toggle go through
 * showActionDialog, which builds a DhcpModifyBody for presenter.saveDhcp, and the answer arrives
 * in onSaveResult or onRequestFailed. Each row shows text details in strategy mode, or otherwise
 * draws its LAN ports through a nested LanAdapter whose marker views are placed after layout.
 */
package com.renrorex.ims.activity.router.gateway.dhcp;

import kotlin.Unit;

import contract.DhcpEditView;

import dialog.DialogCustomView;
import dialog.PopupDialog;

import app.util.ViewUtils;


import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.router.DhcpBean;
import com.renrorex.ims.network.bean.router.DhcpConfigBean;
import com.renrorex.ims.network.bean.router.DhcpModifyBody;
import com.renrorex.ims.network.bean.router.IfStatus;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.SkeletonBuilder;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.ViewFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DhcpConfigActivity extends BaseActivity<DhcpEditPresenter> implements DhcpEditView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.dhcpConfigList)
    RecyclerView dhcpConfigList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;

    private SkeletonBuilder skeletonScreen;
    /**
     * Holds only ports whose name contains "LAN"; the edit bundles, every row's port strip and
     * getPortName all read this list.
     */
    private List<IfStatus.DevicePort> lanPorts = new ArrayList<>();
    /**
     * Null until the first onConfigLoaded; after that the same list object is cleared and
     * refilled, and it is both the adapter's data and the list passed to DhcpEditActivity.
     */
    private List<DhcpBean> dhcpBeans;
    private String sn;
    /**
     * Limit on entries with isBr0 0 that is checked before adding; maxVlan takes the server's
     * maxVlanConfig instead when that value is positive.
     */
    private final int defaultMaxVlan = 15;
    private int maxVlan = defaultMaxVlan;

    private ConfigAdapter adapter;

    /**
     * Starts from the intent extra and is overwritten from manage mode on each load; while true,
     * every row's switch is disabled.
     */
    private boolean local;
    private String devMode;
    /**
     * True while an action dialog is open, so that dispatchTouchEvent does not hide a revealed
     * delete button underneath it.
     */
    private boolean dialogShowing = false;
    /**
     * Selects between the two row layouts in ConfigAdapter, and decides whether toggling forces
     * the "user" dhcp type.
     */
    private boolean strategyEnabled = false;
    private boolean hasCapability;

    @Override
    public DhcpEditPresenter createPresenter() {
        return new DhcpEditPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dhcp_config;
    }

    @Override
    public void initActivity(@Nullable Bundle savedInstanceState) {
        this.setColor(R.color.f20);
        textTitle.setText(R.string.dhcp_server);

        // The ports extra must be present; only names containing "LAN" are kept, so "LAN1" is kept
        // and "WAN" is dropped.
        List<IfStatus.DevicePort> all = (List<IfStatus.DevicePort>) getIntent().getExtras().getSerializable("portData");
        strategyEnabled = getIntent().getBooleanExtra("strategyName", false);
        for (IfStatus.DevicePort port : all) {
            if (port.portName.contains("LAN")) {
                lanPorts.add(port);
            }
        }

        local = getIntent().getBooleanExtra("local", false);
        devMode = getIntent().getStringExtra("devMode");

        // dhcpBeans is still null at this point; rows appear only after onConfigLoaded calls
        // setNewData.
        adapter = new ConfigAdapter(dhcpBeans);
        dhcpConfigList.setAdapter(adapter);
        adapter.bindToRecyclerView(dhcpConfigList);
        dhcpConfigList.setLayoutManager(new LinearLayoutManager(mContext));
        // In router mode every row's switch is disabled by ConfigAdapter.
        this.hasCapability = NetworkHelper.getInstance().isRouterMode();

        this.bindAdapterListeners();
        // llAdd stays disabled from here until onConfigLoaded runs.
        this.showSkeletonView();
    }

    private void setupSkeleton(SkeletonBuilder builder) {
        builder.setLayoutId(R.layout.dhcp_item);
        builder.setItemCount(3);
        builder.setOnChildListener(DhcpConfigActivity.this::bindSkeletonView);
        builder.addIdFilter(ViewFilter.FilterType.IGNORE_SELF, R.id.ll_header, R.id.ll_address, R.id.ll_dhcp, R.id.dhcpConfigList, R.id.locationImage, R.id.tvCPE, R.id.bottomLayout);
    }

    /**
     * Called for each child of the skeleton; only the inner port list gets a nested horizontal
     * skeleton of three lan_item placeholders. The return type is what the Kotlin Unit callback
     * requires.
     */
    private Unit bindSkeletonView(View view) {
        if (view.getId() == R.id.dhcpConfigList){
            SkeletonBuilder builder = new SkeletonBuilder(mContext, view);
            builder.setLayoutId(R.layout.lan_item);
            builder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            builder.setItemCount(3);
            builder.setLayout(R.layout.dhcp_item);
            builder.show();
        }
        return null ;
    }

    private void bindAdapterListeners() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both areas open the editor for the tapped entry, passing its index together
                    // with the whole list and the ports.
                    case R.id.ll_dhcp:
                    case R.id.ll_address:
                        Bundle bundle = new Bundle();
                        bundle.putString("sn", sn);
                        bundle.putInt("step", 1);
                        bundle.putInt("index", position);
                        bundle.putSerializable("configAll", (Serializable) dhcpBeans);
                        bundle.putSerializable("portData", (Serializable) lanPorts);
                        bundle.putString("devMode", devMode);
                        bundle.putBoolean("local", local);
                        bundle.putBoolean("strategyName", strategyEnabled);
                        toNextActivity(DhcpEditActivity.class, bundle);
                        break;
                    // deleteBtn only has a listener on type 0 rows, so only those rows reach this
                    // case.
                    case R.id.deleteBtn:
                        showActionDialog(position, true, true);
                        break;
                    case R.id.toggleBtn:
                        // The switch has already flipped when this runs, so its current state goes
                        // to the dialog and the switch is then set back; later binds draw it from
                        // the bean's dhcpSrv.
                        ToggleButton toggle = (ToggleButton) adapter.getViewByPosition(position, R.id.toggleBtn);
                        showActionDialog(position, false, toggle.isChecked());
                        toggle.setChecked(!toggle.isChecked());
                        break;
                }
            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter1, View view, int position) {
                // Reveals the delete area only for type 0 entries, and reports the long click as
                // not consumed.
                DhcpBean oData = DhcpConfigActivity.this.dhcpBeans.get(position);
                if (oData.getType() == 0) {
                    DhcpConfigActivity.this.adapter.setDelete(position);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.back, R.id.llAdd, R.id.ll_add_dhcp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ll_add_dhcp:
            case R.id.llAdd:
                // Counts only entries with isBr0 0, so a br0 entry does not use up the limit; with
                // maxVlan 15 and 15 such entries, the add is refused with a warning.
                int dhcpNum = 0;
                if (!ViewUtils.isEmpty(dhcpBeans)) {
                    for (DhcpBean bean : dhcpBeans) {
                        if (bean.getIsBr0() == 0) {
                            dhcpNum += 1;
                        }
                    }
                }

                if (dhcpNum >= maxVlan) {
                    ToastUtils.showWarning(R.string.adddhcperror);
                    return;
                }

                // The add bundle carries the limit as "max" and, unlike the edit bundle, has no
                // index.
                Bundle bundle = new Bundle();
                bundle.putString("sn", sn);
                bundle.putInt("max", maxVlan);
                bundle.putBoolean("strategyName", strategyEnabled);
                bundle.putString("devMode", devMode);
                bundle.putSerializable("configAll", (Serializable) dhcpBeans);
                bundle.putSerializable("portData", (Serializable) lanPorts);
                toNextActivity(DhcpEditActivity.class, bundle);
                break;
        }
    }

    /**
     * 点击删除、禁用、启用显示的弹框
     *
     * @param position DHCP Server的index
     * @param showOP   true 显示删除弹框 false 显示禁用启用的弹框
     * @param isOpen   DHCP Server 要切换到的状态
     */
    private void showActionDialog(int position, boolean showOP, boolean isOpen) {
        // Set before the dialog opens so that touches on it leave the delete area alone; the
        // dismiss listener clears it.
        dialogShowing = true;
        View v = LayoutInflater.from(mContext).inflate(R.layout.feedback_layout, null);
        TextView title = v.findViewById(R.id.tvTitle);
        TextView description = v.findViewById(R.id.tvDescription);
        Button btnConfirm = v.findViewById(R.id.btnConfirm);

        // Delete texts when showOP is true; otherwise isOpen picks between the disable and enable
        // texts.
        if (showOP) {
            title.setText(R.string.delete_and_disable_continue);
            description.setText(R.string.confirm_to_deleted);
            btnConfirm.setText(R.string.delete);
        } else if (isOpen) {
            title.setText(R.string.disable_msg);
            description.setText(R.string.confirm_to_disabled);
            btnConfirm.setText(R.string.disable);
        } else {
            title.setText(R.string.enable_and_disable_continue);
            description.setText(R.string.confirm_to_enabled);
            btnConfirm.setText(R.string.determine);
        }

        PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(v))
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 24.0f), 0, ViewUtils.dpToPx(mContext, 24.0f), 0)
                .setContentBackgroundResource(R.drawable.popup_bg)
                .setOnDismissListener(dialog -> dialogShowing = false)
                .setOnClickListener((dialog, v1) -> {
                    switch (v1.getId()) {
                        case R.id.btnConfirm:
                            dialog.dismiss();

                            // Delete sends op 2 with the entry unchanged. Toggle sends op 3 with
                            // dhcpSrv set from isOpen and, outside strategy mode, the type forced
                            // to "user". The edited bean is the one held in dhcpBeans, so the list
                            // changes before the save result arrives.
                            DhcpModifyBody body = new DhcpModifyBody();
                            List<DhcpBean> beans = new ArrayList<>();
                            body.setSn(sn);
                            if (showOP) {
                                body.setOp(2);
                                beans.add(dhcpBeans.get(position));
                            } else {
                                body.setOp(3);
                                DhcpBean oData = dhcpBeans.get(position);
                                if (!strategyEnabled) oData.setDhcp_type("user");
                                oData.setDhcpSrv(isOpen ? 1 : 0);
                                beans.add(oData);
                            }

                            body.setDhcpArr(beans);
                            presenter.saveDhcp(body);
                            // Closed by onSaveResult or onRequestFailed.
                            showSavingConfigDialog();
                            break;
                        case R.id.btnCancel:
                            dialog.dismiss();
                            break;
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onRequestFailed(int code) {
        // Only the saving dialog is closed; the list and any bean already edited in place stay as
        // they are.
        this.hideConfigDialog();
    }

    /**
     * 数据加载成功的回调
     */
    @Override
    public void onConfigLoaded(DhcpConfigBean result) {
        // Ends the skeleton and re-enables adding, even when result is null.
        this.hideSkeleton();
        llAdd.setEnabled(true);

        if (result != null) {
            List<DhcpBean> tmp = result.getDhcp();
            // The existing list is refilled rather than replaced, so the adapter, which was given
            // this same object by setNewData, keeps seeing the current entries.
            if (this.dhcpBeans == null) {
                this.dhcpBeans = new ArrayList<>();
            } else {
                this.dhcpBeans.clear();
            }
            this.dhcpBeans.addAll(tmp);
            this.sn = result.getSn();
            // Manage mode 2 replaces the "local" value that came from the intent.
            this.local = result.getManageMode() == 2;
            // A limit of 0 from the server falls back to 15, and 8 stays 8.
            this.maxVlan = result.getMaxVlanConfig() > 0 ? result.getMaxVlanConfig() : defaultMaxVlan;
            // An empty result shows the empty view and hides the list and the bottom bar.
            if (this.dhcpBeans == null || this.dhcpBeans.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
                llBottom.setVisibility(View.GONE);
                dhcpConfigList.setVisibility(View.GONE);
                return;
            }

            llEmpty.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            dhcpConfigList.setVisibility(View.VISIBLE);

            adapter.setNewData(this.dhcpBeans);

        } else {
            llEmpty.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
            dhcpConfigList.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on a finger-down while some row shows its delete area.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && adapter.getDelete() != -1) {
            View convertView = this.adapter.getViewByPosition(adapter.getDelete(), R.id.deleteBtn);
            // A tap outside the delete button with no dialog open hides it, and the event is not
            // passed on, so that tap triggers nothing else. Taps on the button itself reach its
            // click listener.
            if (!dialogShowing && ViewUtils.isTouchOutside(convertView, ev)) {
                adapter.setDelete(-1);
                return false;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showSkeletonView() {
        skeletonScreen = this.skeletonAttach(dhcpConfigList, this::setupSkeleton);
        skeletonScreen.show();
        llAdd.setEnabled(false);
    }

    /**
     * 保存结果的回调
     */
    @Override
    public void onSaveResult(boolean result) {
        this.hideConfigDialog();
        // On success the revealed delete area is hidden and every row is bound again.
        if (result) adapter.setDelete(-1);
        ToastUtils.showToast(result ? R.string.save_success : R.string.save_fail);
    }

    protected class ConfigAdapter extends BaseQuickAdapter<DhcpBean, BaseViewHolder> {

        /**
         * Adapter position of the row whose ll_delete is shown, or -1 for none. Long click sets
         * it; a tap outside the button or a successful save clears it.
         */
        int deletePosition = -1;

        public ConfigAdapter(List<DhcpBean> data) {
            super(R.layout.dhcp_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DhcpBean oData) {
            // Only type 0 rows get the long-click and delete listeners, so other rows can never
            // reveal the delete area.
            boolean isSystem = oData.getType() == 0;
            // The switch is usable only when isDelete is not 1, the type is not 2, and the device
            // is neither locally managed nor in router mode.
            boolean enable = oData.getIsDelete() != 1 && oData.getType() != 2 && !local && !hasCapability;

            if (isSystem) {
                helper.addOnLongClickListener(R.id.ll_dhcp)
                        .addOnLongClickListener(R.id.ll_address)
                        .addOnClickListener(R.id.deleteBtn);
            }

            String address = getString(R.string.ip, oData.getStartIp(), oData.getEndIp());
            // A VLAN of -1 shows "--" after the label.
            String vlan = oData.getVlan() == -1 ? getString(R.string.dhcp_vlan) + "--" : getString(R.string.dhcp_vlan) + String.valueOf(oData.getVlan());

            helper.getView(R.id.toggleBtn).setEnabled(enable);
            // ll_delete is shown only on the row whose bean index in the data equals
            // deletePosition.
            helper.setChecked(R.id.toggleBtn, oData.getDhcpSrv() == 1)
                    .addOnClickListener(R.id.ll_dhcp)
                    .addOnClickListener(R.id.toggleBtn)
                    .setVisible(R.id.ll_delete, mData.indexOf(oData) == deletePosition);

            if (strategyEnabled) {
                String strPort = getString(R.string.port_used);
                List<Integer> lanArr = oData.getLan();
                // Sorting ascending in place makes the names come out in port order.
                Collections.sort(lanArr, (o1, o2) -> o1 - o2);

                // For lan [3,1] with no aggregation, the result is the label plus ": LAN1、LAN3".
                // If both ports share one aggGroup, the contains check keeps that name from
                // appearing twice.
                for (int i : lanArr) {
                    if (strPort.equals(getString(R.string.port_used))) {
                        strPort = strPort + ": " + getPortName(i);
                    } else if (!strPort.contains(getPortName(i))) {
                        strPort = strPort + "、" + getPortName(i);
                    }
                }

                // With no LAN numbers the label is still bare at this point, so the no-LAN text is
                // appended.
                if (strPort.equals(getString(R.string.port_used))) {
                    strPort = strPort + "：" + getString(R.string.dhcp_no_lan);
                }

                // setGone(id, true) shows a view and false hides it, so this layout hides the VLAN
                // block and shows the type block.
                helper.setText(R.id.dhcpName, oData.getDhcp_name())
                        .setText(R.id.tvTypeValue, getString(oData.getDhcp_type().equals("user") ? R.string.MNL : R.string.AUTO))
                        .setText(R.id.ipRage, address)
                        .setText(R.id.tvVlan, vlan)
                        .setText(R.id.portUsed, strPort)
                        .setText(R.id.tvDns1, getString(R.string.primary_dns) + (TextUtils.isEmpty(oData.getDns1()) ? "--" : oData.getDns1()))
                        .setText(R.id.tvDns2, getString(R.string.secondary_dns) + (!TextUtils.isEmpty(oData.getDns2()) ? oData.getDns2() : "--"))
                        .setGone(R.id.llVlan, false)
                        .setGone(R.id.llDhcpType, true);
            } else {
                // An empty name is shown as "Default".
                helper.setText(R.id.dhcpTitle, TextUtils.isEmpty(oData.getName()) ? "Default" : oData.getName())
                        .setText(R.id.vlanId, vlan)
                        .setText(R.id.tvIpRange, address)
                        .setGone(R.id.llVlan, true)
                        .setGone(R.id.llDhcpType, false)
                        .addOnClickListener(R.id.ll_address);

                helper.getView(R.id.mark_bottom).setSelected(true);

                // Entry numbers become names such as "LAN2" so they can match the portName values
                // in lanPorts.
                List<String> lans = new ArrayList<>();
                for (int port : oData.getLan()) {
                    lans.add("LAN" + port);
                }

                // The br0 entry with no VLAN marks every LAN port as selected.
                boolean allPort = oData.getVlan() == -1 && "br0".equals(oData.getName());

                RecyclerView ivLan = helper.getView(R.id.dhcpConfigList);
                // The port strip is laid out horizontally and cannot be scrolled sideways.
                ivLan.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });

                // Each bind builds a new LanAdapter over the shared lanPorts.
                LanAdapter lanAdapter = new LanAdapter(lanPorts);
                ivLan.setAdapter(lanAdapter);
                lanAdapter.bindToRecyclerView(ivLan);
                lanAdapter.setSelectedPorts(lanPorts, lans, allPort);

                // Taps and long taps on a port are forwarded to the row's ll_dhcp, so they act
                // like taps on the row.
                lanAdapter.setOnItemLongClickListener((adapter, view, position) -> helper.getView(R.id.ll_dhcp).performLongClick());
                lanAdapter.setOnItemClickListener((adapter, view, position) -> helper.getView(R.id.ll_dhcp).performClick());

                View markTop = helper.getView(R.id.mark_top);
                View markBottom = helper.getView(R.id.mark_bottom);

                // The markers are shown only when at least one port is selected.
                helper.setGone(R.id.mark_top, lanAdapter.getFirstSelected() != -1)
                        .setGone(R.id.mark_bottom, lanAdapter.getFirstSelected() != -1);

                if (lanAdapter.getFirstSelected() == -1) {
                    markTop.setVisibility(View.GONE);
                    markBottom.setVisibility(View.GONE);
                } else {
                    markTop.setVisibility(View.VISIBLE);
                    markBottom.setVisibility(View.VISIBLE);
                    // Screen positions exist only after the ports are laid out, so the markers are
                    // placed in a posted task.
                    ivLan.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageView view = (ImageView) lanAdapter.getViewByPosition(lanAdapter.getFirstSelected(), R.id.iv_lan);
                            // a row bound again before its ports are laid out has no port view to mark yet
                            if (view == null) {
                                return;
                            }

                            int[] location = new int[2];
                            view.getLocationOnScreen(location);

                            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) markTop.getLayoutParams();
                            // Each marker's left margin is the first selected port's screen x plus
                            // a dp offset from the span width. With 2 selected ports the width is
                            // 40, so markTop moves 14.85 dp and markBottom 13 dp past x.
                            lp.setMargins(location[0] + (ViewUtils.dpToPx(mContext, lanAdapter.getSelectedWidth() * 1.0f - 25.15f)), 0, 0, 0);
                            markTop.setLayoutParams(lp);

                            lp = (ViewGroup.MarginLayoutParams) markBottom.getLayoutParams();
                            lp.setMargins(location[0] + (ViewUtils.dpToPx(mContext, lanAdapter.getSelectedWidth() - 27)), 0, 0, 0);
                            markBottom.setLayoutParams(lp);
                        }
                    });
                }
            }
        }

        public int getDelete() {
            return deletePosition;
        }

        /**
         * Rebinding every row updates both the row losing the delete area and the row gaining it.
         */
        public void setDelete(int position) {
            deletePosition = position;
            notifyDataSetChanged();
        }

    }

    protected class LanAdapter extends BaseQuickAdapter<IfStatus.DevicePort, BaseViewHolder> {

        /**
         * Ascending indices into the port list; firstSelected and lastSelected stay -1 when
         * nothing is selected.
         */
        private List<Integer> selectedPositions;
        private int firstSelected;
        private int lastSelected;

        public LanAdapter(List<IfStatus.DevicePort> data) {
            super(R.layout.lan_item, data);
            this.selectedPositions = new ArrayList<>();
            this.firstSelected = -1;
            this.lastSelected = -1;
        }

        @Override
        protected void convert(BaseViewHolder helper, IfStatus.DevicePort oData) {
            // The connecting lines run from the first to the last selected port. With first 1 and
            // last 3, mark_left shows at 2 and 3 and mark_right at 1 and 2; a single selected port
            // shows neither line.
            boolean isTopLine = this.firstSelected != -1 && this.firstSelected != this.lastSelected && helper.getLayoutPosition() > this.firstSelected && helper.getLayoutPosition() <= this.lastSelected;
            boolean isBottomLine = this.firstSelected != -1 && this.firstSelected != this.lastSelected && helper.getLayoutPosition() >= this.firstSelected && helper.getLayoutPosition() < this.lastSelected;

            // An aggGroup of "AGG2" becomes "2", and iv_lan_id is shown only when aggGroup is
            // non-empty.
            helper.setText(R.id.iv_port_name, oData.portName)
                    .setText(R.id.iv_lan_id, !TextUtils.isEmpty(oData.aggGroup) ? oData.aggGroup.toLowerCase().replace("agg", "") : "")
                    .setVisible(R.id.iv_select, this.selectedPositions.contains(helper.getLayoutPosition()))
                    .setVisible(R.id.mark_left, isTopLine)
                    .setVisible(R.id.mark_right, isBottomLine)
                    .setImageResource(R.id.iv_lan, this.selectedPositions.contains(helper.getLayoutPosition()) ? R.drawable.lan_sel : R.drawable.lan_nor)
                    .setGone(R.id.iv_lan_id, !TextUtils.isEmpty(oData.aggGroup));
        }

        public int getFirstSelected() {
            return firstSelected;
        }

        public int getSelectedWidth() {
            // Counts 20 per port from first to last selected, including gaps, so first 1 and last
            // 3 give 60.
            return (lastSelected - firstSelected + 1) * 20;
        }

        /**
         * Must run before the adapter draws: it resets the selection, marks each port whose name
         * is in lans (or every port when allPort is true), and records the first and last marks.
         * setNewData then binds the rows with them.
         */
        public void setSelectedPorts(List<IfStatus.DevicePort> list, List<String> lans, boolean allPort) {
            this.firstSelected = -1;
            this.lastSelected = -1;
            this.selectedPositions.clear();

            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (lans.contains(list.get(i).portName) || allPort) {
                        this.selectedPositions.add(i);
                    }
                }

                if (this.selectedPositions.size() > 0) {
                    this.firstSelected = this.selectedPositions.get(0);
                    this.lastSelected = this.selectedPositions.get(this.selectedPositions.size() - 1);
                }
            }

            setNewData(list);
        }
    }

    private String getPortName(int portNo) {
        String result = "";
        if (!ViewUtils.isEmpty(lanPorts)) {
            for (IfStatus.DevicePort port : lanPorts) {
                // The last matching port with an aggGroup wins; for port 2 with no aggregation,
                // the result is "LAN2".
                if (port.portName.replace("LAN", "").equals(String.valueOf(portNo)) && !TextUtils.isEmpty(port.aggGroup)) {
                    result = port.aggGroup;
                }
            }
        }
        return TextUtils.isEmpty(result) ? "LAN" + portNo : result;
    }
}
