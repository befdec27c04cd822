/*
 * Robolectric tests that drive the home screen's project pages in HomePageActivity against an
 * in-process CloudStandIn and check both the screen and the cloud's records. Each test starts from
 * the same state: an account signed in through PrefsStore and three projects seeded in a known
 * order. Most tests call openProjects, which finds the projects page and the page's own-project
 * list fragment and waits until all three rows are loaded. The row, menu and shown helpers then
 * reach individual views through the list adapter or a search of the window's view tree.
 * Assertions compare the adapter's data (shownNames) with what the cloud holds (cloudNames,
 * getProjects).
 */
package com.renrorex.ims.activity.homepage.project;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.addproject.AddProjectActivity;
import com.renrorex.ims.activity.homepage.account.WebLoginActivity;
import com.renrorex.ims.activity.homepage.account.WebLoginConfirmActivity;
import com.renrorex.ims.activity.devicenotify.DeviceNotifyActivity;
import com.renrorex.ims.activity.devicenotify.add.AddDevToProjectActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.homepage.network.NetworkFragment;
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity;
import com.renrorex.ims.activity.router.RouterMainActivity;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.widget.InputDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;
import app.ui.binding.ConfirmDialogBinding2;
import app.ui.binding.HomeFragmentBinding;
import server.CloudStandIn;

