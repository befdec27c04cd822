/*
 * Lets the user pick nearby free mesh nodes, passed in as a serialized list, and submit them
 * through MeshAddMapNodePresenter. initActivity sorts the list by serial, builds the Adapter, and
 * then attaches listeners. The Adapter's selection callback drives the select-all checkbox and
 * enables the add button only while something is selected. Pressing add shows a saving dialog,
 * which the presenter's onAddSuccess or onAddFailed callback hides.
 */
package com.renrorex.ims.activity.mesh.node.addmapnode;

import mapnode.MeshAddMapNodePresenter;
import mapnode.MeshAddMapNodeView;
import app.util.FormatUtils;

import app.sort.ProductSorter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo;
import com.renrorex.ims.widget.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MeshAddMapNodeActivity extends BaseActivity<MeshAddMapNodePresenter> implements MeshAddMapNodeView {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_num_tips)
    TextView tvNumTips;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_all_checked)
    CheckBox btnAllChecked;
    @BindView(R.id.node_list)
    RecyclerView nodeList;

    private Adapter adapter;
    /**
     * Stays this empty list when the Intent has no extras; it becomes null when the extras lack
     * nodeFreeList, and the Adapter then counts zero items.
     */
    private List<FreeNodeInfo> freeNodes = new ArrayList<>();

    /**
     * Mirrors the adapter state: the checkbox follows selectAll, and the add button is disabled
     * while nothing is selected.
     */
    private void updateSelectionState(boolean selectAll, boolean selectNone) {
        btnAllChecked.setChecked(selectAll);
        btnAdd.setEnabled(!selectNone);
    }

    private void bindAdapterListeners() {
        adapter.setOnItemClickListener((quickAdapter, v, position) -> onItemClick(quickAdapter, v, position) );
        adapter.setOnSelectionChangeListener(
                (selectAll, selectNone) -> updateSelectionState(selectAll, selectNone)
        );
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_mesh_add_map_node;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        Bundle nodeFreeBundle = getIntent().getExtras();
        if (nodeFreeBundle != null){
            // The list arrives as a Serializable and is sorted in place with
            // ProductSorter.compareSn on each serial, so adapter positions follow that order.
            freeNodes = (List<FreeNodeInfo>) nodeFreeBundle.getSerializable("nodeFreeList");
            //按SN号排序
            if (freeNodes != null)
                Collections.sort(freeNodes, (freeNodeInfo, t1) -> ProductSorter.compareSn(freeNodeInfo.getSn(),t1.getSn()));
        }
        // initNodeList must run first, because it creates the adapter that bindAdapterListeners
        // registers on.
        initNodeList();
        bindAdapterListeners();
    }

    private void initNodeList() {
        textTitle.setText(R.string.title_add_nearby_mesh_node);
        // The tip uses the list size both inside the formatted text and as the substring passed to
        // FormatUtils.highlight with the orange color; it is skipped for a null list.
        if (freeNodes != null) {
            tvNumTips.setText(
                    FormatUtils.highlight(getString(R.string.tip_add_to_map_count,freeNodes.size()),
                            String.valueOf(freeNodes.size()),
                            getResources().getColor(R.color.orange_1))
            );
        }
        adapter = new Adapter(freeNodes);
        nodeList.setLayoutManager(new LinearLayoutManager(mContext));
        nodeList.setHasFixedSize(true);
        nodeList.setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        this.adapter.toggleItem(position);
    }

    @OnClick({R.id.back_layout, R.id.btn_add, R.id.btn_all_checked})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.btn_all_checked:
                // The checkbox first toggles itself on click; toggleAll then fires the selection
                // callback, which sets the checkbox to the adapter's flag.
                adapter.toggleAll();
                break;
            case R.id.btn_add:
                // The dialog stays up until the presenter calls back onAddSuccess or onAddFailed.
                showSavingDialog();
                presenter.addNodes(adapter.getSelectedNodes());
                break;
        }
    }

    @Override
    public MeshAddMapNodePresenter createPresenter() {
        return new MeshAddMapNodePresenter(this);
    }

    @Override
    public void onAddSuccess() {
        hideDialog();
        ToastUtils.showSuccess(R.string.add_success);
        // Goes on to MeshMainActivity through delayToNextActivity with a 2000 ms delay.
        delayToNextActivity(MeshMainActivity.class, 2000L);
    }

    @Override
    public void onAddFailed(int errorCode) {
        hideDialog();
        // Codes that ErrorCode.isCloudError accepts get no failure toast here; only other codes
        // show the add_failed message.
        if (!ErrorCode.isCloudError(errorCode))
            ToastUtils.showFailure(R.string.add_failed);
    }
}
