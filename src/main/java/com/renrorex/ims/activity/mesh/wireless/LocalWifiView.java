/*
 * Callbacks LocalWifiPresenter uses to push loaded Wi-Fi lists, wireless configs and delete
 * results to the screen.
 */
package com.renrorex.ims.activity.mesh.wireless;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.LocalWifiList;
import com.renrorex.ims.network.bean.NewWirelessCfg;

public interface LocalWifiView extends LoadingView {

    void showLocalWifiList(LocalWifiList localWifiBeans);

    void deleteSuccess();

    void showWirelessCfg(NewWirelessCfg data);
}
