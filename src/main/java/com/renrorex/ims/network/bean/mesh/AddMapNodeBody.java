/*
 * Wraps a list of AddMapNode entries; the accessors are named NodeBodyList but read and write the
 * field node_info.
 */
package com.renrorex.ims.network.bean.mesh;

import java.util.List;

public class AddMapNodeBody {

    private List<AddMapNode> node_info;

    public List<AddMapNode> getNodeBodyList() {
        return node_info;
    }

    public void setNodeBodyList(List<AddMapNode> node_info) {
        this.node_info = node_info;
    }

}
