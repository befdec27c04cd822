/*
 * Robolectric tests drive the app's account screens against a CloudStandIn server: login,
 * registration, password change, profile and avatar edits, third-party binding, account removal,
 * the version and feedback pages and the member entry. Before each test, CloudSignIn's tap state
 * is reset, a new server is started and one account is seeded with the md5 of its password. After
 * each test, the server is stopped. Most tests sign in through typeLogin or logIn, then open
 * activities directly or follow the intent the previous screen started. Network replies arrive
 * asynchronously, so every check on views, toasts, PrefsStore or recorded server state is polled
 * with await.
 */
package com.renrorex.ims.activity.account;

import static com.renrorex.ims.CloudSignIn.open;
import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.appversion.APPVersionActivity;
import com.renrorex.ims.activity.account.changepwd.PasswordChangeActivity;
import com.renrorex.ims.activity.account.feedback.FeedbackActivity;
import com.renrorex.ims.activity.account.login.LoginActivity;
import com.renrorex.ims.activity.account.manage.AccountManageActivity;
import com.renrorex.ims.activity.account.manage.AccountRemovedOkActivity;
import com.renrorex.ims.activity.account.manage.RemoveVercodeActivity;
import com.renrorex.ims.activity.account.member.contractors.MemberCenterActivity;
import com.renrorex.ims.activity.account.member.normal.NormalUserActivity;
import com.renrorex.ims.activity.account.personal.PersonalCenterActivity;
import com.renrorex.ims.activity.account.personal.UserIconActivity;
import com.renrorex.ims.activity.account.register.RegisterOrResetActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.network.bean.BaseResponse;
import com.renrorex.ims.network.retrofit.RequestManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.db.PrefsStore;
import app.network.ApiObserver;
import app.util.ViewUtils;
import server.CloudStandIn;

