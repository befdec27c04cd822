package com.renrorex.ims.activity.mesh.node.wirelesscfg;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.NewWirelessInfo;

import java.util.List;

/**
 * Screen contract for the wireless configuration presenter: it shows the list, hides the loading
 * state and shows a numeric work mode.
 */
public interface WirelessCfgView extends LoadingView {

    void showWirelessList(List<NewWirelessInfo> list);

    void hideLoading();

    void showWorkMode(int workMode);
}
