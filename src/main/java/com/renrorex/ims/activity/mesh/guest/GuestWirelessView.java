/*
 * Callbacks through which GuestWirelessPresenter hands the guest wireless screen its radio
 * support, loaded configuration, save success, and load or save error codes.
 */
package com.renrorex.ims.activity.mesh.guest;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.NewRadioSupport;
import com.renrorex.ims.network.bean.NewWirelessCfg;

import java.util.List;

public interface GuestWirelessView extends LoadingView {

    void showRadioSupport(List<NewRadioSupport.RadioSupport> data);

    void setSuccess();

    void showLoadFailure(int code);

    void showCreateFailure(int code);

    void showWirelessCfg(NewWirelessCfg newWirelessCfg);
}
