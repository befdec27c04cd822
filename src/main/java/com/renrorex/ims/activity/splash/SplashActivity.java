/*
 * Runs the startup screen. It checks the app signature, registers with the floating-window service
 * and, if none is stored, saves a default cloud certificate. Then it either starts the startup
 * work at once, when consent is stored, or first asks the user to accept the privacy policy.
 * loadStartupData records whether the screen counts as a tablet and asks SplashPresenter to
 * auto-login, load the support list and report the version. The move to HomePageActivity happens
 * through the skip button, through jumpRunnable once postJumpDelayed schedules it, or on returning
 * from an opened ad link. The skip path removes pending countdown and jump callbacks before
 * leaving.
 */
package com.renrorex.ims.activity.splash;

import app.util.SignatureChecker;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.CommonWebViewActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.utils.DeviceUuidFactory;

import io.realm.Realm;

import contract.SplashView;

import app.db.PrefsStore;

import app.lifecycle.ServiceLocator;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.bgLayout)
    View bgLayout;
    @BindView(R.id.lottieView)
    LottieAnimationView lottieView;
    @BindView(R.id.imageAdvert)
    ImageView imageAdvert;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    private String bgColor = "#000000";
    /**
     * Target of the ad button; while it is empty the ad button does nothing.
     */
    private String adUrl;
    private final int jumpDelayMs = 1000;
    /**
     * Seconds left before skip is pressed. Each run of countdownRunnable decrements it and reposts
     * after 1000 ms, so from 3 the press comes on the fourth run.
     */
    private int countdown = 3;
    private final Handler countdownHandler = new Handler();
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.btnAdGo)
    Button btnAdGo;
    //是否点击广告过
    private boolean adOpened;
    /**
     * A no-argument Handler binds to the looper of the thread that creates it, here the main
     * thread during construction, so jumpRunnable runs on the UI thread.
     */
    private final Handler jumpHandler = new Handler();

    private Realm realm;

    private void loadStartupData() {
        new DeviceUuidFactory(this); // prime the device UUID
        // Stored on the application object for other screens to read.
        mApp.isTablet = isTabletScreen();

        // The presenter reports back through the SplashView methods, including postJumpDelayed.
        presenter.autoLogin();
        presenter.loadSupportList();
        presenter.reportVersion();
    }

    private boolean isTabletScreen() {
        // A size value of 3 is SCREENLAYOUT_SIZE_LARGE, so large and xlarge layouts both pass.
        boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3);

        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Width and height in inches are pixels divided by dpi, and the diagonal follows from
        // Pythagoras. Example: 1200 by 1920 px at 240 dpi gives 5 and 8 inches, a diagonal of
        // about 9.43, so the screen counts as a tablet.
        double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
        double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y);

        // Either test alone is enough.
        return xlarge || screenInches >= 8.0;
    }

    /**
     * The dialog cannot be cancelled, so the user must press confirm or cancel.
     */
    private void showPrivacyDialog() {
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.layout_privacydialog, null);
        TextView tvSpan = (TextView) dialogLayout.findViewById(R.id.text_privacy);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String span1 = this.getString(R.string.agree_user_privacy_text);
        ssb.append(span1);
        String span2 = this.getString(R.string.user_privacy_text);
        // If the full sentence does not contain the link text, start is -1 and the text view keeps
        // its layout text with no link.
        int start = span1.indexOf(span2);
        int end = start + span2.length();
        if (start > -1) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("webViewUrl", "http://api.cloud.example/userPrivacyPolicy.html");
                    bundle.putString("webViewTitle", SplashActivity.this.getString(R.string.nua_privacy_title));
                    SplashActivity.this.toNextActivity(CommonWebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(SplashActivity.this.getResources().getColor(R.color.textcolor_accent));
                    ds.setUnderlineText(false);
                }
            };

            ssb.setSpan(clickableSpan, start, end, 0);
            // LinkMovementMethod is what lets the ClickableSpan receive taps.
            tvSpan.setMovementMethod(LinkMovementMethod.getInstance());
            tvSpan.setText(ssb, TextView.BufferType.SPANNABLE);
            // A transparent highlight hides the pressed background on the link.
            tvSpan.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        // The dialog is centered with 30 dp margins on the left and right.
        PopupDialog.newDialog(mContext).setContentHolder(new DialogCustomView(dialogLayout))
                .setMargin(ViewUtils.dpToPx(mContext, 30), 0, ViewUtils.dpToPx(mContext, 30), 0)
                .setContentBackgroundResource(R.drawable.bg_popup_dialog)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onClick(PopupDialog popupDialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_confirm:
                                popupDialog.dismiss();
                                // Consent is stored only on confirm, so the next launch skips the
                                // dialog.
                                loadStartupData();
                                PrefsStore.setAgreePrivacy(true);
                                break;
                            case R.id.btn_cancel:
                                popupDialog.dismiss();
                                // Cancel finishes the splash without starting any startup work.
                                finish();//彻底退出app
                                break;
                        }
                    }
                }).create().show();

    }

    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown == 0) {
                // Stops the automatic skip press once the activity is already finishing.
                if (!SplashActivity.this.isFinishing()) {
                    btnSkip.performClick();
                }
            } else {
                countdown--;
                countdownHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void setColor() {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The signature is checked before anything else in initialization.
        SignatureChecker.verifySignature(this);

        ivIcon.setImageResource(2131624207);

        // The service is looked up by class name; if none is registered, null is returned and the
        // activity is not added.
        FloatingWindowService ws = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
        if (ws != null) {
            ws.addActivity(this);
        }

        // When the launch brought an existing task to the front, the splash finishes at once and
        // skips the rest of initialization, including the consent check.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // PEM certificate text, used as the default stored cloud certificate.
        String certString = "-----BEGIN CERTIFICATE-----\n" +
                "MIIFazCCA1OgAwIBAgIRAIIQz7DSQONZRGPgu2OCiwAwDQYJKoZIhvcNAQELBQAw\n" +
                "TzELMAkGA1UEBhMCVVMxKTAnBgNVBAoTIEludGVybmV0IFNlY3VyaXR5IFJlc2Vh\n" +
                "cmNoIEdyb3VwMRUwEwYDVQQDEwxJU1JHIFJvb3QgWDEwHhcNMTUwNjA0MTEwNDM4\n" +
                "WhcNMzUwNjA0MTEwNDM4WjBPMQswCQYDVQQGEwJVUzEpMCcGA1UEChMgSW50ZXJu\n" +
                "ZXQgU2VjdXJpdHkgUmVzZWFyY2ggR3JvdXAxFTATBgNVBAMTDElTUkcgUm9vdCBY\n" +
                "MTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAK3oJHP0FDfzm54rVygc\n" +
                "h77ct984kIxuPOZXoHj3dcKi/vVqbvYATyjb3miGbESTtrFj/RQSa78f0uoxmyF+\n" +
                "0TM8ukj13Xnfs7j/EvEhmkvBioZxaUpmZmyPfjxwv60pIgbz5MDmgK7iS4+3mX6U\n" +
                "A5/TR5d8mUgjU+g4rk8Kb4Mu0UlXjIB0ttov0DiNewNwIRt18jA8+o+u3dpjq+sW\n" +
                "T8KOEUt+zwvo/7V3LvSye0rgTBIlDHCNAymg4VMk7BPZ7hm/ELNKjD+Jo2FR3qyH\n" +
                "B5T0Y3HsLuJvW5iB4YlcNHlsdu87kGJ55tukmi8mxdAQ4Q7e2RCOFvu396j3x+UC\n" +
                "B5iPNgiV5+I3lg02dZ77DnKxHZu8A/lJBdiB3QW0KtZB6awBdpUKD9jf1b0SHzUv\n" +
                "KBds0pjBqAlkd25HN7rOrFleaJ1/ctaJxQZBKT5ZPt0m9STJEadao0xAH0ahmbWn\n" +
                "OlFuhjuefXKnEgV4We0+UXgVCwOPjdAvBbI+e0ocS3MFEvzG6uBQE3xDk3SzynTn\n" +
                "jh8BCNAw1FtxNrQHusEwMFxIt4I7mKZ9YIqioymCzLq9gwQbooMDQaHWBfEbwrbw\n" +
                "qHyGO0aoSCqI3Haadr8faqU9GY/rOPNk3sgrDQoo//fb4hVC1CLQJ13hef4Y53CI\n" +
                "rU7m2Ys6xt0nUW7/vGT1M0NPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNV\n" +
                "HRMBAf8EBTADAQH/MB0GA1UdDgQWBBR5tFnme7bl5AFzgAiIyBpY9umbbjANBgkq\n" +
                "hkiG9w0BAQsFAAOCAgEAVR9YqbyyqFDQDLHYGmkgJykIrGF1XIpu+ILlaS/V9lZL\n" +
                "ubhzEFnTIZd+50xx+7LSYK05qAvqFyFWhfFQDlnrzuBZ6brJFe+GnY+EgPbk6ZGQ\n" +
                "3BebYhtF8GaV0nxvwuo77x/Py9auJ/GpsMiu/X1+mvoiBOv/2X/qkSsisRcOj/KK\n" +
                "NFtY2PwByVS5uCbMiogziUwthDyC3+6WVwW6LLv3xLfHTjuCvjHIInNzktHCgKQ5\n" +
                "ORAzI4JMPJ+GslWYHb4phowim57iaztXOoJwTdwJx4nLCgdNbOhdjsnvzqvHu7Ur\n" +
                "TkXWStAmzOVyyghqpZXjFaH3pO3JLF+l+/+sKAIuvtd7u+Nxe5AW0wdeRlN8NwdC\n" +
                "jNPElpzVmbUq4JUagEiuTDkHzsxHpFKVK7q4+63SM1N95R1NbdWhscdCb+ZAJzVc\n" +
                "oyi3B43njTOQ5yOf+1CceWxG1bQVs5ZufpsMljq4Ui0/1lvh+wjChP4kqKOJ2qxq\n" +
                "4RgqsahDYVvTH9w7jXbyLeiNdd8XM2w9U/t7y0Ff/9yi0GE44Za4rF2LN9d11TPA\n" +
                "mRGunUHBcnWEvgJBQl9nJEiU0Zsnvgc/ubhPgXRR4Xq37Z0j4r7g1SgEEzwxA57d\n" +
                "emyPxgcYxn/eR44/KJ4EBs+lVDR3veyJm+kXQ99b21/+jh5Xos1AnX5iItreGCc=\n" +
                "-----END CERTIFICATE-----\n";
        String cert = PrefsStore.getCloudCert();
        // Written only when nothing is stored yet (null or empty), so an existing value is kept.
        if (cert == null || cert.isEmpty()) {
            PrefsStore.setCloudCert(certString);
        }

        // 确认用户已同意隐私政策
        if (PrefsStore.isAgreePrivacy()) {
            loadStartupData();
        } else {
            showPrivacyDialog();
        }

        // These run on every launch, on either branch of the consent check.
        PrefsStore.initMobileMacs();
        PrefsStore.initWifiMacs();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @OnClick({R.id.btnSkip, R.id.btnAdGo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSkip://跳过
                // Removing both pending callbacks keeps a later timer from starting the home page
                // a second time.
                countdownHandler.removeCallbacks(countdownRunnable);
                jumpHandler.removeCallbacks(jumpRunnable);
                // While an ad link is open, skip only cancels the timers; onResume presses it
                // again after clearing adOpened.
                if (!adOpened) {//当没跳转广告时直接进主页
                    toNextActivity(HomePageActivity.class);
                    finish();
                }
                break;
            case R.id.btnAdGo://转到广告页
                // Only acts while the skip button is visible and a URL is set.
                if (!TextUtils.isEmpty(adUrl) && btnSkip.getVisibility() == View.VISIBLE) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(adUrl.trim()));
                        startActivity(intent);
                        adOpened = true;
                    } catch (Exception e) {
                        //捕获异常 直接进入主页
                        countdownHandler.removeCallbacks(countdownRunnable);
                        jumpHandler.removeCallbacks(jumpRunnable);
                        // If no app can open the link, the catch goes to the home page as skip
                        // would.
                        toNextActivity(HomePageActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending jump so it cannot start the home page after destruction.
        jumpHandler.removeCallbacks(jumpRunnable);
        if(realm!=null){
            realm.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On return from the opened ad link, the flag is cleared first so that the skip press
        // below goes to the home page.
        if (adOpened) {//当跳转广告页再回来时
            adOpened = false;

            if (!SplashActivity.this.isFinishing()) {
                btnSkip.performClick();
            }
        }    }

    @Override
    public void postJumpDelayed(long jumpDelay) {//跳转延迟
        // Runs jumpRunnable on the main thread after jumpDelay milliseconds; skip and onDestroy
        // remove it.
        jumpHandler.postDelayed(jumpRunnable, jumpDelay);
    }

    private final Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            // The home page is started and the splash finished, the same end as the skip path.
            toNextActivity(HomePageActivity.class);
            finish();
        }
    };

}
