/*
 * Response with device type, version and description strings. Each starts as "", so the getters
 * return an empty string rather than null until a setter stores something else.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;

public class UpgradeDesBean extends BaseResponse implements Serializable{

    /**
     * dev_type :
     * ver :
     * desc :
     */

    private String dev_type = "";
    private String ver = "";
    private String desc = "";

    public String getDesc() {
        return desc;
    }

    public String getDev_type() {
        return dev_type;
    }

    public String getVer() {
        return ver;
    }

    /**
     * The setters store whatever they are given, including null, and the getter then returns that
     * value.
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDev_type(String dev_type) {
        this.dev_type = dev_type;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

}
