/*
 * Wraps one IfStatus in a response; its getter returns null when the field was never set.
 */
package com.renrorex.ims.network.bean.router;

import com.renrorex.ims.network.bean.BaseResponse;

public class InterfaceInfo extends BaseResponse {
    private IfStatus if_status;

    public IfStatus getIf_status() {
        return if_status;
    }
}
