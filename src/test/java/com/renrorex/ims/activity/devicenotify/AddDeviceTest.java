/*
 * Walks the add-device screens under Robolectric, chaining them by taking each intent a screen
 * started and launching it through start. A DeviceStandIn router answers the LAN search on
 * loopback, reached through the ims.search system properties, and the phone is given a connected
 * Wi-Fi network; the current project is set through NetworkHelper and PrefsStore, 9 by default,
 * while other tests switch to project ids of their own. Supported models come from JSON stored
 * with PrefsStore.setAllSupportMode or from a CloudStandIn a test starts itself and stops in
 * finally. Results are read from GoingOnlineDB records, the next started intent, or what the cloud
 * recorded for a device.
 */
package com.renrorex.ims.activity.devicenotify;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.adddevice.AddDevTypeActivity;
import com.renrorex.ims.activity.adddevice.AddDeviceActivity;
import com.renrorex.ims.activity.adddevice.AddDeviceSearchActivity;
import com.renrorex.ims.activity.adddevice.ManualAddActivity;
import com.renrorex.ims.activity.adddevice.SupportDevActivity;
import com.renrorex.ims.widget.LabelEditText;
import com.renrorex.ims.activity.router.GoingOnlineDB;
import com.renrorex.ims.activity.router.RouterMainActivity;
import com.renrorex.ims.network.bean.RouterBean;
import com.renrorex.ims.network.retrofit.NetworkHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.db.LocalDbManager;
import app.db.PrefsStore;
import server.CloudStandIn;
import server.DeviceStandIn;

