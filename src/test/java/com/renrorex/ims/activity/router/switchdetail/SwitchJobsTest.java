package com.renrorex.ims.activity.router.switchdetail;

import static com.renrorex.ims.CloudSignIn.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.loopprevention.LoopPreventionActivity;
import com.renrorex.ims.activity.router.loopprevention.edittrustport.EditTrustPortActivity;
import com.renrorex.ims.activity.router.portconfig.NegotiateRateActivity;
import com.renrorex.ims.activity.router.portconfig.PortConfigActivity;
import com.renrorex.ims.activity.router.switchconfig.PortListActivity;
import com.renrorex.ims.activity.router.switchconfig.SwitchConfigActivity;
import com.renrorex.ims.activity.router.switchconfig.vlan.CreateOrEditVlanActivity;
import com.renrorex.ims.activity.router.switchconfig.vlan.CreateVlanIdActivity;
import com.renrorex.ims.activity.router.switchconfig.vlan.PVIDChoiceActivity;
import com.renrorex.ims.activity.router.switchconfig.vlan.VlanAdvanceSetting;
import com.renrorex.ims.activity.router.switchconfig.vlan.EditVlanIdActivity;
import com.renrorex.ims.activity.router.switchdetail.devpsw.DevPswActivity;
import com.renrorex.ims.activity.router.switchdetail.port.PortConfigNewActivity;
import com.renrorex.ims.activity.router.switchdetail.port.SpeedModeActivity;
import com.renrorex.ims.activity.router.switchdetail.vlan.ManageVlanIdActivity;
import com.renrorex.ims.activity.router.switchdetail.vlan.VlanSetActivity;
import com.renrorex.ims.widget.LabelEditText;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.bean.router.RouterInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.PrefsStore;
import server.CloudStandIn;

