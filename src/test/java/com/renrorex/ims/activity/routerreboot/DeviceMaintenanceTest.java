package com.renrorex.ims.activity.routerreboot;

import com.renrorex.ims.CloudSignIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.renrorex.ims.CloudSignIn.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.devicepwd.DevicePasswdActivity;
import com.renrorex.ims.activity.router.led.LedControlActivity;
import com.renrorex.ims.activity.router.mainten.MaintenSetActivity;
import com.renrorex.ims.activity.router.mainten.MaintenTimingActivity;
import com.renrorex.ims.activity.router.upgrade.RouterUpgradeActivity;
import com.renrorex.ims.activity.router.upgrade.appoint.AppointActivity;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import app.db.PrefsStore;
import server.CloudStandIn;

/** Device maintenance through the cloud stand-in: reboot, upgrade now or booked, LEDs, device passwords, maintenance cycles. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMaintenanceTest {
    /**
     * Every sign-in, seeded device and lookup in these tests is keyed by this single account.
     */
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;
    /**
     * Holds the controller of the screen most recently opened through start, so that stopCloud can
     * tear it down.
     */
    private ActivityController<?> controller;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
    }

    @After
    public void stopCloud() {
        // The guard keeps teardown from throwing when a test fails before any screen was started.
        if (controller != null) {
            // This undoes the create-start-resume run that setup() performed, in reverse lifecycle
            // order.
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    private static JsonObject device(String sn, String name, int status) {
        JsonObject d = new JsonObject();
        d.addProperty("sn", sn);
        d.addProperty("mac", "02:00:00:00:00:" + sn.substring(sn.length() - 2));
        d.addProperty("devName", name);
        d.addProperty("devType", "router");
        d.addProperty("mode", "R1");
        d.addProperty("manageIp", "192.168.0." + sn.substring(sn.length() - 1));
        d.addProperty("status", status);
        return d;
    }

    /**
     * A rebooting value of 1 seeds a device that the cloud already reports as rebooting. A value
     * of 0 seeds one that is idle.
     */
    private void addDevice(String sn, String name, int status, int rebooting) {
        JsonObject d = device(sn, name, status);
        d.addProperty("isReboot", rebooting);
        cloud.addDevice(ACCOUNT, d);
    }

    /** A router of the project with firmware V2.0 waiting (newVer 1). */
    private void addUpgradable(String sn, String name) {
        JsonObject d = device(sn, name, 1);
        d.addProperty("softVer", "V1.0");
        d.addProperty("newVer", 1);
        d.addProperty("newSoftVer", "V2.0");
        cloud.addDevice(ACCOUNT, d);
    }

    /**
     * setup() runs the full start-up lifecycle, so the returned screen is resumed and visible. A
     * null intent lets Robolectric build a default intent for the class.
     */
    private <T extends android.app.Activity> T start(Class<T> screen, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        return c.get();
    }

    private static int rows(RecyclerView list) {
        // -1 while the list shows its skeleton placeholder (or nothing)
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : -1;
    }

    /**
     * Measuring and laying out at a fixed 480 by 1600 pixels binds the rows that fit, so a holder
     * exists for them. A position whose row falls below that height has no holder, and reading
     * itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView under root, or the cast fails.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waiting for the adapter data alone is not enough; laid-out children are also needed before
     * the helpers can read rows.
     */
    private RouterRebootActivity open() throws InterruptedException {
        RouterRebootActivity activity = start(RouterRebootActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.node_list);
        // the list shows its "no equipment" row until the cloud's answer arrives: wait for the devices' rows
        await(() -> rows(list) > 0 && list.getChildCount() > 0);
        return activity;
    }

    /**
     * Lays the list out again on every call, so inside await it sees rows that were rebound after
     * a later poll.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    @Test
    public void oneClickRebootRebootsTheOnlineDeviceAndShowsItRebooting() throws Exception {
        // SN01 is offline and SN02 is online, and neither is rebooting.
        addDevice("SN01", "Hall AP", 0, 0);
        addDevice("SN02", "Office router", 1, 0);
        RouterRebootActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.node_list);
        // online devices first
        assertEquals("Office router", rowText(list, 0, R.id.item_device_name));
        assertEquals("Hall AP", rowText(list, 1, R.id.item_device_name));

        // Idling the main looper lets the confirmation UI appear before the lookup of
        // dialog_confirm.
        activity.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.dialog_confirm);
        assertNotNull(confirm);
        confirm.performClick();

        // Only the online device gets the reboot flag; the offline one stays at 0.
        await(() -> cloud.getDevice(ACCOUNT, "SN02").get("isReboot").getAsInt() == 1);
        assertEquals(0, cloud.getDevice(ACCOUNT, "SN01").get("isReboot").getAsInt());
        // the next status poll marks the row
        String rebooting = activity.getString(R.string.rebooting);
        await(() -> rebooting.equals(rowText(list, 0, R.id.fab_reboot)));
        assertTrue(cloud.getRunLogs(ACCOUNT).get(0).getAsJsonObject("log").get("eventstr").getAsString().startsWith("SN02"));
    }

    @Test
    public void oneClickRebootWithEveryOnlineDeviceRebootingOnlyAsksToWait() throws Exception {
        // The only device is online and already rebooting, so nothing is left to reboot.
        addDevice("SN03", "Office router", 1, 1);
        RouterRebootActivity activity = open();
        // the status answer says the device is rebooting
        await(() -> activity.getString(R.string.rebooting).equals(rowText(activity.findViewById(R.id.node_list), 0, R.id.fab_reboot)));

        activity.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wait_freeing), ShadowToast.getTextOfLatestToast());
        assertTrue(cloud.getRunLogs(ACCOUNT).isEmpty());
    }

    @Test
    public void upgradeNowUpgradesTheChosenDevice() throws Exception {
        addUpgradable("SN05", "Office router");
        RouterUpgradeActivity activity = start(RouterUpgradeActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.upgrade_device_recycler_view);
        await(() -> rows(list) == 1);
        // The count label is formatted with the number of upgradable devices, here 1.
        assertEquals(activity.getString(R.string.upgrade_devices, 1), text(activity.getWindow().getDecorView(), R.id.tv_upgrade_dev_num));
        View upgrade = activity.findViewById(R.id.btn_upgrade);
        // nothing to upgrade until a device is chosen
        assertFalse(upgrade.isEnabled());
        // Tapping the row selects that device, which enables the upgrade button.
        row(list, 0).performClick();
        assertTrue(upgrade.isEnabled());

        upgrade.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog that the upgrade button opened is confirmed through its btn_delete view.
        activity.getWindow().getDecorView().findViewById(R.id.btn_delete).performClick();
        await(() -> "V2.0".equals(cloud.getDevice(ACCOUNT, "SN05").get("softVer").getAsString()));
        // the screen follows the running upgrade instead of offering it
        await(() -> activity.findViewById(R.id.upgrading_recycler_view).getVisibility() == View.VISIBLE);
        // Once an upgrade is running, the offer area is hidden and the progress list is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_upgrade).getVisibility());
    }

    @Test
    public void bookedUpgradeKeepsTheChosenHourAndCanBeCancelled() throws Exception {
        addUpgradable("SN06", "Hall router");
        RouterUpgradeActivity activity = start(RouterUpgradeActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.upgrade_device_recycler_view);
        await(() -> rows(list) == 1);
        row(list, 0).performClick();
        // "book an upgrade" is a link in the tip under the list
        TextView appoint = activity.findViewById(R.id.tv_appoint);
        Spanned tip = (Spanned) appoint.getText();
        // Calls onClick on the first ClickableSpan of the tip directly, standing in for a tap on
        // the link text.
        tip.getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(appoint);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // Commits the sheet without changing it, so whatever hour it preselected is booked.
        decor.findViewById(R.id.btn_commit).performClick();
        // the confirmation of the chosen hour follows the sheet
        await(() -> decor.findViewById(R.id.btn_delete) != null);
        decor.findViewById(R.id.btn_delete).performClick();
        await(() -> cloud.getBooking(ACCOUNT) != null && activity.isFinishing());
        JsonObject booking = cloud.getBooking(ACCOUNT);
        assertEquals("SN06", booking.getAsJsonArray("sn_info").get(0).getAsJsonObject().get("sn").getAsString());
        // The regex accepts only whole hours: a four-digit year, a two-digit month and day, an
        // hour of one or two digits, and ":00:00".
        assertTrue(booking.get("order_time").getAsString().matches("\\d{4}-\\d{2}-\\d{2} \\d{1,2}:00:00"));

        // the booked upgrades open in its place; the booking can be called off there
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppointActivity.class.getName(), next.getComponent().getClassName());
        // start replaces the stored controller, so stopCloud tears down this second screen.
        AppointActivity booked = start(AppointActivity.class, next);
        await(() -> booked.getString(R.string.appoint_upgrade_num, 1).equals(text(booked.getWindow().getDecorView(), R.id.tv_upgrade_num)));
        booked.findViewById(R.id.btn_cancel).performClick();
        await(() -> cloud.getBooking(ACCOUNT) == null);
    }

    @Test
    public void ledButtonsSwitchOnlyTheApsThatCanBeControlled() throws Exception {
        // SN07 has ver_type 4 and its LED off. SN08 has ver_type 3 and no light_status, and the
        // screen treats it as too old to control.
        JsonObject lobby = device("SN07", "Lobby AP", 1);
        lobby.addProperty("devType", "ap");
        lobby.addProperty("ver_type", 4);
        lobby.addProperty("light_status", 0);
        cloud.addDevice(ACCOUNT, lobby);
        JsonObject old = device("SN08", "Old AP", 1);
        old.addProperty("devType", "ap");
        old.addProperty("ver_type", 3);
        cloud.addDevice(ACCOUNT, old);
        LedControlActivity activity = start(LedControlActivity.class, null);
        // a skeleton stands in the list's place until the devices arrive
        await(() -> rows(activity.findViewById(R.id.recycler_view)) == 2);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the AP whose firmware is too old is listed last, greyed with its reason
        assertEquals("Old AP", text(row(list, 1), R.id.tv_indicator_deviceName));
        assertEquals(activity.getString(R.string.version_tip), text(row(list, 1), R.id.tv_indicator_status));
        View turnOn = activity.findViewById(R.id.button_first);
        View turnOff = activity.findViewById(R.id.button_second);
        // Turn-on is enabled because a controllable LED is off. Turn-off stays disabled because
        // none of them is on.
        assertTrue(turnOn.isEnabled());
        assertFalse(turnOff.isEnabled());

        turnOn.performClick();
        await(() -> cloud.getDevice(ACCOUNT, "SN07").has("light_status")
                && cloud.getDevice(ACCOUNT, "SN07").get("light_status").getAsInt() == 1);
        // SN08 never gains light_status, which shows that the switch request left it out.
        assertFalse(cloud.getDevice(ACCOUNT, "SN08").has("light_status"));
        // the list is read again: every controllable LED is on now
        await(() -> !turnOn.isEnabled() && turnOff.isEnabled());
    }

    @Test
    public void devicePasswordsShowDecodedAndAShortLoginNameIsRefused() throws Exception {
        // pwd holds URL-safe Base64, without wrapping, of "password_pwdTime". The list shows only
        // the part before the underscore, "oldpass1".
        JsonObject d = device("SN09", "Office router", 1);
        d.addProperty("user", "admin");
        d.addProperty("pwd", android.util.Base64.encodeToString("oldpass1_1700000000".getBytes(),
                android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE));
        d.addProperty("pwdTime", 1700000000L);
        cloud.addDevice(ACCOUNT, d);
        DevicePasswdActivity activity = start(DevicePasswdActivity.class, null);
        RecyclerView list = activity.findViewById(R.id.choice_list);
        await(() -> rows(list) == 1);
        assertEquals("oldpass1", text(row(list, 0), R.id.itemDevicePwdText));

        // the one device that can be set is chosen already
        activity.findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView name = dialog.findViewById(R.id.accountInput);
        TextView password = dialog.findViewById(R.id.passwordInput);
        name.setText("root");
        password.setText("newpass12");
        dialog.findViewById(R.id.registerButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.dev_pwd_len_tips), ShadowToast.getTextOfLatestToast());
        assertEquals("admin", cloud.getDevice(ACCOUNT, "SN09").get("user").getAsString());

        name.setText("netadmin");
        dialog.findViewById(R.id.registerButton).performClick();
        await(() -> "netadmin".equals(cloud.getDevice(ACCOUNT, "SN09").get("user").getAsString()));
        // Decodes what the screen sent with the same Base64 flags. Only the "newpass12_" prefix is
        // checked, because the suffix it appends is not fixed here.
        String sent = new String(android.util.Base64.decode(cloud.getDevice(ACCOUNT, "SN09").get("pwd").getAsString(),
                android.util.Base64.NO_WRAP | android.util.Base64.URL_SAFE));
        assertTrue(sent, sent.startsWith("newpass12_"));
        // the list is read again after the save and shows the new password
        await(() -> "newpass12".equals(text(row(list, 0), R.id.itemDevicePwdText)));
    }

    @Test
    public void maintenanceListOpensADeviceAndSavesItsCycle() throws Exception {
        // The AP has no maintain entry, so its row reads common_not_set.
        JsonObject ap = device("SN10", "Lobby AP", 1);
        ap.addProperty("devType", "ap");
        cloud.addDevice(ACCOUNT, ap);
        MaintenTimingActivity activity = start(MaintenTimingActivity.class, null);
        await(() -> rows(activity.findViewById(R.id.list_view)) == 1);
        RecyclerView list = activity.findViewById(R.id.list_view);
        assertEquals(activity.getString(R.string.common_not_set), text(row(list, 0), R.id.tv_r_set));
        row(list, 0).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaintenSetActivity.class.getName(), next.getComponent().getClassName());

        MaintenSetActivity set = start(MaintenSetActivity.class, next);
        CommonLabelSelectionView enable = set.findViewById(R.id.label_selector);
        // Turns the maintenance switch on, then taps title_view before the cycle grid is used.
        enable.getSwitchBtn().performClick();
        set.findViewById(R.id.title_view).performClick();
        android.widget.GridView cycles = set.findViewById(R.id.first_grid);
        // "other": a cycle typed in minutes, 10 to 7200
        cycles.performItemClick(null, 9, 9);
        TextView minutes = set.findViewById(R.id.search_input);
        // 5 minutes is below the lower bound of 10. The note shows the allowed range, and nothing
        // is saved.
        minutes.setText("5");
        set.findViewById(R.id.action_button).performClick();
        assertEquals(set.getString(R.string.hint_input_minutes, 10, 7200), text(set.getWindow().getDecorView(), R.id.note_view));
        assertFalse(cloud.getDevice(ACCOUNT, "SN10").has("maintain"));

        minutes.setText("45");
        set.findViewById(R.id.action_button).performClick();
        await(() -> cloud.getDevice(ACCOUNT, "SN10").has("maintain"));
        JsonObject rule = com.google.gson.JsonParser.parseString(cloud.getDevice(ACCOUNT, "SN10").get("maintain").getAsString()).getAsJsonObject();
        assertEquals("cyc_boot", rule.get("type").getAsString());
        assertEquals(45, rule.getAsJsonObject("rule").get("cycle_minute").getAsInt());
    }

    /** A cycle saved before opens again as that cycle: 45 minutes in the typed field. */
    @Test
    public void aSavedCycleOpensAgainWithItsMinutes() throws Exception {
        JsonObject ap = device("SN11", "Lobby AP", 1);
        ap.addProperty("devType", "ap");
        // Seeds maintain in the same JSON-string form that the previous test saw being saved.
        ap.addProperty("maintain", "{\"type\":\"cyc_boot\",\"rule\":{\"cycle_minute\":45}}");
        cloud.addDevice(ACCOUNT, ap);
        MaintenTimingActivity activity = start(MaintenTimingActivity.class, null);
        await(() -> rows(activity.findViewById(R.id.list_view)) == 1);
        row(activity.findViewById(R.id.list_view), 0).performClick();
        android.content.Intent next = shadowOf(activity).getNextStartedActivity();

        MaintenSetActivity set = start(MaintenSetActivity.class, next);
        TextView minutes = set.findViewById(R.id.search_input);
        // The stored 45 comes back as text in the minutes field, and that field is visible when
        // the screen opens.
        assertEquals("45", minutes.getText().toString());
        assertEquals(View.VISIBLE, minutes.getVisibility());
    }
}
