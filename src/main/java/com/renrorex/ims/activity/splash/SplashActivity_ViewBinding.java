/*
 * Binds the splash screen's views into fields of a SplashActivity and sends clicks on its skip and
 * ad buttons to the activity's onClick. The constructor finds each view by id under the given root
 * view and casts it where the field has a specific type. unbind later nulls those fields and
 * removes the two click listeners. unbind may run only once for each binding.
 */
package com.renrorex.ims.activity.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.R;

public class SplashActivity_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind can remove the listener from the skip button after the activity's button
     * field has been cleared.
     */
    private View btnSkipView;

    private View btnAdGoView;

    /**
     * Set from construction until unbind; a null value marks the binding as already cleared.
     */
    private SplashActivity target;

    /**
     * Passes a skip-button click on to the activity; the debouncing base class filters out rapid
     * repeat clicks before doClick runs.
     */
    private class SkipClickListener extends DebouncingOnClickListener {

        private final SplashActivity activity;

        public SkipClickListener(SplashActivity splashActivity) {
            this.activity = splashActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Same forwarding as SkipClickListener, for the ad button, so both buttons call the same
     * onClick with the clicked view.
     */
    private class AdGoClickListener extends DebouncingOnClickListener {

        private final SplashActivity activity;

        public AdGoClickListener(SplashActivity splashActivity) {
            this.activity = splashActivity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClick(view);
        }
    }

    /**
     * Each lookup throws an exception naming the field if the id is not in the layout. Each button
     * is found once as a plain view, so the same object fills the typed field and gets the
     * listener.
     */
    public SplashActivity_ViewBinding(SplashActivity splashActivity, View view) {
        this.target = splashActivity;
        splashActivity.bgLayout = Utils.findRequiredView(view, R.id.bg_layout, "field 'bgLayout'");
        splashActivity.lottieView = Utils.findRequiredViewAsType(view, R.id.lottie_view, "field 'lottieView'", LottieAnimationView.class);
        splashActivity.imageAdvert = Utils.findRequiredViewAsType(view, R.id.image_advert, "field 'imageAdvert'", ImageView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
        splashActivity.btnSkip = Utils.castView(findRequiredView, R.id.btn_skip, "field 'btnSkip'", Button.class);
        this.btnSkipView = findRequiredView;
        findRequiredView.setOnClickListener(new SkipClickListener(splashActivity));
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_ad_go, "field 'btnAdGo' and method 'onClick'");
        splashActivity.btnAdGo = Utils.castView(findRequiredView2, R.id.btn_ad_go, "field 'btnAdGo'", Button.class);
        this.btnAdGoView = findRequiredView2;
        findRequiredView2.setOnClickListener(new AdGoClickListener(splashActivity));
        splashActivity.ivIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity splashActivity = this.target;
        // A second unbind throws instead of passing silently, because the first call set target to
        // null.
        if (splashActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        splashActivity.bgLayout = null;
        splashActivity.lottieView = null;
        splashActivity.imageAdvert = null;
        splashActivity.btnSkip = null;
        splashActivity.btnAdGo = null;
        splashActivity.ivIcon = null;
        // Listeners are removed through the kept views, not the activity fields, because those
        // fields were set to null just above.
        this.btnSkipView.setOnClickListener(null);
        this.btnSkipView = null;
        this.btnAdGoView.setOnClickListener(null);
        this.btnAdGoView = null;
    }
}
