/*
 * Carries a mesh topology as node_list plus free_node_list; buildLocalFreeList reshapes both after
 * loading.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MeshTopologyBean extends BaseResponse {

    /**
     * node_list starts empty, but setNode_list can make it null, and buildLocalFreeList then does
     * nothing.
     */
    private List<NodeInfo> node_list = new ArrayList<>();
    private List<FreeNodeInfo> free_node_list;

    /**
     * When flag is true, status-0 nodes are collected first and removed afterwards, so the index
     * loop never walks a shrinking list. The 2/3 remap runs after that split, so remapped nodes
     * stay in node_list. Example: with flag true and statuses [0, 2, 1], the free list gets the
     * first node and node_list ends as [0, 1]. With flag false, free_node_list is left unchanged.
     */
    public void buildLocalFreeList(boolean flag) {
        if (node_list != null) {
            if (flag) {
                free_node_list = new ArrayList<>();
                List<NodeInfo> freeNodeList = new ArrayList<>();
                for (int i = 0; i < node_list.size(); i++) {
                    if (node_list.get(i).getStatus() == 0) {
                        freeNodeList.add(node_list.get(i));
                        free_node_list.add(new FreeNodeInfo(node_list.get(i).getSn(), node_list.get(i).getStatus()));
                    }
                }
                for (int i = 0; i < freeNodeList.size(); i++) {
                    node_list.remove(freeNodeList.get(i));
                }
            }
            //状态为2或3的节点按0处理
            for (int i = 0; i < node_list.size(); i++) {
                if ("23".contains(String.valueOf(node_list.get(i).getStatus()))) {
                    node_list.get(i).setStatus(0);
                }
            }
        }
    }

    public List<FreeNodeInfo> getFree_node_list() {
        return free_node_list;
    }

    public List<NodeInfo> getNode_list() {
        return node_list;
    }

    public void setFree_node_list(List<FreeNodeInfo> free_node_list) {
        this.free_node_list = free_node_list;
    }

    public void setNode_list(List<NodeInfo> node_list) {
        this.node_list = node_list;
    }
}
