/*
 * Request body of public fields: account, icon, open_id and an int type.
 */
package com.renrorex.ims.network.bean.account;

public class ThirdUpdateBody {

    public String account;
    public String icon;
    public String open_id;

    public int type;
}
