/*
 * Declares an API 15 WebViewClient whose shouldInterceptRequest only defers to the platform
 * default, so subclasses cannot override URL-based interception.
 */
package com.akamai.android.sdk.net.webkit;

import android.annotation.TargetApi;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

@TargetApi(15)
public class AkaWebViewL15Client extends WebViewClient {

    private static final String TAG = "AkaWebViewL15Client";

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

}
