/*
 * checkNetwork reads the active network from the system ConnectivityManager once per call and
 * reports connected or disconnected to the attached listener. It keeps no state between calls.
 */
package networkpage;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renrorex.ims.base.BasePresenter;

/**
 * Checks whether the phone has a working connection and tells the network tab.
 */
public class NetworkPresenter extends BasePresenter<NetworkListener> {

    public NetworkPresenter(NetworkListener view) {
        attachView(view);
    }

    public void checkNetwork() {
        if (!isAttachView()) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, or a network that is not connected all report
        // disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            view.onNetworkConnected();
        } else {
            view.onNetworkDisconnected();
        }
    }
}
