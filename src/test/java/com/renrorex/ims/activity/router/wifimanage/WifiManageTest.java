package com.renrorex.ims.activity.router.wifimanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.guest.GuestNetworkActivity;
import com.renrorex.ims.activity.router.smartwifi.SmartWiFiActivity;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.CloudStandIn;

/** P16 Wi-Fi and radio management: project SSIDs, guest and smart-home Wi-Fi, global RF and radio optimisation. */
@RunWith(RobolectricTestRunner.class)
public class WifiManageTest {
    private static final String ACCOUNT = "wifi@example.test";
    private CloudStandIn cloud;

    @Before
    public void signIn() throws Exception {
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
    }

    @After
    public void stop() {
        cloud.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static CommonLabelSelectionView label(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String error(Activity a, int id) {
        TextView error = a.findViewById(id).findViewById(R.id.text1);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    private SmartWiFiActivity openSmartWifi() {
        cloud.putApSetting("smart_home", ACCOUNT, JsonParser.parseString("{\"project_id\":1,\"ssid\":\"Home-IoT\","
                + "\"passwd\":\"iot-pass-1\",\"encrypt\":1,\"status\":1,\"max_client_num\":20,\"band\":2}").getAsJsonObject());
        SmartWiFiActivity a = open(SmartWiFiActivity.class, new Intent());
        CloudSignIn.await(() -> "Home-IoT".equals(label(a, R.id.label_7).getEtText().toString()));
        return a;
    }

    @Test
    public void smartHomeWifiIsLoadedAndRenamed() {
        SmartWiFiActivity a = openSmartWifi();
        assertEquals("iot-pass-1", label(a, R.id.label_1).getEtText().toString());
        label(a, R.id.label_7).setEtText("Home-Devices");
        a.findViewById(R.id.confirm_button).performClick();
        CloudSignIn.await(() -> "Home-Devices".equals(cloud.getApSetting("smart_home", ACCOUNT).get("ssid").getAsString()));
        CloudSignIn.await(() -> a.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptySsidAndShortPasswordAreRefused() {
        SmartWiFiActivity a = openSmartWifi();
        label(a, R.id.label_7).setEtText("");
        label(a, R.id.label_1).setEtText("short");
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals(a.getString(R.string.error_ssid_empty), error(a, R.id.label_7));
        assertEquals(a.getString(R.string.detection_wlan_password_empty_tips), error(a, R.id.label_1));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("Home-IoT", cloud.getApSetting("smart_home", ACCOUNT).get("ssid").getAsString());
    }

    private JsonObject ssid(String name, String password) {
        return JsonParser.parseString("{\"ssid\":\"" + name + "\",\"passwd\":\"" + password + "\",\"encrypt\":1,"
                + "\"status\":1,\"tag\":1,\"guest_tag\":0,\"radio\":[1,1,0],\"max_client_num\":40}").getAsJsonObject();
    }

    @Test
    public void projectSsidsAreListedAndOneIsDeleted() {
        cloud.addSsid(ACCOUNT, ssid("Office", "office-pass"));
        cloud.addSsid(ACCOUNT, ssid("Lab", "lab-pass-1"));
        WifiManageNewActivity a = open(WifiManageNewActivity.class, new Intent());
        CloudSignIn.await(() -> rows(a) != null && rows(a).getAdapter().getItemCount() == 2
                && rows(a).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = rows(a);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lab", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        first.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).size() == 1 && rows(a).getAdapter().getItemCount() == 1);
        assertEquals("Office", cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("ssid").getAsString());
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.second_recycler_view);
    }

    private WifiEditNewActivity openNewSsid() {
        WifiManageNewActivity list = open(WifiManageNewActivity.class, new Intent());
        CloudSignIn.await(() -> list.findViewById(R.id.action_button).isEnabled());
        list.findViewById(R.id.action_button).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WifiEditNewActivity.class.getName(), next.getComponent().getClassName());
        return open(WifiEditNewActivity.class, next);
    }

    @Test
    public void newProjectSsidIsCreatedForTheWholeProject() {
        WifiEditNewActivity a = openNewSsid();
        label(a, R.id.label_selection_9).setEtText("Visitors-5G");
        label(a, R.id.label_selection_10).setEtText("welcome-2024");
        a.findViewById(R.id.confirm_button).performClick();
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).size() == 1);
        JsonObject created = cloud.ssids(ACCOUNT).get(0).getAsJsonObject();
        assertEquals("Visitors-5G", created.get("ssid").getAsString());
        assertEquals("welcome-2024", created.get("passwd").getAsString());
        assertEquals(1, created.get("tag").getAsInt());
    }

    @Test
    public void newSsidWithoutNameOrWithShortPasswordIsRefused() {
        WifiEditNewActivity a = openNewSsid();
        label(a, R.id.label_selection_9).setEtText("");
        label(a, R.id.label_selection_10).setEtText("1234567");
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals(a.getString(R.string.common_input_empty), error(a, R.id.label_selection_9));
        assertEquals(a.getString(R.string.check_format_wifi_password), error(a, R.id.label_selection_10));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(0, cloud.ssids(ACCOUNT).size());
    }

    @Test
    public void guestNetworkIsCreatedWithItsPassword() {
        GuestNetworkActivity a = open(GuestNetworkActivity.class, new Intent());
        CloudSignIn.await(() -> "40".equals(label(a, R.id.filter_two).getEtText().toString()));
        assertEquals("Guest", label(a, R.id.filter_six).getEtText().toString());
        label(a, R.id.filter_six).setEtText("Cafe-Guest");
        label(a, R.id.filter_seven).setEtText("coffee-123");
        a.findViewById(R.id.btn_top).performClick();
        CloudSignIn.await(() -> cloud.getApSetting("guest", ACCOUNT) != null);
        JsonObject guest = cloud.getApSetting("guest", ACCOUNT);
        assertEquals("Cafe-Guest", guest.get("ssid").getAsString());
        assertEquals("coffee-123", guest.get("passwd").getAsString());
        assertEquals(1, guest.get("guest_tag").getAsInt());
    }
}
