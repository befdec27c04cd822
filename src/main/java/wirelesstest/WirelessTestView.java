/*
 * What WirelessTestPresenter tells the wireless test screen: Wi-Fi details, cleared speeds, and
 * the found device shown or hidden.
 */
package wirelesstest;

import android.net.wifi.WifiInfo;

import com.renrorex.ims.base.BaseView;
import com.renrorex.speedtestlibrary.bean.RouterBean;

public interface WirelessTestView extends BaseView {
    void onWifiInfo(WifiInfo wifiInfo);

    void clearSpeedValues();

    void showRouterInfo(RouterBean routerBean);

    void hideRouterInfo();
}
