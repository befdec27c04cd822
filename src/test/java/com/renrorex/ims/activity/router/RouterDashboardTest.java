/*
 * Exercises the router project's screens against a CloudStandIn that is signed in as one account
 * and seeded with three run logs before each test. The screens covered are the log center with its
 * count, search, clearing and filters, the pending-activation list, and the project home with its
 * tabs, entries, overview counts and chart. The device tab is also tested: its pages, search, rows
 * and remarks. Screens are opened through open, which keeps the last ActivityController so that
 * stopCloud can tear the screen down before stopping the cloud. openProjectWithDevices seeds six
 * devices and waits for the home screen's maintain list. The device-tab helpers then find the
 * fragment, its visible page and the SNs that page lists.
 */
package com.renrorex.ims.activity.router;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonObject;
import com.renrorex.ims.activity.router.bridge.BridgeDetailActivity;
import com.renrorex.ims.activity.router.log.LogCenterActivity;
import com.renrorex.ims.activity.router.loopprevention.LoopPreventionActivity;
import com.renrorex.ims.activity.router.noverified.NoVerifiedActivity;
import com.renrorex.ims.network.bean.RemoteDeviceBean;
import com.renrorex.ims.network.bean.response.MaintainListResp.MaintainBean;
import com.renrorex.ims.widget.TopologyViewRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.db.LocalDbManager;

import app.db.PrefsStore;
import server.CloudStandIn;

