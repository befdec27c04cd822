/*
 * Pairs one mesh id with a list of serial strings. Build it empty and fill it through the setters,
 * or pass both values to the two-argument constructor.
 */
package com.renrorex.ims.network.bean.request;

import java.util.List;

public class AddFreeNodeBody {
    private String mesh_id;
    private List<String> sn;

    public AddFreeNodeBody(){

    }

    public String getMesh_id() {
        return mesh_id;
    }

    public List<String> getSn() {
        return sn;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public void setSn(List<String> sn) {
        this.sn = sn;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through here.
     */
    public AddFreeNodeBody(String mesh_id, List<String> sn){
        this.mesh_id = mesh_id;
        this.sn = sn;
    }


}
