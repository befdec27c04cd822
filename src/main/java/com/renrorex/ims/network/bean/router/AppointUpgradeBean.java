/*
 * Describes a scheduled upgrade as returned in a response: a flag telling whether an upgrade is
 * running, the scheduled time as a string, and the devices involved. The nested Device class
 * carries identity (mesh_id, sn, mac), naming and type data, plus old_ver and ver as the version
 * strings before and after. Both classes implement Serializable, so the whole object, device list
 * included, can go through Java serialization. For that to work, every Device in the list must be
 * serializable as well, which is why the nested class also implements the interface.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class AppointUpgradeBean extends BaseResponse implements Serializable {

    /**
     * Int flag instead of a boolean; 0 when the field was never set.
     */
    private int is_upgrading;
    private String order_time;
    /**
     * May be null; the getter adds no empty-list fallback.
     */
    private List<Device> dev_list;

    public List<Device> getDev_list() {
        return dev_list;
    }

    public void setDev_list(List<Device> dev_list) {
        this.dev_list = dev_list;
    }

    public int getIs_upgrading() {
        return is_upgrading;
    }

    public void setIs_upgrading(int is_upgrading) {
        this.is_upgrading = is_upgrading;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    /**
     * Separate from AppointUpgradeBody.Device: this one also carries naming, type and version
     * data.
     */
    public static class Device implements Serializable {

        private String dev_mode;
        private String dev_name;
        private String dev_type;
        private String mac;
        private String mesh_id;
        /**
         * Paired with ver: the version before and after the upgrade, both kept as strings.
         */
        private String old_ver;
        private String sn;
        private String ver;

        public String getDev_mode() {
            return dev_mode;
        }

        public void setDev_mode(String dev_mode) {
            this.dev_mode = dev_mode;
        }

        public String getDev_name() {
            return dev_name;
        }

        public void setDev_name(String dev_name) {
            this.dev_name = dev_name;
        }

        public String getDev_type() {
            return dev_type;
        }

        public void setDev_type(String dev_type) {
            this.dev_type = dev_type;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getMesh_id() {
            return mesh_id;
        }

        public void setMesh_id(String mesh_id) {
            this.mesh_id = mesh_id;
        }

        public String getOld_ver() {
            return old_ver;
        }

        public void setOld_ver(String old_ver) {
            this.old_ver = old_ver;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getVer() {
            return ver;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }
    }
}
