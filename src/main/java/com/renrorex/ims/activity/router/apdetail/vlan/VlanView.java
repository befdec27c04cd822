/*
 * Callbacks for showing a device's VLAN data, reporting an error code, or signalling a successful
 * set.
 */
package com.renrorex.ims.activity.router.apdetail.vlan;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.DevVlanResponse;

public interface VlanView extends BaseView {
    void showVlanInfo(DevVlanResponse vlanBody);
    void errorResult(int errorCode);
    void setSuccess();
}
