/*
 * Exercises WirelessOptimizeActivity against a CloudStandIn with a signed-in account. The
 * full-path test seeds two mesh nodes and walks the mesh home's devices and settings tabs to the
 * optimise entry. It then follows the pager from prepare (page 0) through checking (1) to result
 * (2). The second test opens the screen directly with only the device type extra and no nodes,
 * expecting a toast and no page change. Setup signs in before each test, and teardown stops the
 * cloud.
 */
package com.renrorex.ims.activity.wirelessoptimize;

import static com.renrorex.ims.CloudSignIn.shows;
import static com.renrorex.ims.CloudSignIn.tap;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CloudStandIn;

/** One-shot optimisation of a mesh project, from the mesh home's settings to the result page. */
@RunWith(RobolectricTestRunner.class)
public class WirelessOptimizeTest {
    private static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * Registers a node under ACCOUNT in the cloud's device list; both nodes share mesh-1 and model
     * M1 and differ in name and node_type (0 for the first, 1 for the second).
     */
    private void addNode(String sn, String name, int type) {
        JsonObject n = new JsonObject();
        n.addProperty("sn", sn);
        n.addProperty("mesh_id", "mesh-1");
        n.addProperty("name", name);
        n.addProperty("devName", name);
        n.addProperty("mode", "M1");
        n.addProperty("node_type", type);
        n.addProperty("status", 1);
        cloud.addDevice(ACCOUNT, n);
    }

    private static WirelessOptimizeActivity open(Intent intent) {
        WirelessOptimizeActivity screen = Robolectric.buildActivity(WirelessOptimizeActivity.class, intent).setup().get();
        // Drains work posted to the main looper so the queued UI updates from setup have run
        // before the test taps anything.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static int page(WirelessOptimizeActivity screen) {
        return ((ViewPager) screen.findViewById(R.id.pager_content)).getCurrentItem();
    }

    @Test
    public void theMeshOptimisationRunsFromTheSettingsToItsResult() {
        addNode("SN-M1", "Living room", 0);
        addNode("SN-C1", "Bedroom", 1);
        MeshMainActivity home = Robolectric.buildActivity(MeshMainActivity.class).setup().get();
        tap(home.findViewById(R.id.mesh_tab_devices));
        await(() -> shows(home.findViewById(android.R.id.content), "Bedroom"));
        tap(home.findViewById(R.id.mesh_tab_settings));
        // The optimise entry can be tapped only once the settings tab's view is inflated and
        // visible, so the test waits for both.
        await(() -> home.findViewById(R.id.tv_optimize) != null && home.findViewById(R.id.tv_optimize).isShown());
        tap(home.findViewById(R.id.tv_optimize));
        WirelessOptimizeActivity screen = open(shadowOf(home).getNextStartedActivity());

        tap(screen.findViewById(R.id.btn_wireless_prepare_start));
        // Waiting for page 1 before page 2 requires the flow to show the checking page on its way
        // to the result.
        await(() -> page(screen) == 1);
        // both nodes (model M1) done: the result page lists the model with its count
        await(() -> page(screen) == 2);
        View result = screen.findViewById(R.id.optimize_list);
        // The result must show the model name and R.string.dbm formatted with 2, matching the two
        // M1 nodes added.
        await(() -> shows(result, "M1") && shows(result, screen.getString(R.string.dbm, 2)));
        // the checking page's steps are all done: each shows the finished icon, none the checking one
        RecyclerView steps = screen.findViewById(R.id.list_optimize);
        // Three step rows are expected, and each icon's drawable must be a GradientDrawable in the
        // finished colour.
        assertEquals(3, steps.getChildCount());
        for (int i = 0; i < steps.getChildCount(); i++) {
            ImageView icon = steps.getChildAt(i).findViewById(R.id.image_process);
            assertEquals(0xFF4DCBA8, ((GradientDrawable) icon.getDrawable()).getColor().getDefaultColor());
        }
    }

    @Test
    public void aProjectWithoutMeshNodesIsRefusedAndStaysOnThePreparePage() {
        WirelessOptimizeActivity screen = open(new Intent().putExtra(WirelessOptimizeActivity.devTypeKey, "mesh"));
        tap(screen.findViewById(R.id.btn_wireless_prepare_start));
        await(() -> screen.getString(R.string.optimization_start_error).equals(ShadowToast.getTextOfLatestToast()));
        // Page 0 is the prepare page, so the refusal must not advance the pager.
        assertEquals(0, page(screen));
    }
}
