/*
 * Drives the gateway and router configuration screens end to end under Robolectric. Each test
 * seeds a CloudStandIn with a gateway's ports, entries and reports, opens the screens with the
 * same intents and taps the app uses, and then checks what the screens show and what the cloud
 * ends up holding. startCloud runs before every test and stopCloud after it, so no test sees
 * another's data. Screens are reached in a chain: open() builds and records an activity, next()
 * opens the intent the previous screen started, and field() reads private members such as view
 * bindings by reflection. Asynchronous outcomes are waited for through CloudSignIn.await
 * conditions.
 */
package com.renrorex.ims.activity.router.gateway;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.detail.RouterConfigActivity;
import com.renrorex.ims.activity.router.detail.RouterDetailActivity;
import com.renrorex.ims.activity.router.gateway.dhcp.DhcpConfigActivity;
import com.renrorex.ims.activity.router.gateway.dhcp.DhcpEditActivity;
import com.renrorex.ims.activity.router.gateway.newvlan.NewEditVlanActivity;
import com.renrorex.ims.activity.router.gateway.newvlan.NewVlanActivity;
import com.renrorex.ims.activity.router.gateway.dhcp.DhcpStatusActivity;
import com.renrorex.ims.activity.router.gateway.staticrouter.StaticRouteActivity;
import com.renrorex.ims.activity.router.gateway.staticrouter.StaticRouteEditActivity;
import com.renrorex.ims.activity.router.gateway.vlan.VlanConfigActivity;
import com.renrorex.ims.activity.router.gateway.vlan.VlanInterfaceListActivity;
import com.renrorex.ims.activity.router.microdetail.mapping.EditPortMappingActivity;
import com.renrorex.ims.activity.router.microdetail.mapping.PortMappingActivity;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.bean.response.NetworkRateBean;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.PrefsStore;
import app.ui.binding.ContentPanelBinding;
import databinding.ActivityGatewayBinding;
import app.ui.binding.GridFormBinding;
import app.ui.binding.HomeLayoutBinding;
import app.ui.binding.LabelEditFormBinding;
import kotlin.Lazy;
import server.CloudStandIn;

