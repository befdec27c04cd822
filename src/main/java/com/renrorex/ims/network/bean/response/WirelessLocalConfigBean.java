/*
 * Holds two separate lists: local_wire_info, with one LocalWireInfo per entry, and sn_list,
 * pairing an sn with a mesh_id. Both entry types carry sn and mesh_id, yet nothing here links or
 * cross-checks them, so a caller matching an entry to its sn_list record must compare those
 * strings itself. Both lists start null, and nested fields default to 0, false or null.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class WirelessLocalConfigBean extends BaseResponse {

    private List<LocalWireInfo> local_wire_info;
    private List<SnList> sn_list;

    public List<LocalWireInfo> getLocal_wire_info() {
        return local_wire_info;
    }

    public List<SnList> getSn_list() {
        return sn_list;
    }

    public void setLocal_wire_info(List<LocalWireInfo> local_wire_info) {
        this.local_wire_info = local_wire_info;
    }

    public void setSn_list(List<SnList> sn_list) {
        this.sn_list = sn_list;
    }

    /**
     * Carries idx and id as two separate ints; nothing here keeps them equal or unique across the
     * list.
     */
    public static class LocalWireInfo {
        private int idx;
        private String dev_type;
        private String sn;
        private String ssid;
        private int status;
        private String dev_name;
        private int option;
        private int guest_mode;
        private int radio;
        /**
         * A boolean, unlike the int flags around it, read through isFirst_nw and false until set.
         */
        private boolean first_nw;
        private int id;
        /**
         * NetworkRateBean.RouterDevice also has a manage_mode field, but the two classes share no
         * code.
         */
        private int manage_mode;
        /**
         * Relates to SnList.mesh_id only by name; comparing the two needs equals rather than ==,
         * since both are strings.
         */
        private String mesh_id;

        public String getDev_name() {
            return dev_name;
        }

        public String getDev_type() {
            return dev_type;
        }

        public int getGuest_mode() {
            return guest_mode;
        }

        public int getId() {
            return id;
        }

        public int getIdx() {
            return idx;
        }

        public int getManage_mode() {
            return manage_mode;
        }

        public String getMesh_id() {
            return mesh_id;
        }

        public int getOption() {
            return option;
        }

        public int getRadio() {
            return radio;
        }

        public String getSn() {
            return sn;
        }

        public String getSsid() {
            return ssid;
        }

        public int getStatus() {
            return status;
        }

        public boolean isFirst_nw() {
            return first_nw;
        }

        public void setDev_name(String dev_name) {
            this.dev_name = dev_name;
        }

        public void setDev_type(String dev_type) {
            this.dev_type = dev_type;
        }

        public void setFirst_nw(boolean first_nw) {
            this.first_nw = first_nw;
        }

        public void setGuest_mode(int guest_mode) {
            this.guest_mode = guest_mode;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public void setManage_mode(int manage_mode) {
            this.manage_mode = manage_mode;
        }

        public void setMesh_id(String mesh_id) {
            this.mesh_id = mesh_id;
        }

        public void setOption(int option) {
            this.option = option;
        }

        public void setRadio(int radio) {
            this.radio = radio;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Neither SnList nor LocalWireInfo implements Serializable, unlike WirelessBean.InfoBean.
     */
    public static class SnList {
        private String mesh_id;
        private String sn;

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
