package networkpage;

/**
 * Told when the data centre page is shown or hidden.
 */
public interface DataCenterViewCallback {
    void onVisibilityChanged(boolean visible);
}
