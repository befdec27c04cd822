/*
 * Robolectric tests that open the Wi-Fi, schedule, radio, guest, global RF and optimisation
 * screens against a CloudStandIn server. A new server is started and signed in before each test
 * and stopped after it. Each test stores JSON for the signed-in account or for an AP serial, opens
 * an activity with CloudSignIn.open and clicks views by id. It then waits with CloudSignIn.await
 * until the screen or the server shows the change, and asserts on the JSON the server now holds.
 * Helpers share the cloud field, and also the timing field, which only setSchedule (through
 * openTimePicker) fills.
 */
package com.renrorex.ims.activity.router.wifimanage;

import static com.renrorex.ims.CloudSignIn.open;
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
import com.google.gson.JsonParser;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.radiocfg.CountryCodeActivity;
import com.renrorex.ims.activity.radiocfg.RadioChannelActivity;
import com.renrorex.ims.activity.radiocfg.RadioConfigActivity;
import com.renrorex.ims.activity.router.globalrf.GlobalRFActivity;
import com.renrorex.ims.activity.router.guest.GuestNetworkActivity;
import com.renrorex.ims.activity.router.smartwifi.SmartWiFiActivity;
import com.renrorex.ims.activity.router.wirelessopt.OptDetailActivity;
import com.renrorex.ims.activity.router.wirelessopt.OptRecordActivity;
import com.renrorex.ims.activity.router.wirelessopt.OptTimingActivity;
import com.renrorex.ims.activity.router.wirelessopt.WirelessOptActivity;
import com.renrorex.ims.activity.router.wifitiming.WifiTimingActivity;
import com.renrorex.ims.activity.router.wifitiming.edittiming.EditTimingActivity;
import com.renrorex.ims.network.bean.ResultLog;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.db.PrefsStore;
import io.realm.Realm;
import io.realm.RealmList;
import server.CloudStandIn;

/** Wi-Fi and radio management: project SSIDs, guest and smart-home Wi-Fi, global RF and radio optimisation. */
@RunWith(RobolectricTestRunner.class)
public class WifiManageTest {
    /**
     * The account that every seeded SSID, device and setting is stored under, and that the tests
     * read back from.
     */
    private static final String ACCOUNT = "wifi@example.test";
    /**
     * A new server is created for each test in signIn and stopped in stop. The tests read its
     * stored JSON to learn what a screen actually sent.
     */
    private CloudStandIn cloud;

