package com.renrorex.ims;

import static org.junit.Assert.assertEquals;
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

/**
 * One cloud stand-in for the test classes that share a Robolectric sandbox: the app reads its
 * cloud address (the ims.cloud setting) once, so they all talk to the first one started.
 */
public final class CloudSignIn {
    private static CloudStandIn cloud;

    private CloudSignIn() {
    }

    public static synchronized CloudStandIn cloud() throws IOException {
        if (cloud == null) {
            cloud = new CloudStandIn();
            String url = cloud.start();
            System.setProperty("ims.cloud", url.substring(0, url.length() - 1));
        }
        assertEquals(System.getProperty("ims.cloud") + "/", AppConfig.BASE_URL);
        return cloud;
    }

    /** Signs the account in at the stand-in and keeps its token where the app keeps it. */
    public static CloudStandIn signIn(String account) throws IOException {
        CloudStandIn c = cloud();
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
        return c;
    }

    /** Runs the main looper until the condition holds (answers arrive on the main thread). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
