/*
 * Callbacks the update presenter drives: cloud upgrade info, device icons, the device notification
 * list or its failure, and app version info; showDevIcons and showAppVersion receive null when
 * their request fails.
 */
package app.update2;

import com.renrorex.ims.base.LoadingView;
import com.renrorex.ims.network.bean.DevIconResponse;
import com.renrorex.ims.network.bean.DeviceNotifyBean;
import com.renrorex.ims.network.bean.account.AppNewVersionInfo;
import com.renrorex.ims.network.bean.response.CloudUpgradeBean;

import java.util.List;

public interface AppUpdateView extends LoadingView {
    void showCloudUpgrade(CloudUpgradeBean cloudUpgradeBean);

    void showDevIcons(DevIconResponse devIconResponse);

    void showDeviceNotifications(List<DeviceNotifyBean.Info> list);

    void onDeviceNotifyFailed();

    void showAppVersion(AppNewVersionInfo info);
}
