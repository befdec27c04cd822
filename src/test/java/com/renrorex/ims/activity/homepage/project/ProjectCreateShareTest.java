/*
 * Robolectric UI tests that drive the project screens against a CloudStandIn server started fresh
 * for each test, covering creating, sharing, renaming and demo projects. signIn stores the
 * server's token and a local profile before each test, and stop shuts the server down after it.
 * Each test opens screens with start, picks up the intents they launch with next, and reads or
 * taps views through the generated binding classes. tapRow and hasText find list rows by their
 * visible text. The checks look both at what the screen shows and at the records the server holds.
 */
package com.renrorex.ims.activity.homepage.project;

import static com.renrorex.ims.CloudSignIn.await;
import static com.renrorex.ims.activity.homepage.project.ProjectManageTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.adddevice.AddDevTypeActivity;
import com.renrorex.ims.activity.addproject.AddProjectActivity;
import com.renrorex.ims.activity.addproject.timezone.TimezoneChoiceActivity;
import com.renrorex.ims.activity.experience.ExperienceProjectActivity;
import com.renrorex.ims.activity.homepage.project.modify.ModifyProjectNameActivity;
import com.renrorex.ims.activity.homepage.project.share.EditShareProjectActivity;
import com.renrorex.ims.activity.homepage.project.share.SharesProjectActivity;
import com.renrorex.ims.activity.mesh.projectmanage.MeshMainActivity;
import com.renrorex.ims.activity.router.RouterMainActivity;
import com.renrorex.ims.network.bean.project.ProjectBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.db.LocalDbManager;
import app.db.PrefsStore;
import com.renrorex.ims.network.bean.account.AccountInfoBean;
import app.ui.binding.ConstraintPageBinding;
import app.ui.binding.SettingsDetailBinding;
import databinding.DetailPanelBinding;
import server.CloudStandIn;

/** Creating a project, sharing it with another account, the demo projects. */
@RunWith(RobolectricTestRunner.class)
public class ProjectCreateShareTest {
    /**
     * Signs in the same account as ProjectManageTest, and every server lookup below is keyed by
     * it.
     */
    private static final String ACCOUNT = ProjectManageTest.ACCOUNT;
    private static final String FRIEND = "friend@example.test";
    /**
     * Replaced in every signIn and stopped in stop, so records never carry over from one test to
     * the next.
     */
    private CloudStandIn cloud;

    @Before
    public void signIn() throws Exception {
        CloudSignIn.freshTaps();
        // The server must be running before cloud.signIn can issue the token stored on the next
        // line.
        cloud = CloudSignIn.start();
        PrefsStore.setAccessToken(cloud.signIn(ACCOUNT));
        PrefsStore.setAccount(ACCOUNT);
        PrefsStore.setLoggedIn(true);
        // the signed-in account's profile, as the app keeps it after login
        AccountInfoBean me = new AccountInfoBean();
        me.setNick("Owner");
        LocalDbManager.getInstance().saveAccountInfo(me);
        // Polls until reading the profile back returns a non-null value, so no test starts before
        // the saved profile can be read.
        await(() -> LocalDbManager.getInstance().getAccountInfo(info -> { }) != null);
    }

    @After
    public void stop() {
        cloud.stop();
    }

