/*
 * Request body carrying a project id and two integer codes, opt and type. All three fields are
 * plain ints and read 0 until set.
 */
package com.renrorex.ims.network.bean.project;

public final class ProjectTopBody {
    private int projectId;
    private int opt;
    private int type;

    public int getOpt() {
        return opt;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getType() {
        return type;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
