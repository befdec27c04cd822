/*
 * Extends BaseResponse with a mesh_id string and its mesh_pwd; both are null until set.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class MeshIdBean extends BaseResponse {

    private String mesh_id;
    private String mesh_pwd;

    public String getMesh_id() {
        return mesh_id;
    }

    public String getMesh_pwd() {
        return mesh_pwd;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public void setMesh_pwd(String mesh_pwd) {
        this.mesh_pwd = mesh_pwd;
    }
}
