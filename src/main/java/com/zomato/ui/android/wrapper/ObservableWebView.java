/*
 * A CustomWebView that reports scroll changes to one optional callback and exposes a tracking
 * bridge to page JavaScript. Each constructor registers a new TrackingJsInterface under the name
 * "Android", whose track method passes the page's string to AnalyticsTracker.processJson.
 */
package com.zomato.ui.android.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import app.analytics.AnalyticsTracker;
import app.base.ui.kit.javascript.TrackingJsInterface;
import app.common.ui.kit.scroll.OnScrollChangedCallback;
import app.base.ui.kit.webview.CustomWebView;

public class ObservableWebView extends CustomWebView {
    public OnScrollChangedCallback scrollCallback;

    public ObservableWebView(Context context) {
        super(context);
        registerJsInterface();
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

    public final void registerJsInterface() {
        // Page scripts reach the object as window.Android; only methods marked
        // @JavascriptInterface, here track, are callable from the page.
        addJavascriptInterface(getJavaScriptInterface(), "Android");
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        OnScrollChangedCallback callback = this.scrollCallback;
        // The callback gets only the new left and top offsets; the old ones go only to the
        // superclass.
        if (callback != null) {
            callback.onScrollChanged(left, top);
        }
    }

    public ObservableWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        registerJsInterface();
    }

    public ObservableWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        registerJsInterface();
    }
}
