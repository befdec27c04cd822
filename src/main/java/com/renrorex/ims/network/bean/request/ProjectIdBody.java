/*
 * Wraps one project id set by the constructor; there is no getter.
 */
package com.renrorex.ims.network.bean.request;

public class ProjectIdBody {

    public ProjectIdBody(int projectId){
        this.project_id = projectId;
    }
    private int project_id;
}
