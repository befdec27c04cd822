/*
 * Declares POST calls whose full target address is passed in url, with the command in the body
 * map. Each call returns an RxJava Observable of the whole Retrofit Response, so callers see the
 * HTTP status as well as the parsed body.
 */
package com.renrorex.speedtestlibrary.network;

import com.renrorex.speedtestlibrary.network.bean.BaseResponse;
import com.renrorex.speedtestlibrary.network.bean.TestSpeedResult;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * A device's speed-test API: one address, the command named by the body's only key.
 */
public interface ApiService {
    /**
     * The only call whose reply includes state, bytes and time_ms. The other three calls parse
     * only resp_code.
     */
    @POST
    Observable<Response<TestSpeedResult>> getSpeedTestResult(@Url String url, @Body Map body);

    @POST
    Observable<Response<BaseResponse>> spdtstControl(@Url String url, @Body Map body);

    @POST
    Observable<Response<BaseResponse>> spdtstConfigAndStart(@Url String url, @Body Map body);

    @POST
    Observable<Response<BaseResponse>> spdtstHeartBeat(@Url String url, @Body Map body);
}
