/*
 * A request body of id, sn and name, all write-only; an id never set stays 0.
 */
package com.renrorex.ims.network.bean.mesh;

public class DevNameSetBody {

    private int id;
    private String sn;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setName(String name) {
        this.name = name;
    }
}
