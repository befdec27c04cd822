/*
 * Callbacks through which AddDeviceTipPresenter reports search progress, guide status, local-clear
 * results and Wi-Fi SSID counts to the screen.
 */
package com.renrorex.ims.activity.adddevice;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.RouterBean;

public interface AddDeviceTipView extends LoadingView {
    void onSearchProgress(int count);

    void onGuideChecked(boolean hasGuideDone, RouterBean router);

    void onGuideCheckFailed();

    void onClearLocalResult(boolean isClear);

    void showWifiInfo(int count, String ssid);
}
