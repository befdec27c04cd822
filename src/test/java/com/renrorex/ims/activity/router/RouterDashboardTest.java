package com.renrorex.ims.activity.router;

import com.renrorex.ims.CloudSignIn;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renrorex.ims.activity.router.log.LogCenterActivity;
import com.renrorex.ims.activity.router.noverified.NoVerifiedActivity;
import com.renrorex.ims.network.bean.RemoteDeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

import app.db.LocalDbManager;

import app.db.PrefsStore;
import server.CloudStandIn;

/** P09 router-network project through the cloud stand-in: the overview, the run logs, the pending-activation devices. */
@RunWith(RobolectricTestRunner.class)
public class RouterDashboardTest {
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;
    private ActivityController<LogCenterActivity> controller;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
        cloud.addRunLog(ACCOUNT, "G1", "SN01 reboot");
        cloud.addRunLog(ACCOUNT, "G2", "SN01 upgrade V2.0");
        cloud.addRunLog(ACCOUNT, "G3", "SN02 wan changed");
    }

    @After
    public void stopCloud() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    private LogCenterActivity openLogs(int expected) throws InterruptedException {
        controller = Robolectric.buildActivity(LogCenterActivity.class).setup();
        LogCenterActivity activity = controller.get();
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
        logs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        logs.layout(0, 0, 480, 1600);
        String made = ((TextView) logs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(made, made.startsWith(String.valueOf(java.time.LocalDate.now().getYear()))
                || made.startsWith(String.valueOf(java.time.LocalDate.now().getYear() - 1)));

        activity.findViewById(R.id.btnSearch).performClick();
        EditText search = activity.findViewById(R.id.editSearch);
        search.setText("  upgrade ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = activity.findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.record_num, 1), count.getText().toString());
    }

    @Test
    public void clearingAllRunLogsEmptiesTheProjectsLog() throws Exception {
        LogCenterActivity activity = openLogs(3);
        activity.findViewById(R.id.tv_clear_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.cancel_btn);
        assertNotNull(confirm);
        confirm.performClick();
        View header = activity.findViewById(R.id.layout_record_num);
        await(() -> cloud.getRunLogs(ACCOUNT).isEmpty() && header.getVisibility() == View.GONE);
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount() <= 1);
    }

    @Test
    public void pendingActivationListsLanAndRemotelyAddedDevicesAndRemovesOne() throws Exception {
        // a router just added on the LAN (as the add screens record it) and a scanned AP not yet online
        PrefsStore.setCurManageProjectId(5);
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
        NoVerifiedActivity pending = Robolectric.buildActivity(NoVerifiedActivity.class).setup().get();
        RecyclerView list = pending.findViewById(R.id.contentList);
        BaseQuickAdapter<RemoteDeviceBean, ?> rows = (BaseQuickAdapter<RemoteDeviceBean, ?>) list.getAdapter();
        await(() -> rows.getData().size() == 2);
        int remote = "SN-AP-1".equals(rows.getData().get(0).getSn()) ? 0 : 1;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(remote).itemView.findViewById(R.id.btn_find).performClick();
        await(() -> cloud.getRemoteDevice("SN-AP-1") == null && rows.getData().size() == 1);
        assertEquals("SN-LAN-1", rows.getData().get(0).getSn());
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
            d.addProperty("status", i == 3 ? 0 : 1);
            cloud.addDevice(ACCOUNT, d);
        }
        // opened from the project list with the project's name
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RouterMainActivity.class)
                .putExtra("project_name", "Office").putExtra("isShared", false);
        RouterMainActivity home = Robolectric.buildActivity(RouterMainActivity.class, open).setup().get();
        TextView online = home.findViewById(R.id.text_view26);
        await(() -> "2".contentEquals(online.getText()));
        assertEquals("1", ((TextView) home.findViewById(R.id.text_view24)).getText().toString());
        assertEquals("Office", ((TextView) home.findViewById(R.id.pagerFourthLabel)).getText().toString());
    }
}
