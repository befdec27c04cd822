/*
 * Robolectric tests drive the member, plan and sharing screens against a CloudStandIn server that
 * is started before each test and stopped after it. Each test starts with the contractor graded
 * golden with 1200 points. memberCentre signs in the contractor and waits for the member centre to
 * load its invite code and points. memberForm signs in the engineer and fills every field of the
 * member form except the invite code. The tests link the engineer through the invite code, walk
 * the grade and point pages, list, share, edit and delete plans, and create and delete project
 * shares. Each check polls views or the server's recorded state with await.
 */
package com.renrorex.ims.activity.account;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.member.EngineerInfoActivity;
import com.renrorex.ims.activity.account.member.MemberLevelActivity;
import com.renrorex.ims.activity.account.member.PointListActivity;
import com.renrorex.ims.activity.account.member.contractors.MemberCenterActivity;
import com.renrorex.ims.activity.account.member.normal.NormalUserActivity;
import com.renrorex.ims.activity.account.plan.PlanEditWebViewActivity;
import com.renrorex.ims.activity.account.plan.PlanManagementActivity;
import com.renrorex.ims.activity.account.plan.share.PlanShareActivity;
import com.renrorex.ims.activity.account.share.SharingRecordActivity;
import com.renrorex.ims.network.bean.project.ShareProjectBody;
import com.renrorex.ims.network.retrofit.RequestManager;
import com.renrorex.ims.network.bean.account.member.MemberEngineerListResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.config.AppConfig;
import app.db.PrefsStore;
import app.network.ApiObserver;
import server.CloudStandIn;

