/*
 * Adds one public int, wire_cfg_ver, to BaseResponse, with no accessors.
 */
package com.renrorex.ims.network.bean;

public class WirelessVerBean extends BaseResponse {
    public int wire_cfg_ver;
}
