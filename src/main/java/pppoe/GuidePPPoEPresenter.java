/*
 * configureWan writes the settings and, once the device accepts them, starts checkNetwork.
 * checkNetwork then either polls again on a timer, ends in an error, or moves on to requestMeshId.
 * The retry count and the pending timer are the only state shared across these calls: configureWan
 * resets the count and detachView disposes the timer. Every response first checks that the view is
 * attached.
 */
package pppoe;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.network.bean.mesh.MeshIdBean;
import com.renrorex.ims.network.bean.mesh.NetworkCheckBean;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.bean.response.WanDataRep;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.ApiObserver;
import app.network.ErrorBodyObserver;
import app.util.RxUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Writes the PPPoE WAN settings, then follows the device's network check: status 1 to 3 is polled
 * again, 4 (online) fetches the mesh id for the Wi-Fi step; status 0 or error "2"/"3" is a
 * connection error shown with the status reached.
 */
public class GuidePPPoEPresenter extends BasePresenter<GuidePPPoEView> {

    /**
     * With 10 retries 3000 ms apart, the device gets about 30 seconds of extra checks after the
     * first one before the error in the last branch.
     */
    private final int MAX_RETRIES = 10;
    private final int DELAY_MILLIS = 3000;
    private int retryCount;
    private Disposable timerSubscription;

    public GuidePPPoEPresenter(GuidePPPoEView view) {
        attachView(view);
    }

    public void configureWan(List<WanConfig> wanConfigs) {
        retryCount = 0;
        mRequestManager.setLocalWanConfigList(wanConfigs, new ErrorBodyObserver<WanDataRep>() {
            // ErrorBodyObserver inverts the rule: a body with a nonzero resp_code is the device's
            // refusal, and resp_code 0 arrives as onFailure(0), the accepted write.
            @Override
            public void onSuccess(WanDataRep data) {
                if (isAttachView()) view.onRequestFailed();
            }

            @Override
            public void onFailure(int errorCode) {
                // Only errorCode 0 counts as accepted; any other failure code, like a refusal
                // arriving in onSuccess, ends at onRequestFailed.
                if (errorCode == 0) {
                    checkNetwork();
                } else if (isAttachView()) {
                    view.onRequestFailed();
                }
            }
        });
    }

    private void checkNetwork() {
        mRequestManager.checkNetwork(new ApiObserver<NetworkCheckBean>() {
            @Override
            public void onSuccess(NetworkCheckBean data) {
                if (!isAttachView()) return;
                String errcode = data.getErrcode();
                // The error test comes first, so a check with errcode "2" and status 4 still shows
                // an error instead of going on. A null errcode is shown as "0".
                if ("2".equals(errcode) || "3".equals(errcode) || data.getStatus() == 0) {
                    view.showConnectError(errcode == null ? "0" : errcode, data.getStatus());
                } else if (data.getStatus() == 4) {
                    requestMeshId();
                } else if (retryCount < MAX_RETRIES) {
                    retryCount++;
                    // Each retry replaces the stored subscription, so detachView disposes only the
                    // timer still pending. The next check runs on the main thread.
                    timerSubscription = Observable.timer(DELAY_MILLIS, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> checkNetwork(), Throwable::printStackTrace);
                } else {
                    // After 10 retries the last status reached is shown with the code "0".
                    view.showConnectError("0", data.getStatus());
                }
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.onRequestFailed();
            }
        });
    }

    private void requestMeshId() {
        mRequestManager.getDeviceMeshId(new ApiObserver<MeshIdBean>() {
            @Override
            public void onSuccess(MeshIdBean data) {
                if (isAttachView()) view.goToWifiGuide(data.getMesh_id());
            }

            @Override
            public void onFailure(int errorCode) {
                if (isAttachView()) view.onRequestFailed();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        RxUtils.dispose(timerSubscription);
    }
}
