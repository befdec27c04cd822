package com.renrorex.ims.activity.account;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.login.LoginActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.db.PrefsStore;
import app.util.ViewUtils;
import server.CloudStandIn;

/** P04 account and login: the app's own account screens against the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {
    private static final String ACCOUNT = "owner@example.com";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudSignIn.start();
        cloud.addAccount(ACCOUNT, ViewUtils.md5("secret1"));
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    private LoginActivity typeLogin(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_input)).setText(account);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.agree_check_box).performClick();
        login.findViewById(R.id.remember_check_box).performClick();
        login.findViewById(R.id.submit_button).performClick();
        return login;
    }

    @Test
    public void passwordLoginOpensTheHomePage() {
        LoginActivity login = typeLogin(ACCOUNT, "secret1");
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PrefsStore.isLoggedIn());
        assertEquals(ACCOUNT, PrefsStore.getLastLoginAccount());
    }
}
