package com.renrorex.ims;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.renrorex.ims.cons.RenrorexApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.lifecycle.ApplicationHolder;

/** Program start: the application the manifest names, the launcher, the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationIsTheMainOneAndTracksTheTopActivity() {
        RenrorexApplication app = (RenrorexApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ApplicationHolder.Companion.getMainApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), app.getTopActivity());
        controller.pause().stop().destroy();
        assertNotSame(controller.get(), RenrorexApplication.getActivity());
    }
}
