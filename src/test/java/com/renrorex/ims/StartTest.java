/*
 * Covers program start under Robolectric: the application object and its top-activity tracking,
 * the launcher resolved from the manifest, and the home screen's tabs. The launcher test reuses
 * Start.launcherActivity and Start.trapExit, so the splash's System.exit becomes an exception the
 * test can inspect. The home tests open HomePageActivity once per tab position through an intent
 * extra and check which fragment in the content container is shown, which tab control is selected
 * and what the tab contains, then destroy the activity before the next position.
 */
package com.renrorex.ims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.homepage.ToolFragment;
import com.renrorex.ims.activity.homepage.account.AccountFragment;
import com.renrorex.ims.activity.homepage.datacenter.DataCenterFragment;
import com.renrorex.ims.activity.homepage.network.NetworkFragment;
import com.renrorex.ims.activity.homepage.project.ProjectManageFragment;
import com.renrorex.ims.activity.splash.SplashActivity;
import com.renrorex.ims.cons.RenrorexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.ApplicationHolder;
import app.privacy.ProductInventoryFragment;

/** Program start: the application the manifest names, the launcher, the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationIsTheMainOneAndTracksTheTopActivity() {
        // The cast fails if the manifest names another application class.
        RenrorexApplication app = (RenrorexApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationHolder.Companion.getMainApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // A bare Activity that was set up is expected to become the application's top activity.
        assertSame(controller.get(), app.getTopActivity());
        controller.pause().stop().destroy();
        // After destroy, the static getter must no longer return the destroyed activity.
        assertNotSame(controller.get(), RenrorexApplication.getActivity());
    }

    /** This build is not signed with the app's certificate: the splash finishes and ends the process. */
    @Test
    public void startRunsIntoTheSignatureCheckAndTheSplashRefuses() throws Exception {
        Class<? extends Activity> launcher = Class.forName(Start.launcherActivity()).asSubclass(Activity.class);
        assertEquals(SplashActivity.class, launcher);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher);
        // setup runs as a Runnable inside trapExit; a null result would mean the process was never
        // asked to end.
        Start.ExitRequested exit = Start.trapExit(controller::setup);
        assertNotNull(exit);
        assertEquals(0, exit.status);
        assertTrue(controller.get().isFinishing());
        // No next started activity: the splash ended without opening any other screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheFragmentOfEachPositionAndSwitchesOnANewIntent() {
        Class<?>[] tabs = {ProductInventoryFragment.class, NetworkFragment.class, ToolFragment.class, AccountFragment.class};
        int[] tabIds = {R.id.home_tab_product, R.id.home_tab_network, R.id.home_tab_tool, R.id.home_tab_account};
        // tabs and tabIds are indexed by the same position value that home() puts into the intent,
        // from 0 to 3.
        for (int position = 0; position < tabs.length; position++) {
            ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class, home(position)).setup();
            assertEquals(tabs[position], shownFragment(controller.get()).getClass());
            assertTrue(controller.get().findViewById(tabIds[position]).isSelected());
            assertTabContent(shownFragment(controller.get()));
            if (position == 3) {
                // On the last position, a new intent asking for position 1 is expected to switch
                // the running activity to the network tab.
                controller.newIntent(home(1));
                assertEquals(NetworkFragment.class, shownFragment(controller.get()).getClass());
            }
            // Each position gets its own activity, torn down here so that one iteration's screens
            // do not outlive it.
            controller.pause().stop().destroy();
        }
    }

    /** The network tab pages between the data centre and the projects; the tool tab shows its three grids. */
    private static void assertTabContent(Fragment tab) {
        if (tab instanceof NetworkFragment) {
            List<Class<?>> pages = new ArrayList<>();
            // The network tab must hold both pages among its child fragments; their order is not
            // checked.
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                pages.add(page.getClass());
            }
            assertTrue(pages.toString(), pages.contains(DataCenterFragment.class) && pages.contains(ProjectManageFragment.class));
        } else if (tab instanceof ToolFragment) {
            for (int grid : new int[]{R.id.tool_one, R.id.tool_two, R.id.tool_three}) {
                // Each of the three grids must have an adapter with at least one item; the cast
                // fails if a grid is not an AdapterView.
                assertTrue(((AdapterView<?>) tab.requireView().findViewById(grid)).getAdapter().getCount() > 0);
            }
        }
    }

    private static Intent home(int position) {
        // The position goes in the homePagePosition extra, which the home screen reads to pick its
        // tab.
        return new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("homePagePosition", position);
    }

    private static Fragment shownFragment(HomePageActivity activity) {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in the home_content container count, and a hidden one is a tab
            // that was switched away from.
            if (fragment.getId() == R.id.home_content && !fragment.isHidden()) {
                // A second visible fragment in the container fails at once; finding none fails at
                // the assertNotNull below.
                assertNull("one tab shown at a time", shown);
                shown = fragment;
            }
        }
        assertNotNull(shown);
        return shown;
    }
}
