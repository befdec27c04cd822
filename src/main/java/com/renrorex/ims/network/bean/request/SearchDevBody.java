/*
 * Public search fields, plus a private op fixed at 1 with no accessor.
 */
package com.renrorex.ims.network.bean.request;

public class SearchDevBody {

    private int op = 1;
    public String cloud_id;
    public int port;
    public int project_id;
    public int project_type;
}
