/*
 * Request body listing devices, each by serial number and mesh id, under one projectid.
 */
package com.renrorex.ims.network.bean.mesh;

import java.util.ArrayList;
import java.util.List;

public class MeshMaintainBody {

    public int projectid;
    public List<SnInfo> sn_info;
    /**
     * cmd has no accessor in this class, so every body keeps the value reboot.
     */
    private String cmd = "reboot";

    /**
     * Creates sn_info on first use and appends entries as given, with no duplicate check.
     */
    public void addSnInfoList(String sn, String meshId) {
        if (sn_info == null) {
            sn_info = new ArrayList<>();
        }
        SnInfo snInfo = new SnInfo();
        snInfo.sn = sn;
        snInfo.mesh_id = meshId;
        sn_info.add(snInfo);
    }


    public static class SnInfo {
        public String sn;
        public String mesh_id;

    }

}
