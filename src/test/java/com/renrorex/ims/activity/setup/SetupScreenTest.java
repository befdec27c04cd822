package com.renrorex.ims.activity.setup;

import com.renrorex.ims.CloudSignIn;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.PrefsStore;
import server.DeviceStandIn;

/** P25: the local quick-setup wizard as the add-device screen opens it, against a new router (device stand-in). */
@RunWith(RobolectricTestRunner.class)
public class SetupScreenTest {
    private DeviceStandIn router;

    @Before
    public void startRouter() throws Exception {
        CloudSignIn.freshTaps();
        router = new DeviceStandIn("cloud-1", 7, "SN001", "aa:bb:cc:dd:ee:01", "R1", "router");
        // The app reaches the router it has joined over Wi-Fi at the host it stores.
        PrefsStore.setLocalHost(router.start());
        System.setProperty("ims.search.host", "127.0.0.1");
        System.setProperty("ims.search.port", String.valueOf(router.searchPort()));
    }

    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen with the intent, as the system does; it is closed after the test. */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @After
    public void stopRouter() throws Exception {
        router.stop();
        // The floating-window service makes the app's lifecycle watcher, a singleton of this
        // test's application; the next test's application needs its own.
        java.lang.reflect.Field watcher = app.lifecycle.ActivityLifeCycle.class.getDeclaredField("instance");
        watcher.setAccessible(true);
        watcher.set(null, null);
    }

    /** Opens the wizard with the extras AddDeviceActivity gives it, and waits for the WAN page the check leads to. */
    private SetupActivity openAtWanPage() {
        RouterBean bean = new RouterBean();
        bean.setAddr("127.0.0.1");
        bean.setMac("aa:bb:cc:dd:ee:01");
        bean.setProduct("R1");
        bean.setType("router");
        Intent intent = new Intent().putExtra("key_is_auto", false).putExtra("key_router", bean)
                .putExtra("isAddProject", false);
        SetupActivity activity = open(SetupActivity.class, intent);
        await(() -> page(activity, SetupNetFragment.class) != null && page(activity, SetupNetFragment.class).getView() != null);
        return activity;
    }

    private static Fragment page(SetupActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static CommonLabelSelectionView field(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    @Test
    public void staticWanThenWifiAndAdminPasswordSetUpTheRouter() throws Exception {
        router.setWanConnType(1);
        // the app's floating-window service, which searches for the router once it is set up
        org.robolectric.android.controller.ServiceController<FloatingWindowService> floating =
                Robolectric.buildService(FloatingWindowService.class).create();
        SetupActivity activity = openAtWanPage();
        Fragment wan = page(activity, SetupNetFragment.class);
        // the check found a static-address line: that form is shown
        assertEquals(View.VISIBLE, wan.getView().findViewById(R.id.panel2).getVisibility());
        field(wan, R.id.option6).setEtText("192.168.5.2");
        field(wan, R.id.option7).setEtText("255.255.255.0");
        field(wan, R.id.option5).setEtText("192.168.5.1");
        field(wan, R.id.option3).setEtText("192.168.5.1");
        wan.getView().findViewById(R.id.saveButton).performClick();
        await(() -> page(activity, WifiSetupFragment.class) != null && page(activity, WifiSetupFragment.class).getView() != null);
        JsonObject wanSet = router.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject();
        assertEquals(1, wanSet.get("mode").getAsInt());
        assertEquals("192.168.5.2", wanSet.getAsJsonObject("static_access").get("ip").getAsString());

        Fragment wifi = page(activity, WifiSetupFragment.class);
        field(wifi, R.id.label_ssid).setEtText("Office");
        field(wifi, R.id.label_passwd).setEtText("secret12");
        field(wifi, R.id.label_admin).setEtText("admin1");
        wifi.getView().findViewById(R.id.btn_next).performClick();
        // the router is searched for once more, then the wizard hands over to its result screen
        await(activity::isFinishing);
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupDoneActivity.class.getName(), done.getComponent().getClassName());
        SetupDoneActivity result = open(SetupDoneActivity.class, done);
        assertEquals(result.getString(R.string.rsetup_manage, "Office"),
                ((TextView) result.findViewById(R.id.atv_content)).getText().toString());
        JsonObject stored = router.wizard();
        assertEquals("Office", stored.get("ssid").getAsString());
        assertEquals("secret12", stored.get("pass").getAsString());
        assertEquals("admin1", stored.get("webpass").getAsString());
        assertEquals(1, stored.get("guide_done").getAsInt());
        floating.destroy();
    }

    @Test
    public void malformedAddressIsRefusedAndNothingIsSent() {
        router.setWanConnType(1);
        SetupActivity activity = openAtWanPage();
        Fragment wan = page(activity, SetupNetFragment.class);
        CommonLabelSelectionView ip = field(wan, R.id.option6);
        ip.setEtText("192.168.5.300");
        field(wan, R.id.option7).setEtText("255.255.255.0");
        field(wan, R.id.option5).setEtText("192.168.5.1");
        field(wan, R.id.option3).setEtText("192.168.5.1");
        wan.getView().findViewById(R.id.saveButton).performClick();
        TextView error = ip.findViewById(R.id.text1);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.valid_ip), error.getText().toString());
        assertEquals(0, router.wizard().getAsJsonArray("wan_config").size());
    }
}
