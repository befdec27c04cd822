/*
 * Shows the details of one mesh node and the actions that can be run on it: edit, reboot, upgrade,
 * remove, remote web, online users and associated nodes. initActivity reads the node from the
 * intent extras, hands its serials to the presenter, then renders it through updateNodeInfo.
 * Presenter callbacks such as onNetConnected, updateRebootState and onNodeListLoaded update the
 * boolean flags held in fields. Each of them ends in refreshButtonStates, which recomputes every
 * enabled state and alpha from those flags together. Confirmation dialogs build request bodies
 * from devSn and meshId and pass them to the presenter.
 */
package com.renrorex.ims.activity.mesh.node.details;

import app.util.FormatUtils;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.node.MeshAssociatedNodeActivity;
import com.renrorex.ims.activity.mesh.node.NodeConfigActivity;
import com.renrorex.ims.activity.mesh.node.remote.MeshRemoteWebActivity;
import com.renrorex.ims.activity.onlineuserlist.OnlineUserListActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.bean.request.NodeRemoveBody;
import com.renrorex.ims.network.bean.router.OnlineUserBody;
import com.renrorex.ims.network.bean.router.RouterUpgradeBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.widget.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import contract.MeshNodeDetailsView;
import app.db.PrefsStore;

public class MeshNodeDetailsActivity extends BaseActivity<MeshNodeDetailsPresenter>
        implements MeshNodeDetailsView {

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_status)
    ImageView imageStatus;
    @BindView(R.id.tv_node_type)
    TextView tvNodeType;
    @BindView(R.id.tv_manage_ip)
    TextView tvManageIp;
    @BindView(R.id.tv_mac)
    TextView tvMac;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_software_version)
    TextView tvSoftwareVersion;
    @BindView(R.id.tv_online_user_num)
    TextView tvOnlineUserNum;
    @BindView(R.id.iv_nodedetails_dev_icon)
    ImageView imageDevIcon;
    @BindView(R.id.tv_nodedetails_dev_nick)
    TextView textDevNick;
    @BindView(R.id.tv_nodedetails_dev_status)
    TextView textDevStatus;
    @BindView(R.id.tv_nodedetails_dev_online_time)
    TextView textOnlineTime;
    @BindView(R.id.rl_nodedetails_remote_web)
    TextView layoutRemoteWeb;
    @BindView(R.id.rl_version)
    TextView versionLayout;
    @BindView(R.id.rl_associated_node)
    TextView layoutAssociatedNode;
    @BindView(R.id.rl_reboot)
    TextView rebootLayout;
    @BindView(R.id.rl_remove)
    TextView removeLayout;
    @BindView(R.id.refreshLayout_node_details)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_move_node)
    TextView moveLayout;

    @BindView(R.id.tv_node_type_tag)
    TextView textTypeLabel;
    @BindView(R.id.tv_addr)
    TextView textAddrLabel;
    @BindView(R.id.tv_mac_tag)
    TextView textMacLabel;
    @BindView(R.id.tv_device_sn)
    TextView textSnLabel;
    @BindView(R.id.tv_version_tag)
    TextView textVersionLabel;
    @BindView(R.id.tv_online_user_num_tag)
    TextView textUserLabel;
    @BindView(R.id.rl_online_user)
    RelativeLayout onlineUserLayout;
    @BindView(R.id.tv_warning)
    TextView textWarning;
    @BindView(R.id.tv_dev_mode)
    TextView textDevMode;
    @BindView(R.id.tv_title)
    TextView textTitle;

    /**
     * Serial of the node shown, taken from nodeInfo in initActivity and sent with every request
     * this screen builds.
     */
    private String devSn;
    private String meshId;
    private String devName;
    private String mainSn;
    /**
     * Node being displayed; onNodeListLoaded replaces it with the list entry whose serial matches
     * devSn.
     */
    private NodeInfo nodeInfo;
    private List<NodeInfo> nodeInfoList = new ArrayList<>();
    /**
     * rebootDialog and upgradeDialog are built once and reused, while removeDialog is rebuilt on
     * each call.
     */
    private PopupDialog rebootDialog, removeDialog, upgradeDialog;

    /**
     * Extra keys under which the online-user request body and its detail flag are passed to
     * OnlineUserListActivity.
     */
    private final String dataKey = "data", detailKey = "detail";
    /**
     * State flags read together by refreshButtonStates; callbacks set them and then call it so the
     * screen stays consistent.
     */
    private boolean isNetOnline;
    private boolean isRouterMode;
    private boolean isOnline;
    private boolean isLocal;
    private boolean isBusy;
    private boolean isRebooting;
    private boolean upgradeInProgress;
    private boolean isRootNode;
    private boolean isLocalLinked;
    private boolean hasNewVersion;
    private boolean hasLocalHost;

    /**
     * Raw node status copied in updateNodeInfo; the reboot and version clicks treat 1 as online.
     */
    private int status;

    @Override
    public MeshNodeDetailsPresenter createPresenter() {
        return new MeshNodeDetailsPresenter(this);
    }

    @Override
    public void showVersion(String version) {
        // A null or empty version means no newer build is known, so a later click on the version
        // row runs a fresh check instead of offering an upgrade.
        hasNewVersion = !TextUtils.isEmpty(version);
        if (hasNewVersion) {
            StringBuffer sb = new StringBuffer();
            sb.append(getString(R.string.node_discover_new_version_tip)).append(version);
            versionLayout.setText(sb.toString());
        } else {
            // This disabled state holds only until the next refreshButtonStates call, which sets
            // versionLayout enabled from enableMenuEdit.
            versionLayout.setEnabled(false);
            versionLayout.setText(R.string.setting_software_update_status_newest);
        }
    }

    @Override
    public void onRefreshResult(int result) {
        // Only result 0 ends the refresh animation here; any other result leaves it to the delayed
        // finish set in the refresh listener.
        if (result == 0) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onNetDisconnected() {
        isNetOnline = false;
        refreshButtonStates();
    }

    @Override
    public void onNodeRemoved() {
        // Removing the root node clears the device host URL to an empty string before the screen
        // closes.
        if (isRootNode) {
            NetworkHelper.getInstance().setDeviceHostUrl("");
        }
        hideDialog();
        // Leaves through the overridden onBackPressed, so the caller still receives devName.
        onBackPressed();
    }

    @Override
    public void onNetConnected() {
        isNetOnline = true;
        refreshButtonStates();
    }

    @Override
    public void showVersionCheckFailed() {
        versionLayout.setText(R.string.set_software_update_status_unable);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_node_details;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.system_online_title);
        tvMenu.setText(R.string.gen_edit);
        tvMenu.setVisibility(View.VISIBLE);
        // Provisional state; refreshButtonStates overwrites tvMenu's enabled flag from the full
        // set of flags when updateNodeInfo runs.
        tvMenu.setEnabled(!NetworkHelper.getInstance().isRouterMode());

        // A non-empty device serial from NetworkHelper switches updateNodeInfo to a monitoring
        // label in place of an online duration.
        hasLocalHost = !TextUtils.isEmpty(NetworkHelper.getInstance().getDeviceSn());

        Bundle b = getIntent().getExtras();
        if (b != null) {
            nodeInfo = (NodeInfo) b.getSerializable("nodeInfo");
            nodeInfoList = (List<NodeInfo>) b.getSerializable("nodeInfoAll");
            isNetOnline = b.getBoolean("net_status");
            mainSn = b.getString("mainSn");
            // Node type 0 marks the root node, which changes the reboot color rule, the remove
            // message and the host URL reset on removal.
            isRootNode = (nodeInfo.getNode_type() == 0);
            devSn = nodeInfo.getSn();
            meshId = nodeInfo.getMesh_id();
        }

        // These presenter calls come after the extras are read because setSnInfo needs devSn and
        // mainSn from the bundle.
        presenter.checkCloudCode();
        presenter.setSnInfo(devSn, mainSn);
        updateNodeInfo();
        initRefreshLayout();
    }

    @Override
    public void dismissLoading() {
        hideDialog();
    }

    /**
     * Parameters map to fields as follows: netWorking becomes isRebooting, lc becomes
     * isLocalLinked, and local becomes isLocal. upgrade marks an upgrade in progress.
     */
    @Override
    public void updateRebootState(boolean netWorking, boolean lc, boolean upgrade, boolean local) {
        // Guards against the callback arriving when the bound views are not present.
        if (rebootLayout != null) {
            isLocal = local;
            isLocalLinked = lc;
            isRebooting = netWorking;
            rebootLayout.setEnabled(!netWorking);
            // The neutral color is used for the root node, for a node that is not locally linked,
            // or while rebooting. Only a locally linked sub-node that is not rebooting gets the
            // highlight color, which matches the warning toast shown on its reboot click.
            if (isRootNode || !lc || netWorking) {
                rebootLayout.setTextColor(getResources().getColor(R.color.assist_boost_icon));
                rebootLayout.setText(netWorking ? R.string.text_net_rebooting : R.string.system_reboot_title);
            } else {
                rebootLayout.setTextColor(getResources().getColor(R.color.assist_highlight_fail));
            }

            // A running upgrade also counts as rebooting, which dims the info views and disables
            // the edit actions. The first report without upgrade after one with it clears
            // hasNewVersion and re-enables the version row.
            if (upgrade) {
                versionLayout.setText(R.string.node_details_upgrading);
                versionLayout.setEnabled(false);
                upgradeInProgress = true;
                isRebooting = true;
            } else if (upgradeInProgress) {
                hasNewVersion = false;
                versionLayout.setText(R.string.set_software_update_status_unable);
                versionLayout.setEnabled(true);
            }
            refreshButtonStates();
        }
    }

    private void updateNodeInfo() {
        status = nodeInfo.getStatus();
        devName = nodeInfo.getName();
        textDevNick.setText(devName);
        textDevMode.setText(nodeInfo.getMode());
        tvNodeType.setText(isRootNode ? R.string.mesh_root_node : R.string.mesh_sub_node);

        // Status 1 is online; this flag drives the text, colors, icon and the duration source
        // below.
        isOnline = (nodeInfo.getStatus() == 1);
        textDevStatus.setText(isOnline ? R.string.dev_main_status_online : R.string.dev_main_status_offline);
        textDevStatus.setTextColor(getResources().getColor(isOnline ? R.color.assist_warning : R.color.assist_flat_text_tertiary));
        imageStatus.setImageResource(
                isOnline ? R.drawable.common_icon_online : R.drawable.common_icon_offline);

        // With a local host the time row shows a monitoring label, visible only when online,
        // instead of a duration.
        if (hasLocalHost) {
            textOnlineTime.setText(R.string.gen_monitoring);
            textOnlineTime.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        } else {
            // Online nodes show run time and offline nodes show dev_time, both passed through
            // formatDurationShort. onClick makes the same choice for devTime.
            long time = isOnline ? nodeInfo.getRunTime() : nodeInfo.getDev_time();
            textOnlineTime.setText(FormatUtils.formatDurationShort(time));
        }

        textOnlineTime.setTextColor(
                getResources().getColor(isOnline ? R.color.assist_warning : R.color.assist_flat_text_tertiary));
        tvManageIp.setText(nodeInfo.getManage_ip());
        tvMac.setText(nodeInfo.getMac().toUpperCase());
        tvSn.setText(devSn);
        tvSoftwareVersion.setText(nodeInfo.getSoft_ver());
        tvOnlineUserNum.setText(String.valueOf(nodeInfo.getUser_num()));

        // The associated-node row appears only when assoc_list is non-null and has at least one
        // entry.
        layoutAssociatedNode.setVisibility(nodeInfo.getAssoc_list() != null && nodeInfo.getAssoc_list().size() > 0 ? View.VISIBLE : View.GONE);

        // Loads the mode icon from the URL the application gives for this mode; the bundled mesh
        // icon for the mode fills in while loading and on failure.
        Glide.with(mContext).load(mApp.getModeIconUrl(nodeInfo.getMode()))
                .placeholder(ViewUtils.getDeviceIcon(nodeInfo.getMode(), "mesh"))
                .error(ViewUtils.getDeviceIcon(nodeInfo.getMode(), "mesh"))
                .into(imageDevIcon);

        refreshButtonStates();
    }

    private void refreshButtonStates() {
        isRouterMode = NetworkHelper.getInstance().isRouterMode();
        // The warning shows if any blocking condition holds. The text picks the first match in
        // this order: offline, router mode, no network, local, busy. For example, an online node
        // in router mode with no network shows router_mode_warning.
        textWarning.setVisibility((!isOnline || isRouterMode || !isNetOnline || isLocal || isBusy) ? View.VISIBLE : View.GONE);
        if (!isOnline) {
            textWarning.setText(R.string.mesh_offline_warning);
        } else if (isRouterMode) {
            textWarning.setText(R.string.router_mode_warning);
        } else if (!isNetOnline) {
            textWarning.setText(R.string.setting_tip_connect_network);
        } else if (isLocal) {
            textWarning.setText(R.string.local_device_tip);
        } else if (isBusy) {
            textWarning.setText(R.string.node_busy_tip);
        }

        // Edit, version and reboot need every condition: online node, not router mode, not local,
        // not busy, not rebooting, network up.
        boolean enableMenuEdit = isOnline && !isRouterMode && !isLocal && !isBusy && !isRebooting && isNetOnline;

        tvMenu.setTextColor(getResources().getColor(R.color.assist_boost_icon));
        tvMenu.setAlpha(enableMenuEdit ? 1.0f : 0.4f);
        tvMenu.setEnabled(enableMenuEdit);

        versionLayout.setAlpha(enableMenuEdit ? 1.0f : 0.4f);
        versionLayout.setEnabled(enableMenuEdit);

        rebootLayout.setAlpha(enableMenuEdit ? 1.0f : 0.4f);
        rebootLayout.setEnabled(enableMenuEdit);

        // Remove depends only on router mode and network, so an offline node can still be removed.
        // Move depends on router mode and the node being online.
        removeLayout.setAlpha(isRouterMode || !isNetOnline ? 0.4f : 1.0f);
        removeLayout.setEnabled(!isRouterMode && isNetOnline);
        moveLayout.setEnabled(!isRouterMode && isOnline);
        moveLayout.setAlpha(!isRouterMode && isOnline ? 1.0f : 0.4f);

        // Info views dim to 0.4 alpha when the node is offline or rebooting, including during an
        // upgrade.
        boolean enableNet = isOnline && !isRebooting;
        imageDevIcon.setAlpha(enableNet ? 1.0f : 0.4f);
        textDevNick.setAlpha(enableNet ? 1.0f : 0.4f);
        textDevMode.setAlpha(enableNet ? 1.0f : 0.4f);
        textDevStatus.setAlpha(enableNet ? 1.0f : 0.4f);
        imageStatus.setAlpha(enableNet ? 1.0f : 0.4f);
        textOnlineTime.setAlpha(enableNet ? 1.0f : 0.4f);
        textTypeLabel.setAlpha(enableNet ? 1.0f : 0.4f);
        tvNodeType.setAlpha(enableNet ? 1.0f : 0.4f);
        textAddrLabel.setAlpha(enableNet ? 1.0f : 0.4f);
        tvManageIp.setAlpha(enableNet ? 1.0f : 0.4f);
        textMacLabel.setAlpha(enableNet ? 1.0f : 0.4f);
        tvMac.setAlpha(enableNet ? 1.0f : 0.4f);
        textSnLabel.setAlpha(enableNet ? 1.0f : 0.4f);
        tvSn.setAlpha(enableNet ? 1.0f : 0.4f);
        textVersionLabel.setAlpha(enableNet ? 1.0f : 0.4f);
        tvSoftwareVersion.setAlpha(enableNet ? 1.0f : 0.4f);
        // Online users also need the network; remote web further needs not router mode and not
        // local.
        textUserLabel.setAlpha(enableNet && isNetOnline ? 1.0f : 0.4f);
        tvOnlineUserNum.setAlpha(enableNet && isNetOnline ? 1.0f : 0.4f);
        onlineUserLayout.setEnabled(enableNet && isNetOnline);
        layoutRemoteWeb.setAlpha(enableNet && isNetOnline && !isRouterMode && !isLocal ? 1.0f : 0.4f);
        layoutRemoteWeb.setEnabled(enableNet && isNetOnline && !isRouterMode && !isLocal);
        layoutAssociatedNode.setAlpha(enableNet ? 1.0f : 0.4f);
        layoutAssociatedNode.setEnabled(enableNet);
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Schedules the refresh animation to end after 2000 ms, so it ends even if
                // onRefreshResult never reports 0.
                refreshLayout.finishRefresh(2000);
                presenter.moveNode(meshId);
            }
        });
    }

    private void showRebootDialog() {
        // Built on first use only. Its confirm button is relabeled as the reboot confirmation, and
        // confirming sends devSn and meshId to submitMaintain.
        if (rebootDialog == null) {
            View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg, null);
            TextView msgTitle = customView.findViewById(R.id.tv_dialog_title);
            Button cancelBtn = customView.findViewById(R.id.btn_ok);
            msgTitle.setText(R.string.system_reboot_content);
            cancelBtn.setText(R.string.system_reboot_confirm);
            rebootDialog = PopupDialog.newDialog(mContext)
                    .setContentHolder(new DialogCustomView(customView)).setCancelable(false)
                    .setGravity(Gravity.CENTER).setPadding(ViewUtils.dpToPx(mContext, 30.0f), 0, ViewUtils.dpToPx(mContext, 30.0f), 0)
                    .setContentBackgroundResource(R.drawable.bg_popup_dialog).setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_ok:
                                    dialog.dismiss();
                                    presenter.submitMaintain(devSn, meshId);
                                    break;
                            }
                        }
                    }).create();
        }
        // The isShowing check keeps a second click from showing the same dialog again.
        if (!rebootDialog.isShowing()) {
            rebootDialog.show();
        }
    }

    private void showRemoveDialog() {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg, null);
        TextView msgTitle = customView.findViewById(R.id.tv_dialog_title);
        // Rebuilt on every call so the message follows isRootNode, with separate wording for
        // removing the main node and a sub-node.
        msgTitle.setText(isRootNode ? R.string.msg_main_remove : R.string.msg_node_remove);
        removeDialog = PopupDialog.newDialog(mContext)
                .setContentHolder(new DialogCustomView(customView)).setCancelable(false).setGravity(Gravity.CENTER)
                .setPadding(ViewUtils.dpToPx(mContext, 30.0f), 0, ViewUtils.dpToPx(mContext, 30.0f), 0)
                .setContentBackgroundResource(R.drawable.bg_popup_dialog).setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_cancel:
                                dialog.dismiss();
                                break;
                            case R.id.btn_ok:
                                dialog.dismiss();
                                NodeRemoveBody meshNodeRemove = new NodeRemoveBody();
                                // The request carries the current project id plus a single entry
                                // of type "mesh" with this node's serial and mesh id.
                                meshNodeRemove.setId(PrefsStore.getCurManageProjectId());
                                NodeRemoveBody.SnListBean snListBean = new NodeRemoveBody.SnListBean();
                                snListBean.setDev_type("mesh");
                                snListBean.setSn(devSn);
                                snListBean.setMesh_id(meshId);
                                meshNodeRemove.setSnBean(snListBean);
                                presenter.removeNode(meshNodeRemove);
                                // The message dialog opens right after the request is handed to
                                // the presenter; hideDialog in onNodeRemoved or dismissLoading
                                // closes it.
                                showCustomMsgDialog(R.string.dev_main_state_extral_text);
                                break;
                        }
                    }
                }).create();

        if (!removeDialog.isShowing()) {
            removeDialog.show();
        }
    }

    private void showUpgradeDialog() {
        // Like the reboot dialog, it is created once and reused, with the confirm button relabeled
        // as upgrade.
        if (upgradeDialog == null) {
            View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_msg, null);
            TextView msgTitle = customView.findViewById(R.id.tv_dialog_title);
            Button cancelBtn = customView.findViewById(R.id.btn_ok);
            msgTitle.setText(R.string.update_dialog_message);
            cancelBtn.setText(R.string.common_upgrade);
            upgradeDialog = PopupDialog.newDialog(mContext)
                    .setContentHolder(new DialogCustomView(customView)).setCancelable(false)
                    .setGravity(Gravity.CENTER).setPadding(ViewUtils.dpToPx(mContext, 30.0f), 0, ViewUtils.dpToPx(mContext, 30.0f), 0)
                    .setContentBackgroundResource(R.drawable.bg_popup_dialog).setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onClick(PopupDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.btn_cancel:
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_ok:
                                    dialog.dismiss();
                                    // The upgrade request is a list holding exactly one entry, for
                                    // this node's serial and mesh id.
                                    RouterUpgradeBody.SnInfoBean snInfoBean = new RouterUpgradeBody.SnInfoBean();
                                    snInfoBean.setSn(devSn);
                                    snInfoBean.setMesh_id(meshId);
                                    List<RouterUpgradeBody.SnInfoBean> upgradeBean = new ArrayList<>();
                                    upgradeBean.add(snInfoBean);
                                    presenter.upgradeNodes(upgradeBean);
                                    break;
                            }
                        }
                    }).create();
        }
        if (!upgradeDialog.isShowing()) {
            upgradeDialog.show();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_menu, R.id.rl_nodedetails_remote_web, R.id.rl_remove, R.id.rl_associated_node,
            R.id.rl_version, R.id.rl_reboot, R.id.rl_online_user, R.id.rl_move_node})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_menu:
                // Passes the fields NodeConfigActivity reads under fixed keys. local_link carries
                // hasLocalHost, not isLocalLinked, and devTime uses the same online or offline
                // choice as updateNodeInfo.
                Bundle bundle = new Bundle();
                bundle.putString("name", devName);
                bundle.putString("sn", devSn);
                bundle.putString("mainSn", mainSn);
                bundle.putString("meshid", meshId);
                bundle.putBoolean("local", isLocal);
                bundle.putBoolean("node_type", isRootNode);
                bundle.putBoolean("local_link", hasLocalHost);
                bundle.putString("devMode", nodeInfo.getMode());
                bundle.putLong("devTime", isOnline ? nodeInfo.getRunTime() : nodeInfo.getDev_time());
                toNextActivity(NodeConfigActivity.class, bundle);
                break;
            case R.id.rl_nodedetails_remote_web:
                // Stops here when no node was loaded from the extras, since the next screen needs
                // its serial and mesh id.
                if (nodeInfo == null) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("devSn", devSn);
                bundle.putString("mesh_id", meshId);
                toNextActivity(MeshRemoteWebActivity.class, bundle);
                break;
            case R.id.rl_remove:
                showRemoveDialog();
                break;
            case R.id.rl_reboot:
                // Needs status 1. A non-root node that is locally linked gets a warning toast
                // instead of the reboot dialog.
                if (status == 1) {
                    if (!isRootNode && isLocalLinked) {
                        ToastUtils.showWarning(R.string.main_mesh_discover_tip);
                    } else {
                        showRebootDialog();
                    }
                } else {
                    ToastUtils.showError(R.string.dev_offline_tip);
                }
                break;
            case R.id.rl_online_user:
                // The request body goes under dataKey, with detailKey and IS_MESH set true.
                OnlineUserBody requestBody = new OnlineUserBody("mesh", devSn, meshId);
                bundle = new Bundle();
                bundle.putSerializable(dataKey, requestBody);
                bundle.putBoolean(detailKey, true);
                bundle.putBoolean("IS_MESH", true);
                toNextActivity(OnlineUserListActivity.class, bundle);
                break;
            case R.id.rl_version:
                // When the node is online and a newer version is known, this offers the upgrade.
                // Otherwise it asks the presenter to check again and shows the checking text until
                // a result replaces it.
                if (status == 1) {
                    if (hasNewVersion) {
                        showUpgradeDialog();
                    } else {
                        presenter.loadUpgradeVersion();
                        versionLayout.setText(R.string.update_dialog_checkversion);
                    }
                } else {
                    ToastUtils.showError(R.string.dev_offline_tip);
                }
                break;
            case R.id.rl_associated_node:
                bundle = new Bundle();
                bundle.putSerializable("devSn", devSn);
                // The list is cast to Serializable to go into the bundle; it is the list from the
                // extras, or the latest one from onNodeListLoaded.
                bundle.putSerializable("nodeInfoList", (Serializable) nodeInfoList);
                toNextActivity(MeshAssociatedNodeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit returns RESULT_OK with the current devName, which updateNodeInfo refreshes
        // from the latest nodeInfo.
        Intent intent = new Intent();
        intent.putExtra("devName", devName);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onNodeListLoaded(List<NodeInfo> nodeInfos) {
        // A null list is ignored and the screen keeps what it shows.
        if (nodeInfos != null) {
            nodeInfoList = nodeInfos;
            // Picks the first entry whose serial equals devSn; if none matches, the previous
            // nodeInfo stays and is re-rendered.
            for (int i = 0; i < nodeInfos.size(); i++) {
                if (devSn.equals(nodeInfos.get(i).getSn())) {
                    nodeInfo = nodeInfos.get(i);
                    break;
                }
            }
            updateNodeInfo();
        }
    }
}