/** Switch management: the switch home and the screens it opens, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SwitchJobsTest {
    /**
     * The account both signs in and owns the maintain-list entry that openSwitch adds, so the
     * token and the device list belong to the same user.
     */
    private static final String ACCOUNT = "owner@example.test";
    /**
     * Replaced for every test; assertions read its stored switch JSON through getSwitch to see
     * what the app sent.
     */
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudSignIn.start();
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
        // Seeds SW01 as "Core", model "S24", with 8 ports. The 8 is what openSwitch waits to see
        // in the port count, and it is also the size of the trusted-port list once private router
        // prevention is turned on.
        cloud.addSwitch("SW01", "Core", "S24", 8);
        // freshTaps runs at both ends of each test, so whatever it resets is not carried from one
        // test into the next.
        CloudSignIn.freshTaps();
    }

    @After
    public void stopCloud() throws Exception {
        cloud.stop();
        CloudSignIn.freshTaps();
    }

    /**
     * Opens the switch home as the project's device list does: with the idle online switch's entry of the
     * maintain list, which the home also polls for its busy state.
     */
    private SwitchDetailActivity openSwitch() {
        // Status 1 is what the home shows as online; switchHomeShowsTheSwitchAndTurnsItsLightOn
        // asserts the p14_online text from this entry.
        com.google.gson.JsonObject entry = com.google.gson.JsonParser.parseString(
                "{\"sn\":\"SW01\",\"devName\":\"Core\",\"devType\":\"switch\",\"status\":1}").getAsJsonObject();
        cloud.addDevice(ACCOUNT, entry);
        MaintainListResp.MaintainBean bean = new com.google.gson.Gson().fromJson(entry, MaintainListResp.MaintainBean.class);
        Intent intent = new Intent().putExtra("info", bean);
        // setup() takes the activity through create, start and resume, so it has already sent its
        // first requests when it is returned.
        SwitchDetailActivity activity = Robolectric.buildActivity(SwitchDetailActivity.class, intent).setup().get();
        TextView ports = activity.findViewById(R.id.switch_ports);
        CloudSignIn.await(() -> ports.getText().toString().equals(activity.getString(R.string.p14_ports, 8)));
        // the maintain list, asked with the switch's details, is polled each second
        long polled = System.currentTimeMillis() + 1500;
        CloudSignIn.await(() -> System.currentTimeMillis() >= polled);
        return activity;
    }

    @Test
    public void switchHomeShowsTheSwitchAndTurnsItsLightOn() {
        SwitchDetailActivity activity = openSwitch();
        assertEquals("S24", ((TextView) activity.findViewById(R.id.switch_model)).getText().toString());
        assertEquals(activity.getString(R.string.p14_online), ((TextView) activity.findViewById(R.id.switch_status)).getText().toString());
        // These four entries are checked as enabled on an idle online switch, which the status 1
        // entry provides.
        for (int entry : new int[]{R.id.switch_settings, R.id.switch_vlan, R.id.switch_port_rate, R.id.switch_light}) {
            assertTrue(activity.findViewById(entry).isEnabled());
        }
        CheckBox light = activity.findViewById(R.id.switch_light);
        light.performClick();
        // has() is checked first because the stored switch lacks "light" until the app writes it,
        // and Gson's get returns null for a missing member, which getAsInt cannot handle.
        CloudSignIn.await(() -> cloud.getSwitch("SW01").has("light") && cloud.getSwitch("SW01").get("light").getAsInt() == 1);
    }

    @Test
    public void poeIsRebootedOnAllPorts() {
        SwitchDetailActivity activity = openSwitch();
        TextView reboot = activity.findViewById(R.id.switch_poe_reboot);
        reboot.performClick();
        // While a reboot is running, the button shows the rebooting text and, as the next
        // assertion checks, is disabled.
        CloudSignIn.await(() -> activity.getString(R.string.p14_poe_rebooting).contentEquals(reboot.getText()));
        assertEquals(false, reboot.isEnabled());
        assertEquals(1, cloud.getSwitch("SW01").get("poeReboots").getAsInt());
        // the switch reports the reboot done three seconds later
        CloudSignIn.await(() -> activity.getString(R.string.device_poe_all_reset).contentEquals(reboot.getText()));
    }

    @Test
    public void loopDetectionIsTurnedOnForTheSwitch() {
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_loop).performClick();
        LoopPreventionActivity loop = follow(home, LoopPreventionActivity.class);
        RecyclerView list = loop.findViewById(R.id.loop_list);
        // The loop page lists the one seeded switch, and its row carries the name "Core" given in
        // addSwitch.
        CloudSignIn.await(() -> list.getChildCount() == 1);
        assertEquals("Core", ((TextView) list.getChildAt(0).findViewById(R.id.loop_item_name)).getText().toString());
        CheckBox box = list.getChildAt(0).findViewById(R.id.loop_item_switch);
        box.performClick();
        CloudSignIn.await(() -> cloud.getSwitch("SW01").get("loop").getAsInt() == 1);
        // the page reloads what the cloud then holds
        CloudSignIn.await(() -> ((CheckBox) list.getChildAt(0).findViewById(R.id.loop_item_switch)).isChecked());
    }

    @Test
    public void switchSettingsTurnTheDhcpServerOn() {
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_settings).performClick();
        SwitchConfigActivity settings = follow(home, SwitchConfigActivity.class);
        TextView vlanIds = settings.findViewById(R.id.tv_create_vlan_id);
        CloudSignIn.await(() -> vlanIds.getText().length() > 0);
        // A fresh switch holds a single VLAN, id 1. The VLAN tests build on this: adding "30-31"
        // gives 3 VLANs, and adding "10,20-22" gives 5.
        assertEquals("1", vlanIds.getText().toString());
        settings.findViewById(R.id.btn_dhcp_service).performClick();
        CloudSignIn.await(() -> cloud.getSwitch("SW01").has("dhcp_server") && cloud.getSwitch("SW01").get("dhcp_server").getAsInt() == 2);
        assertEquals(1, cloud.getSwitch("SW01").get("dhcp_relay").getAsInt());
    }

    @Test
    public void portGroupIsSetTo2500Mbps() {
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_port_rate).performClick();
        SpeedModeActivity speed = follow(home, SpeedModeActivity.class);
        RecyclerView groups = speed.findViewById(R.id.recycler_list);
        // The first rate group starts at "1G". The click opens a choice sheet, and the looper is
        // idled so that sheet is laid out before it is searched.
        assertEquals("1G", ((TextView) groups.getChildAt(0).findViewById(R.id.rate_mode)).getText().toString());
        groups.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the choice sheet (DialogPlus) lies over the screen, in its window
        RecyclerView modes = otherList(speed.getWindow().getDecorView(), groups);
        modes.getChildAt(1).findViewById(R.id.checkBox).performClick();
        speed.findViewById(R.id.confirm_button).performClick();
        CloudSignIn.await(() -> "2.5G".equals(cloud.getSwitch("SW01").getAsJsonArray("rateGroups").get(0).getAsJsonObject()
                .get("curr_rate_mode").getAsString()));
    }

    @Test
    public void portFromAPortAlarmIsRenamedAndItsPoeTurnedOff() {
        // as the message centre opens it for a port alarm (NewMessageActivity, notice title 8)
        Intent intent = new Intent().putExtra("keySn", "SW01").putExtra("keyPort", "3").putExtra("fromDetail", false);
        // Built directly with the extras the message centre passes: keySn and keyPort name the
        // switch and port, and fromDetail is false.
        PortConfigNewActivity port = Robolectric.buildActivity(PortConfigNewActivity.class, intent).setup().get();
        TextView name = port.findViewById(R.id.text_port_name);
        CloudSignIn.await(() -> "Port3".equals(name.getText().toString()));
        port.findViewById(R.id.ll_name).performClick();
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.et_input)).setText("Camera");
        input.findViewById(R.id.btn_dialog_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        // The PoE button and Save are clicked one after the other. The idle that follows lets the
        // save's confirmation dialog show, and its second_button sends the change.
        port.findViewById(R.id.btn_poe).performClick();
        port.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        // portCfg is absent until the first port save, so it is checked before port 3's name is
        // read.
        CloudSignIn.await(() -> cloud.getSwitch("SW01").has("portCfg")
                && "Camera".equals(cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("3").get("name").getAsString()));
        assertEquals(3, cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("3").get("poe_status").getAsInt());
        assertEquals(1, cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("3").get("status").getAsInt());
    }

    @Test
    public void portWhoseTopSpeedIsInGigabitsTakesARateLimitInMbps() {
        // The port's top speed entry is 10G, yet its output limit of 100 is read and shown as
        // "100Mbps".
        cloud.setPortField("SW01", "3", "speed_str", "0_1000M/FDX,0_10G/FDX");
        cloud.setPortField("SW01", "3", "output_rate_limit", "100");
        Intent intent = new Intent().putExtra("keySn", "SW01").putExtra("keyPort", "3").putExtra("fromDetail", false);
        PortConfigNewActivity port = Robolectric.buildActivity(PortConfigNewActivity.class, intent).setup().get();
        TextView limit = port.findViewById(R.id.tv_export_speed);
        CloudSignIn.await(() -> "100Mbps".equals(limit.getText().toString()));
        CloudSignIn.tap(port.findViewById(R.id.ll_export_speed));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) input.findViewById(R.id.input_text)).setText("5000");
        input.findViewById(R.id.second_button).performClick();
        assertEquals("5000Mbps", limit.getText().toString());
    }

    @Test
    public void routerPortIsSetToARatePickedWithoutDuplex() {
        // as the router's detail opens it for the port picked in its port row (RouterDetailActivity)
        RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo info = new com.google.gson.Gson().fromJson(
                "{\"port\":\"3\",\"name\":\"Port3\",\"status\":1,\"link_status\":\"auto\",\"speed_str\":\"0_1000M/FDX,0_2500M/auto\"}",
                RouterInfoBean.ManageConfig.SwitchConfig.NewInterFaceInfo.class);
        Intent intent = new Intent().putExtra("keySn", "SW01").putExtra("keyDevIsOnline", true).putExtra("portData", info)
                .putExtra("deviceSupportList", new RouterInfoBean.ManageConfig.SupportList());
        PortConfigActivity port = CloudSignIn.open(PortConfigActivity.class, intent);
        TextView rate = port.findViewById(R.id.tv_negotiate_rate);
        CloudSignIn.tap(rate);
        Intent pick = shadowOf(port).getNextStartedActivity();
        NegotiateRateActivity rates = CloudSignIn.open(NegotiateRateActivity.class, pick);
        RecyclerView rows = rates.findViewById(R.id.rv);
        // The rate picker's row 2 holds the raw "0_2500M/auto" entry.
        assertEquals("0_2500M/auto", ((TextView) rows.getChildAt(2).findViewById(R.id.row_select_name)).getText().toString());
        rows.getChildAt(2).findViewById(R.id.row_select_name).performClick();
        // The two activities were built separately, so the picker's result is passed back by hand
        // through receiveResult.
        shadowOf(port).receiveResult(pick, shadowOf(rates).getResultCode(), shadowOf(rates).getResultIntent());
        // The port page drops the "0_" prefix: "0_2500M/auto" shows as "2500M/auto", and that text
        // is what tv_menu then saves as link_status.
        assertEquals("2500M/auto", rate.getText().toString());
        CloudSignIn.tap(port.findViewById(R.id.tv_menu));
        CloudSignIn.await(() -> cloud.getSwitch("SW01").has("portCfg")
                && "2500M/auto".equals(cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("3").get("link_status").getAsString()));
    }

    /**
     * Walks the view tree depth first and returns the first RecyclerView, in child order, that is
     * not `not`; it returns null if none exists. Passing null as `not` accepts any RecyclerView. A
     * view equal to `not` is not returned, but its children are still searched.
     */
    private static RecyclerView otherList(View view, RecyclerView not) {
        if (view instanceof RecyclerView && view != not) {
            return (RecyclerView) view;
        }
        // The instanceof test in the loop condition means a leaf view gets no iterations.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = otherList(((android.view.ViewGroup) view).getChildAt(i), not);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void trustedPortIsChosenForPrivateRouterPrevention() {
        // as the project's overview opens it (ClientChartFragment, "prevent private routers")
        Intent intent = new Intent().putExtra(LoopPreventionActivity.PAGE_TYPE_KEY, LoopPreventionActivity.PageType.PRIVATE_CONFIG);
        LoopPreventionActivity page = Robolectric.buildActivity(LoopPreventionActivity.class, intent).setup().get();
        RecyclerView switches = page.findViewById(R.id.loop_list);
        CloudSignIn.await(() -> switches.getChildCount() == 1);
        switches.getChildAt(0).performClick();
        EditTrustPortActivity trust = follow(page, EditTrustPortActivity.class);
        // The trust page is searched for its first RecyclerView, with nothing excluded.
        RecyclerView ports = otherList(trust.getWindow().getDecorView(), null);
        CloudSignIn.await(() -> ports.getChildCount() > 0);
        for (int i = 0; i < ports.getChildCount(); i++) {
            TextView label = ports.getChildAt(i).findViewById(R.id.port_label);
            // The port is picked by its label, not by row index, so the test does not depend on
            // row order.
            if ("2".contentEquals(label.getText())) {
                ports.getChildAt(i).performClick();
                break;
            }
        }
        trust.findViewById(R.id.btn_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is found in the trust page's own window, not through ShadowDialog.
        trust.getWindow().getDecorView().findViewById(R.id.second_button).performClick();
        CloudSignIn.await(() -> cloud.getSwitch("SW01").get("routerSwitch").getAsInt() == 1);
        // JsonArray.toString gives compact JSON, so the trusted list must be exactly port "2" and
        // nothing else.
        assertEquals("[\"2\"]", cloud.getSwitch("SW01").get("ntrustPort").toString());
    }

    @Test
    public void privateRouterPreventionIsTurnedOnAndAPortTakenOffItsList() {
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_settings).performClick();
        SwitchConfigActivity settings = follow(home, SwitchConfigActivity.class);
        TextView trusted = settings.findViewById(R.id.tv_port_choice);
        // The VLAN id text is looked up again inside the wait, and null is checked before its text
        // is read.
        CloudSignIn.await(() -> settings.findViewById(R.id.tv_create_vlan_id) != null
                && ((TextView) settings.findViewById(R.id.tv_create_vlan_id)).getText().length() > 0);
        settings.findViewById(R.id.btn_router).performClick();
        // turning it on trusts every port, and the page shows them once reloaded
        CloudSignIn.await(() -> cloud.getSwitch("SW01").get("ntrustPort").getAsJsonArray().size() == 8 && trusted.getText().length() > 0);
        trusted.performClick();
        PortListActivity ports = follow(settings, PortListActivity.class);
        RecyclerView rows = ports.findViewById(R.id.first_recycler_view);
        // Unticking the first row removes port "1" from the trusted list, taking it from 8 ports
        // to 7. Prevention itself stays on, with routerSwitch at 1.
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        ports.findViewById(R.id.tv_menu).performClick();
        CloudSignIn.await(() -> cloud.getSwitch("SW01").get("ntrustPort").getAsJsonArray().size() == 7);
        assertEquals(false, cloud.getSwitch("SW01").get("ntrustPort").getAsJsonArray().contains(new com.google.gson.JsonPrimitive("1")));
        assertEquals(1, cloud.getSwitch("SW01").get("routerSwitch").getAsInt());
    }

    @Test
    public void vlanIdsAreAddedFromTheSwitchSettings() {
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_settings).performClick();
        SwitchConfigActivity settings = follow(home, SwitchConfigActivity.class);
        TextView vlanIds = settings.findViewById(R.id.tv_create_vlan_id);
        CloudSignIn.await(() -> vlanIds.getText().length() > 0);
        vlanIds.performClick();
        EditVlanIdActivity list = follow(settings, EditVlanIdActivity.class);
        list.findViewById(R.id.add).performClick();
        CreateVlanIdActivity create = follow(list, CreateVlanIdActivity.class);
        EditText ids = create.findViewById(R.id.et_vlan_id);
        View finish = create.findViewById(R.id.tv_menu);
        // An id of "0" leaves Finish disabled, while the range "30-31" enables it. Adding 30 and
        // 31 to the existing VLAN 1 gives 3 VLANs.
        ids.setText("0");
        assertEquals(false, finish.isEnabled());
        ids.setText("30-31");
        assertEquals(true, finish.isEnabled());
        finish.performClick();
        // The test waits for the create page to start finishing, which happens once the save has
        // come back.
        CloudSignIn.await(create::isFinishing);
        assertEquals(3, cloud.getSwitch("SW01").getAsJsonArray("vlans").size());
    }

    @Test
    public void vlanIdIsDeletedFromTheSwitchSettingsAndTheSavingTipCloses() {
        // VLAN 30 is added before the home opens, so the settings page loads two VLAN ids, 1 and
        // 30.
        cloud.addVlan("SW01", 30);
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_settings).performClick();
        SwitchConfigActivity settings = follow(home, SwitchConfigActivity.class);
        TextView vlanIds = settings.findViewById(R.id.tv_create_vlan_id);
        CloudSignIn.await(() -> vlanIds.getText().length() > 0);
        // the switch holds one id more than the settings hand on, so the list shows three once its own load
        // has landed, and that load's answer can't come after the delete's
        cloud.addVlan("SW01", 40);
        vlanIds.performClick();
        EditVlanIdActivity list = follow(settings, EditVlanIdActivity.class);
        RecyclerView rows = list.findViewById(R.id.slide_recycler_view);
        // Both counts are required: the adapter holding 3 items, and 3 laid-out rows, so that
        // getChildAt(1) points at a real row.
        CloudSignIn.await(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() == 3);
        rows.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        CloudSignIn.await(() -> cloud.getSwitch("SW01").getAsJsonArray("vlans").size() == 2 && rows.getAdapter().getItemCount() == 2);
        // After the delete, the latest dialog, the saving tip, must no longer be showing.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void portPvidIsSetInTheAdvancedVlanSettings() {
        // VLAN 20 is added so the PVID choice offers a second id after VLAN 1.
        cloud.addVlan("SW01", 20);
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_settings).performClick();
        SwitchConfigActivity settings = follow(home, SwitchConfigActivity.class);
        TextView vlanIds = settings.findViewById(R.id.tv_create_vlan_id);
        CloudSignIn.await(() -> vlanIds.getText().length() > 0);
        settings.findViewById(R.id.tv_vlan_advance_set).performClick();
        VlanAdvanceSetting ports = follow(settings, VlanAdvanceSetting.class);
        RecyclerView rows = ports.findViewById(R.id.rv);
        CloudSignIn.await(() -> rows.getChildCount() > 0);
        // The first row on the advanced page is port 1; its reset opens the VLAN edit page.
        rows.getChildAt(0).findViewById(R.id.tvReset).performClick();
        CreateOrEditVlanActivity edit = follow(ports, CreateOrEditVlanActivity.class);
        edit.findViewById(R.id.tv_pvid).performClick();
        Intent choice = shadowOf(edit).getNextStartedActivity();
        // The choice page is built from the intent the edit page started. Row 1 is picked, and the
        // result is handed back by hand as before.
        PVIDChoiceActivity pvids = Robolectric.buildActivity(PVIDChoiceActivity.class, choice).setup().get();
        RecyclerView list = pvids.findViewById(R.id.rv);
        list.getChildAt(1).findViewById(R.id.tv_pvid).performClick();
        shadowOf(edit).receiveResult(choice, shadowOf(pvids).getResultCode(), shadowOf(pvids).getResultIntent());
        assertEquals("20", ((TextView) edit.findViewById(R.id.tv_pvid)).getText().toString());
        edit.findViewById(R.id.tv_menu).performClick();
        // The save writes the chosen PVID "20" into port 1's vlan_id.
        CloudSignIn.await(() -> "20".equals(cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("1").get("vlan_id").getAsString()));
    }

    /**
     * Seeds the remote login as "admin" with password "Old-pass1", opens the password page, waits
     * until that password is shown, then clicks text1. That click opens the dialog enterPasswords
     * fills in.
     */
    private DevPswActivity openPassword() {
        cloud.setRemotePassword("SW01", "admin", "Old-pass1");
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_password).performClick();
        DevPswActivity activity = follow(home, DevPswActivity.class);
        TextView shown = activity.findViewById(R.id.tv_psw);
        CloudSignIn.await(() -> shown.getText().toString().equals("Old-pass1"));
        activity.findViewById(R.id.text1).performClick();
        return activity;
    }

    /**
     * Fills in both password fields of the latest dialog and saves. The idle lets the save's
     * posted work run before the caller asserts.
     */
    private static void enterPasswords(String first, String second) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.password_first)).setText(first);
        ((EditText) dialog.findViewById(R.id.password_second)).setText(second);
        dialog.findViewById(R.id.pwd_button_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void devicePasswordIsReadAndChanged() {
        DevPswActivity activity = openPassword();
        enterPasswords("New-pass22", "New-pass22");
        CloudSignIn.await(() -> "New-pass22".equals(cloud.getRemotePassword("SW01")));
        TextView shown = activity.findViewById(R.id.tv_psw);
        CloudSignIn.await(() -> "New-pass22".contentEquals(shown.getText()));
    }

    @Test
    public void mismatchedOrWeakPasswordsAreRefused() {
        openPassword();
        // The two entries differ only in their last character, which is enough to raise the
        // psw_error toast.
        enterPasswords("New-pass22", "New-pass2");
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.psw_error)));
        // the fields drop an entry holding a space, so Save finds no password
        enterPasswords("new pass 22", "new pass 22");
        // showedToast looks at every toast shown in this test; the first toast's text differs, so
        // it cannot satisfy this check.
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.input_password)));
        assertEquals("Old-pass1", cloud.getRemotePassword("SW01"));
    }

    private VlanSetActivity openPortVlans() {
        SwitchDetailActivity home = openSwitch();
        home.findViewById(R.id.switch_vlan).performClick();
        // The port VLAN page is reached from the home's VLAN entry.
        return follow(home, VlanSetActivity.class);
    }

    private ManageVlanIdActivity openVlans() {
        VlanSetActivity ports = openPortVlans();
        // first_layout_3 opens the VLAN id list. Clicking empty_text there opens the dialog that
        // enterVlans fills in.
        ports.findViewById(R.id.first_layout_3).performClick();
        ManageVlanIdActivity activity = follow(ports, ManageVlanIdActivity.class);
        activity.findViewById(R.id.empty_text).performClick();
        return activity;
    }

    /** Picks port 2 and enters its PVID on the port VLAN page (access mode, the default). */
    private static LabelEditText enterPvid(VlanSetActivity activity, String pvid) {
        RecyclerView ports = activity.findViewById(R.id.first_recycler_view);
        // Row index 1 is port 2, the port whose portCfg entry "2" the callers check.
        ports.getChildAt(1).performClick();
        LabelEditText field = activity.findViewById(R.id.first_edit_text);
        field.setText(pvid);
        activity.findViewById(R.id.btn_top).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The field is returned so that callers can read the error it shows.
        return field;
    }

    @Test
    public void portIsPutIntoAVlanAsAccessPort() {
        VlanSetActivity activity = openPortVlans();
        enterPvid(activity, "10");
        CloudSignIn.await(() -> "10".equals(cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("2").get("vlan_id").getAsString()));
        // Access is the page's default mode, so only the PVID is entered, and the port is saved
        // with if_type "access".
        assertEquals("access", cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("2").get("if_type").getAsString());
    }

    /**
     * Port VLANs as a person reads the page down: the mode (changing it clears the picked ports) is chosen above the
     * port list, then a port is picked and its fields filled: the port is saved as a hybrid port with its lists.
     */
    @Test
    public void portIsMadeHybridByChoosingTheModeAboveThePortsFirst() {
        VlanSetActivity activity = openPortVlans();
        View screen = activity.getWindow().getDecorView();
        RecyclerView ports = activity.findViewById(R.id.first_recycler_view);
        // The mode is found by its shown text, and the test first checks it lies above the port
        // list.
        View hybrid = Finger.find(screen, activity.getString(R.string.hybrid));
        assertNotNull("no mode reads " + activity.getString(R.string.hybrid), hybrid);
        assertTrue(Finger.above(hybrid, ports));
        Finger.tap(hybrid);
        // Row 0 is port 1. The three fields hold the PVID, the tagged list and the untagged list,
        // in that order.
        Finger.tap(ports.getChildAt(0));
        ((LabelEditText) activity.findViewById(R.id.first_edit_text)).setText("40");
        ((LabelEditText) activity.findViewById(R.id.second_edit_text)).setText("50,60");
        ((LabelEditText) activity.findViewById(R.id.third_edit_text)).setText("70");
        Finger.tap(screen, activity.getString(R.string.save));
        CloudSignIn.await(() -> "hybrid".equals(cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("1").get("if_type").getAsString()));
        com.google.gson.JsonObject vlan = cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("1").getAsJsonObject("vlan");
        // The three values are joined into one string so that a single assertion reports all of
        // them at once.
        assertEquals("40 50,60 70", vlan.get("pvid").getAsString() + " " + vlan.get("tagged").getAsString() + " " + vlan.get("untagged").getAsString());
    }

    @Test
    public void vlanRowListsThePortPutIntoIt() {
        // VLAN 30 must exist before port 2 is given it as its PVID.
        cloud.addVlan("SW01", 30);
        VlanSetActivity ports = openPortVlans();
        enterPvid(ports, "30");
        RecyclerView portRows = ports.findViewById(R.id.second_recycler_view);
        CloudSignIn.await(() -> (ports.getString(R.string.port_vlan) + "30")
                .contentEquals(((TextView) portRows.getChildAt(1).findViewById(R.id.vlan_mgmt)).getText()));
        ports.findViewById(R.id.first_layout_3).performClick();
        RecyclerView vlanRows = follow(ports, ManageVlanIdActivity.class).findViewById(R.id.list_view_5);
        shadowOf(Looper.getMainLooper()).idle();
        // In the VLAN list, row 0 is VLAN 1, so row 1 holds VLAN 30 and its access port.
        assertEquals("VLAN30", ((TextView) vlanRows.getChildAt(1).findViewById(R.id.tv_vlan_id)).getText().toString());
        assertEquals("Access：Port 2", ((TextView) vlanRows.getChildAt(1).findViewById(R.id.tv_txt_access)).getText().toString());
    }

    @Test
    public void pvidOutside1To4094IsRefused() {
        VlanSetActivity activity = openPortVlans();
        LabelEditText field = enterPvid(activity, "5000");
        assertEquals(activity.getString(R.string.vlan_one_error, 1, 4094),
                ((TextView) field.findViewById(R.id.tv_error)).getText().toString());
        assertEquals("1", cloud.getSwitch("SW01").getAsJsonObject("portCfg").getAsJsonObject("2").get("vlan_id").getAsString());
    }

    /**
     * Fills in the ids and remark fields of the add dialog, confirms, and idles the looper so the
     * request is posted.
     */
    private static void enterVlans(String ids, String remark) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.et_vlan_id)).setText(ids);
        ((EditText) dialog.findViewById(R.id.et_name)).setText(remark);
        dialog.findViewById(R.id.button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vlanIdsAreAddedToTheSwitch() {
        ManageVlanIdActivity activity = openVlans();
        enterVlans("10,20-22", "office");
        RecyclerView list = activity.findViewById(R.id.list_view_5);
        // The entry "10,20-22" expands to four ids (10, 20, 21 and 22). With VLAN 1 that makes 5,
        // and the last one, at index 4, carries the remark "office".
        CloudSignIn.await(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(5, cloud.getSwitch("SW01").getAsJsonArray("vlans").size());
        assertEquals("office", cloud.getSwitch("SW01").getAsJsonArray("vlans").get(4).getAsJsonObject().get("remark").getAsString());
    }

    /** A long press on a VLAN's row shows its delete button; a touch on that button deletes the VLAN. */
    @Test
    public void vlanIsDeletedByTouchingItsButtonAfterALongPress() {
        cloud.addVlan("SW01", 30);
        VlanSetActivity ports = openPortVlans();
        ports.findViewById(R.id.first_layout_3).performClick();
        ManageVlanIdActivity activity = follow(ports, ManageVlanIdActivity.class);
        RecyclerView list = activity.findViewById(R.id.list_view_5);
        // Two rows are expected: VLAN 1 and the seeded VLAN 30 in row 1. The delete button is
        // touched only after a long press on that row, leaving one VLAN.
        CloudSignIn.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        Finger.press(list.getChildAt(1).findViewById(R.id.items));
        Finger.tap(list.getChildAt(1).findViewById(R.id.iv_delete));
        CloudSignIn.await(() -> cloud.getSwitch("SW01").getAsJsonArray("vlans").size() == 1);
    }

    @Test
    public void vlanIdsOutsideTwoTo4094AreRefused() {
        ManageVlanIdActivity activity = openVlans();
        // Each entry is refused for its own reason: 4095 lies above the range, 1 lies below 2,
        // "9-3" runs backwards, and "5," ends with a comma.
        for (String bad : new String[]{"4095", "1", "9-3", "5,"}) {
            // The toasts are reset on every pass so each assertion depends only on its own entry.
            // The bad entry is used as the failure message.
            ShadowToast.reset();
            enterVlans(bad, "");
            assertTrue(bad, ShadowToast.showedToast(activity.getString(R.string.vlan_input_hint)));
        }
        assertEquals(1, cloud.getSwitch("SW01").getAsJsonArray("vlans").size());
    }
}
