/*
 * Holds a list of WanConfig entries with a count and a maximum; the count getter prefers the
 * list's real size over the stored number.
 */
package com.renrorex.ims.network.bean.response;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.List;

public class WanDataBean extends BaseResponse {

    private int wan_num;
    private int wan_max;
    private List<WanConfig> wan_config;

    public List<WanConfig> getWan_config() {
        return wan_config;
    }

    public int getWan_max() {
        return wan_max;
    }

    /**
     * When the list is non-null this overwrites wan_num with its size before returning, so a
     * stored 3 with a two-entry list returns 2 and stays 2. With a null list it returns the value
     * from setWan_num, or 0. Nothing compares the count with wan_max.
     */
    public int getWan_num() {
        if (wan_config != null) {
            wan_num = wan_config.size();
        }
        return wan_num;
    }

    public void setWan_config(List<WanConfig> wan_config) {
        this.wan_config = wan_config;
    }

    public void setWan_max(int wan_max) {
        this.wan_max = wan_max;
    }

    public void setWan_num(int wan_num) {
        this.wan_num = wan_num;
    }
}
