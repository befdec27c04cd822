/*
 * Sends speed-test requests to a device at a caller-given URL and routes the replies to
 * ApiResponseObserver subclasses. Each method wraps its parameters in a one-key map named after
 * the command, e.g. {"spdtstControl": {"cmd": 3, "sig": ...}}, creates a service with the URL plus
 * a trailing slash as its base, and subscribes on the IO scheduler. Control, download and upload
 * requests carry a signature from RxUtil.sign over their values joined with "+" and ending in the
 * brand string; result and heartbeat requests send an empty inner map.
 */
package app.speedtest.api;

import com.renrorex.speedtestlibrary.network.bean.BaseResponse;
import com.renrorex.speedtestlibrary.network.bean.TestSpeedResult;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.HashMap;

import retrofit2.Response;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import util.RxUtil;

public class SpeedTestApi {
    private static SpeedTestApi instance;
    private final String brand = "ACME-NET";

    public SpeedTestApi() {
    }

    /**
     * Creates the shared instance on first call, holding the RetrofitClient class lock while it
     * checks and assigns.
     */
    public static SpeedTestApi getInstance() {
        SpeedTestApi api;
        synchronized (RetrofitClient.class) {
            api = instance;
            if (api == null) {
                api = new SpeedTestApi();
                instance = api;
            }
        }
        return api;
    }

    /**
     * The request runs on an IO thread, and the observer's callbacks are delivered on the Android
     * main thread.
     */
    public static <T> void subscribeAndObserveOnMain(Observable<Response<T>> observable, Observer<Response<T>> observer) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Without observeOn, the observer's callbacks run on the IO thread rather than the main
     * thread; sendSpeedTestControl uses this variant.
     */
    public static <T> void subscribeOnIo(Observable<Response<T>> observable, Observer<Response<T>> observer) {
        observable.subscribeOn(Schedulers.io()).subscribe(observer);
    }

    public void requestSpeedTestResult(String url, ApiResponseObserver<TestSpeedResult> apiResponseObserver) {
        HashMap map = new HashMap(1);
        map.put("getSpeedTestResult", new HashMap(0));
        // Retrofit needs a base URL ending in "/", so a url "u" becomes base "u/"; the plain url
        // is also passed to the call itself.
        Observable<Response<TestSpeedResult>> speedTestResult = RetrofitClient.createService(url + "/").getSpeedTestResult(url, map);
        subscribeAndObserveOnMain(speedTestResult, apiResponseObserver);
    }

    public void sendSpeedTestControl(String url, ApiResponseObserver<BaseResponse> apiResponseObserver) {
        // The signed text is the cmd value followed by the brand, "3+ACME-NET", matching the cmd
        // put below.
        String signature = RxUtil.sign("3+" + this.brand);
        HashMap map = new HashMap(1);
        HashMap map2 = new HashMap(2);
        map.put("spdtstControl", map2);
        map2.put("cmd", 3);
        map2.put("sig", signature);
        Observable<Response<BaseResponse>> controlRequest = RetrofitClient.createService(url + "/").spdtstControl(url, map);
        subscribeOnIo(controlRequest, apiResponseObserver);
    }

    public void startDownloadTest(String url, int timeSec, ApiResponseObserver<BaseResponse> apiResponseObserver) {
        // "1++" keeps an empty slot for ip, matching the "" put below. For timeSec=10 the signed text is
        // "1++10+ACME-NET".
        String signature = RxUtil.sign("1++" + timeSec + "+" + this.brand);
        HashMap map = new HashMap(1);
        HashMap map2 = new HashMap(4);
        map.put("spdtstConfigAndStart", map2);
        map2.put("mode", 1);
        map2.put("ip", "");
        map2.put("time_sec", Integer.valueOf(timeSec));
        map2.put("sig", signature);
        Observable<Response<BaseResponse>> startRequest = RetrofitClient.createService(url + "/").spdtstConfigAndStart(url, map);
        subscribeAndObserveOnMain(startRequest, apiResponseObserver);
    }

    public void startUploadTest(String url, String ip, int timeSec, int txrate, ApiResponseObserver<BaseResponse> apiResponseObserver) {
        // For ip "h", timeSec 10 and txrate 100, the signed text is "0+h+10+100+ACME-NET", with
        // values in the same order as they are put into the map.
        String signature = RxUtil.sign("0+" + ip + "+" + timeSec + "+" + txrate + "+" + this.brand);
        HashMap map = new HashMap(1);
        HashMap map2 = new HashMap(5);
        map.put("spdtstConfigAndStart", map2);
        map2.put("mode", 0);
        map2.put("ip", ip);
        map2.put("time_sec", Integer.valueOf(timeSec));
        map2.put("txrate", Integer.valueOf(txrate));
        map2.put("sig", signature);
        Observable<Response<BaseResponse>> startRequest = RetrofitClient.createService(url + "/").spdtstConfigAndStart(url, map);
        subscribeAndObserveOnMain(startRequest, apiResponseObserver);
    }

    public void sendHeartBeat(String url, ApiResponseObserver<BaseResponse> apiResponseObserver) {
        HashMap map = new HashMap(1);
        // A heartbeat takes no parameters and carries no signature.
        map.put("spdtstHeartBeat", new HashMap(0));
        Observable<Response<BaseResponse>> heartBeatRequest = RetrofitClient.createService(url + "/").spdtstHeartBeat(url, map);
        subscribeAndObserveOnMain(heartBeatRequest, apiResponseObserver);
    }
}
