/*
 * Shows the nodes of a mesh network and lets the user reboot one node or every eligible online
 * node. The presenter pushes topology through showNodes and per-node maintenance state through
 * showMaintainInfo. These fill rebootingMap and manageModeMap, keyed by serial number, which the
 * row binder, the click handlers and the bulk reboot all read. A reboot request goes through a
 * confirmation dialog and then presenter.rebootNodes. Re-sorting and rebinding are held back while
 * a row's slide menu is open and are applied when it closes; the adapter is created in
 * initActivity, so the list callbacks rely on that having run first.
 */
package com.renrorex.ims.activity.mesh.reboot;

import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.SlideRecyclerView;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MeshRebootActivity extends BaseActivity<MeshRebootPresenter> implements MeshRebootView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.node_list)
    SlideRecyclerView nodeList;
    private PopupDialog dialog;
    private MeshRebootAdapter adapter;
    private List<NodeInfo> nodes;
    private boolean menuOpen;
    private final String nameFormat = "%1$s(%2$s)";
    private String snFormat = "SN:%s";
    private boolean cloudConnected;
    private boolean noOnlineNodes = true;
    /**
     * Keyed by node serial; true while the maintain info reports the node as rebooting. An absent
     * key reads as false everywhere it is checked.
     */
    private HashMap<String, Boolean> rebootingMap = new HashMap<>();
    /**
     * Keyed by node serial; true when the maintain info reports manage_mode 2, and such nodes are
     * left out of the bulk reboot.
     */
    private HashMap<String, Boolean> manageModeMap = new HashMap<>();
    /**
     * Serial of the node with node_type 0 in the latest topology; null until showNodes sees such a
     * node, so master lookups find no entry and read as false.
     */
    private String masterSn;
    /**
     * Cached rebootingMap value for masterSn, refreshed on each maintain update and on a
     * bulk-button tap, and read by the row colours and the single-node click handler.
     */
    private boolean masterRebooting;


    @OnClick({R.id.group_ll_back, R.id.tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_ll_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // A bulk reboot is refused while the master node is rebooting; a missing entry
                // counts as not rebooting.
                masterRebooting = rebootingMap.get(masterSn) == null ? false : rebootingMap.get(masterSn);
                if (masterRebooting) {
                    ToastUtils.showToast(R.string.mesh_reboot_cant_while_master_reboot);
                } else {
                    rebootOnlineNodes();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bulk list from nodes whose status is 1 that are neither in manage mode nor
     * already rebooting. With no nodes at all it returns without a dialog, but if nodes exist and
     * none qualifies the dialog still opens with an empty list.
     */
    private void rebootOnlineNodes() {
        if (ViewUtils.isEmpty(nodes)) {
            return;
        }
        List<MeshMaintainBody.SnInfo> snInfos = new ArrayList<>();
        for (NodeInfo node : nodes) {
            boolean isInManageMode = manageModeMap.get(node.getSn()) == null ? false : manageModeMap.get(node.getSn());
            boolean isRebooting = rebootingMap.get(node.getSn()) == null ? false : rebootingMap.get(node.getSn());
            // For example, with nodes online and idle, online and rebooting, and offline, only the
            // first one is sent.
            if (node.getStatus() == 1 && !isInManageMode && !isRebooting) {
                MeshMaintainBody.SnInfo snInfo = new MeshMaintainBody.SnInfo();
                snInfo.sn = node.getSn();
                snInfo.mesh_id = node.getMesh_id();
                snInfos.add(snInfo);
            }
        }
        showRebootDialog(true, snInfos);
    }

    private void setupRecyclerView() {
        // The link type is read once here, so later link changes made by the presenter are not
        // reflected in cloudConnected, which governs the bulk button and the row status button.
        cloudConnected = NetworkHelper.getInstance().getLinkType() == NetworkHelper.LinkType.CLOUD_LINK;
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_layout, null);
        // The nodes list may still be null at this point; showNodes later swaps in the real list
        // through replaceData.
        adapter = new MeshRebootAdapter(nodes);
        adapter.setEmptyView(emptyView);
        nodeList.setLayoutManager(new LinearLayoutManager(mContext));
        nodeList.setAdapter(adapter);
        setupListeners();
    }

    private void setupListeners() {
        nodeList.setMenuListener(new SlideRecyclerView.MenuStateListener() {
            @Override
            public void onMenuStateChanged(boolean isOpen) {
                // showNodes and showMaintainInfo skip sorting while a menu is open, so the pending
                // online-first sort and data swap are done here once it closes.
                if (!isOpen && adapter != null) {
                    Collections.sort(nodes, statusComparator);
                    adapter.replaceData(nodes);
                }
                menuOpen = isOpen;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_status:
                        NodeInfo node = ((MeshRebootAdapter) adapter).getData().get(position);
                        boolean isRebooting = rebootingMap.get(node.getSn()) == null ? false : rebootingMap.get(node.getSn());
                        boolean isMaster = node.getNode_type() == 0;
                        // Tapping a node that is already rebooting only closes its menu, and no
                        // second request is made.
                        if (isRebooting) {
                            nodeList.closeMenu();
                            return;
                        }
                        // While the master reboots, only the master's own row may start a reboot;
                        // other rows get a toast. masterRebooting here is the value cached at the
                        // last maintain update or bulk tap.
                        if (masterRebooting && !isMaster) {
                            nodeList.closeMenu();
                            ToastUtils.showToast(R.string.mesh_reboot_cant_while_master_reboot);
                            return;
                        }
                        List<MeshMaintainBody.SnInfo> snInfos = new ArrayList<>();
                        MeshMaintainBody.SnInfo snInfo = new MeshMaintainBody.SnInfo();
                        snInfo.mesh_id = node.getMesh_id();
                        snInfo.sn = node.getSn();
                        snInfos.add(snInfo);
                        // Passing false selects the single-node dialog title.
                        showRebootDialog(false, snInfos);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Builds a fresh dialog on every call and keeps it in the dialog field. isOnce only chooses
     * the title; mesh_ids is captured by the click listener and sent unchanged to
     * presenter.rebootNodes after the dialog is dismissed on confirm, while cancel only dismisses.
     */
    private void showRebootDialog(boolean isOnce, List<MeshMaintainBody.SnInfo> mesh_ids) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popdialog_reboot_node, null);
        TextView textTitle = contentView.findViewById(R.id.tv_pop_title);
        Button btnConfirm = contentView.findViewById(R.id.btn_pop_con);
        textTitle.setText(isOnce ? R.string.mesh_reboot_once : R.string.mesh_reboot_online_nodes);
        btnConfirm.setText(R.string.mesh_reboot_confirm);
        dialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(contentView))
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setMargin(ViewUtils.dpToPx(mContext, 30F), 0, ViewUtils.dpToPx(mContext, 30F), 0)
                .setContentBackgroundResource(R.drawable.dialog_background)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog d, View v) {
                        switch (v.getId()) {
                            case R.id.btn_pop_con:
                                d.dismiss();
                                presenter.rebootNodes(mesh_ids);
                                break;
                            case R.id.btn_pop_cancel:
                                d.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_reboot_mesh;
    }

    @Override
    public MeshRebootPresenter createPresenter() {
        return new MeshRebootPresenter(this);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.mesh_reboot);
        tvMenu.setTextColor(getResources().getColor(R.color.color_FF5A00));
        tvMenu.setEnabled(true);
        tvMenu.setText(R.string.mesh_reboot_now);
        // Has to run here because showNodes and showMaintainInfo call into adapter, which
        // setupRecyclerView creates.
        setupRecyclerView();
    }

    @Override
    public void showNodes(List<NodeInfo> nodes) {
        // Keeps the presenter's list itself; the sorts below and in the menu listener reorder that
        // same list in place.
        this.nodes = nodes;
        boolean noOnlineNodes = true;
        if (!ViewUtils.isEmpty(nodes)) {
            for (NodeInfo node : this.nodes) {
                String sn = node.getSn();
                if (node.getNode_type() == 0) {
                    // If several nodes have node_type 0, the last one in the list becomes the
                    // master.
                    masterSn = sn;
                }
                if (node.getStatus() == 1) {
                    noOnlineNodes = false;
                }
                // New serials are seeded with false without overwriting existing entries, so the
                // reboot and manage-mode state set by showMaintainInfo survives each topology
                // refresh.
                if (!manageModeMap.containsKey(sn)) {
                    manageModeMap.put(sn, false);
                }
                if (!rebootingMap.containsKey(sn)) {
                    rebootingMap.put(sn, false);
                }
            }
        }
        this.noOnlineNodes = noOnlineNodes;
        // The bulk button is hidden on a cloud link or when no node has status 1.
        tvMenu.setVisibility(cloudConnected || noOnlineNodes ? View.GONE : View.VISIBLE);
        // With a menu open the new list is stored but not displayed; the menu listener sorts and
        // shows it when the menu closes.
        if (menuOpen) {
            return;
        }
        // A stable online-first sort on top of the presenter's order; for example, [master
        // offline, node online] becomes [node online, master offline].
        Collections.sort(this.nodes, statusComparator);
        adapter.replaceData(this.nodes);
    }

    @Override
    public void closeSlideMenu() {
        // nodeList is nulled by the view binding's unbind, so a late presenter callback does
        // nothing.
        if (nodeList != null) {
            nodeList.closeMenu();
        }
    }

    @Override
    public void showMaintainInfo(List<MeshMaintainResp.MaintainBean> result) {
        // An empty or null result leaves all state untouched.
        if (ViewUtils.isEmpty(result)) {
            return;
        }
        for (MeshMaintainResp.MaintainBean maintainBean : result) {
            // is_rebooting 1 marks a node as rebooting and manage_mode 2 marks manage mode; any
            // other value clears the flag, overwriting earlier entries for that serial.
            boolean isRebooting = maintainBean.getIs_rebooting() == 1 ? true : false;
            rebootingMap.put(maintainBean.getSn(), isRebooting);
            manageModeMap.put(maintainBean.getSn(), maintainBean.getManage_mode() == 2 ? true : false);
        }
        // Re-derived after the loop so that a reported master reboot takes effect on row colours
        // and click checks.
        masterRebooting = rebootingMap.get(masterSn) == null ? false : rebootingMap.get(masterSn);
        if (menuOpen) {
            return;
        }
        Collections.sort(nodes, statusComparator);
        // notifyDataSetChanged is enough because only map state changed, and convert reads the
        // maps again on rebind.
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds each NodeInfo row. Reboot state comes from the activity's maps and cached flags rather
     * than from the node, so rows reflect a maintain update only once they are rebound.
     */
    private class MeshRebootAdapter extends BaseQuickAdapter<NodeInfo, BaseViewHolder> {

        public MeshRebootAdapter(List<NodeInfo> data) {
            super(R.layout.item_mesh_reboot, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NodeInfo nodeInfo) {
            boolean isOnline = nodeInfo.getStatus() == 1;
            boolean isMaster = nodeInfo.getNode_type() == 0;
            boolean isRebooting = rebootingMap.get(nodeInfo.getSn()) == null ? false : rebootingMap.get(nodeInfo.getSn());
            // The status button's label reflects rebooting and its visibility follows
            // !cloudConnected && isOnline; addOnClickListener routes its taps to the item child
            // click listener.
            helper.setText(R.id.tv_status, getString(isRebooting ? R.string.mesh_rebooting : R.string.reboot))
                    .setGone(R.id.tv_status, !cloudConnected && isOnline)
                    .setBackgroundColor(R.id.tv_status, pickBackgroundColor(isMaster, masterRebooting, isRebooting))
                    .setText(R.id.tv_name, nodeInfo.getName())
                    .setText(R.id.node_sn, mContext.getResources().getText(R.string.mesh_gateway_sn) + nodeInfo.getSn())
                    .setText(R.id.tv_ip, nodeInfo.getManage_ip())
                    .setText(R.id.node_mac, nodeInfo.getMac())
                    .setGone(R.id.iv_new_version, nodeInfo.getIs_new_ver() == 1)
                    .setGone(R.id.rl_menu, !isOnline)
                    .setVisible(R.id.tv_ip, isOnline)
                    .setVisible(R.id.node_mac, isOnline)
                    .addOnClickListener(R.id.tv_status);
            // Loads the model image by URL, with a bundled mesh icon for the same model as the
            // placeholder and the error image.
            Glide.with(mContext)
                    .load(mApp.getDeviceImageUrl(nodeInfo.getMode()))
                    .placeholder(ViewUtils.getDeviceIcon(nodeInfo.getMode(), "mesh"))
                    .error(ViewUtils.getDeviceIcon(nodeInfo.getMode(), "mesh"))
                    .into((ImageView) helper.getView(R.id.sdv_icon_mesh_node));
        }

        /**
         * Returns color_CCCCCC only for a non-master, non-rebooting node while the master reboots,
         * for example isMaster false, masterRebooting true and isRebooting false; every other case
         * returns color_BFD7FF.
         */
        private int pickBackgroundColor(boolean isMaster, boolean masterRebooting, boolean isRebooting) {
            if (isRebooting) {
                return getResources().getColor(R.color.color_BFD7FF);
            } else if (isMaster || !masterRebooting) {
                return getResources().getColor(R.color.color_BFD7FF);

            } else {
                return getResources().getColor(R.color.color_CCCCCC);
            }
        }
    }

    // Online nodes first
    Comparator<NodeInfo> statusComparator = new Comparator<NodeInfo>() {
        @Override
        public int compare(NodeInfo lhs, NodeInfo rhs) {
            // Maps status 1 to 1 and any other status to 0, so r - l is -1 when only lhs is online
            // (lhs first), 1 when only rhs is online, and 0 otherwise, which keeps ties in their
            // previous order under the stable Collections.sort.
            int l = lhs.getStatus() == 1 ? 1 : 0;
            int r = rhs.getStatus() == 1 ? 1 : 0;
            return r - l;
        }
    };

}
