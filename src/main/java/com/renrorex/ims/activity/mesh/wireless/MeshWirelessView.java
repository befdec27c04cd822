/*
 * Callbacks WirelessConfigPresenter uses to report save results with an error code, device-list
 * loads, and the radio support list it fetched.
 */
package com.renrorex.ims.activity.mesh.wireless;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.NewRadioSupport;
import com.renrorex.ims.network.bean.WifiDevInfo;

import java.util.List;

public interface MeshWirelessView extends LoadingView {
    void onSaveSuccess();

    void onSaveFailed(int code);

    void onDevListFailed();

    void getWirelessDevListSuccess(List<WifiDevInfo> wifiDevInfoList);

    void showRadioSupport(List<NewRadioSupport.RadioSupport> radioSupports);
}
