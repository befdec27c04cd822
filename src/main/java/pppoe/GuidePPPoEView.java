package pppoe;

import com.renrorex.ims.base.BaseView;

/**
 * The PPPoE step of the setup guide: on to the Wi-Fi step with the mesh id, the connection error
 * with the check status it ended on, or a request that failed.
 */
public interface GuidePPPoEView extends BaseView {
    void goToWifiGuide(String meshId);

    void showConnectError(String msg, int finishStatus);

    void onRequestFailed();
}
