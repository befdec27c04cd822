/*
 * Request body identifying a device by sn and mesh_id, optionally with a project id.
 */
package com.renrorex.ims.network.bean;

public class ProjectInfoBody {
    private int id;
    private int project_id;
    private String sn;
    private String mesh_id;

    /**
     * Leaves project_id and id at 0.
     */
    public ProjectInfoBody(String sn, String mesh_id) {
        this.sn = sn;
        this.mesh_id = mesh_id;
    }

    public int getId() {
        return id;
    }

    public String getMesh_id() {
        return mesh_id;
    }

    public int getProject_id() {
        return project_id;
    }

    public String getSn() {
        return sn;
    }

    /**
     * id has no constructor argument, so this setter is the only way to fill it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * The same as the two-argument form, but it also sets project_id.
     */
    public ProjectInfoBody(int project_id, String sn, String mesh_id) {
        this.project_id = project_id;
        this.sn = sn;
        this.mesh_id = mesh_id;
    }
}
