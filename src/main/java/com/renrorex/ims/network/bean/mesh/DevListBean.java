/*
 * Holds a serial number and mesh id. The fields have no access modifier, so code in this package
 * can read or write them without going through the accessors.
 */
package com.renrorex.ims.network.bean.mesh;

import java.io.Serializable;

public class DevListBean implements Serializable {
    String sn;
    String mesh_id;

    public String getMesh_id() {
        return mesh_id;
    }

    public String getSn() {
        return sn;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
