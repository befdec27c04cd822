package com.renrorex.ims.activity.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.router.log.LogCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import app.db.PrefsStore;
import server.CloudStandIn;

/** P09 router-network project: the project's run logs through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RouterDashboardTest {
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;
    private ActivityController<LogCenterActivity> controller;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn();
        cloud.start(CloudStandIn.appPort());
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

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
}
