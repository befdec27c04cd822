package networkpage;

/**
 * Told the outcome of a connection check.
 */
public interface NetworkListener {
    void onNetworkConnected();

    void onNetworkDisconnected();
}
