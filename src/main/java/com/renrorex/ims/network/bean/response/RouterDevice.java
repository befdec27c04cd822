/*
 * Describes one device node that links to others in two ways: child holds nodes below it, and same
 * holds a list that can be replaced wholesale or grown one node at a time. Strings such as sn,
 * pSn, sport and pport and the int floor are kept as given, and nothing here derives any of them
 * from the tree.
 */
package com.renrorex.ims.network.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RouterDevice implements Serializable {
    private String name;
    private String mac;
    private String sn;
    private String pSn;
    private String mode;
    private String dev_type;
    private int floor;
    private int status;
    private String sport;
    private String pport;
    /**
     * Null until setChild runs, and setChild stores the caller's list by reference, so later
     * changes to that list show through here.
     */
    private List<RouterDevice> child;
    private int onlineNum;
    private List<RouterDevice> same;

    public List<RouterDevice> getChild() {
        return child;
    }

    public String getDev_type() {
        return dev_type;
    }

    public int getFloor() {
        return floor;
    }

    public String getMac() {
        return mac;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public String getPport() {
        return pport;
    }

    public List<RouterDevice> getSame() {
        return same;
    }

    public String getSn() {
        return sn;
    }

    public String getSport() {
        return sport;
    }

    public int getStatus() {
        return status;
    }

    public String getpSn() {
        return pSn;
    }

    public void setChild(List<RouterDevice> child) {
        this.child = child;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPport(String pport) {
        this.pport = pport;
    }

    public void setSame(List<RouterDevice> same) {
        this.same = same;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setpSn(String pSn) {
        this.pSn = pSn;
    }

    /**
     * Overloads setSame to append rather than replace: it creates an ArrayList on first use, then
     * adds to whichever list is held, including one passed earlier to setSame(List), whose caller
     * sees the change. A null argument is added as a null element.
     */
    public void setSame(RouterDevice same) {
        if (this.same == null) {
            this.same = new ArrayList<>();
        }
        this.same.add(same);
    }
}
