package com.renrorex.ims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.CloudStandIn;

/**
 * Starts the cloud stand-in where the app looks for it and signs accounts in, and the screen steps the
 * screen tests share: open a screen, follow it to the next one, tap, wait, look for a text.
 */
public final class CloudSignIn {

    private CloudSignIn() {
    }

    /** A fresh cloud on the app's cloud port (the ims.cloud setting); the caller stops it. */
    public static CloudStandIn start() throws IOException {
        CloudStandIn cloud = new CloudStandIn() {
            /**
             * Stops, then runs the main looper for a moment: an answer or error the app took as the cloud
             * stopped lands in the test that asked for it, not in the next test's start-up (which has no
             * application yet). What fails there, in a screen the test has left, ends with the test, as
             * the work Robolectric drops at its end does.
             */
            @Override
            public void stop() {
                super.stop();
                for (int i = 0; i < 10; i++) {
                    try {
                        Thread.sleep(20);
                        shadowOf(Looper.getMainLooper()).idle();
                    } catch (InterruptedException | RuntimeException e) {
                        return;
                    }
                }
            }
        };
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

    /**
     * Runs the main looper until the condition holds (answers arrive on the main thread). The looper's
     * clock moves as the wall clock does (10 to 100 ms a turn), so the app's delayed work falls due at a
     * device's pace however busy the machine is.
     */
    public static void await(BooleanSupplier done) {
        long start = System.currentTimeMillis();
        long last = start;
        while (!done.getAsBoolean()) {
            long now = System.currentTimeMillis();
            assertTrue("timed out", now - start < 120_000);
            // advancing the clock also runs the frames that measure and lay out the screen
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(10, Math.min(100, now - last))));
            last = now;
            try {
                Thread.sleep(10);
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

    /**
     * The app's lifecycle watcher is a singleton of one test's application; the next test's application
     * needs its own, or its screens going to the background reach no service.
     */
    public static void freshLifecycle() {
        try {
            java.lang.reflect.Field watcher = app.lifecycle.ActivityLifeCycle.class.getDeclaredField("instance");
            watcher.setAccessible(true);
            watcher.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A PNG picture of the QR code of the text, as a user picks it from the gallery. */
    public static android.net.Uri qrPicture(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(240, 240, android.graphics.Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE);
            }
        }
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** The screen started with the intent, created, shown and with its first answers run. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen that the given one started last, which must be of the given class, opened. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** A tap; ButterKnife's click listeners take one tap per turn of the main loop. */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a text view under root shows exactly this text. */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
