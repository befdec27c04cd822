/*
 * Holds a gateway's configuration as read from a response: mode ints, the per-kind limits
 * max_port_config, max_route_config and max_vlan_config, device ids, and four lists of LanConfig,
 * PortConfig and RouteConfig entries. Only getLan_config guards against null. The other list
 * getters return the field as stored and may return null.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GatewayConfigBean extends BaseResponse {

    private int manage_mode;
    private int max_port_config;
    private int max_route_config;
    private int max_vlan_config;
    private String mesh_id;
    private String sn;
    private int work_mode;
    /**
     * WAN entries below reuse the same LanConfig type.
     */
    private List<LanConfig> lan_config ;
    private List<PortConfig> port_config;
    private List<RouteConfig> route_config;
    private List<LanConfig> wan_config;

    public List<LanConfig> getLan_config() {
        // When the field is null this returns a fresh empty list without storing it, so items
        // added to that list are lost and the next call returns another new list; this differs
        // from DhcpBean.getLan, which keeps the list it creates.
        return lan_config!=null?lan_config:new ArrayList<>();
    }

    public int getManage_mode() {
        return manage_mode;
    }

    public int getMax_port_config() {
        return max_port_config;
    }

    public int getMax_route_config() {
        return max_route_config;
    }

    public int getMax_vlan_config() {
        return max_vlan_config;
    }

    public String getMesh_id() {
        return mesh_id;
    }

    public List<PortConfig> getPort_config() {
        return port_config;
    }

    public List<RouteConfig> getRoute_config() {
        return route_config;
    }

    public String getSn() {
        return sn;
    }

    /**
     * No null fallback, unlike getLan_config; callers must check for null.
     */
    public List<LanConfig> getWan_config() {
        return wan_config;
    }

    public int getWork_mode() {
        return work_mode;
    }

    public void setLan_config(List<LanConfig> lan_config) {
        this.lan_config = lan_config;
    }

    public void setManage_mode(int manage_mode) {
        this.manage_mode = manage_mode;
    }

    public void setMax_port_config(int max_port_config) {
        this.max_port_config = max_port_config;
    }

    public void setMax_route_config(int max_route_config) {
        this.max_route_config = max_route_config;
    }

    public void setMax_vlan_config(int max_vlan_config) {
        this.max_vlan_config = max_vlan_config;
    }

    public void setMesh_id(String mesh_id) {
        this.mesh_id = mesh_id;
    }

    public void setPort_config(List<PortConfig> port_config) {
        this.port_config = port_config;
    }

    public void setRoute_config(List<RouteConfig> route_config) {
        this.route_config = route_config;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setWan_config(List<LanConfig> wan_config) {
        this.wan_config = wan_config;
    }

    public void setWork_mode(int work_mode) {
        this.work_mode = work_mode;
    }
}