/** The project list of the home screen's network tab, through the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectManageTest {
    /**
     * The one account that signs in and owns every seeded project and device; it is
     * package-visible so other tests in this package can use it.
     */
    static final String ACCOUNT = "owner@example.test";
    private CloudStandIn cloud;
    /**
     * Null until a test builds the activity; stop() checks for this before driving the lifecycle
     * down.
     */
    private ActivityController<HomePageActivity> home;
    /**
     * Set only inside openProjects' wait condition, as is mine, so tests that build the activity
     * themselves leave both null.
     */
    private ProjectManageFragment page;
    private ProjectCreateFragment mine;

    @Before
    public void signIn() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        // The token, the account name and the logged-in flag all go into PrefsStore before any
        // activity is built, so HomePageActivity starts as this account with a token the cloud
        // itself issued.
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
        PrefsStore.setAccount(ACCOUNT);
        PrefsStore.setLoggedIn(true);
        // Projects are seeded in ascending creation time and get ids 1, 2 and 3 in this order. The
        // tests rely on both: the list shows Gamma, Beta, Alpha (newest first), Alpha's id is 1
        // and Beta's is 2.
        project("Alpha office", "2026-01-01 10:00:00");
        project("Beta hotel", "2026-02-01 10:00:00");
        project("Gamma office", "2026-03-01 10:00:00");
    }

    @After
    public void stop() {
        if (home != null) {
            // The activity is paused, stopped and destroyed before the cloud stops, so its screens
            // go down while the server still answers.
            home.pause().stop().destroy();
        }
        cloud.stop();
    }

    /**
     * Builds a project with read-write rights and a time zone, and returns the id the cloud
     * assigns, which follows insertion order as described in signIn.
     */
    private int project(String name, String created) {
        JsonObject p = new JsonObject();
        p.addProperty("project_name", name);
        p.addProperty("create_time", created);
        p.addProperty("right", "rw");
        p.addProperty("time_zone", "+1");
        return cloud.addProject(ACCOUNT, p);
    }

    /** Opens the home screen on the network tab, switches to the projects page and waits for its rows. */
    private void openProjects() {
        // The homePagePosition extra of 1 opens the network tab; setup() runs create, start and
        // resume in one call.
        home = Robolectric.buildActivity(HomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra("homePagePosition", 1)).setup();
        NetworkFragment network = (NetworkFragment) home.get().getSupportFragmentManager().findFragmentByTag("home_tab_1");
        // Switches NetworkFragment's inner pager to the projects page; without this call the tab
        // stays on the data centre page, as the data-centre test shows.
        network.onTabSelect(1);
        await(() -> {
            // The fragments are rescanned on every check because they are attached after setup
            // returns; when several match, the last one wins.
            for (Fragment f : network.getChildFragmentManager().getFragments()) {
                if (f instanceof ProjectManageFragment) {
                    page = (ProjectManageFragment) f;
                }
            }
            if (page == null || page.getView() == null) {
                return false;
            }
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof ProjectCreateFragment) {
                    mine = (ProjectCreateFragment) f;
                }
            }
            // The wait ends only when the list has an adapter holding all three seeded projects.
            // Later helpers cast that adapter and index its rows without null checks.
            return mine != null && mine.listProject != null && mine.listProject.getAdapter() != null
                    && shownNames().size() == 3;
        });
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data list, not the laid-out views, so it reflects the current filter
        // and order even for rows that are off screen.
        for (ProjectBean bean : ((ProjectListAdapter) mine.listProject.getAdapter()).getData()) {
            names.add(bean.getProject_name());
        }
        return names;
    }

    private View row(int position, int viewId) {
        ProjectListAdapter adapter = (ProjectListAdapter) mine.listProject.getAdapter();
        // Data index plus header count gives the adapter position. For example, with one header,
        // data row 1 is adapter position 2. The list scrolls there first, because
        // getViewByPosition returns null for a position that has no bound holder.
        mine.listProject.scrollToPosition(position + adapter.getHeaderLayoutCount());
        // the row is bound for the list's present mode once the view shows
        await(() -> {
            View view = adapter.getViewByPosition(mine.listProject, position + adapter.getHeaderLayoutCount(), viewId);
            return view != null && view.isShown();
        });
        // The same lookup is repeated after the wait; the wait only confirms the view is bound and
        // shown.
        return adapter.getViewByPosition(mine.listProject, position + adapter.getHeaderLayoutCount(), viewId);
    }

    /** Opens the row's menu (pin, rename, share, delete) and taps one of its entries. */
    private void menu(int position, int entryId) {
        // item_prj_hide is the row's control that opens its menu. The entry is then looked up with
        // shown(), so it must be the only visible view with that id.
        row(position, R.id.item_prj_hide).performClick();
        shown(home.get(), entryId).performClick();
    }

    /** The view with this id that is shown on the screen now (dialogs and popups included). */
    static View shown(android.app.Activity activity, int id) {
        // Idling the main looper runs queued work first, such as a popup being shown or a click
        // handler's posts, before the view tree is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        // Fails if there are no matches or several. The message names the id's resource entry, for
        // example "one shown view blockFive".
        assertEquals("one shown view " + activity.getResources().getResourceEntryName(id), 1, found.size());
        return found.get(0);
    }

    private static void collect(View view, int id, List<View> found) {
        // isShown() is false when the view or any ancestor is hidden, so hidden copies of the same
        // id (on other tabs, for example) are skipped.
        if (view.getId() == id && view.isShown()) {
            found.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Unlike the static shown, this one neither idles the looper nor requires exactly one match.
     * It only reports whether any visible view has the id, which suits waiting for a dialog to
     * close.
     */
    private boolean shown(int id) {
        List<View> found = new ArrayList<>();
        collect(home.get().getWindow().getDecorView(), id, found);
        return !found.isEmpty();
    }

    private List<String> cloudNames() {
        List<String> names = new ArrayList<>();
        // Keeps the cloud's own order, which is insertion order (Alpha, Beta, Gamma) as the
        // empty-rename test asserts.
        for (JsonObject p : cloud.getProjects(ACCOUNT)) {
            names.add(p.get("project_name").getAsString());
        }
        return names;
    }

    @Test
    public void projectsListNewestFirstSearchNarrowsAndATapEntersTheProject() {
        openProjects();
        assertEquals(List.of("Gamma office", "Beta hotel", "Alpha office"), shownNames());

        // The query is upper case while the names are mixed case, so the filter ignores case. It
        // keeps both names containing "office" and drops Beta hotel.
        HomeFragmentBinding.bind(page.requireView()).searchInput.setText("OFFICE");
        await(() -> shownNames().size() == 2);
        assertEquals(List.of("Gamma office", "Alpha office"), shownNames());

        // Positions index the filtered data, so row 1 is now Alpha office, not Beta hotel.
        row(1, R.id.cl_project_msg).performClick();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(RouterMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Alpha office", started.getStringExtra("project_name"));
        // Entering Alpha stores its id, 1, as the current managed project; entry is also reported
        // to the cloud, which the next wait checks.
        assertEquals(1, PrefsStore.getCurManageProjectId());
        await(() -> cloud.getEnteredProjects().contains(1));

        // The test asserts that backButton starts AddProjectActivity.
        HomeFragmentBinding.bind(page.requireView()).backButton.performClick();
        assertEquals(AddProjectActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A project shared from its menu is listed, marked shared, on the second tab of the account it went to, which enters it. */
    @Test
    public void aProjectSharedFromItsMenuIsListedForTheOtherAccountWhichEntersIt() {
        // A second account on the same cloud, which receives the share.
        String lead = "site.lead@example.test";
        cloud.addAccount(lead, "pw");
        openProjects();
        // With the list newest first, row 1 is Beta hotel; blockFive is the share entry, which
        // opens a dialog for the recipient's account.
        menu(1, R.id.blockFive);
        Dialog share = ShadowDialog.getLatestDialog();
        ((TextView) share.findViewById(R.id.input_field)).setText(lead);
        share.findViewById(R.id.button_confirm).performClick();
        // The wait ends only once the cloud records exactly one share from the owner.
        await(() -> cloud.getShares(ACCOUNT).size() == 1);

        // Swapping the token and account in PrefsStore, then pausing and resuming, makes the same
        // activity reload as the lead account without being rebuilt.
        PrefsStore.setAccessToken(cloud.signIn(lead));
        PrefsStore.setAccount(lead);
        home.pause().resume();
        HomeFragmentBinding.bind(page.requireView()).textFifth.performClick();
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture variables that are effectively final.
        ProjectInvitedFragment[] invited = new ProjectInvitedFragment[1];
        await(() -> {
            page.getChildFragmentManager().getFragments().forEach(f -> invited[0] = f instanceof ProjectInvitedFragment ? (ProjectInvitedFragment) f : invited[0]);
            ProjectListAdapter rows = invited[0] == null || invited[0].listProject == null ? null : (ProjectListAdapter) invited[0].listProject.getAdapter();
            // Waits for one invited project in the data and for its row to be bound, because the
            // row's views are read next.
            return rows != null && rows.getData().size() == 1 && rows.getViewByPosition(invited[0].listProject, rows.getHeaderLayoutCount(), R.id.cv_prj_item) != null;
        });
        ProjectListAdapter rows = (ProjectListAdapter) invited[0].listProject.getAdapter();
        View row = rows.getViewByPosition(invited[0].listProject, rows.getHeaderLayoutCount(), R.id.cv_prj_item);
        assertEquals("Beta hotel", ((TextView) row.findViewById(R.id.tv_prj_name)).getText().toString());
        // The row's router-info line carries the shared-project text instead of router details.
        assertEquals(home.get().getString(R.string.enter_project_share), ((TextView) row.findViewById(R.id.tv_info_router)).getText().toString());
        row.performClick();
        Intent started = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(RouterMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isShared", false));
        // Beta hotel's id is 2, from the seeding order.
        await(() -> cloud.getEnteredProjects().contains(2));
        // its dashboard opens on it, every request answered: no error toast
        RouterMainActivity dashboard = CloudSignIn.open(RouterMainActivity.class, started);
        // The condition only becomes true after three seconds of wall time, which gives late
        // replies time to raise a toast before the toast count is read.
        long settled = System.currentTimeMillis() + 3_000;
        await(() -> System.currentTimeMillis() > settled);
        assertTrue(CloudSignIn.shows(dashboard.getWindow().getDecorView(), "Beta hotel"));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pinningAProjectPutsItFirst() {
        openProjects();
        // Row 2 is Alpha office, the oldest project; blockThree pins it.
        menu(2, R.id.blockThree);
        // Waits until the cloud's first project carries a topStatus flag and the list has redrawn
        // with Alpha at the top.
        await(() -> cloud.getProjects(ACCOUNT).get(0).has("topStatus")
                && shownNames().get(0).equals("Alpha office"));
        // The pinned project comes first and the rest keep newest-first order.
        assertEquals(List.of("Alpha office", "Gamma office", "Beta hotel"), shownNames());
    }

    @Test
    public void batchDeleteRemovesTheCheckedProjects() {
        openProjects();
        // textSeventh switches the own-project list into batch mode.
        HomeFragmentBinding.bind(page.requireView()).textSeventh.performClick();
        assertTrue(mine.isEditMode());
        // Ticks rows 0 and 1 (Gamma office and Beta hotel), leaving Alpha office unticked.
        row(0, R.id.cb_prj_manage).performClick();
        row(1, R.id.cb_prj_manage).performClick();
        assertEquals(2, mine.getSelectedProjects().size());
        // button2 is the batch bar's delete; button_submit then confirms in the dialog it raises.
        shown(home.get(), R.id.button2).performClick();
        shown(home.get(), R.id.button_submit).performClick();
        await(() -> cloud.getProjects(ACCOUNT).size() == 1 && shownNames().equals(List.of("Alpha office")));
    }

    /** The batch bar reads what its controls do: select all picks every project, cancel leaves batch mode. */
    @Test
    public void batchBarsWordsSayWhatTheyDo() {
        openProjects();
        HomeFragmentBinding.bind(page.requireView()).textSeventh.performClick();
        TextView selectAll = (TextView) shown(home.get(), R.id.label2);
        assertEquals(home.get().getString(R.string.select_all), selectAll.getText().toString());
        // The select-all check box carries no text of its own; label2 beside it holds the words.
        assertEquals("", ((TextView) shown(home.get(), R.id.select_check_box)).getText().toString());
        assertEquals(home.get().getString(R.string.delete), ((TextView) shown(home.get(), R.id.button2)).getText().toString());
        // Tapping the whole detail_layout ticks every project, so all three are selected.
        shown(home.get(), R.id.detail_layout).performClick();
        assertEquals(3, mine.getSelectedProjects().size());
        TextView cancel = (TextView) shown(home.get(), R.id.first_button);
        assertEquals(home.get().getString(R.string.cancel), cancel.getText().toString());
        cancel.performClick();
        assertFalse(mine.isEditMode());
    }

    @Test
    public void renameFromTheMenuRenamesOnTheCloudAndInTheList() {
        openProjects();
        // Row 0 is Gamma office, the newest; blockTwo opens the rename dialog.
        menu(0, R.id.blockTwo);
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input)).setText("Gamma campus");
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        // Checks both the cloud's record and the list's first row, since renaming keeps Gamma's
        // place at the top.
        await(() -> cloudNames().contains("Gamma campus") && shownNames().get(0).equals("Gamma campus"));
    }

    /** An empty name is refused in the rename dialog: an error toast, the dialog stays, nothing is sent. */
    @Test
    public void renameWithAnEmptyNameIsRefused() {
        openProjects();
        menu(0, R.id.blockTwo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_input)).setText("");
        dialog.findViewById(R.id.btn_dialog_yes).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The empty name is refused on the device: an error toast shows and the dialog stays open.
        assertTrue(ShadowToast.showedToast(home.get().getString(R.string.projectNameError)));
        assertTrue(dialog.isShowing());
        // Nothing reached the cloud; the names are still in insertion order.
        assertEquals(List.of("Alpha office", "Beta hotel", "Gamma office"), cloudNames());
    }

    @Test
    public void deletingOneProjectFromItsMenuAsksFirst() {
        openProjects();
        // blockOne on row 1 (Beta hotel) opens a confirm dialog, which is cancelled first.
        menu(1, R.id.blockOne);
        shown(home.get(), R.id.button_cancel).performClick();
        // Uses the non-asserting shown(int) to wait until the confirm button is gone.
        await(() -> !shown(R.id.button_submit));
        assertEquals(3, cloud.getProjects(ACCOUNT).size());
        // The same entry again, confirmed this time.
        menu(1, R.id.blockOne);
        shown(home.get(), R.id.button_submit).performClick();
        await(() -> !cloudNames().contains("Beta hotel") && shownNames().size() == 2);
    }

    /** The network tab opens on the data centre, which counts the account's projects and devices; so does the account tab. */
    @Test
    public void dataCentreAndAccountTabCountTheAccountsProjectsAndDevices() {
        // Adds two devices, the first with status 1 and the second with 0. Both are counted, so
        // the expected device count of 2 includes the offline one.
        for (int i = 1; i <= 2; i++) {
            JsonObject device = new JsonObject();
            device.addProperty("sn", "SN0" + i);
            device.addProperty("status", i == 1 ? 1 : 0);
            cloud.addDevice(ACCOUNT, device);
        }
        // The activity is built without onTabSelect, so the network tab stays on its data-centre
        // page.
        home = Robolectric.buildActivity(HomePageActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class)
                .putExtra("homePagePosition", 1)).setup();
        TextView projects = home.get().findViewById(R.id.tv_manage_project_num);
        // The view reference may be null, so the condition checks it before reading the text.
        await(() -> projects != null && "3".equals(projects.getText().toString()));
        assertEquals("2", ((TextView) home.get().findViewById(R.id.tv_manage_dev_num)).getText().toString());

        home.get().findViewById(R.id.home_tab_account).performClick();
        TextView counts = home.get().findViewById(R.id.tv_project);
        // The account tab's line has the form "<projects label> 3 | <devices label> 2".
        String expected = home.get().getString(R.string.find_tab_project) + " 3 | " + home.get().getString(R.string.other_device) + " 2";
        await(() -> expected.equals(counts.getText().toString()) && counts.isShown());
        // every request of the two tabs was answered: no error toast
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** The router dashboard entered from the list gets an answer to each of its requests: no error toast. */
    @Test
    public void enteredProjectsDashboardShowsItsDevicesWithoutAnErrorToast() {
        JsonObject router = new JsonObject();
        router.addProperty("sn", "SN01");
        router.addProperty("mac", "02:00:00:00:00:01");
        router.addProperty("devName", "Gateway");
        router.addProperty("devType", "router");
        router.addProperty("mode", "R1");
        router.addProperty("status", 1);
        // One online router, added before the list opens, so the entered project's dashboard has a
        // device to show.
        cloud.addDevice(ACCOUNT, router);
        openProjects();
        row(0, R.id.cl_project_msg).performClick();
        // follow takes the activity the home screen just started and returns the created
        // RouterMainActivity.
        RouterMainActivity dashboard = CloudSignIn.follow(home.get(), RouterMainActivity.class);
        TextView online = dashboard.findViewById(R.id.text_view26);
        // The wait ends once the dashboard's text_view26 reads "1".
        await(() -> "1".contentEquals(online.getText()));
        // A three-second wall-clock wait, as in the share test, before counting toasts.
        long settled = System.currentTimeMillis() + 3_000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    private static View cameraPreview(View view) {
        // A depth-first search that returns the first scan-preview RemoteView found, or null when
        // the tree has none.
        if (view instanceof com.huawei.hms.hmsscankit.RemoteView) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = cameraPreview(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The "+" menu's web-login entry scans the code the web console shows and confirms the login there. */
    @Test
    public void plusMenuWebLoginScansTheConsolesCodeAndConfirmsTheLogin() throws Exception {
        openProjects();
        // The login code is registered with the cloud before scanning, so the cloud can later tie
        // it to an account.
        String code = cloud.newWebLoginCode();
        HomeFragmentBinding.bind(page.requireView()).layoutItemFive.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // layoutItemFive opens the "+" menu dialog; its to_add_project entry leads to
        // WebLoginActivity, as the next line requires.
        ShadowDialog.getLatestDialog().findViewById(R.id.to_add_project).performClick();
        WebLoginActivity scanner = CloudSignIn.follow(home.get(), WebLoginActivity.class);

        // no camera here: the preview takes a picture the user picks
        CloudSignIn.tap(cameraPreview(scanner.getWindow().getDecorView()));
        // Tapping the preview started a picker; its result is given an image URI of a QR code that
        // encodes the login code.
        Intent pick = shadowOf(scanner).getNextStartedActivity();
        shadowOf(scanner).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(CloudSignIn.qrPicture(code)));
        await(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        WebLoginConfirmActivity confirm = CloudSignIn.follow(scanner, WebLoginConfirmActivity.class);
        // Until the login is confirmed, no account is bound to the code.
        assertEquals(null, cloud.getWebLoginAccount(code));

        // The confirm screen's content root is bound as ConfirmDialogBinding2 to reach its action
        // button.
        CloudSignIn.tap(ConfirmDialogBinding2.bind(((android.view.ViewGroup) confirm.findViewById(android.R.id.content)).getChildAt(0)).actionButton);
        // The confirmation binds the code to the signed-in account, and the screen then starts the
        // home page.
        await(() -> ACCOUNT.equals(cloud.getWebLoginAccount(code)) && shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals(HomePageActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewDeviceFromTheMessageCentreJoinsAChosenProjectThenTheProjectIsEntered() {
        JsonObject notice = new JsonObject();
        notice.addProperty("cloud_id", "cloud-9");
        notice.addProperty("devType", "switch");
        notice.addProperty("model", "S1");
        notice.addProperty("devSn", "SN-NEW-2");
        notice.addProperty("mac", "02:00:00:00:02:02");
        notice.addProperty("status", 1);
        notice.addProperty("time", "1700000000");
        // Registers one new-device notice with the cloud, so the message centre lists exactly one
        // device.
        cloud.addDeviceNotify(notice);
        openProjects();
        // The page's message button, the message centre's new devices, one chosen and added.
        HomeFragmentBinding.bind(page.requireView()).layoutItemFour.performClick();
        MessageCenterActivity centre = CloudSignIn.follow(home.get(), MessageCenterActivity.class);
        // headerLayout opens the device notices screen.
        centre.findViewById(R.id.headerLayout).performClick();
        DeviceNotifyActivity notices = CloudSignIn.follow(centre, DeviceNotifyActivity.class);
        RecyclerView devices = notices.findViewById(R.id.recyclerView);
        // Waits for the adapter count and for a laid-out child, because child 0 is clicked next.
        await(() -> devices.getAdapter().getItemCount() == 1 && devices.getChildCount() == 1);
        devices.getChildAt(0).performClick();
        // After a device is chosen, back leads on to AddDevToProjectActivity rather than closing
        // the flow.
        notices.findViewById(R.id.back).performClick();

        // The projects to add to, as the network tab loaded them: the chosen one gets the device.
        AddDevToProjectActivity add = CloudSignIn.follow(notices, AddDevToProjectActivity.class);
        RecyclerView projects = add.findViewById(R.id.list);
        await(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() == 3);
        // laid out at a phone's size, as the screen shows it
        projects.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        // The list must be measured and laid out by hand; otherwise
        // findViewHolderForAdapterPosition has no bound holders to return.
        projects.layout(0, 0, 480, 1600);
        List<?> rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) projects.getAdapter()).getData();
        // Alpha's index is looked up by name instead of assuming a sort order. If the name were
        // missing, -1 would give a null holder.
        int alpha = -1;
        for (int i = 0; i < rows.size(); i++) {
            alpha = "Alpha office".equals(((ProjectBean) rows.get(i)).getProject_name()) ? i : alpha;
        }
        projects.findViewHolderForAdapterPosition(alpha).itemView.performClick();
        add.findViewById(R.id.btn_top).performClick();

        // Then it asks whether to add more or to enter the project, and entering opens it.
        await(() -> add.findViewById(R.id.tv_dialog_title) != null);
        // The device was added to project 1, Alpha office.
        assertEquals(Integer.valueOf(1), cloud.getAddedDeviceProject("SN-NEW-2"));
        assertEquals(add.getString(2131821402), ((TextView) add.findViewById(R.id.tv_dialog_title)).getText().toString());
        // btn_dialog_cancel is the choice that enters the project, which the intent check below
        // confirms.
        add.findViewById(R.id.btn_dialog_cancel).performClick();
        Intent entered = shadowOf(add).getNextStartedActivity();
        assertEquals(RouterMainActivity.class.getName(), entered.getComponent().getClassName());
        assertEquals("Alpha office", entered.getStringExtra("project_name"));
    }
}
