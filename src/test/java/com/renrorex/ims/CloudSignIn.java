package com.renrorex.ims;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.config.AppConfig;
import app.db.PrefsStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.CloudStandIn;

/** Starts the cloud stand-in where the app looks for it and signs accounts in, as the tests of P06-P08 need. */
public final class CloudSignIn {

    private CloudSignIn() {
    }

    /** A fresh cloud on the app's cloud port (the ims.cloud setting); the caller stops it. */
    public static CloudStandIn start() throws IOException {
        CloudStandIn cloud = new CloudStandIn();
        cloud.start(CloudStandIn.appPort());
        return cloud;
    }

    /** Signs the account in at the stand-in and keeps its token where the app keeps it. */
    public static void signIn(CloudStandIn c, String account) throws IOException {
        c.addAccount(account, "pw-md5");
        JsonObject info = new JsonObject();
        info.addProperty("account", account);
        info.addProperty("passmd5", "pw-md5");
        JsonObject body = new JsonObject();
        body.add("logninfo", info);
        String answer = new OkHttpClient().newCall(new Request.Builder().url(AppConfig.BASE_URL + "app/Login")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build())
                .execute().body().string();
        PrefsStore.setAccount(account);
        PrefsStore.setAccessToken(JsonParser.parseString(answer).getAsJsonObject().get("access_token").getAsString());
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // advancing the clock also runs the frames that measure and lay out the screen
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * ButterKnife ignores a tap until the main looper has run the re-enabling message of the tap before;
     * a test that ends right after a tap leaves that message unrun, so each test starts with taps enabled.
     */
    public static void freshTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
