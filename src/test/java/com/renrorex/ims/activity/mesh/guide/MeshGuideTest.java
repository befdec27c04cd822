package com.renrorex.ims.activity.mesh.guide;

import com.renrorex.ims.CloudSignIn;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.adddevice.MeshAddChildActivity;
import com.renrorex.ims.activity.mesh.guide.GuideCheckingWan.GuideCheckingWanActivity;
import com.renrorex.ims.activity.mesh.guide.GuidePPPoE.GuidePPPoEActivity;
import com.renrorex.ims.activity.mesh.guide.GuideStatic.GuideStaticActivity;
import com.renrorex.ims.activity.mesh.guide.wifi.MeshGuideWifiActivity;
import com.renrorex.ims.network.bean.response.WanConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;
import server.DeviceStandIn;

/** P18: the first-time mesh setup guide and adding child nodes, against the main node's local API (device stand-in). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeshGuideTest {
    private DeviceStandIn node;

    @Before
    public void startNode() throws Exception {
        CloudSignIn.freshTaps();
        node = new DeviceStandIn("cloud-1", 7, "MSN001", "aa:bb:cc:dd:ee:07", "M1", "mesh");
        // The app reaches the mesh node it has joined at the host it stores.
        PrefsStore.setLocalHost(node.start());
    }

    @After
    public void stopNode() {
        node.stop();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent[] started = {null};
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Clicks as the user does; ButterKnife's click debounce is released on the next frame. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent withWan(int mode) {
        List<WanConfig> list = new ArrayList<>();
        WanConfig wan = new WanConfig();
        wan.setMode(mode);
        list.add(wan);
        return new Intent().putExtra("data", (java.io.Serializable) list);
    }

    @Test
    public void guideSetsTheClockAndDetectsPppoe() {
        PrefsStore.setTimezone("4:30");
        GuideStartActivity start = open(GuideStartActivity.class, new Intent());
        await(() -> node.clock().has("lang"));
        assertEquals(4, node.clock().get("tz_hour").getAsInt());
        assertEquals(30, node.clock().get("tz_min").getAsInt());
        assertTrue(node.clock().has("timeval"));
        click(start, R.id.btn_next);
        next(start, GuideCheckingWanActivity.class);

        // The node is online with a PPPoE WAN: the check leads to the PPPoE screen with its settings.
        node.setWanConfig(JsonParser.parseString("[{\"mode\":2,\"wan_name\":1.0}]").getAsJsonArray());
        GuideCheckingWanActivity check = open(GuideCheckingWanActivity.class, new Intent());
        Intent pppoe = next(check, GuidePPPoEActivity.class);
        assertEquals(2, ((WanConfig) ((List<?>) pppoe.getSerializableExtra("data")).get(0)).getMode());
    }

    @Test
    public void pppoeAccountIsSavedOnlyWhenBothFieldsAreFilled() {
        GuidePPPoEActivity pppoe = open(GuidePPPoEActivity.class, withWan(0));
        TextView nextButton = pppoe.findViewById(R.id.btn_next);
        ((EditText) pppoe.findViewById(R.id.et_password)).setText("pppoe-pw");
        // An empty account keeps Next off.
        assertFalse(nextButton.isEnabled());
        ((EditText) pppoe.findViewById(R.id.et_account)).setText("user@isp");
        assertTrue(nextButton.isEnabled());
        click(pppoe, R.id.btn_next);
        Intent wifi = next(pppoe, MeshGuideWifiActivity.class);
        assertEquals("MESH-MSN001", wifi.getStringExtra("MESH_ID"));
        JsonObject wan = node.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject();
        assertEquals(2, wan.get("mode").getAsInt());
        assertEquals("user@isp", wan.getAsJsonObject("adsl").get("account").getAsString());
        assertEquals("pppoe-pw", wan.getAsJsonObject("adsl").get("passwd").getAsString());
    }

    @Test
    public void dhcpIsSavedAndTheWifiStepFollows() {
        com.renrorex.ims.activity.mesh.guide.GuideDHCP.GuideDHCPActivity dhcp =
                open(com.renrorex.ims.activity.mesh.guide.GuideDHCP.GuideDHCPActivity.class, withWan(1));
        click(dhcp, R.id.btn_next);
        Intent wifi = next(dhcp, MeshGuideWifiActivity.class);
        assertEquals("MESH-MSN001", wifi.getStringExtra("MESH_ID"));
        assertEquals(0, node.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject().get("mode").getAsInt());
    }

    @Test
    public void staticAddressIsCheckedBeforeItIsSent() {
        GuideStaticActivity screen = open(GuideStaticActivity.class, withWan(1));
        ((EditText) screen.findViewById(R.id.et_ip)).setText("192.168.5.300");
        ((EditText) screen.findViewById(R.id.et_mask)).setText("255.255.255.0");
        ((EditText) screen.findViewById(R.id.et_gateway)).setText("192.168.5.1");
        ((EditText) screen.findViewById(R.id.et_dns1)).setText("192.168.5.1");
        click(screen, R.id.btn_next);
        assertEquals(screen.getString(R.string.p18_static_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals(0, node.wizard().getAsJsonArray("wan_config").size());

        ((EditText) screen.findViewById(R.id.et_ip)).setText("192.168.5.20");
        click(screen, R.id.btn_next);
        next(screen, MeshGuideWifiActivity.class);
        JsonObject wan = node.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject();
        assertEquals(1, wan.get("mode").getAsInt());
        assertEquals("192.168.5.20", wan.getAsJsonObject("static_access").get("ip").getAsString());
    }

    @Test
    public void wifiStepSavesSsidAndAdminPasswordThenShowsAddTips() {
        MeshGuideWifiActivity wifi = open(MeshGuideWifiActivity.class, new Intent().putExtra("MESH_ID", "MESH-MSN001"));
        TextView done = wifi.findViewById(R.id.btn_done);
        ((EditText) wifi.findViewById(R.id.et_ssid)).setText("Home");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("secret123");
        ((EditText) wifi.findViewById(R.id.et_manager_pwd)).setText("adm");
        // An admin password under five characters keeps Done off.
        assertFalse(done.isEnabled());
        ((EditText) wifi.findViewById(R.id.et_manager_pwd)).setText("admin1");
        assertTrue(done.isEnabled());
        click(wifi, R.id.btn_done);
        await(() -> "Home".equals(node.wizard().get("ssid").getAsString()));
        assertEquals("secret123", node.wizard().get("pass").getAsString());
        assertEquals("admin1", node.wizard().get("webpass").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(wifi, GuideAddDevTips.class);
    }

    @Test
    public void childNodeIsAddedBySnFromItsQrCode() {
        // The QR scan hands the code's text over as "devInfo"; its SN fills the field.
        MeshAddChildActivity add = open(MeshAddChildActivity.class,
                new Intent().putExtra("devInfo", "MESH;SN:msn002;SSID:Home"));
        EditText sn = add.findViewById(R.id.edit_device_sn);
        assertEquals("msn002", sn.getText().toString());
        click(add, R.id.btn_confirm);
        await(() -> node.nodes().size() == 1);
        JsonArray nodes = node.nodes();
        assertEquals("MSN002", nodes.get(0).getAsJsonObject().get("sn").getAsString());
        await(() -> add.getString(R.string.NM3748_L158).equals(ShadowToast.getTextOfLatestToast()));

        // An emptied field turns the confirm button off.
        sn.setText("");
        assertFalse(add.findViewById(R.id.btn_confirm).isEnabled());
    }
}
