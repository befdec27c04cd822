/*
 * Adds no members to BaseResponse; only the base type's members are available.
 */
package com.renrorex.ims.network.bean.micro;

import com.renrorex.ims.network.bean.BaseResponse;

public class AddWifiBean extends BaseResponse {

}