/** Finding devices on the LAN (answered by the device stand-in) and adding them; manual add; supported models; new-device notices. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {
    // other test runs on this machine may have device stand-ins answering on loopback too
    private static final String MAC = "02:00:00:07:0A:01";
    /**
     * One LAN router per test, started in startDevice and stopped in stopDevice.
     */
    private DeviceStandIn device;
    /**
     * Each activity built through start is appended here.
     */
    private final List<Activity> started = new ArrayList<>();

    @Before
    public void startDevice() throws Exception {
        CloudSignIn.freshTaps();
        // a new router on the LAN, still bound to nobody's project
        device = new DeviceStandIn("", 0, "SN-LAN-1", MAC, "R1", "router");
        device.start();
        System.setProperty("ims.search.host", "127.0.0.1");
        System.setProperty("ims.search.port", String.valueOf(device.searchPort()));
        // Session key cloud-9 matches the cloud_id that addSwitchNotice puts on its notices, and
        // project 9 is where an accepted notice is expected to end up.
        NetworkHelper.getInstance().setSessionKey("cloud-9");
        NetworkHelper.getInstance().setNetworkType(9);
        PrefsStore.setCurManageProjectId(9);
        // the phone is on the LAN's Wi-Fi
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /**
     * setup takes the screen through create, start and resume before it is returned and kept in
     * started.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        started.add(a);
        return a;
    }

    /** What the given screen opened next (waiting for it: a search and an add take 5 s each). */
    private static Intent next(Activity from, Class<?> expected) {
        // The lambda can only capture effectively final locals, so a one-slot array keeps the
        // intent it polled; getNextStartedActivity removes that intent, so it has to be kept
        // rather than fetched a second time.
        Intent[] next = {null};
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // The wait ends at the first started intent, so a screen that opened something else first
        // fails here.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Starts the screen that the given one opened, as the system would. */
    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        return start(expected, next(from, expected));
    }

    /**
     * RecyclerView creates holders only during layout, so the list is laid out at exactly 480x1600
     * first; a row below that height has no holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void lanSearchListsTheNewDeviceAndAddingItJoinsItToTheProject() {
        // the project's dashboard, as the project list opens it, and its add button
        Intent project = new Intent().putExtra("project_name", "Office");
        // project_name is set the way the project list opens the dashboard; the same name has to
        // show again on the dashboard after the add.
        RouterMainActivity dashboard = start(RouterMainActivity.class, project.setClass(RuntimeEnvironment.getApplication(), RouterMainActivity.class));
        dashboard.findViewById(R.id.pagerThirdImage).performClick();
        AddDevTypeActivity types = follow(dashboard, AddDevTypeActivity.class);
        // This entry leads to the LAN search screen, which then opens the results by itself once
        // the search ends.
        types.findViewById(R.id.relative_layout3_2).performClick();
        AddDeviceSearchActivity search = follow(types, AddDeviceSearchActivity.class);

        AddDeviceActivity found = follow(search, AddDeviceActivity.class);
        RecyclerView list = found.findViewById(R.id.choice_list);
        List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Loopback may carry other runs' devices, so the row is found by MAC; mine keeps the last
        // matching index and stays -1 when none matches, which makes the row lookup fail.
        int mine = -1;
        for (int i = 0; i < rows.size(); i++) {
            mine = MAC.equals(((RouterBean) rows.get(i)).getMac()) ? i : mine;
        }
        // The row shows the MAC in upper case.
        assertEquals(MAC.toUpperCase(), ((TextView) row(list, mine).findViewById(R.id.fd_mac)).getText().toString());
        // all come selected: unselect all, pick this one
        found.findViewById(R.id.layout_choice).performClick();
        row(list, mine).performClick();

        found.findViewById(R.id.legacy_check_box).performClick();
        found.findViewById(R.id.confirm_button_3).performClick();
        Intent home = next(found, RouterMainActivity.class);
        assertTrue(home.getBooleanExtra("key_pro_sta", false));
        RouterMainActivity back = start(RouterMainActivity.class, home);
        assertEquals("Office", ((TextView) back.findViewById(R.id.pagerFourthLabel)).getText().toString());
        // One going-online record for project 9, carrying the router's SN: only the picked row was
        // added, though all rows came selected.
        List<GoingOnlineDB> online = LocalDbManager.getInstance().queryGoingOnlineByProjectId(9, null);
        assertEquals(1, online.size());
        assertEquals("SN-LAN-1", online.get(0).getSn());
    }

    @Test
    public void manualAddMatchesModelAndMacOnTheLanAndAnUnknownModelIsNotSearched() {
        // the supported models, as the splash screen stores them from the cloud
        // another project than the LAN search's: a project getting a router takes no second one
        NetworkHelper.getInstance().setNetworkType(10);
        PrefsStore.setCurManageProjectId(10);
        // Only R1 is supported, as a router, so the model Z9 below is refused with the search tip.
        PrefsStore.setAllSupportMode("{\"renrorex\":[{\"dev_type\":\"router\",\"dev_support_list\":[{\"dev_mode\":\"R1\",\"dev_ver\":\"V1.0\"}]}]}");
        ManualAddActivity manual = start(ManualAddActivity.class, null);
        manual.findViewById(R.id.agreeCheckBox).performClick();
        LabelEditText model = manual.findViewById(R.id.nameInput);
        ((LabelEditText) manual.findViewById(R.id.emailInput)).getEtInput().setText(MAC);
        // With the agreement ticked and both fields filled, submit is enabled even for an unknown
        // model; the model check happens on submit.
        model.getEtInput().setText("Z9");
        View confirm = manual.findViewById(R.id.submitButton);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The toast is shown through the main looper, so the looper is idled before the toast text
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(manual.getString(R.string.search_tips), ShadowToast.getTextOfLatestToast());

        // The same screen with a supported model: the device is then matched by MAC on the LAN and
        // recorded for project 10 as a router.
        model.getEtInput().setText("R1");
        confirm.performClick();
        assertTrue(next(manual, RouterMainActivity.class).getBooleanExtra("key_pro_sta", false));
        List<GoingOnlineDB> online = LocalDbManager.getInstance().queryGoingOnlineByProjectId(10, null);
        assertEquals(MAC, online.get(0).getMac());
        assertEquals("router", online.get(0).getType());
    }

    @Test
    public void aLabelPickedFromTheGalleryWhileMakingAProjectAddsIntoThatProject() throws Exception {
        NetworkHelper.getInstance().setNetworkType(13);
        PrefsStore.setCurManageProjectId(13);
        PrefsStore.setAllSupportMode("{\"renrorex\":[{\"dev_type\":\"router\",\"dev_support_list\":[{\"dev_mode\":\"R1\",\"dev_ver\":\"V1.0\"}]}]}");
        // Camera permission is granted up front for the scan screen opened below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // the search, as the add-device types open it while a new project is made
        AddDeviceSearchActivity search = start(AddDeviceSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddDeviceSearchActivity.class).putExtra("isAddProject", true));
        search.findViewById(R.id.confirm_button).performClick();
        com.renrorex.ims.activity.scan.QRScanActivity scan = follow(search, com.renrorex.ims.activity.scan.QRScanActivity.class);
        scan.findViewById(R.id.albumBtn).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        // The picker is answered with RESULT_OK and a picture that qrPicture makes from the label
        // text, as if it had been chosen from the gallery.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(CloudSignIn.qrPicture("&MD=R1&MC=" + MAC + "&SN=SN-LAN-1")));
        ManualAddActivity manual = follow(scan, ManualAddActivity.class);
        manual.findViewById(R.id.agreeCheckBox).performClick();
        manual.findViewById(R.id.submitButton).performClick();
        // With isAddProject set, the add ends on AddDeviceResultActivity, not on the dashboard
        // that the plain manual add returns to.
        next(manual, com.renrorex.ims.activity.adddevice.AddDeviceResultActivity.class);
    }

    @Test
    public void supportedModelsAreListedByTypeAndSearched() {
        // Three AP entries given out of order, two of them AP-1 in different versions, and one
        // router entry.
        PrefsStore.setAllSupportMode("{\"renrorex\":[{\"dev_type\":\"ap\",\"dev_support_list\":["
                + "{\"dev_mode\":\"AP-2\",\"dev_ver\":\"V1.0\"},{\"dev_mode\":\"AP-1\",\"dev_ver\":\"V2.0\"},{\"dev_mode\":\"AP-1\",\"dev_ver\":\"V1.0\"}]},"
                + "{\"dev_type\":\"router\",\"dev_support_list\":[{\"dev_mode\":\"R1\",\"dev_ver\":\"V1.0\"}]}]}");
        ManualAddActivity manual = start(ManualAddActivity.class, null);
        manual.findViewById(R.id.captionText).performClick();
        SupportDevActivity models = follow(manual, SupportDevActivity.class);
        RecyclerView list = models.findViewById(R.id.resultList);
        // the AP tab, by model then version
        assertEquals("AP-1", ((TextView) row(list, 0).findViewById(R.id.devMode)).getText().toString());
        // Sorted by model then version: AP-1 V1.0, AP-1 V2.0, then AP-2 V1.0, so row 1 is AP-1's
        // second version.
        assertEquals("V2.0", ((TextView) row(list, 1).findViewById(R.id.devVer)).getText().toString());
        assertEquals("AP-2", ((TextView) row(list, 2).findViewById(R.id.devMode)).getText().toString());

        models.findViewById(R.id.labelThree).performClick();
        assertEquals("R1", ((TextView) row(list, 0).findViewById(R.id.devMode)).getText().toString());
        // the search button opens the search bar; a search that matches no model of the tab shows the "nothing found" text
        CloudSignIn.tap(models.findViewById(R.id.menuButton));
        assertTrue(models.findViewById(R.id.searchInput).isShown());
        assertEquals(View.GONE, models.findViewById(R.id.panelLayout).getVisibility());
        ((TextView) models.findViewById(R.id.searchInput)).setText("zz");
        assertEquals(View.VISIBLE, models.findViewById(R.id.sectionTwo).getVisibility());
        assertEquals(models.getString(R.string.text_null), ((TextView) models.findViewById(R.id.labelFive)).getText().toString());
        // closing it brings the tab's models back
        CloudSignIn.tap(models.findViewById(R.id.labelEight));
        assertEquals(View.VISIBLE, models.findViewById(R.id.panelLayout).getVisibility());
        assertEquals("R1", ((TextView) row(list, 0).findViewById(R.id.devMode)).getText().toString());
    }

    @Test
    public void aScannedApLabelFillsManualAddAndTheAddOpensTheWifiSetup() throws Exception {
        // A cloud of its own, since stopDevice stops only the LAN router; the finally block stops
        // this cloud and the AP whatever the outcome.
        CloudStandIn cloud = CloudSignIn.start();
        // an AP on the LAN, no Wi-Fi in the project yet
        DeviceStandIn ap = new DeviceStandIn("", 0, "SN-AP-1", "02:00:00:07:0A:02", "AP-1", "ap");
        ap.start();
        try {
            CloudSignIn.signIn(cloud, "adder@example.com");
            System.setProperty("ims.search.port", String.valueOf(ap.searchPort()));
            NetworkHelper.getInstance().setNetworkType(11);
            PrefsStore.setCurManageProjectId(11);
            // the project, as the project list stored it: a hotel
            com.renrorex.ims.network.bean.project.ProjectBean project = new com.renrorex.ims.network.bean.project.ProjectBean();
            project.setId(11);
            project.setProject_name("Hotel");
            project.setType("hotel");
            project.setLocation(new io.realm.RealmList<>());
            // The project is written to Realm the way the project list stores it; its type hotel
            // is what the SSID check below depends on.
            io.realm.Realm.getDefaultInstance().executeTransaction(r -> r.copyToRealmOrUpdate(project));
            PrefsStore.setAllSupportMode("{\"renrorex\":[{\"dev_type\":\"ap\",\"dev_support_list\":[{\"dev_mode\":\"AP-1\",\"dev_ver\":\"V1.0\"}]}]}");
            // the label's QR code, as the scan screen hands it on
            Intent scanned = new Intent(RuntimeEnvironment.getApplication(), ManualAddActivity.class)
                    .putExtra("devInfo", "&MD=AP-1&MC=02:00:00:07:0A:02&SN=SN-AP-1");
            // devInfo carries model, MAC and SN the way the scan screen hands them on; the model
            // field has to fill from it.
            ManualAddActivity manual = start(ManualAddActivity.class, scanned);
            assertEquals("AP-1", ((LabelEditText) manual.findViewById(R.id.nameInput)).getEtInput().getText().toString());
            manual.findViewById(R.id.agreeCheckBox).performClick();
            manual.findViewById(R.id.submitButton).performClick();
            // found on the LAN; the project has no main Wi-Fi, so its setup shows
            await(() -> manual.getSupportFragmentManager().findFragmentById(R.id.flEdit) != null
                    && manual.findViewById(R.id.flEdit).isShown()
                    && manual.getSupportFragmentManager().findFragmentById(R.id.flEdit).getView() != null);
            // its SSID starts as the one for the project's scene
            assertEquals("Contoso_hotel", ((com.renrorex.ims.widget.CommonLabelSelectionView)
                    manual.findViewById(R.id.label_selection_eighth)).getEtText().toString());
        } finally {
            ap.stop();
            cloud.stop();
        }
    }

    @Test
    public void supportedModelsListTheCloudsModelsByType() throws Exception {
        CloudStandIn cloud = CloudSignIn.start();
        try {
            CloudSignIn.signIn(cloud, "adder@example.com");
            // S-2 is added before S-1, so S-1 in the first row shows the list is sorted by model.
            cloud.addSupportedModel("switch", "S-2", "V1.0");
            cloud.addSupportedModel("switch", "S-1", "V1.0");
            cloud.addSupportedModel("nvr", "N-1", "V2.0");
            AddDevTypeActivity types = start(AddDevTypeActivity.class, null);
            types.findViewById(2131300102).performClick();
            SupportDevActivity models = follow(types, SupportDevActivity.class);
            RecyclerView list = models.findViewById(R.id.resultList);
            // it opens on the switch tab
            await(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("S-1", ((TextView) row(list, 0).findViewById(R.id.devMode)).getText().toString());
            // labelSix switches to the nvr tab, whose only model is N-1.
            models.findViewById(R.id.labelSix).performClick();
            assertEquals("N-1", ((TextView) row(list, 0).findViewById(R.id.devMode)).getText().toString());
        } finally {
            cloud.stop();
        }
    }

    /** With no cloud to answer, the light-manager list still shows its built-in switch models. */
    @Test
    public void supportedModelsShowTheBuiltInListWithoutTheCloud() {
        // No cloud is started in this test, so the models come from the app's own list.
        AddDevTypeActivity types = start(AddDevTypeActivity.class, null);
        types.findViewById(2131300102).performClick();
        SupportDevActivity models = follow(types, SupportDevActivity.class);
        RecyclerView list = models.findViewById(R.id.resultList);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("G2205D", ((TextView) row(list, 0).findViewById(R.id.devMode)).getText().toString());
    }

    /** The add-device screen shows its ways to add a device, with no stray placeholder word among them. */
    @Test
    public void addDeviceTypesShowTheirWaysWithNoStrayWords() throws Exception {
        CloudStandIn cloud = CloudSignIn.start();
        try {
            CloudSignIn.signIn(cloud, "installer@example.com");
            // CloudSignIn.shows is given the activity window's decor view, so every view the
            // screen lays out is searched.
            View screen = start(AddDevTypeActivity.class, null).getWindow().getDecorView();
            for (String way : java.util.List.of("Add by cloud code", "Remote scan", "Search the local network", "Copy cloud ID")) {
                assertTrue(way, CloudSignIn.shows(screen, way));
            }
            // Each listed word has to be absent; the word is the assertion message, so a failure
            // names the one that was found.
            for (String stray : java.util.List.of("Text1", "Text2", "Text4", "Text6", "Text7", "Text8")) {
                assertTrue(stray, !CloudSignIn.shows(screen, stray));
            }
        } finally {
            cloud.stop();
        }
    }

    /** From the message centre's new devices: "Add to project" stays off, and looks it, until a project is picked. */
    @Test
    public void addToProjectWaitsForTheProjectPicked() throws Exception {
        CloudStandIn cloud = CloudSignIn.start();
        try {
            CloudSignIn.signIn(cloud, "picker@example.com");
            // A switch notice for SN-NEW-4, plus project 12 "Annex" with right rw stored in Realm
            // for the project picker to list.
            addSwitchNotice(cloud, "S8", "SN-NEW-4", "02:00:00:00:02:04", "1700000300");
            io.realm.Realm.getDefaultInstance().executeTransaction(r -> {
                com.renrorex.ims.network.bean.project.ProjectBean annex = new com.renrorex.ims.network.bean.project.ProjectBean();
                annex.setId(12);
                annex.setProject_name("Annex");
                annex.setRight("rw");
                r.copyToRealmOrUpdate(annex);
            });
            DeviceNotifyActivity notices = start(DeviceNotifyActivity.class, new Intent().putExtra("isNullDevice", false)
                    .setClass(RuntimeEnvironment.getApplication(), DeviceNotifyActivity.class));
            RecyclerView devices = notices.findViewById(R.id.recyclerView);
            await(() -> devices.getAdapter().getItemCount() == 1);
            // Tapping the row selects the device; back then leads on to the project picker.
            row(devices, 0).performClick();
            notices.findViewById(R.id.back).performClick();

            com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity add = follow(notices, com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity.class);
            TextView addButton = add.findViewById(R.id.btn_top);
            // The disabled colour is kept so that the check after picking sees the colour change,
            // not just the enabled flag.
            int off = addButton.getCurrentTextColor();
            assertFalse(addButton.isEnabled());
            RecyclerView projects = add.findViewById(R.id.list);
            await(() -> projects.getAdapter().getItemCount() == 1);
            row(projects, 0).performClick();
            assertTrue(addButton.isEnabled());
            assertNotEquals(off, addButton.getCurrentTextColor());
            addButton.performClick();
            // The cloud has to record SN-NEW-4 in project 12, the one picked, not the current
            // project 9.
            await(() -> Integer.valueOf(12).equals(cloud.getAddedDeviceProject("SN-NEW-4")));
        } finally {
            cloud.stop();
        }
    }

    @Test
    public void newDeviceNoticeIsAcceptedIntoTheProject() throws Exception {
        CloudStandIn cloud = CloudSignIn.start();
        try {
            CloudSignIn.signIn(cloud, "adder@example.com");
            addSwitchNotice(cloud, "S1", "SN-NEW-1", "02:00:00:00:02:01", "1700000000");

            AddDevTypeActivity types = start(AddDevTypeActivity.class, null);
            View count = types.findViewById(R.id.tv_cloud_num);
            // tv_cloud_num becomes visible once the cloud's notices have loaded.
            await(() -> count.getVisibility() == View.VISIBLE);
            types.findViewById(R.id.relative_layout1_2).performClick();
            DeviceNotifyActivity notices = follow(types, DeviceNotifyActivity.class);
            RecyclerView list = notices.findViewById(R.id.recyclerView);
            await(() -> list.getAdapter().getItemCount() == 1);
            // a notice opened from its cloud count comes selected
            assertEquals(notices.getString(R.string.match_select_device_num, 1),
                    ((TextView) notices.findViewById(R.id.sub_title)).getText().toString());
            // Back from the notices accepts the selected device and returns to the dashboard; the
            // cloud then holds it in project 9, the current project set in startDevice.
            notices.findViewById(R.id.back).performClick();
            next(notices, RouterMainActivity.class);
            assertEquals(Integer.valueOf(9), cloud.getAddedDeviceProject("SN-NEW-1"));
        } finally {
            cloud.stop();
        }
    }

    /** A "new device online" notice of a switch of cloud id cloud-9, as the cloud sends it. */
    private static void addSwitchNotice(CloudStandIn cloud, String model, String sn, String mac, String time) {
        // cloud_id cloud-9 is the session key set in startDevice; the status, time and other
        // fields are passed to the cloud as given.
        JsonObject info = new JsonObject();
        info.addProperty("cloud_id", "cloud-9");
        info.addProperty("devType", "switch");
        info.addProperty("model", model);
        info.addProperty("devSn", sn);
        info.addProperty("mac", mac);
        info.addProperty("status", 1);
        info.addProperty("time", time);
        cloud.addDeviceNotify(info);
    }
}