    /**
     * Runs before each test, so every test starts signed in against an empty server of its own.
     */
    @Before
    public void signIn() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
    }

    /**
     * JUnit runs this after every test, including one that fails, so no server outlives its test.
     */
    @After
    public void stop() {
        cloud.stop();
    }

    /**
     * The generic findViewById casts the view to the return type. A wrong id therefore fails only
     * when the view is used.
     */
    private static CommonLabelSelectionView label(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Reads the text1 child of the labelled field. It returns its text only while that child is
     * visible and "" otherwise. A match with an error string therefore also proves the message is
     * on screen.
     */
    private static String error(Activity a, int id) {
        TextView error = a.findViewById(id).findViewById(R.id.text1);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : "";
    }

    /**
     * Seeds the smart-home settings and waits until the SSID field shows Home-IoT. A test's own
     * edits then come after the loaded values are already in the fields.
     */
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
        // label_1 is the password field: it shows the stored passwd.
        assertEquals("iot-pass-1", label(a, R.id.label_1).getEtText().toString());
        label(a, R.id.label_7).setEtText("Home-Devices");
        a.findViewById(R.id.confirm_button).performClick();
        // The server first has to hold the new SSID; only then is the success toast awaited.
        CloudSignIn.await(() -> "Home-Devices".equals(cloud.getApSetting("smart_home", ACCOUNT).get("ssid").getAsString()));
        CloudSignIn.await(() -> a.getString(R.string.save_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptySsidAndShortPasswordAreRefused() {
        SmartWiFiActivity a = openSmartWifi();
        label(a, R.id.label_7).setEtText("");
        label(a, R.id.label_1).setEtText("short");
        a.findViewById(R.id.confirm_button).performClick();
        // Both fields show their own error after a single tap on confirm.
        assertEquals(a.getString(R.string.error_ssid_empty), error(a, R.id.label_7));
        assertEquals(a.getString(R.string.detection_wlan_password_empty_tips), error(a, R.id.label_1));
        // Half a second of main-looper time lets any request run. The server still holding
        // Home-IoT then proves that nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("Home-IoT", cloud.getApSetting("smart_home", ACCOUNT).get("ssid").getAsString());

        // corrected, saved again once the button takes taps again (it drops those within a second of the last)
        label(a, R.id.label_7).setEtText("Home-Devices");
        label(a, R.id.label_1).setEtText("iot-pass-2");
        // Time is measured on the wall clock, because the button's one-second drop window is real
        // time, not looper time. The refused tap came before this point, so the retap lands more
        // than a second after it.
        long refused = System.currentTimeMillis();
        CloudSignIn.await(() -> System.currentTimeMillis() > refused + 1000);
        a.findViewById(R.id.confirm_button).performClick();
        CloudSignIn.await(() -> "Home-Devices".equals(cloud.getApSetting("smart_home", ACCOUNT).get("ssid").getAsString()));
        assertEquals("iot-pass-2", cloud.getApSetting("smart_home", ACCOUNT).get("passwd").getAsString());
    }

    /**
     * Builds one project SSID as the server stores it: tag 1, as a newly created project SSID also
     * gets, and guest_tag 0, so it is not a guest network. The name and password go into the JSON
     * text unescaped, so they must not hold quotes.
     */
    private JsonObject ssid(String name, String password) {
        return JsonParser.parseString("{\"ssid\":\"" + name + "\",\"passwd\":\"" + password + "\",\"encrypt\":1,"
                + "\"status\":1,\"tag\":1,\"guest_tag\":0,\"radio\":[1,1,0],\"max_client_num\":40}").getAsJsonObject();
    }

    /** An AP of the project, online, as the device lists show it. */
    private void addAp(String sn) {
        // devType ap with status 1, so the project has an online AP.
        cloud.addDevice(ACCOUNT, JsonParser.parseString("{\"sn\":\"" + sn + "\",\"devName\":\"Hall AP\",\"devType\":\"ap\","
                + "\"mode\":\"W30AP\",\"status\":1,\"manageIp\":\"192.168.1.20\"}").getAsJsonObject());
    }

    @Test
    public void projectSsidsAreListedAndOneIsDeleted() {
        addAp("AP0001");
        cloud.addSsid(ACCOUNT, ssid("Office", "office-pass"));
        cloud.addSsid(ACCOUNT, ssid("Lab", "lab-pass-1"));
        WifiManageNewActivity a = open(WifiManageNewActivity.class, new Intent());
        // The list loads asynchronously, and findViewHolderForAdapterPosition returns null until
        // the row is laid out. Both the count and the bound first row are therefore awaited.
        CloudSignIn.await(() -> rows(a) != null && rows(a).getAdapter().getItemCount() == 2
                && rows(a).findViewHolderForAdapterPosition(0) != null);
        RecyclerView list = rows(a);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Lab comes first, ahead of Office, although Office was added earlier.
        assertEquals("Lab", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());

        // The delete icon only opens a confirmation dialog. Idling lets the dialog show, and its
        // second_button confirms.
        first.findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        // Both the server and the list must drop to one SSID, so the list is known to have
        // reloaded after the delete.
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).size() == 1 && rows(a).getAdapter().getItemCount() == 1);
        assertEquals("Office", cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("ssid").getAsString());
    }

    /** A long press on an SSID's row shows its delete icon; a touch on that icon asks to delete the SSID. */
    @Test
    public void projectSsidIsDeletedByTouchingItsIconAfterALongPress() {
        addAp("AP0001");
        cloud.addSsid(ACCOUNT, ssid("Office", "office-pass"));
        cloud.addSsid(ACCOUNT, ssid("Lab", "lab-pass-1"));
        WifiManageNewActivity a = open(WifiManageNewActivity.class, new Intent());
        CloudSignIn.await(() -> rows(a) != null && rows(a).getAdapter().getItemCount() == 2
                && rows(a).findViewHolderForAdapterPosition(0) != null);
        Finger.press(rows(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_wifi_item));
        Finger.tap(rows(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete));
        // The same confirmation dialog as for a plain tap on the icon; confirming it removes Lab.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).size() == 1);
        assertEquals("Office", cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("ssid").getAsString());
    }

    @Test
    public void projectSsidRowShowsItsNameOnce() {
        // A single SSID, so the first row can only be Office.
        cloud.addSsid(ACCOUNT, ssid("Office", "office-pass"));
        WifiManageNewActivity a = open(WifiManageNewActivity.class, new Intent());
        CloudSignIn.await(() -> rows(a) != null && rows(a).findViewHolderForAdapterPosition(0) != null);
        View row = rows(a).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(CloudSignIn.shows(row, "Office"));
        // not a second time as a dual-band pair's first name: the row is no pair
        assertTrue(!row.findViewById(R.id.tv_5g_name).isShown());
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.second_recycler_view);
    }

    @Test
    public void localSsidOfADeviceIsDeletedFromTheImportList() {
        // One AP whose first radio has two SSIDs, with ssididx 0 and 1, while the other radios
        // have none.
        cloud.putApSetting("localwifi", ACCOUNT, JsonParser.parseString("{\"list\":[{\"sn\":\"AP0001\",\"name\":\"Hall\","
                + "\"status\":1,\"manage_mode\":0,\"edited\":true,\"type\":\"ap\",\"model\":\"W30AP\",\"info\":{"
                + "\"radio1\":[{\"ssid\":\"Hall-2G\",\"ssididx\":0},{\"ssid\":\"Hall-Staff\",\"ssididx\":1}],"
                + "\"radio2\":[],\"radio3\":[]}}]}").getAsJsonObject());
        WifiManageNewActivity projectList = open(WifiManageNewActivity.class, new Intent());
        // the local row opens the list once the devices' own SSIDs have loaded
        CloudSignIn.await(() -> projectList.findViewById(R.id.linear_layout).hasOnClickListeners());
        assertEquals(View.VISIBLE, projectList.findViewById(R.id.linear_layout).getVisibility());
        projectList.findViewById(R.id.linear_layout).performClick();
        // Robolectric only records the started intent. The test opens the local list itself with
        // that intent so that its extras reach it.
        Intent next = shadowOf(projectList).getNextStartedActivity();
        assertEquals(WifiManageLocalActivity.class.getName(), next.getComponent().getClassName());
        WifiManageLocalActivity a = open(WifiManageLocalActivity.class, next);
        RecyclerView rows = rowsOf(a);
        // Two rows, one for each radio1 SSID; the second row must be bound before it is tapped.
        CloudSignIn.await(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        // every SSID a device can change starts chosen; a tap on the second leaves the first
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // button2 deletes the chosen SSIDs after a confirmation dialog, which is shown by idling
        // and then confirmed.
        a.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        CloudSignIn.await(() -> rows.getAdapter().getItemCount() == 1);
        JsonArray left = cloud.getApSetting("localwifi", ACCOUNT).getAsJsonArray("list").get(0).getAsJsonObject()
                .getAsJsonObject("info").getAsJsonArray("radio1");
        // Only Hall-2G, still chosen at position 0, is gone. Hall-Staff, whose choice the tap
        // cleared, is kept in radio1.
        assertEquals(1, left.size());
        assertEquals("Hall-Staff", left.get(0).getAsJsonObject().get("ssid").getAsString());
    }

    /**
     * Waits until the add button is enabled before tapping it, then checks that the tap starts the
     * editor, and opens it with that intent.
     */
    private WifiEditNewActivity openNewSsid() {
        WifiManageNewActivity list = open(WifiManageNewActivity.class, new Intent());
        CloudSignIn.await(() -> list.findViewById(R.id.action_button).isEnabled());
        list.findViewById(R.id.action_button).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WifiEditNewActivity.class.getName(), next.getComponent().getClassName());
        return open(WifiEditNewActivity.class, next);
    }

    @Test
    public void newProjectSsidIsCreatedForTheWholeProjectAndEditedFromTheList() {
        addAp("AP0001");
        WifiEditNewActivity a = openNewSsid();
        // label_selection_9 holds the SSID name and label_selection_10 the password.
        label(a, R.id.label_selection_9).setEtText("Visitors-5G");
        label(a, R.id.label_selection_10).setEtText("welcome-2024");
        a.findViewById(R.id.confirm_button).performClick();
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).size() == 1);
        JsonObject created = cloud.ssids(ACCOUNT).get(0).getAsJsonObject();
        assertEquals("Visitors-5G", created.get("ssid").getAsString());
        assertEquals("welcome-2024", created.get("passwd").getAsString());
        // A new SSID is stored with tag 1, the same value that the ssid helper gives to project
        // SSIDs.
        assertEquals(1, created.get("tag").getAsInt());

        // its row opens the editor on it; a new password is saved on the same SSID
        WifiManageNewActivity list = open(WifiManageNewActivity.class, new Intent());
        CloudSignIn.await(() -> rows(list) != null && rows(list).getAdapter().getItemCount() == 1
                && rows(list).findViewHolderForAdapterPosition(0) != null);
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_wifi_item).performClick();
        WifiEditNewActivity edit = CloudSignIn.follow(list, WifiEditNewActivity.class);
        // The editor is filled from the stored SSID before its password is changed.
        CloudSignIn.await(() -> "Visitors-5G".equals(label(edit, R.id.label_selection_9).getEtText().toString()));
        label(edit, R.id.label_selection_10).setEtText("welcome-2025");
        edit.findViewById(R.id.confirm_button).performClick();
        CloudSignIn.await(() -> "welcome-2025".equals(cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("passwd").getAsString()));
        // The save updated the existing SSID: there is still exactly one, not a new second one.
        assertEquals(1, cloud.ssids(ACCOUNT).size());
    }

    @Test
    public void newSsidWithoutNameOrWithShortPasswordIsRefused() {
        WifiEditNewActivity a = openNewSsid();
        label(a, R.id.label_selection_9).setEtText("");
        // A seven-character password is refused here, and "short" (five characters) on the
        // smart-home page. Every password these tests accept is longer.
        label(a, R.id.label_selection_10).setEtText("1234567");
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals(a.getString(R.string.common_input_empty), error(a, R.id.label_selection_9));
        assertEquals(a.getString(R.string.check_format_wifi_password), error(a, R.id.label_selection_10));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // After half a second of looper time no SSID exists, so neither error let a request
        // through.
        assertEquals(0, cloud.ssids(ACCOUNT).size());
    }

    /** The schedule screen that {@link #openTimePicker} opened. */
    private WifiTimingActivity timing;

    /** The schedule screen with the project's one SSID chosen and the time picker open. */
    private android.app.Dialog openTimePicker() {
        cloud.addSsid(ACCOUNT, ssid("Office", "office-pass"));
        // Kept in the field as well, so that a test can look at the schedule list after
        // setSchedule returns.
        WifiTimingActivity a = timing = open(WifiTimingActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.listview);
        CloudSignIn.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // btn_right switches the list into select mode, in which a tap on a row's cons_child
        // chooses that SSID instead of opening its editor.
        a.findViewById(R.id.btn_right).performClick();
        // The row's holder is awaited again after the mode change, before it is tapped.
        CloudSignIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cons_child).performClick();
        // btn_left opens the time picker for the chosen SSID. Idling lets the dialog show so that
        // getLatestDialog returns it.
        a.findViewById(R.id.btn_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** In the time picker: the days (0 is Monday) ticked, the hours from and to set on the wheels, then saved. */
    private void setSchedule(int from, int to, int... weekDays) {
        android.app.Dialog picker = openTimePicker();
        android.widget.GridView days = picker.findViewById(R.id.gridView);
        for (int day : weekDays) {
            // A null view is accepted, and the position and the id are both the day index.
            days.performItemClick(null, day, day);
        }
        ((com.renrorex.ims.widget.DateWheelView) picker.findViewById(R.id.numTwo_datepicker)).setSelection(from);
        ((com.renrorex.ims.widget.DateWheelView) picker.findViewById(R.id.end_time)).setSelection(to);
        // the wheels move once their posted scroll has run
        shadowOf(Looper.getMainLooper()).idle();
        // btn_right of the picker saves the schedule.
        picker.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void wifiScheduleIsSetForTheChosenSsidAndDay() {
        // 8 to 18 on day 0 (Monday).
        setSchedule(8, 18, 0);
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).get(0).getAsJsonObject().has("cron"));
        JsonObject saved = cloud.ssids(ACCOUNT).get(0).getAsJsonObject();
        // cron holds one "HH:00-HH:00" string for each range, built from the two wheel values.
        assertEquals("[\"08:00-18:00\"]", saved.get("cron").toString());
        // The picker index maps to a week value two higher for these days: Monday 0 gives "2",
        // Tuesday 1 gives "3", Thursday 3 gives "5".
        assertEquals("[\"2\"]", saved.get("week").toString()); // Monday: 1 is Sunday ... 7 Saturday
        CloudSignIn.await(() -> RuntimeEnvironment.getApplication().getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scheduleOnTuesdayAndThursdayIsListedOnThoseDays() {
        setSchedule(9, 17, 1, 3);
        RecyclerView list = timing.findViewById(R.id.listview);
        // The list joins the names of the ticked days with two spaces.
        String tueThu = timing.getString(R.string.usergroup_time_tue) + "  " + timing.getString(R.string.usergroup_time_thu);
        CloudSignIn.await(() -> list.findViewHolderForAdapterPosition(0) != null && CloudSignIn.shows(list, tueThu));
        assertTrue(CloudSignIn.shows(list, "09:00-17:00"));
        // Several days are stored as one comma-joined string, one array element, not one element
        // per day.
        assertEquals("[\"3,5\"]", cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("week").toString());
    }

    /** A schedule set for an SSID marks its row on the Wi-Fi list with the clock, and its Schedule sheet lists it. */
    @Test
    public void aScheduleSetForAnSsidShowsOnItsWifiRow() {
        // Days 0 and 4, Monday and Friday, from 7 to 20.
        setSchedule(7, 20, 0, 4);
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).get(0).getAsJsonObject().has("cron"));

        WifiManageNewActivity a = open(WifiManageNewActivity.class, new Intent());
        // Waits until the list's adapter is a WifiNewAdapter and its first row shows the clock
        // panel, the mark of an SSID that has a schedule.
        CloudSignIn.await(() -> rows(a) != null && rows(a).getAdapter() instanceof WifiNewAdapter
                && rows(a).findViewHolderForAdapterPosition(0) != null
                && rows(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivClockPanel).isShown());
        Finger.tap(rows(a).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTime));
        // The schedule sheet is a dialog, so its text is searched in its window's decor view
        // rather than in the activity.
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(CloudSignIn.shows(sheet, "07:00-20:00"));
        assertTrue(CloudSignIn.shows(sheet, a.getString(R.string.usergroup_time_mon) + "  " + a.getString(R.string.usergroup_time_fri)));
    }

    @Test
    public void oneRangeOfAnSsidsScheduleIsDeletedInItsEditor() {
        JsonObject office = ssid("Office", "office-pass");
        // Two ranges with two week entries; cron and week pair up by position.
        office.add("cron", JsonParser.parseString("[\"08:00-12:00\",\"14:00-18:00\"]"));
        office.add("week", JsonParser.parseString("[\"1\",\"2\"]"));
        cloud.addSsid(ACCOUNT, office);
        WifiTimingActivity timing = open(WifiTimingActivity.class, new Intent());
        RecyclerView list = timing.findViewById(R.id.listview);
        CloudSignIn.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        // Outside select mode, a tap on the row opens the schedule editor instead of choosing the
        // row.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cons_child).performClick();
        Intent next = shadowOf(timing).getNextStartedActivity();
        assertEquals(EditTimingActivity.class.getName(), next.getComponent().getClassName());
        EditTimingActivity a = open(EditTimingActivity.class, next);
        RecyclerView ranges = a.findViewById(R.id.recycler_view_8);
        // Position 1 must be bound, so both ranges are listed before the first is removed.
        CloudSignIn.await(() -> ranges.findViewHolderForAdapterPosition(1) != null);
        assertEquals("08:00-12:00", ((TextView) ranges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_time_day))
                .getText().toString());
        ranges.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trash_CL).performClick();
        CloudSignIn.await(() -> cloud.ssids(ACCOUNT).get(0).getAsJsonObject().getAsJsonArray("cron").size() == 1);
        assertEquals("[\"14:00-18:00\"]", cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("cron").toString());
        // Deleting range 0 also removed week entry "1", its partner, so the two arrays stay
        // aligned by index.
        assertEquals("[\"2\"]", cloud.ssids(ACCOUNT).get(0).getAsJsonObject().get("week").toString());
    }

    /** Under its title, the schedule leaves the select mode by its subtitle word (a row then opens its editor) and closes by Back. */
    @Test
    public void theScheduleLeavesSelectModeByItsSubtitleAndClosesByBack() {
        cloud.addSsid(ACCOUNT, ssid("Warehouse", "store-pass-1"));
        WifiTimingActivity a = open(WifiTimingActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.listview);
        CloudSignIn.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        View screen = a.getWindow().getDecorView();
        // Finger.find returns the view that shows the text, or null, so this checks that the title
        // is on screen.
        assertTrue(Finger.find(screen, a.getString(R.string.wifi_timing_title)) != null);
        a.findViewById(R.id.btn_right).performClick();
        CloudSignIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cons_child).performClick();
        // The subtitle word farm_enable is tapped to leave select mode.
        Finger.tap(screen, a.getString(R.string.farm_enable));
        CloudSignIn.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cons_child).performClick();
        // Once select mode is left, a tap on the same row starts the editor.
        assertEquals(EditTimingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Finger.tap(screen, a.getString(R.string.back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void scheduleWithoutADayIsRefused() {
        // The picker is saved with no day ticked.
        android.app.Dialog picker = openTimePicker();
        picker.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wifi_timing_error_1), ShadowToast.getTextOfLatestToast());
        // Nothing was saved: the SSID still has no cron.
        assertTrue(!cloud.ssids(ACCOUNT).get(0).getAsJsonObject().has("cron"));
    }

    /** A mesh node's radio page (as the node settings open it) for an AP with a 2.4 GHz and a 5 GHz radio. */
    private RadioConfigActivity openRadioConfig(int rssi) {
        // Template for one radio, with the channel filled in by String.format and the rssi taken
        // from the argument. The two radios get channels 6 and 36.
        String radio = "{\"country_code\":\"US\",\"channel\":%d,\"power\":20,\"rssi\":" + rssi + ",\"radioenable\":1}";
        cloud.putApSetting("apradio", "AP0001", JsonParser.parseString("{\"ver_type\":0,\"net_mode_support\":false,\"radio\":{"
                + "\"radionum\":{\"radio_num_1\":1,\"radio_num_2\":1,\"radio_num_3\":0},\"radio\":["
                + String.format(radio, 6) + "," + String.format(radio, 36) + "]}}").getAsJsonObject());
        RadioConfigActivity a = open(RadioConfigActivity.class, new Intent().putExtra("name", "Hall").putExtra("sn", "AP0001")
                .putExtra("meshid", ""));
        // Both radios must be listed and the first must be bound; the wait also covers the country
        // name below.
        RecyclerView radios = a.findViewById(R.id.rcl_radio_list);
        // the country shows by its name once the country list has come
        CloudSignIn.await(() -> radios.getAdapter().getItemCount() == 2 && radios.findViewHolderForAdapterPosition(0) != null
                && "United States".equals(((TextView) radios.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_country_code)).getText().toString()));
        return a;
    }

    @Test
    public void radioChannelChosenFromTheListIsSaved() {
        RadioConfigActivity a = openRadioConfig(-70);
        RecyclerView radios = a.findViewById(R.id.rcl_radio_list);
        // Tapping the channel of radio 0 starts the channel list.
        radios.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_channel).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RadioChannelActivity.class.getName(), next.getComponent().getClassName());
        RadioChannelActivity channels = open(RadioChannelActivity.class, next);
        RecyclerView list = channels.findViewById(R.id.channel_list);
        // "auto" first, then the country's 2.4 GHz channels 1, 6, 11
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 3 is channel 11: auto at 0, then 1, 6 and 11.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The channel screen's result is handed back to the radio page, as the system would do
        // after that screen finishes.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, shadowOf(channels).getResultIntent());
        // tv_menu saves the radios and closes the page.
        a.findViewById(R.id.tv_menu).performClick();
        CloudSignIn.await(() -> cloud.getApSetting("apradio", "AP0001").getAsJsonObject("radio").getAsJsonArray("radio")
                .get(0).getAsJsonObject().get("channel").getAsInt() == 11);
        // Only the edited radio changed: the second keeps channel 36.
        assertEquals(36, cloud.getApSetting("apradio", "AP0001").getAsJsonObject("radio").getAsJsonArray("radio")
                .get(1).getAsJsonObject().get("channel").getAsInt());
        CloudSignIn.await(a::isFinishing);
    }

    @Test
    public void countryWithoutTheRadiosChannelSetsItToAutoAfterConfirming() {
        RadioConfigActivity a = openRadioConfig(-70);
        RecyclerView radios = a.findViewById(R.id.rcl_radio_list);
        radios.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_country_code).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CountryCodeActivity.class.getName(), next.getComponent().getClassName());
        CountryCodeActivity countries = open(CountryCodeActivity.class, next);
        RecyclerView list = countries.findViewById(R.id.country_list);
        View uk = null;
        // Looks through the bound rows for the one whose text_channel reads United Kingdom.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("United Kingdom".equals(((TextView) row.findViewById(R.id.text_channel)).getText().toString())) {
                uk = row;
            }
        }
        uk.performClick();
        // The radio page receives the chosen country as an activity result.
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        a.findViewById(R.id.tv_menu).performClick();
        // Idling lets the question dialog show before its btn_confirm is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // channel 6 is no UK 2.4 GHz channel: the screen asks before it saves
        a.getWindow().getDecorView().findViewById(R.id.btn_confirm).performClick();
        CloudSignIn.await(() -> "GB".equals(cloud.getApSetting("apradio", "AP0001").getAsJsonObject("radio").getAsJsonArray("radio")
                .get(0).getAsJsonObject().get("country_code").getAsString()));
        // The stored channel is 0, the value the test's name calls auto.
        assertEquals(0, cloud.getApSetting("apradio", "AP0001").getAsJsonObject("radio").getAsJsonArray("radio")
                .get(0).getAsJsonObject().get("channel").getAsInt());
    }

    @Test
    public void radioSignalThresholdAboveMinus60IsRefused() {
        // With an rssi of -50, the radio page refuses to save.
        RadioConfigActivity a = openRadioConfig(-50);
        a.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(a.getString(R.string.pap_mesh_rssi_tip), ShadowToast.getTextOfLatestToast());
        // The power is still 20, so the refused save sent nothing.
        assertEquals(20, cloud.getApSetting("apradio", "AP0001").getAsJsonObject("radio").getAsJsonArray("radio")
                .get(0).getAsJsonObject().get("power").getAsInt());
        // The page stays open after a refused save.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void guestNetworkIsCreatedWithItsPassword() {
        addAp("AP0001");
        GuestNetworkActivity a = open(GuestNetworkActivity.class, new Intent());
        // filter_two showing 40 is the sign that the guest page's values have loaded; filter_six
        // then holds the default name Guest.
        CloudSignIn.await(() -> "40".equals(label(a, R.id.filter_two).getEtText().toString()));
        assertEquals("Guest", label(a, R.id.filter_six).getEtText().toString());
        label(a, R.id.filter_six).setEtText("Cafe-Guest");
        label(a, R.id.filter_seven).setEtText("coffee-123");
        a.findViewById(R.id.btn_top).performClick();
        // The created guest network is the first SSID the server holds.
        CloudSignIn.await(() -> !cloud.getSsids(ACCOUNT).isEmpty());
        JsonObject guest = cloud.getSsids(ACCOUNT).get(0);
        assertEquals("Cafe-Guest", guest.get("ssid").getAsString());
        assertEquals("coffee-123", guest.get("passwd").getAsString());
        // guest_tag 1 marks it as a guest network, unlike the 0 of the ssid helper.
        assertEquals(1, guest.get("guest_tag").getAsInt());
    }

    /** The guest SSID of the list opens the guest page on its name and password; saved under a new name, the list shows that name. */
    @Test
    public void guestSsidOfTheListIsSavedOnTheGuestPageUnderANewName() {
        addAp("AP0001");
        JsonObject lobby = ssid("Lobby-Guest", "lobby-pass-1");
        lobby.addProperty("guest_tag", 1);
        cloud.addSsid(ACCOUNT, lobby);
        // Built with an ActivityController so that the test can pause and resume this very list
        // after the guest page closes.
        org.robolectric.android.controller.ActivityController<WifiManageNewActivity> shown =
                org.robolectric.Robolectric.buildActivity(WifiManageNewActivity.class, new Intent()).setup();
        WifiManageNewActivity list = shown.get();
        CloudSignIn.await(() -> rows(list) != null && rows(list).getAdapter().getItemCount() == 1
                && rows(list).findViewHolderForAdapterPosition(0) != null);
        // A row with guest_tag 1 opens the guest page rather than the SSID editor.
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_wifi_item).performClick();
        GuestNetworkActivity a = CloudSignIn.follow(list, GuestNetworkActivity.class);
        CloudSignIn.await(() -> "Lobby-Guest".equals(label(a, R.id.filter_six).getEtText().toString()));
        assertEquals("lobby-pass-1", label(a, R.id.filter_seven).getEtText().toString());

        label(a, R.id.filter_six).setEtText("Lobby-Visitors");
        a.findViewById(R.id.btn_top).performClick();
        CloudSignIn.await(a::isFinishing);
        // Running the list's pause and resume is what happens on return from the guest page; the
        // renamed SSID is expected to show after that.
        shown.pause().resume();
        CloudSignIn.await(() -> rows(list).getAdapter().getItemCount() == 1 && rows(list).findViewHolderForAdapterPosition(0) != null
                && "Lobby-Visitors".equals(((TextView) rows(list).findViewHolderForAdapterPosition(0).itemView
                        .findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void guestPageListsTheProjectsApsOnlineOrOffline() {
        addAp("AP0001");
        // A second AP with status 0, so it is offline.
        cloud.addDevice(ACCOUNT, JsonParser.parseString("{\"sn\":\"AP0002\",\"devName\":\"Yard AP\",\"devType\":\"ap\","
                + "\"mode\":\"W30AP\",\"status\":0,\"manageIp\":\"192.168.1.21\"}").getAsJsonObject());
        // the online AP reads no offline tip, the offline one does
        View content = guestDeviceRows("Hall AP", "Yard AP");
        String offline = content.getContext().getString(R.string.app_device_offline);
        assertEquals(offline, tipOf(content, "Yard AP"));
        // The online AP's tip must be something other than the offline text; it may also be null
        // when no row names it.
        assertTrue(!offline.equals(tipOf(content, "Hall AP")));
    }

    @Test
    public void guestPageTakesApsOfANewVersionAndTipsOlderOnes() {
        for (String ap : new String[]{"AP0005,Porch AP,192.168.1.35,4", "AP0006,Shed AP,192.168.1.36,2"}) {
            // Each string holds the serial, the name, the manage IP and ver_type, in that order,
            // split on commas.
            String[] f = ap.split(",");
            cloud.addDevice(ACCOUNT, JsonParser.parseString("{\"sn\":\"" + f[0] + "\",\"devName\":\"" + f[1] + "\",\"devType\":\"ap\","
                    + "\"mode\":\"W15AP\",\"status\":1,\"manageIp\":\"" + f[2] + "\",\"ver_type\":" + f[3] + "}").getAsJsonObject());
        }
        View content = guestDeviceRows("Porch AP", "Shed AP");
        // Only the AP with ver_type 4 shows its IP. The one with ver_type 2 shows the tip for
        // devices whose wireless settings cannot be set.
        assertTrue(CloudSignIn.shows(content, "192.168.1.35"));
        assertTrue(!CloudSignIn.shows(content, "192.168.1.36"));
        assertEquals(content.getContext().getString(R.string.app_not_support_wireless_config_for_hap), tipOf(content, "Shed AP"));
    }

    /** The guest page's chosen-devices row, then "choose devices": its device list, once it names the two devices. */
    private View guestDeviceRows(String first, String second) {
        GuestNetworkActivity a = open(GuestNetworkActivity.class, new Intent());
        // Waits until the guest page reports that it has devices before opening the device choice.
        CloudSignIn.await(a::getHasDevices);
        // textFour opens a dialog, which idling shows and btn_cancel then closes, before the
        // device list is searched.
        a.getBinding().textFour.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        View content = a.findViewById(android.R.id.content);
        // Both names must be on screen, so both device rows are there before tips are read.
        CloudSignIn.await(() -> CloudSignIn.shows(content, first) && CloudSignIn.shows(content, second));
        return content;
    }

    /** The tip of the device-list row that names the device. */
    private static String tipOf(View root, String name) {
        // Searches depth first. At the first TextView with id dev_name and the given text, it
        // returns the dev_tip found in that view's own parent group; with no such row it returns
        // null.
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View child = g.getChildAt(i);
                if (child.getId() == R.id.dev_name && name.equals(((TextView) child).getText().toString())) {
                    return ((TextView) g.findViewById(R.id.dev_tip)).getText().toString();
                }
                // A null from a child only means that branch lacks the row, so the search goes on
                // with the next sibling.
                String tip = tipOf(child, name);
                if (tip != null) {
                    return tip;
                }
            }
        }
        return null;
    }

    @Test
    public void globalRfTurnsThe5GhzRadioOffOnTheProjectsAps() {
        // Template for one radio of the global RF settings, with the power filled in: 20 for radio
        // 0 and 23 for radio 1.
        String radio = "{\"channel\":0,\"power\":%d,\"rssi\":-1,\"bindwidth\":0,\"radioenable\":1,\"country_code\":\"US\"}";
        cloud.putApSetting("rf", "AP0001", JsonParser.parseString("{\"sn\":\"AP0001\",\"devname\":\"Hall\",\"devmodel\":\"W30AP\",\"model\":\"1\",\"status\":1,"
                + "\"mac\":\"02:00:00:00:00:01\",\"ip\":\"192.168.1.20\",\"mesh_id\":\"\",\"dev_type\":\"ap\","
                + "\"radio\":[" + String.format(radio, 20) + "," + String.format(radio, 23) + "]}").getAsJsonObject());
        GlobalRFActivity a = open(GlobalRFActivity.class, new Intent());
        // fourth_selection_2 and fifth_selection_2 show the powers of radio 0 and radio 1, which
        // proves the settings loaded.
        CloudSignIn.await(() -> "20 dBm".equals(label(a, R.id.fourth_selection_2).getValueText().toString()));
        assertEquals("23 dBm", label(a, R.id.fifth_selection_2).getValueText().toString());

        // ninth_selection's switch turns radio 1 off after a confirmation dialog, which is shown
        // by idling and confirmed; btn_top then saves.
        label(a, R.id.ninth_selection).getSwitchBtn().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_button).performClick();
        a.findViewById(R.id.btn_top).performClick();
        CloudSignIn.await(() -> cloud.getApSetting("rf", "AP0001").getAsJsonArray("radio").get(1).getAsJsonObject()
                .get("radioenable").getAsInt() == 0);
        // Radio 0 stays enabled: only the radio whose switch was turned off changed.
        assertEquals(1, cloud.getApSetting("rf", "AP0001").getAsJsonArray("radio").get(0).getAsJsonObject().get("radioenable").getAsInt());
        CloudSignIn.await(() -> a.getString(R.string.tip_save_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap on the power row before the global settings have arrived does nothing; they then load. */
    @Test
    public void globalRfPowerRowTappedBeforeTheSettingsArriveWaitsForThem() {
        String radio = "{\"channel\":0,\"power\":%d,\"rssi\":-1,\"bindwidth\":0,\"radioenable\":1,\"country_code\":\"US\"}";
        cloud.putApSetting("rf", "AP0001", JsonParser.parseString("{\"sn\":\"AP0001\",\"devname\":\"Hall\",\"devmodel\":\"W30AP\",\"model\":\"1\",\"status\":1,"
                + "\"mac\":\"02:00:00:00:00:01\",\"ip\":\"192.168.1.20\",\"mesh_id\":\"\",\"dev_type\":\"ap\","
                + "\"radio\":[" + String.format(radio, 20) + "," + String.format(radio, 23) + "]}").getAsJsonObject());
        GlobalRFActivity a = open(GlobalRFActivity.class, new Intent());
        // Tapped at once, before any wait, so the click comes before the settings have loaded.
        label(a, R.id.fourth_selection_2).performClick();
        CloudSignIn.await(() -> "20 dBm".equals(label(a, R.id.fourth_selection_2).getValueText().toString()));
    }

    private WirelessOptActivity openOptimisation(int aps) {
        // Stores project 7 in Realm and makes it the current project, so the optimisation screen
        // works on it. The official scene Hotel matches the project's name.
        ProjectBean project = new ProjectBean();
        project.setId(7);
        project.setProject_name("Hotel");
        project.setType("");
        project.setLocation(new RealmList<>());
        Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(project));
        PrefsStore.setCurManageProjectId(7);
        cloud.addOfficialScene("Hotel", "hotel");
        // AP i gets the serial AP000i and the name "AP i". The string concatenation keeps that
        // pattern only while i is a single digit.
        for (int i = 1; i <= aps; i++) {
            cloud.addDevice(ACCOUNT, JsonParser.parseString("{\"sn\":\"AP000" + i + "\",\"devName\":\"AP " + i + "\",\"devType\":\"ap\","
                    + "\"mode\":\"W30AP\",\"mac\":\"02:00:00:00:00:0" + i + "\",\"manageIp\":\"192.168.1.2" + i + "\",\"status\":1,"
                    + "\"manageMode\":1,\"ver_type\":4,\"cloud_rf_optimize_support\":1}").getAsJsonObject());
        }
        WirelessOptActivity a = open(WirelessOptActivity.class, new Intent());
        // The start button must be enabled and all the APs must be loaded and marked as supporting
        // cloud RF optimisation before the caller taps anything.
        CloudSignIn.await(() -> a.findViewById(R.id.btn_start).isEnabled() && a.getApDevices().size() == aps
                && a.getApDevices().stream().allMatch(d -> d.getCloud_rf_optimize_support() == 1));
        // the start button ignores taps within a second of the last one (DebouncedClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void oneShotOptimisationRunsOnAllApsAndItsLogIsListed() {
        WirelessOptActivity a = openOptimisation(2);
        a.findViewById(R.id.btn_start).performClick();
        CloudSignIn.await(() -> cloud.optimisationLogs(ACCOUNT).size() == 1);
        // cnt 2: the run covered both APs of the project.
        assertEquals(2, cloud.optimisationLogs(ACCOUNT).get(0).getAsJsonObject().get("cnt").getAsInt());

        // the status poll finds no optimisation running and loads the logs; the menu opens them
        CloudSignIn.await(() -> ((TextView) a.findViewById(R.id.tv_last_time)).length() > 0 && a.findViewById(R.id.layout_last).isShown());
        // btn_menu opens the optimisation records.
        a.findViewById(R.id.btn_menu).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OptRecordActivity.class.getName(), next.getComponent().getClassName());
        // on a device the log screen gets a copy of the list, through a parcel
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // The intent is written to a Parcel and read back from it, so the record screen gets the
        // log list the way it would on a device.
        next.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        OptRecordActivity records = open(OptRecordActivity.class, Intent.CREATOR.createFromParcel(parcel));
        parcel.recycle();
        // The one run is listed, read from the intent's log_list.
        CloudSignIn.await(() -> rowsOf(records).getAdapter().getItemCount() == 1);
    }

    private static RecyclerView rowsOf(Activity a) {
        return a.findViewById(R.id.second_recycler_view);
    }

    @Test
    public void optimisationLogOpensTheApsItTuned() {
        for (int i = 1; i <= 2; i++) {
            cloud.addDevice(ACCOUNT, JsonParser.parseString("{\"sn\":\"AP000" + i + "\",\"devName\":\"AP " + i + "\",\"devType\":\"ap\","
                    + "\"mode\":\"W30AP\",\"mac\":\"02:00:00:00:00:0" + i + "\",\"manageIp\":\"192.168.1.2" + i + "\"}").getAsJsonObject());
        }
        // A stored log with cnt 2 that names both APs by serial.
        cloud.putApSetting("optlogs", ACCOUNT, JsonParser.parseString("{\"list\":[{\"log_type\":0,\"cnt\":2,\"status\":1,"
                + "\"timestamp\":1700000000,\"log_id\":1,\"read\":1,\"sn\":[\"AP0001\",\"AP0002\"]}]}").getAsJsonObject());
        ArrayList<ResultLog> logs = new ArrayList<>();
        logs.add(new ResultLog(0, 2, 1, 1700000000L, 1, 1));
        // The record screen gets its list from the log_list extra. Its first row is therefore
        // there at once, with no wait.
        OptRecordActivity records = open(OptRecordActivity.class, new Intent().putExtra("log_list", logs));
        // A tap on the log starts the detail screen, which shows the APs that the log names.
        rowsOf(records).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(OptDetailActivity.class.getName(), next.getComponent().getClassName());
        OptDetailActivity detail = open(OptDetailActivity.class, next);
        RecyclerView aps = detail.findViewById(R.id.rv_searchresult);
        // Both APs are listed, and the second is bound.
        CloudSignIn.await(() -> aps.getAdapter().getItemCount() == 2 && aps.findViewHolderForAdapterPosition(1) != null);
        View second = aps.findViewHolderForAdapterPosition(1).itemView;
        // The second row is AP 2, with the manage IP stored for that AP.
        assertEquals("AP 2", ((TextView) second.findViewById(R.id.deviceName)).getText().toString());
        assertEquals("192.168.1.22", ((TextView) second.findViewById(R.id.deviceIp)).getText().toString());
    }

    /** A log from the last days of December reads its own year. */
    @Test
    public void optimisationLogAtTheYearsEndShowsItsYear() {
        ArrayList<ResultLog> logs = new ArrayList<>();
        logs.add(new ResultLog(0, 2, 1, 1735560000L, 1, 1)); // 2024-12-30 12:00 UTC
        OptRecordActivity records = open(OptRecordActivity.class, new Intent().putExtra("log_list", logs));
        View row = rowsOf(records).findViewHolderForAdapterPosition(0).itemView;
        // The prefix leaves the last digit of the day open, so the check holds whatever local zone
        // the date is shown in.
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().contains("2024-12-3"));
    }

    /** A card picked for the optimisation keeps its title readable on the card's colour (WCAG's 4.5:1 for text). */
    @Test
    public void thePickedOptimisationCardsTitleReadsOnItsCard() {
        WirelessOptActivity a = openOptimisation(2);
        // Both cards are picked before their colours are read.
        a.findViewById(R.id.icl_cross_bg).performClick();
        a.findViewById(R.id.icl_cover_bg).performClick();
        for (int[] card : new int[][]{{R.id.icl_cross_bg, R.id.tv_cross_title}, {R.id.icl_cover_bg, R.id.tv_cover_title}}) {
            // For each card, the card's indicator colour is compared with the colour of its title
            // text.
            int fill = ((com.renrorex.ims.widget.IndicatorConstraintLayout) a.findViewById(card[0])).getIndicatorColor();
            int title = ((TextView) a.findViewById(card[1])).getCurrentTextColor();
            double lighter = Math.max(luminance(fill), luminance(title)), darker = Math.min(luminance(fill), luminance(title));
            // The contrast is (lighter + 0.05) / (darker + 0.05). Black text on white gives (1 +
            // 0.05) / (0 + 0.05) = 21, and the test asks for at least 4.5.
            assertTrue((lighter + 0.05) / (darker + 0.05) >= 4.5);
        }
    }

    /**
     * Relative luminance of an ARGB int: red, green and blue are read from bits 16, 8 and 0, and
     * the alpha byte is ignored. Each channel is scaled to 0..1 and made linear, then weighted and
     * summed. White gives 1 for every channel and a total of 1; black gives 0.
     */
    private static double luminance(int color) {
        double l = 0;
        double[] weights = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = ((color >> (16 - 8 * i)) & 0xff) / 255.0;
            l += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    @Test
    public void optimisationNeedsTwoAps() {
        // With only one AP, the start button refuses to run.
        WirelessOptActivity a = openOptimisation(1);
        a.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.rf_optim_prompt2), ShadowToast.getTextOfLatestToast());
        // The refusal is a toast, and no optimisation log was made.
        assertEquals(0, cloud.optimisationLogs(ACCOUNT).size());
    }

    @Test
    public void scheduledOptimisationIsSetForTheChosenWeekday() {
        WirelessOptActivity a = openOptimisation(2);
        a.findViewById(R.id.rl_timing).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OptTimingActivity.class.getName(), next.getComponent().getClassName());
        OptTimingActivity timing = open(OptTimingActivity.class, next);
        android.widget.GridView days = timing.findViewById(R.id.grid_view);
        // Ticks grid item 0. The screen starts from Sunday, "0", so the stored cycle lists the new
        // day first: "1,0".
        days.performItemClick(days.getChildAt(0), 0, 0);
        // Checks label_selector_a before btn_top saves the rule; the saved rule then has autoflag
        // 1.
        label(timing, R.id.label_selector_a).setChecked(true);
        timing.findViewById(R.id.btn_top).performClick();
        CloudSignIn.await(() -> cloud.getApSetting("timerule", ACCOUNT) != null);
        JsonObject rule = cloud.getApSetting("timerule", ACCOUNT).getAsJsonObject("time_rule_info");
        // with no schedule yet the screen starts from Sunday ("0"); Monday is added
        assertEquals("1,0", rule.get("cycle").getAsString());
        assertEquals(1, rule.get("autoflag").getAsInt());
        assertEquals(1, cloud.getApSetting("timerule", ACCOUNT).get("whole").getAsInt());
    }

    @Test
    public void optimisationRunsOnTheApsChosenInTheDeviceList() {
        // Three APs, so that removing one still leaves the two that a run needs.
        WirelessOptActivity a = openOptimisation(3);
        a.findViewById(R.id.csv_choose_dev).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // rl_dev in the dialog opens the device list choice_list_2 on the same screen.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rl_dev).performClick();
        RecyclerView devices = a.findViewById(R.id.choice_list_2);
        CloudSignIn.await(() -> devices.getAdapter().getItemCount() == 3 && devices.findViewHolderForAdapterPosition(0) != null);
        View first = devices.findViewHolderForAdapterPosition(0).itemView;
        String left = ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString();
        // Unchecks the first AP. Its name is kept, because the serial is derived from it later.
        first.findViewById(R.id.checkbox).performClick();
        a.findViewById(R.id.second_button).performClick();
        // The chooser row shows the device label followed by the count of chosen devices, (2).
        assertEquals(a.getString(R.string.device_name) + "(2)", label(a, R.id.csv_choose_dev).getValueText().toString());

        a.findViewById(R.id.btn_start).performClick();
        CloudSignIn.await(() -> cloud.optimisationLogs(ACCOUNT).size() == 1);
        JsonObject log = cloud.optimisationLogs(ACCOUNT).get(0).getAsJsonObject();
        assertEquals(2, log.get("cnt").getAsInt());
        // The name "AP n" becomes the serial "AP000n", which the run's sn list must not contain.
        assertTrue(!log.getAsJsonArray("sn").toString().contains(left.replace("AP ", "AP000")));
    }
}
