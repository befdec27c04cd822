/*
 * Drives the message centre, the alarm centre, the message list and the push settings screens
 * under Robolectric against a CloudStandIn that each test seeds with alarm logs, notices, devices
 * or push settings before it builds the activity. The @Before method starts a cloud and signs the
 * account in, and the @After method stops that cloud. Tests wait with await on the adapter's data
 * rather than on laid-out views, then read single rows through row, which forces a layout so that
 * view holders exist. Server-side reads such as alarmLogCount and getPushSet check that a tap
 * reached the cloud, not only the list on screen.
 */
package com.renrorex.ims.activity.account.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renrorex.ims.CloudSignIn.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.warning.log.InvitedProjectWarningLogActivity;
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity;
import com.renrorex.ims.activity.newmessage.NewMessageActivity;
import com.renrorex.ims.activity.newmessage.OfflineCheckActivity;
import com.renrorex.ims.activity.newmessage.PortTroubleActivity;
import com.renrorex.ims.activity.newmessage.PushSetActivity;
import com.renrorex.ims.activity.router.apdetail.ApDetailActivity;
import com.renrorex.ims.widget.CommonLabelSelectionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.CloudStandIn;

/** Messages and alarms through the cloud stand-in: the message centre's counts, the alarm centre (own and shared projects' alarm logs), the message list and the push settings. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAlarmsTest {
    /**
     * Own-project logs and push settings are all seeded under this account, the one signed in, so
     * the screens treat them as the user's own; logs under any other account stand for shared
     * projects.
     */
    private static final String ACCOUNT = "owner@example.com";
    private CloudStandIn cloud;

    @Before
    public void signIn() throws Exception {
        CloudSignIn.freshTaps();
        // Each test gets the cloud returned here; signIn on the next line needs it already
        // running, and stopCloud shuts it after the test whether the test passed or failed.
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    @Test
    public void messageCentreCountsUnreadAlarmsAndNewDevicesAndOpensTheAlarmCentre() {
        // Two unread logs in two different projects and one device notice, so the centre should
        // show 2 on the alarm card and 1 on the device card; the 2 counts logs across both
        // projects.
        cloud.addAlarmLog(ACCOUNT, 1, "Office", "G1", "Device offline", 1700000000000L);
        cloud.addAlarmLog(ACCOUNT, 2, "Shop", "G2", "Port down", 1700000100000L);
        JsonObject found = new JsonObject();
        found.addProperty("devSn", "SN11");
        found.addProperty("model", "AP1");
        cloud.addDeviceNotify(found);
        ActivityController<MessageCenterActivity> controller = Robolectric.buildActivity(MessageCenterActivity.class).setup();
        MessageCenterActivity activity = controller.get();
        TextView alarms = activity.findViewById(R.id.cardSubtitleText);
        TextView devices = activity.findViewById(R.id.cardTitleText);
        // The counts arrive from the cloud after setup, so the check waits for both texts together
        // instead of reading the views straight away.
        await(() -> "2".equals(alarms.getText().toString()) && "1".equals(devices.getText().toString()));
        assertEquals(View.VISIBLE, alarms.getVisibility());

        activity.findViewById(R.id.bodyLayout).performClick();
        // getNextStartedActivity only returns the intent the click asked for; nothing is launched,
        // so only its target class is checked.
        assertEquals(WarningInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void alarmCentreSearchesAndDeletesTheOwnProjectsLogs() {
        // Three logs: two in project 1 whose names both contain "Office" and one in project 2
        // named "Shop", so the search below narrows 3 rows to 2 and a bulk delete has 3 to clear.
        cloud.addAlarmLog(ACCOUNT, 1, "Office", "G1", "Device offline", 1700000000000L);
        cloud.addAlarmLog(ACCOUNT, 1, "Office annex", "G2", "Port down", 1700000100000L);
        cloud.addAlarmLog(ACCOUNT, 2, "Shop", "G1", "Device offline", 1700000200000L);
        ActivityController<WarningInfoActivity> controller = Robolectric.buildActivity(WarningInfoActivity.class).setup();
        WarningInfoActivity activity = controller.get();
        TextView count = activity.findViewById(R.id.tv_num);
        RecyclerView rv = tabList(activity, CreateProjectWarningLogFragment.class);
        // rows reads the adapter's data, so the adapter != null test has to short-circuit first
        // while the fragment is still loading.
        await(() -> rv.getAdapter() != null && rows(rv) == 3);
        // number_of_warning is formatted with the row count, 3 here and 2 after the search.
        assertEquals(activity.getString(R.string.number_of_warning, 3), count.getText().toString());
        // unread logs put the dot on the first tab
        assertEquals(View.VISIBLE, activity.textCreateIndict.getVisibility());

        activity.btnSearch.performClick();
        // the next tap comes in a later turn of the main loop (ButterKnife drops a tap in the same turn)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        activity.editSearch.setText("Office");
        activity.findViewById(R.id.tv_confirm_search).performClick();
        await(() -> rows(rv) == 2);
        assertEquals(activity.getString(R.string.number_of_warning, 2), count.getText().toString());
        // no bulk delete while the list is filtered
        assertEquals(View.GONE, activity.findViewById(R.id.tv_del_all).getVisibility());
        // a search that matches nothing says so, instead of "no alarm logs"
        activity.editSearch.setText("Lobby");
        activity.findViewById(R.id.tv_confirm_search).performClick();
        await(() -> rows(rv) == 0);
        // The adapter's data is empty, yet position 0 still has a holder: the list's empty view,
        // whose text must be the no-match tip.
        assertEquals(activity.getString(R.string.no_filter_tip), ((TextView) row(rv, 0).findViewById(R.id.empty_text)).getText().toString());

        // Cancelling the search brings back all 3 rows, and with them the bulk delete button
        // hidden while filtered.
        activity.findViewById(R.id.btn_cancel_search).performClick();
        await(() -> rows(rv) == 3);
        View deleteAll = activity.findViewById(R.id.tv_del_all);
        assertEquals(View.VISIBLE, deleteAll.getVisibility());
        deleteAll.performClick();
        // Idling lets the confirm dialog show before its button is looked up in the activity's
        // window.
        shadowOf(Looper.getMainLooper()).idle();
        // the confirm dialog, laid over the activity's window: its confirming button
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.cancel_btn);
        confirm.performClick();
        // alarmLogCount counts the account's logs in every project, so 0 means project 2's "Shop"
        // log was deleted on the server too, not only the rows on screen.
        await(() -> cloud.alarmLogCount(ACCOUNT) == 0 && rows(rv) == 0);
        controller.pause().stop().destroy();
    }

    @Test
    public void logsDeletedAllStayGoneWhenTheTabIsShownAgain() {
        cloud.addAlarmLog(ACCOUNT, 1, "Office", "G1", "Device offline", 1700000000000L);
        cloud.addAlarmLog(ACCOUNT, 2, "Shop", "G2", "Port down", 1700000100000L);
        ActivityController<WarningInfoActivity> controller = Robolectric.buildActivity(WarningInfoActivity.class).setup();
        WarningInfoActivity activity = controller.get();
        RecyclerView rv = tabList(activity, CreateProjectWarningLogFragment.class);
        await(() -> rv.getAdapter() != null && rows(rv) == 2);
        // The same bulk delete as in the alarm centre test, without searching first.
        activity.findViewById(R.id.tv_del_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getWindow().getDecorView().findViewById(R.id.cancel_btn).performClick();
        await(() -> cloud.alarmLogCount(ACCOUNT) == 0 && rows(rv) == 0);

        // to the shared projects' tab and back: the deleted logs do not come back
        shadowOf(Looper.getMainLooper()).idle();
        activity.textInvited.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.textCreate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Read right after idling rather than through await: the list must already be empty once
        // both tab switches have run.
        assertEquals(0, rows(rv));
        controller.pause().stop().destroy();
    }

    @Test
    public void sharedProjectOpensItsAlarmLogReadOnly() {
        // A shared project with id 42, right "r" and unreadWarnNum 2; the unread count is what
        // should light the dot on the shared projects' tab.
        JsonObject project = new JsonObject();
        project.addProperty("id", 42);
        project.addProperty("projectName", "Hotel");
        project.addProperty("netMode", 0);
        project.addProperty("right", "r");
        project.addProperty("warnNum", 5);
        project.addProperty("unreadWarnNum", 2);
        project.addProperty("reTime", -1);
        cloud.addSharedAlarmProject(project);
        // One log of project 42 under the sharing account and one of the user's own project 1, so
        // the log screen must pick logs by project id and show exactly 1.
        cloud.addAlarmLog("hotelier@example.com", 42, "Hotel", "G1", "Device offline", MADE);
        cloud.addAlarmLog(ACCOUNT, 1, "Office", "G1", "Port down", MADE);
        ActivityController<WarningInfoActivity> controller = Robolectric.buildActivity(WarningInfoActivity.class).setup();
        WarningInfoActivity activity = controller.get();
        // The shared tab's fragment and list only need to exist after this click and an idle,
        // before tabList looks them up.
        activity.textInvited.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> activity.textInvitedIndict.getVisibility() == View.VISIBLE);
        RecyclerView shared = tabList(activity, InvitedProjectWarningLogFragment.class);
        // The list is measured and laid out by hand at 1000x2000 so that position 0 has a holder
        // to click.
        shared.measure(0, 0);
        shared.layout(0, 0, 1000, 2000);
        shared.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InvitedProjectWarningLogActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42, started.getIntExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_ID, -1));
        assertEquals("Hotel", started.getStringExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_NAME));
        assertTrue(started.getBooleanExtra(InvitedProjectWarningLogActivity.EXTRA_ONLY_READ, false));
        // the shared project's alarms, not the account's own
        ActivityController<InvitedProjectWarningLogActivity> log = Robolectric.buildActivity(InvitedProjectWarningLogActivity.class, started).setup();
        RecyclerView logs = log.get().findViewById(R.id.rv);
        await(() -> logs.getAdapter() != null && rows(logs) == 1);
        // MADE is 10:00 UTC, so the displayed date starts with 2024-03-05 in any time zone from
        // UTC-10 up to UTC+13.
        assertTrue(((TextView) row(logs, 0).findViewById(R.id.txt_log_time)).getText().toString().startsWith("2024-03-05"));
        log.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    /** A shared project's log keeps its type filter closed until opened; a type picked there narrows the list to it. */
    @Test
    public void aSharedProjectsAlarmsAreNarrowedByATypeFromItsFilter() {
        // Project 43's two logs, under another account; the log screen is built straight from an
        // intent like the one the shared tab sends, with no alarm centre behind it.
        cloud.addAlarmLog("innkeeper@example.com", 43, "Inn", "G1", "CPE signal lost", MADE);
        cloud.addAlarmLog("innkeeper@example.com", 43, "Inn", "G2", "AP rebooted", MADE);
        // as the shared projects' tab opens a row of net mode 0
        ActivityController<InvitedProjectWarningLogActivity> log = Robolectric.buildActivity(InvitedProjectWarningLogActivity.class, new Intent()
                .putExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_ID, 43).putExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_NAME, "Inn")
                .putExtra(InvitedProjectWarningLogActivity.EXTRA_PROJECT_NET_MODE, 0)).setup();
        InvitedProjectWarningLogActivity screen = log.get();
        RecyclerView logs = screen.findViewById(R.id.rv);
        await(() -> logs.getAdapter() != null && rows(logs) == 2);
        // isShown needs the view and all its ancestors visible, so this checks that the filter
        // window really is closed until tv_filter_type is tapped.
        assertFalse(screen.findViewById(R.id.filter_windows).isShown());
        TextView filter = screen.findViewById(R.id.tv_filter_type);
        filter.performClick();
        TextView wifi = screen.findViewById(R.id.tv_filter_wifi);
        assertTrue(wifi.isShown());
        wifi.performClick();
        // Picking a type copies its label into the filter field, narrows the 2 logs to the one
        // event asserted next, and closes the window again.
        assertEquals(wifi.getText().toString(), filter.getText().toString());
        await(() -> rows(logs) == 1);
        assertEquals("CPE signal lost", eventOf(logs, 0));
        assertFalse(screen.findViewById(R.id.filter_windows).isShown());
        log.pause().stop().destroy();
    }

    /** 2024-03-05 10:00 UTC, in the milliseconds the alarm logs carry. */
    private static final long MADE = 1709632800000L;

    @Test
    public void oneAlarmDeletedStaysDeletedAndTheTypeFilterKeepsThatType() {
        cloud.addAlarmLog(ACCOUNT, 1, "Office", "G1", "CPE offline", MADE);
        cloud.addAlarmLog(ACCOUNT, 1, "Office", "G2", "AP offline", MADE);
        ActivityController<WarningInfoActivity> controller = Robolectric.buildActivity(WarningInfoActivity.class).setup();
        RecyclerView rv = tabList(controller.get(), CreateProjectWarningLogFragment.class);
        await(() -> rv.getAdapter() != null && rows(rv) == 2);
        // text_time is this tab's time field; the shared project's log screen uses txt_log_time
        // instead.
        assertTrue(((TextView) row(rv, 0).findViewById(R.id.text_time)).getText().toString().startsWith("2024-03-05"));

        View tab = (View) rv.getParent();
        // Walks up from the list to the nearest ancestor holding tv_filter_type, so the filter
        // tapped belongs to this tab rather than being the first match anywhere in the activity.
        while (tab.findViewById(R.id.tv_filter_type) == null) {
            tab = (View) tab.getParent();
        }
        tab.findViewById(R.id.tv_filter_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // filter_option22 narrows the list to the "CPE offline" log; filter_all then restores both
        // rows before a delete is tried.
        tab.findViewById(R.id.filter_option22).performClick();
        await(() -> rows(rv) == 1);
        assertEquals("CPE offline", eventOf(rv, 0));
        shadowOf(Looper.getMainLooper()).idle();
        tab.findViewById(R.id.filter_all).performClick();
        await(() -> rows(rv) == 2);

        shadowOf(Looper.getMainLooper()).idle();
        // Both logs carry MADE; deleting position 1 leaves "CPE offline", so that row held "AP
        // offline", and the cloud's count drops from 2 to 1.
        row(rv, 1).findViewById(R.id.text_delete).performClick();
        await(() -> cloud.alarmLogCount(ACCOUNT) == 1 && rows(rv) == 1);
        controller.pause().stop().destroy();
        // opened again, the deleted alarm stays away
        controller = Robolectric.buildActivity(WarningInfoActivity.class).setup();
        RecyclerView again = tabList(controller.get(), CreateProjectWarningLogFragment.class);
        await(() -> again.getAdapter() != null && rows(again) == 1);
        assertEquals("CPE offline", eventOf(again, 0));
        controller.pause().stop().destroy();
    }

    /**
     * Reads the event text of the adapter's data item at position, not of a view, so the row need
     * not be laid out; the adapter must be a BaseQuickAdapter holding ProjectAlarmLogs.Log items.
     */
    private static String eventOf(RecyclerView rv, int position) {
        return ((com.renrorex.ims.network.bean.account.ProjectAlarmLogs.Log)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(position)).getLog().getEventStr();
    }

    /**
     * Returns the list of the first fragment of the given class among the activity's fragments;
     * that fragment must already exist and have a view when this is called.
     */
    private static RecyclerView tabList(WarningInfoActivity activity, Class<?> tab) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv);
            }
        }
        // Fails the test at once when no fragment of that class has been added.
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Counts the adapter's data, not the children on screen: an empty list showing its empty view
     * gives 0 here while position 0 still has a holder.
     */
    private static int rows(RecyclerView rv) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Builds one notice for the message list; log_id is "L" plus the id, so notices differ by log
     * unless a test overrides it, as the detail sheet test does by giving two of them "L78".
     */
    private static JsonObject notice(String id, int title, String content, String localSn) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("log_id", "L" + id);
        n.addProperty("title", title);
        n.addProperty("content", content);
        n.addProperty("localSn", localSn);
        n.addProperty("dev_mode", "AP1");
        n.addProperty("time", "2024-01-02 10:00:00");
        return n;
    }

    /**
     * RecyclerView creates view holders only during layout, so the list is measured and laid out
     * at exactly 480x1600 first; a position that does not fit in that height gets no holder.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void messageListShowsTheNoticesOpensOneAndDeletesOne() {
        // Two notices of title 9, each on its own device SN, so the open and the delete below can
        // tell which row was hit.
        cloud.addNotice(notice("n1", 9, "Port 3 lost its link", "SN01"));
        cloud.addNotice(notice("n2", 9, "Port 5 lost its link", "SN02"));
        ActivityController<NewMessageActivity> controller = Robolectric.buildActivity(NewMessageActivity.class).setup();
        NewMessageActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.itemList);
        await(() -> list.getAdapter() != null && rows(list) == 2);
        TextView text = row(list, 0).findViewById(R.id.tv_name);
        assertEquals(activity.getString(R.string.view_detail__content, "Port 3 lost its link"), text.getText().toString());

        // a "port lost its link" notice opens the port trouble screen of its device
        row(list, 0).findViewById(R.id.rb_action).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PortTroubleActivity.class.getName(), started.getComponent().getClassName());
        // The device is passed on as the notice's localSn, under ApDetailActivity's SN key.
        assertEquals("SN01", started.getStringExtra(ApDetailActivity.Companion.getSnKey()));

        // iv_select on row 0 deletes that notice; the port 5 notice then moves up to position 0.
        row(list, 0).findViewById(R.id.iv_select).performClick();
        await(() -> rows(list) == 1);
        assertEquals(activity.getString(R.string.view_detail__content, "Port 5 lost its link"),
                ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** A cable notice's detail button opens a sheet with that notice, not another of the same log. */
    @Test
    public void aNoticesDetailSheetShowsThatNotice() {
        JsonObject first = notice("n7", 11, "Port 7 cable fault", "SN07");
        JsonObject second = notice("n8", 11, "Port 8 cable fault", "SN08");
        // Both notices share one log id, so the sheet can only show the tapped notice if it picks
        // more than the log.
        first.addProperty("log_id", "L78");
        second.addProperty("log_id", "L78");
        cloud.addNotice(first);
        cloud.addNotice(second);
        ActivityController<NewMessageActivity> controller = Robolectric.buildActivity(NewMessageActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.itemList);
        await(() -> list.getAdapter() != null && rows(list) == 2);
        row(list, 0).findViewById(R.id.start_stop_rb).performClick();
        // The sheet shows after the click has been handled, so the wait is for the latest dialog
        // to be a BottomSheetDialog that is showing.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(hasText(sheet, controller.get().getString(R.string.view_detail__content, "Port 7 cable fault")));
        assertFalse(hasText(sheet, controller.get().getString(R.string.view_detail__content, "Port 8 cable fault")));
        controller.pause().stop().destroy();
    }

    /**
     * Depth-first search of the view tree for a TextView whose whole text equals text; a partial
     * match does not count.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void anOfflineNoticeOpensTheCheckOfTheProjectsOfflineDevices() {
        // A notice of title 0 with empty content for device SN12, the device that is offline
        // below.
        cloud.addNotice(notice("n3", 0, "", "SN12"));
        // status 0 gives SN12 "Hall AP" with localSn L12, status 1 gives SN13 "Office AP" with
        // L13; only the status 0 device should appear as offline.
        for (int status = 0; status <= 1; status++) {
            JsonObject d = new JsonObject();
            d.addProperty("sn", "SN1" + (2 + status));
            d.addProperty("localSn", "L1" + (2 + status));
            d.addProperty("devName", status == 0 ? "Hall AP" : "Office AP");
            d.addProperty("mode", "AP1");
            d.addProperty("devType", "ap");
            d.addProperty("status", status);
            cloud.addDevice(ACCOUNT, d);
        }
        ActivityController<NewMessageActivity> messages = Robolectric.buildActivity(NewMessageActivity.class).setup();
        RecyclerView list = messages.get().findViewById(R.id.itemList);
        await(() -> list.getAdapter() != null && rows(list) == 1);
        row(list, 0).findViewById(R.id.rb_action).performClick();
        Intent started = shadowOf(messages.get()).getNextStartedActivity();
        assertEquals(OfflineCheckActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<OfflineCheckActivity> controller = Robolectric.buildActivity(OfflineCheckActivity.class, started).setup();
        OfflineCheckActivity check = controller.get();
        RecyclerView offline = check.findViewById(R.id.recycler_view_4);
        // only the offline device, counted by model
        await(() -> offline.getAdapter() != null && rows(offline) == 1);
        assertEquals("Hall AP", ((TextView) row(offline, 0).findViewById(R.id.tv_name)).getText().toString());
        // offline_check_single_model is formatted with the model and its offline count, here AP1
        // and 1.
        assertEquals(check.getString(R.string.offline_check_single_model, "AP1", 1),
                ((TextView) check.findViewById(R.id.label_one_4)).getText().toString());
        controller.pause().stop().destroy();
        // a mesh project's check reads the mesh topology, whose rows carry the node's own SN
        controller = Robolectric.buildActivity(OfflineCheckActivity.class, started.putExtra("IS_MESH", true)).setup();
        RecyclerView nodes = controller.get().findViewById(R.id.recycler_view_4);
        await(() -> nodes.getAdapter() != null && rows(nodes) == 1);
        assertEquals("SN:SN12", ((TextView) row(nodes, 0).findViewById(R.id.tv_sn)).getText().toString());
        controller.pause().stop().destroy();
        messages.pause().stop().destroy();
    }

    @Test
    public void pushSettingsShowTheSavedChoicesAndATapSendsThemAll() {
        JsonObject saved = new JsonObject();
        // Only dev_offline is saved, as 1; every other key is absent from the stored set.
        saved.addProperty("dev_offline", 1);
        cloud.setPushSet(ACCOUNT, saved);
        // the message list's settings button opens the push settings
        ActivityController<NewMessageActivity> messages = Robolectric.buildActivity(NewMessageActivity.class).setup();
        messages.get().findViewById(R.id.toolbar_right_view).performClick();
        Intent started = shadowOf(messages.get()).getNextStartedActivity();
        assertEquals(PushSetActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<PushSetActivity> controller = Robolectric.buildActivity(PushSetActivity.class, started).setup();
        PushSetActivity activity = controller.get();
        CommonLabelSelectionView offline = activity.findViewById(R.id.selectionView15);
        CommonLabelSelectionView newVersion = activity.findViewById(R.id.selectionView14);
        // Waits until the saved choice has loaded and checked the switch of selectionView15.
        await(offline::isSwitchChecked);
        assertFalse(newVersion.isSwitchChecked());

        // Switching one option sends the whole set: dev_new_version becomes 1, dev_offline stays 1
        // and cpe_high_cpu, never saved, arrives as 0.
        newVersion.getSwitchBtn().performClick();
        await(() -> cloud.getPushSet(ACCOUNT).has("dev_new_version")
                && cloud.getPushSet(ACCOUNT).get("dev_new_version").getAsInt() == 1);
        assertEquals(1, cloud.getPushSet(ACCOUNT).get("dev_offline").getAsInt());
        assertEquals(0, cloud.getPushSet(ACCOUNT).get("cpe_high_cpu").getAsInt());
        controller.pause().stop().destroy();
        messages.pause().stop().destroy();
    }
}
