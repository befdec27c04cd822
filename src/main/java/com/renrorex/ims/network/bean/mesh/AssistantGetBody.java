/*
 * Request body naming one device by project id, mesh id and serial number; the constructor fills
 * all three public fields.
 */
package com.renrorex.ims.network.bean.mesh;

public class AssistantGetBody {
    public int project_id;
    public String mesh_id;
    public String sn;

    public AssistantGetBody(int project_id, String mesh_id, String sn) {
        this.project_id = project_id;
        this.mesh_id = mesh_id;
        this.sn = sn;
    }
}
