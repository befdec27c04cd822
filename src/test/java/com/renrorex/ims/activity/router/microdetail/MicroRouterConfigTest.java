/*
 * Drives the micro router's screens under Robolectric against the cloud object that CloudSignIn
 * starts, signing in and seeding one gateway and one device record before every test. Activities
 * opened through open have their controllers recorded, so the @After step can tear down each
 * screen before stopping the cloud. Screens that an activity starts are followed with next, which
 * checks the started intent and then opens it. Private bindings and fields are read by reflection
 * through field, and text goes in through type so per-keystroke filters run. Assertions read
 * either the views or what the cloud stored.
 */
package com.renrorex.ims.activity.router.microdetail;

import com.renrorex.ims.CloudSignIn;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.microdetail.radio.CountryAreaActivity;
import com.renrorex.ims.activity.router.microdetail.radio.RadioSetActivity;
import com.renrorex.ims.activity.router.microdetail.staticrouter.StaticListActivity;
import com.renrorex.ims.activity.router.microdetail.staticrouter.edit.StaticAddEditActivity;
import com.renrorex.ims.activity.router.microdetail.wifi.WifiListActivity;
import com.renrorex.ims.activity.router.microdetail.wifi.addwifi.AddWifiActivity;
import com.renrorex.ims.network.bean.router.RouteConfig;
import com.renrorex.ims.widget.LabelEditText;

import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.PrefsStore;
import server.CloudStandIn;

