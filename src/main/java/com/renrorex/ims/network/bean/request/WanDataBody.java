/*
 * Holds a WAN count and a list of WanConfig objects, using the response package's WanConfig type.
 */
package com.renrorex.ims.network.bean.request;

import com.renrorex.ims.network.bean.response.WanConfig;

import java.util.List;

public class WanDataBody {

    /**
     * Set separately from wan_config, so nothing here makes it match the list size; callers keep
     * the two consistent.
     */
    private int wan_num;
    private List<WanConfig> wan_config;

    public List<WanConfig> getWan_config() {
        return wan_config;
    }

    public int getWan_num() {
        return wan_num;
    }

    public void setWan_config(List<WanConfig> wan_config) {
        this.wan_config = wan_config;
    }

    public void setWan_num(int wan_num) {
        this.wan_num = wan_num;
    }


}
