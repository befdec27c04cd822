/*
 * Holds one lazily created RetrofitClient and builds Retrofit services from two cached
 * OkHttpClients. One client serves getApi and createService; the other serves getCloudApi. Both
 * clients run HeaderInterceptor before LoggingInterceptor, so the logged request already carries
 * the added headers. resetClient drops only the cloud client, so the next getCloudApi call
 * rebuilds it.
 */
package app.network;

import util.CommonUtilsKt;
import app.util.ViewUtils;

import log.Logger;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.network.retrofit.ApiService;
import com.renrorex.ims.network.retrofit.ICloudService;
import com.renrorex.ims.network.retrofit.NetworkHelper;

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

import app.db.PrefsStore;

public class RetrofitClient {


    /**
     * Client for getCloudApi with 10000 ms read, connect and write timeouts. It is null until
     * first use and again after resetClient.
     */
    private OkHttpClient defaultClient;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitClient instance;
    /**
     * In milliseconds, as every builder call passes TimeUnit.MILLISECONDS.
     */
    private final int defaultTimeout = 10000;
    /**
     * Shared by getApi, getApiWithTimeout and createService; each build rewrites its read timeout.
     */
    private OkHttpClient client;
    private int messageRes = 2131755009;
    private String appVersion = com.renrorex.ims.cons.RenrorexApplication.getInstance().getAppVersion();
    /**
     * Both formats use %n as the line separator; the arguments are method, url, headers and body,
     * then url, elapsed ms, headers and body.
     */
    private final String requestLogFormat = "发送请求%nmethod：%s%nurl：%s%nheaders: %s%nbody：%s";
    private final String responseLogFormat = "响应请求%nurl：%s 耗时：%.1fms%n%s%n%s";
    private final String accessTypeHeader = "AccessType";
    private final String accessTypeValue = "app";
    private final String tokenHeader = "Token";
    private final String versionHeader = "version";
    private final String projectIdHeader = "ProjectId";
    private final String webVersionHeader = "WebVersion";
    private final String authHeader = "auth";
    private final String authValue = "YOUR_AUTH_KEY";
    private final String uidHeader = "uid";


    private RetrofitClient() {
    }

    /**
     * Uses defaultTimeout, which also resets any read timeout left by an earlier getApiWithTimeout
     * call.
     */
    public static ApiService getApi(String baseUrl) {
        return getInstance().buildRetrofit(baseUrl).create(ApiService.class);
    }

    public static ApiService getApiWithTimeout(String baseUrl, int timeout) {
        return getInstance().buildRetrofitWithTimeout(baseUrl, timeout).create(ApiService.class);
    }

