package com.renrorex.ims.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrorex.ims.network.bean.LocalLoginResponse;
import com.renrorex.ims.network.bean.response.DeviceModeBean;
import com.renrorex.ims.network.retrofit.ApiService;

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
    private final AtomicReference<String> token = new AtomicReference<>();
    private ApiService api;

    @Before
    public void startDevice() throws Exception {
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
        api.localLoginAuth(params).subscribe(into(login, failure));
        assertEquals(0, login.get().getResp_code());
        assertNotNull(login.get().getToken());

        token.set(login.get().getToken());
        AtomicReference<DeviceModeBean> mode = new AtomicReference<>();
        api.getDevManageMode().subscribe(into(mode, failure));
        assertEquals(0, mode.get().getResp_code());
        assertEquals(2, mode.get().getStatus());
        assertEquals(-1, failure.get());
    }

    @Test
    public void anyHttpErrorBecomes5002() {
        AtomicInteger failure = new AtomicInteger(-1);
        api.get().subscribe(into(new AtomicReference<>(), failure));
        assertEquals(5002, failure.get());
    }

    @Test
    public void migrationFromVersionZeroRunsEveryStep() throws Exception {
        RealmSchema schema = new RealmSchema();
        schema.create("ProjectBean").addField("id", int.class).addPrimaryKey("id").addField("project_name", String.class);
        schema.create("AccountInfoBean").addField("ID", int.class);
        schema.create("AdvertBean").addField("url", String.class);
        schema.create("DeviceNumBean").addField("router", int.class);
        Constructor<DynamicRealm> dynamicRealm = DynamicRealm.class.getDeclaredConstructor(RealmSchema.class);
        dynamicRealm.setAccessible(true);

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
}
