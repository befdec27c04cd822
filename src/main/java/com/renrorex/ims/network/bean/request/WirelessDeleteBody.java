/*
 * Public fields for a wireless delete request: a list of DeleteInfo entries plus single id, radio,
 * sn, mesh_id, type and projectid values. None of them is set or checked here.
 */
package com.renrorex.ims.network.bean.request;

import java.util.List;

public class WirelessDeleteBody {


    public List<DeleteInfo> list;
    public String mesh_id;
    public int type;
    public String sn;
    public int id;
    public int projectid;
    public int radio;

    /**
     * Each entry pairs an id and a radio number with a serial.
     */
    public static class DeleteInfo{

        public int id;
        public int radio;
        public String sn;

    }


}
