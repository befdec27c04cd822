/*
 * Request body with the same three identifiers as AssistantGetBody plus an int opt, all public and
 * filled by the constructor.
 */
package com.renrorex.ims.network.bean.mesh;

public class AssistantSetBody {

    public int project_id;

    public int opt;

    public String mesh_id;

    public String sn;

    public AssistantSetBody(int project_id, int opt, String mesh_id, String sn) {
        this.project_id = project_id;
        this.opt = opt;
        this.mesh_id = mesh_id;
        this.sn = sn;
    }
}
