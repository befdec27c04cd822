/*
 * Opens MonitorDetailActivity in Robolectric for one NVR that a CloudStandIn holds under a
 * signed-in account, then drives its controls and reads the results back from the cloud's NVR and
 * device records. openNvr builds the maintain-list entry the screen starts from and waits until
 * the name loaded from the cloud shows, so each test begins on a filled screen. Screens that the
 * detail opens are reached through next, which pops the started intent, and are then built
 * directly from it. Before each test the cloud is started and the NVR added; after it the detail
 * controller and the cloud are torn down.
 */
package com.renrorex.ims.activity.monitor;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.monitor.corridor.FullImageActivity;
import com.renrorex.ims.activity.monitor.corridor.NVRCorridorActivity;
import com.renrorex.ims.activity.monitor.disk.DiskFormatActivity;
import com.renrorex.ims.activity.monitor.ipset.IPSetActivity;
import com.renrorex.ims.network.bean.response.MaintainListResp;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.renrorex.ims.widget.LabelEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import databinding.ActivityMonitorDetailBinding;
import server.CloudStandIn;

/** The NVR detail screen and the disk and LAN-address screens it opens, against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NvrMonitorTest {
    /**
     * One serial serves as the cloud's NVR key and as the entry's sn and local sn.
     */
    private static final String SN = "NVR0001";
    private CloudStandIn cloud;
    /**
     * Only the detail screen's controller is kept for teardown; it is set by openNvr.
     */
    private ActivityController<MonitorDetailActivity> controller;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, "nvr@example.com");
        // The last two arguments match the four ports and two disks that the tests wait for.
        cloud.addNvr(SN, "Gate NVR", "192.168.1.20", 4, 2);
    }

    @After
    public void stopCloud() {
        // The controller is null when the test opened no detail screen, as in the full-image test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    /** Opens the NVR as the project's device list does: its maintain-list entry under "info". */
    private MonitorDetailActivity openNvr() {
        // The entry carries no name; the name the screen shows comes from the cloud.
        MaintainListResp.MaintainBean info = new MaintainListResp.MaintainBean();
        info.setSn(SN);
        info.setLocalSn(SN);
        info.setMac("02:00:00:00:0a:01");
        info.setDevType("nvr");
        info.setMode("NVR8");
        info.setStatus(1);
        controller = Robolectric.buildActivity(MonitorDetailActivity.class, new Intent().putExtra("info", info)).setup();
        MonitorDetailActivity nvr = controller.get();
        // Gate NVR is the name given to addNvr, so seeing it means the cloud's detail has loaded.
        await(() -> "Gate NVR".contentEquals(nvr.getBinding().tvName.getText()));
        return nvr;
    }

    private static void click(View v) {
        v.performClick();
        // Idling the paused main looper runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first for a TextView whose text equals the given string, and returns the
     * first match or null. contentEquals compares CharSequence text, styled text included.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent next(Activity from) {
        Intent[] started = {null};
        // Pops the next started intent off Robolectric's queue, waiting until one exists. It does
        // no class check; callers compare the component themselves or just build the screen from
        // it.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void overviewShowsTheNvrAndItsBindToken() {
        MonitorDetailActivity nvr = openNvr();
        ActivityMonitorDetailBinding b = nvr.getBinding();
        // endsWith leaves room for a label before the IP that was given to addNvr.
        assertTrue(b.tvIp.getText().toString().endsWith("192.168.1.20"));
        // Four ports, the count given to addNvr.
        await(() -> b.rvPort.getAdapter().getItemCount() == 4);

        click(b.btnToken);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The token is asked for two seconds after the dialog opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // word is the token the cloud holds for this NVR; the dialog shows it in square brackets
        // at the end of its text.
        String word = cloud.getNvr(SN).get("word").getAsString();
        await(() -> ((TextView) dialog.findViewById(R.id.tvToken)).getText().toString().endsWith("[" + word + "]"));
    }

    /** The detail names the model and MAC the NVR was added with. */
    @Test
    public void overviewShowsTheModelAndMacTheNvrWasAddedWith() {
        JsonObject device = new JsonObject();
        device.addProperty("sn", SN);
        device.addProperty("devType", "nvr");
        device.addProperty("mode", "NVR32X");
        device.addProperty("mac", "02:6a:00:32:00:32");
        device.addProperty("status", 1);
        // The cloud's device record has model NVR32X and a lower-case MAC, unlike the entry's
        // NVR8; the screen shows the cloud's model.
        cloud.addDevice("nvr@example.com", device);
        ActivityMonitorDetailBinding b = openNvr().getBinding();
        assertEquals("NVR32X", b.tvMode.getText().toString());
        // The MAC shows in capitals within the field's text.
        assertTrue(b.tvMac.getText().toString().contains("02:6A:00:32:00:32"));
    }

    @Test
    public void portIsRenamedAndAnEmptyNameRefused() {
        MonitorDetailActivity nvr = openNvr();
        ActivityMonitorDetailBinding b = nvr.getBinding();
        await(() -> b.rvPort.getChildCount() == 4);
        // Selecting the port at index 1 leaves the port settings button enabled.
        click(b.rvPort.getChildAt(1));
        assertTrue(b.btnPortSet.isEnabled());
        click(b.btnPortSet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_input);
        // A name of one space counts as empty, so the dialog stays open.
        input.setText(" ");
        click(dialog.findViewById(R.id.btn_dialog_yes));
        assertTrue(dialog.isShowing());
        input.setText("Lobby cam");
        click(dialog.findViewById(R.id.btn_dialog_yes));
        // The new name is stored as mark on the port at index 1, matching the row that was tapped.
        await(() -> "Lobby cam".equals(cloud.getNvr(SN).getAsJsonArray("ports").get(1).getAsJsonObject().get("mark").getAsString()));
        // After the rename goes through, the dialog has closed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void scheduledRebootIsSavedAndShown() {
        MonitorDetailActivity nvr = openNvr();
        ActivityMonitorDetailBinding b = nvr.getBinding();
        click(b.textRebootRule);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CommonLabelSelectionView) dialog.findViewById(R.id.labelSwitch)).setChecked(true);
        GridView week = dialog.findViewById(R.id.gridWeek);
        // Monday is the first weekday after "every day".
        week.performItemClick(week.getChildAt(1), 1, 1);
        click(dialog.findViewById(R.id.btnConfirm));
        // The schedule counts as saved once its status on the cloud reads 1.
        await(() -> cloud.getNvr(SN).getAsJsonObject("schedule").get("status").getAsInt() == 1);
        JsonObject schedule = cloud.getNvr(SN).getAsJsonObject("schedule");
        // There are seven day flags, Monday first; tapping grid item 1 set only the first flag.
        assertEquals("[1,0,0,0,0,0,0]", schedule.get("days").toString());
        // The rule then shows the saved start time on its first line.
        await(() -> b.textRebootRule.getText().toString().startsWith(schedule.get("stime").getAsString() + "\n"));
    }

    @Test
    public void selectedDiskIsFormatted() {
        MonitorDetailActivity nvr = openNvr();
        // Two disks, as given to addNvr.
        await(() -> nvr.getBinding().rvDisk.getAdapter().getItemCount() == 2);
        click(nvr.getBinding().textFormat);
        Intent intent = next(nvr);
        assertEquals(DiskFormatActivity.class.getName(), intent.getComponent().getClassName());

        DiskFormatActivity disks = Robolectric.buildActivity(DiskFormatActivity.class, intent).setup().get();
        View format = disks.findViewById(R.id.btnFormat);
        androidx.recyclerview.widget.RecyclerView list = disks.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() == 2);
        // Tapping the row ticks its check box.
        click(list.getChildAt(0));
        assertTrue(((android.widget.CheckBox) list.getChildAt(0).findViewById(R.id.check_box)).isChecked());
        click(format);
        // Disks are keyed from 1 on the cloud: the first row is disk 1, and the unselected disk 2
        // is not formatted.
        await(() -> cloud.getNvr(SN).getAsJsonObject("format").has("1"));
        assertFalse(cloud.getNvr(SN).getAsJsonObject("format").has("2"));
        // The next state query shows the disk formatting.
        TextView state = list.getChildAt(0).findViewById(R.id.disk_status_text2);
        // The wait covers the time until that query's answer reaches the row.
        await(() -> disks.getString(R.string.setting_device_formatting).contentEquals(state.getText()));
    }

    @Test
    public void lanAddressIsCheckedThenSaved() {
        MonitorDetailActivity nvr = openNvr();
        click(nvr.getBinding().labelLanIp);
        IPSetActivity ipSet = Robolectric.buildActivity(IPSetActivity.class, next(nvr)).setup().get();
        LabelEditText ip = ipSet.findViewById(R.id.label_field_3);
        // The current IP from the cloud fills field 3 before it is edited.
        await(() -> "192.168.1.20".equals(ip.getText()));
        // Switches the form to static addressing.
        click(ipSet.findViewById(R.id.tv_static));
        ((LabelEditText) ipSet.findViewById(R.id.label_field_1)).setText("192.168.1.1");
        ((LabelEditText) ipSet.findViewById(R.id.label_field_7)).setText("192.168.1.1");
        // 300 in the last octet is above 255.
        ip.setText("192.168.1.300");
        click(ipSet.findViewById(R.id.btn_save));
        // A malformed address is marked on its field and nothing is sent.
        assertEquals(View.VISIBLE, ip.findViewById(R.id.tv_error).getVisibility());
        // ip_mode still reads 0 on the cloud, so nothing was saved.
        assertEquals(0, cloud.getNvr(SN).getAsJsonObject("ip").get("ip_mode").getAsInt());

        ip.setText("192.168.1.50");
        long tapGuard = System.currentTimeMillis() + 600; // the save button takes one tap in half a second
        // Polls until 600 ms of real time have passed, just over the half second the save button
        // needs between taps.
        await(() -> System.currentTimeMillis() >= tapGuard);
        click(ipSet.findViewById(R.id.btn_save));
        // The confirmation dialog's save button is found by its text through withText.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ipSet.getString(R.string.com_lang_save)));
        // The static save sets ip_mode to 1, and the new address is stored as manage_ip.
        await(() -> cloud.getNvr(SN).getAsJsonObject("ip").get("ip_mode").getAsInt() == 1);
        assertEquals("192.168.1.50", cloud.getNvr(SN).getAsJsonObject("ip").get("manage_ip").getAsString());
    }

    @Test
    public void selectedPortIsPoeRebooted() {
        MonitorDetailActivity nvr = openNvr();
        ActivityMonitorDetailBinding b = nvr.getBinding();
        await(() -> b.rvPort.getChildCount() == 4);
        // The port at index 2 is selected, and the reboot button becomes enabled once the
        // selection is handled.
        click(b.rvPort.getChildAt(2));
        await(() -> b.btnPortReboot.isEnabled());
        click(b.btnPortReboot);
        // The confirmation lies over the screen; its second button reboots.
        click(nvr.getWindow().getDecorView().findViewById(R.id.second_button));
        await(() -> cloud.getNvr(SN).getAsJsonArray("ports").get(2).getAsJsonObject().get("reboot_status").getAsInt() != 0);
        // Port 0 keeps reboot_status 0, so only the selected port was rebooted.
        assertEquals(0, cloud.getNvr(SN).getAsJsonArray("ports").get(0).getAsJsonObject().get("reboot_status").getAsInt());
        // The port panel follows the reboot until it is done.
        await(() -> b.imageRebootSuccess.getVisibility() == View.VISIBLE);
        // Once the panel shows success, the reboot button is off.
        assertFalse(b.btnPortReboot.isEnabled());
    }

    @Test
    public void playbackCalendarMarksTheRecordedDays() throws Exception {
        java.util.Calendar now = java.util.Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. The mask 0b101 has bits 0 and 2 set, and
        // the assert expects days 1 and 3 to be marked.
        cloud.addNvrRecords(SN, now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, 0b101);
        MonitorDetailActivity nvr = openNvr();
        click(nvr.getBinding().textVideo);
        // The calendar view's first child is taken as the month view being shown.
        View month = ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.calendarView)).getChildAt(0);
        // mSchemes is a non-public field of MonthView, read by reflection; its entries are the
        // marked days, and the map fills once the records arrive.
        java.lang.reflect.Field schemes = com.haibin.calendarview.MonthView.class.getDeclaredField("mSchemes");
        schemes.setAccessible(true);
        await(() -> {
            try {
                return ((java.util.Map<?, ?>) schemes.get(month)).size() == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // A TreeSet sorts the days, so the string is the same whatever the map's order.
        java.util.Set<Integer> days = new java.util.TreeSet<>();
        for (Object c : ((java.util.Map<?, ?>) schemes.get(month)).values()) {
            days.add(((com.haibin.calendarview.Calendar) c).getDay());
        }
        assertEquals("[1, 3]", days.toString());
    }

    @Test
    public void cameraChannelsAreListedWithTheirStream() {
        // Channel 1 has stream 1536; 1536 / 1024 = 1.5, which is shown as 1.50Mbps.
        cloud.addNvrCamera(SN, 1, "Gate", "192.168.1.31", 0, 1536);
        MonitorDetailActivity nvr = openNvr();
        click(nvr.getBinding().textRoadDetail);
        NVRCorridorActivity corridor = Robolectric.buildActivity(NVRCorridorActivity.class, next(nvr)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = corridor.findViewById(R.id.recycler_view);
        // The row must exist and carry a stream field before it is read.
        await(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.tv_stream) != null);
        View row = list.getChildAt(0);
        // The name reads as the channel number, a colon and the camera name.
        assertTrue(((TextView) row.findViewById(R.id.tv_name)).getText().toString().endsWith("1: Gate"));
        assertEquals(corridor.getString(R.string.stream) + ": 1.50Mbps", ((TextView) row.findViewById(R.id.tv_stream)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_ip_address)).getText().toString().endsWith("192.168.1.31"));
    }

    /** The full picture screen shows the picture whose address it is opened with. */
    @Test
    public void fullImageShowsThePictureItIsOpenedWith() throws Exception {
        // A 40 by 30 PNG written to a temp file gives the screen a real picture to load.
        java.io.File picture = java.io.File.createTempFile("corridor", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The address handed in is the temp file's path, and the screen is not tracked by
        // controller.
        FullImageActivity full = CloudSignIn.open(FullImageActivity.class, new Intent().putExtra("imageUrl", picture.getPath()));
        android.widget.ImageView image = full.findViewById(R.id.icon_action);
        // the layout's own picture is a shape; the loaded picture comes as a bitmap
        await(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** The camera summary: of three channels one in use, one offline and one not managed; the stream of those in use shows. */
    @Test
    public void cameraSummaryCountsTheOfflineCamerasAndShowsTheStream() {
        // 3072 / 1024 = 3, so this channel alone gives the 3.00Mbps total; the other two channels
        // have stream 0.
        cloud.addNvrCamera(SN, 1, "Yard", "192.168.1.41", 0, 3072);
        cloud.addNvrCamera(SN, 2, "Dock", "192.168.1.42", 2, 0);
        cloud.addNvrCamera(SN, 3, "Spare", "192.168.1.43", 1, 0);
        MonitorDetailActivity nvr = openNvr();
        ActivityMonitorDetailBinding b = nvr.getBinding();
        String unit = nvr.getString(2131822263); // the count's unit, as the summary writes it
        // Counts are written with the unit straight after the number, e.g. 3 followed by it.
        // Waiting on the total also covers the loading of the other counts.
        await(() -> ("3" + unit).contentEquals(b.textCameraTotal.getText()));
        assertEquals("2" + unit, b.textCameraManaged.getText().toString());
        assertEquals("1" + unit, b.textOfflineCount.getText().toString());
        assertEquals("3.00Mbps", b.textTotalStream.getText().toString());
    }

    @Test
    public void nvrIsRebootedAfterConfirming() {
        JsonObject device = new JsonObject();
        device.addProperty("sn", SN);
        device.addProperty("devType", "nvr");
        device.addProperty("status", 1);
        // The device record the reboot is sent for, with status 1 and wholeUpgradeStatus -1.
        device.addProperty("wholeUpgradeStatus", -1);
        cloud.addDevice("nvr@example.com", device);
        MonitorDetailActivity nvr = openNvr();
        ActivityMonitorDetailBinding b = nvr.getBinding();
        click(b.tvToolReboot);
        // The confirmation's second button sends the reboot.
        click(nvr.getWindow().getDecorView().findViewById(R.id.second_button));
        // isReboot appearing on the cloud record shows that the request arrived.
        await(() -> cloud.getDevice("nvr@example.com", SN).has("isReboot"));
        // Still rebooting 600 ms on, the screen says so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(nvr.getRebootLoadDialog().isShowing());
        // The reboot control is off while the reboot runs.
        assertFalse(b.tvToolReboot.isEnabled());
    }

    @Test
    public void nvrIsRemovedAfterConfirming() {
        MonitorDetailActivity nvr = openNvr();
        click(nvr.getBinding().tvToolDelete);
        click(nvr.getWindow().getDecorView().findViewById(R.id.second_button));
        // The screen finishes once the removal succeeds.
        await(nvr::isFinishing);
        assertFalse(cloud.hasNvr(SN));
    }

    @Test
    public void portLegendOpensFromTheDiagramAndCloses() {
        MonitorDetailActivity nvr = openNvr();
        click(nvr.getBinding().tvDiagram);
        Dialog legend = ShadowDialog.getLatestDialog();
        assertTrue(legend.isShowing());
        // The SFP section of the legend stays hidden for this NVR.
        assertEquals(View.GONE, legend.findViewById(R.id.layout_sfp).getVisibility());
        click(legend.findViewById(R.id.btn_close));
        assertFalse(legend.isShowing());
    }
}