/** The micro router's settings through the cloud stand-in: LAN, static routes, Wi-Fi list and add Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class MicroRouterConfigTest {
    /**
     * Project id made current in setup; every getGateway read in the tests looks up the gateway
     * under it.
     */
    private static final int PROJECT = 7;
    /**
     * Serial number of the seeded gateway and device; the LAN, Wi-Fi and radio screens are opened
     * with it, and the cloud's Wi-Fi, radio and password stores are keyed by it.
     */
    private static final String SN = "SNMICRO01";
    private CloudStandIn cloud;
    /**
     * Every controller built by open, kept so stopCloud can pause, stop and destroy it; a test
     * that destroys a screen itself removes its controller first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startCloud() throws Exception {
        // Runs before the sign-in so each test starts from the same state.
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        // The token from signing in is stored where the app reads it, so the screens' requests are
        // made as this user.
        PrefsStore.setAccessToken(cloud.signIn("owner@example.test"));
        PrefsStore.setCurManageProjectId(PROJECT);
        JsonObject wan = new JsonObject();
        wan.addProperty("wanName", "WAN1");
        wan.addProperty("ip", "10.0.0.2");
        wan.addProperty("mask", "255.255.255.0");
        JsonArray wans = new JsonArray();
        wans.add(wan);
        cloud.addGateway(PROJECT, SN, Arrays.asList("WAN1", "LAN1"), wans, "192.168.0.1", "255.255.255.0");
        // Built fresh in every setup, so changes a test makes to it (the serial or the name) do
        // not reach the next test.
        device = new JsonObject();
        device.addProperty("sn", SN);
        device.addProperty("devName", "Shop router");
        device.addProperty("devType", "router");
        device.addProperty("mode", "M5V1.0");
        device.addProperty("status", 1);
        device.addProperty("wholeUpgradeStatus", -1);
        device.addProperty("runTime", "3600");
        // The device is registered under the same account that signed in, so it belongs to that
        // user's device list.
        cloud.addDevice("owner@example.test", device);
    }

    /**
     * Shared device record: setup fills it, addToMadeProject changes its serial and adds it again,
     * and the intents the screens open with are built from it.
     */
    private JsonObject device;

    /** The small router's screen as the project's device list opens it ("info"), once its ports are read. */
    private MicroDetailActivity openMicro() throws Exception {
        // Gson maps the JSON record onto the list's bean, so the intent carries the same fields
        // the cloud keeps for this device.
        com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean info = new com.google.gson.Gson()
                .fromJson(device, com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean.class);
        // The "info" extra carries the bean and "modeType" is "v7", as in every micro detail
        // screen these tests open.
        MicroDetailActivity micro = open(MicroDetailActivity.class, new Intent().putExtra("info", info).putExtra("modeType", "v7"));
        // binding is a private field of the activity, so it is read by reflection.
        app.ui.binding.ActivityMicroDetailBinding screen = (app.ui.binding.ActivityMicroDetailBinding) field(micro, "binding");
        // Returns only after both gateway ports have arrived in the port list, so callers can
        // click rows and read settings without racing the first load.
        await(() -> screen.rvPort.getAdapter().getItemCount() == 2);
        return micro;
    }

    private app.ui.binding.ActivityMicroDetailBinding screen(MicroDetailActivity micro) throws Exception {
        return (app.ui.binding.ActivityMicroDetailBinding) field(micro, "binding");
    }

    @Test
    public void smallRouterShowsItsNameAndPortsAndRadios() throws Exception {
        // Two radios are stored before the screen opens: the first on channel 6 at 20 dBm, the
        // second on channel 36 at 23 dBm; the assertions below expect the first in the 2.4 GHz
        // fields and the second in the 5 GHz fields.
        cloud.putApSetting("apradio", SN, com.google.gson.JsonParser.parseString("{\"ver_type\":0,\"radio\":{\"radio\":["
                + "{\"channel\":6,\"power\":20,\"radioenable\":1},{\"channel\":36,\"power\":23,\"radioenable\":1}]}}")
                .getAsJsonObject());
        MicroDetailActivity micro = openMicro();
        assertEquals("Shop router", screen(micro).tvName.getText().toString());
        RecyclerView ports = screen(micro).rvPort;
        // An adapter count of 2 is not enough for clicks or reads of rows; this waits until both
        // rows are laid out as child views.
        await(() -> ports.getChildCount() == 2);
        // the maintain entry's radios fill the detail to its end
        app.ui.binding.ActivityMicroDetailBinding screen = screen(micro);
        // The 5 GHz power is waited on because the radios arrive after the ports; once it shows,
        // the other three fields are read directly.
        await(() -> "23dBm".equals(screen.tvPower5g.getText().toString()));
        assertEquals("6", screen.tvChannel2g.getText().toString());
        assertEquals("20dBm", screen.tvPower2g.getText().toString());
        assertEquals("36", screen.tvChannel5g.getText().toString());
    }

    /** The small router added, under that serial number, to a new project of that name that the user made, which is the current one. */
    private void addToMadeProject(String projectName, String sn) {
        // The project is made through the cloud with only a project_name, and the id the cloud
        // returns becomes the current project.
        JsonObject made = new JsonObject();
        made.addProperty("project_name", projectName);
        PrefsStore.setCurManageProjectId(cloud.addProject("owner@example.test", made));
        // The shared record gets a new serial so it is added as a second device rather than as the
        // setup's router again.
        device.addProperty("sn", sn);
        cloud.addDevice("owner@example.test", device);
    }

    /** The small router's screen, opened with its device record as the device list hands it on. */
    private MicroDetailActivity openAdded() {
        // Unlike openMicro, this returns at once without waiting for ports, because the
        // made-project routers have no ports stored on the gateway.
        return open(MicroDetailActivity.class, new Intent().putExtra("info", new com.google.gson.Gson()
                .fromJson(device, com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean.class)).putExtra("modeType", "v7"));
    }

    /** A small router added to a project the user made opens, before the cloud keeps any of its settings or a web password, with no error toast. */
    @Test
    public void smallRouterOfAMadeProjectOpensWithoutAnErrorToast() throws Exception {
        addToMadeProject("Office", "SNMICRO02");
        MicroDetailActivity micro = openAdded();
        app.ui.binding.ActivityMicroDetailBinding screen = screen(micro);
        // The wait ends on whichever comes first: any toast, or the screen settled with the
        // password row hidden and the port count text formatted with 0. A toast therefore ends the
        // wait at once, and the next assertion reports it.
        await(() -> ShadowToast.shownToastCount() > 0 || screen.tvRemotePassword.getVisibility() == View.GONE
                && micro.getString(R.string.string_7f110ba5, 0).equals(screen.tvPortCount.getText().toString()));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A small router in a project the user made is kept with the LAN it reports: the header and the LAN screen show it. */
    @Test
    public void smallRouterOfAMadeProjectKeepsTheLanItReports() throws Exception {
        addToMadeProject("Studio", "SNMICRO03");
        cloud.reportRouter("SNMICRO03", 12, 40, "10.44.0.1", "255.255.252.0");
        MicroDetailActivity micro = openAdded();
        app.ui.binding.ActivityMicroDetailBinding screen = screen(micro);
        await(() -> screen.tvLanIp.getText().length() > 0);
        assertEquals("10.44.0.1", screen.tvLanIp.getText().toString());
        // The LAN row on the header opens LanSetActivity; its first field holds the address and
        // its second the mask.
        screen.llLan.performClick();
        app.ui.binding.LabelFormBinding4 form = (app.ui.binding.LabelFormBinding4) field(next(micro, LanSetActivity.class), "binding");
        await(() -> "10.44.0.1".equals(form.labelInputFirst.getText()));
        assertEquals("255.255.252.0", form.labelInputSecond.getText());
    }

    /** A node of the small router (the cloud keeps one router a project) opens with what its record holds, with no error toast. */
    @Test
    public void smallRoutersNodeShowsItsRecordWithoutAnErrorToast() throws Exception {
        // The node record is added on its own, with no gateway seeded for it, so everything shown
        // must come from this record.
        JsonObject node = com.google.gson.JsonParser.parseString("{\"sn\":\"MN3R8P5\",\"devName\":\"Loft node\",\"devType\":\"router\","
                + "\"subType\":\"v7\",\"nodeType\":5,\"mode\":\"M3N\",\"softVer\":\"V1.2.9\",\"manageIp\":\"192.168.0.23\",\"status\":1,"
                + "\"runTime\":\"5400\"}").getAsJsonObject();
        cloud.addDevice("owner@example.test", node);
        MicroNodeActivity page = open(MicroNodeActivity.class, new Intent().putExtra("info", new com.google.gson.Gson()
                .fromJson(node, com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean.class)));
        // The node screen keeps its binding in a private field named mBinding, not binding.
        app.ui.binding.RefreshTableBinding screen = (app.ui.binding.RefreshTableBinding) field(page, "mBinding");
        // A toast ends the wait early so the assertion below fails instead of waiting for the
        // version text.
        await(() -> ShadowToast.shownToastCount() > 0 || "V1.2.9".equals(screen.textView13.getText().toString()));
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals("192.168.0.23", screen.textView4.getText().toString());
        // The expected run time is formatted by the same utility from 5400, so the check does not
        // depend on the duration format.
        assertEquals(app.util.FormatUtils.formatDuration(5400), screen.textView11.getText().toString());
    }

    @After
    public void stopCloud() {
        // Activities are torn down before the cloud stops, so nothing still running on them calls
        // a stopped cloud.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        cloud.stop();
    }

    /**
     * setup() drives the activity through create, start and resume with the given intent; the
     * controller is recorded for teardown in stopCloud.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The screen the activity asked to open next, opened as the system would. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric hands out each started intent once, so every call reads the next activity
        // this screen asked for.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The check makes a click that opened the wrong screen fail here, before the test works
        // with it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Reflection on a private field; getDeclaredField looks only at the runtime class, so a field
     * declared in a superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static void type(LabelEditText field, String text) {
        // One key at a time, as a keyboard delivers it (the port fields filter each typed piece).
        field.getEtInput().setText("");
        for (char c : text.toCharArray()) {
            field.getEtInput().append(String.valueOf(c));
        }
    }

    /**
     * Returns the shown error text, or null when the field's error view is not visible; tests
     * compare with null to mean no error.
     */
    private static String error(LabelEditText field) {
        TextView error = field.findViewById(R.id.tv_error);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /**
     * Reads the private hasError flag, which is set even when no error text is shown, as after the
     * LAN's WAN-subnet check.
     */
    private static boolean marked(LabelEditText field) {
        try {
            return (boolean) field(field, "hasError");
        } catch (Exception e) {
            // Wraps the checked reflection exception so this can be called inside await's lambda,
            // which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /**
     * Adapter of the RecyclerView with that id, read on the activity's current views so a reload
     * after resume is seen.
     */
    private static RecyclerView.Adapter<?> list(Activity activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    @Test
    public void lanAddressIsReadAndSaved() throws Exception {
        MicroDetailActivity micro = openMicro();
        screen(micro).llLan.performClick();
        LanSetActivity lan = next(micro, LanSetActivity.class);
        app.ui.binding.LabelFormBinding4 form = (app.ui.binding.LabelFormBinding4) field(lan, "binding");
        // The form is read only after the cloud's LAN address has loaded; typing earlier would be
        // overwritten by the load.
        await(() -> "192.168.0.1".equals(form.labelInputFirst.getText()));
        type(form.labelInputFirst, "172.16.40.1");
        form.button.performClick();
        // Saving is asynchronous, so the test waits for the cloud's stored LAN ip to change rather
        // than for the screen.
        await(() -> "172.16.40.1".equals(cloud.getGateway(PROJECT).getAsJsonObject("lan").get("ip").getAsString()));
        // the header, polled on, shows the router as it was added and its new LAN address
        app.ui.binding.ActivityMicroDetailBinding header = screen(micro);
        // The detail screen stays open underneath; it must pick up the new address by itself,
        // while keeping the name and model it opened with.
        await(() -> "172.16.40.1".equals(header.tvLanIp.getText().toString()));
        assertEquals("Shop router", header.tvName.getText().toString());
        assertEquals("M5V1.0", header.tvModel.getText().toString());
    }

    @Test
    public void lanAddressInTheWanSubnetIsRefused() throws Exception {
        // Opened directly with only the serial, not from the detail screen, since only the form's
        // checks are under test.
        LanSetActivity lan = open(LanSetActivity.class, new Intent().putExtra("sn", SN));
        app.ui.binding.LabelFormBinding4 form = (app.ui.binding.LabelFormBinding4) field(lan, "binding");
        await(() -> "192.168.0.1".equals(form.labelInputFirst.getText()));
        type(form.labelInputFirst, "10.0.0.9");
        form.button.performClick();
        // The WAN check marks both fields with no text of their own; the toast carries the message.
        await(() -> marked(form.labelInputFirst) && marked(form.labelInputSecond));
        // An octet of 300 is over 255, so the format check rejects it and shows the ip_hint text
        // under the field.
        type(form.labelInputFirst, "192.168.0.300");
        form.button.performClick();
        assertEquals(lan.getString(R.string.ip_hint), error(form.labelInputFirst));
        // Neither attempt reached the cloud: the LAN still holds the setup address.
        assertEquals("192.168.0.1", cloud.getGateway(PROJECT).getAsJsonObject("lan").get("ip").getAsString());
    }

    private StaticAddEditActivity openRouteEditor(StaticListActivity routes) throws Exception {
        // The route list keeps its binding in mBinding and its outgoing ports in the private
        // portList, both read by reflection.
        app.ui.binding.ListScreenBinding3 screen = (app.ui.binding.ListScreenBinding3) field(routes, "mBinding");
        // the add header is enabled with the routes; the outgoing ports it hands on come in an answer of their own
        List<?> ports = (List<?>) field(routes, "portList");
        // Both must hold before the click: the header only opens the editor when enabled, and the
        // editor needs the ports that the list hands on.
        await(() -> screen.headerLayout.isEnabled() && !ports.isEmpty());
        screen.headerLayout.performClick();
        return next(routes, StaticAddEditActivity.class);
    }

    @Test
    public void staticRouteAddedFromTheListIsStoredAndListed() throws Exception {
        MicroDetailActivity micro = openMicro();
        screen(micro).tvStaticRoute.performClick();
        StaticListActivity routes = next(micro, StaticListActivity.class);
        StaticAddEditActivity editor = openRouteEditor(routes);
        app.ui.binding.FormBinding form = (app.ui.binding.FormBinding) field(editor, "binding");
        // These field names do not match their use: addressInput takes the route's name,
        // remarkInput the destination, phoneInput the mask, and nameInput the next hop, as the
        // assertions and the next-hop error show.
        type(form.addressInput, "office");
        type(form.remarkInput, "10.8.0.0");
        type(form.phoneInput, "255.255.0.0");
        type(form.nameInput, "192.168.0.254");
        form.submitButton.performClick();
        // Waits for exactly one stored route, the one just submitted.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("route_config").size() == 1);
        JsonObject route = cloud.getGateway(PROJECT).getAsJsonArray("route_config").get(0).getAsJsonObject();
        assertEquals("10.8.0.0", route.get("dest_wan_seg").getAsString());
        // No outgoing port was picked in the form, yet WAN1, one of the gateway's two setup ports,
        // is stored.
        assertEquals("WAN1", route.get("out_addr").getAsString());

        // A second list screen, opened with an empty intent, must load the stored route from the
        // cloud rather than reuse the first screen's list.
        app.ui.binding.ListScreenBinding3 reopened = (app.ui.binding.ListScreenBinding3) field(open(StaticListActivity.class, new Intent()), "mBinding");
        await(() -> reopened.recyclerView.getAdapter().getItemCount() == 1);
        // The adapter is cast to BaseQuickAdapter only to read its first RouteConfig; the name
        // shown is the one typed into addressInput.
        RouteConfig listed = ((com.chad.library.adapter.base.BaseQuickAdapter<RouteConfig, ?>) reopened.recyclerView.getAdapter()).getItem(0);
        assertEquals("office", listed.getName());
    }

    @Test
    public void staticRouteWithAMalformedNextHopIsRefused() throws Exception {
        StaticAddEditActivity editor = openRouteEditor(open(StaticListActivity.class, new Intent()));
        app.ui.binding.FormBinding form = (app.ui.binding.FormBinding) field(editor, "binding");
        type(form.addressInput, "office");
        type(form.remarkInput, "10.8.0.0");
        type(form.phoneInput, "255.255.0.0");
        // 999 is outside 0 to 255, so the next hop is refused while the other three fields are
        // valid.
        type(form.nameInput, "192.168.0.999");
        form.submitButton.performClick();
        await(() -> error(form.nameInput) != null);
        assertEquals(editor.getString(R.string.tip_next_jump_invalid), error(form.nameInput));
        // Nothing was stored: the gateway's route list is still empty.
        assertEquals(0, cloud.getGateway(PROJECT).getAsJsonArray("route_config").size());
    }

    private AddWifiActivity openAddWifi(WifiListActivity wifi) throws Exception {
        app.ui.binding.ImsListBinding screen = (app.ui.binding.ImsListBinding) field(wifi, "mBinding");
        // row4 turns visible once the Wi-Fi list has loaded; only then does row2 open the add
        // screen that next checks for.
        await(() -> screen.row4.getVisibility() == View.VISIBLE);
        screen.row2.performClick();
        return next(wifi, AddWifiActivity.class);
    }

    @Test
    public void wifiAddedFromTheListShowsInTheList() throws Exception {
        // Built here rather than through open so the test keeps the controller, which it needs to
        // pause and resume this screen later.
        ActivityController<WifiListActivity> c = Robolectric.buildActivity(WifiListActivity.class,
                new Intent().putExtra("sn", SN)).setup();
        controllers.add(c);
        AddWifiActivity add = openAddWifi(c.get());
        app.ui.binding.FormViewBinding form = (app.ui.binding.FormViewBinding) field(add, "binding");
        type(form.labelEdit1, "Office");
        type(form.labelEdit2, "secret123");
        form.button.performClick();
        // The add screen finishes after a successful save, so its finishing marks the moment the
        // cloud has the network.
        await(add::isFinishing);
        assertEquals("Office", cloud.getWifis(SN).get(0).getAsJsonArray("radio").get(0).getAsJsonObject().get("ssid").getAsString());

        // Pausing and resuming the list is what makes it show the new network; the test expects
        // the list to reload on resume.
        c.pause().resume();
        await(() -> list(c.get(), R.id.recyclerView).getItemCount() == 1);
        RecyclerView rv = c.get().findViewById(R.id.recyclerView);
        // The adapter count alone does not mean the row is laid out; this waits for the child view
        // before reading its title.
        await(() -> rv.getChildCount() == 1);
        assertEquals("Office", ((TextView) rv.getChildAt(0).findViewById(R.id.titleTxt)).getText().toString());
    }

    @Test
    public void wifiWithAShortPasswordOrNoNameIsRefused() throws Exception {
        AddWifiActivity add = openAddWifi(open(WifiListActivity.class, new Intent().putExtra("sn", SN)));
        app.ui.binding.FormViewBinding form = (app.ui.binding.FormViewBinding) field(add, "binding");
        // "short" is five characters and the name stays empty, so one click must raise both errors
        // at once.
        type(form.labelEdit2, "short");
        form.button.performClick();
        // Both checks run on the same click, so each field shows its own message.
        assertEquals(add.getString(R.string.common_input_empty), error(form.labelEdit1));
        assertEquals(add.getString(R.string.check_format_wifi_password), error(form.labelEdit2));
        assertTrue(cloud.getWifis(SN).isEmpty());
    }

    @Test
    public void dhcpRangeOutsideTheLanIsRefusedAndACorrectedOneSaved() throws Exception {
        JsonObject server = new JsonObject();
        server.addProperty("name", "LAN");
        server.addProperty("ip", "192.168.0.1");
        server.addProperty("mask", "255.255.255.0");
        server.addProperty("startIp", "192.168.0.100");
        server.addProperty("endIp", "192.168.0.200");
        server.addProperty("dns1", "8.8.8.8");
        server.addProperty("dhcpSrv", 1);
        server.addProperty("tenancy", 86400);
        cloud.addGatewayEntry(SN, "dhcp", server);
        MicroDetailActivity micro = openMicro();
        screen(micro).llDhcp.performClick();
        app.ui.binding.LabelFormBinding form = (app.ui.binding.LabelFormBinding)
                field(next(micro, com.renrorex.ims.activity.router.microdetail.dhcp.DhcpServerActivity.class), "mBinding");
        await(() -> "192.168.0.200".equals(form.firstInput.getText()));
        type(form.fourthInput, "10.1.1.5");
        form.button.performClick();
        assertEquals(form.button.getContext().getString(R.string.mesh_client_ip_not_same_as_lan_set), error(form.fourthInput));

        type(form.fourthInput, "192.168.0.50");
        type(form.firstInput, "192.168.0.150");
        form.button.performClick();
        // The save is asynchronous; the end address is waited on, then the start address is read
        // from the same stored entry.
        await(() -> "192.168.0.150".equals(cloud.getGateway(PROJECT).getAsJsonArray("dhcp").get(0).getAsJsonObject().get("endIp").getAsString()));
        assertEquals("192.168.0.50", cloud.getGateway(PROJECT).getAsJsonArray("dhcp").get(0).getAsJsonObject().get("startIp").getAsString());
    }

    /** The view in the tree showing that text. */
    private static View withText(View root, String text) {
        // Depth-first and in view order; a view matches only when its whole text equals the given
        // string.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view in the tree has that text.
        return null;
    }

    @Test
    public void wanMtuPickedFromTheListIsSaved() throws Exception {
        MicroDetailActivity micro = openMicro();
        RecyclerView ports = screen(micro).rvPort;
        await(() -> ports.getChildCount() == 2);
        // The first port row is selected before WAN settings opens.
        ports.getChildAt(0).performClick();
        screen(micro).tvWanSet.performClick();
        com.renrorex.ims.activity.router.microdetail.wanset.WanSetActivity wan =
                next(micro, com.renrorex.ims.activity.router.microdetail.wanset.WanSetActivity.class);
        app.ui.binding.DetailPanelBinding2 panel = (app.ui.binding.DetailPanelBinding2) field(wan, "binding");
        // 1500 is the MTU the WAN screen shows once it has loaded; the picker is opened only after
        // that.
        await(() -> "1500".equals(panel.labelTwo.getText().toString()));
        panel.panelTwo.performClick();
        // Runs the queued main-thread work so the picker list is built before its rows are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The "1492" text view sits inside a row; its parent holds the itemContainer that takes
        // the click.
        View row = (View) withText(wan.getWindow().getDecorView(), "1492").getParent();
        row.findViewById(R.id.itemContainer).performClick();
        assertEquals("1492", panel.labelTwo.getText().toString());
        panel.actionButton.performClick();
        // The stored WAN has no mtu key until the save lands, so the wait is on the key, then its
        // value is checked.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("wan_config").get(0).getAsJsonObject().has("mtu"));
        assertEquals(1492, cloud.getGateway(PROJECT).getAsJsonArray("wan_config").get(0).getAsJsonObject().get("mtu").getAsInt());
    }

    @Test
    public void radioCountryPickedFromTheSearchIsShownAndSaved() throws Exception {
        // One radio template with country DE; the %s is filled with the network mode of each
        // radio.
        String radio = "{\"country_code\":\"DE\",\"channel\":6,\"power\":20,\"powerstart\":8,\"powerend\":26,"
                + "\"radioenable\":1,\"bindwidth\":20,\"network_mode\":\"%s\"}";
        // The second radio uses 11ac and moves from channel 6 to 36 through the replace of ":6,",
        // the only place that pattern occurs in the template.
        cloud.putApSetting("apradio", SN, com.google.gson.JsonParser.parseString("{\"ver_type\":0,\"radio\":{"
                + "\"radionum\":{\"radio_num_1\":1,\"radio_num_2\":1,\"radio_num_3\":0},\"radio\":["
                + String.format(radio, "11bgn") + "," + String.format(radio, "11ac").replace(":6,", ":36,") + "]}}").getAsJsonObject());
        MicroDetailActivity micro = openMicro();
        screen(micro).llRadio.performClick();
        RadioSetActivity radios = next(micro, RadioSetActivity.class);
        // the skeleton's copy of the list (same id) stands in the screen first; the list itself comes back with the radios
        await(() -> radios.findViewById(R.id.recycler_view).isAttachedToWindow()
                && radios.<RecyclerView>findViewById(R.id.recycler_view).findViewHolderForAdapterPosition(0) != null
                && "Germany".equals(((TextView) radios.<RecyclerView>findViewById(R.id.recycler_view).findViewHolderForAdapterPosition(0)
                        .itemView.findViewById(R.id.tv_area)).getText().toString()));
        RecyclerView rows = radios.findViewById(R.id.recycler_view);
        // Both radios are listed; only the first row's country is changed below.
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        first.findViewById(R.id.ll_area).performClick();

        // The country screen is started for a result, so its intent is read from the for-result
        // queue and reused to deliver the answer back.
        Intent asked = shadowOf(radios).getNextStartedActivityForResult().intent;
        CountryAreaActivity countries = open(CountryAreaActivity.class, asked);
        // The search screen's root view is bound by hand, as its binding is not read from a field
        // here.
        app.ui.binding.SearchListBinding search = app.ui.binding.SearchListBinding.bind(
                ((android.view.ViewGroup) countries.findViewById(android.R.id.content)).getChildAt(0));
        search.searchInput.setText("xyz");
        // A query that matches no country makes text3 visible.
        assertEquals(View.VISIBLE, search.text3.getVisibility());
        // "Fra" narrows the list to a single row, which is the one clicked.
        search.searchInput.setText("Fra");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.listView.getAdapter().getItemCount());
        search.listView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric does not return the result on its own; the result intent set by the country
        // screen is handed back to the radio screen here.
        shadowOf(radios).receiveResult(asked, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("France", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_area)).getText().toString());

        radios.findViewById(R.id.btn_save).performClick();
        // Read before the save lands; only the first radio is awaited as FR, and the second is
        // then expected to keep DE.
        JsonArray saved = cloud.getApSetting("apradio", SN).getAsJsonObject("radio").getAsJsonArray("radio");
        await(() -> "FR".equals(cloud.getApSetting("apradio", SN).getAsJsonObject("radio").getAsJsonArray("radio")
                .get(0).getAsJsonObject().get("country_code").getAsString()));
        assertEquals("DE", saved.get(1).getAsJsonObject().get("country_code").getAsString());
    }

    @Test
    public void smallNodeShowsWhatTheCloudReports() throws Exception {
        // The intent's name is changed while the cloud was given "Shop router" in setup, so seeing
        // "Shop router" shows the screen uses the cloud's answer over the intent.
        device.addProperty("devName", "old name");
        com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean info = new com.google.gson.Gson()
                .fromJson(device, com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean.class);
        MicroNodeActivity node = open(MicroNodeActivity.class, new Intent().putExtra("info", info));
        app.ui.binding.RefreshTableBinding screen = (app.ui.binding.RefreshTableBinding) field(node, "mBinding");
        await(() -> "Shop router".equals(screen.textView1.getText().toString()));
        assertEquals("M5V1.0", screen.textView6.getText().toString());
        assertEquals(app.util.FormatUtils.formatDuration(3600), screen.textView11.getText().toString());
    }

    /** The remote-web password dialog, opened once the current password has been read. */
    private app.ui.binding.IndicatorFormBinding openPasswordDialog(MicroDetailActivity micro) throws Exception {
        // The dialog shows the current password, so the click waits until the remotePwd field
        // holds something other than an empty string.
        await(() -> !"".equals(java.util.Objects.toString(org.robolectric.util.ReflectionHelpers.getField(micro, "remotePwd"))));
        screen(micro).tvRemotePassword.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's content view is bound by hand to reach its inputs.
        View root = ((android.view.ViewGroup) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        return app.ui.binding.IndicatorFormBinding.bind(root);
    }

    @Test
    public void remoteWebPasswordIsShownAndChanged() throws Exception {
        cloud.setRemotePassword(SN, "admin", "oldpass1");
        MicroDetailActivity micro = openMicro();
        app.ui.binding.IndicatorFormBinding dialog = openPasswordDialog(micro);
        // The dialog opens filled with the password set on the cloud.
        assertEquals("oldpass1", dialog.firstInput.getText().toString());
        dialog.firstInput.setText("newpass99");
        dialog.secondInput.setText("newpass99");
        dialog.secondButton.performClick();
        await(() -> "newpass99".equals(cloud.getRemotePassword(SN)));
    }

    @Test
    public void remoteWebPasswordTooShortOrUnconfirmedIsRefused() throws Exception {
        cloud.setRemotePassword(SN, "admin", "oldpass1");
        app.ui.binding.IndicatorFormBinding dialog = openPasswordDialog(openMicro());
        // Five characters, matching in both inputs, so only the length check can refuse it.
        dialog.firstInput.setText("abc12");
        dialog.secondInput.setText("abc12");
        dialog.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog.getRoot().getContext().getString(R.string.dev_pwd_tip3), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dialog.firstInput.setText("newpass99");
        // Long enough but differing in the last character, so only the confirmation check can
        // refuse it.
        dialog.secondInput.setText("newpass98");
        dialog.secondButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog.getRoot().getContext().getString(R.string.dev_pwd_error_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Both refusals happened before any request: the cloud still holds the old password.
        assertEquals("oldpass1", cloud.getRemotePassword(SN));
    }

    /** Renamed, then left before the cloud answers: the answer finds the screen gone and must not end the app. */
    @Test
    public void leavingRightAfterARenameDoesNotCrash() throws Exception {
        MicroDetailActivity micro = openMicro();
        screen(micro).btnEditName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input)).setText("Loft");
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        // The detail screen's controller is first in the list, since it is the only screen this
        // test opens; removing it keeps stopCloud from destroying it a second time.
        controllers.remove(0).pause().stop().destroy();
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that reach no subscriber go to this global handler, so errors raised after
        // the screen is gone are collected here instead.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            await(() -> "Loft".equals(cloud.getDevice("owner@example.test", SN).get("devName").getAsString()));
            // After the rename lands, a further 1500 ms passes so a late answer on the destroyed
            // screen has time to fail.
            long end = System.currentTimeMillis() + 1500;
            await(() -> System.currentTimeMillis() > end);
        } finally {
            // The handler is global to RxJava, so it is reset even when the waits fail, to keep it
            // from leaking into other tests.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        // The collected errors are printed in the failure message if any arrived.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
