/*
 * Response with a list of scene strings, an icon string and an int default, exposed as public
 * fields with no accessors.
 */
package com.renrorex.ims.network.bean.project;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public final class SceneBean extends BaseResponse {
    public List<String> support_sence;
    public String other_icon_blue;
    public int rssi_default;
}
