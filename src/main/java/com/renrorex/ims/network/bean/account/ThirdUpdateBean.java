/*
 * Response carrying only bind_account as a public string field.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class ThirdUpdateBean extends BaseResponse {

    public String bind_account;
}