    private static View content(Activity activity) {
        // The first child of android.R.id.content is the root of the layout the activity set,
        // which is what the binding classes bind to.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so its
        // views can be clicked straight away.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next queued launch from the activity's shadow, so a second call sees the launch
     * after it; an empty queue gives a null intent and the test fails here.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the row of a list that shows this text (or the row's view with this id). */
    private static void tapRow(RecyclerView list, String text, int viewId) {
        // Waits for the adapter to have rows, because the list may fill only after a server reply.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // RecyclerView binds only rows near the screen, so each position is scrolled to and
            // its holder awaited before the row can be searched.
            list.scrollToPosition(p);
            // A final copy of the loop index, for use inside the lambda.
            int position = p;
            await(() -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            // With View.NO_ID the whole row is clicked; otherwise only its child with that id, and
            // a row without that child is skipped even if the text matches.
            View target = viewId == View.NO_ID ? row : row.findViewById(viewId);
            if (target != null && hasText(row, text)) {
                target.performClick();
                return;
            }
        }
        // Reached when no row in the whole list shows the text.
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        // Matching is exact after trimming, so "Sydney" does not match a row whose text reads
        // "Sydney - Australia，New South Wales".
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return true;
        }
        // Searches depth first through every child, so the text may sit anywhere in the row's
        // layout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Picks a scene, a location and a time zone, then checks every value in the project record the
     * server stores.
     */
    @Test
    public void createAProjectWithSceneLocationAndTimeZone() {
        cloud.addOfficialScene("Office", "Office building");
        cloud.addTimeZone("London", "0");
        cloud.addTimeZone("Tokyo", "+9");
        AddProjectActivity add = start(AddProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddProjectActivity.class));
        ConstraintPageBinding page = ConstraintPageBinding.bind(content(add));

        GridView scenes = add.getWindow().getDecorView().findViewById(R.id.grid_view);
        // The scene grid sits in the window's decor view rather than the page and fills from the
        // server, so the test waits for two entries before clicking one.
        await(() -> scenes.getAdapter() != null && scenes.getAdapter().getCount() == 2);
        // the form shows its rows (the section it hides is not the page)
        assertTrue(page.optionLayout3.isShown() && page.confirmButton.isShown());
        page.optionLayout3.performClick();
        // Position 0 selects the "Office" scene; the page shows that name, while the stored type
        // is the scene's second value, "Office building".
        scenes.performItemClick(null, 0, 0);
        // The chosen name must still show after the dialog's cancel_button is tapped.
        shown(add, R.id.cancel_button).performClick();
        assertEquals("Office", page.infoText2.getText().toString());

        page.optionLayout1.performClick();
        // The Singapore row's item_region_view is clicked; that choice later becomes the first
        // entry of the project's location array.
        tapRow((RecyclerView) shown(add, R.id.region_list), "Singapore", R.id.item_region_view);
        assertEquals("Singapore", page.infoText1.getText().toString().trim());

        page.optionLayout4.performClick();
        Intent choose = next(add, TimezoneChoiceActivity.class);
        TimezoneChoiceActivity zones = start(TimezoneChoiceActivity.class, choose);
        tapRow(zones.findViewById(R.id.rv), "Tokyo", View.NO_ID);
        // Tapping a zone row finishes the chooser with its result set.
        assertTrue(zones.isFinishing());
        shadowOf(add).receiveResult(choose, Activity.RESULT_OK, shadowOf(zones).getResultIntent());
        // Tokyo, added with offset "+9", is stored with time_zone "+9" and region "Tokyo".
        assertEquals("Tokyo", page.infoText4.getText().toString());

        // an empty name is refused: save stays off until the project has one
        page.searchInput.setText("   ");
        // Text made only of spaces counts as empty, so the button stays disabled.
        assertFalse(page.confirmButton.isEnabled());
        page.searchInput.setText("Harbour office");
        assertTrue(page.confirmButton.isEnabled());
        page.confirmButton.performClick();

        // Waits for both the server record and the screen closing, since saving goes through the
        // server first.
        await(() -> cloud.getProjects(ACCOUNT).size() == 1 && add.isFinishing());
        JsonObject project = cloud.getProjects(ACCOUNT).get(0);
        assertEquals("Harbour office", project.get("project_name").getAsString());
        assertEquals("Office building", project.get("type").getAsString());
        assertEquals("+9", project.get("time_zone").getAsString());
        assertEquals("Tokyo", project.get("region").getAsString());
        assertEquals("Singapore", project.getAsJsonArray("location").get(0).getAsString());
        // The new project becomes the one being managed.
        assertEquals(project.get("id").getAsInt(), PrefsStore.getCurManageProjectId());
        // After saving, the screen moves on to adding a device.
        next(add, AddDevTypeActivity.class);
    }

    /** From the project's share list: share it with another account, then make that share read-only. */
    @Test
    public void shareAProjectWithAnotherAccountAndEditItsRights() {
        cloud.addAccount(FRIEND, "pw");
        JsonObject p = new JsonObject();
        p.addProperty("project_name", "Depot");
        int id = cloud.addProject(ACCOUNT, p);
        // The controller is kept so the list screen can be paused and resumed later, which makes
        // it load the shares again.
        org.robolectric.android.controller.ActivityController<SharesProjectActivity> back = Robolectric.buildActivity(SharesProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SharesProjectActivity.class).putExtra("projectId", id).putExtra("projectName", "Depot")).setup();
        SharesProjectActivity shares = back.get();
        DetailPanelBinding list = DetailPanelBinding.bind(content(shares));
        // With no shares yet, the empty placeholder and the new-share button show.
        await(() -> list.clEmptyShare.getVisibility() == View.VISIBLE && list.btnNewShare.isShown());

        list.btnNewShare.performClick();
        EditShareProjectActivity share = start(EditShareProjectActivity.class, next(shares, EditShareProjectActivity.class));
        SettingsDetailBinding form = SettingsDetailBinding.bind(content(share));
        // Text typed into this field is stored as the share's remarks.
        form.etWifiPwd.setText("site team");
        // This button opens the account dialog; the share is sent only after its confirm is
        // tapped.
        form.appCompatButton16.performClick();
        Dialog account = ShadowDialog.getLatestDialog();
        ((TextView) account.findViewById(R.id.tmfet_input)).setText(" Friend@Example.test ");
        account.findViewById(R.id.btn_confirm).performClick();
        await(() -> cloud.getShares(ACCOUNT).size() == 1 && share.isFinishing());
        JsonObject made = cloud.getShares(ACCOUNT).get(0);
        assertEquals(FRIEND, made.get("human").getAsString());
        assertEquals(id, made.get("project").getAsInt());
        // Nothing was changed on the rights control, so the share is stored with "rw", read and
        // write.
        assertEquals("rw", made.get("permission").getAsString());
        assertEquals("site team", made.get("remarks").getAsString());

        // back on the list, the share shows; opening it edits its rights
        back.pause().resume();
        // the placeholder rows give way to the share list
        await(() -> list.clProjectShare.isShown() && ((RecyclerView) shares.findViewById(R.id.rv_shares)).getAdapter().getItemCount() == 1);
        // The share row is found by the friend's address that it shows.
        tapRow(shares.findViewById(R.id.rv_shares), FRIEND, View.NO_ID);
        EditShareProjectActivity edit = start(EditShareProjectActivity.class, next(shares, EditShareProjectActivity.class));
        SettingsDetailBinding editForm = SettingsDetailBinding.bind(content(edit));
        // wifi_visitor switches the rights to read-only, and saving stores "r".
        edit.findViewById(R.id.wifi_visitor).performClick();
        editForm.appCompatButton16.performClick();
        await(() -> "r".equals(cloud.getShares(ACCOUNT).get(0).get("permission").getAsString()));
    }

