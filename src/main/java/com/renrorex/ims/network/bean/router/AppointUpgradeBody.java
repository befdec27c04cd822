/*
 * Builds the request that schedules an upgrade: a time, its time zone, and the devices named by
 * mesh_id and sn. The outer fields have setters only, so they leave the object only through
 * reflection, such as a serializer.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;
import java.util.List;

public class AppointUpgradeBody implements Serializable {

    private String order_time;
    private String order_time_zone;
    private List<Device> sn_info;

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setOrder_time_zone(String order_time_zone) {
        this.order_time_zone = order_time_zone;
    }

    public void setSn_info(List<Device> sn_info) {
        this.sn_info = sn_info;
    }

    /**
     * Lighter than AppointUpgradeBean.Device: it holds only mesh_id and sn.
     */
    public static class Device {

        private String mesh_id;
        private String sn;



        public String getMesh_id() {
            return mesh_id;
        }

        public void setMesh_id(String mesh_id) {
            this.mesh_id = mesh_id;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
