/*
 * Checks the app's data layer piece by piece. It covers ApiService calls against a DeviceStandIn
 * on loopback and the Realm migration on a hand-built schema. It also covers RequestManager and
 * RetrofitClient against a CloudStandIn or a plain HttpServer, PrefsStore persistence,
 * LocalDbManager's ping history, and the token-invalid path. The local API tests share one
 * Retrofit client whose interceptor adds a Token header only after a test stores one in the token
 * reference, so login must run before calls that need it. Results come back through small
 * observers that write into atomic values; -1 in the failure counter means no failure arrived.
 */
package com.renrorex.ims.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrorex.ims.network.bean.LocalLoginResponse;
import com.renrorex.ims.network.bean.response.DeviceModeBean;
import com.renrorex.ims.network.retrofit.ApiService;

import android.app.Activity;
import android.content.Context;
import com.renrorex.ims.cons.RenrorexApplication;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.bean.RouterSupportBean;
import com.renrorex.ims.network.bean.account.CloudCodeResponse;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import app.db.LocalDbManager;
import app.db.PrefsStore;
import app.network.ApiObserver;
import app.network.RetrofitClient;
import io.realm.RealmResults;
import onWarningMessagesFailed.PingRecord;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.renrorex.ims.CloudSignIn;
import server.CloudStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.db.RealmProjectMigration;
import app.network.BodyObserver;
import io.realm.DynamicRealm;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import server.DeviceStandIn;

