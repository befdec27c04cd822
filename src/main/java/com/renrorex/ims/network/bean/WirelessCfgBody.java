/*
 * Plain body object carrying a serial, type, id, mesh id, radio and project id, all filled through
 * setters. It has no logic or validation.
 */
package com.renrorex.ims.network.bean;

/**
 * Fields left unset stay 0 for ints and null for strings.
 */
public class WirelessCfgBody {
    private String sn;
    private int type;
    private int id;
    private String mesh_id;
    private int radio;
    private int projectid;

    public int getId() {
        return id;
    }

    public String getMesh_id() {
        return mesh_id;
    }

    public int getProjectid() {
        return projectid;
    }

    public int getRadio() {
        return radio;
    }

    public String getSn() {
        return sn;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public void setProjectid(int projectid) {
        this.projectid = projectid;
    }

    public void setRadio(int radio) {
        this.radio = radio;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(int type) {
        this.type = type;
    }
}
