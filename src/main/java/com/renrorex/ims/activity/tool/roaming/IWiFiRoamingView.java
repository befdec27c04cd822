/*
 * Screen callbacks for showing or hiding a loading dialog and for redrawing with the roaming
 * summary and chart items.
 */
package com.renrorex.ims.activity.tool.roaming;

import com.renrorex.ims.base.LoadingView;

import java.util.List;

public interface IWiFiRoamingView extends LoadingView {
    @Override
    void dismissLoadingDialog();
    void refreshView(ProfessionModelBean professionModelBean, List<GraphicsModelItemBean> graphicsModelItemBeanList);
    @Override
    void showLoadingDialog();
}
