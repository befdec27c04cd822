/*
 * A server reply to an account existence check that adds one integer flag to BaseResponse.
 */
package com.renrorex.ims.network.bean.account;

import com.renrorex.ims.network.bean.BaseResponse;

public class AccountCheckBean extends BaseResponse {
    public int is_exist;//0-不存在、1-存在
}
