package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import networkpage.PingListener;

/**
 * On every connectivity change, asks its page to check the connection again.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final PingListener listener;

    public NetworkChangeReceiver(PingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.pingNetwork();
    }
}
