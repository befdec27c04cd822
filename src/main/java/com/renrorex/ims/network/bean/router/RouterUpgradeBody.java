/*
 * Request body that pairs a projectID with a list of SnInfoBean entries, each holding an sn and a
 * mesh_id.
 */
package com.renrorex.ims.network.bean.router;

import java.util.List;

public final class RouterUpgradeBody {

    private int projectID;
    /**
     * Held by reference with no null check; null until setSn_info is called.
     */
    private List<SnInfoBean> sn_info;

    public int getProjectID() {
        return projectID;
    }

    public List<SnInfoBean> getSn_info() {
        return sn_info;
    }

    public void setProjectID(int projectID) {
        this.projectID = projectID;
    }

    public void setSn_info(List<SnInfoBean> sn_info) {
        this.sn_info = sn_info;
    }

    public static class SnInfoBean {
        private String sn;
        private String mesh_id;

        /**
         * Leaves both fields null for callers that fill them through setters; the two-argument
         * form sets both at once.
         */
        public SnInfoBean() {

        }

        public SnInfoBean(String sn, String mesh_id) {
            this.sn = sn;
            this.mesh_id = mesh_id;
        }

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

}
