/*
 * Holds a response describing a device's DHCP setup: mode and capability ints, the device's meshId
 * and sn, and a list of DhcpBean entries. There are getters only and no setters, so values arrive
 * only by reflection. getDhcp may return null, since it has no fallback like DhcpBean.getLan.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class DhcpConfigBean extends BaseResponse implements Serializable {

    private int gateway;
    private int isNew;
    private int manageMode;
    private int maskSupport;
    private int maxVlanConfig;
    private String meshId;
    private String sn;
    private int workMode;
    private List<DhcpBean> dhcp;

    public List<DhcpBean> getDhcp() {
        return dhcp;
    }

    public int getGateway() {
        return gateway;
    }

    public int getIsNew() {
        return isNew;
    }

    public int getManageMode() {
        return manageMode;
    }

    public int getMaskSupport() {
        return maskSupport;
    }

    public int getMaxVlanConfig() {
        return maxVlanConfig;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getSn() {
        return sn;
    }

    public int getWorkMode() {
        return workMode;
    }
}
