/*
 * Mutable holder for a VLAN setting: an if_type, a device sn, a pvid int, tagged and untagged
 * strings, and a list of port names, all passed through plain accessors with no validation.
 */
package com.renrorex.ims.network.bean.router;

import java.io.Serializable;
import java.util.List;

public class SetVlanBody implements Serializable {

    private String if_type;
    private String sn;
    /**
     * Starts at 0 and accepts any int; this class enforces no VLAN id range.
     */
    private int pvid;
    private String tagged;
    private String untagged;
    /**
     * Kept by reference, so changes a caller makes to the list after setPort show through getPort.
     */
    private List<String> port;

    public String getIf_type() {
        return if_type;
    }

    public List<String> getPort() {
        return port;
    }

    public int getPvid() {
        return pvid;
    }

    public String getSn() {
        return sn;
    }

    public String getTagged() {
        return tagged;
    }

    public String getUntagged() {
        return untagged;
    }

    public void setIf_type(String if_type) {
        this.if_type = if_type;
    }

    public void setPort(List<String> port) {
        this.port = port;
    }

    public void setPvid(int pvid) {
        this.pvid = pvid;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTagged(String tagged) {
        this.tagged = tagged;
    }

    public void setUntagged(String untagged) {
        this.untagged = untagged;
    }
}
