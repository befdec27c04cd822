/*
 * Callbacks a VLAN configuration screen implements: an error code, a loaded VlanConfigBean, or
 * whether an operation succeeded.
 */
package com.renrorex.ims.activity.router.gateway.vlan;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.VlanConfigBean;

public interface VlanConfigView extends LoadingView {
    void showErrorMessage(int errCode);
    void showVlanConfig(VlanConfigBean bean);
    void showResult(boolean success);
}
