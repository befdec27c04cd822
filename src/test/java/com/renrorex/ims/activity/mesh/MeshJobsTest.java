/*
 * Robolectric tests for the mesh screens, against an in-process CloudStandIn signed in as one
 * account that holds a main node and a child node of mesh-1. Most tests build a screen directly,
 * or follow the intent another screen started. They tap views, wait on a condition over the view
 * tree or the cloud's records, then assert on both. The LAN test also runs a DeviceStandIn and
 * publishes its search port through a system property; the test clears that property and stops the
 * device in a finally block. Recursive helpers (find, rowOf, showsPart, emptyChartsInSight) locate
 * text, list rows and charts in the view tree.
 */
package com.renrorex.ims.activity.mesh;

import static com.renrorex.ims.CloudSignIn.shows;
import static com.renrorex.ims.CloudSignIn.tap;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.aiwireless.MeshMeshAiWirelessOptActivity;
import com.renrorex.ims.activity.mesh.guest.MeshGuestConfigActivity;
import com.renrorex.ims.activity.mesh.log.MeshLogCenterActivity;
import com.renrorex.ims.activity.mesh.node.details.MeshNodeDetailsActivity;
import com.renrorex.ims.activity.mesh.networkupgrade.MeshNetworkUpgradeActivity;
import com.renrorex.ims.activity.mesh.node.remote.MeshRemoteWebActivity;
import com.renrorex.ims.activity.mesh.node.setname.MeshNodeNameSetActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.activity.mesh.reboot.MeshRebootActivity;
import com.renrorex.ims.activity.mesh.typedevs.TypeDevsActivity;
import com.renrorex.ims.activity.mesh.wireless.MeshWirelessListActivity;
import com.renrorex.ims.activity.mesh.workmode.MeshWorkModeActivity;
import com.renrorex.ims.network.bean.mesh.NodeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.CloudStandIn;

