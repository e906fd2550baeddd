/*
 * A WebView that only loads whitelisted addresses and sends a shared set of network headers with
 * each request. initSettings runs from every constructor and again from setWebViewDelegate: it
 * turns on JavaScript, blocks file access, and attaches one AppWebViewClient that gets the
 * delegate as its listener. Each loadUrl clears the session, rejects addresses that fail the
 * whitelist, merges freshly built headers into the stored map, and upgrades http: to https: before
 * loading.
 */
package com.library.zomato.ordering.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.zomato.ui.android.wrapper.ObservableWebView;

import app.network.AppConfig2;
import app.network.NetworkHeaders;
import app.analytics5.SessionManager;
import app.util.UrlUtils;
import app.webview.AppWebViewClient;
import app.webview.PageEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class ZomatoWebView extends ObservableWebView {
    /**
     * Starts from NetworkHeaders.buildHeaders("Zomato"); each loadUrl merges a freshly built set
     * into this map.
     */
    public Map<String, String> headers = NetworkHeaders.buildHeaders("Zomato");
    public PageEventListener webViewDelegate;
    public AppWebViewClient webViewClient;

    public ZomatoWebView(Context context) {
        super(context);
        initSettings();
    }

    public ZomatoWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initSettings();
    }

    public ZomatoWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        // The client is created only once; later calls reuse it and just attach the delegate.
        if (webViewClient == null) {
            webViewClient = new AppWebViewClient();
        }
        // No delegate exists yet during construction, so the listener is only set when
        // setWebViewDelegate runs this again.
        if (webViewDelegate != null) {
            webViewClient.listener = webViewDelegate;
        }
        setWebViewClient(webViewClient);
        AppConfig2.Companion startupConfig = AppConfig2.Companion;
        Objects.requireNonNull(startupConfig);
        Intrinsics.checkNotNullParameter("Zomato", "TAG");
        Intrinsics.checkNotNullParameter("Zomato", "TAG");
        startupConfig.getConfig("Zomato");
    }

    public Map<String, String> getHeaders() {
        // Returns a copy, so changes made by the caller don't reach the headers sent with later
        // loads.
        return new HashMap<>(headers);
    }

    @Override
    @Deprecated
    public void loadUrl(String str, @Deprecated Map<String, String> map) {
        // The map passed in is ignored; the view's own headers are always used.
        loadUrl(str);
    }

    @Override
    public void loadUrl(String str) {
        // The session is cleared before the whitelist check, so it is cleared even when the
        // address is then rejected.
        SessionManager.getInstance().clearSession();
        if (!UrlUtils.isWhitelistedUrl(str)) {
            // Callers need to send addresses that fail UrlUtils.isWhitelistedUrl somewhere else,
            // because this throws instead of loading them.
            throw new IllegalArgumentException("Not a valid Zomato url. Use custom Chrome tab instead!");
        }
        Map<String, String> buildHeaders = NetworkHeaders.buildHeaders("Zomato");
        if (buildHeaders != null) {
            // Fresh values overwrite entries with the same key, and keys that exist only in the
            // stored map are kept.
            for (String str2 : buildHeaders.keySet()) {
                headers.put(str2, (String) buildHeaders.get(str2));
            }
        }
        if (str.startsWith("http:")) {
            str = str.replaceFirst("http", "https");
        }
        super.loadUrl(str, headers);
    }

    public void setHeaders(Map<String, String> map) {
        // The map given here is stored as it is, and loadUrl later calls put on it, so it has to
        // be mutable.
        headers = map;
    }

    public void setWebViewDelegate(PageEventListener listener) {
        webViewDelegate = listener;
        initSettings();
    }
}
