/*
 * Holds one WAN entry whose wan_name float serves two roles: its whole part is read through
 * getWan_name, and its fractional part is checked by isMulti. getMultiName returns the raw float
 * so both parts survive. The default 1.0f makes an unset entry read as number 1 with isMulti
 * false. toString prints every field, with nested beans shown by their own toString, or "null".
 */
package com.renrorex.ims.network.bean.response;

import java.io.Serializable;

public class WanConfig implements Serializable {

    private String status;
    private String name;
    private String ptype;
    private float wan_name = 1.0f;
    private int mode;
    private AdslBean adsl;
    private StaticBean static_access;
    private int snat;
    private String proxy;

    private int conf_id;

    /** A fractional wan_name (e.g. 1.5) marks a multi-line WAN entry. */
    public boolean isMulti() {
        // For positive values any fractional part makes this true: 1.5 gives 15.0 > 10, while 2.0
        // gives 20.0 > 20, which is false.
        return wan_name * 10 > ((int) wan_name) * 10;
    }

    public AdslBean getAdsl() {
        return adsl;
    }

    public int getConf_id() {
        return conf_id;
    }

    public int getMode() {
        return mode;
    }

    public float getMultiName() {
        return wan_name;
    }

    public String getName() {
        return name;
    }

    public String getProxy() {
        return proxy;
    }

    public String getPtype() {
        return ptype;
    }

    public int getSnat() {
        return snat;
    }

    public StaticBean getStatic_access() {
        return static_access;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The cast truncates toward zero, so 1.5 and 1.9 both give 1; getMultiName keeps the fraction.
     */
    public int getWan_name() {
        return (int) wan_name;
    }

    public void setAdsl(AdslBean adsl) {
        this.adsl = adsl;
    }

    public void setConf_id(int conf_id) {
        this.conf_id = conf_id;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setSnat(int snat) {
        this.snat = snat;
    }

    public void setStatic_access(StaticBean static_access) {
        this.static_access = static_access;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accepts any float, and the value set here drives both getWan_name and isMulti.
     */
    public void setWan_name(float wan_name) {
        this.wan_name = wan_name;
    }

    @Override
    public String toString() {
        return "WanConfig{" +
                "status='" + status + '\'' +
                ", name='" + name + '\'' +
                ", ptype='" + ptype + '\'' +
                ", wan_name=" + wan_name +
                ", mode=" + mode +
                ", adsl=" + adsl +
                ", static_access=" + static_access +
                ", snat=" + snat +
                ", proxy='" + proxy + '\'' +
                ", conf_id=" + conf_id +
                '}';
    }
}
