/*
 * Holds a numeric id and a list of SnListBean entries, each naming a device by type, serial and
 * mesh id. Entries can be appended one at a time with setSnBean, or the whole list can be replaced
 * with setSn_list.
 */
package com.renrorex.ims.network.bean.request;

import java.util.ArrayList;
import java.util.List;

public class NodeRemoveBody {

    private int id;
    private List<SnListBean> sn_list;

    public int getId() {
        return id;
    }

    public List<SnListBean> getSn_list() {
        return sn_list;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Creates the list on first use, so the first call on a fresh body gives a one-element list.
     * After setSn_list(null), the next call starts a new list.
     */
    public void setSnBean(SnListBean bean){
        if (sn_list == null){
            sn_list = new ArrayList<>();
        }
        sn_list.add(bean);
    }

    /**
     * Replaces the list wholesale and drops entries added by earlier setSnBean calls; later
     * setSnBean calls append to the list passed here.
     */
    public void setSn_list(List<SnListBean> sn_list) {
        this.sn_list = sn_list;
    }

    public static class SnListBean {

        private String dev_type;
        private String sn;
        private String mesh_id;

        public String getDev_type() {

            return dev_type;
        }

        public String getMesh_id() {
            return mesh_id;
        }

        public String getSn() {
            return sn;
        }

        public void setDev_type(String dev_type) {
            this.dev_type = dev_type;
        }

        public void setMesh_id(String mesh_id) {
            this.mesh_id = mesh_id;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
