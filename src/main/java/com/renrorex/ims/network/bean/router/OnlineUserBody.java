/*
 * Request body that holds net_type, sn and mesh_id from the caller, plus an id taken at
 * construction from NetworkHelper's getNetworkType(); it has no accessors.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.retrofit.NetworkHelper;

import java.io.Serializable;

public class OnlineUserBody implements Serializable {

    private int id;
    private String net_type;
    private String sn;
    private String mesh_id;

    public OnlineUserBody(String net_type, String sn, String mesh_id) {
        this.net_type = net_type;
        this.sn = sn;
        this.mesh_id = mesh_id;
        this.id = NetworkHelper.getInstance().getNetworkType();
    }


}
