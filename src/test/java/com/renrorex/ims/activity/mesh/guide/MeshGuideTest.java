/*
 * Walks three flows through Robolectric: the mesh setup guide, adding a second node from a QR
 * picture, and the topology's model groups. Before each test a DeviceStandIn node is started and
 * its host is stored as the app's local host. Tests open screens with open, which records each
 * controller so that stopNode can destroy them before it resets NetworkHelper's shared link state
 * and stops the node. Moves between screens are checked with next, which waits for a started
 * activity, checks its class and returns the intent used to open the following screen. What the
 * app sent is read back from the node's clock and wizard records.
 */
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.adddevice.MeshManualAddActivity;
import com.renrorex.ims.activity.mesh.guide.GuideCheckingWan.GuideCheckingWanActivity;
import com.renrorex.ims.activity.mesh.guide.GuidePPPoE.GuidePPPoEActivity;
import com.renrorex.ims.activity.mesh.guide.GuideStatic.GuideStaticActivity;
import com.renrorex.ims.activity.mesh.guide.nowan.NoWanActivity;
import com.renrorex.ims.activity.mesh.guide.wifi.MeshGuideWifiActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.activity.mesh.scan.MeshQRScanActivity;
import com.renrorex.ims.activity.mesh.typedevs.TypeDevsActivity;
import com.renrorex.ims.network.bean.response.WanConfig;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;
import server.DeviceStandIn;

