/*
 * A request body holding one req string, set but never read here.
 */
package com.renrorex.ims.network.bean.account;

public class SharingRecordBody {

    private String req;

    public void setReq(String req) {
        this.req = req;
    }
}
