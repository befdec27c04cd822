/*
 * Hosts a multi-step plan editor that runs as a web page, and mirrors the page's current step in
 * the native title bar and menu button. The step number arrives in three ways: the page calls
 * getCall through the JavaScript bridge, a menu tap asks the page with next(), or back asks it
 * with pop(). Each path stores the value in step and then calls refreshStep, which maps the step
 * to a title and menu text or finishes the activity at step 10.
 */
package com.renrorex.ims.activity.account.plan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import log.Logger;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

public class PlanEditWebViewActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Holds the step the page last reported. It starts at 5 so that the first refreshStep shows
     * the first creation title before the page has said anything.
     */
    private int step = 5;

    private void goNext() {
        // The callback receives the script result as a JSON string, so a null or undefined return
        // arrives as "null" or empty, and both fall back to step 5. For example, a result of "6"
        // sets step 6 and shows the group title with the next button.
        mWebView.evaluateJavascript("next()", s -> {
            Logger.log(s);
            if (TextUtils.isEmpty(s) || "null".equals(s)) {
                step = 5;
            } else {
                step = Integer.parseInt(s);
            }
            refreshStep();
        });
    }

    private void setTitleRes(int titleRes) {
        textTitle.setText(titleRes);
    }

    private void setMenuRes(int menuRes) {
        // A value of -1 hides the menu button; step 4 uses it.
        if (menuRes == -1) {
            tvMenu.setVisibility(View.GONE);
        } else {
            tvMenu.setVisibility(View.VISIBLE);
            tvMenu.setText(menuRes);
        }
    }


    /**
     * Registered under the name "android", so page script calls android.getCall(n) to push its
     * step.
     */
    private class JsInterface {
        @JavascriptInterface
        public void getCall(int result) {
            // Bridge calls arrive off the UI thread, which is why refreshStep changes views only
            // through postTitleAndMenu.
            step = result;
            Logger.log("scenesInfo" + step);
            refreshStep();
        }
    }

    private void refreshStep() {
        // Script or bridge results can still arrive after finish(), so no views are touched then.
        if (isFinishing()) {
            return;
        }
        Logger.logValue(step);
        // Steps other than 4, 5, 6, 7 and 10 leave the title and menu as they are.
        if (step == 4) {
            postTitleAndMenu(R.string.plan_maintain, -1);
        } else if (step == 5) {
            postTitleAndMenu(R.string.create_plan_2, R.string.create_plan_next);
        } else if (step == 6) {
            postTitleAndMenu(R.string.subTitle_group_1, R.string.create_plan_next);
        } else if (step == 7) {
            postTitleAndMenu(R.string.device, R.string.create_plan_next);
        } else if (step == 10) {
            finish();
        }
    }

    private void postTitleAndMenu(int titleRes, int menuRes) {
        // Posting to each view runs the change on the UI thread, whichever thread called
        // refreshStep.
        textTitle.post(() -> setTitleRes(titleRes));
        tvMenu.post(() -> setMenuRes(menuRes));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_plan_edit_webview;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        tvMenu.setEnabled(true);
        refreshStep();
        String webViewUrl = getIntent().getStringExtra("webViewUrl");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持缩放
        settings.setSupportZoom(true);
        //自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //打开Dom Storage缓存:
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // The bridge is added before loadUrl so the page can reach it from its first scripts.
        mWebView.addJavascriptInterface(new PlanEditWebViewActivity.JsInterface(), "android");
        mWebView.setWebChromeClient(new WebChromeClient());

        mWebView.loadUrl(webViewUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    @OnClick({R.id.backView, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backView:
                goBack();
                break;
            case R.id.tv_menu:
                goNext();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through goBack, so the page's own steps are unwound
        // before the activity closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // Steps 4 and 5 count as the editor's first screen, so back leaves without asking the
        // page.
        if (step == 5 || step == 4) {
            onBackPressed();
        } else {
            // Otherwise pop() asks the page to step back. An empty or "null" result closes the
            // activity, while "6" sent from step 7 returns the header to the group title.
            mWebView.evaluateJavascript("pop()", s -> {
                Logger.log(s);
                if (TextUtils.isEmpty(s) || "null".equals(s)) {
                    PlanEditWebViewActivity.this.onBackPressed();
                } else {
                    step = Integer.parseInt(s);
                    refreshStep();
                }

            });
        }
    }
}
