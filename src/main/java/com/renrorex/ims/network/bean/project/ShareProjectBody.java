/*
 * Request body for sharing a project. It holds the project's int id, the strings human, permission
 * and remarks, and an int period.
 */
package com.renrorex.ims.network.bean.project;

public final class ShareProjectBody {

    private String human;
    /**
     * An int that is 0 if never set; no range is checked here, and the other fields stay null
     * until set.
     */
    private int period;
    private String permission;
    private int project;
    private String remarks;

    public String getHuman() {
        return human;
    }

    public int getPeriod() {
        return period;
    }

    public String getPermission() {
        return permission;
    }

    public int getProject() {
        return project;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setHuman(String human) {
        this.human = human;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setProject(int project) {
        this.project = project;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
