/*
 * Public request fields, plus a private op fixed at 2 with no accessor.
 */
package com.renrorex.ims.network.bean.request;

public class AddDevBody {

    public String cloud_id;
    public int port;
    public int project_id;
    private int op = 2;
    public String[] mac;
}
