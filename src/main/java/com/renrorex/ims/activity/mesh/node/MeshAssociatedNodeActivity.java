/*
 * Shows details of one mesh node, plus the signal strength and link rate it has toward an
 * associated node, and lets the user switch between associated nodes. The intent selects one of
 * two modes. Single-node mode receives one NodeInfo that already carries its AssocInfo. List mode
 * receives the full node list and the serial of the device whose associations are shown. In list
 * mode loadAssocList fills assocInfos and nodeCount, which updateRadioButtons and showAssocNode
 * then read, so it must run first. With more than three associations the third button opens
 * MeshMoreNodeListActivity with the nodes from collectAssocNodes, and that screen opens this
 * activity again in single-node mode.
 */
package com.renrorex.ims.activity.mesh.node;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.AssocInfo;
import com.renrorex.ims.network.bean.mesh.NodeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class MeshAssociatedNodeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView textTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dev_mode)
    TextView tvDevMode;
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
    @BindView(R.id.tv_signal_strength)
    TextView tvSignalStrength;
    @BindView(R.id.tv_wireless_rate)
    TextView tvWirelessRate;
    @BindView(R.id.rg_layout)
    LinearLayout rgLayout;
    @BindView(R.id.btn_dev_a)
    RadioButton btnDevA;
    @BindView(R.id.btn_dev_b)
    RadioButton btnDevB;
    @BindView(R.id.btn_dev_c_or_more)
    RadioButton btnDevCOrMore;

    /**
     * Full node list received in list mode; every lookup by serial (button names, node details)
     * searches it linearly.
     */
    private List<NodeInfo> nodeInfos = new ArrayList<>();
    /**
     * Associations of the device named by devSn; their order decides which node each of the three
     * buttons maps to. Stays empty when no node matches devSn.
     */
    private List<AssocInfo> assocInfos = new ArrayList<>();
    private String devSn;
    // normal is mesh list case
    private boolean isAssociatedPage = false;
    /**
     * Set only by loadAssocList, so it stays 0 in single-node mode and whenever no association was
     * found.
     */
    private int nodeCount;
    // default is device A
    private int selectedIndex = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_associated_node;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        textTitle.setText(R.string.mesh_associated_info);
        // Without extras only the title is set; no node fields are filled and the button row keeps
        // its layout defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            devSn = extras.getString("devSn");
            isAssociatedPage = extras.getBoolean("isAssociatedNodeInfoPage", false);
            if (isAssociatedPage) {
                // In single-node mode the AssocInfo comes from the NodeInfo itself, attached
                // earlier by collectAssocNodes; updateRadioButtons then hides the button row.
                NodeInfo nodeInfo = (NodeInfo) extras.getSerializable("nodeInfo");
                showNodeInfo(nodeInfo);
                showSignalAndRate(nodeInfo.getAssocInfo(), nodeInfo);
            } else {
                // The passed list replaces the empty initial one before the associations of devSn
                // are pulled from it.
                nodeInfos = (List<NodeInfo>) extras.getSerializable("nodeInfoList");
                loadAssocList();
                // Index 0 is shown only when it exists. With an empty association list the
                // layout keeps its default text.
                if (nodeCount > 0) {
                    showAssocNode(0);
                }
            }
            updateRadioButtons();
        }
    }

    /**
     * Takes the assoc_list of the first node whose serial equals devSn. Example: with nodes S1 and
     * S2 and devSn S2, assocInfos becomes S2's list and nodeCount its size; with no match both
     * stay at the empty list and 0.
     */
    private void loadAssocList() {
        for (int i = 0; i < nodeInfos.size(); i++) {
            if (devSn.equals(nodeInfos.get(i).getSn())) {
                assocInfos = nodeInfos.get(i).getAssoc_list();
                break;
            }
        }
        nodeCount = assocInfos.size();
    }


    /**
     * Sizes the button row to nodeCount: one association needs no choice, two show A and B, three
     * show all three, more than three put the "more" label on the third. Buttons are labelled with
     * the node name found by serial, or empty text if the serial is not in nodeInfos. With zero
     * associations no branch runs and the row keeps whatever visibility the layout gave it.
     */
    private void updateRadioButtons() {
        if (isAssociatedPage) {
            rgLayout.setVisibility(View.GONE);
        } else {
            if (nodeCount == 1) {
                rgLayout.setVisibility(View.GONE);
            } else if (nodeCount == 2) {
                rgLayout.setVisibility(View.VISIBLE);
                btnDevA.setText(getNodeName(assocInfos.get(0).getAssoc_sn()));
                btnDevB.setText(getNodeName(assocInfos.get(1).getAssoc_sn()));
                btnDevCOrMore.setVisibility(View.GONE);
            } else if (nodeCount == 3) {
                btnDevA.setText(getNodeName(assocInfos.get(0).getAssoc_sn()));
                btnDevB.setText(getNodeName(assocInfos.get(1).getAssoc_sn()));
                btnDevCOrMore.setText(getNodeName(assocInfos.get(2).getAssoc_sn()));
                rgLayout.setVisibility(View.VISIBLE);
            } else if (nodeCount > 3) {
                btnDevA.setText(getNodeName(assocInfos.get(0).getAssoc_sn()));
                btnDevB.setText(getNodeName(assocInfos.get(1).getAssoc_sn()));
                btnDevCOrMore.setText(R.string.mesh_associated_more);
                rgLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resolves the association at deviceIndex to a full node by serial and shows both the node
     * fields and that association's signal and rate. If no node has that serial the screen keeps
     * what it showed before. deviceIndex must be below nodeCount.
     */
    private void showAssocNode(int deviceIndex) {
        if (nodeInfos != null) {
            for (int i = 0; i < nodeInfos.size(); i++) {
                if (assocInfos.get(deviceIndex).getAssoc_sn().equals(nodeInfos.get(i).getSn())) {
                    NodeInfo nodeInfo = nodeInfos.get(i);
                    showNodeInfo(nodeInfo);
                    showSignalAndRate(assocInfos.get(deviceIndex), nodeInfo);
                    break;
                }
            }
        }
    }


    /**
     * Signal and rate are shown only for a node with status 1; any other status shows N/A for
     * both. A value of 0 also shows N/A, and connect type 2 forces both to 0. Example: status 1,
     * connect type 1, signal -60 and rate 433 give "-60 dBm" and "433 Mbps" in the parsed color;
     * the same values with connect type 2 give N/A twice in the resource color.
     */
    private void showSignalAndRate(AssocInfo assocInfo, NodeInfo nodeInfo) {
        if (nodeInfo.getStatus() == 1) {
            int signal = assocInfo.getSignal();
            int rate = assocInfo.getRate();
            if (assocInfo.getConnect_type() == 2) {
                signal = 0;
                rate = 0;
            }
            tvSignalStrength.setText(signal == 0 ? "N/A" : signal + " dBm");
            tvWirelessRate.setText(rate == 0 ? "N/A" : rate + " Mbps");
            tvSignalStrength.setTextColor(signal == 0 ? ContextCompat.getColor(this, R.color.color_44B6F0) : Color.parseColor("#5EC088"));
            tvWirelessRate.setTextColor(rate == 0 ? ContextCompat.getColor(this, R.color.color_44B6F0) : Color.parseColor("#5EC088"));
        } else {
            tvSignalStrength.setText("N/A");
            tvWirelessRate.setText("N/A");
            tvSignalStrength.setTextColor(ContextCompat.getColor(this, R.color.color_44B6F0));
            tvWirelessRate.setTextColor(ContextCompat.getColor(this, R.color.color_44B6F0));
        }
    }

    /**
     * A null node leaves every field untouched. Node type 0 maps to the master string and any
     * other value to the slave string. The user count is turned into text first so setText does
     * not read it as a resource id.
     */
    private void showNodeInfo(NodeInfo nodeInfos) {
        if (nodeInfos != null) {
            tvName.setText(nodeInfos.getName());
            tvDevMode.setText(nodeInfos.getMode());
            tvNodeType.setText(nodeInfos.getNode_type() == 0 ? R.string.mesh_node_master : R.string.mesh_node_slave);
            tvManageIp.setText(nodeInfos.getManage_ip());
            tvMac.setText(nodeInfos.getMac());
            tvSn.setText(nodeInfos.getSn());
            tvSoftwareVersion.setText(nodeInfos.getSoft_ver());
            tvOnlineUserNum.setText(String.valueOf(nodeInfos.getUser_num()));
        }
    }

    /**
     * The debounced listeners of the binding class route all four views here.
     */
    @OnClick({R.id.btnBack, R.id.btn_dev_a, R.id.btn_dev_b, R.id.btn_dev_c_or_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btn_dev_a:
                selectedIndex = 0;
                showAssocNode(0);
                break;
            case R.id.btn_dev_b:
                selectedIndex = 1;
                showAssocNode(1);
                break;
            case R.id.btn_dev_c_or_more:
                // With more than three associations this button acts as a link. The checked state
                // moves back to the A or B button named by selectedIndex and this one is cleared,
                // so the shown node and the checked button still match after the list screen
                // opens. With three or fewer it simply shows the third node.
                if (assocInfos.size() > 3) {
                    if (selectedIndex == 0) {
                        btnDevA.setChecked(true);
                    } else {
                        btnDevB.setChecked(true);
                    }
                    btnDevCOrMore.setChecked(false);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAssociatedNodeInfoPage", true);
                    // Associated mode makes the list screen open this activity in single-node mode
                    // when a row is tapped.
                    bundle.putSerializable("nodeInfoList", (Serializable) collectAssocNodes());
                    toNextActivity(MeshMoreNodeListActivity.class, bundle);
                } else {
                    showAssocNode(2);
                }
                break;
        }
    }

    /**
     * Linear search by serial; returns the empty string when no node matches.
     */
    private String getNodeName(String sn) {
        for (int i = 0; i < nodeInfos.size(); i++) {
            if (sn.equals(nodeInfos.get(i).getSn())) {
                return nodeInfos.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Builds, in assocInfos order, the node for each association and attaches that AssocInfo to
     * it, so single-node mode can read signal and rate from the node alone. Associations with no
     * matching node are skipped, so the result can be shorter than nodeCount. The nodes are the
     * same objects held in nodeInfos, so their assocInfo changes in place.
     */
    private List<NodeInfo> collectAssocNodes() {
        List<NodeInfo> sortedList = new ArrayList<>();
        for (int i = 0; i < nodeCount; i++) {
            for (int j = 0; j < nodeInfos.size(); j++) {
                if (nodeInfos.get(j).getSn().equals(assocInfos.get(i).getAssoc_sn())) {
                    NodeInfo nodeInfo = nodeInfos.get(j);
                    nodeInfo.setAssocInfo(assocInfos.get(i));
                    sortedList.add(nodeInfo);
                    break;
                }
            }
        }
        Logger.log(sortedList);
        return sortedList;
    }

}
