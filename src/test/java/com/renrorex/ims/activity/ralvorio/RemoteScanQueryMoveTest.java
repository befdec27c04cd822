/*
 * Drives the app's remote-device screens and presenters against a CloudStandIn server that is
 * started and signed into before each test. Scanned devices are checked and added through
 * ScanPresenter, batches go through RemoteScanLotActivity, and the remote list is shown and
 * cleared. A device is also queried by MAC and moved to a project or to an account. One shared
 * Screen implements three presenter view interfaces and turns each callback into a text event, so
 * a test polls those events with await until the network answer arrives. Each test first seeds the
 * cloud, PrefsStore or Realm, then opens a screen through Robolectric or calls a presenter, and
 * finally reads the cloud's records back to see what the app sent.
 */
package com.renrorex.ims.activity.ralvorio;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import android.widget.TextView;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.activity.ralvorio.move.DeviceMoveActivity;
import com.renrorex.ims.activity.ralvorio.move.MoveDevicePresenter;
import com.renrorex.ims.activity.ralvorio.move.MoveDeviceView;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.ralvorio.query.ManualQueryActivity;
import com.renrorex.ims.activity.ralvorio.query.QueryResultActivity;
import com.renrorex.ims.activity.ralvorio.query.ScanQueryView;
import com.renrorex.ims.activity.ralvorio.remotelist.RemoteListActivity;
import com.renrorex.ims.network.bean.AllSupportResponse;
import com.renrorex.ims.network.bean.DeviceCheckBean;
import com.renrorex.ims.network.bean.DeviceCheckResp;
import com.renrorex.ims.network.bean.MoveAccountBody;
import com.renrorex.ims.network.bean.MoveDevice;
import com.renrorex.ims.network.bean.MoveProjectBody;
import com.renrorex.ims.network.bean.RemoteAddBean;
import com.renrorex.ims.network.bean.RemoteDeviceBean;
import com.renrorex.ims.network.bean.ResultList;
import com.renrorex.ims.network.bean.project.ProjectBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.db.PrefsStore;
import io.realm.Realm;
import server.CloudStandIn;

