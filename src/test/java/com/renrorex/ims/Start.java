package com.renrorex.ims;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.Permission;
import java.util.List;

/**
 * The start command: starts the launcher activity named in the manifest (or the one given with
 * -Dactivity=&lt;class&gt;) the way the system does, prints the visible texts of its view tree and saves
 * a screenshot to target/screen.png. Run: mvn -q test-compile exec:exec@start -Dactivity=
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // A direct call to start() would run without the sandbox; going through JUnitCore applies
        // the runner and the GraphicsMode annotation that screenshot drawing needs.
        Result result = new JUnitCore().run(Request.method(Start.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The process exit code is 0 when the run passed and 1 when it failed, so scripts can
        // check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    static final class ExitRequested extends SecurityException {
        /**
         * The code the app passed to System.exit; StartTest asserts on it.
         */
        final int status;

        ExitRequested(int status) {
            // The message reads like the call itself, for example "System.exit(0)", which start
            // prints as is.
            super("System.exit(" + status + ")");
            this.status = status;
        }
    }

    /** Runs the action with System.exit turned into ExitRequested; returns it, or null. */
    @SuppressWarnings("removal")
    static ExitRequested trapExit(Runnable action) {
        // Saved so the finally block can put it back, whatever the action does.
        SecurityManager previous = System.getSecurityManager();
        // The manager vetoes only exit; both checkPermission overrides allow everything, so
        // installing it does not block other work the app does.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // Throwing from checkExit stops System.exit before the JVM halts, and the
                // unchecked exception unwinds through the app's code.
                throw new ExitRequested(status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }
        });
        try {
            action.run();
            return null;
        } catch (Throwable t) {
            // The framework or the app may wrap the exception, so the whole cause chain is
            // searched for it.
            for (Throwable c = t; c != null; c = c.getCause()) {
                if (c instanceof ExitRequested) {
                    return (ExitRequested) c;
                }
            }
            // Any other failure is rethrown unchanged; only unchecked throwables can reach here
            // from Runnable.run.
            throw t;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    static String launcherActivity() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager is filled from the manifest, so this finds the
        // MAIN/LAUNCHER activity of the app's own package; if several match, the first is taken.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest names no launcher activity");
        }
        return found.get(0).activityInfo.name;
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "").trim();
        // A value still starting with "${", a property reference that was never substituted,
        // counts as no activity given.
        if (name.isEmpty() || name.startsWith("${")) {
            name = launcherActivity();
        }
        // Fails with ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, new Intent(Intent.ACTION_MAIN));
        server.CloudStandIn cloud = new server.CloudStandIn();
        // Started before setup so the activity's first calls find it; what start returns is
        // printed.
        System.out.println("Cloud stand-in at " + cloud.start(server.CloudStandIn.appPort()));
        System.out.println("Starting " + name);
        // If the app exits during setup, the idle is skipped, but the controller still holds the
        // activity for inspection.
        ExitRequested exit = trapExit(() -> {
            controller.setup();
            ShadowLooper.idleMainLooper();
        });
        Activity activity = controller.get();
        if (exit != null) {
            System.out.println("The app ended its process: " + exit.getMessage());
        }
        if (activity.isFinishing()) {
            System.out.println(activity.getClass().getSimpleName() + " is finishing");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("Toast: " + toast);
        }
        // The decor view covers the whole window, so the print and the screenshot include what the
        // content view does not.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen:");
        print(root, "  ");
        File png = screenshot(root, new File("target/screen.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
        cloud.stop();
    }

    private static void print(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        // Views with empty text print only their class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static File screenshot(View root, File file) throws Exception {
        DisplayMetrics metrics = root.getResources().getDisplayMetrics();
        // A root that was never laid out has zero size, so the display size is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : metrics.widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : metrics.heightPixels;
        // Measuring exactly and laying out gives the views a size; drawing a zero-sized tree would
        // leave a blank picture.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile makes sure there is a parent directory even for a bare file name.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
