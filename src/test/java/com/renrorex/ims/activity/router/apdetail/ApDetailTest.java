/*
 * Drives the AP screens under Robolectric against a CloudStandIn server: the management IP, admin
 * IP, VLAN (single and batch), radio, wireless tuning, roaming and AP detail screens. Each test
 * seeds the server with putApSetting or addDevice, opens an activity with intent extras, and acts
 * on views either by id or by visible text through Finger. Tests then wait with CloudSignIn.await
 * until the server's stored setting changes, and assert its fields. Refusal tests instead check
 * the field's inline error and that the stored setting still holds its seeded value. The cloud
 * field is shared by all helpers; it is created and signed in before each test and stopped after
 * it.
 */
package com.renrorex.ims.activity.router.apdetail;

import static com.renrorex.ims.CloudSignIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.apdetail.ipconfig.IpConfigActivity;
import com.renrorex.ims.activity.router.apdetail.ipconfig.IpManageActivity;
import com.renrorex.ims.activity.router.apdetail.rfset.RFSetActivity;
import com.renrorex.ims.activity.router.apdetail.vlan.ApVlanActivity;
import com.renrorex.ims.activity.router.aproam.APRoamingActivity;
import com.renrorex.ims.activity.router.aproam.RoamOptimizeActivity;
import com.renrorex.ims.activity.router.aproam.RoamSupportActivity;
import com.renrorex.ims.activity.router.apvlan.ApListActivity;
import com.renrorex.ims.activity.router.apvlan.vlansetting.VlanSettingActivity;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.SliderSelectorView;
import com.renrorex.ims.widget.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.PrefsStore;
import io.realm.Realm;
import io.realm.RealmList;
import server.CloudStandIn;