/** The device's local API (ApiService) against the device stand-in on loopback; the Realm migration. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private DeviceStandIn device;
    /**
     * Null until the login test stores the device's token; the interceptor reads it on every
     * request, so later calls carry it.
     */
    private final AtomicReference<String> token = new AtomicReference<>();
    private ApiService api;

    @Before
    public void startDevice() throws Exception {
        // Cloud id "cloud-1" here must match the cloud_id the login test sends.
        device = new DeviceStandIn("cloud-1", 7, "SN001", "aa:bb:cc:dd:ee:01", "R1", "router");
        String url = device.start();
        // Built the way RetrofitClient builds its services: RxJava 2 calls, scalars before Gson.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                token.get() == null ? chain.request() : chain.request().newBuilder().header("Token", token.get()).build())).build();
        api = new Retrofit.Builder().client(client).baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * Adapts a BodyObserver for assertions: a success fills result, and a failure records its code
     * in failure.
     */
    private static <T> BodyObserver<T> into(AtomicReference<T> result, AtomicInteger failure) {
        return new BodyObserver<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onFailure(int errorCode) {
                failure.set(errorCode);
            }
        };
    }

    @Test
    public void localLoginTokenOpensTheManageStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cloud_id", "cloud-1");
        params.put("account", "admin");
        AtomicReference<LocalLoginResponse> login = new AtomicReference<>();
        AtomicInteger failure = new AtomicInteger(-1);
        // The RxJava 2 adapter built without a scheduler runs the call on this thread, so the
        // login body is set by the time subscribe returns.
        api.localLoginAuth(params).subscribe(into(login, failure));
        assertEquals(0, login.get().getResp_code());
        assertNotNull(login.get().getToken());

        token.set(login.get().getToken());
        AtomicReference<DeviceModeBean> mode = new AtomicReference<>();
        api.getDevManageMode().subscribe(into(mode, failure));
        assertEquals(0, mode.get().getResp_code());
        assertEquals(2, mode.get().getStatus());
        // failure still at its initial -1 shows that neither the login nor the mode call failed.
        assertEquals(-1, failure.get());
    }

    @Test
    public void anyHttpErrorBecomes5002() {
        AtomicInteger failure = new AtomicInteger(-1);
        // api.get() meets an HTTP error from the device, and the observer must report 5002 rather
        // than the HTTP status.
        api.get().subscribe(into(new AtomicReference<>(), failure));
        assertEquals(5002, failure.get());
    }

    @Test
    public void migrationFromVersionZeroRunsEveryStep() throws Exception {
        // A version-0 schema built by hand, with only the classes and fields the migration starts
        // from.
        RealmSchema schema = new RealmSchema();
        schema.create("ProjectBean").addField("id", int.class).addPrimaryKey("id").addField("project_name", String.class);
        schema.create("AccountInfoBean").addField("ID", int.class);
        schema.create("AdvertBean").addField("url", String.class);
        schema.create("DeviceNumBean").addField("router", int.class);
        // DynamicRealm's schema-taking constructor is not public, so reflection opens it to wrap
        // the hand-built schema without any Realm file.
        Constructor<DynamicRealm> dynamicRealm = DynamicRealm.class.getDeclaredConstructor(RealmSchema.class);
        dynamicRealm.setAccessible(true);

        // Migrating from 0 to 18 runs every step in order; classes that steps create, such as
        // StartupInfo and GoingOnlineDB, must exist afterwards.
        new RealmProjectMigration().migrate(dynamicRealm.newInstance(schema), 0, 18);

        RealmObjectSchema project = schema.get("ProjectBean");
        for (String field : new String[]{"rate_info", "time_zone", "create_time", "cloudId", "topStatus",
                "scene_name", "location", "type_flag", "experience_num"}) {
            assertTrue(field, project.hasField(field));
        }
        // step 7 adds the region fields and step 8 takes them out again
        assertFalse(project.hasField("region"));
        assertTrue(schema.get("AccountInfoBean").hasField("update_flag"));
        assertTrue(schema.get("DeviceNumBean").hasField("mesh"));
        assertTrue(schema.get("StartupInfo").hasField("dev_brand"));
        assertTrue(schema.get("DevIconBody").hasField("port_format"));
        assertTrue(schema.get("GoingOnlineDB").hasField("ver"));
    }
    //

    private static <T extends BaseResponse> ApiObserver<T> observe(AtomicReference<T> result, AtomicInteger failure) {
        // The same as into, but for ApiObserver, which RequestManager takes and which is limited
        // to BaseResponse types.
        return new ApiObserver<T>() {
            @Override
            public void onSuccess(T t) {
                result.set(t);
            }

            @Override
            public void onFailure(int errorCode) {
                failure.set(errorCode);
            }
        };
    }

    @Test
    public void cloudCodeComesFromTheCloudStandInIntoTheModel() throws Exception {
        CloudStandIn cloud = CloudSignIn.start();
        try {
            AtomicReference<CloudCodeResponse> code = new AtomicReference<>();
            AtomicInteger failure = new AtomicInteger(-1);
            // RequestManager answers off this thread, so the test waits until either a code or a
            // failure arrives.
            RequestManager.getInstance().getCloudCode(observe(code, failure));
            com.renrorex.ims.CloudSignIn.await(() -> code.get() != null || failure.get() != -1);
            // If a failure came instead, code.get() is null and this line throws rather than
            // comparing.
            assertEquals(cloud.getCloudCode(), code.get().getCode());
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void headerInterceptorSendsTheStoredTokenAndTheProject() throws Exception {
        AtomicReference<com.sun.net.httpserver.Headers> seen = new AtomicReference<>();
        // Listens on the port CloudStandIn gives for the app, so the cloud API's requests reach
        // this server and their headers can be captured.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), CloudStandIn.appPort()), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestHeaders());
            // A minimal body with resp_code 0 is enough for the call to complete.
            byte[] body = "{\"resp_code\":0}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            PrefsStore.setAccessToken("token-1");
            NetworkHelper.getInstance().setProjectId(7);
            // blockingFirst waits for the response, so seen holds this request's headers before
            // the asserts.
            RetrofitClient.getCloudApi().getCloudPlatformCode().blockingFirst();
            assertEquals("token-1", seen.get().getFirst("Token"));
            assertEquals("7", seen.get().getFirst("ProjectId"));
            assertEquals("app", seen.get().getFirst("AccessType"));

            // no project: the header is sent empty
            NetworkHelper.getInstance().setProjectId(-1);
            RetrofitClient.getCloudApi().getCloudPlatformCode().blockingFirst();
            // ProjectId -1 must produce an empty header, not "-1".
            assertEquals("", seen.get().getFirst("ProjectId"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void prefsStoreKeepsWhatItStoresOnDisk() throws Exception {
        PrefsStore.setAccount("alice");
        PrefsStore.setTimezone("+08:00");
        // Flushes SharedPreferences writes queued on QueuedWork so the XML file is on disk before
        // it is read.
        android.app.QueuedWork.waitToFinish();
        Context context = RuntimeEnvironment.getApplication();
        // PrefsStore's string values are expected in stringDataFile.xml under the app's data
        // directory.
        File file = new File(context.getDataDir(), "shared_prefs/stringDataFile.xml");
        String xml = new String(Files.readAllBytes(file.toPath()));
        assertTrue(xml, xml.contains("<string name=\"account\">alice</string>"));
        assertTrue(xml, xml.contains("<string name=\"timezone\">+08:00</string>"));
        assertEquals("alice", PrefsStore.getAccount());
    }

    @Test
    public void pingHistoryKeepsOneRecordPerAddressNewestFirst() {
        LocalDbManager db = LocalDbManager.getInstance();
        PingRecord first = new PingRecord("10.0.0.1");
        first.setTestTime(1000);
        PingRecord second = new PingRecord("10.0.0.2");
        second.setTestTime(2000);
        PingRecord again = new PingRecord("10.0.0.1");
        again.setTestTime(3000);
        db.saveTimedRecord(first);
        db.saveTimedRecord(second);
        db.saveTimedRecord(again);

        RealmResults<PingRecord> history = db.queryTimedRecords(records -> { });
        assertEquals(2, history.size());
        assertEquals("10.0.0.1", history.get(0).getIp());
        assertEquals(3000, history.get(0).getTestTime());
        assertEquals("10.0.0.2", history.get(1).getIp());

        db.deleteTimedRecordByIp("10.0.0.2");
        assertEquals(1, db.queryTimedRecords(records -> { }).size());
    }

    /** resp_code 10 (token invalid): ErrorCodeHandler tries the auto-login; refused, the session ends. */
    @Test
    public void expiredTokenCodeReachesErrorCodeHandlerWhichEndsTheSession() throws Exception {
        CloudStandIn cloud = CloudSignIn.start();
        // A plain started activity gives the application a top activity, which the first assert
        // checks.
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        try {
            assertEquals(top, RenrorexApplication.getInstance().getTopActivity());
            PrefsStore.setAccessToken("stale");
            PrefsStore.setLoggedIn(true);
            AtomicReference<RouterSupportBean> support = new AtomicReference<>();
            AtomicInteger failure = new AtomicInteger(-1);
            RequestManager.getInstance().getSupportDevType(observe(support, failure));
            // Both must hold: the failure has reached the caller, and the stored token has been
            // emptied.
            com.renrorex.ims.CloudSignIn.await(() -> failure.get() != -1 && PrefsStore.getAccessToken().isEmpty());
            // the handler took the code, so the caller gets it shifted by 10000
            assertEquals(10000 + CloudStandIn.TOKEN_INVALID, failure.get());
            // The refused auto-login also clears the logged-in flag set above.
            assertFalse(PrefsStore.isLoggedIn());
        } finally {
            cloud.stop();
        }
    }
}