/** The first-time mesh setup guide and adding child nodes, against the main node's local API (device stand-in). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MeshGuideTest {
    /**
     * A new node is made for each test. Its serial MSN001 reappears in the mesh id MESH-MSN001
     * that the wifi step expects, and its second argument 7 matches the project id the topology
     * test manages.
     */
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
        // Every screen opened through open is paused, stopped and destroyed in that order, which
        // is the lifecycle Android runs when leaving a screen.
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // The link state is the app's, kept across tests: back to no device, over the cloud.
        NetworkHelper.getInstance().setConnected(false);
        NetworkHelper.getInstance().setLinkType(NetworkHelper.LinkType.CLOUD_LINK);
        // The node is stopped only after the screens that call it have been destroyed.
        node.stop();
    }

    /**
     * Fails the test when the started screen is not the expected class, and returns the intent so
     * it can be passed to open for the next step.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent[] started = {null};
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each call sees a later start; the one-element array lets the lambda hand that intent
        // out.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Clicks as the user does; ButterKnife's click debounce is released on the next frame. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // In PAUSED looper mode, work posted to the main thread runs only when the looper is
        // idled, so without this the click's handlers would not have run when the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Screens opened by a test; closed after it, so that no screen's polling reaches the next test. */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup takes the screen through create, start and resume; keeping the controller in opened is
     * what lets stopNode close the screen.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static Intent withWan(int mode) {
        List<WanConfig> list = new ArrayList<>();
        WanConfig wan = new WanConfig();
        wan.setMode(mode);
        list.add(wan);
        // The cast picks the Serializable overload of putExtra, and screens read the list back
        // under "data". For example, withWan(2) hands in one WanConfig with mode 2.
        return new Intent().putExtra("data", (java.io.Serializable) list);
    }

    @Test
    public void guideSetsTheClockAndDetectsPppoe() {
        // The timezone is stored as "4:30" and reaches the node split into tz_hour 4 and tz_min
        // 30, as the asserts below read it.
        PrefsStore.setTimezone("4:30");
        GuideStartActivity start = open(GuideStartActivity.class, new Intent());
        // The start screen sends the clock without any tap; lang arriving on the node marks that
        // request as received.
        await(() -> node.clock().has("lang"));
        assertEquals(4, node.clock().get("tz_hour").getAsInt());
        assertEquals(30, node.clock().get("tz_min").getAsInt());
        assertTrue(node.clock().has("timeval"));
        click(start, R.id.btn_next);
        next(start, GuideCheckingWanActivity.class);

        // The node is online with a PPPoE WAN: the check leads to the PPPoE screen with its settings.
        node.setWanConfig(JsonParser.parseString("[{\"mode\":2,\"wan_name\":1.0}]").getAsJsonArray());
        // The check screen is opened directly rather than from the start screen's intent, and
        // reads the WAN state the node was just given.
        GuideCheckingWanActivity check = open(GuideCheckingWanActivity.class, new Intent());
        Intent pppoe = next(check, GuidePPPoEActivity.class);
        // Mode 2 from the node's JSON reaches the PPPoE screen inside its "data" list.
        assertEquals(2, ((WanConfig) ((List<?>) pppoe.getSerializableExtra("data")).get(0)).getMode());
    }

    @Test
    public void pppoeAccountIsSavedOnlyWhenBothFieldsAreFilled() {
        // The screen is opened with mode 0, yet the node records mode 2 below, so the saved mode
        // does not come from the incoming extra.
        GuidePPPoEActivity pppoe = open(GuidePPPoEActivity.class, withWan(0));
        TextView nextButton = pppoe.findViewById(R.id.btn_next);
        ((EditText) pppoe.findViewById(R.id.et_password)).setText("pppoe-pw");
        // An empty account keeps Next off.
        assertFalse(nextButton.isEnabled());
        ((EditText) pppoe.findViewById(R.id.et_account)).setText("user@isp");
        assertTrue(nextButton.isEnabled());
        click(pppoe, R.id.btn_next);
        Intent wifi = next(pppoe, MeshGuideWifiActivity.class);
        // The mesh id handed to the wifi step carries the node's serial, MSN001.
        assertEquals("MESH-MSN001", wifi.getStringExtra("MESH_ID"));
        // The account is stored on the node's wizard record as the first wan_config entry, with
        // the credentials nested under adsl.
        JsonObject wan = node.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject();
        assertEquals(2, wan.get("mode").getAsInt());
        assertEquals("user@isp", wan.getAsJsonObject("adsl").get("account").getAsString());
        assertEquals("pppoe-pw", wan.getAsJsonObject("adsl").get("passwd").getAsString());
    }

    @Test
    public void dhcpIsSavedAndTheWifiStepFollows() {
        // The DHCP screen is handed mode 1 but saves mode 0, as the last assert reads back.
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
        // The IP's last octet is 300, above 255, so Next only shows the p18_static_invalid toast.
        click(screen, R.id.btn_next);
        assertEquals(screen.getString(R.string.p18_static_invalid), ShadowToast.getTextOfLatestToast());
        // The wizard's wan_config is still an empty array, so nothing reached the node.
        assertEquals(0, node.wizard().getAsJsonArray("wan_config").size());

        ((EditText) screen.findViewById(R.id.et_ip)).setText("192.168.5.20");
        // With the octet corrected to 20, the same tap passes the check and saves static mode 1,
        // with the IP under static_access.
        click(screen, R.id.btn_next);
        next(screen, MeshGuideWifiActivity.class);
        JsonObject wan = node.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject();
        assertEquals(1, wan.get("mode").getAsInt());
        assertEquals("192.168.5.20", wan.getAsJsonObject("static_access").get("ip").getAsString());
    }

    @Test
    public void wifiStepSavesSsidAndAdminPasswordThenTheAddTipsColourTheirKeyWords() {
        MeshGuideWifiActivity wifi = open(MeshGuideWifiActivity.class, new Intent().putExtra("MESH_ID", "MESH-MSN001"));
        TextView done = wifi.findViewById(R.id.btn_done);
        ((EditText) wifi.findViewById(R.id.et_ssid)).setText("Home");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("secret123");
        ((EditText) wifi.findViewById(R.id.et_manager_pwd)).setText("adm");
        // An admin password under five characters keeps Done off.
        assertFalse(done.isEnabled());
        ((EditText) wifi.findViewById(R.id.et_manager_pwd)).setText("admin1");
        // admin1 has six characters, which is enough to enable Done.
        assertTrue(done.isEnabled());
        click(wifi, R.id.btn_done);
        // The save is asynchronous, so the test polls the node until the SSID arrives before
        // reading the other fields.
        await(() -> "Home".equals(node.wizard().get("ssid").getAsString()));
        assertEquals("secret123", node.wizard().get("pass").getAsString());
        assertEquals("admin1", node.wizard().get("webpass").getAsString());
        // The tips screen is opened from the intent that the wifi step started.
        GuideAddDevTips tips = open(GuideAddDevTips.class, next(wifi, GuideAddDevTips.class));

        // The last step's tip shows its key words in colour, found inside the tip's own text.
        android.text.Spanned tip = (android.text.Spanned) ((TextView) tips.findViewById(R.id.tv2)).getText();
        // The raw numbers are resource ids. The whole tip must equal one string resource, and its
        // first coloured span must cover exactly the text of another.
        assertEquals(tips.getString(2131823060), tip.toString());
        // If there are no coloured spans, the test fails on coloured[0] rather than passing.
        Object[] coloured = tip.getSpans(0, tip.length(), android.text.style.ForegroundColorSpan.class);
        assertEquals(tips.getString(2131823062), tip.subSequence(tip.getSpanStart(coloured[0]), tip.getSpanEnd(coloured[0])).toString());
    }

    @Test
    public void withoutWanTheGuideEndsOnNoWanAndPppoeShowsTheTrouble() {
        // With the WAN unlinked, the check screen leads to NoWanActivity instead of a WAN type
        // screen.
        node.setWanLinked(false);
        GuideCheckingWanActivity check = open(GuideCheckingWanActivity.class, new Intent());
        next(check, NoWanActivity.class);
        NoWanActivity noWan = open(NoWanActivity.class, new Intent());
        click(noWan, R.id.btn_next);
        // Next on the no-WAN screen ends the guide at the mesh home.
        next(noWan, MeshMainActivity.class);

        // A PPPoE account that can't get online: the trouble screen says why, Retry goes back to resend.
        GuidePPPoEActivity pppoe = open(GuidePPPoEActivity.class, withWan(2));
        ((EditText) pppoe.findViewById(R.id.et_account)).setText("user@isp");
        ((EditText) pppoe.findViewById(R.id.et_password)).setText("pppoe-pw");
        click(pppoe, R.id.btn_next);
        // The node's WAN is still unlinked here, unlike the earlier PPPoE test, where the same
        // filled form leads to the wifi step.
        GuideIntentTroubleActivity trouble = open(GuideIntentTroubleActivity.class, next(pppoe, GuideIntentTroubleActivity.class));
        // The title is compared with a string resource read by its raw id.
        assertEquals(trouble.getString(2131822052), ((TextView) trouble.findViewById(R.id.tv_trouble_title)).getText().toString());
        click(trouble, R.id.btn_retry);
        // retryRequested is read on the class: it is a static flag that the Retry tap sets before
        // the screen finishes.
        assertTrue(GuideIntentTroubleActivity.retryRequested);
        assertTrue(trouble.isFinishing());
    }

    @Test
    public void meshFromAQrPictureIsFoundOnTheLanAndSetUpThroughTheGuide() throws Exception {
        // A second node with its own cloud and serial, and a MAC without colons, which the app
        // learns of only through the scan and the LAN search.
        DeviceStandIn found = new DeviceStandIn("other-cloud", 9, "MSN008", "AABBCCDDEE08", "M2", "mesh");
        String foundUrl = found.start();
        // The second node's search port is put under ims.search.port for the LAN search; the
        // finally block clears it.
        System.setProperty("ims.search.port", String.valueOf(found.searchPort()));
        // M2, the model in the scanned code, is in the supported list.
        PrefsStore.setMeshSupport("M1, M2");
        try {
            // The mesh home opens the scanner in MPP mode once the camera is allowed.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            // A bare Activity serves as the launching screen and is not tracked in opened.
            Activity home = Robolectric.buildActivity(Activity.class).setup().get();
            MeshQRScanActivity.launch(home, true);
            MeshQRScanActivity scan = open(MeshQRScanActivity.class, next(home, MeshQRScanActivity.class));
            click(scan, R.id.pick_image);
            // This is the picker intent the scanner started, needed to deliver a result back to
            // it.
            Intent pick = shadowOf(scan).getNextStartedActivity();
            // The picture returned to the scanner is made by CloudSignIn.qrPicture from the model,
            // MAC and serial text.
            shadowOf(scan).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().setData(CloudSignIn.qrPicture("Model:M2;MAC:AA:BB:CC:DD:EE:08;SN:MSN008")));
            MeshManualAddActivity add = open(MeshManualAddActivity.class, next(scan, MeshManualAddActivity.class));
            // The MAC from the code, AA:BB:CC:DD:EE:08, shows in the field without colons.
            assertEquals("AABBCCDDEE08", ((EditText) add.findViewById(R.id.edit_mac)).getText().toString());
            assertEquals("M2", ((EditText) add.findViewById(R.id.edit_model)).getText().toString());
            // Confirm waits for the cloud-info box.
            assertFalse(add.findViewById(R.id.btn_confirm).isEnabled());
            // Ticking the cloud-info box is what enables Confirm.
            click(add, R.id.cb_cloud_info);
            click(add, R.id.btn_confirm);
            // Found by the search (5 s), added (5 s); its guide is not done, so the setup guide starts on it.
            GuideStartActivity start = open(GuideStartActivity.class, next(add, GuideStartActivity.class));
            // After the add, the stored local host is the second node's, so the guide steps below
            // talk to that node and not to node.
            assertTrue(foundUrl.startsWith(PrefsStore.getLocalHost()));
            await(() -> found.clock().has("lang"));
            click(start, R.id.btn_next);
            // The PPPoE WAN is set before the check screen opens, so its check already sees mode
            // 2.
            found.setWanConfig(JsonParser.parseString("[{\"mode\":2,\"wan_name\":1.0}]").getAsJsonArray());
            GuideCheckingWanActivity check = open(GuideCheckingWanActivity.class, next(start, GuideCheckingWanActivity.class));
            GuidePPPoEActivity pppoe = open(GuidePPPoEActivity.class, next(check, GuidePPPoEActivity.class));
            ((EditText) pppoe.findViewById(R.id.et_account)).setText("user@isp");
            ((EditText) pppoe.findViewById(R.id.et_password)).setText("pppoe-pw");
            click(pppoe, R.id.btn_next);
            MeshGuideWifiActivity wifi = open(MeshGuideWifiActivity.class, next(pppoe, MeshGuideWifiActivity.class));
            ((EditText) wifi.findViewById(R.id.et_ssid)).setText("Home");
            ((EditText) wifi.findViewById(R.id.et_pwd)).setText("secret123");
            ((EditText) wifi.findViewById(R.id.et_manager_pwd)).setText("admin1");
            click(wifi, R.id.btn_done);
            await(() -> "Home".equals(found.wizard().get("ssid").getAsString()));
            assertEquals("user@isp", found.wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject()
                    .getAsJsonObject("adsl").get("account").getAsString());
            GuideAddDevTips tips = open(GuideAddDevTips.class, next(wifi, GuideAddDevTips.class));
            // Start on the tips screen leads to the mesh home and closes the guide.
            click(tips, R.id.btn_start);
            next(tips, MeshMainActivity.class);
        } finally {
            // The stored local host still points at the stopped second node; the next test's
            // startNode stores its own node's host again.
            System.clearProperty("ims.search.port");
            found.stop();
        }
    }

    /**
     * Searches depth-first, parent before children, and returns the first view of the type, the
     * root included, or null when none is found.
     */
    private static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aModelGroupOnTheTopologyOpensTheListOfThatModel() {
        // Two child nodes of model M2 make one M2 group, with two online, on the topology.
        node.addNode("MSN004", "M2");
        node.addNode("MSN005", "M2");
        PrefsStore.setCurManageProjectId(7);
        // The link state is shared across tests, and stopNode sets it back to disconnected.
        NetworkHelper.getInstance().setConnected(true);
        MeshMainActivity home = open(MeshMainActivity.class, new Intent());
        android.view.View[] group = {null};
        await(() -> {
            // The topology is looked up on every poll because it may not be in the window yet; the
            // null check in the loop covers that case.
            com.renrorex.ims.widget.TopologyView topology = find(home.getWindow().getDecorView(), com.renrorex.ims.widget.TopologyView.class);
            for (int i = 0; topology != null && i < topology.getChildCount(); i++) {
                TextView mode = topology.getChildAt(i).findViewById(R.id.modeTV);
                // There is no break, so the last child labelled M2 is kept; once found, the array
                // keeps it across later polls.
                if ("M2".contentEquals(mode.getText())) {
                    group[0] = topology.getChildAt(i);
                }
            }
            return group[0] != null;
        });
        // numberOnline counts both added M2 nodes.
        assertEquals("2", ((TextView) group[0].findViewById(R.id.numberOnline)).getText().toString());
        group[0].findViewById(R.id.modeIcon).performClick();
        Intent list = next(home, TypeDevsActivity.class);
        // The list screen receives the group's model under dev_mode.
        assertEquals("M2", list.getStringExtra("dev_mode"));

        TypeDevsActivity types = open(TypeDevsActivity.class, list);
        // The list is found once, right after setup; the await below then waits for its rows to
        // fill.
        androidx.recyclerview.widget.RecyclerView rows = find(types.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        await(() -> rows.getChildCount() == 2);
        // MSN004 was added first and is the first row.
        assertEquals("SN:MSN004", ((TextView) rows.getChildAt(0).findViewById(R.id.trigger_subtitle)).getText().toString());
    }
}
