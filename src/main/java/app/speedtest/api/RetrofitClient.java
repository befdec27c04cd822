/*
 * Builds Retrofit ApiService instances for a caller-given base URL on top of one lazily created
 * OkHttpClient. createService goes through the shared instance, whose buildRetrofit creates the
 * client on first use with 10-second read, connect and write timeouts and the logging interceptor.
 * Each call then makes a new Retrofit with RxJava2 call adapters and scalar and Gson converters.
 * The interceptor logs each request and response together with the elapsed time.
 */
package app.speedtest.api;

import com.renrorex.speedtestlibrary.network.ApiService;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import log.Logger;

public class RetrofitClient {
    private static RetrofitClient instance;
    private OkHttpClient httpClient;
    private final int connectTimeoutMillis = 10000;
    private final String accessTypeHeader = "AccessType";
    private final String appHeader = "app";
    private final String tokenHeader = "Token";
    private final String projectIdHeader = "ProjectId";

    /**
     * Logs the method, URL, headers and body of each request, then the response text after timing
     * the call.
     */
    public static class LoggingInterceptor implements Interceptor {
        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            String str;
            // UTF-8 is the default; a request body whose content type names a charset is decoded
            // with that charset instead.
            Charset charset = Charset.forName("UTF-8");
            Request request = chain.request();
            RequestBody body = request.body();
            if (body != null) {
                // The body is written into a separate Buffer only to turn it into text for the
                // log.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                str = buffer.readString(charset);
            } else {
                str = null;
            }
            Logger.debug("RetrofitManager", String.format("发送请求%nmethod：%s%nurl：%s%nheaders: %s%nbody：%s", request.method(), request.url(), request.headers(), str));
            long startNanos = System.nanoTime();
            Response response = chain.proceed(request);
            long endNanos = System.nanoTime();
            ResponseBody responseBody = response.body();
            MediaType responseContentType = responseBody.contentType();
            // string() reads the whole response body, which can't be read a second time, so the
            // response is rebuilt below with a new body from this text and the original content
            // type, leaving the converters something to read.
            String responseText = response.body().string();
            Logger.debug("RetrofitManager", "响应请求 APP请求body:" + str);
            // Elapsed nanoseconds are divided by 1,000,000, so 25,300,000 ns logs as 25.3ms.
            Logger.debug("RetrofitManager", String.format(Locale.getDefault(), "响应请求%nurl：%s 耗时：%.1fms%n%s%n%s", response.request().url(), Double.valueOf((endNanos - startNanos) / 1000000.0d), response.headers(), responseText));
            return response.newBuilder().body(ResponseBody.create(responseContentType, responseText)).build();
        }
    }

    private RetrofitClient() {
    }

    public static ApiService createService(String str) {
        return getInstance().buildRetrofit(str).create(ApiService.class);
    }

    private static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                instance = new RetrofitClient();
            }
        }
        return instance;
    }

    private Retrofit buildRetrofit(String str) {
        // The OkHttpClient is built once and reused by every later buildRetrofit call; only the
        // Retrofit instance is new each time.
        if (this.httpClient == null) {
            this.httpClient = new OkHttpClient().newBuilder().readTimeout(10000L, TimeUnit.MILLISECONDS).connectTimeout(10000L, TimeUnit.MILLISECONDS).writeTimeout(10000L, TimeUnit.MILLISECONDS).addInterceptor(new LoggingInterceptor()).build();
        }
        // Scalars is registered before Gson, so String and primitive bodies go to the scalar
        // converter and other types fall through to Gson.
        return new Retrofit.Builder().client(this.httpClient).baseUrl(str).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
    }
}
