/*
 * Callbacks DeviceNotifyPresenter uses to deliver the wireless summary, the clear-local outcome,
 * the device list and the result of adding devices to a project.
 */
package com.renrorex.ims.activity.devicenotify;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.DeviceNotifyBean;

import java.util.List;

public interface DeviceNotifyView extends LoadingView {

    /**
     * count is the number of tagged non-guest networks and ssid the last one's name; 0 and an
     * empty string after an unhandled failure.
     */
    void showWirelessInfo(int count, String ssid);

    void onClearLocalResult(boolean success);



    void showDeviceNotifyList(List<DeviceNotifyBean.Info> list);

    void onAddDevicesFailed(int errorCode);

    void onAddDevicesSuccess();

    void onDeviceListFailed();

}