/** Mesh network management: the mesh project's home and the node screens it leads to, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeshJobsTest {
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
        cloud.addDevice(ACCOUNT, node("SN-M1", "Living room", 0));
        cloud.addDevice(ACCOUNT, node("SN-C1", "Bedroom", 1));
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private static JsonObject node(String sn, String name, int type) {
        JsonObject n = new JsonObject();
        n.addProperty("sn", sn);
        n.addProperty("mesh_id", "mesh-1");
        n.addProperty("name", name);
        n.addProperty("devName", name);
        n.addProperty("mode", "M1");
        n.addProperty("node_type", type);
        n.addProperty("status", 1);
        n.addProperty("work_mode", 0);
        n.addProperty("manageIp", type == 0 ? "192.168.5.1" : "192.168.5.2");
        return n;
    }

    private NodeInfo nodeInfo(String sn) {
        // Turns the cloud's stored device JSON into the NodeInfo that screens receive as a
        // Serializable extra.
        return new Gson().fromJson(cloud.getDevice(ACCOUNT, sn), NodeInfo.class);
    }

    private static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        // Builds the screen with only the given extras and runs it through setup.
        return Robolectric.buildActivity(screen, new Intent().putExtras(extras)).setup().get();
    }

    private static View popup(Activity activity, int id) {
        // Idles the main looper so a popup or dialog that was just requested is attached. It then
        // searches only this activity's decor view and may return null, which lets callers wait on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void theMeshHomeListsTheNodesAndItsSettingsOpenTheReboot() {
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        // The node list is on the devices tab.
        tap(home.findViewById(R.id.mesh_tab_devices));
        View content = home.findViewById(android.R.id.content);
        await(() -> shows(content, "Living room") && shows(content, "Bedroom"));
        assertTrue(shows(content, "192.168.5.1") && shows(content, "192.168.5.2"));

        tap(home.findViewById(R.id.mesh_tab_settings));
        // The reboot entry appears only after the settings tab has rendered, hence the wait.
        await(() -> home.findViewById(R.id.tv_reboot) != null && home.findViewById(R.id.tv_reboot).isShown());
        tap(home.findViewById(R.id.tv_reboot));
        // The tap only records the intent for MeshRebootActivity; that screen is not built here.
        assertEquals(MeshRebootActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The overview's AP load and throughput pies draw what the cloud answered (no loads yet, so they say so). */
    @Test
    public void theMeshHomeOverviewDrawsTheApLoadAndThroughputCharts() {
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        PieChart load = home.findViewById(R.id.bar_load);
        PieChart through = home.findViewById(R.id.through_chart);
        // With no clients in the cloud, both pies get data but show the no-value centre text.
        await(() -> load.getData() != null && through.getData() != null);
        assertEquals(home.getString(R.string.mesh_project_load_no_value), load.getCenterText().toString());
        assertEquals(home.getString(R.string.mesh_project_load_no_value), through.getCenterText().toString());
    }

    /** Entering the mesh project: the overview's WAN rate is answered and no error toast shows. */
    @Test
    public void enteringTheMeshProjectShowsNoErrorToast() {
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        com.github.mikephil.charting.charts.LineChart wan = home.findViewById(R.id.chart_wan);
        // The wait ends on whichever comes first, a toast or WAN chart data, so an error toast is
        // caught as soon as it shows.
        await(() -> ShadowToast.shownToastCount() > 0 || wan.getData() != null);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** Two clients on two of the three nodes: the load, throughput and (pulled to refresh) up and down flow pies each draw two slices. */
    @Test
    public void theMeshHomeOverviewDrawsTheNodesClientsInTheLoadAndFlowCharts() {
        // There are three nodes, but clients sit on only two of them (SN-M1 and SN-C1), so every
        // pie is expected to hold two entries.
        cloud.addDevice(ACCOUNT, node("SN-C2", "Study", 1));
        cloud.addClient(client("aa:bb:cc:00:00:01", "Laptop", "SN-M1", "4096", "8192"));
        cloud.addClient(client("aa:bb:cc:00:00:02", "Phone", "SN-C1", "2048", "1024"));
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        PieChart[] pies = {home.findViewById(R.id.bar_load), home.findViewById(R.id.through_chart),
                home.findViewById(R.id.up_flow_chart), home.findViewById(R.id.down_flow_chart)};
        await(() -> pies[0].getData() != null && pies[1].getData() != null);
        // The up and down flow pies fill only after a pull to refresh, so the wait before this
        // line covers only the first two.
        pull(home.findViewById(R.id.srl_home));
        await(() -> java.util.Arrays.stream(pies).allMatch(p -> p.getData() != null && p.getData().getEntryCount() == 2));
        for (PieChart pie : pies) {
            // Once there are slices, the no-value centre text is cleared.
            assertEquals("", pie.getCenterText().toString());
        }
    }

    /** The overview opens on the mesh's own nodes: no chart on its first screen stands empty. */
    @Test
    public void theMeshOverviewOpensOnItsNodesWithNoEmptyChart() {
        cloud.addDevice(ACCOUNT, node("SN-C3", "Garage", 1));
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        ViewGroup topology = home.findViewById(R.id.topology_view);
        // Waits for the WAN line chart's data and for at least one view inside the topology.
        await(() -> ((com.github.mikephil.charting.charts.LineChart) home.findViewById(R.id.chart_wan)).getData() != null
                && topology.getChildCount() > 0);
        assertTrue(topology.getGlobalVisibleRect(new android.graphics.Rect()));
        // Lists every chart inside srl_home that is visible on screen but has no data; the
        // assertion needs that list to be empty.
        assertEquals(java.util.Collections.emptyList(), emptyChartsInSight(home.findViewById(R.id.srl_home)));
    }

    /** The charts in sight that have nothing to draw (they read "No chart data available"). */
    private static java.util.List<String> emptyChartsInSight(View v) {
        java.util.List<String> empty = new java.util.ArrayList<>();
        // A chart counts only if its data is null, it and its ancestors are visible, and some part
        // of it lies inside the visible area. The result holds resource entry names, such as
        // "bar_load".
        if (v instanceof com.github.mikephil.charting.charts.Chart && ((com.github.mikephil.charting.charts.Chart<?>) v).getData() == null
                && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            empty.add(v.getResources().getResourceEntryName(v.getId()));
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            empty.addAll(emptyChartsInSight(((ViewGroup) v).getChildAt(i)));
        }
        return empty;
    }

    /** A finger pulling the view down and letting go. */
    private static void pull(View v) {
        // All events share the down time t, and each event's time runs y ms later. The finger goes
        // down at y 50 and moves in 50-pixel steps to 1200 (24 moves) at a fixed x of 100, then
        // lifts at 1200. Idling afterwards runs the refresh it triggers.
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 50; y <= 1200; y += 50) {
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1300, android.view.MotionEvent.ACTION_UP, 100, 1200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject client(String mac, String name, String nodeSn, String up, String down) {
        JsonObject c = new JsonObject();
        c.addProperty("user_mac", mac);
        c.addProperty("name", name);
        // sn ties the client to the node it is connected to; the flows are strings, as the cloud
        // stores them.
        c.addProperty("sn", nodeSn);
        c.addProperty("up_flow", up);
        c.addProperty("down_flow", down);
        return c;
    }

    /** A model's node list opens its search over the title bar, finds a node by name, and closes it again. */
    @Test
    public void aModelsNodeListIsSearchedByName() {
        cloud.addDevice(ACCOUNT, node("SN-C2", "Kitchen", 1));
        Bundle extras = new Bundle();
        // dev_mode M1 opens the node list for that model; all seeded nodes are M1.
        extras.putString("dev_mode", "M1");
        TypeDevsActivity devs = start(TypeDevsActivity.class, extras);
        View content = devs.findViewById(android.R.id.content);
        await(() -> shows(content, "Bedroom") && shows(content, "Kitchen"));
        // Tapping close_image_button shows the search field over the title bar.
        tap(devs.findViewById(R.id.close_image_button));
        EditText search = devs.findViewById(R.id.search_input);
        assertTrue(search.isShown());
        // The lowercase query "kit" still matches "Kitchen", so the match ignores case; Bedroom
        // drops out.
        search.setText("kit");
        await(() -> !shows(content, "Bedroom") && shows(content, "Kitchen"));
        // label_one closes the search and the full list comes back.
        tap(devs.findViewById(R.id.label_one));
        await(() -> shows(content, "Bedroom") && shows(content, "Kitchen"));
    }

    /** The devices page's more-options opens its edit bar; a ticked node is removed from the project. */
    @Test
    public void aNodeTickedOnTheDevicesPageIsRemoved() {
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        tap(home.findViewById(R.id.mesh_tab_devices));
        View content = home.findViewById(android.R.id.content);
        // ifvMoreOptions becomes enabled only after the nodes load, so the wait covers both.
        await(() -> shows(content, "Bedroom") && home.findViewById(R.id.ifvMoreOptions).isEnabled());
        tap(home.findViewById(R.id.ifvMoreOptions));
        View editBar = home.findViewById(R.id.editBar);
        assertTrue(editBar.isShown());
        // Ticks only Bedroom's box; button2 on the edit bar then removes the ticked node.
        tap(rowOf(find(content, "Bedroom")).findViewById(R.id.cb_node_editing));
        tap(editBar.findViewById(R.id.button2));
        await(() -> cloud.getDevice(ACCOUNT, "SN-C1") == null);
        // The main node stays.
        assertTrue(cloud.getDevice(ACCOUNT, "SN-M1") != null);
    }

    /** After the mesh home is recreated (the screen turned), the devices page's more-options still opens its edit bar. */
    @Test
    public void theDevicesPagesEditBarOpensAfterTheHomeIsRecreated() {
        ActivityController<MeshMainActivity> controller = Robolectric.buildActivity(MeshMainActivity.class).setup();
        tap(controller.get().findViewById(R.id.mesh_tab_devices));
        await(() -> shows(controller.get().findViewById(android.R.id.content), "Bedroom"));
        // recreate() returns a new activity instance; views taken from the old one would be stale,
        // so every lookup below goes through home.
        MeshMainActivity home = controller.recreate().get();
        // The new instance needs the devices tab selected again.
        tap(home.findViewById(R.id.mesh_tab_devices));
        await(() -> home.findViewById(R.id.ifvMoreOptions).isEnabled());
        tap(home.findViewById(R.id.ifvMoreOptions));
        assertTrue(home.findViewById(R.id.editBar).isShown());
    }

    /** The settings page of the mesh home once the nodes are in. */
    private MeshMainActivity openSettings() {
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        // The devices tab is loaded first and Bedroom awaited, so the node list is in before the
        // settings tab opens.
        tap(home.findViewById(R.id.mesh_tab_devices));
        await(() -> shows(home.findViewById(android.R.id.content), "Bedroom"));
        tap(home.findViewById(R.id.mesh_tab_settings));
        return home;
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        View v = view;
        // Climbs parents until the direct parent is a RecyclerView. A view outside any list would
        // climb to a non-View parent and fail the cast.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static TextView find(View root, String text) {
        // The root itself is returned on a text match even when hidden, but a match among the
        // children is returned only if it is shown. An exact, case-sensitive text comparison.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null && t.isShown()) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void aNodeOfTheListOpensItsDetail() {
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        tap(home.findViewById(R.id.mesh_tab_devices));
        await(() -> shows(home.findViewById(android.R.id.content), "Bedroom"));
        // iv_details on Bedroom's row opens the node detail, whose intent is passed on to build
        // that screen.
        tap(rowOf(find(home.findViewById(android.R.id.content), "Bedroom")).findViewById(R.id.iv_details));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MeshNodeDetailsActivity.class.getName(), next.getComponent().getClassName());
        MeshNodeDetailsActivity detail = Robolectric.buildActivity(MeshNodeDetailsActivity.class, next).setup().get();
        await(() -> shows(detail.findViewById(android.R.id.content), "Bedroom"));
    }

    @Test
    public void aiWirelessFastRoamingIsSwitchedOnForTheMainNode() {
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_roaming_optimize));
        Intent next = shadowOf(home).getNextStartedActivity();
        MeshMeshAiWirelessOptActivity ai = Robolectric.buildActivity(MeshMeshAiWirelessOptActivity.class, next).setup().get();
        // Idling lets the screen apply its loaded state before the switch is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(ai.findViewById(R.id.btn_fast_roaming_switch));
        await(() -> cloud.getDevice(ACCOUNT, "SN-M1").has("fast_roaming") && cloud.getDevice(ACCOUNT, "SN-M1").get("fast_roaming").getAsInt() == 1);
        // Only fast roaming changes; band steering stays 0.
        assertEquals(0, cloud.getDevice(ACCOUNT, "SN-M1").get("band_steering").getAsInt());
    }

    @Test
    public void theProjectSsidsShowFromTheWifiSettings() {
        JsonObject office = new JsonObject();
        office.addProperty("ssid", "Office");
        office.addProperty("passwd", "secret-1");
        cloud.addSsid(ACCOUNT, office);
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_wifi_manage));
        Intent next = shadowOf(home).getNextStartedActivity();
        // The Wi-Fi list receives the main node's SN, the node with node_type 0.
        assertEquals("SN-M1", next.getStringExtra("mainSn"));
        MeshWirelessListActivity wifi = Robolectric.buildActivity(MeshWirelessListActivity.class, next).setup().get();
        await(() -> shows(wifi.findViewById(android.R.id.content), "Office"));
    }

    private MeshGuestConfigActivity openGuest() {
        // Waits until the third radio's row is hidden, then taps btn_three and then btn_two, and
        // fills the SSID; the caller sets the password.
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_guest_manage));
        MeshGuestConfigActivity guest = Robolectric.buildActivity(MeshGuestConfigActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // the guest settings have loaded once the row of a third radio is hidden (two radios here)
        await(() -> guest.findViewById(R.id.third).getVisibility() == View.GONE);
        tap(guest.findViewById(R.id.btn_three));
        tap(guest.findViewById(R.id.btn_two));
        ((EditText) guest.findViewById(R.id.et_current_network_manage_wifi_ssid_first)).setText("Guest-Net");
        return guest;
    }

    @Test
    public void aGuestNetworkIsCreatedOnTheMainNode() {
        MeshGuestConfigActivity guest = openGuest();
        ((EditText) guest.findViewById(R.id.et_current_network_manage_wifi_passwd_first)).setText("guest1234");
        tap(guest.findViewById(R.id.tv_menu));
        // Saving creates the SSID in the cloud and closes the form.
        await(() -> !cloud.getSsids(ACCOUNT).isEmpty() && guest.isFinishing());
        JsonObject created = cloud.getSsids(ACCOUNT).get(0);
        assertEquals("Guest-Net", created.get("ssid").getAsString());
        // A guest SSID carries guest_tag 1 and lists the main node first among its devices.
        assertEquals(1, created.get("guest_tag").getAsInt());
        assertEquals("SN-M1", created.getAsJsonArray("dev_sns").get(0).getAsString());
    }

    @Test
    public void aGuestPasswordShorterThanEightCannotBeSaved() {
        MeshGuestConfigActivity guest = openGuest();
        ((EditText) guest.findViewById(R.id.et_current_network_manage_wifi_passwd_first)).setText("guest12");
        // Seven characters keep save disabled; the nine-character "guest1234" in the other test is
        // accepted.
        assertFalse(guest.findViewById(R.id.tv_menu).isEnabled());
    }

    /**
     * The mesh project entered from the home screen's project list, as a person does; the app finds the
     * main node (the device stand-in answering the LAN search) and keeps its address.
     */
    private MeshMainActivity enterFromTheList(server.DeviceStandIn[] router) throws Exception {
        // Creates a mesh project (net_mode 1) and a DeviceStandIn for SN-M1 bound to the cloud
        // code and the project's id. The router array is an out-parameter, so the caller can stop
        // the device even if a later step throws. The caller must also clear the system property.
        JsonObject villa = new JsonObject();
        villa.addProperty("project_name", "Villa");
        villa.addProperty("net_mode", 1);
        villa.addProperty("right", "rw");
        int id = cloud.addProject(ACCOUNT, villa);
        router[0] = new server.DeviceStandIn(cloud.getCloudCode(), id, "SN-M1", "02:00:00:00:00:01", "M1", "mesh");
        router[0].start();
        // The app's LAN search reads this port, so its search reaches the DeviceStandIn.
        System.setProperty("ims.search.port", String.valueOf(router[0].searchPort()));
        MeshMainActivity home = openFromTheList("Villa");
        // The main node counts as found once PrefsStore holds a non-empty local host.
        await(() -> !android.text.TextUtils.isEmpty(app.db.PrefsStore.getLocalHost()));
        return home;
    }

    /** The project's home, opened by a tap on its row of the home screen's project list. */
    private MeshMainActivity openFromTheList(String project) {
        // The logged-in flag must be set before the home page opens. Sign-in itself was done in
        // startCloud.
        app.db.PrefsStore.setLoggedIn(true);
        com.renrorex.ims.activity.homepage.HomePageActivity homePage = CloudSignIn.open(
                com.renrorex.ims.activity.homepage.HomePageActivity.class, new Intent().putExtra("homePagePosition", 1));
        ((com.renrorex.ims.activity.homepage.network.NetworkFragment) homePage.getSupportFragmentManager()
                .findFragmentByTag("home_tab_1")).onTabSelect(1);
        View[] row = {null};
        await(() -> {
            View v = find(homePage.getWindow().getDecorView(), project);
            // Climbs from the project's name to the ancestor with id cv_prj_item. If no such
            // ancestor exists, v becomes null and the wait checks again.
            while (v != null && v.getId() != R.id.cv_prj_item) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            row[0] = v;
            return v != null;
        });
        tap(row[0]);
        return CloudSignIn.follow(homePage, MeshMainActivity.class);
    }

    @Test
    public void theMainNodeFoundOnTheLanSavesItsWanPortsAndAddsNodes() throws Exception {
        server.DeviceStandIn[] router = {null};
        try {
            MeshMainActivity home = enterFromTheList(router);
            com.google.gson.JsonArray wans = new com.google.gson.JsonArray();
            JsonObject wan = new JsonObject();
            // One WAN with mode 0, which the list shows with the DHCP label and counts as "1".
            wan.addProperty("wan_name", 1);
            wan.addProperty("mode", 0);
            wans.add(wan);
            router[0].setWanConfig(wans);
            tap(home.findViewById(R.id.mesh_tab_settings));
            await(() -> home.findViewById(R.id.tv_net_config) != null && home.findViewById(R.id.tv_net_config).isShown());
            tap(home.findViewById(R.id.tv_net_config));
            Activity list = CloudSignIn.follow(home, com.renrorex.ims.activity.mesh.networkconfig.MeshWanConfigListActivity.class);
            await(() -> shows(list.findViewById(android.R.id.content), list.getString(R.string.dhcp)));
            assertEquals("1", ((TextView) list.findViewById(R.id.tv_wan_num)).getText().toString());
            tap(list.findViewById(R.id.tv_save));
            await(list::isFinishing);
            // Saving writes the WAN config back to the device's wizard data, keeping mode 0.
            assertEquals(0, router[0].wizard().getAsJsonArray("wan_config").get(0).getAsJsonObject().get("mode").getAsInt());

            // a child node added by the SN its QR code hands over, then one the main node found, from the addable list
            Activity add = CloudSignIn.open(com.renrorex.ims.activity.mesh.adddevice.MeshAddChildActivity.class,
                    new Intent().putExtra("devInfo", "MESH;SN:msn002;SSID:Home"));
            EditText sn = add.findViewById(R.id.edit_device_sn);
            // The SN is taken from the SN: field of the devInfo extra as written ("msn002").
            assertEquals("msn002", sn.getText().toString());
            tap(add.findViewById(R.id.btn_confirm));
            await(() -> router[0].nodes().size() == 1);
            // The device receives the SN in upper case.
            assertEquals("MSN002", router[0].nodes().get(0).getAsJsonObject().get("sn").getAsString());
            // The confirmation toast comes after the device call, so it is awaited separately.
            await(() -> add.getString(R.string.NM3748_L158).equals(ShadowToast.getTextOfLatestToast()));
            // an emptied field turns the confirm button off
            sn.setText("");
            assertFalse(add.findViewById(R.id.btn_confirm).isEnabled());

            // A node the main node reports as found, which the addable list should show as its
            // only row.
            router[0].addFoundNode("MSN003", "M1");
            Activity addable = CloudSignIn.open(com.renrorex.ims.activity.mesh.addabledevices.AddableActivity.class,
                    new Intent().putExtra("isMainOnline", true));
            androidx.recyclerview.widget.RecyclerView rows = addable.findViewById(R.id.recycler_view_3);
            await(() -> rows.getChildCount() == 1);
            assertEquals("MSN003", ((TextView) rows.getChildAt(0).findViewById(R.id.tvSn)).getText().toString());
            // nothing chosen keeps Submit off
            assertFalse(addable.findViewById(R.id.secondary_button).isEnabled());
            // Ticking the only row's check box enables Submit, which sends the node to the device
            // as the second entry.
            tap(addable.findViewById(R.id.check_box));
            tap(addable.findViewById(R.id.secondary_button));
            await(() -> router[0].nodes().size() == 2);
            assertEquals("MSN003", router[0].nodes().get(1).getAsJsonObject().get("sn").getAsString());
            // After submitting, the screen starts the mesh home, which follow then builds.
            await(() -> shadowOf(addable).peekNextStartedActivity() != null);
            CloudSignIn.follow(addable, MeshMainActivity.class);
        } finally {
            // Runs even on failure, so a later test's LAN search does not target a stopped device
            // and the device's resources are released.
            System.clearProperty("ims.search.port");
            if (router[0] != null) {
                router[0].stop();
            }
        }
    }

    /** Whether a shown text view under root contains this text. */
    private static boolean showsPart(View root, String text) {
        // A substring match on visible text, so a phrase embedded in a longer message still
        // counts.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsPart(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Network examination, opened by no screen (see the README): the main node is online, its WAN has no link. */
    @Test
    public void theNetworkExaminationReportsTheChecksAndTheProblemsFound() {
        Activity check = CloudSignIn.open(com.renrorex.ims.activity.networkexamination.NetworkExaminationActivity.class, new Intent());
        View content = check.findViewById(android.R.id.content);
        await(() -> showsPart(content, "WAN of SN-M1 fails check 2"));
        assertTrue(showsPart(content, "Check the WAN cable and settings."));
        // The main node is online, so no offline problem may be listed.
        assertFalse(showsPart(content, "SN-M1 is offline"));
    }

    @Test
    public void theLogCentreShowsTheProjectsRunLogs() {
        // One run log for the account, which the log centre should list.
        cloud.addRunLog(ACCOUNT, "G1", "SN-C1 reboot");
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_log_center));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MeshLogCenterActivity.class.getName(), next.getComponent().getClassName());
        MeshLogCenterActivity logs = Robolectric.buildActivity(MeshLogCenterActivity.class, next).setup().get();
        await(() -> shows(logs.findViewById(android.R.id.content), "SN-C1 reboot"));
        // "Clear all", confirmed, clears them
        tap(find(logs.getWindow().getDecorView(), "Clear all"));
        // cancel_btn in this popup is the button that goes ahead; the wait confirms the logs are
        // cleared in the cloud.
        tap(popup(logs, R.id.cancel_btn));
        await(() -> cloud.getRunLogs(ACCOUNT).isEmpty());
    }

    /** The project's alarms in the log centre's alarm tab, each with its time; Clear all, confirmed, clears them and no other project's. */
    @Test
    public void theLogCentreListsTheProjectsAlarmsAndClearsOnlyThem() {
        // Two projects, Cabin and Lodge. Cabin gets one alarm and Lodge two, so clearing Lodge's
        // alarms leaves exactly one in the cloud.
        int[] ids = new int[2];
        String[] names = {"Cabin", "Lodge"};
        for (int i = 0; i < 2; i++) {
            JsonObject project = new JsonObject();
            project.addProperty("project_name", names[i]);
            project.addProperty("net_mode", 1);
            project.addProperty("right", "rw");
            ids[i] = cloud.addProject(ACCOUNT, project);
        }
        cloud.addAlarmLog(ACCOUNT, ids[0], "Cabin", "G1", "Uplink lost on SN-K9", 1712345678000L);
        cloud.addAlarmLog(ACCOUNT, ids[1], "Lodge", "G2", "Patio node offline", 1712345678000L);
        // Its timestamp is 3,600,000 ms (one hour) after the other two.
        cloud.addAlarmLog(ACCOUNT, ids[1], "Lodge", "G3", "Loop on SN-M1 port 2", 1712349278000L);
        // Entering through the project list makes Lodge the current project, which scopes the
        // alarm list.
        MeshMainActivity home = openFromTheList("Lodge");
        tap(home.findViewById(R.id.mesh_tab_settings));
        await(() -> home.findViewById(R.id.tv_log_center) != null && home.findViewById(R.id.tv_log_center).isShown());
        tap(home.findViewById(R.id.tv_log_center));
        MeshLogCenterActivity logs = CloudSignIn.follow(home, MeshLogCenterActivity.class);
        // Tab 1 is the alarm tab; the tap goes to the title view's parent, the tab's clickable
        // container.
        tap((View) ((com.flyco.tablayout.SlidingTabLayout) logs.findViewById(R.id.childTab)).getTitleView(1).getParent());
        View content = logs.findViewById(android.R.id.content);
        await(() -> shows(content, "Patio node offline") && shows(content, "Loop on SN-M1 port 2"));
        View row = rowOf(find(content, "Patio node offline"));
        // The row's log text starts with the alarm's formatted day.
        assertTrue(((TextView) row.findViewById(R.id.tv_log)).getText().toString().startsWith("2024-04-05"));
        assertTrue(row.findViewById(R.id.tv_del).isShown());
        // Cabin's alarm belongs to the other project and must not appear.
        assertFalse(shows(content, "Uplink lost on SN-K9"));

        tap(find(logs.getWindow().getDecorView(), "Clear all"));
        tap(popup(logs, R.id.cancel_btn));
        // Only Lodge's two alarms are gone; Cabin's one remains.
        await(() -> cloud.alarmLogCount(ACCOUNT) == 1 && !shows(content, "Patio node offline"));
    }

    /** The upgrade screen from the settings, with the one node that has a new version ticked. */
    private MeshNetworkUpgradeActivity openUpgrade() {
        // Kitchen is the one node with a new version (V1.0 to V2.0); once V2.0 shows, cb_all_check
        // ticks it.
        JsonObject kitchen = node("SN-C2", "Kitchen", 1);
        kitchen.addProperty("newVer", 1);
        kitchen.addProperty("softVer", "V1.0");
        kitchen.addProperty("newSoftVer", "V2.0");
        kitchen.addProperty("devType", "mesh");
        cloud.addDevice(ACCOUNT, kitchen);
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_upgrade));
        // peek waits without consuming; get then takes the intent to build the upgrade screen.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MeshNetworkUpgradeActivity.class.getName(), next.getComponent().getClassName());
        MeshNetworkUpgradeActivity upgrade = Robolectric.buildActivity(MeshNetworkUpgradeActivity.class, next).setup().get();
        await(() -> shows(upgrade.findViewById(android.R.id.content), "V2.0"));
        tap(upgrade.findViewById(R.id.cb_all_check));
        return upgrade;
    }

    @Test
    public void aNodeWithANewVersionIsUpgradedFromTheUpgradeScreen() {
        MeshNetworkUpgradeActivity upgrade = openUpgrade();
        tap(upgrade.findViewById(R.id.btn_upgrade));
        tap(popup(upgrade, R.id.tv_confirm));
        await(() -> cloud.getDevice(ACCOUNT, "SN-C2").has("wholeUpgradeStatus"));
        // Any wholeUpgradeStatus of 3 or more passes, so the test does not depend on exactly how
        // far the upgrade has gone.
        assertTrue(cloud.getDevice(ACCOUNT, "SN-C2").get("wholeUpgradeStatus").getAsInt() >= 3);
    }

    @Test
    public void anUpgradeIsBookedForAnHourFromTheUpgradeScreen() {
        MeshNetworkUpgradeActivity upgrade = openUpgrade();
        // "book" is a link in the tip under the list; the hour sheet, then its confirmation
        TextView appoint = upgrade.findViewById(R.id.tv_appoint);
        android.text.Spanned tip = (android.text.Spanned) appoint.getText();
        // The first ClickableSpan in the tip is the "book" link; its onClick is called directly,
        // as a tap on the text would.
        tip.getSpans(0, tip.length(), android.text.style.ClickableSpan.class)[0].onClick(appoint);
        // Confirms the hour sheet, waits for the confirmation popup's tvContent, then confirms
        // that.
        tap(popup(upgrade, R.id.btn_confirm));
        await(() -> popup(upgrade, R.id.tvContent) != null);
        tap(popup(upgrade, R.id.tv_confirm));
        await(() -> cloud.getBooking(ACCOUNT) != null && upgrade.isFinishing());
        JsonObject booking = cloud.getBooking(ACCOUNT);
        assertEquals("SN-C2", booking.getAsJsonArray("sn_info").get(0).getAsJsonObject().get("sn").getAsString());
        // The booked time is on the hour with a one- or two-digit hour, for example "...-05
        // 9:00:00" or "...-05 14:00:00".
        assertTrue(booking.get("order_time").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{1,2}:00:00"));
        // After booking, the screen opens AppointActivity.
        assertEquals(com.renrorex.ims.activity.router.upgrade.appoint.AppointActivity.class.getName(),
                shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rebootingTheOnlineNodesFromTheRebootScreen() {
        // Built with no extras; both seeded nodes are online, so both should be flagged.
        MeshRebootActivity reboot = Robolectric.buildActivity(MeshRebootActivity.class).setup().get();
        View content = reboot.findViewById(android.R.id.content);
        await(() -> shows(content, "Bedroom"));
        tap(reboot.findViewById(R.id.tv_menu));
        tap(popup(reboot, R.id.btn_pop_con));
        // Every online node, the main one and the child, must carry isReboot.
        await(() -> cloud.getDevice(ACCOUNT, "SN-M1").has("isReboot") && cloud.getDevice(ACCOUNT, "SN-C1").has("isReboot"));
    }

    /** The node settings as the node detail's menu opens them; the rename page comes back with the new name. */
    private Bundle nodeConfigExtras() {
        // These extras point the node settings at Bedroom (SN-C1) under main node SN-M1 in mesh-1.
        Bundle b = new Bundle();
        b.putString("name", "Bedroom");
        b.putString("sn", "SN-C1");
        b.putString("mainSn", "SN-M1");
        b.putString("meshid", "mesh-1");
        b.putString("devMode", "M1");
        return b;
    }

    private MeshNodeNameSetActivity openRename(com.renrorex.ims.activity.mesh.node.NodeConfigActivity config) {
        tap(config.findViewById(R.id.name_set_layout));
        // The rename page's intent is taken from the started-activity queue. The result is
        // returned later through the for-result queue in the rename test.
        Intent next = shadowOf(config).getNextStartedActivity();
        return Robolectric.buildActivity(MeshNodeNameSetActivity.class, next).setup().get();
    }

    @Test
    public void renamingANodeStoresTheNameAndTheSettingsShowIt() {
        com.renrorex.ims.activity.mesh.node.NodeConfigActivity config =
                start(com.renrorex.ims.activity.mesh.node.NodeConfigActivity.class, nodeConfigExtras());
        MeshNodeNameSetActivity rename = openRename(config);
        ((EditText) rename.findViewById(R.id.et_dev_name)).setText(" Study ");
        tap(rename.findViewById(R.id.tv_save));
        // The name " Study " is stored trimmed to "Study", and the page closes.
        await(() -> "Study".equals(cloud.getDevice(ACCOUNT, "SN-C1").get("name").getAsString()) && rename.isFinishing());
        // The rename page's result is handed back to the settings screen by hand, which then shows
        // the new name.
        shadowOf(config).receiveResult(shadowOf(config).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertEquals("Study", ((TextView) config.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aNodesOwnWifiListsTheSsidsItBroadcasts() {
        JsonObject office = new JsonObject();
        office.addProperty("ssid", "Office");
        cloud.addSsid(ACCOUNT, office);
        com.renrorex.ims.activity.mesh.node.NodeConfigActivity config =
                start(com.renrorex.ims.activity.mesh.node.NodeConfigActivity.class, nodeConfigExtras());
        tap(config.findViewById(R.id.wireless_list_layout));
        Intent next = shadowOf(config).getNextStartedActivity();
        Activity wifi = Robolectric.buildActivity(
                com.renrorex.ims.activity.mesh.node.wirelesscfg.NodeWirelessActivity.class, next).setup().get();
        await(() -> shows(wifi.findViewById(android.R.id.content), "Office"));
    }

    @Test
    public void aBlankNodeNameCannotBeSaved() {
        MeshNodeNameSetActivity rename = openRename(
                start(com.renrorex.ims.activity.mesh.node.NodeConfigActivity.class, nodeConfigExtras()));
        assertTrue(rename.findViewById(R.id.tv_save).isEnabled());
        ((EditText) rename.findViewById(R.id.et_dev_name)).setText("   ");
        // A name of only spaces disables save, just as an empty one would.
        assertFalse(rename.findViewById(R.id.tv_save).isEnabled());
    }

    @Test
    public void switchingTheMainNodeToApModeReturnsTheModeToTheDashboard() {
        Bundle b = new Bundle();
        // The main node's NodeInfo, read from the cloud, is the screen's only input.
        b.putSerializable("nodeInfo", nodeInfo("SN-M1"));
        MeshWorkModeActivity mode = start(MeshWorkModeActivity.class, b);
        // the node's current mode is loaded and checked before the user picks another
        await(() -> ((TextView) mode.findViewById(R.id.tv_router_mode)).getCompoundDrawables()[2] != null);
        // Picks AP mode, saves with tv_menu, then confirms in the popup.
        tap(mode.findViewById(R.id.tv_ap_mode));
        tap(mode.findViewById(R.id.tv_menu));
        tap(popup(mode, R.id.btn_confirm));
        await(() -> cloud.getDevice(ACCOUNT, "SN-M1").get("work_mode").getAsInt() == 1 && mode.isFinishing());
        // The result extra carries the new mode, 1, with -1 as the default when it is absent.
        assertEquals(1, shadowOf(mode).getResultIntent().getIntExtra("switchMeshworkmode", -1));
    }

    @Test
    public void remoteWebShowsTheSessionAddressOfTheNode() {
        Bundle b = new Bundle();
        b.putString("devSn", "SN-C1");
        b.putString("mesh_id", "mesh-1");
        MeshRemoteWebActivity web = start(MeshRemoteWebActivity.class, b);
        TextView host = web.findViewById(R.id.tv_hostname);
        // The session address includes the node's SN and a session query parameter.
        await(() -> host.getText().toString().contains("remote/SN-C1?session="));
        assertTrue(web.findViewById(R.id.tv_save).isEnabled());
    }

    @Test
    public void remoteWebOfADeviceNotInTheProjectIsRefused() {
        Bundle b = new Bundle();
        // SN-OTHER was never added to the cloud, so the screen refuses it, leaves save disabled
        // and shows the not-bound toast.
        b.putString("devSn", "SN-OTHER");
        MeshRemoteWebActivity web = start(MeshRemoteWebActivity.class, b);
        await(() -> !web.findViewById(R.id.tv_save).isEnabled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(web.getString(R.string.cloud_device_not_bound)));
    }

    /** The intent as another screen gets it on a device: its extras copied through a parcel, not shared. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        // The intent is written to a parcel, rewound to position 0 and read back. The copy holds
        // unmarshalled extras, so the receiving screen shares no objects with the sender. The
        // parcel is recycled once read.
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private com.renrorex.ims.activity.mesh.wireless.MeshWirelessConfigActivity openWifiForm(Intent next) {
        com.renrorex.ims.activity.mesh.wireless.MeshWirelessConfigActivity form = Robolectric.buildActivity(
                com.renrorex.ims.activity.mesh.wireless.MeshWirelessConfigActivity.class, next).setup().get();
        // the nodes to broadcast on have loaded: all of them are ticked
        await(() -> form.getString(R.string.all).equals(((TextView) form.findViewById(R.id.tv_choice_dev_of_list)).getText().toString()));
        // The form is ready once the node choice reads "all", meaning every node is ticked.
        return form;
    }

    @Test
    public void aProjectSsidIsAddedOnTheRadioPickedForTheMeshNodes() {
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_wifi_manage));
        MeshWirelessListActivity list = Robolectric.buildActivity(MeshWirelessListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> list.findViewById(R.id.tv_menu).isEnabled());
        tap(list.findViewById(R.id.tv_menu));
        com.renrorex.ims.activity.mesh.wireless.MeshWirelessConfigActivity form = openWifiForm(shadowOf(list).getNextStartedActivity());
        TextView rf = form.findViewById(R.id.tv_associated_r_f);
        // A new SSID starts on automatic radio selection.
        assertEquals(form.getString(R.string.rf_auto), rf.getText().toString());
        // the radio picker: 2.4 GHz off leaves 5 GHz
        tap(rf);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picker gets a parcelled copy of its intent, as a separate screen would, rather than
        // the form's own extras.
        Activity radios = Robolectric.buildActivity(com.renrorex.ims.activity.mesh.wireless.RFChoiceActivity.class, parcelled(pick)).setup().get();
        ((android.widget.CheckBox) radios.findViewById(R.id.check_box1)).setChecked(false);
        ((android.widget.CheckBox) radios.findViewById(R.id.check_box2)).setChecked(false);
        // With both boxes cleared, no radio is chosen and save is disabled.
        assertFalse(radios.findViewById(R.id.tv_menu).isEnabled());
        ((android.widget.CheckBox) radios.findViewById(R.id.check_box2)).setChecked(true);
        // With only check_box2 ticked, the form's label becomes rf_wide5_1, and the saved radio
        // array becomes [0,1,0].
        tap(radios.findViewById(R.id.tv_menu));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(radios).getResultIntent());
        assertEquals(form.getString(R.string.rf_wide5_1), rf.getText().toString());
        // the node list: both mesh nodes, ticked
        tap(form.findViewById(R.id.layout_dev_list));
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        Activity nodes = Robolectric.buildActivity(com.renrorex.ims.activity.mesh.wireless.MeshWirelessDevList.class, parcelled(choose)).setup().get();
        View rows = nodes.findViewById(android.R.id.content);
        // Node rows read "model(name)", for example "M1(Bedroom)", and all of them start ticked.
        await(() -> shows(rows, "M1(Living room)") && shows(rows, "M1(Bedroom)"));
        assertTrue(((android.widget.CheckBox) rowOf(find(rows, "M1(Bedroom)")).findViewById(R.id.checkBox)).isChecked());
        // The tv_menu inside the node list's own title bar confirms the choice.
        tap(nodes.findViewById(R.id.title_bar).findViewById(R.id.tv_menu));
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, shadowOf(nodes).getResultIntent());
        assertEquals(form.getString(R.string.all), ((TextView) form.findViewById(R.id.tv_choice_dev_of_list)).getText().toString());

        // an empty SSID is refused
        tap(form.findViewById(R.id.tv_menu));
        // Saving without an SSID shows this toast and sends nothing, as the next line checks.
        assertTrue(ShadowToast.showedToast(form.getString(R.string.wireless_ssid_is_not_exit)));
        assertTrue(cloud.getSsids(ACCOUNT).isEmpty());

        ((EditText) form.findViewById(R.id.edit_ssid)).setText("Office");
        ((EditText) form.findViewById(R.id.edit_passwd)).setText("secret-12");
        ((EditText) form.findViewById(R.id.et_access_num)).setText("32");
        tap(form.findViewById(R.id.tv_menu));
        await(() -> !cloud.getSsids(ACCOUNT).isEmpty() && form.isFinishing());
        JsonObject office = cloud.getSsids(ACCOUNT).get(0);
        // Only the second radio position is set, matching the single ticked check_box2.
        assertEquals("[0,1,0]", office.get("radio").toString());
        // The access number typed as "32" is stored as the maximum number of clients.
        assertEquals(32, office.get("max_client_num").getAsInt());
        assertEquals(0, office.get("guest_tag").getAsInt());
        assertTrue(office.getAsJsonArray("dev_sns").toString().contains("SN-M1"));
    }

    @Test
    public void aProjectWith32SsidsRefusesAnother() {
        // Seeds 32 SSIDs for the project, which the list treats as the limit.
        for (int i = 1; i <= 32; i++) {
            JsonObject ssid = new JsonObject();
            ssid.addProperty("ssid", "Wifi-" + i);
            ssid.addProperty("passwd", "secret-12");
            cloud.addSsid(ACCOUNT, ssid);
        }
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_wifi_manage));
        MeshWirelessListActivity list = Robolectric.buildActivity(MeshWirelessListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> shows(list.findViewById(android.R.id.content), "Wifi-32"));
        // the project's SSIDs show under the default network tab
        com.flyco.tablayout.SlidingTabLayout tabs = list.findViewById(R.id.tab_layout);
        // The seeded SSIDs are listed under the currently selected tab, which is the
        // default-network tab.
        assertEquals(list.getString(R.string.wireless_setting_default_network_title),
                tabs.getTitleView(tabs.getCurrentTab()).getText().toString());
        tap(list.findViewById(R.id.tv_menu));
        assertTrue(ShadowToast.showedToast(list.getString(R.string.operation_beyond)));
        // At the limit, the add button only shows the toast and starts no form.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aProjectSsidIsEditedAndDeletedFromTheList() {
        JsonObject office = new JsonObject();
        office.addProperty("ssid", "Office");
        office.addProperty("passwd", "secret-12");
        office.addProperty("max_client_num", 32);
        office.addProperty("status", 1);
        com.google.gson.JsonArray sns = new com.google.gson.JsonArray();
        sns.add("SN-M1");
        sns.add("SN-C1");
        office.add("dev_sns", sns);
        // An SSID broadcast on both nodes, so its form loads with every node ticked.
        cloud.addSsid(ACCOUNT, office);
        MeshMainActivity home = openSettings();
        tap(home.findViewById(R.id.tv_wifi_manage));
        MeshWirelessListActivity list = Robolectric.buildActivity(MeshWirelessListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View content = list.findViewById(android.R.id.content);
        await(() -> shows(content, "Office"));
        View row = rowOf(find(content, "Office"));
        // the row's "Edit" (slide_menu_del, as the list wires it) opens the SSID's form, "Delete" the delete menu
        tap(row.findViewById(R.id.slide_menu_del));
        com.renrorex.ims.activity.mesh.wireless.MeshWirelessConfigActivity form = openWifiForm(shadowOf(list).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.edit_passwd)).setText("changed-34");
        tap(form.findViewById(R.id.tv_menu));
        // The edited password reaches the cloud, and the form closes after saving.
        await(() -> "changed-34".equals(cloud.getSsids(ACCOUNT).get(0).get("passwd").getAsString()) && form.isFinishing());

        // slide_menu_edit opens the delete menu, whose tv_delete removes the SSID from both the
        // cloud and the list.
        tap(row.findViewById(R.id.slide_menu_edit));
        tap(popup(list, R.id.tv_delete));
        await(() -> cloud.getSsids(ACCOUNT).isEmpty() && !shows(content, "Office"));
    }

    @Test
    public void anSsidIsDeletedFromTheMainNodesOwnWifi() {
        JsonObject office = new JsonObject();
        office.addProperty("ssid", "Office");
        cloud.addSsid(ACCOUNT, office);
        Bundle b = nodeConfigExtras();
        // The same settings extras, but pointed at the main node.
        b.putString("sn", "SN-M1");
        com.renrorex.ims.activity.mesh.node.NodeConfigActivity config =
                start(com.renrorex.ims.activity.mesh.node.NodeConfigActivity.class, b);
        tap(config.findViewById(R.id.wireless_list_layout));
        Activity wifi = Robolectric.buildActivity(com.renrorex.ims.activity.mesh.node.wirelesscfg.NodeWirelessActivity.class,
                shadowOf(config).getNextStartedActivity()).setup().get();
        View content = wifi.findViewById(android.R.id.content);
        await(() -> shows(content, "Office"));
        // btn_delete on the row opens a menu whose delete_wlan entry is found by its text; the
        // dialog's second_button then confirms.
        tap(rowOf(find(content, "Office")).findViewById(R.id.btn_delete));
        tap(find(wifi.getWindow().getDecorView(), wifi.getString(R.string.delete_wlan)));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_button));
        await(() -> cloud.getSsids(ACCOUNT).isEmpty() && !shows(content, "Office"));
    }

    @Test
    public void theSmartAssistantIsSwitchedOnForANode() {
        Bundle b = new Bundle();
        b.putSerializable("nodeInfo", nodeInfo("SN-C1"));
        com.renrorex.ims.activity.mesh.smarthelper.SmartHelperActivity helper =
                start(com.renrorex.ims.activity.mesh.smarthelper.SmartHelperActivity.class, b);
        // Switching the assistant on stores 1 in the cloud and leaves the button disabled.
        tap(helper.findViewById(R.id.btn_helper));
        await(() -> cloud.getDevice(ACCOUNT, "SN-C1").has("assistant") && !helper.findViewById(R.id.btn_helper).isEnabled());
        assertEquals(1, cloud.getDevice(ACCOUNT, "SN-C1").get("assistant").getAsInt());
        // the node's assistant reads as on when the screen opens again
        com.renrorex.ims.activity.mesh.smarthelper.SmartHelperActivity again =
                start(com.renrorex.ims.activity.mesh.smarthelper.SmartHelperActivity.class, b);
        // A fresh screen reads the stored state and shows the button disabled again.
        await(() -> !again.findViewById(R.id.btn_helper).isEnabled());
    }

    @Test
    public void aNodesWanLinksShowTheirStateAndOpenTheirDetail() {
        // Hall's one WAN is connected and has an upload rate, an IP and no download rate, so its
        // row shows "N/A" for download.
        JsonObject hall = node("SN-C3", "Hall", 1);
        com.google.gson.JsonArray wans = new com.google.gson.JsonArray();
        JsonObject wan = new JsonObject();
        wan.addProperty("wan_name", "WAN1");
        wan.addProperty("con_status", 1);
        wan.addProperty("uprate", "2048");
        wan.addProperty("ip", "100.64.0.2");
        wans.add(wan);
        hall.add("wan_info", wans);
        cloud.addDevice(ACCOUNT, hall);
        Bundle b = new Bundle();
        b.putString("mesh_id", "mesh-1");
        b.putString("sn", "SN-C3");
        Activity status = start(com.renrorex.ims.activity.mesh.node.network.NetworkConnectStatusActivity.class, b);
        View content = status.findViewById(android.R.id.content);
        await(() -> shows(content, "WAN1"));
        View row = rowOf(find(content, "WAN1"));
        assertEquals("N/A", ((TextView) row.findViewById(R.id.tv_item_down_speed)).getText().toString());
        // The row's arrow opens the WAN detail, which shows the link's IP.
        tap(row.findViewById(R.id.iv_item_arrow));
        Activity detail = Robolectric.buildActivity(com.renrorex.ims.activity.mesh.node.network.NetworkDetailActivity.class,
                shadowOf(status).getNextStartedActivity()).setup().get();
        assertEquals("100.64.0.2", ((TextView) detail.findViewById(R.id.tv_network_ip)).getText().toString());
    }
}
