/*
 * Request body that names a project, a cloud id and the devices to add, each given as a serial and
 * model pair. toString renders the whole body, including the list, for logging.
 */
package com.renrorex.ims.network.bean;

import java.io.Serializable;
import java.util.List;

public final class AddDevToProjectBody {
    private String cloud_id;
    private List<SnModelBean> dev_info;
    /**
     * Stays 0 until it is set.
     */
    private int project_id;

    public String getCloud_id() {
        return cloud_id;
    }

    public List<SnModelBean> getDev_info() {
        return dev_info;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setCloud_id(String cloud_id) {
        this.cloud_id = cloud_id;
    }

    public void setDev_info(List<SnModelBean> dev_info) {
        this.dev_info = dev_info;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    @Override
    public String toString() {
        // Prints project_id first, not in field order, and each list entry through
        // SnModelBean.toString.
        return "AddDevToProjectBody{" +
                "project_id=" + project_id +
                ", cloud_id='" + cloud_id + '\'' +
                ", dev_info=" + dev_info +
                '}';
    }

    /**
     * A device is given by a serial and model, both set in the constructor and changeable through
     * setters.
     */
    public static class SnModelBean implements Serializable{
        private String sn;
        private String model;

        public SnModelBean(String sn, String model) {
            this.sn = sn;
            this.model = model;
        }

        public String getModel() {
            return model;
        }

        public String getSn() {
            return sn;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        @Override
        public String toString() {
            return "SnModelBean{" +
                    "sn='" + sn + '\'' +
                    ", model='" + model + '\'' +
                    '}';
        }
    }
}