/** Account and login: the app's own account screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    /**
     * The seeded account is an email address, so it passes the login screen's email check that the
     * refusal test trips with a bare name.
     */
    private static final String ACCOUNT = "owner@example.com";
    /**
     * A new server is assigned per test in startCloud, so no state carries over between tests.
     */
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        // Runs before the server starts. The feedback and member tests call it again before
        // tapping a button a second time.
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        // The server stores the md5 of the password, and later checks compare cloud.getPassword
        // with ViewUtils.md5 of the expected text.
        cloud.addAccount(ACCOUNT, ViewUtils.md5("secret1"));
    }

    @After
    public void stopCloud() {
        // Stopping after each test lets the next startCloud bring up a new server.
        cloud.stop();
    }

    /**
     * Builds a fresh LoginActivity, fills both fields, clicks the agree and remember boxes and
     * submits. It returns at once without waiting, so callers await the toast, the next screen or
     * PrefsStore.
     */
    private LoginActivity typeLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_input)).setText(account);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        // performClick toggles each box once on the freshly built screen.
        login.findViewById(R.id.agree_check_box).performClick();
        login.findViewById(R.id.remember_check_box).performClick();
        login.findViewById(R.id.submit_button).performClick();
        return login;
    }

    /**
     * peekNextStartedActivity only looks, while getNextStartedActivity removes the recorded start,
     * so a later call on the same activity sees the start after it.
     */
    private Intent nextScreen(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Whether the last toast shows that text. */
    private static boolean toasted(int text) {
        // String.valueOf turns a missing toast (null) into "null", so the check is simply false
        // instead of throwing while await polls it.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(text).equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginOpensTheHomePage() {
        LoginActivity login = typeLogin(ACCOUNT, "secret1");
        // The started intent's component names the screen the successful login opens.
        assertEquals(HomePageActivity.class.getName(), nextScreen(login).getComponent().getClassName());
        // A successful login is persisted, and the account typed is remembered as the last one.
        assertTrue(PrefsStore.isLoggedIn());
        assertEquals(ACCOUNT, PrefsStore.getLastLoginAccount());
    }

    /** The login reports the account active (AddActiveUser) and shows no error toast. */
    @Test
    public void passwordLoginShowsNoErrorToast() {
        logIn();
        // The wait ends on either outcome, a toast or a statistics entry carrying
        // last_active_time. The assertion after it then tells which one happened.
        await(() -> ShadowToast.shownToastCount() > 0 || cloud.getStatistics().stream().anyMatch(s -> s.has("last_active_time")));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void loginRefusesANonEmailAccountAWrongPasswordAndWeChatWithoutItsApp() {
        // A name without an email form gets the email-format toast.
        typeLogin("owner", "secret1");
        await(() -> toasted(R.string.user_name_must_be_email));
        // The right account with a password whose md5 differs from the stored one gets the
        // wrong-credentials toast.
        typeLogin(ACCOUNT, "secret2");
        await(() -> toasted(R.string.wrong_username_or_password));
        // Neither refused attempt may leave the app signed in.
        assertTrue(!PrefsStore.isLoggedIn());

        // Changes the third-party options the server offers. A new login screen is built after it,
        // so the screen asks the server again.
        cloud.offerThirdLogins(false, false, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View wechat = login.findViewById(R.id.help_button);
        // help_button only becomes visible once the login screen has received the offer.
        await(() -> wechat.getVisibility() == View.VISIBLE);
        login.findViewById(R.id.agree_check_box).performClick();
        login.findViewById(R.id.remember_check_box).performClick();
        // No such app is installed in the Robolectric environment, so the tap ends in the
        // not-installed toast.
        wechat.performClick();
        await(() -> toasted(R.string.weixin_no_exist));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        String email = "new@example.com";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // link_text leads from the login screen to the registration screen, whose intent
        // nextScreen takes.
        login.findViewById(R.id.link_text).performClick();
        RegisterOrResetActivity register = open(RegisterOrResetActivity.class, nextScreen(login));
        ((EditText) register.findViewById(R.id.et_phone)).setText(email);
        register.findViewById(R.id.btn_next).performClick();
        // Waits for both the code field and the code the server issued for this address, since
        // either may come second.
        await(() -> register.findViewById(R.id.edit_code) != null && cloud.getSmsCode(email) != null);

        EditText code = register.findViewById(R.id.edit_code);
        // Picks a wrong code that is certain to differ: if the server issued "0000", the test
        // types "1111", otherwise "0000".
        code.setText("0000".equals(cloud.getSmsCode(email)) ? "1111" : "0000");
        await(() -> toasted(R.string.vcode_error));
        // Typing the right code alone moves the screen on to the password step, and no button is
        // clicked.
        code.setText(cloud.getSmsCode(email));
        await(() -> register.findViewById(R.id.et_pwd) != null);
        ((EditText) register.findViewById(R.id.et_pwd)).setText("newpass1");
        ((EditText) register.findViewById(R.id.et_confirm)).setText("newpass1");
        register.findViewById(R.id.btn_register).performClick();
        await(() -> toasted(R.string.register_success));
        // The server now holds the md5 of the new password.
        assertEquals(ViewUtils.md5("newpass1"), cloud.getPassword(email));

        typeLogin(email, "newpass1");
        // The new account can sign in with the password it was registered with.
        await(PrefsStore::isLoggedIn);
    }

    /**
     * Consumes the start of the home page from the login screen, so the method returns only after
     * the login has succeeded.
     */
    private void logIn() {
        nextScreen(typeLogin(ACCOUNT, "secret1"));
    }

    @Test
    public void accountTabShowsTheSignedInGridWhenSignedIn() {
        logIn();
        // homePagePosition 3 selects the account tab.
        HomePageActivity home = open(HomePageActivity.class, new Intent().putExtra("homePagePosition", 3));
        View signedIn = home.findViewById(R.id.fragment_account_bind_gvShortcutEntries);
        // Waits until the signed-in grid is both shown and laid out with a nonzero size.
        await(() -> signedIn.isShown() && signedIn.getWidth() > 0 && signedIn.getHeight() > 0);
        assertTrue(((android.widget.GridView) signedIn).getAdapter().getCount() > 0);
        // The grid for the signed-out state must be hidden at the same time.
        assertTrue(!home.findViewById(R.id.fragment_account_unbind_gvShortcutEntries).isShown());
        assertTrue(home.findViewById(R.id.user_info_layout).getHeight() > 0);
    }

    @Test
    public void passwordChangeChecksTheOldPasswordAndSendsTheNewOne() {
        logIn();
        // stepKey 1 starts the change from the old password.
        Intent byOldPassword = new Intent().putExtra("stepKey", 1);
        PasswordChangeActivity step1 = open(PasswordChangeActivity.class, byOldPassword);
        ((EditText) step1.findViewById(R.id.phone_input)).setText("secret1");
        step1.findViewById(R.id.save_button).performClick();
        // The second step is the activity that step one started once the old password was
        // accepted.
        PasswordChangeActivity step2 = open(PasswordChangeActivity.class, nextScreen(step1));
        ((EditText) step2.findViewById(R.id.address_input)).setText("secret9");
        ((EditText) step2.findViewById(R.id.name_input)).setText("secret9");
        step2.findViewById(R.id.reset_button).performClick();
        assertEquals(HomePageActivity.class.getName(), nextScreen(step2).getComponent().getClassName());
        // The server stores the md5 of the new password.
        assertEquals(ViewUtils.md5("secret9"), cloud.getPassword(ACCOUNT));
    }

    @Test
    public void leavingTheCodeStepWhileItsCountdownRunsDoesNotCrash() {
        logIn();
        // stepKey 0 starts the change by verification code. The controller is kept so the screen
        // can be taken through its lifecycle below.
        Intent byCode = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PasswordChangeActivity.class).putExtra("stepKey", 0);
        org.robolectric.android.controller.ActivityController<PasswordChangeActivity> screen = Robolectric.buildActivity(PasswordChangeActivity.class, byCode).setup();
        TextView send = screen.get().findViewById(R.id.title_text_19);
        // title_text_19 is the send-code control. It turns disabled while its countdown runs.
        send.performClick();
        // the code is sent and the 60 s countdown runs
        await(() -> !send.isEnabled());
        // Ends the screen while the countdown is still disabling the control.
        screen.pause().stop().destroy();
        // its next ticks would fall after the screen is gone; an error there would end the app
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // Errors that RxJava passes to its global handler are collected here instead of being
        // rethrown.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // Lets two and a half seconds of wall-clock time pass, so ticks scheduled after the
            // screen was destroyed can fire.
            long end = System.currentTimeMillis() + 2500;
            await(() -> System.currentTimeMillis() > end);
        } finally {
            // Resets the global handler in finally, so it does not leak into other tests even if
            // the wait fails.
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        // The message lists any collected errors.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void nickNameEditedInThePersonalCentreIsSavedAndShown() {
        logIn();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        centre.findViewById(R.id.layout_nick_name).performClick();
        EditText nick = centre.findViewById(R.id.inputField);
        // a nickname shorter than four characters is refused in the form
        nick.setText("Ann");
        centre.findViewById(R.id.secondButton).performClick();
        // The refusal shows in subtitleText, not as a toast.
        assertEquals(centre.getString(R.string.nick_name_data_validation),
                ((TextView) centre.findViewById(R.id.subtitleText)).getText().toString());
        // Five characters pass the check and are sent.
        nick.setText("Annie");
        centre.findViewById(R.id.secondButton).performClick();
        // The server's profile must hold the new nickname before the screen is checked.
        await(() -> "Annie".equals(cloud.getProfile(ACCOUNT).get("nick").getAsString()));
        TextView shown = centre.findViewById(R.id.tv_nick_name);
        await(() -> "Annie".equals(shown.getText().toString()));
    }

    @Test
    public void croppedAvatarIsUploadedAndKept() throws Exception {
        logIn();
        // A 200 by 200 JPEG written to a temp file serves as the picked picture.
        java.io.File picked = java.io.File.createTempFile("avatar", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the personal centre opens the editor with the picked picture's path
        UserIconActivity editor = open(UserIconActivity.class, new Intent().putExtra("userIconPath", picked.getPath()));
        // Idling the main looper lets the editor finish loading the picture before confirm is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.tv_confirm_modify).performClick();
        // The editor finishes after the upload completes.
        await(editor::isFinishing);
        String icon = cloud.getProfile(ACCOUNT).get("icon").getAsString();
        assertTrue(icon.endsWith(".jpg"));
        // The icon name stored in the local database matches the one on the server, and the
        // callback passed is empty.
        assertEquals(icon, app.db.LocalDbManager.getInstance().getAccountInfo(info -> { }).getIcon());
    }

    @Test
    public void boundFacebookIsUnboundAndWeChatCannotBeBoundWithoutItsApp() {
        // Server options are set before the login, so the account screen sees them when it loads.
        cloud.offerThirdLogins(true, false, true);
        // Index 0 is the binding that the text_facebook row displays, shown here by the name
        // given.
        cloud.bindThird(ACCOUNT, 0, "Ann Facebook");
        logIn();
        AccountManageActivity manage = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        TextView facebook = manage.findViewById(R.id.text_facebook);
        await(() -> "Ann Facebook".equals(facebook.getText().toString()));
        manage.findViewById(R.id.cl_facebook).performClick();
        // Idling lets the unbind confirmation appear. Its OK button is then looked up through the
        // activity's decor view.
        shadowOf(Looper.getMainLooper()).idle();
        manage.getWindow().getDecorView().findViewById(R.id.bt_ok).performClick();
        await(() -> manage.getString(R.string.mine_not_bind).equals(facebook.getText().toString()));
        // After unbinding, the server has no binding at index 0.
        assertNull(cloud.getThirdBinding(ACCOUNT, 0));

        // This row's app is absent under Robolectric, so binding stops at a toast.
        manage.findViewById(R.id.cl_wx).performClick();
        await(() -> toasted(R.string.mine_wechat_not_install));
    }

    @Test
    public void accountIsRemovedWithTheSmsCode() {
        logIn();
        // the removal notice's last step sends the code (op "4") and opens the code screen with the reason
        boolean[] sent = {false};
        // Sends the code request directly and sets a flag on success. A failure leaves the flag
        // false, so the wait does not pass.
        RequestManager.getInstance().getVerCode(ACCOUNT, "4", new ApiObserver<BaseResponse>() {
            @Override public void onSuccess(BaseResponse response) { sent[0] = true; }
            @Override public void onFailure(int code) { }
        });
        await(() -> sent[0]);
        RemoveVercodeActivity codeScreen = open(RemoveVercodeActivity.class, new Intent().putExtra("reason", "no longer used"));
        ((EditText) codeScreen.findViewById(R.id.edit_code)).setText(cloud.getSmsCode(ACCOUNT));
        assertEquals(AccountRemovedOkActivity.class.getName(), nextScreen(codeScreen).getComponent().getClassName());
        // A null password means the server no longer has the account.
        assertNull(cloud.getPassword(ACCOUNT));
        assertTrue(!PrefsStore.isLoggedIn());
    }

    /** The home screen on its account tab, after the login. */
    private org.robolectric.android.controller.ActivityController<HomePageActivity> accountTab() {
        // Signs in first, so the account tab shows its signed-in grid.
        logIn();
        // The controller is returned rather than the activity, so the member test can pause and
        // resume the screen.
        org.robolectric.android.controller.ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("homePagePosition", 3)).setup();
        // Idling lets the tab's fragment attach and load before a menu entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Taps an entry of the account tab's menu (signed in). */
    private static void tapMenu(HomePageActivity home, int position) {
        android.widget.GridView menu = home.findViewById(R.id.fragment_account_bind_gvShortcutEntries);
        // The view for the position comes from the grid's adapter, and the position also serves as
        // the item id.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    @Test
    public void appVersionShowsTheInstalledVersionAndTheNewerOneOffered() {
        // Registers two releases. The one with an empty download link is the version the app
        // reports as installed.
        cloud.addAppRelease("1.8.50", "", "First release", "2026-06-01");
        cloud.addAppRelease("1.9.0", cloud.baseUrl() + "ims-1.9.0.apk", "Faster project list", "2026-12-01");
        HomePageActivity home = accountTab().get();
        // Entry 3 of the signed-in menu opens the version page.
        tapMenu(home, 3);
        APPVersionActivity version = open(APPVersionActivity.class, nextScreen(home));
        assertEquals(version.getString(R.string.about_version, "1.8.50"), ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
        TextView offered = version.findViewById(R.id.tv_new_version);
        TextView log = version.findViewById(R.id.tv_version_log);
        // The newer version and its log arrive from the server, so both are awaited together.
        await(() -> version.getString(R.string.app_version_new, "1.9.0").equals(offered.getText().toString())
                && log.getText().toString().contains("Faster project list"));
        offered.performClick();
        // Tapping the offered version starts an intent whose data is the release's download link.
        assertEquals(cloud.baseUrl() + "ims-1.9.0.apk", shadowOf(version).getNextStartedActivity().getDataString());
    }

    @Test
    public void feedbackFromTheAccountTabReachesTheService() {
        HomePageActivity home = accountTab().get();
        // Entry 4 of the signed-in menu opens the feedback form.
        tapMenu(home, 4);
        FeedbackActivity feedback = open(FeedbackActivity.class, nextScreen(home));
        // Submitting with empty content gives the empty-feedback toast and sends nothing.
        feedback.findViewById(R.id.bu_submit).performClick();
        await(() -> toasted(R.string.feedback_empty));
        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("The project list is slow");
        // Resets CloudSignIn's tap state before the same submit button is tapped a second time.
        CloudSignIn.freshTaps();
        feedback.findViewById(R.id.bu_submit).performClick();
        await(() -> toasted(R.string.feedback_sent));
        // A successful send finishes the form.
        assertTrue(feedback.isFinishing());
        assertEquals("The project list is slow", cloud.getFeedback().get(0).get("content").getAsString());
        // The contact recorded with the feedback is the signed-in account.
        assertEquals(ACCOUNT, cloud.getFeedback().get(0).get("contact_way").getAsString());
    }

    /** The account tab's member entry: the invite page for a normal user, the member centre once the account is graded. */
    @Test
    public void memberEntryOpensTheInvitePageForANormalUserAndTheMemberCentreForAContractor() {
        org.robolectric.android.controller.ActivityController<HomePageActivity> home = accountTab();
        View member = home.get().findViewById(R.id.vip_layout);
        TextView entry = home.get().findViewById(R.id.fragment_account_vip_tvMemberCenter);
        // Before any grade is set, the entry shows the upgrade label.
        await(() -> home.get().getString(R.string.mine_to_upgrade).equals(entry.getText().toString()));
        member.performClick();
        // A normal user's tap leads to NormalUserActivity.
        CloudSignIn.follow(home.get(), NormalUserActivity.class);

        // Grades the account on the server while the home screen stays open.
        cloud.setGrade(ACCOUNT, "golden", 1200, 0, "2027-12-31");
        // Pausing and resuming makes the tab load the grade again, and the entry label changes.
        home.pause().resume();
        await(() -> home.get().getString(R.string.set_dialog_project_nav_view).equals(entry.getText().toString()));
        // Resets tap state before the same member view is tapped again.
        CloudSignIn.freshTaps();
        member.performClick();
        MemberCenterActivity centre = CloudSignIn.follow(home.get(), MemberCenterActivity.class);
        TextView points = centre.findViewById(R.id.text_vip_score);
        // The member centre shows the points set on the server.
        await(() -> "1200".equals(points.getText().toString()));
    }
}
