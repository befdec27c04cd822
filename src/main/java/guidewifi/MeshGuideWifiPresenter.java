/*
 * Two independent requests, each reporting back only while the view is still attached:
 * loadGuideStatus fills the form with the device's current SSID and password, and saveWifi sends
 * all three values in one wlanSet call.
 */
package guidewifi;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.mesh.WlanInfo;

import app.network.ApiObserver;

/** Reads the device's Wi-Fi for the setup guide and saves the SSID, its password and the admin password. */
public class MeshGuideWifiPresenter extends BasePresenter<MeshGuideWifiView> {

    public MeshGuideWifiPresenter(MeshGuideWifiView view) {
        attachView(view);
    }

    public void loadGuideStatus() {
        mRequestManager.getWlanInfo(new ApiObserver<WlanInfo>() {
            @Override
            public void onSuccess(WlanInfo data) {
                if (isAttachView()) view.fillWifiInfo(data.getSsid(), data.getPass());
            }

            @Override
            public void onFailure(int errorCode) {
                // The error code is dropped, so the view only learns that the read failed.
                if (isAttachView()) view.getError();
            }
        });
    }

    /**
     * The three strings go to the request unchanged, and no check for empty values is made here.
     */
    public void saveWifi(String ssid, String password, String managerPassword) {
        mRequestManager.wlanSet(ssid, password, managerPassword, new ApiObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                if (isAttachView()) view.setSuccess();
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.onSetupFailed();
            }
        });
    }
}