    @SuppressLint("CustomX509TrustManager")
    private Retrofit buildRetrofitWithDefaultClient(String baseUrl) {
        // Built once, on first use, and reused until resetClient clears the field.
        if (defaultClient == null) {
            defaultClient = new OkHttpClient().newBuilder()
                    .readTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
                    .connectTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(defaultTimeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new LoggingInterceptor())
                    .build();
        }

        // Scalars is registered before Gson, so Retrofit tries it first for String and primitive
        // types and uses Gson for everything else.
        return new retrofit2.Retrofit.Builder()
                .client(defaultClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ICloudService getCloudApi() {
        return getInstance().buildRetrofitWithDefaultClient(app.config.AppConfig.BASE_URL)
                .create(ICloudService.class);
    }

    /**
     * 双重校验锁单例模式
     */
    private static RetrofitClient getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private Retrofit buildRetrofit(String baseUrl) {
        return buildRetrofitWithTimeout(baseUrl, defaultTimeout);
    }

    private Retrofit buildRetrofitWithTimeout(String baseUrl, int timeout) {
        // On the first call only the read timeout is set; connect and write keep OkHttp's
        // defaults.
        if (client == null) {
            client = new OkHttpClient().newBuilder()
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new RetrofitClient.LoggingInterceptor())
                    .build();

        } else {
            // newBuilder keeps the interceptors already installed, so they are not added twice,
            // and the new client replaces the field for every later caller.
            client = client.newBuilder().readTimeout(timeout, TimeUnit.MILLISECONDS).build();
        }
        return new retrofit2.Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static <T> T createService(String baseUrl, Class<T> c) {
        return getInstance().buildRetrofit(baseUrl).create(c);
    }

    public static void checkClient() {
        OkHttpClient defaultClient1 = getInstance().defaultClient;
    }

    /**
     * Only the cloud client is cleared; the client used by getApi keeps running.
     */
    public static void resetClient() {
        getInstance().defaultClient = null;
    }

    /**
     * Logs each request and its response, then returns a copy of the response rebuilt from the
     * body string it read.
     */
    public class LoggingInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Charset UTF8 = Charset.forName("UTF-8");
            Request request = chain.request();
            RequestBody requestBody = request.body();
            String rawJson = null;
            if (requestBody != null) {
                // The request body is written into a buffer to read it, decoded with the content
                // type's charset or UTF-8 when none is given.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }
                rawJson = buffer.readString(charset);
            }

            if (rawJson != null) {
                rawJson = CommonUtilsKt.normalizeJson(rawJson);
            }

            // token 与 auth 头不写入日志
            String message = String.format(requestLogFormat, request.method(), request.url(),
                    request.headers().newBuilder().removeAll(tokenHeader).removeAll(authHeader).build(), rawJson);
            Logger.info(message);

            // Example: BASE_URL followed by user/list gives the key user/list in the speed map.
            String apiPath = request.url().toString().replace(app.config.AppConfig.BASE_URL, "");

            // When the API check is on and this path is mapped to 0.0, the call is cancelled while
            // a BaseActivity is on top. A cancelled call can then fail with an exception whose
            // text contains Canceled, which ApiObserver.onError looks for.
            if (NetworkHelper.getInstance().isApiCheckEnabled() && NetworkHelper.getInstance().getSpeedMap().containsKey(apiPath) &&
                    NetworkHelper.getInstance().getSpeedMap().get(apiPath) == 0d) {
                Logger.debug("dev --------> 当前不支持配置，API = " + apiPath);

                if (app.lifecycle.ActivityRegistry.Companion.top() instanceof BaseActivity) {
                    chain.call().cancel();
                }
            }

            // Only chain.proceed is timed; dividing by 1e6 turns nanoseconds into ms, so
            // 12,345,678 ns logs as 12.3ms.
            long t1 = System.nanoTime();
            Response response = chain.proceed(request);
            ResponseBody responseBody = response.body();

            long t2 = System.nanoTime();


            MediaType contentType = responseBody.contentType();
            // string() reads the whole body into memory and consumes it, which is why a new body
            // is built from the same text below.
            String resp = responseBody.string();
            String message1 = String.format(
                    Locale.getDefault(),
                    responseLogFormat,
                    response.request().url(),
                    (t2 - t1) / 1e6d,
                    response.headers(),
                    CommonUtilsKt.normalizeJson(resp));

            Logger.info(message1);

            // Reusing the saved content type keeps the charset and media type that later
            // converters see.
            responseBody = ResponseBody.create(contentType, resp);


            return response.newBuilder()
                    .body(responseBody)
                    .build();
        }
    }

    /**
     * Adds version, WebVersion and Accept-Language to every request. It then picks one of two auth
     * header sets, depending on whether the URL points at the device host. header() replaces any
     * existing value with the same name.
     */
    public class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            Request.Builder builder = request.newBuilder();
            builder.header("version", appVersion);
            builder.header(webVersionHeader, "0");
            builder.header("Accept-Language", "en");

            //如果URL包含NetworkHelper.getBaseUrl（）和URL不为空字符串，链接校验使用getUrlCheckToken（），否则使用PrefsStore.getAccessToken（）
            if (url.contains(NetworkHelper.getInstance().getDeviceHostUrl()) && !TextUtils.isEmpty(NetworkHelper.getInstance().getDeviceHostUrl())) {
                builder.header(tokenHeader, NetworkHelper.getInstance().getToken());
            } else {
                String token = PrefsStore.getAccessToken();
                // Requests outside the device host get AccessType, Token, auth and uid headers;
                // the Token value comes from PrefsStore rather than NetworkHelper.
                builder.header(accessTypeHeader, accessTypeValue)
                        .header(tokenHeader, token)
                        .header(authHeader, authValue)
                        .header(uidHeader, NetworkHelper.getInstance().getCloudId());
                int projectId = NetworkHelper.getInstance().getProjectId();
                // A projectId of -1 sends an empty ProjectId header instead of leaving it out.
                builder.header(projectIdHeader, projectId != -1 ? projectId + "" : "");
            }
            return chain.proceed(builder.build());
        }
    }


}
