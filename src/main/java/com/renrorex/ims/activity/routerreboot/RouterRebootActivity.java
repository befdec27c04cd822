/*
 * Shows the device nodes that can be rebooted and lets the user reboot one node from its slide-out
 * row button, or all eligible online nodes at once from the title menu, after a confirmation
 * dialog. The presenter pushes two feeds into it: onMaintainListLoaded replaces the node list and
 * adds default false entries to managedMap and rebootingMap, while onMeshMaintainLoaded overwrites
 * those entries per serial number with the server's rebooting and managed flags. Both maps are
 * keyed by serial number and are read by the adapter, the click handlers and areAllNodesBusy.
 * Re-sorting and redrawing the list waits while a row's slide menu is open and happens once it
 * closes.
 */
package com.renrorex.ims.activity.routerreboot;

import app.util.ViewUtils;
import app.util.DeviceIconUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.MeshMaintainBody;
import com.renrorex.ims.network.bean.mesh.MeshMaintainResp;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import mvp.RouterRebootView;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.renrorex.ims.widget.ToastUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RouterRebootActivity extends BaseActivity<RouterRebootPresenter> implements RouterRebootView{

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.node_list)
    SlideRecyclerView nodeList;

    private List<MaintainListResp.MaintainBean> maintainList = new ArrayList<>();
    private NodeAdapter adapter;

    /**
     * Set from NetworkHelper.isRouterMode() in initAdapter; when true the adapter hides every
     * reboot button and the one-click menu stays gone.
     */
    private boolean isMeshMode;

    /**
     * Tracks whether a row's slide menu is open, as reported by the SlideRecyclerView listener;
     * while true, incoming data is stored but not re-sorted or redrawn, so the opened row keeps
     * its position.
     */
    private boolean menuOpen;

    private PopupDialog dialog;

    /**
     * Entries default to false when a serial number first appears and are set to true when the
     * status feed reports manage_mode 2.
     */
    private HashMap<String,Boolean> managedMap = new HashMap<>(); // 纳管或者被纳管
    /**
     * Entries default to false and are set to true when the status feed reports is_rebooting 1.
     */
    private HashMap<String,Boolean> rebootingMap = new HashMap<>();// 是否正在重启
    private boolean noOnlineNodes = true;
    private final String snFormat = "SN:%1$s";

    @Override
    public RouterRebootPresenter createPresenter() {
        return new RouterRebootPresenter(this);
    }

    @Override
    public void onMeshMaintainLoaded(List<MeshMaintainResp.MaintainBean> list) {
        // A null or empty status list leaves both maps and the visible list unchanged.
        if(!ViewUtils.isEmpty(list)){
            for(MeshMaintainResp.MaintainBean bean : list){
                // Overwrites any default added by onMaintainListLoaded, and later list loads never
                // replace an existing key, so the server flags persist across polls.
                rebootingMap.put(bean.getSn(), bean.getIs_rebooting() == 1);
                managedMap.put(bean.getSn(),bean.getManage_mode() == 2);
            }
            // 此时刷新列表时 menu 是关闭的
            if(!menuOpen) {
                // The comparator ignores both maps, so the order does not change here; the redraw
                // is what picks up the new button text and colours.
                Collections.sort(maintainList, nodeComparator);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onMaintainListLoaded(List<MaintainListResp.MaintainBean> list) {
        // The list is rebuilt on every poll, so entries from the previous response are dropped.
        maintainList.clear();

        if(ViewUtils.isEmpty(list)){
            maintainList = new ArrayList<>();
        }else {
            for(MaintainListResp.MaintainBean bean : list){
                // Keeps every node except those with node type 1 and sub type v7, and only if it
                // has a non-empty serial number; for example, a node of type 1 with sub type v6 is
                // kept.
                if(bean.getNodeType() != 1 || !TextUtils.equals("v7",bean.getSubType())){
                    if(!TextUtils.isEmpty(bean.getSn())){
                        maintainList.add(bean);
                    }
                }
                // Children of a cpe device are flattened into the same list, even when the parent
                // itself was skipped by the filter above, again only those with a serial number.
                if(TextUtils.equals("cpe",bean.getDevType()) && !ViewUtils.isEmpty(bean.getChild_nodes()) ){
                    for(MaintainListResp.MaintainBean childBean : bean.getChild_nodes()){
                        if(!TextUtils.isEmpty(childBean.getSn())){
                            maintainList.add(childBean);
                        }
                    }
                }
            }
        }

        // An empty result disables the one-click menu.
        tvMenu.setEnabled(!maintainList.isEmpty());

        boolean allOffline = true;
        if(!ViewUtils.isEmpty(maintainList)){
            for(MaintainListResp.MaintainBean maintainBean : maintainList){
                String sn = maintainBean.getSn();
                // present 已经通过管理模式api更新
                if(!managedMap.containsKey(sn)){
                    // Defaults give each listed serial number a key in both maps, which
                    // areAllNodesBusy relies on when it unboxes map values directly; values
                    // already set by the status feed are kept.
                    managedMap.put(sn,false);
                }
                if(!rebootingMap.containsKey(sn)){
                    rebootingMap.put(sn,false);
                }
                // Stays true only if no node has status 1 (online); an empty list leaves it true,
                // which also hides the menu below.
                allOffline = allOffline && maintainBean.getStatus() != 1;
            }
        }
        noOnlineNodes = allOffline;
        /*
         * 1. 路由模式，隐藏所有重启按钮
         * 2. mesh 模式，隐藏离线设备重启按钮
         */
        tvMenu.setVisibility(isMeshMode || allOffline ? View.GONE : View.VISIBLE);

        // 此时刷新列表时 menu 是关闭的
        if(!menuOpen) {
            // Skipped while a menu is open; the menu-close listener sorts the list and hands it to
            // the adapter later.
            Collections.sort(maintainList, nodeComparator);
            adapter.setNewData(maintainList);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_reboot;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.device_reboot);


        tvMenu.setTextColor(getResources().getColor(R.color.colorTheme));
        tvMenu.setEnabled(true);
        tvMenu.setText(R.string.one_click_reboot);

        initAdapter();


    }

    private void initAdapter(){
        isMeshMode = NetworkHelper.getInstance().isRouterMode();

        // The inflated blank view becomes the adapter's empty view, showing the no-equipment text
        // while the list has no items.
        View headerView = getLayoutInflater().inflate(R.layout.blank_view, null);
        TextView textView = headerView.findViewById(R.id.text);
        textView.setText(R.string.no_equipment);

        adapter = new NodeAdapter(maintainList);
        adapter.setEmptyView(headerView);
        nodeList.setLayoutManager(new LinearLayoutManager(mContext));
        nodeList.setAdapter(adapter);

        setupListeners();
    }

    /**
     * Returns true when no online, unmanaged node is left that is not already rebooting, so a
     * one-click reboot would have nothing to send; for example, with one online node rebooting and
     * one offline node it returns true. An empty list returns false.
     */
    private boolean areAllNodesBusy(){
        if(!ViewUtils.isEmpty(maintainList)){
            for(MaintainListResp.MaintainBean bean : maintainList){
                String sn = bean.getSn();
                // Managed and offline nodes never count as candidates and are skipped.
                if(managedMap.get(sn) || bean.getStatus() != 1) continue;
                if(!rebootingMap.get(sn)) return false;
            }
        }else{
            return false;
        }

        return true;
    }

    /**
     * 1. menu 关闭回调，menuOpen 状态
     * 2. 点击重启，上报服务器
     */
    private void setupListeners(){
        nodeList.setMenuListener(new SlideRecyclerView.MenuStateListener() {
            @Override
            public void onMenuStateChanged(boolean isOpen) {
                // Only a close runs the deferred sort and refresh; menuOpen is updated afterwards,
                // so the next data arrival is applied normally.
                if(!isOpen && adapter != null){
                    Collections.sort(maintainList,nodeComparator);
                    adapter.replaceData(maintainList);
                }
                menuOpen = isOpen;
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                int id = view.getId();
                // Clicks on any child view other than the reboot button are ignored.
                if(id != R.id.fab_reboot)  return;
                MaintainListResp.MaintainBean bean = (MaintainListResp.MaintainBean) adapter.getData().get(i);
                // 正在重启的Item
                boolean isRebooting =  rebootingMap.get(bean.getSn()) == null ? false : rebootingMap.get(bean.getSn());
                // 正在被纳管或者纳管别人的Item
                boolean isMesh =  managedMap.get(bean.getSn()) == null ? false : managedMap.get(bean.getSn());
                // A managed node is refused with a hint and the menu is closed; a node already
                // rebooting just closes the menu, so no second request is sent for it.
                if(isMesh){
                    nodeList.closeMenu();
                    ToastUtils.showToast(R.string.mesh_node_hint);
                    return;
                }
                if(isRebooting){
                    nodeList.closeMenu();
                    return;
                }
                List<MeshMaintainBody.SnInfo> list = new ArrayList<>();
                MeshMaintainBody.SnInfo info = new MeshMaintainBody.SnInfo();
                // The request identifies nodes by serial number only; mesh_id is left null.
                info.mesh_id = null;
                info.sn = bean.getSn();
                list.add(info);
                showRebootDialog(false,list);
            }
        });
    }

    /**
     * Gathers every node that is online, not managed and not rebooting. onClick calls this only
     * after areAllNodesBusy returned false, which means at least one such node exists.
     */
    private void rebootAllNodes(){
        if(!ViewUtils.isEmpty(maintainList)){
            List<MeshMaintainBody.SnInfo> list = new ArrayList<>();
            for(MaintainListResp.MaintainBean bean : maintainList){
                boolean isMesh = managedMap.get(bean.getSn()) == null ? false : managedMap.get(bean.getSn());
                boolean isRebooting = rebootingMap.get(bean.getSn()) == null ? false : rebootingMap.get(bean.getSn());
                if(bean.getStatus() == 1){
                    if(!isMesh && !isRebooting){
                        MeshMaintainBody.SnInfo info = new MeshMaintainBody.SnInfo();
                        info.sn = bean.getSn();
                        info.mesh_id = null;
                        list.add(info);
                    }
                }
            }

            showRebootDialog(true,list);
        }
    }

    /**
     * The all flag chooses the warning text. Confirm dismisses the dialog and passes the list
     * unchanged to the presenter, while cancel only dismisses. A successful request comes back
     * through closeSlideMenu.
     */
    private void showRebootDialog(boolean all,List<MeshMaintainBody.SnInfo> list){
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_reboot_remind, null);
        TextView hint = customView.findViewById(R.id.dialog_message);
        Button button = customView.findViewById(R.id.dialog_confirm);
        hint.setText(all ? R.string.reboot_all_remind : R.string.is_sure_reboot_device);
        button.setText(R.string.confirm_reboot);
        dialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(customView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext,30f), 0, ViewUtils.dpToPx(mContext,30f), 0)
                .setContentBackgroundResource(R.drawable.bg_shape_white_6dp)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog popupDialog, View view) {
                        switch (view.getId()){
                            case R.id.dialog_cancel:
                                popupDialog.dismiss();
                                break;
                            case R.id.dialog_confirm:
                                popupDialog.dismiss();
                                presenter.rebootNodes(list);
                                break;
                        }
                    }
                }).create();
        if(!dialog.isShowing()) dialog.show();
    }

    @OnClick({R.id.btn_back,R.id.tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // When every eligible node is busy, a wait hint is shown instead of a confirmation
                // that would send nothing.
                if(areAllNodesBusy()){
                    ToastUtils.showToast(R.string.wait_freeing);
                }else{
                    rebootAllNodes();
                }
                break;
            default:
                break;
        }
    }

    Collator collator = Collator.getInstance(Locale.ENGLISH);
    /**
     * Orders nodes by status descending, then by MAC address through an English-locale Collator;
     * for example, o1 with status 1 and o2 with status 0 give 0 - 1 = -1, so the online node sorts
     * first, and nodes with equal status fall back to MAC order.
     */
    Comparator<MaintainListResp.MaintainBean> nodeComparator = new Comparator<MaintainListResp.MaintainBean>() {
        @Override
        public int compare(MaintainListResp.MaintainBean o1, MaintainListResp.MaintainBean o2) {
            if(o1.getStatus() == o2.getStatus()){
                return collator.compare(o1.getMac(), o2.getMac());
            }else{
                return (o2.getStatus() - o1.getStatus());
            }
        }
    };


    /**
     * Called by the presenter after a reboot request succeeds; the null check covers a callback
     * arriving after unbind has cleared nodeList.
     */
    @Override
    public void closeSlideMenu() {
        if(nodeList != null){
            nodeList.closeMenu();
        }

    }


    /**
     * Binds each node to a mesh_reboot_item row, reading rebootingMap and managedMap for the
     * reboot button's text and colour.
     */
    private class NodeAdapter extends BaseQuickAdapter<MaintainListResp.MaintainBean,BaseViewHolder>{

        public NodeAdapter(@Nullable List<MaintainListResp.MaintainBean> data) {
            super(R.layout.mesh_reboot_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaintainListResp.MaintainBean item) {
            boolean isOnline = item.getStatus() == 1;
            String sn = item.getSn();
            // Missing keys count as false, so a row drawn before any status arrives shows a plain
            // reboot button.
            boolean isRebooting =  rebootingMap.get(sn) != null && rebootingMap.get(sn) == true;
            boolean isManaged =  managedMap.get(sn) != null && managedMap.get(sn) == true;
            // setGone shows the view when its flag is true: the reboot button only when isMeshMode
            // is false and the node is online, the offline label only when offline, and the IP
            // only when online. setVisible makes the MAC invisible rather than gone when the node
            // is offline, so it still takes its place in the row.
            helper.setText(R.id.fab_reboot, isRebooting ? R.string.rebooting : R.string.reboot)
                    .setGone(R.id.fab_reboot,!isMeshMode && isOnline)
                    .setBackgroundColor(R.id.fab_reboot,getResources().getColor(isManaged ? R.color.alpha75_blue : R.color.spinbox_minus_uppress))
                    .setText(R.id.tv_mac_address, item.getMac().toUpperCase())
                    .setText(R.id.tv_ip,item.getManageIp())
                    .setText(R.id.item_device_mode,item.getMode())
                    .setText(R.id.item_device_name,item.getDevName())
                    .setGone(R.id.label_online,isOnline ? false : true)
                    .setVisible(R.id.tv_mac_address,isOnline)
                    .setGone(R.id.tv_ip,isOnline)
                    .setGone(R.id.iv_new_version,item.getNewVer() == 1)
                    .addOnClickListener(R.id.fab_reboot);

            // The icon from DeviceIconUtils for the model and device type is used both while
            // loading and when the image URL fails.
            Glide.with(mContext)
                    .load(mApp.getDeviceImageUrl(item.getMode()))
                    .placeholder(DeviceIconUtils.getIconRes(item.getMode(),item.getDevType()))
                    .error(DeviceIconUtils.getIconRes(item.getMode(),item.getDevType()))
                    .into((ImageView) helper.getView(R.id.iv_device_pic));

        }
    }
}
