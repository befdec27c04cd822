/*
 * Runs a multi-step web walkthrough in a WebView and keeps a native header, a title and a menu
 * button, in step with the page's current step number. The page reports its step in two ways: it
 * calls getCall on the object registered as "android", or it returns a number from pop() and
 * next(), which the back and menu controls evaluate. Each path stores the number in stepIndex and
 * calls refreshHeader. refreshHeader maps the step to header text, except that step 8 opens
 * LoginActivity for a result, whose success sends the stored access token back into the page, and
 * step 10 hands off to PlanManagementActivity and closes this screen.
 */
package com.renrorex.ims.activity.tool;

import app.util.ViewUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.account.login.LoginActivity;
import com.renrorex.ims.activity.account.plan.PlanManagementActivity;
import com.renrorex.ims.base.BaseActivity;
import com.renrorex.ims.base.BasePresenter;

import app.db.PrefsStore;
import app.config.AppConfig;
import log.Logger;

public class SGActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView textTitle;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.scens_wv)
    WebView mWebView;

    /**
     * Last step number reported by the page. It is written from the JavaScript bridge and from
     * evaluateJavascript callbacks, and read by refreshHeader and popScene. It starts at 0, so the
     * first refreshHeader in initActivity draws the step-0 header before the page has loaded.
     */
    private int stepIndex = 0;

    private class SceneJsInterface {
        @JavascriptInterface
        public void getCall(int step) {
            stepIndex = step;
            Logger.log("scenesInfo" + stepIndex);
            refreshHeader();
        }
    }

    /**
     * At step 0 there is nothing to go back to inside the page, so the activity's own back
     * handling runs. Otherwise the page's pop() is evaluated, and its JSON-encoded result becomes
     * the new step. An empty or "null" result, for example when pop() returns nothing, also leaves
     * the activity.
     */
    private void popScene() {
        if (stepIndex == 0) {
            SGActivity.this.onBackPressed();
            return;
        }
        mWebView.evaluateJavascript("pop()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.log(value);
                if (TextUtils.isEmpty(value) || "null".equals(value)) {
                    SGActivity.this.onBackPressed();
                    return;
                }
                // pop() must return a plain number. A result of 3 arrives as "3" and parses. A
                // JavaScript string result arrives in quotes, such as "\"3\"", and makes parseInt
                // throw.
                stepIndex = Integer.parseInt(value);
                refreshHeader();
            }
        });
    }

    /**
     * Unlike popScene, an empty or "null" result from next() leaves stepIndex and the header
     * unchanged, so the user stays on the current step.
     */
    private void nextScene() {
        mWebView.evaluateJavascript("next()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.log(value);
                if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                    stepIndex = Integer.parseInt(value);
                    refreshHeader();
                }
            }
        });
    }

    private void setTitleText(int text) {
        textTitle.setText(text);
    }

    /**
     * -1 is the sentinel for "no menu" and hides the button. Any other value is passed to setText
     * as a string resource id.
     */
    private void setMenuText(int text) {
        if (text == -1) {
            tvMenu.setVisibility(View.GONE);
        } else {
            tvMenu.setVisibility(View.VISIBLE);
            tvMenu.setText(text);
        }
    }

    /**
     * The isFinishing guard stops late bridge callbacks from touching views or launching screens
     * after step 10 has already called finish(). Steps 0 to 3 show a Next button, and step 4 hides
     * the menu. Steps not listed here, such as 9, leave the header as it was.
     */
    private void refreshHeader() {
        if (isFinishing())
            return;
        switch (stepIndex) {
            case 0: {
                postHeader(R.string.sg_007, R.string.public_next);
                break;
            }
            case 1: {
                postHeader(R.string.sg_009, R.string.public_next);
                break;
            }
            case 2: {
                postHeader(R.string.sg_008, R.string.public_next);
                break;
            }
            case 3: {
                postHeader(R.string.sg_010, R.string.public_next);
                break;
            }
            case 4: {
                postHeader(R.string.sg_006, -1);
                break;
            }
            case 5: {
                postHeader(R.string.sg_005, 2131821129);
                break;
            }
            case 6: {
                postHeader(2131823768, 2131821129);
                break;
            }
            case 7: {
                postHeader(2131820725, 2131821129);
                break;
            }
            case 8: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("sgJump", true);
                // Request code 8 must match the case in onActivityResult that sends the token
                // after a successful login.
                toNextActivityForResult(LoginActivity.class, bundle, 8);
                break;
            }
            case 10: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("sgJump", true);
                toNextActivity(PlanManagementActivity.class, bundle);
                // Finishing right after the launch takes this screen off the back stack, so
                // backing out of plan management does not return to the walkthrough.
                finish();
                break;
            }
        }
    }

    /**
     * Posts each update to its view's message queue because refreshHeader can run on the
     * JavaScript bridge thread, and views may only be changed on the UI thread.
     */
    private void postHeader(final int tiTle, final int menu) {
        textTitle.post(() -> setTitleText(tiTle));
        tvMenu.post(() -> setMenuText(menu));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK sends the token. A cancelled login leaves the page at step 8 without one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8: {
                    Logger.log(PrefsStore.getAccessToken());
                    sendLoginToken();
                    break;
                }
            }
        }
    }

    /**
     * Builds the call loginToken('<token>') by string concatenation, so the token reaches the page
     * as a single-quoted JavaScript literal. The value returned by the page is only logged.
     */
    private void sendLoginToken() {
        String token = PrefsStore.getAccessToken();
        mWebView.evaluateJavascript("loginToken('" + token + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Logger.log(value);
            }
        });
    }

    /**
     * The on-screen back arrow steps backward through popScene, and the menu button steps forward
     * through nextScene.
     */
    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                popScene();
                break;
            }
            case R.id.tv_menu: {
                nextScene();
                break;
            }
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web;
    }

    @Override
    public void initActivity(Bundle arg0) {
        refreshHeader();
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript, use js method
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // support zoom
        webSettings.setSupportZoom(true);
        // load image
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        mWebView.addJavascriptInterface(new SceneJsInterface(), "android");
        mWebView.setWebChromeClient(new WebChromeClient());
        // The format receives the locale "en-US" first and the stored access token second.
        String url = String.format(AppConfig.SG_URL_FORMAT, "en-US", PrefsStore.getAccessToken());
        // When the marker is present, the cache is cleared and a time parameter is appended so
        // that no cached copy is served. The separator depends on whether a query already exists:
        // "…/sg" becomes "…/sg?time=12345", and "…/sg?a=1" becomes "…/sg?a=1&time=12345".
        if (url.contains(AppConfig.CACHE_BYPASS_MARKER)) {
            mWebView.clearCache(true);
            String ch = url.contains("?") ? "&" : "?";
            url += (ch + "time=" + System.currentTimeMillis());
        }
        mWebView.loadUrl(url);
        // Open the link in the current webView, instead of jumping to the webview that comes with the system
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
                builder.setMessage("error ssl");
                builder.setPositiveButton("continue", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel(); // forbid access on invalid certificate
                    }
                });
                builder.setNegativeButton("cancel", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel(); // forbid access
                    }
                });
                builder.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                // Returning true tells WebView the link was handled elsewhere and must not load.
                // Otherwise the default behaviour loads it in this WebView.
                if (ViewUtils.interceptUrl(str)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, str);
            }
        });
        // Downloads are not handled in the WebView. The URL goes to an ACTION_VIEW intent, and
        // startActivity throws ActivityNotFoundException if no installed app can handle it.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen uses no presenter, so the base class receives null.
        return null;
    }

    @Override
    protected void onDestroy() {
        // The null check matters because this method and the view binding's unbind both set the
        // field to null. Before destroy(), a blank page is loaded, the history is cleared and the
        // view is detached from its parent.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same path as the back arrow: it first steps back inside the
        // page and only leaves at step 0. Returning true consumes the key so the default finish
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popScene();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
