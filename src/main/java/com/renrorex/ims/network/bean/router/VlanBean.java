/*
 * One VLAN entry: int ids and flags, name, note and address strings, and a list of LAN indexes. It
 * is Serializable, and both VlanConfigBean and VlanModifyBody hold lists of it. The sample above
 * omits ip, exchange_en and vlan, so those stay null or 0 unless set.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;
import java.util.List;

public class VlanBean implements Serializable {


    /**
     * status : 0
     * confId : 1
     * note :
     * mask : 255.255.255.0
     * name : default
     * isUse : 0
     * lan : []
     * type : 0
     */

    private int status;
    private int confId;
    private String note;
    private String ip;
    private String mask;
    private String name;
    /**
     * isUse and type have getters but no setters, so code here cannot change them; both start at
     * 0.
     */
    private int isUse;
    /**
     * setLan stores the caller's list rather than a copy, and the field is null until it is set.
     */
    private List<Integer> lan;
    private int type;
    /**
     * exchange_en is read and written only through getExchange and setExchange, so the accessor
     * names differ from the field name.
     */
    private int exchange_en;
    private int vlan;


    public int getConfId() {
        return confId;
    }

    public int getExchange() {
        return exchange_en;
    }

    public String getIp() {
        return ip;
    }

    public int getIsUse() {
        return isUse;
    }

    public List<Integer> getLan() {
        return lan;
    }

    public String getMask() {
        return mask;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getVlan() {

        return vlan;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }


    public void setExchange(int exchange_en) {
        this.exchange_en = exchange_en;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }


    public void setLan(List<Integer> lan) {
        this.lan = lan;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVlan(int vlan) {
        this.vlan = vlan;
    }
}
