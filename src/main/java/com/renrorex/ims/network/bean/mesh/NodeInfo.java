/*
 * Holds one mesh node's identity, addressing, software and status values as a Serializable bean,
 * with text getters that turn null or empty strings into "--" for display. getName builds a
 * fallback label from the serial number when no name is set, and getProjectID turns the stored
 * project text into an int, giving -1 when it is empty. The associated-client data sits in two
 * independent fields, a list and a single entry, which no method here links.
 */
package com.renrorex.ims.network.bean.mesh;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class NodeInfo implements Serializable {
    /**
     * Starts as "" rather than null; TextUtils.isEmpty treats both alike, so getSn returns "--"
     * until a non-empty serial is set.
     */
    private String sn = "";

    /**
     * mesh id
     */
    private String mesh_id;

    /**
     * Starts empty, so getName returns the serial-based label until a real name is set.
     */
    private String name = "";

    private String mode;

    private int node_type;

    /**
     * 管理地址
     */
    private String manage_ip;

    /**
     * mac地址
     */
    private String mac;

    /**
     * 设备版本号
     */
    private String soft_ver;

    /**
     * 接入用户数
     */
    private int user_num;

    /**
     * 运行时间
     */
    private long runTime;

    /**
     * 在线状态
     */
    private int status;

    /**
     * 工作模式
     */
    private int work_mode = -1;

    /**
     * 项目ID
     */
    private String ProjectID;

    private int wired_mesh;

    /**
     * 设备时间
     */
    private long dev_time;

    /**
     * 版本类型，0旧版
     */
    private int ver_type;

    private int is_new_ver;

    /**
     * Set and returned as the same list object, so later edits a caller makes to it are visible
     * through this node; assocInfo is kept apart and setting one leaves the other untouched.
     */
    private List<AssocInfo> assoc_list;

    private AssocInfo assocInfo;

    public AssocInfo getAssocInfo() {
        return assocInfo;
    }

    public void setAssocInfo(AssocInfo assocInfo) {
        this.assocInfo = assocInfo;
    }

    public List<AssocInfo> getAssoc_list() {
        return assoc_list;
    }

    public void setAssoc_list(List<AssocInfo> assoc_list) {
        this.assoc_list = assoc_list;
    }

    public long getDev_time() {
        return dev_time;
    }

    public void setDev_time(long dev_time) {
        this.dev_time = dev_time;
    }

    public int getIs_new_ver() {
        return is_new_ver;
    }

    public void setIs_new_ver(int is_new_ver) {
        this.is_new_ver = is_new_ver;
    }

    public String getSn() {
        if (TextUtils.isEmpty(sn)) {
            return "--";
        } else {
            return sn;
        }
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMesh_id() {
        return mesh_id;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)) {
            // Reads the raw sn field, not getSn, so the "--" placeholder never ends up inside the
            // label.
            if (!TextUtils.isEmpty(sn)) {
                // Keeps at most the last six characters of the serial. For sn "AB12345678" (10
                // characters) substring(4) yields "345678", giving the fixed prefix, an underscore
                // and "345678"; a serial of six or fewer characters, such as "A1B2", is used
                // whole.
                return "IP-COM" + "_" + (sn.length() > 6 ? sn.substring(sn.length() - 6) : sn);
            }
            return "--";
        } else {
            return name;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Like the other text getters, never returns null: null or "" becomes "--", while an all-space
     * value is not empty to TextUtils.isEmpty and is returned as is.
     */
    public String getMode() {
        if (TextUtils.isEmpty(mode)) {
            return "--";
        } else {
            return mode;
        }
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getNode_type() {
        return node_type;
    }

    public void setNode_type(int node_type) {
        this.node_type = node_type;
    }

    public String getManage_ip() {
        if (TextUtils.isEmpty(manage_ip)) {
            return "--";
        } else {
            return manage_ip;
        }
    }

    public void setManage_ip(String manage_ip) {
        this.manage_ip = manage_ip;
    }

    public String getMac() {
        if (TextUtils.isEmpty(mac)) {
            return "--";
        } else {
            return mac;
        }
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSoft_ver() {
        if (TextUtils.isEmpty(soft_ver)) {
            return "--";
        } else {
            return soft_ver;
        }
    }

    public void setSoft_ver(String soft_ver) {
        this.soft_ver = soft_ver;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns -1 until setWork_mode is called, because the field starts at -1 rather than 0.
     */
    public int getWork_mode() {
        return work_mode;
    }

    public void setWork_mode(int work_mode) {
        this.work_mode = work_mode;
    }

    /**
     * ProjectID is kept as text and parsed on each call: "12" gives 12, null or "" gives -1, and
     * text Integer.parseInt can't read, such as "12a", throws NumberFormatException.
     */
    public int getProjectID() {
        return TextUtils.isEmpty(ProjectID) ? -1 : Integer.parseInt(ProjectID);
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }

    public int getWired_mesh() {
        return wired_mesh;
    }

    public void setWired_mesh(int wired_mesh) {
        this.wired_mesh = wired_mesh;
    }

    /**
     * ver_type has no getter; it is read only through isOldVersion.
     */
    public void setVer_type(int ver_type) {
        this.ver_type = ver_type;
    }

    /**
     * True for ver_type 0, which is also the field's value until setVer_type runs, so a node never
     * given a version type counts as old.
     */
    public boolean isOldVersion() {
        return ver_type == 0;
    }

    /**
     * Prints raw fields without the "--" fallbacks. A null assoc_list prints as "null".
     */
    @Override
    public String toString() {
        // Leaves out runTime, work_mode, ProjectID, dev_time, ver_type, is_new_ver and assocInfo.
        return "NodeInfo{" +
                "sn='" + sn + '\'' +
                ", mesh_id='" + mesh_id + '\'' +
                ", name='" + name + '\'' +
                ", mode='" + mode + '\'' +
                ", node_type=" + node_type +
                ", manage_ip='" + manage_ip + '\'' +
                ", mac='" + mac + '\'' +
                ", soft_ver='" + soft_ver + '\'' +
                ", user_num=" + user_num +
                ", status=" + status +
                ", wired_mesh=" + wired_mesh +
                ", assoc_list=" + assoc_list +
                '}';
    }

}
