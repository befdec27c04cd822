/*
 * Callbacks for a view that receives a loaded gateway configuration and a finish signal.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;

interface PortMappingListView extends LoadingView {

    void onFinished();

    void onConfigLoaded(GatewayConfigBean bean);
}
