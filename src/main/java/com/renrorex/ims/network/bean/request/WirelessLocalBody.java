/*
 * Holds a project id, two type flags and a list of serial entries. The entry type, SnList, comes
 * from the response package's WirelessLocalConfigBean.
 */
package com.renrorex.ims.network.bean.request;

import com.renrorex.ims.network.bean.response.WirelessLocalConfigBean;

import java.util.List;

public class WirelessLocalBody {

    private int project_id;
    /**
     * unbind_type and clear_type both start at 1 and change only through their setters.
     */
    private int unbind_type = 1;
    private int clear_type = 1;
    private List<WirelessLocalConfigBean.SnList> sn_list;

    public int getClear_type() {
        return clear_type;
    }

    public int getProject_id() {
        return project_id;
    }

    public List<WirelessLocalConfigBean.SnList> getSn_list() {
        return sn_list;
    }

    public int getUnbind_type() {
        return unbind_type;
    }

    public void setClear_type(int clear_type) {
        this.clear_type = clear_type;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setSn_list(List<WirelessLocalConfigBean.SnList> sn_list) {
        this.sn_list = sn_list;
    }

    public void setUnbind_type(int unbind_type) {
        this.unbind_type = unbind_type;
    }
}
