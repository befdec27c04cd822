package com.renrorex.ims.activity.account;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.member.EngineerInfoActivity;
import com.renrorex.ims.activity.account.member.contractors.MemberCenterActivity;
import com.renrorex.ims.activity.account.member.normal.NormalUserActivity;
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

import server.CloudStandIn;

/** P05 membership, plans, sharing records: the app's member, plan and sharing screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MembershipPlansTest {
    private static final String CONTRACTOR = "contractor@example.com";
    private static final String ENGINEER = "engineer@example.com";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudSignIn.start();
        cloud.setGrade(CONTRACTOR, "golden", 1200, 0, "2027-12-31");
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private MemberCenterActivity memberCentre() throws Exception {
        CloudSignIn.signIn(cloud, CONTRACTOR);
        MemberCenterActivity centre = Robolectric.buildActivity(MemberCenterActivity.class).setup().get();
        TextView code = centre.findViewById(R.id.tvInviteCode);
        TextView score = centre.findViewById(R.id.text_vip_score);
        await(() -> code.getText().length() == 16 && score.getText().length() > 0);
        return centre;
    }

    private void awaitToast(int text) {
        String expected = RuntimeEnvironment.getApplication().getString(text);
        await(() -> ShadowToast.getTextOfLatestToast() != null && expected.equals(ShadowToast.getTextOfLatestToast().toString()));
    }

    @Test
    public void memberCentreShowsGradePointsValidityAndTheInviteCodeThatBindsAnEngineer() throws Exception {
        MemberCenterActivity centre = memberCentre();
        assertEquals("1200", ((TextView) centre.findViewById(R.id.text_vip_score)).getText().toString());
        assertTrue(((TextView) centre.findViewById(R.id.tvValidDate)).getText().toString().contains("2027-12-31"));
        assertEquals("0", ((TextView) centre.findViewById(R.id.tvEngineerNum)).getText().toString());
        String inviteCode = ((TextView) centre.findViewById(R.id.tvInviteCode)).getText().toString();

        CloudSignIn.signIn(cloud, ENGINEER);
        NormalUserActivity form = Robolectric.buildActivity(NormalUserActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_company_name)).setText("Acme Networks");
        ((EditText) form.findViewById(R.id.et_user_name)).setText("Eve");
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("5550100");
        ((TextView) form.findViewById(R.id.tv_location_choice)).setText("Berlin");
        EditText code = form.findViewById(R.id.et_invite_code);
        // a code of 17 characters is refused before anything is sent
        code.setText(inviteCode + "X");
        form.findViewById(R.id.tv_menu).performClick();
        awaitToast(R.string.member_center_add_user_invite_code_tips);
        // a code nobody was given is refused by the service
        code.setText("ABCDEFGH12345678");
        form.findViewById(R.id.tv_menu).performClick();
        awaitToast(R.string.device_preset_invite_code_wrong_failed);
        code.setText(inviteCode);
        form.findViewById(R.id.tv_menu).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MemberCenterActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Eve", cloud.getEngineers(CONTRACTOR).get(0).get("name").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void engineersUnderTheContractorAreListed() throws Exception {
        String inviteCode = ((TextView) memberCentre().findViewById(R.id.tvInviteCode)).getText().toString();
        CloudSignIn.signIn(cloud, ENGINEER);
        NormalUserActivity form = Robolectric.buildActivity(NormalUserActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_company_name)).setText("Acme Networks");
        ((EditText) form.findViewById(R.id.et_user_name)).setText("Eve");
        ((EditText) form.findViewById(R.id.et_user_phone)).setText("5550100");
        ((TextView) form.findViewById(R.id.tv_location_choice)).setText("Berlin");
        ((EditText) form.findViewById(R.id.et_invite_code)).setText(inviteCode);
        form.findViewById(R.id.tv_menu).performClick();
        await(() -> shadowOf(form).getNextStartedActivity() != null);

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
        Robolectric.buildActivity(EngineerInfoActivity.class, list).setup();
    }
}
