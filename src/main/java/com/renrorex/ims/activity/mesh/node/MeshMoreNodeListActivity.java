/*
 * Lists the mesh nodes passed in the intent, online nodes first, and opens a detail screen when a
 * row's details icon is tapped. In associated mode, entered from MeshAssociatedNodeActivity, it
 * opens that activity for the chosen node. Otherwise it opens MeshNodeDetailsActivity for a
 * result, and when a new name comes back it renames the node in place and redraws the list.
 * clickedIndex carries the tapped row from the click to the result callback.
 */
package com.renrorex.ims.activity.mesh.node;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.node.details.MeshNodeDetailsActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.NodeInfo;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MeshMoreNodeListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Both the adapter data and the source of clicked nodes; it is sorted in place, so row
     * positions index it directly.
     */
    private List<NodeInfo> nodeList;
    /**
     * Read from the intent and forwarded unchanged to the detail screen, in non-associated mode
     * only.
     */
    private List<NodeInfo> allNodeList;
    private boolean netStatus;
    private String mainSn;
    private boolean isAssociatedPage = false;
    private MeshMoreNodeListAdapter adapter;
    private final int REQUEST_CODE_DETAILS = 35;
    /**
     * Row tapped last; onActivityResult renames the node at this index.
     */
    private int clickedIndex;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_more_node_list;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        Bundle extras = getIntent().getExtras();
        isAssociatedPage = extras.getBoolean("isAssociatedNodeInfoPage", false);
        nodeList = (List<NodeInfo>) extras.getSerializable("nodeInfoList");
        allNodeList = (List<NodeInfo>) extras.getSerializable("nodeInfoAll");
        netStatus = extras.getBoolean("net_status");
        mainSn = extras.getString("mainSn");
        setupList();
    }

    private void setupList() {
        tvTitle.setText(isAssociatedPage ? R.string.mesh_associated_title : R.string.mesh_device_node_offline);
        // The adapter gets the current connection state from NetworkHelper, not the net_status
        // extra, which is only forwarded.
        adapter = new MeshMoreNodeListAdapter(this, nodeList, NetworkHelper.getInstance().isConnected());
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);

        // Only the details icon is handled here, though the adapter also registers clicks on the
        // checkbox and on the whole row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_details:

                    clickedIndex = position;

                    Bundle bundle = new Bundle();
                    if (isAssociatedPage) {
                        bundle.putBoolean("isAssociatedNodeInfoPage", true);
                        bundle.putSerializable("nodeInfo", (Serializable) nodeList.get(position));
                        toNextActivity(MeshAssociatedNodeActivity.class, bundle);
                    } else {
                        bundle.putSerializable("nodeInfo", (Serializable) nodeList.get(position));
                        bundle.putSerializable("nodeInfoAll", (Serializable) allNodeList);
                        bundle.putBoolean("net_status", netStatus);
                        bundle.putString("mainSn", mainSn);
                        toNextActivityForResult(MeshNodeDetailsActivity.class, bundle, REQUEST_CODE_DETAILS);
                    }
                    break;
            }
        });

        // Sorted before setNewData so the displayed order and the indexes used in the click
        // handler agree.
        Collections.sort(nodeList, statusComparator);

        adapter.setNewData(nodeList);
    }

    // online nodes first
    Comparator<NodeInfo> statusComparator = new Comparator<NodeInfo>() {
        // Maps status 1 to 1 and anything else to 0 and returns n2 - n1. Example: an online node1
        // and an offline node2 give 0 - 1 = -1, so node1 sorts first. Two nodes of equal status
        // give 0, and since Collections.sort is stable they keep their incoming order.
        @Override
        public int compare(NodeInfo node1, NodeInfo node2) {

            int n1 = node1.getStatus() == 1 ? 1 : 0;

            int n2 = node2.getStatus() == 1 ? 1 : 0;

            return n2 - n1;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_DETAILS:
                // Only a confirmed result renames the node. Sorting again keeps online nodes ahead
                // before the adapter is refreshed.
                if (resultCode == RESULT_OK) {
                    String devName = data.getStringExtra("devName");
                    nodeList.get(clickedIndex).setName(devName);
                    Collections.sort(nodeList, statusComparator);
                    adapter.setNewData(nodeList);
                }
                break;
        }
    }

    @OnClick({R.id.btnBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
        }
    }
}
