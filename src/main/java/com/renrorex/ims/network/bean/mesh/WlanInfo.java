/*
 * Carries a wireless network name and password on top of the shared response fields, through plain
 * getters and setters.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class WlanInfo extends BaseResponse {
    private String ssid;
    private String pass;

    public String getPass() {
        return pass;
    }

    public String getSsid() {
        return ssid;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }


    @Override
    public String toString() {
        // Prints both fields as stored; a null field appears as "null".
        return "WlanInfo{" +
                "ssid='" + ssid + '\'' +
                ", pass='" + pass + '\'' +
                '}';
    }
}
