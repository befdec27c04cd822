package com.renrorex.ims.activity.router.wifimanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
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
}