/** Router-network project through the cloud stand-in: the overview, the run logs, the pending-activation devices. */
@RunWith(RobolectricTestRunner.class)
public class RouterDashboardTest {
    /**
     * The account that owns every seeded log and device. Assertions read the cloud under it.
     */
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;
    /**
     * Holds only the last screen opened through open. A test opening two screens leaves only the
     * second to be torn down.
     */
    private ActivityController<?> controller;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        // The cloud's sign-in token is stored in PrefsStore directly, so the screens' requests
        // carry it.
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
        // Three logs, two of them for SN01. The counts expect 3, and exactly one log holds
        // "upgrade".
        cloud.addRunLog(ACCOUNT, "G1", "SN01 reboot");
        cloud.addRunLog(ACCOUNT, "G2", "SN01 upgrade V2.0");
        cloud.addRunLog(ACCOUNT, "G3", "SN02 wan changed");
    }

    @After
    public void stopCloud() {
        // Null when a test opened no screen through open.
        if (controller != null) {
            // Paused, stopped and destroyed in lifecycle order before the cloud stops, so the
            // screen's polling ends first.
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    /** Opens a screen that the test's end closes, so that its polling stops before the next test. */
    private <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        // Robolectric's setup drives the activity through create, start and resume, so its views
        // exist on return.
        ActivityController<T> opened = Robolectric.buildActivity(screen, intent).setup();
        controller = opened;
        return opened.get();
    }

    /**
     * Waits for the list to exist, to have an adapter and to hold exactly expected items. The
     * checks run in that order because the view or the adapter can be missing before the first
     * load.
     */
    private LogCenterActivity openLogs(int expected) throws InterruptedException {
        LogCenterActivity activity = open(LogCenterActivity.class, null);
        await(() -> {
            RecyclerView rv = activity.findViewById(R.id.rv);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() == expected;
        });
        return activity;
    }

    @Test
    public void runLogsShowWithTheirCountAndSearchNarrowsThem() throws Exception {
        LogCenterActivity activity = openLogs(3);
        TextView count = activity.findViewById(R.id.tv_num);
        assertEquals(activity.getString(R.string.record_num, 3), count.getText().toString());
        // a log shows the day it was made
        RecyclerView logs = activity.findViewById(R.id.rv);
        // Laid out at 480 by 1600 pixels so that a view holder exists for position 0.
        logs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        logs.layout(0, 0, 480, 1600);
        String made = ((TextView) logs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString();
        // A made time that starts with either the current or the previous year is accepted.
        assertTrue(made, made.startsWith(String.valueOf(java.time.LocalDate.now().getYear()))
                || made.startsWith(String.valueOf(java.time.LocalDate.now().getYear() - 1)));

        activity.findViewById(R.id.btnSearch).performClick();
        EditText search = activity.findViewById(R.id.editSearch);
        // The keyword carries surrounding spaces, yet one match is expected ("SN01 upgrade V2.0"),
        // so the search must trim them.
        search.setText("  upgrade ");
        // Sends the keyboard's search action, as pressing its search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = activity.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.record_num, 1), count.getText().toString());
    }

    @Test
    public void clearingAllRunLogsEmptiesTheProjectsLog() throws Exception {
        LogCenterActivity activity = openLogs(3);
        activity.findViewById(R.id.tv_clear_all).performClick();
        // Idling lets the confirming dialog show before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.cancel_btn);
        assertNotNull(confirm);
        confirm.performClick();
        View header = activity.findViewById(R.id.layout_record_num);
        // Waits for both the cloud's logs to be empty and the count header to be gone.
        await(() -> cloud.getRunLogs(ACCOUNT).isEmpty() && header.getVisibility() == View.GONE);
        // One leftover item is accepted, not only zero.
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() <= 1);
    }

    /** One clear-all shows, the one that clears; each filter option of both tabs reads the type it then shows as picked. */
    @Test
    public void theLogsShowOneClearAllAndEachFilterOptionReadsTheTypeItPicks() throws Exception {
        LogCenterActivity activity = openLogs(3);
        // Only the clear-all entry is shown. The delete-all entry stays hidden.
        assertFalse(activity.findViewById(R.id.tv_del_all).isShown());
        assertTrue(activity.findViewById(R.id.tv_clear_all).isShown());
        pickEach(activity, R.id.tv_filter_type, R.id.tv_all, R.id.tv_option_one, R.id.tv_option_two, R.id.tv_option_three,
                R.id.tv_option_four, R.id.tv_option_cpe);
        // Taps the parent of tab 1's title view, which switches to the second tab and its own
        // filter.
        CloudSignIn.tap((View) ((com.flyco.tablayout.SlidingTabLayout) activity.findViewById(R.id.childTab)).getTitleView(1).getParent());
        pickEach(activity, R.id.tvFilterType, R.id.filter_all, R.id.filter_f, R.id.filter_g, R.id.filter_h, R.id.filter_i, R.id.filter_j);
    }

    /** Opens the filter and taps each option: the filter then reads the option's word. */
    private static void pickEach(LogCenterActivity activity, int filterId, int... options) {
        TextView filter = activity.findViewById(filterId);
        // The filter is tapped again before each option, so every option is picked from a shown
        // list. The filter is then expected to read the same word as the option.
        for (int option : options) {
            CloudSignIn.tap(filter);
            TextView picked = activity.findViewById(option);
            assertTrue(picked.isShown());
            String word = picked.getText().toString();
            CloudSignIn.tap(picked);
            assertEquals(word, filter.getText().toString());
        }
    }

    @Test
    public void pendingActivationListsLanAndRemotelyAddedDevicesAndRemovesOne() throws Exception {
        // a router just added on the LAN (as the add screens record it) and a scanned AP not yet online
        PrefsStore.setCurManageProjectId(5);
        // A LAN-added router saved in the local store for project 5, the current project.
        LocalDbManager.getInstance().saveGoingOnlineList(new ArrayList<>(Collections.singletonList(
                new GoingOnlineDB("R1", "SN-LAN-1", "02:00:00:00:01:01", "router", "127.0.0.1", 5, "1.0"))));
        JsonObject ap = new JsonObject();
        ap.addProperty("sn", "SN-AP-1");
        ap.addProperty("mac", "02:00:00:00:02:01");
        ap.addProperty("type", "ap");
        ap.addProperty("mode", "AP-1");
        ap.addProperty("projectId", 5);
        ap.addProperty("projectName", "Office");
        ap.addProperty("time", 1700000000000L);
        cloud.addRemoteDevice(ACCOUNT, ap);

        // opened from the project overview's "pending activation" entry
        NoVerifiedActivity pending = open(NoVerifiedActivity.class, null);
        RecyclerView list = pending.findViewById(R.id.contentList);
        // Unchecked cast. The rows are RemoteDeviceBean items from both the local store and the
        // cloud.
        BaseQuickAdapter<RemoteDeviceBean, ?> rows = (BaseQuickAdapter<RemoteDeviceBean, ?>) list.getAdapter();
        await(() -> rows.getData().size() == 2);
        // The two rows come in no fixed order, so the remote row's position is found by its SN.
        int remote = "SN-AP-1".equals(rows.getData().get(0).getSn()) ? 0 : 1;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The button on the remote row is expected to remove that device both from the cloud and
        // from the list.
        list.findViewHolderForAdapterPosition(remote).itemView.findViewById(R.id.btn_find).performClick();
        await(() -> cloud.getRemoteDevice("SN-AP-1") == null && rows.getData().size() == 1);
        // Only the LAN-added device is left.
        assertEquals("SN-LAN-1", rows.getData().get(0).getSn());
    }

    /** A device added on the LAN and not yet online is taken off the list by its row's Remove word. */
    @Test
    public void aLanAddedDeviceIsRemovedFromPendingActivationByItsRemoveWord() throws Exception {
        PrefsStore.setCurManageProjectId(8);
        // A LAN-added switch saved for project 8, the current project.
        LocalDbManager.getInstance().saveGoingOnlineList(new ArrayList<>(Collections.singletonList(
                new GoingOnlineDB("SW-8", "SN-LAN-7", "02:00:00:00:07:07", "switch", "127.0.0.1", 8, "2.1"))));
        NoVerifiedActivity pending = open(NoVerifiedActivity.class, null);
        RecyclerView list = pending.findViewById(R.id.contentList);
        await(() -> list.getChildCount() == 1);
        // the word found on the row; its click taken at once (a touch held while the cloud's answer rebinds the row is dropped)
        CloudSignIn.tap(Finger.find(list.getChildAt(0), pending.getString(R.string.remove)));
        await(() -> list.getAdapter().getItemCount() == 0);
        // The device is also gone from the local store, not only from the list.
        assertTrue(LocalDbManager.getInstance().queryGoingOnlineByProductLib(pending).isEmpty());
    }

    /** The project's tabs and its add-device, share, messages and back (to the projects) entries read what they open, in a bar above the pages. */
    @Test
    public void theProjectsTabsAndEntriesReadWhatTheyOpen() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RouterMainActivity.class)
                .putExtra("project_name", "Depot").putExtra("isShared", false);
        RouterMainActivity home = open(RouterMainActivity.class, open);
        View screen = home.getWindow().getDecorView();
        androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(R.id.pager);
        // The tab labels, in the order they are tapped.
        String[] tabs = {home.getString(R.string.router_tab_speed), home.getString(R.string.router_tab_devices), home.getString(R.string.router_tab_overview)};
        for (int i = 0; i < tabs.length; i++) {
            // Finger.above checks that each label sits above the pager.
            assertTrue(tabs[i], Finger.above(Finger.find(screen, tabs[i]), pager));
            Finger.tap(screen, tabs[i]);
            // Tab i selects page 2 - i. Speed is page 2, devices is page 1 and overview is page 0.
            assertEquals(2 - i, pager.getCurrentItem());
        }
        // Each entry's label is paired with the class-name suffix of the screen it should start.
        String[][] entries = {{home.getString(R.string.router_add_device), "adddevice.AddDevTypeActivity"},
                {home.getString(R.string.share), "share.SharesProjectActivity"}, {home.getString(R.string.router_messages), "messagecenter.MessageCenterActivity"},
                {home.getString(R.string.back), "homepage.HomePageActivity"}};
        for (String[] entry : entries) {
            Finger.tap(screen, entry[0]);
            // Runs the main looper one second ahead, so work posted with up to that delay has run
            // before the intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(entry[1], shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith(entry[1]));
        }
    }

    /** Done with an automatic setup, the project opens on its devices tab, the tab marked. */
    @Test
    public void aProjectOpenedAfterAddingADeviceShowsItsDevicesTab() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RouterMainActivity.class)
                .putExtra("AddDevice", true);
        RouterMainActivity home = open(RouterMainActivity.class, open);
        androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(R.id.pager);
        // Page 1 is the devices tab, and its label is expected to be selected.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.pagerSecondLabel).isSelected());
    }

    @Test
    public void projectOverviewCountsOnlineAndOfflineDevicesAndListsThem() throws Exception {
        for (int i = 1; i <= 3; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("sn", "SN0" + i);
            d.addProperty("mac", "02:00:00:00:00:0" + i);
            d.addProperty("devName", "Dev" + i);
            d.addProperty("devType", i == 1 ? "router" : "ap");
            d.addProperty("mode", i == 1 ? "R1" : "AP-1");
            // SN03 has status 0 and the other two have status 1, so two devices are online and one
            // is offline.
            d.addProperty("status", i == 3 ? 0 : 1);
            cloud.addDevice(ACCOUNT, d);
        }
        // opened from the project list with the project's name
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RouterMainActivity.class)
                .putExtra("project_name", "Office").putExtra("isShared", false);
        RouterMainActivity home = open(RouterMainActivity.class, open);
        TextView online = home.findViewById(R.id.text_view26);
        await(() -> "2".contentEquals(online.getText()));
        assertEquals("1", ((TextView) home.findViewById(R.id.text_view24)).getText().toString());
        // The fourth label shows the project name that the intent passed in.
        assertEquals("Office", ((TextView) home.findViewById(R.id.pagerFourthLabel)).getText().toString());
    }

    /** The overview's client history chart draws, its point labelled with the time the cloud answered (HH:mm of its yyMMddHHmm). */
    @Test
    public void theOverviewsClientChartDrawsItsPointAtTheTimeTheCloudAnswered() throws Exception {
        java.text.SimpleDateFormat hhmm = new java.text.SimpleDateFormat("HH:mm");
        // The time is taken both before and after the chart loads. A label equal to either passes,
        // which covers a minute turning over mid-test.
        String before = hhmm.format(new java.util.Date());
        RouterMainActivity home = openProjectWithDevices();
        LineChart users = home.findViewById(R.id.chart_user);
        await(() -> users.getData() != null);
        assertTrue(users.isShown());
        // createBitmap rejects a zero width or height, so the chart must already be laid out.
        // Drawing it runs the chart's rendering.
        users.draw(new Canvas(Bitmap.createBitmap(users.getWidth(), users.getHeight(), Bitmap.Config.ARGB_8888)));
        // Formats x value 0, which is the chart's first point.
        String label = users.getXAxis().getValueFormatter().getFormattedValue(0f, users.getXAxis());
        assertTrue(label, label.equals(before) || label.equals(hhmm.format(new java.util.Date())));
    }

    /** The overview opens on its own counts: each device count shows whole, beside its word, in the page first seen under the tabs. */
    @Test
    public void theOverviewsFirstScreenShowsItsDeviceCountsBesideTheirWords() throws Exception {
        RouterMainActivity home = openProjectWithDevices();
        TextView online = home.findViewById(R.id.text_view26);
        // Five of the six seeded devices are online. Only the NVR is offline.
        await(() -> "5".contentEquals(online.getText()));
        Rect page = new Rect();
        home.findViewById(R.id.pager).getGlobalVisibleRect(page);
        int[][] counts = {{R.id.text_view26, R.string.overview_online_devices}, {R.id.text_view24, R.string.overview_offline_devices}};
        for (int[] count : counts) {
            View figure = home.findViewById(count[0]);
            Rect seen = new Rect();
            // The count must be seen inside the pager's visible area and at its full height, so
            // that none of it is clipped.
            assertTrue(home.getString(count[1]), figure.getGlobalVisibleRect(seen) && page.contains(seen) && seen.height() == figure.getHeight());
            // The count's parent also shows the count's word.
            assertTrue(CloudSignIn.shows((View) figure.getParent(), home.getString(count[1])));
        }
        assertEquals("1", ((TextView) home.findViewById(R.id.text_view24)).getText().toString());
    }

    // ---- the device tab: six pages by kind, list modes, search, rows, remarks ----

    private static void addDevice(CloudStandIn cloud, String sn, String name, String type, String mode, int status) {
        JsonObject d = new JsonObject();
        d.addProperty("sn", sn);
        // The MAC ends with the SN's last two characters, so SN-GW01 gets 02:00:00:00:00:01.
        d.addProperty("mac", "02:00:00:00:00:" + sn.substring(sn.length() - 2));
        d.addProperty("devName", name);
        d.addProperty("devType", type);
        d.addProperty("mode", mode);
        d.addProperty("status", status);
        cloud.addDevice(ACCOUNT, d);
    }

    /** A gateway, an AP, a switch, two bridges of one model and an offline NVR. */
    private RouterMainActivity openProjectWithDevices() {
        addDevice(cloud, "SN-GW01", "Hall gateway", "router", "R1", 1);
        addDevice(cloud, "SN-AP02", "Lobby AP", "ap", "AP-1", 1);
        addDevice(cloud, "SN-SW03", "Rack switch", "switch", "SW-8", 1);
        addDevice(cloud, "SN-BR04", "Roof bridge", "cpe", "CPE-5", 1);
        addDevice(cloud, "SN-BR05", "Yard bridge", "cpe", "CPE-5", 1);
        addDevice(cloud, "SN-NV06", "Gate camera recorder", "nvr", "NVR-4", 0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RouterMainActivity.class)
                .putExtra("project_name", "Office").putExtra("isShared", false);
        RouterMainActivity home = open(RouterMainActivity.class, open);
        // Waits until the home screen holds a maintain list, the loaded device list that the
        // device-tab tests read.
        await(() -> home.getMaintainList() != null);
        return home;
    }

    private static DeviceTabFragment deviceTab(RouterMainActivity home) {
        // Searches the home screen's attached fragments. An AssertionError is thrown when the
        // device tab is absent.
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceTabFragment) {
                return (DeviceTabFragment) f;
            }
        }
        throw new AssertionError("no device tab");
    }

    /** The page the device tab shows. */
    private static RecyclerView shownPage(DeviceTabFragment tab) {
        androidx.viewpager2.widget.ViewPager2 pager = tab.requireView().findViewById(R.id.pager2);
        // Takes the page fragment at the inner pager's current index from FACTORY. Its root view
        // is the page's list.
        return (RecyclerView) DeviceTabFragment.FACTORY.getFragmentList(tab).get(pager.getCurrentItem()).requireView();
    }

    /** The SNs of the rows the shown page lists. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(DeviceTabFragment tab) {
        List<String> sns = new ArrayList<>();
        // Returns an empty list while the tab's or the page's view is missing, so await predicates
        // can call rows early without throwing.
        if (tab.getView() == null || DeviceTabFragment.FACTORY.getFragmentList(tab).get(
                ((androidx.viewpager2.widget.ViewPager2) tab.requireView().findViewById(R.id.pager2)).getCurrentItem()).getView() == null) {
            return sns; // the page isn't laid out yet
        }
        for (MaintainBean b : ((BaseQuickAdapter<MaintainBean, ?>) shownPage(tab).getAdapter()).getData()) {
            sns.add(b.getSn());
        }
        // Sorted so that comparisons do not depend on the order of the rows.
        Collections.sort(sns);
        return sns;
    }

    private static View rowOf(DeviceTabFragment tab, String sn) {
        RecyclerView list = shownPage(tab);
        List<MaintainBean> data = ((BaseQuickAdapter<MaintainBean, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (sn.equals(data.get(i).getSn())) {
                // A final copy of i, because the lambda below can only capture effectively final
                // locals.
                int at = i;
                // Waits until the row's view holder is bound, since a row outside the laid-out
                // list has no holder.
                await(() -> list.findViewHolderForAdapterPosition(at) != null);
                return list.findViewHolderForAdapterPosition(at).itemView;
            }
        }
        throw new AssertionError("no row " + sn);
    }

    @Test
    public void aTopologyGroupOfTwoBridgesOpensTheBridgePageAndEachPageListsItsKind() throws Exception {
        RouterMainActivity home = openProjectWithDevices();
        // the overview's topology: the bridge group (titled by its model) holds both bridges
        TopologyViewRouter topology = home.findViewById(R.id.topology_router);
        View[] bridges = new View[1];
        // Polls the topology's children for the item titled with the bridges' shared model "CPE-5"
        // and keeps its logo. The topology only fills after the device list loads.
        await(() -> {
            for (int i = 0; i < topology.getChildCount(); i++) {
                TextView title = topology.getChildAt(i).findViewById(R.id.tv_topology_item_title);
                if (title != null && "CPE-5".contentEquals(title.getText())) {
                    bridges[0] = topology.getChildAt(i).findViewById(R.id.iv_topology_item_logo);
                }
            }
            return bridges[0] != null;
        });
        // Tapping the group's logo is expected to open the device tab on the bridge page.
        CloudSignIn.tap(bridges[0]);
        DeviceTabFragment tab = deviceTab(home);
        await(() -> rows(tab).equals(Arrays.asList("SN-BR04", "SN-BR05")));

        // the page tags, in the strip's order: all, gateway, AP, switch, bridge, NVR
        int[] tags = {R.id.label_five2, R.id.label_seven, R.id.label_nine, R.id.label_four2, R.id.label_eight, R.id.label_six2};
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("SN-AP02", "SN-BR04", "SN-BR05", "SN-GW01", "SN-NV06", "SN-SW03"),
                Collections.singletonList("SN-GW01"), Collections.singletonList("SN-AP02"),
                Collections.singletonList("SN-SW03"), Arrays.asList("SN-BR04", "SN-BR05"),
                Collections.singletonList("SN-NV06"));
        for (int i = 0; i < tags.length; i++) {
            // Each tag tap switches the page. The sorted SNs of that page are compared with the
            // matching list above.
            CloudSignIn.tap(tab.requireView().findViewById(tags[i]));
            assertEquals(expected.get(i), rows(tab));
        }
        // the list modes on the all-devices page: online, then offline
        CloudSignIn.tap(tab.requireView().findViewById(R.id.label_five2));
        // On the all-devices page, label_six keeps the five online devices and label_five keeps
        // only the offline NVR.
        CloudSignIn.tap(tab.requireView().findViewById(R.id.label_six));
        assertEquals(5, rows(tab).size());
        CloudSignIn.tap(tab.requireView().findViewById(R.id.label_five));
        assertEquals(Collections.singletonList("SN-NV06"), rows(tab));
    }

    @Test
    public void theOverviewsSwitchEntryShowsItsWordAndOpensLoopPrevention() throws Exception {
        RouterMainActivity home = openProjectWithDevices();
        View loop = home.findViewById(R.id.constraint_layout2);
        // The entry is expected to show the loop-prevention word and to start
        // LoopPreventionActivity.
        assertTrue(CloudSignIn.shows(loop, home.getString(R.string.p14_loop_prevention)));
        CloudSignIn.tap(loop);
        assertEquals(LoopPreventionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchKeepsTheRowsWhoseNameModelOrSnHoldTheKeyword() throws Exception {
        RouterMainActivity home = openProjectWithDevices();
        // The second pager label opens the device tab.
        CloudSignIn.tap(home.findViewById(R.id.pagerSecondLabel));
        DeviceTabFragment tab = deviceTab(home);
        await(() -> rows(tab).size() == 6);
        // The avatar image opens the search box.
        CloudSignIn.tap(tab.requireView().findViewById(R.id.avatar_image));
        EditText search = tab.requireView().findViewById(R.id.search_input2);
        assertTrue(search.isShown());
        // The rows are checked right after setText, with no await. "cpe" in lower case matches the
        // model CPE-5, "LOBBY" matches the name "Lobby AP", and "sw03" matches the SN.
        search.setText("cpe");
        assertEquals(Arrays.asList("SN-BR04", "SN-BR05"), rows(tab));
        search.setText("LOBBY");
        assertEquals(Collections.singletonList("SN-AP02"), rows(tab));
        search.setText("sw03");
        assertEquals(Collections.singletonList("SN-SW03"), rows(tab));
        // leaving the search lists the page whole again
        CloudSignIn.tap(tab.requireView().findViewById(R.id.confirm_button2));
        assertEquals(6, rows(tab).size());
    }

    @Test
    public void searchIsRefusedOnAPageWhoseDevicesAreAllOffline() throws Exception {
        RouterMainActivity home = openProjectWithDevices();
        CloudSignIn.tap(home.findViewById(R.id.pagerSecondLabel));
        DeviceTabFragment tab = deviceTab(home);
        await(() -> rows(tab).size() == 6);
        // The NVR page, whose only device is offline.
        CloudSignIn.tap(tab.requireView().findViewById(R.id.label_six2));
        // Asking to search there shows the all-offline toast, and the search box stays hidden.
        CloudSignIn.tap(tab.requireView().findViewById(R.id.avatar_image));
        assertTrue(ShadowToast.showedToast(home.getString(R.string.all_care_offline_tips)));
        assertTrue(!tab.requireView().findViewById(R.id.search_input2).isShown());
    }

    @Test
    public void aRowOpensItsDevicesScreen() throws Exception {
        RouterMainActivity home = openProjectWithDevices();
        CloudSignIn.tap(home.findViewById(R.id.pagerSecondLabel));
        DeviceTabFragment tab = deviceTab(home);
        // The bridge page, which lists SN-BR04 and SN-BR05.
        CloudSignIn.tap(tab.requireView().findViewById(R.id.label_eight));
        await(() -> rows(tab).size() == 2);
        CloudSignIn.tap(rowOf(tab, "SN-BR05"));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(BridgeDetailActivity.class.getName(), started.getComponent().getClassName());
        // The started screen receives the tapped row's MaintainBean under the key "info".
        assertEquals("SN-BR05", ((MaintainBean) started.getSerializableExtra("info")).getSn());
    }

    @Test
    public void remarksTypedForTwoDevicesAreSavedAndShown() throws Exception {
        RouterMainActivity home = openProjectWithDevices();
        CloudSignIn.tap(home.findViewById(R.id.pagerSecondLabel));
        DeviceTabFragment tab = deviceTab(home);
        CloudSignIn.tap(tab.requireView().findViewById(R.id.label_eight));
        await(() -> rows(tab).size() == 2);
        // more, then its remarks entry
        CloudSignIn.tap(tab.requireView().findViewById(R.id.banner_image));
        CloudSignIn.tap(DeviceTabFragment.FACTORY.getPopupWindow(tab).getContentView());
        ((EditText) rowOf(tab, "SN-BR04").findViewById(R.id.et_device_remark)).setText("Roof west");
        ((EditText) rowOf(tab, "SN-BR05").findViewById(R.id.et_device_remark)).setText("Yard east");
        // Confirming is expected to send both remarks to the cloud.
        CloudSignIn.tap(tab.requireView().findViewById(R.id.cancel_button2));
        // Each remark is stored as the device's devName.
        await(() -> "Roof west".equals(cloud.getDevice(ACCOUNT, "SN-BR04").get("devName").getAsString())
                && "Yard east".equals(cloud.getDevice(ACCOUNT, "SN-BR05").get("devName").getAsString()));
        // The page is then expected to show both new names.
        await(() -> CloudSignIn.shows(shownPage(tab), "Roof west") && CloudSignIn.shows(shownPage(tab), "Yard east"));
    }
}
