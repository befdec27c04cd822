/*
 * Builds a request that changes one gateway setting. mode picks the kind of setting and req the
 * action, and both are set from enums but stored as an int and a string. The new and old values
 * travel in NewBean and Old, which have the same three slots (lan_conf, route_conf, port_fwd). A
 * caller fills only the slot that matches mode.
 */
package com.renrorex.ims.network.bean.router;

import com.google.gson.annotations.SerializedName;

public class GatewayConfigBody {

    private int mode;
    /**
     * Java does not allow a field named new, so Gson's SerializedName writes this field under the
     * key "new".
     */
    @SerializedName("new")
    private NewBean newBean;
    private String sn;
    private int conf_id;
    private int project_id;
    private String req;
    private Old old;

    public int getConf_id() {
        return conf_id;
    }

    public void setConf_id(int conf_id) {
        this.conf_id = conf_id;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Maps each enum constant to a fixed int through an explicit switch: WLAN 0, LAN 1, ROUTE 2,
     * PORT 3, so setMode(ROUTE) makes getMode() return 2. The numbers come from this switch, not
     * from ordinal(), so reordering the enum does not change them. The default label shares the
     * WLAN branch and so yields 0. Passing null throws NullPointerException at the switch.
     */
    public void setMode(CONFIG mode) {
        switch (mode){
            default:
            case WLAN:
                this.mode = 0;
                break;
            case LAN:
                this.mode = 1;
                break;
            case ROUTE:
                this.mode = 2;
                break;
            case PORT:
                this.mode = 3;
                break;
        }
    }

    public NewBean getNewBean() {
        return newBean;
    }

    public void setNewBean(NewBean newBean) {
        this.newBean = newBean;
    }

    public Old getOld() {
        return old;
    }

    public void setOld(Old old) {
        this.old = old;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getReq() {
        return req;
    }

    /**
     * Turns INSERT, EDIT and DELETE into "insert", "edit" and "delete". The empty default leaves
     * req as it was, and null throws NullPointerException.
     */
    public void setReq(Option req) {
        switch (req){
            case INSERT:
                this.req = "insert";
                break;
            case EDIT:
                this.req = "edit";
                break;
            case DELETE:
                this.req = "delete";
                break;
            default:
                break;
        }
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public static class NewBean {

        private LanConfig lan_conf;
        private RouteConfig route_conf;
        private PortConfig port_fwd;

        public LanConfig getLan_conf() {
            return lan_conf;
        }

        public void setLan_conf(LanConfig lan_conf) {
            this.lan_conf = lan_conf;
        }

        public PortConfig getPort_fwd() {
            return port_fwd;
        }

        public void setPort_fwd(PortConfig port_fwd) {
            this.port_fwd = port_fwd;
        }

        public RouteConfig getRoute_conf() {
            return route_conf;
        }

        public void setRoute_conf(RouteConfig route_conf) {
            this.route_conf = route_conf;
        }
    }

    /**
     * Same three slots as NewBean, holding the values before the change.
     */
    public static class Old {

        private LanConfig lan_conf;
        private RouteConfig route_conf;
        private PortConfig port_fwd;

        public RouteConfig getRoute_conf() {
            return route_conf;
        }

        public void setRoute_conf(RouteConfig route_conf) {
            this.route_conf = route_conf;
        }

        public LanConfig getLan_conf() {
            return lan_conf;
        }

        public void setLan_conf(LanConfig lan_conf) {
            this.lan_conf = lan_conf;
        }

        public PortConfig getPort_fwd() {
            return port_fwd;
        }

        public void setPort_fwd(PortConfig port_fwd) {
            this.port_fwd = port_fwd;
        }
    }

    /**
     * Each constant's int is set in setMode, not by its position here.
     */
    public enum CONFIG {
        WLAN,LAN,ROUTE,PORT
    }
    public enum Option {
        INSERT,EDIT,DELETE
    }
}