/** The gateway's configuration screens, opened as GateWayActivity opens them, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GatewayConfigTest {
    /**
     * Stored as the current managed project; cloud.getGateway(PROJECT) reads back the gateway
     * configuration the screens save, which is what most assertions inspect.
     */
    private static final int PROJECT = 9;
    /**
     * Serial shared by the gateway, the device record, every seeded entry and every report; tests
     * that need a second gateway change device's "sn" instead.
     */
    private static final String SN = "SNGATE01";
    /**
     * Replaced in each startCloud and stopped in stopCloud; one test stops it early so that the
     * screen's reads fail.
     */
    private CloudStandIn cloud;
    /**
     * Every activity opened through open(), kept so that stopCloud can run each one down to
     * destroy before the cloud goes away.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * The order matters: taps are reset and the cloud started first, then the token and project id
     * go into PrefsStore before any activity is opened.
     */
    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        PrefsStore.setAccessToken(cloud.signIn("owner@example.test"));
        PrefsStore.setCurManageProjectId(PROJECT);
        // Three ports, WAN1, LAN1 and LAN3: openGateway waits for a count of 3, and the VLAN
        // picker test expects the two LAN ports of these.
        cloud.addGateway(PROJECT, SN, Arrays.asList("WAN1", "LAN1", "LAN3"), new JsonArray(), "192.168.1.1", "255.255.255.0");
        // One JSON object serves as both the cloud's device record and, through Gson, the
        // MaintainBean extra, so the screen and the cloud agree on every field; tests edit it
        // before registering a further device.
        device = new JsonObject();
        device.addProperty("sn", SN);
        device.addProperty("devName", "Barn gateway");
        device.addProperty("devType", "router");
        device.addProperty("mode", "G3V2.0");
        device.addProperty("mac", "02:11:22:33:44:55");
        device.addProperty("softVer", "V2.4.7");
        device.addProperty("manageIp", "172.20.4.9");
        device.addProperty("status", 1);
        device.addProperty("wholeUpgradeStatus", -1);
        cloud.addDevice("owner@example.test", device);
    }

    /**
     * Rebuilt in every startCloud; tests mutate it and register it again under a new serial.
     */
    private JsonObject device;

    /** The gateway's screen as the project's device list opens it ("info"), once its ports are read. */
    private GateWayActivity openGateway() throws Exception {
        // Parsed from the same JSON that the cloud holds, so the bean carries the same serial,
        // name and version; the screen reads it from the "info" extra.
        MaintainListResp.MaintainBean info = new Gson().fromJson(device, MaintainListResp.MaintainBean.class);
        GateWayActivity gateway = open(GateWayActivity.class, new Intent().putExtra("info", info));
        ActivityGatewayBinding screen = (ActivityGatewayBinding) field(gateway, "binding");
        // The port count text reading 3 ports (from the three names given to addGateway) is the
        // sign that the ports have arrived, so callers can read the binding right away.
        await(() -> gateway.getString(R.string.str_rout_port, 3).equals(screen.tvPortCount.getText().toString()));
        return gateway;
    }

    @Test
    public void gatewayShowsItsNameAndPorts() throws Exception {
        // Name and model come straight from the device record; MAC and software version are
        // wrapped in string resources, so they are compared against getString with the same
        // arguments.
        GateWayActivity gateway = openGateway();
        ActivityGatewayBinding screen = (ActivityGatewayBinding) field(gateway, "binding");
        assertEquals("Barn gateway", screen.tvName.getText().toString());
        assertEquals("G3V2.0", screen.tvMode.getText().toString());
        assertEquals(gateway.getString(R.string.text_mac, "02:11:22:33:44:55"), screen.tvMac.getText().toString());
        // One row for each of the three registered ports.
        assertEquals(3, screen.recyclerPorts.getAdapter().getItemCount());
        assertEquals(gateway.getString(R.string.gateway_ver_2, "V2.4.7"), screen.tvSoftVer.getText().toString());
    }

    /** The gateway's load as it reported it, the clients on it by how they are linked (one wired, one on 5G) and its manage IP. */
    @Test
    public void gatewayShowsItsLoadClientsAndManageIp() throws Exception {
        // Two clients on this serial with access types 2 and 1; the assertion below reads total,
        // 2.4G and 5G counts joined by spaces as "1 0 1".
        cloud.addClient(json("user_mac", "aa:bb:cc:40:00:01", "sn", SN, "access_type", 2));
        cloud.addClient(json("user_mac", "aa:bb:cc:40:00:02", "sn", SN, "access_type", 1));
        // CPU 37 and memory 64 appear together as "37% / 64%".
        cloud.reportRouter(SN, 37, 64, "192.168.1.1", "255.255.255.0");
        ActivityGatewayBinding screen = (ActivityGatewayBinding) field(openGateway(), "binding");
        assertEquals("37% / 64%", screen.tvCpu.getText().toString());
        assertEquals("1 0 1", screen.tvUserTotal.getText() + " " + screen.tvUser2g.getText() + " " + screen.tvUser5g.getText());
        // Only the ending is checked, since the manage IP sits after a label from the resources.
        assertTrue(screen.tvIp.getText().toString().endsWith("172.20.4.9"));
    }

    /** A PoE gateway's capacity: the power its ports use and the power it has in all. */
    @Test
    public void poeCapacityShowsThePowerUsedAndTheGatewaysTotal() throws Exception {
        // 3.5 W is both LAN1's entry power and 60 minus 56.5; the screen shows it with two
        // decimals as "3.50W", and the total 60 as "60.00W".
        cloud.addGatewayEntry(SN, "poe", json("port_name", "LAN1", "enable", 1, "power", 3.5));
        cloud.reportPoe(SN, "60W", "56.5W");
        ActivityGatewayBinding screen = (ActivityGatewayBinding) field(openGateway(), "binding");
        // The used power is filled in after the ports are read, so it is waited for separately.
        await(() -> "3.50W".equals(screen.tvPowerUsed.getText().toString()));
        assertEquals("60.00W", screen.tvPowerTotal.getText().toString());
    }

    /** A gateway added to a project the user made opens, before the cloud keeps any of its settings, with no error toast. */
    @Test
    public void gatewayOfAMadeProjectOpensWithoutAnErrorToast() throws Exception {
        // A newly made project whose id becomes the current one; no addGateway is called for the
        // new serial, so the cloud holds no settings for it.
        JsonObject made = new JsonObject();
        made.addProperty("project_name", "Office");
        PrefsStore.setCurManageProjectId(cloud.addProject("owner@example.test", made));
        device.addProperty("sn", "SNGATE02");
        cloud.addDevice("owner@example.test", device);
        GateWayActivity gateway = open(GateWayActivity.class, new Intent().putExtra("info", new Gson().fromJson(device, MaintainListResp.MaintainBean.class)));
        ActivityGatewayBinding screen = (ActivityGatewayBinding) field(gateway, "binding");
        // The wait ends on either outcome, a toast or a count of 0 ports, so a failing run stops
        // at the assertion below instead of timing out.
        await(() -> ShadowToast.shownToastCount() > 0 || gateway.getString(R.string.str_rout_port, 0).equals(screen.tvPortCount.getText().toString()));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** An upgrade the cloud describes with no text opens its dialog with the new version. */
    @Test
    public void upgradeWithNoDescriptionOpensItsDialog() throws Exception {
        // SNGATE03 gets the same three ports so that openGateway's wait for a count of 3 still
        // holds.
        cloud.addGateway(PROJECT, "SNGATE03", Arrays.asList("WAN1", "LAN1", "LAN3"), new JsonArray(), "192.168.1.1", "255.255.255.0");
        device.addProperty("sn", "SNGATE03");
        device.addProperty("newVer", 1);
        device.addProperty("newSoftVer", "V2.5.0");
        // An explicit JSON null, not a missing key, for the description.
        device.add("upgradeDesc", JsonNull.INSTANCE);
        cloud.addDevice("owner@example.test", device);
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvUpgrade.performClick();
        // Passing means the dialog is up and shows the new version text.
        await(() -> CloudSignIn.shows(gateway.getWindow().getDecorView(), "V2.5.0"));
    }

    /**
     * Activities are destroyed before the cloud stops, so none of them is still resumed when its
     * server goes away.
     */
    @After
    public void stopCloud() {
        // pause, stop and destroy run in that order on every recorded controller, including those
        // whose activity already finished.
        for (ActivityController<?> c : controllers) {
            c.pause().stop().destroy();
        }
        cloud.stop();
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; recording
     * the controller lets stopCloud close it.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /**
     * getNextStartedActivity hands out each started intent once; checking the class name before
     * opening makes a wrong screen fail here, and no started intent fails on the null.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Looks only at fields declared on the object's own runtime class; a Kotlin lazy delegate such
     * as "binding$delegate" is unwrapped with getValue, so callers get the binding itself.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            Object value = f.get(owner);
            return value instanceof Lazy ? ((Lazy<?>) value).getValue() : value;
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a misspelled field name, turns into an unchecked
            // exception that fails the test.
            throw new IllegalStateException(e);
        }
    }


    /**
     * Gateway, then port mapping list, then its add entry, then the rule editor, each screen taken
     * from the intent the previous one started.
     */
    private EditPortMappingActivity openPortMappingEditor() throws Exception {
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvPortMapping.performClick();
        PortMappingActivity mappings = next(gateway, PortMappingActivity.class);
        // The list's binding sits behind a lazy delegate, hence the "$delegate" suffix.
        ContentPanelBinding screen = (ContentPanelBinding) field(mappings, "binding$delegate");
        // The test taps the add entry only once it is enabled, which it takes as the sign that the
        // list has been read.
        await(() -> screen.topLayout.isEnabled());
        screen.topLayout.performClick();
        return next(mappings, EditPortMappingActivity.class);
    }

    /**
     * Clearing first leaves only the given text; appending one character at a time puts every
     * character through the field's filters separately.
     */
    private static void type(CommonLabelSelectionView field, String text) {
        // One key at a time, as a keyboard delivers it (the port fields filter each typed piece).
        field.getEtInput().setText("");
        // An empty text leaves the field cleared and appends nothing.
        for (char c : text.toCharArray()) {
            field.getEtInput().append(String.valueOf(c));
        }
    }

    /**
     * Name, internal address, external port and internal port are typed and no WAN is picked, yet
     * the saved rule carries wan 1.
     */
    @Test
    public void portForwardingRuleIsAddedForTheGateway() throws Exception {
        EditPortMappingActivity editor = openPortMappingEditor();
        GridFormBinding form = (GridFormBinding) field(editor, "binding$delegate");
        type(form.thirdSelector, "nas");
        type(form.secondSelector, "192.168.1.20");
        type(form.firstSelector, "8080");
        type(form.fourthSelector, "80");
        form.button.performClick();
        // The cloud holds no rules at start, so a size of 1 means exactly this save arrived.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("port_config").size() == 1);
        JsonObject rule = cloud.getGateway(PROJECT).getAsJsonArray("port_config").get(0).getAsJsonObject();
        assertEquals("192.168.1.20", rule.get("in_ip").getAsString());
        // The port is stored as a string, "8080", read from firstSelector.
        assertEquals("8080", rule.get("in_port").getAsString());
        assertEquals(1, rule.get("wan").getAsInt());
    }

    /**
     * Same form as above, except that the address has only three parts.
     */
    @Test
    public void portForwardingRuleWithAMalformedAddressIsRefused() throws Exception {
        EditPortMappingActivity editor = openPortMappingEditor();
        GridFormBinding form = (GridFormBinding) field(editor, "binding$delegate");
        type(form.thirdSelector, "nas");
        type(form.secondSelector, "192.168.1");
        type(form.firstSelector, "8080");
        type(form.fourthSelector, "80");
        form.button.performClick();
        // The check runs synchronously on the click: the address field is marked in error and the
        // name field is not.
        assertTrue(form.secondSelector.isError());
        assertFalse(form.thirdSelector.isError());
        // Runs everything posted to the main looper, so a request queued by the click would reach
        // the cloud before the count of 0 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cloud.getGateway(PROJECT).getAsJsonArray("port_config").size());
    }

    @Test
    public void dhcpServerIsSwitchedOffFromTheGatewaysList() throws Exception {
        // One enabled server (dhcpSrv 1) on LAN1 covering addresses 100 to 200 of the subnet.
        JsonObject server = new JsonObject();
        server.addProperty("name", "LAN1");
        server.addProperty("startIp", "192.168.1.100");
        server.addProperty("endIp", "192.168.1.200");
        server.addProperty("dhcpSrv", 1);
        server.addProperty("type", 1);
        server.add("lan", new JsonArray());
        cloud.addGatewayEntry(SN, "dhcp", server);
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvDhcp.performClick();
        DhcpConfigActivity dhcp = next(gateway, DhcpConfigActivity.class);
        // the skeleton's list stands under the same id until the servers arrive
        await(() -> ((RecyclerView) dhcp.findViewById(R.id.dhcpConfigList)).getAdapter() instanceof BaseQuickAdapter
                && ((RecyclerView) dhcp.findViewById(R.id.dhcpConfigList)).getChildCount() == 1);
        // Looked up again by id after the wait, so this is the real list and not the skeleton's.
        RecyclerView rows = dhcp.findViewById(R.id.dhcpConfigList);
        // The range is formatted through R.string.ip from the entry's start and end addresses.
        assertEquals(dhcp.getString(R.string.ip, "192.168.1.100", "192.168.1.200"),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tvIpRange)).getText().toString());

        // Turning the server off asks first; idling lets the confirmation appear, and its button
        // is found through the activity's window.
        rows.getChildAt(0).findViewById(R.id.toggleBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = dhcp.getWindow().getDecorView().findViewById(R.id.btnConfirm);
        confirm.performClick();
        // Passing means the cloud's first server now has dhcpSrv 0.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("dhcp").get(0).getAsJsonObject().get("dhcpSrv").getAsInt() == 0);
    }

    @Test
    public void vlanIsDeletedFromTheGatewaysList() throws Exception {
        // One enabled VLAN 20 named guests, bound to LAN 1.
        JsonObject vlan = new JsonObject();
        vlan.addProperty("name", "guests");
        vlan.addProperty("vlan", 20);
        vlan.addProperty("ip", "192.168.20.1");
        vlan.addProperty("mask", "255.255.255.0");
        vlan.addProperty("status", 1);
        JsonArray lan = new JsonArray();
        lan.add(1);
        vlan.add("lan", lan);
        cloud.addGatewayEntry(SN, "vlan", vlan);
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvVlan.performClick();
        VlanConfigActivity vlans = next(gateway, VlanConfigActivity.class);
        // The screen's own list (a skeleton copy stands in its place until the list is read).
        RecyclerView rows = ((databinding.ActivityVlanConfigBinding) field(vlans, "binding$delegate")).rvList;
        // Both conditions matter: the binding's list must be on screen and must hold the single
        // row.
        await(() -> rows.isAttachedToWindow() && rows.getChildCount() == 1);
        assertEquals("guests", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Long-press, then delete in the same row, then ok in the confirmation; each idle lets the
        // posted view changes land before the next lookup.
        rows.getChildAt(0).findViewById(R.id.edit).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        vlans.getWindow().getDecorView().findViewById(R.id.ok).performClick();
        // Passing means the cloud's VLAN list is empty.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("vlan").size() == 0);
    }


    /**
     * VLAN 20 is bound to LAN 1; the picker lists LAN1 and LAN3 (two rows, WAN1 absent), and
     * tapping LAN3 makes the saved list [1, 3].
     */
    @Test
    public void vlanPortPickerOffersEveryLanPortAndTheVlanTakesAFreeOne() throws Exception {
        JsonArray lan = new JsonArray();
        lan.add(1);
        cloud.addGatewayEntry(SN, "vlan", json("name", "guests", "vlan", 20, "ip", "192.168.20.1", "mask", "255.255.255.0", "status", 1, "lan", lan));
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvVlan.performClick();
        VlanConfigActivity vlans = next(gateway, VlanConfigActivity.class);
        RecyclerView rows = ((databinding.ActivityVlanConfigBinding) field(vlans, "binding$delegate")).rvList;
        await(() -> rows.isAttachedToWindow() && rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.edit).performClick();
        com.renrorex.ims.activity.router.gateway.vlan.EditOrAddVlanActivity editor =
                next(vlans, com.renrorex.ims.activity.router.gateway.vlan.EditOrAddVlanActivity.class);
        RecyclerView ports = editor.findViewById(R.id.vlanList);
        // Two entries, one for each LAN port of the three registered.
        await(() -> ports.getAdapter().getItemCount() == 2);
        // Position 1 is the second LAN port; row() scrolls to it so the holder exists.
        View lan3 = row(ports, 1);
        assertEquals("LAN3", ((TextView) lan3.findViewById(R.id.tv)).getText().toString());
        lan3.performClick();
        editor.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.getWindow().getDecorView().findViewById(R.id.confirm_btn).performClick();
        // A size of 2 means the save arrived; the added element is 3, LAN3's number.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("vlan").get(0).getAsJsonObject().getAsJsonArray("lan").size() == 2);
        assertEquals(3, cloud.getGateway(PROJECT).getAsJsonArray("vlan").get(0).getAsJsonObject().getAsJsonArray("lan").get(1).getAsInt());
    }

    /** The port picker given a VLAN's bound ports, when the ports can't be read: Done hands back no fewer. */
    @Test
    public void vlanPortPickerKeepsTheBoundPortsWhenThePortsCannotBeRead() throws Exception {
        // Stopping the cloud first makes the picker's read of the ports fail, leaving only the
        // LAN1 passed in the extra.
        cloud.stop();
        VlanInterfaceListActivity picker = open(VlanInterfaceListActivity.class, new Intent()
                .putExtra(VlanInterfaceListActivity.EXTRA_VLAN_LIST, new ArrayList<>(Arrays.asList("LAN1"))));
        // Waits for the loading dialog to close, so the read has finished or failed before Done is
        // tapped.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        Finger.tap(picker.findViewById(R.id.tv_menu));
        Intent result = shadowOf(picker).getResultIntent();
        // Either no result at all or exactly [LAN1] passes; a result with LAN1 dropped fails.
        assertTrue(result == null || Arrays.asList("LAN1").equals(result.getSerializableExtra(VlanInterfaceListActivity.EXTRA_VLAN_LIST)));
    }

    /** The list's row at that position, scrolled to as a person would. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView creates holders only for laid-out rows, so the row is scrolled into view
        // and waited for before its view is taken.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A device row in the router list's own key names (dev_sn, dev_type, dev_name), parsed into a
     * RouterDevice for the "info" extra.
     */
    private RouterDetailActivity openRouterDetail() throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("dev_sn", SN);
        row.addProperty("dev_type", "router");
        row.addProperty("dev_name", "Gateway " + SN);
        row.addProperty("status", 1);
        return open(RouterDetailActivity.class, new Intent().putExtra("info", new Gson().fromJson(row, NetworkRateBean.RouterDevice.class)));
    }

    /** Taps the entry until the screen, once its device is read (its first poll, 2 s on), opens the next one with that list. */
    private static Intent tapUntilOpened(Activity screen, int entry, String extra) throws Exception {
        // A one-slot array, because the lambda cannot assign a local; it keeps the last intent
        // started.
        Intent[] opened = new Intent[1];
        // Taps repeat inside the wait because a tap before the device is read starts nothing, or
        // starts the next screen with an empty list; such intents are dropped and tapping goes on.
        await(() -> {
            screen.findViewById(entry).performClick();
            opened[0] = shadowOf(screen).getNextStartedActivity();
            Object list = opened[0] == null ? null : opened[0].getSerializableExtra(extra);
            return list instanceof java.util.List && !((java.util.List<?>) list).isEmpty();
        });
        // The returned intent carries a non-empty list under the given extra key.
        return opened[0];
    }

    /**
     * Router detail, then its configuration, then static routes, then the editor, each opened with
     * a non-empty "portData" port list.
     */
    @Test
    public void staticRouteIsAddedFromTheRoutersConfigAndAMalformedGatewayRefused() throws Exception {
        RouterDetailActivity detail = openRouterDetail();
        RouterConfigActivity config = open(RouterConfigActivity.class, tapUntilOpened(detail, R.id.tv_menu, "portData"));
        config.findViewById(R.id.layout_static_route).performClick();
        StaticRouteActivity routes = next(config, StaticRouteActivity.class);
        // The editor opens from the list's header button, tapped until its intent carries the
        // ports.
        StaticRouteEditActivity editor = open(StaticRouteEditActivity.class, tapUntilOpened(routes, R.id.task_header_edit, "portData"));
        ((TextView) editor.findViewById(R.id.edit_target)).setText("10.8.0.0");
        ((TextView) editor.findViewById(R.id.edit_mask)).setText("255.255.0.0");
        ((TextView) editor.findViewById(R.id.edit_gate)).setText("192.168.1.999");
        // An octet of 999 is out of range, so the save is refused with the gate_hint toast.
        editor.findViewById(R.id.task_header_edit).performClick();
        await(() -> editor.getString(R.string.gate_hint).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Refused means nothing was stored: the cloud's route list is still empty.
        assertEquals(0, cloud.getGateway(PROJECT).getAsJsonArray("route_config").size());

        ((TextView) editor.findViewById(R.id.edit_gate)).setText("192.168.1.254");
        // Waits just over a second so that the second tap is not swallowed.
        long tapGuard = System.currentTimeMillis() + 1100; // the apply button takes one tap a second
        await(() -> System.currentTimeMillis() >= tapGuard);
        editor.findViewById(R.id.task_header_edit).performClick();
        // The route is stored with next_jump as typed and out_addr WAN1, the first port
        // registered, though the test never picks an interface.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("route_config").size() == 1);
        JsonObject route = cloud.getGateway(PROJECT).getAsJsonArray("route_config").get(0).getAsJsonObject();
        assertEquals("192.168.1.254", route.get("next_jump").getAsString());
        assertEquals("WAN1", route.get("out_addr").getAsString());
    }

    @Test
    public void aRouteOfPriority255OpensWithoutTheApplyButton() throws Exception {
        // A route of priority 255 with creator 1, seeded before the router screens read the
        // routes.
        cloud.addGatewayEntry(SN, "route_config", json("name", "uplink", "dest_wan_seg", "10.9.0.0", "mask", "255.255.0.0",
                "next_jump", "192.168.1.254", "out_addr", "WAN1", "creator", 1, "priority", 255));
        RouterDetailActivity detail = openRouterDetail();
        RouterConfigActivity config = open(RouterConfigActivity.class, tapUntilOpened(detail, R.id.tv_menu, "portData"));
        config.findViewById(R.id.layout_static_route).performClick();
        StaticRouteActivity routes = next(config, StaticRouteActivity.class);
        RecyclerView list = routes.findViewById(R.id.list_route);
        await(() -> list.getChildCount() == 1);
        // Same retry as tapUntilOpened, but on the list's row: the tap is repeated until the
        // editor's intent carries a non-empty port list.
        Intent[] opened = new Intent[1];
        await(() -> {
            list.getChildAt(0).performClick();
            opened[0] = shadowOf(routes).getNextStartedActivity();
            return opened[0] != null && !((List<?>) opened[0].getSerializableExtra("portData")).isEmpty();
        });
        StaticRouteEditActivity editor = open(StaticRouteEditActivity.class, opened[0]);
        // GONE, not merely disabled: the editor offers no apply button for this route.
        assertEquals(View.GONE, editor.findViewById(R.id.task_header_edit).getVisibility());
    }

    @Test
    public void staticRouteEditorOpensWithApplyOffWhenTheGatewayListsNoInterface() throws Exception {
        // The same serial registered again with an empty port list.
        cloud.addGateway(PROJECT, SN, new ArrayList<>(), new JsonArray(), "192.168.1.1", "255.255.255.0");
        // Opened with an empty intent, without going through the router screens first.
        StaticRouteActivity routes = open(StaticRouteActivity.class, new Intent());
        routes.findViewById(R.id.task_header_edit).performClick();
        StaticRouteEditActivity editor = next(routes, StaticRouteEditActivity.class);
        // With no interface listed, the editor opens with its apply button disabled.
        assertFalse(editor.findViewById(R.id.task_header_edit).isEnabled());
    }

    @Test
    public void routerDetailShowsTheDhcpStatusOfItsServers() throws Exception {
        // An enabled server with 97 addresses left, as the status list reads it.
        JsonObject server = new JsonObject();
        server.addProperty("name", "LAN1");
        server.addProperty("ip", "192.168.1.1");
        server.addProperty("startIp", "192.168.1.100");
        server.addProperty("endIp", "192.168.1.200");
        server.addProperty("dhcpSrv", 1);
        server.addProperty("leftAdd", 97);
        cloud.addGatewayEntry(SN, "dhcp", server);
        // DhcpStatusActivity opens from the router detail's DHCP status entry, once its
        // "dhcp_info" list is non-empty.
        DhcpStatusActivity status = open(DhcpStatusActivity.class, tapUntilOpened(openRouterDetail(), R.id.layout_dhcp_status, "dhcp_info"));
        RecyclerView rows = status.findViewById(R.id.dhcpStatusList);
        await(() -> rows.getChildCount() == 1);
        // The range reads start and end joined by a hyphen, and the count shows as its plain
        // number.
        assertEquals("192.168.1.100-192.168.1.200", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_dhcp_server)).getText().toString());
        assertEquals("97", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_left_addr)).getText().toString());
    }

    /**
     * Takes alternating keys and values; an odd count throws out of bounds, a non-String key
     * throws a cast error, and a repeated key keeps the last value.
     */
    private static JsonObject json(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            // toJsonTree turns numbers, strings and JsonArrays into elements, so nested arrays
            // such as "lan" can be passed directly.
            o.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /**
     * The gateway's first PoE entry; this fails if the cloud holds none.
     */
    private static JsonObject poeOf(JsonObject gateway) {
        return gateway.getAsJsonArray("poe").get(0).getAsJsonObject();
    }

    /**
     * One PoE entry, LAN1, enabled at 3.5 W.
     */
    @Test
    public void poePortIsSwitchedOffAfterConfirmingAndRebooted() throws Exception {
        cloud.addGatewayEntry(SN, "poe", json("port_name", "LAN1", "enable", 1, "power", 3.5));
        GateWayActivity gateway = openGateway();
        ActivityGatewayBinding screen = (ActivityGatewayBinding) field(gateway, "binding");
        RecyclerView ports = screen.recyclerPorts;
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ports.getAdapter();
        // Position 1 is LAN1, the second of WAN1, LAN1 and LAN3; clicking it opens the PoE
        // settings with the switch on.
        adapter.getOnItemClickListener().onItemClick(adapter, ports, 1);
        assertEquals(View.VISIBLE, screen.llPoeSet.getVisibility());
        assertTrue(screen.toggleDhcp.isChecked());

        // Turning the switch off asks first; the dialog's second button confirms, and the cloud
        // then stores enable 2.
        screen.toggleDhcp.performClick(); // off: asked first
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        await(() -> num(poeOf(cloud.getGateway(PROJECT)), "enable") == 2);

        // The restart also asks first; once confirmed, the cloud's reboot count for the port
        // reaches 1.
        screen.tvPoeRestart.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        await(() -> num(poeOf(cloud.getGateway(PROJECT)), "reboots") == 1);
    }

    /**
     * A missing key reads as 0, so "reboots" reads 0 before any restart.
     */
    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    /**
     * The model range for G3V2.0, the device's mode, is 2 to 100; VLAN 200 is refused with that
     * range and 30 is accepted, then the whole map is saved.
     */
    @Test
    public void newVlanIsAddedWithinTheModelsRangeAndTheMapSaved() throws Exception {
        JsonArray ports = new JsonArray();
        ports.add(json("status", 1, "lan_id", 1));
        // One VLAN map entry, the default VLAN 1, with LAN 1 enabled.
        cloud.addGatewayEntry(SN, "vlanmap", json("vlan", 1, "name", "default", "type", 1, "vlan_ports", ports));
        cloud.addVlanRange(json("id", 1, "dev_type", "router", "model_renrorex", "G3V2.0", "model_tenda", "", "min_vlan", 2, "max_vlan", 100));
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvVlan.performClick();
        NewVlanActivity vlans = next(gateway, NewVlanActivity.class);
        HomeLayoutBinding map = (HomeLayoutBinding) field(vlans, "binding$delegate");
        // Both the map's single row and a non-empty deviceSn are waited for before anything is
        // added.
        await(() -> map.recyclerVlanName.getAdapter().getItemCount() == 1 && !"".equals(field(vlans, "deviceSn")));
        assertEquals("default", ((com.renrorex.ims.network.bean.NewVlanBean) ((BaseQuickAdapter<?, ?>) map.recyclerVlanName.getAdapter()).getItem(0)).getName());

        map.btnAddVlan.performClick();
        NewEditVlanActivity editor = next(vlans, NewEditVlanActivity.class);
        LabelEditFormBinding form = (LabelEditFormBinding) field(editor, "binding$delegate");
        form.input4.setText("office");
        form.input1.setText("200");
        form.input2.setText("192.168.30.1");
        form.input3.setText("255.255.255.0");
        // The range must have arrived before the confirm tap, or the check would run against other
        // bounds.
        await(() -> (int) field(editor, "maxVlan") == 100);
        form.confirmButton.performClick();
        // The error reads invalid_vlan_id filled with 2 and 100, and the idle below shows nothing
        // reached the cloud.
        assertEquals(editor.getString(R.string.invalid_vlan_id, 2, 100), ((TextView) field(form.input1, "errorView")).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cloud.getGateway(PROJECT).getAsJsonArray("vlan").size());

        form.input1.setText("30");
        form.confirmButton.performClick();
        // With 30, inside 2 to 100, the VLAN is stored with the typed name and id.
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("vlan").size() == 1);
        JsonObject vlan = cloud.getGateway(PROJECT).getAsJsonArray("vlan").get(0).getAsJsonObject();
        assertEquals("office", vlan.get("name").getAsString());
        assertEquals(30, vlan.get("vlan").getAsInt());

        map.btnSave.performClick(); // the map goes back whole, as the screen holds it (its ports' portEnable too)
        // Passing means the saved map's first port now carries portEnable, and the entry keeps its
        // name "default".
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("vlanmap").get(0).getAsJsonObject()
                .getAsJsonArray("vlan_ports").get(0).getAsJsonObject().has("portEnable"));
        assertEquals("default", cloud.getGateway(PROJECT).getAsJsonArray("vlanmap").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** The new-model VLAN editor's inputs say what each takes; port mapping's add entry says it adds one. */
    @Test
    public void theVlanEditorsInputsAndPortMappingsAddEntryReadWhatTheyAre() throws Exception {
        // One map entry with LAN 3, so the new-model VLAN screen opens from the gateway.
        JsonArray ports = new JsonArray();
        ports.add(json("status", 1, "lan_id", 3));
        cloud.addGatewayEntry(SN, "vlanmap", json("vlan", 1, "name", "lan", "type", 1, "vlan_ports", ports));
        GateWayActivity gateway = openGateway();
        ActivityGatewayBinding screen = (ActivityGatewayBinding) field(gateway, "binding");
        screen.tvVlan.performClick();
        NewVlanActivity vlans = next(gateway, NewVlanActivity.class);
        // The add button is tapped only once deviceSn has been read.
        await(() -> !"".equals(field(vlans, "deviceSn")));
        ((HomeLayoutBinding) field(vlans, "binding$delegate")).btnAddVlan.performClick();
        LabelEditFormBinding form = (LabelEditFormBinding) field(next(vlans, NewEditVlanActivity.class), "binding$delegate");
        List<String> labels = new ArrayList<>();
        for (com.renrorex.ims.widget.LabelEditText input : Arrays.asList(form.input1, form.input2, form.input3, form.input4)) {
            labels.add(((TextView) input.findViewById(R.id.tv_label)).getText().toString());
        }
        // The four inputs' labels, in order: ID, address, mask, name.
        assertEquals(Arrays.asList("VLAN ID", "IP address", "Subnet mask", "VLAN name"), labels);

        screen.tvPortMapping.performClick();
        PortMappingActivity mappings = next(gateway, PortMappingActivity.class);
        ContentPanelBinding list = (ContentPanelBinding) field(mappings, "binding$delegate");
        await(() -> list.topLayout.isEnabled());
        // The add entry shows the add_port_mapping text and opens the editor.
        assertTrue(CloudSignIn.shows(list.topLayout, mappings.getString(R.string.add_port_mapping)));
        list.topLayout.performClick();
        next(mappings, EditPortMappingActivity.class);
    }

    /**
     * VLAN 20 has no server yet, so the editor offers it as the one free VLAN; the saved server
     * carries VLAN 20, the typed start and a tenancy of 30 that the test never entered.
     */
    @Test
    public void dhcpServerIsAddedOnAFreeVlan() throws Exception {
        JsonArray lan = new JsonArray();
        lan.add(1);
        cloud.addGatewayEntry(SN, "vlan", json("name", "guests", "vlan", 20, "ip", "192.168.20.1", "mask", "255.255.255.0", "status", 1, "lan", lan));
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvDhcp.performClick();
        DhcpConfigActivity dhcp = next(gateway, DhcpConfigActivity.class);
        // the list's answer names the gateway the new server is added to
        await(() -> field(dhcp, "sn") != null);
        dhcp.findViewById(R.id.llAdd).performClick();
        DhcpEditActivity editor = next(dhcp, DhcpEditActivity.class);
        // Both the free VLAN list (one entry) and the VLAN configuration must be loaded before the
        // picker is opened.
        await(() -> ((List<?>) field(editor, "freeVlans")).size() == 1 && field(editor, "vlanConfig") != null);
        editor.findViewById(R.id.ll_vlan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The single choice in the picker is VLAN 20; waiting for it to vanish confirms the picker
        // closed.
        editor.getWindow().getDecorView().findViewById(R.id.itemContainer).performClick();
        await(() -> editor.getWindow().getDecorView().findViewById(R.id.itemContainer) == null); // the choice closes
        assertEquals("guests", ((TextView) editor.findViewById(R.id.tv_vlan_name)).getText().toString());
        ((com.renrorex.ims.widget.LabelEditText) editor.findViewById(R.id.edit_ip_start)).setText("192.168.20.100");
        ((com.renrorex.ims.widget.LabelEditText) editor.findViewById(R.id.edit_ip_end)).setText("192.168.20.200");
        ((com.renrorex.ims.widget.LabelEditText) editor.findViewById(R.id.edit_dns1)).setText("192.168.20.1");
        // Saving asks for confirmation through btn_yes, found in the window once it appears.
        editor.findViewById(R.id.btn_save).performClick();
        await(() -> editor.getWindow().getDecorView().findViewById(R.id.btn_yes) != null);
        editor.getWindow().getDecorView().findViewById(R.id.btn_yes).performClick();
        await(() -> cloud.getGateway(PROJECT).getAsJsonArray("dhcp").size() == 1);
        JsonObject server = cloud.getGateway(PROJECT).getAsJsonArray("dhcp").get(0).getAsJsonObject();
        assertEquals(20, server.get("vlan").getAsInt());
        assertEquals("192.168.20.100", server.get("startIp").getAsString());
        assertEquals(30, server.get("tenancy").getAsInt());
    }

    /**
     * Two servers: LAN1's and VLAN 30's on LAN3. The second one's end address is edited; 256 is
     * refused with dhcp_error_ip_end, then 150 is saved.
     */
    @Test
    public void dhcpServerIsEditedAndAMalformedEndAddressRefused() throws Exception {
        JsonArray lan = new JsonArray();
        lan.add(1);
        cloud.addGatewayEntry(SN, "dhcp", json("name", "LAN1", "vlan", 1, "gate", "192.168.1.1", "mask", "255.255.255.0", "startIp", "192.168.1.100",
                "endIp", "192.168.1.200", "dns1", "192.168.1.1", "dhcpSrv", 1, "type", 0, "tenancy", 60, "lan", lan));
        // a VLAN's server on LAN3 beside LAN1's
        JsonArray lan3 = new JsonArray();
        lan3.add(3);
        cloud.addGatewayEntry(SN, "dhcp", json("name", "office", "vlan", 30, "gate", "192.168.30.1", "mask", "255.255.255.0", "startIp", "192.168.30.100",
                "endIp", "192.168.30.200", "dns1", "192.168.30.1", "dhcpSrv", 1, "type", 0, "tenancy", 60, "lan", lan3));
        GateWayActivity gateway = openGateway();
        ((ActivityGatewayBinding) field(gateway, "binding")).tvDhcp.performClick();
        DhcpConfigActivity dhcp = next(gateway, DhcpConfigActivity.class);
        await(() -> ((RecyclerView) dhcp.findViewById(R.id.dhcpConfigList)).getAdapter() instanceof BaseQuickAdapter
                && ((RecyclerView) dhcp.findViewById(R.id.dhcpConfigList)).getAdapter().getItemCount() == 2);
        // Row 1 is VLAN 30's server; row() scrolls it into view before its address area is tapped.
        row(dhcp.findViewById(R.id.dhcpConfigList), 1).findViewById(R.id.ll_address).performClick();
        DhcpEditActivity editor = next(dhcp, DhcpEditActivity.class);
        com.renrorex.ims.widget.LabelEditText end = editor.findViewById(R.id.edit_ip_end);
        assertEquals("192.168.30.200", end.getText());
        end.setText("192.168.30.256");
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(editor.getString(R.string.dhcp_error_ip_end), ((TextView) field(end, "errorView")).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After a refused save and an idle, no confirmation is on screen.
        assertTrue(editor.getWindow().getDecorView().findViewById(R.id.btn_yes) == null);

        end.setText("192.168.30.150");
        editor.findViewById(R.id.btn_save).performClick();
        await(() -> editor.getWindow().getDecorView().findViewById(R.id.btn_yes) != null);
        editor.getWindow().getDecorView().findViewById(R.id.btn_yes).performClick();
        // The new end address reaches the second server.
        await(() -> "192.168.30.150".equals(cloud.getGateway(PROJECT).getAsJsonArray("dhcp").get(1).getAsJsonObject().get("endIp").getAsString()));
        // Its tenancy of 60 is kept, and the first server's end address is unchanged.
        assertEquals(60, cloud.getGateway(PROJECT).getAsJsonArray("dhcp").get(1).getAsJsonObject().get("tenancy").getAsInt());
        assertEquals("192.168.1.200", cloud.getGateway(PROJECT).getAsJsonArray("dhcp").get(0).getAsJsonObject().get("endIp").getAsString());
    }
}