    /** The share's period: a custom one typed from the period list is shown, offered again in the list, and shared. */
    @Test
    public void aShareTakesACustomPeriodFromThePeriodList() {
        cloud.addAccount(FRIEND, "pw");
        // The new project's id goes to NetworkHelper's setNetworkType before the share screen
        // opens without a projectId extra.
        com.renrorex.ims.network.retrofit.NetworkHelper.getInstance().setNetworkType(cloud.addProject(ACCOUNT, new JsonObject()));
        EditShareProjectActivity share = start(EditShareProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditShareProjectActivity.class));
        SettingsDetailBinding form = SettingsDetailBinding.bind(content(share));
        CloudSignIn.tap(form.cls);
        // The period list opens in the window's decor view, not in the page layout.
        RecyclerView periods = share.getWindow().getDecorView().findViewById(R.id.list_view);
        tapRow(periods, share.getString(R.string.share_time_custom), R.id.itemContainer);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((TextView) custom.findViewById(R.id.et_input)).setText("72");
        custom.findViewById(R.id.btn_dialog_yes).performClick();
        String shown = "72" + share.getString(R.string.share_unit);
        assertEquals(shown, form.wifiPwdTvTv.getText().toString());
        // the list closes; opened again, its custom row shows the period
        await(() -> share.getWindow().getDecorView().findViewById(R.id.list_view) == null);
        CloudSignIn.tap(form.cls);
        // The reopened list's custom row shows the period entered before.
        await(() -> CloudSignIn.shows(share.getWindow().getDecorView().findViewById(R.id.list_view), shown));
        CloudSignIn.tap(share.getWindow().getDecorView().findViewById(R.id.icon_view));
        form.appCompatButton16.performClick();
        Dialog account = ShadowDialog.getLatestDialog();
        ((TextView) account.findViewById(R.id.tmfet_input)).setText(FRIEND);
        account.findViewById(R.id.btn_confirm).performClick();
        await(() -> cloud.getShares(ACCOUNT).size() == 1);
        // The share keeps the custom period rather than the default.
        assertEquals(72, cloud.getShares(ACCOUNT).get(0).get("period").getAsInt());
    }

    /** A share to an account the cloud does not know is refused, and the form stays open. */
    @Test
    public void sharingWithAnUnknownAccountFails() {
        JsonObject p = new JsonObject();
        p.addProperty("project_name", "Depot");
        // No account is added here, so the address typed later is unknown to the server.
        com.renrorex.ims.network.retrofit.NetworkHelper.getInstance().setNetworkType(cloud.addProject(ACCOUNT, p));
        EditShareProjectActivity share = start(EditShareProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditShareProjectActivity.class));
        SettingsDetailBinding.bind(content(share)).appCompatButton16.performClick();
        Dialog account = ShadowDialog.getLatestDialog();
        // Confirming with an empty input shows a toast and sends nothing.
        account.findViewById(R.id.btn_confirm).performClick();
        // Runs the main looper's queued tasks so the toast has been posted before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast(share.getString(R.string.please_enter_project_code)));
        // The dialog stays open after a refused confirm, so the address can be typed in it.
        assertTrue(account.isShowing());
        ((TextView) account.findViewById(R.id.tmfet_input)).setText("nobody@example.test");
        account.findViewById(R.id.btn_confirm).performClick();
        // The server refuses the unknown address; no share is stored and the form stays open.
        await(() -> ShadowToast.showedToast(share.getString(R.string.share_failed)));
        assertTrue(cloud.getShares(ACCOUNT).isEmpty());
        assertFalse(share.isFinishing());
    }

    /** The new project's place picked by hand: the location's two ways read what they do, and no placeholder word shows. */
    @Test
    public void aNewProjectsPlaceIsPickedByHandUnderItsLocation() {
        AddProjectActivity add = start(AddProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddProjectActivity.class));
        ConstraintPageBinding page = ConstraintPageBinding.bind(content(add));
        // None of these placeholder words may appear anywhere in the page's views.
        for (String placeholder : List.of("Option", "Label", "Value", "Hint", "Subtitle", "Summary", "Action", "Footer")) {
            assertFalse(placeholder, CloudSignIn.shows(page.getRoot(), placeholder));
        }
        assertEquals("Locate me", page.labelText.getText().toString());
        assertEquals("Pick by hand", page.valueText.getText().toString());
        // Choosing to pick by hand shows the subtitle row and hides the hint.
        page.valueText.performClick();
        assertTrue(page.subtitleText.isShown() && !page.hintText.isShown());
        page.subtitleText.performClick();
        // Picking is two levels deep: a country row first, then a state row inside it.
        tapRow((RecyclerView) shown(add, R.id.region_list), "Malaysia", R.id.item_region_view);
        tapRow((RecyclerView) shown(add, R.id.region_list), "Selangor", R.id.item_region_view);
        await(() -> page.subtitleText.getText().toString().contains("Selangor"));
        // The location text on the form and the subtitle show the same place.
        assertEquals(page.infoText1.getText().toString(), page.subtitleText.getText().toString());
    }

    /** A city found by search, then tapped again in the list the picker shows next time, keeps its country and state. */
    @Test
    public void aCityFoundBySearchIsKeptWhenTappedAgainInThePicker() {
        AddProjectActivity add = start(AddProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddProjectActivity.class));
        ConstraintPageBinding page = ConstraintPageBinding.bind(content(add));
        page.optionLayout1.performClick();
        ((TextView) shown(add, R.id.search_edit)).setText("Sydney");
        // The row's text must match exactly, including the full-width comma between country and
        // state.
        tapRow((RecyclerView) shown(add, R.id.search_list), "Sydney - Australia，New South Wales", View.NO_ID);
        // The form shows the city's country and state, not the city name itself.
        assertEquals("Australia New South Wales", page.infoText1.getText().toString().trim());
        // The picker closes after a choice; the test waits for that before opening it again.
        await(() -> add.getWindow().getDecorView().findViewById(R.id.region_list) == null);
        page.optionLayout1.performClick();
        // Tapping the city in the region list must give the same country and state as the search
        // did.
        tapRow((RecyclerView) shown(add, R.id.region_list), "Sydney", R.id.item_region_view);
        assertEquals("Australia New South Wales", page.infoText1.getText().toString().trim());
    }

    /** The share form's new-share dialog shows one way at a time, each word saying what it does; cancel closes it. */
    @Test
    public void theNewShareDialogOffersAnAccountOrAWechatInviteOneAtATime() {
        JsonObject p = new JsonObject();
        p.addProperty("project_name", "Quay");
        com.renrorex.ims.network.retrofit.NetworkHelper.getInstance().setNetworkType(cloud.addProject(ACCOUNT, p));
        EditShareProjectActivity share = start(EditShareProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditShareProjectActivity.class));
        SettingsDetailBinding.bind(content(share)).appCompatButton16.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The account way shows first, with its title, buttons and the link to switch to WeChat.
        for (String word : List.of("Share the project", "Share", "Cancel", "Invite by WeChat instead")) {
            assertTrue(word, CloudSignIn.shows(root, word));
        }
        assertFalse(CloudSignIn.shows(root, "Send a WeChat invite"));
        // tv_subtitle switches the dialog to the WeChat way, which hides the account input and the
        // Cancel word.
        dialog.findViewById(R.id.tv_subtitle).performClick();
        assertTrue(CloudSignIn.shows(root, "Send a WeChat invite") && CloudSignIn.shows(root, "Share with an account instead"));
        assertFalse(dialog.findViewById(R.id.tmfet_input).isShown() || CloudSignIn.shows(root, "Cancel"));
        // tv_footer switches back to the account way.
        dialog.findViewById(R.id.tv_footer).performClick();
        assertTrue(dialog.findViewById(R.id.tmfet_input).isShown() && !CloudSignIn.shows(root, "Send a WeChat invite"));
        // Cancel closes the dialog without sending anything.
        dialog.findViewById(R.id.mbtn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A share by WeChat: the cloud issues an invite and its link goes to WeChat with the project's name. */
    @Test
    public void shareAProjectByAWechatInvite() {
        ProjectBean depot = new ProjectBean();
        depot.setId(cloud.addProject(ACCOUNT, new JsonObject()));
        depot.setProject_name("Depot");
        // A ProjectBean holding the server's new id and the name "Depot" is passed to
        // deleteProjects.
        LocalDbManager.getInstance().deleteProjects(List.of(depot));
        com.renrorex.ims.network.retrofit.NetworkHelper.getInstance().setNetworkType(depot.getId());
        EditShareProjectActivity share = start(EditShareProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditShareProjectActivity.class));
        // Sets the rights to read-only before the invite is made, so the invite carries "r".
        share.findViewById(R.id.wifi_visitor).performClick();
        SettingsDetailBinding.bind(content(share)).appCompatButton16.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_subtitle).performClick();
        // After switching to the WeChat way, tv_hint asks the server for an invite.
        dialog.findViewById(R.id.tv_hint).performClick();
        await(() -> cloud.getWechatInvites(ACCOUNT).size() == 1);
        JsonObject invite = cloud.getWechatInvites(ACCOUNT).get(0);
        assertEquals("r", invite.get("permission").getAsString());
        // No period was picked, so the invite carries the default of 24.
        assertEquals(24, invite.get("period").getAsInt());
        // Peeking waits for the launch without taking it from the queue; the next line takes it.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, wechat.getAction());
        // The text sent to WeChat names the project.
        assertTrue(wechat.getStringExtra(Intent.EXTRA_TEXT).contains("Depot"));
    }

    /** The rename screen the mesh project opens: a blank name keeps save off, a new one is sent. */
    @Test
    public void renameScreenRenamesTheProject() {
        JsonObject p = new JsonObject();
        p.addProperty("project_name", "Mesh home");
        int id = cloud.addProject(ACCOUNT, p);
        ModifyProjectNameActivity rename = start(ModifyProjectNameActivity.class, new Intent(RuntimeEnvironment.getApplication(), ModifyProjectNameActivity.class)
                .putExtra("projectId", id).putExtra("projectName", "Mesh home"));
        TextView name = rename.findViewById(R.id.et_project_name);
        View save = rename.findViewById(R.id.tv_save);
        // A blank name disables save.
        name.setText("  ");
        assertFalse(save.isEnabled());
        name.setText("Mesh villa");
        save.performClick();
        // The project list holds one project, so index 0 is the renamed one; the screen closes
        // only after the server has the new name.
        await(() -> "Mesh villa".equals(cloud.getProjects(ACCOUNT).get(0).get("project_name").getAsString()) && rename.isFinishing());
    }

    @Test
    public void experienceProjectsOpenTheDemoRouterAndMeshProjects() {
        // No project is created here; both demo projects open from tabs on this screen.
        ExperienceProjectActivity demo = start(ExperienceProjectActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExperienceProjectActivity.class));
        demo.findViewById(R.id.layout_tab_more).performClick();
        Intent router = next(demo, RouterMainActivity.class);
        // Each demo screen gets its project name from a string resource passed as the
        // "project_name" extra.
        assertEquals(demo.getString(R.string.router_experience_project_name), router.getStringExtra("project_name"));
        demo.findViewById(R.id.layout_tab_add).performClick();
        Intent mesh = next(demo, MeshMainActivity.class);
        assertEquals(demo.getString(R.string.mesh_experience_project_name), mesh.getStringExtra("project_name"));
        // After the mesh demo opens, its id is the project being managed.
        assertEquals(600000, PrefsStore.getCurManageProjectId());
        // The server must record both demo ids, router first and then mesh, and no others, because
        // the lists are compared with equals.
        await(() -> cloud.getEnteredProjects().equals(List.of(500000, 600000)));
    }
}