/** Adding scanned devices to the cloud, listing and clearing them, querying and moving a device. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScanQueryMoveTest {
    /**
     * Started fresh in signIn and stopped in stopCloud. Tests seed devices into it and read them
     * back with getRemoteDevice.
     */
    private CloudStandIn cloud;
    /**
     * The signed-in owner. addScanned sends it as the adding account, and the account-move test
     * expects a device's account to still equal it.
     */
    private String account;

    /** Records what the presenters show, as the screens that implement these views do. */
    private static class Screen implements ScanResultView, ScanQueryView, MoveDeviceView {
        /**
         * Appended in the order the callbacks arrive, so indexOf returning -1 proves that a
         * callback never came.
         */
        final List<String> events = new ArrayList<>();
        ResultList detail;
        DeviceCheckResp check;

        @Override public void showAllSupport(AllSupportResponse response) { events.add("support"); }
        @Override public void showCheckResult(DeviceCheckResp data) { check = data; events.add("checked"); }
        @Override public void onAddSuccess() { events.add("added"); }
        @Override public void onAddFailure(int code) { events.add("add failed " + code); }
        @Override public void onCheckFailure(int code) { events.add("check failed " + code); }
        @Override public void showQueryResult(ResultList queryResult) { detail = queryResult; events.add("found"); }
        @Override public void showQueryError(int code) { events.add("query failed " + code); }
        @Override public void showScanFailed() { events.add("scan failed"); }
        @Override public void showMoveProjectSuccess() { events.add("moved to project"); }
        @Override public void showMoveAccountSuccess() { events.add("moved to account"); }
        @Override public void showLoadingDialog() { }
        @Override public void dismissLoadingDialog() { }
    }

    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * events list and null payloads.
     */
    private final Screen screen = new Screen();

    @Before
    public void signIn() throws Exception {
        CloudSignIn.freshTaps();
        account = "installer@example.com";
        // The cloud is started before signIn is called, because signIn is handed the started
        // cloud.
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, account);
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * Wraps one device in a RemoteAddBean for the signed-in account and sends it through a fresh
     * ScanPresenter that reports to the shared Screen. The answer arrives later as "added" or "add
     * failed <code>", so callers await it.
     */
    private void addScanned(String sn, String mac, int projectId) {
        // Only sn, mac and projectId vary. The type "AP", the model "AP-1" and the project name
        // "Office" are fixed, and the manual query test reads "AP-1" and "Office" back from its
        // result screen.
        RemoteDeviceBean dev = new RemoteDeviceBean(sn, mac, "AP", "AP-1", projectId, "Office", 1700000000L, "1.0", true);
        new ScanPresenter(screen).addRemoteDevice(new RemoteAddBean(account, "cloud-1",
                new ArrayList<>(Collections.singletonList(dev))));
    }

    @Test
    public void scannedDeviceIsCheckedAndAddedAndASecondAddIsRefused() {
        // The same SN and MAC are checked twice: once before the add and once after it.
        String sn = "SN-0001";
        // a device not yet in the cloud: the check's "failure" (resp_code 0) means it may be added
        new ScanPresenter(screen).checkDevice(new DeviceCheckBean(sn, "02:00:00:00:00:0A", "AP", "AP-1"));
        await(() -> screen.events.contains("check failed 0"));
        // The add is sent only after the first check has answered, so that check still sees a
        // cloud without the device.
        addScanned(sn, "02:00:00:00:00:0A", 5);
        await(() -> screen.events.contains("added"));

        // a device already in the cloud: the check names its project, a second add is refused
        new ScanPresenter(screen).checkDevice(new DeviceCheckBean(sn, "02:00:00:00:00:0A", "AP", "AP-1"));
        // A successful check stores its payload in check, so the test waits on that payload rather
        // than on an event.
        await(() -> screen.check != null);
        // Project 5 is the one given to addScanned above, which shows the check reports the
        // project the device was added to.
        assertEquals(5, screen.check.getProjectId());
        addScanned(sn, "02:00:00:00:00:0A", 5);
        // A second add of the same SN is answered through onAddFailure with code 167.
        await(() -> screen.events.contains("add failed 167"));
    }

    @Test
    public void batchScanListsTheNewDevicesAndAddsThemToTheProjectWorkedIn() {
        // the project the user works in, as entering it from the project list leaves it
        PrefsStore.setCurManageProjectId(6);
        PrefsStore.setCurManageProjectMode(0);
        // The network helper gets the same project id 6 that PrefsStore holds, and the new devices
        // are expected to land there.
        com.renrorex.ims.network.retrofit.NetworkHelper.getInstance().setProjectId(6);
        // Added beforehand in project 2, so that the batch holds one device the cloud already
        // knows.
        addScanned("SN-0009", "02:00:00:00:00:09", 2);
        await(() -> screen.events.contains("added"));
        // the labels scanned in a batch, as the scan screen hands them on (no project, seconds)
        ArrayList<RemoteDeviceBean> lot = new ArrayList<>();
        // For n = "9" this builds SN "SN-0009" and the colon-less MAC "020000000009". The other
        // two entries are SN-0001 and SN-0002.
        for (String n : new String[]{"1", "2", "9"}) {
            lot.add(new RemoteDeviceBean("SN-000" + n, "0200000000" + "0" + n, "ap", "AP-1", 0, null, 1700000000L, "", true));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity.class)
                .putExtra("lot_list", lot).putExtra("isAddProject", false).putExtra("into", false);
        com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity batch =
                CloudSignIn.open(com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity.class, open);
        // The batch screen's list, whose adapter holds the devices the check found to be new.
        RecyclerView rows = batch.findViewById(2131298533);
        // the two new ones listed, the one the cloud holds already counted apart
        await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);
        // The binded_more string is formatted with 1, which is the single device the cloud already
        // held.
        assertEquals(batch.getString(R.string.binded_more, 1), ((TextView) batch.findViewById(2131298993)).getText().toString());

        // The add button sits inside a nested layout, so it is looked up in two steps.
        batch.findViewById(2131298416).findViewById(R.id.m_about_name_button).performClick();
        // Waits both for the cloud to hold SN-0002 and for a next screen to have been started.
        // peek leaves the intent in place for getNextStartedActivity below.
        await(() -> cloud.getRemoteDevice("SN-0002") != null && shadowOf(batch).peekNextStartedActivity() != null);
        // The new devices get the project being worked in, 6, even though they were scanned with
        // project 0.
        assertEquals(6, cloud.getRemoteDevice("SN-0001").get("projectId").getAsInt());
        // The device the cloud already held keeps project 2, so the batch add does not move it.
        assertEquals(2, cloud.getRemoteDevice("SN-0009").get("projectId").getAsInt());
        // Once the batch is added, the router project's main screen is the one started.
        assertEquals(com.renrorex.ims.activity.router.RouterMainActivity.class.getName(),
                shadowOf(batch).getNextStartedActivity().getComponent().getClassName());
    }

    /** The batch check lists its new devices; one unticked there, only the other is added. */
    @Test
    public void batchScanShowsItsNewDevicesAndAddsOnlyThoseLeftTicked() {
        PrefsStore.setCurManageProjectId(8);
        PrefsStore.setCurManageProjectMode(0);
        com.renrorex.ims.network.retrofit.NetworkHelper.getInstance().setProjectId(8);
        ArrayList<RemoteDeviceBean> lot = new ArrayList<>();
        for (String n : new String[]{"21", "22"}) {
            // For n = "21" this builds SN "SN-0021", MAC "020000000021" and model "AP-21".
            lot.add(new RemoteDeviceBean("SN-00" + n, "02000000" + "00" + n, "ap", "AP-" + n, 0, null, 1700000500L, "", true));
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity.class)
                .putExtra("lot_list", lot).putExtra("isAddProject", false).putExtra("into", false);
        com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity batch =
                CloudSignIn.open(com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity.class, open);
        RecyclerView rows = batch.findViewById(2131298533);
        // Waits for laid-out children rather than adapter data, because tapping needs a row that
        // is shown.
        await(() -> rows.getChildCount() == 2);
        assertTrue(CloudSignIn.shows(rows.getChildAt(0), "AP-21"));
        // The first row is AP-21, so this tap unticks SN-0021.
        CloudSignIn.tap(rows.getChildAt(0));
        batch.findViewById(2131298416).findViewById(R.id.m_about_name_button).performClick();
        await(() -> cloud.getRemoteDevice("SN-0022") != null);
        // Checked only after SN-0022 has arrived, which shows that the add went through without
        // SN-0021.
        assertEquals(null, cloud.getRemoteDevice("SN-0021"));
    }

    /** A batch of mesh units only, none of which the normal devices may tick, leaves add off. */
    @Test
    public void batchScanOfMeshUnitsOnlyTicksNoneAndLeavesAddOff() {
        PrefsStore.setCurManageProjectId(8);
        PrefsStore.setCurManageProjectMode(0);
        com.renrorex.ims.network.retrofit.NetworkHelper.getInstance().setProjectId(8);
        ArrayList<RemoteDeviceBean> lot = new ArrayList<>();
        // The batch's only device has type "mesh".
        lot.add(new RemoteDeviceBean("SN-0041", "020000000041", "mesh", "M-41", 0, null, 1700000600L, "", true));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity.class)
                .putExtra("lot_list", lot).putExtra("isAddProject", false).putExtra("into", false);
        com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity batch =
                CloudSignIn.open(com.renrorex.ims.activity.ralvorio.lot.RemoteScanLotActivity.class, open);
        RecyclerView rows = batch.findViewById(2131298533);
        // The single mesh unit is listed but not ticked.
        await(() -> rows.getChildCount() == 1);
        assertFalse(batch.findViewById(2131298416).findViewById(R.id.m_about_name_button).isEnabled());
    }

    /** The tools tab's remote list opens as a plain list (its edit bar and boxes hidden) whose project names read on their background. */
    @Test
    public void remoteListOpensPlainWithItsProjectNamesReadable() {
        JsonObject dev = new JsonObject();
        dev.addProperty("sn", "SN-0031");
        dev.addProperty("mac", "02:00:00:00:00:31");
        dev.addProperty("type", "router");
        dev.addProperty("mode", "R-7");
        dev.addProperty("projectId", 12);
        dev.addProperty("projectName", "Annex");
        dev.addProperty("time", 1700000900L);
        // Seeded straight into the cloud with the project name Annex, which the row is expected to
        // show.
        cloud.addRemoteDevice(account, dev);
        RemoteListActivity list = CloudSignIn.open(RemoteListActivity.class, new Intent().putExtra("into", true));
        RecyclerView rows = list.findViewById(R.id.slideRecyclerView);
        await(() -> rows.getChildCount() == 1);
        // With into set to true, neither the move choice list nor the edit bar is shown.
        assertFalse(list.findViewById(R.id.moveChoiceRecyclerView).isShown() || list.findViewById(R.id.relativeLayout).isShown());
        TextView project = rows.getChildAt(0).findViewById(R.id.textView4);
        assertEquals("Annex", project.getText().toString());
        // White is the colour assumed when no ancestor sets a plain colour background.
        int behind = android.graphics.Color.WHITE;
        // Walks up from the text view to the first ancestor whose background is a ColorDrawable.
        // The walk stops at the root, whose parent is not a View.
        for (View v = project; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                behind = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
                break;
            }
        }
        // A contrast ratio of 4.5 to 1 is the WCAG AA minimum for normal-size text.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(project.getCurrentTextColor(), behind) >= 4.5);
    }

    @Test
    public void remoteListShowsTheScannedDevicesAndClearsThem() {
        // Seeds SN-0001 and SN-0002 with MACs ending :01 and :02, both in project 5 "Office".
        for (int i = 1; i <= 2; i++) {
            JsonObject dev = new JsonObject();
            dev.addProperty("sn", "SN-000" + i);
            dev.addProperty("mac", "02:00:00:00:00:0" + i);
            dev.addProperty("type", "ap");
            dev.addProperty("mode", "AP-" + i);
            dev.addProperty("projectId", 5);
            dev.addProperty("projectName", "Office");
            dev.addProperty("time", 1700000000L);
            cloud.addRemoteDevice(account, dev);
        }
        // opened from the tools tab
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RemoteListActivity.class).putExtra("into", true);
        RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.slideRecyclerView);
        // The adapter can still be null before the first load, so it is checked before its data.
        await(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 2);

        // The menu entry asks for confirmation in a dialog. Idling the main looper lets the dialog
        // show before its button is looked up.
        list.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog's confirming button says so
        TextView confirm = list.getWindow().getDecorView().findViewById(R.id.cancel_btn);
        assertEquals(list.getString(R.string.dialog_confirm), confirm.getText().toString());
        confirm.performClick();
        // Waits both for the cloud to have dropped the devices and for the list's data to be
        // empty.
        await(() -> cloud.getRemoteDevice("SN-0001") == null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        assertEquals(list.getString(R.string.deleteSuccess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearConfirmedWhileTheListCouldNotLoadLeavesTheScreenOpen() {
        // the phone is offline: the list never loads
        cloud.stop();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RemoteListActivity.class).putExtra("into", true);
        RemoteListActivity list = Robolectric.buildActivity(RemoteListActivity.class, open).setup().get();
        list.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm click's follow-up work is run by idling the looper. The screen is expected
        // to stay open instead of finishing.
        list.getWindow().getDecorView().findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.isFinishing());
    }

    @Test
    public void manualQueryByMacOpensTheDevicesResultAndAMalformedOrUnknownMacIsRefused() {
        // Stored under the MAC 02:00:00:00:00:0B in project 7.
        addScanned("SN-0001", "02:00:00:00:00:0B", 7);
        await(() -> screen.events.contains("added"));
        // opened from the scan-query screen's "manual" entry
        ManualQueryActivity query = Robolectric.buildActivity(ManualQueryActivity.class).setup().get();
        EditText mac = query.findViewById(R.id.edit_text1);
        // Eleven hex digits, one short of a MAC's twelve. The refusal toast shows after an idle
        // alone, with no await.
        mac.setText("02000000000");
        query.findViewById(R.id.button_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(query.getString(R.string.manual_scan_illegal), ShadowToast.getTextOfLatestToast());

        // Well formed, but no device in the cloud has this MAC, so the not-found toast is awaited.
        mac.setText("02000000000c");
        query.findViewById(R.id.button_3).performClick();
        await(() -> query.getString(R.string.not_found_device).equals(ShadowToast.getTextOfLatestToast()));

        // The lower-case, colon-less form is expected to find the device stored as
        // 02:00:00:00:00:0B.
        mac.setText("02000000000b");
        query.findViewById(R.id.button_3).performClick();
        // A one-element array lets the lambda keep the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] next = {null};
        await(() -> (next[0] = shadowOf(query).getNextStartedActivity()) != null);
        // Robolectric records started intents without launching them, so the result screen is
        // built from that intent here.
        QueryResultActivity result = Robolectric.buildActivity(QueryResultActivity.class, next[0]).setup().get();
        assertEquals("AP-1", ((TextView) result.findViewById(R.id.subtitle_text_3)).getText().toString());
        assertEquals("Office", ((TextView) result.findViewById(R.id.label_text)).getText().toString());
        // The third title is expected to end with the under-management text for a device the
        // account holds.
        assertTrue(((TextView) result.findViewById(R.id.title_text_6)).getText().toString()
                .endsWith(result.getString(R.string.under_management)));
    }

    @Test
    public void deviceMovesToTheProjectPickedOnTheMoveScreen() {
        JsonObject dev = new JsonObject();
        dev.addProperty("sn", "SN-0001");
        dev.addProperty("mac", "02:00:00:00:00:0C");
        dev.addProperty("type", "ap");
        dev.addProperty("mode", "AP-1");
        // The device starts in project 3, which is also set below as the current project.
        dev.addProperty("projectId", 3);
        cloud.addRemoteDevice(account, dev);
        // the account's projects as the project list keeps them; the device's own is not offered
        PrefsStore.setCurManageProjectId(3);
        // copyToRealmOrUpdate replaces any rows already stored under ids 3 and 9, because the
        // Realm store outlives a test.
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (int id : new int[]{3, 9}) {
                ProjectBean p = new ProjectBean();
                p.setId(id);
                p.setProject_name(id == 3 ? "Office" : "Lab");
                p.setRight("rw");
                r.copyToRealmOrUpdate(p);
            }
        });
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DeviceMoveActivity.class)
                .putExtra("move_device", new MoveDevice("SN-0001", "02:00:00:00:00:0C", "ap", "AP-1", null));
        DeviceMoveActivity move = Robolectric.buildActivity(DeviceMoveActivity.class, open).setup().get();
        RecyclerView projects = move.findViewById(R.id.list_view);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) projects.getAdapter();
        // Of projects 3 and 9, only 9 ("Lab") is listed.
        assertEquals(1, rows.getData().size());
        // An explicit measure and layout make the list bind its view holders, so that row 0's
        // holder can be found.
        projects.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        projects.layout(0, 0, 480, 1600);
        projects.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The move button opens a confirming dialog. Its button is clicked once the looper has
        // been idled.
        move.findViewById(R.id.action_button_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        move.getWindow().getDecorView().findViewById(R.id.cancel_btn).performClick();
        // The cloud is expected to show the device in project 9.
        await(() -> cloud.getRemoteDevice("SN-0001").get("projectId").getAsInt() == 9);
        // The toast is formatted with the device's model and the name of the picked project.
        await(() -> move.getString(R.string.device_move_toast_project_tip, "AP-1", "Lab").equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The move button stays off, and looks it, until a project is picked, and goes off again when the pick is undone. */
    @Test
    public void moveButtonWaitsForAPickedProject() {
        // the move test's project ids (the store outlives a test), named otherwise
        PrefsStore.setCurManageProjectId(3);
        Realm.getDefaultInstance().executeTransaction(r -> {
            for (int id : new int[]{3, 9}) {
                ProjectBean p = new ProjectBean();
                p.setId(id);
                p.setProject_name(id == 3 ? "Depot" : "Annex");
                p.setRight("rw");
                r.copyToRealmOrUpdate(p);
            }
        });
        // No cloud device is seeded, because only the button's state is checked.
        DeviceMoveActivity move = CloudSignIn.open(DeviceMoveActivity.class, new Intent()
                .putExtra("move_device", new MoveDevice("SN-0004", "02:00:00:00:00:0D", "switch", "S-4", null)));
        TextView button = move.findViewById(R.id.action_button_3);
        // The text colour is read while the button is off, so it can be compared once a project is
        // picked.
        int off = button.getCurrentTextColor();
        assertFalse(button.isEnabled());
        RecyclerView projects = move.findViewById(R.id.list_view);
        await(() -> projects.getChildCount() == 1);
        // A first tap picks the only listed project, and a second tap on the same row undoes the
        // pick.
        CloudSignIn.tap(projects.getChildAt(0));
        assertTrue(button.isEnabled());
        assertNotEquals(off, button.getCurrentTextColor());
        CloudSignIn.tap(projects.getChildAt(0));
        assertFalse(button.isEnabled());
    }

    @Test
    public void aMoveToAnAccountTheCloudDoesNotKnowIsRefused() {
        String sn = "SN-0001";
        addScanned(sn, "02:00:00:00:00:0C", 3);
        await(() -> screen.events.contains("added"));
        ArrayList<MoveDevice> devs = new ArrayList<>(Collections.singletonList(
                new MoveDevice(sn, "02:00:00:00:00:0C", "AP", "AP-1", null)));
        MoveDevicePresenter move = new MoveDevicePresenter(screen);
        move.moveAccount(new MoveAccountBody("nobody@example.com", devs));
        // a move to a project after it shows the account move has been answered
        move.moveProject(new MoveProjectBody(4, devs));
        await(() -> screen.events.contains("moved to project"));
        // The device's account is unchanged after the refused account move.
        assertEquals(account, cloud.getRemoteDevice(sn).get("account").getAsString());
        // An index of -1 means the account-move success callback never fired.
        assertEquals(-1, screen.events.indexOf("moved to account"));
    }
}
