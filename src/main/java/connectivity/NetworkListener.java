package connectivity;

import networkpage.PingListener;

/**
 * A page that re-checks its server when the connectivity changes and shows a failed check.
 */
public interface NetworkListener extends PingListener {
    void onNetworkError();
}
