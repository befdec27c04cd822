package wirelesstest;

import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import app.speedtest.api.ApiResponseObserver;
import app.speedtest.api.SpeedTestApi;
import app.util.WifiUtils;

import com.renrorex.ims.base.BasePresenter;
import com.renrorex.speedtestlibrary.bean.RouterBean;
import com.renrorex.speedtestlibrary.network.bean.BaseResponse;
import com.renrorex.speedtestlibrary.network.bean.TestSpeedResult;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import log.Logger;
import search.DeviceSearcher;
import speedtest.SpeedTestListener;
import util.RxUtil;

/**
 * The device speed test: finds the device serving the phone's Wi-Fi (searched by its BSSID), has
 * it start a test, moves real bytes to or from it for the test's time and reports the rate the
 * device counts, once a second while the test runs.
 */
public class WirelessTestPresenter extends BasePresenter<WirelessTestView> {
    private static final String TAG = "WirelessTestPresenter";
    /** Length of one test, in seconds. */
    private static final int TEST_SECONDS = 10;
    /** The device's test stops when it hears no heartbeat for a while; one goes with each poll. */
    private static final long POLL_SECONDS = 1;

    private volatile boolean testing;
    private String deviceUrl;
    private Disposable poll;
    private Thread transfer;

    public void loadWifiInfo() {
        view.hideRouterInfo();
        if (!WifiUtils.isWifiConnected()) {
            view.clearSpeedValues();
            return;
        }
        view.onWifiInfo(WifiUtils.getWifiInfo(mApp));
    }

    public boolean isTesting() {
        return testing;
    }

    /** The device sends, the phone receives. */
    public void startDownloadTest(String bssid, SpeedTestListener listener) {
        start(true, bssid, listener);
    }

    /** The phone sends, the device receives. */
    public void startUploadTest(String bssid, SpeedTestListener listener) {
        start(false, bssid, listener);
    }

    private void start(boolean download, String bssid, SpeedTestListener listener) {
        if (TextUtils.isEmpty(bssid)) {
            listener.onTestError(13);
            return;
        }
        testing = true;
        view.showLoadingDialog();
        DeviceSearcher.getInstance().search(bssid, new DeviceSearcher.SearchCallback() {
            @Override
            public void onNotFound() {
                if (testing) {
                    resetTest();
                    listener.onTestError(12);
                }
            }

            @Override
            public void onFound(ArrayList<RouterBean> routerList) {
                if (!testing) {
                    return;
                }
                RouterBean router = routerList.get(0);
                for (RouterBean r : routerList) {
                    if (r.isConnectedCurPhone) {
                        router = r;
                    }
                }
                if (isAttachView()) {
                    view.showRouterInfo(router);
                }
                deviceUrl = "http://" + router.ip + ":" + (router.port == 0 ? 80 : router.port);
                configAndStart(download, listener);
            }
        });
    }

    private void configAndStart(boolean download, SpeedTestListener listener) {
        String url = deviceUrl;
        WifiInfo wifi = WifiUtils.getWifiInfo(mApp);
        int txrate = download || wifi == null ? 0 : wifi.getLinkSpeed();
        ApiResponseObserver<BaseResponse> started = new ApiResponseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (testing && url.equals(deviceUrl)) {
                    run(download, url, txrate, listener);
                }
            }

            @Override
            public void onFailure(int code) {
                if (testing && url.equals(deviceUrl)) {
                    fail(code, listener);
                }
            }
        };
        if (download) {
            SpeedTestApi.getInstance().startDownloadTest(url, TEST_SECONDS, started);
        } else {
            SpeedTestApi.getInstance().startUploadTest(url, WifiUtils.getLocalIpAddress(), TEST_SECONDS, txrate, started);
        }
    }

    /** Moves the bytes on a thread of its own and polls the device's count once a second. */
    private void run(boolean download, String url, int txrate, SpeedTestListener listener) {
        transfer = new Thread(() -> move(download, url, txrate), "speed-test-transfer");
        transfer.start();
        poll = Observable.interval(POLL_SECONDS, POLL_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    SpeedTestApi.getInstance().sendHeartBeat(url, new ApiResponseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                        }

                        @Override
                        public void onFailure(int code) {
                            if (testing && url.equals(deviceUrl)) {
                                fail(-3, listener);
                            }
                        }
                    });
                    SpeedTestApi.getInstance().requestSpeedTestResult(url, new ApiResponseObserver<TestSpeedResult>() {
                        @Override
                        public void onSuccess(TestSpeedResult result) {
                            if (!testing || !url.equals(deviceUrl)) {
                                return;
                            }
                            if (result.getTime_ms() > 0) {
                                String speed = String.format(Locale.US, "%.2f", result.getBytes() * 8d / result.getTime_ms() / 1000d);
                                if (download) {
                                    listener.onDownloadSpeed(speed);
                                } else {
                                    listener.onUploadSpeed(speed);
                                }
                            }
                            // the device's test has ended: the last rate stays on screen
                            if (result.getState() == 2) {
                                resetTest();
                            }
                        }

                        @Override
                        public void onFailure(int code) {
                            if (testing && url.equals(deviceUrl)) {
                                fail(code, listener);
                            }
                        }
                    });
                });
    }

    /**
     * Download: reads what the device sends until it ends the stream. Upload: sends for the test's
     * time, at most txrate Mbps (the Wi-Fi link speed; 0: as fast as it goes).
     */
    private void move(boolean download, String url, int txrate) {
        byte[] buf = new byte[64 * 1024];
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url + "/spdtst/data").openConnection();
            if (download) {
                try (InputStream in = conn.getInputStream()) {
                    while (testing && in.read(buf) >= 0) {
                        // counted by the device
                    }
                }
            } else {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setChunkedStreamingMode(buf.length);
                long start = System.currentTimeMillis();
                long sent = 0;
                try (OutputStream out = conn.getOutputStream()) {
                    while (testing && System.currentTimeMillis() - start < TEST_SECONDS * 1000L) {
                        if (txrate > 0 && sent * 8 / 1000 > txrate * (System.currentTimeMillis() - start)) {
                            Thread.sleep(5);
                            continue;
                        }
                        out.write(buf);
                        sent += buf.length;
                    }
                }
                conn.getResponseCode();
            }
        } catch (Exception e) {
            // a stopped test or a lost device: the poll reports what the device counted
            Logger.e(TAG, "transfer: " + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void fail(int code, SpeedTestListener listener) {
        stopTest();
        listener.onTestError(code);
    }

    /** Stops the test here and tells the device to stop its own. */
    public void stopTest() {
        String url = deviceUrl;
        resetTest();
        if (url != null) {
            SpeedTestApi.getInstance().sendSpeedTestControl(url, new ApiResponseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                }

                @Override
                public void onFailure(int code) {
                }
            });
        }
    }

    /** Forgets the test: no more search, transfer or polling. */
    public void resetTest() {
        testing = false;
        deviceUrl = null;
        DeviceSearcher.getInstance().stopReceive();
        RxUtil.dispose(poll);
        if (transfer != null) {
            transfer.interrupt();
            transfer = null;
        }
    }
}
