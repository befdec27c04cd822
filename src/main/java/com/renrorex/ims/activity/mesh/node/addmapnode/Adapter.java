/*
 * Lists free mesh nodes with a checkbox each and tracks which positions are selected, then turns
 * that selection into AddMapNode entries. Selection is stored in a SparseBooleanArray keyed by
 * list position. toggleItem and toggleAll change it, update the allSelected flag, and report
 * selectAll and selectNone to the registered listener. Only after that do they ask the list to
 * redraw.
 */
package com.renrorex.ims.activity.mesh.node.addmapnode;

import android.util.SparseBooleanArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.mesh.AddMapNode;
import com.renrorex.ims.network.bean.mesh.FreeNodeInfo;

import java.util.ArrayList;
import java.util.List;

public class Adapter extends BaseQuickAdapter<FreeNodeInfo, BaseViewHolder> {
    private List<FreeNodeInfo> nodes;
    private int itemCount;
    /**
     * Created once by ensureSelectionArray with every index false; any key that is not present
     * reads as false.
     */
    private SparseBooleanArray selectedItems = null;
    private OnSelectionChangeListener selectionListener;
    private boolean allSelected = false;

    public Adapter(List<FreeNodeInfo> nodes) {
        super(R.layout.item_mesh_add_map_node, nodes);
        this.nodes = nodes;
        setNewData(nodes);
    }

    /**
     * removeSelection is true when the toggled item was selected before, so the flag drops to
     * false without a scan; otherwise every index is checked. Example: with 3 items where 0 and 1
     * are selected, selecting 2 leaves no false entry, so allSelected becomes true.
     */
    private void updateAllSelected(boolean removeSelection) {
        if(removeSelection) {
            allSelected = false;
        } else {
            allSelected = true;
            for(int i = 0;i < itemCount;i++) {
                if(!selectedItems.get(i)) {
                    allSelected = false;
                    break;
                }
            }
        }
    }

    private void ensureSelectionArray() {
        if(selectedItems == null) {
            // Only the first call allocates; later setNewData calls keep the existing entries, and
            // a position missing from the array counts as unselected.
            selectedItems = new SparseBooleanArray(itemCount);
            for(int i = 0;i < itemCount;i++) {
                selectedItems.put(i, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeNodeInfo item) {
        helper.setChecked(R.id.btn_node_select, selectedItems.get(helper.getAdapterPosition()))
                .setText(R.id.tv_node_sn, item.getSn())
                .setGone(R.id.btn_del, (helper.getAdapterPosition() == itemCount-1));
    }

    /**
     * Selection index i maps to nodes.get(i), so the list order must match the adapter positions;
     * only sn and mac are copied into each AddMapNode.
     */
    public List<AddMapNode> getSelectedNodes() {
        List<AddMapNode> addMapNodes = new ArrayList<>();
        for(int i = 0; i< itemCount; i++) {
            if(selectedItems.get(i)) {
                AddMapNode item = new AddMapNode();
                item.setSn(nodes.get(i).getSn());
                item.setMac(nodes.get(i).getMac());
                addMapNodes.add(item);
            }
        }
        return addMapNodes;
    }

    public void toggleAll() {
        // Flips the stored flag instead of inspecting the current selection, so after single
        // toggles have selected every item, one toggleAll clears them all; with no items the
        // listener gets selectAll true and selectNone true.
        this.allSelected = !this.allSelected;
        for(int i = 0; i< itemCount; i++) {
            selectedItems.put(i, this.allSelected);
        }
        if(selectionListener != null)
            selectionListener.onSelectionChanged(this.allSelected, getSelectedNodes().size() == 0);
        notifyDataSetChanged();
    }

    public void toggleItem(int position) {
        boolean isCurrentItemSelected = selectedItems.get(position);
        selectedItems.put(position, !isCurrentItemSelected);
        updateAllSelected(isCurrentItemSelected);
        if(selectionListener != null)
            selectionListener.onSelectionChanged(allSelected, getSelectedNodes().size() == 0);
        notifyItemChanged(position);
    }

    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void setNewData(List<FreeNodeInfo> data) {
        super.setNewData(data);
        this.nodes = data;
        itemCount = nodes == null ? 0 : nodes.size();
        ensureSelectionArray();
    }

    public interface OnSelectionChangeListener {
        void onSelectionChanged(boolean selectAll, boolean selectNone);
    }
}