/** Membership, plans, sharing records: the app's member, plan and sharing screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembershipPlansTest {
    /**
     * The account that holds the grade and the invite code.
     */
    private static final String CONTRACTOR = "contractor@example.com";
    /**
     * The account that joins through the invite code or receives shares.
     */
    private static final String ENGINEER = "engineer@example.com";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        // Every test starts from this golden grade with 1200 points, and one test overrides it
        // with silver.
        cloud.setGrade(CONTRACTOR, "golden", 1200, 0, "2027-12-31");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * Signs in the contractor and returns a member centre only once its invite code and points
     * have arrived.
     */
    private MemberCenterActivity memberCentre() throws Exception {
        CloudSignIn.signIn(cloud, CONTRACTOR);
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        TextView code = centre.findViewById(R.id.tvInviteCode);
        TextView score = centre.findViewById(R.id.text_vip_score);
        // A loaded invite code has 16 characters. The form tests refuse 17 before sending.
        await(() -> code.getText().length() == 16 && score.getText().length() > 0);
        return centre;
    }

    /** The engineer's member form (opened from the account tab for a normal account), filled but for the invite code. */
    private NormalUserActivity memberForm() throws Exception {
        // Switches the session to the engineer, so a later memberCentre call signs the contractor
        // in again.
        CloudSignIn.signIn(cloud, ENGINEER);
        NormalUserActivity form = Robolectric.buildActivity(NormalUserActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_company_name)).setText("Acme Networks");
        ((EditText) form.findViewById(R.id.et_user_name)).setText("Eve");
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("5550100");
        ((TextView) form.findViewById(R.id.tv_location_choice)).setText("Berlin");
        return form;
    }

    /** Whether the last toast shows that text. */
    private static boolean toasted(int text) {
        // String.valueOf turns a missing toast into "null", so the check is simply false while
        // polled.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(text).equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void memberCentreShowsGradePointsValidityAndTheInviteCodeThatBindsAnEngineer() throws Exception {
        MemberCenterActivity centre = memberCentre();
        assertEquals("1200", ((TextView) centre.findViewById(R.id.text_vip_score)).getText().toString());
        assertTrue(((TextView) centre.findViewById(R.id.tvValidDate)).getText().toString().contains("2027-12-31"));
        // No engineer is linked yet, so the count reads 0.
        assertEquals("0", ((TextView) centre.findViewById(R.id.tvEngineerNum)).getText().toString());
        String inviteCode = ((TextView) centre.findViewById(R.id.tvInviteCode)).getText().toString();

        NormalUserActivity form = memberForm();
        EditText code = form.findViewById(R.id.et_invite_code);
        // a code of 17 characters is refused before anything is sent
        code.setText(inviteCode + "X");
        form.findViewById(R.id.tv_menu).performClick();
        await(() -> toasted(R.string.member_center_add_user_invite_code_tips));
        // a code nobody was given is refused by the service
        code.setText("ABCDEFGH12345678");
        form.findViewById(R.id.tv_menu).performClick();
        await(() -> toasted(R.string.device_preset_invite_code_wrong_failed));
        code.setText(inviteCode);
        form.findViewById(R.id.tv_menu).performClick();
        // An accepted code makes the form start the member centre.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The server now lists the engineer under the contractor.
        assertEquals("Eve", cloud.getEngineers(CONTRACTOR).get(0).get("name").getAsString());
    }

    /** The grade page a silver member opens from the member centre: the golden grade next, the points it lacks, the bar from 0. */
    @Test
    public void aSilverMembersGradePageShowsTheNextGradeAndThePointsItLacks() throws Exception {
        // Silver at 2350 of 8000 points replaces the default grade.
        cloud.setGrade(CONTRACTOR, "silver", 2350, 8000, "2028-06-30");
        MemberCenterActivity centre = memberCentre();
        TextView progress = centre.findViewById(R.id.text_progress_score);
        // The progress text is points over the target, here 2350/8000.
        await(() -> "2350/8000".equals(progress.getText().toString()));
        CloudSignIn.tap(centre.findViewById(R.id.layout_vip_level));
        MemberLevelActivity grade = CloudSignIn.follow(centre, MemberLevelActivity.class);
        // The points lacking are 8000 minus 2350, which is 5650, named together with the golden
        // grade as the next one.
        assertEquals(grade.getString(R.string.Member_exchangeable_value, "5650", grade.getString(R.string.member_grade_golden)),
                ((TextView) grade.findViewById(R.id.tv_upgrade_points)).getText().toString());
        // The bar runs from 0 to the target of 8000.
        assertEquals("0", ((TextView) grade.findViewById(R.id.tv_progress_zero)).getText().toString());
        assertEquals("8000", ((TextView) grade.findViewById(R.id.tv_progress_max)).getText().toString());
    }

    /** The point list, from the grade page: each model of the member's devices with the points they hold. */
    @Test
    public void thePointListShowsThePointsOfTheMembersDevices() throws Exception {
        // Sets points per device model.
        cloud.setModelPoints("AX3000", 40);
        cloud.setModelPoints("SW-8P", 15);
        // Two devices of the first model and one of the second, so the list should show 2 × 40 =
        // 80 and 15.
        for (String[] d : new String[][]{{"SN-A1", "AX3000"}, {"SN-A2", "AX3000"}, {"SN-S1", "SW-8P"}}) {
            com.google.gson.JsonObject device = new com.google.gson.JsonObject();
            device.addProperty("sn", d[0]);
            device.addProperty("mode", d[1]);
            cloud.addDevice(CONTRACTOR, device);
        }
        MemberCenterActivity centre = memberCentre();
        CloudSignIn.tap(centre.findViewById(R.id.layout_vip_level));
        MemberLevelActivity grade = CloudSignIn.follow(centre, MemberLevelActivity.class);
        CloudSignIn.tap(grade.findViewById(R.id.tv_point_list));
        PointListActivity points = CloudSignIn.follow(grade, PointListActivity.class);
        View list = points.findViewById(R.id.rv_point_list);
        // The second model's row is the one awaited, and the other values are then checked at
        // once.
        await(() -> CloudSignIn.shows(list, "SW-8P"));
        assertTrue(CloudSignIn.shows(list, "AX3000") && CloudSignIn.shows(list, "80") && CloudSignIn.shows(list, "15"));
        // Loading the list must raise no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void engineersUnderTheContractorAreListed() throws Exception {
        // The first memberCentre call signs in the contractor to read the code. memberForm then
        // switches to the engineer.
        String inviteCode = ((TextView) memberCentre().findViewById(R.id.tvInviteCode)).getText().toString();
        NormalUserActivity form = memberForm();
        ((EditText) form.findViewById(R.id.et_invite_code)).setText(inviteCode);
        form.findViewById(R.id.tv_menu).performClick();
        // getNextStartedActivity consumes the start, so it is not left queued.
        await(() -> shadowOf(form).getNextStartedActivity() != null);

        // A second member centre signs the contractor back in and reloads the count.
        MemberCenterActivity centre = memberCentre();
        TextView count = centre.findViewById(R.id.tvEngineerNum);
        await(() -> "1".equals(count.getText().toString()));
        centre.findViewById(R.id.layout_all_engineer).performClick();
        await(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent list = shadowOf(centre).getNextStartedActivity();
        assertEquals(EngineerInfoActivity.class.getName(), list.getComponent().getClassName());
        List<MemberEngineerListResponse.EngineerInfo> engineers =
                (List<MemberEngineerListResponse.EngineerInfo>) list.getSerializableExtra(EngineerInfoActivity.EXTRA_ENGINEER);
        assertEquals("Eve", engineers.get(0).name);
        // Building the screen from that intent checks that it can read the extra.
        Robolectric.buildActivity(EngineerInfoActivity.class, list).setup();
    }

    /**
     * Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before the list loads.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void plansAreListedSharedAndDeleted() throws Exception {
        CloudSignIn.signIn(cloud, CONTRACTOR);
        cloud.addPlan(CONTRACTOR, 11, "Office floor 1");
        cloud.addPlan(CONTRACTOR, 12, "Warehouse");
        PlanManagementActivity plans = Robolectric.buildActivity(PlanManagementActivity.class).setup().get();
        RecyclerView list = plans.findViewById(R.id.rv_plan);
        await(() -> rows(list) == 2);
        // Measuring and laying the list out at 1080 by 1920 creates child views whose buttons can
        // be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        // Child 0 holds plan 11, as the sharedPlanId assertion confirms.
        list.getChildAt(0).findViewById(R.id.iv_plan_item_share).performClick();
        Intent share = shadowOf(plans).getNextStartedActivity();
        assertEquals(PlanShareActivity.class.getName(), share.getComponent().getClassName());
        // The extra defaults to 0, so 11 proves the plan id was passed.
        assertEquals(11, share.getIntExtra("sharedPlanId", 0));
        // The recipient account must exist before the share is sent.
        cloud.addAccount(ENGINEER, "pw-md5");
        PlanShareActivity shareScreen = Robolectric.buildActivity(PlanShareActivity.class, share).setup().get();
        EditText to = shareScreen.findViewById(R.id.et_plan_name);
        // an account that is not an email address is refused by the service
        to.setText("engineer");
        shareScreen.findViewById(R.id.tv_save).performClick();
        // The server refuses a recipient that is not an email address.
        await(() -> toasted(R.string.wrong_email_format));
        to.setText(ENGINEER);
        shareScreen.findViewById(R.id.tv_save).performClick();
        await(() -> toasted(R.string.plan_share_success));
        // A successful share gives the recipient one plan.
        assertEquals(1, cloud.planCount(ENGINEER));

        // the editor is the cloud's web page for the plan; the page reports its steps through the "android" bridge
        list.getChildAt(1).findViewById(R.id.iv_plan_item_edit).performClick();
        Intent edit = shadowOf(plans).getNextStartedActivity();
        PlanEditWebViewActivity editor = Robolectric.buildActivity(PlanEditWebViewActivity.class, edit).setup().get();
        android.webkit.WebView web = editor.findViewById(R.id.webView);
        // The page URL carries plan 12, the plan of child 1, and the current access token.
        assertEquals(AppConfig.baseUrl + "/plan-edit/#/?id=12&token=" + PrefsStore.getAccessToken(),
                shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The bridge object is reached by reflection and its getCall method is invoked as the page
        // would call it.
        java.lang.reflect.Method getCall = bridge.getClass().getMethod("getCall", int.class);
        getCall.setAccessible(true); // the page calls it as window.android.getCall(step)
        // Step 7 changes the title to the device label, which is visible once the main looper
        // idles.
        getCall.invoke(bridge, 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(editor.getString(R.string.device), ((TextView) editor.findViewById(R.id.text_title)).getText().toString());
        // Step 10 finishes the editor.
        getCall.invoke(bridge, 10);
        assertTrue(editor.isFinishing());

        list.getChildAt(0).findViewById(R.id.iv_plan_item_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete prompt is answered through cancel_btn, and the count drops from 2 to 1 after
        // it.
        plans.getWindow().getDecorView().findViewById(R.id.cancel_btn).performClick();
        await(() -> rows(list) == 1);
        // The server has deleted one of the contractor's two plans.
        assertEquals(1, cloud.planCount(CONTRACTOR));
    }

    /** The share sent as the share form sends it, once the cloud has it. */
    private static void share(ShareProjectBody body) {
        // A one-element array lets the observer set a flag that the lambda can read. A failure
        // leaves it false, so the wait does not pass.
        boolean[] shared = {false};
        RequestManager.getInstance().shareProject(body, new ApiObserver<com.renrorex.ims.network.bean.BaseResponse>() {
            @Override public void onSuccess(com.renrorex.ims.network.bean.BaseResponse response) { shared[0] = true; }
            @Override public void onFailure(int code) { }
        });
        await(() -> shared[0]);
    }

    @Test
    public void projectSharingRecordsAreShownAndAllDeleted() throws Exception {
        // The recipient must exist for the share to be accepted.
        cloud.addAccount(ENGINEER, "pw-md5");
        CloudSignIn.signIn(cloud, CONTRACTOR);
        ShareProjectBody body = new ShareProjectBody();
        body.setProject(1);
        body.setHuman(ENGINEER);
        body.setPermission("1");
        body.setRemarks("");
        share(body);

        SharingRecordActivity records = Robolectric.buildActivity(SharingRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_project_sharing);
        // One share should appear as one row.
        await(() -> list != null && rows(list) == 1);
        View deleteAll = records.findViewById(R.id.tv_del_all);
        // The delete-all control is visible once there is a record.
        assertEquals(View.VISIBLE, deleteAll.getVisibility());
        deleteAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming through cancel_btn removes every record on the server and in the list.
        records.getWindow().getDecorView().findViewById(R.id.cancel_btn).performClick();
        await(() -> cloud.shareCount(CONTRACTOR) == 0 && rows(list) == 0);
    }

    @Test
    public void aProjectSharingRecordShowsTheProjectTheShareTimeAndTheTimeLeft() throws Exception {
        cloud.addAccount(ENGINEER, "pw-md5");
        com.google.gson.JsonObject project = new com.google.gson.JsonObject();
        project.addProperty("project_name", "Depot");
        // The project's time zone is +9. The share time shown should use it.
        project.addProperty("time_zone", "+9");
        ShareProjectBody body = new ShareProjectBody();
        // addProject returns the new project's id, which the share refers to.
        body.setProject(cloud.addProject(CONTRACTOR, project));
        body.setHuman(ENGINEER);
        body.setPermission("rw");
        // A period of 24 hours gives the remaining time shown.
        body.setPeriod(24);
        CloudSignIn.signIn(cloud, CONTRACTOR);
        java.time.format.DateTimeFormatter minute = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        // Time just before sharing, at minute precision in UTC+9.
        String before = java.time.ZonedDateTime.now(java.time.ZoneOffset.ofHours(9)).format(minute);
        share(body);

        SharingRecordActivity records = Robolectric.buildActivity(SharingRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_project_sharing);
        await(() -> rows(list) == 1);
        // Time just after the list loaded, in the same format and zone.
        String after = java.time.ZonedDateTime.now(java.time.ZoneOffset.ofHours(9)).format(minute);
        View row = list.getChildAt(0);
        assertEquals(records.getString(R.string.project_name, "Depot"), ((TextView) row.findViewById(R.id.tv_obj)).getText().toString());
        // made in the project's time zone just now, shared for 24 hours
        String time = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
        // yyyy-MM-dd HH:mm strings sort in time order, so string comparison brackets the shown
        // time. The zone suffix is appended to the upper bound so that both sides compare equally.
        assertTrue(time, time.endsWith(" (GMT +9)") && time.compareTo(before) >= 0 && time.compareTo(after + " (GMT +9)") <= 0);
        String left = ((TextView) row.findViewById(R.id.tv_remaining_time)).getText().toString();
        // Accepts 24 or 23 hours left for a share just made with a 24-hour period.
        assertTrue(left, left.equals(records.getString(R.string.remaining_hours, 24)) || left.equals(records.getString(R.string.remaining_hours, 23)));
    }
}
