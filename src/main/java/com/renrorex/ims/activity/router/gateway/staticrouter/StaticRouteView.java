/*
 * Callbacks the static route presenter uses to deliver the config (null on failure), save
 * completion and interface names.
 */
package com.renrorex.ims.activity.router.gateway.staticrouter;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.router.GatewayConfigBean;

import java.util.List;

interface StaticRouteView extends LoadingView {
    void showConfig(GatewayConfigBean bean);

    void onSaveSuccess();

    void showInterfaces(List<String> interfaces);
}
