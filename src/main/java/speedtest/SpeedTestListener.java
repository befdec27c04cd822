package speedtest;

/**
 * What a running speed test reports: the speed so far in Mbps ("12.34"), or the error that ended
 * it (13 no Wi-Fi, 12 no device found, -3 the device stopped answering, 98/99 no answer, else
 * the device's resp_code).
 */
public interface SpeedTestListener {
    void onDownloadSpeed(String speed);

    void onUploadSpeed(String speed);

    void onTestError(int type);
}
