package guidewifi;

import com.renrorex.ims.base.BaseView;

/** The Wi-Fi step of the setup guide: the device's current SSID, and the result of saving. */
public interface MeshGuideWifiView extends BaseView {
    void fillWifiInfo(String ssid, String password);

    void getError();

    void setSuccess();

    void onSetupFailed();
}
