/*
 * Callbacks that RadioSetPresenter drives to show channel info, channel errors, radio config lists
 * and save results.
 */
package com.renrorex.ims.activity.router.apdetail.rfset;

import com.renrorex.ims.base.BaseView;
import com.renrorex.ims.network.bean.RadioCfgBean;
import com.renrorex.ims.network.bean.RadioChannelBean;

import java.util.List;

public interface RadioSetView extends BaseView {
    void showSaveResult(int result);

    void showChannelInfo(RadioChannelBean channelInfo);

    void showChannelError(int err);

    /**
     * radioList is null when the config request fails.
     */
    void showRadioConfig(boolean is_network_mode_supported, boolean is_labs, List<RadioCfgBean.Radio.RadioCfg> radioList);

}
