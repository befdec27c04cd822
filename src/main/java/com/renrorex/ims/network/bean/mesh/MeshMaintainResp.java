/*
 * Maintenance response: an is_upgrading int plus a result list of MaintainBean rows. Each row
 * pairs identity strings (dev_name, sn, mac, mesh_id, manage_ip) with state fields such as
 * is_rebooting, status, manage_mode, new_ver and upgrade_status. Every member is a private field
 * with a plain getter and setter and no further logic, so values arrive exactly as parsed.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class MeshMaintainResp extends BaseResponse {

    private int is_upgrading;
    /**
     * result starts null and stays null if never set, so callers must check it before iterating.
     */
    private List<MaintainBean> result;

    public int getIs_upgrading() {
        return is_upgrading;
    }

    public List<MaintainBean> getResult() {
        return result;
    }

    public void setIs_upgrading(int is_upgrading) {
        this.is_upgrading = is_upgrading;
    }

    public void setResult(List<MaintainBean> result) {
        this.result = result;
    }

    /**
     * MaintainBean is a static nested class, so it holds no reference to an outer response and can
     * be created on its own.
     */
    public static class MaintainBean {

        private String dev_name;
        /**
         * The int fields here read 0 when never set, while maintain, mode, softver and the other
         * strings read null. Nothing in this class checks that sn values in result are unique.
         */
        private int is_rebooting;
        private String mac;
        private String maintain;
        private String manage_ip;
        private int manage_mode;
        private String mesh_id;
        private String mode;
        private int new_ver;
        private String sn;
        private String softver;
        private int status;
        private int upgrade_status;

        public String getDev_name() {
            return dev_name;
        }

        public int getIs_rebooting() {
            return is_rebooting;
        }

        public String getMac() {
            return mac;
        }

        public String getMaintain() {
            return maintain;
        }

        public String getManage_ip() {
            return manage_ip;
        }

        public int getManage_mode() {
            return manage_mode;
        }

        public String getMesh_id() {
            return mesh_id;
        }

        public String getMode() {
            return mode;
        }

        public int getNew_ver() {
            return new_ver;
        }

        public String getSn() {
            return sn;
        }

        public String getSoftver() {
            return softver;
        }

        public int getStatus() {
            return status;
        }

        public int getUpgrade_status() {
            return upgrade_status;
        }

        public void setDev_name(String dev_name) {
            this.dev_name = dev_name;
        }

        public void setIs_rebooting(int is_rebooting) {
            this.is_rebooting = is_rebooting;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMaintain(String maintain) {
            this.maintain = maintain;
        }

        public void setManage_ip(String manage_ip) {
            this.manage_ip = manage_ip;
        }

        public void setManage_mode(int manage_mode) {
            this.manage_mode = manage_mode;
        }

        public void setMesh_id(String mesh_id) {
            this.mesh_id = mesh_id;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setNew_ver(int new_ver) {
            this.new_ver = new_ver;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSoftver(String softver) {
            this.softver = softver;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpgrade_status(int upgrade_status) {
            this.upgrade_status = upgrade_status;
        }
    }
}
