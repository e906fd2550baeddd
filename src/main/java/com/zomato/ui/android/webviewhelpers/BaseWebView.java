/*
 * A CustomWebView that enables JavaScript, turns off file access and installs a BaseWebViewClient
 * in every constructor. setWebViewDelegate stores the delegate and re-runs applySettings so the
 * delegate reaches that client. The single-argument loadUrl clears the session and then loads with
 * headers built for "Dinewise".
 */
package com.zomato.ui.android.webviewhelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import app.analytics.AnalyticsTracker;
import app.analytics5.SessionManager;
import app.network.AppConfig2;
import app.network.NetworkHeaders;
import app.base.ui.kit.javascript.TrackingJsInterface;
import app.base.ui.kit.webview.BaseWebViewClient;
import app.base.ui.kit.webview.CustomWebView;
import app.base.ui.kit.webview.WebViewDelegate;

public class BaseWebView extends CustomWebView {
    public BaseWebViewClient webClient;
    public WebViewDelegate webViewDelegate;

    public BaseWebView(Context context) {
        super(context);
        applySettings();
    }

    // Loads the url with the app's default request headers
    @Override
    public void loadUrl(String str) {
        // Runs on every single-argument load, before the headers are built.
        SessionManager.getInstance().clearSession();
        loadUrl(str, NetworkHeaders.buildHeaders("Dinewise"));
    }

    private TrackingJsInterface getJavaScriptInterface() {
        return new TrackingJsInterface() {
            @Override
            @JavascriptInterface
            public void track(String str) {
                AnalyticsTracker.processJson(str);
            }
        };
    }

    public void setWebViewDelegate(WebViewDelegate webViewDelegate) {
        this.webViewDelegate = webViewDelegate;
        applySettings();
    }

    /**
     * Can run many times: the client is created only on the first call and reused, so a later call
     * only forwards the current delegate and sets the same client again.
     */
    public final void applySettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        if (this.webClient == null) {
            this.webClient = new BaseWebViewClient();
        }
        WebViewDelegate delegate = this.webViewDelegate;
        // Null during construction, because only setWebViewDelegate sets the field, so the first
        // pass leaves the client's delegate untouched.
        if (delegate != null) {
            this.webClient.webViewDelegate = delegate;
        }
        setWebViewClient(this.webClient);
        AppConfig2.Companion.getConfig("Dinewise");
    }

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applySettings();
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applySettings();
    }
}
