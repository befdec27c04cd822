/*
 * Shows a web page in a WebView, with an optional title bar and a back button. initActivity reads
 * the intent extras, sets up the WebView and loads the page. Back steps through the page history
 * before leaving the screen, and onDestroy destroys the WebView.
 */
package com.renrorex.ims.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.renrorex.ims.R;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;
import com.renrorex.ims.base.BaseView;

/**
 * Shows a web page: extras "webViewUrl" (the page) and "webViewTitle" (the title bar text); with
 * showTitleExtra false the page fills the screen without the title bar.
 */
public class CommonWebViewActivity extends BaseActivity<BasePresenter<BaseView>> {

    /**
     * A missing extra defaults to true, which shows the title bar.
     */
    public static final String showTitleExtra = "showTitle";

    private WebView webView;

    @Override
    public BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.start_activity_web_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        webView = findViewById(R.id.start_web_view);
        TextView title = findViewById(R.id.start_web_title);
        View titleBar = findViewById(R.id.start_web_title_bar);
        findViewById(R.id.start_web_back).setOnClickListener(v -> onBackPressed());

        // getExtras is null when the intent carries no extras. The empty Bundle makes every lookup
        // fall back to its default: title bar shown, empty title and no page loaded.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        titleBar.setVisibility(extras.getBoolean(showTitleExtra, true) ? View.VISIBLE : View.GONE);
        title.setText(extras.getString("webViewTitle", ""));

        WebSettings settings = webView.getSettings();
        // Scripts and DOM storage are enabled so that pages relying on JavaScript and localStorage
        // work.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient makes link clicks load inside this WebView instead of being handed
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        String url = extras.getString("webViewUrl");
        // A missing or empty URL leaves the WebView blank. The URL is trimmed so that surrounding
        // whitespace is not sent to loadUrl.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url.trim());
        }
    }

    /** Goes back within the page history first, and leaves the screen only at its start. */
    @Override
    public void onBackPressed() {
        // webView is null until initActivity has run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView releases its resources before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
