package com.renrorex.ims.activity.router.switchdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.response.MaintainListResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.db.PrefsStore;
import server.CloudStandIn;

/** P14 switch management: the switch home and the screens it opens, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SwitchJobsTest {
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudSignIn.start();
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
        cloud.addSwitch("SW01", "Core", "S24", 8);
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /** Opens the switch home as the project's device list does: with the device's maintain entry. */
    private SwitchDetailActivity openSwitch() {
        MaintainListResp.MaintainBean bean = new MaintainListResp.MaintainBean();
        bean.setSn("SW01");
        bean.setDevName("Core");
        bean.setStatus(1);
        Intent intent = new Intent().putExtra("info", bean);
        SwitchDetailActivity activity = Robolectric.buildActivity(SwitchDetailActivity.class, intent).setup().get();
        TextView ports = activity.findViewById(R.id.switch_ports);
        CloudSignIn.await(() -> ports.getText().toString().equals(activity.getString(R.string.p14_ports, 8)));
        return activity;
    }

    /** Starts the screen that the activity just opened, with its intent. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void switchHomeShowsTheSwitchAndTurnsItsLightOn() {
        SwitchDetailActivity activity = openSwitch();
        assertEquals("S24", ((TextView) activity.findViewById(R.id.switch_model)).getText().toString());
        assertEquals(activity.getString(R.string.p14_online), ((TextView) activity.findViewById(R.id.switch_status)).getText().toString());
        CheckBox light = activity.findViewById(R.id.switch_light);
        light.performClick();
        CloudSignIn.await(() -> cloud.getSwitch("SW01").has("light") && cloud.getSwitch("SW01").get("light").getAsInt() == 1);
    }
}