/** AP detail: management IP, fast roaming, VLAN and radio of one AP, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApDetailTest {
    /**
     * Serial of the AP the single-AP tests seed and open. The batch helpers write "AP0001"
     * literally, or build it as "AP000" + i, so changing this value alone would split those tests
     * from it.
     */
    private static final String SN = "AP0001";
    /**
     * Created anew in signIn before every test and stopped in stop, so each test seeds its own
     * settings.
     */
    private CloudStandIn cloud;

    @Before
    public void signIn() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, "ap@example.test");
    }

    @After
    public void stop() {
        // As an @After method it runs even when the test body throws, so a failed test still stops
        // its server.
        cloud.stop();
    }

    /**
     * Works only for ids of LabelEditText views; any other widget id throws ClassCastException
     * here.
     */
    private static void fill(Activity a, int id, String text) {
        ((LabelEditText) a.findViewById(id)).setText(text);
    }

    private static String error(Activity a, int id) {
        // tv_error is looked up inside the given field, so each field carries its own error line.
        TextView error = a.findViewById(id).findViewById(R.id.tv_error);
        // A hidden error counts as "", so text left on a hidden view never matches an expected
        // message.
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    private IpConfigActivity openIpConfig() {
        // The extras give the serial, a display name under "mac", and the AP's current address
        // under "ip".
        return open(IpConfigActivity.class, new Intent().putExtra("sn", SN).putExtra("mac", "Lobby AP")
                .putExtra("ip", "192.168.1.20"));
    }

    @Test
    public void staticManagementIpIsSentToTheAp() {
        IpConfigActivity a = openIpConfig();
        // This tap selects the static mode; the server later records mode 1 for it.
        a.findViewById(R.id.hintFour).performClick();
        fill(a, R.id.fieldThree, "192.168.1.30");
        fill(a, R.id.fieldFive, "255.255.255.0");
        fill(a, R.id.fieldOne, "192.168.1.1");
        fill(a, R.id.fieldSeven, "8.8.8.8");
        // The second DNS is left blank, and the submit still goes through, so blank is accepted
        // for that field.
        fill(a, R.id.fieldEight, "");
        a.findViewById(R.id.submitButton).performClick();
        // The "ip" setting stays null until the screen submits, as the refusal test's assertNull
        // relies on, so its appearance marks the submission.
        CloudSignIn.await(() -> cloud.getApSetting("ip", SN) != null);
        JsonObject sent = cloud.getApSetting("ip", SN);
        assertEquals(1, sent.get("mode").getAsInt());
        assertEquals("192.168.1.30", sent.getAsJsonObject("config").get("ip").getAsString());
        // Success is also confirmed to the user: the latest toast must read common_save_to_router.
        CloudSignIn.await(() -> a.getString(R.string.common_save_to_router).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The field whose label shows the word (its row reads "IP", "Mask", ...). */
    private static LabelEditText labelled(Activity a, String word) {
        // The label text sits three parents below its LabelEditText. When the layout differs, the
        // assert names the missing word instead of failing later with a ClassCastException.
        View label = Finger.find(a.getWindow().getDecorView(), word);
        assertTrue("no field reads " + word, label != null && label.getParent().getParent().getParent() instanceof LabelEditText);
        return (LabelEditText) label.getParent().getParent().getParent();
    }

    @Test
    public void staticAddressIsSetThroughTheRowsThatNameIt() {
        IpConfigActivity a = openIpConfig();
        View screen = a.getWindow().getDecorView();
        // Same form as staticManagementIpIsSentToTheAp, but reached through on-screen text rather
        // than ids, so renaming a visible label breaks this test.
        Finger.tap(screen, "Static IP");
        labelled(a, "IP").setText("192.168.1.45");
        labelled(a, "Mask").setText("255.255.255.0");
        labelled(a, "Gateway").setText("192.168.1.254");
        labelled(a, "DNS 1").setText("9.9.9.9");
        labelled(a, "DNS 2").setText("");
        Finger.tap(screen, "Submit");
        CloudSignIn.await(() -> cloud.getApSetting("ip", SN) != null);
        JsonObject config = cloud.getApSetting("ip", SN).getAsJsonObject("config");
        assertEquals("192.168.1.45", config.get("ip").getAsString());
        assertEquals("192.168.1.254", config.get("gateway").getAsString());
    }

    @Test
    public void emptyOrMalformedStaticAddressIsRefusedOnTheForm() {
        IpConfigActivity a = openIpConfig();
        a.findViewById(R.id.hintFour).performClick();
        // Two bad fields at once: fieldThree is empty, and fieldOne has a last octet of 300, above
        // 255. Both errors are asserted, so validation must report every field rather than stop at
        // the first.
        fill(a, R.id.fieldThree, "");
        fill(a, R.id.fieldFive, "255.255.255.0");
        fill(a, R.id.fieldOne, "192.168.1.300");
        fill(a, R.id.fieldSeven, "8.8.8.8");
        a.findViewById(R.id.submitButton).performClick();
        assertEquals(a.getString(R.string.common_null_warn), error(a, R.id.fieldThree));
        assertEquals(a.getString(R.string.common_gateway_format_error), error(a, R.id.fieldOne));
        // Half a second of main-looper time lets any request that slipped past validation reach
        // the server before assertNull checks it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertNull(cloud.getApSetting("ip", SN));
    }

    @Test
    public void fastRoamingShowsTheApsThresholdsAndSavesTheToggles() {
        // Seeds two rssi entries whose rssi_now values, -70 and -65, become the first two
        // selections, plus fast_roaming 1 and ap_safe_rssi -1.
        cloud.putApSetting("roaming", SN, JsonParser.parseString("{\"sn\":\"" + SN + "\",\"pattern\":0,"
                + "\"rssi\":[{\"rssi_now\":-70,\"access_rssi\":-80},{\"rssi_now\":-65,\"access_rssi\":-75}],"
                + "\"safe_rssi\":{\"band_safe_rssi\":-60,\"ap_safe_rssi\":-1,\"fast_roaming\":1}}").getAsJsonObject());
        APRoamingActivity a = open(APRoamingActivity.class, new Intent().putExtra("sn", SN).putExtra("fast_support", true));
        // Waiting on the first value means the seeded settings have loaded; the next two asserts
        // read without waiting.
        CloudSignIn.await(() -> "-70 dBm".equals(valueOf(a, R.id.selectionFirst)));
        assertEquals("-65 dBm", valueOf(a, R.id.selectionSecond));
        assertEquals(a.getString(R.string.NS_ALWAYS), valueOf(a, R.id.selectionThird));

        // One tap here moves the stored fast_roaming from the seeded 1 to 0b101 (5): bit 2 is
        // added while bit 0 stays set.
        a.findViewById(R.id.indicatorSecond).performClick();
        a.findViewById(R.id.actionButton).performClick();
        // The seed has no "ap_name", so that key appearing shows the screen's save has replaced
        // the seeded object.
        CloudSignIn.await(() -> cloud.getApSetting("roaming", SN).has("ap_name"));
        JsonObject saved = cloud.getApSetting("roaming", SN).getAsJsonObject("safe_rssi");
        assertEquals(0b101, saved.get("fast_roaming").getAsInt());
        // Still -1 as seeded, so the save carries over the value the test did not touch.
        assertEquals(-1, saved.get("ap_safe_rssi").getAsInt());
        CloudSignIn.await(() -> a.getString(R.string.NM_AP_ROAMING_SUC).equals(ShadowToast.getTextOfLatestToast()));
    }

    private ApVlanActivity openVlan() {
        // Seeds pvid 1 and manage_vlan 1 for SN. The tests compare against these numbers, both for
        // the saved change and for the untouched value.
        cloud.putApSetting("vlan", SN, JsonParser.parseString("{\"status\":1,\"basic\":{\"pvid\":1,\"manage_vlan\":1},"
                + "\"wired\":{\"trunk_port\":[1],\"vlanid\":[1]},\"wireless\":{\"radio1\":[],\"radio2\":[],\"radio3\":[]}}")
                .getAsJsonObject());
        ApVlanActivity a = open(ApVlanActivity.class, new Intent().putExtra("sn", SN).putExtra("qvlan", 0));
        // Waiting until the form shows the seeded pvid "1" keeps a later load from overwriting
        // what a test then types.
        CloudSignIn.await(() -> "1".equals(((LabelEditText) a.findViewById(R.id.first_edit_text)).getText()));
        return a;
    }

    @Test
    public void apVlanIsSavedAfterTheBatchWarning() {
        ApVlanActivity a = openVlan();
        fill(a, R.id.first_edit_text, "20");
        // Per the asserts below, first_edit_text carries the pvid and labeled_input_second the
        // manage VLAN.
        fill(a, R.id.labeled_input_second, "30");
        a.findViewById(R.id.btn_top).performClick();
        // Idling runs the queued work that puts up the warning, before its yesButton is looked up
        // in the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        a.getWindow().getDecorView().findViewById(R.id.yesButton).performClick();
        CloudSignIn.await(() -> cloud.getApSetting("vlan", SN).getAsJsonObject("basic").get("pvid").getAsInt() == 20);
        assertEquals(30, cloud.getApSetting("vlan", SN).getAsJsonObject("basic").get("manage_vlan").getAsInt());
        // After the save, the screen closes itself.
        CloudSignIn.await(a::isFinishing);
    }

    @Test
    public void vlanIdOutside1To4094IsRefused() {
        ApVlanActivity a = openVlan();
        // 4095 is one past the top of 1..4094. The error is check_router_ip_segment formatted with
        // those bounds, and the stored pvid stays at its seeded 1.
        fill(a, R.id.first_edit_text, "4095");
        a.findViewById(R.id.btn_top).performClick();
        assertEquals(a.getString(R.string.check_router_ip_segment, 1, 4094), error(a, R.id.first_edit_text));
        assertEquals(1, cloud.getApSetting("vlan", SN).getAsJsonObject("basic").get("pvid").getAsInt());
    }

    @Test
    public void turningOffTheApsSecondRadioIsSavedAfterConfirming() {
        // Radio 0 is seeded at 20 dBm and radio 1 at 23 dBm, both enabled.
        putTwoRadios("US", 20, 23);
        RFSetActivity a = openRadios();
        View second = row(a, 1);

        ToggleButton toggle = second.findViewById(R.id.tb_radio_status);
        // Turning a radio off asks first. Only after positive_button does the toggle read
        // unchecked, and nothing reaches the server until action_button_view is tapped.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.getWindow().getDecorView().findViewById(R.id.positive_button).performClick();
        assertTrue(!toggle.isChecked());
        a.findViewById(R.id.action_button_view).performClick();
        // Only index 1 must change: radio 0 keeps radioenable 1, and radio 1 keeps its seeded
        // power of 23.
        CloudSignIn.await(() -> radioOf(1).get("radioenable").getAsInt() == 0);
        assertEquals(1, radioOf(0).get("radioenable").getAsInt());
        assertEquals(23, radioOf(1).get("power").getAsInt());
    }

    /** The confirm dialog reads its title and message above its buttons, and its OK turns the first radio off. */
    @Test
    public void theFirstRadioIsTurnedOffWithTheConfirmDialogsOk() {
        putTwoRadios("DE", 17, 21);
        RFSetActivity a = openRadios();
        ToggleButton toggle = row(a, 0).findViewById(R.id.tb_radio_status);
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = a.getWindow().getDecorView();
        // The OK button is found by its text, android.R.string.ok, not by id. Finger.above then
        // checks that the disable message is laid out above it.
        View ok = Finger.find(dialog, a.getString(android.R.string.ok));
        assertTrue(Finger.above(Finger.find(dialog, a.getString(R.string.message_disable_radio)), ok));
        Finger.tap(ok);
        assertTrue(!toggle.isChecked());
        a.findViewById(R.id.action_button_view).performClick();
        CloudSignIn.await(() -> radioOf(0).get("radioenable").getAsInt() == 0);
        // The second radio stays enabled, so the change is stored per radio.
        assertEquals(1, radioOf(1).get("radioenable").getAsInt());
    }

    /** From the AP's detail a finger turns 2.4 GHz off through its confirm and drags the 5 GHz power to a third of its track; Save stores both. */
    @Test
    public void aFingerTurns24GhzOffThroughItsConfirmAndDragsThe5GhzPowerBetweenItsEnds() {
        // Radio 0 at 11 dBm and radio 1 at 24 dBm in "FR". The dragged power is checked against a
        // fixed range, not against these seeds.
        putTwoRadios("FR", 11, 24);
        ApDetailActivity detail = openDetail();
        // The radio entry is only tapped once it reports enabled, after the detail has loaded.
        CloudSignIn.await(() -> detail.findViewById(R.id.rl_rf).isEnabled());
        Finger.tap(detail.findViewById(R.id.rl_rf));
        // Continues in the RFSetActivity that the tap on rl_rf started from the detail.
        RFSetActivity a = CloudSignIn.follow(detail, RFSetActivity.class);
        CloudSignIn.await(() -> listed(a));
        Finger.tap(row(a, 0).findViewById(R.id.tb_radio_status));
        View ok = Finger.find(a.getWindow().getDecorView(), a.getString(android.R.string.ok));
        // The message tells apart the two failures: the screen closed instead of asking, or it
        // stayed without a confirm.
        assertTrue("no confirm, the screen " + (a.isFinishing() ? "closed" : "stays"), ok != null && !a.isFinishing());
        Finger.tap(ok);

        SliderSelectorView power = row(a, 1).findViewById(R.id.slider_power);
        int[] start = new int[2];
        int[] end = new int[2];
        power.getIclSliderBarAccent().getLocationInWindow(start);
        power.getIclSliderBarBackground().getLocationInWindow(end);
        // The target x is a third of the way from the accent bar's left edge to the background's
        // right edge. For example, an accent at x 100 with a background at 100 of width 300 gives
        // 100 + (100 + 300 - 100) / 3 = 200.
        Finger.drag(power.getIvSliderBtn(), start[0] + (end[0] + power.getIclSliderBarBackground().getWidth() - start[0]) / 3f);
        int shown = Integer.parseInt(power.getTvShowValue().getText().toString());
        // Only requires a value strictly between 8 and 26, so the exact mapping from drag position
        // to dBm is left open.
        assertTrue(shown + " dBm", shown > 8 && shown < 26);
        Finger.tap(a.getWindow().getDecorView(), a.getString(R.string.save));
        // The stored power must equal exactly what the slider showed, so the displayed value and
        // the saved value must agree.
        CloudSignIn.await(() -> radioOf(1).get("power").getAsInt() == shown);
        assertEquals(0, radioOf(0).get("radioenable").getAsInt());
        assertEquals(1, radioOf(1).get("radioenable").getAsInt());
    }

    /** The AP's two radios (2.4G and 5G), both on, on automatic channels in that country, at those powers (dBm). */
    private void putTwoRadios(String country, int power1, int power2) {
        // Template for one radio entry; %d takes the power, and both entries share the country
        // code.
        String radio = "{\"country_code\":\"" + country + "\",\"channel\":0,\"power\":%d,\"radioenable\":1,\"net_mode_string\":\"\"}";
        // radio_num_1 and radio_num_2 are 1 and radio_num_3 is 0, matching the two entries in the
        // array; listed waits for exactly two rows.
        cloud.putApSetting("apradio", SN, JsonParser.parseString("{\"ver_type\":0,\"net_mode_support\":false,\"radio\":{"
                + "\"radionum\":{\"radio_num_1\":1,\"radio_num_2\":1,\"radio_num_3\":0},\"radio\":["
                + String.format(radio, power1) + "," + String.format(radio, power2) + "]}}").getAsJsonObject());
    }

    /** The radio settings, once the AP's radios are listed (the skeleton's copy of the list, same id and two rows, stands in the screen until they come). */
    private RFSetActivity openRadios() {
        RFSetActivity a = open(RFSetActivity.class, new Intent().putExtra("sn", SN));
        CloudSignIn.await(() -> listed(a));
        return a;
    }

    private static boolean listed(RFSetActivity a) {
        // The text check on row 0, which must read _2_4g, is what tells the loaded list from a
        // two-row placeholder with the same id.
        return radios(a) != null && radios(a).getAdapter().getItemCount() == 2
                && radios(a).findViewHolderForAdapterPosition(0) != null && a.getString(R.string._2_4g).equals(((TextView)
                radios(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_radio_type)).getText().toString());
    }

    /** The listed radio's row, the list scrolled to it as a person scrolls. */
    private static View row(RFSetActivity a, int i) {
        // Scrolling and idling lay the row out first. findViewHolderForAdapterPosition returns
        // null for rows not laid out, which would throw here.
        radios(a).scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return radios(a).findViewHolderForAdapterPosition(i).itemView;
    }

    private JsonObject radioOf(int i) {
        // Index 0 is the first seeded radio and index 1 the second, in putTwoRadios order.
        return cloud.getApSetting("apradio", SN).getAsJsonObject("radio").getAsJsonArray("radio").get(i).getAsJsonObject();
    }

    private static RecyclerView radios(Activity a) {
        // Can be null before the list is inflated; listed checks for that before using it.
        return a.findViewById(R.id.recycler_view);
    }

    private APWirelessTuningActivity openTuning() {
        // Seeds disconnect_2_4g 0 and disconnect_5g -80. The -80 is what the wait below and both
        // tuning tests check.
        cloud.putApSetting("tuning", SN, JsonParser.parseString("{\"broad_status\":0,\"broad_rate\":0,\"multi_status\":0,"
                + "\"multi_rate\":0,\"multi_2_unicast\":[],\"disconnect_2_4g\":0,\"disconnect_5g\":-80,\"first_5g\":1,"
                + "\"version\":\"1\"}").getAsJsonObject());
        // the AP's detail shows the tuning entry as its support list allows
        ApDetailActivity detail = openDetail();
        TextView entry = detail.findViewById(R.id.tv_tuning);
        CloudSignIn.await(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        APWirelessTuningActivity a = CloudSignIn.follow(detail, APWirelessTuningActivity.class);
        // item_6 holds the 5 GHz threshold; the save test shows that item_5 holds the 2.4 GHz one.
        CloudSignIn.await(() -> "-80".equals(((CommonLabelSelectionView) a.findViewById(R.id.item_6)).getEtText().toString()));
        // the save button ignores taps within a second of the last one (DebouncedClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void wirelessTuningSavesTheDisconnectThreshold() {
        APWirelessTuningActivity a = openTuning();
        ((CommonLabelSelectionView) a.findViewById(R.id.item_5)).setEtText("-75");
        // The 2.4 GHz threshold goes from the seeded 0 to -75, while the 5 GHz one must stay at
        // -80.
        a.findViewById(R.id.confirm_button).performClick();
        CloudSignIn.await(() -> cloud.getApSetting("tuning", SN).get("disconnect_2_4g").getAsInt() == -75);
        assertEquals(-80, cloud.getApSetting("tuning", SN).get("disconnect_5g").getAsInt());
        CloudSignIn.await(() -> a.getString(R.string.common_text_setSucTips).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void disconnectThresholdOutsideMinus90ToMinus60IsRefused() {
        APWirelessTuningActivity a = openTuning();
        CommonLabelSelectionView fiveGhz = a.findViewById(R.id.item_6);
        // -50 is above the -60 top of the allowed range. The error in text1 must name the -90
        // bottom, and after two seconds, past the one-second debounce, the stored value is still
        // -80.
        fiveGhz.setEtText("-50");
        a.findViewById(R.id.confirm_button).performClick();
        TextView error = fiveGhz.findViewById(R.id.text1);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(error.getText().toString().contains("-90"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(-80, cloud.getApSetting("tuning", SN).get("disconnect_5g").getAsInt());
    }

    /** An online AP of the account, opened as the home page's device chart opens it (its MaintainBean as "info"). */
    private ApDetailActivity openDetail() {
        return openDetail(new JsonObject());
    }

    /** As openDetail(), the AP's record holding the given fields too. */
    private ApDetailActivity openDetail(JsonObject more) {
        // Base record: online (status 1), with admin_ip_support and wireless_tuning_supports set
        // to 1. The tuning and admin-IP helpers wait for their entries to appear from this same
        // record.
        JsonObject ap = JsonParser.parseString("{\"sn\":\"" + SN + "\",\"devName\":\"Lobby AP\",\"devType\":\"ap\","
                + "\"mode\":\"W30AP\",\"mac\":\"02:00:00:00:00:01\",\"manageIp\":\"192.168.1.20\",\"status\":1,"
                + "\"ver_type\":4,\"softVer\":\"V1.0\",\"runTime\":\"3600\",\"wholeUpgradeStatus\":-1,"
                + "\"channel2G\":\"6\",\"bandwidth2G\":\"20M\",\"channel5G1\":\"36\",\"bandwidth5G1\":\"80M\","
                + "\"radioEnable2G\":1,\"radioEnable5G1\":1,\"admin_ip_support\":1,\"wireless_tuning_supports\":1}").getAsJsonObject();
        // JsonObject.add replaces an existing key, so fields passed in can override the base
        // record as well as extend it.
        more.entrySet().forEach(e -> ap.add(e.getKey(), e.getValue()));
        // The same record is registered with the account and converted into the MaintainBean the
        // intent carries, so the screen's starting data and the server agree.
        cloud.addDevice("ap@example.test", ap);
        MaintainListResp.MaintainBean bean = new Gson().fromJson(ap, MaintainListResp.MaintainBean.class);
        ApDetailActivity a = open(ApDetailActivity.class, new Intent().putExtra("info", bean));
        // The name reading devName shows that the screen has bound the bean.
        CloudSignIn.await(() -> "Lobby AP".equals(text(a, R.id.tv_ap_name)));
        // the tool buttons ignore taps within a second of the last one (DebouncedClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void apDetailShowsTheApTurnsItsLedOnAndRebootsIt() {
        ApDetailActivity a = openDetail();
        assertEquals(a.getString(R.string.device_online), text(a, R.id.tv_online));
        // The seed has no light_status, and the detail starts with the LED shown off.
        assertEquals(a.getString(R.string.led_switch_off), text(a, R.id.tv_light));

        a.findViewById(R.id.tv_light).performClick();
        CloudSignIn.await(() -> a.getString(R.string.led_switch_on).equals(text(a, R.id.tv_light)));
        // The tap stores light_status 1 on the device record.
        assertEquals(1, cloud.getDevice("ap@example.test", SN).get("light_status").getAsInt());

        a.findViewById(R.id.tv_tool_reboot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reboot asks first; positive_button confirms it after the dialog has been idled onto
        // the screen.
        a.getWindow().getDecorView().findViewById(R.id.positive_button).performClick();
        CloudSignIn.await(() -> cloud.getDevice("ap@example.test", SN).has("isReboot"));
        CloudSignIn.await(() -> a.getString(R.string.device_rebooting).equals(text(a, R.id.tv_online)));
        // While rebooting, the status reads device_rebooting and the reboot tool is disabled.
        assertTrue(!a.findViewById(R.id.tv_tool_reboot).isEnabled());
    }

    /** A port whose link is up shows its rate; a port whose link is down shows none. */
    @Test
    public void aPortThatIsUpShowsItsRateAndOneThatIsDownNone() {
        // LAN1 is up at 1000 with full duplex, and LAN2 is down with no rate fields at all.
        ApDetailActivity a = openDetail(JsonParser.parseString("{\"ports\":[{\"name\":\"LAN1\",\"link_status\":1,\"link_rate\":1000,"
                + "\"link_duplex\":1},{\"name\":\"LAN2\",\"link_status\":0}]}").getAsJsonObject());
        RecyclerView ports = a.findViewById(R.id.rv_port);
        CloudSignIn.await(() -> ports.getAdapter().getItemCount() == 2);
        // the list has no layout manager here, so its rows are picked through its click listener
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ports.getAdapter();
        // The listener is called directly with the row position, just as a tap on that row would
        // call it.
        adapter.getOnItemClickListener().onItemClick(adapter, ports, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_port_rate).getVisibility());
        assertTrue(text(a, R.id.tv_port_rate).contains("1000M"));
        adapter.getOnItemClickListener().onItemClick(adapter, ports, 1);
        // Selecting the down port hides the rate view instead of showing stale text from LAN1.
        assertEquals(View.GONE, a.findViewById(R.id.tv_port_rate).getVisibility());
    }

    /** An upgrade the cloud describes with no text opens its dialog with the new version. */
    @Test
    public void anUpgradeWithNoDescriptionOpensItsDialog() {
        ApDetailActivity a = openDetail(JsonParser.parseString("{\"newVer\":1,\"newSoftVer\":\"V1.1\",\"upgradeDesc\":null}").getAsJsonObject());
        // Passes once the decor view shows the new version, V1.1, even though upgradeDesc is null.
        a.findViewById(R.id.tv_tool_upgrade).performClick();
        CloudSignIn.await(() -> CloudSignIn.shows(a.getWindow().getDecorView(), "V1.1"));
    }

    /** An AP the cloud keeps no web password of opens with no error toast (the LED's answer comes after the password's). */
    @Test
    public void apDetailOfAnApWithNoWebPasswordShowsNoErrorToast() {
        ApDetailActivity a = openDetail();
        a.findViewById(R.id.tv_light).performClick();
        CloudSignIn.await(() -> a.getString(R.string.led_switch_on).equals(text(a, R.id.tv_light)));
        // Checks the whole run: string_7f110453 must never have been shown as a toast.
        assertTrue(!ShadowToast.showedToast(a.getString(R.string.string_7f110453)));
    }

    /** Remote web opened on an AP that stays opening: the status polls give up with one failure toast, then stop. */
    @Test
    public void remoteWebThatStaysOpeningFailsOnceAndStopsPolling() {
        cloud.setRemoteWeb(SN, 2);
        ApDetailActivity a = openDetail();
        // the entry gets its state icon once the remote web state has come
        CloudSignIn.await(() -> ((TextView) a.findViewById(R.id.tv_eweb)).getCompoundDrawables()[1] != null);
        a.findViewById(R.id.tv_eweb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // iv_switch in the dialog just opened asks for remote web to be turned on.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_switch).performClick();
        CloudSignIn.await(() -> a.getString(R.string.ap_tip_fail_open_remote).equals(ShadowToast.getTextOfLatestToast()));
        // The toast count is taken after the failure. Eight seconds of wall-clock time then pass,
        // and any poll still running would add another toast, so this test takes at least eight
        // seconds.
        int toasts = ShadowToast.shownToastCount();
        long end = System.currentTimeMillis() + 8000;
        CloudSignIn.await(() -> System.currentTimeMillis() > end);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    private IpManageActivity openAdminIp() {
        cloud.putApSetting("adminip", SN, JsonParser.parseString("{\"sn\":\"" + SN + "\",\"admin_ip\":\"192.168.10.2\","
                + "\"admin_mask\":\"255.255.255.0\"}").getAsJsonObject());
        ApDetailActivity detail = openDetail();
        CloudSignIn.await(() -> detail.findViewById(R.id.tv_ip_manage).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.tv_ip_manage).performClick();
        // Robolectric records started activities rather than launching them, so the intent is
        // taken here and opened by hand.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(IpManageActivity.class.getName(), next.getComponent().getClassName());
        IpManageActivity a = open(IpManageActivity.class, next);
        // lit_name showing the seeded admin_ip means the form has loaded.
        CloudSignIn.await(() -> "192.168.10.2".equals(((LabelEditText) a.findViewById(R.id.lit_name)).getText()));
        return a;
    }

    @Test
    public void adminIpOpenedFromTheDetailIsSaved() {
        IpManageActivity a = openAdminIp();
        fill(a, R.id.lit_name, "10.0.0.5");
        a.findViewById(R.id.btn_save).performClick();
        CloudSignIn.await(() -> "10.0.0.5".equals(cloud.getApSetting("adminip", SN).get("admin_ip").getAsString()));
        // The mask is not edited and is stored unchanged.
        assertEquals("255.255.255.0", cloud.getApSetting("adminip", SN).get("admin_mask").getAsString());
        CloudSignIn.await(a::isFinishing);
    }

    @Test
    public void adminIpOutsideThePrivateRangesIsRefused() {
        IpManageActivity a = openAdminIp();
        fill(a, R.id.lit_name, "172.32.0.1");
        fill(a, R.id.lit_vlaue, "");
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(error(a, R.id.lit_name).contains("172.16.0.1 - 172.31.255.254"));
        // The emptied lit_vlaue field gets its own error, post_error_1099.
        assertEquals(a.getString(R.string.post_error_1099), error(a, R.id.lit_vlaue));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // After half a second the stored address is still the seed, so nothing was sent.
        assertEquals("192.168.10.2", cloud.getApSetting("adminip", SN).get("admin_ip").getAsString());
    }

    /** The AP VLAN list with two online APs, both chosen in edit mode and opened in the batch VLAN form. */
    private VlanSettingActivity openBatchVlan() {
        // Both APs are registered online, each with pvid 1 and manage_vlan 1.
        for (String sn : new String[]{"AP0001", "AP0002"}) {
            cloud.addDevice("ap@example.test", JsonParser.parseString("{\"sn\":\"" + sn + "\",\"devName\":\"AP " + sn + "\","
                    + "\"devType\":\"ap\",\"mode\":\"W30AP\",\"manageIp\":\"192.168.1.2\",\"mac\":\"02:00:00:00:00:01\","
                    + "\"status\":1,\"ver_type\":4}").getAsJsonObject());
            cloud.putApSetting("vlan", sn, JsonParser.parseString("{\"status\":1,\"basic\":{\"pvid\":1,\"manage_vlan\":1},"
                    + "\"wired\":{\"trunk_port\":[1],\"vlanid\":[1]}}").getAsJsonObject());
        }
        ApListActivity list = open(ApListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.itemList);
        CloudSignIn.await(() -> rows.getAdapter().getItemCount() == 2);
        list.findViewById(R.id.saveButton).performClick();
        list.findViewById(R.id.selectBox).performClick();
        list.findViewById(R.id.cancelButton).performClick();
        // After the three taps above, the list's next started activity must be
        // VlanSettingActivity.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(VlanSettingActivity.class.getName(), next.getComponent().getClassName());
        VlanSettingActivity a = open(VlanSettingActivity.class, next);
        // The submit button is enabled once the form is ready to use.
        CloudSignIn.await(() -> a.findViewById(R.id.submitButton).isEnabled());
        return a;
    }

    @Test
    public void batchVlanIsSetOnEveryChosenAp() {
        VlanSettingActivity a = openBatchVlan();
        fill(a, R.id.nameInput, "20");
        a.findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // btn_commit in the confirm dialog sends the batch.
        a.getWindow().getDecorView().findViewById(R.id.btn_commit).performClick();
        // Waits on the second AP, then checks that the first also got pvid 20 and kept manage_vlan
        // 1.
        CloudSignIn.await(() -> cloud.getApSetting("vlan", "AP0002").getAsJsonObject("basic").get("pvid").getAsInt() == 20);
        assertEquals(20, cloud.getApSetting("vlan", "AP0001").getAsJsonObject("basic").get("pvid").getAsInt());
        assertEquals(1, cloud.getApSetting("vlan", "AP0001").getAsJsonObject("basic").get("manage_vlan").getAsInt());
    }

    @Test
    public void batchPvidOutside1To4094IsRefused() {
        VlanSettingActivity a = openBatchVlan();
        // 0 is below the bottom of 1..4094; the error is enter_pvid_between with those bounds.
        fill(a, R.id.nameInput, "0");
        a.findViewById(R.id.submitButton).performClick();
        assertEquals(a.getString(R.string.enter_pvid_between, 1, 4094), error(a, R.id.nameInput));
        assertEquals(1, cloud.getApSetting("vlan", "AP0001").getAsJsonObject("basic").get("pvid").getAsInt());
    }

    /** The project's roaming screen (simple mode) for a hotel project with one AP that roams and one that can't. */
    private RoamOptimizeActivity openRoaming() {
        ProjectBean project = new ProjectBean();
        project.setId(7);
        project.setProject_name("Hotel");
        project.setType("hotel");
        project.setLocation(new RealmList<>());
        // copyToRealmOrUpdate replaces any stored project with id 7, so the seed is the same on
        // each run.
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(project));
        // Makes project 7 the one the roaming screen works on.
        PrefsStore.setCurManageProjectId(7);
        // The scene's type, "hotel", matches the project's type.
        cloud.addOfficialScene("Hotel", "hotel");
        for (int i = 1; i <= 2; i++) {
            // roaming_support is 2 - i: AP0001 gets 1 and AP0002 gets 0. The support-list test
            // expects "AP 2" to read not supported.
            cloud.addDevice("ap@example.test", JsonParser.parseString("{\"sn\":\"AP000" + i + "\",\"devName\":\"AP " + i + "\","
                    + "\"devType\":\"ap\",\"mode\":\"W30AP\",\"status\":1,\"roaming_support\":" + (2 - i) + "}").getAsJsonObject());
        }
        // Both rssi entries start with rssi_now -70 and access_rssi -80.
        cloud.putApSetting("batchroam", "1:ap@example.test", JsonParser.parseString("{\"rssi\":[{\"rssi_now\":-70,"
                + "\"access_rssi\":-80},{\"rssi_now\":-70,\"access_rssi\":-80}],\"safe_rssi\":{\"band_safe_rssi\":-60,"
                + "\"ap_safe_rssi\":-65},\"pattern\":1}").getAsJsonObject());
        RoamOptimizeActivity a = open(RoamOptimizeActivity.class, new Intent());
        SliderSelectorView threshold = a.findViewById(R.id.secondSlider);
        // The slider showing -70 means the seeded settings have loaded.
        CloudSignIn.await(() -> threshold.getValue() == -70f);
        // the support list opens with a debounced tap (DebouncedClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void batchRoamingThresholdIsSavedForTheProjectsAps() {
        RoamOptimizeActivity a = openRoaming();
        ((SliderSelectorView) a.findViewById(R.id.secondSlider)).setValue(-65f);
        a.findViewById(R.id.actionButton).performClick();
        // Waits on entry 1, then checks entry 0, so the new threshold must be written to both
        // entries.
        CloudSignIn.await(() -> cloud.getApSetting("batchroam", "1:ap@example.test").getAsJsonArray("rssi").get(1)
                .getAsJsonObject().get("rssi_now").getAsInt() == -65);
        JsonObject first = cloud.getApSetting("batchroam", "1:ap@example.test").getAsJsonArray("rssi").get(0).getAsJsonObject();
        assertEquals(-65, first.get("rssi_now").getAsInt());
        // the hotel scene has no access threshold, so the AP's own is kept
        assertEquals(-80, first.get("access_rssi").getAsInt());
        CloudSignIn.await(a::isFinishing);
    }

    @Test
    public void roamingSupportListShowsWhichApsRoam() {
        RoamOptimizeActivity a = openRoaming();
        // textView8 opens the roaming support list through the debounced listener.
        a.findViewById(R.id.textView8).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RoamSupportActivity.class.getName(), next.getComponent().getClassName());
        RoamSupportActivity list = open(RoamSupportActivity.class, next);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the second row is laid out before reading it.
        CloudSignIn.await(() -> rows.findViewHolderForAdapterPosition(1) != null);
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("AP 2", ((TextView) second.findViewById(R.id.device_name)).getText().toString());
        assertEquals(list.getString(R.string.ap_mesh_roam_not_support),
                ((TextView) second.findViewById(R.id.device_status_text)).getText().toString());
    }

    private static String valueOf(Activity a, int id) {
        View label = a.findViewById(id);
        // Only valid for CommonLabelSelectionView ids; here it reads the roaming screen's three
        // selections.
        return ((com.renrorex.ims.widget.CommonLabelSelectionView) label).getValueText().toString();
    }
}
