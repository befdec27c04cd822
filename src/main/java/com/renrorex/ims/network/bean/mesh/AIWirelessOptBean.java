/*
 * Carries the ap_steering, band_steering and fast_roaming ints plus a description string,
 * extending BaseResponse; all four are plain fields with getters and setters.
 */
package com.renrorex.ims.network.bean.mesh;

import com.renrorex.ims.network.bean.BaseResponse;

public class AIWirelessOptBean extends BaseResponse {

    private int ap_steering;
    private int band_steering;
    private String description;
    private int fast_roaming;

    public int getAp_steering() {
        return ap_steering;
    }

    public int getBand_steering() {
        return band_steering;
    }

    public String getDescription() {
        return description;
    }

    public int getFast_roaming() {
        return fast_roaming;
    }

    public void setAp_steering(int ap_steering) {
        this.ap_steering = ap_steering;
    }

    public void setBand_steering(int band_steering) {
        this.band_steering = band_steering;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFast_roaming(int fast_roaming) {
        this.fast_roaming = fast_roaming;
    }

    /**
     * Prints fast_roaming first, out of declaration order, and wraps description in single quotes,
     * so an unset description shows as 'null'.
     */
    @Override
    public String toString() {
        return "AIWirelessOptBean{" +
                "fast_roaming=" + fast_roaming +
                ", ap_steering=" + ap_steering +
                ", band_steering=" + band_steering +
                ", description='" + description + '\'' +
                '}';
    }
}
