package networkpage;

/**
 * Asked to check the connection again, e.g. when the connectivity changes.
 */
public interface PingListener {
    void pingNetwork();
}
