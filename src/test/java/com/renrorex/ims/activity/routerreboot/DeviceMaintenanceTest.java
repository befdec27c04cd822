package com.renrorex.ims.activity.routerreboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.renrorex.ims.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.db.PrefsStore;
import server.CloudStandIn;

/** P10 device maintenance: rebooting the project's devices through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMaintenanceTest {
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;
    private ActivityController<RouterRebootActivity> controller;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn();
        cloud.start(CloudStandIn.appPort());
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
    }

    @After
    public void stopCloud() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        cloud.stop();
    }

    private void addDevice(String sn, String name, int status, int rebooting) {
        JsonObject d = new JsonObject();
        d.addProperty("sn", sn);
        d.addProperty("mac", "02:00:00:00:00:" + sn.substring(sn.length() - 2));
        d.addProperty("devName", name);
        d.addProperty("devType", "router");
        d.addProperty("mode", "R1");
        d.addProperty("manageIp", "192.168.0." + sn.substring(sn.length() - 1));
        d.addProperty("status", status);
        d.addProperty("isReboot", rebooting);
        cloud.addDevice(ACCOUNT, d);
    }

    /** Runs the main looper until the condition holds (answers come from the stand-in's thread). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RouterRebootActivity open() throws InterruptedException {
        controller = Robolectric.buildActivity(RouterRebootActivity.class).setup();
        RouterRebootActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.node_list);
        // the list shows its "no equipment" row until the cloud's answer arrives: wait for the devices' rows
        await(() -> list.getAdapter() != null && !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty()
                && list.getChildCount() > 0);
        return activity;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void oneClickRebootRebootsTheOnlineDeviceAndShowsItRebooting() throws Exception {
        addDevice("SN01", "Hall AP", 0, 0);
        addDevice("SN02", "Office router", 1, 0);
        RouterRebootActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.node_list);
        // online devices first
        assertEquals("Office router", rowText(list, 0, R.id.item_device_name));
        assertEquals("Hall AP", rowText(list, 1, R.id.item_device_name));

        activity.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = activity.getWindow().getDecorView().findViewById(R.id.dialog_confirm);
        assertNotNull(confirm);
        confirm.performClick();

        await(() -> cloud.getDevice(ACCOUNT, "SN02").get("isReboot").getAsInt() == 1);
        assertEquals(0, cloud.getDevice(ACCOUNT, "SN01").get("isReboot").getAsInt());
        // the next status poll marks the row
        String rebooting = activity.getString(R.string.rebooting);
        await(() -> rebooting.equals(rowText(list, 0, R.id.fab_reboot)));
        assertTrue(cloud.getRunLogs(ACCOUNT).get(0).getAsJsonObject("log").get("eventstr").getAsString().startsWith("SN02"));
    }

    @Test
    public void oneClickRebootWithEveryOnlineDeviceRebootingOnlyAsksToWait() throws Exception {
        addDevice("SN03", "Office router", 1, 1);
        RouterRebootActivity activity = open();
        // the status answer says the device is rebooting
        await(() -> activity.getString(R.string.rebooting).equals(rowText(activity.findViewById(R.id.node_list), 0, R.id.fab_reboot)));

        activity.findViewById(R.id.tv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wait_freeing), ShadowToast.getTextOfLatestToast());
        assertTrue(cloud.getRunLogs(ACCOUNT).isEmpty());
    }
}
