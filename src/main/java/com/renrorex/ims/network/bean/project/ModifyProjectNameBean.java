/*
 * A write-only request body of an id and project_name; an unset id stays 0.
 */
package com.renrorex.ims.network.bean.project;

public class ModifyProjectNameBean {

    private int id;
    private String project_name;

    public void setId(int id) {
        this.id = id;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
}
