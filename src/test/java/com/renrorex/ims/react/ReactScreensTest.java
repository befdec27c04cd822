/*
 * Drives the React Native screens and the IMSNative module through the application's
 * ReactInstanceManager, plus the StatisticsService and FloatingWindowService the application
 * starts. Each test runs with a signed-in account on a CloudStandIn. The looper is paused, so
 * main-thread work runs only when a test idles it or waits with CloudSignIn.await. Bridge calls go
 * through callNativeMethod, with lambdas as the Promise or Callback the module answers through.
 * The statistics tests read uploads from the cloud's statistics list, and teardown stops the cloud
 * and calls freshLifecycle.
 */
package com.renrorex.ims.react;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.adddevice.AddDeviceResultActivity;
import com.renrorex.ims.activity.addproject.AddProjectActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.service.statistics.StatisticsService;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.PrefsStore;
import server.CloudStandIn;

/** The React screens and IMSNative's calls through the RN host stand-in; the background services the application binds. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReactScreensTest {
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, "rn@example.com");
    }

    @After
    public void stopCloud() {
        cloud.stop();
        CloudSignIn.freshLifecycle();
    }

    /** The bridge as the JavaScript side reaches it: the host's instance manager. */
    private static ReactInstanceManager bridge() {
        return ((ReactApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    /**
     * Returns the value the Promise was resolved with, read right after the call; null if the
     * module has not answered by then.
     */
    private static Object ask(String method) {
        // A one-slot array lets the lambda write the result back, since a captured local must be
        // effectively final.
        Object[] value = {null};
        bridge().callNativeMethod("IMSNative", method, (Promise) v -> value[0] = v);
        return value[0];
    }

    private static Intent nextStarted() {
        Intent[] started = {null};
        Application app = RuntimeEnvironment.getApplication();
        // Polls the application's shadow until an activity intent is recorded, then returns that
        // intent.
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void experiencePageCreatesItsProjectThroughTheBridge() {
        // Project 3 is set before the page opens, so getProjectId must return 3.
        PrefsStore.setCurManageProjectId(3);
        ActivityController<ReactExperActivity> page = Robolectric.buildActivity(ReactExperActivity.class).setup();
        assertEquals(3, ask("getProjectId"));
        assertEquals(PrefsStore.getAccessToken(), ask("getUserToken"));

        List<Object> answered = new ArrayList<>();
        bridge().callNativeMethod("IMSNative", "createExperProject", "Demo shop", "shop", "Shop",
                (com.facebook.react.bridge.Callback) args -> answered.addAll(Arrays.asList(args)));
        // createExperProject answers through the callback with exactly one argument.
        assertEquals(1, answered.size());
        Intent result = nextStarted();
        assertEquals(AddDeviceResultActivity.class.getName(), result.getComponent().getClassName());
        // The new project is the one managed now, as JavaScript then reads it.
        int created = (Integer) ask("getProjectId");
        // The created project replaces 3 as the managed one.
        assertTrue(created != 3);

        bridge().callNativeMethod("IMSNative", "pushPage", "CreateExperProject", null);
        assertEquals(AddProjectActivity.class.getName(), nextStarted().getComponent().getClassName());
        bridge().callNativeMethod("IMSNative", "goBack", (com.facebook.react.bridge.Callback) args -> { });
        // goBack must finish the React page opened at the start of the test.
        assertTrue(page.get().isFinishing());
    }

    private static RouterBean router(String sn) {
        RouterBean r = new RouterBean();
        r.setSn(sn);
        // The serial's last two characters become the last MAC octet; for example, SN01 gives
        // 02:00:00:00:00:01.
        r.setMac("02:00:00:00:00:" + sn.substring(sn.length() - 2));
        r.setProduct("R1");
        r.setType("router");
        return r;
    }

    @Test
    public void foundDevicesPageRefusesTwoRouters() {
        Context home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // As the device search hands its finds to the React page.
        ReactAddDevActivity.Companion.start(home, Arrays.asList(router("SN01"), router("SN02")));
        Intent intent = shadowOf((android.app.Activity) home).getNextStartedActivity();
        Robolectric.buildActivity(ReactAddDevActivity.class, intent).setup();
        // Passes an empty ReadableArray; the route_over_num toast is expected because the page was
        // started with two routers.
        bridge().callNativeMethod("IMSNative", "addDevices", (com.facebook.react.bridge.ReadableArray) ArrayList::new,
                (com.facebook.react.bridge.Callback) args -> { });
        // The toast is posted to the paused main looper, so it appears only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.route_over_num), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void statisticsServiceUploadsStartsThenVisitTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.setLoggedIn(true);
        // The application binds its background services as it starts.
        List<String> bound = new ArrayList<>();
        // Drains every service start recorded since the application started; getNextStartedService
        // returns null once none are left.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            bound.add(i.getComponent().getClassName());
        }
        assertTrue(bound.contains(StatisticsService.class.getName()));
        assertTrue(bound.contains(FloatingWindowService.class.getName()));

        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        Robolectric.buildService(StatisticsService.class, new Intent(app, StatisticsService.class)).create().bind();
        await(() -> cloud.getStatistics().stream().anyMatch(s -> s.has("start_list")));
        JsonObject starts = cloud.getStatistics().stream().filter(s -> s.has("start_list")).findFirst().get();
        assertEquals("rn@example.com", starts.getAsJsonArray("start_list").get(0).getAsJsonObject().get("account_name").getAsString());

        // The visit ends when the app goes to the background (1.5 s after its last screen pauses).
        long visited = System.currentTimeMillis() + 1100;
        await(() -> System.currentTimeMillis() >= visited);
        home.pause().stop();
        await(() -> cloud.getStatistics().stream().anyMatch(s -> s.has("duration_list")));
        JsonObject visit = cloud.getStatistics().stream().filter(s -> s.has("duration_list")).findFirst().get();
        assertTrue(visit.getAsJsonArray("duration_list").get(0).getAsJsonObject().get("duration").getAsLong() >= 1);
    }

    @Test
    public void statisticsServiceUploadsTheVisitAfterReturningToTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.setLoggedIn(true);
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        Robolectric.buildService(StatisticsService.class, new Intent(app, StatisticsService.class)).create().bind();
        long visited = System.currentTimeMillis() + 1100;
        await(() -> System.currentTimeMillis() >= visited);
        home.pause().stop();
        await(() -> cloud.getStatistics().stream().anyMatch(s -> s.has("duration_list")));
        // Back in the app while the first visit's upload is answered: a second visit starts.
        long back = System.currentTimeMillis() / 1000;
        home.start().resume();
        long revisited = System.currentTimeMillis() + 1100;
        await(() -> System.currentTimeMillis() >= revisited);
        home.pause().stop();
        // Passes only once a duration entry starts at or after back (in seconds), which only the
        // second visit can do.
        await(() -> cloud.getStatistics().stream().filter(s -> s.has("duration_list"))
                .flatMap(s -> java.util.stream.StreamSupport.stream(s.getAsJsonArray("duration_list").spliterator(), false))
                .anyMatch(v -> v.getAsJsonObject().get("start_time").getAsLong() >= back));
    }

    @Test
    public void statisticsServiceStopsCheckingTheCloudCodeWhenDestroyed() {
        ServiceController<StatisticsService> service = Robolectric.buildService(StatisticsService.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticsService.class)).create().bind();
        int[] checks = {0};
        // Counts each cloud-code check answer the service reports through its listener.
        service.get().setConnectListener(checked -> checks[0]++);
        service.get().startUpload();
        // The answer to the first check, then to the one the 2 s timer sends.
        await(() -> checks[0] == 2);
        // Destroying the service must cancel the 2 s timer.
        service.destroy();
        // 4.5 s covers two more timer periods; checks staying at 2 shows that no check ran after
        // destroy.
        long later = System.currentTimeMillis() + 4500;
        await(() -> System.currentTimeMillis() >= later);
        assertEquals(2, checks[0]);
    }

    @Test
    public void clipboardTextThatIsNoShareCodeOpensNoInvite() {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        FloatingWindowService service = Robolectric.buildService(FloatingWindowService.class).create().get();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "see you at 10:30"));
        service.startSearchAndRegister();
        // Advances the paused looper by 2 s so that work the service posts with a delay runs
        // before the dialog check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowDialog.getLatestDialog());
        home.pause();
    }
}
