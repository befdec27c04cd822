/*
 * Callbacks for hiding the loading state after a save and for showing the loaded wireless entries.
 */
package com.renrorex.ims.activity.router.apdetail.wifilist;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.WirelessCfgBean;

import java.util.List;

public interface WifiListView extends BaseView {

    void dismissLoading();
    void showWirelessList(List<WirelessCfgBean.WirelessCfg> list);
}
